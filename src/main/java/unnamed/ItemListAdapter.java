/*
 * Generic RecyclerView adapter that keeps its rows in a mutable list exposed through getItems,
 * plus an optional click handler that takes a position and an item. Subclasses only supply
 * holders. Binding hands each holder its position and item, and changes to the list are not
 * announced by this class.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class ItemListAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    private final ArrayList<T> items = new ArrayList<>();

    public final ArrayList<T> getItems() {
        return items;
    }

    private Function2<? super Integer, ? super T, Unit> onItemClick;

    public final Function2<Integer, T, Unit> getOnItemClick() {
        return (Function2<Integer, T, Unit>) onItemClick;
    }

    public final void setOnItemClick(Function2<? super Integer, ? super T, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        holder.bind(position, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, for example row 4 has type 4, so a recycled holder
        // is reused only for the same position.
        return position;
    }
}
