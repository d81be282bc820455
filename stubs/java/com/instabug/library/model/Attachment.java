// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): a bug attachment.
package com.instabug.library.model;

import android.net.Uri;

public class Attachment {
    private final Uri uri;
    private final Type type;

    public enum Type {
        IMAGE
    }

    public Attachment(Uri uri, Type type) {
        this.uri = uri;
        this.type = type;
    }

    public Uri getUri() {
        return uri;
    }

    public Type getType() {
        return type;
    }
}
