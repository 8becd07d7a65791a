/*
 * Lets a list adapter ask each item itself which view type should show it.
 */
package unnamed;

/** A list item that says which view type shows it. */
public interface MultiTypeItem {
    int getItemType();
}
