/*
 * Manages express (carrier) records for the logistics service. Each write copies a WlExpressDomain
 * onto a WlExpress model, stamps defaults and calls WlExpressMapper. Save, update and delete then
 * post a JSON message with an "add", "edit" or "del" direction through internalInvoke to
 * "evm.emEngineService.send". Saves also merge the new row into three shared DisUtil cache
 * entries, which loadExpressCache rebuilds from the rows with dataState 1. updateExpress keeps a
 * linked exporg-exp record in step through WlExporgService, and tenant initialisation copies the
 * exporg, exporg-api, express and exporg-exp rows held under a fixed tenant code to a new tenant.
 */
package com.talvibex.laser.service.logistics.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.logistics.dao.WlExpressMapper;
import com.talvibex.laser.service.logistics.domain.WlExporgApiDomain;
import com.talvibex.laser.service.logistics.domain.WlExporgDomain;
import com.talvibex.laser.service.logistics.domain.WlExporgExpDomain;
import com.talvibex.laser.service.logistics.domain.WlExpressDomain;
import com.talvibex.laser.service.logistics.model.WlExporg;
import com.talvibex.laser.service.logistics.model.WlExporgApi;
import com.talvibex.laser.service.logistics.model.WlExporgExp;
import com.talvibex.laser.service.logistics.model.WlExpress;
import com.talvibex.laser.service.logistics.service.WlExporgService;
import com.talvibex.laser.service.logistics.service.WlExpressService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 物流机构
 */
public class WlExpressServiceImpl extends BaseServiceImpl implements WlExpressService {
	/**
	 * Prefix for this class's log keys and ApiException codes, as in SYS_CODE +
	 * ".saveExpressModel.ex", so each failure can be traced to the helper that raised it.
	 */
	public static final String SYS_CODE = "wl.LOGISTICS.WlExpressServiceImpl";

    private static final Logger log = LoggerFactory.getLogger(WlExpressServiceImpl.class);
    private WlExpressMapper wlExpressMapper;
    /**
     * Injected by field but also replaceable through setWlExporgService; updateExpress and
     * saveExpressByChannelInit call it for the exporg, exporg-api and exporg-exp rows.
     */
    @Autowired
    WlExporgService wlExporgService;
    public void setWlExpressMapper(WlExpressMapper wlExpressMapper) {
        this.wlExpressMapper = wlExpressMapper;
    }


    public WlExporgService getWlExporgService() {
        return wlExporgService;
    }

    public void setWlExporgService(WlExporgService wlExporgService) {
        this.wlExporgService = wlExporgService;
    }
    /**
     * Takes the current time from the database through the mapper, so stamps follow the database
     * clock. On any failure it logs and returns null, and that null is then written into gmtCreate
     * or gmtModified.
     */
    private Date getSysDate() {
        try {
            return this.wlExpressMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
        }
        return null;
    }

