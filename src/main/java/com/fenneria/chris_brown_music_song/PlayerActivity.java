/*
 * Drives a music player screen over a fixed list of bundled tracks, with playback itself held in
 * the static MediaPlayer of PlayerService. mainList fills the parallel AppConstant.mediaName and
 * mediaTitle lists, and every navigation path (list tap, previous, next, track completion) sets
 * AppConstant.play_title and play_url and then calls playNewFile. playNewFile starts the player,
 * shows the notification, attaches the completion listener, stores the last track and highlights
 * its row. The replay and autoplay-next checkboxes are stored in preferences and decide what
 * completion does. The seek bar and chronometers are static so a self-reposting one-second Handler
 * task can refresh them, a banner ad loads unless the stored removal flag is set, and any loss of
 * audio focus stops playback.
 */
package com.fenneria.chris_brown_music_song;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.Random;

public class PlayerActivity extends Activity implements AudioManager.OnAudioFocusChangeListener
{

    ImageButton imageButtonStartPause ;
    ImageButton imageButtonNext ;
    ImageButton imageButtonPrevious ;

    /**
     * Static so the static updateMP3TimeBar and startPlayerProgressUpdater can reach it without an
     * instance; each onCreate reassigns it to the current layout's view.
     */
    private static SeekBar seekBarProgress ;

    /**
     * Elapsed-time label, refreshed by the progress updater on each one-second tick.
     */
    private static Chronometer  startChronometer ;
    /**
     * Total-duration label, set once per updateMP3TimeBar call from the player's duration.
     */
    private static Chronometer  finishChronometer ;

    CheckBox checkBoxReplay ;
    CheckBox checkBoxAutoplayNext ;

    ListView listViewMain ;
    MainAdapter adapter ;

    /**
     * Shared by every progress tick: each tick posts the next one here one second later.
     */
    private static final Handler handler = new Handler() ;

    private AudioManager audioManager ;
    private AdView facebookBannerAdView ;

