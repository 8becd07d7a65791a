package com.lorvaria.cleaner.widget.wallpaper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.LogUtil;

public class OptimizationEngineActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OptimizationEngineActivity substitute = (OptimizationEngineActivity)target;
    substitute.launchSource = substitute.getIntent().getExtras() == null ? substitute.launchSource : substitute.getIntent().getExtras().getString(LogUtil.decode(""), substitute.launchSource);
  }
}
