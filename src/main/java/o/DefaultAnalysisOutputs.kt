package o

import io.unico.liveness.sdk.podium.entity.AnalysisOutput

/** The outputs of an analysis that gave none: PodiumAnalyzer reports every failure as an empty map. */
internal val defaultAnalysisOutputs: Map<String, AnalysisOutput> = emptyMap()
