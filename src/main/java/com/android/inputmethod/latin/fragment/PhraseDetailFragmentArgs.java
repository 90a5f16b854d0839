/*
 * Holds the one required string argument "phrase" for the phrase detail screen in a map, and
 * converts it between a Bundle, a SavedStateHandle and this object. fromBundle and
 * fromSavedStateHandle throw IllegalArgumentException when the key is absent or its value is null,
 * so every instance they return has a non-null phrase. toBundle and toSavedStateHandle write the
 * phrase back under the same key. The nested Builder starts from an existing instance's map or
 * from a phrase, and build passes its map to the private copying constructor.
 */
package com.android.inputmethod.latin.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PhraseDetailFragmentArgs implements NavArgs {
    /**
     * The only key ever stored is the literal "phrase", and every method reads and writes it by
     * that name.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Starts with an empty map, and only the static factories call it. They fill the key before
     * returning or throw, so no caller ever sees an empty instance.
     */
    private PhraseDetailFragmentArgs() {
    }

    /**
     * Copies the entries, so later Builder edits do not reach an instance that has already been
     * built.
     */
    private PhraseDetailFragmentArgs(HashMap source) {
        this.arguments.putAll(source);
    }

    @NonNull
    public static PhraseDetailFragmentArgs fromBundle(@NonNull Bundle input) {
        PhraseDetailFragmentArgs result = new PhraseDetailFragmentArgs();
        // Sets the class loader the Bundle uses to unparcel its contents, before any value is
        // read.
        input.setClassLoader(PhraseDetailFragmentArgs.class.getClassLoader());
        if (input.containsKey("phrase")) {
            String phrase = input.getString("phrase");
            // A key that is present but holds null fails with its own message, separate from the
            // missing-key case below.
            if (phrase == null) {
                throw new IllegalArgumentException("Argument \"phrase\" is marked as non-null but was passed a null value.");
            }
            result.arguments.put("phrase", phrase);
            return result;
        }
        throw new IllegalArgumentException("Required argument \"phrase\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public static PhraseDetailFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        PhraseDetailFragmentArgs __result = new PhraseDetailFragmentArgs();
        if (savedStateHandle.contains("phrase")) {
            String phrase = savedStateHandle.get("phrase");
            if (phrase == null) {
                throw new IllegalArgumentException("Argument \"phrase\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("phrase", phrase);
            return __result;
        }
        throw new IllegalArgumentException("Required argument \"phrase\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public String getPhrase() {
        // Returns null only if the map lacks the key, which none of the factories or the Builder
        // produce.
        return (String) this.arguments.get("phrase");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The guard means an instance with an empty map yields an empty Bundle rather than a null
        // entry.
        if (this.arguments.containsKey("phrase")) {
            __result.putString("phrase", (String) this.arguments.get("phrase"));
        }
        return __result;
    }

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (this.arguments.containsKey("phrase")) {
            __result.set("phrase", (String) this.arguments.get("phrase"));
        }
        return __result;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PhraseDetailFragmentArgs that = (PhraseDetailFragmentArgs) object;
        // A key present on one side only makes the two unequal even before the values are
        // compared.
        if (this.arguments.containsKey("phrase") != that.arguments.containsKey("phrase")) {
            return false;
        }
        if (getPhrase() != null ? !getPhrase().equals(that.getPhrase()) : that.getPhrase() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int i = 0;
        // Starts from 31 and adds the phrase hash, or 0 for null; for phrase "a" (hash 97) the
        // result is 31 + 97 = 128.
        int hashCode = 1 * 31;
        if (getPhrase() != null) {
            i = getPhrase().hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return "PhraseDetailFragmentArgs{phrase=" + getPhrase() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the original's map, so setPhrase on this builder leaves the original unchanged.
         */
        public Builder(@NonNull PhraseDetailFragmentArgs original) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(original.arguments);
        }

        public Builder(@NonNull String phrase) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // The check runs despite @NonNull because that annotation does not stop a Java caller
            // from passing null.
            if (phrase != null) {
                hashMap.put("phrase", phrase);
                return;
            }
            throw new IllegalArgumentException("Argument \"phrase\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public PhraseDetailFragmentArgs build() {
            // Each call builds a new instance holding its own copy, so one builder can produce
            // several independent results.
            return new PhraseDetailFragmentArgs(this.arguments);
        }

        @NonNull
        public Builder setPhrase(@NonNull String phrase) {
            if (phrase != null) {
                this.arguments.put("phrase", phrase);
                return this;
            }
            throw new IllegalArgumentException("Argument \"phrase\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public String getPhrase() {
            return (String) this.arguments.get("phrase");
        }
    }
}
