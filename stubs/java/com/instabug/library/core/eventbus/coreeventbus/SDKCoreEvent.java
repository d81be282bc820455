// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): an event between the SDK modules.
package com.instabug.library.core.eventbus.coreeventbus;

public class SDKCoreEvent {
    private final String type;
    private final String value;

    public SDKCoreEvent(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
