package app.wizard

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.findNavController
import analytics.Analytics
import app.core.AppComponent
import app.core.CoreApplicationModel
import app.json.selectValue
import app.navbar.WizardNavBarConfig
import app.theme2.StyleResolver
import app.user.profile.User
import context.ContextNode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import taxonomy.Taxonomy

/**
 * One run of a wizard: its steps in order, the step on screen and the bar of that step. Steps
 * whose condition does not hold are left out of the run. (Its callers also named it
 * OnboardingWizard.)
 */
class Wizard(
    @JvmField val wizardName: String,
    @JvmField val steps: List<WizardStep>,
    @JvmField val config: Map<*, *>?,
    @JvmField val context: ContextNode,
) {
    /** What the steps read from the app, through the wizard's context. */
    inner class Preferences {
        fun getUser(): User? = context.navigationState

        fun getUserData(): LiveData<User?> = context.userProfileRepository.getProfileLiveData()

        fun getAnalytics(): Analytics = context.analytics

        fun getCoreModel(): CoreApplicationModel = context.sessionStore

        fun getTaxonomy(): Taxonomy? = context.loadTaxonomy()

        fun getSession(): AppComponent = context.rootContext.services.app
    }

    @JvmField
    val preferences = Preferences()

    lateinit var currentStep: WizardStep

    // The profile checksum when the wizard's dependencies were loaded
    @JvmField
    var checksum: String? = null

    @JvmField
    val navBarConfig = MutableLiveData<WizardNavBarConfig>()

    // One navigation at a time: a second tap waits until the first step change is done
    private val navigationLock = Mutex()

    init {
        steps.forEach { it.wizard = this }
        activeSteps.firstOrNull()?.let { currentStep = it }
    }

    val activeSteps: ArrayList<WizardStep>
        get() = steps.filterTo(ArrayList()) { it.checkCondition() }

    suspend fun locked(block: suspend () -> Unit) {
        navigationLock.withLock { block() }
    }

    fun handleForwardNavigation(view: View) {
        GlobalScope.launch(Dispatchers.Main) {
            with(ForwardNavigationCoroutine(this@Wizard, view)) { run() }
        }
    }

    // Back goes to the step before the current one; on the first step there is nothing to go back to
    fun handleBackNavigation(view: View) {
        val previous = activeSteps.getOrNull(activeSteps.indexOf(currentStep) - 1) ?: return
        currentStep = previous
        view.findNavController().navigateUp()
    }

    // The host activity's action button moves the wizard on, as its next button does
    fun performViewAction(view: View) = handleForwardNavigation(view)

    // The user preferences the config lists ("preferencesToClear"), which are cleared when the wizard starts
    @JvmField
    val preferencesToClear = selectValue("preferencesToClear", config, true).castTo(List::class.java, true) as List<String>?

    // The wizard's own style (the "style" of its config), which its steps' layouts take their colours from
    @JvmField
    val navigator = StyleResolver(context, selectValue("style", config, true).castTo(Map::class.java, true) as Map<String, Any?>?, null)

    // The config's "hideClose" hides the close button of the first step
    val isCloseHidden: Boolean
        get() = selectValue("hideClose", config, true).asBoolean() ?: false
}
