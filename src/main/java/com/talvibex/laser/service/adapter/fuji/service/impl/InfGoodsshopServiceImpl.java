/*
 * Synchronizes, for each store, which goods it may sell from a remote goods service into channel
 * goods records, and also offers paged reads of stored InfGoodsshop rows. inertGoodsshopByPage
 * drives the run: it reads the service URL and optional store list from the SupDisUtil settings
 * map, resolves stores (getOnlineShop, getStore, queryStore) and each store's channel
 * (getChannelCodeByshopId), then pages through the remote list. Each item goes through saveDgoods,
 * which uses queryGoods and several internal-router calls to create a channel goods record or add
 * a scope entry to it. A per-store last-sync time kept through DisUtil makes each run incremental.
 */
package com.talvibex.laser.service.adapter.fuji.service.impl;

import com.talvibex.laser.service.adapter.fuji.dao.InfGoodsshopMapper;
import com.talvibex.laser.service.adapter.fuji.domain.DisDgoodsDomain;
import com.talvibex.laser.service.adapter.fuji.domain.DisDgoodsScopelistDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.distribution.model.DisChannel;
import com.talvibex.laser.service.distribution.model.DisDgoods;
import com.talvibex.laser.service.distribution.model.DisDgoodsScopelist;
import com.talvibex.laser.service.adapter.fuji.model.InfGoods;
import com.talvibex.laser.service.adapter.fuji.model.InfGoodsshop;
import com.talvibex.laser.service.adapter.fuji.model.UmUserinfo;
import com.talvibex.laser.service.adapter.fuji.service.InfGoodsshopService;
import com.talvibex.laser.service.adapter.fuji.utils.Base64Util;
import com.talvibex.laser.service.adapter.jindie.utils.HttpRequestUtiles;
import com.talvibex.laser.service.adapter.ucc.utils.WebUtils;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @功能描述:新增门店商品接口(程序化)
 */
public class InfGoodsshopServiceImpl extends BaseServiceImpl implements InfGoodsshopService {

    /**
     * Prefix for every log tag written by this class, so log lines can be traced back to the
     * method that wrote them.
     */
    private static final String SYS_CODE = "service.adapter.fuji.InfGoodsshopServiceImpl";

    /**
     * Injected through the setter below and used only by the three private query helpers; it must
     * be set before any read method runs.
     */
    private InfGoodsshopMapper infGoodsshopMapper;

    public void setInfGoodsshopMapper(InfGoodsshopMapper infGoodsshopMapper) {
        this.infGoodsshopMapper = infGoodsshopMapper;
    }

    /**
     * A null shopid returns null without touching the mapper. A mapper exception is logged and
     * also turns into null, so callers cannot tell a failed read from a missing shop.
     */
    private List<InfGoodsshop> getInfGoodsshopModelById(String shopid) {
        if (null == shopid) {
            return null;
        }
        try {
            return infGoodsshopMapper.selectByPrimaryKey(shopid);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getInfGoodsshopModelById", e);
            return null;
        }
    }

