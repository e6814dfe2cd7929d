/*
 * Builds a user agent string of space-separated name/version tokens. The versions given to the
 * constructor are formatted once and kept. Each call to a() then appends whatever the registry
 * holds at that moment, formatted the same way.
 */
package app.version;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

import app.version.c_2;
import app.version.g_2;

/**
 * Builds a user agent string from the given library versions, followed by the versions currently held by the
 * registry.
 */

public final class UserAgentProvider implements g_2 {

    public final String userAgent;
    public final c_2 registry;

    public UserAgentProvider(
            final Set<LibraryVersion> versions,
            final c_2 registry) {

        // Formatted once here, so later changes to the versions set do not affect this provider.
        this.userAgent = formatVersions(versions);
        this.registry = registry;
    }

    /**
     * Joins each entry as name/version, separated by single spaces, in the set's iteration order.
     * For example, a/1 and b/2 give "a/1 b/2". An empty set gives an empty string.
     */
    public static String formatVersions(Set<LibraryVersion> versions) {
        final StringBuilder builder = new StringBuilder();
        for (final Iterator<LibraryVersion> it = versions.iterator(); it.hasNext(); ) {
            final LibraryVersion libraryVersion = it.next();

            builder.append(libraryVersion.getLibraryName());
            builder.append('/');
            builder.append(libraryVersion.getVersion());

            // Adding the separator only when another entry follows keeps a trailing space off the
            // result.
            if (it.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    @Override
    public final String a() {
        Set registered;
        // Reads the registry set while holding its own lock. unmodifiableSet returns a read-only
        // view over that set, not a copy.
        synchronized (registry.a) {
            registered = Collections.unmodifiableSet(registry.a);
        }
        // With nothing registered, the constructor string is returned unchanged, with no trailing
        // space.
        if (registered.isEmpty()) {
            return userAgent;
        } else {
            StringBuilder builder = new StringBuilder().append(userAgent).append(' ');
            Set registeredAgain;
            // The registry is read a second time, under the same lock, to format it. For example,
            // "a/1" plus a registered c/3 gives "a/1 c/3".
            synchronized (registry.a) {
                registeredAgain = Collections.unmodifiableSet(registry.a);
            }
            return builder.append(formatVersions(registeredAgain)).toString();
        }
    }
}
