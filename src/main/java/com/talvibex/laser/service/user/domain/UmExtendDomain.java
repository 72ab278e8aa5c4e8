package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

public class UmExtendDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer extendId;

	public Integer getExtendId() {
		return extendId;
	}

	public void setExtendId(Integer extendId) {
		this.extendId = extendId;
	}
}
