/*
 * Reads a shared-content context from an Android Intent and exposes a shared CBOR factory.
 * fromIntent builds an instance only when the "sharedUuid" extra is non-empty and the "source"
 * extra matches "samurai" ignoring case, and otherwise returns null. getFactory hands out one
 * factory, created when the holder class is first loaded.
 */
package com.netflix.msl.io;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.StreamReadFeature;
import com.fasterxml.jackson.dataformat.cbor.CBORFactory;
import com.fasterxml.jackson.dataformat.cbor.CBORGenerator;
import com.netflix.mediaclient.util.StringUtils;

public final class JSONException {

	@Nullable
	public final String source;
	@NonNull
	public final String uuid;

	/**
	 * Private, so fromIntent is the only place instances are created.
	 */
	private JSONException( final String source, final String uuid ) {
		this.source = source;
		this.uuid = uuid;
	}

	static public CBORFactory getFactory() {
		return FactoryHolder.factory;
	}

	static public class FactoryHolder {
		/**
		 * Reads fail on duplicate keys, field names are not interned, and written output starts
		 * with the CBOR self-describe type tag.
		 */
		public static final CBORFactory factory = CBORFactory.builder()
				.enable( StreamReadFeature.STRICT_DUPLICATE_DETECTION )
				.disable( JsonFactory.Feature.INTERN_FIELD_NAMES )
				.enable( CBORGenerator.Feature.WRITE_TYPE_HEADER )
				.build();
	}

	@Override
	public final String toString() {
		return new StringBuilder()
				.append( "DeepLinkSharedContext{" )
				.append( "uuid='" ).append( uuid ).append( '\'' )
				.append( ", source='" ).append( source ).append( '\'' )
				.append( '}' )
				.toString();
	}

	@Nullable
	static public JSONException fromIntent( final Intent intent ) {
		if( intent == null ) return null;

		final String source = intent.getStringExtra( "source" );
		final String shared_uuid = intent.getStringExtra( "sharedUuid" );

		// An Intent with source "SAMURAI" but an empty sharedUuid still yields null here, before
		// the source check runs.
		if( StringUtils.isEmpty( shared_uuid ) ) return null;
		if( !"samurai".equalsIgnoreCase( source ) ) return null;

		return new JSONException( source, shared_uuid );
	}
}
