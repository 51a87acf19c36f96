/*
 * Persists favourite video entries as a JSON string array under one key of a private
 * SharedPreferences file, using Gson in both directions. Every add or remove reads the whole list,
 * changes it and writes it back, so no copy is cached and each call sees what is stored.
 */
package geeta.apps.videostatusforwhatsapp;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FavouritesStore {

    public FavouritesStore(){

    }

    /**
     * Returns null when the key was never written, but an empty list once a list has been saved
     * and then emptied; Arrays.asList is fixed-size, so the entries are copied into a new
     * ArrayList that callers can change.
     */
    public ArrayList<String> loadFavourites(Context context) {
        SharedPreferences sharedPrefs = context.getSharedPreferences("VideoSongsStatus_App", Context.MODE_PRIVATE);

        ArrayList<String> favouritesList = null;
        if (sharedPrefs.contains("VideoSongsStatus_Favourite")) {

            String jsonFavourites = sharedPrefs.getString("VideoSongsStatus_Favourite", null);
            List<String> links = Arrays.asList((new com.google.gson.Gson()).fromJson(jsonFavourites,String[].class));
            favouritesList = new ArrayList<String>(links);
        }
        return favouritesList;
    }

    /**
     * Duplicates are not checked, so adding the same id twice stores it twice.
     */
    public void addFavourite(Context context, String videoid) {

        ArrayList<String> favourites = loadFavourites(context);
        if (favourites == null)
            favourites = new ArrayList<>();

        favourites.add(videoid);
        saveFavourites(context, favourites);
    }

    public void saveFavourites(Context context, ArrayList<String> favourites) {
        SharedPreferences settings = context.getSharedPreferences("VideoSongsStatus_App", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        com.google.gson.Gson gson = new com.google.gson.Gson();
        String jsonFavorites = gson.toJson(favourites);
        editor.putString("VideoSongsStatus_Favourite", jsonFavorites);
        // commit writes synchronously on the calling thread before returning.
        editor.commit();
    }

    /**
     * ArrayList.remove(Object) drops only the first equal entry; when nothing has been stored,
     * nothing is written.
     */
    public void removeFavourite(Context context, String leadIds) {
        ArrayList<String> favourites = loadFavourites(context);
        if (favourites != null) {
            favourites.remove(leadIds);
            saveFavourites(context, favourites);
        }
    }
}
