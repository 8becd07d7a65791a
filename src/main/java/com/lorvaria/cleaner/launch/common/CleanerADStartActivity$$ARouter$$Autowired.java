/*
 * Fills CleanerADStartActivity's routed fields from its launching Intent when ARouter.inject runs
 * in onCreate. path, from and jumpData keep their current values when the Intent has no extras
 * bundle or lacks that key.
 */
package com.lorvaria.cleaner.launch.common;

import android.net.Uri;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CleanerADStartActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CleanerADStartActivity substitute = (CleanerADStartActivity)target;
    // Unlike the string fields, routeUri is always overwritten, so it becomes null when the extra
    // is absent.
    substitute.routeUri = (Uri) substitute.getIntent().getParcelableExtra("routeUri");
    substitute.path = substitute.getIntent().getExtras() == null ? substitute.path : substitute.getIntent().getExtras().getString("path", substitute.path);
    substitute.from = substitute.getIntent().getExtras() == null ? substitute.from : substitute.getIntent().getExtras().getString("from", substitute.from);
    substitute.jumpData = substitute.getIntent().getExtras() == null ? substitute.jumpData : substitute.getIntent().getExtras().getString("jumpData", substitute.jumpData);
  }
}
