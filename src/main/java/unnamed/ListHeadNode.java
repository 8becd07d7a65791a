package unnamed;

public class ListHeadNode extends kt3 {
  @Override
  public final boolean oO00o0oO() {
    // Calling this on the head always throws IllegalStateException.
    throw new IllegalStateException("head cannot be removed".toString());
  }

  @Override
  public boolean oO0Oo() {
    return false;
  }
}
