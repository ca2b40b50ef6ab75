/*
 * Dropdown filter panel with a white tab row on top and, below it, a 5dp divider and a horizontal
 * strip holding a left and a right menu container, each half the screen wide. setAdapter builds
 * one tab per adapter item and puts tab 0's menu into the left container and every later tab's
 * menu into the right one, all hidden. Tapping a tab slides the matching container down from above
 * with an ObjectAnimator on translationY, tapping it again slides it back up, and tapping the
 * other tab swaps them. mCurrentPosition holds the open tab (-1 for none) and changes in animator
 * callbacks and on a direct swap. mAnimatorExecute changes only in animator start and end
 * callbacks.
 */
package com.lanvirio.app.hjl.h.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lanvirio.app.hjl.h.adapter.BaseMenuAdapter;

import java.util.ArrayList;
import java.util.List;

public class ListDataScreenView extends LinearLayout {
    //成员变量
    public LinearLayout mMenuTabView; // 头部TabLayout
    public FrameLayout mRightMenuContainerView; // 右部自定义布局的容器View
    public BaseMenuAdapter mAdapter; // 适配器，由外部传进来
    public FrameLayout mLeftMenuContainerView; // 左部自定义布局的容器View
    public LinearLayout mLinearLayout;
    public List<View> mViews;
    private Context mContext;
    public int mCurrentPosition=-1; // 当前的Position, 没有打开是为-1
    private FrameLayout frameLayout;
    private View view;
    private int mMenuContainerHeight;
    private long DURATION_TIME = 300;
    private int height;
    /**
     * True from an animation's start callback to its end callback; openMenu and closeMenu do
     * nothing while it is set.
     */
    private boolean mAnimatorExecute;
    private int mShadowColor = -2004318072; // 蒙板的颜色
    private int w_screen;
    private int h_screen;
    /**
     * Menu heights in pixels; each sets how far its container slides, from -height above its
     * laid-out place down to 0.
     */
    private int mLeftMenuHeight = 1118;
    private int mRightMenuHeight = 1118;

    String TAG = "ListDataScreenView";

    public ListDataScreenView(Context context) {
        this(context, null);
    }

    public ListDataScreenView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListDataScreenView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViews = new ArrayList<>();

        // Screen size is read once here and used by initLayout to split the menu strip into halves
        // of w_screen / 2, so on a 1080-pixel-wide screen each container is 540 pixels wide.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        mContext = context;
         w_screen = dm.widthPixels;
        h_screen = dm.heightPixels;
        Log.i(TAG, "ListDataScreenView: "+w_screen);
        Log.i(TAG, "ListDataScreenView: "+h_screen);

