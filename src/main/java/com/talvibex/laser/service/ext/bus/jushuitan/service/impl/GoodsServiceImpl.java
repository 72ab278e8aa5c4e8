/*
 * Pushes SKU data to an external goods API and reads shop goods back from it. upLoadGoods and
 * upLoadShopGoods turn a list of RsSkuReDomain into a request object, and queryShopGoods builds
 * one from a shop id and SKU number. Each method then follows the same sequence: read the URL, app
 * key and secret for the tenant through getDdFalgSetting, get a token, put the JSON request into a
 * parameter map with fixed fields, sign the map, send it with execute and parse the reply. The
 * upload methods report their result as a string, "success" or an SYS_CODE-prefixed message, while
 * the query returns null on any failure.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.bus.jushuitan.domain.GoodsUploadDomain;
import com.talvibex.laser.service.contract.domain.RsSkuReDomain;
import com.talvibex.laser.service.ext.bus.jushuitan.domain.ShopGoodsUploadDomain;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.ext.bus.jushuitan.request.GoodsUploadRequest;
import com.talvibex.laser.service.ext.bus.jushuitan.request.ShopGoodsQueryRequest;
import com.talvibex.laser.service.ext.bus.jushuitan.request.ShopGoodsUploadRequest;
import com.talvibex.laser.service.ext.bus.jushuitan.response.GoodsUploadResponse;
import com.talvibex.laser.service.ext.bus.jushuitan.response.ShopGoodsQueryResponse;
import com.talvibex.laser.service.ext.bus.jushuitan.response.ShopGoodsQueryResponseDatas;
import com.talvibex.laser.service.ext.bus.jushuitan.response.ShopGoodsUploadResponse;
import com.talvibex.laser.service.ext.bus.jushuitan.service.GoodsService;
import com.talvibex.laser.service.ext.bus.jushuitan.util.SignUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsServiceImpl extends DateBaseService implements GoodsService {

	/**
	 * Prefix for every log line and every error string this class returns, so a caller can tell
	 * which service produced a failure message.
	 */
	private static final String SYS_CODE = "jst.GoodsServiceImpl";

	@Override
	public String upLoadGoods(List<RsSkuReDomain> skuList) throws ApiException {
		// An empty list stops the call before any setting lookup or remote call, and the error
		// text is returned rather than thrown.
		if (ListUtil.isEmpty(skuList)) {
			logger.error(SYS_CODE + ".upLoadGoods skuList is empty");
			return SYS_CODE + ".upLoadGoods skuList is empty";
		}
		// The first SKU's tenant decides the URL, credentials and token for the whole batch, so
		// every SKU in one call is treated as belonging to that tenant.
		String tenantCode = skuList.get(0).getTenantCode();
		String url = getDdFalgSetting(tenantCode, "goodsUploadUrl", "goodsUploadUrl", "");
		String appkey = getDdFalgSetting(tenantCode, "jstappkey", "jstappkey", "");
		String secret = getDdFalgSetting(tenantCode, "jstsecret", "jstsecret", "");
		String access_token = gettoken("jushuitan", tenantCode);
		
		GoodsUploadRequest goodsUploadRequest = makeGoodsUploadRequest(skuList);
		
		Map<String, String> params = new HashMap<String, String>();
		params.put("app_key", appkey);
		params.put("access_token", access_token);
		// The timestamp is in whole Unix seconds: milliseconds are divided by 1000, so
		// 1700000000123 becomes "1700000000".
		params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000L));
		params.put("version", "2");
		params.put("charset", "utf-8");
		params.put("biz", JsonUtil.buildNonNullBinder().toJson(goodsUploadRequest));
		
		// The signature covers every parameter put so far, and "sign" is added only after it is
		// computed, so it is not part of its own input; any parameter added after this line would
		// be sent unsigned.
		String sign = SignUtil.getSign(secret, params);
		params.put("sign", sign);
		
		String parmStr = buildQuery(params);
		String responseStr = execute(parmStr, url);
		if (StringUtils.isBlank(responseStr)) {
			logger.error(SYS_CODE + ".upLoadGoods responseStr is null");
			return SYS_CODE + ".upLoadGoods responseStr is null";
		}
		
		// The reply goes through two checks: a blank string or an unparseable body each return
		// their own error text, and then only code 0 counts as success.
		GoodsUploadResponse goodsUploadResponse = (GoodsUploadResponse) JsonUtil.buildNormalBinder().getJsonToObject(responseStr, GoodsUploadResponse.class);
		if (null == goodsUploadResponse) {
			logger.error(SYS_CODE + ".upLoadGoods goodsUploadResponse is null", responseStr);
			return SYS_CODE + ".upLoadGoods goodsUploadResponse is null" + responseStr;
		}
		
		// Any non-zero code returns the remote msg appended to the error text.
		if (0 != goodsUploadResponse.getCode()) {
			logger.error(SYS_CODE + ".upLoadGoods goodsUploadResponse is error", goodsUploadResponse.getMsg());
			return SYS_CODE + ".upLoadGoods goodsUploadResponse is error" + goodsUploadResponse.getMsg();
		}
		
		return "success";
	}

	@Override
	public String upLoadShopGoods(List<RsSkuReDomain> skuList) throws ApiException {
		String url;
		String appkey;
		String secret;
		String access_token;
		
		if (ListUtil.isEmpty(skuList)) {
			logger.error(SYS_CODE + ".upLoadShopGoods skuList is empty");
			return SYS_CODE + ".upLoadShopGoods skuList is empty";
		}
		String tenantCode = skuList.get(0).getTenantCode();
		
		// The shop upload also uses the first SKU's member. The user found for that tenant and
		// member supplies the shop id through its company code, and a missing user or a blank
		// company code ends the call before any remote request.
		UmUserinfo user = getUser(skuList.get(0).getTenantCode(), skuList.get(0).getMemberCode());
		if (null == user) {
			logger.error(SYS_CODE + ".upLoadShopGoods user is null");
			return SYS_CODE + ".upLoadShopGoods user is null";
		}
		String shopId = user.getCompanyCode();
		if (StringUtils.isBlank(shopId)) {
			logger.error(SYS_CODE + ".upLoadShopGoods shopId is null");
			return SYS_CODE + ".upLoadShopGoods shopId is null";
		}
		
		url = getDdFalgSetting(tenantCode, "shopGoodsUploadUrl", "shopGoodsUploadUrl", "");
		appkey = getDdFalgSetting(tenantCode, "jstappkey", "jstappkey", "");
		secret = getDdFalgSetting(tenantCode, "jstsecret", "jstsecret", "");
		access_token = gettoken("jushuitan", tenantCode);
		
		// The company code must parse as an int; a non-numeric value throws NumberFormatException
		// out of this method instead of returning an error string.
		ShopGoodsUploadRequest shopGoodsUploadRequest = makeShopGoodsUploadRequest(skuList, Integer.parseInt(shopId));
		
		Map<String, String> params = new HashMap<String, String>();
		params.put("app_key", appkey);
		params.put("access_token", access_token);
		params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000L));
		params.put("version", "2");
		params.put("charset", "utf-8");
		params.put("biz", JsonUtil.buildNonNullBinder().toJson(shopGoodsUploadRequest));
		
		String sign = SignUtil.getSign(secret, params);
		params.put("sign", sign);
		
		String parmStr = buildQuery(params);
		String responseStr = execute(parmStr, url);
		if (StringUtils.isBlank(responseStr)) {
			logger.error(SYS_CODE + ".upLoadShopGoods responseStr is null");
			return SYS_CODE + ".upLoadShopGoods responseStr is null";
		}
		
		ShopGoodsUploadResponse shopGoodsUploadResponse = (ShopGoodsUploadResponse) JsonUtil.buildNormalBinder().getJsonToObject(responseStr, ShopGoodsUploadResponse.class);
		if (null == shopGoodsUploadResponse) {
			logger.error(SYS_CODE + ".upLoadGoods shopGoodsUploadResponse is null", responseStr);
			return SYS_CODE + ".upLoadShopGoods shopGoodsUploadResponse is null" + responseStr;
		}
		
		if (0 != shopGoodsUploadResponse.getCode()) {
			logger.error(SYS_CODE + ".upLoadGoods shopGoodsUploadResponse is error", shopGoodsUploadResponse.getMsg());
			return SYS_CODE + ".upLoadShopGoods shopGoodsUploadResponse is error" + shopGoodsUploadResponse.getMsg();
		}
		
		return "success";
	}
	
	@Override
	public String queryInventory(String ids, String startTime, String endTime, Integer page, Integer size)
			throws ApiException {
		return null;
	}

	@Override
	public List<ShopGoodsQueryResponseDatas> queryShopGoods(Integer shopId, String skuNo, String tenantCode) throws ApiException {
		String url;
		String appkey;
		String secret;
		String access_token;
		
		// A null shop id or blank SKU number returns null without a remote call; tenantCode itself
		// is not checked here.
		if (null == shopId || StringUtils.isBlank(skuNo)) {
			logger.error(SYS_CODE + ".queryShopGoods param is null", shopId + "--" + skuNo);
			return null;
		}
		
		url = getDdFalgSetting(tenantCode, "shopGoodsQueryUrl", "shopGoodsQueryUrl", "");
		appkey = getDdFalgSetting(tenantCode, "jstappkey", "jstappkey", "");
		secret = getDdFalgSetting(tenantCode, "jstsecret", "jstsecret", "");
		access_token = gettoken("jushuitan", tenantCode);
		
		ShopGoodsQueryRequest shopGoodsQueryRequest = new ShopGoodsQueryRequest();
		shopGoodsQueryRequest.setShop_id(shopId);
		shopGoodsQueryRequest.setSku_ids(skuNo);
		
		Map<String, String> params = new HashMap<String, String>();
		params.put("app_key", appkey);
		params.put("access_token", access_token);
		params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000L));
		params.put("version", "2");
		params.put("charset", "utf-8");
		params.put("biz", JsonUtil.buildNonNullBinder().toJson(shopGoodsQueryRequest));
		
		String sign = SignUtil.getSign(secret, params);
		params.put("sign", sign);
		
		String parmStr = buildQuery(params);
		String responseStr = execute(parmStr, url);
		if (StringUtils.isBlank(responseStr)) {
			logger.error(SYS_CODE + ".queryShopGoods responseStr is null");
			return null;
		}
		
		ShopGoodsQueryResponse shopGoodsQueryResponse = (ShopGoodsQueryResponse) JsonUtil.buildNormalBinder().getJsonToObject(responseStr, ShopGoodsQueryResponse.class);
		if (null == shopGoodsQueryResponse) {
			logger.error(SYS_CODE + ".queryShopGoods shopGoodsQueryResponse is null", responseStr);
			return null;
		}
		
		// Every failure from here on (a non-zero code, missing data or an empty datas list)
		// returns null, as do the blank and unparseable replies above. Callers cannot tell these
		// cases apart, and any non-null result is a non-empty list.
		if (0 != shopGoodsQueryResponse.getCode()) {
			logger.error(SYS_CODE + ".queryShopGoods shopGoodsQueryResponse is error", shopGoodsQueryResponse.getMsg());
			return null;
		}
		
		if (null == shopGoodsQueryResponse.getData()) {
			logger.error(SYS_CODE + ".queryShopGoods shopGoodsQueryResponseData is null", responseStr);
			return null;
		}
		
		if (ListUtil.isEmpty(shopGoodsQueryResponse.getData().getDatas())) {
			logger.error(SYS_CODE + ".queryShopGoods shopGoodsQueryResponseDatas is null", responseStr);
			return null;
		}
		
		return shopGoodsQueryResponse.getData().getDatas();
	}

	/**
	 * Builds one ShopGoodsUploadDomain per SKU, in list order. Each item copies the SKU number,
	 * goods number, name, goods code and SKU code, and every item gets the same shop id.
	 */
	private ShopGoodsUploadRequest makeShopGoodsUploadRequest(List<RsSkuReDomain> skuList, Integer shopId) {
		ShopGoodsUploadRequest shopGoodsUploadRequest = new ShopGoodsUploadRequest();
		List<ShopGoodsUploadDomain> shopGoodsUploadDomains = new ArrayList<>();
		ShopGoodsUploadDomain shopGoodsUploadDomain = null;
		
		for (RsSkuReDomain rsSkuReDomain : skuList) {
			shopGoodsUploadDomain = new ShopGoodsUploadDomain();
			// The item is added to the list before its fields are set; this works because the list
			// holds the reference, not a copy.
			shopGoodsUploadDomains.add(shopGoodsUploadDomain);
			
			shopGoodsUploadDomain.setSku_id(rsSkuReDomain.getSkuNo());//商家编码
			shopGoodsUploadDomain.setI_id(rsSkuReDomain.getGoodsNo());//店铺款式编码
			shopGoodsUploadDomain.setName(rsSkuReDomain.getGoodsName());//款式名称
			shopGoodsUploadDomain.setShop_i_id(rsSkuReDomain.getGoodsCode());//平台款式ID
			shopGoodsUploadDomain.setShop_sku_id(rsSkuReDomain.getSkuCode());//平台条码
			shopGoodsUploadDomain.setShop_id(shopId);//店铺ID
		}
		
		shopGoodsUploadRequest.setItems(shopGoodsUploadDomains);
		return shopGoodsUploadRequest;
	}

	/**
	 * Builds one GoodsUploadDomain per SKU with brand, category, the three prices and a picture
	 * URL, and stock_disabled is always false. The picture prefix setting is read once, from the
	 * first SKU's tenant, and shared by all items.
	 */
	private GoodsUploadRequest makeGoodsUploadRequest(List<RsSkuReDomain> skuList) {
		GoodsUploadRequest goodsUploadRequest = new GoodsUploadRequest();
		List<GoodsUploadDomain> goodsUploadDomains = new ArrayList<>();
		GoodsUploadDomain goodsUploadDomain = null;
		String picPre = getPicPre(skuList.get(0).getTenantCode());
		for (RsSkuReDomain rsSkuReDomain : skuList) {
			goodsUploadDomain = new GoodsUploadDomain();
			goodsUploadDomains.add(goodsUploadDomain);
			goodsUploadDomain.setSku_id(rsSkuReDomain.getSkuNo()); // 商家编码 SKU编码
			goodsUploadDomain.setI_id(rsSkuReDomain.getGoodsNo()); // 款式编码 序号
			goodsUploadDomain.setBrand(rsSkuReDomain.getBrandName()); // 品牌名称
			goodsUploadDomain.setVc_name(rsSkuReDomain.getClasstreeName()); // 分类名称
			goodsUploadDomain.setS_price(rsSkuReDomain.getPricesetNprice()); // 吊牌价格
			// makeGoodsPic calls contains on the picture path, so a null path is replaced with an
			// empty string first; this also writes "" back into the caller's SKU object.
			if (null == rsSkuReDomain.getDataPic()) {
				rsSkuReDomain.setDataPic("");
			}
			goodsUploadDomain.setPic(makeGoodsPic(picPre, rsSkuReDomain)); // 商品图片
			goodsUploadDomain.setName(rsSkuReDomain.getGoodsName()); // 款式名称
			goodsUploadDomain.setStock_disabled(false);
			goodsUploadDomain.setC_price(rsSkuReDomain.getPricesetAsprice()); //成本价
			goodsUploadDomain.setMarket_price(rsSkuReDomain.getPricesetMakeprice()); //市场价
		}
		
		goodsUploadRequest.setItems(goodsUploadDomains);
		
		return goodsUploadRequest;
	}
	
	/**
	 * Returns the picture path with a prefix added unless it already has one. picPre is a
	 * comma-separated list: if the path contains any entry, the path is returned unchanged;
	 * otherwise the first entry is prepended. Example: picPre "A,B" with path "x.jpg" gives
	 * "Ax.jpg", and path "Bx.jpg" is returned as is. A blank picPre leaves every path unchanged,
	 * and an empty path with picPre "A,B" yields just "A".
	 */
	private String makeGoodsPic(String picPre, RsSkuReDomain rsSkuReDomain) {
		String pic = "";
		boolean isNotPre = false;//图片地址是否已包含前缀
		if (StringUtils.isNotBlank(picPre)) {
			String[] split = picPre.split(",");
			for (String pre : split) {
				if (rsSkuReDomain.getDataPic().contains(pre)) {
					isNotPre = true;
					break;
				}	
			}
			pic = split[0];
		}
		if (isNotPre) {
			return rsSkuReDomain.getDataPic();
		}
		
		return pic + rsSkuReDomain.getDataPic();
	}

}
