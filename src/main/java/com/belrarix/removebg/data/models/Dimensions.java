/*
 * Holds an immutable width and height pair; neither value is range-checked, so zero or negative
 * sizes pass through.
 */
package com.belrarix.removebg.data.models;

public final class Dimensions {

    private final int width;
    private final int height;

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }
}
