/*
 * Binds a list of files to item_file rows, each showing its file as loaded by Glide. A recycled
 * row has its Glide request cleared, so it stops loading or showing the previous file. Clicks go
 * through the callback that is current at click time, after the position is checked.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.removebg.R;
import com.bumptech.glide.Glide;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Shows image files from item_file. Clicks are reported with the adapter position and the file at
 * that position.
 */
public final class HistoryAdapter extends ItemListAdapter<File> {

    @Override
    public BaseViewHolder<File> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FileViewHolder(ViewExtensionsKt.inflate(parent, R.layout.item_file), viewType);
    }

    @Override
    public void onViewRecycled(BaseViewHolder<File> holder) {
        super.onViewRecycled(holder);
        // The cast holds because onCreateViewHolder only ever creates FileViewHolder.
        Glide.with(holder.getContext()).clear(((FileViewHolder) holder).getImage());
    }

    public final class FileViewHolder extends BaseViewHolder<File> {
        private final ImageView image;

        public FileViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
            this.image = itemView.findViewById(R.id.image);
            itemView.setOnClickListener(view -> {
                Function2<? super Integer, ? super File, Unit> onItemClick = getOnItemClick();
                int position = getAdapterPosition();
                // NO_POSITION means the row is no longer bound to a position, for example after
                // removal while the click was pending. Such clicks, and clicks with no callback
                // set, are ignored.
                if (onItemClick != null && position != RecyclerView.NO_POSITION) {
                    onItemClick.invoke(position, getItems().get(position));
                }
            });
        }

        public final ImageView getImage() {
            return image;
        }

        @Override
        public void bind(int position, File item) {
            Glide.with(getContext()).load(item).into(image);
        }
    }
}
