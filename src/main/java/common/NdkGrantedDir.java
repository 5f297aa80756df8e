/*
 * Resolves to a ResolvedValue, or throws ResolveException.
 */
package common;

public interface NdkGrantedDir {

    ResolvedValue resolve() throws ResolveException;
}
