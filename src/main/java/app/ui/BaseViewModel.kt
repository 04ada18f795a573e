/*
 * Base for screen view models: it publishes a navigation-bar config through items, keeps a lazily
 * created boolean flag that starts as false, and offers hooks that subclasses override.
 * sendUnlockEvent reads getEventType and getEventExtra from the model. It sends a page-view
 * tracking event to Analytics only when the type is not zero. The member, companion and top-level
 * forms all reach the same companion function.
 */
package app.ui

import analytics.Analytics
import analytics.PageViewEvent
import analytics.PageViewEventData
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel as b1_2
import androidx.lifecycle.k0_2
import app.navbar.NavigationBarConfig
import context.ContextNode
import tracking.toTrackingEvent

abstract class BaseViewModel(val useCase: ContextNode? = null) : b1_2() {
    val mutableItems = k0_2<NavigationBarConfig>()
    /**
     * items shows mutableItems as read-only LiveData, and it is open so a subclass can publish a
     * different source.
     */
    open val items: LiveData<NavigationBarConfig> = mutableItems
    @JvmField var blocked = false

    private class FalseStateFactory : () -> k0_2<Boolean> {
        override fun invoke(): k0_2<Boolean> {
            return k0_2(false)
        }
        companion object {
            @JvmField
            val FALSE_FACTORY: () -> k0_2<Boolean> = FalseStateFactory()
        }
    }

    /**
     * Each call returns the same instance, which is built with the value false on the first call.
     */
    fun getBlockedFlag(): k0_2<Boolean> {
        return defaultBlockedFlagLazy.value
    }

    private val defaultBlockedFlagLazy: Lazy<k0_2<Boolean>> =
        lazy(FalseStateFactory.FALSE_FACTORY)
    private val blockedFlagLazy: Lazy<k0_2<Boolean>> =
        lazy { this.getBlockedFlag() }


    companion object {
        @JvmStatic
        suspend fun sendUnlockEvent(vd: BaseViewModel, l: Analytics) {
            val eventType = vd.getEventType()
            // Zero is the value of the default getEventType, so nothing is sent. A subclass
            // returning 5 sends PageViewEvent(5, its extra).
            if (eventType != 0) {
                l.add(
                    PageViewEvent(eventType, vd.getEventExtra()).toTrackingEvent(),
                    false
                )
            }
        }
    }

    open fun getEventExtra(): PageViewEventData? {
        return null
    }

    open fun getEventType(): Int {
        return 0
    }

    suspend fun sendUnlockEvent(l: Analytics) = BaseViewModel.sendUnlockEvent(this, l)

    open fun becameVisible() {}

    open fun observeCoreData() {}
}

suspend fun sendUnlockEvent(vd: BaseViewModel, l: Analytics) = BaseViewModel.sendUnlockEvent(vd, l)
