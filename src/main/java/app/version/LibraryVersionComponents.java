package app.version;

import android.content.Context;

import k7.k_2;

/**
 * Factory methods for components that provide a {@link LibraryVersion}.
 */
public final class LibraryVersionComponents {

    /**
     * Provides the version name of a library based on an Android Context.
     */
    public interface VersionSupplier<T> {
        /**
         * Provides the version of a library based on an Android Context.
         */
        String getVersion(Context context);
    }

    /**
     * Creates a component whose version is read from the Android Context when the component is built.
     */
    public static k7.b_2<?> createContextComponent(
            String libraryName, VersionSupplier<Context> versionProvider) {

        // The component is registered under LibraryVersion.class whatever library it describes.
        k7.b_2.a_2 builder = k7.b_2.a(LibraryVersion.class);
        builder.e = 1;
        // This declares the Context that the kind-0 factory reads from the container.
        builder.a(new k_2(1, 0, Context.class));
        // Kind 0 makes the factory build the version from the Context instead of delegating to
        // another component.
        builder.f = new TracedComponentFactory(libraryName, 0, versionProvider);
        return builder.b();
    }

    /**
     * Creates a component that provides a fixed version of a library.
     */
    public static k7.b_2<?> createFixedComponent(String libraryName, String version) {
        // The value is built right away, so a null name or version throws here, not when the
        // component is used.
        LibraryVersion libraryVersion = new LibraryVersionValue(libraryName, version);
        k7.b_2.a_2 builder = k7.b_2.a(LibraryVersion.class);
        builder.e = 1;
        builder.f = new k7.a_2(libraryVersion);
        return builder.b();
    }
}