    @Override
    protected void onCreate(Bundle A_savedInstanceState) {
        super.onCreate( A_savedInstanceState );

        // mainList runs first because the adapter below and the last-listened lookup both read the
        // lists it fills, and it also sets play_title and play_url for the first Play press.
        setContentView( R.layout.player );

        mainList();

        imageButtonStartPause = findViewById( R.id.imageButtonStartPause ) ;
        imageButtonNext = findViewById( R.id.imageButtonNext ) ;
        imageButtonPrevious = findViewById( R.id.imageButtonPrevious ) ;

        seekBarProgress = findViewById( R.id.seekBar1_music ) ;

        startChronometer = findViewById( R.id.chronometer1_start ) ;
        finishChronometer = findViewById( R.id.chronometer2_finish ) ;

        // A touch listener rather than a change listener, so seeks are driven by the user's finger
        // and not by the updater's own setProgress calls.
        seekBarProgress.setOnTouchListener( listenerTouchSeekBarProgress ) ;

        checkBoxReplay = findViewById( R.id.checkBoxReplay ) ;
        checkBoxReplay.setOnCheckedChangeListener( listenerCheckBoxReplay ) ;

        checkBoxAutoplayNext = findViewById( R.id.checkBoxAutoplayNext ) ;
        checkBoxAutoplayNext.setOnCheckedChangeListener( listenerCheckBoxAutoplayNext ) ;

        // The checkbox listeners are already attached, so these setChecked calls also run them,
        // which write the preferences and uncheck the other box.
        try {
            if ( AppConstant.getPref( AppConstant.REPLAY_CHECKBOX, getApplicationContext() ) )  {
                checkBoxReplay.setChecked( true ) ;
            }
            if ( AppConstant.getPref( AppConstant.AUTOPLAYNEXT_CHECKBOX, getApplicationContext() ) )  {
                checkBoxReplay.setChecked( false ) ;
                AppConstant.putPref( AppConstant.REPLAY_CHECKBOX, false, getApplicationContext() ) ;
                
                checkBoxAutoplayNext.setChecked( true ) ;
                AppConstant.putPref( AppConstant.AUTOPLAYNEXT_CHECKBOX, true, getApplicationContext() ) ;
            }
        } catch ( Exception e ) {  e.printStackTrace() ; }

        imageButtonStartPause.setOnClickListener( listenerStartPause ) ;
        imageButtonPrevious.setOnClickListener( listenerPrevious ) ;
        imageButtonNext.setOnClickListener( listenerNext ) ;

        listViewMain = findViewById( R.id.listViewMain ) ;
        // The adapter shows titles, while the click listener maps the same position into
        // mediaName, so both lists must stay index-aligned.
        adapter = new MainAdapter( this, AppConstant.mediaTitle ) ;
        listViewMain.setAdapter( adapter ) ;
        listViewMain.setOnItemClickListener( listenerListView ) ;

        // When autoplay-next is stored on, the two flags are rewritten so replay is off and
        // autoplay is on.
        if ( AppConstant.getPref( AppConstant.AUTOPLAYNEXT_CHECKBOX, getApplicationContext() ) )  {
            AppConstant.putPref( AppConstant.REPLAY_CHECKBOX, false, getApplicationContext() ) ;
            AppConstant.putPref( AppConstant.AUTOPLAYNEXT_CHECKBOX, true, getApplicationContext() ) ;
        }

        initAdvertConfig();
        initAudioManager();

        // Scroll to the last listened track and tell the user about it
        String lastListened = AppConstant.getPrefText( getPackageName(), getApplicationContext() );
        // The literal "yeni" (ignoring case) is treated as meaning no last track, and no scroll or
        // toast follows.
        if ( lastListened != null && ! lastListened.equalsIgnoreCase( "yeni" )) {

            // indexOf gives -1 when the title is no longer in the list, which turns into 0 here; a
            // title found at index 4 scrolls to position 5.
            final int index = AppConstant.mediaTitle.indexOf( lastListened ) + 1;

            // Posted so the scroll runs after the list has been laid out with the adapter's rows.
            listViewMain.post(new Runnable() {
                @Override
                public void run() {
                    listViewMain.smoothScrollToPosition(index);
                }
            });

            Toast.makeText( getApplicationContext(), getString( R.string.last_listened ) + " " + lastListened, Toast.LENGTH_LONG ).show();
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();

        // Refreshes the time bar on each return to the foreground; with no player it shows zeros.
        updateMP3TimeBar();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // The button icon follows the real player state, since playback may have been paused or
        // stopped while this screen was hidden.
        if ( PlayerService.mediaPlayer != null && PlayerService.mediaPlayer.isPlaying() ) {
            imageButtonStartPause.setImageResource( R.mipmap.pause );
        }
        else {
            imageButtonStartPause.setImageResource( R.mipmap.play );
            // With nothing playing the playback notification is cancelled so it does not linger.
            close_notification();
        }

        setTitle( AppConstant.play_title );
    }

    AdapterView.OnItemClickListener listenerListView =   
    new AdapterView.OnItemClickListener() {           
           // Tapping the row of the track that is playing stops it instead of restarting it; any
           // other row stops the current player and starts the tapped track.
           public void onItemClick(
                                    AdapterView< ? > parent, View v, int position, long id                                        
                                    ) {



               if ( PlayerService.mediaPlayer != null && PlayerService.mediaPlayer.isPlaying() ) {
                   // play_url is compared to the tapped row's file name ignoring case.
                   if ( AppConstant.play_url != null && AppConstant.play_url.equalsIgnoreCase( AppConstant.mediaName.get( position ) ) )  {
                       stopMediaPlayer() ;
                       return ;
                   }
               }

               String selectedFromList = parent.getItemAtPosition( position ).toString();

               PlayerService.stopPlayer( getApplicationContext() ) ;

            AppConstant.play_title = selectedFromList;
            AppConstant.play_url = AppConstant.mediaName.get(position);

                playNewFile();
           }
        };

    /**
     * Runs when a track ends; replay wins over autoplay-next, and with both off a random track
     * plays next.
     */
    MediaPlayer.OnCompletionListener listenerMP3Complete = new MediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion( MediaPlayer A_mediaPlayer ) {

            // Stops first so the old player is released and the notification is cleared before the
            // next track starts.
            stopMediaPlayer() ;

            if ( AppConstant.getPref( AppConstant.REPLAY_CHECKBOX, getApplicationContext() ) )  {
                // play_title and play_url are unchanged, so the same track starts again.
                playNewFile() ;
            }
            else if ( AppConstant.getPref( AppConstant.AUTOPLAYNEXT_CHECKBOX, getApplicationContext() ) )  {
                // If the current title is not found, the index stays 0 and the first track plays.
                int indexAutoplayNext = 0 ;
                for ( int i = 0; i < AppConstant.mediaTitle.size() ; i++ ) {
                    if ( AppConstant.mediaTitle.get( i ).equalsIgnoreCase( AppConstant.play_title ) ) {
                        indexAutoplayNext = ( i + 1 ) ;
                        break ;
                    }
                }

                // Wraps around: with 52 tracks, finishing index 51 gives 52, which is out of
                // range, so index 0 plays next.
                if ( indexAutoplayNext < AppConstant.mediaTitle.size() ) {
                    AppConstant.play_title = AppConstant.mediaTitle.get( indexAutoplayNext ) ;
                    AppConstant.play_url = AppConstant.mediaName.get( indexAutoplayNext ) ;
                    playNewFile() ;
                    return ;
                }
                else if ( AppConstant.mediaTitle.size() > 0 ) {
                    AppConstant.play_title = AppConstant.mediaTitle.get( 0 ) ;
                    AppConstant.play_url = AppConstant.mediaName.get( 0 ) ;
                    playNewFile() ;
                    return ;
                }
            }
            else {
                // nextInt gives a uniform index from 0 up to one less than the list size, and the
                // current track can be drawn again.
                int randomIndex = new Random().nextInt( AppConstant.mediaName.size() );

                AppConstant.play_title = AppConstant.mediaTitle.get( randomIndex ) ;
                AppConstant.play_url = AppConstant.mediaName.get( randomIndex ) ;

                playNewFile() ;
            }
        }
    };

