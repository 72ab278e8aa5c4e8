package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class RsDisflowdataDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String fdBizcodestr;

	private String channelCode;

	public String getFdBizcodestr() {
		return fdBizcodestr;
	}

	public void setFdBizcodestr(String fdBizcodestr) {
		this.fdBizcodestr = fdBizcodestr;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
}
