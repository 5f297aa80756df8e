/*
 * Sets up the document-capture overlay views from an integer document type id. One function picks
 * the outline frame drawable and shows it, and the other sets the centering instruction text,
 * which a caller-supplied text can replace. Neither keeps state. Both test the id against the
 * DocumentType ids in a fixed order, and the first match wins.
 */
package io.unico.sdk.capture

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.privora.acessobio_android.R
import com.privora.acessobio_android.onboarding.types.DocumentType

/**
 * Returns the drawable resource id it applied, or 0 when the id matches none of the six branches.
 * NONE has no branch here, so it also gives 0. On 0 the ImageView keeps whatever image it already
 * had.
 */
fun setFrameForDocument(frameDocument: ImageView, documentType: Int): Int {
    var idRes = 0
    when {
        documentType == DocumentType.RG_FRENTE.id -> {
            idRes = R.drawable.frame_rg_frente
            frameDocument.setImageResource(idRes)
        }
        documentType == DocumentType.RG_VERSO.id -> {
            idRes = R.drawable.frame_rg_verso
            frameDocument.setImageResource(idRes)
        }
        documentType == DocumentType.CNH.id -> {
            idRes = R.drawable.frame_cnh
            frameDocument.setImageResource(idRes)
        }
        documentType == DocumentType.CNH_FRENTE.id -> {
            idRes = R.drawable.frame_cnh_frente
            frameDocument.setImageResource(idRes)
        }
        documentType == DocumentType.CNH_VERSO.id -> {
            idRes = R.drawable.frame_cnh_verso
            frameDocument.setImageResource(idRes)
        }
        documentType == DocumentType.CPF.id -> {
            idRes = R.drawable.frame_cpf
            frameDocument.setImageResource(idRes)
        }
    }
    // Runs for every input, matched or not, so the frame view is shown even when the function
    // returns 0.
    frameDocument.visibility = View.VISIBLE

    return idRes
}

/**
 * Unlike the frame function, NONE maps to a generic message here. An id that matches no branch
 * leaves the TextView's current text alone.
 */
fun setInstructionForDocument(
    instructionForDocument: TextView,
    documentType: Int,
    customOrientationText: String?
) {

    when {
        documentType == DocumentType.RG_FRENTE.id -> {
            instructionForDocument.setText(R.string.str_centralize_rg_frente)
        }
        documentType == DocumentType.RG_VERSO.id -> {
            instructionForDocument.setText(R.string.str_centralize_rg_verso)
        }
        documentType == DocumentType.CNH.id -> {
            instructionForDocument.setText(R.string.str_centralize_cnh)
        }
        documentType == DocumentType.CNH_FRENTE.id -> {
            instructionForDocument.setText(R.string.str_centralize_cnh_frente)
        }
        documentType == DocumentType.CNH_VERSO.id -> {
            instructionForDocument.setText(R.string.str_centralize_cnh_verso)
        }
        documentType == DocumentType.CPF.id -> {
            instructionForDocument.setText(R.string.str_centralize_cpf)
        }
        documentType == DocumentType.NONE.id -> {
            instructionForDocument.setText(R.string.str_generic_type)
        }
    }

    //Check if orientation text is not null to set text
    if (customOrientationText != null && customOrientationText != "") {
        // This runs after the type mapping, so a non-empty custom text replaces the mapped string.
        // A null or empty one keeps the mapped string.
        instructionForDocument.setText(customOrientationText)
    }
}
