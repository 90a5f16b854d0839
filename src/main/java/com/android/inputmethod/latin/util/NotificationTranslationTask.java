/*
 * Translates a piece of text over HTTP from the fixed language code "en" to "bn" and reports
 * progress and the result to a listener. call sends the request and parses the reply, returning
 * the joined translated text, or null when any step throws. setUiForLoading and
 * setDataAfterLoading show and hide the listener's progress bar around that work. The static
 * request and parse helpers use no instance state.
 */
package com.android.inputmethod.latin.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONArray;

public class NotificationTranslationTask extends BaseTask {
    // The translation server, shared with TranslatorTask; the system property points it elsewhere.
    static final String TRANSLATION_HOST = System.getProperty("translation.host", "https://translate.googleapis.com");
    private final Context context;
    private final String text;
    private final iOnDataFetched listener;

    public NotificationTranslationTask(Context context, String text, iOnDataFetched listener) {
        this.context = context;
        this.text = text;
        this.listener = listener;
    }

    public Object call() throws Exception {
        return fetchTranslation();
    }

    public void setUiForLoading() {
        this.listener.showProgressBar();
    }

    public void setDataAfterLoading(Object response) {
        // If the listener throws while handling the result, including a null result, it gets a
        // second call with an empty string before the progress bar is hidden.
        try {
            this.listener.setDataInPageWithResult(response);
        } catch (Exception e) {
            this.listener.setDataInPageWithResult("");
        }
        this.listener.hideProgressBar();
    }

    private Object fetchTranslation() {
        try {
            return callUrlAndParseResult("en", "bn", this.text);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    static String callUrlAndParseResult(String langFrom, String langTo, String word) throws Exception {
        // Only the text is URL-encoded as UTF-8; langFrom and langTo are inserted as given and
        // must already be URL-safe codes.
        String url = TRANSLATION_HOST + "/translate_a/single?client=gtx&sl=" + langFrom + "&tl=" + langTo + "&dt=t&q=" + URLEncoder.encode(word, "UTF-8");
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        con.setRequestProperty("User-Agent", "Mozilla/5.0");
        StringBuilder response = new StringBuilder();
        // Lines are joined without separators, which JSON parsing tolerates. The reader is closed
        // and the connection disconnected even when reading throws.
        try (BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()))) {
            while (true) {
                String inputLine = in.readLine();
                if (inputLine == null) {
                    break;
                }
                response.append(inputLine);
            }
        } finally {
            con.disconnect();
        }
        return parseResult(response.toString());
    }

    // The first element of the response holds the translated segments; each segment's first entry is its text.
    private static String parseResult(String inputJson) throws Exception {
        // For a reply shaped like [[["Hola","Hello"],["mundo","world"]]] this yields "Holamundo".
        // A reply with a different shape fails the casts and throws.
        JSONArray segments = (JSONArray) new JSONArray(inputJson).get(0);
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < segments.length(); i++) {
            result.append(((JSONArray) segments.get(i)).get(0).toString());
        }
        return result.toString();
    }

    /**
     * In the shown code the callbacks come as showProgressBar, then setDataInPageWithResult, then
     * hideProgressBar.
     */
    public interface iOnDataFetched {
        void hideProgressBar();

        void setDataInPageWithResult(Object result);

        void showProgressBar();
    }
}
