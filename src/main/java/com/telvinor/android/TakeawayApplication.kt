/*
 * Builds the order flow's component from the preference-backed settings when the application
 * starts, and reports whether the system accessibility service is on.
 */
package com.telvinor.android

import android.app.Application
import android.view.accessibility.AccessibilityManager
import com.telvinor.android.repositories.config.PreferencesConfigRepository

class TakeawayApplication : Application(), Dataset {

    override val isAccessibilityEnabled: Boolean
        get() = (getSystemService(ACCESSIBILITY_SERVICE) as AccessibilityManager).isEnabled

    override fun onCreate() {
        super.onCreate()
        // Screens read this through the companion, so it has to be set before any of them starts.
        orderFlowComponent = OrderFlowComponent(PreferencesConfigRepository(this))
    }

    companion object {
        /**
         * Made when the application starts, before any screen.
         */
        @JvmStatic
        lateinit var orderFlowComponent: OrderFlowComponent
            private set
    }
}
