/*
 * Response type for trade callback notices; it adds only a serial version to its parent.
 */
package com.talvibex.laser.api.notice.response;

import com.talvibex.laser.api.NoticeResponse;

/**
 * 支付状态通知响应对象
 * 
 */
public class TradeCallbackResponse extends NoticeResponse {

	private static final long serialVersionUID = 4272160314914046268L;

}
