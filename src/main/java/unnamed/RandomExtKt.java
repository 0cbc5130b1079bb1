/*
 * Random helpers that return an integer from an inclusive range and a string whose length is drawn
 * from a range and whose characters come from a given set.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;

import java.util.Random;

public final class RandomExtKt {
    public static final int nextInt(@NotNull Random $receiver, @NotNull IntRange range) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(range, "range");
        // Both ends are included: 8..8 gives nextInt(1) + 8, which is always 8, and 3..5 gives 3,
        // 4 or 5. A reversed or empty range makes the bound zero or negative, and nextInt throws.
        return $receiver.nextInt(range.getLast() - range.getFirst() + 1) + range.getFirst();
    }

    // Default-argument bridge: bit 2 of the mask selects the alphanumeric character set.
    public static String randomString$default(Random random, IntRange range, String chars, int mask, Object unused) {
        if ((mask & 2) != 0) {
            chars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        }
        return randomString(random, range, chars);
    }

    @NotNull
    public static final String randomString(@NotNull Random $receiver, @NotNull IntRange range, @NotNull String chars) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(range, "range");
        Intrinsics.checkParameterIsNotNull(chars, "chars");
        String result = "";
        int length = nextInt($receiver, range);
        int index = 0;

        for(int count = length; index < count; ++index) {
            double randomValue = Math.random();
            int charCount = chars.length();
            double charCountDouble = (double)charCount;
            // Characters are picked with Math.random, not the receiver, so only the length follows
            // the given Random. The floor of a value in [0, n) keeps the index within 0..n-1, so
            // with 62 characters each one is equally likely.
            int charIndex = (int)Math.floor(randomValue * charCountDouble);
            result = result + chars.charAt(charIndex);
        }

        return result;
    }
}
