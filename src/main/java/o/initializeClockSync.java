/*
 * Value class that pairs the superclass's enabled flag with an optional settings object, and bases
 * equality and hashing on both.
 */
package o;

public class initializeClockSync extends accessgetNETWORK_TIMEOUT_MScp {
  private readConfigurationSettings settings;

  @Override
  public int hashCode() {
    // A disabled instance starts from 1 and an enabled one from 0; non-null settings are XORed in,
    // so equal instances get equal hashes.
    int result = !isEnabled() ? 1 : 0;
    final readConfigurationSettings $settings = this.settings;
    return $settings != null ? result ^ $settings.hashCode() : result;
  }

  public readConfigurationSettings getSettings() {
    return this.settings;
  }

  @Override
  public boolean equals(Object o) {
    // instanceof also accepts subclasses, and a null argument returns false here.
    if (!(o instanceof initializeClockSync)) {
      return false;
    }

    final initializeClockSync other = (initializeClockSync) o;
    final readConfigurationSettings $settings = this.settings;
    final readConfigurationSettings other$settings = other.getSettings();
    if (($settings == null) ? other$settings != null : !$settings.equals(other$settings)) {
      return false;
    }
    if (isEnabled() != other.isEnabled()) {
      return false;
    }
    return true;
  }

  protected initializeClockSync(
      final boolean enabled, final readConfigurationSettings settings) {
    super(enabled);
    this.settings = settings;
  }
}
