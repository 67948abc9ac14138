/*
 * Tracks the device position through every non-passive location provider and exposes the latest
 * fix as three floats. The constructor captures the activity's LocationManager and provider list.
 * start() checks location permission and subscribes the single shared LocationListener to each
 * provider. It then seeds the fix from the last known location, or shows a prompt leading to
 * location settings when no provider is enabled; stop() removes the subscription. Callbacks arrive
 * on the main looper and write the fix under m_stateGuard, and getLocation reads it under the same
 * lock, so a reader sees latitude, longitude and accuracy from one update.
 */
package com.cymeria.core.platform;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import com.cymeria.engine.framework.SgiActivity;
import com.cymeria.engine.util.Logger;

import java.util.List;

import androidx.core.content.PermissionChecker;

public class GPSLocationService
{
    /**
     * Guards the fix fields and m_hasLocation; m_started is read and written outside it.
     */
    private Object                              m_stateGuard    = new Object();
    private boolean                             m_started       = false;
    /**
     * The fix values stay 0 until the first location arrives; afterwards they hold the most recent
     * fix, including across stop() and start().
     */
    private float                               m_latitude      = 0.0f;
    private float                               m_longitude     = 0.0f;
    private float                               m_accuracy      = 0.0f;
    private boolean                             m_hasLocation   = false;

    private SgiActivity                         m_activity;
    private LocationManager                     m_locationManager;
    private List<String>                        m_locationProviders;
    private LocationListener                    m_locationListener;

    //-----------------------------------------------------------------------------
    public GPSLocationService()
    {
        super();
        
        m_activity          = SgiActivity.GetActivity();
        m_locationManager   = (LocationManager)m_activity.getSystemService(Context.LOCATION_SERVICE);
        m_locationProviders = m_locationManager.getProviders(false);
        // getProviders(false) lists providers whether enabled or not, so the list is fixed at
        // construction and enablement is checked later; the passive provider only relays fixes
        // requested by others, so it is dropped from counting and subscription.
        m_locationProviders.remove(LocationManager.PASSIVE_PROVIDER);

        m_locationListener = new LocationListener() {
            
            @Override
            public void onLocationChanged( Location location )
            {
                setLocation( location );
            }

            @Override
            public void onProviderDisabled( String provider )
            {
                Logger.i("GPSLocationService -- onProviderDisabled : %s", provider);
            }

            @Override
            public void onProviderEnabled( String provider )
            {
                Logger.i("GPSLocationService -- onProviderEnabled : %s", provider);
            }

            @Override
            public void onStatusChanged( String provider, int status, Bundle extras )
            {
                Logger.i("GPSLocationService -- onStatusChanged : %s", provider);
            }
        };
    }

    //-----------------------------------------------------------------------------
    private boolean checkPermissions()
    {
        // Either fine or coarse permission is enough; fine is checked first.
        if ( PermissionChecker.checkSelfPermission( m_activity, Manifest.permission.ACCESS_FINE_LOCATION ) == PackageManager.PERMISSION_GRANTED )
        {
            return true;
        }

        if ( PermissionChecker.checkSelfPermission( m_activity, Manifest.permission.ACCESS_COARSE_LOCATION ) == PackageManager.PERMISSION_GRANTED )
        {
            return true;
        }

        return false;
    }
    //-----------------------------------------------------------------------------
    private void setLocation( Location location )
    {
        if ( location != null )
        {
            synchronized (m_stateGuard)
            {
                m_latitude  = (float)location.getLatitude();
                m_longitude = (float)location.getLongitude();
                m_accuracy  = location.getAccuracy();
                m_hasLocation = true;
            }
        }
    }

    //-----------------------------------------------------------------------------
    public void getLocation( float[] out )
    {
        // An array shorter than three entries is left unchanged rather than partly filled.
        if ( out.length < 3 )
        {
            return;
        }
        
        synchronized (m_stateGuard)
        {
            out[0] = m_latitude;
            out[1] = m_longitude;
            out[2] = m_accuracy;
        }
    }

    //-----------------------------------------------------------------------------
    public boolean isActive()
    {
        return m_started;
    }

    //-----------------------------------------------------------------------------
    public boolean isHardwareAvailable()
    {
        // True when at least one non-passive provider exists, whether or not it is enabled.
        return m_locationProviders.size() > 0;
    }

    //-----------------------------------------------------------------------------
    public boolean isHardwareEnabled()
    {
        // Without permission every provider counts as disabled.
        if ( !checkPermissions() )
        {
            return false;
        }
        
        for ( String provider : m_locationProviders )
        {
            if ( m_locationManager.isProviderEnabled( provider ) )
            {
                return true;
            }
        }

        return false;
    }
    //-----------------------------------------------------------------------------
    public void start()
    {
        // Repeated calls while active do nothing, so providers aren't registered twice.
        if ( m_started )
        {            
            return;
        }

        synchronized( m_stateGuard )
        {
            m_hasLocation = false;
        }

        // Returning here leaves m_started false, so a later call made after permission is granted
        // tries again.
        if ( !checkPermissions() )
        {
            return;
        }

        try
        {
            Looper looper = m_activity.getMainLooper();

            for ( String provider : m_locationProviders )
            {
                try
                {
                    // Asks for updates at most every 5000 ms with no minimum distance, delivered
                    // on the main looper whatever thread calls start().
                    m_locationManager.requestLocationUpdates( provider, 5000, 0, m_locationListener, looper );
                }
                catch ( SecurityException e )
                {
                    // A provider this permission level may not use is skipped; the others stay registered.
                    e.printStackTrace();
                }
            }

            if ( isHardwareEnabled() )
            {
                Criteria criteria = new Criteria();
                // An empty Criteria imposes no requirements and true limits the choice to enabled
                // providers; getLastKnownLocation may give null, which setLocation ignores.
                String provider = m_locationManager.getBestProvider( criteria, true );
                setLocation( m_locationManager.getLastKnownLocation( provider ) );
            }
            else
            {
                // With no provider enabled, a prompt offers the location-source settings; the
                // updates registered above stay in place, so fixes start arriving once the user
                // enables a provider.
                m_activity.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        AlertDialog.Builder builder = new AlertDialog.Builder( SgiActivity.GetActivity() );
                        builder.setTitle("Location Services");
                        builder.setMessage("\"Out There\" Would Like to Use Your Current Location");
                        
                        builder.setPositiveButton( "OK", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick( DialogInterface dialog, int which )
                            {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                SgiActivity.GetActivity().startActivity(intent);
                            }
                        } );

                        builder.setNegativeButton( "Don't Allow", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick( DialogInterface dialog, int which )
                            {
                            }
                        } );

                        AlertDialog dialog = builder.create();
                        // The dialog closes only through its buttons or the back key, not by a tap
                        // outside it.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    }
                });
            }

            // Marked started even when only the prompt was shown, so stop() still removes the
            // listener.
            m_started = true;
        }
        catch ( SecurityException e )
        {
            // A SecurityException escaping to here leaves m_started false.
            e.printStackTrace();
        }
    }

    //-----------------------------------------------------------------------------
    public void stop()
    {
        if ( !m_started )
        {
            return;
        }

        // The flag is cleared before the permission check, so even an early return leaves the
        // service inactive.
        m_started = false;
        if ( !checkPermissions() )
        {
            return;
        }

        try
        {
            // One call drops the listener from every provider it was registered with.
            m_locationManager.removeUpdates( m_locationListener );
        }
        catch ( SecurityException e )
        {
            e.printStackTrace();
        }
    }
}
