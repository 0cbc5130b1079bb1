/*
 * Builds the list of background tiles. It starts from the names saved in preferences under
 * app_backgrounds: a leading item, one item per saved name, then a trailing plus tile. Each view
 * holder loads its thumbnail with Glide. The source is a base URL plus the item's label when the
 * label is set, otherwise the drawable id held in the item's position. A tap reports the tile's
 * position and item to the click listener, then selectItem marks just that tile and redraws the
 * list. Recycling a holder clears its Glide request.
 */
package com.belrarix.removebg.screens.editor;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.removebg.R;
import com.belrarix.removebg.data.models.OptionItem;
import com.bumptech.glide.Glide;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

import unnamed.BaseViewHolder;
import unnamed.ItemListAdapter;
import unnamed.ViewExtKt;
import unnamed.ViewExtensionsKt;

public final class BackgroundAdapter extends ItemListAdapter<OptionItem> {

  /**
   * Item order is fixed: the leading item, the saved names in saved order, then the plus tile
   * last.
   */
  public BackgroundAdapter(SharedPreferences preferences) {
    super();
    Intrinsics.checkParameterIsNotNull(preferences, "preferences");
    // The leading item has no label and position 0, and is built with its third argument true, the
    // flag bind reads through isSelected.
    getItems().add(new OptionItem(null, 0, true));
    List<String> backgrounds = null;
    // сохранённое значение читается методом, подходящим под запрошенный тип
    KClass<?> type = Reflection.getOrCreateKotlinClass(String.class);
    String savedBackgrounds;
    // type is String's class, so the value comes from getString, and a missing key gives an empty
    // string.
    if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class))) {
      savedBackgrounds = preferences.getString("app_backgrounds", "");
    } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(int.class))) {
      savedBackgrounds = (String) (Object) preferences.getInt("app_backgrounds", 0);
    } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(boolean.class))) {
      savedBackgrounds = (String) (Object) preferences.getBoolean("app_backgrounds", false);
    } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(float.class))) {
      savedBackgrounds = (String) (Object) preferences.getFloat("app_backgrounds", 0.0F);
    } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(long.class))) {
      savedBackgrounds = (String) (Object) preferences.getLong("app_backgrounds", 0L);
    } else {
      savedBackgrounds = null;
    }
    if (savedBackgrounds != null && !savedBackgrounds.isEmpty()) {
      // Names are separated by semicolons. For example, "a;b" gives four items in all: the leading
      // item, a, b and the plus item. An empty value, with no names saved yet, adds no item.
      backgrounds = StringsKt.split(savedBackgrounds, new String[]{";"}, false, 0);
    }
    if (backgrounds != null) {
      for (String background : backgrounds) {
        // Each saved name becomes the label of its own item, which bind later appends to the
        // thumbnail base URL.
        getItems().add(new OptionItem(background, 0, false, 6, null));
      }
    }

    // The plus tile keeps R.drawable.ic_plus as its position, and bind checks that value to give
    // the tile its dark background and centred icon.
    getItems().add(new OptionItem(null, R.drawable.ic_plus, false, 4, null));
  }

  @Override
  public BackgroundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new BackgroundViewHolder(ViewExtensionsKt.inflate(parent, R.layout.item_background), viewType);
  }

  @Override
  public void onViewRecycled(BaseViewHolder<OptionItem> holder) {
    super.onViewRecycled(holder);
    BackgroundViewHolder backgroundHolder = (BackgroundViewHolder) holder;
    // Cancels any pending Glide load for this thumbnail, so a late result cannot land in a view
    // now bound to another item.
    Glide.with(backgroundHolder.getContext())
        .clear(backgroundHolder.getThumbnail());
  }

  /**
   * Sets selected on the item whose index equals position and clears it on every other. For
   * example, position 2 in a four-item list selects just the third item. A position outside the
   * list leaves nothing selected.
   */
  public final void selectItem(int position) {
    int index = 0;
    for (OptionItem item : getItems()) {
      item.setSelected(index++ == position);
    }
    // Redraws the whole list so the border of the old selection is hidden as well as the new one
    // shown.
    notifyDataSetChanged();
  }

  public final class BackgroundViewHolder extends BaseViewHolder<OptionItem> {

    private final ImageView thumbnail;
    private final View borderView;

    public BackgroundViewHolder(View itemView, int viewId) {
      super(itemView, viewId);
      ImageView thumbnail = itemView.findViewById(R.id.image);
      Intrinsics.checkExpressionValueIsNotNull(thumbnail, "itemView.image");
      this.thumbnail = thumbnail;

      View borderView = itemView.findViewById(R.id.borders);
      Intrinsics.checkExpressionValueIsNotNull(borderView, "itemView.borders");
      this.borderView = borderView;

      itemView.setOnClickListener(view -> {
        // A tile tapped while the list is refreshed has no position and no item.
        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
          return;
        }
        // The listener runs before selectItem, so during the call the old selection is still
        // marked.
        Function2 clickListener = getOnItemClick();
        if (clickListener != null) {
          Integer position = getAdapterPosition();
          OptionItem item = getItems().get(getAdapterPosition());
          Intrinsics.checkExpressionValueIsNotNull(item, "items[adapterPosition]");
          clickListener.invoke(position, item);
        }
        // The tapped tile is selected even when no click listener is set.
        selectItem(getAdapterPosition());
      });
    }

    public final ImageView getThumbnail() {
      return thumbnail;
    }

    @Override
    public void bind(int position, OptionItem item) {
      // Only the plus tile has ic_plus as its position, so only it gets the dark fill and
      // CENTER_INSIDE. Every other tile is cropped over a transparent background.
      if (item.getPosition() == R.drawable.ic_plus) {
        thumbnail.setBackgroundColor(Color.parseColor("#41414a"));
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
      } else {
        thumbnail.setBackgroundColor(Color.TRANSPARENT);
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
      }
      // A label of "a" loads the base URL followed by "a". The base comes from the
      // removebg.thumbnails.url system property, or the default shown here. A null label loads the
      // int in position as a resource instead.
      Glide.with(getContext())
          .load(item.getLabel() != null ? System.getProperty("removebg.thumbnails.url", "http://files.example/rapid/backgrounds/thumbnails/") + item.getLabel() : item.getPosition())
          .into(thumbnail);
      // The border view marks the selected tile, and rebinding keeps it in step after selectItem.
      if (item.isSelected()) {
        ViewExtKt.show(borderView);
      } else {
        ViewExtKt.hide(borderView);
      }
    }
  }
}
