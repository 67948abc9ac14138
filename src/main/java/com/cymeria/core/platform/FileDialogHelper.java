/*
 * Lets the user pick an image through the system document picker and hands its bytes and a derived
 * name to native code. showFileDialog registers the static activityListener with the activity
 * once, then launches the picker on the UI thread with request code 1000. The listener's
 * onActivityResult later claims that code, reads the content URI fully into memory and calls
 * Native_FileDialogDoneCallback. A cancelled pick or an IOException while reading reaches native
 * code as (null, null).
 */
package com.cymeria.core.platform;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.cymeria.engine.framework.SgiActivity;
import com.cymeria.engine.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileDialogHelper 
{
	private static final int FILE_DIALOG_RESULT = 1000;
	private static boolean s_hasListener;

   	public static void showFileDialog(String dialogTitle)
	{
		Logger.i("[FileDialog] >>>> Showing File Dialog");
		
		// The flag keeps repeated calls from adding the same listener more than once.
		if (!s_hasListener)
		{
			SgiActivity.GetActivity().AddListener(activityListener);
			s_hasListener = true;
		}
		
        SgiActivity.GetActivity().runOnUiThread(new Runnable() 
        {            
            @Override
            public void run() 
            {   
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");

                SgiActivity.GetActivity().startActivityForResult(intent, FILE_DIALOG_RESULT);
            }
        });
       
	}
   	
   	private static byte[] getByteArray(Uri uri) throws IOException
   	{
		Logger.i("[FileDialog] >>>> getByteArray");
   		InputStream inputStream = SgiActivity.GetActivity().getContentResolver().openInputStream(uri);
   		
        try
        {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int bytesRead;
 
        // Copies in 4096-byte chunks until read returns -1; when each read fills the buffer, a
        // 10,000-byte file arrives as 4096, 4096 and 1808 bytes.
        while ((bytesRead = inputStream.read(buffer)) != -1)
        {
            byteBuffer.write(buffer, 0, bytesRead);
        }
        
		return byteBuffer.toByteArray();
        }
        finally
        {
            // Closing in finally releases the stream even when a read throws.
            inputStream.close();
        }
   	}
		
   	private static final SgiActivity.SgiActivityListener activityListener = new SgiActivity.SgiActivityListener()
	{
		
		@Override
		public void onResume() 
		{
		}
		
		@Override
		public void onPause() 
		{
		}

		@Override
		public boolean onActivityResult(int requestCode, int resultCode, Intent data) 
		{
			// Returning false leaves results for other request codes unclaimed by this listener;
			// true is returned for every result carrying this code.
			if (requestCode != FILE_DIALOG_RESULT) 
			{
				return false;
			}
			
			Uri uri = null;
			if (resultCode == Activity.RESULT_OK && data != null)
			{
				Logger.i("[FileDialog] >>>> onActivityResult");
                
	            try 
	            {
	    			uri = data.getData();
	    			// Find the filetype
		            String type = SgiActivity.GetActivity().getContentResolver().getType(uri);
		            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
		            
		            // Create the filename that includes the filetype
		            String filename = uri.toString() + "." + extension;
		            Logger.i("[FileDialog] >>>> Filename:" +  filename);
		            
		            Native_FileDialogDoneCallback(getByteArray(uri), filename);
				} 
	            catch (IOException e) 
				{
	            	Logger.i("[FileDialog] >>>> Exception:" +  e.getMessage());
	            	Native_FileDialogDoneCallback(null, null);
				}
			}
			else
			{
				Logger.i("[FileDialog] >>>> empty callback");
            	Native_FileDialogDoneCallback(null, null);
            	return true;
            	
			}
	            
			return true;
		}

		
	};	
		
	public static native void Native_FileDialogDoneCallback(byte[] bytes, String fileName);
}
