/*
 * Keeps typed references to the views of fragment_speak_and_translate. These are the language
 * buttons with the swap button, the input field with the mic and translate buttons, and the input
 * and translation labels. Each label has its own row of copy, speak and share buttons, and there
 * are a divider and a next button. inflate builds the view tree with no parent, and bind looks up
 * all twenty views by id once, so callers reach them through fields. Unlike the other fragment
 * bindings here, it has no ad container or native-ad binding.
 */
package com.android.inputmethod.latin.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.android.inputmethod.latin.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

/** View binding of layout/fragment_speak_and_translate, written by hand in the shape its callers use. */
class FragmentSpeakAndTranslateBinding private constructor(
    val root: ConstraintLayout,
    val mbInputLanguage: MaterialButton,
    val ibSwap: ImageButton,
    val mbTranslationLanguage: MaterialButton,
    val tilInput: TextInputEditText,
    val mbMic: MaterialButton,
    val mbTranslate: MaterialButton,
    val tvInputLanguage: TextView,
    val rlInputOptions: RelativeLayout,
    val ibInputCopy: ImageButton,
    val ibInputSpeak: ImageButton,
    val ibInputShare: ImageButton,
    val vDivider: View,
    val tvTranslationLanguage: TextView,
    val tvTranslatedText: TextView,
    val rlTranslationsOptions: RelativeLayout,
    val ibTranslationCopy: ImageButton,
    val ibTranslationSpeak: ImageButton,
    val ibTranslationShare: ImageButton,
    val mbNext: MaterialButton
) {
    /**
     * Starts null and stays reassignable, while every view field is fixed once bind has run.
     */
    var lifecycleOwner: LifecycleOwner? = null

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentSpeakAndTranslateBinding =
            bind(inflater.inflate(R.layout.fragment_speak_and_translate, null, false))

        /**
         * Throws ClassCastException unless the root is a ConstraintLayout. The constructor
         * arguments follow the field order, so adding a view means adding it in the same position
         * in both lists.
         */
        @JvmStatic
        fun bind(root: View): FragmentSpeakAndTranslateBinding = FragmentSpeakAndTranslateBinding(
            root as ConstraintLayout,
            root.findViewById(R.id.mb_input_language),
            root.findViewById(R.id.ib_swap),
            root.findViewById(R.id.mb_translation_language),
            root.findViewById(R.id.til_input),
            root.findViewById(R.id.mb_mic),
            root.findViewById(R.id.mb_translate),
            root.findViewById(R.id.tv_input_language),
            root.findViewById(R.id.rl_input_options),
            root.findViewById(R.id.ib_input_copy),
            root.findViewById(R.id.ib_input_speak),
            root.findViewById(R.id.ib_input_share),
            root.findViewById(R.id.v_divider),
            root.findViewById(R.id.tv_translation_language),
            root.findViewById(R.id.tv_translated_text),
            root.findViewById(R.id.rl_translations_options),
            root.findViewById(R.id.ib_translation_copy),
            root.findViewById(R.id.ib_translation_speak),
            root.findViewById(R.id.ib_translation_share),
            root.findViewById(R.id.mb_next)
        )
    }
}
