// Stand-in for the Spotlight walkthrough library (com.takusemba.spotlight), which no registry
// here serves: told when the walkthrough starts and when it ends.
package com.takusemba.spotlight;

public interface OnSpotlightListener {

    void onStarted();

    void onEnded();
}
