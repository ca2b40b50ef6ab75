/* Stand-in for BadgeView (qstumn, q.rorbin.badgeview), which is not served here: a small View
   that draws a number in a filled pill. bindTarget puts it over the target's top-right corner:
   it joins the target's parent as a sibling, or, when that parent is a LinearLayout, the target
   is wrapped in a FrameLayout that holds both. */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class QBadgeView extends View implements Badge {

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private String mText = "";
    private View mTarget;
    private float mOffsetX;
    private float mOffsetY;

    public QBadgeView(Context context) {
        super(context);
        // The library starts with its own orange-red badge colour; this stub uses plain Color.RED.
        mBackgroundPaint.setColor(Color.RED);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
        setVisibility(GONE);
    }

    @Override
    public Badge bindTarget(View target) {
        mTarget = target;
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // The library wraps the target in a container whatever its parent is, and throws
        // IllegalStateException when the target has no parent. Here only a LinearLayout parent
        // leads to wrapping. A target with no parent gets no badge but still gets the layout
        // listener below.
        if (target.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) target.getParent();
            ViewGroup.LayoutParams badgeParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            if (parent instanceof LinearLayout) {
                // A sibling would take its own slot in the row, so wrap the target instead.
                int index = parent.indexOfChild(target);
                ViewGroup.LayoutParams targetParams = target.getLayoutParams();
                parent.removeView(target);
                FrameLayout container = new FrameLayout(getContext());
                container.setClipChildren(false);
                container.addView(target, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
                container.addView(this, badgeParams);
                parent.addView(container, index, targetParams);
            } else {
                parent.addView(this, badgeParams);
            }
            parent.setClipChildren(false);
        }
        target.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                place();
            }
        });
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        if (badgeNumber > 99) {
            mText = "99+";
        } else if (badgeNumber > 0) {
            mText = String.valueOf(badgeNumber);
        } else {
            mText = "";
        }
        setContentDescription(mText);
        setVisibility(badgeNumber == 0 ? GONE : VISIBLE);
        requestLayout();
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        mBackgroundPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextColor(int color) {
        mTextPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        float factor = isDpValue ? getResources().getDisplayMetrics().density : 1f;
        mOffsetX = offsetX * factor;
        mOffsetY = offsetY * factor;
        place();
        return this;
    }

    /** Puts this view on the target's top-right corner (both share the same parent). */
    private void place() {
        if (mTarget == null) {
            return;
        }
        setX(mTarget.getX() + mTarget.getWidth() - getWidth() - mOffsetX);
        setY(mTarget.getY() + mOffsetY);
        setZ(mTarget.getZ() + 1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        place();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                getResources().getDisplayMetrics());
        int height;
        if (mText.isEmpty()) {
            // Dot only.
            height = (int) Math.ceil(padding * 3);
        } else {
            height = (int) Math.ceil(metrics.descent - metrics.ascent + padding * 2);
        }
        int width = Math.max(height, (int) Math.ceil(mTextPaint.measureText(mText) + padding * 3));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(mRect, radius, radius, mBackgroundPaint);
        if (!mText.isEmpty()) {
            Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
            float baseline = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(mText, getWidth() / 2f, baseline, mTextPaint);
        }
    }
}
