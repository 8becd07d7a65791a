/*
 * Native ad render factory that builds a new ResultAdStyle for the given context and container on
 * each request, ignoring the index and ad data. INSTANCE can be shared, since the factory holds no
 * state.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;

import com.lorvaria.base.ad.style.ResultAdStyle;
import com.xiang.yun.component.views.style.INativeAdRender;
import com.xiang.yun.component.views.style.INativeAdRenderFactory;

public final class ResultAdRenderFactory implements INativeAdRenderFactory {

    public static final ResultAdRenderFactory INSTANCE = new ResultAdRenderFactory();

    @Override
    public final INativeAdRender getNativeAdRender(int index, Context context, ViewGroup container, NativeAdData adData) {
        ResultAdStyle style = new ResultAdStyle(context, container);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return style;
    }
}
