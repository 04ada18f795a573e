// Play services (not served): the package that holds the app's resources, used to look up google_app_id
package w5;

import android.content.Context;

public final class s3_2 {
    private s3_2() {}

    public static String a(Context context) {
        return context.getPackageName();
    }
}
