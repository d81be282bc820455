package com.squareup.okhttp.internal;

import java.io.IOException;

import okio.Sink;

/** A sink that flags its connection when a failure is reported. */
class c_2 extends g_2 {
  final f_2 c;

  c_2(f_2 connection, Sink delegate) {
    super(delegate);
    this.c = connection;
  }

  /**
   * Sets the connection's o flag. The exception itself is not kept.
   */
  @Override protected void a(IOException e) {
    c.o = true;
  }
}
