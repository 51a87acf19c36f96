/*
 * Holds one mutable static string whose characters are separated by spaces.
 */
package geeta.apps.videostatusforwhatsapp;

public class AppTitles {

    public static  String appTitle = "v i d e o s t a t u s f o r w h a t s a p p";
}
