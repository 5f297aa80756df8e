package io.unico.liveness.facetec

import androidx.appcompat.app.AppCompatActivity

/**
 * The host screen of a FaceTec capture session; the session finishes it when it is over.
 */
open class FaceTecActivity : AppCompatActivity()
