/*
 * Declares two getters, one for a HavenHSE configuration and one for a name.
 */
package io.unico.sdk.capture;

import br.com.brilerel.haven.HavenHSE;

public interface Descriptor {
    HavenHSE getConfig();

    String getName();
}
