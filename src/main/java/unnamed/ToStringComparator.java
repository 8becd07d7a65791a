/*
 * Orders values by their string forms, casting each to KotlinType first, so elements of any other
 * type throw ClassCastException.
 */
package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

/**
 * 按 toString 结果比较的比较器
 */
public final class ToStringComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(((KotlinType) a).toString(), ((KotlinType) b).toString());
    }
}
