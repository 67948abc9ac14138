/*
 * Wraps the DDNA analytics SDK for the engine's activity: Initialize stores the activity,
 * Configure initialises the SDK and checks PIPL consent, StartSdk and StopSdk open and close a
 * session for a user, and events are built with MakeEvent and EventPutParam and then sent with
 * RecordEvent. Calls must follow that order, because Configure reads the stored activity and
 * RecordEvent drops events until the SDK reports it has started.
 */
package com.cymeria.game.components;

import com.brasatec.android.sdk.DDNA;
import com.brasatec.android.sdk.Event;
import com.brasatec.android.sdk.consent.ConsentTracker;
import com.cymeria.engine.framework.ActivityComponent;
import com.cymeria.engine.framework.SgiActivity;
import com.cymeria.engine.util.Logger;

public class BrasaTecActivityComponent extends ActivityComponent
{
    /**
     * Set only by Initialize and null until then, so calling Configure first throws a
     * NullPointerException.
     */
    private SgiActivity             m_activity;

    public BrasaTecActivityComponent()
    {
        m_activity = null;
    }

    @Override
    public void Initialize(SgiActivity nativeActivity, boolean isNewActivity)
    {
        m_activity = nativeActivity;
    }

    @Override
    public void Shutdown()
    {
        // Stops the SDK when the component shuts down, even if StopSdk was already called.
        DDNA.instance().stopSdk();
    }

    public void Configure(String environmentKey, String collectUrl, String engageUrl)
    {
        Logger.i("BrasaTecActivityComponent.Configure -- environmentKey '%s', collectUrl '%s', engageUrl '%s'",
                environmentKey, collectUrl, engageUrl);

        DDNA.initialise(new DDNA.Configuration(m_activity.getApplication(), environmentKey, collectUrl, engageUrl));

        // The consent check answers through a callback; a failure is only logged and no consent
        // value is set.
        DDNA.instance().isPiplConsentRequired(
                new ConsentTracker.Callback()
                {
                    @Override
                    public void onFailure(Throwable throwable)
                    {
                        Logger.e("BrasaTecActivityComponent.Configure -- Failed to check for PIPL consent");
                    }

                    @Override
                    public void onSuccess(boolean requiresConsent)
                    {
                        Logger.i("BrasaTecActivityComponent.Configure -- requiresConsent %s", Boolean.toString(requiresConsent));
                        if (requiresConsent)
                        {
                            // When consent is required, both consent flags are set to false.
                            DDNA.instance().setPiplConsent(
                                    false, false
                            );
                        }
                    }
                }
        );
    }

    public void StartSdk(String userId)
    {
        Logger.i("BrasaTecActivityComponent.StartSdk -- userId '%s'", userId);

        DDNA.instance().startSdk(userId);
    }

    public void StopSdk()
    {
        Logger.i("BrasaTecActivityComponent.StopSdk");

        DDNA.instance().stopSdk();
    }

    public Event MakeEvent(String eventName)
    {
        return new Event(eventName);
    }

    public void RecordEvent(Event event)
    {
        // Events recorded before StartSdk or after StopSdk are dropped with a warning, not queued.
        if (!DDNA.instance().isStarted())
        {
            Logger.w("BrasaTecActivityComponent.RecordEvent -- Sdk isn't started, cannot record event");

            return;
        }

        DDNA.instance().recordEvent(event);
    }

    public void RecordEventSimple(String eventName)
    {
        RecordEvent(new Event(eventName));
    }

    /**
     * Each overload writes one typed value into the given event, which must then go to RecordEvent
     * to be sent.
     */
    public void EventPutParam(Event event, String key, String value)
    {
        event.putParam(key, value);
    }

    public void EventPutParam(Event event, String key, int value)
    {
        event.putParam(key, value);
    }

    public void EventPutParam(Event event, String key, float value)
    {
        event.putParam(key, value);
    }

    public void EventPutParam(Event event, String key, boolean value)
    {
        event.putParam(key, value);
    }
}
