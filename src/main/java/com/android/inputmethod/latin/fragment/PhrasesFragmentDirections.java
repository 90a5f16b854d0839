/*
 * Describes the navigation action from the phrases list to the phrase detail screen, carrying the
 * required phrase argument. The static factory builds the action object. Its getActionId returns
 * the navigation action's resource id, and its getArguments packs the phrase into a Bundle under
 * the key "phrase", the same key PhraseDetailFragmentArgs.fromBundle reads. A null phrase is
 * rejected both at construction and in setPhrase.
 */
package com.android.inputmethod.latin.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.android.inputmethod.latin.R;

import java.util.HashMap;

public class PhrasesFragmentDirections {
    /**
     * Private, so the class is reached only through its static factory.
     */
    private PhrasesFragmentDirections() {
    }

    @NonNull
    public static ActionPhrasesFragmentToPhraseDetailFragment actionPhrasesFragmentToPhraseDetailFragment(@NonNull String phrase) {
        return new ActionPhrasesFragmentToPhraseDetailFragment(phrase);
    }

    public static class ActionPhrasesFragmentToPhraseDetailFragment implements NavDirections {
        /**
         * Holds only the "phrase" entry, which is set in the constructor and never removed.
         */
        private final HashMap arguments;

        private ActionPhrasesFragmentToPhraseDetailFragment(@NonNull String phrase) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (phrase != null) {
                hashMap.put("phrase", phrase);
                return;
            }
            throw new IllegalArgumentException("Argument \"phrase\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public ActionPhrasesFragmentToPhraseDetailFragment setPhrase(@NonNull String phrase) {
            if (phrase != null) {
                this.arguments.put("phrase", phrase);
                return this;
            }
            throw new IllegalArgumentException("Argument \"phrase\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public Bundle getArguments() {
            // Builds a new Bundle on each call, so changing the returned Bundle does not alter the
            // action.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("phrase")) {
                __result.putString("phrase", (String) this.arguments.get("phrase"));
            }
            return __result;
        }

        public int getActionId() {
            return R.id.action_phrases_fragment_to_phrase_detail_fragment;
        }

        @NonNull
        public String getPhrase() {
            return (String) this.arguments.get("phrase");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionPhrasesFragmentToPhraseDetailFragment that = (ActionPhrasesFragmentToPhraseDetailFragment) object;
            if (this.arguments.containsKey("phrase") != that.arguments.containsKey("phrase")) {
                return false;
            }
            if (getPhrase() != null ? !getPhrase().equals(that.getPhrase()) : that.getPhrase() != null) {
                return false;
            }
            // Every instance returns the same action id, so in practice equality depends on the
            // phrase alone.
            if (getActionId() == that.getActionId()) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            int result = 1 * 31;
            int i = 0;
            if (getPhrase() != null) {
                i = getPhrase().hashCode();
            }
            // For phrase "a" (hash 97) this gives (31 + 97) * 31 + actionId, that is 3968 plus the
            // action id.
            return ((result + i) * 31) + getActionId();
        }

        public String toString() {
            return "ActionPhrasesFragmentToPhraseDetailFragment(actionId=" + getActionId() + "){phrase=" + getPhrase() + "}";
        }
    }
}
