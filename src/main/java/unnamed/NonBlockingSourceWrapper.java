package unnamed;

import org.jetbrains.annotations.NotNull;

public final class NonBlockingSourceWrapper extends DelegatingSource {

	public NonBlockingSourceWrapper(@NotNull SourceDelegate delegate) {
		super(delegate);
		ew2.OOoOO0(delegate, "delegate");
	}

	@Override
	public SourceHandle copyWith(SourceDelegate delegate) {
		ew2.OOoOO0(delegate, "delegate");
		return new NonBlockingSourceWrapper(delegate);
	}

    @Override
    public boolean isNonBlocking() {
        return true;
    }
}
