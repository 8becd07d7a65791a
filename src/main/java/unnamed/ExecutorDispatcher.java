/*
 * close is redeclared without throws IOException, so callers of this type need not catch it.
 */
package unnamed;

import java.io.Closeable;

import kotlinx.coroutines.CoroutineDispatcher;

/** A coroutine dispatcher that can be closed (kotlinx ExecutorCoroutineDispatcher without its executor). */
public abstract class ExecutorDispatcher extends CoroutineDispatcher implements Closeable {
    @Override
    public abstract void close();
}
