package com.talvibex.laser.html.facade.exchange.domian;

import java.util.List;

/** A package of an order as the pages send and read it (oc.contract.*): its lines, delivery mode and bill number. */
public class OcPackageDomain {

	private List<OcContractGoodsDomain> contractGoodsList;
	private String packageMode;
	private String packageBillno;

	public List<OcContractGoodsDomain> getContractGoodsList() {
		return contractGoodsList;
	}

	public void setContractGoodsList(List<OcContractGoodsDomain> contractGoodsList) {
		this.contractGoodsList = contractGoodsList;
	}

	public String getPackageMode() {
		return packageMode;
	}

	public void setPackageMode(String packageMode) {
		this.packageMode = packageMode;
	}

	public String getPackageBillno() {
		return packageBillno;
	}

	public void setPackageBillno(String packageBillno) {
		this.packageBillno = packageBillno;
	}
}
