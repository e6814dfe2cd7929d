/*
 * Abstract pair of a library name and its version string.
 */
package app.version;

public abstract class LibraryVersion {
    public abstract String getLibraryName();

    public abstract String getVersion();
}
