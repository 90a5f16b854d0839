// Stand-in for the Spotlight walkthrough library (com.takusemba.spotlight), which no registry
// here serves: a small working overlay. start() puts a full-screen layer of the background
// colour over the activity's window (fading in over the given duration) and shows the first
// target's overlay view in it; next() moves to the next target and finishes after the last;
// finish() removes the layer. No cut-out is drawn around the anchor.
package com.takusemba.spotlight;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public final class Spotlight {

    private static final int DEFAULT_BACKGROUND_COLOR = 0x99000000;
    private static final long DEFAULT_DURATION = 1000L;

    private final Activity activity;
    private final List<Target> targets;
    private final int backgroundColor;
    private final long duration;
    private final TimeInterpolator interpolator;
    private final OnSpotlightListener listener;

    private FrameLayout layer;
    private ObjectAnimator fadeIn;
    private int currentIndex = -1;

    private Spotlight(Builder builder) {
        this.activity = builder.activity;
        this.targets = new ArrayList<>(builder.targets);
        this.backgroundColor = builder.backgroundColor;
        this.duration = builder.duration;
        this.interpolator = builder.interpolator;
        this.listener = builder.listener;
    }

    public void start() {
        if (layer != null) {
            return;
        }
        layer = new FrameLayout(activity);
        layer.setBackgroundColor(backgroundColor);
        // The layer takes every touch, so the screen beneath cannot be used during the tour.
        layer.setClickable(true);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(layer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fadeIn = ObjectAnimator.ofFloat(layer, View.ALPHA, 0f, 1f);
        fadeIn.setDuration(duration);
        fadeIn.setInterpolator(interpolator);
        fadeIn.start();
        if (listener != null) {
            listener.onStarted();
        }
        showTarget(0);
    }

    public void next() {
        if (layer == null) {
            return;
        }
        showTarget(currentIndex + 1);
    }

    public void finish() {
        if (layer == null) {
            return;
        }
        // The layer is removed at once here; the library fades it out over the duration before
        // removing it and calling onEnded.
        fadeIn.cancel();
        layer.removeAllViews();
        ViewGroup parent = (ViewGroup) layer.getParent();
        if (parent != null) {
            parent.removeView(layer);
        }
        layer = null;
        fadeIn = null;
        currentIndex = -1;
        if (listener != null) {
            listener.onEnded();
        }
    }

    private void showTarget(int index) {
        if (index >= targets.size()) {
            finish();
            return;
        }
        currentIndex = index;
        layer.removeAllViews();
        View overlay = targets.get(index).overlay;
        if (overlay != null) {
            ViewGroup oldParent = (ViewGroup) overlay.getParent();
            if (oldParent != null) {
                oldParent.removeView(overlay);
            }
            layer.addView(overlay, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public static final class Builder {

        private final Activity activity;
        private final List<Target> targets = new ArrayList<>();
        private int backgroundColor = DEFAULT_BACKGROUND_COLOR;
        private long duration = DEFAULT_DURATION;
        private TimeInterpolator interpolator = new DecelerateInterpolator(2f);
        private OnSpotlightListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTargets(List<Target> targets) {
            this.targets.clear();
            this.targets.addAll(targets);
            return this;
        }

        public Builder setBackgroundColorRes(int colorRes) {
            this.backgroundColor = activity.getColor(colorRes);
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setAnimation(TimeInterpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public Builder setOnSpotlightListener(OnSpotlightListener listener) {
            this.listener = listener;
            return this;
        }

        public Spotlight build() {
            return new Spotlight(this);
        }
    }
}
