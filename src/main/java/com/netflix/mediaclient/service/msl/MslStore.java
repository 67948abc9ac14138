/*
 * Saves three JSON strings of MSL client state in app preferences through PreferenceUtils. There
 * is one key each for the general, ECC and RSA stores, and each key has one getter and one setter.
 * Getters return null until something has been saved.
 */
package com.netflix.mediaclient.service.msl;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.mediaclient.util.PreferenceUtils;

public final class MslStore
implements com.netflix.msl.client.e.AuthFailureError {
    private final Context context;

    public MslStore(Context context) {
        this.context = context;
    }

    @Override
    @Nullable
    public final String AuthFailureError() {
        // Reads the key that values(String) writes, so the two form a pair despite their names.
        return PreferenceUtils.getString(this.context, "nf_msl_store_json", (String)null);
    }

    @Override
    @Nullable
    public final String JSONException() {
        // Paired with NetworkError(String), which writes the same ECC key.
        return PreferenceUtils.getString(this.context, "nf_msl_ecc_store_json", (String)null);
    }

    @Override
    public final void NetworkError(@NonNull String value) {
        PreferenceUtils.putString(this.context, "nf_msl_ecc_store_json", value);
    }

    @Override
    @Nullable
    public final String NetworkError() {
        // Paired with valueOf(String), which writes the same RSA key.
        return PreferenceUtils.getString(this.context, "nf_msl_rsa_store_json", (String)null);
    }

    @Override
    public final void valueOf(@NonNull String value) {
        PreferenceUtils.putString(this.context, "nf_msl_rsa_store_json", value);
    }

    @Override
    public final void values(@NonNull String value) {
        // Overwrites any earlier value saved under the general store key.
        PreferenceUtils.putString(this.context, "nf_msl_store_json", value);
    }
}
