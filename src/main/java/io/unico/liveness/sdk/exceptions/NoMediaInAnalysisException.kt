package io.unico.liveness.sdk.exceptions

import io.unico.liveness.sdk.analysis.entity.Analysis

/**
 * An analysis was added without media.
 */
class NoMediaInAnalysisException(val analysis: Analysis) :
    OzException("Analysis ${analysis.type} (${analysis.mode}) has no media")
