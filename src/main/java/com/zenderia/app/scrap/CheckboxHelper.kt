package com.zenderia.app.scrap

/** The archive keys of the posts checked on the scrap screen. */
class CheckboxHelper {
    private val checkedKeys = linkedSetOf<String>()

    fun isChecked(key: String?): Boolean = key != null && key in checkedKeys

    fun setChecked(key: String?, checked: Boolean) {
        key ?: return
        if (checked) checkedKeys.add(key) else checkedKeys.remove(key)
    }

    fun count(): Int = checkedKeys.size

    fun release() = checkedKeys.clear()
}
