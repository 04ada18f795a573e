/*
 * Checked exception that carries only a cause, set through initCause, and no message.
 */
package app.config;

public final class ConfigException extends Exception {
  public ConfigException(Throwable cause) {
    this.initCause(cause);
  }
}
