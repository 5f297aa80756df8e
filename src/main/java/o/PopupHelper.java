package o;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.core.view.ViewCompat;

/**
 * Presents a list of menu items in a popup window anchored to a view.
 */
public class PopupHelper implements ShowableMenu {
    /**
     * Size in dp of the square touch area centred on the show point, used as the popup's
     * epicenter.
     */
    private static final int TOUCH_TARGET_DP = 48;

    private final Context context;
    private final MenuBuilder menu;
    private final boolean overflowOnly;
    private final int popupStyleAttr;
    private final int popupStyleRes;
    private View anchorView;

    private PopupWindow.OnDismissListener onDismissListener;

    private boolean forceShowIcon;
    private int dropDownGravity = Gravity.START;

    private MenuPopup popup;

    private MenuPresenter.Callback presenterCallback;

    /**
     * Any dismissal of the popup, by this helper or by the popup itself, goes through
     * handleDismiss so the cached popup is dropped before the outside listener runs.
     */
    private final PopupWindow.OnDismissListener internalDismissListener =
            new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    handleDismiss();
                }
            };

    public PopupHelper(Context context, MenuBuilder menu,
            View anchorView, boolean overflowOnly,
            int popupStyleAttr) {
        this(context, menu, anchorView, overflowOnly, popupStyleAttr, 0);
    }

    public PopupHelper(Context context, MenuBuilder menu,
            View anchorView, boolean overflowOnly,
            int popupStyleAttr, int popupStyleRes) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.overflowOnly = overflowOnly;
        this.popupStyleAttr = popupStyleAttr;
        this.popupStyleRes = popupStyleRes;
    }

    /**
     * Creates a new menu popup helper. The popup will be anchored to the
     * specified view.
     *
     * @param context    The current context.
     * @param menu       The menu for which this helper is showing a popup.
     * @param anchorView The view the popup is anchored to.
     */
    public PopupHelper(Context context, MenuBuilder menu, View anchorView) {
        this(context, menu, anchorView, false, ResourceIds.Id.popupMenuStyle);
    }

    /**
     * Creates a new menu popup helper.
     *
     * @param context        The current context.
     * @param menu           The menu for which this helper is showing a popup.
     */
    public PopupHelper(Context context, MenuBuilder menu) {
        // No anchor is set here, so setAnchorView must be called before show, which otherwise
        // throws.
        this(context, menu, null, false, ResourceIds.Id.popupMenuStyle);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    /**
     * Sets the anchor view for the popup.
     *
     * @param anchor Anchor view for the popup.
     */
    public void setAnchorView(View anchor) {
        // Reaches only a popup created after this call; a popup that already exists keeps its old
        // anchor.
        this.anchorView = anchor;
    }

    /**
     * If set to {@code true}, forces the popup menu to show icons in menu items.
     *
     * @param forceShowIcon {@code true} to force icons to be shown
     */
    public void setForceShowIcon(boolean forceShowIcon) {
        this.forceShowIcon = forceShowIcon;
        if (popup != null) {
            popup.setForceShowIcon(forceShowIcon);
        }
    }

    /**
     * Set the gravity used to align the popup window to its anchor view.
     *
     * @param gravity the gravity used to align the popup window to its anchor view
     */
    public void setDropDownGravity(int gravity) {
        // Like the anchor, this is read at creation and when showing with offsets; an existing
        // popup's own gravity is not updated.
        dropDownGravity = gravity;
    }

    /**
     * @return the gravity used to align the popup window to its anchor view.
     */
    public int getDropDownGravity() {
        return dropDownGravity;
    }

    /**
     * Show the menu popup anchored to the anchor view.
     */
    public void show() {
        if (!tryShow()) {
            // Thrown only when nothing is showing and no anchor is set.
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
    }

    /**
     * Show this menu popup at a specific location on the screen.
     *
     * @param x x coordinate in pixels
     * @param y y coordinate in pixels
     */
    public void showAt(int x, int y) {
        if (!tryShowAt(x, y)) {
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
    }

    /**
     * @return a {@link ListView} instance providing access to the list of menu items.
     */
    public ListView getListView() {
        return getPopup().getListView();
    }

    public MenuPopup getPopup() {
        // Created lazily, so settings made before the first show or getListView are applied in
        // createPopup.
        if (popup == null) {
            popup = createPopup();
        }

        return popup;
    }

    /**
     * Attempts to show the menu popup anchored to the anchor view.
     *
     * @return {@code true} if the popup was shown or the menu popup was already showing prior to
     * calling this method, {@code false} otherwise
     */
    public boolean tryShow() {
        // An already showing popup is left as is, with no new offsets or title setting.
        if (isShowing()) {
            return true;
        }

        if (anchorView == null) {
            return false;
        }

        // Anchored placement uses no offsets and hides the title.
        showPopup(0, 0, false, false);
        return true;
    }

    /**
     * Attempts to show this menu popup at a specific location on the screen.
     *
     * @return {@code true} if the popup was shown or the menu popup was already showing prior to
     * calling this method, {@code false} otherwise
     */
    public boolean tryShowAt(int x, int y) {
        if (isShowing()) {
            return true;
        }

        if (anchorView == null) {
            return false;
        }

        // Placement at a point always shows the title.
        showPopup(x, y, true, true);
        return true;
    }

    @SuppressWarnings("deprecation")
    private MenuPopup createPopup() {
        WindowManager windowManager =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final Display display = windowManager.getDefaultDisplay();
        final Point displaySize = new Point();

        DisplaySize.getRealSize(display, displaySize);
        MenuPopup popup;

        // Cascading menus are used only when the smaller of the real display width and height
        // reaches the resource threshold. The choice holds until dismissal clears the popup.
        if (Math.min(displaySize.x, displaySize.y) >= context.getResources()
                .getDimensionPixelSize(ResourceIds.Dimension.cascadingMenusMinSmallestWidth)) {
            popup = new CascadingMenuPopup(context, anchorView, popupStyleAttr,
                    popupStyleRes, overflowOnly);
        } else {
            popup = new StandardMenuPopup(context, menu, anchorView, popupStyleAttr,
                    popupStyleRes, overflowOnly);
        }
        // Copies the helper's current state into the new popup; later changes reach it only
        // through setters that forward to an existing popup.
        popup.addMenu(menu);
        popup.setOnDismissListener(internalDismissListener);
        popup.setAnchorView(anchorView);
        popup.setCallback(presenterCallback);
        popup.setForceShowIcon(forceShowIcon);
        popup.setGravity(dropDownGravity);

        return popup;
    }

    private void showPopup(int xOffset, int yOffset, boolean useOffsets,
            boolean showTitle) {
        final MenuPopup popup = getPopup();
        popup.setShowTitle(showTitle);
        if (useOffsets) {
            // With right-aligned gravity the offset is shifted by the anchor's width.
            int hgrav = GravityUtils.getAbsoluteGravity(dropDownGravity,
                    ViewCompat.getLayoutDirection(anchorView)) & Gravity.HORIZONTAL_GRAVITY_MASK;
            // The adjusted x is used for both the offset and the epicenter below.
            if (hgrav == Gravity.RIGHT) {
                xOffset -= anchorView.getWidth();
            }

            popup.setHorizontalOffset(xOffset);
            popup.setVerticalOffset(yOffset);

            final float density = context.getResources().getDisplayMetrics().density;
            // For example, 48 dp at density 2.0 gives 48 * 2 / 2 = 48 px, so the epicenter is a 96
            // px square centred on the offset.
            final int halfSize = (int) (TOUCH_TARGET_DP * density / 2);
            popup.setEpicenterBounds(new Rect(
                    xOffset - halfSize,
                    yOffset - halfSize,
                    xOffset + halfSize,
                    yOffset + halfSize));
        }

        popup.show();
    }

    @Override
    public void dismiss() {
        // Does nothing when no popup is showing.
        if (isShowing()) {
            popup.dismiss();
        }
    }

    /**
     * Clears the popup and notifies the dismiss listener.
     */
    public void handleDismiss() {
        // Clearing the popup makes the next show build a new one with the current anchor, gravity
        // and callback.
        popup = null;

        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    /**
     * @return {@code true} if the popup is currently showing, {@code false} otherwise.
     */
    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    /**
     * Sets the presenter callback, passing it on to the popup if one exists.
     *
     * @param callback Callback for the menu presenter
     */
    @Override
    public void setCallback(MenuPresenter.Callback callback) {
        this.presenterCallback = callback;
        if (popup != null) {
            popup.setCallback(callback);
        }
    }

    static class DisplaySize {

        private DisplaySize() {
        }

        static void getRealSize(Display display, Point outSize) {
            // The real size is the full display size, with no system decoration area subtracted.
            display.getRealSize(outSize);
        }
    }
}
