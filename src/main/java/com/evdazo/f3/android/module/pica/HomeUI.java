/*
 * Holds only the picture module's title text as a constant.
 */
package com.evdazo.f3.android.module.pica;

/**
 * 图片模块首页
 */
public class HomeUI {

	public static final String TITLE_PICA = "图片";
}
