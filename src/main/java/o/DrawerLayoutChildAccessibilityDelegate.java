package o;

/** What a metadata entry does by default ({@link setPathData}): adds nothing and wraps no other format. */
public final class DrawerLayoutChildAccessibilityDelegate {
    private DrawerLayoutChildAccessibilityDelegate() {
    }

    public static void encode(setDrawerTitle.Entry entry, setDrawerListener.Encoder encoder) {
    }

    /** The format of the metadata that the entry wraps: none. */
    public static findVisibleDrawer getDescriptors(setDrawerTitle.Entry entry) {
        return null;
    }

    /** The bytes of the metadata that the entry wraps: none. */
    public static byte[] getPayload(setDrawerTitle.Entry entry) {
        return null;
    }
}
