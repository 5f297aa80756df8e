package io.unico.liveness.sdk.customization

/**
 * The look of the liveness screen.
 */
data class UICustomization @JvmOverloads constructor(
    var toolbarCustomization: ToolbarCustomization = ToolbarCustomization(),
    var centerHintCustomization: CenterHintCustomization = CenterHintCustomization(),
    var hintAnimation: HintAnimation = HintAnimation(),
    var faceFrameCustomization: FaceFrameCustomization = FaceFrameCustomization(),
    var versionLabelCustomization: VersionLabelCustomization = VersionLabelCustomization(),
    var backgroundCustomization: BackgroundCustomization = BackgroundCustomization(),
    var antiScamCustomization: AntiScamCustomization? = null,
    var logoCustomization: LogoCustomization? = null
)
