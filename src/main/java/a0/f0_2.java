// androidx.core.app.Person (its constructor is not public, so this holds the real Person) and Person.Builder.
package a0;

import androidx.core.app.Person;
import androidx.core.graphics.drawable.IconCompat;

public final class f0_2 {
    public final Person person;

    public f0_2(Person person) { this.person = person; }

    public final String a() { return person.getKey(); }

    public static final class b_2 extends Person.Builder {
        public final void d(CharSequence name) { setName(name); }
        public final void c(String key) { setKey(key); }
        public final void b(IconCompat icon) { setIcon(icon); }
        public final f0_2 a() { return new f0_2(build()); }
    }
}
