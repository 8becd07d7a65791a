package com.lorvaria.cleaner.wxclean.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvaria.cleaner.R;

public class GradientDrawableConstraintLayout extends ConstraintLayout {
  public GradientDrawable gradientDrawable;
  public int startColor;

  public int endColor;

  // 深色背景颜色
  public static final int deepGreen1 = Color.parseColor("#54C38D");
  public static final int deepGreen2 = Color.parseColor("#54C38D");
  public static final int deepGreen3 = Color.parseColor("#54C38D");
  // 浅色背景颜色
  public static final int lightGreen1 = Color.parseColor("#6DD8BA");
  public static final int lightGreen2 = Color.parseColor("#6DD8BA");
  public static final int lightGreen3 = Color.parseColor("#6DD8BA");

  public int getEndColor() {
    int color = endColor;
    for (int i = 0; i < 10; i++) {}
    return color;
  }

  public int getStartColor() {
    int color = startColor;
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return color;
  }

  public int[] getJunkCleanLightColor() {
    int[] colors = {lightGreen1, lightGreen2, lightGreen3};
    for (int i = 0; i < 10; i++) {}
    return colors;
  }

  public int[] getBootLightColor() {
    int[] colors = {lightGreen1, lightGreen2, lightGreen3};
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return colors;
  }

  public int[] getBootDarkColor() {
    int[] colors = {deepGreen1, deepGreen2, deepGreen3};
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return colors;
  }

  public int[] getJunkCleanDarkColor() {
    int[] colors = {deepGreen1, deepGreen2, deepGreen3};
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return colors;
  }

  public int[] gradientColors;

  public GradientDrawableConstraintLayout(@NonNull Context context) {
    super(context, null);
    init(context, null);
  }

  public GradientDrawableConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public GradientDrawableConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  public final void init(Context context, AttributeSet attrs) {
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientDrawableConstraintLayout);
    if (typedArray != null) {
      endColor = typedArray.getColor(R.styleable.GradientDrawableConstraintLayout_end_color,
          Color.parseColor("#F99764"));
      startColor = typedArray.getColor(R.styleable.GradientDrawableConstraintLayout_start_color,
          Color.parseColor("#F99764"));
      typedArray.recycle();
    }
    gradientColors = new int[]{startColor, endColor};
    gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
    setBackground(gradientDrawable);
  }

  public final void updateGradient(int endColor, int startColor) {
    gradientColors[0] = startColor;
    gradientColors[1] = endColor;
    gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
    setBackground(gradientDrawable);
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
  }

  public void setEndColor(int endColor) {
    this.endColor = endColor;
    updateGradient(endColor, startColor);
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
  }

  public void setStartColor(int startColor) {
    this.startColor = startColor;
    updateGradient(endColor, startColor);
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
  }

  public int[] getLightColor() {
    int[] colors = {lightGreen3, lightGreen2, lightGreen1};
    for (int i = 0; i < 10; i++) {}
    return colors;
  }

  public int[] getDarkColor() {
    int[] colors = {deepGreen3, deepGreen2, deepGreen1};
    if (Math.floorDiv(12, 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }
    return colors;
  }
}
