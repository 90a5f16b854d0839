/*
 * Provides shared Android helpers for window and transition setup, checks on network and keyboard
 * state, clipboard and share actions, binding Google native ads into layouts, Firebase event
 * logging, and a swap animation between two views. Each function stands alone and keeps no state
 * between calls. The two ad binders find the asset views inside a NativeAdView, hide empty assets,
 * fill the rest, and attach the ad last. flipViews uses the private getRelativeX and getRelativeY
 * helpers to compute how far apart its two views are.
 */
package com.android.inputmethod.latin.util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.transition.Transition

import com.android.inputmethod.latin.LatinIME
import com.android.inputmethod.latin.R
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.google.android.material.transition.MaterialFadeThrough
import com.google.firebase.analytics.FirebaseAnalytics

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Date

/**
 * Hides both system bars; a swipe brings them back only for a moment, and they then hide again.
 */
fun setFullscreen(window: Window){
    WindowCompat.getInsetsController(window,window.decorView).apply {
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        hide(WindowInsetsCompat.Type.systemBars())
    }
}

fun getTransition() : Transition {
    return MaterialFadeThrough().apply {
        duration = 500
    }
}

/**
 * On API 23 and above, only Wi-Fi, cellular, Ethernet or Bluetooth transports count, so a network
 * with none of these reports false; older versions rely on the active NetworkInfo being connected.
 */
fun isNetworkConnected(context: Context): Boolean {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val activeNetwork = cm.activeNetwork ?: return false
        val capabilities = cm.getNetworkCapabilities(activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
    }
    val activeNetworkInfo = cm.activeNetworkInfo
    return activeNetworkInfo != null && activeNetworkInfo.isConnected
}

/**
 * Matches on package name only, so any enabled input method from this package makes the result
 * true.
 */
fun isInputMethodEnabled(context: Context): Boolean {
    val packageName = context.packageName
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val enabledInputMethodList = imm.enabledInputMethodList
    for (inputMethodInfo in enabledInputMethodList) {
        if (inputMethodInfo.packageName == packageName) {
            return true
        }
    }
    return false
}

/**
 * Unlike isInputMethodEnabled, this compares the full component, so only LatinIME being the
 * current default counts.
 */
fun isInputMethodSelected(context: Context): Boolean {
    val currentInputMethodName = Settings.Secure.getString(context.contentResolver,
        Settings.Secure.DEFAULT_INPUT_METHOD)
    val selectedInputMethod = ComponentName.unflattenFromString(currentInputMethodName)
    return ComponentName(context, LatinIME::class.java) == selectedInputMethod
}

/**
 * Does nothing when the activity has no focused view, because the focused view's window token is
 * needed to hide the soft input.
 */
fun dismissKeyboard(context: Context, activity: Activity) {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val view = activity.currentFocus
    view?.let {
        imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}

fun copyText(context: Context, text: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("label", text)
    clipboard.setPrimaryClip(clip)
    Toast.makeText(context,"Copied to clipboard.",Toast.LENGTH_SHORT).show()
}

/**
 * The subject comes from a string resource and the body from the caller; the chooser lets the user
 * pick the target app every time.
 */
fun shareDetail(context: Context, body: String) {
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_SUBJECT, context.resources.getString(R.string.bangla_translator_keyboard))
    intent.putExtra(Intent.EXTRA_TEXT, body)
    context.startActivity(Intent.createChooser(intent, "Share via"))
}

/**
 * The match ignores case, so "V11" and "v11" both give true, while "V12", an empty value or null
 * give false.
 */
fun isDeviceRunningMIUI11() : Boolean {
    val MIUIVersion = getSystemProperty("ro.miui.ui.version.name")
    if(!TextUtils.isEmpty(MIUIVersion)) {
        if(MIUIVersion.equals("v11",true)) {
            return true
        }
    }
    return false
}

/**
 * Runs getprop and returns only the first line of its output; an IOException gives null, and a
 * process with no output also yields null from readLine.
 */
