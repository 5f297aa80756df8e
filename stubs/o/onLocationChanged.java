// Stand-in for the obfuscator runtime's text-decoder cursor that o.LottieCompositionFactoryExternalSyntheticLambda0
// uses: the index into the table. It decodes nothing.
package o;

public final class onLocationChanged {
    public int index;
}
