// Stand-in for ARouter's SerializationService: the service type the injectors ask ARouter for.
// No provider of it is registered in this app, so ARouter.navigation(SerializationService.class) gives null.
package com.alibaba.android.arouter.facade.service;

/**
 * Empty, unlike the library's interface, which declares JSON conversion methods.
 */
public interface SerializationService {
}
