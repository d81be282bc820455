// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the reading of views into hierarchy nodes.
package com.instabug.bug.extrascreenshot.hierarchy;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills a node from its view: type (class name), id (resource name, else the node's place),
 * properties (visibility, alpha, text) and frame (position and size, divided by the scale).
 */
public final class ViewHierarchyNodeConverter {

    public enum InspectionEvent {
        STARTED,
        COMPLETED,
        FAILED
    }

    public static JSONObject getFrame(Activity activity, int scaleFactor) throws JSONException {
        View decorView = activity.getWindow().getDecorView();
        return frame(0, 0, decorView.getWidth(), decorView.getHeight(), scaleFactor);
    }

    private static JSONObject frame(int left, int top, int width, int height, int scale) throws JSONException {
        int s = Math.max(scale, 1);
        return new JSONObject().put("x", left / s).put("y", top / s).put("w", width / s).put("h", height / s);
    }

    public static ViewHierarchyNode processNode(ViewHierarchyNode node) {
        View view = node.getView();
        if (view == null) {
            return node;
        }
        node.setType(view.getClass().getName());
        if (node.getId() == null) {
            node.setId(resourceName(view));
        }
        try {
            JSONObject properties = new JSONObject();
            properties.put("visibility", view.getVisibility());
            properties.put("alpha", (double) view.getAlpha());
            if (view instanceof TextView) {
                properties.put("text", String.valueOf(((TextView) view).getText()));
            }
            node.setProperties(properties);
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            node.setBounds(new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight()));
            node.setFrame(frame(location[0], location[1], view.getWidth(), view.getHeight(), node.getScale()));
        } catch (JSONException ignored) {
        }
        node.setVisible(view.getVisibility() == View.VISIBLE);
        return node;
    }

    private static String resourceName(View view) {
        if (view.getId() != View.NO_ID) {
            try {
                return view.getResources().getResourceEntryName(view.getId());
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    /** A root node: read itself only; its subtree is read by inspectChildNode. */
    public static ViewHierarchyNode inspectRootNode(ViewHierarchyNode node) {
        return processNode(node);
    }

    /** Reads the node and, for a view group, each child view as a child node, recursively. */
    public static ViewHierarchyNode inspectChildNode(ViewHierarchyNode node) {
        processNode(node);
        View view = node.getView();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            node.setExpandable(group.getChildCount() > 0);
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewHierarchyNode child = new ViewHierarchyNode();
                child.setView(group.getChildAt(i));
                child.setParent(node);
                child.setScale(node.getScale());
                if (child.getId() == null) {
                    child.setId(node.getId() + "-" + i);
                }
                node.addChild(inspectChildNode(child));
            }
        }
        return node;
    }
}
