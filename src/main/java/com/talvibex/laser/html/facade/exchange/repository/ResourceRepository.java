package com.talvibex.laser.html.facade.exchange.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.exchange.bean.RsResourceGoodsReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

/** Goods (rs.resourceGoods.*) as the pages use them. */
@Repository
public class ResourceRepository extends SupperFacade {

	public RsResourceGoodsReDomain getResourceGoodsByCode(String tenantCode, String goodsCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("goodsCode", goodsCode);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.getResourceGoodsByCode");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senReObject(pmap, RsResourceGoodsReDomain.class);
	}

	/** goods with their SKU's fields (rs.resourceGoods.queryRsGoodsSkuPage: by skuCode, skuBarcode, channelCode, ...) */
	@SuppressWarnings("unchecked")
	public SupQueryResult<RsResourceGoodsReDomain> queryRsGoodsSku(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.queryRsGoodsSkuPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, RsResourceGoodsReDomain.class);
	}
}
