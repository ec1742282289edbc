package com.zenderia.app.auth

import android.util.Base64
import com.zenderia.app.util.RemoteConfig

/**
 * The signing hashes the app may be signed with, as the remote config lists them for each
 * encoding ("app_signatures_base", "app_signatures_hex", comma separated), and the conversions
 * between the forms.
 */
object AppSignatureVerifier {
    fun allowedSignatures(encoding: EncodingType): List<String> =
        RemoteConfig.getString("app_signatures_" + encoding.label).orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() }

    /** A Base64 hash in its plain Base64 form, or null when it is no Base64. */
    fun decode(value: String): String? = try {
        Base64.encodeToString(Base64.decode(value, Base64.NO_WRAP), Base64.NO_WRAP)
    } catch (e: IllegalArgumentException) {
        null
    }

    /** A Base64 hash as lowercase hex. */
    fun toHex(base64: String): String = Base64.decode(base64, Base64.NO_WRAP).joinToString("") { "%02x".format(it) }
}
