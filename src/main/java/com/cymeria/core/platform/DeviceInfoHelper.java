/*
 * Answers static queries about the device and the installed package from the application context,
 * android.os.Build, Environment, or files under /proc and /sys, and can also open the system
 * Settings screen on the UI thread. The expansion-file path is built from the zero-padded version
 * code, which reads the package info, so a failed lookup there puts an all-zero code into the
 * path. Several queries turn failures into fallback values (0, "Unknown", 1, -1) instead of
 * throwing.
 */
package com.cymeria.core.platform;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import com.cymeria.engine.framework.SgiActivity;
import com.cymeria.engine.framework.SgiApplication;
import com.cymeria.engine.util.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Formatter;
import java.util.regex.Pattern;

final public class DeviceInfoHelper 
{	
	//-----------------------------------------------------------------------------	
	public static String GetContentPackagePath() 
	{
		Context ctx = SgiApplication.s_Application.getBaseContext();
		// Example: version code 42 and package id p give "main.000000042.p.obb", placed under
		// <external storage>/Android/obb/p/.
		String mainPath = "main." + GetPackageVersionCodeString() + "." + ctx.getPackageName() + ".obb";
		String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android" + File.separator + "obb" + File.separator +  ctx.getPackageName() + File.separator + mainPath;

		return path;
	}
 
	//-----------------------------------------------------------------------------	
	public static String GetOSVersion() 
	{
		return Build.VERSION.RELEASE;
	}
    
	//-----------------------------------------------------------------------------	
	public static String GetModelName() 
	{
		return Build.MODEL;
	}
    
	//-----------------------------------------------------------------------------	
	public static String GetInternalFilesDirectory() 
	{
		Context ctx = SgiApplication.s_Application.getBaseContext();
		return ctx.getFilesDir().getAbsolutePath();
	}

	//-----------------------------------------------------------------------------	
	public static String GetExternalFilesDirectory() 
	{
		Context ctx = SgiApplication.s_Application.getBaseContext();
		return ctx.getExternalFilesDir(null).getAbsolutePath();
	}

    //-----------------------------------------------------------------------------	
    public static String GetInternalCacheDirectory() 
    {
        Context ctx = SgiApplication.s_Application.getBaseContext();
        return ctx.getCacheDir().getAbsolutePath();
    }

	//-----------------------------------------------------------------------------	
	public static int GetPackageVersionCode()
	{
		try 
		{
			Context ctx = SgiApplication.s_Application.getBaseContext();
			PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
			return packageInfo.versionCode;
		} 
		catch (PackageManager.NameNotFoundException exception) 
		{
			Logger.logException("Unable to retrieve version code", exception);
			// 0 is the fallback version code; GetPackageVersionCodeString formats it like any
			// other value.
			return 0;
		}
	}
    
    //-----------------------------------------------------------------------------	
	// Zero-padded version code, as used in the OBB file name.
	public static String GetPackageVersionCodeString()
	{
		Formatter formatter = new Formatter();
        // %09d pads to nine digits: 42 becomes "000000042", and the fallback 0 becomes
        // "000000000".
        formatter.format("%09d", DeviceInfoHelper.GetPackageVersionCode());
        return formatter.out().toString();        
	}	
	
	//-----------------------------------------------------------------------------	
	public static String GetPackageVersionName()
	{
		try 
		{
			Context ctx = SgiApplication.s_Application.getBaseContext();
			PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
			return packageInfo.versionName;
		} 
		catch (PackageManager.NameNotFoundException exception) 
		{
			// Any other Throwable gives a different fallback string, so the two failure kinds stay
			// distinguishable.
			return "Unknown";
		}
		catch (Throwable t)
		{
			return "Unknown_ExceptionCaught";
		}
	}
		
	//-----------------------------------------------------------------------------	
	public static int GetDeviceCoreCount()
	{
		// Starts at 1 so that the result is 1 if listing the directory throws.
		int nCores = 1;
		try
		{
			//Count the cpuN entries to get the number of cores the device has
	        class FileFilterCores implements FileFilter
	        {
	        	@Override
	            public boolean accept(File pathname)
	       		{ 
	       		    // Pattern.matches needs the whole name to match, so entries such as cpufreq or
	       		    // cpuidle are skipped; a device exposing cpu0 to cpu3 yields 4.
	       		    if (Pattern.matches("cpu[0-9]", pathname.getName())) 
	       			{ 
	       				return true; 
	       			} 
	       			return false; 
	       		} 
	       	} 
	        
			File cpuInfo = new File("/sys/devices/system/cpu/"); 
			FileFilterCores ff = new FileFilterCores();			
			File[] coreFiles = cpuInfo.listFiles(ff); 
			nCores = coreFiles.length;
		}
		catch(Exception e)
		{
			nCores = 1;
		}
		return nCores;
	}
		
	//-----------------------------------------------------------------------------	
	public static int GetTotalRamKB()
	{
		// -1 is returned when the file can't be read or its first line has fewer than two tokens.
		int nTotalRamKB = -1;
		BufferedReader reader = null;
		try
		{
			reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/meminfo")), 1000);
			String load = reader.readLine();
			
			// Get the Numbers from the first line in /proc/meminfo
			String[] toks;
			// The first line normally reads like "MemTotal:   3809584 kB", which splits on
			// whitespace into label, number and unit, so toks[1] is the size in KB.
			toks = load.split("\\s+");
			if (toks.length >= 2)
			{
				nTotalRamKB = Integer.parseInt(toks[1]);
				Logger.d("Meminfo Total RAM = " + nTotalRamKB + " KB");
			}
			else
			{
				Logger.d("The first line format in /proc/meminfo is not what's expected. Please change the code to accommodate the new format");
			}
		}
		catch (IOException e) 
		{
			Logger.logException("Unable to read system file: " + "/proc/meminfo", e);
		}
		finally
		{
			// Close the file that we used to extract the data
			try
			{
				if (reader != null)
					reader.close();
			}
			catch (IOException ee)
			{
			}
		}
		return nTotalRamKB;
	}

	//-----------------------------------------------------------------------------	
	public static float GetSupportedESVersion()
	{
		ActivityManager am = (ActivityManager) SgiApplication.s_Application.getBaseContext().getSystemService(Context.ACTIVITY_SERVICE);
		ConfigurationInfo cinf = am.getDeviceConfigurationInfo();
		// getGlEsVersion returns a dotted string such as "3.2", which is parsed here to the float
		// 3.2.
		return Float.parseFloat( cinf.getGlEsVersion() );
	}
		
	//-----------------------------------------------------------------------------	
	public static boolean IsExternalStorageWritable() 
	{
		String state = Environment.getExternalStorageState();
		// Only the MEDIA_MOUNTED state counts as writable; read-only and unmounted states return
		// false.
		if (Environment.MEDIA_MOUNTED.equals(state)) 
		{
			return true;
		}
		return false;
	}
    
    //-----------------------------------------------------------------------------			
	public static  void LaunchAndroidSettings()
	{
        // Posted to the UI thread, so the caller returns before Settings opens.
        SgiActivity.GetActivity().runOnUiThread(new Runnable() 
        {            
            @Override
            public void run() 
            {                               
            	Logger.i("[DeviceInfoHelper] Launch android settings ...");
            	// Request code 0 is the requestCode that any result for this launch is delivered
            	// back to the activity with.
            	SgiActivity.GetActivity().startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
            }
        });
	}  
}
