/*
 * Adapts the shared goods-distribution flow to a mini-program channel. buildComGoodsParam turns
 * SKUs into a request body: a goodsInfoList of per-SKU goods entries, an idsList of goods ids, or
 * configured key/value pairs. sendComSaveGoods then splits that body into individual sendhttpParam
 * calls. sendhttpParam gets an access token, posts JSON (or a multipart file for image uploads) to
 * the configured serviceUrl and retries once on token errors. On success it writes SKU codes and
 * states back through internal service calls. The param map is shared across these steps and
 * changed along the way, gaining rsSkuDomain and ifUpdate entries.
 */
package com.talvibex.laser.service.ext.channel.wechatmini.goods.service;

import com.talvibex.laser.service.ext.channel.com.api.ChannelTokenService;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.distribution.model.DisChannelApiparam;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisGoodsBaseService;
import com.talvibex.laser.service.ext.channel.wechatmini.WeChatPayMiniConstants;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;

public class DisGoodsServiceImpl extends DisGoodsBaseService {
    /**
     * Prefix for every log tag written by this class.
     */
    private String SYS_CODE = "wechatmini.DisGoodsServiceImpl";
    /** the WeChat stable token address (boot/ChannelAddress sets it from weixin.api-url) */
    public static String tokenUrl = "https://api.weixin.qq.com/cgi-bin/stable_token";
    /**
     * Set through setChannelTokenService; accessToken calls it on every request, so it must be set
     * before anything is sent.
     */
    ChannelTokenService channelTokenService;

    @Override
    protected String getChannelCode() {
	return WeChatPayMiniConstants.channelCode;
    }

    public void setChannelTokenService(ChannelTokenService channelTokenService) {
	this.channelTokenService = channelTokenService;
    }

