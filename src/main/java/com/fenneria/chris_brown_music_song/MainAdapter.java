package com.fenneria.chris_brown_music_song;

import android.app.Activity;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The track list's adapter: one row per title.
 */
public class MainAdapter extends ArrayAdapter< String >
{
    public MainAdapter( Activity A_activity, List< String > A_titles ) {
        super( A_activity, android.R.layout.simple_list_item_1, A_titles ) ;
    }
}
