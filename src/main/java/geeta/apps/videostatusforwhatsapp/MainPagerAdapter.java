/*
 * Backs the main view pager with five fragments, each created fresh in getItem and also kept in a
 * field. FragmentPagerAdapter calls getItem only when its FragmentManager has no fragment for that
 * position, so each field holds the instance this adapter last created. After a state restore,
 * that may not be the one on screen.
 */
package geeta.apps.videostatusforwhatsapp;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Supplies the five main tabs. pageCount, tabTitles and the cases in getItem(int) must stay in step.
 */
public class MainPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    /**
     * getCount returns this, so the pager never asks for a position above 4.
     */
    final int pageCount = 5;
    LatestStatusFragment latestFragment;
    PopularVideosFragment popularFragment;
    CategoryFragment videoFragment;
    FavouritesFragment favouritesFragment;
    MoreAppsFragment moreAppsFragment;

    private Context context;
    /**
     * Indexed by position in the same order as the getItem cases, for example 0 is "POPULAR" for
     * PopularVideosFragment and 3 is "MY FAVOURITES" for FavouritesFragment.
     */
    private String tabTitles[] = new String[] { "POPULAR","VIDEO STATUS", "LATEST", "MY FAVOURITES","MORE APPS"};

    public MainPagerAdapter(FragmentManager fm,Context context) {
        super(fm);
        this.context = context;

    }

    @Override
    public int getCount() {
        return pageCount;
    }
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // A position outside 0 to 4 falls through every case and returns null.
        switch(position){
            case 0:
                popularFragment = new PopularVideosFragment();
                fragment = popularFragment;
                break;
            case 1:
                videoFragment = new CategoryFragment();
                fragment = videoFragment;
                break;
            case 2:
                latestFragment = new LatestStatusFragment();
                fragment = latestFragment;
                break;
            case 3:
                favouritesFragment = new FavouritesFragment();
                fragment = favouritesFragment;
                break;
            case 4:
                moreAppsFragment = new MoreAppsFragment();
                fragment = moreAppsFragment;
                break;
        }
        return fragment;
    }
    /**
     * A position past the end of tabTitles throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // Generate title based on item position
        return tabTitles[position];
    }
}
