/*
 * Holds a use case's configuration and its link to one camera. A fixed default config is kept
 * apart from the current config; on attach, the current config is rebuilt by layering a base
 * config, the defaults and an extended config. attachCamera and detachCamera fill and clear the
 * camera, the saved configs, the target size and the viewport rect in a fixed order, with hooks
 * for subclasses. Each ACTIVE or INACTIVE state change is pushed to the registered StateListeners,
 * and the attached camera is always one of them. The lock guards the camera field and the listener
 * registration done during attach and detach.
 */
package o;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public abstract class isInTouchMode {
    /**
     * The extended and base configs given at attach are kept so that setTargetRotation can
     * re-merge with them later; detachCamera nulls both.
     */
    private setSwitchTypefaceByIndex<?> attachedConfig;
    private setSwitchTypefaceByIndex<?> attachedDefaultConfig;
    private updateQueryHint attachedCamera;
    private Size targetSize;
    private Rect viewPortRect;
    private Matrix transformMatrix;
    /**
     * Taken in getCamera, getCaptureMode, attachCamera and detachCamera, so reads of
     * attachedCamera see a consistent value during attach and detach.
     */
    private final Object lock;
    private State state;
    /**
     * A HashSet, so registering the same listener twice still yields one callback per event.
     */
    private final Set<StateListener> stateListeners;
    private animateThumbToCheckedState configState;
    /**
     * The merged config while a camera is attached; otherwise the same object as defaultConfig.
     */
    private setSwitchTypefaceByIndex<?> currentConfig;
    private setSwitchTypefaceByIndex<?> defaultConfig;

    /**
     * A new use case starts INACTIVE with an identity matrix and a default config state, and its
     * current config is the default until a camera is attached.
     */
    protected isInTouchMode(final setSwitchTypefaceByIndex<?> defaultConfig) {
        super();
        this.stateListeners = new HashSet<StateListener>();
        this.lock = new Object();
        this.state = State.INACTIVE;
        this.transformMatrix = new Matrix();
        this.configState = animateThumbToCheckedState.createDefault();
        this.defaultConfig = defaultConfig;
        this.currentConfig = defaultConfig;
    }

    /**
     * Options are inserted in this order: a copy of baseConfig (or an empty set), then every
     * option of this use case's default config, then the extended config's options. The result is
     * passed through getUseCaseConfigBuilder and the buildConfig hook.
     */
    public setSwitchTypefaceByIndex<?> mergeConfigs(final updateSearchAutoComplete cameraInfo, final setSwitchTypefaceByIndex<?> extendedConfig, final setSwitchTypefaceByIndex<?> baseConfig) {
        SearchViewOnQueryTextListener searchViewOnQueryTextListener;
        if (baseConfig != null) {
            searchViewOnQueryTextListener = SearchViewOnQueryTextListener.from(baseConfig);
            // Together with the skip in the extended loop, this means the merged config carries
            // the skipped option only if the default config supplies it.
            searchViewOnQueryTextListener.removeOption(getChildTop.SKIPPED_OPTION);
        }
        else {
            searchViewOnQueryTextListener = SearchViewOnQueryTextListener.create();
        }
        for (final o.OptionKey option : this.defaultConfig.listOptions()) {
            searchViewOnQueryTextListener.insertOption(option, this.defaultConfig.getPriority(option), this.defaultConfig.retrieveOption(option));
        }
        if (extendedConfig != null) {
            for (final o.OptionKey option : extendedConfig.listOptions()) {
                // the skipped option is never taken over from the extended config
                if (option.getId().equals(getChildTop.SKIPPED_OPTION.getId())) {
                    continue;
                }
                searchViewOnQueryTextListener.insertOption(option, extendedConfig.getPriority(option), extendedConfig.retrieveOption(option));
            }
        }
        // when both are set, the overriding option wins
        if (searchViewOnQueryTextListener.containsOption(setImeOptions.OVERRIDING_OPTION) && searchViewOnQueryTextListener.containsOption(setImeOptions.OVERRIDDEN_OPTION)) {
            searchViewOnQueryTextListener.removeOption(setImeOptions.OVERRIDDEN_OPTION);
        }
        return this.buildConfig(cameraInfo, getUseCaseConfigBuilder(searchViewOnQueryTextListener));
    }

    /**
     * A hook that subclasses can override to adjust the merged builder, for example by using
     * cameraInfo; here it only builds.
     */
    protected setSwitchTypefaceByIndex<?> buildConfig(final updateSearchAutoComplete cameraInfo, final o.Builder<?, ?, ?> builder) {
        return builder.build();
    }

    /**
     * A rotation of -1 means no target rotation is set. If the current rotation is 90 and 90 is
     * requested, nothing changes and false is returned. If it is unset, or differs, the default
     * config is rebuilt with the new rotation and the current config is recomputed.
     */
    protected boolean setTargetRotation(final int rotation) {
        final int currentRotation = ((setImeOptions)this.getCurrentConfig()).getTargetRotation(-1);
        if (currentRotation == -1 || currentRotation != rotation) {
            final o.Builder<?, ?, ?> builder = getUseCaseConfigBuilder(this.defaultConfig);
            getCurrentContentInsetRight.setTargetRotation(builder, rotation);
            this.defaultConfig = builder.build();
            final updateQueryHint camera = this.getCamera();
            // When detached, the current config is just the new default; when attached, it is
            // re-merged with the configs saved in attachCamera.
            if (camera == null) {
                this.currentConfig = this.defaultConfig;
            }
            else {
                this.currentConfig = this.mergeConfigs(camera.getCameraInfo(), this.attachedConfig, this.attachedDefaultConfig);
            }
            return true;
        }
        return false;
    }

    /**
     * Falls back to 0 when no target rotation is set, while getCameraRotation falls back to -1.
     */
    protected int getRotation() {
        return ((setImeOptions)this.currentConfig).getTargetRotation(0);
    }

    protected int getCameraRotation() {
        return ((setImeOptions)this.currentConfig).getCameraRotation(-1);
    }

    /**
     * The camera must be non-null; its info turns this use case's target rotation into a rotation
     * relative to the camera.
     */
    protected int getRelativeRotation(final updateQueryHint camera) {
        return camera.getCameraInfo().getRelativeRotation(this.getRotation());
    }

    /**
     * Any config without an owner class is stamped with the runtime class of this use case;
     * existing owners are kept.
     */
    protected void setConfigState(final animateThumbToCheckedState configState) {
        this.configState = configState;
        for (final launchQuerySearch next : configState.getConfigs()) {
            if (next.getOwnerClass() == null) {
                next.setOwnerClass(this.getClass());
            }
        }
    }

    private void addStateListener(final StateListener stateListener) {
        this.stateListeners.add(stateListener);
    }

    private void removeStateListener(final StateListener stateListener) {
        this.stateListeners.remove(stateListener);
    }

    public animateThumbToCheckedState getConfigState() {
        return this.configState;
    }

    /**
     * available sets ACTIVE and read sets INACTIVE; both then call notifyStateChanged, which picks
     * the callback from the state just stored.
     */
    protected final void available() {
        this.state = State.ACTIVE;
        this.notifyStateChanged();
    }

    protected final void read() {
        this.state = State.INACTIVE;
        this.notifyStateChanged();
    }

    /**
     * notifyReset and markSupported call every listener without changing the state.
     */
    protected final void notifyReset() {
        for (final StateListener stateListener : this.stateListeners) {
            stateListener.onUseCaseReset(this);
        }
    }

    protected final void markSupported() {
        for (final StateListener stateListener : this.stateListeners) {
            stateListener.onUseCaseUpdated(this);
        }
    }

    public final void notifyStateChanged() {
        switch (this.state) {
            case INACTIVE: {
                for (final StateListener stateListener : this.stateListeners) {
                    stateListener.onUseCaseInactive(this);
                }
                break;
            }
            case ACTIVE: {
                for (final StateListener stateListener : this.stateListeners) {
                    stateListener.onUseCaseActive(this);
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * The attached camera goes through resolveKeylineGravity.checkNotNull, with a message naming
     * this use case, before its id is read.
     */
    protected String getCameraId() {
        return resolveKeylineGravity.checkNotNull(this.getCamera(), "No camera attached to use case: " + this).getCameraInfo().getCameraId();
    }

    /**
     * The null check runs first, so getCameraId is only reached while a camera is attached.
     */
    protected boolean isCurrentCamera(final String cameraId) {
        return this.getCamera() != null && Objects.equals(cameraId, this.getCameraId());
    }

    /**
     * With no target name set, a name built from the hash code is used, for example
     * "<UnknownUseCase-12345>".
     */
    public String getName() {
        return Objects.requireNonNull(this.currentConfig.getTargetName("<UnknownUseCase-" + this.hashCode() + ">"));
    }

    public setSwitchTypefaceByIndex<?> getCurrentConfig() {
        return this.currentConfig;
    }

    public updateQueryHint getCamera() {
        synchronized (this.lock) {
            return this.attachedCamera;
        }
    }

    public Size getTargetSize() {
        return this.targetSize;
    }

    /**
     * Stores the size as changed by the subclass's adjustSize, not the argument itself.
     */
    public void setTargetSize(final Size size) {
        this.targetSize = this.adjustSize(size);
    }

    /**
     * The camera is cast to StateListener, so a camera that does not implement it throws
     * ClassCastException before any config is touched. The steps run in order: store and register
     * the camera under the lock, save the configs, merge, tell the config listener, and only then
     * call onAttach, so the subclass sees the merged config.
     */
    public void attachCamera(final updateQueryHint camera, final setSwitchTypefaceByIndex<?> extendedConfig, final setSwitchTypefaceByIndex<?> baseConfig) {
        synchronized (this.lock) {
            this.attachedCamera = camera;
            this.addStateListener((StateListener) camera);
        }
        this.attachedConfig = extendedConfig;
        this.attachedDefaultConfig = baseConfig;
        this.currentConfig = this.mergeConfigs(camera.getCameraInfo(), this.attachedConfig, this.attachedDefaultConfig);
        final ConfigListener configListener = this.currentConfig.getConfigListener((ConfigListener)null);
        if (configListener != null) {
            configListener.onConfigChanged(camera.getCameraInfo());
        }
        this.onAttach();
    }

    /**
     * onDetach and the onCleared callback run first, while the camera and merged config are still
     * in place. Then, under the lock, the argument must be the attached camera. After that, the
     * target size, viewport rect and saved configs are cleared, and the current config falls back
     * to the default.
     */
    public void detachCamera(final updateQueryHint camera) {
        this.onDetach();
        final ConfigListener configListener = this.currentConfig.getConfigListener((ConfigListener)null);
        if (configListener != null) {
            configListener.onCleared();
        }
        synchronized (this.lock) {
            resolveKeylineGravity.checkArgument(camera == this.attachedCamera);
            this.removeStateListener((StateListener) this.attachedCamera);
            this.attachedCamera = null;
        }
        this.targetSize = null;
        this.viewPortRect = null;
        this.currentConfig = this.defaultConfig;
        this.attachedConfig = null;
        this.attachedDefaultConfig = null;
    }

    public void update() {
        this.onUpdate();
    }

    /**
     * Returns DEFAULT whenever no camera is attached.
     */
    protected isSubmitAreaEnabled getCaptureMode() {
        synchronized (this.lock) {
            if (this.attachedCamera == null) {
                return isSubmitAreaEnabled.DEFAULT;
            }
            return this.attachedCamera.getCaptureMode();
        }
    }

    public void setViewPortRect(final Rect viewPortRect) {
        this.viewPortRect = viewPortRect;
    }

    public Rect getViewPortRect() {
        return this.viewPortRect;
    }

    /**
     * Stores a copy, so later edits to the caller's matrix leave this one unchanged; the getter
     * returns the stored instance itself.
     */
    public void setTransformMatrix(final Matrix matrix) {
        this.transformMatrix = new Matrix(matrix);
    }

    public Matrix getTransformMatrix() {
        return this.transformMatrix;
    }

    public int getSensorRotationDegrees() {
        return this.currentConfig.getSensorRotationDegrees();
    }

    public getMinWidthMajor getViewPort() {
        return this.computeViewPort();
    }

    /**
     * Returns null until both a camera and a target size exist. Without a viewport rect the whole
     * target is used; a 640x480 target gives Rect(0, 0, 640, 480). The rotation passed on is
     * relative to the attached camera.
     */
    protected getMinWidthMajor computeViewPort() {
        final updateQueryHint camera = this.getCamera();
        final Size targetSize = this.getTargetSize();
        if (camera == null || targetSize == null) {
            return null;
        }
        final Rect rect = this.getViewPortRect();
        if (rect == null) {
            return getMinWidthMajor.create(targetSize, new Rect(0, 0, targetSize.getWidth(), targetSize.getHeight()), this.getRelativeRotation(camera));
        }
        return getMinWidthMajor.create(targetSize, rect, this.getRelativeRotation(camera));
    }

    /**
     * Supplies the builder that mergeConfigs and setTargetRotation fill and build.
     */
    public abstract o.Builder<?, ?, ?> getUseCaseConfigBuilder(final getSuggestionCommitIconResId config);

    public void onDetach() {
    }

    protected abstract Size adjustSize(final Size size);

    public abstract setSwitchTypefaceByIndex<?> getDefaultConfig(final boolean applyDefaults, final setOffStateDescriptionOnRAndAbove configFactory);

    public void onAttach() {
    }

    protected void onUpdate() {
    }

    public void onReset() {
    }

    /**
     * Read from the current config, receiving onConfigChanged at attach and onCleared at detach.
     */
    public interface ConfigListener
    {
        void onCleared();

        void onConfigChanged(final setAutoSizeTextTypeWithDefaults cameraInfo);
    }

    enum State {
        ACTIVE,
        INACTIVE;
    }

    /**
     * The attached camera is registered as one of these for reset, update and active/inactive
     * events.
     */
    public interface StateListener
    {
        void onUseCaseReset(final isInTouchMode useCase);

        void onUseCaseUpdated(final isInTouchMode useCase);

        void onUseCaseActive(final isInTouchMode useCase);

        void onUseCaseInactive(final isInTouchMode useCase);
    }
}
