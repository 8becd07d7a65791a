/*
 * Calls a private method of kotlin-reflect's JvmBuiltInsCustomizer by reflection, looking the
 * method up again on every call.
 */
package unnamed;

import java.lang.reflect.Method;

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor;

/** JvmBuiltInsCustomizer.getJavaAnalogue, which kotlin-reflect 1.9.24 keeps private. */
final class JvmBuiltInsAccess {
    private JvmBuiltInsAccess() {
    }

    static LazyJavaClassDescriptor getJavaAnalogue(JvmBuiltInsCustomizer customizer, ClassDescriptor descriptor) {
        try {
            // The lookup depends on the exact method name and parameter type; if the library lacks
            // them, the NoSuchMethodException becomes the IllegalStateException below.
            Method method = JvmBuiltInsCustomizer.class.getDeclaredMethod("getJavaAnalogue", ClassDescriptor.class);
            method.setAccessible(true);
            return (LazyJavaClassDescriptor) method.invoke(customizer, descriptor);
        } catch (ReflectiveOperationException e) {
            // An exception thrown inside the invoked method arrives as InvocationTargetException,
            // which is also a ReflectiveOperationException, so it is wrapped here too.
            throw new IllegalStateException(e);
        }
    }
}
