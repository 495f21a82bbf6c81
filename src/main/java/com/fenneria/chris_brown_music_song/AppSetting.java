/*
 * A settings screen built from res/xml/settings.xml that listens to both mode checkboxes and, when
 * one is turned on, unchecks the other in the same preferences file.
 */
package com.fenneria.chris_brown_music_song;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

/**
 * The playback modes that PlayerActivity stores, as settings. Like the player's checkboxes, the
 * two exclude each other.
 */
public class AppSetting extends PreferenceActivity implements Preference.OnPreferenceChangeListener
{
    @Override
    protected void onCreate( Bundle A_savedInstanceState ) {
        super.onCreate( A_savedInstanceState );

        addPreferencesFromResource( R.xml.settings );
        findPreference( AppConstant.REPLAY_CHECKBOX ).setOnPreferenceChangeListener( this );
        findPreference( AppConstant.AUTOPLAYNEXT_CHECKBOX ).setOnPreferenceChangeListener( this );
    }

    @Override
    public boolean onPreferenceChange( Preference A_preference, Object A_newValue ) {
        // Only turning a box on clears the other; turning one off leaves both off, which is the
        // state with no mode.
        if ( ( Boolean ) A_newValue ) {
            String other = AppConstant.REPLAY_CHECKBOX.equals( A_preference.getKey() )
                    ? AppConstant.AUTOPLAYNEXT_CHECKBOX : AppConstant.REPLAY_CHECKBOX ;
            ( ( CheckBoxPreference ) findPreference( other ) ).setChecked( false );
        }
        // Returning true lets the preference store the new value; false would reject the change.
        return true;
    }
}