fun getSystemProperty(propertyName: String): String? {
    val line: String?
    var input: BufferedReader? = null
    try {
        val process = Runtime.getRuntime().exec("getprop $propertyName")
        input = BufferedReader(InputStreamReader(process.inputStream), 1024)
        line = input.readLine()
        input.close()
    } catch (ex: IOException) {
        return null
    } finally {
        if (input != null) {
            try {
                input.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
    return line
}

/**
 * From API 29 the scroll view finds the descendant itself; on older versions the view's bottom is
 * used, which is measured from its direct parent and not from the scroll view.
 */
fun scrollToRelevantTab(scrollView: ScrollView, scrollToView: View){
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) scrollView.scrollToDescendant(scrollToView)
    else scrollView.scrollTo(0, scrollToView.bottom)
}

/**
 * Binds headline, icon, body and call-to-action; unlike inflateNativeAdView it sets no media view.
 */
fun inflateOnKeyboardNativeAdView(context: Context, nativeAd: NativeAd, adView: NativeAdView){
    adView.headlineView = adView.findViewById(R.id.tv_ad_headline)
    adView.iconView = adView.findViewById(R.id.iv_ad_icon)
    adView.callToActionView = adView.findViewById(R.id.mb_ad_call_to_action)
    adView.bodyView = adView.findViewById(R.id.tv_ad_body)

    if (nativeAd.icon == null) {
        adView.iconView?.visibility = View.GONE
    } else {
        Glide.with(context)
            .load(nativeAd.icon?.uri)
            .into(adView.iconView as ImageView)
        adView.iconView?.visibility = View.VISIBLE
    }

    // The check is true when the headline is null or empty, so either case hides the headline
    // view.
    if (nativeAd.headline?.isEmpty() != false) adView.headlineView?.visibility = View.GONE
    else {
        adView.headlineView?.visibility = View.VISIBLE
        (adView.headlineView as TextView?)?.text = nativeAd.headline
    }
    if (nativeAd.body == null || nativeAd.body?.isEmpty() == true) adView.bodyView?.visibility = View.GONE
    else {
        (adView.bodyView as MaterialTextView?)?.text = nativeAd.body
        adView.bodyView?.visibility = View.VISIBLE
    }
    (adView.callToActionView as MaterialButton?)?.text = nativeAd.callToAction
    // The ad is attached only after every asset view has been assigned and filled.
    adView.nativeAd = nativeAd
}

/**
 * Same binding as inflateOnKeyboardNativeAdView, plus a MediaView for the ad's main image or
 * video.
 */
fun inflateNativeAdView(context: Context, nativeAd: NativeAd, adView: NativeAdView){
    adView.iconView = adView.findViewById(R.id.iv_ad_icon)
    adView.headlineView = adView.findViewById(R.id.tv_ad_headline)
    adView.bodyView = adView.findViewById(R.id.tv_ad_body)
    adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)
    adView.callToActionView = adView.findViewById(R.id.mb_ad_call_to_action)

    if (nativeAd.icon == null) {
        adView.iconView?.visibility = View.GONE
    } else {
        Glide.with(context)
            .load(nativeAd.icon?.uri)
            .into(adView.iconView as ImageView)
        adView.iconView?.visibility = View.VISIBLE
    }
    if (nativeAd.headline?.isEmpty() != false) adView.headlineView?.visibility = View.GONE
    else {
        adView.headlineView?.visibility = View.VISIBLE
        (adView.headlineView as TextView?)?.text = nativeAd.headline
    }
    if (nativeAd.body == null || nativeAd.body?.isEmpty() == true) adView.bodyView?.visibility = View.GONE
    else {
        (adView.bodyView as MaterialTextView?)?.text = nativeAd.body
        adView.bodyView?.visibility = View.VISIBLE
    }
    adView.mediaView?.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
    // Image children that the MediaView adds later are switched to CENTER_INSIDE with bounds
    // adjusted, instead of the CENTER_CROP set above.
    adView.mediaView?.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View, child: View) {
            if (child is ImageView) {
                child.scaleType = ImageView.ScaleType.CENTER_INSIDE
                child.adjustViewBounds = true
            }
        }
        override fun onChildViewRemoved(parent: View, child: View) {}
    })
    // Requires the ad to carry media content; a null mediaContent throws here.
    adView.mediaView?.setMediaContent(nativeAd.mediaContent!!)
    (adView.callToActionView as MaterialButton?)?.text = nativeAd.callToAction
    adView.nativeAd = nativeAd
}

fun showAdLayout(adContainer: View) {
    adContainer.visibility = View.VISIBLE
}

/**
 * Stops the shimmer before hiding the container, so the placeholder animation doesn't keep running
 * out of sight.
 */
fun hideAdLayout(shimmerLayout : ShimmerFrameLayout, adContainer: View) {
    if (shimmerLayout.isShimmerStarted) shimmerLayout.stopShimmer()
    adContainer.visibility = View.GONE
}

fun setNativeAdsOption(): NativeAdOptions {
    return NativeAdOptions.Builder()
        .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE)
        .build()
}

/**
 * Example: numHours 4 gives a limit of 14,400,000 ms; a load 3 hours ago differs by 10,800,000 ms
 * and returns true. A loadTime in the future makes the difference negative, so it returns true as
 * well.
 */
fun wasLoadTimeLessThanNHoursAgo(numHours: Long, loadTime: Long): Boolean {
    val dateDifference = Date().time - loadTime
    val numMilliSecondsPerHour: Long = 3600000
    return dateDifference < numMilliSecondsPerHour * numHours
}

/**
 * Adds up x offsets up the parent chain until the parent is the root view; a view at x 10 inside a
 * parent at x 50 that sits on the root gives 60.
 */
private fun getRelativeX(view: View): Float {
    return if (view.parent === view.rootView) view.x
    else view.x + getRelativeX(view.parent as View)
}

private fun getRelativeY(view: View): Float {
    return if (view.parent === view.rootView) view.y
    else view.y + getRelativeY(view.parent as View)
}

/**
 * eventLog becomes the event name and firedEvent is sent as the "event_status" parameter.
 */
fun sendCustomFirebaseEvent(context: Context, firedEvent: String, eventLog: String) {
    val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
    val bundle = Bundle()
    bundle.putString("event_status", firedEvent)
    mFirebaseAnalytics.logEvent(eventLog, bundle)
}

fun flipViews(firstView: View, secondView: View, onFinishCallback: () -> Unit) {
    val x1 = getRelativeX(firstView)
    val y1 = getRelativeY(firstView)

    val x2 = getRelativeX(secondView)
    val y2 = getRelativeY(secondView)

    // The views move by opposite deltas, so each one lands where the other started.
    val deltaX = x2 - x1
    val deltaY = y2 - y1

    firstView.animate().xBy(deltaX).yBy(deltaY)
    secondView.animate().xBy(-deltaX).yBy(-deltaY)

    val period: Long = 100
    // The interval equals the total time, so the empty onTick does no work and only onFinish,
    // after 110 ms, matters.
    val duration: Long = 10 + period
    object : CountDownTimer(duration, duration) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            onFinishCallback()
        }
    }.start()
}
