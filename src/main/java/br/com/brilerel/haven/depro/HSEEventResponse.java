/*
 * Mutable holder that pairs an HSE response code, initially NONE, with a key string.
 */
package br.com.brilerel.haven.depro;

import br.com.brilerel.haven.deviceprofiling.enums.HSEResponseCodes;

public class HSEEventResponse {

    public HSEResponseCodes code = HSEResponseCodes.NONE;
    public String key = "";

}
