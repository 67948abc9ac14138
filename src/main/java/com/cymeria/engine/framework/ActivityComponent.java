package com.cymeria.engine.framework;

import android.content.Intent;

/**
 * Base of the engine's plug-ins. Native code registers one by class name through
 * SgiActivity.InitializeActivityComponent, which creates it with the no-argument constructor and
 * calls Initialize; the activity then forwards its results and lifecycle to every component.
 */
public abstract class ActivityComponent
{
    public abstract void Initialize(SgiActivity activity, boolean isNewActivity);

    public void Shutdown()
    {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    }

    public void onResume()
    {
    }

    public void onPause()
    {
    }

    public void onStop()
    {
    }
}
