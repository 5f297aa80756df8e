package o;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Builds ViewModelProvider instances for fragments and activities, falling back to the
 * application view model factory when no factory is given.
 */
public class ViewModelProviderHelper {

    @Deprecated
    public ViewModelProviderHelper() {}

    /**
     * Application view model factory bound to the given application.
     */
    @Deprecated
    public static class ApplicationViewModelFactory
            extends ViewModelProvider.AndroidViewModelFactory {
        /**
         * Adds nothing to the parent, and the helpers here use getInstance instead of this class.
         */
        @Deprecated
        public ApplicationViewModelFactory(@NonNull Application application) {
            super(application);
        }
    }

    /**
     * Simple null-check
     *
     * @param activity activity
     * @return application
     */
    @NonNull
    private static Application requireApplication(@NonNull Activity activity) {
        Application application = activity.getApplication();
        // A null application means the activity is not attached yet.
        if (application == null) {
            throw new IllegalStateException("Your activity/fragment is not yet attached to "
                    + "Application. You can't request ViewModel before onCreate call.");
        }
        return application;
    }

    /**
     *
     * @param fragment fragment
     * @return activity from fragment
     */
    @NonNull
    private static Activity requireActivity(@NonNull Fragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            throw new IllegalStateException("Can't create ViewModelProvider for detached "
                    + "fragment");
        }
        return activity;
    }

    /**
     * Returns a ViewModelProvider for the fragment using the default factory.
     *
     * @param fragment @NonNull fragment
     * @return @NonNull ViewModelProvider instance
     */
    @NonNull
    public static ViewModelProvider ofFragment(@NonNull Fragment fragment) {
        return ofFragmentWith(fragment, null);
    }

    /**
     * Returns a ViewModelProvider for the activity using the default factory.
     *
     * @param activity activity
     * @return ViewModelProvider instance
     */
    @NonNull
    public static ViewModelProvider ofActivity(@NonNull FragmentActivity activity) {
        return ofActivityWith(activity, null);
    }

    /**
     * Returns a ViewModelProvider for the fragment using the given factory, or the
     * application factory if none is given.
     *
     * @param fragment @NonNull fragment
     * @param factory  factory
     * @return ViewModelProvider instance
     */
    @NonNull
    public static ViewModelProvider ofFragmentWith(@NonNull Fragment fragment,
                                                   @Nullable ViewModelProvider.Factory factory) {
        // The activity is resolved first, so a detached fragment fails with the detached-fragment
        // message. The application check runs even when a factory is passed, so either failure
        // throws regardless of the factory.
        Application application = requireApplication(requireActivity(fragment));
        // A null factory falls back to the shared AndroidViewModelFactory instance for this
        // application.
        ViewModelProvider.Factory nonNullFactory = factory == null
                ? ViewModelProvider.AndroidViewModelFactory.getInstance(application) : factory;
        // Scoped to the fragment's own store, so its view models are separate from the host
        // activity's. Use ofActivity on the host to share them between fragments.
        return new ViewModelProvider(fragment.getViewModelStore(), nonNullFactory);
    }

    /**
     * Returns a ViewModelProvider for the activity using the given factory, or the
     * application factory if none is given.
     *
     * @param activity activity
     * @param factory  factory
     * @return ViewModelProvider instance
     */
    @NonNull
    public static ViewModelProvider ofActivityWith(@NonNull FragmentActivity activity,
                                                   @Nullable ViewModelProvider.Factory factory) {
        // Checked even when a factory is given, so calling this before onCreate always throws
        // IllegalStateException.
        Application application = requireApplication(activity);
        ViewModelProvider.Factory nonNullFactory = factory == null
                ? ViewModelProvider.AndroidViewModelFactory.getInstance(application) : factory;
        // Scoped to the activity's store, so every caller using this activity gets the same
        // instance per key.
        return new ViewModelProvider(activity.getViewModelStore(), nonNullFactory);
    }
}
