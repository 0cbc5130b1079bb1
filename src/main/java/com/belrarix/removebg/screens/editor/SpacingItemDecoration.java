package com.belrarix.removebg.screens.editor;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.anko.DimensionsKt;

/**
 * {@link RecyclerView.ItemDecoration Decoration} вставляющий
 * промежутки между элементами списка и по его краям.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
  
  private final int spacing;
  private final int edgeSpacing;
  
  public SpacingItemDecoration(Context context) {
    // A null context gives zero spacing. Otherwise the gap is 8 dp between items and 12 dp at both
    // ends. At density 2.0 that is 16 and 24 pixels.
    this.spacing = context != null ? DimensionsKt.dip(context, 8) : 0;
    this.edgeSpacing = context != null ? DimensionsKt.dip(context, 12) : 0;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    Intrinsics.checkParameterIsNotNull(outRect, "outRect");
    Intrinsics.checkParameterIsNotNull(view, "view");
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    Intrinsics.checkParameterIsNotNull(state, "state");

    // Only horizontal gaps are set, and vertical offsets stay zero.
    outRect.top = 0;
    outRect.bottom = 0;

    // Only the item at adapter position 0 gets the left edge spacing. Each later item gets one gap
    // on its left, so gaps are never doubled.
    if (parent.getChildAdapterPosition(view) == 0) {
      outRect.left = edgeSpacing;
    } else {
      outRect.left = spacing;
    }

    // The right edge spacing goes only to the item at the last index. For example, with 5 items
    // that is index 4.
    if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
      outRect.right = edgeSpacing;
    } else {
      outRect.right = 0;
    }
  }
}
