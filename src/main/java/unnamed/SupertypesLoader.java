/*
 * Takes a class descriptor and, through JvmBuiltInsAccess and the customizer given at
 * construction, collects the Java analogue of each of its direct supertypes. The result is a fresh
 * list in the same order as the supertypes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class SupertypesLoader<N> implements SupertypesProvider {
   public final JvmBuiltInsCustomizer customizer;

   @Override
   public Iterable supertypes(Object classDescriptor) {
      // The argument must be a ClassDescriptor, or the cast throws ClassCastException.
      Iterable supertypes = ((ClassDescriptor)classDescriptor).getTypeConstructor().getSupertypes();
      Intrinsics.checkNotNullExpressionValue(supertypes, "it.typeConstructor.supertypes");
      Collection destination = new ArrayList();
      Iterator iterator = supertypes.iterator();

      while(iterator.hasNext()) {
         KotlinType supertype = (KotlinType)iterator.next();

         // A supertype with no declaration stays null here and is skipped further down.
         ClassifierDescriptor declaration = supertype.getConstructor().getDeclarationDescriptor();
         if (declaration != null) {
            declaration = declaration.getOriginal();
         }

         ClassDescriptor superClass;
         // Classifiers that are not classes, such as type parameters, become null, so they produce
         // no entry.
         if (declaration instanceof ClassDescriptor) {
            superClass = (ClassDescriptor)declaration;
         } else {
            superClass = null;
         }

         LazyJavaClassDescriptor javaDescriptor;
         if (superClass != null) {
            javaDescriptor = JvmBuiltInsAccess.getJavaAnalogue(customizer, superClass);
         } else {
            javaDescriptor = null;
         }

         // Supertypes without a Java analogue are dropped. As a result the list can be shorter
         // than the supertype list, and it is empty if none of them map.
         if (javaDescriptor != null) {
            destination.add(javaDescriptor);
         }
      }

      return destination;
   }

   public SupertypesLoader(JvmBuiltInsCustomizer customizer) {
      super();
      this.customizer = customizer;
   }
}
