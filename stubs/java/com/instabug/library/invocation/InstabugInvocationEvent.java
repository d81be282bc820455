// Stand-in for the Instabug SDK (not served by any registry): the ways a user opens it.
package com.instabug.library.invocation;

public enum InstabugInvocationEvent {
    SHAKE
}
