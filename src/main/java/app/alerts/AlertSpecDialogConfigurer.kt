package app.alerts

import androidx.appcompat.app.AlertDialog
import app.strings.Translator
import kotlin.jvm.internal.Lambda

class AlertSpecDialogConfigurer(
  private val alert: AlertSpec,
  private val resolver: Translator,
  private val onSelected: Function1<AlertButton, kotlin.Unit>
) : Lambda<kotlin.Unit>(1), Function1<AlertDialog.Builder, kotlin.Unit> {

  override fun invoke(builder: AlertDialog.Builder) {
    if (alert.buttons.isNotEmpty()) {
      builder.setCancelable(false)
    }

    // More than three buttons are shown as a selectable list instead of dialog buttons
    if (alert.buttons.size > 3) {
      // List mode puts the footer in the title, which holds the message in button mode, so
      // alert.message is not shown here.
      builder.setTitle(alert.footer)

      val sequences: Array<CharSequence> = alert.buttons
        .map { button -> button.resolveLabel(resolver) }
        .toTypedArray()

      val button = ItemSelectListener(onSelected, alert)

      builder.setItems(sequences, button)
    } else {
      val message = alert.message

      // A null message leaves the title unset.
      if (message != null) {
        builder.setTitle(message)
      }
      builder.setMessage(alert.footer)

      // Buttons 0 to 2 fill fixed label and listener pairs in order; fewer buttons leave the later
      // pairs empty.
      if (alert.buttons.isNotEmpty()) {
        val label = alert.buttons[0].resolveLabel(resolver)
        val button = FirstItemClickListener(onSelected, alert)
        builder.setPositiveButton(label, button)
      }
      if (alert.buttons.size > 1) {
        val label = alert.buttons[1].resolveLabel(resolver)
        val button = SecondItemClickListener(onSelected, alert)
        builder.setNegativeButton(label, button)
      }
      if (alert.buttons.size > 2) {
        val label = alert.buttons[2].resolveLabel(resolver)
        val button = ThirdItemClickListener(onSelected, alert)
        builder.setNeutralButton(label, button)
      }
    }
  }
}
