/*
 * Adds a list of TaTransferaListBean items to the inherited TaTransferaDomain fields, so one
 * serializable object can carry a record with its list entries.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.contract.domain.pte.TaTransferaDomain;

import java.io.Serializable;
import java.util.List;

/**
 * 电子合同
 */
public class TaTransferaBean extends TaTransferaDomain implements Serializable {

	private static final long serialVersionUID = -8013402135052473671L;
	
	private List<TaTransferaListBean> taTransferaListBeanList;

	public List<TaTransferaListBean> getTaTransferaListBeanList() {
		return taTransferaListBeanList;
	}

	public void setTaTransferaListBeanList(
			List<TaTransferaListBean> taTransferaListBeanList) {
		// The list is stored as given, not copied.
		this.taTransferaListBeanList = taTransferaListBeanList;
	}
	
}
