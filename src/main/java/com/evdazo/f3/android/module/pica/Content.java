/*
 * Immutable picture URL and caption; parse builds one per JSON content item, and saveCollect
 * stores each one with its list index as position.
 */
package com.evdazo.f3.android.module.pica;

/**
 * 详情里的一张图片
 */
public class Content {

	private String imageUrl;
	private String description;

	public Content(String imageUrl, String description) {
		this.imageUrl = imageUrl;
		this.description = description;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getDescription() {
		return description;
	}
}
