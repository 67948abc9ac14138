/*
 * Opens other apps, this app's store page and arbitrary URLs by starting launch or VIEW intents
 * from the current activity on the caller's thread. LaunchApp and LaunchURL return a boolean
 * telling whether startActivity returned without a caught exception. LaunchStoreLink tries the
 * market: scheme first and falls back to the web store page.
 */
package com.cymeria.core.platform;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.cymeria.engine.framework.SgiActivity;
import com.cymeria.engine.util.Logger;

public class Launcher
{
	//-----------------------------------------------------------------------------	
	public static boolean LaunchApp(String PackageName)
	{
		boolean result = false;
		
		try 
        {        
            SgiActivity activity = SgiActivity.GetActivity();
            // getLaunchIntentForPackage gives null for a package that is absent or has no launcher
            // entry; that case ends in the NullPointerException handler and returns false.
            Intent LaunchIntent = activity.getPackageManager().getLaunchIntentForPackage(PackageName);
            activity.startActivity(LaunchIntent);
            result = true;
            
            Logger.i("Successfully launched package, '" + PackageName + "'.");
        }
        catch (NullPointerException e)
        {
        	Logger.logException("Unable to find package with name, '" + PackageName + "'", e);
        }
        
		return result;
	}
	
	//-----------------------------------------------------------------------------	
	public static void LaunchStoreLink() // Launch this application's store link
	{
		String AppName = SgiActivity.GetActivity().getPackageName();
		try
		{   
			Uri uri = Uri.parse("market://details?id=" + AppName);
			Logger.e("LaunchStoreLink: " + uri.toString());
			
		    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		    SgiActivity.GetActivity().startActivity(intent);		
		}
		catch (ActivityNotFoundException e)
		{
			Logger.w("Unable to launch store link: " + e.getMessage());

			Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + AppName);
			Logger.e("LaunchStoreLink: " + uri.toString());
			
		    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		    SgiActivity.GetActivity().startActivity(intent);		
		}
	}
	
	//-----------------------------------------------------------------------------	
	public static boolean LaunchURL(final String uri)
	{
		boolean result = false;
		// Returns true only after startActivity returns; a NullPointerException or a URI no
		// activity handles is logged and gives false.
		try
		{
		    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
		    SgiActivity.GetActivity().startActivity(intent);
			result = true;
		}
        catch (NullPointerException e)
        {
        	Logger.logException("Unable to launch url: " + uri, e);
        }
		catch (ActivityNotFoundException e)
		{
			Logger.logException("Unable to launch url, activity can't be found: " + uri, e);
		}
		return result;
	}
}
