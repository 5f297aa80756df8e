package o

/**
 * Looks up the container named by [input] in the scope of its outer request,
 * falling back to the member scope of the container found for the outer request.
 */
fun findContainer(
    error: ParsingException,
    input: addDefaultRequestListener,
    sdk: getHeaderClaim
): SdkContainer? {
    // A root has no outer request, so this ends the outward recursion.
    if (input.isRoot())
        return null

    val strategy = input.outer()
    val incrementToCaller =
        error.lookup(strategy)
            .scope()
    val deeperSdk: SdkEntry? =
        incrementToCaller.findEntry(input.key(), sdk)

    // Non-container entries fall through to the outer container's member scope.
    if (deeperSdk is SdkContainer)
        return deeperSdk

    // Each call moves one level outward until the root returns null.
    val shallowerSdk =
        findContainer(error, input.outer(), sdk)
            ?.memberScope()
            ?.findEntry(input.key(), sdk)

    return shallowerSdk as? SdkContainer
}

fun hasPluginParent(copy: SdkNode): Boolean = copy.parent() is PluginInfo

fun findParentLeaf(copy: SdkNode): SdkEntry? {
    val parent = copy.parent() ?: return null
    return when {
        // A PluginInfo node has no leaf above it, so the walk stops with null.
        copy is PluginInfo -> null
        // Yields the node directly under a PluginInfo, or null when that node is not an SdkEntry.
        hasPluginParent(parent) -> parent as? SdkEntry
        else -> findParentLeaf(parent)
    }
}

/** True when [copy] only forwards the single argument whose source matches its parent's. */
fun isTrivialCopy(copy: SdkCopy): Boolean {
    // A copy without a container parent that passes hasIO is never trivial.
    val parent = (copy.parent() as? SdkContainer)?.takeIf { hasIO(it) } ?: return false
    val parentSource = parent.origin()?.let { acquire.unwrap(it as DataCacheWriter) } ?: return false
    val source = copy.sourceWriter() ?: return false
    // Sources are compared after unwrapping, so wrapped and plain forms of one writer match.
    return copy.mode() == getJobMap.DEFAULT
            && (acquire.isInput(source) || acquire.isOutput(source))
            && copy.arguments().size == 1
            && acquire.unwrap(
        (copy.arguments()[0] as startSdk).cacheWriter()
    ) == parentSource
            && copy.extras().isEmpty()
            && copy.replacement() == null
}
