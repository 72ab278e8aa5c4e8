/*
 * Saves one review step. It copies the reviewer, the review code, the state and the remark from a
 * RebAdReviewReq into a ReviewProcessDomian and stamps the current time. It then inserts the
 * record through the mapper and returns the new review id as a string.
 */
package com.talvibex.laser.service.reb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.reb.dao.ReviewProcessMapper;
import com.talvibex.laser.service.reb.domain.ReviewProcessDomian;
import com.talvibex.laser.service.reb.service.ReviewProcessService;
import com.talvibex.laser.service.reb.vo.req.RebAdReviewReq;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 审核流程 Service
 */
public class ReviewProcessServiceImpl extends BaseServiceImpl implements ReviewProcessService {
	/**
	 * Prefix that identifies this service.
	 */
	private static final String SYS_CODE = "reb.reviewProcessServiceImpl";

	private ReviewProcessMapper reviewProcessMapper;

	/**
	 * Injected by Spring; saveReviewProcess relies on it being set.
	 */
	@Autowired
	public void setReviewProcessMapper(ReviewProcessMapper reviewProcessMapper) {
		this.reviewProcessMapper = reviewProcessMapper;
	}

	@Override
	public String saveReviewProcess(RebAdReviewReq reviewReq) throws ApiException {
		ReviewProcessDomian reviewProcessDomian = new ReviewProcessDomian();
		reviewProcessDomian.setCommonCode(reviewReq.getCommonCode());
		reviewProcessDomian.setReviewName(reviewReq.getReviewName());
		reviewProcessDomian.setReviewCode(reviewReq.getReviewCode());
		// The request's data state is stored as the review state.
		reviewProcessDomian.setReviewState(reviewReq.getDataState());
		reviewProcessDomian.setReviewRemark(reviewReq.getReviewRemark());
		reviewProcessDomian.setGmtCreate(new Date());
		// The reviewer's name is also stored as the creator's name.
		reviewProcessDomian.setCreateName(reviewReq.getReviewName());
		reviewProcessMapper.insert(reviewProcessDomian);
		// The id is read back from the domain object after the insert, so the mapper must fill in
		// reviewId.
		return String.valueOf(reviewProcessDomian.getReviewId());
	}

}
