package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class RsSpecRelationDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer specRelationId;

	public Integer getSpecRelationId() {
		return specRelationId;
	}

	public void setSpecRelationId(Integer specRelationId) {
		this.specRelationId = specRelationId;
	}
}
