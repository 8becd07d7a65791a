/*
 * Keeps the page Context passed at construction in a public final field.
 */
package com.lorvaria.cleaner.module.home.weixin.adapter;

import android.content.Context;

/** The WeChat image files shown on a clean page; context is that page. */
public class ImageFileAdapter {
    public final Context context;

    public ImageFileAdapter(Context context) {
        this.context = context;
    }
}
