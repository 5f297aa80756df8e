package io.unico.sdk.capture

/** The kind of source a config data source reads (see AcessoBioConfigDataSource). */
interface SourceKind
