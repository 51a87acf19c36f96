/*
 * Returns its argument unchanged, so decode("abc") gives "abc" and null gives null.
 */
package geeta.apps.videostatusforwhatsapp;

/**
 * Placeholder for the decoder of the app's hidden store id: no decoding is done here, the text is
 * handed back as it is given.
 */
public class IdDecoder {
    public static String decode(String text) {
        return text;
    }
}
