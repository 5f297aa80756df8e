/*
 * Builds a Flow of MediaSetItem for a MediaSetSource and companion by taking the source's media
 * set and running it through a fixed chain of five flow operators, three of which get empty
 * lambdas.
 */
package io.unico.internal

import kotlinx.coroutines.flow.DHINXF0HSSLSGNR
import kotlinx.coroutines.flow.EZJZ0LZZBOBWNQU
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.JZULK3NK201FB8O
import kotlinx.coroutines.flow.NEJ1SK1WXIGI7EY
import kotlinx.coroutines.flow.Z4K9SJMC9DD3EH5
import o.ActionEventCellularCompanion

/**
 * Holds no fields, so each createFlow call calls getMediaSet again and builds a new operator
 * chain.
 */
internal object GetHashFlow {

    // Chains the library flow operators over the media set that [hash] provides for [companion].
    fun createFlow(hash: MediaSetSource, companion: ActionEventCellularCompanion): Flow<MediaSetItem> =
        MediaSetSource.getMediaSet(hash, companion)
            .DHINXF0HSSLSGNR()
            .Z4K9SJMC9DD3EH5()
            .NEJ1SK1WXIGI7EY { }
            .JZULK3NK201FB8O { }
            .EZJZ0LZZBOBWNQU { }
}
