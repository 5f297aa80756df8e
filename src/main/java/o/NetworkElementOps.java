/*
 * Static helpers that build network elements from other elements. The two chain methods apply a
 * transform, taken from a provider or a mapper, to the first element and merge the result with the
 * second. The two map methods rebind an element to the error companion's counterpart, run it
 * through a mapping and the combiner, and return the merged result and the combined result, both
 * rebound to the error companion.
 */
package o;

public final class NetworkElementOps {
    public static NetworkElement chainWithLogger(final TransformProvider provider, final NetworkElement first, final NetworkElement second) {
        // Only the first element is transformed, and the second is merged in as given, so swapping
        // the arguments changes the result.
        return (NetworkElement) provider.getTransform().apply(first).merge(second);
    }
    
    public static NetworkElement chainWithMapper(final EventMapper eventMapper, final NetworkElement first, final NetworkElement second) {
        return (NetworkElement) eventMapper.getTransform().apply(first).merge(second);
    }
    
    // Returns the merged element scaled by the count, and the combined element, both bound to the error companion.
    public static NetworkElement[] mapWithCompanion(final LogEventMapperWrapperCompanion parameters, final NetworkElement element) {
        final int count = parameters.getCount();
        final LogEventErrorCompanion errorCompanion = parameters.getErrorCompanion();
        final ElementStatus status = parameters.getStatus();
        final LogEventLoggerCompanion loggerCompanion = parameters.getLoggerCompanion();
        final ElementMapping mapping = parameters.getMapping();
        final LogEventLoggerCompanion[] loggerCompanions = parameters.getLoggerCompanions();
        // Rebinding to the counterpart first means the mapping and the combiner see the element
        // under the counterpart, not the error companion.
        final NetworkElement adjusted = (NetworkElement) element.withCompanion(errorCompanion.getCounterpart());
        final NetworkElement combined = ElementCombiner.combine((NetworkElement) mapping.transform(adjusted), status, loggerCompanion, loggerCompanions);
        // The merge uses the counterpart-bound element, and only its result is rebound to the
        // error companion.
        final NetworkElement merged = (NetworkElement) ((NetworkElement) adjusted.merge(combined)).withCompanion(errorCompanion);
        final NetworkElement boundCombined = (NetworkElement) combined.withCompanion(errorCompanion);
        // Index 0 holds the merged element with the count applied, and index 1 holds the combined
        // element without it.
        return new NetworkElement[] { merged.withCount(count), boundCombined };
    }
    
    // Same as mapWithCompanion, reading its inputs from ElementParameters.
    public static NetworkElement[] mapUncaughtException(final ElementParameters parameters, final NetworkElement element) {
        // Only the parameter type differs, so any change here needs the same change in
        // mapWithCompanion.
        final int count = parameters.getCount();
        final LogEventErrorCompanion errorCompanion = parameters.getErrorCompanion();
        final ElementStatus status = parameters.getStatus();
        final LogEventLoggerCompanion loggerCompanion = parameters.getLoggerCompanion();
        final ElementMapping mapping = parameters.getMapping();
        final LogEventLoggerCompanion[] loggerCompanions = parameters.getLoggerCompanions();
        final NetworkElement adjusted = (NetworkElement) element.withCompanion(errorCompanion.getCounterpart());
        final NetworkElement combined = ElementCombiner.combine((NetworkElement) mapping.transform(adjusted), status, loggerCompanion, loggerCompanions);
        final NetworkElement merged = (NetworkElement) ((NetworkElement) adjusted.merge(combined)).withCompanion(errorCompanion);
        final NetworkElement boundCombined = (NetworkElement) combined.withCompanion(errorCompanion);
        return new NetworkElement[] { merged.withCount(count), boundCombined };
    }

    /**
     * The private constructor blocks instantiation because every member is static.
     */
    private NetworkElementOps() {}
}
