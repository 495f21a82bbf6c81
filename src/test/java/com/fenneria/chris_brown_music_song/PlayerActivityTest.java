/*
 * Robolectric tests that drive PlayerActivity through its views and menu. They check the results
 * in the static state of PlayerService and AppConstant, in the stored preferences, the toast, the
 * notification and the play button's image. Each test launches a fresh activity through launch(),
 * then clicks, taps rows or advances the main looper's clock; endTrack moves time past a track's
 * end so the end-of-track behavior runs. Rows are referenced by index in the list order the tests
 * rely on: row 0 is heat.mp3 and row 51, the last, is dear_god.mp3.
 */
package com.fenneria.chris_brown_music_song;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    /**
     * Every track is reported as 210000 ms long, which getTimeString shows as 03:30 (210 s = 3 min
     * 30 s).
     */
    private static final int TRACK_MS = 210000;

    /**
     * Default preferences read through this context are the ones the activity writes.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private PlayerActivity activity;

    @Before
    public void standInForDecoder() {
        // Each data source is reported with TRACK_MS as its duration and no preparation delay, so
        // prepare() in startPlayer returns at once.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(TRACK_MS, 0));
        // mediaPlayer is static, so without this a player left by an earlier test in the same
        // process would carry into this one.
        PlayerService.mediaPlayer = null;
    }

    private void launch() {
        // setup() runs create, start, post-create, resume and visible, so the list, the checkboxes
        // and any restored state are in place before the assertions.
        activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private void tapRow(int position) {
        ListView list = activity.findViewById(R.id.listViewMain);
        // Passes the position as the row id too; the view argument is null because no row view is
        // needed.
        list.performItemClick(null, position, position);
    }

    private int buttonImage() {
        ImageButton button = activity.findViewById(R.id.imageButtonStartPause);
        // Reads back the resource id the button's drawable was made from, to tell R.mipmap.play
        // from R.mipmap.pause.
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean checked(int id) {
        return ((CheckBox) activity.findViewById(id)).isChecked();
    }

    private Notification notification() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Null once the player's notification has been cancelled or was never posted.
        return shadowOf(manager).getNotification(AppConstant.NOTIFICATION_ID);
    }

    private boolean playing() {
        // stopPlayer nulls the player it releases, so null counts as not playing.
        return PlayerService.mediaPlayer != null && PlayerService.mediaPlayer.isPlaying();
    }

    private void endTrack() {
        // Advances the main looper's clock 500 ms past the track length so the completion callback
        // has fired and whatever it starts has begun.
        ShadowLooper.idleMainLooper(TRACK_MS + 500, TimeUnit.MILLISECONDS);
    }

    @Test
    public void firstStartShowsTheListAtTheFirstTrackAsksForStorageAndShowsTheBanner() {
        launch();
        // 52 rows, with Heat as the title when nothing was saved; no toast is expected because
        // there is no last-listened track.
        assertEquals(52, ((ListView) activity.findViewById(R.id.listViewMain)).getCount());
        assertEquals("Heat", activity.getTitle().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(checked(R.id.checkBoxReplay) || checked(R.id.checkBoxAutoplayNext));
        // Write permission is not granted in a fresh run, so a request naming it is expected.
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        LinearLayout banner = activity.findViewById(R.id.linearLayoutPlayerAdView);
        // With ads not removed, the banner container's first child is the ad view.
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void startRestoresTheSavedTrackAndModesWithAutoplayWinningAndNoBannerWhenAdsAreRemoved() {
        // The last title is stored under the package name as its key, and the file under
        // lastListenedMediaName.
        AppConstant.putPrefText(context.getPackageName(), "Loyal", context);
        AppConstant.putPrefText("lastListenedMediaName", "loyal.mp3", context);
        AppConstant.putPref(AppConstant.REPLAY_CHECKBOX, true, context);
        // Both modes are saved as on; the activity is expected to keep autoplay-next and clear
        // replay, both on screen and in the stored preference.
        AppConstant.putPref(AppConstant.AUTOPLAYNEXT_CHECKBOX, true, context);
        AppConstant.putPref("areAdsRemoved", true, context);
        launch();
        assertEquals("Loyal", activity.getTitle().toString());
        assertEquals("Last listened: Loyal", ShadowToast.getTextOfLatestToast());
        assertFalse(checked(R.id.checkBoxReplay));
        assertTrue(checked(R.id.checkBoxAutoplayNext));
        assertFalse(AppConstant.getPref(AppConstant.REPLAY_CHECKBOX, context));
        // With areAdsRemoved stored as true, no banner is added.
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.linearLayoutPlayerAdView)).getChildCount());
    }

    @Test
    public void tappingARowPlaysItAndTappingItAgainStops() {
        launch();
        // Row 2 is Look At Me Now; playing it must also update the title, the button, the
        // notification and both saved keys.
        tapRow(2);
        assertTrue(playing());
        assertEquals("Look At Me Now", activity.getTitle().toString());
        assertEquals(R.mipmap.pause, buttonImage());
        assertEquals("Look At Me Now", notification().extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Look At Me Now", AppConstant.getPrefText(context.getPackageName(), context));
        assertEquals("look_at_me_now.mp3", AppConstant.getPrefText("lastListenedMediaName", context));

        // Tapping the row that is already playing releases the player and removes the
        // notification.
        tapRow(2);
        assertNull(PlayerService.mediaPlayer);
        assertEquals(R.mipmap.play, buttonImage());
        assertNull(notification());
    }

    @Test
    public void playPauseStartsPausesAndResumes() {
        launch();
        click(R.id.imageButtonStartPause);
        assertTrue(playing());
        // With nothing tapped, the button plays the current track, which is row 0 on first start.
        assertEquals("heat.mp3", AppConstant.play_url);

        click(R.id.imageButtonStartPause);
        // The second press pauses, and the notification is removed; the player object is kept, as
        // the seek test's later position read relies on.
        assertFalse(playing());
        assertEquals(R.mipmap.play, buttonImage());
        assertNull(notification());

        click(R.id.imageButtonStartPause);
        assertTrue(playing());
        assertEquals(R.mipmap.pause, buttonImage());
    }

    @Test
    public void nextAndPreviousWrapAtBothEnds() {
        launch();
        // Previous from row 0 wraps to the last row, and next from there wraps back to heat.mp3; a
        // further next reaches row 1, Loyal.
        click(R.id.imageButtonPrevious);
        assertEquals("dear_god.mp3", AppConstant.play_url);
        assertTrue(playing());
        click(R.id.imageButtonNext);
        assertEquals("heat.mp3", AppConstant.play_url);
        click(R.id.imageButtonNext);
        assertEquals("Loyal", AppConstant.play_title);
        click(R.id.imageButtonPrevious);
        assertEquals("heat.mp3", AppConstant.play_url);
    }

    @Test
    public void replayPlaysTheSameFileAgainAtTheEnd() {
        launch();
        // Replay is turned on before playing row 3, with_you.mp3.
        click(R.id.checkBoxReplay);
        tapRow(3);
        MediaPlayer first = PlayerService.mediaPlayer;
        endTrack();
        assertEquals("with_you.mp3", AppConstant.play_url);
        // The same file plays again, but through a new MediaPlayer, because startPlayer releases
        // the old one and builds another.
        assertNotSame(first, PlayerService.mediaPlayer);
        assertTrue(playing());
    }

    @Test
    public void autoplayNextPlaysTheNextAndWrapsToTheFirst() {
        launch();
        click(R.id.checkBoxAutoplayNext);
        // Row 51 is the last, so autoplay-next must wrap to row 0 and then move on to row 1.
        tapRow(51);
        endTrack();
        assertEquals("heat.mp3", AppConstant.play_url);
        endTrack();
        assertEquals("loyal.mp3", AppConstant.play_url);
        assertTrue(playing());
    }

    @Test
    public void withNoModeATrackFromTheListPlaysAtTheEnd() {
        launch();
        tapRow(0);
        MediaPlayer first = PlayerService.mediaPlayer;
        endTrack();
        // With neither mode on, the test checks only that a file from the list plays, because it
        // does not fix which one.
        assertTrue(AppConstant.mediaName.contains(AppConstant.play_url));
        assertNotSame(first, PlayerService.mediaPlayer);
        assertTrue(playing());
    }

    private void touch(SeekBar bar) {
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN acts as the user's touch; the expected position equals the progress
        // set just before, not a point taken from the touch.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Runs the callbacks the touch posted to the main looper.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void touchingTheSeekBarSeeksOnlyWhilePlaying() {
        launch();
        SeekBar bar = activity.findViewById(R.id.seekBar1_music);
        tapRow(0);
        bar.setProgress(60000);
        touch(bar);
        // While playing, the touch moves playback to the 60000 ms set on the bar.
        assertEquals(60000, PlayerService.mediaPlayer.getCurrentPosition());

        // After a pause the touch must not seek, so the position stays at 60000 ms although the
        // bar now says 120000.
        click(R.id.imageButtonStartPause);
        bar.setProgress(120000);
        touch(bar);
        assertEquals(60000, PlayerService.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void theModeCheckboxesExcludeEachOtherAndAreStored() {
        launch();
        // Each checkbox click is stored at once; checking autoplay-next unchecks replay and stores
        // false for it.
        click(R.id.checkBoxReplay);
        assertTrue(AppConstant.getPref(AppConstant.REPLAY_CHECKBOX, context));
        click(R.id.checkBoxAutoplayNext);
        assertFalse(checked(R.id.checkBoxReplay));
        assertFalse(AppConstant.getPref(AppConstant.REPLAY_CHECKBOX, context));
        assertTrue(AppConstant.getPref(AppConstant.AUTOPLAYNEXT_CHECKBOX, context));
    }

    @Test
    public void theTimeDisplayFollowsTheTrackAndResetsAfterAStop() {
        launch();
        tapRow(0);
        // The bar's maximum is the track length in ms, and the total reads 03:30.
        assertEquals(TRACK_MS, ((SeekBar) activity.findViewById(R.id.seekBar1_music)).getMax());
        assertEquals("03:30", text(R.id.chronometer2_finish));
        // Two seconds of looper time move the elapsed display to 00:02.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals("00:02", text(R.id.chronometer1_start));

        // Tapping the playing row again stops it, and both displays go back to 00:00.
        tapRow(0);
        assertEquals("00:00", text(R.id.chronometer1_start));
        assertEquals("00:00", text(R.id.chronometer2_finish));
    }

    @Test
    public void losingAudioFocusStopsPlayback() {
        launch();
        tapRow(0);
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The focus listener the activity registered is called directly with a transient loss; the
        // test expects the player to be released, not just paused.
        shadowOf(audio).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertNull(PlayerService.mediaPlayer);
        assertEquals(R.mipmap.play, buttonImage());
    }

    @Test
    public void aModeSetInSettingsIsFollowedAtTheEnd() {
        AppConstant.putPref(AppConstant.REPLAY_CHECKBOX, true, context);
        launch();
        // The settings menu item must start AppSetting.
        shadowOf(activity).clickMenuItem(R.id.settings);
        assertEquals(AppSetting.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A separate AppSetting is built here, because Robolectric does not run the started intent
        // itself; it edits the same default preferences.
        ActivityController<AppSetting> settings = Robolectric.buildActivity(AppSetting.class).setup();
        // Clicks preference row 1; afterwards the stored replay flag must read false.
        settings.get().getListView().performItemClick(null, 1, 1);
        // The settings screen is taken through pause, stop and destroy before the player is used
        // again, as when a user leaves it.
        settings.pause().stop().destroy();
        assertFalse(AppConstant.getPref(AppConstant.REPLAY_CHECKBOX, context));

        tapRow(4);
        endTrack();
        // The end of row 4 must follow the changed setting and lead to kiss_kiss.mp3.
        assertEquals("kiss_kiss.mp3", AppConstant.play_url);
    }

    @Test
    public void aTrackThatCannotBeOpenedShowsFileNotFoundAndPlaysNothing() {
        launch();
        // A file name that is not among the assets, so opening it fails and startPlayer returns
        // false, leaving no player.
        AppConstant.play_url = "missing.mp3";
        click(R.id.imageButtonStartPause);
        // The failure shows this toast and leaves the button on play.
        assertEquals("File not found", ShadowToast.getTextOfLatestToast());
        assertNull(PlayerService.mediaPlayer);
        assertEquals(R.mipmap.play, buttonImage());
    }
}
