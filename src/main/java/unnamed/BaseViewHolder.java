/*
 * Base for RecyclerView holders that show one item of type T. ItemListAdapter.onBindViewHolder
 * calls bind with the position and item, and getContext reaches the context through itemView.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public final Context getContext() {
        View view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        return view.getContext();
    }

    public abstract void bind(int position, T item);

    public BaseViewHolder(View itemView, int viewType) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }
}
