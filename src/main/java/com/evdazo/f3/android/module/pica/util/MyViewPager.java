/*
 * ViewPager subclass with two plain int fields. The setters only store the values; they neither
 * move the pager nor change its adapter.
 */
package com.evdazo.f3.android.module.pica.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 图片详情的ViewPager, which knows the shown page and the page count.
 */
public class MyViewPager extends ViewPager {

	private int currentIndex;
	private int pagerCount;

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCurrentIndex(int currentIndex) {
		this.currentIndex = currentIndex;
	}

	public void setpagerCount(int pagerCount) {
		this.pagerCount = pagerCount;
	}
}
