// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): a feature request.
package com.instabug.featuresrequest.models;

import java.io.Serializable;

public class FeatureRequest implements Serializable {
    private final long id;
    private final String title;
    private final String description;
    private Status status = Status.Open;

    public enum Status {
        Completed,
        InProgress,
        Planned,
        Open,
        MaybeLater
    }

    public FeatureRequest(long id, String title, String description) {
        this.id = id;
        this.title = title;
        this.description = description;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "FeatureRequest{id=" + id + ", title=" + title + ", status=" + status + "}";
    }
}
