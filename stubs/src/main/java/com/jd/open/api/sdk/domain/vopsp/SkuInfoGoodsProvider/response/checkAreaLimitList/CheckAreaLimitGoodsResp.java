// Stand-in for the JD VOP open api SDK (com.jd.open.api.sdk, not on Maven Central): a bean of its answers and requests, with the members the JD VOP channel (268-270) uses.
package com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.checkAreaLimitList;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class CheckAreaLimitGoodsResp implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long skuId;

	private Boolean isAreaRestrict;

	public Long getSkuId() {
		return skuId;
	}

	public void setSkuId(Long skuId) {
		this.skuId = skuId;
	}

	public Boolean getIsAreaRestrict() {
		return isAreaRestrict;
	}

	public void setIsAreaRestrict(Boolean isAreaRestrict) {
		this.isAreaRestrict = isAreaRestrict;
	}
}
