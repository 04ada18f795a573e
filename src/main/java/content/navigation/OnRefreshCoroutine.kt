/*
 * Rebuilds the content screen's tabs from the remote layout config. invoke hangs tabs under the
 * channel named by "layout.parent" or the root, filters them by condition and required parent, and
 * builds one Tab per type. The result is then weighed against viewModel's current tabs: it is
 * dropped, triggers a self-navigation, or is posted.
 */
package content.navigation

import android.util.Log
import app.auth.AuthDelegate
import app.config.ConditionEvaluator
import app.config3.AppConfig
import app.json.deepCopy
import app.json.selectValue
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.content.tabs.TabJson
import context.ArticleContext
import context.BirthdaysContext
import context.ChannelContext
import context.ChannelContextSelector
import context.ContextNode
import context.MessengerContext
import context.NotificationsContext
import context.RootContext
import tabs.Tab
import tabs.TabType

class OnRefreshCoroutine(
	private val appConfig: AppConfig,
	private val appContext: RootContext,
	private val viewModel: ContentViewModel
) {
	suspend operator fun invoke() {
		val parentRefId = selectValue("layout.parent", appConfig.remoteData.deepCopy(), true).asType<String>(true)
		// Only the first selected context is used; an unknown ref or a rule without data leaves
		// parentChannel null and falls back to the root.
		val parentChannel = parentRefId?.let { refId ->
			val rule = appContext.appConfig.findChannelSelectorConfig(refId)
			rule?.data?.let { json ->
				ChannelContextSelector(appContext, json)
			}?.first()
		}
		val nodeForTabs: ContextNode = parentChannel ?: appContext
		val conditionEvaluator = ConditionEvaluator(appConfig, LoggedInCheck(viewModel.appComponents.dispatcher), viewModel.appComponents.syncScheduler, viewModel.appComponents.connectionState)
		val tabsConfig = selectValue("layout.tabs", appConfig.remoteData.deepCopy(), true).decodeList<TabJson>(TabJson::class.java)

		// Try to load the content for all tabs
		val candidateTabs = tabsConfig.map { tabConfig ->
			tabConfig to viewModel.resolveTabContext(tabConfig, nodeForTabs)
		}.filterNot { (tabConfig, contentNodeIfAvailable) ->
			val include = tabConfig.params?.let { params ->
				conditionEvaluator.evaluateWithUser(selectValue("condition", params, true))
			} ?: true
			// A tab whose params name a "parent" is dropped when its content did not resolve; a
			// tab without params is never dropped here.
			val waitForContentNode = tabConfig.params?.let { params ->
				selectValue("parent", params, true).asType<String>(true)
			} != null
			!include || (waitForContentNode && contentNodeIfAvailable == null)
		}.toMap()
		// candidateTabs comes from toMap, so equal tab configs keep only the later entry;
		// mapNotNull then drops tabs lacking a context or switch.
		val updatedTabs = candidateTabs
			.mapNotNull { (tabConfig, contextIfAvailable) ->
				when (tabConfig.type) {
					// Article tabs need an article context; any other loaded content drops the tab.
					TabType.ARTICLE -> (contextIfAvailable as? ArticleContext)?.let {
						Tab.TabFactory.fromJson(tabConfig, it, appConfig)
					}
					TabType.PEOPLE_FINDER -> {
						val profilesNav = appConfig.navConfig.getProfilesCollectionContext(contextIfAvailable ?: appContext)
						profilesNav?.let { Tab.TabFactory.fromJson(tabConfig, it, appConfig) }
					}
					TabType.BIRTHDAYS -> {
						if (appConfig.navConfig.isBirthdaysEnabled()) {
							val collection = viewModel.appComponents.database.profileCollectionDao().getBirthdays()
							val contextIfAvailable = contextIfAvailable ?: appContext
							val birthdaysContext = BirthdaysContext(collection, contextIfAvailable, false)
							Tab.TabFactory.fromJson(tabConfig, birthdaysContext, appConfig)
						} else null
					}
					// Notification and messenger tabs ignore the loaded content and wrap the root context.
					TabType.NOTIFICATIONS -> if (appConfig.getAdsConfig().isEnabled) {
						Tab.TabFactory.fromJson(tabConfig, NotificationsContext(appContext), appConfig)
					} else null
					TabType.MESSENGER -> if (appConfig.footerConfig.isEnabled) {
						Tab.TabFactory.fromJson(tabConfig, MessengerContext(appContext), appConfig)
					} else null
					else -> Tab.TabFactory.fromJson(tabConfig, contextIfAvailable ?: appContext, appConfig)
				}
			}
		if (updatedTabs.isEmpty()) Log.w("Tabs", "No tabs to display.")
		// Tabs count as unchanged only when current tabs exist, every new channel checksum is
		// already among the current ones, and both lists are the same size. Current [a, b] against
		// new [b, a] keeps the old tabs, so non-channel changes at an equal count are not applied.
		val areChannelTabsTheSame = (viewModel.tabs.value?.filter { tab ->
			tab.context is ChannelContext
		}?.map { tab ->
			(tab.context as ChannelContext).channel.checksum
		} to updatedTabs.filter { tab ->
			tab.context is ChannelContext
		}.map { tab ->
			(tab.context as ChannelContext).channel.checksum
		}).let { (currentChannels, newChannels) ->
			if (!viewModel.tabs.value.isNullOrEmpty() && (newChannels.isNotEmpty() || currentChannels.isNullOrEmpty()) &&
				(currentChannels == null || currentChannels.containsAll(newChannels))
			) {
				updatedTabs.size == viewModel.tabs.value?.size
			} else {
				false
			}
		}
		when {
			areChannelTabsTheSame -> {
				// Channel tabs are unchanged, so the current tabs are kept.
			}
			else -> {
				val currentSelectedTabContext = viewModel.tabs.value?.firstOrNull()?.context
				val newSelectedTabContext = updatedTabs.firstOrNull()?.context
				viewModel.tabs.value?.let {
					// A changed count or first-tab context navigates via
					// action_contentFragment_self and returns without posting; an empty current
					// list always takes the new tabs.
					if (it.isNotEmpty() && (
							it.size != updatedTabs.size || currentSelectedTabContext == null
								|| newSelectedTabContext == null
								|| !currentSelectedTabContext.isSameContext(newSelectedTabContext)
							)
					) {
						viewModel.appComponents.navigation.navigate(R.id.action_contentFragment_self)
						return
					}
				}
				viewModel.tabs.postValue(updatedTabs)
			}
		}
	}

	/**
	 * Adapts AuthDelegate's login state into the () -> Boolean that ConditionEvaluator takes.
	 */
	private class LoggedInCheck(
		private val authDelegate: AuthDelegate
	) : () -> Boolean {
		override operator fun invoke() = authDelegate.isLoggedIn()
	}
}
