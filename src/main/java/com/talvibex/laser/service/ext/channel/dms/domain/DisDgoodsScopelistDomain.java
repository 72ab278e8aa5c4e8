package com.talvibex.laser.service.ext.channel.dms.domain;

/**
 * com.talvibex.laser.service.distribution.domain.DisDgoodsScopelistDomain as the DMS adapter (253_dms) builds it from the DMS master data, with the
 * fields it sets besides.
 */
public class DisDgoodsScopelistDomain extends com.talvibex.laser.service.distribution.domain.DisDgoodsScopelistDomain {

	private static final long serialVersionUID = 1L;

	/** 渠道编码 */
	private String channelCode;
	/** 范围条件 */
	private String dgoodsScopelistTerm;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getDgoodsScopelistTerm() {
		return dgoodsScopelistTerm;
	}

	public void setDgoodsScopelistTerm(String dgoodsScopelistTerm) {
		this.dgoodsScopelistTerm = dgoodsScopelistTerm;
	}
}
