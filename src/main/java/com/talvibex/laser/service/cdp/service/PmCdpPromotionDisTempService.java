/*
 * Declares the coupon-grant operations under the service id pmCdpPromotionDisTempService. query,
 * delete and save work on PmCdpPromotionDisTemp rows, while the remaining calls take and return
 * loose Maps for granting, revoking, importing and querying. Each call is reached by the exact
 * code in its ApiMethod annotation, letter case included, such as zyCdp.disTemp.SubgiftCoupon.
 */
package com.talvibex.laser.service.cdp.service;

import com.talvibex.laser.service.cdp.model.pm.PmCdpPromotionDisTemp;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Coupon grant lists (temporary rows) and gift coupons.
 */
@ApiService(id = "pmCdpPromotionDisTempService", name = "优惠券发放临时表", description = "优惠券发放临时表")
public interface PmCdpPromotionDisTempService {

	@ApiMethod(code = "zyCdp.disTemp.query", name = "查询", paramStr = "param", description = "查询")
	List<PmCdpPromotionDisTemp> query(Map<String, Object> param);

	@ApiMethod(code = "zyCdp.disTemp.delete", name = "删除", paramStr = "param", description = "删除")
	Integer delete(Map<String, Object> param);

	/**
	 * Receives the rows as one list in a single call rather than one row at a time.
	 */
	@ApiMethod(code = "zyCdp.disTemp.save", name = "保存", paramStr = "list", description = "保存")
	void save(List<PmCdpPromotionDisTemp> list);

	@ApiMethod(code = "zyCdp.disTemp.SubgiftCoupon", name = "发券", paramStr = "map", description = "发券")
	Map<String, Object> SubgiftCoupon(Map<String, Object> map);

	@ApiMethod(code = "zyCdp.disTemp.RevokeSubgift", name = "撤销发券", paramStr = "map", description = "撤销发券")
	Map<String, Object> RevokeSubgift(Map<String, Object> map);

	/**
	 * SubgiftCouponn has the same display name as SubgiftCoupon but its own code, so callers tell
	 * the two apart only by code.
	 */
	@ApiMethod(code = "zyCdp.disTemp.SubgiftCouponn", name = "发券", paramStr = "map", description = "发券")
	Map<String, Object> SubgiftCouponn(Map<String, Object> map);

	@ApiMethod(code = "zyCdp.disTemp.Import", name = "导入", paramStr = "map", description = "导入")
	Map<String, Object> Import(Map<String, Object> map);

	/**
	 * pmq shares the display name of query but takes and returns a Map instead of returning a list
	 * of rows.
	 */
	@ApiMethod(code = "zyCdp.disTemp.pmq", name = "查询", paramStr = "map", description = "查询")
	Map<String, Object> pmq(Map<String, Object> map);
}
