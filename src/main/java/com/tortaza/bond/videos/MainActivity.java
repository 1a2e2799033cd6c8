/*
 * Puts a TabLayoutFragment into the window's content area on a fresh start and adds a Favorites
 * options item that replaces it with a FavoriteFragment. Both swaps use the same container, so
 * only one of the two fragments is shown at a time.
 */
package com.tortaza.bond.videos;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.tortaza.bond.videos.fragment.FavoriteFragment;
import com.tortaza.bond.videos.fragment.TabLayoutFragment;

/**
 * Hosts the latest and categories tabs; the Favorites menu item shows the favourites, and back
 * returns to the tabs.
 */
public class MainActivity extends AppCompatActivity {

    private static final int MENU_FAVORITES = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity gets its fragment back from the saved state, and replacing it again
        // here would throw that state away.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new TabLayoutFragment())
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_FAVORITES, Menu.NONE, "Favorites");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_FAVORITES) {
            // The back-stack entry is what lets back undo this replace rather than close the
            // activity.
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new FavoriteFragment())
                    .addToBackStack(null)
                    .commit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
