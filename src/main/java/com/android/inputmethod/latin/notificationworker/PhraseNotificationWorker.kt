/*
 * Runs as a WorkManager job that posts a single phrase notification. doWork calls
 * getPhraseOfTheDay, which blocks on the IO dispatcher while it reads a random phrase from the
 * database. When the keyboard language preference returns true, the phrase first goes through
 * NotificationTranslationTask, and the worker waits on a latch until the task reports it is done;
 * otherwise it goes straight to the permission check. A notification that opens PhrasesActivity is
 * posted only if POST_NOTIFICATIONS is granted, and a Firebase event is logged after it.
 */
package com.android.inputmethod.latin.notificationworker

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.android.inputmethod.latin.R
import com.android.inputmethod.latin.activity.PhrasesActivity
import com.android.inputmethod.latin.application.MainApplication
import com.android.inputmethod.latin.database.AppDatabase
import com.android.inputmethod.latin.database.entity.PhrasesEntity
import com.android.inputmethod.latin.preference.KeyboardPreferences
import com.android.inputmethod.latin.util.NotificationTranslationTask
import com.android.inputmethod.latin.util.sendCustomFirebaseEvent
import com.android.inputmethod.latin.util.TaskRunner

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.util.concurrent.CountDownLatch

class PhraseNotificationWorker(
    val appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    /**
     * The database read, translation and notification all finish before doWork returns; if they
     * throw, WorkManager is asked to retry.
     */
    override fun doWork(): Result {
        return try {
            getPhraseOfTheDay()
            Result.success()
        } catch (e: Exception) {
            Result.retry()
        }
    }

    /**
     * Builds and posts the notification, choosing its wording from the language preference read
     * again here; phraseData may already hold translated text.
     */
    private fun showNotification(context: Context, phraseData: PhrasesEntity) {
        //configure notification properties
        val channelId = "bangla_translator_keyboard_phrase"
        val channelName = "Phrase Notification"
        // CLEAR_TOP removes any activities above an existing PhrasesActivity in the task instead
        // of stacking them on top of it.
        val intent: Intent = Intent(context, PhrasesActivity:: class.java).apply {
            putExtra("from_word_notification", true)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val title: String
        val contentText: String

        // Both branches put the same extra; only the wording differs, with the true branch using
        // Bangla text and the false branch English.
        if (KeyboardPreferences(context).getLanguage()) {
            intent.putExtra("word_of_notification", phraseData.phrase.toString())
            contentText = "তুমি কি কথা বলতে জানো \"${phraseData.phrase}\" ইংরেজিতে?"
            title = "দিনের বাক্যাংশ \uD83D\uDD14"
        } else {
            intent.putExtra("word_of_notification", phraseData.phrase.toString())
            contentText = "Do you know how to speak \"${phraseData.phrase}\" in Bangla?"
            title = "Phrase Of The Day \uD83D\uDD14"
        }


        // A fixed request code with FLAG_UPDATE_CURRENT makes each run update the extras of the
        // same PendingIntent, so a tap opens the latest phrase.
        val requestCode = 101
        // Use FLAG_UPDATE_CURRENT to reuse the PendingIntent if it already exists
        val pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(contentText)
            .setSound(soundUri)
            .setAutoCancel(true)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
            .setContentIntent(pendingIntent)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Create a notification channel (for Android Oreo and above)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Registering the channel on every run adds nothing new, since creating a channel
            // whose id already exists does not add a second channel.
            val notificationChannel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        // Show the notification
        val notificationId = 1 // Unique ID for the notification
        // Because the id is fixed, a new phrase notification replaces the previous one rather than
        // adding another.
        notificationManager.notify(notificationId, builder.build())

        // Logged right after notify, so the event counts only runs where a notification was
        // actually posted.
        sendCustomFirebaseEvent(appContext, "Notification Status", "notification_fired")

    }

    // Function will be used to fetch the phrase of the day from the database
    private fun getPhraseOfTheDay() {
        // Executing the task in background on the IO dispatcher
        runBlocking(Dispatchers.IO) {
            // runBlocking holds the worker thread until this block ends, including any translation
            // wait, so an exception here reaches doWork and becomes a retry.
            val db = AppDatabase.getInstance(appContext)
            val randomPhrase = db.phrasesDao().getRandomPhrase()
            if (KeyboardPreferences(appContext).getLanguage()){
                getPhraseTranslation(randomPhrase)
            }else{
                checkPermissionAndShowNotification(randomPhrase)
            }
        }
    }

    private fun getPhraseTranslation(wordData: PhrasesEntity) {
        // The count is one: hideProgressBar releases the latch, and await below blocks the IO
        // thread until then, with no timeout.
        val translated = CountDownLatch(1)
        TaskRunner().executeAsync(
            NotificationTranslationTask(
                MainApplication.context,
                wordData.phrase,
                object : NotificationTranslationTask.iOnDataFetched {
                    override fun setDataInPageWithResult(result: Any) {
                        // Overwrites the phrase on the in-memory entity with the translated
                        // result, so the notification shows the translation.
                        wordData.phrase = result.toString()
                        checkPermissionAndShowNotification(wordData)
                    }

                    override fun showProgressBar() {
                    }

                    override fun hideProgressBar() {
                        translated.countDown()
                    }
                }
            )
        )
        // Without this wait, getPhraseOfTheDay would return and doWork would report success before
        // the async task had posted anything.
        translated.await()
    }

    fun checkPermissionAndShowNotification(word: PhrasesEntity) {
        val permissionCheckResult =
            ContextCompat.checkSelfPermission(appContext, Manifest.permission.POST_NOTIFICATIONS)
        // If the permission is missing, the notification is skipped silently and doWork still
        // returns success.
        if (permissionCheckResult == PackageManager.PERMISSION_GRANTED) {
            // Permission already granted, proceed with showing the notification
            showNotification(appContext, word)
        }
    }
}
