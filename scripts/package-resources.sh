#!/usr/bin/env bash
# Packages the app's resources with those of its AAR libraries using Debian's aapt, for Robolectric:
#  - the AARs' classes.jar (and libs/*.jar) are unpacked into target/classes (Maven puts no AAR on a
#    class path);
#  - each library's res/ is copied and patched where aapt 1 rejects it (see BUILD-NOTES);
#  - aapt writes the libraries' R classes (the app's own R.java is kept in src/) and the resource
#    table, and test_config.properties tells Robolectric where they are.
# Called by Maven in generate-sources with the build directory (default target).
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
AAR=$T/aar
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FRAMEWORK ] || { echo "aapt and android-framework-res are needed: apt-get install -y aapt android-framework-res" >&2; exit 1; }

mkdir -p $AAR
for f in $T/aar-files/*.aar; do
    d=$AAR/$(basename "$f" .aar)
    if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then rm -rf "$d"; unzip -qo "$f" -d "$d"; fi
done
mkdir -p $T/classes $T/libres $T/generated-sources/r $T/test-classes/com/android/tools
stamp=$T/classes/.aar-classes
if [ ! -f $stamp ] || [ -n "$(find $AAR -newer $stamp -name '*.jar' | head -1)" ]; then
    for jar in $AAR/*/classes.jar $AAR/*/libs/*.jar; do
        [ -f "$jar" ] && { unzip -qo "$jar" -d $T/classes || [ $? -le 1 ]; }
    done
    rm -f $T/classes/module-info.class
    touch $stamp
fi

packages=()
resdirs=()
rm -rf $T/libres && mkdir -p $T/libres
for lib in $AAR/*/; do
    name=$(basename "$lib")
    [ -f "$lib/AndroidManifest.xml" ] || continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -1)
    if [ -d "$lib/res" ] && [ -n "$(ls -A "$lib/res")" ]; then
        cp -r "$lib/res" $T/libres/$name
        resdirs+=(-S $T/libres/$name)
        packages+=("$pkg")
    elif [ -s "$lib/R.txt" ]; then
        packages+=("$pkg")
    fi
done
python3 scripts/patch-library-res.py $T/libres

extra=$(IFS=:; echo "${packages[*]}")
rm -rf $T/generated-sources/r/*
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" -A src/main/assets \
    -I $FRAMEWORK -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_
# The app's R is src/main/java/com/android/inputmethod/latin/R.java; public.xml pins the table to it.
rm -f $T/generated-sources/r/com/android/inputmethod/latin/R.java
python3 scripts/patch-library-res.py --r $T/generated-sources/r

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(realpath $T)/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.android.inputmethod.latin
PROPS
