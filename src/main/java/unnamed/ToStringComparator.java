package unnamed;

import java.util.Comparator;

/**
 * 按 toString 结果比较的比较器
 */
public final class ToStringComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T a, T b) {
        return wk2.ooooo000(((KotlinTypeRef) a).toString(), ((KotlinTypeRef) b).toString());
    }
}
