/*
 * Base for SCTE-35 splice commands. Each Entry method forwards to a static
 * DrawerLayoutChildAccessibilityDelegate helper with this instance, and toString names the
 * concrete subclass.
 */
package o;

public abstract class setPathData implements setDrawerTitle.Entry {

  @Override
  public String toString() {
    // getSimpleName reports the runtime subclass, for example type=Foo.
    return "SCTE-35 splice command: type=" + getClass().getSimpleName();
  }

  @Override
  public void encode(setDrawerListener.Encoder encoder) {
    DrawerLayoutChildAccessibilityDelegate.encode(this, encoder);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public findVisibleDrawer getDescriptors() {
    return DrawerLayoutChildAccessibilityDelegate.getDescriptors(this);
  }

  @Override
  public byte[] getPayload() {
    return DrawerLayoutChildAccessibilityDelegate.getPayload(this);
  }

}
