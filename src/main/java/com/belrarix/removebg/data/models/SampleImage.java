package com.belrarix.removebg.data.models;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class SampleImage {

    private final String name;
    private final int position;
    private final File previewFile;

    /**
     * position is not range-checked; the preview file is stored as given and returned by
     * getPreviewFile.
     */
    public SampleImage(String name, int position, File preview) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(preview, "preview");
        this.name = name;
        this.position = position;
        previewFile = preview;
    }

    public final String getName() {
        return name;
    }

    public final int getPosition() {
        return position;
    }

    public final File getPreviewFile() {
        return previewFile;
    }

}
