package io.unico.sdk.capture

interface PresenterOwner {
    fun setPresenter(presenter: Presenter)
    fun getPresenter(): Presenter?
    fun clearPresenter()
}
