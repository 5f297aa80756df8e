/*
 * Holds at most one Presenter: setPresenter replaces any earlier one, and getPresenter returns
 * null until one is set and after clearPresenter.
 */
package io.unico.sdk.capture

class PresenterHolder : PresenterOwner {
    private var presenter: Presenter? = null

    override fun setPresenter(presenter: Presenter) {
        this.presenter = presenter
    }

    override fun getPresenter(): Presenter? {
        return presenter
    }

    override fun clearPresenter() {
        presenter = null
    }
}
