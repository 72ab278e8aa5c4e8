/*
 * Reads one page of stock records per call. The caller's filter map goes under the key map to
 * rs.storeSku.queryStoreSkuPage, and the answer is read into RsStoreSku rows inside a
 * SupQueryResult.
 */
package com.talvibex.laser.html.facade.exchange.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.exchange.domian.store.RsStoreSku;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * The channels' stock records (rs.storeSku.*) as the inventory page reads them.
 */
@Repository
public class StoreGoodsRepository extends SupperFacade {

	@SuppressWarnings("unchecked")
	public SupQueryResult<RsStoreSku> queryStorePage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.storeSku.queryStoreSkuPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, RsStoreSku.class);
	}
}
