// R8 outline of a Kotlin data-class hashCode step: (hash + value.hashCode()) * multiplier.
package aj;

public final class m_2 {
    public static int i(String value, int hash, int multiplier) { return (hash + value.hashCode()) * multiplier; }
}
