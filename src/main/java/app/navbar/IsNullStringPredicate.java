package app.navbar;

public final class IsNullStringPredicate extends ci.j_2 implements bi.l_2 {
   public static final IsNullStringPredicate INSTANCE = new IsNullStringPredicate();

   public IsNullStringPredicate() {
      super(1);
   }

   @Override
   public final Object i(Object value) {
      // True only while no user is signed in (null), so the login button shows only then.
      return value == null;
   }
}
