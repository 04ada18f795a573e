// kotlin.random.Random (s: Random.Default, b: nextInt()).
package gi;

import kotlin.random.Random;

public final class c_2 {
    public static final c_2 s = new c_2();

    public final int b() { return Random.Default.nextInt(); }
}
