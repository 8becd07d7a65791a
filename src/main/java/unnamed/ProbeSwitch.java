/*
 * A process-wide static flag that is false until some code sets it.
 */
package unnamed;

// Switched on when a caller first touches the storage provider (OzoneProvider.query/getType).
public final class ProbeSwitch {

    public static boolean active;
}
