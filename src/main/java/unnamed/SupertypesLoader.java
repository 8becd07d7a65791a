package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor;

public final class SupertypesLoader<N> implements SupertypesProvider {
   public final JvmBuiltInsCustomizer customizer;

   @Override
   public Iterable supertypes(Object classDescriptor) {
      Iterable it = ((LazyClassDescriptor)classDescriptor).getTypeConstructor().getSupertypes();
      ew2.oo00Oo(it, "it.typeConstructor.supertypes");
      JvmBuiltInsCustomizer customizer = this.customizer;
      Collection destination = (Collection)(new ArrayList());
      Iterator iterator = it.iterator();

      while(iterator.hasNext()) {
         KotlinTypeRef ref = (KotlinTypeRef)iterator.next();

         a03 declaration = ref.getConstructor().getDeclarationDescriptor();
         if (declaration != null) {
            declaration = declaration.o0o00OOO();
         }

         LazyClassDescriptor superClass;
         if (declaration instanceof LazyClassDescriptor) {
            superClass = (LazyClassDescriptor)declaration;
         } else {
            superClass = null;
         }

         LazyJavaClassDescriptor javaDescriptor;
         if (superClass != null) {
            javaDescriptor = customizer.o00Ooo(superClass);
         } else {
            javaDescriptor = null;
         }

         if (javaDescriptor != null) {
            destination.add(javaDescriptor);
         }
      }

      return (Iterable)destination;
   }

   public SupertypesLoader(JvmBuiltInsCustomizer customizer) {
      super();
      this.customizer = customizer;
   }
}
