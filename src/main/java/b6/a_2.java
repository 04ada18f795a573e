// Merged: kotlinx.coroutines.JobKt.Job() (e). Its SafeParcelWriter members (play-services-basement) are not here.
package b6;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

public final class a_2 {
    public static CompletableJob e() { return JobKt.Job(null); }
}
