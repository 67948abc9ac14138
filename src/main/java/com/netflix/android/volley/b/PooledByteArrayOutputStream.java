/*
 * Acts as a ByteArrayOutputStream whose backing array is borrowed from a BufferPool. Before each
 * write it checks the space left; if the array is too small it borrows a larger one, copies the
 * written bytes across and returns the old array. close gives the array back and nulls it, so the
 * stream cannot be written afterwards.
 */
package com.netflix.android.volley.b;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * ByteArrayOutputStream that takes its buffers from a {@link BufferPool} and gives them back.
 */
public final class PooledByteArrayOutputStream extends ByteArrayOutputStream {

  private final BufferPool pool;
  
  public PooledByteArrayOutputStream(BufferPool pool, int size) {
    this.pool = pool;
    this.buf = pool.getBuf(Math.max(size, 256));
  }
  
  private void ensureCapacity(int extra) {
    if (this.count + extra > this.buf.length) {
      // grow to twice the needed size
      byte[] newBuffer = this.pool.getBuf(this.count + extra << 1);
      System.arraycopy(this.buf, 0, newBuffer, 0, this.count);
      this.pool.returnBuf(this.buf);
      this.buf = newBuffer;
    } 
  }
  
  public final void close()
    throws IOException
  {
    this.pool.returnBuf(this.buf);
    this.buf = null;
    super.close();
  }
  
  /**
   * After close, buf is null and returnBuf ignores null, so the array is not pooled twice.
   */
  public final void finalize() {
    this.pool.returnBuf(this.buf);
  }
  
  public final synchronized void write(byte[] bytes, int offset, int length) {
    ensureCapacity(length);
    super.write(bytes, offset, length);
  }
  
  public final synchronized void write(int value) {
    ensureCapacity(1);
    super.write(value);
  }
}
