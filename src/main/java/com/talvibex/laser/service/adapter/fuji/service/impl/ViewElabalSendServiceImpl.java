/*
 * Pulls store prices from an external price service over HTTP and writes changed prices back to
 * the SKU resource system through the internal router. inertViewElabalSendByPage reads the service
 * address and the store list from the tenant's cached settings. It stamps each store with paging,
 * the address and a delete flag, then hands the list to a shared SendService. sendUpdateUserinfo
 * pages through one store's SKUs, posts their numbers to the external service, and puts each
 * returned price record on the queue of a shared EsSendEngineService. sendUpdatePrice takes one
 * such record and sends an edit when the price differs or the flag forces it; insertOneViewElabal
 * runs the same lookup for one SKU synchronously and throws on failure.
 */
package com.talvibex.laser.service.adapter.fuji.service.impl;

import com.talvibex.laser.service.adapter.fuji.dao.ViewElabalSendMapper;
import com.talvibex.laser.service.distribution.domain.DisDpriceDomain;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.distribution.model.DisChannel;
import com.talvibex.laser.service.distribution.model.DisDgmcnumlist;
import com.talvibex.laser.service.distribution.model.DisDgoods;
import com.talvibex.laser.service.distribution.model.DisDpriceConf;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.adapter.fuji.model.UmUserinfo;
import com.talvibex.laser.service.adapter.fuji.model.ViewElabalSend;
import com.talvibex.laser.service.adapter.fuji.pricees.EsSendEnginePollThread;
import com.talvibex.laser.service.adapter.fuji.pricees.EsSendEngineService;
import com.talvibex.laser.service.adapter.fuji.pricees.SendPollThread;
import com.talvibex.laser.service.adapter.fuji.pricees.SendPutThread;
import com.talvibex.laser.service.adapter.fuji.pricees.SendService;
import com.talvibex.laser.service.adapter.fuji.service.ViewElabalSendService;
import com.talvibex.laser.service.adapter.jindie.utils.HttpRequestUtiles;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 门店商写推送任务 ViewElabalSendServiceImpl
 */
public class ViewElabalSendServiceImpl extends BaseServiceImpl implements ViewElabalSendService {

    /**
     * Prefix for every log tag and ApiException code raised in this class.
     */
    private static final String SYS_CODE = "service.adapter.fuji.ViewElabalSendServiceImpl";

    /**
     * Injected through the setter below; only the page query and count helpers use it.
     */
    private ViewElabalSendMapper viewElabalSendMapper;

    public void setViewElabalSendMapper(ViewElabalSendMapper viewElabalSendMapper) {
	this.viewElabalSendMapper = viewElabalSendMapper;
    }

    /**
     * Returns null instead of throwing when the mapper fails, so queryViewElabalSendPage can hand
     * back a result whose list is null.
     */
    private List<ViewElabalSend> queryViewElabalSendModelPage(Map<String, Object> parammap) {
	try {
	    return viewElabalSendMapper.query(parammap);
	} catch (Exception e) {
	    logger.error(SYS_CODE + ".queryViewElabalSendModel", e);
	    return null;
	}
    }

    /**
     * A mapper failure is logged and yields 0, so a failed count reads the same as an empty table.
     */
    private int countViewElabalSend(Map<String, Object> map) {
	int i = 0;
	try {
	    i = viewElabalSendMapper.count(map);
	} catch (Exception e) {
	    logger.error(SYS_CODE + ".countViewElabalSend", e);
	}
	return i;
    }

    @Override
    public QueryResult<ViewElabalSend> queryViewElabalSendPage(Map<String, Object> map) {
	List<ViewElabalSend> viewElabalSendList = queryViewElabalSendModelPage(map);
	QueryResult<ViewElabalSend> queryResult = new QueryResult<>();
	PageTools pageTools = new PageTools();
	pageTools.setRecordCount(countViewElabalSend(map));
	queryResult.setPageTools(pageTools);
	queryResult.setList(viewElabalSendList);
	return queryResult;
    }

    @Override
    public List<ViewElabalSend> queryViewElabalSendByPage(Integer pageNo, Integer pageSize, String lasttime) {
	Map<String, Object> map = new HashMap<>();
	// The pageNo key carries a row offset, not a page number: pageNo 2 with pageSize 50 becomes
	// 100.
	map.put("pageNo", pageNo * pageSize);
	map.put("pageSize", pageSize);
	map.put("lasttime", lasttime);
	QueryResult<ViewElabalSend> viewElabalSendQueryResult = queryViewElabalSendPage(map);
	List<ViewElabalSend> viewElabalSendList = viewElabalSendQueryResult.getList();
	return viewElabalSendList;
    }

