/*
 * Stores and maintains channel send records through a mapper. It also fans each send out into
 * per-API detail rows. Create, update, delete and state-change calls validate the domain object,
 * copy it onto a CrmsChannelSend entity, fill defaults from the database clock and call the
 * mapper. saveSendCrmsChannelSend looks up the APIs registered for a send's type and direction. It
 * keeps those whose configured conditions match the send's JSON text, backs the send up and saves
 * one detail row per kept API. A lazily built static SendService, shared by every instance, is
 * handed out through getSendService.
 */
package com.talvibex.laser.service.crms.service.impl;

import com.talvibex.laser.service.crms.dao.CrmsChannelSendMapper;
import com.talvibex.laser.service.crms.domain.CrmsChannelSendBakDomain;
import com.talvibex.laser.service.crms.domain.CrmsChannelSendDomain;
import com.talvibex.laser.service.crms.domain.CrmsChannelSendListDomain;
import com.talvibex.laser.service.crms.domain.CrmsChannelSendReDomain;
import com.talvibex.laser.service.crms.engine.SendPollThread;
import com.talvibex.laser.service.crms.engine.SendService;
import com.talvibex.laser.service.crms.model.CrmsChannelSend;
import com.talvibex.laser.service.crms.model.CrmsChannelSendApi;
import com.talvibex.laser.service.crms.model.CrmsChannelSendApiConf;
import com.talvibex.laser.service.crms.model.CrmsChannelSendList;
import com.talvibex.laser.service.crms.service.CrmsChannelSendApiConfService;
import com.talvibex.laser.service.crms.service.CrmsChannelSendApiService;
import com.talvibex.laser.service.crms.service.CrmsChannelSendBakService;
import com.talvibex.laser.service.crms.service.CrmsChannelSendListService;
import com.talvibex.laser.service.crms.service.CrmsChannelSendService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CrmsChannelSendServiceImpl extends BaseServiceImpl implements CrmsChannelSendService {
    /**
     * Prefix for every log entry and ApiException code raised here, e.g.
     * ".saveChannelSendModel.ex" is appended for insert failures.
     */
    private static final String SYS_CODE = "service.crms.CrmsChannelSendServiceImpl";

    /**
     * All reads and writes of channel send rows go through this mapper; it is set only through
     * setCrmsChannelSendMapper and is never checked for null before use.
     */
    private CrmsChannelSendMapper crmsChannelSendMapper;

    /**
     * Used by saveSendCrmsChannelSend to find the APIs registered for a send type and direction.
     */
    private CrmsChannelSendApiService crmsChannelSendApiService;
    /**
     * Receives a backup copy of every send passed to saveSendCrmsChannelSend with a non-null
     * argument.
     */
    private CrmsChannelSendBakService crmsChannelSendBakService;

    /**
     * Supplies the per-API filter conditions read by structureApi.
     */
    private CrmsChannelSendApiConfService crmsChannelSendApiConfService;

    /**
     * Persists the per-API detail rows built in loopCallApi.
     */
    private CrmsChannelSendListService crmsChannelSendListService;

    public CrmsChannelSendApiService getCrmsChannelSendApiService() {
        return crmsChannelSendApiService;
    }

    public void setCrmsChannelSendApiService(CrmsChannelSendApiService crmsChannelSendApiService) {
        this.crmsChannelSendApiService = crmsChannelSendApiService;
    }

    public CrmsChannelSendBakService getCrmsChannelSendBakService() {
        return crmsChannelSendBakService;
    }

    public void setCrmsChannelSendBakService(CrmsChannelSendBakService crmsChannelSendBakService) {
        this.crmsChannelSendBakService = crmsChannelSendBakService;
    }

    public CrmsChannelSendApiConfService getCrmsChannelSendApiConfService() {
        return crmsChannelSendApiConfService;
    }

    public void setCrmsChannelSendApiConfService(CrmsChannelSendApiConfService crmsChannelSendApiConfService) {
        this.crmsChannelSendApiConfService = crmsChannelSendApiConfService;
    }

    public CrmsChannelSendListService getCrmsChannelSendListService() {
        return crmsChannelSendListService;
    }

    public void setCrmsChannelSendListService(CrmsChannelSendListService crmsChannelSendListService) {
        this.crmsChannelSendListService = crmsChannelSendListService;
    }

    public void setCrmsChannelSendMapper(CrmsChannelSendMapper crmsChannelSendMapper) {
        this.crmsChannelSendMapper = crmsChannelSendMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM; on any failure it logs and
     * returns null, so callers may store null timestamps.
     */
    private Date getSysDate() {
        try {
            return this.crmsChannelSendMapper.selectSysDate();
        } catch (Exception e) {
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid, otherwise the problems joined with ";";
     * callers treat any non-blank result as a rejection.
     */
    private String checkChannelSend(CrmsChannelSendDomain crmsChannelSendDomain) {
        if (null == crmsChannelSendDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(crmsChannelSendDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills insert-time defaults in place: dataState 0 if unset, gmtCreate only if unset,
     * gmtModified always overwritten with the same database time, and a channelsend code from
     * getNo keyed on the tenant code when none was supplied.
     */
    private void setChannelSendDefault(CrmsChannelSend crmsChannelSend) {
        if (null == crmsChannelSend) {
            return;
        }
        if (null == crmsChannelSend.getDataState()) {
            crmsChannelSend.setDataState(0);
        }
        Date date = this.getSysDate();
        if (null == crmsChannelSend.getGmtCreate()) {
            crmsChannelSend.setGmtCreate(date);
        }
        crmsChannelSend.setGmtModified(date);
        if (StringUtils.isBlank(crmsChannelSend.getChannelsendCode())) {
            crmsChannelSend.setChannelsendCode(this.getNo(null, "CrmsChannelSend", "crmsChannelSend", crmsChannelSend.getTenantCode()));
        }
    }

    /**
     * Falls back to 0 when the mapper call fails, so a failed lookup looks the same as an empty
     * table.
     */
    private int getChannelSendMaxCode() {
        int code=0;
        try{
            return this.crmsChannelSendMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE+".getChannelSendMaxCode", e);
            return code;
        }
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate and the code keep whatever the copied
     * domain left in them.
     */
    private void setChannelSendUpdataDefault(CrmsChannelSend crmsChannelSend) {
        if (null == crmsChannelSend) {
            return;
        }
        crmsChannelSend.setGmtModified(this.getSysDate());
    }

    /**
     * A null entity is silently skipped; any mapper error is wrapped in an ApiException with the
     * ".ex" suffix.
     */
    private void saveChannelSendModel(CrmsChannelSend crmsChannelSend) throws ApiException {
        if (null == crmsChannelSend) {
            return;
        }
        try {
            crmsChannelSendMapper.insert(crmsChannelSend);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveChannelSendModel.ex", e);
        }
    }

    /**
     * A null or empty list results in no mapper call, so nothing is inserted and nothing is
     * thrown.
     */
    private void saveChannelSendBatchModel(List<CrmsChannelSend> crmsChannelSendList) throws ApiException {
		if(null != crmsChannelSendList && !crmsChannelSendList.isEmpty()){
			try {
				crmsChannelSendMapper.insertBatch(crmsChannelSendList);
			} catch (Exception e) {
				throw new ApiException(SYS_CODE+".saveChannelSendBatchModel.ex", e);
			}
		}
	}

    /**
     * Read failures are logged and turned into null, so callers cannot tell "not found" from
     * "query failed".
     */
    private CrmsChannelSend getChannelSendModelById(Integer channelsendId) {
        if (null == channelsendId) {
            return null;
        }
        try {
            return crmsChannelSendMapper.selectByPrimaryKey(channelsendId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getChannelSendModelById", e);
            return null;
        }
    }

    /**
     * The map must carry the tenantCode and channelsendCode keys the mapper's getByCode expects; a
     * null or empty map returns null without a query.
     */
    private CrmsChannelSend getChannelSendModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return crmsChannelSendMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getChannelSendModelByCode", e);
            return null;
        }
    }

    /**
     * Unlike the read helpers, a delete failure throws; the code treats it as an error unless
     * exactly one row is removed.
     */
    private void delChannelSendModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = crmsChannelSendMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delChannelSendModelByCode.ex", e);
        }
        // Zero rows (no match) and more than one row both raise the ".num" error.
        if (1 != i) {
            throw new ApiException(SYS_CODE+".delChannelSendModelByCode.num");
        }
    }

    /**
     * Same one-row rule as the code-based delete, but keyed by primary key.
     */
    private void deleteChannelSendModel(Integer channelsendId) throws ApiException {
        if (null == channelsendId) {
            return;
        }
        int i = 0;
        try {
            i = crmsChannelSendMapper.deleteByPrimaryKey(channelsendId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteChannelSendModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE+".deleteChannelSendModel.num");
        }
    }

    /**
     * Writes the whole entity by primary key; the update must touch exactly one row or an
     * ApiException with ".num" is thrown.
     */
    private void updateChannelSendModel(CrmsChannelSend crmsChannelSend) throws ApiException {
        if (null == crmsChannelSend) {
            return;
        }
        int i = 0;
        try {
            i = crmsChannelSendMapper.updateByPrimaryKey(crmsChannelSend);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateChannelSendModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE+".updateChannelSendModel.num");
        }
    }

    /**
     * A null id or null target state returns silently without an update. oldDataState is passed to
     * the mapper as-is, even when null.
     */
    private void updateStateChannelSendModel(Integer channelsendId,Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == channelsendId || null == dataState){
            return;
        }

        Map <String,Object> map = new HashMap<String, Object>();
        map.put("channelsendId",channelsendId);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        // expmap is merged after the fixed keys, so an entry such as "dataState" in expmap
        // replaces the value set above.
        if (null !=expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = crmsChannelSendMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateChannelSendModel.ex", e);
        }
        // Any positive row count is accepted here, unlike the exactly-one rule of the plain update
        // and delete.
        if (i <= 0) {
            throw new ApiException(SYS_CODE+".updateStateChannelSendModel.null");
        }
    }

    /**
     * Same as the id-based state change but matched on tenant code plus channelsend code; a blank
     * code or null state makes it a no-op.
     */
    private void updateStateChannelSendModelByCode(String tenantCode, String channelsendCode,Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelsendCode) || null == dataState){
            return;
        }

        Map <String,Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("channelsendCode",channelsendCode);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        // As above, extra entries can override tenantCode, channelsendCode or the state keys.
        if (null !=expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = crmsChannelSendMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateChannelSendModelByCode.ex", e);
        }
        // Zero affected rows raises the ".null" error; more than one is accepted.
        if (i <= 0) {
            throw new ApiException(SYS_CODE+".updateStateChannelSendModelByCode.null");
        }
    }
    /**
     * When an existing entity is passed (update path) the domain's properties are copied onto it;
     * otherwise a new entity is created. A copy failure is logged and yields null.
     */
    private CrmsChannelSend makeChannelSend(CrmsChannelSendDomain crmsChannelSendDomain, CrmsChannelSend crmsChannelSend) {
        if (null == crmsChannelSendDomain) {
            return null;
        }
        if(null == crmsChannelSend){
            crmsChannelSend = new CrmsChannelSend();
        }
        try {
			BeanUtils.copyAllPropertys(crmsChannelSend, crmsChannelSendDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeChannelSend", e);
            return null;
		}

        return crmsChannelSend;
    }
    /**
     * Converts an entity into the response domain by property copy; returns null on null input or
     * copy failure.
     */
    private CrmsChannelSendReDomain makeCrmsChannelSendReDomain(CrmsChannelSend crmsChannelSend) {
        if (null == crmsChannelSend) {
            return null;
        }
        CrmsChannelSendReDomain reDomain = new CrmsChannelSendReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, crmsChannelSend);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeCrmsChannelSendReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Returns null, not an empty list, when the query throws.
     */
    private List<CrmsChannelSend> queryChannelSendModelPage(Map<String, Object> parammap) {
        try {
            return crmsChannelSendMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryChannelSendModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the count query throws, so a failure reads as an empty result.
     */
    private int countChannelSend(Map<String, Object> map) {
        int count = 0;
        try {
            count = crmsChannelSendMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countChannelSend", e);
        }
        return count;
    }

    /**
     * Validation runs first and throws with the collected message; only a valid domain is copied
     * and given defaults such as the generated code.
     */
    private CrmsChannelSend createCrmsChannelSend(CrmsChannelSendDomain crmsChannelSendDomain){
        String checkMsg = this.checkChannelSend(crmsChannelSendDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE+".saveChannelSend.checkChannelSend", checkMsg);
        }
        CrmsChannelSend crmsChannelSend = this.makeChannelSend(crmsChannelSendDomain, null);
        this.setChannelSendDefault(crmsChannelSend);
        return crmsChannelSend;
    }
    /**
     * Returns the channelsend code, which is the caller's value or the one generated in
     * setChannelSendDefault.
     */
    @Override
    public String saveChannelSend(CrmsChannelSendDomain crmsChannelSendDomain) throws ApiException {
        CrmsChannelSend crmsChannelSend = this.createCrmsChannelSend(crmsChannelSendDomain);
        this.saveChannelSendModel(crmsChannelSend);
        return crmsChannelSend.getChannelsendCode();
    }

	/**
	 * Every domain is validated and built before the single batch insert, so a check failure on
	 * any element throws before anything is written. Returns the built entities, including
	 * generated codes, or null for a null or empty input.
	 */
	@Override
	public List<CrmsChannelSend> saveChannelSendBatch(List<CrmsChannelSendDomain> crmsChannelSendDomainList) throws ApiException {
		if(null != crmsChannelSendDomainList && !crmsChannelSendDomainList.isEmpty()){
			List<CrmsChannelSend> crmsChannelSendList=new ArrayList<CrmsChannelSend>();
			for(CrmsChannelSendDomain crmsChannelSendDomain:crmsChannelSendDomainList){
				CrmsChannelSend crmsChannelSend = this.createCrmsChannelSend(crmsChannelSendDomain);
				crmsChannelSendList.add(crmsChannelSend);
			}
			this.saveChannelSendBatchModel(crmsChannelSendList);
			return crmsChannelSendList;
		}
		return null;
	}

    /**
     * Only a null id is rejected here; a null dataState is silently ignored further down.
     */
    @Override
    public void updateChannelSendState(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == channelsendId) {
            return;
        }
        this.updateStateChannelSendModel(channelsendId, dataState, oldDataState, map);
    }

    /**
     * Both tenant code and channelsend code must be non-blank, otherwise the call does nothing.
     */
    @Override
    public void updateChannelSendStateByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateChannelSendModelByCode(tenantCode, channelsendCode, dataState, oldDataState, map);
    }

    /**
     * Validates, then loads the current row by channelsendId; a null id or a missing row ends in
     * the ".updateChannelSend.null" ApiException before anything is written.
     */
    @Override
    public void updateChannelSend(CrmsChannelSendDomain crmsChannelSendDomain) throws ApiException {
        String checkMsg = this.checkChannelSend(crmsChannelSendDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE+".updateChannelSend.checkChannelSend", checkMsg);
        }
        // The stored entity is the copy target, so properties not copied from the domain keep
        // their stored values.
        CrmsChannelSend oldCrmsChannelSend  = this.getChannelSendModelById(crmsChannelSendDomain.getChannelsendId());
        if (null == oldCrmsChannelSend) {
            throw new ApiException(SYS_CODE+".updateChannelSend.null", "数据为空");
        }
        CrmsChannelSend crmsChannelSend = this.makeChannelSend(crmsChannelSendDomain, oldCrmsChannelSend);
        this.setChannelSendUpdataDefault(crmsChannelSend);
        this.updateChannelSendModel(crmsChannelSend);
    }

    /**
     * Null id returns null; a read error also returns null.
     */
    @Override
    public CrmsChannelSend getChannelSend(Integer channelsendId) {
        if(null == channelsendId){
            return null;
        }
        return this.getChannelSendModelById(channelsendId);
    }

    /**
     * A null id is ignored; otherwise exactly one row must be deleted or an ApiException is
     * thrown.
     */
    @Override
    public void deleteChannelSend(Integer channelsendId) throws ApiException {
        if(null == channelsendId){
            return ;
        }
        this.deleteChannelSendModel(channelsendId);
    }

    /**
     * The same parameter map drives both the row query and the count. The list may be null if the
     * query fails, while the count falls back to 0.
     */
    @Override
    public QueryResult<CrmsChannelSend> queryChannelSendPage(Map<String, Object> map) {
        List<CrmsChannelSend> list = this.queryChannelSendModelPage(map);
        QueryResult<CrmsChannelSend> result = new QueryResult<CrmsChannelSend>();
        PageTools pageTools = new PageTools();
        // Only the record count is set on PageTools; paging inputs are whatever the map carried to
        // the mapper.
        pageTools.setRecordCount(this.countChannelSend(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Blank tenant code or channelsend code returns null without a query.
     */
    @Override
    public CrmsChannelSend getChannelSendByCode(String tenantCode, String channelsendCode) throws ApiException {
        if(StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map <String,Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("channelsendCode",channelsendCode);
        return this.getChannelSendModelByCode(map);
    }

    /**
     * Blank keys make this a no-op; otherwise exactly one matching row must be deleted.
     */
    @Override
    public void deleteChannelSendByCode(String tenantCode, String channelsendCode) throws ApiException {
        if(StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode)) {
            return  ;
        }

        Map <String,Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("channelsendCode",channelsendCode);
        this.delChannelSendModelByCode(map);
    }

    /**
     * Returns null only for a null send. Every other path saves a backup of the send and returns a
     * list, which is empty when no API qualifies.
     */
    @Override
    public List<CrmsChannelSendList> saveSendCrmsChannelSend(CrmsChannelSend crmsChannelSend) throws ApiException {
        if (null == crmsChannelSend) {
            logger.error(SYS_CODE+".saveSendCrmsChannelSend.crmsChannelSend");
            return null;
        }

        // A failed copy is ignored, so the backup may be saved partly filled.
        CrmsChannelSendBakDomain reDomain = new CrmsChannelSendBakDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, crmsChannelSend);
        }catch (Exception e){

        }
        List<CrmsChannelSendList> cdisChannelsendlistList=new ArrayList<CrmsChannelSendList>();
        //针对当前发送获取接口信息
        Map <String,Object> apiMap = new HashMap<String, Object>();
        // The API type key joins send type and direction with a hyphen, e.g. type "A" and
        // direction "B" give "A-B"; a null part appears as the text "null".
        apiMap.put("channelsendApiType",crmsChannelSend.getChannelsendType()+"-"+crmsChannelSend.getChannelsendDir());
        apiMap.put("tenantCode",crmsChannelSend.getTenantCode());
        // Restricted to the send's tenant so APIs of other tenants are never selected.
        QueryResult<CrmsChannelSendApi> channelApi = crmsChannelSendApiService.queryChannelSendApiPage(apiMap);
        // No registered API: the send is still backed up and an empty list is returned.
        if(null == channelApi || ListUtil.isEmpty(channelApi.getList())){
            logger.error(SYS_CODE+".apiMap",apiMap.toString()+"="+cdisChannelsendlistList.size());
            crmsChannelSendBakService.saveChannelSendBak(reDomain);
            return cdisChannelsendlistList;
        }
        List<CrmsChannelSendApi> resChannelsendApiList = channelApi.getList();
        //结构过滤接口设置
        List<CrmsChannelSendApi> uApiList =structureApi(resChannelsendApiList,JsonUtil.buildNormalBinder().getJsonToMap(crmsChannelSend.getChannelsendTxt(),String.class,Object.class));

        // All APIs filtered out (or the text not parsed): back up and return an empty list.
        if(null == uApiList || uApiList.isEmpty()){
            logger.error(SYS_CODE+".uApiList");
            crmsChannelSendBakService.saveChannelSendBak(reDomain);
            return cdisChannelsendlistList;
        }
        // The backup is saved before the detail rows, so it exists even if building or saving the
        // details fails.
        crmsChannelSendBakService.saveChannelSendBak(reDomain);
        //按接口生成发送明细
        List<CrmsChannelSendList> sendListList=this.loopCallApi(uApiList,crmsChannelSend);
        if(ListUtil.isNotEmpty(sendListList)){
            cdisChannelsendlistList.addAll(sendListList);
        }

        return cdisChannelsendlistList;
    }

    /**
     * Keeps an API when it has no conditions at all, or when every grouped condition holds for the
     * parsed send fields. Returns null when either input is missing.
     */
    private List<CrmsChannelSendApi> structureApi(List<CrmsChannelSendApi> crmsChannelSendApis,Map <String,Object> obj){
        if(ListUtil.isEmpty(crmsChannelSendApis) || null ==obj){
            logger.error(SYS_CODE+".structureApi.param");
            return null;
        }
        List<CrmsChannelSendApi> usersendApiList = new ArrayList<CrmsChannelSendApi>();
        for (CrmsChannelSendApi resChannelsendApi:crmsChannelSendApis) {
            Map <String,Object> apiconfMap = new HashMap<String, Object>();
            apiconfMap.put("channelsendApiCode",resChannelsendApi.getChannelsendApiCode());

            apiconfMap.put("tenantCode",resChannelsendApi.getTenantCode());
            QueryResult<CrmsChannelSendApiConf> apiconf = crmsChannelSendApiConfService.queryChannelSendApiConfPage(apiconfMap);
            // An API with no condition rows is accepted unconditionally.
            if(null == apiconf || ListUtil.isEmpty(apiconf.getList())){
                usersendApiList.add(resChannelsendApi);
                continue;
            }
            List<CrmsChannelSendApiConf> apiconfList= apiconf.getList();
            // Conditions are grouped by "type|term", each group holding the configured values,
            // e.g. two rows with type "city" and term "=" give key "city|=" with both values.
            Map<String,List<String>> map = makeScopeApiconflist(apiconfList);
            if(null == map || map.isEmpty()){
                continue;
            }
            // flag starts true and is cleared by the first failing group, after which the
            // remaining groups are skipped.
            boolean flag =true;
            String term ="";
            String key="";
            for (String keys : map.keySet()) {
                // The key is split back into the field name and the comparison term built in
                // makeScopeApiconflist.
                String keyStr[] = keys.split("\\|");
                if(null == keyStr || keyStr.length==0){
                    continue;
                }
                key=keyStr[0];
                if(keyStr.length>1){
                    term=(String)keyStr[1];
                }
                // The field value is read from the parsed send map under the condition type.
                Object objValue =BeanUtils.newForceGetProperty(obj,key);
                List<String> valueList= map.get(keys);

                //list查询条件支持多个传入，并以逗号分割。
                if(objValue instanceof String && null!=objValue && objValue.toString().indexOf(",")>0) {
                    // A string value with a comma after its first character is treated as several
                    // values, e.g. "X,Y" is tested as "X" and as "Y". The group passes if any part
                    // satisfies cond; a comma at index 0 is not split.
                    String otrs[] = objValue.toString().split("\\,");
                    boolean matched = false;
                    for (String o2:otrs){
                        // Stop at the first part that satisfies the group.
                        if(cond( valueList, term, o2)){
                            matched = true;
                            break;
                        }
                    }
                    if (!matched) {
                        flag=false;
                        break;
                    }
                    continue;
                }

                // Single values must satisfy the group directly; one failing group rejects the
                // API.
                if(! cond(  valueList,  term, objValue) ){
                    flag=false;
                    break;
                }
            }
            // The contains check keeps an API from being added twice when it appears more than
            // once in the input list.
            if(flag &&!usersendApiList.contains(resChannelsendApi)){
                usersendApiList.add(resChannelsendApi);
            }
        }
        return usersendApiList;
    }

    /**
     * Tests one field value against one condition group. Numeric terms compare only the first
     * configured value. An empty value list always fails.
     */
    private boolean cond(List<String> valueList,String term,Object objValue){
        if(ListUtil.isEmpty(valueList)){
            return false ;
        }
        // A blank term means equality, matching the default applied in makeScopeApiconflist.
        if(StringUtils.isBlank(term)){
            term="=";
        }
        boolean flag =true;
        // Numeric branches read only this first value, even if several rows share the group.
        String value = (String) valueList.get(0);
        // For "<" the value list's first entry must be less than the field value, e.g. configured
        // "5" and field 8: 5 >= 8 is false, so the test passes. Blank or null sides count as 0.
        if("<".equals(term)){
            if(StringUtils.isBlank(value)){
                value="0";
            }
            if(null == objValue){
                objValue="0";
            }
            // Non-numeric text makes Integer.valueOf throw NumberFormatException, which is not
            // caught in this class.
            if(Integer.valueOf(value)>=Integer.valueOf( objValue.toString()) ){
                flag=false;
            }
        }else if(">".equals(term)){
            if(StringUtils.isBlank(value)){
                value="0";
            }
            if(null == objValue){
                objValue="0";
            }
            // ">" passes only when the configured number is greater than the field, e.g.
            // configured "5" and field 5 fails.
            if(Integer.valueOf(value)<=Integer.valueOf( objValue.toString())){
                flag=false;
            }
        }else if(">=".equals(term)){
            if(StringUtils.isBlank(value)){
                value="0";
            }
            if(null == objValue){
                objValue="0";
            }
            // ">=" passes when the configured number is at least the field value, e.g. configured
            // 5 with field 5 passes.
            if(Integer.valueOf(value)< Integer.valueOf( objValue.toString())){
                flag=false;
            }
        }else if("=<".equals(term)){
            if(StringUtils.isBlank(value)){
                value="0";
            }
            if(null == objValue){
                objValue="0";
            }

            // "=<" passes when the configured number is at most the field value. Any term not
            // listed here, such as "<=", falls to the equality branch below.
            if(Integer.valueOf(value)> Integer.valueOf( objValue.toString())) {
                flag = false;
            }

        }else if("!=".equals(term)) {
            // "!=" fails when the field's text equals any configured value; a null field is
            // compared as the empty string.
            if (null == objValue) {
                objValue = "";
            }
            if (valueList.contains(objValue.toString())) {
                flag = false;
            }
        }else{
            // Equality and unrecognized terms pass when the field's text matches any configured
            // value; a null field matches only an empty-string value.
            if(null == objValue){
                objValue="";
            }
            // Comparison is by toString, so a numeric field 10 matches the configured text "10".
            if(!valueList.contains(objValue.toString())){
                flag = false;
            }
        }
        return flag;
    }

    /**
     * Builds one detail domain per kept API from the send's properties plus that API's code, then
     * saves them in one batch call. Returns null for an empty API list.
     */
    private List<CrmsChannelSendList> loopCallApi(List<CrmsChannelSendApi> uApiList,CrmsChannelSend channelSend) {
        if(ListUtil.isEmpty(uApiList)){
            return null;
        }
        List<CrmsChannelSendListDomain> crmsChannelSendListDomains=new ArrayList<CrmsChannelSendListDomain>();
        // The domain is added to the list before copying, so a copy failure is logged and a partly
        // filled row is still saved.
        for (CrmsChannelSendApi resChannelsendApi:uApiList) {
            CrmsChannelSendListDomain crmsChannelSendListDomain=new CrmsChannelSendListDomain();
            crmsChannelSendListDomains.add(crmsChannelSendListDomain);
            try{
                BeanUtils.copyAllPropertys(crmsChannelSendListDomain, channelSend);
                crmsChannelSendListDomain.setChannelsendApiApicode(resChannelsendApi.getChannelsendApiApicode());
            }catch (Exception e){
                logger.error(SYS_CODE+".loopCallApi.ex", e);
            }
        }

        // Whatever the list service returns is passed back as the caller's detail rows.
        return crmsChannelSendListService.saveChannelSendListsBatch(crmsChannelSendListDomains);
    }

    /**
     * Groups condition rows under "type|term" keys, with blank terms defaulting to "=" and blank
     * values stored as "". The rows themselves are modified in place with these defaults.
     */
    private Map<String,List<String>> makeScopeApiconflist(List<CrmsChannelSendApiConf> apiconfList){
        if(ListUtil.isEmpty(apiconfList)){
            return null;
        }
        Map<String,List<String>> map= new HashMap<String, List<String>> ();
        for (CrmsChannelSendApiConf resChannelsendApiconf:apiconfList) {
            if(StringUtils.isBlank(resChannelsendApiconf.getChannelsendApiconfTerm())){
                resChannelsendApiconf.setChannelsendApiconfTerm("=");
            }
            // Rows with the same type and term share one list, so their values form an any-of set
            // for "=" and a none-of set for "!=".
            List<String> list =map.get(resChannelsendApiconf.getChannelsendApiconfType()+"|"+resChannelsendApiconf.getChannelsendApiconfTerm());
            if(null == list){
                list=new ArrayList<String>();
                map.put(resChannelsendApiconf.getChannelsendApiconfType()+"|"+resChannelsendApiconf.getChannelsendApiconfTerm(),list);
            }
            // A blank op is stored as the empty string so the list never holds null.
            if(StringUtils.isBlank(resChannelsendApiconf.getChannelsendApiconfOp())){
                resChannelsendApiconf.setChannelsendApiconfOp("");
            }
            list.add(resChannelsendApiconf.getChannelsendApiconfOp());
        }
        return map;
    }
    /**
     * Static monitor guarding the one-time creation of the shared SendService.
     */
    private static Object lock = new Object();
    /**
     * Shared by all instances of this class; null until getSendService is first called.
     */
    private static SendService sendService;

    /**
     * Lazily creates the shared SendService under the lock, so concurrent first callers get the
     * same instance. The Spring context must already hold the "internalRouter" bean.
     */
    public static SendService getSendService() {
        synchronized (lock) {
            if (null == sendService) {
                sendService = new SendService((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
                // Registers 50 SendPollThread workers with the service, once, during creation.
                for (int i = 0; i < 50; i++) {
                    sendService.addPollPool(new SendPollThread(sendService));
                }
            }
            return sendService;
        }
    }

}
