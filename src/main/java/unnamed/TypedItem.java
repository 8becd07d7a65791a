/*
 * List item carrying an int view type fixed at construction; getItemType serves the MultiTypeItem
 * contract, and peekItemType returns the same value.
 */
package unnamed;

import android.os.Build;

public class TypedItem implements MultiTypeItem {

    public int itemType;

    public TypedItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return itemType;
    }

    public int peekItemType() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return itemType;
    }
}
