package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The list returned by getItems is live and mutable. Callers that change it must notify the
 * adapter themselves.
 */
public abstract class ItemListAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    private final ArrayList<T> items = new ArrayList<>();

    public final ArrayList<T> getItems() {
        return items;
    }

    private TwoArgFunction<? super Integer, ? super T, VoidResult> onItemClick;

    protected final TwoArgFunction<Integer, T, VoidResult> getOnItemClick() {
        return (TwoArgFunction<Integer, T, VoidResult>) onItemClick;
    }

    public final void setOnItemClick(TwoArgFunction<? super Integer, ? super T, VoidResult> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        RuntimeChecks.checkParameterNotNull(holder, "holder");
        // position must be within items, otherwise get throws.
        holder.bind(position, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so holders are only reused at the same position,
        // and onCreateViewHolder receives the position as viewType.
        return position;
    }
}
