/*
 * Keeps one shared table of callback groups keyed by error, alongside a flat map of callbacks.
 * register creates a key's empty group only if none exists. unregister drops the group and every
 * callback it held from the flat map.
 */
package com.netflix.mediaclient.c;

import com.netflix.mediaclient.service.user.UserAgentCallback;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class CallbackRegistry {
	public static CallbackRegistry INSTANCE = new CallbackRegistry();

	private final Map<UserAgentCallback, UserAgentCallback> callbacks = new HashMap<>();
	private final Map<NetworkError, Map<UserAgentCallback, UserAgentCallback>> groups = new HashMap<>();

	private CallbackRegistry() {}

	public final void register(NetworkError error) {
		if (this.groups.get(error) == null) {
			this.groups.put(error, new HashMap<UserAgentCallback, UserAgentCallback>());
		}
	}

	public final void unregister(NetworkError error) {
		Map<UserAgentCallback, UserAgentCallback> cbacks = this.groups.remove(error);
		if (cbacks != null) {
			Iterator<UserAgentCallback> it = cbacks.keySet().iterator();
			while (it.hasNext()) {
				// Removing each member here keeps the flat map free of callbacks whose group is
				// gone.
				this.callbacks.remove(it.next());
			}
		}
	}
}
