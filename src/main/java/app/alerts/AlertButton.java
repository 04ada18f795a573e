/*
 * Immutable value for one dialog button: a label, an action string and an optional url, with value
 * equality over all three fields. resolveLabel turns the label into display text through a
 * Translator and falls back to the raw label.
 */
package app.alerts;

import app.forms.FormMappings;

import app.hash.HashUtils;

import app.strings.Translator;

import app.util2.EnumMappers;

import ci.Intrinsics;

public final class AlertButton {

  public final String action;
  public final String label;
  public final String url;

  @Override
  public final int hashCode() {
    // Starts with label times 31, folds in action, then adds the url hash, or 0 when url is null.
    // label.hashCode() is called directly, so label must not be null here.
    int hashCode = this.label.hashCode() * 31;
    int hashCode2 = HashUtils.combine(this.action, hashCode, 31);
    String str = this.url;
    return hashCode2 + (str == null ? 0 : str.hashCode());
  }

  @Override
  public final String toString() {
    return FormMappings.appendCharAndBuild(EnumMappers.toBuilder("AlertButton(label=").append(this.label).append(", action=").append(this.action).append(", url="), this.url, ')');
  }

  public AlertButton(String label, String action, String url) {
    this.label = label;
    this.action = action;
    this.url = url;
  }

  public final String resolveLabel(Translator localize) {
    String lookupMapped = localize == null ? null : localize.lookupProject(this.label);
    if (lookupMapped == null) {
      return this.label;
    }
    return lookupMapped;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AlertButton)) {
      return false;
    }
    AlertButton actionButton = (AlertButton) other;
    if (!Intrinsics.b(this.label, actionButton.label) || !Intrinsics.b(this.action, actionButton.action) || !Intrinsics.b(this.url, actionButton.url)) {
      return false;
    }
    return true;
  }
}
