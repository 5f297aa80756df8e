package io.unico.sdk.capture

/** What [PopupErrorActions.checkFile] checks; named only in that declaration. */
interface FileOutput
