package unnamed;

/** Type only: no first-commit code uses its members. */
public interface RequestListener {
}
