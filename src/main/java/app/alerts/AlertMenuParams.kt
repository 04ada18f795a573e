/*
 * Holds the translated title, cancel label and option labels of an alert menu; create translates
 * each key with the given Translator and always fills the cancel label from TextKey.CANCEL, while
 * equals and hashCode compare options by array content.
 */
package app.alerts

import app.strings.TextKey
import app.strings.Translator

class AlertMenuParams(
  @JvmField val title: String,
  @JvmField val cancelLabel: String?,
  @JvmField val options: Array<String>
) {
  companion object Factory {
    @JvmStatic
    fun create(translator: Translator, title: TextKey, options: Array<TextKey>): AlertMenuParams {
      val cancelKey = TextKey.CANCEL
      // Labels keep the order of options, so an index into options matches the same index here.
      val labels = options.map { key -> translator.translate(key) }.toTypedArray()
      val titleText = translator.translate(title)
      val cancelText = translator.translate(cancelKey)
      return AlertMenuParams(titleText, cancelText, labels)
    }
  }

  override fun toString(): String {
    return "AlertMenuParams(title=$title, options=${options.contentToString()}, cancel=$cancelLabel)"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AlertMenuParams) return false

    if (title != other.title) return false
    if (!options.contentEquals(other.options)) return false
    if (cancelLabel != other.cancelLabel) return false

    return true
  }

  override fun hashCode(): Int {
    var result = title.hashCode()
    result = 31 * result + options.contentHashCode()
    result = 31 * result + (cancelLabel?.hashCode() ?: 0)
    return result
  }
}
