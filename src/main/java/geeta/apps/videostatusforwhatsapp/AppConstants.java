/*
 * Holds one mutable static string assembled by chained StringBuilder appends.
 */
package geeta.apps.videostatusforwhatsapp;

public class AppConstants {
	public static String  appTagline = new StringBuilder().append("z").append(" ").append("e").append(" ").append("v").append(" ").append("o").append(".").toString();

}
