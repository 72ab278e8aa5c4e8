/*
 * Holds a page of trade channel records from the channel query, as a list of PtePtfchannel tagged
 * with ApiListField. getList hands back the same list object, or null if none was set.
 */
package com.talvibex.laser.api.response;

import com.talvibex.laser.api.LaserResponse;
import com.talvibex.laser.api.domain.PtePtfchannel;
import com.talvibex.laser.api.internal.mapping.ApiListField;

import java.util.List;

/**
 * 交易渠道信息查询form<br/>
 *
 */
public class QueryPtfchannelPageFormResponse extends LaserResponse {

	private static final long serialVersionUID = -7983151884619564431L;

	@ApiListField("")
	private List<PtePtfchannel> list;

	public List<PtePtfchannel> getList() {
		return list;
	}

	public void setList(List<PtePtfchannel> list) {
		this.list = list;
	}
	
}
