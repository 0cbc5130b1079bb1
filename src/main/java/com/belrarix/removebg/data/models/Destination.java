/*
 * Holds an immutable navigation entry: a display title, a target class and an optional argument,
 * each read back through a getter. The main constructor rejects a null title or target class, and
 * the mask constructor supplies the argument's default.
 */
package com.belrarix.removebg.data.models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Destination {

    private final String title;

    private final Class<? extends Object> targetClass;

    /**
     * May be null; only title and targetClass are checked for null.
     */
    private final Object argument;

    public Destination(String title,
                       Class<? extends Object> targetClass,
                       Object argument) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(targetClass, "clss");
        this.title = title;
        this.targetClass = targetClass;
        this.argument = argument;
    }

    // Applies the default argument when flagged in the mask
    public Destination(String title, Class targetClass, Object argument, int i, DefaultConstructorMarker marker) {
        // Bit value 4 marks the third parameter as omitted: with i = 4 the argument becomes null
        // whatever was passed, with i = 0 it is kept, and the marker is never read.
        this(title, targetClass, (i & 4) != 0 ? null : argument);
    }

    public final String getTitle() {
        return title;
    }

    public final Class<? extends Object> getTargetClass() {
        return targetClass;
    }

    public final Object getArgument() {
        return argument;
    }

}
