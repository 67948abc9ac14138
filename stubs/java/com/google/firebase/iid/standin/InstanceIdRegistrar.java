package com.google.firebase.iid.standin;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Google's instance-ID service (Google Play services), which hands a device its
 * Firebase messaging token: a Firebase component (declared in the manifest's
 * ComponentDiscoveryService) that gives the messaging library a token made on this machine, one
 * per process and a new one after it is deleted. The messaging library asks it instead of Google
 * Play services. A test delivers a message through the messaging service's own entry point
 * (FirebaseMessagingService.handleIntent).
 */
public class InstanceIdRegistrar implements ComponentRegistrar {
    private static final String ID = UUID.randomUUID().toString();
    private static volatile String token = newToken();
    private static final List<FirebaseInstanceIdInternal.NewTokenListener> listeners = new CopyOnWriteArrayList<>();

    private static String newToken() {
        return "fcm-" + UUID.randomUUID();
    }

    /** The token that the stand-in hands out now. */
    public static String currentToken() {
        return token;
    }

    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(FirebaseInstanceIdInternal.class)
                .factory(container -> new FirebaseInstanceIdInternal() {
                    @Override
                    public String getId() {
                        return ID;
                    }

                    @Override
                    public String getToken() {
                        return token;
                    }

                    @Override
                    public Task<String> getTokenTask() {
                        return Tasks.forResult(token);
                    }

                    @Override
                    public void deleteToken(String senderId, String scope) {
                        token = newToken();
                        for (NewTokenListener listener : listeners) {
                            listener.onNewToken(token);
                        }
                    }

                    @Override
                    public void addNewTokenListener(NewTokenListener listener) {
                        listeners.add(listener);
                    }
                })
                .build());
    }
}
