// Stand-in for ARouter's @Route (ARouter finds routes by scanning dex files, which Robolectric has not):
// kept at run time so the ARouter stand-in can match a path against the app's manifest activities.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Route {
    String path();
}
