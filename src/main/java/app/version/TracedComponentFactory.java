package app.version;

import android.content.Context;
import android.os.Trace;

import k7.t_2;

/**
 * A component factory that, for kind 0, builds a library version from the container's Context, and otherwise
 * wraps the delegate component's factory in a {@link Trace#beginSection(String)} and {@link Trace#endSection()}.
 */
public final class TracedComponentFactory implements k7.e {
    public final int kind;
    public final String name;
    public final Object delegate;

    @Override
    public final Object d(t_2 container) {
        switch (kind) {
            // Kind 0 needs delegate to be a VersionSupplier, and the container to supply a
            // Context.
            case 0:
                final String libraryName = this.name;
                final String version = ((LibraryVersionComponents.VersionSupplier) delegate).getVersion(container.a(Context.class));
                return new LibraryVersionValue(libraryName, version);
            // Every other kind needs delegate to be a component, or the cast throws.
            default:
                final String name = this.name;
                final k7.b_2<?> component = (k7.b_2<?>) this.delegate;
                try {
                    Trace.beginSection(name);
                    return component.f.d(container);
                } finally {
                    Trace.endSection();
                }
        }
    }

    public TracedComponentFactory(
            String name,
            int kind,
            Object delegate) {
        this.kind = kind;
        this.name = name;
        this.delegate = delegate;
    }
}