    /**
     * Resolves the store's channel, first from the static map shared with
     * InfdbShopstockServiceImpl and keyed by userinfo code, then through
     * dis.channel.queryChannelPage. A null store, a blank or failed call, or no bound channel
     * gives null. Nothing is cached in those cases, so the next call queries again.
     */
    private DisChannel getDisChannel(UmUserinfo umUserinfo) {
	if (null == umUserinfo) {
	    return null;
	}
	DisChannel disChannel = InfdbShopstockServiceImpl.disMap.get(umUserinfo.getUserinfoCode());
	if (null != disChannel) {
	    return disChannel;
	}

	// 查询出门店所对应的渠道,
	Map<String, Object> mapStr = new HashMap<String, Object>();
	Map<String, Object> map = new HashMap<String, Object>();
	mapStr.put("memberCcode", umUserinfo.getUserinfoCode());
	mapStr.put("tenantCode", umUserinfo.getTenantCode());
	// Only channels of type "1" are asked for.
	mapStr.put("channelType", "1");
	map.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));
	String disChannelJson = null;
	try {
	    disChannelJson = (String) getInternalRouter().inInvoke("dis.channel.queryChannelPage", map);
	    if (StringUtils.isBlank(disChannelJson)) {
		logger.error(SYS_CODE + ".inertGoodsshopByPage.queryChannelPage", "查询为空！！！map:" + map);
		return null;
	    }
	} catch (Exception e) {
	    logger.error(SYS_CODE + ".inertGoodsshopByPage.queryChannelPage.e", "查询异常！！！map:" + map);
	    return null;
	}

	// The page is parsed with the raw SupQueryResult class, so its list is written back to JSON
	// and read again as DisChannel to give the elements that type.
	SupQueryResult<DisChannel> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(disChannelJson,
		SupQueryResult.class);
	List<DisChannel> disChannelList = JsonUtil.buildNormalBinder().getJsonToList(
		JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), DisChannel.class);
	if (ListUtil.isEmpty(disChannelList)) {
	    logger.error(SYS_CODE + ".inertGoodsshopByPage.queryDictionaryPage", "门店未绑定渠道,请前往绑定！！！map:" + mapStr);
	    return null;
	}
	// Only the first matching channel is cached and returned, even when the store is bound to
	// several.
	InfdbShopstockServiceImpl.disMap.put(umUserinfo.getUserinfoCode(), disChannelList.get(0));
	return disChannelList.get(0);
    }

    /**
     * A SimpleDateFormat instance is kept as a field. sendUpdateUserinfo formats with its own instance per call.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

    /**
     * Syncs one store. The stored timestamp is read and immediately replaced with the current
     * time, so the next run starts from this run's start. Every failure path writes the old value
     * back, so the same window is retried later. The loop ends only through a return: either on an
     * empty SKU page or on an error.
     */
    @Override
    public void sendUpdateUserinfo(UmUserinfo umUserinfo) {
	if (null == umUserinfo) {
	    return;
	}
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
	boolean flag = umUserinfo.isFlagDel();
	String pageNo = umUserinfo.getPageNo();
	String pageSize = umUserinfo.getPageSize();
	String requestUrl = umUserinfo.getRequestUrl();
	// pageNo and pageSize arrive as strings set by inertViewElabalSendByPage; a null or
	// non-numeric value makes Integer.valueOf throw before any cache work.
	Integer pn = Integer.valueOf(pageNo);
	Integer ps = Integer.valueOf(pageSize);
	List<String> errorShopList = new ArrayList<>();
	// The key is per store, built from the store's ocode plus "GoodsPriceKey". The key is
	// held in a local variable, so each call keeps its own store's key.
	String fujiShopGoodsPriceKey = umUserinfo.getUserinfoOcode() + "GoodsPriceKey";
	// With the flag set, the stored timestamp is removed before it is read. If the read then comes
	// back blank, the two-minute shift below is skipped and the query time stays blank.
	if (flag) {
	    // 删除操作
	    DisUtil.del(fujiShopGoodsPriceKey);
	}
	// Read and write must stay in this order; swapping them would make oldlasttime the current
	// time and lose the window to roll back to.
	String oldlasttime = DisUtil.getRemot(fujiShopGoodsPriceKey);
	DisUtil.set(fujiShopGoodsPriceKey, sdf.format(new Date()));
	String lasttime = oldlasttime;

	// This block only runs when lasttime is non-blank. It moves the query time back two minutes, so
	// a stored 2020/01/01 10:05:00 is queried as 2020/01/01 10:03:00. If parsing fails, the
	// previous key value is restored.
	if (StringUtils.isNotBlank(lasttime)) {

	    try {
		Date dateTime = sdf.parse(lasttime);
		dateTime.setTime(dateTime.getTime() - 2 * 60 * 1000);
		lasttime = sdf.format(dateTime);
	    } catch (Exception e) {
		logger.error(SYS_CODE + ".sendUpdateUserinfo.time.e", "时间计算异常！！！lasttime:" + lasttime);
		DisUtil.set(fujiShopGoodsPriceKey, oldlasttime);
		return;
	    }
	}

	Map<String, Object> queryMap = new HashMap<String, Object>();
	Map<String, Object> queryShopGoodsMap = new HashMap<String, Object>();
	String tenantCode = umUserinfo.getTenantCode();
	// 查询门店所对应的渠道,
	DisChannel disChannel = getDisChannel(umUserinfo);
	if (disChannel == null) {
	    logger.error(SYS_CODE + ".sendUpdateUserinfo.getChannelCodeByshopId", "获取门店渠道为空！！！disChannel：null");
	    DisUtil.set(fujiShopGoodsPriceKey, oldlasttime);
	    return;
	}
	queryShopGoodsMap.put("memberCode", disChannel.getMemberCcode());
	queryShopGoodsMap.put("channelCode", disChannel.getChannelCode());
	queryShopGoodsMap.put("tenantCode", tenantCode);
	Map<String, RsSkuDomain> skuMap = null;
	// Each pass fetches one page of the store's SKUs, asks the external service for prices of
	// those goods, and queues the answers; pn then moves to the next page.
	while (true) {
	    // 1、获取商品编码列表
	    queryShopGoodsMap.put("order", true);
	    queryShopGoodsMap.put("rows", ps);
	    // Row offset from page and size: pn 3 with ps 50 starts at row 150.
	    queryShopGoodsMap.put("startRow", pn * ps);
	    queryMap.put("map", JsonUtil.buildNormalBinder().toJson(queryShopGoodsMap));
	    String rsSkuDomainJson = null;
	    try {
		rsSkuDomainJson = (String) getInternalRouter().inInvoke("rs.sku.querySkuPage", queryMap);
	    } catch (Exception e) {
		logger.error(SYS_CODE + ".inertViewElabalSendByPage.querySkuPage.e", "查询门店商品异常!参数map:" + queryShopGoodsMap, e);
		DisUtil.set(fujiShopGoodsPriceKey, oldlasttime);
		return;
	    }

	    // 解析出商品的编码
	    SupQueryResult<RsSkuDomain> queryRsSkuQueryResultStr = JsonUtil.buildNormalBinder().getJsonToObject(rsSkuDomainJson,
		    SupQueryResult.class);
	    // A response that does not parse ends the run with the timestamp rolled back, the same as
	    // a failed call.
	    if (null == queryRsSkuQueryResultStr) {
		logger.error(SYS_CODE + ".inertViewElabalSendByPage.querySkuPage.null", "查询门店商品为空!参数map:" + queryShopGoodsMap);
		DisUtil.set(fujiShopGoodsPriceKey, oldlasttime);
		return;
	    }

	    List<RsSkuDomain> rsSkuDomainList = JsonUtil.buildNormalBinder().getJsonToList(
		    JsonUtil.buildNormalBinder().toJson(queryRsSkuQueryResultStr.getList()), RsSkuDomain.class);
	    // An empty page means every SKU has been covered. The timestamp written at the start then
	    // stays, unless errorShopList holds entries; in that case the key gets the shifted query
	    // time.
	    if (ListUtil.isEmpty(rsSkuDomainList)) {
		// 结束了
		// 时间得回滚
		if (ListUtil.isNotEmpty(errorShopList)) {
		    DisUtil.set(fujiShopGoodsPriceKey, lasttime);
		}
		return;
	    }
	    // A fresh map per page, so records from this page only see SKUs from this page.
	    skuMap = new HashMap<>();
	    List<Integer> goodsIds = covertGoodsId(rsSkuDomainList, skuMap);
	    // When any SKU was skipped for a blank skuNo, the key is set to the shifted query time, so
	    // the next run covers this window again. Later failures in the same run can still
	    // overwrite it with oldlasttime.
	    if (rsSkuDomainList.size() != goodsIds.size()) {
		DisUtil.set(fujiShopGoodsPriceKey, lasttime);
	    }
	    ViewElabalSend viewElabalSendRes = new ViewElabalSend();
	    viewElabalSendRes.setGoodsids(goodsIds);
	    viewElabalSendRes.setShopid(umUserinfo.getUserinfoOcode());
	    // The query time sent is the stored time minus two minutes, so records written just before
	    // the previous run are asked for again.
	    viewElabalSendRes.setQueryTime(lasttime);
	    String requestJson = JsonUtil.buildNonNullBinder().toJson(viewElabalSendRes);
	    String jsonResult = null;
	    try {
		// Posts the goods ids, shop ocode and query time to the external service at the store's
		// configured address.
		jsonResult = HttpRequestUtiles.httpPost("/qj/queryViewElabalSendByPage", requestJson, requestUrl);
		if (StringUtils.isBlank(jsonResult)) {
		    logger.error(SYS_CODE + ".httpPost.queryViewElabalSendByPage",
			    "response is null,请求参数:" + requestJson + ",请求地址:" + requestUrl + "/qj/queryBrandByPage");
		    DisUtil.set(fujiShopGoodsPriceKey, oldlasttime);
		    return;
		}
	    } catch (Exception e) {
		logger.error(SYS_CODE + ".httpPost.queryViewElabalSendByPage.e",
			"请求异常！！！,请求参数:" + requestJson + ",请求地址:" + requestUrl + "/qj/queryBrandByPage");
		DisUtil.set(fujiShopGoodsPriceKey, oldlasttime);
		return;
	    }

	    Map<String, Object> mapResult = JsonUtil.buildNonDefaultBinder().getJsonToMap(jsonResult, String.class, Object.class);
	    // Only a resCode of "S" counts as success; any other value rolls back the timestamp and
	    // stops this store.
	    if (!"S".equals(mapResult.get("resCode"))) {
		logger.error(SYS_CODE + ".httpPost.queryViewElabalSendByPage.resCode",
			"respose is false,jsonResult:" + jsonResult + ",请求参数:" + requestJson + ",请求地址:" + requestUrl + "/qj/queryBrandByPage");
		DisUtil.set(fujiShopGoodsPriceKey, oldlasttime);
		return;
	    }
	    Object dataStr = mapResult.get("dataStr");
	    if (dataStr == null) {
		logger.error(SYS_CODE + ".httpPost.queryViewElabalSendByPage.dataStr",
			"dataStr is null！！！jsonResult:" + jsonResult + ",请求参数:" + requestJson + ",请求地址:" + requestUrl + "/qj/queryBrandByPage");
		DisUtil.set(fujiShopGoodsPriceKey, oldlasttime);
		return;
	    }
	    List<ViewElabalSend> viewElabalSends = JsonUtil.buildNonDefaultBinder().getJsonToList(dataStr.toString(), ViewElabalSend.class);
	    // No price rows for this page is logged but does not stop the loop; the next SKU page is
	    // still fetched.
	    if (ListUtil.isEmpty(viewElabalSends)) {
		logger.error(SYS_CODE + ".httpPost.queryViewElabalSendByPage.viewElabalSends",
			"查询富基商品可更新价格为空！！！请求参数:" + requestJson + ",当前页码:" + pn + "-" + ps);
	    } else {
		// Each record carries the channel, the delete flag and the matching SKU, so the consumer
		// does not need to look them up again. The delete flag is what later forces an update when
		// the price is unchanged.
		for (ViewElabalSend viewElabalSend : viewElabalSends) {
		    viewElabalSend.setDisChannel(disChannel);
		    viewElabalSend.setFlag(flag);
		    // skuMap is keyed by the skuNo string
		    viewElabalSend.setRsSkuDomain(skuMap.get(String.valueOf(viewElabalSend.getGoodsid())));
		    // 数据存入消息队列
		    getEsSendEngineService().putQueue(viewElabalSend);
		}
	    }
	    pn++;
	}
    }

    /**
     * sendUpdateUserinfo declares a local of the same name, so its key handling never touches this
     * field.
     */
    private String fujiShopGoodsPriceKey = "";

    @Override
    public void inertViewElabalSendByPage(String pageNo, String pageSize, String tenantCode) {
	boolean flag = false;
	if (StringUtils.isBlank(pageNo) || StringUtils.isBlank(pageSize) || StringUtils.isBlank(tenantCode)) {
	    logger.error(SYS_CODE + ".inertViewElabalSendByPage.intoParam",
		    "入参为空！！！pageNo:" + pageNo + ",pageSize:" + pageSize + ",tenantCode:" + tenantCode);
	    pageNo = "0";
	    pageSize = "50";
	    tenantCode = "2019071800001392";
	    flag = true;
	}
	String requestUrl = "";
	String key = "";
	if (StringUtils.isNotBlank(tenantCode)) {
	    // Settings key built from the tenant: tenant T1 gives "T1-SSURL-requestUrl", read from the
	    // "DdFalgSetting-key" map.
	    key = tenantCode.concat("-").concat("SSURL").concat("-").concat("requestUrl");
	    requestUrl = SupDisUtil.getMap("DdFalgSetting-key", key);
	}
	// Without an address, no store can be queried, so the run stops before any store is loaded.
	if (StringUtils.isBlank(requestUrl)) {
	    logger.error(SYS_CODE + ".inertViewElabalSendByPage.getRequestUrl", "获取地址为空！！！key：" + key + ",tenantCode:" + tenantCode);
	    return;
	}

	String onLineShop = "";
	if (StringUtils.isNotBlank(tenantCode)) {
	    // The optional shop list sits under "<tenant>-SSURL-onLineShop"; when it is blank, every
	    // store of the tenant is used.
	    String onLineShopKey = tenantCode.concat("-").concat("SSURL").concat("-").concat("onLineShop");
	    onLineShop = SupDisUtil.getMap("DdFalgSetting-key", onLineShopKey);
	}
	// 查询门店信息
	List<UmUserinfo> umUserinfoList = getOnlineShop(onLineShop, tenantCode);
	if (ListUtil.isEmpty(umUserinfoList)) {
	    logger.error(SYS_CODE + ".inertViewElabalSendByPage.queryUserinfoPage.umUserinfoList",
		    "没有门店umUserinfoList is null");
	    return;
	}
	// These are the fields sendUpdateUserinfo reads back, so every store in this run shares the
	// same paging, address and flag.
	for (UmUserinfo umUserinfo : umUserinfoList) {
	    umUserinfo.setFlagDel(flag);
	    umUserinfo.setPageNo(pageNo);
	    umUserinfo.setPageSize(pageSize);
	    umUserinfo.setRequestUrl(requestUrl);
	}

	// The list goes to the SendService through a SendPutThread, and this method returns without
	// waiting for the stores to be processed.
	getSendService().addPutPool(new SendPutThread(getSendService(), umUserinfoList));

	logger.error(SYS_CODE + ".inertViewElabalSendByPage.end");
    }

    @Override
    public void sendUpdatePrice(ViewElabalSend viewElabalSend) {
	if (null == viewElabalSend) {
	    return;
	}
	logger.error(SYS_CODE + ".queryViewElabalSendByPage.price", "商品:" + viewElabalSend.getGoodsid() + "-"
		+ viewElabalSend.getNewprice() + "(" + viewElabalSend.getOldprice() + ")" + ",门店:"
		+ viewElabalSend.getShopid() + ",该记录时间:" + viewElabalSend.getGendate());

	Integer goodsid = viewElabalSend.getGoodsid();
	if (goodsid == null || goodsid == 0) {
	    logger.error(SYS_CODE + ".inertViewElabalSendByPage.goodsid", "goodsid:" + goodsid);
	    return;
	}

	boolean flag = viewElabalSend.isFlag();

	DisChannel disChannel = viewElabalSend.getDisChannel();
	// The channel is read without a null check; records queued by sendUpdateUserinfo always carry
	// the channel that was checked there.
	String tenantCode = disChannel.getTenantCode();
	RsSkuDomain rsSkuDomain = viewElabalSend.getRsSkuDomain();
	// No SKU is attached when the goods id did not match a key in the page's map, for example a
	// skuNo of "007" that went out as 7.
	if (null == rsSkuDomain) {
	    // 获取ERp商品
	    Map<String, Object> querySkuMap = new HashMap<String, Object>();
	    querySkuMap.put("skuNo", goodsid.toString());
	    querySkuMap.put("memberCode", disChannel.getMemberCcode());
	    querySkuMap.put("channelCode", disChannel.getChannelCode());
	    querySkuMap.put("tenantCode", disChannel.getTenantCode());
	    String rsSkuJson = "";
	    try {
		rsSkuJson = (String) getInternalRouter().inInvoke("rs.sku.getSkuBySkuNo", querySkuMap);
		if (StringUtils.isBlank(rsSkuJson)) {
		    logger.error(SYS_CODE + ".inertViewElabalSendByPage.getSkuBySkuNo", "查询商品为空！！！传入参数:" + querySkuMap);
		    return;
		}
	    } catch (Exception e) {
		logger.error(SYS_CODE + ".inertViewElabalSendByPage.getSkuBySkuNo.e", "查询商品异常！！！传入参数:" + querySkuMap, e);
		return;
	    }
	    rsSkuDomain = JsonUtil.buildNormalBinder().getJsonToObject(rsSkuJson, RsSkuDomain.class);
	}
	EditSkuDomain editSkuDomain = new EditSkuDomain();
	editSkuDomain.setSkuId(rsSkuDomain.getSkuId());
	editSkuDomain.setSkuCode(rsSkuDomain.getSkuCode());
	editSkuDomain.setGoodsCode(rsSkuDomain.getGoodsCode());
	editSkuDomain.setTenantCode(tenantCode);
	// The new price wins; the old price is used only when the new one is absent, and a record with
	// neither is dropped.
	if (viewElabalSend.getNewprice() == null) {
	    if (viewElabalSend.getOldprice() == null) {
		logger.error(SYS_CODE + ".inertViewElabalSendByPage.Oldprice.null",
			viewElabalSend.getOldprice() + "-" + viewElabalSend.getNewprice());
		return;
	    }
	    // Rounded to two places, half up: 12.345 becomes 12.35 and 12.344 becomes 12.34.
	    editSkuDomain.setPricesetNprice(viewElabalSend.getOldprice().setScale(2, BigDecimal.ROUND_HALF_UP));
	} else {
	    editSkuDomain.setPricesetNprice(viewElabalSend.getNewprice().setScale(2, BigDecimal.ROUND_HALF_UP));
	}
	logger.error(SYS_CODE + ".inertViewElabalSendByPage.updatePrice",
		"门店:" + viewElabalSend.getShopid() + ",商品:" + viewElabalSend.getGoodsid() + "(" + viewElabalSend.getGoodsname() + ")"
			+ "旧价格:" + rsSkuDomain.getPricesetNprice() + ",新价格:" + editSkuDomain.getPricesetNprice());

	// A missing current price counts as zero, so any nonzero price is sent. The change is made on
	// the SKU object the record carries.
	if (rsSkuDomain.getPricesetNprice() == null) {
	    rsSkuDomain.setPricesetNprice(BigDecimal.ZERO);
	}

	// compareTo ignores scale, so 10.0 and 10.00 count as equal and nothing is sent unless the
	// flag is set.
	if (!flag && rsSkuDomain.getPricesetNprice().compareTo(editSkuDomain.getPricesetNprice()) == 0) {
	    // 说明价格没变化
	    return;
	}
	Map<String, Object> updateMap = new HashMap<>();
	updateMap.put("editSkuDomain", JsonUtil.buildNormalBinder().toJson(editSkuDomain));
	try {
	    // A failed update is only logged; the record is not requeued.
	    getInternalRouter().inInvoke("rs.resource.sendUpdateSkuEditErp", updateMap);
	} catch (Exception e) {
	    logger.error(SYS_CODE + ".inertViewElabalSendByPage.sendUpdateSkuEdit.e", "更新异常!!!入参updateMap:" + updateMap, e);
	}
    }

    /**
     * Turns each SKU's skuNo into an integer goods id and fills skuMap keyed by the original skuNo
     * string. SKUs with a blank skuNo are logged and skipped, which callers detect by comparing
     * list sizes. A non-numeric skuNo throws NumberFormatException. A duplicate skuNo adds its id
     * twice, and the map keeps the later SKU.
     */
    public List<Integer> covertGoodsId(List<RsSkuDomain> rsSkuDomainList, Map<String, RsSkuDomain> skuMap) {
	List<Integer> goodsIds = new ArrayList<>();
	for (RsSkuDomain rsSkuDomain : rsSkuDomainList) {
	    if (StringUtils.isBlank(rsSkuDomain.getSkuNo())) {
		// 说明自定义的商品编码有问题
		logger.error(SYS_CODE + ".inertViewElabalSendByPage.covertGoodsId.null",
			rsSkuDomain.getSkuCode() + ":" + rsSkuDomain.getSkuNo());
		continue;
	    }
	    goodsIds.add(Integer.valueOf(rsSkuDomain.getSkuNo()));
	    skuMap.put(rsSkuDomain.getSkuNo(), rsSkuDomain);
	}
	return goodsIds;
    }

    /**
     * A blank setting selects every store of quality "store" for the tenant with a fuzzy query.
     * Otherwise the setting is split on "-": "S01-S02" gives two single-store lookups, and stores
     * that are not found are dropped.
     */
    private List<UmUserinfo> getOnlineShop(String onLineShop, String tenantCode) {
	List<UmUserinfo> umUserinfoList = new ArrayList<>();
	// 返回所有门店信息
	if (StringUtils.isBlank(onLineShop)) {
	    Map<String, Object> umInfoMapStr = new HashMap<String, Object>();
	    umInfoMapStr.put("userinfoQuality", "store");
	    umInfoMapStr.put("fuzzy", true);
	    umInfoMapStr.put("tenantCode", tenantCode);
	    List<UmUserinfo> pList = queryStore(umInfoMapStr);
	    ListUtil.addAll(umUserinfoList, pList);
	} else {
	    String[] shopIdArray = onLineShop.split("-");
	    for (String shopId : shopIdArray) {
		UmUserinfo umUserinfo = getStore(shopId, tenantCode);
		if (null != umUserinfo) {
		    umUserinfoList.add(umUserinfo);
		}
	    }
	}
	return umUserinfoList;
    }

    /**
     * Looks up one store by its ocode within the tenant. It returns null for blank input, a failed
     * or blank call, or an unparsable response, so getOnlineShop can drop the entry.
     */
    private UmUserinfo getStore(String shopId, String tenantCode) {
	if (StringUtils.isBlank(shopId) || StringUtils.isBlank(tenantCode)) {
	    return null;
	}
	Map<String, Object> umInfoMap = new HashMap<String, Object>();
	Map<String, Object> umInfoMapStr = new HashMap<String, Object>();
	umInfoMapStr.put("userinfoOcode", shopId);
	umInfoMapStr.put("tenantCode", tenantCode);
	umInfoMap.put("map", JsonUtil.buildNormalBinder().toJson(umInfoMapStr));
	String userListJson = "";
	try {
	    userListJson = (String) getInternalRouter().inInvoke("um.userbase.getUserInfoByQualityAndStore", umInfoMap);
	} catch (Exception e) {
	    logger.error(SYS_CODE + ".inertViewElabalSendByPage.getStore.e", "获取所有门店异常umInfoMapStr:" + umInfoMap, e);
	    return null;
	}
	if (StringUtils.isBlank(userListJson)) {
	    logger.error(SYS_CODE + ".inertViewElabalSendByPage.getStore.userListJson", "获取所有门店异常umInfoMapStr:" + umInfoMap);
	    return null;
	}
	UmUserinfo umUserinfo = JsonUtil.buildNormalBinder().getJsonToObject(userListJson, UmUserinfo.class);
	if (null == umUserinfo) {
	    logger.error(SYS_CODE + ".inertViewElabalSendByPage.getStore.userListJson1", userListJson);
	}
	return umUserinfo;
    }

    /**
     * Returns null rather than an empty list for an empty filter map, a failed or blank call, or a
     * page with no stores.
     */
    private List<UmUserinfo> queryStore(Map<String, Object> umInfoMap) {
	if (MapUtil.isEmpty(umInfoMap)) {
	    return null;
	}
	Map<String, Object> umInfoMapStr = new HashMap<String, Object>();
	umInfoMapStr.put("map", JsonUtil.buildNormalBinder().toJson(umInfoMap));
	String userListJson = "";
	try {
	    userListJson = (String) getInternalRouter().inInvoke("um.user.queryUserinfoPage", umInfoMapStr);
	} catch (Exception e) {
	    logger.error(SYS_CODE + ".inertViewElabalSendByPage.queryStore.e", "获取所有门店异常umInfoMapStr:" + umInfoMapStr, e);
	    return null;
	}
	if (StringUtils.isBlank(userListJson)) {
	    logger.error(SYS_CODE + ".inertViewElabalSendByPage.queryStore.userListJson", "获取所有门店异常umInfoMapStr:" + umInfoMapStr);
	    return null;
	}
	SupQueryResult<UmUserinfo> supQueryUserResult = JsonUtil.buildNormalBinder().getJsonToObject(userListJson, SupQueryResult.class);
	// Same round trip through JSON as in getDisChannel, so the list elements become UmUserinfo.
	List<UmUserinfo> pList = JsonUtil.buildNormalBinder().getJsonToList(
		JsonUtil.buildNormalBinder().toJson(supQueryUserResult.getList()), UmUserinfo.class);
	if (ListUtil.isEmpty(pList)) {
	    logger.error(SYS_CODE + ".inertViewElabalSendByPage.getUserInfoByQualityAndStore",
		    "查询不到门店umInfoMapStr:" + umInfoMapStr);
	    return null;
	}
	return pList;
    }

    @Override
    public String insertOneViewElabal(Map<String, Object> map) {
	if (MapUtil.isEmpty(map)) {
	    throw new ApiException(SYS_CODE + ".insertOneViewElabal.map", "map is null");
	}
	String skuNo = (String) map.get("skuNo");
	String goodsCode = (String) map.get("goodsCode");
	String memberCode = (String) map.get("memberCode");
	String channelCode = (String) map.get("channelCode");
	String tenantCode = (String) map.get("tenantCode");

	Map<String, Object> queryDgmcnumListMap = new HashMap<>();
	Map<String, Object> queryDgmcnumListMapStr = new HashMap<>();
	// If the dgmcnum list has a row for this skuNo and member, the first row's skuNo replaces the
	// caller's before anything else is checked.
	queryDgmcnumListMapStr.put("dgmcnumSkuNo", skuNo);
	queryDgmcnumListMapStr.put("memberCode", memberCode);
	queryDgmcnumListMapStr.put("tenantCode", tenantCode);
	queryDgmcnumListMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(queryDgmcnumListMapStr));
	String queryDgnumListJson = null;
	try {
	    queryDgnumListJson = (String) getInternalRouter().inInvoke("dis.dgmcnum.queryDgmcnumlistPage", queryDgmcnumListMap);
	} catch (Exception e) {
	    logger.error(SYS_CODE + ".insertOneViewElabal.queryDgmcnumlistPage.e", "查询异常！！！map:" + queryDgmcnumListMapStr, e);
	    throw new ApiException(SYS_CODE + ".insertOneViewElabal.queryDgmcnumlistPage", "map:" + queryDgmcnumListMapStr);
	}
	SupQueryResult<DisDgmcnumlist> querynulListQueryResultStr = JsonUtil.buildNormalBinder().getJsonToObject(queryDgnumListJson,
		SupQueryResult.class);
	// A response that does not parse leaves the list null, and the caller's skuNo is kept.
	List<DisDgmcnumlist> queryDgnumList = null == querynulListQueryResultStr ? null : JsonUtil.buildNormalBinder().getJsonToList(
		JsonUtil.buildNormalBinder().toJson(querynulListQueryResultStr.getList()), DisDgmcnumlist.class);
	if (ListUtil.isNotEmpty(queryDgnumList)) {
	    skuNo = queryDgnumList.get(0).getSkuNo();
	    logger.error(SYS_CODE + ".insertOneViewElabal.MomtherGoodsNo", skuNo);
	}
	// Required fields are checked only after that replacement, so a blank input skuNo passes when
	// the lookup supplies one.
	if (StringUtils.isBlank(skuNo) || StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)) {
	    throw new ApiException(SYS_CODE + ".insertOneViewElabal.map", "map:" + map);
	}
	String requestUrl = "";
	String key = "";
	if (StringUtils.isNotBlank(tenantCode)) {
	    key = tenantCode.concat("-").concat("SSURL").concat("-").concat("requestUrl");
	    requestUrl = SupDisUtil.getMap("DdFalgSetting-key", key);
	}
	if (StringUtils.isBlank(requestUrl)) {
	    throw new ApiException(SYS_CODE + ".insertOneViewElabal.getRequestUrl",
		    "获取地址为空！！！key：" + key + ",tenantCode:" + tenantCode);
	}

	// 查询门店
	UmUserinfo umUserinfo = queryShopIdByUserinfoCode(memberCode, tenantCode);
	if (umUserinfo == null) {
	    throw new ApiException(SYS_CODE + ".insertOneViewElabal.queryShopIdByUserinfoCode",
		    "获取门店失败,umUserinfo is null!" + memberCode + "-" + tenantCode);
	}
	ViewElabalSend viewElabalSend = new ViewElabalSend();
	viewElabalSend.setShopid(umUserinfo.getUserinfoOcode());
	// The external service takes an integer goods id; a non-numeric skuNo throws
	// NumberFormatException here.
	viewElabalSend.setGoodsid(Integer.valueOf(skuNo));
	String requestJson = JsonUtil.buildNonNullBinder().toJson(viewElabalSend);
	String jsonResult = null;
	try {
	    jsonResult = HttpRequestUtiles.httpPost("/qj/queryViewElabalSendById", requestJson, requestUrl);
	} catch (Exception e) {
	    throw new ApiException(SYS_CODE + ".httpPost.queryViewElabalSendById.e", "请求异常！！！");
	}

	Map<String, Object> mapResult = JsonUtil.buildNonDefaultBinder().getJsonToMap(jsonResult, String.class, Object.class);
	// Only a resCode of "S" counts as success; a missing map or any other code throws.
	if (null == mapResult || !"S".equals(mapResult.get("resCode"))) {
	    throw new ApiException(SYS_CODE + ".httpPost.queryViewElabalSendById.resCode",
		    "respose is false,jsonResult:" + jsonResult);
	}
	Object dataStr = mapResult.get("dataStr");
	if (dataStr == null) {
	    throw new ApiException(SYS_CODE + ".httpPost.queryViewElabalSendById.dataStr",
		    "dataStr is null！！！jsonResult:" + jsonResult);
	}
	viewElabalSend = JsonUtil.buildNonDefaultBinder().getJsonToObject(dataStr.toString(), ViewElabalSend.class);
	if (viewElabalSend == null) {
	    logger.error(SYS_CODE + ".httpPost.queryViewElabalSendById.dataStr.e", "获取价格为空！！！jsonResult：" + jsonResult);
	    return "success";
	}

	logger.error(SYS_CODE + ".insertOneViewElabal.price", "商品:" + viewElabalSend.getGoodsid() + "-" + viewElabalSend.getNewprice()
		+ "(" + viewElabalSend.getOldprice() + ")" + ",门店:" + viewElabalSend.getShopid());
	try {
	    updateGoodsPrice(viewElabalSend, memberCode, channelCode, tenantCode);
	} catch (Exception e) {
	    throw new ApiException(SYS_CODE + ".insertOneViewElabal.updateGoodsPrice",
		    "更新价格失败！！！" + viewElabalSend.getShopid() + "-" + viewElabalSend.getGoodsid() + "-" + viewElabalSend.getOldprice() + "("
			    + viewElabalSend.getNewprice() + ")");
	}
	return "success";
    }

    /**
     * Reads the SKU by goods id within the member and channel, then sends the rounded price
     * through rs.resource.sendUpdateSkuEditErp. A blank lookup result returns silently, so
     * insertOneViewElabal still reports success. Call and update failures throw.
     */
    private void updateGoodsPrice(ViewElabalSend viewElabalSend, String memberCode, String channelCode, String tenantCode) {
	Map<String, Object> querySkuMap = new HashMap<String, Object>();
	// Unlike sendUpdatePrice, the goods id is passed as an Integer rather than a string.
	querySkuMap.put("skuNo", viewElabalSend.getGoodsid());
	querySkuMap.put("memberCode", memberCode);
	querySkuMap.put("channelCode", channelCode);
	querySkuMap.put("tenantCode", tenantCode);
	String rsSkuJson = "";
	try {
	    rsSkuJson = (String) getInternalRouter().inInvoke("rs.sku.getSkuBySkuNo", querySkuMap);
	    if (StringUtils.isBlank(rsSkuJson)) {
		logger.error(SYS_CODE + ".updateGoodsPrice.getSkuBySkuNo", "查询商品为空！！！传入参数:" + querySkuMap);
		return;
	    }
	} catch (Exception e) {
	    throw new ApiException(SYS_CODE + ".updateGoodsPrice.getSkuBySkuNo.e", "查询商品异常！！！传入参数:" + querySkuMap, e);
	}
	RsSku rsSku = JsonUtil.buildNormalBinder().getJsonToObject(rsSkuJson, RsSku.class);
	EditSkuDomain editSkuDomain = new EditSkuDomain();
	editSkuDomain.setSkuId(rsSku.getSkuId());
	editSkuDomain.setSkuCode(rsSku.getSkuCode());
	editSkuDomain.setGoodsCode(rsSku.getGoodsCode());
	editSkuDomain.setTenantCode(tenantCode);
	// Same price choice as sendUpdatePrice, but a record with neither price throws instead of
	// being dropped.
	if (viewElabalSend.getNewprice() == null) {
	    if (viewElabalSend.getOldprice() == null) {
		throw new ApiException(SYS_CODE + ".updateGoodsPrice.Oldprice.null",
			viewElabalSend.getOldprice() + "-" + viewElabalSend.getNewprice());
	    }
	    editSkuDomain.setPricesetNprice(viewElabalSend.getOldprice().setScale(2, BigDecimal.ROUND_HALF_UP));
	} else {
	    editSkuDomain.setPricesetNprice(viewElabalSend.getNewprice().setScale(2, BigDecimal.ROUND_HALF_UP));
	}

	Map<String, Object> updateMap = new HashMap<>();
	String json = JsonUtil.buildNormalBinder().toJson(editSkuDomain);
	updateMap.put("editSkuDomain", json);
	try {
	    getInternalRouter().inInvoke("rs.resource.sendUpdateSkuEditErp", updateMap);
	    logger.error(SYS_CODE + ".updateGoodsPrice.end", "json:" + json);
	} catch (Exception e) {
	    throw new ApiException(SYS_CODE + ".updateGoodsPrice.sendUpdateSkuEdit.e", "更新异常!!!入参updateMap:" + updateMap, e);
	}
    }

    /**
     * Fetches the user record for a user code within a tenant; any failure or blank response gives
     * null, which insertOneViewElabal turns into an exception.
     */
    private UmUserinfo queryShopIdByUserinfoCode(String userinfoCode, String tenantCode) {
	Map<String, Object> map = new HashMap<>();
	map.put("userinfoCode", userinfoCode);
	map.put("tenantCode", tenantCode);
	String umUserInfoJson = null;
	try {
	    umUserInfoJson = (String) getInternalRouter().inInvoke("um.user.getUserinfoModelByUserCode", map);
	} catch (Exception e) {
	    logger.error(SYS_CODE + ".queryShopIdByUserinfoCode.getUserinfoModelByUserCode.e", map, e);
	    return null;
	}
	if (StringUtils.isBlank(umUserInfoJson)) {
	    logger.error(SYS_CODE + ".queryShopIdByUserinfoCode.umUserInfoJson", "umUserInfoJson is null");
	    return null;
	}
	UmUserinfo umUserinfo = JsonUtil.buildNormalBinder().getJsonToObject(umUserInfoJson, UmUserinfo.class);
	return umUserinfo;
    }

    /**
     * Builds a price domain for one distribution good with one rule keyed by the resource goods
     * number. The new price is preferred over the old one and is not rounded here, unlike the edit
     * paths.
     */
    private DisDpriceDomain createParam(DisDgoods disDgoods, ViewElabalSend viewElabalSend, RsResourceGoods rsResourceGoods,
	    DisChannel disChannel) {
	DisDpriceDomain disDpriceDomain = new DisDpriceDomain();
	disDpriceDomain.setChannelCode(disDgoods.getChannelCode());
	disDpriceDomain.setDgoodsCode(disDgoods.getDgoodsCode());
	disDpriceDomain.setDpricePro("2");
	disDpriceDomain.setMemberMname(disChannel.getMemberMname());
	disDpriceDomain.setMemberMcode(disChannel.getMemberCcode());
	disDpriceDomain.setTenantCode(disDgoods.getTenantCode());
	disDpriceDomain.setMemberCode(disChannel.getMemberCode());
	disDpriceDomain.setMemberName(disChannel.getMemberName());
	DisDpriceConf disDpriceConf = new DisDpriceConf();
	disDpriceConf.setDpriceConfType("goodsNo");
	disDpriceConf.setDpriceConfValue(rsResourceGoods.getGoodsNo());
	disDpriceConf.setDpriceConfValuen(rsResourceGoods.getGoodsName());
	if (viewElabalSend.getNewprice() == null) {
	    disDpriceConf.setDpriceConfPrice(viewElabalSend.getOldprice());
	} else {
	    disDpriceConf.setDpriceConfPrice(viewElabalSend.getNewprice());
	}
	disDpriceConf.setDpriceConfPro("2");
	disDpriceConf.setTenantCode(disDgoods.getTenantCode());
	disDpriceConf.setDpriceConfValueno(rsResourceGoods.getGoodsId().toString());
	List<DisDpriceConf> disDpriceConfList = new ArrayList<>();
	disDpriceConfList.add(disDpriceConf);
	disDpriceDomain.setDisDpriceConfList(disDpriceConfList);
	return disDpriceDomain;
    }

    /**
     * Resolves a channel from a shop ocode in two steps: shop ocode to store, then store code to
     * its type "1" channels, taking the first. It repeats getDisChannel's channel query but does
     * not read or fill the shared cache.
     */
    private DisChannel getChannelCodeByshopId(String shopId, String tenantCode) {
	Map<String, Object> map = new HashMap<String, Object>();
	Map<String, Object> mapStr = new HashMap<String, Object>();
	mapStr.put("userinfoOcode", shopId);
	mapStr.put("tenantCode", tenantCode);
	map.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));
	String userListJson = "";
	try {
	    userListJson = (String) getInternalRouter().inInvoke("um.userbase.getUserInfoByQualityAndStore", map);
	} catch (Exception e) {
	    logger.error(SYS_CODE + ".inertViewElabalSendByPage.getStore.e", "获取所有门店异常mapStr:" + mapStr, e);
	    return null;
	}
	if (StringUtils.isBlank(userListJson)) {
	    logger.error(SYS_CODE + ".inertViewElabalSendByPage.getStore.userListJson", "获取所有门店异常mapStr:" + mapStr);
	    return null;
	}

	// 查询门店所对应的渠道,
	UmUserinfo umUserinfo = JsonUtil.buildNormalBinder().getJsonToObject(userListJson, UmUserinfo.class);
	if (null == umUserinfo) {
	    logger.error(SYS_CODE + ".inertViewElabalSendByPage.getStore.userListJson1", userListJson);
	    return null;
	}
	// The same two maps are cleared and reused for the channel query, so no store keys leak into
	// it.
	map.clear();
	mapStr.clear();
	mapStr.put("memberCcode", umUserinfo.getUserinfoCode());
	mapStr.put("tenantCode", tenantCode);
	mapStr.put("channelType", "1");
	map.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));
	String disChannelJson = null;
	try {
	    disChannelJson = (String) getInternalRouter().inInvoke("dis.channel.queryChannelPage", map);
	    if (StringUtils.isBlank(disChannelJson)) {
		logger.error(SYS_CODE + ".inertGoodsshopByPage.queryChannelPage", "查询为空！！！map:" + map);
		return null;
	    }
	} catch (Exception e) {
	    logger.error(SYS_CODE + ".inertGoodsshopByPage.queryChannelPage.e", "查询异常！！！map:" + map);
	    return null;
	}

	SupQueryResult<DisChannel> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(disChannelJson,
		SupQueryResult.class);
	List<DisChannel> disChannelList = JsonUtil.buildNormalBinder().getJsonToList(
		JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), DisChannel.class);
	if (ListUtil.isEmpty(disChannelList)) {
	    logger.error(SYS_CODE + ".inertGoodsshopByPage.queryDictionaryPage", "门店未绑定渠道,请前往绑定！！！map:" + mapStr);
	    return null;
	}
	return disChannelList.get(0);
    }

    /**
     * Packs an error message, shop, price and goods id into one JSON string.
     */
    public String errorShopPrice(String msg, String shopId, String price, String goodid) {
	Map<String, Object> map = new HashMap<String, Object>();
	map.put("msg", msg);
	map.put("shopid", shopId);
	map.put("price", price);
	map.put("goodid", goodid);
	return JsonUtil.buildNonDefaultBinder().toJson(map);
    }

    /**
     * Standalone check that posts one fixed shop and goods id to a fixed address and prints the
     * raw response; a failed request exits silently.
     */
    public static void main(String[] args) {
	String requestUrl = "http://203.0.113.10:8089";
	ViewElabalSend viewElabalSend = new ViewElabalSend();
	viewElabalSend.setShopid("SH016");
	viewElabalSend.setGoodsid(2638);
	String requestJson = JsonUtil.buildNonNullBinder().toJson(viewElabalSend);
	String jsonResult = null;
	try {
	    jsonResult = HttpRequestUtiles.httpPost("/qj/queryViewElabalSendById", requestJson, requestUrl);
	} catch (Exception e) {
	    return;
	}
	System.out.println("价格：" + jsonResult);
    }

    /**
     * Lock guarding the lazy creation of the engine service below.
     */
    private static Object eslock = new Object();
    private static EsSendEngineService esSendEngineService;

    /**
     * Lazily creates the shared engine service with the Spring internalRouter bean and starts its
     * 20 polling threads once. Creation happens under the lock, so concurrent first calls get one
     * instance; every later call still takes the lock.
     */
    public static EsSendEngineService getEsSendEngineService() {
	synchronized (eslock) {
	    if (null == esSendEngineService) {
		esSendEngineService = new EsSendEngineService((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
		// 起20个子线程，进行消费
		for (int i = 0; i < 20; i++) {
		    esSendEngineService.addPollPool(new EsSendEnginePollThread(esSendEngineService));
		}
	    }
	    return esSendEngineService;
	}
    }

    /**
     * Separate lock so the store-level service and the price engine are created independently.
     */
    private static Object lock = new Object();
    private static SendService sendService;

    /**
     * Same lazy pattern as the engine service, with 3 polling threads; inertViewElabalSendByPage
     * hands store lists to this service.
     */
    public static SendService getSendService() {
	synchronized (lock) {
	    if (null == sendService) {
		sendService = new SendService((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
		// 起3个子线程，进行消费
		for (int i = 0; i < 3; i++) {
		    sendService.addPollPool(new SendPollThread(sendService));
		}
	    }
	    return sendService;
	}
    }

}
