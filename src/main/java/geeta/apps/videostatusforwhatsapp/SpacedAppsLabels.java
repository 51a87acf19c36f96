package geeta.apps.videostatusforwhatsapp;

public class SpacedAppsLabels {

    /**
     * Passing it to StringUtils.removeSpaces gives "apps.".
     */
    public static  String appsLabel = "a p p s.";
}
