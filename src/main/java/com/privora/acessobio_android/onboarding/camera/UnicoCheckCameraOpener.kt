package com.privora.acessobio_android.onboarding.camera

import com.privora.acessobio_android.iAcessoBioDocument
import com.privora.acessobio_android.iAcessoBioSelfie
import com.privora.acessobio_android.onboarding.types.DocumentType

/** Handed to a listener once its camera is prepared; open starts the capture screen. */
interface UnicoCheckCameraOpener {
    interface Camera {
        fun open(acessoBio: iAcessoBioSelfie)
    }

    interface Selfie {
        fun open(acessoBio: iAcessoBioSelfie)
    }

    interface Document {
        fun open(documentType: DocumentType, acessoBio: iAcessoBioDocument)
    }
}
