// ML Kit's logging options value (AutoValue): library name, whether Firelog is enabled, and the Firelog event type.
package p5;

import java.util.Objects;

public final class q_2 {
    public final String a;
    public final boolean b;
    public final int c;

    public q_2(String libraryName, boolean enableFirelog, int firelogEventType) {
        this.a = libraryName;
        this.b = enableFirelog;
        this.c = firelogEventType;
    }

    @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof q_2)) return false;
        q_2 other = (q_2) o;
        return a.equals(other.a) && b == other.b && c == other.c;
    }

    @Override public int hashCode() { return Objects.hash(a, b, c); }

    @Override public String toString() { return "LoggingOptions{libraryName=" + a + ", enableFirelog=" + b + ", firelogEventType=" + c + "}"; }
}
