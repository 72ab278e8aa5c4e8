package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

public class UmSignDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer signId;
	private String signLat;
	private String signLong;

	public Integer getSignId() {
		return signId;
	}

	public void setSignId(Integer signId) {
		this.signId = signId;
	}

	public String getSignLat() {
		return signLat;
	}

	public void setSignLat(String signLat) {
		this.signLat = signLat;
	}

	public String getSignLong() {
		return signLong;
	}

	public void setSignLong(String signLong) {
		this.signLong = signLong;
	}
}
