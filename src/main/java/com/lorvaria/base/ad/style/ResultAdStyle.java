/*
 * Gives the ad library the container the page passed in; the context and container are fixed at
 * construction and public.
 */
package com.lorvaria.base.ad.style;

import android.content.Context;
import android.view.ViewGroup;

import com.xiang.yun.component.views.style.INativeAdRender;

/** The native ad style of the result page: the ad shows in the page's container. */
public class ResultAdStyle implements INativeAdRender {
    public final Context context;
    public final ViewGroup container;

    public ResultAdStyle(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
    }

    @Override
    public ViewGroup getAdContainer() {
        return container;
    }
}
