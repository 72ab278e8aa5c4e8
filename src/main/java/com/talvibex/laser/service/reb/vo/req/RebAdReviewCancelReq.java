package com.talvibex.laser.service.reb.vo.req;

/**
 * One review step of a write-off, as listed in RebAdApplyCancelResp.reviewCancelList: the fields of
 * RebAdReviewReq.
 */
public class RebAdReviewCancelReq extends RebAdReviewReq {

	private static final long serialVersionUID = 1L;
}
