// Stand-in for the Instabug SDK (not served by any registry): the session model.
package com.instabug.library.model;

public class Session {
    public enum SessionState {
        START,
        FINISH
    }
}
