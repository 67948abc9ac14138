/*
 * Defines the contract for a websocket connection: its current status, a metric check by app type,
 * and registering a listener for status changes. The nested ConnectionState holds mutable
 * per-connection bookkeeping. This covers status, the start and end times of an open attempt, a
 * retry counter checked against maxRetryCount, an enabled switch and a flag. startOpening stamps
 * the start time and finish stamps the end, so duration only reflects an attempt once both have
 * run.
 */
package com.netflix.mediaclient.service.websocket

import com.netflix.games.internal.Clock

interface WebSocketConnection {
  enum class Status {
    CLOSING, CLOSED, OPENING, OPEN, FAILED
  }

  /**
   * With the default maxRetryCount of 4, hasReachedMaxRetries becomes true after four incrementSeq
   * calls since the last reset or resetSeq.
   */
  class ConnectionState constructor(initialStatus: Status = Status.CLOSED, private val maxRetryCount: Int = 4) {
    val duration: Long
      get() = endTime - startTime

    fun finish() {
      status = Status.OPEN
      endTime = Clock.now()
      flag = false
    }

    fun isOpen(): Boolean {
      // OPENING counts as open here, and isClosed counts CLOSING as closed, so FAILED is the only
      // status for which both checks are false.
      return status == Status.OPEN || status == Status.OPENING
    }

    fun markFailed() {
      status = Status.FAILED
    }

    fun reset(flag: Boolean, enabled: Boolean) {
      // Leaves the status at CLOSING rather than CLOSED and zeroes the counter and both
      // timestamps.
      status = Status.CLOSING
      this.flag = flag
      this.enabled = enabled
      seq = 0
      startTime = 0
      endTime = 0
    }

    fun startOpening(flag: Boolean) {
      status = Status.OPENING
      this.startTime = Clock.now()
      this.flag = flag
    }

    /**
     * Only status and maxRetryCount take part in equality and hashCode, so states whose timing,
     * counters or flags differ still compare equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ConnectionState) return false
      if (status != other.status) return false
      if (maxRetryCount != other.maxRetryCount) return false

      return true
    }

    fun isFlagged(): Boolean {
      return flag
    }

    fun resetSeq() {
      seq = 0
      enabled = true
    }

    fun markOpen() {
      status = Status.OPEN
    }

    fun markClosed() {
      status = Status.CLOSED
    }

    fun incrementSeq() {
      seq += 1
    }

    fun isEnabled(): Boolean {
      return enabled
    }

    fun hasReachedMaxRetries(): Boolean {
      return seq >= maxRetryCount
    }

    override fun hashCode(): Int {
      var result = status.hashCode()
      result = 31 * result + maxRetryCount.hashCode()
      return result
    }

    fun isClosed(): Boolean {
      return status == Status.CLOSED || status == Status.CLOSING
    }

    fun recordFailure() {
      status = Status.CLOSED
      failures++
    }

    private var flag = false
    private var failures: Int = 0
    private var startTime: Long = Clock.now()
    private var endTime: Long = 0
    var status: Status = initialStatus
      private set
    private var seq = 0
    private var enabled = true
    override fun toString(): String {
      return "Status(_connectionStatus=$status, maxRetryCount=$maxRetryCount)"
    }

  }

  fun getConnectionStatus(): Status

  fun hasMetric(appType: String): Boolean

  fun registerListener(listener: Listener)

  /** Told of each change of the connection's status. */
  fun interface Listener {
    fun onConnectionStatus(status: Status)
  }

}
