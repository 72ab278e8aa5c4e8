/*
 * Adds a numeric index and a child list of its own type to the base dictionary bean, so instances
 * can nest into a tree of any depth.
 */
package com.talvibex.laser.html.est.bean;

import java.io.Serializable;
import java.util.List;

public class SfDdReBean extends SfDdBean implements Serializable {

	private static final long serialVersionUID = -2626281287069345351L;

	private Integer ddCodeInx;
	private List<SfDdReBean> list;
	
	public Integer getDdCodeInx() {
		return ddCodeInx;
	}
	public void setDdCodeInx(Integer ddCodeInx) {
		this.ddCodeInx = ddCodeInx;
	}
	public List<SfDdReBean> getList() {
		return list;
	}
	public void setList(List<SfDdReBean> list) {
		this.list = list;
	}
	
	

}
