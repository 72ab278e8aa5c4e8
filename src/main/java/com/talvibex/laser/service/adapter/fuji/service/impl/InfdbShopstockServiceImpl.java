/*
 * Copies store stock levels from an external stock service into the warehouse service, either one
 * store and one page of SKUs at a time, or for a single item on demand. inertShopstockByPage reads
 * the tenant's service URL and store list from settings and hands the stores to SendService
 * threads. sendUpdateUserinfo pages a store's SKUs, posts their goods ids to
 * /qj/queryShopstockByPage and queues each returned row on EsSendEngineService. sendUpdateStock
 * skips a row whose quantity already matches, and otherwise sends an operation built by
 * creatWhOpstoreParam and its helpers. insertOneShopstock runs the single-item path synchronously.
 * Channels and warehouses are cached in static maps, and each store's last sync time is kept
 * remotely through DisUtil.
 */
package com.talvibex.laser.service.adapter.fuji.service.impl;

import com.talvibex.laser.service.adapter.fuji.dao.InfdbShopstockMapper;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreGoodsDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreSkuDomain;
import com.talvibex.laser.service.warehouse.domain.WhStoreGoodsDomain;
import com.talvibex.laser.service.warehouse.domain.WhStoreSkuDomain;
import com.talvibex.laser.service.adapter.fuji.es.EsSendEnginePollThread;
import com.talvibex.laser.service.adapter.fuji.es.EsSendEngineService;
import com.talvibex.laser.service.adapter.fuji.es.SendPollThread;
import com.talvibex.laser.service.adapter.fuji.es.SendPutThread;
import com.talvibex.laser.service.adapter.fuji.es.SendService;
import com.talvibex.laser.service.distribution.model.DisChannel;
import com.talvibex.laser.service.distribution.model.DisDgmcnumlist;
import com.talvibex.laser.service.adapter.fuji.model.InfdbShopstock;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.adapter.fuji.model.UmUserinfo;
import com.talvibex.laser.service.warehouse.model.WhStoreSku;
import com.talvibex.laser.service.warehouse.model.WhWarehouse;
import com.talvibex.laser.service.adapter.fuji.service.InfdbShopstockService;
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
import com.talvibex.laser.service.tool.util.BeanUtils;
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
import java.util.concurrent.ConcurrentHashMap;

public class InfdbShopstockServiceImpl extends BaseServiceImpl implements InfdbShopstockService {
    /**
     * Joined with a method name to form the log keys and ApiException codes of most methods in
     * this class.
     */
    private static final String SYS_CODE = "service.adapter.fuji.InfdbShopstockServiceImpl";



