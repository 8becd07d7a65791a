/*
 * Holds two static parameters, each created by ParamHub.DEFAULT.create() once, at class
 * initialization, primary first.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ParamHolder {
    @NotNull
    public static final ParamHolder INSTANCE = null;
    public static final ParamHub.Param primaryParam;
    public static final ParamHub.Param secondaryParam;

    static {
        primaryParam = ParamHub.DEFAULT.create();
        secondaryParam = ParamHub.DEFAULT.create();
    }
}
