// Stand-in for the JD VOP open api SDK (com.jd.open.api.sdk, not on Maven Central): a bean of its answers and requests, with the members the JD VOP channel (268-270) uses.
package com.jd.open.api.sdk.domain.vopdd.QueryOrderOpenProvider.response.queryDeliveryInfo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class DeliveryInfoQueryOpenResp implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long jdOrderId;

	private List<LogisticInfoOrderOpenResp> logisticInfoList;

	private List<TrackInfoOrderOpenResp> trackInfoList;

	public Long getJdOrderId() {
		return jdOrderId;
	}

	public void setJdOrderId(Long jdOrderId) {
		this.jdOrderId = jdOrderId;
	}

	public List<LogisticInfoOrderOpenResp> getLogisticInfoList() {
		return logisticInfoList;
	}

	public void setLogisticInfoList(List<LogisticInfoOrderOpenResp> logisticInfoList) {
		this.logisticInfoList = logisticInfoList;
	}

	public List<TrackInfoOrderOpenResp> getTrackInfoList() {
		return trackInfoList;
	}

	public void setTrackInfoList(List<TrackInfoOrderOpenResp> trackInfoList) {
		this.trackInfoList = trackInfoList;
	}
}
