/*
 * Static holders that the player's classes read and write in common: the track file names and
 * titles, the current title and file, and the ad flag. Alongside them sit thin boolean and text
 * accessors over the default SharedPreferences and a runtime storage permission request. Every
 * field is static, so values last for the whole process and every activity sees the same ones.
 */
package com.fenneria.chris_brown_music_song;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import java.util.ArrayList;

/**
 * State shared by the player's parts, and the preferences it keeps in the app's default
 * SharedPreferences (the same file that AppSetting edits).
 */
public class AppConstant
{
    /**
     * final fixes only the list reference; the lists themselves can still be filled or changed.
     */
    public static final ArrayList< String > mediaName = new ArrayList<>() ;
    public static final ArrayList< String > mediaTitle = new ArrayList<>() ;

    public static String play_title ;
    /**
     * Holds an asset file name such as heat.mp3 rather than a web address.
     */
    public static String play_url ;

    // Also the keys of res/xml/settings.xml.
    public static final String REPLAY_CHECKBOX = "replay_checkbox" ;
    public static final String AUTOPLAYNEXT_CHECKBOX = "autoplay_next_checkbox" ;

    public static boolean areAdsRemoved ;

    /**
     * A fixed id makes each notify replace the player's previous notification instead of adding
     * another.
     */
    public static final int NOTIFICATION_ID = 1 ;

    private static final int REQUEST_EXTERNAL_STORAGE = 1 ;
    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private static SharedPreferences prefs( Context A_context ) {
        return PreferenceManager.getDefaultSharedPreferences( A_context ) ;
    }

    public static boolean getPref( String A_key, Context A_context ) {
        // A key that was never written reads as false.
        return prefs( A_context ).getBoolean( A_key, false ) ;
    }

    public static void putPref( String A_key, boolean A_value, Context A_context ) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following getPref already sees the new value.
        prefs( A_context ).edit().putBoolean( A_key, A_value ).apply() ;
    }

    public static String getPrefText( String A_key, Context A_context ) {
        // A key that was never written reads as null.
        return prefs( A_context ).getString( A_key, null ) ;
    }

    public static void putPrefText( String A_key, String A_value, Context A_context ) {
        prefs( A_context ).edit().putString( A_key, A_value ).apply() ;
    }

    public static boolean getBooleanValue( String A_key, Context A_context ) {
        return getPref( A_key, A_context ) ;
    }

    /**
     * Only the write permission is checked, but both are requested together; the answer arrives
     * later, in the activity's permission result callback with request code 1.
     */
    public static void verifyStoragePermissions( Activity A_activity ) {
        if ( A_activity.checkSelfPermission( Manifest.permission.WRITE_EXTERNAL_STORAGE ) != PackageManager.PERMISSION_GRANTED ) {
            A_activity.requestPermissions( PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE ) ;
        }
    }
}