        // 1.初始化创建的布局
        initLayout();
    }

    /**
     * Must run after w_screen is set, because both container widths are derived from it. Children
     * of frameLayout stack at its top-left, so mLinearLayout is drawn over the divider view.
     */
    private void initLayout() {
        // 设置方向
        setOrientation(VERTICAL);

        // 头部
        mMenuTabView = new LinearLayout(mContext);
        mMenuTabView.setBackgroundColor(Color.WHITE);

        // 设置参数
        LinearLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mMenuTabView.setLayoutParams(params);
        // 在Linearlayout中添加mMenuTabView
        this.addView(mMenuTabView);

        // 头部下面的菜单内容
        frameLayout = new FrameLayout(mContext);
        // 在Linearlayout中添加
        this.addView(frameLayout);

        // 头部和下面内容的间隔线
        view = new View(mContext);
        // 头部和下面内容的间隔线的高度
        LayoutParams pu = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(5));
        view.setLayoutParams(pu);
        view.setBackgroundColor(Color.parseColor("#f5f5f5"));
        frameLayout.addView(view);

        // 创建一个容器View
        mLinearLayout = new LinearLayout(mContext);
        LayoutParams param = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mLinearLayout.setLayoutParams(param);
        frameLayout.addView(mLinearLayout);

        // 左侧View的LayoutParams
        mLeftMenuContainerView = new FrameLayout(mContext);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(w_screen / 2, mLeftMenuHeight);
        mLeftMenuContainerView.setLayoutParams(linearLayoutParams);

        mLinearLayout.addView(mLeftMenuContainerView);

        // 右侧View的LayoutParams
        mRightMenuContainerView = new FrameLayout(mContext);
        LinearLayout.LayoutParams linearLayoutParams1 = new LinearLayout.LayoutParams(w_screen / 2,LayoutParams.WRAP_CONTENT);
        // Applies the left container's params object, so the right container is also half the
        // screen wide and mLeftMenuHeight tall.
        mRightMenuContainerView.setLayoutParams(linearLayoutParams);
        mLinearLayout.addView(mRightMenuContainerView);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.e("TAG", "onMeasure");

        int height = MeasureSpec.getSize(heightMeasureSpec);

        // 测量子View
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        if (mLeftMenuHeight == 0&&mRightMenuHeight==0 && height > 0) {
            // Y轴的偏移，y = 自Y轴 - mLeftMenuHeight
            mLeftMenuContainerView.setTranslationY(-mLeftMenuHeight);
            mRightMenuContainerView.setTranslationY(-mRightMenuHeight);
        }
    }

    // 传入适配器
    public void setAdapter(final BaseMenuAdapter adapter) {
        this.mAdapter = adapter;
        final int tabCount = mAdapter.getCount();
        for (int i = 0; i < tabCount; i++) {
            // 获取头部TabView
            final View tabView = mAdapter.getTabView(i, mMenuTabView);
            mMenuTabView.addView(tabView); // 添加到头部
            // The cast requires getTabView to return a view that already carries
            // LinearLayout.LayoutParams. Weight 1 on every tab splits the row's leftover width
            // equally among them.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            params.weight = 1;
            tabView.setLayoutParams(params);
            mViews.add(tabView);
            // 设置点击事件
            setTabClick(tabView, i);
            // 添加菜单布局
            if (i == 0) {
                final View menuView = mAdapter.getMenuView(i, mLeftMenuContainerView);
                // Menus start GONE and are made visible just before their container slides in.
                menuView.setVisibility(GONE);
                mLeftMenuContainerView.addView(menuView);
            } else {
                final View menuView = mAdapter.getMenuView(i, mRightMenuContainerView);
                menuView.setVisibility(GONE);
                mRightMenuContainerView.addView(menuView);
                Log.i(TAG, "setAdapter: mRightMenuContainerView :"+mRightMenuContainerView);

            }
        }
    }

    /**
     * Picks one of three cases from mCurrentPosition: with nothing open, this tab opens; if this
     * tab is open, it closes; if another tab is open, the two are swapped. For example, with tab 0
     * open, tapping tab 1 reports menuClose for tab 0, sets mCurrentPosition to 1, then slides the
     * left container up and the right one down.
     */
    private void setTabClick(final View tabView, final int position) {
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentPosition == -1) {
                    openMenu(position, tabView);
                } else {
                    if (mCurrentPosition == position) {
                        // 说明点击的是同一个Tab
                        closeMenu();
                    } else {
                        // 需要菜单关闭的回调
                        mAdapter.menuClose(mMenuTabView.getChildAt(mCurrentPosition));
                        mCurrentPosition = position;
                        // Only positions 0 and 1 have a swap branch; any other position only gets
                        // menuClose and the mCurrentPosition update.
                        if (mCurrentPosition==0) {
                            View currentMenu = mLeftMenuContainerView.getChildAt(0);
                            currentMenu.setVisibility(VISIBLE);
                            closeRightAnimation();
                            openLeftAnimation(mMenuTabView.getChildAt(mCurrentPosition), mCurrentPosition);
                        }
                       if (mCurrentPosition==1) {
                            View currentRightMenu = mRightMenuContainerView.getChildAt(0);
                            currentRightMenu.setVisibility(VISIBLE);
                            closeLeftAnimation();
                            openRightAnimation(mMenuTabView.getChildAt(mCurrentPosition), mCurrentPosition);
                        }

                    }
                }
            }
        });
    }

    /**
     * @desc 关闭Menu
     */
    private void closeMenu() {
        if (!mAnimatorExecute) {
            if (mCurrentPosition == 0) {
                closeLeftAnimation();
            }
            if (mCurrentPosition == 1) {
                closeRightAnimation();
            }

        }
    }

    /**
     * Makes the strip visible before revealing the chosen menu. mCurrentPosition becomes position
     * only in the open animation's end callback.
     */
    private void openMenu(int position, View tabView) {
        mLinearLayout.setVisibility(VISIBLE);
        if (!mAnimatorExecute) {
            if (position == 0) {

                View leftMenuView = mLeftMenuContainerView.getChildAt(0);

                leftMenuView.setVisibility(VISIBLE);

                // 开启左边动画
                openLeftAnimation(tabView, position);
            }
            if (position == 1) {

                View rightMenuView = mRightMenuContainerView.getChildAt(0);

                rightMenuView.setVisibility(VISIBLE);

                // 开启右边动画
                openRightAnimation(tabView, position);
            }

        }
    }

    /**
     * @desc 打开左边部分动画效果
     */
    public void openLeftAnimation(final View view, final int position) {
        Log.i(TAG, "openLeftAnimation: "+mLeftMenuHeight);
        // Slides from -mLeftMenuHeight to 0 over 300 ms, that is, from 1118 pixels above its
        // laid-out place down to rest.
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(mLeftMenuContainerView, "translationY", -mLeftMenuHeight, 0);
        translationAnimator.setDuration(DURATION_TIME);
        translationAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                mAnimatorExecute = true;
                // 需要菜单打开的回调
                mAdapter.menuOpen(view);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                mAnimatorExecute = false;
                // Recording the position only at the end lets closeMenu and the swap path know
                // which tab is open.
                mCurrentPosition = position;
            }
        });
        translationAnimator.start();
    }

    /**
     * Same as openLeftAnimation, but moves the right container by mRightMenuHeight.
     */
    public void openRightAnimation(final View view, final int position) {
        Log.i(TAG, "openRightAnimation: "+mRightMenuHeight);
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(mRightMenuContainerView, "translationY", -mRightMenuHeight, 0);
        translationAnimator.setDuration(DURATION_TIME);
        translationAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                mAnimatorExecute = true;
                // 需要菜单打开的回调
                mAdapter.menuOpen(view);

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                mAnimatorExecute = false;
                mCurrentPosition = position;
            }
        });
        translationAnimator.start();
    }

    /***
     * 关闭左边部分动画效果
     */
    public void closeLeftAnimation() {
        Log.i(TAG, "closeLeftAnimation: "+mLeftMenuHeight);

        // Reverse of the open slide, from 0 to -mLeftMenuHeight, leaving the container hidden
        // above its place.
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(mLeftMenuContainerView, "translationY", 0, -mLeftMenuHeight);
        translationAnimator.setDuration(DURATION_TIME);
        translationAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {

                // 将菜单View设置为gone
                mLeftMenuContainerView.getChildAt(0).setVisibility(GONE);

                // 设置当前位置为-1
                mCurrentPosition = -1;

                mAnimatorExecute = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                mAnimatorExecute = true;
                // Reads mCurrentPosition at start, before the end callback resets it to -1, so the
                // tab passed is the one still recorded as open.
                mAdapter.menuClose(mMenuTabView.getChildAt(mCurrentPosition));
            }
        });
        translationAnimator.start();
    }

    /**
     * 关闭右边布局显示动画
     */
    public void closeRightAnimation() {
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(mRightMenuContainerView, "translationY", 0, -mRightMenuHeight);
        translationAnimator.setDuration(DURATION_TIME);
        translationAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {

                // 将菜单View设置为gone
                mRightMenuContainerView.getChildAt(0).setVisibility(GONE);

                // 设置当前位置为-1
                mCurrentPosition = -1;

                mAnimatorExecute = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {

                mAnimatorExecute = true;
                mAdapter.menuClose(mMenuTabView.getChildAt(mCurrentPosition));

            }
        });

        translationAnimator.start();

    }
    /**
     * Converts density-independent pixels to pixels using the screen density and truncates any
     * fraction; dp2px(5) gives 10 at density 2.0 and 7 at density 1.5.
     */
    public int dp2px(int dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, getResources().getDisplayMetrics());
    }




}
