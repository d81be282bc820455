package com.instabug.survey.ui.gesture;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * All state is static, so only one drag is tracked at a time across every view. reset() must run
 * before a new view uses it, or the baseline height and last Y carry over.
 */
public class ViewDragResizer {
    private static float downX;
    private static float downY;
    private static int defaultHeight = -1;
    private static float lastRawY = -1;
    private static boolean closing;
    private static DragCallbacks callbacks;
    private static int touchSlop = 5;

    /**
     * Handle responsive drag of a given view,that can be used in many places.
     */
    public static void handleDrag(View viewToBeResized, MotionEvent event, boolean activityTransparent, boolean locked, DragCallbacks dragCallbacks) {

        // The first non-null callbacks are kept; reset() does not clear them.
        if (callbacks == null) {
            // get callbacks only once per the same view(which will be locked or not)
            callbacks = dragCallbacks;
        }

        // Getting the desired View object reference to be resized
        View parentView;
        // Which ancestor gets resized depends on the layout nesting: the direct parent when
        // transparent, otherwise four levels up. Changing that nesting changes the resized view.
        if (activityTransparent) {
            // Divider view is added directly to the Parent view of the custom gesture container!
            parentView = (View) viewToBeResized.getParent();
        } else {
            // Divider view is children of root container which is added to the Parent view of the custom gesture container
            parentView = (View) viewToBeResized.getParent().getParent().getParent().getParent();
        }

        // Always taking the "Fixed" Screen Hight as Layout Param
        ViewGroup.LayoutParams frame = parentView.getLayoutParams();

        // -1 means no baseline yet. The first event after a reset captures the current height, and
        // every ratio below is measured against it.
        if (defaultHeight == -1) {
            // get view frame default height only if not initialized, to manipulate its previous status.
            defaultHeight = frame.height;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Here we are receiving a start point "x","y" when user touch the screen
                downX = event.getX();
                downY = event.getY();

                // Moves are tracked in raw screen Y, so resizing the view under the finger does
                // not distort the delta. The local down coordinates are used only for the tap
                // check.
                lastRawY = event.getRawY();

                break;
            case MotionEvent.ACTION_MOVE:

                // When locked, the frame can shrink freely but grows back only while it is below
                // the baseline. If growth is refused, lastRawY is not advanced.
                if (locked) {
                    // no need to move up
                    if (lastRawY < event.getRawY()) {
                        // For example, a finger moving from raw Y 400 to 430 shrinks a 900 px
                        // frame to 870.
                        frame.height -= event.getRawY() - lastRawY; //moving up
                        parentView.setLayoutParams(frame); //finally moving the parent view
                        lastRawY = event.getRawY();
                    } else if (lastRawY > event.getRawY()) {
                        if (frame.height < defaultHeight) {
                            // no need to move down if its the default
                            frame.height += lastRawY - event.getRawY(); //moving down
                            parentView.setLayoutParams(frame); //finally moving the parent view
                            lastRawY = event.getRawY();
                        }
                    }
                } else {
                    if (activityTransparent) {
                        // move only if activity is transparent(locked is false)
                        if (lastRawY < event.getRawY()) {
                            frame.height -= event.getRawY() - lastRawY; //moving up
                            parentView.setLayoutParams(frame); //finally moving the parent view
                            lastRawY = event.getRawY();
                        } else if (lastRawY > event.getRawY()) {
                            frame.height += lastRawY - event.getRawY();
                            parentView.setLayoutParams(frame);
                            lastRawY = event.getRawY();
                        }
                    } else {
                        // pull down option
                        if (lastRawY < event.getRawY()) {
                            frame.height -= event.getRawY() - lastRawY; //moving up
                            parentView.setLayoutParams(frame); //finally moving the parent view
                            lastRawY = event.getRawY();
                        } else if (lastRawY > event.getRawY()) {
                            // Unlike the locked case, lastRawY advances even when growth is
                            // refused, so upward movement past the baseline is dropped instead of
                            // building up.
                            if (frame.height < defaultHeight) {
                                // no need to move down if its the default
                                frame.height += lastRawY - event.getRawY(); //moving down
                                parentView.setLayoutParams(frame); //finally moving the parent view
                            }
                            lastRawY = event.getRawY();
                        }
                    }

                }
                // floating point value for calculations
                if (activityTransparent) {
                    // Growing past double the baseline (e.g. 300 to 601 px) fires onExpanded on
                    // each such move unless the view is locked.
                    if (frame.height / (float) defaultHeight > 2) {
                        // element will always be locked, when expanded from small size
                        if (!locked) {
                            dragCallbacks.onExpanded();
                            closing = false;
                        }
                    } else {
                        // ensuring there is no closing
                        closing = false;
                    }
                } else {
                    // Shrinking below 70% of the baseline (e.g. 1000 to 699 px) collapses during
                    // the move itself and clears the baseline.
                    if (frame.height / (float) defaultHeight < 0.7f) {
                        closing = true;
                        dragCallbacks.onCollapsed();
                        defaultHeight = -1;
                    } else {
                        // ensuring there is no closing
                        closing = false;
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                // if no drag, just perform a click, which is expand in our case.
                float x = event.getX();
                float y = event.getY();

                boolean isActionExpand = false;
                // A tap is a down and up within 5 px on both axes. On a transparent, unlocked view
                // that is not closing, it expands and sets closing, which skips the release
                // handling below.
                if (isWithinSlop(downX, x, downY, y)) {
                    // it was a click not a drag
                    if (activityTransparent && !closing && !locked) { // extra caution to ensure it shouldn't collapse
                        // ensure that it only expands and not of locked element
                        dragCallbacks.onExpanded();
//                      Immediately Reset layout
                        isActionExpand = true;
                        closing = true;
                        defaultHeight = -1;

                    }
                }

                // clear up for activity background gesture
                if (!closing) {
                    // drag
                    if (activityTransparent) { // drag
                        // On release, shrinking below 70% of the baseline dismisses; anything less
                        // springs back to the baseline over 300 ms.
                        if (defaultHeight != frame.height && defaultHeight > frame.height) { // for top to bottom,directly dismiss
//                            allow 0.7 drag down, before dismissing,else do animation back to the same status.

                            if (frame.height / (float) defaultHeight < 0.7f) {
                                closing = true;
                                dragCallbacks.onCollapsed();
//                                Immediately Reset layout
                                defaultHeight = -1;

                            } else {
                                animateHeight(parentView, frame.height, defaultHeight);
                                defaultHeight = -1;
                            }

                        } else if (defaultHeight != frame.height && defaultHeight < frame.height) {
                            // check if its expanded
                            if ((frame.height / (float) defaultHeight) > 1.4f) {
                                if (!locked) {
                                    dragCallbacks.onExpanded();
                                }
                                defaultHeight = -1;
                            } else {
                                animateHeight(parentView, frame.height, defaultHeight);
                                defaultHeight = -1;
                            }
                        }
                    } else {
                        // When not transparent, only a shrunken frame springs back; a height at or
                        // above the baseline is left as it is.
                        if (defaultHeight != frame.height && defaultHeight > frame.height) {
//                           an Animation for upper margin from top.
                            animateHeight(parentView, frame.height, defaultHeight);
                            defaultHeight = -1;
                        } else {
                            if (isActionExpand) {
                                defaultHeight = -1;
                            }
                        }
                    }

                } else {
                    // closing is not cleared here; the next move event recomputes it.
                    if (isActionExpand) {
                        defaultHeight = -1;
                    }
                }
                break;
        }
    }


    private static void animateHeight(final View viewToBeAnimated, int from, int to) {
        ValueAnimator anim = ValueAnimator.ofInt(from, to);
        anim.addUpdateListener(new HeightUpdateListener(viewToBeAnimated));
        anim.setDuration(300);
        anim.start();
    }

    private static boolean isWithinSlop(float x1, float x2, float y1, float y2) {
        // The slop is inclusive: a 5 px shift still counts as a tap, a 6 px shift does not.
        return !(Math.abs(x1 - x2) > touchSlop)
                && !(Math.abs(y1 - y2) > touchSlop);
    }

    /**
     * Clears only the baseline and last Y; callbacks, closing and the down coordinates are kept.
     */
    public static void reset() {
        defaultHeight = -1;
        lastRawY = -1;
    }


    public interface DragCallbacks {
        void onExpanded();

        void onCollapsed();
    }
}
