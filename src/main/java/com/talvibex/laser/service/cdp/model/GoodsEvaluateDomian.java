/*
 * Holds two boxed Integer counts that stay null until set, so a missing count reads as null rather
 * than zero.
 */
package com.talvibex.laser.service.cdp.model;

/**
 * A goods' comment and like counts (zyCdp.goods.queryGoodsEvaluateComment).
 */
public class GoodsEvaluateDomian {

	private Integer commentNum;
	private Integer likeNum;

	public Integer getCommentNum() {
		return commentNum;
	}

	public void setCommentNum(Integer commentNum) {
		this.commentNum = commentNum;
	}

	public Integer getLikeNum() {
		return likeNum;
	}

	public void setLikeNum(Integer likeNum) {
		this.likeNum = likeNum;
	}

}
