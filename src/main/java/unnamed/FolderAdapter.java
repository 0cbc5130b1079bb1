/*
 * RecyclerView adapter that shows SampleImage folders, each row with a preview image, a name and
 * an item count. The base ItemListAdapter holds the items and the optional click handler. Rows
 * bind through FolderViewHolder.bind, and a recycled row has its pending image load cleared. A
 * click reads the row's current adapter position and passes it with the item to the handler.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.removebg.R;
import com.belrarix.removebg.data.models.SampleImage;
import com.bumptech.glide.Glide;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FolderAdapter extends ItemListAdapter<SampleImage> {
    /**
     * Static accessor that lets the inner holder read the adapter's click handler; it returns null
     * when none was set.
     */
    public static final Function2 getClickHandler(FolderAdapter adapter) {
        return adapter.getOnItemClick();
    }

    @Override
    public BaseViewHolder<SampleImage> onCreateViewHolder(ViewGroup parent, int i) {
        return createFolderViewHolder(parent, i);
    }

    @Override
    public void onViewRecycled(BaseViewHolder<SampleImage> holder) {
        bindFolderViewHolder(holder);
    }

    public FolderAdapter.FolderViewHolder createFolderViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // i is the view type, which ItemListAdapter makes equal to the row position, for example 2
        // for the third row; it is passed on to the holder.
        return new FolderAdapter.FolderViewHolder(ViewExtensionsKt.inflate(parent, R.layout.item_folder), i);
    }

    public void bindFolderViewHolder(BaseViewHolder<SampleImage> holder) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // The base onViewRecycled runs before the row's image view is handed to the loader.
        super.onViewRecycled(holder);
        FolderAdapter.FolderViewHolder folderViewHolder = (FolderAdapter.FolderViewHolder) holder;
        // Clearing the Glide request for this ImageView stops a pending load, so a reused row does
        // not show the previous folder's preview.
        Glide.with(folderViewHolder.getContext()).clear(folderViewHolder.getImage());

    }
    public final class FolderViewHolder extends BaseViewHolder<SampleImage> {
        private final ImageView image;
        private final TextView name;
        private final TextView count;

        public final ImageView getImage() {
            return image;
        }

        @Override
        public void bind(int position, final SampleImage item) {
            Intrinsics.checkParameterIsNotNull(item, "item");
            name.setText((CharSequence) item.getName());
            // The count is turned into a String because setText with an int would be read as a
            // string resource id.
            count.setText(String.valueOf(item.getCount()));
            // Glide loads the preview file asynchronously, and bindFolderViewHolder clears the
            // request when the row is recycled.
            Glide.with(getContext()).load(item.getPreviewFile()).into(image);
        }

        public FolderViewHolder(final View itemView, int position) {
            super(itemView, position);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            // The listener is set once per holder and reads the position at click time, so it
            // stays correct after rows move.
            itemView.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    Function2 clickHandler = FolderAdapter.getClickHandler(FolderAdapter.this);
                    // Without a handler, or for a row with no position while the list is
                    // refreshed, a click does nothing.
                    if(clickHandler != null && FolderViewHolder.this.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        Integer position = FolderViewHolder.this.getAdapterPosition();
                        Object item = FolderAdapter.this.getItems().get(FolderViewHolder.this.getAdapterPosition());
                        Intrinsics.checkExpressionValueIsNotNull(item, "items[adapterPosition]");
                        clickHandler.invoke(position, item);
                    }
                }
            });
            // Each lookup throws IllegalStateException if item_folder lacks the id, so a layout
            // mismatch fails when the first holder is built.
            ImageView image = (ImageView) itemView.findViewById(R.id.image);
            Intrinsics.checkExpressionValueIsNotNull(image, "itemView.image");
            this.image = image;
            TextView name = (TextView) itemView.findViewById(R.id.name);
            Intrinsics.checkExpressionValueIsNotNull(name, "itemView.name");
            this.name = name;
            TextView count = (TextView) itemView.findViewById(R.id.count);
            Intrinsics.checkExpressionValueIsNotNull(count, "itemView.count");
            this.count = count;
        }
    }
}
