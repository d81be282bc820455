/*
 * Captures an activity's windows as a tree of nodes and turns that tree into JSON. inspect marks
 * the current bug's inspection as IN_PROGRESS and posts STARTED on the event bus. It then builds a
 * seed node for the decor view and prepares one node for each root window. Those nodes pass
 * through an RxJava chain that attaches them to the seed, captures each hierarchy, counts the
 * results and delivers them to InspectionDisposableObserver. Only one static subscription is kept,
 * and a running one is disposed before a new one starts. toJson walks the finished tree
 * recursively.
 */
package com.instabug.bug.extrascreenshot.hierarchy;

import android.app.Activity;
import android.view.View;

import com.instabug.bug.BugManager;
import com.instabug.bug.model.Bug;
import com.instabug.bug.screenshot.viewhierarchy.utilities.ViewHierarchyInspectorEventBus;
import com.instabug.library.R;
import com.instabug.library.instacapture.screenshot.FieldHelper;
import com.instabug.library.instacapture.screenshot.RootViewInfo;
import com.instabug.library.util.InstabugSDKLogger;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewHierarchyInspector {

    /**
     * Observer of the latest inspection; inspect is synchronized on the class, so replacing it
     * does not race with another inspect call.
     */
    private static io.reactivex.disposables.Disposable mSubscription;

    /**
     * Each field is written only when it is non-null, and children go under "nodes" only for
     * expandable nodes, so a non-expandable node's children are dropped. Recursion goes as deep as
     * the tree. On a JSONException the object stops filling and is returned partly built.
     */
    static JSONObject toJson(final ViewHierarchyNode seedNode) {
        JSONObject json = new JSONObject();
        try {
            if (seedNode.getId() != null) {
                json.put("id", seedNode.getId());
            }
            if (seedNode.getIcon() != null) {
                json.put("icon", seedNode.getIcon());
            }
            if (seedNode.getType() != null) {
                json.put("type", seedNode.getType());
            }
            if (seedNode.getProperties() != null) {
                json.put("properties", seedNode.getProperties());
            }
            if (seedNode.getFrame() != null) {
                json.put("frame", seedNode.getFrame());
            }
            if (seedNode.getChildren() != null && seedNode.isExpandable()) {
                JSONArray children = new JSONArray();
                for (ViewHierarchyNode childNode : seedNode.getChildren()) {
                    children.put(toJson(childNode));
                }
                json.put("nodes", children);
            }
        } catch (JSONException e){
            InstabugSDKLogger.e(ViewHierarchyInspector.class, "convert seed view hierarchy to json got json exception: "+e.getMessage() + ", time in MS: " +System.currentTimeMillis(), e);
        }
        return json;
    }

    /**
     * Takes the longer side of the decor view and divides it by 640 with integer division. For
     * example, 1920 gives 3 and 1200 gives 1, and any size up to 640, including 0 before layout,
     * gives 1.
     */
    private static int getScaleFactor(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        int size;
        if (decorView.getHeight() > decorView.getWidth()) {
            size = decorView.getHeight();
        } else {
            size = decorView.getWidth();
        }
        return (size > 640) ? (size / 640) : 1;
    }

    public synchronized static void inspect(final Activity activity) {

        // When there is no current bug, the state update is skipped but the inspection still runs.
        if (BugManager.getInstance().getBug()!=null) {
            BugManager.getInstance().getBug().setViewHierarchyInspectionState(Bug.ViewHierarchyInspectionState.IN_PROGRESS);
        }

        // A new counter is made for each call and is shared only by this run's mapper, result
        // consumer, subscribe hook and dispose hook.
        final InspectionCounter counter = new InspectionCounter();

        ViewHierarchyInspectorEventBus.getInstance().post(ViewHierarchyNodeConverter.InspectionEvent.STARTED);

        long startTokenTime = System.currentTimeMillis();
        InstabugSDKLogger.v(ViewHierarchyInspector.class, "inspect activity view start, time in MS: " + startTokenTime);
        final ViewHierarchyNode seedHierarchyNode = new ViewHierarchyNode();
        seedHierarchyNode.setView(activity.getWindow().getDecorView());

        try {
            // If this fails, the seed frame stays null and toJson leaves out "frame".
            seedHierarchyNode.setFrame(ViewHierarchyNodeConverter.getFrame(activity, getScaleFactor(activity)));
        } catch (JSONException e){
            InstabugSDKLogger.e(ViewHierarchyInspector.class, "inspect activity frame got error"+e.getMessage() + ", time in MS: " +System.currentTimeMillis(), e);
        }

        // android separate screen into multiple root views (decor view, floating views, popup windows, dialogs)
        // here is to capture all these views
        List<RootViewInfo> rootViews = FieldHelper.getRootViews(activity,
                R.id.instabug_decor_view,  // main decor view
                R.id.instabug_in_app_notification,  // notification pop up view
                R.id.instabug_intro_dialog);  // intro message dialog

        int rootViewsSize = rootViews.size();
        InstabugSDKLogger.v(ViewHierarchyInspector.class, "root views size: " + rootViewsSize);

        // Without at least one root view the seed stays non-expandable, so toJson writes no
        // "nodes" for it.
        if (rootViews.size() > 0) {
            seedHierarchyNode.setExpandable(true);
        }

        ArrayList rootViewHierarchyNodes = new ArrayList<>(rootViews.size());
        for (int i = 0; i < rootViews.size(); i++) {
            ViewHierarchyNode digHierarchyNode = new ViewHierarchyNode();
            // Ids are the root indices "0", "1", and so on, and each root node carries the scale
            // factor, which is recomputed on every pass.
            digHierarchyNode.setId(String.valueOf(i));
            digHierarchyNode.setView(rootViews.get(i).getView());
            digHierarchyNode.setVisible(true);
            digHierarchyNode.setScale(getScaleFactor(activity));
            // inspectRootNode runs here on the calling thread, before the stream is built.
            rootViewHierarchyNodes.add(ViewHierarchyNodeConverter.inspectRootNode(digHierarchyNode));
        }

        // Disposing a still-running earlier inspection triggers its dispose action against that
        // run's own counter.
        if (mSubscription != null && !mSubscription.isDisposed()) {
            mSubscription.dispose();
        }

        // The chain is subscribed on the Android main thread, and the observer receives results on
        // the io scheduler.
        Observable observable = Observable.fromIterable(rootViewHierarchyNodes)
                .flatMap(new SeedHierarchyMapper(seedHierarchyNode))  // for each root view as child node
                .flatMap(new ViewHierarchyCaptureFunction())  // capture the view hierarchy
                .map(new InspectionCountingMapper(counter))
                .doOnNext(new InspectionResultConsumer(counter, seedHierarchyNode))
                .doOnSubscribe(new InspectionSubscribeConsumer(counter))
                .doOnDispose(new InspectionDisposeAction(counter, activity))
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.schedulers.Schedulers.io());

        InspectionDisposableObserver observer = new InspectionDisposableObserver(seedHierarchyNode);
        observable.subscribeWith(observer);
        // Kept so the next inspect call can dispose this run.
        mSubscription = observer;
    }

    /**
     * Holds subscriptions minus disposals as a plain int; hasPending is true only while the value
     * is above zero.
     */
    static class InspectionCounter {
        private int count = 0;
        void increment() {
            count++;
        }
        void decrement() {
            count--;
        }
        boolean hasPending() {
            return count > 0;
        }

        private InspectionCounter() {}
    }


}
