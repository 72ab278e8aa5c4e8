package com.talvibex.laser.html.facade.exchange.domian;

/** A spec as the spec and SPU pages send and read it (rs.spec.*Spec): its domain. */
public class RsSpecDomain extends com.talvibex.laser.service.resources.domain.RsSpecDomain {

	private static final long serialVersionUID = 1L;

	/** its value the goods resource page reads from the SPU's spec values */
	private String specValue;

	public String getSpecValue() {
		return specValue;
	}

	public void setSpecValue(String specValue) {
		this.specValue = specValue;
	}
}
