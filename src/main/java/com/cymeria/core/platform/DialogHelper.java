/*
 * Shows a two-button alert on the UI thread and forwards the caller-chosen id of the tapped button
 * to native code. ShowDialog binds btn0Id to the positive button and btn1Id to the negative one.
 * Each click goes through OnDialogDoneCallback, which drops the event when native code is not
 * loaded.
 */
package com.cymeria.core.platform;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.cymeria.engine.framework.SgiActivity;
import com.cymeria.engine.util.Logger;

public class DialogHelper 
{
	// Called after user taps OK/CANCEL button. Note btnId is ShowDialog's btn0Id or btn1Id
	public static void OnDialogDoneCallback(final int btnId) 
	{
		Logger.i("[Dialog] Dialog done callback");
		// Without the native library loaded the JNI method can't be called, so the click is only
		// logged.
		if (SgiActivity.IsNativeCodeLoaded()) 
		{
			Native_DialogDoneCallback(btnId);
		}
	}
	public static native void Native_DialogDoneCallback(int btnId);
	public static void ShowDialog(final String title, final String msg, final String btn0Lable, final int btn0Id, final String btn1Lable, final int btn1Id)
	{				
        SgiActivity.GetActivity().runOnUiThread(new Runnable() 
        {            
            @Override
            public void run() 
            {   
        		Logger.i("[Dialog] >>>> Showing Dialog");
        		
        		AlertDialog.Builder builder = new AlertDialog.Builder(SgiActivity.GetActivity());
        		builder.setTitle(title);
        		builder.setMessage(msg);
        		builder.setPositiveButton(btn0Lable, new DialogInterface.OnClickListener() 
        		{
        			@Override
        			public void onClick(DialogInterface dialog, int which) 
        			{
        				DialogHelper.OnDialogDoneCallback(btn0Id);
        			}
        		});
        		
        		builder.setNegativeButton(btn1Lable, new DialogInterface.OnClickListener() 
        		{
        			@Override
        			public void onClick(DialogInterface dialog, int which) 
        			{
        				DialogHelper.OnDialogDoneCallback(btn1Id);
        			}
        		});
        		
        		// No cancel listener is set, so closing the dialog without pressing a button sends
        		// no callback.
        		builder.create().show();
            }
        });
	}
}
