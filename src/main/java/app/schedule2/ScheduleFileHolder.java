/*
 * Holds the File that ScheduleCache reads its schedule from.
 */
package app.schedule2;

import java.io.File;

public final class ScheduleFileHolder {
    public final File file;
    public ScheduleFileHolder(final File file) {
        this.file = file;
    }
}
