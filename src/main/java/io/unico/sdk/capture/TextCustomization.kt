package io.unico.sdk.capture

/**
 * The texts that the caller gives for the FaceTec screens, one a string resource (see FaceTecStringMapper);
 * null where the caller gives none.
 */
interface TextCustomization {
    fun accessibilityCancelButton(): String?

    fun accessibilityTorchButton(): String?

    fun actionImReady(): String?

    fun actionTryAgain(): String?

    fun actionTakePhoto(): String?

    fun actionRetakePhoto(): String?

    fun actionAcceptPhoto(): String?

    fun actionConfirm(): String?

    fun actionSkipNfc(): String?

    fun cameraPermissionHeader(): String?

    fun cameraPermissionMessageEnroll(): String?

    fun cameraPermissionMessageAuth(): String?

    fun cameraPermissionLaunchSettings(): String?

    fun feedbackCenterFace(): String?

    fun feedbackFaceNotFound(): String?

    fun feedbackFaceNotLookingStraightAhead(): String?

    fun feedbackFaceNotUpright(): String?

    fun feedbackMovePhoneAway(): String?

    fun feedbackMovePhoneCloser(): String?

    fun feedbackMovePhoneToEyeLevel(): String?

    fun idscanTypeSelectionHeader(): String?

    fun idscanCaptureTapToFocusMessage(): String?

    fun idscanCaptureHoldSteadyMessage(): String?

    fun instructionsHeaderReady2(): String?

    fun instructionsMessageReady1(): String?

    fun instructionsMessageReady2(): String?

    fun presessionFrameYourFace(): String?

    fun presessionPositionFaceStraightInOval(): String?

    fun presessionHoldSteady3(): String?

    fun presessionHoldSteady2(): String?

    fun presessionHoldSteady1(): String?

    fun presessionRemoveDarkGlasses(): String?

    fun presessionNeutralExpression(): String?

    fun presessionConditionsTooBright(): String?

    fun presessionBrightenYourEnvironment(): String?

    fun resultIdscanUploadMessage(): String?

    fun resultNfcUploadMessage(): String?

    fun resultIdscanUnsuccessMessage(): String?

    fun retryHeader(): String?

    fun retryInstructionMessage1(): String?

    fun retryInstructionMessage2(): String?

    fun retryYourImageLabel(): String?

    fun retryIdealImageLabel(): String?

    fun resultFacescanUploadMessage(): String?

    fun resultSuccessMessage(): String?

    fun retryInstructionMessage3(): String?

    fun actionContinue(): String?

    fun actionOk(): String?

    fun feedbackUseEvenLighting(): String?

    fun feedbackHoldSteady(): String?

    fun instructionsHeaderReady1(): String?

    fun retrySubheaderMessage(): String?

    fun cameraPermissionEnableCamera(): String?

    companion object {
        /** The obfuscated accessor form: the texts in args[0], the text chosen by the sum of the two tokens. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, token: Int, check: Int, identity: Int): Any? {
            val texts = args[0] as TextCustomization
            return when (token + check) {
                0 -> texts.resultFacescanUploadMessage()
                1 -> texts.resultSuccessMessage()
                2 -> texts.retryInstructionMessage3()
                3 -> texts.actionContinue()
                4 -> texts.actionOk()
                5 -> texts.feedbackUseEvenLighting()
                6 -> texts.feedbackHoldSteady()
                7 -> texts.instructionsHeaderReady1()
                8 -> texts.retrySubheaderMessage()
                9 -> texts.cameraPermissionEnableCamera()
                else -> throw IllegalArgumentException("no text under ${token + check}")
            }
        }
    }
}
