// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop.structs.aftersale, a vendor download, not on Maven Central): CupSupplyCreateReturnApplyRequest, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop.structs.aftersale;

import java.util.List;

public class CupSupplyCreateReturnApplyRequest {

	private ReturnApplyInfo info;

	private List<ReturnApplyGoodInfo> returnApplyGoods;

	public ReturnApplyInfo getInfo() {
		return info;
	}

	public void setInfo(ReturnApplyInfo info) {
		this.info = info;
	}

	public List<ReturnApplyGoodInfo> getReturnApplyGoods() {
		return returnApplyGoods;
	}

	public void setReturnApplyGoods(List<ReturnApplyGoodInfo> returnApplyGoods) {
		this.returnApplyGoods = returnApplyGoods;
	}
}
