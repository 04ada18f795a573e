// R8 outline: the value cast to String (null stays null).
package ja;

public final class g0_2 {
    public static String c(Object value) { return (String) value; }
}
