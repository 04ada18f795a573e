// ML Kit's logger for one logging options value (the object w_2 hands out)
package p5;

public final class t_2 {
    public final Object a;

    public t_2(Object options) {
        this.a = options;
    }
}
