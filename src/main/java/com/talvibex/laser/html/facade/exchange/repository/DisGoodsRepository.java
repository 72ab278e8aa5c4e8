/*
 * Makes three resource-service calls for rationing: list the goods a channel may ration, list the
 * lines already rationed, and save a batch of lines. Both queries send the page's filter map whole
 * and answer a page result typed to the domain the page reads.
 */
package com.talvibex.laser.html.facade.exchange.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.exchange.bean.RsResourceGoodsDomain;
import com.talvibex.laser.html.facade.exchange.domian.store.RsDisSkuDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Goods rationed to channels: the goods a channel may ration (rs.resourceGoods.queryDisSkuPage) and the rationed
 * lines (rs.rsDisGoods.*), as the ration page uses them.
 */
@Repository
public class DisGoodsRepository extends SupperFacade {

	/**
	 * This query and queryDisSku both end in queryDisSkuPage, but they go to different services,
	 * rs.resourceGoods and rs.rsDisGoods, and answer different types.
	 */
	@SuppressWarnings("unchecked")
	public SupQueryResult<RsResourceGoodsDomain> queryGoodsDisSkuPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.queryDisSkuPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, RsResourceGoodsDomain.class);
	}

	@SuppressWarnings("unchecked")
	public SupQueryResult<RsDisSkuDomain> queryDisSku(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.rsDisGoods.queryDisSkuPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, RsDisSkuDomain.class);
	}

	/**
	 * Sends the whole list as disSkuList in one call and returns the answer bean as the service
	 * gives it. Nothing here checks the list first, so an empty or null list goes through
	 * unchanged.
	 */
	public HtmlJsonReBean saveDisSku(List<RsDisSkuDomain> list) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.rsDisGoods.saveDisSkuList");
		pmap.putParamToJson("disSkuList", list);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
