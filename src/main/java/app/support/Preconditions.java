/*
 * Checks that 0 <= fromIndex <= toIndex <= size, so an empty range with equal indices passes. For
 * example, (2, 5, 4) throws IndexOutOfBoundsException because 5 > 4, while (3, 2, 4) goes to
 * Failures.fail.
 */
package app.support;

import checks.Failures;
import common.Helpers;

public abstract class Preconditions {
    public static void checkFromToIndex(
            final int fromIndex, final int toIndex, final int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        } else if (fromIndex > toIndex) {
            Failures.fail(Helpers.formatRange(fromIndex, toIndex, "fromIndex: ", " > toIndex: "));
        }
    }
}
