/*
 * Declares a service published through the esb annotations with one operation, saveReviewProcess,
 * which takes a RebAdReviewReq and returns a String, failing with ApiException.
 */
package com.talvibex.laser.service.reb.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.reb.vo.req.RebAdReviewReq;

@ApiService(id = "reviewProcessService", name = "ReviewProcessService", description = "ReviewProcessService")
public interface ReviewProcessService extends BaseService {

	/**
	 * paramStr gives reviewReq as the name of the single argument bound to this code.
	 */
	@ApiMethod(code = "reb.reviewProcess.saveReviewProcess", name = "saveReviewProcess", paramStr = "reviewReq", description = "")
	String saveReviewProcess(RebAdReviewReq reviewReq) throws ApiException;
}
