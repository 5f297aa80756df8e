// Stand-in for Qonversion's sandwich SandwichError: a failed call's code, description and extra message, under
// the getter names that the callers use.
package io.qonversion.sandwich;

public class SandwichError {
    private final String code;
    private final String description;
    private final String additionalMessage;

    public SandwichError(String code, String description, String additionalMessage) {
        this.code = code;
        this.description = description;
        this.additionalMessage = additionalMessage;
    }

    public String NEJ1SK1WXIGI7EY() {
        return code;
    }

    public String DHINXF0HSSLSGNR() {
        return description;
    }

    public String Z4K9SJMC9DD3EH5() {
        return additionalMessage;
    }
}
