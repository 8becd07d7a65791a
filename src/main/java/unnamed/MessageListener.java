/*
 * A callback that may be called from any thread with a Message whose text may be null.
 */
package unnamed;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface MessageListener {

	@AnyThread
	void deliver(@NonNull Message message);


	final class Message {

		@Nullable
		public final String text;

		public Message(@Nullable String text) {
			this.text = text;
		}
	}
}
