package io.unico.sdk.capture

/** The [AutofillIdHolder] built on the registered keyboard cluster (see AutofillIdProvider). */
class ClusterAutofillIdHolder(val cluster: KeyboardCluster) : AutofillIdHolder
