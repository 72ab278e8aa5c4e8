package com.talvibex.laser.html.facade.exchange.repository;

import java.util.ArrayList;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.auth.UserSession;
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

	/** the SKU of a query (rs.sku.getSkuDomainByCode: tenantCode, skuCode) */
	public RsSkuDomain getSku(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.sku.getSkuDomainByCode");
		pmap.putParamToJson("map", map);
		return (RsSkuDomain) htmlIBaseService.senReObject(pmap, RsSkuDomain.class);
	}

	/** the SKUs of the ids "id,id,..." (rs.sku.getSku each), those found */
	public List<RsSkuReDomain> querySkuByIds(String skuIds) {
		List<RsSkuReDomain> list = new ArrayList<RsSkuReDomain>();
		if (null == skuIds) {
			return list;
		}
		for (String skuId : skuIds.split(",")) {
			if (skuId.trim().isEmpty()) {
				continue;
			}
			PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.sku.getSku");
			pmap.putParam("skuId", Integer.valueOf(skuId.trim()));
			RsSkuReDomain sku = (RsSkuReDomain) htmlIBaseService.senReObject(pmap, RsSkuReDomain.class);
			if (null != sku) {
				list.add(sku);
			}
		}
		return list;
	}

	/** deletes the SKU (rs.sku.deleteSku) */
	public HtmlJsonReBean deleteSku(Integer skuId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.sku.deleteSku");
		pmap.putParam("skuId", skuId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** deletes the SKUs (rs.sku.deleteskuList) */
	public HtmlJsonReBean deleteSku(List<Integer> skuIds) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.sku.deleteskuList");
		pmap.putParamToJson("skuIds", skuIds);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** puts the SKUs up for listing (rs.sku.updateAhSkuList: the SKUs as the page set their numbers); the ids and user are the page's */
	public HtmlJsonReBean updateAhSkuList(List<RsSkuReDomain> skuList, List<Integer> skuIds, UserSession userSession) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.sku.updateAhSkuList");
		pmap.putParamToJson("skuList", skuList);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** takes the SKUs off sale (rs.sku.updateCannelSkuList) */
	public HtmlJsonReBean updateCannelSkuList(List<Integer> skuIds) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.sku.updateCannelSkuList");
		pmap.putParamToJson("skuIds", skuIds);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** stores the SKUs' changes (rs.sku.updateSkuList) */
	public HtmlJsonReBean updateSkuList(List<RsSkuDomain> skuList) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.sku.updateSkuList");
		pmap.putParamToJson("skuList", skuList);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** the SKU's state from oldDataState to dataState (rs.sku.updateSkuState) */
	public HtmlJsonReBean updateSkuState(Integer skuId, Integer dataState, Integer oldDataState) {
		Map<String, Object> rsSku = new java.util.HashMap<String, Object>();
		rsSku.put("skuId", skuId);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.sku.updateSkuState");
		pmap.putParamToJson("rsSku", rsSku);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** the goods' SKUs deleted in state (rs.sku.updateSkuByGoodsCode) */
	public HtmlJsonReBean updateSkuStateByGoods(String goodsCode, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.sku.updateSkuByGoodsCode");
		pmap.putParam("goodsCode", goodsCode);
		pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
