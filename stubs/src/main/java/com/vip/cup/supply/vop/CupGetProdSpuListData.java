// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop, a vendor download, not on Maven Central): CupGetProdSpuListData, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop;

import java.util.List;

public class CupGetProdSpuListData {

	private List<String> spuList;

	private Integer total;

	public List<String> getSpuList() {
		return spuList;
	}

	public void setSpuList(List<String> spuList) {
		this.spuList = spuList;
	}

	public Integer getTotal() {
		return total;
	}

	public void setTotal(Integer total) {
		this.total = total;
	}
}
