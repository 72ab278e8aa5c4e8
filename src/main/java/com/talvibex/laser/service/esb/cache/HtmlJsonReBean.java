package com.talvibex.laser.service.esb.cache;

import com.talvibex.laser.service.suppercore.core.JsonReBean;

/**
 * The answer of a remote cache call, as the other HtmlJsonReBean classes of the platform.
 */
public class HtmlJsonReBean extends JsonReBean {

	private static final long serialVersionUID = 1L;

	public HtmlJsonReBean() {
		super();
	}
}
