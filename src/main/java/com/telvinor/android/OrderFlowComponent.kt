/*
 * Holds the settings and server-time repositories for the order flow. inject copies the settings
 * repository by reflection into each @Inject field of ConfigRepository type that is declared on
 * the dialog's own class; inherited fields are not filled.
 */
package com.telvinor.android

import com.telvinor.android.activity.dialog.LoyaltyShopWebViewDialog
import com.telvinor.android.repositories.config.ConfigRepository
import com.telvinor.android.repositories.time.ServerTimeRepository
import javax.inject.Inject

/**
 * The order flow's objects, written by hand. inject fills a screen's @Inject fields from them.
 */
class OrderFlowComponent(
    val configRepository: ConfigRepository,
    val serverTimeRepository: ServerTimeRepository = ServerTimeRepository()
) {
    fun inject(dialog: LoyaltyShopWebViewDialog) {
        LoyaltyShopWebViewDialog::class.java.declaredFields
            .filter { it.isAnnotationPresent(Inject::class.java) && it.type == ConfigRepository::class.java }
            .forEach {
                // Lets set write private fields.
                it.isAccessible = true
                it.set(dialog, configRepository)
            }
    }
}
