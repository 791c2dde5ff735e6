/*
 * Shows one adapter view per item, each measured to the wheel's width and cached, with the current
 * item at the middle and the others in a faded layer. Its position is currentItem plus a pixel
 * offset. Drags change it directly through turnBy; on release a Scroller either flings or snaps
 * it, and the step runnable drives the Scroller frame by frame until offset is back to zero.
 * Listeners hear a start on the first drag move and a finish when the wheel rests. The adapter's
 * item count is read only when setViewAdapter is called.
 */
package cn.com.telnevia.thermbbq.activity.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

import wheel.OnWheelScrollListener;

/**
 * Vertical wheel of the adapter's items: the current item sits in the middle at full strength,
 * its neighbours faded above and below. A drag or fling turns it, and it always comes to rest
 * on an item.
 */
public class WheelView extends View {
    /**
     * The wheel asks for five item heights when measuring.
     */
    private static final int VISIBLE_ITEMS = 5;
    /**
     * Layer alpha, out of 255, for every item other than the current one.
     */
    private static final int FADED_ALPHA = 90;

    private WheelViewAdapter viewAdapter;
    /**
     * Views cached by index. The array is sized to the adapter's count when the adapter is set,
     * and an entry stays null until it is first measured or drawn.
     */
    private View[] items = new View[0];
    /**
     * The first item's measured height, or a fifth of the view's height (at least 1) when that is
     * zero.
     */
    private int itemHeight;
    private int currentItem;
    /** How far, in px, the wheel has turned past currentItem towards the next items. */
    private float offset;
    /**
     * True from the first drag move until step finds the wheel at rest. It gates step and decides
     * whether a release flings or snaps.
     */
    private boolean scrolling;
    private float lastTouchY;
    /**
     * The Scroller's y in the previous frame, so each frame turns the wheel only by the change.
     */
    private int lastScrollerY;
    /**
     * Non-null only while a finger is down, which is how step knows to wait.
     */
    private VelocityTracker velocityTracker;
    private final Scroller scroller;
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // Old cached views are dropped, and itemHeight is measured again through the requestLayout
        // below.
        items = new View[getItemsCount()];
        itemHeight = 0;
        // Keeps the previous index, clamped to the new count.
        setCurrentItem(currentItem);
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        // Stops any fling or snap, so it can't carry the wheel away from the new item.
        scroller.forceFinished(true);
        // With no items Math.min gives -1, and Math.max lifts it to 0.
        currentItem = Math.max(0, Math.min(index, getItemsCount() - 1));
        offset = 0;
        // A scroll already under way gets one step, which finds it stopped and sends
        // onScrollingFinished.
        if (scrolling) {
            postOnAnimation(step);
        }
        invalidate();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    /** The item's view, measured and laid out to the wheel's width. */
    private View getItemView(int index, int width) {
        View view = items[index];
        if (view == null) {
            view = viewAdapter.getItem(index);
            items[index] = view;
        }
        // The view is measured again only when the width changed or it asked for layout; its
        // height is its own choice.
        if (view.getWidth() != width || view.isLayoutRequested()) {
            // A width of 0 means the width isn't known yet, so the item may take what it wants.
            view.measure(MeasureSpec.makeMeasureSpec(width, width > 0 ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        itemHeight = 0;
        if (items.length > 0) {
            // Only the first item sets the width and itemHeight, so every row is given that item's
            // height.
            View first = getItemView(0, MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec) : 0);
            width = first.getMeasuredWidth();
            itemHeight = first.getMeasuredHeight();
        }
        // With a 40 px item the wheel asks for 200 px, which the parent's spec may cut down.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
        if (itemHeight == 0) {
            itemHeight = Math.max(1, getMeasuredHeight() / VISIBLE_ITEMS);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn before the adapter supplies items.
        if (items.length == 0 || itemHeight == 0) {
            return;
        }
        int width = getWidth();
        // centre moves up as offset grows, bringing later items toward the middle.
        float centre = getHeight() / 2f - offset;
        // A 200 px view with 40 px items gives 200 / 40 / 2 + 1 = 3, so the current item and three
        // on each side are drawn.
        int reach = getHeight() / itemHeight / 2 + 1;
        for (int i = Math.max(0, currentItem - reach); i <= Math.min(items.length - 1, currentItem + reach); i++) {
            // With offset 0 and a 200 px height, the current item's top is 100 − 20 = 80 px.
            float top = centre + (i - currentItem) * itemHeight - itemHeight / 2f;
            // Both kinds of save are undone by restoreToCount(saved), so the canvas state never
            // leaks between items.
            int saved = i == currentItem ? canvas.save() : canvas.saveLayerAlpha(0, top, width, top + itemHeight, FADED_ALPHA);
            // getItemView also fills items[i] before the draw on the next line uses it.
            canvas.translate(0, top + (itemHeight - getItemView(i, width).getHeight()) / 2f);
            items[i].draw(canvas);
            canvas.restoreToCount(saved);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled or empty wheel returns false, leaving the touch to other views.
        if (!isEnabled() || items.length == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        // Every event, DOWN included, goes into the tracker, so it is non-null for the whole
        // gesture.
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A finger catches a running fling; frames already posted find the tracker and do
                // nothing.
                scroller.forceFinished(true);
                lastTouchY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                startScrolling();
                // A finger moving up gives a positive dy and turns toward later items.
                turnBy(lastTouchY - event.getY());
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is in px per second. It is negated so that an upward flick is positive,
                // the same sign as turnBy.
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) -velocityTracker.getYVelocity();
                // The tracker is released and cleared before step is posted, because step waits
                // while it is non-null.
                velocityTracker.recycle();
                velocityTracker = null;
                if (scrolling && Math.abs(velocity) > ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity()) {
                    lastScrollerY = 0;
                    // The bounds allow an almost endless fling; turnBy is what stops it at the
                    // list's ends.
                    scroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                    postOnAnimation(step);
                } else if (scrolling) {
                    // A slow release, or a finger lifted after catching a fling, settles onto the
                    // nearest item.
                    snap();
                }
                break;
        }
        return true;
    }

    private void startScrolling() {
        // Listeners are told only once per scroll, however many moves follow.
        if (!scrolling) {
            scrolling = true;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    /**
     * Turns the wheel by dy px towards later items (negative: earlier), stopping at the ends.
     * Returns true when it stopped at an end.
     */
    private boolean turnBy(float dy) {
        offset += dy;
        // With 40 px items, an offset of 50 moves to the next item and leaves 10.
        while (offset > itemHeight / 2f && currentItem < items.length - 1) {
            currentItem++;
            offset -= itemHeight;
        }
        while (offset < -itemHeight / 2f && currentItem > 0) {
            currentItem--;
            offset += itemHeight;
        }
        // At either end offset is set to 0 and true is returned, so a fling there can stop.
        if ((currentItem == 0 && offset < 0) || (currentItem == items.length - 1 && offset > 0)) {
            offset = 0;
            invalidate();
            return true;
        }
        invalidate();
        return false;
    }

    /** Moves the wheel the rest of the way onto currentItem. */
    private void snap() {
        lastScrollerY = 0;
        // The Scroller runs y from 0 to −offset; offset 12.4 turns by −12 and leaves 0.4, which
        // step then clears.
        scroller.startScroll(0, 0, 0, -Math.round(offset));
        postOnAnimation(step);
    }

    /** One animation frame of a fling or snap; posted again until the wheel rests on an item. */
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            // Nothing moves on its own while a finger is down.
            if (!scrolling || velocityTracker != null) {
                return;
            }
            if (scroller.computeScrollOffset()) {
                // The turn is only the Scroller's movement since the last frame.
                if (turnBy(scroller.getCurrY() - lastScrollerY)) {
                    // The fling is forced to finish at an end, so the next frame goes on to the
                    // rest checks.
                    scroller.forceFinished(true);
                }
                lastScrollerY = scroller.getCurrY();
                postOnAnimation(this);
            } else if (Math.abs(offset) >= 1) {
                // After a fling the wheel can stop up to half an item off centre, so it snaps onto
                // currentItem.
                snap();
            } else {
                // The sub-pixel remainder left by rounding is dropped here.
                offset = 0;
                scrolling = false;
                for (OnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingFinished(WheelView.this);
                }
            }
        }
    };
}
