// Stands for kotlin.jvm.internal.FunctionReferenceImpl.
package ci;

public abstract class f_2 extends kotlin.jvm.internal.FunctionReferenceImpl {
    public f_2(int arity, Object receiver, Class owner, String name, String signature, int flags) { super(arity, receiver, owner, name, signature, flags); }
}
