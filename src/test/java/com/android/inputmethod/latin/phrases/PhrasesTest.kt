/*
 * Robolectric tests of the phrase-of-the-day worker, PhrasesActivity's paged list and detail
 * screen, and the phrases DAO. PhrasesTestApplication clears process-wide singletons before
 * MainApplication.onCreate, so each test starts with a new database and WorkManager and the daily
 * unique work is enqueued again; its first run posts a notification. stubs.TranslationServer is
 * started before every test. waitFor takes turns between idling the main looper and real sleeps,
 * so work on other threads can finish and post back. Phrases are also read straight from the
 * phrases table to compare with what notifications and the list show.
 */
package com.android.inputmethod.latin.phrases

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.android.inputmethod.latin.R
import com.android.inputmethod.latin.activity.MainActivity
import com.android.inputmethod.latin.activity.PhrasesActivity
import com.android.inputmethod.latin.application.MainApplication
import com.android.inputmethod.latin.database.AppDatabase
import com.android.inputmethod.latin.notificationworker.PhraseNotificationWorker
import com.android.inputmethod.latin.preference.KeyboardPreferences
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The app as Android starts it in a new process: no database or WorkManager instance yet (Robolectric
 * keeps statics between tests), and notifications allowed by the user.
 */
class PhrasesTestApplication : MainApplication() {
    /**
     * Order matters: the fields are cleared and the permission granted before super.onCreate,
     * which builds the instances and starts the work whose first run posts a notification.
     */
    override fun onCreate() {
        // Each static field is set to null through reflection. If a field is renamed,
        // getDeclaredField throws NoSuchFieldException and every test fails at start-up.
        for ((type, name) in listOf(AppDatabase::class.java to "INSTANCE",
                WorkManagerImpl::class.java to "sDefaultInstance", WorkManagerImpl::class.java to "sDelegatedInstance")) {
            type.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        // Granted before super.onCreate, so the first worker run is already allowed to post.
        shadowOf(this).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        super.onCreate()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = PhrasesTestApplication::class)
class PhrasesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Read through its shadow to list the notifications posted so far.
     */
    private val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Before
    fun setUp() {
        // Started before every test, ahead of any translation the app asks for.
        stubs.TranslationServer.start()
    }

    @Test
    fun dailyWorkerPostsAPhraseWhoseNotificationOpensItsDetail() {
        // single() fails unless exactly one work item has this unique name. Its period must be one
        // day, which is 86,400,000 ms.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("phrase_of_the_day").get().single()
        assertEquals(TimeUnit.DAYS.toMillis(1), work.periodicityInfo!!.repeatIntervalMillis)
        // The first period runs at once after start-up.
        val note = waitFor { shadowOf(notifications).allNotifications.firstOrNull() }
        // The text holds the phrase between quotes. Taking the part after the first quote and
        // before the last one extracts it, so text like A "Good morning" B gives Good morning.
        val phrase = note.extras.getString(Notification.EXTRA_TEXT)!!.substringAfter('"').substringBeforeLast('"')
        // The phrase is passed as the message, so a failure shows which text was not found in the
        // table.
        assertTrue(phrase, phrase in databasePhrases())

        // savedIntent is the intent the notification's PendingIntent would fire. Opening
        // PhrasesActivity with it goes straight to the detail fragment.
        val intent = shadowOf(note.contentIntent).savedIntent
        val activity = Robolectric.buildActivity(PhrasesActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.phrase_detail_fragment, navController(activity).currentDestination!!.id)
        assertEquals(phrase, activity.findViewById<TextView>(R.id.tv_phrase)!!.text.toString())

        // The first back pops from detail to the list. The second, from the list, starts
        // MainActivity and finishes this activity.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.phrases_fragment, navController(activity).currentDestination!!.id)
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun listPagesTenAtATimeWithTranslationsAndATapOpensTheDetail() {
        val activity = Robolectric.buildActivity(PhrasesActivity::class.java).setup().get()
        assertEquals("Phrases", activity.supportActionBar!!.title)
        // One second of looper time runs delayed main-thread work; waitFor then covers the
        // background load of the first page of ten.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { activity.phraseList.takeIf { it.size == 10 } }
        assertEquals((1..10).toList(), activity.phraseList.map { it.id })
        val list = activity.findViewById<RecyclerView>(R.id.rec_phrases)!!
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("beginner", first.findViewById<TextView>(R.id.difficulty_chip)!!.text.toString())
        assertEquals("Good morning", first.findViewById<TextView>(R.id.txt_phrase_left)!!.text.toString())
        // With the default language, each row shows the difficulty chip, English on the left and
        // Bangla on the right.
        assertEquals("ভালো সকাল", first.findViewById<TextView>(R.id.txt_phrase_right)!!.text.toString())

        // Load more shows once the end of the list is reached and brings the next ten.
        val loadMore = activity.findViewById<View>(R.id.button_load_more)!!
        // Scrolling far past the end reaches the last row, which is what makes the load-more
        // button appear.
        list.scrollBy(0, 100_000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, loadMore.visibility)
        loadMore.performClick()
        // The second page is appended, so ids run 1 through 20 with no gaps or repeats.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { activity.phraseList.takeIf { it.size == 20 } }
        assertEquals((1..20).toList(), activity.phraseList.map { it.id })

        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping the first row's card opens its detail. The phrase shows at once, but the
        // translation arrives later, so it is waited for.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.parent_cardview)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.phrase_detail_fragment, navController(activity).currentDestination!!.id)
        assertEquals("Good morning", activity.findViewById<TextView>(R.id.tv_phrase)!!.text.toString())
        waitFor { activity.findViewById<TextView>(R.id.tv_translation)!!.text.toString().takeIf { it == "ভালো সকাল" } }
    }

    /** An uncaught exception on any thread would end the app's process; here it is recorded. */
    @Test
    fun leavingBeforeTheFirstPageLoadsEndsTheLoadWithoutACrash() {
        // Uncaught exceptions on any thread go to the default handler. It is swapped for one that
        // records them, and the original is restored in finally.
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            val controller = Robolectric.buildActivity(PhrasesActivity::class.java).setup()
            controller.get().onBackPressedDispatcher.onBackPressed()
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // A real sleep, because a load on another thread does not advance while the looper is
            // idled.
            Thread.sleep(1000) // time for a load still running on another thread to end
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf<Throwable>(), crashes)
            // An empty list shows that the load started before leaving never delivered into the
            // destroyed activity.
            assertTrue(controller.get().phraseList.isEmpty())
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    @Test
    fun banglaPreferenceTranslatesThePhraseOfTheDayAndSwapsTheListColumns() {
        // The start-up run (English) ends first; then the worker runs again with the preference on.
        waitFor { shadowOf(notifications).allNotifications.firstOrNull() }
        notifications.cancelAll()
        // setLanguage(true) turns on the Bangla preference that both the worker and the list read.
        KeyboardPreferences(app).setLanguage(true)
        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.from(PhraseNotificationWorker::class.java))
        val note = waitFor { shadowOf(notifications).allNotifications.firstOrNull() }
        // The notification title switches to its Bangla form.
        assertEquals("দিনের বাক্যাংশ \uD83D\uDD14", note.extras.getString(Notification.EXTRA_TITLE))
        val word = shadowOf(note.contentIntent).savedIntent.getStringExtra("word_of_notification")!!
        // The word in the intent extra is not one of the stored phrases and has at least one
        // character in the Bengali Unicode block U+0980 to U+09FF, so it is a translation.
        assertTrue(word, word !in databasePhrases() && word.any { it in '\u0980'..'\u09FF' })
        // The notification text quotes that same translated word.
        assertTrue(note.extras.getString(Notification.EXTRA_TEXT)!!.contains("\"$word\""))

        val activity = Robolectric.buildActivity(PhrasesActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { activity.phraseList.takeIf { it.size == 10 } }
        val first = activity.findViewById<RecyclerView>(R.id.rec_phrases)!!.findViewHolderForAdapterPosition(0)!!.itemView
        // With the preference on, the columns swap: Bangla on the left, English on the right.
        assertEquals("ভালো সকাল", first.findViewById<TextView>(R.id.txt_phrase_left)!!.text.toString())
        assertEquals("Good morning", first.findViewById<TextView>(R.id.txt_phrase_right)!!.text.toString())
    }

    @Test
    fun nextPhrasesFollowTheLastIdAndAnEmptyTableGivesNoneAndTheWorkerRetries() {
        // Waiting for the start-up run keeps it from reading the table while its rows are deleted
        // below.
        waitFor { shadowOf(notifications).allNotifications.firstOrNull() } // the start-up run has read its phrase
        val database = AppDatabase.getInstance(app)
        runBlocking {
            // getNextPhrases(lastId) returns rows with ids after lastId. From 30 it gives 31 to
            // 36, and from 36 it gives none, so the table ends at id 36.
            assertEquals((31..36).toList(), database.phrasesDao().getNextPhrases(30).map { it.id })
            assertTrue(database.phrasesDao().getNextPhrases(36).isEmpty())
            // Raw SQL empties the table without going through the DAO.
            database.openHelper.writableDatabase.execSQL("DELETE FROM phrases")
            assertTrue(database.phrasesDao().getNextPhrases(0).isEmpty())
        }

        // No phrase to read: the work asks to be retried instead of reporting success.
        val request = OneTimeWorkRequest.from(PhraseNotificationWorker::class.java)
        WorkManager.getInstance(app).enqueue(request)
        // Waits until the work is finished, or back to ENQUEUED after at least one attempt. A
        // retry leaves it ENQUEUED with runAttemptCount raised, while success would have finished
        // it.
        val work = waitFor {
            WorkManager.getInstance(app).getWorkInfoById(request.id).get()
                ?.takeIf { it.state.isFinished || it.state == WorkInfo.State.ENQUEUED && it.runAttemptCount > 0 }
        }
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
    }

    /**
     * The sequence ends at the first null, which is when the cursor runs out of rows; use closes
     * the cursor afterwards.
     */
    private fun databasePhrases(): List<String> =
        AppDatabase.getInstance(app).openHelper.readableDatabase.query("SELECT phrase FROM phrases").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }

    /**
     * The nav controller belongs to the NavHostFragment placed in nav_host_fragment.
     */
    private fun navController(activity: PhrasesActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** Runs the main looper (and its frames) until [value] gives non-null, letting background threads work. */
    private fun <T> waitFor(value: () -> T?): T {
        // Up to 100 rounds of 100 ms of looper time plus 100 ms of real sleep, which is about ten
        // seconds each, before the AssertionError is thrown.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            value()?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("timed out")
    }
}
