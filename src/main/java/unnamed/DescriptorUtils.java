/*
 * isSameClass compares the classifier of a Kotlin type with another descriptor through their type
 * constructors, after unwrapping the type's side to its original descriptor.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

/** Descriptor checks used by DescriptorCollector. */
public final class DescriptorUtils {
    /** Whether the type's class is the given classifier (compared by type constructor). */
    public static boolean isSameClass(KotlinType type, DeclarationDescriptor other) {
        ClassifierDescriptor descriptor = type.getConstructor().getDeclarationDescriptor();
        // A type with no classifier, or an other that is not a classifier, never matches.
        if (descriptor == null || !(other instanceof ClassifierDescriptor)) {
            return false;
        }
        return ((ClassifierDescriptor) other).getTypeConstructor().equals(descriptor.getOriginal().getTypeConstructor());
    }
}
