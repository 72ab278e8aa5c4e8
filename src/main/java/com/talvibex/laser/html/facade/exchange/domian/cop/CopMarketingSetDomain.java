package com.talvibex.laser.html.facade.exchange.domian.cop;

/**
 * A coupon's marketing setting as the coupon page sends it (cop.coupon.saveMarketingSet): the coupon service's
 * domain, with its start and end as the page's text.
 */
public class CopMarketingSetDomain extends com.talvibex.laser.service.coupon.domain.CopMarketingSetDomain {

	private static final long serialVersionUID = 1L;

	private String startDate;

	private String endDate;

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
}
