/*
 * Offers text to other apps through the system share chooser, built and started on the caller's
 * thread. Any exception while building or starting the chooser is only logged.
 */
package com.cymeria.core.platform;

import android.content.Intent;

import com.cymeria.engine.framework.SgiActivity;
import com.cymeria.engine.util.Logger;

public class ShareContentHelper 
{
	//-----------------------------------------------------------------------------	
	public static void ShareText(String text, String subject)
	{
		try 
		{
			Logger.d("ShareText () [" + text + "]");

			Intent shareIntent = new Intent();
			shareIntent.setAction(Intent.ACTION_SEND);
			shareIntent.putExtra(Intent.EXTRA_TEXT, text);
			shareIntent.setType("text/plain");
			
			// A null or empty subject adds no extras; otherwise the subject is sent as both
			// EXTRA_SUBJECT and EXTRA_TITLE.
			if (subject != null && !subject.isEmpty())
			{
				shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
				shareIntent.putExtra(Intent.EXTRA_TITLE, subject);
			}
			
			Intent chooser = Intent.createChooser(shareIntent, null);

			SgiActivity.GetActivity().startActivity(chooser);
		}
		catch (Exception e) 
		{
			Logger.logException("Failed to share text", e);
		}
	}
}
