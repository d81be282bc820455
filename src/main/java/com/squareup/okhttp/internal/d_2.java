/*
 * Okio sink that accepts and drops all data; flush and close do nothing, and timeout reports no
 * deadline.
 */
package com.squareup.okhttp.internal;

import java.io.IOException;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

/** A sink that discards everything written to it. */
final class d_2 implements Sink {

  @Override
  public void write(Buffer source, long byteCount) throws IOException {
    // Skipping consumes the bytes from source, so the caller sees them as written.
    source.skip(byteCount);
  }

  @Override
  public void flush() throws IOException {
  }

  @Override
  public Timeout timeout() {
    return Timeout.NONE;
  }

  @Override
  public void close() throws IOException {
  }
}
