/*
 * Marker interface that extends getInstallVersion and declares no members.
 */
package o;

public interface InstallVersioned extends getInstallVersion
{
}
