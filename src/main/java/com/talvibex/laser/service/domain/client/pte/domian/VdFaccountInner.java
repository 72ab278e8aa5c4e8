package com.talvibex.laser.service.domain.client.pte.domian;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * VdFaccountInner: an inner fund account as the virtual depositor answers it (only the account number is read).
 */
public class VdFaccountInner implements Serializable {

	private static final long serialVersionUID = 1L;

	private String faccountInnerNo;

	public String getFaccountInnerNo() {
		return faccountInnerNo;
	}

	public void setFaccountInnerNo(String faccountInnerNo) {
		this.faccountInnerNo = faccountInnerNo;
	}
}
