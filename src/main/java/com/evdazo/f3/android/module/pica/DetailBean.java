/*
 * Mutable holder for a picture detail, filled either by GetDetailFromServerTask.parse from the
 * server's JSON or by DetailManager.getCollectDetailFromDB from a stored row.
 */
package com.evdazo.f3.android.module.pica;

import java.util.List;

/**
 * 图片详情
 */
public class DetailBean {

	private String title;
	private String actionUrl;
	private String actiontxt;
	private String shareUrl;
	/**
	 * Never null after parse, which sets an empty list when the JSON has no content array;
	 * getCollectDetailFromDB leaves it null.
	 */
	private List<Content> content;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getActionUrl() {
		return actionUrl;
	}

	public void setActionUrl(String actionUrl) {
		this.actionUrl = actionUrl;
	}

	public String getActiontxt() {
		return actiontxt;
	}

	public void setActiontxt(String actiontxt) {
		this.actiontxt = actiontxt;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public List<Content> getContent() {
		return content;
	}

	public void setContent(List<Content> content) {
		this.content = content;
	}
}
