/* Stand-in for RecyclerViewHeader v1 (com.bartoszlipinski.recyclerviewheader), which is not
   served here: a RelativeLayout placed over the top of a vertical RecyclerView (as its sibling in
   a FrameLayout / RelativeLayout). attachTo() makes room for it above the first row and moves it
   up as the list scrolls, so it reads as the list's first item. */
package com.bartoszlipinski.recyclerviewheader;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class RecyclerViewHeader extends RelativeLayout {

    private RecyclerView mRecycler;

    public RecyclerViewHeader(Context context) {
        super(context);
    }

    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachTo(final RecyclerView recycler) {
        mRecycler = recycler;
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = getHeight();
                }
            }
        });
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                setTranslationY(-recyclerView.computeVerticalScrollOffset());
            }
        });
        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (bottom - top != oldBottom - oldTop && mRecycler != null) {
                    // The room above the first row follows the header's height (posted: this may
                    // run inside the parent's layout pass).
                    mRecycler.post(new Runnable() {
                        @Override
                        public void run() {
                            mRecycler.invalidateItemDecorations();
                        }
                    });
                }
            }
        });
    }
}
