/*
 * Reads the stored profile id and returns it encrypted with an RSA public key rebuilt from a
 * character table. The init block fills the table and mixer that decode reads; encrypt then
 * decodes the key parts and cipher names and encrypts the id's UTF-8 bytes.
 */
package com.netflix.nfgsdk.internal.a

import android.content.Context

import com.a.c.JSONException
import com.netflix.mediaclient.util.NetworkError
import com.netflix.mediaclient.util.PreferenceUtils

import java.io.ByteArrayInputStream
import java.math.BigInteger
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.spec.RSAPublicKeySpec

import javax.crypto.Cipher

import kotlin.text.Charsets

object AuthFailureError {
    private lateinit var table: CharArray

    private var mixer: Long = 0

    init {
        // Must run before any decode call, which reads both table and mixer.
        AuthFailureError()
    }

    // Encrypts the value with the embedded RSA public key and encodes the result.
    private fun encrypt(s: String): String {
        // The modulus and exponent are hex strings in adjacent table slices: 512 chars from 0,
        // then 6 from 512.
        val s1 = decode(0, 512, 0.toChar()).intern()
        val p0 = BigInteger(s1, 16)
        val s2 = decode(512, 6, 0.toChar()).intern()
        val p1 = BigInteger(s2, 16)
        val publicKey = KeyFactory.getInstance(decode(518, 3, 0.toChar()).intern()).generatePublic(
            RSAPublicKeySpec(p0, p1))
        val cipher = Cipher.getInstance(decode(521, 20, 0.toChar()).intern())

        // Mode 1 is Cipher.ENCRYPT_MODE.
        cipher.init(1, publicKey)
        val byteArrayInputStream = ByteArrayInputStream(s.toByteArray(Charsets.UTF_8))
        return NetworkError.valueOf(
            cipher.doFinal(
                byteArrayInputStream.readBytes()
            )
        )
    }

    // Decodes a string of the given length from the character table.
    private fun decode(offset: Int, length: Int, key: Char): String {
        // The loop counter is a shared static field, so the lock stops concurrent calls from
        // interleaving it.
        synchronized(JSONException.AuthFailureError) {
            val cArr = CharArray(length)
            JSONException.values = 0
            while (JSONException.values < length) {
                // The paired inv calls cancel, so each char is table[offset+i] xor (i*mixer) xor
                // key; at i = 0 the middle term is 0, so with key 0 the first char is the table
                // entry unchanged.
                cArr[JSONException.values] =
                    ((table[offset + JSONException.values].code).toLong().inv().inv().inv()
                        .inv() xor (JSONException.values * mixer).inv()
                        .inv() xor key.code.toLong().inv().inv()).toInt().toChar()
                JSONException.values++
            }

            return String(cArr)
        }
    }

    @JvmStatic
    fun values(context: Context): String? {
        val log = PreferenceUtils.getString(context, "useragent_current_profile_id", null)
        // Returns null when no profile id is stored.
        return if (log != null) {
            encrypt(log)
        } else {
            null
        }
    }

    @JvmStatic
    fun AuthFailureError() {
        val cArr = CharArray(591)
        ByteBuffer.wrap("".toByteArray(Charset.forName("ISO-8859-1"))).asCharBuffer()[cArr, 0, 591]
        table = cArr
        mixer = -648376697920434442L
    }
}
