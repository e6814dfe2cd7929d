/*
 * Immutable LibraryVersion holding a non-null library name and version. Equality and hashing use
 * both fields, so two values match exactly when their names and their versions are both equal.
 */
package app.version;

public final class LibraryVersionValue extends LibraryVersion {
    public final String libraryName;
    public final String version;

    @Override
    public final String getLibraryName() {
        return libraryName;
    }

    @Override
    public final String getVersion() {
        return version;
    }

    public LibraryVersionValue(String libraryName, String version) {
        // The name is checked first. If both arguments are null, the exception reports the library
        // name, and no field is assigned before a throw.
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        } else {
            this.libraryName = libraryName;
            if (version == null) {
                throw new NullPointerException("Null version");
            } else {
                this.version = version;
            }
        }
    }

    @Override
    public final String toString() {
        return t.g_2.b(android.support.v4.media.b_2.b("LibraryVersion{libraryName=").append(this.libraryName)
                .append(", version="), this.version, "}");
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof LibraryVersion) {
            LibraryVersion that = (LibraryVersion) other;
            return this.libraryName.equals(that.getLibraryName()) && this.version.equals(that.getVersion());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Both hashes go into the result, and the int multiply wraps on overflow. Equal name and
        // version give equal hashes, consistent with equals.
        return (this.libraryName.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode();
    }
}
