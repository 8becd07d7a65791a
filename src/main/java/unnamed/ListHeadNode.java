/*
 * Head node of a lock-free linked list that refuses removal by throwing and always reports itself
 * as not removed.
 */
package unnamed;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public class ListHeadNode extends LockFreeLinkedListNode {
  @Override
  public final boolean remove() {
    throw new IllegalStateException("head cannot be removed");
  }

  @Override
  public boolean isRemoved() {
    return false;
  }
}
