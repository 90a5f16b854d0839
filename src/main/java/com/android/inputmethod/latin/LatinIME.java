package com.android.inputmethod.latin;

import android.inputmethodservice.InputMethodService;

/**
 * The keyboard's input method service. The keyboard itself is not part of this app's code: the
 * class exists so that the setup steps can enable and select this input method.
 */
public class LatinIME extends InputMethodService {
}
