package com.fenneria.chris_brown_music_song;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.util.Locale;

/**
 * Holds the one MediaPlayer of the app and plays the bundled tracks from the assets.
 */
public class PlayerService
{
    public static MediaPlayer mediaPlayer ;

    private static final String CHANNEL_ID = "player" ;

    /**
     * Plays the named bundled file from its start. Returns false, with mediaPlayer left null, when
     * the file can't be opened or played.
     */
    public static boolean startPlayer( Context A_context, String A_fileName ) {
        stopPlayer( A_context ) ;

        try ( AssetFileDescriptor afd = A_context.getAssets().openFd( A_fileName ) ) {
            mediaPlayer = new MediaPlayer() ;
            mediaPlayer.setDataSource( afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength() ) ;
            mediaPlayer.prepare() ;
            mediaPlayer.start() ;
            return true ;
        } catch ( Exception e ) {
            e.printStackTrace() ;
            stopPlayer( A_context ) ;
            return false ;
        }
    }

    public static void stopPlayer( Context A_context ) {
        if ( mediaPlayer != null ) {
            if ( mediaPlayer.isPlaying() ) {
                mediaPlayer.stop() ;
            }
            mediaPlayer.release() ;
            mediaPlayer = null ;
        }
    }

    /**
     * Shows play_title in a notification that opens the player when tapped.
     */
    public static void playerNotification( Context A_context ) {
        NotificationManager manager = ( NotificationManager ) A_context.getSystemService( Context.NOTIFICATION_SERVICE ) ;
        manager.createNotificationChannel( new NotificationChannel( CHANNEL_ID,
                A_context.getString( R.string.app_name ), NotificationManager.IMPORTANCE_LOW ) ) ;

        PendingIntent openPlayer = PendingIntent.getActivity( A_context, 0,
                new Intent( A_context, PlayerActivity.class ), PendingIntent.FLAG_IMMUTABLE ) ;

        Notification notification = new Notification.Builder( A_context, CHANNEL_ID )
                .setSmallIcon( R.mipmap.play )
                .setContentTitle( AppConstant.play_title )
                .setContentIntent( openPlayer )
                .build() ;
        manager.notify( AppConstant.NOTIFICATION_ID, notification ) ;
    }

    /**
     * The time as minutes and seconds, e.g. 210000 ms gives "03:30".
     */
    public static String getTimeString( long A_millis ) {
        long seconds = A_millis / 1000 ;
        return String.format( Locale.US, "%02d:%02d", seconds / 60, seconds % 60 ) ;
    }
}
