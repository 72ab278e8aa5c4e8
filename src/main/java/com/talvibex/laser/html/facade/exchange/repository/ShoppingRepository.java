package com.talvibex.laser.html.facade.exchange.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.exchange.bean.OcShoppingGoods;
import com.talvibex.laser.html.facade.exchange.domian.OcShoppingGoodsReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/** Carts (oc.shopping.*) as the pages use them. */
@Repository
public class ShoppingRepository extends SupperFacade {

	@SuppressWarnings("unchecked")
	public SupQueryResult<OcShoppingGoodsReDomain> queryShoppingGoodsPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.shopping.queryShoppingGoodsPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, OcShoppingGoodsReDomain.class);
	}

	/** puts the goods in the buyer's cart (oc.shopping.saveShoppingGoods) */
	public HtmlJsonReBean saveOcShoppingGoods(OcShoppingGoods goods) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.shopping.saveShoppingGoods");
		pmap.putParamToJson("ocShoppingGoodsDomain", goods);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean deleteShoppingGoods(Integer shoppingGoodsId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.shopping.deleteShoppingGoods");
		pmap.putParam("shoppingGoodsId", shoppingGoodsId);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
