package io.unico.sdk.capture

/** Where device locations come from ([LocationDataSourceImpl]). */
interface LocationDataSource
