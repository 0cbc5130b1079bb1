/*
 * Holds an immutable sample entry made of a name, a count and a preview file.
 */
package com.belrarix.removebg.data.models;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class SampleImage {

    private final String name;
    private final int count;
    private final File previewFile;

    /**
     * count is not range-checked; the preview file is stored as given and returned by
     * getPreviewFile.
     */
    public SampleImage(String name, int count, File preview) {
        // Intrinsics throws on a null name or preview; both fields are final and set only here, so
        // their getters never return null.
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(preview, "preview");
        this.name = name;
        this.count = count;
        previewFile = preview;
    }

    public final String getName() {
        return name;
    }

    public final int getCount() {
        return count;
    }

    public final File getPreviewFile() {
        return previewFile;
    }

}