    /**
     * Steps back one track by title, wrapping from the first track to the last.
     */
    View.OnClickListener listenerPrevious = new View.OnClickListener()
    {
        @Override
        public void onClick( View A_v ) {

            // If the current title is not found, indexPrevious stays 0 and the first track plays.
            int indexPrevious = 0 ;
            for ( int i = 0; i < AppConstant.mediaTitle.size() ; i++ ) {
                if ( AppConstant.mediaTitle.get( i ).equalsIgnoreCase( AppConstant.play_title ) ) {
                    indexPrevious = ( i - 1 ) ;
                    break ;
                }
            }

            // Only -1 can reach this from the loop, when the current track is index 0; with 52
            // tracks it becomes 51.
            if ( indexPrevious < 0 || AppConstant.mediaTitle.size() <= indexPrevious ) {
                indexPrevious = AppConstant.mediaTitle.size() - 1;

                AppConstant.play_title = AppConstant.mediaTitle.get( indexPrevious ) ;
                AppConstant.play_url = AppConstant.mediaName.get( indexPrevious ) ;

                playNewFile() ;
            }
            else {
                AppConstant.play_title = AppConstant.mediaTitle.get( indexPrevious ) ;
                AppConstant.play_url = AppConstant.mediaName.get( indexPrevious ) ;

                playNewFile() ;
            }
        }
    };

