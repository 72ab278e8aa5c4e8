package com.talvibex.laser.service.gt.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * Bean passed through the router; its properties are those its callers get and set.
 */
public class VdFaccountInfo extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String faccountOuterNo;

	public String getFaccountOuterNo() {
		return faccountOuterNo;
	}

	public void setFaccountOuterNo(String faccountOuterNo) {
		this.faccountOuterNo = faccountOuterNo;
	}
}
