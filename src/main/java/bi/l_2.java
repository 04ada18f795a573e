// Stands for kotlin.jvm.functions.Function1 (invoke under the letter name i).
package bi;

public interface l_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
    R i(P1 p1);

    @Override
    default R invoke(P1 p1) { return i(p1); }
}
