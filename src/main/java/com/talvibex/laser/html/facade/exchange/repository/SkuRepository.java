package com.talvibex.laser.html.facade.exchange.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.exchange.domian.RsSkuDomain;
import com.talvibex.laser.html.facade.exchange.domian.RsSkuReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/** SKUs (rs.sku.*) as the pages use them. */
@Repository
public class SkuRepository extends SupperFacade {

	/** the SKUs of a query (rs.sku.querySkuPage), its list only */
	@SuppressWarnings("unchecked")
	public List<RsSkuDomain> querySkuList(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.sku.querySkuPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, RsSkuDomain.class).getList();
	}

	/** a page of the SKUs of a query (rs.sku.querySkuPage) */
	@SuppressWarnings("unchecked")
	public SupQueryResult<RsSkuReDomain> querySkuPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.sku.querySkuPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, RsSkuReDomain.class);
	}

	/** the tenant's SKU of that code (rs.sku.getSkuDomainByCode) */
	public RsSkuReDomain getSkuByCode(String tenantCode, String skuCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.sku.getSkuDomainByCode");
		Map<String, Object> map = new java.util.HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("skuCode", skuCode);
		pmap.putParamToJson("map", map);
		return (RsSkuReDomain) htmlIBaseService.senReObject(pmap, RsSkuReDomain.class);
	}
}
