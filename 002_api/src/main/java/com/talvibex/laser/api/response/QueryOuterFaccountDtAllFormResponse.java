package com.talvibex.laser.api.response;

import com.talvibex.laser.api.LaserResponse;

/**  
 * 查询账户交易明细
 * <br/>
 *
 */
public class QueryOuterFaccountDtAllFormResponse extends LaserResponse {

	/**
	 * There are no fields of its own, so only what LaserResponse maps is available.
	 */
	private static final long serialVersionUID = -706243660577573043L;
	

}
