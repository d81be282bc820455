// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the ways a user opens it.
package com.instabug.library.invocation;

public enum InstabugInvocationEvent {
    SHAKE
}
