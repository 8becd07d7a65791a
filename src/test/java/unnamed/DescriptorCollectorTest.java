/*
 * Tests helper classes that walk kotlin-reflect descriptors, using the Kotlin standard library's
 * own types as input so no fixture classes are needed. descriptor turns a Java class into its
 * ClassDescriptor through KClassImpl, and names turns descriptors into fully qualified names, so
 * the results can be compared as plain string lists.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.jvm.internal.KClassImpl;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import org.junit.Test;

/** DescriptorCollector, SupertypesLoader and ToStringComparator on kotlin-reflect's own descriptors. */
public class DescriptorCollectorTest {
    private static ClassDescriptor descriptor(Class<?> type) {
        return ((KClassImpl<?>) JvmClassMappingKt.getKotlinClass(type)).getDescriptor();
    }

    /**
     * Takes Iterable<?> so both the collector's set and the loader's result fit. Each element must
     * be a DeclarationDescriptor, or the cast throws.
     */
    private static List<String> names(Iterable<?> descriptors) {
        List<String> names = new ArrayList<>();
        for (Object d : descriptors) {
            names.add(DescriptorUtilsKt.getFqNameSafe((DeclarationDescriptor) d).asString());
        }
        return names;
    }

    @Test
    public void collectsTheNestedClassesThatExtendTheClass() {
        ClassDescriptor context = descriptor(CoroutineContext.class);
        // A LinkedHashSet keeps the subclasses in the order they are found and drops repeats.
        LinkedHashSet<ClassDescriptor> found = new LinkedHashSet<>();
        DescriptorCollector.collectSubclasses(context, found, context.getUnsubstitutedInnerClassesScope(), true);
        // CoroutineContext.Key does not extend CoroutineContext
        assertEquals(List.of("kotlin.coroutines.CoroutineContext.Element"), names(found));
    }

    @Test
    public void supertypesMapToTheirJavaAnaloguesAndSortByName() {
        ClassDescriptor list = descriptor(kotlin.collections.AbstractList.class);
        JvmBuiltIns builtIns = (JvmBuiltIns) DescriptorUtilsKt.getBuiltIns(list);
        // The built-ins customizer maps Kotlin types to Java classes, so AbstractList's List
        // supertype comes back as java.util.List. The single expected entry shows that
        // AbstractCollection is not reported.
        assertEquals(List.of("java.util.List"), names(new SupertypesLoader<>(builtIns.getCustomizer()).supertypes(list)));

        List<KotlinType> supertypes = new ArrayList<>(list.getTypeConstructor().getSupertypes());
        // ToStringComparator orders types by their toString text, which puts AbstractCollection<E>
        // before List<E>.
        supertypes.sort(new ToStringComparator<>());
        assertEquals("[AbstractCollection<E>, List<E>]", supertypes.toString());
    }
}
