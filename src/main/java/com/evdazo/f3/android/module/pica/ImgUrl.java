/*
 * Immutable URL and caption pair that getCollectImgFromDB builds for each stored picture row, in
 * position order.
 */
package com.evdazo.f3.android.module.pica;

/**
 * 收藏详情里的一张图片
 */
public class ImgUrl {

	private String imgUrl;
	private String description;

	public ImgUrl(String imgUrl, String description) {
		this.imgUrl = imgUrl;
		this.description = description;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getDescription() {
		return description;
	}
}
