/*
 * Mutable tree node holding one view's capture data. It keeps the View, its JSON-facing id, icon,
 * type, properties and frame, a scale, bounds, clip bounds, a bitmap with its URI, and links to
 * its parent and children. Setters accept any value without checks. addChild only appends to the
 * list and does not set the child's parent.
 */
package com.instabug.bug.extrascreenshot.hierarchy;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;

import org.json.JSONObject;

public class ViewHierarchyNode {
    private String id;
    private String icon;
    private String type;
    private JSONObject properties;
    private JSONObject frame;

    private ViewHierarchyNode parent;
    /**
     * Starts empty and is never reassigned, so getChildren never returns null; whether toJson
     * outputs the children depends on expandable.
     */
    private ArrayList<ViewHierarchyNode> children = new ArrayList<>();
    /**
     * False by default; toJson writes children only when this is true.
     */
    private boolean expandable;
    private boolean visible;

    /**
     * clearBitmap only drops this reference and does not recycle the bitmap.
     */
    private Bitmap bitmap;
    private Uri uri;

    private Rect clipBounds;
    private Rect bounds;

    /**
     * Stays 1 until setScale is called. The inspector sets root nodes to the scale factor.
     */
    private int scale = 1;

    /**
     * For the seed node the inspector sets the activity's decor view here, and for each root node
     * it sets that root window's view.
     */
    private View view;

    public String getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getType() {
        return type;
    }

    public JSONObject getProperties() {
        return properties;
    }

    public JSONObject getFrame() {
        return frame;
    }

    public ViewHierarchyNode getParent() {
        return parent;
    }

    /**
     * Returns the live list, so changes made through it change this node.
     */
    public ArrayList<ViewHierarchyNode> getChildren() {
        return children;
    }

    public boolean isExpandable() {
        return expandable;
    }

    public boolean isVisible() {
        return visible;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void clearBitmap(){
        this.bitmap = null;
    }

    public Uri getUri() {
        return uri;
    }

    public Rect getClipBounds() {
        return clipBounds;
    }

    public Rect getBounds() {
        return bounds;
    }

    public android.view.View getView() {
        return view;
    }

    public int getScale() {
        return scale;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setProperties(JSONObject properties) {
        this.properties = properties;
    }

    public void setFrame(JSONObject frame) {
        this.frame = frame;
    }

    public void setParent(ViewHierarchyNode parent) {
        this.parent = parent;
    }

    /**
     * Has no duplicate check, so a child added twice appears twice in the JSON.
     */
    public void addChild(ViewHierarchyNode child) {
        this.children.add(child);
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setClipBounds(Rect clipBounds) {
        this.clipBounds = clipBounds;
    }

    public void setView(android.view.View view) {
        this.view = view;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

}
