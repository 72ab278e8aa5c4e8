/*
 * Holds a list of OcContractGoods behind a plain getter and setter; the setter stores the caller's
 * list reference as given, with no copy or null check.
 */
package com.talvibex.laser.service.hw.saas.domain;

import java.io.Serializable;
import java.util.List;

public class OcPackage implements Serializable {

	private static final long serialVersionUID = 936044543738082678L;

	private List<OcContractGoods> contractGoodsList;

	public List<OcContractGoods> getContractGoodsList() {
		return contractGoodsList;
	}

	public void setContractGoodsList(List<OcContractGoods> contractGoodsList) {
		this.contractGoodsList = contractGoodsList;
	}
}
