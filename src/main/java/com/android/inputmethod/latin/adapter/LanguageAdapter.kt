/*
 * Lists languages in a RecyclerView, marks the selected one with bold text, a secondary color and
 * the ivSelected image, and reports row taps to the listener given at construction. Each row is
 * styled only from its LanguageModel's isSelected flag at bind time, so a selection change shows
 * only after the caller updates the models and notifies the adapter.
 */
package com.android.inputmethod.latin.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.android.inputmethod.latin.R
import com.android.inputmethod.latin.databinding.LayoutLanguageItemBinding
import com.android.inputmethod.latin.interfaces.OnAdapterItemClickListener
import com.android.inputmethod.latin.model.LanguageModel

class LanguageAdapter(private val context: Context, private val languages: ArrayList<LanguageModel>, private val onAdapterItemClickListener: OnAdapterItemClickListener) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    override fun getItemCount(): Int = languages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder = LanguageViewHolder(LayoutLanguageItemBinding.inflate(LayoutInflater.from(context), parent, false))

    /**
     * Both branches set the typeface, image visibility and text color, because a recycled holder
     * would otherwise keep the values from the row it showed before.
     */
    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.binding.tvLanguage.text = languages[position].languageName
        if (languages[position].isSelected) {
            holder.binding.tvLanguage.typeface = Typeface.DEFAULT_BOLD
            holder.binding.ivSelected.visibility = View.VISIBLE
            holder.binding.tvLanguage.setTextColor(ContextCompat.getColor(context, R.color.md_theme_light_secondary))
        } else {
            holder.binding.tvLanguage.typeface = Typeface.DEFAULT
            holder.binding.ivSelected.visibility = View.GONE
            holder.binding.tvLanguage.setTextColor(ContextCompat.getColor(context, R.color.md_theme_light_onSurface))
        }
        // Only the last row hides its divider, so with 3 languages, position 2 hides it and
        // positions 0 and 1 show it.
        if (position == languages.size - 1) {
            holder.binding.vDivider.visibility = View.GONE
        } else {
            holder.binding.vDivider.visibility = View.VISIBLE
        }
        // The listener receives the model at the position this holder was bound to.
        holder.binding.rlLanguage.setOnClickListener {
            onAdapterItemClickListener.onAdapterItemCLick(languages[position])
        }
    }

    class LanguageViewHolder(val binding: LayoutLanguageItemBinding) : RecyclerView.ViewHolder(binding.root)
}
