/*
 * Collects capture inputs through the CaptureDataCollector setters and, on submit, assembles them
 * into one CaptureSubmission for the result handler. setData pushes the state, the preview and a
 * dispatched text value to the three observers before it stores the data, so observers see each
 * update at once. setExtras and setValue only store their argument. submit reads every stored part
 * null-safely, so any part that was never set reaches the submission as null.
 */
package io.unico.sdk.capture

import util.ListElements

class BioMaskView(
    private val resultHandler: CaptureResultHandler,
    private val stateObserver: StateObserver,
    private val previewObserver: PreviewObserver,
    private val textObserver: TextObserver,
) : CaptureDataCollector {

    private var extras: CaptureExtras? = null
    private var data: CaptureData? = null
    private var provider: MeasurementProvider? = null
    private var source: MeasurementSource? = null
    private var value: Double? = null
    private var secondaryProvider: MeasurementProvider? = null


    /**
     * Stores the extras and always returns true.
     */
    override fun setExtras(extras: CaptureExtras): Boolean {
        this.extras = extras
        return true
    }

    /**
     * Observers are updated before this.data is replaced, so a later submit uses the newest data.
     */
    override fun setData(data: CaptureData): Boolean {
        stateObserver.update(data.getState())
        previewObserver.update(data.getPreview())
        textObserver.update(
            CaptureData.dispatch(arrayOf<Any>(data), 353308298, -353308298, System.identityHashCode(data)) as String?
        )
        this.data = data
        return true
    }

    /**
     * Accepts null, and submit then forwards null as the value.
     */
    override fun setValue(value: Double?): Boolean {
        this.value = value
        return true
    }

    /**
     * Returns the handler's answer; any missing data, provider or source only yields null fields,
     * not an exception.
     */
    override fun submit(): Boolean {
        val metadata = this.data?.getMetadata()
        val source = this.source
        val primaryItems = this.provider?.getMeasurements()?.getPrimaryItems()
        val secondaryItems = this.provider?.getMeasurements()?.getSecondaryItems()
        val extraItems = this.provider?.getMeasurements()?.getExtraItems()
        val measurements = MeasurementGroup(source, primaryItems, secondaryItems, extraItems)
        val details = CaptureDetails(metadata, measurements)
        val name = this.data?.getName()
        val label = this.data?.getLabel()
        val category = this.data?.getCategory()
        val extras = this.extras
        // The wrappers are always built, even around a null content or timestamp.
        val content = ContentWrapper(this.data?.getContent())
        val enabled = this.data?.getEnabled()
        val timestamp = TimestampWrapper(this.data?.getTimestamp())
        // Takes the value of the element that ListElements.elementOrNull picks from
        // secondaryProvider's primary items; a missing provider or list gives null.
        val firstValue = this.secondaryProvider?.getMeasurements()?.getPrimaryItems()
            ?.let { ListElements.elementOrNull(it) }?.getValue()
        val value = this.value
        // Both dispatched values are computed only when data is set; without data they stay null.
        val type = this.data?.let {
            CaptureData.dispatch(arrayOf<Any>(it), 802585856, -802585854, System.identityHashCode(it)) as DocumentType?
        }
        val settings = this.data?.getSettings()
        val identifier = this.data?.getIdentifier()
        val activity = this.data?.getActivity()
        val items = this.data?.getItems()
        val style = this.data?.let {
            CaptureData.dispatch(arrayOf<Any>(it), 485780335, -485780334, System.identityHashCode(it)) as CaptureStyle?
        }
        // A null result from the handler is treated as false.
        return resultHandler.handle(
            CaptureSubmission(
                identifier,
                name,
                category,
                label,
                value,
                firstValue,
                type,
                content,
                timestamp,
                activity,
                enabled,
                settings,
                extras,
                details,
                items,
                style
            )
        ) ?: false
    }
}
