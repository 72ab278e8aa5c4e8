package com.talvibex.laser.html.facade.bm.bean;

/**
 * The pages' BsProvince: the properties of the basic-setting service's model (bs.*), as the router answers them.
 */
public class BsProvince extends com.talvibex.laser.service.basicsetting.model.BsProvince {

	/** how many members a page counts under it */
	private Integer sum;

	public Integer getSum() {
		return sum;
	}

	public void setSum(Integer sum) {
		this.sum = sum;
	}
}
