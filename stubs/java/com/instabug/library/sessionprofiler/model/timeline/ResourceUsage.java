// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): a memory or storage sample.
package com.instabug.library.sessionprofiler.model.timeline;

public class ResourceUsage {
    private final long timestamp = System.currentTimeMillis();
    private final long used;
    private final long total;

    public ResourceUsage(long used) {
        this(used, -1);
    }

    public ResourceUsage(long used, long total) {
        this.used = used;
        this.total = total;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getUsed() {
        return used;
    }

    /** -1 when the total is not known. */
    public long getTotal() {
        return total;
    }
}
