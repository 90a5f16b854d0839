/*
 * Carries a text and a language pair into NotificationTranslationTask's static request, which
 * TaskRunner runs off the main thread. Progress and the result go to an iOnDataFetched listener on
 * the main thread.
 */
package com.android.inputmethod.latin.util;

/**
 * Translates the given text between the chosen languages for the speak-and-translate screen. The
 * request and the parsing are NotificationTranslationTask's.
 */
public class TranslatorTask extends BaseTask {
    private final String text;
    private final String langFrom;
    private final String langTo;
    private final iOnDataFetched listener;

    public TranslatorTask(String text, String langFrom, String langTo, iOnDataFetched listener) {
        this.text = text;
        this.langFrom = langFrom;
        this.langTo = langTo;
        this.listener = listener;
    }

    /** Any network or parse failure is printed and turned into null. */
    public Object call() {
        try {
            return NotificationTranslationTask.callUrlAndParseResult(this.langFrom, this.langTo, this.text);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void setUiForLoading() {
        // Called before the request starts, so each showProgressBar here is matched by the
        // hideProgressBar after the result.
        this.listener.showProgressBar();
    }

    /** As in NotificationTranslationTask: a listener that throws on the result is given "". */
    public void setDataAfterLoading(Object response) {
        try {
            this.listener.setDataInPageWithResult(response);
        } catch (Exception e) {
            this.listener.setDataInPageWithResult("");
        }
        // Reached after either the result or the "" fallback has been delivered, so the progress
        // indicator is hidden in both cases.
        this.listener.hideProgressBar();
    }

    public interface iOnDataFetched {
        void hideProgressBar();

        void setDataInPageWithResult(Object result);

        void showProgressBar();
    }
}
