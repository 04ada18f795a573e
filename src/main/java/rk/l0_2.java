// Stands for kotlinx.coroutines.Dispatchers (a = Default, c = IO).
package rk;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

/**
 * Holds the library's Default and IO dispatchers, read once when the class is initialized; the
 * casts throw ClassCastException if their runtime types differ.
 */
public class l0_2 {
    public static final DefaultScheduler a = (DefaultScheduler) Dispatchers.getDefault();
    public static final DefaultIoScheduler c = (DefaultIoScheduler) Dispatchers.getIO();
}
