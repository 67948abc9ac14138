package com.cymeria.core.platform;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.WindowManager;

import com.cymeria.engine.framework.SgiActivity;
import com.cymeria.engine.util.Logger;

/**
 * Listener that processes Accelerometer data and forwards it to the Native layer.
 */
public class SensorListener implements SensorEventListener
{
	/** Our SensorManager for retrieving Accelerometer data */
	private SensorManager m_sensorManager;
	
	/** Index of the Activity's orientation */
	private int m_rotationIndex;
	
	/** The Accelerometer data in G's */
	private float m_gData[] = new float[3];
	
	/**
	 * Base Constructor
	 */
	public SensorListener(Activity activity)
	{
		m_sensorManager = (SensorManager)activity.getSystemService(Context.SENSOR_SERVICE);
		WindowManager wm = (WindowManager)activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // The rotation (0 to 3) is read once here, so a later change of display rotation is not
        // reflected in the mapping.
        m_rotationIndex = display.getOrientation();
	}
		
	/**
	 * Starts monitoring the Accelerometer
	 */
	public boolean Start()
	{
		// With no accelerometer the sensor is null, registration fails, and Start returns false.
		Sensor sensor = m_sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (!m_sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME))
		{
			Logger.e("Failed to register SensorListener");
			return false;
		}
		return true;
	}
	
	/**
	 * Stops monitoring the Accelerometer
	 */
	public void Stop()
	{
		m_sensorManager.unregisterListener(this);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {}

	@Override
	public void onSensorChanged(SensorEvent event)
	{
		Sensor sensor = event.sensor;
		if (sensor.getType() == Sensor.TYPE_ACCELEROMETER)
		{
			// Map the sensor's canonical axes onto screen axes for the current display rotation.
			canonicalToScreen( m_rotationIndex, event.values, m_gData );

			// Readings are dropped until the native library is loaded.
			if ( SgiActivity.IsNativeCodeLoaded() )
			{
				Native_UpdateAccelerometer( m_gData[0], m_gData[1], m_gData[2] );
			}
		}
	}
		
	private static void canonicalToScreen( int rotationIndex, float[] canonical, float[] outScreen )
	{
		// [signX][signY][indexX][indexY]
		int rotationTable[][] =
		{
				{ 1, -1, 0, 1 },		// rotation == 0
				{ -1, -1, 1, 0 },		// rotation == 90
				{ -1, 1, 0, 1 },		// rotation == 180 
				{ 1, 1, 1, 0 }			// rotation == 270
		};

		// rotationIndex must be 0 to 3. At rotation 0, screen x = canonical x and screen y =
		// -canonical y; at 90, screen x = -canonical y and screen y = -canonical x. Z always
		// passes through unchanged.
		int rt[] = rotationTable[ rotationIndex ]; 
		outScreen[0] = canonical[ rt[2] ] * rt[0];
		outScreen[1] = canonical[ rt[3] ] * rt[1];
		outScreen[2] = canonical[2];
	}

	private native void Native_UpdateAccelerometer( float x, float y, float z );
};
