// Stands for kotlin.jvm.internal.Lambda.
package ci;

public abstract class j_2<R> extends kotlin.jvm.internal.Lambda<R> {
    /**
     * arity is the number of parameters the subclass's invoke takes.
     */
    public j_2(int arity) { super(arity); }
}
