"""Patches copies of the libraries' res/ folders where Debian's aapt 1 (API 29 framework) rejects them;
with --r DIR, puts android:lStar back into the R classes aapt wrote there (see the end)."""
import os, re, shutil, sys

MAX_API = 29
LSTAR = 0x01010647  # android.R.attr.lStar (API 31)


def restore_lstar(gen):
    """aapt 1 cannot resolve android:lStar, so the patched res leave it out of the ColorStateListItem
    styleable; androidx.core reads R.styleable.ColorStateListItem_android_lStar, which the running
    framework (SDK 35) knows. Put the attribute back into the array, in id order, and renumber."""
    for d, _, names in os.walk(gen):
        for n in names:
            f = os.path.join(d, n)
            text = open(f, encoding='utf-8').read()
            m = re.search(r'(public static final int\[\] ColorStateListItem = \{)([^}]*)(\};)', text)
            if not m or 'ColorStateListItem_android_lStar' in text:
                continue
            old = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
            new = sorted(old + [LSTAR])
            text = text[:m.start(2)] + ' ' + ', '.join('0x%08x' % v for v in new) + ' ' + text[m.end(2):]
            text = re.sub(r'(public static final int ColorStateListItem_\w+ = )(\d+);',
                          lambda x: x.group(1) + str(new.index(old[int(x.group(2))])) + ';', text)
            text = text.replace('public static final int ColorStateListItem_android_color',
                                'public static final int ColorStateListItem_android_lStar = %d;\n'
                                '        public static final int ColorStateListItem_android_color' % new.index(LSTAR), 1)
            open(f, 'w', encoding='utf-8').write(text)


if sys.argv[1] == '--r':
    restore_lstar(sys.argv[2])
    sys.exit(0)
root = sys.argv[1]

def files(base):
    for d, _, names in os.walk(base):
        for n in names:
            if n.endswith('.xml'):
                yield os.path.join(d, n)

for lib in os.listdir(root):
    res = os.path.join(root, lib)
    # Folders for API levels the API 29 framework does not know name attributes aapt cannot resolve.
    for d in os.listdir(res):
        m = re.search(r'-v(\d+)$', d)
        if m and int(m.group(1)) > MAX_API:
            shutil.rmtree(os.path.join(res, d))
    # <macro> (material): aapt 1 has none, so each @macro/ use gets the macro's text.
    macros = {}
    for f in files(res):
        text = open(f, encoding='utf-8').read()
        if '<macro' in text:
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                macros[m.group(1)] = m.group(2).strip()
            open(f, 'w', encoding='utf-8').write(re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text))
    for f in files(res):
        text = open(f, encoding='utf-8').read()
        new = text
        for _ in range(5):
            if '@macro/' not in new:
                break
            new = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], new)
        # <id name="x"/> in values: aapt 1 wants <item type="id" .../>.
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
        # android:lStar (API 31) is unknown to the API 29 framework.
        new = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', new)
        new = re.sub(r'\s*android:lStar="[^"]*"', '', new)
        # A format given to a framework attribute redefines it.
        new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
        # aapt 1 takes no fraction in a <dimen>.
        new = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
        # An id used before the element that declares it is unknown to aapt 1 unless made there.
        if '/layout' in f:
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(f, 'w', encoding='utf-8').write(new)
