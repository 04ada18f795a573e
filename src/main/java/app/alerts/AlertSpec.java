/*
 * Plain holder for a spec-driven dialog: title, message, footer and the ordered buttons list that
 * the item click listeners index into.
 */
package app.alerts;

import java.util.List;

public final class AlertSpec {
  public final List<AlertButton> buttons;
  public final String footer;
  public final String message;
  public final String title;

  public AlertSpec(String title, String str, String message, String footer, List<AlertButton> buttons) {
    this.title = title;
    this.message = message;
    this.footer = footer;
    this.buttons = buttons;
  }
}
