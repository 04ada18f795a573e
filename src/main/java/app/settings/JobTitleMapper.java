/*
 * A shared stateless function that maps a User to its job title, returning null when the user is
 * null.
 */
package app.settings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.user.profile.User;

public final class JobTitleMapper extends Lambda implements Function1 {
    public static final JobTitleMapper INSTANCE = new JobTitleMapper();

    public JobTitleMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        User user = (User) value;
        return user == null ? null : user.getJobTitle();
    }
}
