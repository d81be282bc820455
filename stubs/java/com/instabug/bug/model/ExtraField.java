// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): a field of the bug-report form.
package com.instabug.bug.model;

public class ExtraField {
    private final String id;
    private final String name;
    private final String hint;
    private final boolean required;
    private String value;

    public ExtraField(String id, String name, String hint, boolean required) {
        this.id = id;
        this.name = name;
        this.hint = hint;
        this.required = required;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHint() {
        return hint;
    }

    public boolean isRequired() {
        return required;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
