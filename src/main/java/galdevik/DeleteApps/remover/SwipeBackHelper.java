package galdevik.DeleteApps.remover;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Swipe-back helper: a drag that starts at the left edge slides the screen's content to the
 * right. Released past a third of the width it finishes the activity, otherwise the content
 * slides back.
 */
public class SwipeBackHelper {

    private final Activity mActivity;
    private SwipeLayout mSwipeLayout;

    public SwipeBackHelper(Activity activity) {
        mActivity = activity;
    }

    /**
     * Creates the layout that will hold the screen's content. Call from onCreate.
     */
    public void onActivityCreate() {
        mSwipeLayout = new SwipeLayout(mActivity);
        mSwipeLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Moves the decor view's content into the swipe layout and puts the layout in the decor.
     * Call from onPostCreate, once setContentView has run.
     */
    public void onPostCreate() {
        ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        decor.removeView(content);
        mSwipeLayout.addView(content);
        mSwipeLayout.mContent = content;
        decor.addView(mSwipeLayout, 0);
    }

    public View find(int id) {
        return mSwipeLayout != null ? mSwipeLayout.findViewById(id) : null;
    }

    private class SwipeLayout extends FrameLayout {
        private final ViewDragHelper mDragHelper;
        View mContent;
        // Kept so a layout pass during or after the drag does not snap the content back.
        private int mContentLeft;

        SwipeLayout(Context context) {
            super(context);
            mDragHelper = ViewDragHelper.create(this, new DragCallback());
            mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return mDragHelper.shouldInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            mDragHelper.processTouchEvent(ev);
            return true;
        }

        @Override
        public void computeScroll() {
            if (mDragHelper.continueSettling(true)) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            if (mContent != null && mContentLeft != 0) {
                mContent.offsetLeftAndRight(mContentLeft - mContent.getLeft());
            }
        }

        private class DragCallback extends ViewDragHelper.Callback {

            // Only edge drags capture the content, through onEdgeDragStarted.
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return false;
            }

            @Override
            public void onEdgeDragStarted(int edgeFlags, int pointerId) {
                if (mContent != null) {
                    mDragHelper.captureChildView(mContent, pointerId);
                }
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return getWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return Math.min(Math.max(left, 0), getWidth());
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                return child.getTop();
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                mContentLeft = left;
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                int finalLeft = releasedChild.getLeft() > getWidth() / 3 ? getWidth() : 0;
                mDragHelper.settleCapturedViewAt(finalLeft, releasedChild.getTop());
                invalidate();
            }

            @Override
            public void onViewDragStateChanged(int state) {
                // Settled fully off to the right: the swipe is done.
                if (state == ViewDragHelper.STATE_IDLE && mContent != null
                        && getWidth() > 0 && mContent.getLeft() >= getWidth()) {
                    mActivity.finish();
                    mActivity.overridePendingTransition(0, 0);
                }
            }
        }
    }
}
