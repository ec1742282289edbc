/*
 * Pairs an SDK init outcome, either a response or an SdkInitError, with a fetch-type string.
 */
package com.moloco.sdk.internal.services.init

import com.moloco.sdk.init.SdkInitResponse
import com.moloco.sdk.internal.Result

data class FetchState(
    val sdkInitResult: Result<SdkInitResponse, SdkInitError>,
    val fetchType: String,
)
