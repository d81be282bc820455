// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): a bug report.
package com.instabug.bug.model;

import android.net.Uri;

import com.instabug.library.model.Attachment;

import java.util.ArrayList;
import java.util.List;

public class Bug {
    private String description;
    private List<ExtraField> extraFields;
    private final List<Attachment> attachments = new ArrayList<>();
    private ViewHierarchyInspectionState viewHierarchyInspectionState;
    private String viewHierarchy;

    public enum ViewHierarchyInspectionState {
        IN_PROGRESS,
        DONE,
        FAILED
    }

    public void addAttachment(Uri uri, Attachment.Type type) {
        attachments.add(new Attachment(uri, type));
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<ExtraField> getExtraFields() {
        return extraFields;
    }

    public void setExtraFields(List<ExtraField> extraFields) {
        this.extraFields = extraFields;
    }

    public ViewHierarchyInspectionState getViewHierarchyInspectionState() {
        return viewHierarchyInspectionState;
    }

    public void setViewHierarchyInspectionState(ViewHierarchyInspectionState state) {
        this.viewHierarchyInspectionState = state;
    }

    public String getViewHierarchy() {
        return viewHierarchy;
    }

    public void setViewHierarchy(String viewHierarchy) {
        this.viewHierarchy = viewHierarchy;
    }
}
