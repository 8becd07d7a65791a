// Stand-in for ARouter's @Autowired: marks a field filled from the intent extras by the class's
// <Class>$$ARouter$$Autowired injector, which ARouter.inject runs.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.CLASS)
public @interface Autowired {
    String name() default "";
}
