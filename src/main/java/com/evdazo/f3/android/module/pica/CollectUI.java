package com.evdazo.f3.android.module.pica;

/**
 * 图片收藏列表. DetailUINew reads only this class's simple name.
 */
public class CollectUI {
}
