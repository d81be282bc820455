package com.symerex.raye7fen;

/**
 * Ends the current session; raye7Application's restarter is the one the app hands to
 * SessionInterceptor.
 */
public interface Invalidator {
    void invalidate();
}
