/*
 * Each method names an oc.shopping api code in a new PostParamMap, adds its arguments and passes
 * it to the inherited htmlIBaseService. Plain ids and numbers go in with putParam, while maps,
 * lists and domain objects are serialized to JSON with putParamToJson. The send method is picked
 * by the return type the page needs: sendReSupObject for a paged result read into the given class,
 * sendMesReBean for a status bean, and sendMesReJson for a plain string. The repository keeps no
 * state of its own, so the calls are independent and can come in any order.
 */
package com.talvibex.laser.html.facade.exchange.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.exchange.bean.OcShoppingGoods;
import com.talvibex.laser.html.facade.exchange.domian.OcShoppingGoodsReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/** Carts (oc.shopping.*) as the pages use them. */
@Repository
public class ShoppingRepository extends SupperFacade {

	/**
	 * The caller's filter map is sent whole under "map", so paging and filter keys are whatever
	 * the caller put in it. getShoppingGoodsByGoodsCode uses the same api code but reads the rows
	 * into a different class.
	 */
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

	/**
	 * This overload takes one id as a plain parameter. The List<Integer> overload below goes to a
	 * different batch api code and is chosen by Java from the argument type.
	 */
	public HtmlJsonReBean deleteShoppingGoods(Integer shoppingGoodsId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.shopping.deleteShoppingGoods");
		pmap.putParam("shoppingGoodsId", shoppingGoodsId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** the carts of a query, with paging (oc.shopping.queryShoppingPage) */
	public SupQueryResult<com.talvibex.laser.html.facade.exchange.domian.OcShoppingReDomain> queryShoppingPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.shopping.queryShoppingPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, com.talvibex.laser.html.facade.exchange.domian.OcShoppingReDomain.class);
	}

	/** sets a cart line's amount and weight (oc.shopping.updateShoppingGoodsNum) */
	public HtmlJsonReBean updateShoppingGoodsNum(Integer shoppingGoodsId, java.math.BigDecimal amount, java.math.BigDecimal goodWeight) {
		// amount and goodWeight travel as BigDecimal values, so fractional weights are kept as
		// given; either may be null if the caller passes null.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.shopping.updateShoppingGoodsNum");
		pmap.putParam("shoppingGoodsId", shoppingGoodsId);
		pmap.putParam("amount", amount);
		pmap.putParam("goodWeight", goodWeight);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** makes an order of the kind from the cart and empties it (oc.shopping.saveContractByOcShopping); answers the order's bill code */
	public String saveContractByOcShopping(com.talvibex.laser.html.facade.exchange.domian.OcShoppingDomain ocShoppingDomain, String contractTypepro) {
		// The cart travels as JSON and the order kind as a separate plain parameter; the answer is
		// read back as a string by sendMesReJson.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.shopping.saveContractByOcShopping");
		pmap.putParamToJson("ocShoppingDomain", ocShoppingDomain);
		pmap.putParam("contractTypepro", contractTypepro);
		return htmlIBaseService.sendMesReJson(pmap);
	}

	/** makes an order of the cart with the consignee and empties it (oc.shopping.saveShoppingCartOrder); answers the order's bill code */
	public String saveShoppingCartOrder(com.talvibex.laser.html.facade.exchange.domian.OcShoppingDomain ocShoppingDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.shopping.saveShoppingCartOrder");
		pmap.putParamToJson("ocShoppingDomain", ocShoppingDomain);
		return htmlIBaseService.sendMesReJson(pmap);
	}

	/** removes the cart lines of the ids (oc.shopping.deleteShoppingGoodsBatch) */
	public HtmlJsonReBean deleteShoppingGoods(List<Integer> idList) {
		// The ids go as one JSON list under "idList", not as repeated plain parameters.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.shopping.deleteShoppingGoodsBatch");
		pmap.putParamToJson("idList", idList);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** sets the amounts of several cart lines (oc.shopping.updateShoppingGoodsNumBatch) */
	public HtmlJsonReBean updateShoppingGoodsNumBatch(List<com.talvibex.laser.html.facade.exchange.domian.GoodsNumDomain> goodsList) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.shopping.updateShoppingGoodsNumBatch");
		pmap.putParamToJson("goodsList", goodsList);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** the buyer's cart line of the goods (sku) code, or null (oc.shopping.queryShoppingGoodsPage) */
	@SuppressWarnings("unchecked")
	public com.talvibex.laser.html.facade.exchange.domian.OcShoppingGoodsDomain getShoppingGoodsByGoodsCode(String memberBcode,
			String tenantCode, String goodsCode) {
		// A fresh map holds only the three keys, so no paging keys are sent and the service's
		// defaults apply.
		Map<String, Object> map = new java.util.HashMap<String, Object>();
		map.put("memberBcode", memberBcode);
		map.put("tenantCode", tenantCode);
		map.put("goodsCode", goodsCode);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.shopping.queryShoppingGoodsPage");
		pmap.putParamToJson("map", map);
		// The same rows that queryShoppingGoodsPage reads as OcShoppingGoodsReDomain are read here
		// as OcShoppingGoodsDomain.
		SupQueryResult<com.talvibex.laser.html.facade.exchange.domian.OcShoppingGoodsDomain> rs = htmlIBaseService.sendReSupObject(pmap,
				com.talvibex.laser.html.facade.exchange.domian.OcShoppingGoodsDomain.class);
		// The method returns null when the result, its list or the list contents are missing.
		// Otherwise it returns the first row, even when several match; for two matching lines,
		// only the first in the service's order comes back.
		return rs == null || rs.getList() == null || rs.getList().isEmpty() ? null : rs.getList().get(0);
	}
}
