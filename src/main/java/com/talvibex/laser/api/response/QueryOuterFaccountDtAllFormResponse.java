/*
 * Response for a query of account trade details. The mapping annotations fill a list of
 * VdFaccountOuterDtDomain entries and a total count, which callers then read through the getters.
 */
package com.talvibex.laser.api.response;

import com.talvibex.laser.api.domain.VdFaccountOuterDtDomain;
import com.talvibex.laser.api.internal.mapping.ApiField;
import com.talvibex.laser.api.internal.mapping.ApiListField;

import java.util.List;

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
	

	@ApiListField("")
	private List<VdFaccountOuterDtDomain> list;

	/**
	 * Held as a Long, so it stays null unless the mapper sets a value from "total".
	 */
	@ApiField("total")
	private Long total;

	public List<VdFaccountOuterDtDomain> getList() {
		return list;
	}

	public void setList(List<VdFaccountOuterDtDomain> list) {
		this.list = list;
	}

	public Long getTotal() {
		return total;
	}

	public void setTotal(Long total) {
		this.total = total;
	}
}