    /**
     * Set through setInfdbShopstockMapper; the three private query helpers call it and turn its
     * failures into null or 0 instead of exceptions.
     */
    private InfdbShopstockMapper infdbShopstockMapper;
    /**
     * sendUpdateUserinfo declares a local formatter with the same pattern, which hides this field
     * inside that method.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

    public void setInfdbShopstockMapper(InfdbShopstockMapper infdbShopstockMapper) {
        this.infdbShopstockMapper = infdbShopstockMapper;
    }

    /**
     * Query errors are logged and turned into null.
     */
    private InfdbShopstock getInfdbShopstockModelById(Map<String, Object> map) {
        try {
            // The key map holds "shopid" and "goodsid", as built by getInfdbShopstock.
            return infdbShopstockMapper.selectByPrimaryKey(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getInfdbShopstockModelById", e);
            return null;
        }
    }

    /**
     * Returns null instead of a list when the mapper throws, so queryInfdbShopstockPage and
     * queryShopstockByPage can hand a null list on to their callers.
     */
    private List<InfdbShopstock> queryInfdbShopstockModelPage(Map<String, Object> parammap) {
        try {
            return infdbShopstockMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryInfdbShopstockModel", e);
            return null;
        }
    }

    /**
     * Query errors give a count of 0.
     */
    private int countInfdbShopstock(Map<String, Object> map) {
        int i = 0;
        try {
            i = infdbShopstockMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countInfdbShopstock", e);
        }
        return i;
    }

    @Override
    public InfdbShopstock getInfdbShopstock(String shopid, String goodsid) {
        // The shop id and goods id together form the lookup key; either may be null and is passed
        // on as it is.
        Map<String, Object> map = new HashMap<>();
        map.put("shopid", shopid);
        map.put("goodsid", goodsid);
        return getInfdbShopstockModelById(map);
    }

    /**
     * List and count are two separate queries using the same map.
     */
    @Override
    public QueryResult<InfdbShopstock> queryInfdbShopstockPage(Map<String, Object> map) {
        List<InfdbShopstock> infdbShopstockList = queryInfdbShopstockModelPage(map);
        QueryResult<InfdbShopstock> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        // The count does not depend on the list query, so a failed list (null) can come with a
        // positive record count, and a failed count gives 0 beside a full list.
        pageTools.setRecordCount(countInfdbShopstock(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(infdbShopstockList);
        return queryResult;
    }

    /**
     * Caches the first channel found for each userinfoCode for the life of the process. Failed
     * lookups are not stored, so they are retried on the next call.
     */
    public static Map<String, DisChannel> disMap = new ConcurrentHashMap<>();

    /**
     * Returns null on a null user, a blank or failed response, or a store with no bound channel.
     * Only the first channel in the result is used.
     */
    private DisChannel getDisChannel(UmUserinfo umUserinfo) {
        if (null == umUserinfo) return null;
        // The cache is keyed by userinfoCode; a hit returns at once, with no remote call.
        DisChannel disChannel = disMap.get(umUserinfo.getUserinfoCode());
        if (null != disChannel)
            return disChannel;
        Map<String, Object> mapStr = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        // The channel filter is the store's userinfoCode sent as memberCcode, its tenant, and
        // channelType "1".
        mapStr.put("memberCcode", umUserinfo.getUserinfoCode());//门店编码
        mapStr.put("tenantCode", umUserinfo.getTenantCode());//租户编码
        mapStr.put("channelType", "1");
        // The router receives the filter as one JSON string under the key "map", the same form
        // used by the other page queries in this class.
        map.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));
        String disChannelJson = null;
        try {
            disChannelJson = (String) this.getInternalRouter().inInvoke("dis.channel.queryChannelPage", map);
            if (StringUtils.isBlank(disChannelJson)) {
                logger.error(SYS_CODE + ".inertGoodsshopByPage.queryChannelPage", "查询为空！！！map:" + map);
                return null;
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".inertGoodsshopByPage.queryChannelPage.e", "查询异常！！！map:" + map);
            return null;
        }
        // The page result is parsed with the raw SupQueryResult class, which carries no element
        // type, so the next line writes its list back to JSON and reads it again as DisChannel
        // objects.
        SupQueryResult<DisChannel> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(disChannelJson, SupQueryResult.class);
        List<DisChannel> disChannelList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), DisChannel.class);
        if (ListUtil.isEmpty(disChannelList)) {
            logger.error(SYS_CODE + ".inertGoodsshopByPage.queryDictionaryPage", "门店未绑定渠道,请前往绑定！！！map:" + mapStr);
            return null;
        }
        // When several channels match, the first one in response order is cached, and every later
        // call for this store reuses it.
        disMap.put(umUserinfo.getUserinfoCode(), disChannelList.get(0));
        return disChannelList.get(0);
    }

    @Override
    public void sendUpdateUserinfo(UmUserinfo umUserinfo) {


        // A null user ends the call before the sync key is read or written.
        if (null == umUserinfo)
            return;
        String pageNo = umUserinfo.getPageNo();
        String pageSize = umUserinfo.getPageSize();
        boolean flagDel = umUserinfo.isFlagDel();
        String requestUrl = umUserinfo.getRequestUrl();
        Map<String, Object> queryMap = new HashMap<>();
        Map<String, Object> queryShopGoodsMap = new HashMap<>();
        // Integer.valueOf throws NumberFormatException for null or non-numeric text.
        // inertShopstockByPage only replaces blank values, so other bad text fails here, before
        // the sync key is touched.
        Integer pn = Integer.valueOf(pageNo);
        Integer ps = Integer.valueOf(pageSize);
        // The tenant is both part of the SKU filter and the value stamped on each queued stock
        // row.
        String tenantCode = umUserinfo.getTenantCode();
        // A fresh formatter per call, because SimpleDateFormat keeps mutable parsing state and is
        // not thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        // The key is per store, "<userinfoOcode>StockKey". It is held in a local variable, so
        // each call keeps its own store's key.
        String fujiShopstockKey = umUserinfo.getUserinfoOcode() + "StockKey";
        // flagDel clears the stored sync time, so getRemot sees no previous time for this store.
        if (flagDel)
            DisUtil.del(fujiShopstockKey);
        // Read before the next step overwrites the key, so the error paths below still have the
        // previous value to put back.
        String oldlasttime = DisUtil.getRemot(fujiShopstockKey);// 获取上次更新库存时间
        // lasttime is sent to the stock service as queryTime on each page. It is also the value
        // written back by the missing-channel, skipped-SKU and missing-dataStr paths.
        String lasttime = "";
        // The start time of this run is stored before any page is fetched. Every failure path
        // below writes oldlasttime back, so the next run covers the same window again.
        DisUtil.set(fujiShopstockKey, sdf.format(new Date()));
        if (StringUtils.isNotBlank(lasttime)) {
            try {
                Date dateTime = sdf.parse(lasttime);
                // Moves the time back two minutes (1000 * 60 * 2 = 120000 ms), so the next window
                // overlaps the last one.
                dateTime.setTime(dateTime.getTime() - 1000 * 60 * 2);
                lasttime = sdf.format(dateTime);
                DisUtil.set(fujiShopstockKey, lasttime);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".sendUpdateUserinfo.time.e", "时间计算异常！！！lasttime:" + lasttime);
                DisUtil.set(fujiShopstockKey, oldlasttime);
                return;

            }
        }
        Map<String, Object> skuMap = null;
        // The channel comes from disMap when cached, otherwise from dis.channel.queryChannelPage.
        // Its store and channel codes filter the SKU query below, and it is attached to every
        // queued row.
        DisChannel disChannel = getDisChannel(umUserinfo);
        if (disChannel == null) {
            logger.error(SYS_CODE + ".sendUpdateUserinfo.getDisChannel", umUserinfo.getUserinfoCode());
            DisUtil.set(fujiShopstockKey, lasttime);
            return;

        } else {
            // The SKU filter's memberCode entry receives the channel's memberCcode value, together
            // with the channel code and the tenant.
            queryShopGoodsMap.put("memberCode", disChannel.getMemberCcode());
            queryShopGoodsMap.put("channelCode", disChannel.getChannelCode());
            queryShopGoodsMap.put("tenantCode", tenantCode);
        }
        // 逐页处理，直到查不到商品或出错时返回
        while (true) {
            // The same filter map is reused on every page; only startRow changes between passes,
            // because rows stays at ps.
            queryShopGoodsMap.put("rows", ps);
            // Offset is page index times page size, with pages counted from zero; for example pn=2
            // and ps=100 start at row 200.
            queryShopGoodsMap.put("startRow", pn * ps);
            // Serialized again on each pass, so the JSON sent carries the new startRow.
            queryMap.put("map", JsonUtil.buildNormalBinder().toJson(queryShopGoodsMap));
            String rsSkuDomainJson = null;
            try {
                rsSkuDomainJson = (String) this.getInternalRouter()
                        .inInvoke("rs.sku.querySkuPage", queryMap);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".sendUpdateUserinfo.querySkuPage.e", "查询门店商品异常!参数map:" + queryShopGoodsMap, e);
                DisUtil.set(fujiShopstockKey, oldlasttime);
                return;
            }

            // Same raw-class round trip as in getDisChannel, giving typed RsSkuDomain objects.
            SupQueryResult<RsSkuDomain> queryRsSkuQueryResultStr = JsonUtil.buildNormalBinder().getJsonToObject(rsSkuDomainJson, SupQueryResult.class);
            List<RsSkuDomain> rsSkuDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryRsSkuQueryResultStr.getList()), RsSkuDomain.class);
            // An empty page ends the loop normally and leaves the key at this run's start time.
            if (ListUtil.isEmpty(rsSkuDomainList))
                return;
            // A new map for each page, so a stock row can only pick up an SKU from the page that
            // produced its goods id.
            skuMap = new HashMap<>();
            // A non-numeric skuNo throws out of this method from here, and the sync key keeps this
            // run's start time.
            List<Integer> goodsIds = covertGoodsId(rsSkuDomainList, skuMap);
            // Some SKUs were skipped for a blank skuNo, so fewer ids are sent than SKUs were
            // returned.
            if (rsSkuDomainList.size() != goodsIds.size()) {
                DisUtil.set(fujiShopstockKey, lasttime);
            }
            // The request carries this page's numeric goods ids, the store's userinfoOcode as
            // shopid, and lasttime as queryTime.
            InfdbShopstock infdbShopstockRes = new InfdbShopstock();
            infdbShopstockRes.setGoodsids(goodsIds);
            infdbShopstockRes.setShopid(umUserinfo.getUserinfoOcode());
            infdbShopstockRes.setQueryTime(lasttime);

            String requestJson = JsonUtil.buildNonNullBinder().toJson(infdbShopstockRes);
            String jsonResult = null;
            try {
                // The path is appended to the tenant URL that inertShopstockByPage read from
                // settings and stored on the user object.
                jsonResult = HttpRequestUtiles.httpPost("/qj/queryShopstockByPage", requestJson, requestUrl);
                if (StringUtils.isBlank(jsonResult)) {
                    logger.error(SYS_CODE + ".sendUpdateUserinfo.httpPost.queryShopstockByPage",
                            "response is null,请求参数:" + requestJson + ",请求地址:" + requestUrl + "/qj/queryShopstockByPage");
                    DisUtil.set(fujiShopstockKey, oldlasttime);
                    return;
                }
            } catch (Exception e) {
                logger.error(SYS_CODE + ".sendUpdateUserinfo.httpPost.queryShopstockByPage.e",
                        "请求异常！！！,请求参数:" + requestJson + ",请求地址:" + requestUrl + "/qj/queryShopstockByPage");
                DisUtil.set(fujiShopstockKey, oldlasttime);
                return;
            }
            // The response is read as a plain map of String to Object; only resCode and dataStr
            // are used from it.
            Map<String, Object> mapResult = JsonUtil.buildNonDefaultBinder().getJsonToMap(jsonResult, String.class,
                    Object.class);
            // Only a resCode of exactly "S" counts as success; anything else restores the previous
            // sync time and stops paging.
            if (!"S".equals(mapResult.get("resCode"))) {
                logger.error(SYS_CODE + ".sendUpdateUserinfo.httpPost.queryShopstockByPage.resCode",
                        "respose is false,请求参数:" + requestJson + ",请求地址:" + requestUrl + "/qj/queryShopstockByPage" + ",响应结果:" + jsonResult);
                DisUtil.set(fujiShopstockKey, oldlasttime);
                return;
            }
            Object dataStr = mapResult.get("dataStr");
            if (dataStr == null) {
                logger.error(SYS_CODE + ".sendUpdateUserinfo.httpPost.queryShopstockByPage.dataStr",
                        "dataStr is null！！！,请求参数:" + requestJson + ",请求地址:" + requestUrl + "/qj/queryShopstockByPage" + ",响应结果:" + jsonResult);
                // A missing dataStr sets the key to lasttime rather than restoring oldlasttime.
                DisUtil.set(fujiShopstockKey, lasttime);
                return;
            }
            // dataStr is turned into text with toString and parsed as a JSON list of stock rows.
            List<InfdbShopstock> infdbShopstocksList = JsonUtil.buildNonDefaultBinder()
                    .getJsonToList(dataStr.toString(), InfdbShopstock.class);
            if (ListUtil.isEmpty(infdbShopstocksList)) {
                logger.error(SYS_CODE + ".sendUpdateUserinfo.httpPost.queryShopstockByPage.infdbShopstocksList",
                        "查询富基商品可更新库存为空！！！请求参数:" + requestJson + ",当前页码:" + pn + "-" + ps);
            } else {
                for (InfdbShopstock infdbShopstock : infdbShopstocksList) {
                    // sendUpdateStock reads the tenant and the channel from the row itself, so
                    // both are stamped here before the row is queued.
                    infdbShopstock.setTenantCode(tenantCode);
                    infdbShopstock.setDisChannel(disChannel);
                    // skuMap is keyed by the skuNo text, so the lookup matches only when the
                    // returned goodsid equals that text exactly. On a miss the SKU is looked up
                    // again later, in saveWhOpstoreGoods.
                    infdbShopstock.setRsSkuDomain((RsSkuDomain) skuMap.get(infdbShopstock.getGoodsid()));
                    // Each stock row is queued on the shared engine, and this loop does not wait
                    // for it to be processed.
                    getEsSendEngineService().putQueue(infdbShopstock);
                }
            }
            // Paging moves on even when the vendor returned no stock rows for this page.
            pn++;
        }

    }


    @Override
    public void sendUpdateStock(InfdbShopstock infdbShopstock) {
        // A null row is ignored. A row without qty is logged and dropped, because qty is both the
        // value compared below and the amount sent.
        if (null == infdbShopstock) return;
        if (infdbShopstock.getQty() == null) {

            logger.error(SYS_CODE + ".sendUpdateStock.qty.null", infdbShopstock.getShopid() + "=" + infdbShopstock.getGoodsid());
            return;
        }
        // The stored SKU is matched by skuEocode against the row's goodsid, by the channel's store
        // code and by the row's tenant. A failed or empty query gives null, which sends the update
        // unconditionally.
        WhStoreSku whStoreSku = queryStoke(infdbShopstock, infdbShopstock.getDisChannel(), infdbShopstock.getTenantCode());
        if (null != whStoreSku) {
            // Example: a stored goodsNum of null and an incoming qty of 0 compare equal, so
            // nothing is sent; a stored 12 and an incoming 15 go on to build an operation.
            BigDecimal goodsNum = null == whStoreSku.getGoodsNum() ? BigDecimal.ZERO : whStoreSku.getGoodsNum();
            // BigDecimal.compareTo ignores scale, so 5.0 and 5.00 count as equal and no operation
            // is sent. A missing stored goodsNum counts as zero. When there is no stored SKU, the
            // update is always sent.
            if (goodsNum.compareTo(infdbShopstock.getQty()) == 0) {
                logger.error(SYS_CODE + ".sendUpdateStock.compareTo", infdbShopstock.getShopid() + "=" + infdbShopstock.getGoodsid() + "=" + infdbShopstock.getQty().toString());
                return;
            }
        }
        // The header and its single goods line are built from the same row and channel. A failure
        // on the way does not throw; it only shows up in opstoreRemark.
        WhOpstoreDomain whOpstoreDomain = creatWhOpstoreParam(infdbShopstock, infdbShopstock.getDisChannel(), infdbShopstock.getTenantCode());
        // A non-blank opstoreRemark is how the builders below report a failure, so nothing is
        // saved.
        if (StringUtils.isNotBlank(whOpstoreDomain.getOpstoreRemark())) {
            logger.error(SYS_CODE + ".sendUpdateStock.creatWhOpstoreParam", infdbShopstock.getShopid() + "=" + infdbShopstock.getGoodsid() + "=" + infdbShopstock.getQty().toString());
            return;
        }
        // Logged at error level before sending, like the other progress messages in this class.
        logger.error(SYS_CODE + ".sendUpdateStock.sendSaveOpstore", infdbShopstock.getShopid() + "=" + infdbShopstock.getGoodsid() + "=" + infdbShopstock.getQty().toString());
        Map<String, Object> map = new HashMap<>();
        // The operation travels as JSON text under the key "whOpstoreDomain", the same form
        // updateGoodsStockNum uses.
        map.put("whOpstoreDomain", JsonUtil.buildNonDefaultBinder().toJson(whOpstoreDomain));
        try {
            this.getInternalRouter().inInvoke("wh.whStoreGoodsBase.sendSaveOpstore", map);
            return;
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendUpdateStock.sendSaveOpstore", infdbShopstock.getShopid() + "=" + infdbShopstock.getGoodsid() + "=" + infdbShopstock.getQty().toString());
            return;
        }
    }

    /**
     * Returns one page of stored stock rows, straight from the mapper, with lasttime passed along
     * as a filter value; a mapper failure gives null.
     */
    @Override
    public List<InfdbShopstock> queryShopstockByPage(Integer pageNo, Integer pageSize, String lasttime) {
        Map<String, Object> map = new HashMap<>();
        // The "pageNo" entry holds a row offset, not a page number; pageNo=3 with pageSize=50
        // gives 150.
        map.put("pageNo", pageNo * pageSize);
        map.put("pageSize", pageSize);
        map.put("lasttime", lasttime);
        // The same map feeds both the list and the count, but only the list is returned here, and
        // the record count is dropped.
        QueryResult<InfdbShopstock> goodsshopQueryResult = queryInfdbShopstockPage(map);
        List<InfdbShopstock> goodsshopList = goodsshopQueryResult.getList();
        return goodsshopList;
    }

    private String fujiShopstockKey = "";

    @Override
    public void inertShopstockByPage(String pageNo, String pageSize, String tenantCode) {

        // Stays false unless the fallback below fires, so a normal run keeps each store's stored
        // sync time.
        boolean flagDel = false;
        // When any argument is blank, the run falls back to page 0, size 100 and a fixed tenant.
        // It also sets flagDel, which clears each store's last sync time.
        if (StringUtils.isBlank(pageNo) || StringUtils.isBlank(pageSize) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".inertShopstockByPage.intoParam",
                    "入参为空！！！pageNo:" + pageNo + ",pageSize:" + pageSize + ",tenantCode:" + tenantCode);
            pageNo = "0";
            pageSize = "100";
            tenantCode = "2019071800001392";
            flagDel = true;
        }

        String requestUrl = "";
        String key = "";
        if (StringUtils.isNotBlank(tenantCode)) {
            // The key has the form "<tenant>-SSURL-requestUrl"; tenant "T1" gives
            // "T1-SSURL-requestUrl".
            key = tenantCode.concat("-").concat("SSURL").concat("-").concat("requestUrl");
            // "DdFalgSetting-key" names the settings map; this entry holds the base URL that the
            // /qj/ paths are appended to.
            requestUrl = SupDisUtil.getMap("DdFalgSetting-key", key);// 获取地址
        }
        // Without a URL the run stops here; nothing is queued and no store's sync key is touched.
        if (StringUtils.isBlank(requestUrl)) {
            logger.error(SYS_CODE + ".inertShopstockByPage.getRequestUrl",
                    "获取地址为空！！！key：" + key + ",tenantCode:" + tenantCode);
            return;
        }

        String onLineShop = "";
        if (StringUtils.isNotBlank(tenantCode)) {
            // Same key form, ending in "onLineShop"; tenant "T1" gives "T1-SSURL-onLineShop".
            String onLineShopKey = tenantCode.concat("-").concat("SSURL").concat("-").concat("onLineShop");
            onLineShop = SupDisUtil.getMap("DdFalgSetting-key", onLineShopKey);// 获取门店配置
        }
        // A blank shop setting means all stores of the tenant are loaded; otherwise only the
        // listed shop ids are loaded.
        List<UmUserinfo> umUserinfoList = getOnlineShop(onLineShop, tenantCode);
        // getOnlineShop always returns a list object; an empty one ends the run before any work is
        // queued.
        if (ListUtil.isEmpty(umUserinfoList)) {
            logger.error(SYS_CODE + ".inertShopstockByPage.queryUserinfoPage.umUserinfoList", "没有门店umUserinfoList is null");
            return;
        }
        // Every store gets the same paging, URL and delete flag, because sendUpdateUserinfo reads
        // them from the user object.
        for (UmUserinfo umUserinfo : umUserinfoList) {
            // With flagDel true, sendUpdateUserinfo deletes this store's sync-time key before
            // reading it, so the run starts with no previous time.
            umUserinfo.setFlagDel(flagDel);
            umUserinfo.setPageNo(pageNo);
            umUserinfo.setPageSize(pageSize);
            umUserinfo.setRequestUrl(requestUrl);

        }
        // The work is handed to SendService threads, and this method returns without waiting for
        // the stores to be processed.
        getSendService().addPutPool(new SendPutThread(getSendService(), umUserinfoList));

        // Logged at error level as soon as the work is handed over, not when the stores finish.
        logger.error(SYS_CODE + ".inertShopstockByPage.end");
    }

    /**
     * Fills skuMap as a side effect, keyed by skuNo text. SKUs with a blank skuNo are skipped. A
     * skuNo that is not numeric makes Integer.valueOf throw NumberFormatException, which reaches
     * the caller.
     */
    public List<Integer> covertGoodsId(List<RsSkuDomain> rsSkuDomainList, Map<String, Object> skuMap) {
        // Example: skuNo values "101", blank and "203" give [101, 203], and skuMap gets the keys
        // "101" and "203"; the ids keep the order of the input list.
        List<Integer> goodsIds = new ArrayList<>();
        for (RsSkuDomain rsSkuDomain : rsSkuDomainList
        ) {
            if (StringUtils.isBlank(rsSkuDomain.getSkuNo())) {
                logger.error(SYS_CODE + ".inertShopstockByPage.covertGoodsId.null", rsSkuDomain.getSkuCode() + ":" + rsSkuDomain.getSkuNo());
                continue;
            }
            goodsIds.add(Integer.valueOf(rsSkuDomain.getSkuNo()));
            skuMap.put(rsSkuDomain.getSkuNo(), rsSkuDomain);
        }
        return goodsIds;
    }

    @Override
    public String insertOneShopstock(Map<String, Object> map) {
        // A null or empty map is rejected before any remote call is made.
        if (MapUtil.isEmpty(map)) {
            throw new ApiException(SYS_CODE + ".insertOneShopstock.map", "map is null");
        }
        // Each value is cast to String, so a non-string entry throws ClassCastException here.
        String skuNo = (String) map.get("skuNo");
        String goodsCode = (String) map.get("goodsCode");
        String memberCode = (String) map.get("memberCode");//门店的code
        String channelCode = (String) map.get("channelCode");
        String tenantCode = (String) map.get("tenantCode");


        Map<String, Object> queryDgmcnumListMap = new HashMap<>();
        Map<String, Object> queryDgmcnumListMapStr = new HashMap<>();
        // dgmcnum entries are looked up by the given skuNo, the store code and the tenant,
        // JSON-wrapped under "map".
        queryDgmcnumListMapStr.put("dgmcnumSkuNo", skuNo);
        queryDgmcnumListMapStr.put("memberCode", memberCode);
        queryDgmcnumListMapStr.put("tenantCode", tenantCode);
        queryDgmcnumListMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(queryDgmcnumListMapStr));
        String queryDgnumListJson = null;
        try {
            queryDgnumListJson = (String) this.getInternalRouter()
                    .inInvoke("dis.dgmcnum.queryDgmcnumlistPage", queryDgmcnumListMap);
        } catch (Exception e) {
            // Unlike the batch path, which logs and returns, this single-item path turns lookup
            // failures into an ApiException for its caller.
            logger.error(SYS_CODE + ".insertOneShopstock.queryDgmcnumlistPage.e", "查询异常！！！map:" + queryDgmcnumListMapStr, e);
            throw new ApiException(SYS_CODE + ".insertOneShopstock.queryDgmcnumlistPage", "map:" + queryDgmcnumListMapStr);
        }
        // Same raw-class round trip, giving typed DisDgmcnumlist entries.
        SupQueryResult<DisDgmcnumlist> querynulListQueryResultStr = JsonUtil.buildNormalBinder().getJsonToObject(queryDgnumListJson, SupQueryResult.class);
        List<DisDgmcnumlist> queryDgnumList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(querynulListQueryResultStr.getList()), DisDgmcnumlist.class);


        // If a dgmcnum entry exists, its first skuNo replaces the one passed in.
        if (ListUtil.isNotEmpty(queryDgnumList)) {
            skuNo = queryDgnumList.get(0).getSkuNo();
            logger.error(SYS_CODE + ".insertOneShopstock.MomtherGoodsNo", skuNo);
        }
        // This check runs after that replacement, so a blank skuNo in the input passes when
        // dgmcnum supplies one.
        if (StringUtils.isBlank(skuNo) || StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException(SYS_CODE + ".insertOneShopstock.map", "map:" + map);
        }
        String requestUrl = "";
        String key = "";
        if (StringUtils.isNotBlank(tenantCode)) {
            // Same settings key as in inertShopstockByPage, so both paths post to the same tenant
            // URL.
            key = tenantCode.concat("-").concat("SSURL").concat("-").concat("requestUrl");
            requestUrl = SupDisUtil.getMap("DdFalgSetting-key", key);// 获取地址
        }
        if (StringUtils.isBlank(requestUrl)) {
            throw new ApiException(SYS_CODE + ".insertOneShopstock.getRequestUrl",
                    "获取地址为空！！！key：" + key + ",tenantCode:" + tenantCode);
        }
        // The store is resolved by memberCode and the tenant; its userinfoOcode is the shop id
        // sent to the stock service.
        UmUserinfo umUserinfo = queryShopIdByUserinfoCode(memberCode, tenantCode);
        if (umUserinfo == null) {
            throw new ApiException(SYS_CODE + ".insertOneShopstock.queryShopIdByUserinfoCode", "获取门店失败,umUserinfo is null!"+memberCode+"-"+tenantCode);
        }
        InfdbShopstock infdbShopstock = new InfdbShopstock();
        // The request holds only shopid and goodsid. goodsid is skuNo, which may already have been
        // replaced from dgmcnum.
        infdbShopstock.setShopid(umUserinfo.getUserinfoOcode());
        infdbShopstock.setGoodsid(skuNo);

        String requestJson = JsonUtil.buildNonNullBinder().toJson(infdbShopstock);
        String jsonResult = null;
        try {
            // Any exception from the post becomes an ApiException with a fixed message.
            jsonResult = HttpRequestUtiles.httpPost("/qj/queryShopstockById", requestJson, requestUrl);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".httpPost.queryShopstockById.e",
                    "请求异常！！！");
        }
        Map<String, Object> mapResult = JsonUtil.buildNonDefaultBinder().getJsonToMap(jsonResult, String.class,
                Object.class);
        // Same success rule as the batch path, a resCode of exactly "S", but here a failure throws
        // instead of returning.
        if (!"S".equals(mapResult.get("resCode"))) {
            throw new ApiException(SYS_CODE + ".httpPost.queryShopstockById.resCode",
                    "respose is false,jsonResult:" + jsonResult);
        }
        Object dataStr = mapResult.get("dataStr");
        if (dataStr == null) {
            throw new ApiException(SYS_CODE + ".httpPost.queryShopstockById.dataStr",
                    "dataStr is null！！！jsonResult:" + jsonResult);
        }

        // Unlike the batch endpoint, dataStr here is parsed as one stock row, not as a list.
        infdbShopstock = JsonUtil.buildNonDefaultBinder()
                .getJsonToObject(dataStr.toString(), InfdbShopstock.class);


        // A missing stock record is not an error: the method logs it and still returns "success".
        if (infdbShopstock == null) {
            logger.error(SYS_CODE + ".httpPost.queryShopstockById.dataStr.e", "库存为空！！！jsonResult：" + jsonResult);
            return "success";
        }
        logger.error(SYS_CODE + ".insertOneShopstock.qty", "========" + JsonUtil.buildNormalBinder().toJson(infdbShopstock));
        try {
            // The shop id is passed on so that updateGoodsStockNum can resolve the channel itself.
            // Unlike sendUpdateStock, this path makes no comparison with the stored quantity
            // before sending.
            updateGoodsStockNum(infdbShopstock, umUserinfo.getUserinfoOcode(), tenantCode);
            return "success";
        } catch (Exception e){
            throw new ApiException(SYS_CODE + ".insertOneShopstock.updateGoodsStockNum", "更新库存失败！！！" + infdbShopstock.getShopid() + "-" + infdbShopstock.getGoodsid() + "-" + infdbShopstock.getQty());

        }

    }

    /**
     * A null qty is skipped quietly. The channel is resolved freshly from the shop code and is not
     * taken from disMap.
     */
    private void updateGoodsStockNum(InfdbShopstock infdbShopstock, String userinfoOcode, String tenantCode) throws ApiException {
        if (infdbShopstock.getQty() == null) {
            logger.error(SYS_CODE + ".updateGoodsStockNum.qty", "qty is null," + infdbShopstock.getQty());
            return;
        }
        // A missing channel is logged and skipped without raising an error.
        DisChannel disChannel = getChannelCodeByshopId(userinfoOcode, tenantCode);
        if (null == disChannel) {
            logger.error(SYS_CODE + ".updateGoodsStockNum.getChannelCodeByshopId", "disChannel is null");
            return;
        }

        // Built the same way as in sendUpdateStock, but with the freshly resolved channel instead
        // of one carried on the row.
        WhOpstoreDomain whOpstoreDomain = creatWhOpstoreParam(infdbShopstock, disChannel, tenantCode);

        if (null == whOpstoreDomain) {
            logger.error(SYS_CODE + ".updateGoodsStockNum.creatWhOpstoreParam", "whOpstoreDomain is null");
            return;
        }
        // Overwrites the channel's tenant set inside creatWhOpstoreParam with the caller's tenant.
        // It also fills the tenant when the warehouse was missing, because that path returns
        // before any tenant is assigned.
        whOpstoreDomain.setTenantCode(tenantCode);

        Map<String, Object> map = new HashMap<>();
        map.put("whOpstoreDomain", JsonUtil.buildNonDefaultBinder().toJson(whOpstoreDomain));
        try {
            this.getInternalRouter().inInvoke("wh.whStoreGoodsBase.sendSaveOpstore", map);
            return;
        } catch (ApiException e) {
            // The ApiException from sendSaveOpstore is wrapped, so insertOneShopstock reports the
            // failure.
            throw new ApiException(SYS_CODE + ".updateGoodsStockNum.sendSaveOpstore", "更新失败！！！", e);
        }
    }


    /**
     * Always returns a domain object. When the warehouse is missing, the domain carries
     * opstoreRemark and no goods list.
     */
    private WhOpstoreDomain creatWhOpstoreParam(InfdbShopstock infdbShopstock, DisChannel disChannel, String tenantCode) {
        // The header amount is the raw qty, and its weight is fixed at 1; the goods line below
        // gets qty times unit weight instead.
        WhOpstoreDomain whOpstoreDomain = new WhOpstoreDomain();
        whOpstoreDomain.setGoodsNum(infdbShopstock.getQty());
        whOpstoreDomain.setGoodsWeight(BigDecimal.ONE);

        // The member fields are filled from the channel as follows: memberCode from memberMcode,
        // memberName from memberCname, memberCcode from memberCode, and memberCname from
        // memberName.
        whOpstoreDomain.setMemberCode(disChannel.getMemberMcode());
        whOpstoreDomain.setMemberName(disChannel.getMemberCname());
        whOpstoreDomain.setMemberCcode(disChannel.getMemberCode());
        whOpstoreDomain.setMemberCname(disChannel.getMemberName());
        whOpstoreDomain.setStoreGoodsType("00");
        // Served from warMap after the first successful lookup for the channel's memberCcode.
        WhWarehouse whWarehouse = queryWhWarehouse(disChannel);
        // A missing warehouse is reported through opstoreRemark and returns early, before the
        // tenant and the goods list are set.
        if (null == whWarehouse) {
            logger.error(SYS_CODE + ".creatWhOpstoreParam.queryWhWarehouse", disChannel.getMemberCcode());
            whOpstoreDomain.setOpstoreRemark("whWarehouse is null！" + disChannel.getMemberCcode());
            return whOpstoreDomain;
        } else {
            whOpstoreDomain.setWarehouseCode(whWarehouse.getWarehouseCode());
            whOpstoreDomain.setWarehouseName(whWarehouse.getWarehouseName());
        }
        whOpstoreDomain.setTenantCode(disChannel.getTenantCode());
        // The goods list is null when any goods-line step failed; in that case opstoreRemark
        // already holds the reason.
        whOpstoreDomain.setWhOpstoreGoodsDomainList(creatWhOpstoreGoodsParam(whWarehouse, infdbShopstock, disChannel, whOpstoreDomain));

        return whOpstoreDomain;
    }

    /**
     * Wraps the one goods line built from this stock row in a list; null from saveWhOpstoreGoods
     * gives a null list.
     */
    private List<WhOpstoreGoodsDomain> creatWhOpstoreGoodsParam(WhWarehouse whWarehouse, InfdbShopstock infdbShopstock, DisChannel disChannel, WhOpstoreDomain whOpstoreDomain) {
        List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = new ArrayList<>();
        WhOpstoreGoodsDomain whOpstoreGoodsDomain = saveWhOpstoreGoods(infdbShopstock, disChannel, whWarehouse, whOpstoreDomain);
        // saveWhOpstoreGoods has already put the reason in opstoreRemark, so null is returned
        // without another remark.
        if (null == whOpstoreGoodsDomain) {
            logger.error(SYS_CODE + ".creatWhOpstoreGoodsParam.saveWhOpstoreGoods", "whOpstoreGoodsDomain is null");
            return null;
        }
        whOpstoreGoodsDomainList.add(whOpstoreGoodsDomain);
        return whOpstoreGoodsDomainList;
    }

    private WhOpstoreGoodsDomain saveWhOpstoreGoods(InfdbShopstock infdbShopstock, DisChannel disChannel, WhWarehouse whWarehouse, WhOpstoreDomain whOpstoreDomain) {
        // Reuses the SKU attached while paging. Only when none is attached is the SKU looked up by
        // skuNo, store and channel.
        RsSkuDomain rsSkuDomain = infdbShopstock.getRsSkuDomain();
        if (null == rsSkuDomain) {
            // This lookup map is passed as it is, not JSON-wrapped under "map". skuNo is the stock
            // goods id, memberCode is the channel's store code, and memberCcode is sent explicitly
            // as null.
            Map<String, Object> skuMap = new HashMap<>();
            skuMap.put("skuNo", infdbShopstock.getGoodsid());
            skuMap.put("memberCode", disChannel.getMemberCcode());
            skuMap.put("memberCcode", null);
            skuMap.put("channelCode", disChannel.getChannelCode());//渠道编码
            skuMap.put("tenantCode", disChannel.getTenantCode());
            String rsSkuStr = "";
            try {
                rsSkuStr = (String) this.getInternalRouter().inInvoke("rs.sku.getSkuBySkuNo", skuMap);
                if (StringUtils.isBlank(rsSkuStr)) {
                    logger.error(".checkGoodsNoApiCode.getSkuBySkuNo.rsSkuStr", "查询为空！！！skuMap:" + skuMap);
                    whOpstoreDomain.setOpstoreRemark("该门店sku查询为空" + infdbShopstock.getGoodsid() + "-" + infdbShopstock.getShopid());
                    return null;
                }
            } catch (Exception e) {
                logger.error(".checkGoodsNoApiCode.getSkuBySkuNo.rsSkuStr.e", "查询异常！！！skuMap:" + skuMap);
                whOpstoreDomain.setOpstoreRemark("该门店sku查询异常！" + infdbShopstock.getGoodsid() + "-" + infdbShopstock.getShopid());
                return null;
            }

            // Only this fallback path parses an SKU; rows from the paged path already carry one.
            rsSkuDomain = JsonUtil.buildNormalBinder().getJsonToObject(rsSkuStr, RsSkuDomain.class);
        }

        Map<String, Object> goodsBnparamMapStr = new HashMap<>();
        Map<String, Object> goodsBnparamMap = new HashMap<>();
        // Goods are found by the SKU's goodsCode and tenant, so the SKU has to be resolved first.
        goodsBnparamMap.put("goodsCode", rsSkuDomain.getGoodsCode());
        goodsBnparamMap.put("tenantCode", rsSkuDomain.getTenantCode());
        goodsBnparamMapStr.put("map", JsonUtil.buildNormalBinder().toJson(goodsBnparamMap));
        String resourceGoodsStr = "";
        try {
            resourceGoodsStr = (String) this.getInternalRouter().inInvoke("rs.resourceGoods.getResourceGoodsByCode", goodsBnparamMapStr);
            if (StringUtils.isBlank(resourceGoodsStr)) {
                logger.error(".checkGoodsNoApiCode.resourceGoodsStr", "查询为空！！！goodsBnparamMap:" + goodsBnparamMap);
                whOpstoreDomain.setOpstoreRemark("该门店商品查询为空" + infdbShopstock.getGoodsid() + "-" + infdbShopstock.getShopid());

                return null;
            }
        } catch (Exception e) {
            logger.error(".checkGoodsNoApiCode.resourceGoodsStr.e", "查询异常！！！goodsBnparamMap:" + goodsBnparamMap);
            whOpstoreDomain.setOpstoreRemark("该门店商品查询异常" + infdbShopstock.getGoodsid() + "-" + infdbShopstock.getShopid());

            return null;
        }
        RsResourceGoodsReDomain rsResourceGoodsReDomain = JsonUtil.buildNormalBinder().getJsonToObject(resourceGoodsStr, RsResourceGoodsReDomain.class);
        // A non-blank response that does not parse into goods is also recorded as "empty".
        if (null == rsResourceGoodsReDomain) {
            logger.error(".checkGoodsNoApiCode.resourceGoodsList", "查询为空！！！goodsBnparamMap:" + goodsBnparamMap);
            whOpstoreDomain.setOpstoreRemark("该门店商品查询为空！" + infdbShopstock.getGoodsid() + "-" + infdbShopstock.getShopid());

            return null;
        }
        // Every failure from here on is also reported through opstoreRemark on the shared header
        // object.
        return creatWhOpParam(rsResourceGoodsReDomain, rsSkuDomain, disChannel, infdbShopstock, whWarehouse, whOpstoreDomain);
    }

    private WhOpstoreGoodsDomain creatWhOpParam(RsResourceGoodsReDomain rsResourceGoodsReDomain, RsSkuDomain rsSkuDomain, DisChannel disChannel, InfdbShopstock infdbShopstock, WhWarehouse whWarehouse, WhOpstoreDomain whOpstoreDomain) {
        WhOpstoreGoodsDomain whOpstoreGoodsDomain = new WhOpstoreGoodsDomain();
        // The platform member code comes from the "tmtenant-user-code" map, keyed by the SKU's
        // tenant, and is written on both lines.
        String memberCode = SupDisUtil.getMap("tmtenant-user-code", rsSkuDomain.getTenantCode());
        try {
            // Properties are copied from the resource goods first, so each setter below overrides
            // a copied value.
            BeanUtils.copyAllPropertys(whOpstoreGoodsDomain, rsResourceGoodsReDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".whStoreGoodsDomain.rsResourceGoods.e", e);
            whOpstoreDomain.setOpstoreRemark("rsResourceGoods.copy异常");
            return null;
        }
        // Clears store and channel fields copied from the resource goods. The goods line belongs
        // to the platform member, and channel data is set on the SKU line below.
        whOpstoreGoodsDomain.setGoodsCode(null);
        whOpstoreGoodsDomain.setMemberCcode(null);
        whOpstoreGoodsDomain.setMemberCname(null);
        whOpstoreGoodsDomain.setSpuCode(null);
        whOpstoreGoodsDomain.setChannelCode(null);
        whOpstoreGoodsDomain.setChannelName(null);
        whOpstoreGoodsDomain.setMemberCode(memberCode);
        whOpstoreGoodsDomain.setMemberName("平台");
        // Both the stock and the supply amounts on the goods line are the incoming qty.
        whOpstoreGoodsDomain.setGoodsNum(infdbShopstock.getQty());
        whOpstoreGoodsDomain.setGoodsSupplynum(whOpstoreGoodsDomain.getGoodsNum());
        // A missing unit weight defaults to 1 and is written back onto the SKU object. The total
        // weight is quantity times unit weight; for example 3 × 0.5 = 1.5.
        if (rsSkuDomain.getGoodsOneweight() == null)
            rsSkuDomain.setGoodsOneweight(BigDecimal.ONE);
        whOpstoreGoodsDomain.setGoodsOneweight(rsSkuDomain.getGoodsOneweight());
        BigDecimal multiply = whOpstoreGoodsDomain.getGoodsNum().multiply(rsSkuDomain.getGoodsOneweight());
        whOpstoreGoodsDomain.setGoodsWeight(multiply);
        whOpstoreGoodsDomain.setGoodsSupplyweight(multiply);
        // The row's cost becomes the purchase price, here and again on the SKU line.
        whOpstoreGoodsDomain.setPricesetPurrice(infdbShopstock.getCost());
        whOpstoreGoodsDomain.setPartsnameWeightunit(rsResourceGoodsReDomain.getPartsnameWeightunit());
        // The goods line keeps the stock goods id as its external code.
        whOpstoreGoodsDomain.setGoodsEocode(infdbShopstock.getGoodsid());
        // These repeat the member code set above and then replace the "平台" name with the code
        // itself, so the goods line ends with memberName equal to memberCode.
        whOpstoreGoodsDomain.setMemberCode(memberCode);
        whOpstoreGoodsDomain.setMemberName(memberCode);
        // The minimum quantity is fixed at 1 on both lines.
        whOpstoreGoodsDomain.setGoodsMinnum(new BigDecimal(1));
        List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = new ArrayList<>();
        WhOpstoreSkuDomain whOpstoreSkuDomain = new WhOpstoreSkuDomain();
        // The SKU line is put in the list before the copy, so the copy fills that same object.
        whOpstoreSkuDomainList.add(whOpstoreSkuDomain);
        whOpstoreGoodsDomain.setWhOpstoreSkuDomainList(whOpstoreSkuDomainList);

        try {
            // The SKU properties are copied after the list is attached, and the setters that
            // follow override the copied values.
            BeanUtils.copyAllPropertys(whOpstoreSkuDomain, rsSkuDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".whStoreSkuDomain.rsSku.e", e);
            whOpstoreDomain.setOpstoreRemark("rsSku.copy异常");
            return null;
        }
        // The SKU line repeats the goods-line quantity and weights, so both lines agree.
        whOpstoreSkuDomain.setGoodsNum(whOpstoreGoodsDomain.getGoodsNum());
        whOpstoreSkuDomain.setGoodsSupplynum(whOpstoreGoodsDomain.getGoodsNum());

        whOpstoreSkuDomain.setGoodsOneweight(whOpstoreGoodsDomain.getGoodsOneweight());
        whOpstoreSkuDomain.setGoodsWeight(whOpstoreGoodsDomain.getGoodsWeight());
        whOpstoreSkuDomain.setGoodsSupplyweight(whOpstoreGoodsDomain.getGoodsSupplyweight());
        whOpstoreSkuDomain.setGoodsMinnum(BigDecimal.ONE);
        whOpstoreSkuDomain.setPricesetPurrice(infdbShopstock.getCost());
        // The SKU line takes its weight unit from the SKU, while the goods line took it from the
        // resource goods.
        whOpstoreSkuDomain.setPartsnameWeightunit(rsSkuDomain.getPartsnameWeightunit());

        // Both external codes on the SKU line are the stock goods id, which is what queryStoke
        // later matches as skuEocode.
        whOpstoreSkuDomain.setSkuEocode(infdbShopstock.getGoodsid());
        whOpstoreSkuDomain.setGoodsEocode(infdbShopstock.getGoodsid());
        // The SKU line keeps the literal "平台" as its member name, unlike the goods line.
        whOpstoreSkuDomain.setMemberCode(memberCode);
        whOpstoreSkuDomain.setMemberName("平台");
        // The channel and store fields go only on the SKU line; they were cleared on the goods
        // line.
        whOpstoreSkuDomain.setChannelCode(disChannel.getChannelCode());
        whOpstoreSkuDomain.setChannelName(disChannel.getChannelName());
        whOpstoreSkuDomain.setMemberCcode(disChannel.getMemberCcode());
        whOpstoreSkuDomain.setMemberCname(disChannel.getMemberCname());

        // The warehouse resolved in creatWhOpstoreParam is written here, just as it was on the
        // header.
        whOpstoreSkuDomain.setWarehouseCode(whWarehouse.getWarehouseCode());
        whOpstoreSkuDomain.setWarehouseName(whWarehouse.getWarehouseName());

        return whOpstoreGoodsDomain;
    }


    /**
     * Caches the first warehouse for each store member code; only successful lookups are stored.
     */
    private static Map<String, WhWarehouse> warMap = new HashMap<>();

    /**
     * Returns null when the call fails or no warehouse is found. The caller turns that into an
     * opstoreRemark.
     */
    private WhWarehouse queryWhWarehouse(DisChannel disChannel) {
        // A cached entry is returned without a remote call; this class never removes entries while
        // the process runs.
        WhWarehouse whWarehouse = warMap.get(disChannel.getMemberCcode());
        if (null != whWarehouse) return whWarehouse;
        Map<String, Object> queryWhWarehouseMap = new HashMap<>();
        Map<String, Object> queryWhWarehouseMapStr = new HashMap<>();
        // Warehouses are filtered by the channel's store code and tenant, JSON-wrapped under
        // "map".
        queryWhWarehouseMapStr.put("memberCode", disChannel.getMemberCcode());
        queryWhWarehouseMapStr.put("tenantCode", disChannel.getTenantCode());//当前的租户
        queryWhWarehouseMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(queryWhWarehouseMapStr));
        String queryWareHouseJson = "";
        try {
            queryWareHouseJson = (String) this.getInternalRouter().inInvoke("wh.warehouse.queryWarehousePage", queryWhWarehouseMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".creatParam.queryWarehousePage", "获取门店对应仓库异常！！！map:" + queryWhWarehouseMapStr);
            return null;
        }
        // Same raw-class round trip, giving typed WhWarehouse objects.
        SupQueryResult<WhWarehouse> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(queryWareHouseJson, SupQueryResult.class);
        List<WhWarehouse> pList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), WhWarehouse.class);
        if (ListUtil.isEmpty(pList)) {
            logger.error(SYS_CODE + ".creatParam.queryWarehousePage", "获取门店对应仓库为空！！！map:" + queryWhWarehouseMapStr);
            return null;
        }
        // The first warehouse in response order is cached and used for this store from then on.
        warMap.put(disChannel.getMemberCcode(), pList.get(0));
        return pList.get(0);
    }

    /**
     * Returns null on a failed call or a blank response.
     */
    private UmUserinfo queryShopIdByUserinfoCode(String userinfoCode, String tenantCode) {
        // Passed as a plain map, not as JSON under "map".
        Map<String, Object> map = new HashMap<>();
        map.put("userinfoCode", userinfoCode);
        map.put("tenantCode", tenantCode);
        String umUserInfoJson = null;
        try {
            umUserInfoJson = (String) this.getInternalRouter().inInvoke("um.user.getUserinfoModelByUserCode", map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryShopIdByUserinfoCode.getUserinfoModelByUserCode.e", map, e);
            return null;
        }
        if (StringUtils.isBlank(umUserInfoJson)) {
            logger.error(SYS_CODE + ".queryShopIdByUserinfoCode.umUserInfoJson", "umUserInfoJson is null");
            return null;
        }

        // insertOneShopstock treats a null result as a missing store and throws.
        UmUserinfo umUserinfo = JsonUtil.buildNormalBinder().getJsonToObject(umUserInfoJson, UmUserinfo.class);
        return umUserinfo;

    }

    /**
     * Shop ids in the setting are separated by "-"; "SH01-SH02" gives two lookups. Stores that
     * cannot be found are left out.
     */
    private List<UmUserinfo> getOnlineShop(String onLineShop, String tenantCode) {
        List<UmUserinfo> umUserinfoList = new ArrayList<>();
        if (StringUtils.isBlank(onLineShop)) {
            Map<String, Object> umInfoMapStr = new HashMap<>();
            // The filter asks for user records of quality "store", with fuzzy set to true, for the
            // tenant.
            umInfoMapStr.put("userinfoQuality", "store");
            umInfoMapStr.put("fuzzy", true);
            umInfoMapStr.put("tenantCode", tenantCode);

            List<UmUserinfo> pList = queryStore(umInfoMapStr);
            ListUtil.addAll(umUserinfoList, pList);
        } else {
            // String.split drops trailing empty pieces but keeps inner ones: "SH01--SH02-" gives
            // "SH01", "" and "SH02", and getStore skips the empty piece by its blank check,
            // without a remote call.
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
     * Blank ids return null without a remote call.
     */
    private UmUserinfo getStore(String shopId, String tenantCode) {
        if (StringUtils.isBlank(shopId) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> umInfoMap = new HashMap<>();
        Map<String, Object> umInfoMapStr = new HashMap<>();
        // The store is looked up by userinfoOcode, the same id that the requests send as shopid.
        umInfoMapStr.put("userinfoOcode", shopId);
        umInfoMapStr.put("tenantCode", tenantCode);
        umInfoMap.put("map", JsonUtil.buildNormalBinder().toJson(umInfoMapStr));
        String userListJson = "";
        try {
            userListJson = (String) this.getInternalRouter().inInvoke("um.userbase.getUserInfoByQualityAndStore", umInfoMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".inertShopstockByPage.getStore.e", "获取所有门店异常umInfoMapStr:" + umInfoMap, e);
            return null;
        }
        if (StringUtils.isBlank(userListJson)) {
            logger.error(SYS_CODE + ".inertShopstockByPage.getStore.userListJson", "获取所有门店异常umInfoMapStr:" + umInfoMap);
            return null;
        }
        // A null parse result is logged and still returned as null, so getOnlineShop leaves that
        // store out.
        UmUserinfo umUserinfo = JsonUtil.buildNormalBinder().getJsonToObject(userListJson, UmUserinfo.class);
        if (null == umUserinfo) {
            logger.error(SYS_CODE + ".inertShopstockByPage.getStore.userListJson1", userListJson);

        }

        return umUserinfo;
    }

    /**
     * Returns null, not an empty list, on an empty argument, a failed call or no results.
     */
    private List<UmUserinfo> queryStore(Map<String, Object> umInfoMap) {
        // An empty filter returns null before any remote call is made.
        if (MapUtil.isEmpty(umInfoMap)) return null;
        Map<String, Object> umInfoMapStr = new HashMap<>();
        umInfoMapStr.put("map", JsonUtil.buildNormalBinder().toJson(umInfoMap));
        String userListJson = "";
        try {
            userListJson = (String) this.getInternalRouter().inInvoke("um.user.queryUserinfoPage", umInfoMapStr);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".inertShopstockByPage.queryStore.e", "获取所有门店异常umInfoMapStr:" + umInfoMapStr, e);
            return null;
        }
        if (StringUtils.isBlank(userListJson)) {
            logger.error(SYS_CODE + ".inertShopstockByPage.queryStore.userListJson", "获取所有门店异常umInfoMapStr:" + umInfoMapStr);
            return null;
        }
        // Same raw-class round trip, giving typed UmUserinfo objects.
        SupQueryResult<UmUserinfo> supQueryUserResult = JsonUtil.buildNormalBinder().getJsonToObject(userListJson, SupQueryResult.class);
        List<UmUserinfo> pList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryUserResult.getList()), UmUserinfo.class);
        if (ListUtil.isEmpty(pList)) {
            logger.error(SYS_CODE + ".inertShopstockByPage.getUserInfoByQualityAndStore", "查询不到门店umInfoMapStr:" + umInfoMapStr);
            return null;
        }


        return pList;
    }

    /**
     * Returns the first stored SKU that matches the external goods id, the store and the tenant,
     * or null when nothing matches or the query fails.
     */
    private WhStoreSku queryStoke(InfdbShopstock infdbShopstock, DisChannel disChannel, String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> mapStr = new HashMap<>();
        // The filters are JSON-wrapped under "map"; skuEocode is compared with the stock row's
        // goodsid.
        mapStr.put("skuEocode", infdbShopstock.getGoodsid());
        mapStr.put("memberCcode", disChannel.getMemberCcode());
        mapStr.put("tenantCode", tenantCode);
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(mapStr));
        String whStoreSkuPageJson = null;
        try {
            whStoreSkuPageJson = (String) this.getInternalRouter()
                    .inInvoke("wh.whStoreGoods.queryStoreSkuPage", map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".inertShopstockByPage.queryStoreSkuPage.e", "查询异常！map:" + map, e);
            return null;
        }
        SupQueryResult<WhStoreSku> supQueryResultStr = JsonUtil.buildNormalBinder().getJsonToObject(whStoreSkuPageJson, SupQueryResult.class);
        List<WhStoreSku> whStoreStrList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), WhStoreSku.class);
        if (ListUtil.isEmpty(whStoreStrList)) {
            logger.error(SYS_CODE + ".inertShopstockByPage.queryStoreSkuPage.e", "查询为空！map:" + map);
            return null;
        }
        // When several stored SKUs match, only the first is used for the comparison.
        WhStoreSku whStoreSku = whStoreStrList.get(0);
        return whStoreSku;
    }

    /**
     * Builds a store-goods domain from the resource goods and SKU found by goods number. Returns
     * null at the first lookup that fails or comes back empty.
     */
    protected WhStoreGoodsDomain saveWhStoreSku(InfdbShopstock infdbShopstock, DisChannel disChannel, String tenantCode) {
        // Goods are checked by goodsNo, set to the stock goods id, and by the tenant, passed as a
        // plain map.
        Map<String, Object> goodsBnparamMap = new HashMap<>();
        goodsBnparamMap.put("goodsNo", infdbShopstock.getGoodsid());
        goodsBnparamMap.put("tenantCode", tenantCode);
        List<RsResourceGoods> resourceGoodsList = null;
        String resourceGoodsListStr = "";
        try {
            resourceGoodsListStr = (String) this.getInternalRouter().inInvoke("rs.resourceGoods.checkGoodsNo", goodsBnparamMap);
            if (StringUtils.isBlank(resourceGoodsListStr)) {
                logger.error(".checkGoodsNoApiCode.resourceGoodsListStr", "查询为空！！！goodsBnparamMap:" + goodsBnparamMap);
                return null;
            }
        } catch (Exception e) {
            logger.error(".checkGoodsNoApiCode.resourceGoodsListStr.e", "查询异常！！！goodsBnparamMap:" + goodsBnparamMap);
            return null;
        }
        // This response is a bare JSON list, not a page wrapper, so it is parsed directly into
        // RsResourceGoods.
        resourceGoodsList = JsonUtil.buildNormalBinder().getJsonToList(resourceGoodsListStr, RsResourceGoods.class);
        if (ListUtil.isEmpty(resourceGoodsList)) {
            logger.error(".checkGoodsNoApiCode.resourceGoodsList", "查询为空！！！goodsBnparamMap:" + goodsBnparamMap);

            return null;
        }
        // Only the first matching goods record is used.
        RsResourceGoods rsResourceGoods = resourceGoodsList.get(0);

        // The SKU is checked the same way, by skuNo and tenant, and its response is also a bare
        // list.
        Map<String, Object> skuMap = new HashMap<>();
        skuMap.put("skuNo", infdbShopstock.getGoodsid());
        skuMap.put("tenantCode", tenantCode);
        List<RsSku> rsSkuList = null;
        String rsSkuListStr = "";
        try {
            rsSkuListStr = (String) this.getInternalRouter().inInvoke("rs.sku.checkSkuNo", skuMap);
            if (StringUtils.isBlank(rsSkuListStr)) {
                logger.error(".checkGoodsNoApiCode.checkSkuNo.rsSkuListStr", "查询为空！！！skuMap:" + skuMap);
                return null;
            }
        } catch (Exception e) {
            logger.error(".checkGoodsNoApiCode.checkSkuNo.rsSkuListStr.e", "查询异常！！！skuMap:" + skuMap);

            return null;
        }
        rsSkuList = JsonUtil.buildNormalBinder().getJsonToList(rsSkuListStr, RsSku.class);
        if (ListUtil.isEmpty(rsSkuList)) {
            logger.error(".checkGoodsNoApiCode.checkSkuNo.rsSkuList", "查询为空！！！skuMap:" + skuMap);

            return null;
        }
        RsSku rsSku = rsSkuList.get(0);
        // Both first matches are handed to creatParam, which also resolves the warehouse.
        return creatParam(rsResourceGoods, rsSku, disChannel, infdbShopstock);
    }

    /**
     * Looks up the warehouse directly, without using warMap.
     */
    private WhStoreGoodsDomain creatParam(RsResourceGoods rsResourceGoods, RsSku rsSku, DisChannel disChannel, InfdbShopstock infdbShopstock) {
        // Same warehouse query as queryWhWarehouse, made again on every call.
        Map<String, Object> queryWhWarehouseMap = new HashMap<>();
        Map<String, Object> queryWhWarehouseMapStr = new HashMap<>();
        queryWhWarehouseMapStr.put("memberCode", disChannel.getMemberCcode());
        queryWhWarehouseMapStr.put("tenantCode", disChannel.getTenantCode());//当前的租户
        queryWhWarehouseMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(queryWhWarehouseMapStr));
        String queryWareHouseJson = "";
        try {
            queryWareHouseJson = (String) this.getInternalRouter().inInvoke("wh.warehouse.queryWarehousePage", queryWhWarehouseMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".creatParam.queryWarehousePage", "获取门店对应仓库异常！！！map:" + queryWhWarehouseMapStr);
            return null;
        }
        SupQueryResult<WhWarehouse> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(queryWareHouseJson, SupQueryResult.class);
        List<WhWarehouse> pList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), WhWarehouse.class);
        if (ListUtil.isEmpty(pList)) {
            logger.error(SYS_CODE + ".creatParam.queryWarehousePage", "获取门店对应仓库为空！！！map:" + queryWhWarehouseMapStr);
            return null;
        }
        WhWarehouse whWarehouse = pList.get(0);


        WhStoreGoodsDomain whStoreGoodsDomain = new WhStoreGoodsDomain();
        // The platform member code comes from the tenant-to-user mapping and is used as both code
        // and name.
        String memberCode = SupDisUtil.getMap("tmtenant-user-code", rsSku.getTenantCode());
        try {
            // Resource goods properties are copied first; the setters below override them.
            BeanUtils.copyAllPropertys(whStoreGoodsDomain, rsResourceGoods);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".whStoreGoodsDomain.rsResourceGoods.e", e);
            return null;
        }
        // The stock and supply amounts both come from qty, and the weight is qty times unit
        // weight; for example 4 × 0.25 = 1.00.
        whStoreGoodsDomain.setGoodsNum(infdbShopstock.getQty());
        whStoreGoodsDomain.setGoodsSupplynum(whStoreGoodsDomain.getGoodsNum());
        // A missing unit weight defaults to 1, as in creatWhOpParam.
        if (rsSku.getGoodsOneweight() == null)
            rsSku.setGoodsOneweight(BigDecimal.ONE);
        whStoreGoodsDomain.setGoodsOneweight(rsSku.getGoodsOneweight());
        BigDecimal multiply = whStoreGoodsDomain.getGoodsNum().multiply(rsSku.getGoodsOneweight());
        whStoreGoodsDomain.setGoodsWeight(multiply);
        whStoreGoodsDomain.setGoodsSupplyweight(multiply);
        whStoreGoodsDomain.setPricesetPurrice(infdbShopstock.getCost());
        whStoreGoodsDomain.setPartsnameWeightunit(rsResourceGoods.getPartsnameWeightunit());
        whStoreGoodsDomain.setGoodsEocode(infdbShopstock.getGoodsid());
        whStoreGoodsDomain.setMemberCode(memberCode);
        // The member name is set to the member code itself, here and on the SKU line.
        whStoreGoodsDomain.setMemberName(memberCode);
        whStoreGoodsDomain.setGoodsMinnum(new BigDecimal(1));
        List<WhStoreSkuDomain> whStoreSkuDomainList = new ArrayList<>();
        WhStoreSkuDomain whStoreSkuDomain = new WhStoreSkuDomain();
        whStoreSkuDomainList.add(whStoreSkuDomain);
        whStoreGoodsDomain.setWhStoreSkuDomainList(whStoreSkuDomainList);

        try {
            // The SKU line is already in the list, so this copy fills the same object that the
            // goods domain holds.
            BeanUtils.copyAllPropertys(whStoreSkuDomain, rsSku);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".whStoreSkuDomain.rsSku.e", e);
            return null;
        }
        whStoreSkuDomain.setGoodsNum(whStoreGoodsDomain.getGoodsNum());
        whStoreSkuDomain.setGoodsSupplynum(whStoreGoodsDomain.getGoodsNum());

        whStoreSkuDomain.setGoodsOneweight(whStoreGoodsDomain.getGoodsOneweight());
        whStoreSkuDomain.setGoodsWeight(whStoreGoodsDomain.getGoodsWeight());
        whStoreSkuDomain.setGoodsSupplyweight(whStoreGoodsDomain.getGoodsSupplyweight());
        whStoreSkuDomain.setGoodsMinnum(new BigDecimal(1));
        whStoreSkuDomain.setPricesetPurrice(infdbShopstock.getCost());
        whStoreSkuDomain.setPartsnameWeightunit(rsSku.getPartsnameWeightunit());

        // Both external codes are the stock goods id, matching the skuEocode filter used by
        // queryStoke.
        whStoreSkuDomain.setSkuEocode(infdbShopstock.getGoodsid());
        whStoreSkuDomain.setGoodsEocode(infdbShopstock.getGoodsid());
        whStoreSkuDomain.setMemberCode(memberCode);
        whStoreSkuDomain.setMemberName(memberCode);
        // The channel and store fields from the channel go only on the SKU line.
        whStoreSkuDomain.setChannelCode(disChannel.getChannelCode());
        whStoreSkuDomain.setChannelName(disChannel.getChannelName());
        whStoreSkuDomain.setMemberCcode(disChannel.getMemberCcode());
        whStoreSkuDomain.setMemberCname(disChannel.getMemberCname());

        whStoreSkuDomain.setWarehouseCode(whWarehouse.getWarehouseCode());
        whStoreSkuDomain.setWarehouseName(whWarehouse.getWarehouseName());


        return whStoreGoodsDomain;
    }

    /**
     * Takes two steps: the shop code gives the user, and that user's userinfoCode gives the
     * channel. The result is not cached.
     */
    private DisChannel getChannelCodeByshopId(String shopId, String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> mapStr = new HashMap<>();
        // The first call finds the user by userinfoOcode and tenant, JSON-wrapped under "map".
        mapStr.put("userinfoOcode", shopId);
        mapStr.put("tenantCode", tenantCode);
        map.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));
        String userListJson = "";
        try {
            userListJson = (String) this.getInternalRouter().inInvoke("um.userbase.getUserInfoByQualityAndStore", map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".inertShopstockByPage.getStore.e", "获取所有门店异常mapStr:" + mapStr, e);
            return null;
        }
        if (StringUtils.isBlank(userListJson)) {
            logger.error(SYS_CODE + ".inertShopstockByPage.getStore.userListJson", "获取所有门店异常mapStr:" + mapStr);
            return null;
        }
        UmUserinfo umUserinfo = JsonUtil.buildNormalBinder().getJsonToObject(userListJson, UmUserinfo.class);
        if (null == umUserinfo) {
            logger.error(SYS_CODE + ".inertShopstockByPage.getStore.userListJson1", userListJson);
            return null;
        }
        // The same maps are cleared and reused for the channel query.
        map.clear();
        mapStr.clear();
        // The channel is searched by the user's userinfoCode, not by the shop id passed in.
        mapStr.put("memberCcode", umUserinfo.getUserinfoCode());//门店编码
        mapStr.put("tenantCode", tenantCode);//租户编码
        mapStr.put("channelType", "1");
        map.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));
        String disChannelJson = null;
        try {
            disChannelJson = (String) this.getInternalRouter().inInvoke("dis.channel.queryChannelPage", map);
            if (StringUtils.isBlank(disChannelJson)) {
                logger.error(SYS_CODE + ".inertGoodsshopByPage.queryChannelPage", "查询为空！！！map:" + map);
                return null;
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".inertGoodsshopByPage.queryChannelPage.e", "查询异常！！！map:" + map);
            return null;
        }
        SupQueryResult<DisChannel> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(disChannelJson, SupQueryResult.class);
        List<DisChannel> disChannelList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), DisChannel.class);
        if (ListUtil.isEmpty(disChannelList)) {
            logger.error(SYS_CODE + ".inertGoodsshopByPage.queryDictionaryPage", "门店未绑定渠道,请前往绑定！！！map:" + mapStr);
            return null;
        }
        // The first channel in response order, as in getDisChannel.
        return disChannelList.get(0);
    }

    /**
     * Builds a JSON error record from the four fields.
     */
    public String errorShopStock(String msg, String shopId, String stock, String goodid) {
        // The map keys are msg, shopid, stock and goodid, and the map is written out as JSON text.
        Map<String, Object> map = new HashMap<>();
        map.put("msg", msg);
        map.put("shopid", shopId);
        map.put("stock", stock);
        map.put("goodid", goodid);
        return JsonUtil.buildNonDefaultBinder().toJson(map);
    }

    /**
     * Stand-alone manual call of the single-item stock query.
     */
    public static void main(String[] args) {
        String requestUrl = "http://203.0.113.10:8089";
        InfdbShopstock infdbShopstock = new InfdbShopstock();
        infdbShopstock.setShopid("SH015");
        infdbShopstock.setGoodsid("843528");

        // The body carries only shopid and goodsid, as in insertOneShopstock.
        String requestJson = JsonUtil.buildNonNullBinder().toJson(infdbShopstock);
        String jsonResult = null;
        try {
            jsonResult = HttpRequestUtiles.httpPost("/qj/queryShopstockById", requestJson, requestUrl);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".httpPost.queryShopstockById.e",
                    "请求异常！！！");
        }
        // The raw response is printed without parsing or a resCode check.
        System.out.println(jsonResult);
    }


    /**
     * Guards the lazy creation below, so concurrent first calls create only one engine.
     */
    private static Object eslock = new Object();
    private static EsSendEngineService esSendEngineService = null;

    /**
     * Created once under eslock with 20 poll threads; later calls return the same instance.
     */
    public static EsSendEngineService getEsSendEngineService() {
        synchronized (eslock) {
            if (null == esSendEngineService) {
                // The router is taken from the Spring context by the bean name "internalRouter",
                // because a static method cannot use the instance's getInternalRouter.
                esSendEngineService = new EsSendEngineService((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
                // The 20 poll threads are added only when the engine is created, so later calls do
                // not grow the pool.
                for (int i = 0; i < 20; i++) {
                    esSendEngineService.addPollPool(new EsSendEnginePollThread(esSendEngineService));
                }
            }
            return esSendEngineService;
        }
    }

    /**
     * A separate lock from eslock, so creating one engine does not block getting the other.
     */
    private static Object lock = new Object();
    private static SendService sendService = null;

    /**
     * Created once under lock with 3 poll threads, which process the per-store work queued by
     * inertShopstockByPage.
     */
    public static SendService getSendService() {
        synchronized (lock) {
            if (null == sendService) {
                // Same bean lookup as for the stock engine.
                sendService = new SendService((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
                // The 3 poll threads are added once, at creation.
                for (int i = 0; i < 3; i++) {
                    sendService.addPollPool(new SendPollThread(sendService));
                }
            }
            return sendService;
        }
    }

}
