/*
 * start() creates one loopback server on a free port, keeps it in a static field and publishes its
 * address through the system property. Each request's sl, tl and q default to en, bn and empty;
 * translate() cuts q into sentences and translateSentence() swaps each letter run that the word
 * list holds.
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the translation host, which this machine cannot reach. It serves
 * /translate_a/single on 127.0.0.1 and answers in the host's JSON shape, computed from the
 * request: one segment per sentence, each word looked up in a small English-Bengali word list
 * (either way round), unknown words passed through. start() points the app's "translation.host"
 * setting at it.
 */
public final class TranslationServer {
    private static final String[][] WORDS = {
            {"hello", "হ্যালো"}, {"good", "ভালো"}, {"morning", "সকাল"}, {"night", "রাত"},
            {"thank", "ধন্যবাদ"}, {"you", "তুমি"}, {"how", "কেমন"}, {"are", "আছো"},
            {"i", "আমি"}, {"love", "ভালোবাসি"}, {"water", "জল"}, {"food", "খাবার"},
            {"friend", "বন্ধু"}, {"home", "বাড়ি"}, {"book", "বই"}, {"yes", "হ্যাঁ"}, {"no", "না"},
            {"please", "দয়া করে"}, {"sorry", "দুঃখিত"}, {"welcome", "স্বাগতম"}, {"today", "আজ"},
            {"tomorrow", "আগামীকাল"}, {"where", "কোথায়"}, {"is", "হয়"}, {"a", "একটি"},
    };
    private static final Map<String, String> EN_TO_BN = new HashMap<>();
    private static final Map<String, String> BN_TO_EN = new HashMap<>();
    private static final Pattern SENTENCE = Pattern.compile("[^.!?।]+[.!?।]*\\s*");
    private static HttpServer server;

    static {
        for (String[] pair : WORDS) {
            EN_TO_BN.put(pair[0], pair[1]);
            BN_TO_EN.put(pair[1], pair[0]);
        }
    }

    private TranslationServer() {
    }

    /** Starts the server once per JVM and sets the "translation.host" property to it. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/translate_a/single", exchange -> {
                Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
                byte[] body = translate(query.getOrDefault("sl", "en"), query.getOrDefault("tl", "bn"),
                        query.getOrDefault("q", "")).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
            server.start();
            System.setProperty("translation.host", "http://127.0.0.1:" + server.getAddress().getPort());
        }
        return System.getProperty("translation.host");
    }

    /** The host's answer: [[[translated segment, original segment, null, null, 10], ...], null, sl]. */
    static String translate(String from, String to, String text) {
        JSONArray segments = new JSONArray();
        Matcher sentence = SENTENCE.matcher(text);
        while (sentence.find()) {
            String original = sentence.group();
            segments.put(new JSONArray().put(translateSentence(from, to, original)).put(original)
                    .put(JSONObject.NULL).put(JSONObject.NULL).put(10));
        }
        return new JSONArray().put(segments).put(JSONObject.NULL).put(from).toString();
    }

    private static String translateSentence(String from, String to, String sentence) {
        // Any other language pair gets an empty map, so every word passes through unchanged; a
        // real translation service translates between all the pairs it supports.
        Map<String, String> words = from.equals("en") && to.equals("bn") ? EN_TO_BN
                : from.equals("bn") && to.equals("en") ? BN_TO_EN : new HashMap<>();
        StringBuilder out = new StringBuilder();
        Matcher token = Pattern.compile("[\\p{L}\\p{M}]+|[^\\p{L}\\p{M}]+").matcher(sentence);
        while (token.find()) {
            String word = token.group();
            out.append(words.getOrDefault(word.toLowerCase(Locale.ROOT), word));
        }
        return out.toString();
    }

    private static Map<String, String> parse(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }
}
