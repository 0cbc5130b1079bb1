/*
 * Appends to arrays that are kept with a separate logical size, growing the backing array by
 * copying when it is full. Callers must keep the returned array, because it may be a new one.
 */
package unnamed;

import java.lang.reflect.Array;

final class ArrayUtils {
    private ArrayUtils() {
    }

    public static int[] appendInt(int[] cur, int curSize, int element) {
        assert curSize <= cur.length;
        if (curSize + 1 > cur.length) {
            int[] ret = new int[growSize(curSize)];
            System.arraycopy(cur, 0, ret, 0, curSize);
            cur = ret;
        }
        cur[curSize] = element;
        return cur;
    }

    @SuppressWarnings("unchecked")
    public static <T> T[] appendElement(T[] cur, int curSize, T element) {
        assert curSize <= cur.length;
        if (curSize + 1 > cur.length) {
            // Keeps the runtime component type of the original array.
            T[] ret = (T[]) Array.newInstance(cur.getClass().getComponentType(), growSize(curSize));
            System.arraycopy(cur, 0, ret, 0, curSize);
            cur = ret;
        }
        cur[curSize] = element;
        return cur;
    }

    /**
     * Sizes up to 4 jump to 8 and larger ones double: growSize(3) is 8 and growSize(8) is 16.
     */
    public static int growSize(int currentSize) {
        return currentSize <= 4 ? 8 : currentSize * 2;
    }
}
