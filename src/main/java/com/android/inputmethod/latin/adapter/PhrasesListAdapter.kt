/*
 * Shows phrase rows as clickable cards in a RecyclerView, growing by appended pages. A caller
 * fetching a page can set isLoading and use getLastItemId as the cursor for the next query.
 * addItems then appends the rows, notifies only the inserted range and clears the flag. Each bind
 * reads the language preference to choose which side shows the phrase and which the translation,
 * and it forwards card taps to the listener.
 */
package com.android.inputmethod.latin.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.inputmethod.latin.database.entity.PhrasesEntity
import com.android.inputmethod.latin.databinding.PhrasesListItemBinding
import com.android.inputmethod.latin.interfaces.OnPhraseAdapterItemClickListener
import com.android.inputmethod.latin.preference.KeyboardPreferences

class PhrasesListAdapter(
    private val context: Context,
    private val onAdapterItemClickListener: OnPhraseAdapterItemClickListener
) : RecyclerView.Adapter<PhrasesListAdapter.ItemViewHolder>() {

    /**
     * Only addItems changes this list, and only by appending.
     */
    private val items = mutableListOf<PhrasesEntity>()

    /**
     * Nothing here sets this to true; only addItems resets it to false.
     */
    var isLoading = false

    class ItemViewHolder(val binding: PhrasesListItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = PhrasesListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val phrasesEntity = items[position]

        holder.binding.apply {
            difficultyChip.text = phrasesEntity.difficulty
            // A new preferences object is built on every bind, so a changed setting shows up on
            // the next rebind. When it returns true the translation goes on the left.
            if (KeyboardPreferences(context).getLanguage()) {
                this.txtPhraseLeft.text = phrasesEntity.translation
                this.txtPhraseRight.text = phrasesEntity.phrase
            }else{
                this.txtPhraseLeft.text = phrasesEntity.phrase
                this.txtPhraseRight.text = phrasesEntity.translation
            }


            // The listener is reset on every bind, so a recycled card reports the entity it
            // currently shows.
            parentCardview.setOnClickListener {
                onAdapterItemClickListener.onAdapterItemCLick(phrasesEntity)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    fun addItems(newItems: List<PhrasesEntity>) {
        // With 20 rows present and 10 added, positions 20 to 29 are reported as inserted.
        val startPosition = items.size
        items.addAll(newItems)
        notifyItemRangeInserted(startPosition, newItems.size)
        isLoading = false
    }

    fun getLastItemId(): Int? {
        // An empty list yields 0, so the first page starts from id 0. Otherwise it yields the id
        // of the last appended row.
        return if (items.isNotEmpty()) items[items.size - 1].id else 0
    }
}
