/*
 * Callback interface whose consume method takes a single float array.
 */
package o;

interface ContentChangedCallback extends BaseCallback
{
    void consume(final float[] p0);
}
