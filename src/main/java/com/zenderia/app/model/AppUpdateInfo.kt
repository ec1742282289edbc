package com.zenderia.app.model

import com.google.gson.annotations.SerializedName
import com.zenderia.app.util.ToastUtils

/** Where the app config says the update of this app is: the store and its product id there. */
class AppUpdateInfo(
    @SerializedName("store") val store: Store? = null,
    @SerializedName("product_id") val productId: String? = null,
) {
    enum class Store { GOOGLE, ONE_STORE }

    /** Opens the update's page in its store. */
    fun launchUpdate() {
        if (store == Store.ONE_STORE) {
            ToastUtils.openOneStore()
        } else {
            ToastUtils.openStoreListing(productId ?: com.zenderia.app.Application.context().packageName)
        }
    }
}
