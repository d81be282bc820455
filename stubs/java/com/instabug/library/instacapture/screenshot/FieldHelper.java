// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the lookup of an activity's root views.
package com.instabug.library.instacapture.screenshot;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the root views of the activity's windows (decor view first, then dialogs and popups held
 * by the window manager), leaving out views whose id is in ignoredViewIds.
 */
public class FieldHelper {
    public static List<RootViewInfo> getRootViews(Activity activity, int... ignoredViewIds) {
        List<RootViewInfo> roots = new ArrayList<>();
        View decorView = activity.getWindow().getDecorView();
        roots.add(new RootViewInfo(decorView));
        for (View view : windowManagerViews()) {
            if (view != decorView && view.getContext() == activity && view.isShown() && !isIgnored(view, ignoredViewIds)) {
                roots.add(new RootViewInfo(view));
            }
        }
        return roots;
    }

    private static boolean isIgnored(View view, int[] ids) {
        for (int id : ids) {
            if (view.getId() == id) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static List<View> windowManagerViews() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Method getInstance = global.getMethod("getInstance");
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            Object list = views.get(getInstance.invoke(null));
            return list instanceof List ? new ArrayList<>((List<View>) list) : new ArrayList<View>();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }
}
