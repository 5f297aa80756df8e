/*
 * Carries one string label as an AlgorithmParameterSpec; only the constructor sets it.
 */
package o;

import java.security.spec.AlgorithmParameterSpec;

public class LabelParameterSpec implements AlgorithmParameterSpec
{
    private String label;
    
    public String getLabel() {
        return this.label;
    }
    
    public LabelParameterSpec(final String label) {
        this.label = label;
    }
}
