package com.squareup.okhttp.internal;

import java.io.IOException;

import okio.Sink;

/** A sink that flags its owner, under the outer lock, when a failure is reported. */
class e_2 extends g_2 {
  final f_2.a_2 c;

  e_2(f_2.a_2 owner, Sink delegate) {
    super(delegate);
    this.c = owner;
  }

  @Override protected void a(IOException e) {
    // The flag is changed under the outer instance's lock, so code synchronized on that instance
    // sees it.
    synchronized (c.this$0) {
      c.c = true;
    }
  }
}
