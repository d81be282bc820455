// Stand-in for okhttp's internal FaultHidingSink, as the vendor SDK bundles it under the obfuscated name g_2:
// okhttp 2.7.5 is served and has FaultHidingSink, but the in-tree a_2..e_2 reach members it keeps private:
// a sink that hides write failures from its writer and reports them once to a().
package com.squareup.okhttp.internal;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

/** After the first failure every further write is dropped; subclasses flag their owner in a(). */
class g_2 extends ForwardingSink {
  private boolean hasErrors;

  g_2(Sink delegate) {
    super(delegate);
  }

  @Override public void write(Buffer source, long byteCount) throws IOException {
    if (hasErrors) {
      source.skip(byteCount);
      return;
    }
    try {
      super.write(source, byteCount);
    } catch (IOException e) {
      hasErrors = true;
      a(e);
    }
  }

  @Override public void flush() throws IOException {
    if (hasErrors) return;
    try {
      super.flush();
    } catch (IOException e) {
      hasErrors = true;
      a(e);
    }
  }

  @Override public void close() throws IOException {
    if (hasErrors) return;
    try {
      super.close();
    } catch (IOException e) {
      hasErrors = true;
      a(e);
    }
  }

  protected void a(IOException e) {
  }
}
