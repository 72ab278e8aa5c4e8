package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.channeles.SendChannelSkuPutThread;
import com.talvibex.laser.service.resources.channeles.SendPollThread;
import com.talvibex.laser.service.resources.channeles.SendPutThread;
import com.talvibex.laser.service.resources.channeles.SendService;
import com.talvibex.laser.service.resources.channeles.SendSkuPollThread;
import com.talvibex.laser.service.resources.channeles.SendSkuPutThread;
import com.talvibex.laser.service.resources.channeles.SendSkuService;
import com.talvibex.laser.service.resources.dao.RsResourceGoodsMapper;
import com.talvibex.laser.service.resources.del.DelSendPollThread;
import com.talvibex.laser.service.resources.del.DelSendPutThread;
import com.talvibex.laser.service.resources.del.DelSendService;
import com.talvibex.laser.service.resources.domain.DisChannel;
import com.talvibex.laser.service.resources.domain.DisDgnumDomain;
import com.talvibex.laser.service.resources.domain.DisDgoods;
import com.talvibex.laser.service.resources.domain.DisDgoodsScopelist;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.service.RsResourceGoodsService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsResourceGoodsBaseServiceImpl  extends BaseServiceImpl {
    private RsResourceGoodsMapper rsResourceGoodsMapper;

    private RsSkuService rsSkuService;

    /**
     * 
     * <p>
     * Title: deletesku
     * </p>
     * 
     * @param rsSku
     * @return List<RsSenddataDomain>
     */
    protected List<RsSenddataDomain> deletesku(RsSku rsSku) {
        if (null == rsSku) {
            throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.deletesku.sku is null");
        }
        Map<String, Object> map = new HashMap<String, Object>();

        map.put("tenantCode", rsSku.getTenantCode());
        map.put("goodsCode", rsSku.getGoodsCode());
        // Returns null without deleting anything when the goods lock is not obtained. Callers must
        // treat null as "not done", which differs from an empty list.
        if (!lockGoodsData(map)) {
            return null;
        }
        RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(map);
        if (null == rsResourceGoods) {
            throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateSkuStateById.rsResourceGoods", map.toString());
        }
        // skuCode is added only after the goods lookup, so the goods query runs on tenant and
        // goods code alone.
        map.put("skuCode", rsSku.getSkuCode());
        RsSkuDomain rsSkuDomain = rsSkuService.getSkuDomainByCode(map);
        if (null == rsSkuDomain) {
            throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateSkuStateById.rsSkuDomain", map.toString());
        }
        List<RsSenddataDomain> rsSenddataList = rsSkuService.deleteSkuBySkuCodeNew(rsSkuDomain, rsResourceGoods);
        // An empty list is used so that goods-delete results can be appended below.
        if (null == rsSenddataList) {
            rsSenddataList = new ArrayList<RsSenddataDomain>();
        }
        // 如果当前的goods没有可用的sku,直接删除goods
        List<RsSku> qlist = rsSkuService.querySkuByGoodsCode(rsSku.getGoodsCode(), rsSku.getTenantCode());
        if (ListUtil.isEmpty(qlist)) {
            // Passes request type "skudelete" and the deleted SKU domain, with delsku false,
            // because the SKU itself is already gone.
            List<RsSenddataDomain> delrsSenddataList = deleteGoods(rsResourceGoods, "skudelete", false, rsSkuDomain);
            if (ListUtil.isNotEmpty(delrsSenddataList)) {
                rsSenddataList.addAll(delrsSenddataList);
            }
        }
        return rsSenddataList;
    }
    
    /**
     * 
     * <p> Title: deletegoodsByGoodsCode </p>
     * <p> Description: 删除goods记录 </p>
     * @param goodsCode
     * @param tenantCode 
     */
    public void deletegoodsByGoodsCode(String goodsCode, String tenantCode) {
        // Both codes are required. A blank value stops the call before the mapper is reached.
        if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("rs.RsResourceGoodsBaseServiceImpl" + "deletegoodsByGoodsCode" + "param " + " is null");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsCode", goodsCode);
        map.put("tenantCode", tenantCode);
        // Delete failures are logged and not rethrown, so callers cannot tell a failed delete from
        // a successful one.
        try {
            rsResourceGoodsMapper.delByCode(map);
        } catch (Exception e) {
            this.logger.error("rs.RsResourceGoodsBaseServiceImpl" + "deletegoodsByGoodsCode", e);
        }
        return;
    }
    
    
    /**
     * 
     * <p> Title: queryCenterChannel </p>
     * <p> Description: 根据平台标识查中心渠道 </p>
     * @param memberCode
     * @param tenantCode
     * @return
     */
    protected List<DisChannel> queryCenterChannel(String memberCode, String tenantCode) {
    
        // Cache key has the form memberCode-saleChannelType-tenantCode. The result is whatever
        // list the cache holds for that key.
        return (List<DisChannel>) DisUtil.getMapListJson("DisChannel-channelMemcode", memberCode+"-"+RsFlowDataServiceImpl.DISCHANNEL_SALE+"-" + tenantCode, DisChannel.class);

    }
    
    /**
     * 
     * <p> Title: getChannel </p>
     * <p> Description: 查询渠道 </p>
     * @param channelCode
     * @param tenantCode
     * @return
     */
    private DisChannel getChannel(String channelCode, String tenantCode){
        // A blank code returns null instead of querying the cache. Callers treat null as "no
        // channel".
        if (StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        DisChannel memchannel = (DisChannel) DisUtil.getMapJson("DisChannel-channelCode", channelCode + "-" + tenantCode, DisChannel.class);
        return memchannel;
    }

    /**
     * 
     * <p> Title: delChannelGoods </p>
     * <p> Description: 删除渠道下所有商品 </p>
     * @param disChannel
     */
    protected void delChannelGoods(DisChannel disChannel) {
        // A null channel is a no-op.
        if (null == disChannel) {
            return;
        }
        DisDgoods disDgoods = (DisDgoods) DisUtil.getMapJson("DisDgoods-channelCode", disChannel.getChannelCode() + "-" + disChannel.getTenantCode(), DisDgoods.class);
        Map<String, Object> map = new HashMap<String, Object>();
        if (null != disDgoods) {

            String json = DisUtil.getRemotMap("DisDgoodsScopelist-DgoodsCodeDel", disDgoods.getDgoodsCode() + "-" + disDgoods.getTenantCode());
            if (StringUtils.isNotBlank(json)) {
                List<DisDgoodsScopelist> scopelist = JsonUtil.buildNormalBinder().getJsonToList(json, DisDgoodsScopelist.class);
                if (ListUtil.isNotEmpty(scopelist)) {
                    String value = "";
                    for (DisDgoodsScopelist disDgoodsScopelist : scopelist) {
                        // Only equality terms (blank or "=") become filters. Other terms are
                        // ignored here.
                        if (StringUtils.isBlank(disDgoodsScopelist.getDgoodsScopelistTerm()) || "=".equals(disDgoodsScopelist.getDgoodsScopelistTerm())) {
                            
                            // Values of the same scope type are joined with commas. Example: brand
                            // values A and B become "A,B" under the brand key.
                            value = (String) map.get(disDgoodsScopelist.getDgoodsScopelistType());
                            if (StringUtils.isNotBlank(value)) {
                                value += ","+disDgoodsScopelist.getDgoodsScopelistValue();
                            } else {
                                value = disDgoodsScopelist.getDgoodsScopelistValue();
                            }
                            map.put(disDgoodsScopelist.getDgoodsScopelistType(), value);
                        }
                    }
                }
            }   
        }
        
        // tenantCode and channelCode are set after the scope values, so a scope type with either
        // name cannot replace them.
        map.put("tenantCode", disChannel.getTenantCode());
        map.put("channelCode", disChannel.getChannelCode());
        loadDelDb(map, disChannel,true);
    }
    
    /**
     * 
     * <p>
     * Title: deleteSku
     * </p>
     * 
     * @param rsSku
     * @param requestType
     * @param delsku
     * @return List<RsSenddataDomain>
     */
    protected List<RsSenddataDomain> deleteSku(RsSku rsSku, String requestType, boolean delsku) {
        // A null SKU returns null instead of throwing, which differs from deletesku.
        if (null == rsSku) {
            return null;
        }
        // The goods may be missing. A null goods is passed on to deleteGoods unchanged.
        RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(getQueryMapParam("goodsCode,tenantCode", new Object[] { rsSku.getGoodsCode(), rsSku.getTenantCode() }));
        return deleteGoods(rsResourceGoods, requestType, delsku, null);
    }

    private QueryResult<RsResourceGoods> queryResourceGoodsRePage(Map<String, Object> map) {
        List<RsResourceGoods> rsResourceGoodsList = queryResourceGoodsModelPage(map);
        QueryResult<RsResourceGoods> queryResult = new QueryResult<RsResourceGoods>();
        PageTools pageTools = new PageTools();
        // The count runs on the same map as the page query, so the total reflects the filters and
        // not the startRow/rows values.
        pageTools.setRecordCount(countResourceGoods(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsResourceGoodsList);
        return queryResult;
    }
    
    /**
     * 
     * <p> Title: loadSkuDb </p>
     * <p> Description: 全量加载渠道SKU </p>
     * @param map 
     */
    protected void loadSkuDb(Map<String, Object> map, DisChannel disChannel,boolean channelflag){
        try {
            if(null == map){
                map = new HashMap<String, Object>();
            }
            map.put("order", true);
            map.put("orderStr", "GMT_CREATE asc");
            int startRow = 0;
            boolean flag = true;
            // The page size and start row are set on the shared static SendService. Concurrent
            // full loads through the same service share this paging state.
            this.getSendService().setPage(500);
            this.getSendService().initStartRow();
            QueryResult<RsSku> result = null;
            do {
                startRow = this.getSendService().getStartRow();
                map.put("startRow", startRow);
                map.put("rows", this.getSendService().getPage());
                // 查询SKU信息
                result = rsSkuService.querySkuOnePage(map);
                if (null == result || null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()) {
                    flag = false;
                } else {
                    // The record-count value is read here but the next page's start row is taken
                    // from the shared send service at the top of the loop.
                    startRow = result.getPageTools().getRecordCountNo();
                    // The resource-goods service is looked up from the Spring context and handed
                    // to each task, because the task runs on a pool thread outside this bean.
                    this.getSendService().addPutPool(new SendChannelSkuPutThread(this.getSendService(), result.getRows(), disChannel, channelflag, (RsResourceGoodsService) SpringApplicationContextUtil.getBean("rsResourceGoodsService")));
                    // A page shorter than the 500-row page size is taken as the last page. A full
                    // final page costs one more query, which comes back empty and ends the loop.
                    if (result.getRows().size() != this.getSendService().getPage()) {
                        flag = false;
                    }
                }
                // Pauses 3 seconds after every page, including the last, so a load of N full pages
                // blocks the caller for at least N times 3 seconds. Example: 2,000 SKUs give 4
                // full pages plus one empty query, about 15 seconds.
                Thread.sleep(3000L);
            } while (flag);
        } catch (Exception e) {
            throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.loadDb.an.e", e);
        } finally {
            // Resets the shared start row even when the load fails, so the next load begins from
            // row 0.
            this.getSendService().initStartRow();
        }
    }
    
    /**
     * 
     * <p> Title: loadDb </p>
     * <p> Description: 全量加载渠道goods </p>
     * @param map
     */
    protected void loadDb(Map<String, Object> map, DisChannel disChannel,boolean channelflag) {
        try {
            if(null == map){
                map = new HashMap<String, Object>();
            }
            map.put("order", true);
            map.put("orderStr", "GMT_CREATE asc");
            int startRow = 0;
            boolean flag = true;
            this.getSendService().setPage(500);
            this.getSendService().initStartRow();
            QueryResult<RsResourceGoods> result = null;
            do {
                startRow = this.getSendService().getStartRow();
                map.put("startRow", startRow);
                map.put("rows", this.getSendService().getPage());
                // 查询商品信息
                result = queryResourceGoodsRePage(map);
                if (null == result || null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()) {
                    flag = false;
                } else {
                    // The record-count value is read here but the next start row is taken from the
                    // send service when the loop repeats.
                    startRow = result.getPageTools().getRecordCountNo();
                    // Each page of goods is queued as one put task. The polling threads created
                    // with the service send it asynchronously, so this method returns before
                    // sending finishes.
                    this.getSendService().addPutPool(new SendPutThread(this.getSendService(), result.getRows(), disChannel, channelflag,null));
                    if (result.getRows().size() != this.getSendService().getPage()) {
                        flag = false;
                    }
                }
                Thread.sleep(3000L);
            } while (flag);
        } catch (Exception e) {
            throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.loadDb.an.e", e);
        } finally {
            this.getSendService().initStartRow();
        }
    }
    
    
    private void getChannelStr(DisChannel disChannel, Map<String, Object> qmap){
        if (null == disChannel || null == qmap) {
            return ;
        }
        DisDgoods disDgoods = (DisDgoods) DisUtil.getMapJson("DisDgoods-channelCode", disChannel.getChannelCode() + "-" + disChannel.getTenantCode(), DisDgoods.class);
        if (null == disDgoods) {
            return;
        }
        List<DisDgoodsScopelist> disDgoodsScopelistList = (List<DisDgoodsScopelist>) DisUtil.getMapListJson("DisDgoodsScopelist-DgoodsCodeDel", disDgoods.getDgoodsCode() + "-" + disChannel.getTenantCode(), DisDgoodsScopelist.class);
        if(ListUtil.isEmpty(disDgoodsScopelistList)){
            return ;
        }
        // Builds the same comma-joined values per scope type as delChannelGoods. Unlike there,
        // every term is included here, not only "=".
        String qstr = "";
        Map<String, List<String>> map = makeScopelist(disDgoodsScopelistList);
        if (MapUtil.isEmpty(map)) {
            return ;
        }
        for (String key : map.keySet()) {
            List<String> list = map.get(key);
            if (ListUtil.isEmpty(list)) {
                continue;
            }
            qstr = "";
            for (String string : list) {
                if (StringUtils.isNotBlank(qstr)) {
                    qstr += ",";
                }
                qstr += string;
            }
            qmap.put(key, qstr);
        }
    }
    
    private Map<String, List<String>> makeScopelist(List<DisDgoodsScopelist> disDgoodsScopelistList){
        if (ListUtil.isEmpty(disDgoodsScopelistList)) {
            return null;
        }
        Map<String, List<String>> map = new HashMap<String, List<String>>();
        for (DisDgoodsScopelist disDgoodsScopelist : disDgoodsScopelistList) {
            // A blank term is set to "=" on the cached object itself. The grouping below ignores
            // the term.
            if (StringUtils.isBlank(disDgoodsScopelist.getDgoodsScopelistTerm())) {
                disDgoodsScopelist.setDgoodsScopelistTerm("=");
            }
            List<String> list = map.get(disDgoodsScopelist.getDgoodsScopelistType());
            if (null == list) {
                list = new ArrayList<String>();
                map.put(disDgoodsScopelist.getDgoodsScopelistType(), list);
                
            }
            // Values are grouped by scope type in list order, and duplicates are kept.
            list.add(disDgoodsScopelist.getDgoodsScopelistValue());
        }
        return map;
    }
    /**
     * 
     * <p> Title: loadDelDb </p>
     * <p> Description: 启动开关全量删除Db </p>
     * @param map
     * @param disChannel 
     */
    private void loadDelDb(Map<String, Object> map, DisChannel disChannel,boolean channelflag){
        try {
            if(null == map){
                map = new HashMap<String, Object>();
            }
            map.put("order", true);
            map.put("orderStr", "GMT_CREATE asc");
            int startRow = 0;
            boolean flag = true;
            this.getDelSendService().setPage(500);
            this.getDelSendService().initStartRow();
            QueryResult<RsSku> result = null;
            // Scope filters from the channel's distribution-goods rules are merged into the query
            // map once, before paging starts, so every page of SKUs is read with the same filter.
            this.getChannelStr(disChannel, map);
            do {
                startRow = this.getDelSendService().getStartRow();
                map.put("startRow", startRow);
                map.put("rows", this.getDelSendService().getPage());
                // 查询SKU信息
                result = rsSkuService.querySkuOnePage(map);
                if (null == result || null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()) {
                    flag = false;
                } else {
                    startRow = result.getPageTools().getRecordCountNo();
                    this.getDelSendService().addPutPool(new DelSendPutThread(this.getDelSendService(), result.getRows(), disChannel, channelflag));
                    if (result.getRows().size() != this.getDelSendService().getPage()) {
                        flag = false;
                    }
                }
                Thread.sleep(3000L);
            } while (flag);
        } catch (Exception e) {
            throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.loadDb.an.e", e);
        } finally {
            this.getSendService().initStartRow();
        }
    }

    /**
     * 
     * <p> Title: loadSerNumDb </p>
     * <p> Description: 全量加载渠道SKU </p>
     * @param map 
     */
    protected void loadSerNumDb(Map<String, Object> map, DisChannel disChannel){
        try {
            if(null == map){
                map = new HashMap<String, Object>();
            }
            // Only SKUs of this channel with operation-bill state 0 and data state 4 are selected.
            // Any values the caller put under these keys are overwritten.
            map.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_0);
            // disChannel must not be null. A null channel throws here, and the exception is
            // wrapped in an ApiException.
            map.put("channelCode", disChannel.getChannelCode());
            map.put("dataState", ResourcesConstants.GOODS_DATA_STATE_4);
            map.put("order", true);
            map.put("orderStr", "GMT_CREATE asc");
            int startRow = 0;
            boolean flag = true;
            this.getSendSkuService().setPage(500);
            QueryResult<RsSku> result = null;
            do {
                startRow = this.getSendSkuService().getStartRow();
                map.put("startRow", startRow);
                map.put("rows", this.getSendSkuService().getPage());
                // 查询SKU信息
                result = rsSkuService.querySkuOnePage(map);
                if (null == result || null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()) {
                    flag = false;
                } else {
                    startRow = result.getPageTools().getRecordCountNo();
                    // The start row is not reset before this loop begins, so a load continues from
                    // whatever start row the shared SKU send service already holds.
                    this.getSendSkuService().addPutPool(new SendSkuPutThread(this.getSendSkuService(), result.getRows()));
                    if (result.getRows().size() != this.getSendSkuService().getPage()) {
                        flag = false;
                    }
                }
                Thread.sleep(3000L);
            } while (flag);
            // The start row is reset only after a successful run. An exception skips this line and
            // leaves the last start row in place.
            this.getSendSkuService().initStartRow();
        } catch (Exception e) {
            throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.loadDb.an.e", e);
        }
    }
    private static Object skulock = new Object();

    /**
     * Lazy singleton guarded by its own lock. The first caller builds the service and starts 50
     * polling threads, and later callers get the same instance.
     */
    public static SendSkuService getSendSkuService() {
        synchronized (skulock) {
            if(null == sendSkuService){
                sendSkuService = new SendSkuService((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
                for (int i = 0; i < 50; i++)
                    sendSkuService.addPollPool(new SendSkuPollThread(sendSkuService));
            }
            return sendSkuService;
        }
      
    }
    private static SendSkuService sendSkuService;
    private static Object dellock = new Object();
    /**
     * Same lazy pattern with a separate lock and 30 polling threads, so delete traffic does not
     * wait behind SKU or goods sends.
     */
    public static DelSendService getDelSendService() {
        synchronized (dellock) {
            if(null == delSendService){
                delSendService = new DelSendService((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
                for (int i = 0; i < 30; i++)
                    delSendService.addPollPool(new DelSendPollThread(delSendService));
            }
            return delSendService;
        }
      
    }
    private static DelSendService delSendService;
    private static Object lock = new Object();

    /**
     * Shared goods/SKU send service with 100 polling threads, created once on first use.
     */
    public static SendService getSendService() {
        synchronized (lock) {
            if(null == sendService){
                sendService = new SendService((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
                for (int i = 0; i < 100; i++)
                    sendService.addPollPool(new SendPollThread(sendService));
            }
            return sendService;
        }
    }
    private static SendService sendService;
    
    
    

/**
 * 锁库存
 * @param rsResourceGoods
 * @param rsSku
 * @param editSkuDomain
 * @return
 */
    protected boolean makeLockNum(RsResourceGoods rsResourceGoods, RsSku rsSku, EditSkuDomain editSkuDomain){
        // A false result means no stock rule was applied: missing goods, SKU, channel code or
        // channel all end here.
        if (null == rsResourceGoods || null == rsSku) {
            return false;
        }
        if (StringUtils.isBlank(rsSku.getChannelCode())) {
            return false;
        }
        DisChannel disChannel=getChannel(rsSku.getChannelCode(), rsSku.getTenantCode());
        if(null == disChannel){
            return false;
        }
        List<DisDgnumDomain> disDpriceList= (List<DisDgnumDomain>) DisUtil.getMapListJson("DisDgnumList-channelCode", disChannel.getChannelCode() + "-" + disChannel.getTenantCode(), DisDgnumDomain.class);
        boolean flag = false;
        // Without channel-specific rules the tenant-wide "all" rules are used, and flag records
        // that they have already been tried.
        if(ListUtil.isEmpty(disDpriceList)){
            flag = true;
            disDpriceList= (List<DisDgnumDomain>) DisUtil.getMapListJson("DisDgnumList-channelCode", "all" + "-" + disChannel.getTenantCode(), DisDgnumDomain.class);
        } 
        if(makeLockNum(disDpriceList, rsResourceGoods, rsSku, editSkuDomain)){
            return true;
        }
        // 渠道规则未命中时再用租户通用规则
        if(!flag){
            disDpriceList= (List<DisDgnumDomain>) DisUtil.getMapListJson("DisDgnumList-channelCode", "all" + "-" + disChannel.getTenantCode(), DisDgnumDomain.class);
            return makeLockNum(disDpriceList, rsResourceGoods, rsSku, editSkuDomain);
        }
            
        // Reached only when the "all" rules were already tried and none matched.
        return false;
    }
    
    private boolean makeLockNum(List<DisDgnumDomain> disDpriceList, RsResourceGoods rsResourceGoods, RsSku rsSku, EditSkuDomain editSkuDomain){
        if (ListUtil.isEmpty(disDpriceList) || null == rsSku) {
            return false;
        }
        // The first matching rule wins, so the order of the cached list decides which rule
        // applies.
        for (DisDgnumDomain disDgnumDomain : disDpriceList) {
            if(makeDisDgnumDomain(disDgnumDomain, rsResourceGoods, rsSku, editSkuDomain)){
                return true;
            }
        }
        return false;
    }
    
    /**
     * 
     * <p> Title: makeLockObject </p>
     * @param rsResourceGoods
     * @param rsSku
     * @return
     */
    private Map<String, Object> makeLockObject(RsResourceGoods rsResourceGoods, RsSku rsSku) {
        Map<String, Object> obj = new  HashMap<String, Object>();

        if(null != rsResourceGoods){
            // Goods fields go in first and SKU fields after, so on a shared key the SKU value
            // replaces the goods value.
            obj.putAll(JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(rsResourceGoods), String.class, Object.class));
        }
        if(null != rsSku){
            obj.putAll(JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(rsSku), String.class, Object.class));
        }
        return obj;

    }
}
