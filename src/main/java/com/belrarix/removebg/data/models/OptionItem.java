/*
 * Holds a selectable option: its label and position are fixed, while the selected flag can change
 * after construction.
 */
package com.belrarix.removebg.data.models;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OptionItem {

    private final String label;
    private final int position;
    private boolean selected;

    public OptionItem(String label, int position, boolean selected) {
        this.label = label;
        this.position = position;
        this.selected = selected;
    }

    // Applies default values for the arguments flagged in the mask
    public OptionItem(String label, int position, boolean selected, int i, DefaultConstructorMarker marker) {
        // Each mask bit marks an omitted argument: value 2 resets position to 0 and value 4 resets
        // selected to false, so i = 6 yields (label, 0, false) whatever was passed.
        this(label, (i & 2) != 0 ? 0 : position, (i & 4) != 0 ? false : selected);
    }

    public final String getLabel() {
        return label;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final int getPosition() {
        return position;
    }

    public final boolean isSelected() {
        return selected;
    }

}
