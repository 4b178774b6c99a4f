// Stand-in for the online translation service that TranslateUtil asks: it hands the text back unchanged.
package com.pelnodor.qiaoliguoji.stub;

public final class TranslationService {

    private TranslationService() {
    }

    /** The text translated from language {@code from} to {@code to}; here the text itself. */
    public static String translate(String from, String to, String text) {
        return text;
    }
}
