// Stands for kotlinx.coroutines.Dispatchers (Default, IO; a and c come from l0_2).
package rk;

import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public class Dispatchers extends l0_2 {
    public static final DefaultScheduler Default = (DefaultScheduler) kotlinx.coroutines.Dispatchers.getDefault();
    public static final DefaultIoScheduler IO = (DefaultIoScheduler) kotlinx.coroutines.Dispatchers.getIO();
}
