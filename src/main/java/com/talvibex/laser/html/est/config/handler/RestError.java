package com.talvibex.laser.html.est.config.handler;

import com.talvibex.laser.html.core.bean.HtmlJsonReBean;

/**
 * The answer of an est page's JSON handler that refuses a request: a failed HtmlJsonReBean carrying the message.
 */
public class RestError extends HtmlJsonReBean {

	private static final long serialVersionUID = 6502361471209416937L;

	public RestError(String msg) {
		super(HtmlJsonReBean.ERRORCODE, msg);
	}
}
