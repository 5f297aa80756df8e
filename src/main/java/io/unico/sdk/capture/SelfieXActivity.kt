/*
 * Delegates both StringListStore operations to the wrapped StringListHolder and keeps no list of
 * its own.
 */
package io.unico.sdk.capture

class SelfieXActivity(private val activityReference: StringListHolder) :
    StringListStore {

    override fun setItems(list: List<String>) =
        activityReference.setItems(list)


    override fun getItems() = activityReference.getItems()

}
