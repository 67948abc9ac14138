/*
 * Keeps returned byte arrays for reuse and hands out the smallest pooled array that is at least as
 * long as the request, allocating a new one when none fits. Each pooled array sits in two lists:
 * one sorted by length for lookup, and one in return order so trimming drops the oldest first.
 * currentSize holds their summed lengths, and the methods that touch this state are synchronized.
 */
package com.netflix.android.volley.b;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * Pool of reusable byte arrays, limited to a total size in bytes.
 */
public final class BufferPool {
  /**
   * Sorts ascending by length; the subtraction cannot overflow because array lengths are never
   * negative.
   */
  private static Comparator<byte[]> BUFFER_SIZE_COMPARATOR = new Comparator<byte[]>() {
    public final int compare(byte[] left, byte[] right) {
      return left.length - right.length;
    }
  };
  
  // kept sorted by length
  private List<byte[]> buffersByLength = new ArrayList<>(64);
  private int currentSize = 0;
  private final int sizeLimit;
  // in the order the buffers were returned, oldest first
  private List<byte[]> recentBuffers = new LinkedList<>();
  
  public BufferPool(int sizeLimit) {
    this.sizeLimit = sizeLimit;
  }
  
  // drops the oldest buffers until the pool fits its size limit
  private synchronized void trim() {
    for (;;) {
      if (this.currentSize <= this.sizeLimit)
        return; 
      byte[] buffer = this.recentBuffers.remove(0);
      this.buffersByLength.remove(buffer);
      currentSize -= buffer.length;
    } 
  }
  
  /**
   * The scan runs over ascending lengths, so the first fit is the smallest: with pooled lengths
   * 128 and 512, a request for 300 returns the 512 array.
   */
  public final synchronized byte[] getBuf(int length) {
    byte[] buffer = null;
    for (int i = 0;; i++) {
      if (i >= buffersByLength.size()) {
        buffer = new byte[length];
        break;
      }
      buffer = buffersByLength.get(i);
      if (buffer.length >= length) {
        currentSize -= buffer.length;
        buffersByLength.remove(i);
        recentBuffers.remove(buffer);
        break;
      } 
    } 
    return buffer;
  }
  
  public final synchronized void returnBuf(byte[] buffer) {
    if (buffer != null) {
      if (buffer.length <= this.sizeLimit) {
      	 this.recentBuffers.add(buffer);
	 // A miss gives -(insertion point)-1: inserting 256 into lengths [128, 512] yields -2, which
	 // becomes index 1.
	 int i = Collections.binarySearch(this.buffersByLength, buffer, BUFFER_SIZE_COMPARATOR);
      	 if (i < 0)
        	i = -i - 1;
      		this.buffersByLength.add(i, buffer);
      		this.currentSize += buffer.length;
      		trim();
      }
    } 
  }
}
