package com.talvibex.laser.html.facade.pte.domain;

/** A trade participant as the payment page lists it (id: its payment channel). */
public class PtePtradeParticipantDomain extends com.talvibex.laser.service.paytradeengine.domain.PtePtradeParticipantDomain {

	private Integer id;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	private String imgPath;

	private String memo;

	public String getImgPath() {
		return imgPath;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
