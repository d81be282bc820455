// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): its screenshot maker.
package com.instabug.library.instacapture.screenshot;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;

/** Draws the activity's decor view into a bitmap, with the given views hidden while it draws. */
public class ScreenshotProvider {

    public Observable<Bitmap> captureScreenshot(final Activity activity, final int[] ignoredViewIds) {
        return Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() {
                View decorView = activity.getWindow().getDecorView();
                int width = Math.max(decorView.getWidth(), 1);
                int height = Math.max(decorView.getHeight(), 1);
                List<View> hidden = new ArrayList<>();
                if (ignoredViewIds != null) {
                    for (int id : ignoredViewIds) {
                        View view = decorView.findViewById(id);
                        if (view != null && view.getVisibility() == View.VISIBLE) {
                            view.setVisibility(View.INVISIBLE);
                            hidden.add(view);
                        }
                    }
                }
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                decorView.draw(new Canvas(bitmap));
                for (View view : hidden) {
                    view.setVisibility(View.VISIBLE);
                }
                return bitmap;
            }
        });
    }
}
