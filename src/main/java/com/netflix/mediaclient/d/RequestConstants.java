/*
 * Supplies fixed string pieces: a prefix, a separator, a salt and a joiner.
 */
package com.netflix.mediaclient.d;

import com.netflix.mediaclient.util.logI;

public final class RequestConstants
{
	static {
		logI.NetworkError();
		prefix = "NFANDROID1-";
	}
	/**
	 * The field has no initializer, so the value the static block assigned stays in place.
	 */
	private static String prefix;

	public static String getPrefix(){
		return prefix;
	}

	public static String getSeparator(){
		return "-";
	}

	public static String getSalt(){
		return "SALT_PLACEHOLDER";
	}

	public static String getJoiner(){
		return "_";
	}
}
