/*
 * A Throwable whose two constructors pass the message through a non-null check. The check's
 * parameter name is produced at run time by the companion's decrypt. decrypt turns a packed int
 * array into text. It runs a 16-round block cipher over pairs of ints, keyed by an 18-entry table.
 * The cipher's working values live in shared static fields of CipherState.
 */
package com.netflix.mediaclient.service.configuration.c

import android.graphics.Color
import android.os.SystemClock
import kotlin.jvm.internal.Intrinsics
import com.a.c.AuthFailureError as CipherState

class NetworkError : Throwable {
    constructor(message: String) : super(message) {
        // The sign of the thread clock plus 6 gives 7 whenever the clock is positive, so the same
        // seven characters are kept as in the second constructor.
        val threadTime = SystemClock.currentThreadTimeMillis()
        Intrinsics.checkNotNullParameter(
            message,
            decrypt(
                intArrayOf(-1244039202, -78220779, 1725785502, -2026040766),
                (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 6
            ).intern()
        )
    }

    constructor(message: String, throwable: Throwable) : super(message, throwable) {
        Intrinsics.checkNotNullParameter(
            message,
            decrypt(
                intArrayOf(-1244039202, -78220779, 1725785502, -2026040766),
                -16777209 - Color.rgb(0, 0, 0)
            ).intern()
        )
    }

    companion object {
        private val table: IntArray = intArrayOf(1243220354, -1478447082, 1917881172, -1356007794, -867993187, 276338583, -354511564, -1968821600, 189268155, 296480177, 2092646412, -771521020, 1719678015, 413642717, 97159341, -1251019130, -1165540068, -1963705857)

        // Decodes an obfuscated string from its packed int form; the cipher state is shared.
        private fun decrypt(data: IntArray, length: Int): String {
            // The block position and both cipher halves are static fields of CipherState, so
            // concurrent calls must hold this lock or they would overwrite each other's progress.
            synchronized(CipherState.JSONException) {
                val block = CharArray(4)
                // Each int yields two 16-bit chars, so four ints fill eight chars and the returned
                // string is cut down to length.
                val chars = CharArray(data.size shl 1)
                // keys is a copy, so anything the calls below write into it leaves table unchanged
                // for the next call.
                val keys = table.clone()
                CipherState.AuthFailureError = 0
                while (CipherState.AuthFailureError < data.size) {
                    var index = CipherState.AuthFailureError
                    // Two ints form one 64-bit block split into four chars; data.size must be
                    // even, or data[index + 1] runs past the end.
                    block[0] = (data[index] shr 16).toChar()
                    block[1] = data[index].toChar()
                    block[2] = (data[index + 1] shr 16).toChar()
                    index++
                    block[3] = data[index].toChar()
                    CipherState.values_3 = (block[0].code shl 16) + block[1].code
                    CipherState.NetworkError = (block[2].code shl 16) + block[3].code
                    CipherState.values(keys)
                    // Each round mixes the left half with one key, feeds it through
                    // CipherState.JSONException into the right half, then swaps the halves.
                    for (round in 0 until 16) {
                        CipherState.values_3 = CipherState.values_3 xor keys[round]
                        CipherState.NetworkError = CipherState.JSONException(CipherState.values_3) xor CipherState.NetworkError
                        val left = CipherState.values_3
                        CipherState.values_3 = CipherState.NetworkError
                        CipherState.NetworkError = left
                    }
                    // Undoes the last round's swap, then mixes in keys 16 and 17, so all 18 table
                    // entries are used.
                    val left = CipherState.values_3
                    CipherState.values_3 = CipherState.NetworkError
                    CipherState.NetworkError = left xor keys[16]
                    CipherState.values_3 = CipherState.values_3 xor keys[17]
                    val high = CipherState.values_3
                    block[0] = (high ushr 16).toChar()
                    block[1] = high.toChar()
                    val low = CipherState.NetworkError
                    block[2] = (low ushr 16).toChar()
                    block[3] = low.toChar()
                    CipherState.values(keys)
                    val position = CipherState.AuthFailureError
                    chars[position shl 1] = block[0]
                    chars[(position shl 1) + 1] = block[1]
                    chars[(position shl 1) + 2] = block[2]
                    chars[(position shl 1) + 3] = block[3]
                    // Advances two ints, one full block; the loop ends once every pair is
                    // consumed.
                    CipherState.AuthFailureError = position + 2
                }
                // length must not exceed twice data.size, or the String constructor throws.
                return String(chars, 0, length)
            }
        }
    }
}
