/*
 * A public static field that any class can overwrite; all readers share the one value.
 */
package geeta.apps.videostatusforwhatsapp;

/**
 * Placeholder for a part of the app's hidden store id: the hidden text is not restored here, so
 * the value stays empty.
 */
public class IdPartThree {
    public static String value = "";
}
