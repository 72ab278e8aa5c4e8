package com.talvibex.laser.html.est.bean;

/**
 * A data dictionary entry as the est pages read it (sf.serviceflow.queryDdList): the service's model
 * with the remark and the order the pages filter and sort by.
 */
public class SfDdBean extends com.talvibex.laser.service.serviceflow.model.SfDd {

	private static final long serialVersionUID = 1L;

	private String ddRemark;
	private Integer ddOrder;

	public String getDdRemark() {
		return ddRemark;
	}

	public void setDdRemark(String ddRemark) {
		this.ddRemark = ddRemark;
	}

	public Integer getDdOrder() {
		return ddOrder;
	}

	public void setDdOrder(Integer ddOrder) {
		this.ddOrder = ddOrder;
	}
}
