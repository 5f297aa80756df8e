/*
 * Loads a result by fetching from the source, then converting the fetched data.
 */
package io.unico.sdk.capture

class CameraStateDescriber(
    private val source: ResultSource
) : ResultLoader {

    override suspend fun load(): LoadResult {
        val onSelectAccessibilityItem = source.fetch()
        // The cast throws ClassCastException when fetch yields anything other than FetchedData.
        val viewToBeExpanded = (onSelectAccessibilityItem as FetchedData)
        val focusedView = ResultConverter.convert(viewToBeExpanded)
        return focusedView
    }
}
