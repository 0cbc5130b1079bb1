/*
 * Encodes a bitmap as lossless PNG bytes and then recycles it unless it is already recycled, so
 * the bitmap cannot be drawn again after the call.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BitmapExtKt {
    public static final byte[] toPngBytes(@NotNull Bitmap $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");

        byte[] bytes;
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            $receiver.compress(Bitmap.CompressFormat.PNG, 100, (OutputStream) stream);
            bytes = stream.toByteArray();
            Intrinsics.checkExpressionValueIsNotNull(bytes, "stream.toByteArray()");
        } finally {
            // The bitmap is always recycled, even when compression fails.
            try {
                boolean recycled = $receiver.isRecycled();
                if (!recycled) {
                    $receiver.recycle();
                }
            } catch (Throwable e) {
                // Errors while recycling are only logged, so they neither replace the encoded
                // bytes nor hide an exception thrown by compress.
                Logger.logError(e);
            }

        }

        return bytes;
    }
}
