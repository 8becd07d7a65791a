/*
 * A source wrapper that always reports itself as non-blocking. copyWith wraps a new delegate in
 * this same class, so copies also stay non-blocking.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class NonBlockingSourceWrapper extends DelegatingSource {

	public NonBlockingSourceWrapper(@NotNull SourceDelegate delegate) {
		super(delegate);
		Intrinsics.checkNotNullParameter(delegate, "delegate");
	}

	@Override
	public SourceHandle copyWith(SourceDelegate delegate) {
		Intrinsics.checkNotNullParameter(delegate, "delegate");
		return new NonBlockingSourceWrapper(delegate);
	}

    @Override
    public boolean isNonBlocking() {
        return true;
    }
}
