/*
 * Draws one-pixel divider lines between the cells of a two-column RecyclerView grid, painting them
 * under the items in onDraw rather than reserving space for them. Each visible child is placed in
 * the left or right column by its child index, and every line is drawn with one shared drawable
 * whose bounds are reset before each draw.
 */
package com.galtavex.box.module.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.DimenUtils;

public final class ForumDividerDecoration extends RecyclerView.ItemDecoration {

  private Drawable dividerDrawable = new ColorDrawable(0xffeeeeee);

  /**
   * This is an inset, not a thickness: it is converted from 10dp to pixels once at construction
   * and shortens each line at its ends, while every line stays 1px thick.
   */
  private int dividerSize = DimenUtils.dp2px(AppContext.context, 10.0F);


  @Override
  public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    parent.getChildAdapterPosition(view);
  }

  @Override
  public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    int childCount = parent.getChildCount();
    for (int i = 0; i < childCount; i++) {
      final View child = parent.getChildAt(i);

      // Items in the left column get a vertical divider on their right edge
      if ((i + 1) % 2 == 1) {
        dividerDrawable.setBounds(
            child.getRight(),
            child.getTop() + dividerSize,
            child.getRight() + 1,
            child.getBottom() - dividerSize);
        dividerDrawable.draw(c);
        // Skips the last row. For 6 children the test is i + 2 < 6, so i = 4 and 5 get no bottom
        // line. For 5 children it is i + 1 < 5, so only the lone i = 4 is skipped.
        if (i + 2 - childCount % 2 < childCount) {
          // This bottom line starts dividerSize in from the left edge, and the right-column one
          // stops dividerSize short of the right edge, so horizontal lines keep clear of the
          // grid's outer sides.
          dividerDrawable.setBounds(
              child.getLeft() + dividerSize,
              child.getBottom(),
              child.getRight(),
              child.getBottom() + 1);
          dividerDrawable.draw(c);
        }
      } else {
        if (i + 2 - childCount % 2 < childCount) {
          dividerDrawable.setBounds(
              child.getLeft(),
              child.getBottom(),
              child.getRight() - dividerSize,
              child.getBottom() + 1);
          dividerDrawable.draw(c);
        }
      }
    }
  }
}
