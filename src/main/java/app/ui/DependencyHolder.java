/*
 * Holds a single CoreLiveData named database, which is fixed at construction and exposed as a
 * final field.
 */
package app.ui;

import app.core.CoreLiveData;

public final class DependencyHolder {
    public final CoreLiveData database;

    public DependencyHolder(CoreLiveData database) {
        super();
        this.database = database;
    }

    public static final class Init {
        private Init() {
        }
    }

    static {
        new Init();
    }
}
