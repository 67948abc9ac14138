/*
 * Static helpers that close the app on the UI thread. Each posts a Runnable through runOnUiThread
 * on the activity that SgiActivity.GetActivity returns. FinishActivity closes it at once.
 * FinishActivityRenderVersionError first shows an OpenGL ES 3.0 notice.
 */
package com.cymeria.engine.framework;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.cymeria.engine.util.Logger;

public class SgiActivityNative
{
    public static void FinishActivity()
    {
        // Posting to the UI thread lets a caller on any thread end the activity. finishAffinity
        // also closes the activities below it in the task that share its affinity.
        SgiActivity.GetActivity().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                Logger.i("[SgiActivity] Native asks to finish activity");
                SgiActivity.GetActivity().finish();
                SgiActivity.GetActivity().finishAffinity();

            }
        });
    }

    public static void FinishActivityRenderVersionError()
    {
        SgiActivity.GetActivity().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(SgiActivity.GetActivity());
                builder.setTitle("Unsupported Device");
                builder.setMessage("This game requires OpenGL ES 3.0 or greater.");
                // The app stays open until the user presses Exit, which finishes it the same way
                // FinishActivity does.
                builder.setPositiveButton("Exit", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int id)
                    {
                        Logger.i("[SgiActivity] Native asks to finish activity");
                        SgiActivity.GetActivity().finish();
                        SgiActivity.GetActivity().finishAffinity();
                    }
                });
                builder.create().show();
            }
        });
    }
}
