// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the session model.
package com.instabug.library.model;

public class Session {
    public enum SessionState {
        START,
        FINISH
    }
}
