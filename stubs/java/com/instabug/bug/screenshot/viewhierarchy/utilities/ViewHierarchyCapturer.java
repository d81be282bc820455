// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the capture of a node's image.
package com.instabug.bug.screenshot.viewhierarchy.utilities;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import com.instabug.bug.extrascreenshot.hierarchy.ViewHierarchyNode;
import com.instabug.library.util.BitmapUtils;

import java.io.File;
import java.util.concurrent.Callable;

import io.reactivex.Observable;

/**
 * Draws the node's view, scaled down by the node's scale factor, and saves it as a
 * PNG in the view-hierarchy images directory; the node gets the image's uri.
 */
public class ViewHierarchyCapturer {
    public static Observable<ViewHierarchyNode> capture(final ViewHierarchyNode node) {
        return Observable.fromCallable(new Callable<ViewHierarchyNode>() {
            @Override
            public ViewHierarchyNode call() {
                View view = node.getView();
                if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
                    int scale = Math.max(node.getScale(), 1);
                    Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth() / scale, 1), Math.max(view.getHeight() / scale, 1), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    canvas.scale(1f / scale, 1f / scale);
                    view.draw(canvas);
                    node.setBitmap(bitmap);
                    File file = new File(ViewHierarchyDiskUtils.getViewHierarchyImagesDirectory(view.getContext()),
                            "node-" + node.getId() + "-" + System.currentTimeMillis() + ".png");
                    if (BitmapUtils.saveBitmap(bitmap, file)) {
                        node.setUri(Uri.fromFile(file));
                    }
                }
                return node;
            }
        });
    }
}
