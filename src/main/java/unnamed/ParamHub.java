/*
 * Gives out a new, empty Param on every create call, from the shared DEFAULT hub.
 */
package unnamed;

/** Hands out parameter slots. */
public final class ParamHub {
    public static final ParamHub DEFAULT = new ParamHub();

    public Param create() {
        return new Param();
    }

    public static final class Param {
    }
}
