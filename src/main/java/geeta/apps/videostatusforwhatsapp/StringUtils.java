package geeta.apps.videostatusforwhatsapp;

public class StringUtils {

        /**
         * Removes only the ASCII space, e.g. "a p p s." becomes "apps.". Tabs and other whitespace
         * remain.
         */
        public static String removeSpaces(String s) {
            return s.replace(" ", "");
        }

}
