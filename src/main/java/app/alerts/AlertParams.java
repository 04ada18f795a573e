/*
 * Immutable set of translated strings for a confirm dialog: title, message, confirm label, an
 * optional cancel label and a destructive-confirm flag. The nested factory translates TextKeys
 * through a Translator and builds the value. AlertDialogConfigurer then copies title, message,
 * confirm and cancel onto the builder. equals and hashCode cover all five fields, so params built
 * from the same translations compare equal.
 */
package app.alerts;

import app.hash.HashUtils;

import app.strings.TextKey;
import app.strings.Translator;

import app.util2.EnumMappers;

import ci.Intrinsics;

public final class AlertParams {

  /**
   * Shared factory instance, used by the three-argument createWithOkConfirm.
   */
  public static final AlertParamsFactory DEFAULT = new AlertParamsFactory();
  public final String cancel;
  public final boolean confirmIsDestructive;
  public final String confirm;
  public final String message;
  public final String title;

  public static final class AlertParamsFactory {
    /**
     * Translates title, message and confirm, and translates cancel only when it is given. A null
     * cancel therefore leaves no cancel label and no cancel button.
     */
    public static AlertParams create(Translator localize, TextKey title, TextKey message, TextKey confirm, TextKey cancel) {
      Intrinsics.g(localize, "localize");
      Intrinsics.g(confirm, "confirm");
      String translate;
      String translate2 = localize.translate(title);
      String translate3 = localize.translate(message);
      String translate4 = localize.translate(confirm);
      if (cancel == null) {
        translate = null;
      } else {
        translate = localize.translate(cancel);
      }
      // Mask 16 has bit 8 clear, so the translated cancel is kept and confirmIsDestructive is
      // false.
      return new AlertParams(translate2, translate3, translate4, translate, 16);
    }

    public static AlertParams createWithOkConfirm(AlertParamsFactory factory, Translator localize, TextKey title, TextKey message) {
      // Confirm is always TextKey.OK and no cancel is passed, which gives a one-button alert.
      return create(localize, title, message, TextKey.OK, null);
    }
  }

  /** The factory's createWithOkConfirm, called on AlertParams itself. */
  public static AlertParams createWithOkConfirm(AlertParamsFactory factory, Translator localize, TextKey title, TextKey message) {
    return AlertParamsFactory.createWithOkConfirm(factory, localize, title, message);
  }

  public static AlertParams createWithOkConfirm(Translator localize, TextKey title, TextKey message) {
    return AlertParamsFactory.createWithOkConfirm(DEFAULT, localize, title, message);
  }

  @Override
  public final int hashCode() {
    // Folds in title, message, confirm and then cancel (0 when null) in that order, multiplies by
    // 31 and adds 1 for a destructive confirm, else 0. title must be non-null.
    int hashCode = this.title.hashCode() * 31;
    int hashCode2 = HashUtils.combine(this.confirm, HashUtils.combine(this.message, hashCode, 31), 31);
    String str = this.cancel;
    int hashCode3 = (hashCode2 + (str == null ? 0 : str.hashCode())) * 31;
    return hashCode3 + (this.confirmIsDestructive ? 1 : 0);
  }

  @Override
  public final String toString() {
    String str = this.cancel;
    boolean z = this.confirmIsDestructive;
    StringBuilder builder = EnumMappers.toBuilder("AlertParams(title=");
    builder.append(this.title);
    builder.append(", message=");
    builder.append(this.message);
    builder.append(", confirm=");
    builder.append(this.confirm);
    builder.append(", cancel=");
    builder.append((Object) str);
    builder.append(", confirmIsDestructive=");
    return HashUtils.appendFlagAndBuild(builder, z, ')');
  }

  // Bit 8 of the mask drops the cancel label; confirmIsDestructive defaults to false.
  public AlertParams(String title, String message, String confirm, String cancel, int mask) {
    // For example, mask 24 has bit 8 set and drops cancel, while the 16 that create passes keeps
    // it.
    this(title, message, confirm, (mask & 8) != 0 ? null : cancel, false);
  }

  public AlertParams(String title, String message, String confirm, String cancel, boolean confirmIsDestructive) {
    Intrinsics.g(message, "message");
    this.title = title;
    this.message = message;
    this.confirm = confirm;
    this.cancel = cancel;
    this.confirmIsDestructive = confirmIsDestructive;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AlertParams)) {
      return false;
    }
    AlertParams params = (AlertParams) other;
    if (!Intrinsics.b(this.title, params.title) || !Intrinsics.b(this.message, params.message) || !Intrinsics.b(this.confirm, params.confirm) || !Intrinsics.b(this.cancel, params.cancel) || this.confirmIsDestructive != params.confirmIsDestructive) {
      return false;
    }
    return true;
  }
}
