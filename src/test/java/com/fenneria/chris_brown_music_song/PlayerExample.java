package com.fenneria.chris_brown_music_song;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as the launcher would, with Robolectric as its host, and prints what the screen
 * shows. Run it with: mvn -q test -Dtest=PlayerExample
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerExample {

    @Test
    public void start() {
        // Stands in for the device's audio decoder: every bundled track lasts 3:30.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(210000, 0));

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, launcher).setup().get();

        System.out.println("title: " + activity.getTitle());
        System.out.println("rows: " + ((ListView) activity.findViewById(R.id.listViewMain)).getCount());
        System.out.println("elapsed: " + ((TextView) activity.findViewById(R.id.chronometer1_start)).getText());
        System.out.println("total: " + ((TextView) activity.findViewById(R.id.chronometer2_finish)).getText());
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
    }
}