    /**
     * Steps forward one track by title, wrapping from the last track to the first, in the same way
     * as autoplay-next on completion.
     */
    View.OnClickListener listenerNext = new View.OnClickListener()
    {
        @Override
        public void onClick( View A_v ) {

            int indexAutoplayNext = 0 ;
            for ( int i = 0; i < AppConstant.mediaTitle.size() ; i++ ) {
                if ( AppConstant.mediaTitle.get( i ).equalsIgnoreCase( AppConstant.play_title ) ) {
                    indexAutoplayNext = ( i + 1 ) ;
                    break ;
                }
            }

            // With 52 tracks, the last track at 51 gives 52, so the else branch restarts at index
            // 0.
            if ( indexAutoplayNext < AppConstant.mediaTitle.size() ) {
                AppConstant.play_title = AppConstant.mediaTitle.get( indexAutoplayNext ) ;
                AppConstant.play_url = AppConstant.mediaName.get( indexAutoplayNext ) ;
                playNewFile() ;
            }
            else {
                indexAutoplayNext = 0 ;
                AppConstant.play_title = AppConstant.mediaTitle.get( indexAutoplayNext ) ;
                AppConstant.play_url = AppConstant.mediaName.get( indexAutoplayNext ) ;
                playNewFile() ;
            }
        }
    };

    /**
     * Toggles pause and resume on the existing player; with no player yet, it starts play_url,
     * which mainList set from the last stored track.
     */
    View.OnClickListener listenerStartPause = new View.OnClickListener() {

        @Override
        public void onClick( View A_v ) {

            if ( PlayerService.mediaPlayer != null )  {
                if ( PlayerService.mediaPlayer.isPlaying() ) {
                    PlayerService.mediaPlayer.pause() ;
                    imageButtonStartPause.setImageResource( R.mipmap.play ) ;
                    // The notification only exists while something is playing, so pausing removes
                    // it.
                    close_notification() ;
                } else {
                    PlayerService.mediaPlayer.start() ;
                    imageButtonStartPause.setImageResource( R.mipmap.pause ) ;
                    PlayerService.playerNotification( getApplicationContext() ) ;
                    // Re-attached on resume so the completion handling of this activity instance
                    // is in place.
                    PlayerService.mediaPlayer.setOnCompletionListener( listenerMP3Complete ) ;
                }

                // Restarts the one-second ticks after a resume; while paused the updater stops on
                // its own.
                updateMP3TimeBar();
                setHighlight() ;
            }
            else {
                playNewFile() ;
            }
        }
    };

    /**
     * Seeks only while playing; a paused player is not moved by touches.
     */
    View.OnTouchListener listenerTouchSeekBarProgress = new View.OnTouchListener() {

        @Override
        public boolean onTouch( View v, MotionEvent event ) {
            if ( PlayerService.mediaPlayer != null ) {
                if ( PlayerService.mediaPlayer.isPlaying() ) {
                    SeekBar sb = (SeekBar)v;
                    // The listener runs before the SeekBar handles the event, so each seek uses
                    // the progress as it stood after the previous touch event.
                    PlayerService.mediaPlayer.seekTo( sb.getProgress()  );
                }
            }

            // Returning false lets the SeekBar process the touch itself and move its thumb.
            return false;
        }
    };

