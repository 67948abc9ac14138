/*
 * Copies a string to the system clipboard as plain text. The work is posted to the UI thread, so
 * the call returns before the clipboard changes. Any failure is only logged, so the caller never
 * sees it.
 */
package com.cymeria.core.platform;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.cymeria.engine.framework.SgiActivity;
import com.cymeria.engine.framework.SgiApplication;
import com.cymeria.engine.util.Logger;

public class ClipboardHelper 
{	

	public static void SetClipboardText(final String text)
	{			
		SgiActivity.GetActivity().runOnUiThread(new Runnable() 
		{		
			@Override
			public void run() 
		    {				
				try 
				{
					Logger.d("SetClipboardText() [" + text + "]");

					// Set the text to the clipboard
					ClipboardManager clipboard = (ClipboardManager) SgiApplication.s_Application.getBaseContext().getSystemService(Context.CLIPBOARD_SERVICE);
					// The first argument is only the clip's user-visible label; the copied content
					// is the text argument.
					ClipData clip = ClipData.newPlainText("Phobies logs", text);
					clipboard.setPrimaryClip(clip);
				}
				catch (Exception e) 
				{
					Logger.logException("Failed to set clipboard text", e);
				}
			}
		});		
	}
}
