package app.alerts

import androidx.appcompat.app.AlertDialog
import app.strings.Translator
import kotlin.jvm.internal.Lambda

class ShowAlertAction(
  private val alert: AlertSpec,
  private val resolver: Translator,
  private val onSelected: Function1<AlertButton, kotlin.Unit>
) : Lambda<kotlin.Unit>(1), Function1<AlertDialog.Builder, kotlin.Unit> {

  override fun invoke(builder: AlertDialog.Builder) {
    val params = builder.P

    if (alert.buttons.isNotEmpty()) {
      params.m = false
    }

    // More than three buttons are shown as a selectable list instead of dialog buttons
    if (alert.buttons.size > 3) {
      // List mode puts the footer in params.d, which holds the message in button mode, so
      // alert.message is not shown here.
      params.d = alert.footer

      val sequences: Array<CharSequence> = alert.buttons
        .map { button -> button.resolveLabel(resolver) }
        .toTypedArray()

      val button = ItemSelectListener(onSelected, alert)

      params.o = sequences
      params.q = button
    } else {
      val message = alert.message

      // A null message leaves params.d unset.
      if (message != null) {
        params.d = message
      }
      params.f = alert.footer

      // Buttons 0 to 2 fill fixed label and listener pairs in order; fewer buttons leave the later
      // pairs empty.
      if (alert.buttons.isNotEmpty()) {
        val label = alert.buttons[0].resolveLabel(resolver)
        val button = FirstItemClickListener(onSelected, alert)
        params.g = label
        params.h = button
      }
      if (alert.buttons.size > 1) {
        val label = alert.buttons[1].resolveLabel(resolver)
        val button = SecondItemClickListener(onSelected, alert)
        params.i = label
        params.j = button
      }
      if (alert.buttons.size > 2) {
        val label = alert.buttons[2].resolveLabel(resolver)
        val button = ThirdItemClickListener(onSelected, alert)
        params.k = label
        params.l = button
      }
    }
  }
}
