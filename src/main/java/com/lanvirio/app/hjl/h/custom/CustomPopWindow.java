/*
 * Collects PopupWindow settings in the fields of one CustomPopWindow through its nested builder.
 * They become a real PopupWindow only when create() calls build; until then the wrapped window is
 * null, and showAtLocation and dissmiss do nothing. After create, builder setters still change the
 * fields but not the window already built.
 */
package com.lanvirio.app.hjl.h.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow built with PopupWindowBuilder: set the content view, size and flags, then create()
 * and showAtLocation(...). Unset sizes are WRAP_CONTENT; focusable and outsideTouchable default
 * to true.
 */
public class CustomPopWindow {

    private Context mContext;
    private View mContentView;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean mIsFocusable = true;
    private boolean mIsOutside = true;
    /**
     * -1 means not set: build then leaves the PopupWindow's own animation and soft-input defaults.
     */
    private int mAnimationStyle = -1;
    private int mSoftInputMode = -1;
    private PopupWindow.OnDismissListener mOnDismissListener;
    private PopupWindow mPopupWindow;

    /**
     * Private, so instances come only from PopupWindowBuilder.
     */
    private CustomPopWindow(Context context) {
        mContext = context;
    }

    private PopupWindow build() {
        // Focusability is given at construction, so setFocusable must be called before create to
        // take effect.
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight, mIsFocusable);
        // A background is needed for outside touches to dismiss the window.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(mIsOutside);
        if (mAnimationStyle != -1) {
            mPopupWindow.setAnimationStyle(mAnimationStyle);
        }
        // Any value other than -1 is passed straight to PopupWindow.setSoftInputMode.
        if (mSoftInputMode != -1) {
            mPopupWindow.setSoftInputMode(mSoftInputMode);
        }
        if (mOnDismissListener != null) {
            mPopupWindow.setOnDismissListener(mOnDismissListener);
        }
        return mPopupWindow;
    }

    /**
     * Shows the window relative to parent's window, as PopupWindow.showAtLocation.
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (mPopupWindow != null) {
            mPopupWindow.showAtLocation(parent, gravity, x, y);
        }
    }

    /**
     * Closes the window if it is showing; the dismiss listener runs.
     */
    public void dissmiss() {
        // A window never built or not showing is left alone, so this can be called any number of
        // times.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Same as dissmiss.
     */
    public void closePopWindos() {
        dissmiss();
    }

    public static class PopupWindowBuilder {
        /**
         * The builder writes straight into the private fields of this one instance; each builder
         * makes exactly one CustomPopWindow.
         */
        private CustomPopWindow mCustomPopWindow;

        public PopupWindowBuilder(Context context) {
            mCustomPopWindow = new CustomPopWindow(context);
        }

        /**
         * Takes pixel sizes or the LayoutParams constants WRAP_CONTENT and MATCH_PARENT.
         */
        public PopupWindowBuilder size(int width, int height) {
            mCustomPopWindow.mWidth = width;
            mCustomPopWindow.mHeight = height;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            mCustomPopWindow.mIsFocusable = focusable;
            return this;
        }

        public PopupWindowBuilder setView(View view) {
            mCustomPopWindow.mContentView = view;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            mCustomPopWindow.mIsOutside = outsideTouchable;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            mCustomPopWindow.mAnimationStyle = animationStyle;
            return this;
        }

        public PopupWindowBuilder setSoftInputMode(int softInputMode) {
            mCustomPopWindow.mSoftInputMode = softInputMode;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener onDismissListener) {
            mCustomPopWindow.mOnDismissListener = onDismissListener;
            return this;
        }

        /**
         * Each call builds a fresh PopupWindow and returns the same wrapper, so a second create
         * replaces the window that showAtLocation and dissmiss act on. A window shown before that
         * is no longer reached by dissmiss.
         */
        public CustomPopWindow create() {
            mCustomPopWindow.build();
            return mCustomPopWindow;
        }
    }
}
