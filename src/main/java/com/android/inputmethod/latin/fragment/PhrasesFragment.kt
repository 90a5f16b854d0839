/*
 * Shows saved phrases with their translations in a paged RecyclerView, and opens a detail screen
 * for a tapped phrase or for a word passed in from a notification. The list is backed by the
 * hosting PhrasesActivity's phraseList, which is replayed into the adapter whenever the view is
 * built and only filled from the database when empty. fetchData waits a second, reads the rows
 * after the adapter's last id and hands each to getPhraseTranslation. That method appends a row to
 * both the adapter and the activity's list once its translation arrives.
 */
package com.android.inputmethod.latin.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.inputmethod.latin.R
import com.android.inputmethod.latin.activity.PhrasesActivity
import com.android.inputmethod.latin.adapter.PhrasesListAdapter
import com.android.inputmethod.latin.application.MainApplication
import com.android.inputmethod.latin.database.AppDatabase
import com.android.inputmethod.latin.database.entity.PhrasesEntity
import com.android.inputmethod.latin.databinding.FragmentPhrasesBinding
import com.android.inputmethod.latin.interfaces.OnPhraseAdapterItemClickListener
import com.android.inputmethod.latin.util.NotificationTranslationTask
import com.android.inputmethod.latin.util.TaskRunner

import kotlinx.coroutines.launch

class PhrasesFragment : Fragment(), OnPhraseAdapterItemClickListener {

  private var currentPage = 0
  lateinit var adapter: PhrasesListAdapter
  private lateinit var binding: FragmentPhrasesBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    binding = FragmentPhrasesBinding.inflate(inflater)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstance: Bundle?) {
    super.onViewCreated(view, savedInstance)
    setupRecyclerView()
    // Only an empty activity cache triggers a database load, so coming back to this screen reuses
    // the rows setupRecyclerView already showed.
    if ((activity as PhrasesActivity).phraseList.size <= 0) {
      loadInitialData()
    }

    // The flag is cleared before navigating, so returning to this fragment does not jump to the
    // detail screen again.
    if ((activity as PhrasesActivity).isFromNotification) {
      (activity as PhrasesActivity).isFromNotification = false
      val action =
        PhrasesFragmentDirections.actionPhrasesFragmentToPhraseDetailFragment(
          (activity as PhrasesActivity).word.toString()
        )
      findNavController().navigate(action)
    }

    // Hiding the button on click stops repeat taps; the scroll listener shows it again only once
    // the last row is on screen and the adapter is not loading.
    binding.buttonLoadMore.setOnClickListener {
      binding.buttonLoadMore.visibility = View.GONE
      loadMoreData()
    }
  }


  /**
   * Each phrase is added to the list only after its own translation result arrives, so rows appear
   * one at a time rather than as one batch.
   */
  fun getPhraseTranslation(wordData: PhrasesEntity) {

    TaskRunner().executeAsync(
      NotificationTranslationTask(
        MainApplication.getContext(),
        wordData.phrase,
        object : NotificationTranslationTask.iOnDataFetched {

          override fun setDataInPageWithResult(result: Any) {

            // A result that comes back while the fragment is hidden is dropped, and that row is
            // not added to either the adapter or the activity cache.
            if (!isVisible) return
            // If turning the result into text throws, the row is still added, with an empty
            // translation.
            try {
              wordData.translation = result.toString()
            } catch (e: Exception) {
              wordData.translation = ""
            }
            adapter.addItems(listOf(wordData))
            (activity as PhrasesActivity).phraseList.add(wordData)
          }
          override fun showProgressBar() {}
          override fun hideProgressBar() {}
        }
      )
    )
  }

  private fun setupRecyclerView() {
    adapter = PhrasesListAdapter(requireContext(), this)
    binding.recPhrases.apply {
      adapter = this@PhrasesFragment.adapter
      layoutManager = LinearLayoutManager(requireContext())
    }

    //Initial data show
    adapter.addItems((activity as PhrasesActivity).phraseList)

    binding.recPhrases.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        if (isLastItemCompletelyDisplayed(recyclerView)) {
          if (!adapter.isLoading) {
            // Last item completely displayed
            binding.buttonLoadMore.visibility = View.VISIBLE
          } else {
            binding.buttonLoadMore.visibility = View.GONE
          }
        } else {
          binding.buttonLoadMore.visibility = View.GONE
        }
      }
    })
  }


  /**
   * findLastVisibleItemPosition also counts a partly shown row; for example, with 10 items and
   * position 9 peeking in, this returns true.
   */
  private fun isLastItemCompletelyDisplayed(recyclerView: RecyclerView): Boolean {
    if (recyclerView.adapter == null) return false
    if (recyclerView.adapter?.itemCount == 0) return false
    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
    return layoutManager!!.itemCount - 1 == layoutManager.findLastVisibleItemPosition()
  }




  private fun loadInitialData() {
    currentPage = 0
    fetchData(currentPage)
  }

  /**
   * Setting isLoading keeps the scroll listener from showing the load-more button while this page
   * is being fetched.
   */
  private fun loadMoreData() {
    currentPage++
    adapter.isLoading = true
    fetchData(currentPage)
  }

  private fun fetchData(page: Int) {
    binding.loadingProgressBar.visibility = View.VISIBLE
    // Load the phrases after the last shown one after a one second delay. The scope is the view's,
    // so the load is dropped once the user has left the screen.
    val scope = viewLifecycleOwner.lifecycleScope
    Handler(Looper.getMainLooper()).postDelayed({
      scope.launch {
        val database = AppDatabase.getInstance(requireContext())
        val nextPhrases =
          database.phrasesDao().getNextPhrases(adapter.getLastItemId()!!)
        for (phraseRow in nextPhrases) {
          getPhraseTranslation(phraseRow);
        }
        // The progress bar hides once the translation tasks are started, which can be before any
        // of their results have been added.
        binding.loadingProgressBar.visibility = View.GONE
      }
    }, 1000)
  }

  override fun onAdapterItemCLick(phrase: PhrasesEntity) {
    // The navigation pops back to phrases_fragment, keeping it, and saves and restores its state,
    // so the list survives the trip to the detail screen.
    val navOptions = NavOptions.Builder()
      .setPopUpTo(R.id.phrases_fragment, false, true)
      .setRestoreState(true)
      .build()

    val bundle = Bundle()
    // The detail screen receives only the phrase text, under the key "phrase", not the entity
    // itself.
    bundle.putString("phrase", phrase.phrase)
    findNavController().navigate(R.id.phrase_detail_fragment, bundle, navOptions)
  }

}
