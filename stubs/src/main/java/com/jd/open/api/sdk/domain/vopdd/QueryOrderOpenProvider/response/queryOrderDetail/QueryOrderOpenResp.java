// Stand-in for the JD VOP open api SDK (com.jd.open.api.sdk, not on Maven Central): a bean of its answers and requests, with the members the JD VOP channel (268-270) uses.
package com.jd.open.api.sdk.domain.vopdd.QueryOrderOpenProvider.response.queryOrderDetail;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class QueryOrderOpenResp implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long jdOrderId;

	private List<Long> childJdOrderIdList;

	public Long getJdOrderId() {
		return jdOrderId;
	}

	public void setJdOrderId(Long jdOrderId) {
		this.jdOrderId = jdOrderId;
	}

	public List<Long> getChildJdOrderIdList() {
		return childJdOrderIdList;
	}

	public void setChildJdOrderIdList(List<Long> childJdOrderIdList) {
		this.childJdOrderIdList = childJdOrderIdList;
	}
}
