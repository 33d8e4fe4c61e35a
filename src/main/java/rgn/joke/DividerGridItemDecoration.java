/*
 * Draws the theme's list divider along the bottom and right edge of every visible grid cell, and
 * reserves that much room for it. The constructor reads the drawable once. getItemOffsets then
 * makes the space and onDraw paints into it, both sized by the drawable's intrinsic height.
 */
package rgn.joke;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格分割线: the theme's list divider below and to the right of each cell.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

	private static final int[] ATTRS = new int[] { android.R.attr.listDivider };

	private Drawable mDivider;

	public DividerGridItemDecoration(Context context) {
		TypedArray a = context.obtainStyledAttributes(ATTRS);
		mDivider = a.getDrawable(0);
		a.recycle();
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			View child = parent.getChildAt(i);
			// Both strips run one divider thickness past the cell, so the corner below and to the
			// right is covered.
			int right = child.getRight() + mDivider.getIntrinsicHeight();
			int bottom = child.getBottom() + mDivider.getIntrinsicHeight();
			mDivider.setBounds(child.getLeft(), child.getBottom(), right, bottom);
			mDivider.draw(c);
			mDivider.setBounds(child.getRight(), child.getTop(), right, bottom);
			mDivider.draw(c);
		}
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// Only the intrinsic height is used for both gaps; a drawable with height 0 leaves no gap.
		outRect.set(0, 0, mDivider.getIntrinsicHeight(), mDivider.getIntrinsicHeight());
	}
}
