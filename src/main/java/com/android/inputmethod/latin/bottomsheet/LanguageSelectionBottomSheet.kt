/*
 * Shows a bottom sheet listing languages built from two parallel string resource arrays, marking
 * the entry whose name matches the "selected_language" argument. Arguments are read and the
 * adapter is built in onCreate, before the view exists; the view step only attaches that adapter.
 * A tapped item is passed, together with the "is_input_language" flag, to the listener set by the
 * caller, which lets one sheet serve both kinds of language choice.
 */
package com.android.inputmethod.latin.bottomsheet

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.android.inputmethod.latin.R
import com.android.inputmethod.latin.adapter.LanguageAdapter
import com.android.inputmethod.latin.databinding.LayoutLanguageSelectionBottomSheetBinding
import com.android.inputmethod.latin.interfaces.OnAdapterItemClickListener
import com.android.inputmethod.latin.interfaces.OnLanguageSelectedListener
import com.android.inputmethod.latin.model.LanguageModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class LanguageSelectionBottomSheet : BottomSheetDialogFragment(), OnAdapterItemClickListener {
    /**
     * Set in onCreateView and accessed with !!, so the view methods must run after it.
     */
    private var binding: LayoutLanguageSelectionBottomSheetBinding? = null
    private var selectedLanguageTitle: String? = null
    private var isInputLanguage: Boolean = false
    var onLanguageSelectedListener: OnLanguageSelectedListener? = null
    private var adapter: LanguageAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Widget_Bangla_BottomSheetDialog)
        // requireArguments throws when the fragment has no arguments. A missing title leaves null,
        // so no language is marked as selected.
        selectedLanguageTitle = requireArguments().getString("selected_language")
        // Defaults to false and is forwarded unchanged to the listener with each selection.
        isInputLanguage = requireArguments().getBoolean("is_input_language", false)
        adapter = LanguageAdapter(requireContext(), getLanguages(), this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutLanguageSelectionBottomSheetBinding.inflate(inflater)
        binding!!.lifecycleOwner = viewLifecycleOwner
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.clBackground.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireContext(),
                R.color.md_theme_light_surfaceVariant
            )
        )
        binding!!.rvLanguages.adapter = adapter
    }

    /**
     * Pairs names and codes by index, so lang_code must have at least as many entries as langs or
     * the indexing throws; extra codes are ignored. Matching ignores case, so a title of "bangla"
     * marks "Bangla", and duplicate names would all be marked.
     */
    private fun getLanguages(): ArrayList<LanguageModel> {
        val languages: ArrayList<LanguageModel> = ArrayList<LanguageModel>()
        val languagesList = resources.getStringArray(R.array.langs)
        val languagesListCode = resources.getStringArray(R.array.lang_code)
        for (i in 0..<languagesList.size) {
            val languageModel = LanguageModel()
            languageModel.languageName = languagesList[i]
            languageModel.languageCode = languagesListCode[i]
            languageModel.isSelected = languagesList[i].equals(selectedLanguageTitle, ignoreCase = true)
            languages.add(languageModel)
        }
        return languages
    }

    /**
     * Without a listener a tap does nothing and the sheet stays open. With one, the choice is
     * reported and the sheet then closes.
     */
    override fun onAdapterItemCLick(language: LanguageModel) {
        if (onLanguageSelectedListener != null) {
            onLanguageSelectedListener!!.onLanguageSelected(language, isInputLanguage)
            dismiss()
        }
    }
}
