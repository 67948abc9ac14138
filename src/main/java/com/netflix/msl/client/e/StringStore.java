package com.netflix.msl.client.e;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Provide a way to store key-value pair as strings and associate it to a name
 */
public interface StringStore {
    /**
     * Set a name
     * @param name the name
     */
    void setName(@NonNull String name);

    /**
     * Get a name
     * @return the name, null if no name found
     */
    @Nullable
    String getName();

    /**
     * Set a key
     * @param key the key
     */
    void setKey(@NonNull String key);

    /**
     * Get a key
     * @return the key, null if no key found
     */
    @Nullable
    String getKey();

    /**
     * Set a value
     * @param value the value
     */
    void setValue(@NonNull String value);

    /**
     * Get a value
     * @return the value, null if no value found
     */
    @Nullable
    String getValue();
}
