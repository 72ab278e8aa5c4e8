// Stand-in for the JD VOP open api SDK (com.jd.open.api.sdk, not on Maven Central): a bean of its answers and requests, with the members the JD VOP channel (268-270) uses.
package com.jd.open.api.sdk.domain.vopdd.QueryOrderOpenProvider.response.queryDeliveryInfo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class TrackInfoOrderOpenResp implements Serializable {

	private static final long serialVersionUID = 1L;

	private String trackContent;

	private Date trackMsgTime;

	private String trackOperator;

	public String getTrackContent() {
		return trackContent;
	}

	public void setTrackContent(String trackContent) {
		this.trackContent = trackContent;
	}

	public Date getTrackMsgTime() {
		return trackMsgTime;
	}

	public void setTrackMsgTime(Date trackMsgTime) {
		this.trackMsgTime = trackMsgTime;
	}

	public String getTrackOperator() {
		return trackOperator;
	}

	public void setTrackOperator(String trackOperator) {
		this.trackOperator = trackOperator;
	}
}