    /**
     * Only a null domain fails; every non-null domain gets a blank message, which callers treat as
     * valid because they throw only on a non-blank one.
     */
    private String checkExpress(WlExpressDomain wlExpressDomain) {
        if (null == wlExpressDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    /**
     * Insert defaults: dataState 0 and gmtCreate are set only when absent, gmtModified is always
     * overwritten, and a blank expressCode gets a value from createUUIDString. getSysDate is
     * called once for each stamp, so the two times come from separate database reads.
     */
    private void setExpressDefault(WlExpress wlExpress) {
        if (null == wlExpress) {
            return;
        }
        if (null == wlExpress.getDataState()) {
            wlExpress.setDataState(0);
        }
        if (null == wlExpress.getGmtCreate()) {
            wlExpress.setGmtCreate(getSysDate());
        }
        wlExpress.setGmtModified(getSysDate());
        if(StringUtils.isBlank(wlExpress.getExpressCode())){
            wlExpress.setExpressCode(createUUIDString());
        }
    }
       /**
        * Returns the mapper's maximum code; when that call throws, the exception is logged and 0
        * is returned instead.
        */
       private int getExpressMaxCode(){
           int code = 0;
           try {
               return this.wlExpressMapper.getMaxCode();
           } catch (Exception e) {
               this.logger.error(SYS_CODE + ".getExpressMaxCode", e);
           }
            return code;
           }

    /**
     * An update refreshes only gmtModified, so gmtCreate and dataState keep whatever the copied
     * model already holds.
     */
    private void  setExpressUpdataDefault(WlExpress wlExpress) {
        if (null == wlExpress) {
            return;
        }
        wlExpress.setGmtModified(getSysDate());
    }

    /**
     * Unlike the read helpers, a mapper failure here is wrapped into an ApiException with the
     * ".ex" code, so the caller's flow stops. A null model is ignored.
     */
    private void saveExpressModel(WlExpress wlExpress) throws ApiException {
        if (null == wlExpress) {
            return;
        }
        try {
            wlExpressMapper.insert(wlExpress);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveExpressModel.ex", e);
        }
    }

    /**
     * A null id and a failed read both yield null, so callers cannot tell a missing row from a
     * database error.
     */
    private WlExpress getExpressModelById(Integer expressId) {
        if (null == expressId) {
            return null;
        }
        try {
            return wlExpressMapper.selectByPrimaryKey(expressId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getExpressModelById", e);
            return null;
        }
    }

    /**
     * A null or empty criteria map returns null without querying; a mapper failure is logged and
     * also gives null.
     */
    public WlExpress getExpressModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return wlExpressMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getExpressModelByCode", e);
            return null;
        }
    }

    /**
     * The delete must remove exactly one row: zero rows, or more than one, raise the ".num" error
     * after the statement has run. A null or empty map does nothing.
     */
    public void delExpressModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = wlExpressMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delExpressModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delExpressModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as delExpressModelByCode, keyed by primary key; a null id is
     * skipped without error.
     */
    private void deleteExpressModel(Integer expressId) throws ApiException {
        if (null == expressId) {
            return;
        }

        int i = 0;
        try {
            i = wlExpressMapper.deleteByPrimaryKey(expressId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteExpressModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteExpressModel.num");
        }
    }

    /**
     * Unlike the delete helpers, the row count returned by updateByPrimaryKeySelective is not
     * checked; only a thrown exception is turned into an ApiException.
     */
    private void updateExpressModel(WlExpress wlExpress) throws ApiException {
        if (null == wlExpress) {
            return;
        }

        try {
            wlExpressMapper.updateByPrimaryKeySelective(wlExpress);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateExpressModel.ex", e);
        }
    }

    /**
     * Packs the id, the new state and the expected old state into one map for
     * updateStateByPrimaryKey. Zero affected rows raise ".i" with the message 状态已变更 (state already
     * changed). A null id or new state returns without error, while a null oldDataState is still
     * passed on in the map.
     */
    private void updateStateExpressModel(Integer expressId,Integer dataState,Integer oldDataState) throws ApiException {
        if (null == expressId || null == dataState) {
            return;
        }else{
            Map<String,Object> map=new HashMap<>();
            map.put("expressId",expressId);
            map.put("dataState",dataState);
            map.put("oldDataState",oldDataState);
            int i = 0;
            try {
                i = wlExpressMapper.updateStateByPrimaryKey(map);
            } catch (Exception e) {
                this.log.error(SYS_CODE + ".updateStateExpressModel.ex", e);
                throw new ApiException(SYS_CODE + ".updateStateExpressModel.ex", e);
            }
            if(i<=0){
                throw new ApiException(SYS_CODE + ".updateStateExpressModel.i", "状态已变更");
            }
        }
    }

    /**
     * Copies the domain onto the given model, or onto a fresh WlExpress when none is given, with
     * copyAllPropertys. A copy failure is logged under ".makeExpress" and returns null instead of
     * throwing.
     */
    private WlExpress makeExpress(WlExpressDomain wlExpressDomain, WlExpress wlExpress) {
        if (null == wlExpressDomain) {
            return null;
        }
        if (null == wlExpress) {
            wlExpress = new WlExpress();
        }
        try {
            BeanUtils.copyAllPropertys(wlExpress, wlExpressDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeExpress", e);
            return null;
        }
        return wlExpress;
    }
    /**
     * Same as makeExpress but copies with copyAllPropertysNotNull; only updateExpressOld uses it.
     * Failures are logged under the same ".makeExpress" key.
     */
    private WlExpress makeExpressNotNull(WlExpressDomain wlExpressDomain, WlExpress wlExpress) {
        if (null == wlExpressDomain) {
            return null;
        }
        if (null == wlExpress) {
            wlExpress = new WlExpress();
        }
        try {
            BeanUtils.copyAllPropertysNotNull(wlExpress, wlExpressDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeExpress", e);
            return null;
        }
        return wlExpress;
    }

    /**
     * Model-to-domain copy used by tenant initialisation before saveExpress; a copy failure is
     * logged and returns null.
     */
    private WlExpressDomain makeExpressDomain(WlExpress wlExpress) {
        if (null == wlExpress) {
            return null;
        }
        WlExpressDomain wlExpressDomain = new WlExpressDomain();
        try {
            BeanUtils.copyAllPropertys(wlExpressDomain, wlExpress);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeExpress", e);
            return null;
        }
        return wlExpressDomain;
    }

    /**
     * Passes the map to the mapper query as given. A failure returns null rather than an empty
     * list, which is why loadExpressCache checks for null and queryExpressPage may hand out a null
     * list.
     */
    private List<WlExpress> queryExpressModelPage(Map<String, Object> parammap) {
        try {
            return wlExpressMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryExpressModel", e);
            return null;
        }
    }

    /**
     * Counts with the same filter map as the query; a failure is logged and counts as 0.
     */
    private int countExpress(Map<String, Object> map) {
        int i = 0;
        try {
            i = wlExpressMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countExpress", e);
        }
        return i;
    }

    /**
     * The express is serialised into channelsendTxt, with its code as channelsendOpcode and its
     * tenant alongside. That whole map is serialised again under "emChannelSendDomain" for the
     * engine call. The express must be non-null because its getters are read.
     */
    private void sendMsg(String dir, WlExpress wlExpress) {
        Map<String, Object> paramsMap = new HashMap<>();
        Map<String, Object> p = new HashMap<>();
        p.put("channelsendType", "wlExpress");
        p.put("channelsendDir", dir);
        p.put("channelsendTxt", JsonUtil.buildNormalBinder().toJson(wlExpress));
        p.put("channelsendOpcode", wlExpress.getExpressCode());
        p.put("tenantCode", wlExpress.getTenantCode());
        paramsMap.put("emChannelSendDomain", JsonUtil.buildNormalBinder().toJson(p));
        this.internalInvoke("evm.emEngineService.send", paramsMap);
    }

    /**
     * Order: check, copy, default, insert, cache merge, message. An ApiException from the insert
     * stops the method before the cache or message is touched, and the cache is merged through
     * updateCache instead of reloaded.
     */
    @Override
    public void saveExpress(WlExpressDomain wlExpressDomain) throws ApiException {
        String msg = checkExpress(wlExpressDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveExpress.checkExpress", msg);
        }
        WlExpress wlExpress = makeExpress(wlExpressDomain, null);
        setExpressDefault(wlExpress);
        saveExpressModel(wlExpress);
        List<WlExpress> wlExpressList=new ArrayList<>();
        wlExpressList.add(wlExpress);
        this.updateCache(wlExpressList);
        sendMsg("add", wlExpress);
    }

    /**
     * Changes only the database row: no cache merge and no channel message follow.
     */
    @Override
    public void updateExpressState(Integer expressId,Integer dataState,Integer oldDataState)throws ApiException {
        updateStateExpressModel(expressId,dataState,oldDataState);
    }

    /**
     * Reloads the row by expressId and fails with ".updateExpress.null" and 数据为空 (data empty) when
     * it is absent. It then copies the domain over the loaded row, stamps gmtModified, writes the
     * row and syncs the exporg-exp link.
     */
    @Override
    public void updateExpress(WlExpressDomain wlExpressDomain) throws ApiException {
        logger.error("updateExpress-----", JsonUtil.buildNonDefaultBinder().toJson(wlExpressDomain));
        String msg = checkExpress(wlExpressDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateExpress.checkExpress", msg);
        }
        WlExpress oldWlExpress = getExpressModelById(wlExpressDomain.getExpressId());
        if (null == oldWlExpress) {
            throw new ApiException(SYS_CODE + ".updateExpress.null", "数据为空");
        }
        WlExpress wlExpress = makeExpress(wlExpressDomain, oldWlExpress);
        setExpressUpdataDefault(wlExpress);
        updateExpressModel(wlExpress);

        // Looks up exporg-exp rows by the domain's tenantCode and expressCode. Only the first
        // match is changed, and its exporgCode is taken from the domain's expressapiCode.
        QueryResult<WlExporgExp> wlExporgExpQueryResult = wlExporgService.queryExporgExpPage(this.getQueryMapParam("tenantCode,expressCode", new Object[]{wlExpressDomain.getTenantCode(),wlExpressDomain.getExpressCode()}));
        if(ListUtil.isNotEmpty(wlExporgExpQueryResult.getList())){
            WlExporgExp wlExporgExp=wlExporgExpQueryResult.getList().get(0);
            wlExporgExp.setExporgCode(wlExpressDomain.getExpressapiCode());
            WlExporgExpDomain wlExporgExpDomain=new WlExporgExpDomain();
            // A copy failure is only logged; updateExporgExp still runs with whatever the copy
            // filled in.
            try {
                BeanUtils.copyAllPropertys(wlExporgExpDomain, wlExporgExp);
            } catch (Exception e) {
                this.logger.error(SYS_CODE + ".makeExpress", e);
            }
            wlExporgService.updateExporgExp(wlExporgExpDomain);
        }else {
            WlExporgExpDomain wlExporgExpDomain=new WlExporgExpDomain();
            // As above, a failed copy is only logged before the save.
            try {
                BeanUtils.copyAllPropertys(wlExporgExpDomain, wlExpressDomain);
            } catch (Exception e) {
                this.logger.error(SYS_CODE + ".makeExpress", e);
            }
            // The new link's exporgExpCode mirrors expressCode and its exporgCode mirrors
            // expressapiCode. The id is cleared so no value carried over by the copy reaches
            // saveExporgExp.
            wlExporgExpDomain.setExporgExpCode(wlExpressDomain.getExpressCode());
            wlExporgExpDomain.setExporgCode(wlExpressDomain.getExpressapiCode());
            wlExporgExpDomain.setExporgExpId(null);
            wlExporgService.saveExporgExp(wlExporgExpDomain);
        }

        // Sent last, so if either exporg-exp call throws, no edit message goes out.
        sendMsg("edit", wlExpress);
    }

    /**
     * Same check and reload as updateExpress, but copies only non-null domain fields and skips the
     * exporg-exp sync.
     */
    @Override
    public void updateExpressOld(WlExpressDomain wlExpressDomain) throws ApiException {
        logger.error("updateExpress-----", JsonUtil.buildNonDefaultBinder().toJson(wlExpressDomain));
        String msg = checkExpress(wlExpressDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateExpress.checkExpress", msg);
        }
        WlExpress oldWlExpress = getExpressModelById(wlExpressDomain.getExpressId());
        if (null == oldWlExpress) {
            throw new ApiException(SYS_CODE + ".updateExpress.null", "数据为空");
        }
        WlExpress wlExpress = makeExpressNotNull(wlExpressDomain, oldWlExpress);
        setExpressUpdataDefault(wlExpress);
        updateExpressModel(wlExpress);
        sendMsg("edit", wlExpress);
    }

    @Override
    public WlExpress getExpress(Integer expressId) {
        return getExpressModelById(expressId);
    }


    /**
     * The row is read before deletion so the message can still carry its code and tenant.
     * deleteExpressModel throws unless exactly one row is removed, and in that case no message is
     * sent.
     */
    @Override
    public void deleteExpress(Integer expressId) throws ApiException {
        WlExpress express = getExpressModelById(expressId);
        deleteExpressModel(expressId);
        sendMsg("del", express);
    }

    /**
     * The list and the count use the same map; only recordCount is set on PageTools, and the other
     * paging fields keep PageTools' own values.
     */
    @Override
    public QueryResult<WlExpress> queryExpressPage(Map<String, Object> map) {
        List<WlExpress> wlExpressList = queryExpressModelPage(map);
        QueryResult<WlExpress> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countExpress(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(wlExpressList);
        return queryResult;
    }

    @Override
    public WlExpress getExpressByCode(Map<String, Object> map) {
        return getExpressModelByCode(map);
    }

    @Override
    public void delExpressByCode(Map<String, Object> map) throws ApiException {
        delExpressModelByCode(map);
    }

    /**
     * Rebuilds the cache from rows with dataState 1 only. A failed query (null) returns early and
     * leaves the cache as it was, while an empty result clears it through loadCache.
     */
    @Override
    public void loadExpressCache() {
        this.logger.info(SYS_CODE + ".loadExpressCache.start", "=======调度start=======");
        Map<String, Object> parammap = new HashMap<>();
        parammap.put("dataState", 1);
        List<WlExpress> wlExpressList = this.queryExpressModelPage(parammap);
        if (null == wlExpressList) {
            return;
        }
        loadCache(wlExpressList);
        this.logger.info(SYS_CODE + ".loadExpressCache.end", "=======调度end=======");
    }
    /**
     * Keys shared by loadCache and updateCache: key holds the JSON list, keyvalue maps code to
     * name, and keyDomain maps "code-tenantCode" to expressapiCode.
     */
    String key="WlExpress-list";
    String keyDomain="WlExpress-domain";
    String keyvalue="WlExpress-key";
    /**
     * Full replacement of all three entries. For example, rows (code A, name X, tenant T1, api K)
     * and (code B, name Y, blank api) give keyvalue {A: X, B: Y} and keyDomain {"A-T1": K}. With
     * duplicate codes the last row's name wins in keyvalue, but each tenant keeps its own
     * keyDomain entry.
     */
    private void loadCache( List<WlExpress> wlExpressList){
        if (null == wlExpressList || wlExpressList.isEmpty()) {
            // An empty reload deletes the list, the code-to-name map and the "WlExpress-domain" map.
            DisUtil.del(key);
            DisUtil.del(keyvalue);
            DisUtil.del(keyDomain);

            this.logger.info(SYS_CODE + ".loadExpressCache.del.end", "=======调度del-end=======");
            return;
        }
        Map<String,String> map=new HashMap<>();
        Map<String,String> domainMap=new HashMap<>();
        for(WlExpress wlExpress : wlExpressList){
            String code=wlExpress.getExpressCode();
            String name=wlExpress.getExpressName();
            map.put(code,name);
            if(StringUtils.isNotBlank(wlExpress.getExpressapiCode())){
                domainMap.put(code+"-"+wlExpress.getTenantCode(),wlExpress.getExpressapiCode());
            }
        }
        DisUtil.set(key, JsonUtil.buildNormalBinder().toJson(wlExpressList));
        DisUtil.setMapVer(keyvalue,map);
        DisUtil.setMapVer(keyDomain,domainMap);
    }
    /**
     * Merges instead of rebuilding: it reads the cached list and both maps, starts empty ones when
     * any is absent, adds the new rows and writes all three back. For example, a cache holding A,
     * after B is saved, holds A and B with B's name and api code added.
     */
    private void updateCache( List<WlExpress> wlExpressList){
        if(ListUtil.isEmpty(wlExpressList)){
            return;
        }
        List<WlExpress> wlExpressListCache = DisUtil.getListJson(key,WlExpress.class);
        if(null==wlExpressListCache){
            wlExpressListCache=new ArrayList<>();
        }
        // New rows are appended as they come. The maps replace an entry with the same key, but the
        // list keeps both.
        wlExpressListCache.addAll(wlExpressList);
        Map<String,String> map=DisUtil.getMapAll(keyvalue);
        if(null==map) {
            map=new HashMap<>();
        }
        Map<String,String> domainMap=DisUtil.getMapAll(keyDomain);
        if(null==domainMap) {
            domainMap=new HashMap<>();
        }
        for(WlExpress wlExpress : wlExpressList){
            String code=wlExpress.getExpressCode();
            String name=wlExpress.getExpressName();
            map.put(code,name);
            if(StringUtils.isNotBlank(wlExpress.getExpressapiCode())){
                domainMap.put(code+"-"+wlExpress.getTenantCode(),wlExpress.getExpressapiCode());
            }
        }
        DisUtil.set(key, JsonUtil.buildNormalBinder().toJson(wlExpressListCache));
        DisUtil.setMapVer(keyvalue,map);
        DisUtil.setMapVer(keyDomain,domainMap);
    }

    @Override
    public void saveExpressInit(String tenantCode) throws ApiException {
        // A blank tenant is ignored; otherwise only tenantCode is set, so channel and member
        // fields reach the init as null.
        if(StringUtils.isBlank(tenantCode)){
            return;
        }
        Map map=new HashMap();
        map.put("tenantCode",tenantCode);
        this.saveExpressByChannelInit(map);
    }
    /**
     * Overload of makeExpressDomain for WlExporg, picked by argument type. A copy failure is
     * logged and yields null, which is then passed to saveExporg.
     */
    private WlExporgDomain makeExpressDomain(WlExporg wlExporg){
        if (null == wlExporg) {
            return null;
        }
        WlExporgDomain wlExporgDomain = new WlExporgDomain();
        try {
            BeanUtils.copyAllPropertys(wlExporgDomain, wlExporg);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeExpressDomain", e);
            return null;
        }
        return wlExporgDomain;
    }
    private WlExporgApiDomain makeExporgApiDomain(WlExporgApi wlExporgApi) {
        if (null == wlExporgApi) {
            return null;
        }
        WlExporgApiDomain wlExporgApiDomain = new WlExporgApiDomain();
        try {
            BeanUtils.copyAllPropertys(wlExporgApiDomain, wlExporgApi);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeExporgApiDomain", e);
            return null;
        }
        return wlExporgApiDomain;
    }
    private WlExporgExpDomain makeExporgExpDomain(WlExporgExp wlExporgExp) {
        if (null == wlExporgExp) {
            return null;
        }
        WlExporgExpDomain wlExporgExpDomain = new WlExporgExpDomain();
        try {
            BeanUtils.copyAllPropertys(wlExporgExpDomain, wlExporgExp);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeExporgExpDomain", e);
            return null;
        }
        return wlExporgExpDomain;
    }
    /**
     * Non-String values are turned into text with String.valueOf, so an Integer 5 becomes "5".
     */
    private String paramString(Map<String, Object> param, String name) {
        Object value = param.get(name);
        return null == value ? null : String.valueOf(value);
    }
    @Override
    public void saveExpressByChannelInit(Map<String, Object> param) throws ApiException {
        if(MapUtil.isEmpty(param)){
            logger.error(SYS_CODE+".saveExpressByChannelInit.param.null");
            return;
        }
        // A missing entry stays null, so the blank check below stops an absent tenantCode as well
        // as an empty one. Missing channel and member fields stay null too.
        String tenantCode=paramString(param,"tenantCode");
        String channelCode=paramString(param,"channelCode");
        String channelName=paramString(param,"channelName");
        String memberCode=paramString(param,"memberCode");
        String memberName=paramString(param,"memberName");
        if(StringUtils.isBlank(tenantCode)){
            logger.error(SYS_CODE+".saveExpressByChannelInit.tenantCode.null");
            return;
        }

        // Each exporg held under this fixed tenant code is copied to tenantCode, unless a query by
        // tenantCode, exporgCode and memberCode already returns a row.
        QueryResult<WlExporg> wlExporgQueryResult = wlExporgService.queryExporgPage(this.getQueryParamMap("tenantCode", new Object[]{"00000000"}));//虚拟数据

        if(ListUtil.isNotEmpty(wlExporgQueryResult.getList())){
            for (WlExporg wlExporg:wlExporgQueryResult.getList()){
                QueryResult<WlExporg> wlExporgList= wlExporgService.queryExporgPage(this.getQueryMapParam("tenantCode,exporgCode,memberCode",new Object[]{tenantCode,wlExporg.getExporgCode(),memberCode}));
                if(ListUtil.isNotEmpty(wlExporgList.getList())){
                    continue;
                }
                // The id and creation time are cleared on the queried template object before it is
                // saved, and the copy starts in dataState 0 under the new tenant, channel and
                // member.
                wlExporg.setExporgId(null);
                wlExporg.setGmtCreate(null);
                wlExporg.setTenantCode(tenantCode);
                wlExporg.setDataState(0);
                wlExporg.setChannelCode(channelCode);
                wlExporg.setChannelName(channelName);
                wlExporg.setMemberCode(memberCode);
                wlExporg.setMemberName(memberName);
                WlExporgDomain wlExporgDomain=makeExpressDomain(wlExporg);
                wlExporgService.saveExporg(wlExporgDomain);
            }
        }

        // Same copy for exporg-api rows, matched on tenantCode, exporgCode and memberCode.
        // dataState is not reset here, so each copy keeps the template's value.
        QueryResult<WlExporgApi> wlExporgApiQueryResult = wlExporgService.queryExporgApiPage(this.getQueryMapParam("tenantCode", new Object[]{"00000000"}));//虚拟数据

        if(ListUtil.isNotEmpty(wlExporgApiQueryResult.getList())){
            for (WlExporgApi wlExporgApi:wlExporgApiQueryResult.getList()){
                QueryResult<WlExporgApi> wlExporgApiList= wlExporgService.queryExporgApiPage(this.getQueryMapParam("tenantCode,exporgCode,memberCode",new Object[]{tenantCode,wlExporgApi.getExporgCode(),memberCode}));
                if(ListUtil.isNotEmpty(wlExporgApiList.getList())){
                    continue;
                }
                wlExporgApi.setExporgApiId(null);
                wlExporgApi.setGmtCreate(null);
                wlExporgApi.setTenantCode(tenantCode);
                wlExporgApi.setChannelCode(channelCode);
                wlExporgApi.setChannelName(channelName);
                wlExporgApi.setMemberCode(memberCode);
                wlExporgApi.setMemberName(memberName);
                WlExporgApiDomain wlExporgApiDomain=makeExporgApiDomain(wlExporgApi);
                wlExporgService.saveExporgApi(wlExporgApiDomain);
            }
        }

        // Express templates go through saveExpress, so each copy also gets insert defaults, is
        // merged into the cache and sends an "add" message.
        List<WlExpress> wlExpressList = this.queryExpressModelPage(this.getQueryParamMap("tenantCode", new Object[]{"00000000"}));//虚拟数据
        if(ListUtil.isNotEmpty(wlExpressList)){
            for(WlExpress wlExpress:wlExpressList){
                List<WlExpress> oldWlExpressList = queryExpressModelPage(this.getQueryParamMap("tenantCode,expressCode,memberCode",new Object[]{tenantCode,wlExpress.getExpressCode(),memberCode}));
                if(ListUtil.isNotEmpty(oldWlExpressList)){
                    continue;
                }

                // expressCode is kept, so the tenant's express shares the template's code. Because
                // keyvalue is keyed by code alone, each copy rewrites that shared cache entry.
                // Channel fields are not set on express rows.
                wlExpress.setExpressId(null);
                wlExpress.setGmtCreate(null);
                wlExpress.setTenantCode(tenantCode);
                wlExpress.setMemberCode(memberCode);
                wlExpress.setMemberName(memberName);
                WlExpressDomain wlExpressDomain = makeExpressDomain(wlExpress);
                this.saveExpress(wlExpressDomain);
            }
        }

        // Exporg-exp templates are matched only on tenantCode and exporgExpCode, with no
        // memberCode. Only the id, gmtCreate and tenant change, so exporgCode and the other fields
        // stay as in the template.
        QueryResult<WlExporgExp> wlExporgExpQueryResult = wlExporgService.queryExporgExpPage(this.getQueryMapParam("tenantCode", new Object[]{"00000000"}));//虚拟数据

        if(ListUtil.isNotEmpty(wlExporgExpQueryResult.getList())){
            for (WlExporgExp wlExporgExp:wlExporgExpQueryResult.getList()){
                QueryResult<WlExporgExp> wlExporgExpList= wlExporgService.queryExporgExpPage(this.getQueryMapParam("tenantCode,exporgExpCode",new Object[]{tenantCode,wlExporgExp.getExporgExpCode()}));
                if(ListUtil.isNotEmpty(wlExporgExpList.getList())){
                    continue;
                }
                wlExporgExp.setExporgExpId(null);
                wlExporgExp.setGmtCreate(null);
                wlExporgExp.setTenantCode(tenantCode);
                WlExporgExpDomain wlExporgExpDomain=makeExporgExpDomain(wlExporgExp);
                wlExporgService.saveExporgExp(wlExporgExpDomain);
            }
        }
    }


}
