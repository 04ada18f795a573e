package app.navbar;

public final class IsNullStringPredicate extends ci.j_2 implements bi.l_2 {
   public static final IsNullStringPredicate INSTANCE = new IsNullStringPredicate();

   public IsNullStringPredicate() {
      super(1);
   }

   @Override
   public final Object i(Object value) {
      // True only for null, so an empty string gives false. A non-null, non-String argument throws
      // ClassCastException.
      return ((String)value) == null;
   }
}
