package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class RsPartsnameDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer partsnameId;

	public Integer getPartsnameId() {
		return partsnameId;
	}

	public void setPartsnameId(Integer partsnameId) {
		this.partsnameId = partsnameId;
	}
}
