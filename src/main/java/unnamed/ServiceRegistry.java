/*
 * Forwards to ModuleRouter.getInstance, so both names return the same object.
 */
package unnamed;

/** The same registry as {@link ModuleRouter}, under the name the launch module uses. */
public class ServiceRegistry {
    public static ModuleRouter getInstance() {
        return ModuleRouter.getInstance();
    }
}
