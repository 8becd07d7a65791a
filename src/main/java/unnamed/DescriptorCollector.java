/*
 * Gathers, into an insertion-ordered set, the class descriptors of a member scope whose direct
 * supertypes include a given class, optionally walking each class's inner-class scope recursively.
 * Expect classes are swapped for whatever the scope actually contributes under the same name,
 * following a type alias to its class, and dropped when nothing resolves. The singleton INSTANCE
 * and the static method share no state; results accumulate only in the caller's set.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import org.jetbrains.annotations.NotNull;

public final class DescriptorCollector extends ClassDescriptorBase {
    @NotNull
    public static final DescriptorCollector INSTANCE = new DescriptorCollector();

    /**
     * Adds to the set every class of the scope that has the given class among its supertypes,
     * descending into inner class scopes when asked to.
     */
    public static final void collectSubclasses(ClassDescriptor baseClass, LinkedHashSet<ClassDescriptor> result, MemberScope memberScope, boolean includeInner) {
        // Every descriptor kind is requested, so non-class entries are filtered out just below.
        for (DeclarationDescriptor declarationDescriptor : (Collection<DeclarationDescriptor>) NetworkInfo.getContributedDescriptorsDefault(memberScope, DescriptorKindFilter.ALL, null, 2, null)) {
            if (!(declarationDescriptor instanceof ClassDescriptor)) {
                continue;
            }
            ClassDescriptor classDescriptor = (ClassDescriptor) declarationDescriptor;
            // An expect declaration is replaced by the classifier the scope resolves under its
            // name: a class as is, an alias through its underlying class, anything else skips the
            // entry.
            if (classDescriptor.isExpect()) {
                Name name = classDescriptor.getName();
                Intrinsics.checkNotNullExpressionValue(name, "descriptor.name");
                ClassifierDescriptor classifier = memberScope.getContributedClassifier(name, NoLookupLocation.WHEN_GET_ALL_DESCRIPTORS);
                if (classifier instanceof ClassDescriptor) {
                    classDescriptor = (ClassDescriptor) classifier;
                } else if (classifier instanceof TypeAliasDescriptor) {
                    classDescriptor = ((TypeAliasDescriptor) classifier).getClassDescriptor();
                } else {
                    classDescriptor = null;
                }
            }
            if (classDescriptor == null) {
                continue;
            }
            // Linear scan of direct supertypes; found turns true at the first one that is the same
            // class as the original of baseClass, so a substituted baseClass still matches.
            Iterator<KotlinType> it = classDescriptor.getTypeConstructor().getSupertypes().iterator();
            boolean found;
            while (true) {
                if (!it.hasNext()) {
                    found = false;
                    break;
                }
                if (DescriptorUtils.isSameClass(it.next(), baseClass.getOriginal())) {
                    found = true;
                    break;
                }
            }
            if (found) {
                // LinkedHashSet keeps first-found order and ignores a class reached twice.
                result.add(classDescriptor);
            }
            // Recursion happens whether or not this class matched, so subclasses nested inside
            // non-matching classes are still found; depth follows the nesting of inner classes.
            if (includeInner) {
                MemberScope innerScope = classDescriptor.getUnsubstitutedInnerClassesScope();
                Intrinsics.checkNotNullExpressionValue(innerScope, "refinedDescriptor.unsubstitutedInnerClassesScope");
                collectSubclasses(baseClass, result, innerScope, includeInner);
            }
        }
    }
}