    /**
     * Returns null instead of throwing when the mapper fails, so the page built from it can carry
     * a null list.
     */
    private List<InfGoodsshop> queryInfGoodsshopModelPage(Map<String, Object> parammap){
        try {
            return infGoodsshopMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryInfGoodsshopModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the count query fails, so a failed count shows up as an empty record count
     * rather than an error.
     */
    private int countInfGoodsshop(Map<String, Object> map) {
    	int i = 0;
    	try {
    		i = infGoodsshopMapper.count(map);
		}catch(Exception e) {
			this.logger.error(SYS_CODE + ".countInfGoodsshop", e);
		}
        return i;
    }

    @Override
    public List<InfGoodsshop> getInfGoodsshop(String shopid) {
        return getInfGoodsshopModelById(shopid);
    }

    /**
     * The list and the record count come from two separate queries with the same map. Either can
     * fail on its own, so a result can hold rows together with a count of 0, or a null list
     * together with a count.
     */
    @Override
    public QueryResult<InfGoodsshop> queryInfGoodsshopPage(Map<String, Object> map) {
        List<InfGoodsshop> infGoodsshopList = queryInfGoodsshopModelPage(map);
        QueryResult<InfGoodsshop> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countInfGoodsshop(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(infGoodsshopList);
        return queryResult;
    }

    @Override
    public List<InfGoodsshop> queryGoodsshopByPage(Integer pageNo, Integer pageSize, String lasttime) {
        Map<String, Object> map = new HashMap<>();
        // The page number is turned into a row offset before it reaches the mapper under the key
        // "pageNo". For example, pageNo 2 with pageSize 50 puts 100 under "pageNo", which means
        // pages count from 0.
        map.put("pageNo",pageNo*pageSize);
        map.put("pageSize",pageSize);
        map.put("lasttime",lasttime);
        QueryResult<InfGoodsshop> goodsshopQueryResult = queryInfGoodsshopPage(map);
        return goodsshopQueryResult.getList();
    }

    //redis key
    private String fujiGoodsshopKey = "";

    /**
     * 富基门店可售商品范围同步~分页调用富基的接口,按门店所属的渠道入库
     *
     * @param pageNo 页码
     * @param pageSize 每页条数,默认50
     * @param tenantCode 租户
     */
    @Override
    public void inertGoodsshopByPage(String pageNo, String pageSize, String tenantCode) {
        // Set only when the inputs were blank. It makes every store's stored sync time get deleted
        // below, which forces a full resync.
        boolean flagDel = false;
        // If any one of the three inputs is blank, all three are replaced with defaults: page "0",
        // size "50" and a fixed tenant code.
        if (StringUtils.isBlank(pageNo) || StringUtils.isBlank(pageSize) || StringUtils.isBlank(tenantCode)) {
            this.logger.error(SYS_CODE + ".inertGoodsshopByPage.intoParam", "入参为空！！！pageNo:" + pageNo + ",pageSize:" + pageSize + ",tenantCode:" + tenantCode);
            pageNo = "0";
            pageSize ="50";
            tenantCode = "2019071800001392";
            flagDel = true;
        }

        //时间格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        // 門店路徑
        String requestUrl = "";
        String key = "";
        if (StringUtils.isNotBlank(tenantCode)) {
            // The settings key is built from the tenant. Tenant "T1" gives "T1-SSURL-requestUrl",
            // which is read from the "DdFalgSetting-key" map.
            key = tenantCode.concat("-").concat("SSURL").concat("-").concat("requestUrl");
            requestUrl = SupDisUtil.getMap("DdFalgSetting-key", key);
        }
        // Without a base URL no remote call can be made, so the run stops before any store is
        // looked up.
        if (StringUtils.isBlank(requestUrl)) {
            this.logger.error(SYS_CODE + ".inertGoodsshopByPage.getRequestUrl", "获取地址为空！！！key：" + key + ",tenantCode:" + tenantCode);
            return;
        }
        // 获取所有线上门店
        String onLineShop = "";
        if (StringUtils.isNotBlank(tenantCode)) {
            // This value, if present, is a "-"-separated list of store codes. If blank,
            // getOnlineShop falls back to all stores of the tenant.
            String onLineShopKey = tenantCode.concat("-").concat("SSURL").concat("-").concat("onLineShop");
            onLineShop = SupDisUtil.getMap("DdFalgSetting-key", onLineShopKey);
        }
        // 同步所有门店
        List<UmUserinfo> umUserinfoList = getOnlineShop(onLineShop, tenantCode);
        if (ListUtil.isEmpty(umUserinfoList)) {
            this.logger.error(SYS_CODE + ".inertGoodsshopByPage.queryUserinfoPage.umUserinfoList", "没有门店umUserinfoList:" + umUserinfoList.size());
            return;
        }
        // 所以门店错误信息
        List<String> errorAllGoods = new ArrayList<>();
        // pn and ps are parsed again from the strings for each store, so every store starts at the
        // same page number, not at the page where the previous store stopped.
        for (int i = 0; i < umUserinfoList.size(); i++) {
            Integer pn = Integer.valueOf(pageNo);
            Integer ps = Integer.valueOf(pageSize);
            UmUserinfo umUserinfo = umUserinfoList.get(i);
            //获取上次同步时间 redis中key
            String fujiGoodsshopKey = umUserinfo.getUserinfoOcode() + "GoodsShopKey";
            if (flagDel) {
                //入参为空时清除上次同步时间,全量同步
                DisUtil.del(fujiGoodsshopKey);
            }
            //获取上次同步时间
            String lasttime = DisUtil.getRemot(fujiGoodsshopKey);
            this.logger.error(SYS_CODE + ".inertGoodsshopByPage.start", "同步该" + umUserinfo.getUserinfoOcode() + "-" + umUserinfo.getUserinfoCompname() + "门店开始，同步从上次时间为:" + lasttime);
            if (StringUtils.isNotBlank(lasttime)) {
                try {
                    Date dateTime = sdf.parse(lasttime);
                    // Moves the stored time back by 120000 ms, so 10:05:00 becomes 10:03:00. The
                    // new query window overlaps the end of the previous run by two minutes.
                    dateTime.setTime((dateTime.getTime() - 1000 * 60 * 2));
                    lasttime = sdf.format(dateTime);
                } catch (Exception e) {
                    this.logger.error(SYS_CODE + ".inertGoodsshopByPage.time.e", "时间计算异常！！！lasttime:" + lasttime);
                    // This returns from the whole method, not just this store. Later stores are
                    // not synced and the final summary log is not written.
                    return;
                }
            }
            // A store whose channel cannot be resolved is logged and skipped, and its stored sync
            // time stays unchanged.
            DisChannel disChannel = getChannelCodeByshopId(umUserinfo.getUserinfoOcode(), tenantCode);
            if (disChannel != null) {
                int count = 0;
                List<String> errorShopGoods = new ArrayList<>();
                // Taken before the first page request. It, not the end time, becomes the next
                // lasttime, so goods that change while this store is being synced fall inside the
                // next window.
                Date storeStartTime = new Date();
                // The loop ends only through the empty-page branch. A blank response, a request
                // exception, a non-"S" resCode or a missing dataStr each return from the whole
                // method.
                while (true) {
                    long requestTime = System.currentTimeMillis();
                    InfGoodsshop infGoodsshopRes = new InfGoodsshop();
                    infGoodsshopRes.setShopid(umUserinfo.getUserinfoOcode());
                    infGoodsshopRes.setPageNo(pn.toString());
                    infGoodsshopRes.setPageSize(ps.toString());
                    infGoodsshopRes.setQueryTime(lasttime);
                    String requestJson = JsonUtil.buildNonNullBinder().toJson(infGoodsshopRes);
                    String jsonResult = null;
                    try {
                        //发送httppost请求
                        jsonResult = HttpRequestUtiles.httpPost("/qj/queryGoodsshopByPage", requestJson, requestUrl);
                        if (StringUtils.isBlank(jsonResult)) {
                            this.logger.error(SYS_CODE + ".httpPost.queryGoodsshopByPage", "response is null,请求参数:" + requestJson + ",请求地址:" + requestUrl + "/qj/queryGoodsshopByPage");
                            return;
                        }
                    } catch (Exception e) {
                        this.logger.error(SYS_CODE + ".httpPost.queryGoodsshopByPage.e", "请求异常！！！,请求参数:" + requestJson + ",请求地址:" + requestUrl + "/qj/queryGoodsshopByPage");
                        return;
                    }
                    long responseTime = System.currentTimeMillis();
                    this.logger.error(SYS_CODE + ".httpPost.time", "===========请求的时间:" + (responseTime - requestTime));
                    // The response protocol: resCode "S" means success, and dataStr holds a JSON
                    // array of InfGoodsshop items.
                    Map<String, Object> mapResult = JsonUtil.buildNonDefaultBinder().getJsonToMap(jsonResult, String.class, Object.class);
                    if (!"S".equals(mapResult.get("resCode"))) {
                        this.logger.error(SYS_CODE + ".httpPost.queryGoodsshopByPage.resCode", "respose is false,jsonResult:" + jsonResult + ",请求参数:" + requestJson + ",请求地址:" + requestUrl + "/qj/queryGoodsshopByPage");
                        return;
                    }
                    Object dataStr = mapResult.get("dataStr");
                    if (dataStr == null) {
                        this.logger.error(SYS_CODE + ".httpPost.queryGoodsshopByPage.dataStr", "dataStr is null！！！jsonResult:" + jsonResult + ",请求参数:" + requestJson + ",请求地址:" + requestUrl + "/qj/queryGoodsshopByPage");
                        return;
                    }
                    List<InfGoodsshop> infGoodsshopList = JsonUtil.buildNonDefaultBinder().getJsonToList(dataStr.toString(), InfGoodsshop.class);
                    // An empty page means the remote list is exhausted for this store. A store
                    // with no goods at all reaches this branch on its first request.
                    if (ListUtil.isEmpty(infGoodsshopList)) {
                        //没有更多数据,更新渠道商品并把同步时间放入到redis中

                        //更新渠道信息
                        Map<String, Object> map = new HashMap<>();
                        map.clear();
                        map.put("channelCode", disChannel.getChannelCode());
                        map.put("tenantCode", tenantCode);
                        try {
                            // The channel's goods-range update is triggered once per store, after
                            // all its pages are saved. If it throws, the run ends without writing
                            // a new sync time, so the next run repeats this store from the old
                            // time.
                            this.getInternalRouter().inInvoke("dis.channelsendBase.sendSaveDgoodsUpdate", map);
                        } catch (Exception e) {
                            this.logger.error(SYS_CODE + ".sendSaveDgoodsUpdate", "更新渠道商品范围失败map:" + map);
                            return;
                        }
                        ListUtil.addAll(errorAllGoods, errorShopGoods);
                        // When no time is stored yet (first run or a cleared key), the start time
                        // is written even if some goods failed. Later runs then do not refetch
                        // those failures from the beginning.
                        if (StringUtils.isBlank(DisUtil.getRemot(fujiGoodsshopKey))) {
                            DisUtil.set(fujiGoodsshopKey, sdf.format(storeStartTime));
                        }
                        // When the store had no failures, the stored time is overwritten with the time
                        // this store's run started. If some goods failed and a time already exists, the old
                        // time is kept, so the next run fetches the failed goods again.
                        if (ListUtil.isEmpty(errorShopGoods)) {
                            DisUtil.set(fujiGoodsshopKey, sdf.format(storeStartTime));
                        }
                        this.logger.error(SYS_CODE + ".inertGoodsshopByPage.shopend", "同步开始时间:" + lasttime + ",同步该" + umUserinfo.getUserinfoOcode() + "-" + umUserinfo.getUserinfoCompname() + "门店结束！！！总条数:" + count + ",失败的条数:" + errorShopGoods.size() + ",同步结束时间:" + DisUtil.getRemot(fujiGoodsshopKey));
                        errorShopGoods.clear();
                        break;
                    } else {
                        // count tallies every item tried across all pages of this store. A failed
                        // item adds a JSON record from errorShopGoods and does not stop the page.
                        for (InfGoodsshop infGoodsshop : infGoodsshopList) {
                            count++;
                            boolean flag = saveDgoods(disChannel, infGoodsshop, requestUrl, tenantCode);
                            if (!flag) {
                                errorShopGoods.add(errorShopGoods("新增门店商品范围失败！！！", infGoodsshop.getShopid(), infGoodsshop.getGoodsid()));
                                this.logger.error(SYS_CODE + ".inertGoodsshopByPage.saveDgoods", "添加失败！！！infGoodsshop:" + JsonUtil.buildNonDefaultBinder().toJson(infGoodsshop) + ",pn:" + pn + ",ps:" + ps + ",lasttime" + lasttime);
                            }
                        }
                    }
                    long endTime = System.currentTimeMillis();
                    this.logger.error(SYS_CODE + ".inertGoodsshopByPage.time", "===========方法插入时间:" + (endTime - requestTime));
                    // 下一页
                    pn = pn + 1;
                }
            } else {
                this.logger.error(SYS_CODE + ".inertGoodsshopByPage.getChannelCodeByshopId", "获取门店渠道为空！！！disChannel：" + disChannel + ",Shopid:" + umUserinfo.getUserinfoOcode() + ",lasttime" + lasttime);
            }
        }
        // Reached only when no early return happened. It reports the failures gathered from every
        // store that finished.
        this.logger.error(SYS_CODE + ".inertGoodsshopByPage.end", "----------所有门店商品范围同步结束！！！！失败的条数:" + errorAllGoods.size() + ",总失败的有:" + errorAllGoods);
    }

    /**
     * 获取线上门店
     *
     * @return
     */
    private List<UmUserinfo> getOnlineShop(String onLineShop, String tenantCode) {
        // A blank store list means every store of the tenant, queried fuzzily by the "store" user
        // quality. Otherwise "S01-S02" gives two single lookups, and codes that do not resolve are
        // dropped without error.
        List<UmUserinfo> umUserinfoList = new ArrayList<>();
        // 同步所有线上门店
        if (StringUtils.isBlank(onLineShop)) {
            Map<String, Object> umInfoMapStr = new HashMap<>();
            umInfoMapStr.put("userinfoQuality", "store");// 用户性质 -- 门店
            umInfoMapStr.put("fuzzy", true);
            umInfoMapStr.put("tenantCode", tenantCode);
            List<UmUserinfo> pList = queryStore(umInfoMapStr);
            ListUtil.addAll(umUserinfoList, pList);
        } else {
            // 同步部分门店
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
     * 获取单个门店信息
     *
     * @param shopId     门店
     * @param tenantCode 租户
     * @return
     */
    private UmUserinfo getStore(String shopId, String tenantCode) {
        // Returns null for blank inputs, a router exception, a blank reply or a reply that does
        // not parse. getOnlineShop then leaves that store out.
        if (StringUtils.isBlank(shopId) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> umInfoMap = new HashMap<>();
        Map<String, Object> umInfoMapStr = new HashMap<>();
        umInfoMapStr.put("userinfoOcode", shopId);// 门店扩展信息中使用
        umInfoMapStr.put("tenantCode", tenantCode);
        // The router receives the criteria as one "map" entry holding their JSON. Every router
        // call in this class uses the same convention.
        umInfoMap.put("map", JsonUtil.buildNormalBinder().toJson(umInfoMapStr));
        String userListJson = "";
        try {

            userListJson = (String) this.getInternalRouter().inInvoke("um.userbase.getUserInfoByQualityAndStore", umInfoMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".inertGoodsshopByPage.getStore.e", "获取所有门店异常umInfoMapStr:" + umInfoMap, e);
            return null;
        }
        if (StringUtils.isBlank(userListJson)) {
            this.logger.error(SYS_CODE + ".inertGoodsshopByPage.getStore.userListJson", "获取所有门店异常umInfoMapStr:" + umInfoMap);
            return null;
        }
        UmUserinfo umUserinfo = JsonUtil.buildNormalBinder().getJsonToObject(userListJson, UmUserinfo.class);
        if (null == umUserinfo) {
            this.logger.error(SYS_CODE + ".inertGoodsshopByPage.getStore.userListJson1", userListJson);
        }
        return umUserinfo;
    }

    /**
     * 查询门店
     *
     * @return
     */
    private List<UmUserinfo> queryStore(Map<String, Object> umInfoMap) {
        // An empty criteria map returns null without calling the router, as do a router exception,
        // a blank reply or an empty result list.
        if (MapUtil.isEmpty(umInfoMap)) {
            return null;
        }
        Map<String, Object> umInfoMapStr = new HashMap<>();
        umInfoMapStr.put("map", JsonUtil.buildNormalBinder().toJson(umInfoMap));
        String userListJson = "";
        try {
            userListJson = (String) this.getInternalRouter().inInvoke("um.user.queryUserinfoPage", umInfoMapStr);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".inertGoodsshopByPage.queryStore.e", "获取所有门店异常umInfoMapStr:" + umInfoMapStr, e);
            return null;
        }
        if (StringUtils.isBlank(userListJson)) {
            this.logger.error(SYS_CODE + ".inertGoodsshopByPage.queryStore.userListJson", "获取所有门店异常umInfoMapStr:" + umInfoMapStr);
            return null;
        }
        // SupQueryResult.class carries no element type, so the list is written back to JSON and
        // read again as UmUserinfo objects. saveDgoods and getChannelCodeByshopId use the same
        // round trip.
        SupQueryResult<UmUserinfo> supQueryUserResult
                = JsonUtil.buildNormalBinder().getJsonToObject(userListJson, SupQueryResult.class);
        List<UmUserinfo> pList
                = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(
                supQueryUserResult.getList()), UmUserinfo.class);
        if (ListUtil.isEmpty(pList)) {
            this.logger.error(SYS_CODE + ".inertGoodsshopByPage.getUserInfoByQualityAndStore", "查询不到门店umInfoMapStr:" + umInfoMapStr);
            return null;
        }
        return pList;
    }


    /**
     * 富基添加一个商品
     *
     * @param shopid
     * @param goodsid
     * @param tenantCode
     * @param infGoodsshop
     * @return booleen 是否成功
     */
    @Override
    public Boolean insertOneGoodsshop(String shopid, String goodsid, String tenantCode, InfGoodsshop infGoodsshop) {
        //获取渠道
        Set<String> channelSet = new HashSet<>();
        // The shop code is taken from infGoodsshop, not from the shopid argument. This method only
        // triggers the channel goods-range update and writes no goods or scope record itself.
        DisChannel disChannel = getChannelCodeByshopId(infGoodsshop.getShopid(), tenantCode);
        if (disChannel == null) {
            this.logger.error(SYS_CODE + ".insertOneGoodsshop.getChannelCodeByshopId", "获取门店渠道为空！！！disChannel：" + disChannel + ",Shopid:" + infGoodsshop.getShopid());
            return false;
        }
        // The set holds exactly one channel code at this point, so the loop below runs once. A
        // router exception makes the method return false.
        channelSet.add(disChannel.getChannelCode());
        if (!channelSet.isEmpty()) {
            Iterator<String> iterator = channelSet.iterator();
            Map<String, Object> map = new HashMap<>();
            while (iterator.hasNext()) {
                map.clear();
                map.put("channelCode", iterator.next());
                map.put("tenantCode", tenantCode);
                try {
                    this.getInternalRouter().inInvoke("dis.channelsendBase.sendSaveDgoodsUpdate", map);
                } catch (Exception e) {
                    this.logger.error(SYS_CODE + ".insertOneGoodsshop.sendSaveDgoodsUpdate", "更新渠道商品范围失败map:" + map);
                    return false;
                }
            }
            channelSet.clear();
        }
        return true;
    }

    /**
     * 保存渠道商品
     * @param disChannel
     * @param infGoodsshop
     * @param requestUrl
     * @param tenantCode
     * @return
     */
    private boolean saveDgoods(DisChannel disChannel, InfGoodsshop infGoodsshop, String requestUrl, String tenantCode) {
        // Steps: fetch the remote goods (needed for its name), confirm the SKU exists on the
        // platform, find the channel's goods record, then create it or add a scope entry. Every
        // failing step logs and returns false, which the caller counts as a failed item.
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> mapStr = new HashMap<>();
        InfGoods infGoods = queryGoods(infGoodsshop.getGoodsid(), requestUrl);
        if (infGoods == null) {
            this.logger.error(SYS_CODE + ".saveDgoods.queryGoods", "获取富基商品为空！！！Goodsid：" + infGoodsshop.getGoodsid() + ",infGoods:" + infGoods);
            return false;
        }
        /**
         * 检查中台是否存在该商品
         */
        String memberCode = SupDisUtil.getMap("tmtenant-user-code",tenantCode);
        Map<String, Object> queryMap = new HashMap<>();
        Map<String, Object> queryMapStr = new HashMap<>();
        queryMapStr.put("skuNo", infGoodsshop.getGoodsid());
        queryMapStr.put("memberCode", memberCode);
        queryMapStr.put("tenantCode", tenantCode);
        queryMap.put("map", JsonUtil.buildNormalBinder().toJson(queryMapStr));
        String skuJson = "";
        try {
            skuJson = (String) this.getInternalRouter().inInvoke("rs.sku.querySkuPage", queryMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".saveExcelGoods.checkGoodsNoApiCode.querySkuPage.e", "查询商品异常！！！传入参数map:" + queryMap, e);
            return false;
        }
        // A null skuJson from the router is parsed as it is. A null parse result counts as a
        // failed goods.
        SupQueryResult<RsSkuDomain> supSkuQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(skuJson, SupQueryResult.class);
        // Two cases are counted as a failure here: the reply cannot be parsed into a result, or
        // the SKU is absent. This means every synced goods id must already exist as a platform SKU
        // with that skuNo.
        if (null == supSkuQueryResult) {
            this.logger.error(SYS_CODE + ".querySkuPage.skuJson", "查询商品为空！！！传入参数map:" + queryMap);
            return false;
        }
        List<RsSkuDomain> rsSkuDomainList= JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supSkuQueryResult.getList()), RsSkuDomain.class);
        if(ListUtil.isEmpty(rsSkuDomainList)){
            this.logger.error(SYS_CODE + ".querySkuPage" , "中台不存在该商品！！！请维护基础商品,"+infGoodsshop.getGoodsid());
            return false;
        }

        //判断渠道商品是否存在
        map.clear();
        mapStr.clear();
        mapStr.put("channelCode", disChannel.getChannelCode());
        mapStr.put("tenantCode", disChannel.getTenantCode());
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(mapStr));
        String dgoodsJson = "";
        try {
            dgoodsJson = (String) this.getInternalRouter().inInvoke("dis.dgoods.queryDgoodsPage", map);
            if (StringUtils.isBlank(dgoodsJson)) {
                this.logger.error(SYS_CODE + ".queryDgoodsPage.dgoodsJson", map + "");
                return false;
            }
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryDgoodsPage.dgoodsJson.e", "查询异常！！！map:" + map);
            return false;
        }
        SupQueryResult<DisDgoods> supQueryResultStr = JsonUtil.buildNormalBinder().getJsonToObject(dgoodsJson,
                SupQueryResult.class);
        List<DisDgoods> pList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(
                supQueryResultStr.getList()), DisDgoods.class);
        // When the channel has no goods record yet, one is created carrying a single "skuNo" scope
        // entry, whose value is the goods id and whose name comes from the remote goods.
        if (ListUtil.isEmpty(pList)) {
            //添加渠道商品
            map.clear();
            DisDgoodsDomain disDgoodsDomain = new DisDgoodsDomain();
            disDgoodsDomain.setChannelCode(disChannel.getChannelCode());
            disDgoodsDomain.setMemberMcode(disChannel.getMemberMcode());
            disDgoodsDomain.setMemberMname(disChannel.getMemberMname());
            disDgoodsDomain.setDgoodsType("1");//渠道商品类型(0非池中商品、1池中商品)
            disDgoodsDomain.setDgoodsSync("1");//范围同步(0没有同步、1同步完成)
            disDgoodsDomain.setDgoodsPut("1");//是否上架(0是、1否)
            disDgoodsDomain.setMemberName(disChannel.getMemberName());
            disDgoodsDomain.setMemberCode(disChannel.getMemberCode());
            disDgoodsDomain.setTenantCode(tenantCode);
            List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList = new ArrayList<>();
            disDgoodsDomain.setDisDgoodsScopelistDomainList(disDgoodsScopelistDomainList);
            DisDgoodsScopelistDomain disDgoodsScopelistDomain = new DisDgoodsScopelistDomain();
            disDgoodsScopelistDomain.setDgoodsScopelistType("skuNo");//目前是范围约定类型。
            disDgoodsScopelistDomain.setDgoodsScopelistValue(infGoodsshop.getGoodsid());//范围约定值。为目前富基的货号
            disDgoodsScopelistDomain.setDgoodsScopelistValuen(infGoods.getGoodsname());
            disDgoodsScopelistDomain.setMemberCode(disChannel.getMemberCode());
            disDgoodsScopelistDomain.setMemberName(disChannel.getMemberName());
            disDgoodsScopelistDomain.setMemberMcode(disChannel.getMemberMcode());
            disDgoodsScopelistDomain.setMemberMname(disChannel.getMemberMname());
            disDgoodsScopelistDomain.setTenantCode(tenantCode);
            disDgoodsScopelistDomainList.add(disDgoodsScopelistDomain);
            map.put("disDgoodsDomain", JsonUtil.buildNonDefaultBinder().toJson(disDgoodsDomain));
            String disDgoodsCodeStr = null;
            try {
                disDgoodsCodeStr = (String) this.getInternalRouter().inInvoke("dis.dgoods.saveDgoods", map);
            } catch (Exception e) {
                this.logger.error(SYS_CODE + ".inertGoodsshopByPage.saveDgoods.e", "添加渠道商品异常！！！map:" + map);
                return false;
            }
            // A blank code returned by the save call counts as a failure, just like an exception.
            if (StringUtils.isBlank(disDgoodsCodeStr)) {
                this.logger.error(SYS_CODE + ".inertGoodsshopByPage.saveDgoods", "添加渠道商品失败！！！入参map:" + map);
                return false;
            }
        } else {
            // Only the first record is used, even if the channel has several.
            DisDgoods disDgoods = pList.get(0);
            //判断是否存在该渠道商品范围,不存在，则添加该渠道商品范围
            map.clear();
            Map<String, Object> queryScopelistMap = new HashMap<>();
            // The scope lookup matches on record code, goods id and tenant, so a goods id already
            // in the scope is found and not added twice.
            queryScopelistMap.put("dgoodsCode", disDgoods.getDgoodsCode());
            queryScopelistMap.put("dgoodsScopelistValue", infGoodsshop.getGoodsid());
            queryScopelistMap.put("tenantCode", disDgoods.getTenantCode());
            map.put("map", JsonUtil.buildNonDefaultBinder().toJson(queryScopelistMap));
            String queryScopelistJson = null;
            try {
                queryScopelistJson = (String) this.getInternalRouter().inInvoke("dis.dgoods.queryDgoodsScopelistPage", map);
            } catch (Exception e) {
                this.logger.error(SYS_CODE + ".queryDgoodsScopelist", map);
                return false;
            }

            SupQueryResult<DisDgoodsScopelist> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(queryScopelistJson, SupQueryResult.class);
            if (null == supQueryResult) {
                this.logger.error(SYS_CODE + ".queryDgoodsScopelist.queryScopelistJson", map);
                return false;
            }
            List<DisDgoodsScopelist> disDgoodsScopelists = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(
                    supQueryResult.getList()), DisDgoodsScopelist.class);
            // A new scope entry is saved only when none matches. An existing match falls through
            // to the final return true with nothing written, so syncing the same goods again
            // counts as success.
            if (ListUtil.isEmpty(disDgoodsScopelists)) {
                DisDgoodsScopelistDomain disDgoodsScopelistDomain = new DisDgoodsScopelistDomain();
                disDgoodsScopelistDomain.setDgoodsCode(disDgoods.getDgoodsCode());
                disDgoodsScopelistDomain.setDgoodsScopelistType("skuNo");
                disDgoodsScopelistDomain.setDgoodsScopelistValue(infGoodsshop.getGoodsid());
                disDgoodsScopelistDomain.setDgoodsScopelistValuen(infGoods.getGoodsname());
                disDgoodsScopelistDomain.setMemberCode(disChannel.getMemberCode());
                disDgoodsScopelistDomain.setMemberName(disChannel.getMemberName());
                disDgoodsScopelistDomain.setMemberMcode(disChannel.getMemberMcode());
                disDgoodsScopelistDomain.setMemberMname(disChannel.getMemberMname());
                disDgoodsScopelistDomain.setTenantCode(tenantCode);
                map.clear();
                map.put("disDgoodsScopelistDomain", JsonUtil.buildNonDefaultBinder().toJson(disDgoodsScopelistDomain));
                String disDgoodsScopeJson = "";
                try {
                    disDgoodsScopeJson = (String) this.getInternalRouter().inInvoke("dis.dgoods.saveDgoodsScopelist", map);
                    if (!StringUtils.isBlank(disDgoodsScopeJson)) {
                        return true;
                    } else {
                        this.logger.error(SYS_CODE + ".saveDgoodsScopelist", "添加失败！！！map：" + map);
                        return false;
                    }
                } catch (Exception e) {
                    this.logger.error(SYS_CODE + ".saveDgoodsScopelist.e", "添加异常！！！map：" + map);
                    return false;
                }
            }
        }
        // Reached after a new channel goods record is created, or when the goods id is already in
        // the existing record's scope.
        return true;
    }

    /**
     * 查询门店所属渠道
     *
     * @param shopId     门店
     * @param tenantCode 租户
     * @return
     */
    private DisChannel getChannelCodeByshopId(String shopId, String tenantCode) {
        // Resolves the channel in two lookups: store code gives the user record, whose
        // userinfoCode is then matched as memberCcode among channels of type "1". It returns null
        // on any exception, blank reply or empty result, and otherwise the first channel found.
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> mapStr = new HashMap<>();
        //查询对应的门店信息
        mapStr.put("userinfoOcode", shopId);
        mapStr.put("tenantCode", tenantCode);
        map.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));
        String userListJson = "";
        try {
            userListJson = (String) this.getInternalRouter().inInvoke("um.userbase.getUserInfoByQualityAndStore", map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".inertGoodsshopByPage.getStore.e", "获取所有门店异常mapStr:" + mapStr, e);
            return null;
        }
        if (StringUtils.isBlank(userListJson)) {
            this.logger.error(SYS_CODE + ".inertGoodsshopByPage.getStore.userListJson", "获取所有门店异常mapStr:" + mapStr);
            return null;
        }
        UmUserinfo umUserinfo = JsonUtil.buildNormalBinder().getJsonToObject(userListJson, UmUserinfo.class);
        if (null == umUserinfo) {
            this.logger.error(SYS_CODE + ".inertGoodsshopByPage.getStore.userListJson1", userListJson);
            return null;
        }

        /**
         * 查询渠道
         */
        map.clear();
        mapStr.clear();
        // Example: a store whose user record has userinfoCode "U9" is matched to the channel whose
        // memberCcode is "U9" in the same tenant.
        mapStr.put("memberCcode", umUserinfo.getUserinfoCode());
        mapStr.put("tenantCode", tenantCode);
        mapStr.put("channelType", "1"); //商家
        map.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));
        String disChannelJson = null;
        try {
            disChannelJson = (String) this.getInternalRouter().inInvoke("dis.channel.queryChannelPage", map);
            if (StringUtils.isBlank(disChannelJson)) {
                this.logger.error(SYS_CODE + ".inertGoodsshopByPage.queryChannelPage", "查询为空！！！map:" + map);
                return null;
            }
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".inertGoodsshopByPage.queryChannelPage.e", "查询异常！！！map:" + map);
            return null;
        }
        //将查询出的渠道信息转为实体类
        SupQueryResult<DisChannel> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(disChannelJson,
                SupQueryResult.class);
        List<DisChannel> disChannelList= JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(
                supQueryResult.getList()), DisChannel.class);
        if(ListUtil.isEmpty(disChannelList)){
            this.logger.error(SYS_CODE + ".inertGoodsshopByPage.queryDictionaryPage" , "门店未绑定渠道,请前往绑定！！！map:" + mapStr);
            return null;
        }
        return disChannelList.get(0);
    }


    /**
     * Builds one failure record as JSON with the keys msg, shopid and goodid. The sync run
     * collects these strings into the per-store and overall error lists.
     */
    public String errorShopGoods(String msg, String shopId, String goodid) {
        Map<String, Object> map = new HashMap<>();
        map.put("msg", msg);
        map.put("shopid", shopId);
        map.put("goodid", goodid);
        return JsonUtil.buildNonDefaultBinder().toJson(map);
    }

    /**
     * Posts the goods id to "/qj/queryGoodsById" under the tenant base URL and uses the same
     * resCode/dataStr reply protocol as the page request. It returns null on a blank reply, an
     * exception, a non-"S" code or a missing dataStr.
     */
    private InfGoods queryGoods(String goodsId, String requestUrl) {
        InfGoods infGoodsRes = new InfGoods();
        infGoodsRes.setGoodsid(goodsId);
        String requestJson = JsonUtil.buildNonNullBinder().toJson(infGoodsRes);
        String jsonResult = null;

        try {
            jsonResult = HttpRequestUtiles.httpPost("/qj/queryGoodsById", requestJson, requestUrl);
            if (StringUtils.isBlank(jsonResult)) {
                this.logger.error(SYS_CODE + ".httpPost.queryGoodsById", "response is null,请求参数:" + requestJson + ",请求地址:" + requestUrl + "/qj/queryGoodsById");
                return null;
            }
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".httpPost.queryGoodsById.e", "请求异常！！！,请求参数:" + requestJson + ",请求地址:" + requestUrl + "/qj/queryGoodsById");
            return null;
        }
        Map<String, Object> mapResult = JsonUtil.buildNonDefaultBinder().getJsonToMap(jsonResult, String.class, Object.class);
        if (!"S".equals(mapResult.get("resCode"))) {
            this.logger.error(SYS_CODE + ".httpPost.queryGoodsById.resCode", "respose is false,请求参数:" + requestJson + ",请求地址:" + requestUrl + "/qj/queryGoodsById,响应结果:" + jsonResult);
            return null;
        }
        Object dataStr = mapResult.get("dataStr");
        if (dataStr == null) {
            this.logger.error(SYS_CODE + ".httpPost.queryGoodsById.dataStr", "dataStr is null！！！,请求参数:" + requestJson + ",请求地址:" + requestUrl + "/qj/queryGoodsById,响应结果:" + jsonResult);
            return null;
        }
        // The dataStr value holds a single goods object rather than a list. If it does not parse,
        // the result can still be null, and saveDgoods treats that as a failed item.
        InfGoods infGoods = JsonUtil.buildNonDefaultBinder().getJsonToObject(dataStr.toString(), InfGoods.class);
        return infGoods;
    }

    /**
     * A standalone entry point separate from the sync. It posts domain, loginId and a
     * Base64-encoded password to a sign-in endpoint, reads "token" from the reply's "response"
     * object, and posts the same map to an upload endpoint with that token.
     */
    public static void main(String[] args) {

        String url = "http://203.0.113.10:15211/public-api/upload-dataset";
        String tokenUrl = "http://203.0.113.10:15211/public-api/sign-in";
        Map<String, Object> map = new HashMap<>();
        map.put("domain", "example-domain");
        // 账号
        map.put("loginId", "LOGIN_ID_PLACEHOLDER");
        // The password goes in the request map in Base64 form, not as plain text.
        String password = Base64Util.encodeBase64ToString("PASSWORD_PLACEHOLDER");
        //密码
        System.out.println("======password encoded");
        map.put("password", password);
        String tokenJson = "";
        try {
            tokenJson = WebUtils.doPostByJson(tokenUrl, map, 1000, 1000, null);
            System.out.println(tokenJson);
            if (StringUtils.isBlank(tokenJson)) {
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Map<String, Object> stringObjectMap = JsonUtil.buildNormalBinder().getJsonToMap(tokenJson, String.class, Object.class);
        Object result = stringObjectMap.get("result");
        System.out.println(result);
        Object response = stringObjectMap.get("response");
        // The "response" value is written back to JSON and parsed again as a map, so that "token"
        // can be read from it by key.
        Map<String, Object> json = JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(response), String.class, Object.class);
        Object token = json.get("token");
        Map<String, Object> mapFile = new HashMap<>();
        try {
            tokenJson = WebUtils.doPostByJson(url, map, 1000, 1000, token.toString());
            System.out.println(tokenJson);
            if (StringUtils.isBlank(tokenJson)) {
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        System.out.println(token);
    }
}