    /**
     * This channel builds no goods-class parameters; both class methods return null.
     */
    @Override
    public Map<String, Object> buildComGoodsClassParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
	return null;
    }

    @Override
    public String sendComSaveGoodsClass(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
	return null;
    }

    // 构造上传商品参数实体bean
    @Override
    public Map<String, Object> buildComGoodsParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
	Map<String, Object> body = new HashMap<>(); // 入库数据体
	// For these four codes the SKUs become goodsInfoList; the later if/else then also takes its
	// else branch for them, so the configured apiparam keys are copied into the same body too.
	if ("cmc.disGoods.saveSendSku".equals(channelApiCode) 
		|| "cmc.disGoods.saveSendGoods".equals(channelApiCode)
		|| "cmc.disGoods.updateSendSkuPrice".equals(channelApiCode)
		|| "cmc.disGoods.updateSendGoods".equals(channelApiCode)) {
	    List<RsSkuDomain> oldrsSkuDomainList = new ArrayList<>();
	    // saveSendSku and updateSendSkuPrice push one SKU; the two goods codes push every SKU of
	    // the goods.
	    if (!"cmc.disGoods.saveSendGoods".equals(channelApiCode) && !"cmc.disGoods.updateSendGoods".equals(channelApiCode)) { // 推单个sku
		// updateSendSkuPrice's map (the send list's call) carries the sku as JSON, saveSendSku's param the domain
		RsSkuDomain rsSkuDomain = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(param.get("rsSkuDomain")), RsSkuDomain.class);
		oldrsSkuDomainList.add(rsSkuDomain);
	    } else {
		RsResourceGoodsReDomain goodsReDomain = (RsResourceGoodsReDomain) param.get("rsResourceGoodsReDomain");
		oldrsSkuDomainList = goodsReDomain.getRsSkuDomainList(); // 商品下的sku列表
	    }
	    List<DisChannelApiparam> apiparamList = (List<DisChannelApiparam>) param.get("apiparamList");
	    if (ListUtil.isEmpty(apiparamList)) {
		return sendParam;
	    }
	    // Only the keys listed in apiparamList are taken from sendParam; createGoods reads
	    // priceType and url from this map.
	    Map<String, Object> map = new HashMap<>();
	    for (DisChannelApiparam disChannelApiparam : apiparamList) {
		map.put(disChannelApiparam.getChannelApiparamKey(), sendParam.get(disChannelApiparam.getChannelApiparamKey()));
	    }
	    List<Map<String, Object>> propertielist = createGoods(disChannel , oldrsSkuDomainList, map, channelApiCode);
	    logger.error(SYS_CODE + ".buildComGoodsParam.properties",
		    JsonUtil.buildNormalBinder().toJson(propertielist));
	    logger.error(SYS_CODE + ".buildComGoodsParam.disChannel",
		    JsonUtil.buildNormalBinder().toJson(disChannel));
	    // createGoods returns null, for example, when any one SKU has no resolvable image, so a
	    // single such SKU stops the whole build.
	    if (ListUtil.isEmpty(propertielist)) {
		return null;
	    }
	    body.put("goodsInfoList", propertielist);
	}
	// Delete and take-down codes need only goods ids; every other code, including the four above,
	// goes to the else branch.
	if ("cmc.disGoods.delSendSku".equals(channelApiCode) 
		 || "cmc.disGoods.delSendGoods".equals(channelApiCode)
		 || "cmc.disGoods.updateSendSkuDow".equals(channelApiCode)) { // 下架和删除  需要的参数
	    List<RsSkuDomain> oldrsSkuDomainList = new ArrayList<>();
	    if ("cmc.disGoods.delSendGoods".equals(channelApiCode)) {
		// the send list's map carries the goods as JSON under rsResourceGoodsDomain, the skus the same
		RsResourceGoodsReDomain goodsReDomain = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(param.get("rsResourceGoodsDomain")), RsResourceGoodsReDomain.class);
		oldrsSkuDomainList = goodsReDomain.getRsSkuDomainList(); // 商品下的sku列表
	    } else {
		RsSkuDomain rsSkuDomain = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(param.get("rsSkuDomain")), RsSkuDomain.class);
		oldrsSkuDomainList.add(rsSkuDomain);
	    }
	    // createId skips SKUs whose skuEocode has no '|', so an empty list means none of them
	    // carries a stored goodsId|auditId code.
	    List<Map<String, Object>> propertielist = createId(oldrsSkuDomainList);
	    if (ListUtil.isEmpty(propertielist)) {
		return null;
	    }
	    body.put("idsList", propertielist);
	} else {
	    // With no configured keys the untouched sendParam is returned instead of the body.
	    List<DisChannelApiparam> apiparamList = (List<DisChannelApiparam>) param.get("apiparamList");
	    if (ListUtil.isEmpty(apiparamList)) {
		return sendParam;
	    }
	    for (DisChannelApiparam disChannelApiparam : apiparamList) {
		body.put(disChannelApiparam.getChannelApiparamKey(), sendParam.get(disChannelApiparam.getChannelApiparamKey()));
	    }
	}
	return body;
    }

    // 上传商品接口
    @Override
    public String sendComSaveGoods(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
	if (MapUtil.isEmpty(sendhttpParam)) {
	    logger.error(SYS_CODE + ".sendComSaveGoods.sendhttpParam", "sendhttpParam is null");
	    return "ERROR";
	}
	//sku单个推送多个批次
	if ("cmc.disGoods.saveSendSku".equals(channelApiCode) 
		|| "cmc.disGoods.saveSendGoods".equals(channelApiCode)
		|| "cmc.disGoods.updateSendSkuPrice".equals(channelApiCode)
		|| "cmc.disGoods.updateSendGoods".equals(channelApiCode)) {
	    // Each goods entry is sent as its own request wrapped as {goodsInfo: entry}; the loop
	    // stops at the first result other than SUCCESS, and entries sent before it stay sent.
	    List<Map<String, Object>> propertielist = (List<Map<String, Object>>) sendhttpParam.get("goodsInfoList");
	    if (ListUtil.isEmpty(propertielist)) {
		logger.error(SYS_CODE + ".sendComSaveGoods.propertielist", "propertielist is null");
		return "ERROR";
	    }
	    String result = "";
	    for (Map<String, Object> properties : propertielist) {
		Map<String, Object> map = new HashMap<>();
		// Moves the SKU JSON out of the entry so it is not sent to the channel, and into the
		// shared param, where sendhttpParam reads it back after a successful save.
		param.put("rsSkuDomain", properties.remove("rsSkuDomain"));
		map.put("goodsInfo", properties);
		result = sendhttpParam(channelApiCode, disChannel, map, configMap, param);
		if (!"SUCCESS".equals(result)) {
		    return result;
		}
	    }
	} else if ("cmc.disGoods.delSendSku".equals(channelApiCode) || "cmc.disGoods.delSendGoods".equals(channelApiCode) || "cmc.disGoods.updateSendSkuDow".equals(channelApiCode)) {
	    List<Map<String, Object>> propertielist = (List<Map<String, Object>>) sendhttpParam.get("idsList");
	    if (ListUtil.isEmpty(propertielist)) {
		logger.error(SYS_CODE + ".sendComSaveGoods.propertielist", "propertielist is null");
		return "ERROR";
	    }
	    String result = "";
	    for (Map<String, Object> properties : propertielist) {
		// Each {goodsId: n} map built by createId is sent as the whole request body.
		result = sendhttpParam(channelApiCode, disChannel, properties, configMap, param);
		if (!"SUCCESS".equals(result)) {
		    return result;
		}
	    }
	} else if ("cmc.disGoods.getgoodswarehouse".equals(channelApiCode) || "cmc.disGoods.uploadImage".equals(channelApiCode) || "cmc.disGoods.resetauditSendGoods".equals(channelApiCode) || "cmc.disGoods.auditSendGoods".equals(channelApiCode)) {
	    // These codes send the built body in one request and pass its result through unchanged,
	    // such as the media_id from an image upload.
	    return sendhttpParam(channelApiCode, disChannel, sendhttpParam, configMap, param);
	}
	// Any API code that no branch handles ends here and reports
	// "SUCCESS" without sending a request.
	return "SUCCESS";
    }

    // 发送请求到渠道接口
    public String sendhttpParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
	if (MapUtils.isEmpty(sendhttpParam)) {
	    logger.error(SYS_CODE + ".sendComSaveGoods", JsonUtil.buildNormalBinder().toJson(sendhttpParam));
	    return "ERROR";
	}
	// The first attempt takes its token from ChannelTokenService, which also writes ifUpdate=false
	// into param.
	String accessToken = accessToken(param, false);
	if (StringUtils.isBlank(accessToken)) {
	    logger.error(SYS_CODE + ".sendComSaveGoods.accessToken", "accessToken为null");
	    return "ERROR";
	}
	String result = "";
	String url = configMap.get("serviceUrl");
	if (StringUtils.isBlank(url)) {
	    logger.error(SYS_CODE + ".sendComSaveGoods.url", "url为null");
	    return "ERROR";
	}
	// The token is appended directly to serviceUrl, so the configured URL must already end where
	// the token value goes.
	result = sendPostCom(channelApiCode, sendhttpParam, (url + accessToken));
	logger.error(SYS_CODE + "推送.result", result);
	Map<String, Object> resultMap = getResultMap(result);
	// Error codes 41001 and 40001 trigger exactly one retry with a forced token refresh; the second
	// response is used as is, even if it fails again. The log tag names 40001 for both codes.
	if (MapUtils.isNotEmpty(resultMap) && null != resultMap.get("errcode") && ("41001".equals(resultMap.get("errcode").toString()) || "40001".equals(resultMap.get("errcode").toString()))) {
	    logger.error(SYS_CODE + ".sendPost.resultMap.errcode=40001", JsonUtil.buildNormalBinder().toJson(resultMap));
	    // The retry does not go through ChannelTokenService; it fetches a fresh token from
	    // tokenUrl with appid and secret from configMap and overwrites the cached one.
	    accessToken = getAccessToken(configMap.get("appid"), configMap.get("secret"), true);
	    if (StringUtils.isBlank(accessToken)) {
		logger.error(SYS_CODE + ".sendComSaveGoods.accessToken2", "accessToken为null");
		return "ERROR";
	    }
	    result = sendPostCom(channelApiCode, sendhttpParam, (url + accessToken));
	    resultMap = getResultMap(result);
	}
	// An image upload that returns a media_id reports that id instead of SUCCESS.
	if (MapUtils.isNotEmpty(resultMap) && "cmc.disGoods.uploadImage".equals(channelApiCode) && null != resultMap.get("media_id")) {
	    return (String) resultMap.get("media_id");
	}
	if (MapUtils.isNotEmpty(resultMap) && null != resultMap.get("errcode") && "0".equals(resultMap.get("errcode").toString())) {
	    if ("cmc.disGoods.saveSendSku".equals(channelApiCode) 
		    || "cmc.disGoods.saveSendGoods".equals(channelApiCode)
		    ) { // 上传入库
		// Reads back the JSON string that sendComSaveGoods moved into param; if it does not parse
		// to a SKU the method returns ERROR, even though the channel already answered errcode 0.
		RsSkuDomain rsSkuDomain = (RsSkuDomain) JsonUtil.buildNormalBinder().getJsonToObject((String) param.get("rsSkuDomain"), RsSkuDomain.class);
		if (null == rsSkuDomain) {
		    logger.error(SYS_CODE + ".sendComSaveGoods.rsSkuDomain", url + ":" + sendhttpParam.toString());
		    return "ERROR";
		}
		logger.error(SYS_CODE + "推送.resultMap", JsonUtil.buildNormalBinder().toJson(resultMap));
		// skuEocode 由 goodsId 和上传后的审核id 组成
		String oCode = resultMap.get("goodsId") + "|" + resultMap.get("auditId");
		saveSku(disChannel, disChannel.getChannelCode(), rsSkuDomain.getSkuNo(), null, oCode, rsSkuDomain.getTenantCode(), rsSkuDomain.getMemberCcode());
		// Asks for SKUs whose code fuzzily matches "|456" to move to state 1, using the tenantCode
		// from param.
		updateDataOpbilistState(disChannel.getChannelCode(), true, "1", "|" + String.valueOf(resultMap.get("auditId")), String.valueOf(param.get("tenantCode")));  // 审核中
	    } else if ("cmc.disGoods.getgoodswarehouse".equals(channelApiCode)) {
		// Each goods entry in the response updates the SKUs whose code matches its goods_id
		// followed by '|'.
		List<Map<String, Object>> list = (List<Map<String, Object>>) resultMap.get("goods");
		for (Map<String, Object> map : list) {
		    String goodsId = String.valueOf(map.get("goods_id"));
		    Integer auditStatus = ((Integer)map.get("audit_status"));
		    // 审核状态加1后作为sku状态
		    auditStatus = auditStatus + 1;
		    String tenantCode = String.valueOf(param.get("tenantCode"));
		    if (StringUtils.isBlank(goodsId) || StringUtils.isBlank(auditStatus) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".getgoodswarehouse", goodsId + "-" + auditStatus + "-" + tenantCode);
			// Returns the raw response text, not SUCCESS, and leaves the remaining entries
			// unprocessed; entries before it are already updated.
			return result;
		    }
		    updateDataOpbilistState(disChannel.getChannelCode(), true, String.valueOf(auditStatus), goodsId + "|" , tenantCode);  // 根据审核状态进行上下架
		}
	    } else if ("cmc.disGoods.delSendSku".equals(channelApiCode) || "cmc.disGoods.delSendGoods".equals(channelApiCode)) {
		// 标记为已删除
		updateDataOpbilistState(disChannel.getChannelCode(), true, "-1", sendhttpParam.get("goodsId") + "|", String.valueOf(param.get("tenantCode")));
		// Also sets data state -1 on the record whose infGoodsEcode1 equals the same goodsId.
		updateInfGoodsState(disChannel.getChannelCode(), -1, String.valueOf(sendhttpParam.get("goodsId")), String.valueOf(param.get("tenantCode")));
	    }
	    return "SUCCESS";
	}
	// A non-zero errcode or an unparsable response returns the raw text; a failed sendPost returns
	// null here.
	return result;
    }

    private String sendPostCom(String channelApiCode, Map<String, Object> sendhttpParam, String url) {
	String result = null;
	// 微信这边是form-data 格式, 单独处理
	if ("cmc.disGoods.uploadImage".equals(channelApiCode)) {
	    // Image uploads need the raw bytes under "media" and the file extension under "fileType";
	    // if any is missing the method returns ERROR without a request.
	    byte[] media = (byte[]) sendhttpParam.get("media");
	    String fileType = (String) sendhttpParam.get("fileType");
	    if (null == url || null == media || null == fileType) {
		logger.error(SYS_CODE + ".sendComSaveGoods.sendhttpParam", JsonUtil.buildNormalBinder().toJson(sendhttpParam));
		return "ERROR";
	    }
	    try {
		result = connectHttpsByPost(url, media, fileType);
	    } catch (IOException e) {
		e.printStackTrace();
		return "ERROR";
	    }
	} else {
	    // All other codes send the map as a JSON body.
	    result = sendPost(sendhttpParam, url);
	}
	return result;
    }

    // 按渠道和租户更新sku(或商品)的单据状态，goodsEocode 模糊匹配
    protected void updateDataOpbilistState(String channelCode, boolean updateSku, String dataOpnextbillstate, String goodsEocode, String tenantCode) {
	// Any blank argument makes the update silently do nothing.
	if (StringUtils.isBlank(dataOpnextbillstate) || StringUtils.isBlank(tenantCode) || StringUtils.isBlank(channelCode) || StringUtils.isBlank(goodsEocode)) {
	    return;
	}
	String apiCode = "rs.resourceGoods.updateGoodsDataOpbilistState";
	Map<String, Object> paramMap = new HashMap<>();
	Map<String, Object> map = new HashMap<>();
	paramMap.put("dataOpnextbillstate", dataOpnextbillstate);
	// updateSku selects the SKU-level service and the skuEocode filter; otherwise the goods-level
	// service and goodsEocode are used.
	if (updateSku) {
	    apiCode = "rs.sku.updateSkuDataOpbilistState";
	    map.put("skuEocode", goodsEocode);
	} else {
	    map.put("goodsEocode", goodsEocode);
	}
	map.put("channelCode", channelCode);
	map.put("tenantCode", tenantCode);
	map.put("fuzzy", true);
	// The filter goes as a JSON string under "map", next to the new state.
	paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
	internalInvoke(apiCode, paramMap);
	return;
    }

    // 修改商品状态
    protected void updateInfGoodsState(String channelCode, Integer dataState, String infGoodsEcode1, String tenantCode) {
	// As above, any blank argument (dataState checked via its string form) skips the call.
	if (StringUtils.isBlank(infGoodsEcode1) || StringUtils.isBlank(tenantCode) || StringUtils.isBlank(channelCode) || StringUtils.isBlank(dataState)) {
	    return;
	}
	String apiCode = "inf.infuencer.updateInfuencerGoodsStateByEcode1";
	Map<String, Object> paramMap = new HashMap<>();
	Map<String, Object> map = new HashMap<>();
	map.put("infGoodsEcode1", infGoodsEcode1);
	map.put("dataState", dataState);
	map.put("channelCode", channelCode);
	map.put("tenantCode", tenantCode);
	paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
	internalInvoke(apiCode, paramMap);
	return;
    }

    private List<Map<String, Object>> createGoods(DisChannel disChannel, List<RsSkuDomain> oldrsSkuDomainList, Map<String, Object> map, String channelApiCode) {
	if (null == disChannel || ListUtil.isEmpty(oldrsSkuDomainList)) {
	    return null;
	}
	List<Map<String, Object>> list = new ArrayList<>(); // 返回数据体
	boolean ifUpdate = false;
	if ("cmc.disGoods.updateSendSkuPrice".equals(channelApiCode) || "cmc.disGoods.updateSendGoods".equals(channelApiCode)) {
	    ifUpdate = true;
	}
	for (RsSkuDomain rsSkuDomain : oldrsSkuDomainList) {
	    Map<String, Object> properties = new HashMap<>(); // 商品入库bean
	    
	    // Price-only updates send no cover image; every other code needs at least one resolvable
	    // image per SKU.
	    if (!"cmc.disGoods.updateSendSkuPrice".equals(channelApiCode)) {
		List<String> imageList = createImageList(disChannel, rsSkuDomain.getRsGoodsFileDomainList()); // 图片
		logger.error(SYS_CODE + ".buildComGoodsParam.imageList",
			JsonUtil.buildNormalBinder().toJson(imageList));
		if (ListUtil.isEmpty(imageList)) {
		    return null;
		}
		// Only the first resolved image becomes the cover.
		properties.put("coverImgUrl", imageList.get(0));
	    }
	    
	    properties.put("name", StringUtils.isBlank(rsSkuDomain.getGoodsShowname()) ? rsSkuDomain.getGoodsName() : rsSkuDomain.getGoodsShowname());
	    Integer priceType = 1; // 价格类型，默认1，可由渠道参数priceType配置
	    if (MapUtil.isNotEmpty(map) && null != map.get("priceType")) {
		// priceType must arrive as a numeric String; a non-numeric value throws
		// NumberFormatException.
		priceType = Integer.parseInt((String) map.get("priceType"));
	    }
	    properties.put("priceType", priceType);
	    // BigDecimal.setScale(2) without a rounding mode throws ArithmeticException when rounding
	    // is needed, for example for 9.999; 9.5 becomes 9.50.
	    properties.put("price", rsSkuDomain.getPricesetNprice().setScale(2));
	    if (2 == priceType || 3 == priceType) { // 价格类型为2或3时需要第二个价格
		properties.put("price2", rsSkuDomain.getPricesetMakeprice().setScale(2));
	    }
	    String url = "pages/index/index";
	    if (MapUtil.isNotEmpty(map) && null != map.get("url")) {
		url = (String) map.get("url");
	    }
	    if (ifUpdate && StringUtils.isNotBlank(rsSkuDomain.getSkuEocode()) && rsSkuDomain.getSkuEocode().contains("|")) {
		// Updates carry the goods id from the stored code, for example "123" from "123|456".
		properties.put("goodsId", rsSkuDomain.getSkuEocode().split("\\|")[0]);
	    }
	    // The SKU number is appended directly to the path, for example url "pages/goods?skuNo="
	    // with SKU S1 gives "pages/goods?skuNo=S1".
	    properties.put("url", url + rsSkuDomain.getSkuNo());
	    // The serialized SKU travels with the entry until sendComSaveGoods strips it before
	    // sending.
	    properties.put("rsSkuDomain", JsonUtil.buildNormalBinder().toJson(rsSkuDomain));
	    list.add(properties);
	}
	return list;
    }

    // 删除商品 id参数
    private List<Map<String, Object>> createId(List<RsSkuDomain> oldrsSkuDomainList) {
	if (ListUtil.isEmpty(oldrsSkuDomainList)) {
	    return null;
	}
	List<Map<String, Object>> list = new ArrayList<>(); // 数据体
	for (RsSkuDomain rsSkuDomain : oldrsSkuDomainList) {
	    // skuEocode 用 goodsId + 上传后的审核id
	    if (StringUtils.isBlank(rsSkuDomain.getSkuEocode()) || !rsSkuDomain.getSkuEocode().contains("|")) {
		continue;
	    }
	    String[] split = rsSkuDomain.getSkuEocode().split("\\|");
	    Map<String, Object> properties = new HashMap<>(); // 删除参数
	    // Integer.valueOf throws NumberFormatException if the part before '|' is not numeric.
	    properties.put("goodsId", Integer.valueOf(split[0]));
	    list.add(properties);
	}
	return list;
    }

    private List<String> createImageList(DisChannel disChannel, List<RsGoodsFileDomain> rsGoodsFileDomainList) {
	// No files gives null, which createGoods treats the same as an empty list.
	if (ListUtil.isEmpty(rsGoodsFileDomainList)) {
	    return null;
	}
	List<String> imageList = new ArrayList<>();
	String code = "";
	for (RsGoodsFileDomain rsGoodsFileDomain : rsGoodsFileDomainList) {
	    // Each file name is resolved to a channel code via getFileOcode; blank results are
	    // dropped, so the list can end up empty.
	    code = getFileOcode(disChannel, rsGoodsFileDomain.getGoodsFileName(), getChannelCode(), rsGoodsFileDomain.getTenantCode());
	    if (StringUtils.isNotBlank(code)) imageList.add(code);
	}
	return imageList;
    }

    private Map<String, Object> getResultMap(String result) {
	if (StringUtils.isBlank(result)) {
	    return null;
	}
	// sendhttpParam reads errcode, media_id, goodsId, auditId and goods from this map.
	Map<String, Object> resultMap = JsonUtil.buildNormalBinder().getJsonToMap(result, String.class, Object.class);
	return resultMap;
    }

    @SuppressWarnings("unused")
    private Map<String, Object> resultMap(int code, String state, String dataObj, String msg) {
	Map<String, Object> resultMap = new HashMap<>();
	resultMap.put("code", code);
	resultMap.put("state", state);
	resultMap.put("dataObj", dataObj);
	resultMap.put("msg", msg);
	logger.error(SYS_CODE + ".resultMap", JsonUtil.buildNormalBinder().toJson(resultMap));
	return resultMap;
    }

    /**
     * 根据appid获取最新的token 微信每个应用不一样
     * 
     * @param appid
     * @param secret
     * @param ifUpdate
     * @return
     */
    public String getAccessToken(String appid, String secret, boolean ifUpdate) {
	// The cache key joins appid and secret, so each app keeps its own token.
	String key = appid + "-" + secret;
	String accessToken = SupDisUtil.getRemot(key);
	// A cached token is reused unless it is blank or ifUpdate forces a refresh.
	if (StringUtils.isBlank(accessToken) || ifUpdate) {
	    String result = updateAccessToken(appid, secret);
	    Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(result, String.class,
		    Object.class);
	    // A failed fetch returns null and leaves the cache unchanged.
	    if (MapUtils.isEmpty(jsonToMap) || null == jsonToMap.get("access_token")) {
		logger.error(SYS_CODE + ".getAccessToken:result", result);
		return null;
	    }
	    accessToken = (String) jsonToMap.get("access_token");
	    SupDisUtil.set(key, accessToken, 7200); // 2个小时
	}
	logger.error(SYS_CODE + ".getAccessToken:accessToken", "accessToken获取成功");
	return accessToken;
    }

    /**
     * 重新获取token
     * 
     * @param appid
     * @param secret
     * @return
     */
    private String updateAccessToken(String appid, String secret) {
	Map<String, String> invoiceMap = new HashMap<String, String>();
	invoiceMap.put("appid", appid); // appid
	invoiceMap.put("secret", secret); // 商户密匙
	invoiceMap.put("grant_type", "client_credential"); // grant_type
	String result = "";
	try {
	    // 发送
	    result = WebUtils.doGet(tokenUrl, invoiceMap, null);
	    if (StringUtils.isBlank(result)) {
		logger.error(SYS_CODE + ".updateAccessToken:result", (result + "+(result为空)"));
		return null;
	    }
	    return result;
	} catch (IOException e) {
	    logger.error(SYS_CODE + ".updateAccessToken:result", result, e);
	    return null;
	}
    }

    static public void main(String[] args) {
    }

    /**
     * Posts the bytes as one multipart/form-data part named "media" and returns the response body;
     * setDoOutput makes HttpURLConnection send a POST.
     */
    public String connectHttpsByPost(String path, byte[] bytes, String filename) throws IOException {
	URL urlObj = new URL(path); // 上传地址
	HttpURLConnection con = (HttpURLConnection) urlObj.openConnection();
	String result = null;
	con.setDoInput(true);
	con.setDoOutput(true);
	con.setUseCaches(false); // post方式不能使用缓存

	con.setRequestProperty("Connection", "Keep-Alive");
	con.setRequestProperty("Charset", "UTF-8"); // 设置请求头信息

	// 设置边界
	String BOUNDARY = "----------" + System.currentTimeMillis();
	con.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY); // 请求正文信息
	// 第一部分：
	StringBuilder sb = new StringBuilder();
	sb.append("--"); // 必须多两道线
	sb.append(BOUNDARY);

	sb.append("\r\n");
	// The part's file name is the byte count plus the given type, for example 2048 bytes and "jpg"
	// give "2048.jpg".
	sb.append("Content-Disposition: form-data;name=\"media\";filelength=\"" + bytes.length
		+ "\";filename=\"" + bytes.length + "." + filename + "\"\r\n");
	sb.append("Content-Type:application/octet-stream\r\n\r\n");
	byte[] head = sb.toString().getBytes("utf-8");
	// 获得输出流
	OutputStream out = new DataOutputStream(con.getOutputStream());
	// 输出表头
	out.write(head); // 文件正文部分 把文件已流文件的方式 推入到url中
	// 将bytes写入到out输出流中
	out.write(bytes); // 结尾部分
	// The closing boundary carries a trailing "--" to end the body.
	byte[] foot = ("\r\n--" + BOUNDARY + "--\r\n").getBytes("utf-8");// 定义最后数据分隔线
	out.write(foot);
	out.flush();
	out.close();
	StringBuffer buffer = new StringBuffer();
	BufferedReader reader = null;
	try {
	    // 定义BufferedReader输入流来读取URL的响应
	    reader = new BufferedReader(new InputStreamReader(con.getInputStream()));
	    String line = null;
	    // readLine drops line breaks, so a multi-line response is joined into one string.
	    while ((line = reader.readLine()) != null) {
		buffer.append(line);
	    }
	    if (result == null) {
		result = buffer.toString();
	    }
	} catch (IOException e) {
	    e.printStackTrace();
	    // On a read failure, the error is passed on to the caller.
	    throw e;
	} finally {
	    if (reader != null) {
		reader.close();
	    }
	}
	return result;
    }

    private String sendPost(Map<String, Object> params, String url) {
	String result = "";
	try {
	    // Both timeout arguments are 100000; a blank response or an IOException returns null.
	    result = WebUtils.doPostJson(url, params, 100000, 100000);
	    if (StringUtils.isBlank(result)) {
		logger.error(SYS_CODE + ".login:result", (result + "+(result为空)"));
		return null;
	    }
	    return result;
	} catch (IOException e) {
	    logger.error(SYS_CODE + ".login:result", result, e);
	    return null;
	}
    }

    private String accessToken(Map<String, Object> params, boolean ifUpdate) {
	// 通过微信公共方法获取对应的appid,密钥，token
	params.put("ifUpdate", ifUpdate);
	logger.error(SYS_CODE + "accessToken.params", JsonUtil.buildNormalBinder().toJson(params));
	Object token = channelTokenService.channelToken(params);
	logger.error(SYS_CODE + "accessToken", null == token ? "accessToken为null" : "accessToken获取成功");
	// The result is cast to String, so ChannelTokenService must return a String or null.
	return (String) token;
    }

	@Override
	public Object sendComSaveExtGoods(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam,
			Map<String, String> configMap, Map<String, Object> param) {
		return null;
	}

}