    /**
     * Replay and autoplay-next are kept mutually exclusive: checking one unchecks the other, whose
     * listener then stores false for it.
     */
    CompoundButton.OnCheckedChangeListener  listenerCheckBoxReplay = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged( CompoundButton A_buttonView, boolean A_isChecked ) {

            if ( A_isChecked ) {
                checkBoxAutoplayNext.setChecked( false ) ;

                AppConstant.putPref( AppConstant.REPLAY_CHECKBOX, true, getApplicationContext() ) ;
            }
            else {
                AppConstant.putPref( AppConstant.REPLAY_CHECKBOX, false, getApplicationContext() ) ;
            }
        }
    };

    CompoundButton.OnCheckedChangeListener  listenerCheckBoxAutoplayNext = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged( CompoundButton A_buttonView, boolean A_isChecked ) {

            if ( A_isChecked ) {
                checkBoxReplay.setChecked( false ) ;

                AppConstant.putPref( AppConstant.AUTOPLAYNEXT_CHECKBOX, true, getApplicationContext() ) ;
            }
            else {
                AppConstant.putPref( AppConstant.AUTOPLAYNEXT_CHECKBOX, false, getApplicationContext() ) ;
            }
        }
    };

    /**
     * Central start path used by every navigation action; it reads play_url and play_title, which
     * the caller must set first.
     */
    private void playNewFile() {

        // startPlayer reports success; on failure the play icon stays and a not-found toast is
        // shown.
        if ( PlayerService.startPlayer( getApplicationContext(), AppConstant.play_url ) ) {
            imageButtonStartPause.setImageResource( R.mipmap.pause ) ;
            PlayerService.playerNotification( getApplicationContext() ) ;
            // Attached on every new start so the end of this track triggers replay, autoplay or
            // random choice.
            PlayerService.mediaPlayer.setOnCompletionListener( listenerMP3Complete ) ;
            updateMP3TimeBar();
        }
        else {
            imageButtonStartPause.setImageResource( R.mipmap.play ) ;
            Toast.makeText( getApplicationContext(), getResources().getString( R.string.fileNotFound ), Toast.LENGTH_LONG ).show() ;
        }

        // The title, the stored keys and the highlight are updated even when starting failed.
        setTitle(AppConstant.play_title);

        // The title under the package name key feeds the last-listened toast in onCreate; the file
        // name under "lastListenedMediaName" feeds getPosition.
        AppConstant.putPrefText( getPackageName(), AppConstant.play_title, getApplicationContext() ) ;
        AppConstant.putPrefText( "lastListenedMediaName", AppConstant.play_url, getApplicationContext() ) ;

        setHighlight();
    }

    /**
     * The row to select comes from the stored file name, which playNewFile writes just before
     * calling this, so it marks the current track.
     */
    private void setHighlight() {
        listViewMain.requestFocusFromTouch();
        // requestFocusFromTouch before setSelection lets the selected row show with the selector
        // even when the device is in touch mode.
        listViewMain.setSelection( getPosition() );

        listViewMain.setSelector( R.drawable.selector_list ) ;
        listViewMain.requestFocus();
    }

    /**
     * Shared stop path for list toggle, completion and focus loss: release the player, show Play,
     * clear the notification and reset the time bar.
     */
    private void stopMediaPlayer() {
        PlayerService.stopPlayer(getApplicationContext());
        imageButtonStartPause.setImageResource( R.mipmap.play ) ;
        close_notification() ;
        updateMP3TimeBar();
    }

    private void close_notification() {
        NotificationManager notificationManager = (NotificationManager)getSystemService( NOTIFICATION_SERVICE ) ;
        // Uses the same notification id as PlayerService's playback notification.
        notificationManager.cancel( AppConstant.NOTIFICATION_ID ) ;
    }

    /**
     * Sets the seek bar range to the track duration in milliseconds and starts the ticks; with no
     * player it shows 0 for position and both times.
     */
    public static void updateMP3TimeBar() {

        if ( PlayerService.mediaPlayer != null ) {
            int totalTime = PlayerService.mediaPlayer.getDuration();

            seekBarProgress.setMax( totalTime );

            finishChronometer.setText( PlayerService.getTimeString( totalTime ) );

            startPlayerProgressUpdater() ;
        }
        else {
            seekBarProgress.setProgress( 0 );

            String startTimeString = PlayerService.getTimeString(  0L ) ;
            finishChronometer.setText( startTimeString );
            startChronometer.setText( startTimeString );
        }
    }

    /**
     * Each tick reads the position, updates the bar and elapsed label, then schedules itself again
     * in 1000 ms; the chain ends on the first tick that finds the player missing or not playing.
     */
    private static void startPlayerProgressUpdater() {

        if ( PlayerService.mediaPlayer != null ) {
            if ( PlayerService.mediaPlayer.isPlaying() ) {
                int startTime = PlayerService.mediaPlayer.getCurrentPosition();
                seekBarProgress.setProgress( startTime );

                startChronometer.setText( PlayerService.getTimeString( startTime ) );
                if ( PlayerService.mediaPlayer.isPlaying() ) {
                    Runnable progressUpdater = new Runnable() {

                        @Override
                        public void run() {
                            startPlayerProgressUpdater() ;
                        }
                    };
                    handler.postDelayed( progressUpdater, 1000 );
                } else {
                    PlayerService.mediaPlayer.pause() ;
                    seekBarProgress.setProgress( 0 );
                    startChronometer.setText( PlayerService.getTimeString( 0L )  );
                    finishChronometer.setText(  PlayerService.getTimeString( 0L ) );
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu( Menu A_menu ) {

        getMenuInflater().inflate( R.menu.main, A_menu );
        return true;
    }

    /**
     * Only the settings item is handled here; other items go to the framework.
     */
    public boolean onOptionsItemSelected( MenuItem A_item ) {

        switch (A_item.getItemId()) {

            case R.id.settings:
                setting() ;
                break;

            default:
                return super.onOptionsItemSelected( A_item );
        }

        return true;
    }

    private void setting() {

        startActivity( new Intent( PlayerActivity.this, AppSetting.class ) );
    }


    /**
     * The flag is copied into shared AppConstant state, so other screens can read it without
     * reading preferences again.
     */
    private void initAdvertConfig() {
        AppConstant.areAdsRemoved = AppConstant.getBooleanValue( "areAdsRemoved", getApplicationContext() );

        if ( ! AppConstant.areAdsRemoved ) {
            loadFacebookBanner() ;
        }
    }

    private void loadFacebookBanner() {
        // Registers a test device with the ad SDK before the banner is created.
        AdSettings.addTestDevice( "YOUR_TEST_DEVICE_HASH" );

        // The placement id comes from a string resource; the banner is 50 dp high.
        facebookBannerAdView = new AdView( this, getString( R.string.facebookBanner ), AdSize.BANNER_HEIGHT_50 );

        LinearLayout adViewContainer = findViewById( R.id.linearLayoutPlayerAdView );
        adViewContainer.addView( facebookBannerAdView );

        facebookBannerAdView.loadAd() ;
    }

    @Override
    public void onAudioFocusChange( int A_focusChange ) {
        // Loss codes are zero or negative and gain codes positive, so every kind of loss, even a
        // short or duckable one, fully stops the player instead of pausing it.
        if ( A_focusChange <= 0 )
        {
            stopMediaPlayer() ;
        }
    }

    private void initAudioManager() {
        audioManager = ( AudioManager ) getSystemService( AUDIO_SERVICE ) ;

        // The result is not checked; playback is started without waiting for a grant.
        audioManager.requestAudioFocus( this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN ) ;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Focus is given back so this activity, once gone, no longer gets focus callbacks.
        audioManager.abandonAudioFocus( this );

        // The banner is null when ads are removed, because loadFacebookBanner never ran.
        if (facebookBannerAdView != null) {
            facebookBannerAdView.destroy();
        }
    }

    /**
     * Stops any current player and sets play_title and play_url to the stored last track, or to
     * index 0, so the first Play press resumes that track.
     */
    private void mediaPosition() {

        PlayerService.stopPlayer(getApplicationContext());
        int position = getPosition() ;
        AppConstant.play_title  = AppConstant.mediaTitle.get( position ) ;
        AppConstant.play_url  = AppConstant.mediaName.get( position ) ;
    }

    /**
     * Looks up the stored file name in mediaName with an exact, case-sensitive match; an unknown
     * or missing name gives 0, the first track.
     */
    private int getPosition() {
        String lastMedia = AppConstant.getPrefText( "lastListenedMediaName", getApplicationContext() );
        int pos = AppConstant.mediaName.indexOf( lastMedia );
        if ( pos < 0 ) pos = 0 ;
        return pos;
    }

    /**
     * Rebuilds the playlist from scratch on each onCreate; clearing first keeps repeated creations
     * from appending duplicates.
     */
    private void mainList() {
        AppConstant.mediaName.clear();
        AppConstant.mediaTitle.clear();

        // Each pair adds a file name and its localized title at the same index; this order is the
        // order of playback for previous, next and autoplay.
        AppConstant.mediaName.add( "heat.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.heat) );

        AppConstant.mediaName.add( "loyal.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.loyal) );

        AppConstant.mediaName.add( "look_at_me_now.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.look_at_me_now) );

        AppConstant.mediaName.add( "with_you.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.with_you) );

        AppConstant.mediaName.add( "new_flame.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.new_flame) );

        AppConstant.mediaName.add( "kiss_kiss.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.kiss_kiss) );

        AppConstant.mediaName.add( "turn_up_the_music.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.turn_up_the_music) );

        AppConstant.mediaName.add( "next_to_you.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.next_to_you) );

        AppConstant.mediaName.add( "yeah_3x.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.yeah_3x) );

        AppConstant.mediaName.add( "pills_automobiles.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.pills_automobiles) );

        AppConstant.mediaName.add( "party.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.party) );

        AppConstant.mediaName.add( "ayo.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.ayo) );

        AppConstant.mediaName.add( "forever.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.forever) );

        AppConstant.mediaName.add( "dont_wake_me_up.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.dont_wake_me_up) );

        AppConstant.mediaName.add( "love_more.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.love_more) );

        AppConstant.mediaName.add( "dont_judge_me.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.dont_judge_me) );

        AppConstant.mediaName.add( "say_goodbye.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.say_goodbye) );

        AppConstant.mediaName.add( "gimme_that.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.gimme_that) );

        AppConstant.mediaName.add( "questions.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.questions) );

        AppConstant.mediaName.add( "run_it.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.run_it) );

        AppConstant.mediaName.add( "little_more.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.little_more) );

        AppConstant.mediaName.add( "yo.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.yo) );

        AppConstant.mediaName.add( "superhuman.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.superhuman) );

        AppConstant.mediaName.add( "back_to_sleep.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.back_to_sleep) );

        AppConstant.mediaName.add( "dont_check_onme.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.dont_check_onme) );

        AppConstant.mediaName.add( "indigo.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.indigo) );

        AppConstant.mediaName.add( "danileigh.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.danileigh) );

        AppConstant.mediaName.add( "back_to_love.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.back_to_love) );

        AppConstant.mediaName.add( "come_together.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.come_together) );

        AppConstant.mediaName.add( "temporary_lover.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.temporary_lover) );

        AppConstant.mediaName.add( "emerald_burgandy.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.emerald_burgandy) );

        AppConstant.mediaName.add( "red.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.red) );

        AppConstant.mediaName.add( "all_iwant.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.all_iwant) );

        AppConstant.mediaName.add( "wobble_up.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.wobble_up) );

        AppConstant.mediaName.add( "need_a_stack.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.need_a_stack) );

        AppConstant.mediaName.add( "no_guidance.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.no_guidance) );

        AppConstant.mediaName.add( "girl_ofmy_dreams.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.girl_ofmy_dreams) );

        AppConstant.mediaName.add( "sorry_enough.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.sorry_enough) );

        AppConstant.mediaName.add( "juice.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.juice) );

        AppConstant.mediaName.add( "you_like_that.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.you_like_that) );

        AppConstant.mediaName.add( "troubled_waters.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.troubled_waters) );

        AppConstant.mediaName.add( "take_a_risk.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.take_a_risk) );

        AppConstant.mediaName.add( "lurkin.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.lurkin) );

        AppConstant.mediaName.add( "trust_issues_actin.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.trust_issues_actin) );

        AppConstant.mediaName.add( "cheetah.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.cheetah) );

        AppConstant.mediaName.add( "undecided.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.undecided) );

        AppConstant.mediaName.add( "throw_it_back.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.throw_it_back) );

        AppConstant.mediaName.add( "all_on_me.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.all_on_me) );

        AppConstant.mediaName.add( "sexy.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.sxy) );

        AppConstant.mediaName.add( "part_ofthe_plan.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.part_ofthe_plan) );

        AppConstant.mediaName.add( "play_catch_up.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.play_catch_up) );

        AppConstant.mediaName.add( "dear_god.mp3" );
        AppConstant.mediaTitle.add( getString(R.string.dear_god) );

        // Runs after both lists are complete, because it indexes into them using the stored last
        // track.
        mediaPosition();

        // Checked last, after the lists and the current track are set up, before the first track
        // can be played.
        AppConstant.verifyStoragePermissions( PlayerActivity.this );

    }
}
