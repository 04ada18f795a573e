// kotlin.NoWhenBranchMatchedException.
package o5;

import kotlin.NoWhenBranchMatchedException;

/**
 * Because it extends Kotlin's exception, catch blocks for NoWhenBranchMatchedException also catch
 * it.
 */
public class g8_2 extends NoWhenBranchMatchedException {
}
