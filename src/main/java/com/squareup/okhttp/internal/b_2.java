/*
 * Runnable that locks its f_2 and, when p is set and q is clear, calls B, then A if r() holds, and
 * resets n_4 to zero.
 */
package com.squareup.okhttp.internal;

import java.io.IOException;

class b_2 implements Runnable {

    final f_2 a;

    b_2(f_2 connection) {
        this.a = connection;
    }

    @Override
    public void run() {
        try {
            synchronized (this.a) {
                if (!this.a.p) {
                    return;
                }
                if (!this.a.q) {
                    this.a.B();
                    if (this.a.r()) {
                        this.a.A();
                        this.a.n_4 = 0;
                    }
                }
            }
        } catch (IOException e) {
            // run cannot declare checked exceptions, so an IOException from these calls is
            // rethrown wrapped in a RuntimeException.
            throw new RuntimeException(e);
        }
    }
}
