package io.unico.sdk.capture

class MediaDirRequest
