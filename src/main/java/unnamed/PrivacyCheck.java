/*
 * Only a namespace for the callback type; neither class can be instantiated, and onResult carries
 * whether the user agreed.
 */
package unnamed;

/** The privacy check of the startup flow: its request answers through {@link Request.Callback}. */
public final class PrivacyCheck {
    private PrivacyCheck() {
    }

    public static final class Request {
        private Request() {
        }

        public interface Callback {
            void onResult(boolean agreed);
        }
    }
}
