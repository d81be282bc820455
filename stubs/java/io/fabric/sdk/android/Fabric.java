// Stand-in for Fabric (not served): records the kits it is started with and sends nothing.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Fabric {
    private static Fabric singleton;

    private final List<Kit> kits;

    private Fabric(List<Kit> kits) {
        this.kits = Collections.unmodifiableList(kits);
    }

    /** The first call starts Fabric with its kits; later calls return the same instance. */
    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) singleton = new Fabric(new ArrayList<>(Arrays.asList(kits)));
        return singleton;
    }

    /** Stand-in only: the kits Fabric was started with. */
    public List<Kit> getKits() {
        return kits;
    }
}
