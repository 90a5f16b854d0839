// Stand-in for the Spotlight walkthrough library (com.takusemba.spotlight), which no registry
// here serves: one step of a walkthrough, holding the view it points at, the highlight shape
// and the overlay view shown while the step is current.
package com.takusemba.spotlight;

import android.view.View;

import com.takusemba.spotlight.shape.Shape;

public final class Target {

    final View anchor;
    final Shape shape;
    final View overlay;

    private Target(View anchor, Shape shape, View overlay) {
        this.anchor = anchor;
        this.shape = shape;
        this.overlay = overlay;
    }

    public static final class Builder {

        private View anchor;
        private Shape shape;
        private View overlay;

        public Builder() {
        }

        public Builder setAnchor(View view) {
            this.anchor = view;
            return this;
        }

        public Builder setShape(Shape shape) {
            this.shape = shape;
            return this;
        }

        public Builder setOverlay(View view) {
            this.overlay = view;
            return this;
        }

        /**
         * A shape left unset stays null here; the library's builder falls back to a default
         * circle.
         */
        public Target build() {
            return new Target(anchor, shape, overlay);
        }
    }
}
