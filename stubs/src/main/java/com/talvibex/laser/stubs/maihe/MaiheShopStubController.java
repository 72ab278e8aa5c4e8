// Stands in for the shop's open api that 317_ext's maihe goods bridge pulls goods from (mh.exRsGoods.sendUpdateToken,
// loadSyncGoods, sendMess through maihe's Esbfacade; the tenant's settings <tenant>-rsGoods-sendUpdateToken-maihe,
// <tenant>-rsGoods-loadSyncGoods-maihe, <tenant>-rsGoods-loadSyncGoods1-maihe: host, outsideApiUrl, clientid,
// clientsecret); served under /stubs/maihe/shop/.
package com.talvibex.laser.stubs.maihe;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * POST /stubs/maihe/shop/fuwu/b/oauth2/token?client_id=&client_secret=: both given, errcode "0" with the access token
 * "tk-" + client_id; else errcode "40001".
 * POST /stubs/maihe/shop/goods/list and /stubs/maihe/shop/goods/get (?accesstoken=): the token must be "tk-" + the key of
 * the Basic authorization, else errcode "80001001000119", "invalid accesstoken". The shop with id vid (basicInfo.vid)
 * holds two goods, ids vid * 10 + 1 and vid * 10 + 2: list answers the page (pageNum, pageSize) of their ids; get answers
 * the goods of goodsId (title "Goods n", its image and video addresses, one spec value and one SKU, id goodsId * 10, price
 * n * 10.5), a goods not of that shop errcode "1".
 */
@RestController
public class MaiheShopStubController {

	@PostMapping(value = "/stubs/maihe/shop/fuwu/b/oauth2/token", produces = "application/json;charset=UTF-8")
	public String token(@RequestParam(value = "client_id", required = false) String clientId,
			@RequestParam(value = "client_secret", required = false) String clientSecret) {
		if (blank(clientId) || blank(clientSecret))
			return answer("40001", "invalid client", null);
		JSONObject data = new JSONObject();
		data.put("access_token", "tk-" + clientId);
		return answer("0", "success", data);
	}

	@PostMapping(value = "/stubs/maihe/shop/goods/list", produces = "application/json;charset=UTF-8")
	public String list(@RequestHeader(value = "Authorization", required = false) String authorization,
			@RequestParam(value = "accesstoken", required = false) String accesstoken, @RequestBody(required = false) String body) {
		if (!tokenOf(authorization).equals(accesstoken))
			return answer("80001001000119", "invalid accesstoken", null);
		JSONObject request = JSONObject.parseObject(blank(body) ? "{}" : body);
		long vid = vid(request);
		int pageNum = null == request.getInteger("pageNum") ? 1 : request.getInteger("pageNum");
		int pageSize = null == request.getInteger("pageSize") ? 100 : request.getInteger("pageSize");
		JSONArray pageList = new JSONArray();
		for (int n = (pageNum - 1) * pageSize + 1; vid > 0 && n <= 2 && n <= pageNum * pageSize; n++) {
			JSONObject goods = new JSONObject();
			goods.put("goodsId", vid * 10 + n);
			pageList.add(goods);
		}
		JSONObject data = new JSONObject();
		data.put("pageList", pageList);
		return answer("0", "success", data);
	}

	@PostMapping(value = "/stubs/maihe/shop/goods/get", produces = "application/json;charset=UTF-8")
	public String get(@RequestHeader(value = "Authorization", required = false) String authorization,
			@RequestParam(value = "accesstoken", required = false) String accesstoken, @RequestBody(required = false) String body) {
		if (!tokenOf(authorization).equals(accesstoken))
			return answer("80001001000119", "invalid accesstoken", null);
		JSONObject request = JSONObject.parseObject(blank(body) ? "{}" : body);
		long vid = vid(request);
		long goodsId = null == request.getLong("goodsId") ? 0 : request.getLong("goodsId");
		long n = goodsId - vid * 10;
		if (vid <= 0 || n < 1 || n > 2)
			return answer("1", "goods not found", null);
		JSONObject specInfo = new JSONObject();
		specInfo.put("specId", 1);
		specInfo.put("specName", "size");
		specInfo.put("skuSpecValueList", new JSONArray().fluentAdd(new JSONObject().fluentPut("specValueName", "one")));
		JSONObject sku = new JSONObject();
		sku.put("skuId", goodsId * 10);
		sku.put("outerSkuCode", "S" + goodsId);
		sku.put("salePrice", n * 10.5);
		sku.put("skuStockNum", 10);
		sku.put("skuSpecValueList", new JSONArray().fluentAdd(new JSONObject().fluentPut("specValueName", "one")));
		JSONObject category = new JSONObject();
		category.put("categoryId", 7);
		category.put("categoryName", "Shop goods");
		JSONObject brand = new JSONObject();
		brand.put("brandId", 5);
		brand.put("name", "Shop brand");
		JSONObject data = new JSONObject();
		data.put("goodsId", goodsId);
		data.put("title", "Goods " + n);
		data.put("isOnline", true);
		data.put("isCanSell", true);
		data.put("subGoodsType", 1);
		data.put("goodsType", 1);
		data.put("sellUnitTitle", "pc");
		data.put("sort", 1);
		data.put("defaultImageUrl", "/stubs/maihe/shop/img/" + goodsId + ".jpg");
		data.put("goodsImageUrl", new JSONArray().fluentAdd("/stubs/maihe/shop/img/" + goodsId + ".jpg"));
		data.put("goodsVideoImageUrl", "/stubs/maihe/shop/img/" + goodsId + "-video.jpg");
		data.put("goodsVideoUrl", "/stubs/maihe/shop/video/" + goodsId + ".mp4");
		data.put("categoryList", new JSONArray().fluentAdd(category));
		data.put("brandInfo", brand);
		data.put("specInfoList", new JSONArray().fluentAdd(specInfo));
		data.put("skuList", new JSONArray().fluentAdd(sku));
		return answer("0", "success", data);
	}

	/** the shop's id, basicInfo.vid (a number or its text); 0 when there is none */
	private static long vid(JSONObject request) {
		JSONObject basicInfo = request.getJSONObject("basicInfo");
		try {
			return null == basicInfo || null == basicInfo.get("vid") ? 0 : Long.parseLong(basicInfo.getString("vid"));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** the token the key of the Basic authorization was given ("" without one) */
	private static String tokenOf(String authorization) {
		String basic = null == authorization || !authorization.startsWith("Basic ") ? ""
				: new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
		return basic.indexOf(':') < 1 ? "" : "tk-" + basic.substring(0, basic.indexOf(':'));
	}

	private static boolean blank(String s) {
		return null == s || s.trim().isEmpty() || "null".equals(s);
	}

	private static String answer(String errcode, String errmsg, Object data) {
		JSONObject code = new JSONObject();
		code.put("errcode", errcode);
		code.put("errmsg", errmsg);
		JSONObject answer = new JSONObject();
		answer.put("code", code);
		if (null != data)
			answer.put("data", data);
		return answer.toJSONString();
	}
}
