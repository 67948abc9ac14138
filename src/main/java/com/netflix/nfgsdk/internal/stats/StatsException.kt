/*
 * Carries a StatsStatus along with an ordinary exception message and cause, so callers can report
 * a stats failure by status. The secondary constructor turns an integer error code into that
 * status through StatConversions.status. The companion has a private decode helper that rebuilds a
 * string of a given length. It reads the text two characters at a time against a character table,
 * holding a shared lock, and then XORs every result with a fixed key.
 */
package com.netflix.nfgsdk.internal.stats

import com.a.c.logV
import com.netflix.android.api.stats.StatsStatus

internal class StatsException(
  status: StatsStatus,
  message: String,
  cause: Throwable?
) : Exception(message, cause) {
  /** A failure reported with a games error code (as the stats batch does), under its status. */
  constructor(errorCode: Int, message: String, cause: Throwable?) :
    this(com.netflix.games.progression.stats.StatConversions.status(errorCode), message, cause)

  // Status the failure is reported with
  private val statusValue = status
  /**
   * Returns the status given at construction. Each read also advances the two companion counters
   * modulo 128, and those counters are shared by every instance with no lock.
   */
  val status: StatsStatus
    get() {
      val geqSum = 91 + geqExtract
      nmlEncrypt = geqSum % 128
      val geqExtract1 = geqSum % 2
      val nmlencrypt3 = statusValue
      val avdDecrypt3 = 113 + nmlEncrypt
      geqExtract = avdDecrypt3 % 128
      val secondParity = avdDecrypt3 % 2
      return nmlencrypt3
    }

  companion object {
    private var geqExtract: Int = 1
    private var nmlEncrypt: Int = 0

    private val avdDecrypt = charArrayOf()

    private val extractMin: Char = '\u0003'

    private const val decodeKey: Int = 0x359a

    /**
     * Builds a result array of key characters from str, so str must be non-null and at least key
     * characters long. The pair state is kept in logV's shared fields, so the lock on
     * logV.NoConnectionError must cover the whole pass.
     */
    private fun decode(str: String?, value: Byte, key: Int): String {
      val text = str?.toCharArray()
      synchronized(logV.NoConnectionError) {
        val ld = this.avdDecrypt
        val pos = extractMin.code
        val decodeText = CharArray(key)
        var txtLen: Int = key

        // An odd trailing character is only shifted
        if (key % 2 != 0) {
          // An odd key leaves the last character out of the pair loop, so the loop always runs
          // over an even count; with key 5, pairs 0-1 and 2-3 are read and index 4 is only
          // shifted.
          val me = txtLen - 1
          txtLen = me
          decodeText[me] = (text!![me].code - value).toChar()
        }

        if (txtLen > 1) {
          logV.values = 0

          while (logV.values < txtLen) {
            logV.valueOf = text!![logV.values]
            logV.AuthFailureError = text!![logV.values + 1]

            // Two identical characters skip the table and are only shifted down by value, just
            // like an odd trailing character.
            if (logV.valueOf == logV.AuthFailureError) {
              decodeText[logV.values] = (logV.valueOf.code - value).toChar()
              decodeText[logV.values + 1] = (logV.AuthFailureError.code - value).toChar()
            } else {
              // Each character code is split into a row (the quotient) and a column (the
              // remainder) by pos, which is 3; for example, code 7 gives row 2, column 1.
              logV.NetworkError = logV.valueOf.code / pos
              logV.`Request$ResourceLocationType` = logV.valueOf.code % pos
              logV.JSONException = logV.AuthFailureError.code / pos
              logV.Request = logV.AuthFailureError.code % pos

              // When both characters share a column, both rows move back by one and wrap through
              // (+pos-1)%pos, so row 0 becomes row pos-1.
              if (logV.`Request$ResourceLocationType` == logV.Request) {
                logV.NetworkError = (logV.NetworkError + pos - 1) % pos
                logV.JSONException = (logV.JSONException + pos - 1) % pos
                val m = pos * logV.NetworkError + logV.`Request$ResourceLocationType`
                val n = pos * logV.JSONException + logV.Request
                decodeText[logV.values] = ld[m]
                decodeText[logV.values + 1] = ld[n]
              } else if (logV.NetworkError == logV.JSONException) {
                logV.`Request$ResourceLocationType` = (logV.`Request$ResourceLocationType` + pos - 1) % pos
                logV.Request = (logV.Request + pos - 1) % pos

                val m = pos * logV.NetworkError + logV.`Request$ResourceLocationType`
                val n = pos * logV.JSONException + logV.Request
                decodeText[logV.values] = ld[m]
                decodeText[logV.values + 1] = ld[n]
              } else {
                // In every other case each character keeps its own row and takes the other
                // character's column.
                val m = pos * logV.NetworkError + logV.Request
                val n = pos * logV.JSONException + logV.`Request$ResourceLocationType`
                decodeText[logV.values] = ld[m]
                decodeText[logV.values + 1] = ld[n]
              }
            }
            logV.values += 2
          }
        }

        // This last pass covers all key positions, including the odd trailing character that was
        // shifted earlier.
        for (i in 0 until key) {
          decodeText[i] = (decodeText[i].code xor decodeKey).toChar()
        }
        return String(decodeText)
      }
    }
  }
}
