/*
 * Provides create, read, update, delete and paging for channel-send records through a mapper, plus
 * a dispatch step that turns one record into send-detail rows. saveSendAiChannelsend copies the
 * record for backup and builds a comment detail for the 'DisComment' type. It then loads the
 * tenant's send APIs for the record's type and keeps those whose configured conditions match the
 * JSON in channelsendTxt. Finally it stores the backup, which deletes the live row, and saves one
 * detail per kept API. Timestamps come from the database clock, and blank codes are generated
 * through getNo. A static, lazily built SendService with 50 poll threads is shared by all
 * instances under a static lock.
 */
package com.talvibex.laser.service.miniprogramservice.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.miniprogramservice.dao.AiChannelSendBakMapper;
import com.talvibex.laser.service.miniprogramservice.dao.AiChannelSendMapper;
import com.talvibex.laser.service.miniprogramservice.domain.AiChannelSendBakDomain;
import com.talvibex.laser.service.miniprogramservice.domain.AiChannelSendDomain;
import com.talvibex.laser.service.miniprogramservice.domain.AiChannelSendListDomain;
import com.talvibex.laser.service.miniprogramservice.domain.AiChannelSendReDomain;
import com.talvibex.laser.service.miniprogramservice.engine.SendPollThread;
import com.talvibex.laser.service.miniprogramservice.engine.SendService;
import com.talvibex.laser.service.miniprogramservice.model.AiChannelSend;
import com.talvibex.laser.service.miniprogramservice.model.AiChannelSendApi;
import com.talvibex.laser.service.miniprogramservice.model.AiChannelSendApiConf;
import com.talvibex.laser.service.miniprogramservice.model.AiChannelSendBak;
import com.talvibex.laser.service.miniprogramservice.model.AiChannelSendList;
import com.talvibex.laser.service.miniprogramservice.service.AiChannelSendApiConfService;
import com.talvibex.laser.service.miniprogramservice.service.AiChannelSendApiService;
import com.talvibex.laser.service.miniprogramservice.service.AiChannelSendListService;
import com.talvibex.laser.service.miniprogramservice.service.AiChannelSendService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 渠道发送 服务实现类
 *
 */
public class AiChannelSendServiceImpl  extends BaseServiceImpl implements AiChannelSendService {
    /**
     * Prefix for the error codes raised by the id-based delete, update and state methods; other
     * methods write the same text out literally, so changing it affects only those codes.
     */
    private static final String SYS_CODE = "mini.AiChannelSendServiceImpl";

	private AiChannelSendMapper aiChannelSendMapper;

    private AiChannelSendBakMapper aiChannelSendBakMapper;

    private AiChannelSendApiService aiChannelSendApiService;

    private AiChannelSendApiConfService aiChannelSendApiConfService;

    private AiChannelSendListService aiChannelSendListService;
    
    /**
     * Shared by every instance of this class and created lazily by getSendService, never through a
     * setter.
     */
    private static SendService sendService;

    public void setAiChannelSendMapper(AiChannelSendMapper aiChannelSendMapper) {
        this.aiChannelSendMapper = aiChannelSendMapper;
    }

    public void setAiChannelSendBakMapper(AiChannelSendBakMapper aiChannelSendBakMapper) {
        this.aiChannelSendBakMapper = aiChannelSendBakMapper;
    }

    public void setAiChannelSendApiService(AiChannelSendApiService aiChannelSendApiService) {
        this.aiChannelSendApiService = aiChannelSendApiService;
    }

    public void setAiChannelSendApiConfService(AiChannelSendApiConfService aiChannelSendApiConfService) {
        this.aiChannelSendApiConfService = aiChannelSendApiConfService;
    }

    public void setAiChannelSendListService(AiChannelSendListService aiChannelSendListService) {
        this.aiChannelSendListService = aiChannelSendListService;
    }

    /**
     * Reads the current time from the database, so created and modified stamps follow the database
     * clock; a failed query is logged and yields null, which is then written into the timestamps.
     */
    private Date getSysDate() {
        try {
            return this.aiChannelSendMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("mini.AiChannelSendServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid; each failed rule appends its message
     * followed by ';', so callers test the result with isNotBlank. A null domain returns a message
     * rather than throwing, and only tenantCode is required.
     */
    private String checkAiChannelSend(AiChannelSendDomain aiChannelSendDomain) {
        if (null == aiChannelSendDomain) {
            return "参数为空";
        }
        String msg = "";
        if(StringUtils.isBlank(aiChannelSendDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
        return msg;
    }
    
    private void setAiChannelSendDefault(AiChannelSend aiChannelSend) {
        if (null == aiChannelSend) {
            return;
        }
        if (null == aiChannelSend.getDataState()){
            aiChannelSend.setDataState(0);
        }
        // One date is fetched and used for both stamps, so a new row has gmtCreate equal to
        // gmtModified unless the caller preset gmtCreate.
        Date date = getSysDate();
        if(null == aiChannelSend.getGmtCreate()){
            aiChannelSend.setGmtCreate(date);
        }
        aiChannelSend.setGmtModified(date);

        // A caller-supplied code is kept; only a blank one is generated through getNo, passing the
        // record's tenant code.
        if (StringUtils.isBlank(aiChannelSend.getChannelsendCode())){
            aiChannelSend.setChannelsendCode(getNo(null, "AiChannelSend", "aiChannelSend", aiChannelSend.getTenantCode()));
        }
    } 


    /**
     * Falls back to 0 when the max-code query throws, so a failure looks like an empty table.
     */
    private int getAiChannelSendMaxCode() {
        int code = 0;
        try {
            return this.aiChannelSendMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("mini.AiChannelSendServiceImpl.getAiChannelSendMaxCode", e);
            return code;
        }
    }

    /**
     * Updates refresh only gmtModified; gmtCreate and dataState keep whatever the loaded or copied
     * record holds.
     */
    private void setAiChannelSendUpdataDefault(AiChannelSend aiChannelSend) {
        if (null == aiChannelSend) {
            return;
        }
        aiChannelSend.setGmtModified(getSysDate());
    }
    
    /**
     * Wraps any mapper failure in ApiException so callers see one exception type; a null model
     * returns without inserting.
     */
    private void saveAiChannelSendModel(AiChannelSend aiChannelSend) throws ApiException {
        if (null == aiChannelSend) {
            return;
        }
        try {
            this.aiChannelSendMapper.insert(aiChannelSend);
        } catch (Exception e) {
            throw new ApiException("mini.AiChannelSendServiceImpl.saveAiChannelSendModel.ex", e);
        }
    }

    /**
     * Null or empty lists return before reaching the mapper, so an empty batch never issues a
     * statement.
     */
    private void saveAiChannelSendBatchModel(List<AiChannelSend> aiChannelSendList) throws ApiException {
        if (null == aiChannelSendList || aiChannelSendList.isEmpty()){
            return;
        }
        try {
            this.aiChannelSendMapper.insertBatch(aiChannelSendList);
        } catch (Exception e) {
            throw new ApiException("mini.AiChannelSendServiceImpl.saveAiChannelSendBatchModel.ex", e);
        }
    }

    /**
     * Returns null when the id is null, when no row matches and when the query throws, so a
     * failure differs from a missing record only in the log.
     */
    private AiChannelSend getAiChannelSendModelById(java.lang.Integer channelsendId) {
        if (null == channelsendId) {
            return null;
        }
        AiChannelSend aiChannelSend = null;
        try {
            aiChannelSend = this.aiChannelSendMapper.selectByPrimaryKey(channelsendId);
        } catch (Exception e) {
            this.logger.error("mini.AiChannelSendServiceImpl.getAiChannelSendModelById", e);
            return null;
        }
        return aiChannelSend;
    }
     
    /**
     * Expects tenantCode and channelsendCode keys, as built by getAiChannelSendByCode; an empty
     * map returns null without querying.
     */
    private AiChannelSend getAiChannelSendModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()){
            return null;
        }
        AiChannelSend aiChannelSend = null;
        try {
            aiChannelSend = this.aiChannelSendMapper.getByCode(map);
            if(null == aiChannelSend){
                return null;
            }
        } catch (Exception e) {
            this.logger.error("mini.AiChannelSendServiceImpl.getAiChannelSendModelByCode", e);
            return null;
        }
        return aiChannelSend;
    }

    /**
     * Throws unless exactly one row is deleted, so a code that matches nothing (0 rows) or several
     * rows (2 or more) raises the .num error.
     */
    private void delAiChannelSendModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()){
            return;
        }
        int i = 0;
        try {
            i = this.aiChannelSendMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("mini.AiChannelSendServiceImpl.delAiChannelSendModelByCode.ex", e);
        }
        if (1 != i){
            throw new ApiException( "mini.AiChannelSendServiceImpl.delAiChannelSendModelByCode.num");
        }
    }
    
    /**
     * Same exactly-one-row rule as the code-based delete, keyed by primary id; a null id returns
     * without touching the database.
     */
    private void deleteAiChannelSendModel(java.lang.Integer channelsendId) throws ApiException {
        if (null == channelsendId) {
            return;
        }
        int num = 0;
        try {
            num = this.aiChannelSendMapper.deleteByPrimaryKey(channelsendId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteAiChannelSendModel.ex", e);
        }
        if (1 != num){
            throw new ApiException(SYS_CODE + ".deleteAiChannelSendModel.num");
        }
    }

    /**
     * The update must change exactly one row; 0 rows means the id no longer exists and raises the
     * .num error.
     */
    private void updateAiChannelSendModel(AiChannelSend aiChannelSend) throws ApiException {
        if (null == aiChannelSend) {
            return;
        }
        int num = 0;
        try {
            num =this.aiChannelSendMapper.updateByPrimaryKey(aiChannelSend);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateAiChannelSendModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE + ".updateAiChannelSendModel.num");
        }
    }
    
    /**
     * oldDataState may be null and is passed on as is. expmap is merged last, so a key such as
     * dataState in expmap replaces the value set here. At least one updated row is required; 0
     * rows raises the .null error.
     */
    private void updateStateAiChannelSendModel(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (null == channelsendId || null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendId", channelsendId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.aiChannelSendMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateAiChannelSendModel.ex", e);
        }
        if (num <= 0){
            throw new ApiException(SYS_CODE + ".updateStateAiChannelSendModel.null");
        }
    }

    /**
     * Only channelsendCode and dataState are checked here; tenantCode goes into the map even if
     * null, and the public wrapper is what requires it.
     */
    private void updateStateAiChannelSendModelByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState,
            Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelsendCode)|| null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendCode", channelsendCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.aiChannelSendMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateAiChannelSendModelByCode.ex", e);
        }
        if (num <= 0){
            throw new ApiException(SYS_CODE + ".updateStateAiChannelSendModelByCode.null");
        }
    }

    /**
     * Fills the given model, or a new one when null, from the domain through
     * BeanUtils.copyAllPropertys; a copy failure is logged and returns null. Passing an existing
     * model lets updateAiChannelSend lay domain values over the stored row.
     */
    private AiChannelSend makeAiChannelSend(AiChannelSendDomain aiChannelSendDomain, AiChannelSend aiChannelSend) {
        if (null == aiChannelSendDomain) {
            return null;
        }
        if(null == aiChannelSend){
            aiChannelSend = new AiChannelSend();
        }
        try {
            BeanUtils.copyAllPropertys(aiChannelSend, aiChannelSendDomain);
        } catch (Exception e) {
            this.logger.error("mini.AiChannelSendServiceImpl.makeAiChannelSend", e);
            return null;
        }
        return aiChannelSend;

    }
    
    
    /**
     * Builds the response domain from a model the same way; null input or a copy failure gives
     * null.
     */
    private AiChannelSendReDomain makeAiChannelSendReDomain(AiChannelSend aiChannelSend) {
        if (null == aiChannelSend) {
            return null;
        }
        AiChannelSendReDomain reDomain = new AiChannelSendReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, aiChannelSend);
        } catch (Exception e) {
            this.logger.error("mini.AiChannelSendServiceImpl.makeAiChannelSendReDomain", e);
            return null;
        }
        return reDomain;

    }
    

    /**
     * The same parameter map feeds this query and countAiChannelSend; a failure is logged and
     * gives null instead of an empty list.
     */
    private List<AiChannelSend> queryAiChannelSendModelPage(Map<String, Object> parammap) {
        List<AiChannelSend> list = null;
        try {
            list = this.aiChannelSendMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("mini.AiChannelSendServiceImpl.queryAiChannelSendModel", e);
            return null;
        }
        return list;
    }

    /**
     * Returns 0 when counting throws, so a failed count reads as no records.
     */
    private int countAiChannelSend(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.aiChannelSendMapper.count(map);
        } catch (Exception e) {
            this.logger.error("mini.AiChannelSendServiceImpl.countAiChannelSend", e);
        }
        return count;
    }

    /**
     * Validation runs before mapping, so an invalid domain throws before any database time or code
     * is fetched for it.
     */
    private AiChannelSend createAiChannelSend(AiChannelSendDomain aiChannelSendDomain) {
        String checkMsg = this.checkAiChannelSend(aiChannelSendDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".saveAiChannelSend.checkAiChannelSend", checkMsg);
        }
        AiChannelSend aiChannelSend = this.makeAiChannelSend(aiChannelSendDomain, null);
        this.setAiChannelSendDefault(aiChannelSend);
        return aiChannelSend;
    }

    /**
     * Returns the code kept or generated by setAiChannelSendDefault, which callers then use with
     * the by-code methods.
     */
    @Override
    public String saveAiChannelSend(AiChannelSendDomain aiChannelSendDomain) throws ApiException {
        AiChannelSend aiChannelSend = this.createAiChannelSend(aiChannelSendDomain);
        this.saveAiChannelSendModel(aiChannelSend);
        return aiChannelSend.getChannelsendCode();
    }
    
    /**
     * All domains are validated and built before one batch insert, so a validation error on, say,
     * the third element stops the call with nothing stored. Only the last element's code is
     * returned; a null or empty list returns null.
     */
    @Override
    public String saveAiChannelSendBatch(List<AiChannelSendDomain> aiChannelSendDomainList) throws ApiException {
        if (null != aiChannelSendDomainList && !aiChannelSendDomainList.isEmpty()){
            List<AiChannelSend> aiChannelSendList = new ArrayList<AiChannelSend>();
            String code = "";
            for (AiChannelSendDomain aiChannelSendDomain : aiChannelSendDomainList){
                AiChannelSend aiChannelSend = this.createAiChannelSend(aiChannelSendDomain);
                code = aiChannelSend.getChannelsendCode();
                aiChannelSendList.add(aiChannelSend);
            }
            this.saveAiChannelSendBatchModel(aiChannelSendList);
            return code;
        }
        return null;
    }
    
    /**
     * A null dataState reaches the inner method, which returns without updating.
     */
    @Override
    public void updateAiChannelSendState(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        if (null == channelsendId){
            return;
        }
        this.updateStateAiChannelSendModel(channelsendId, dataState, oldDataState, map);
    }

    /**
     * Both tenantCode and channelsendCode must be non-blank here, so this entry point always
     * scopes the update to one tenant.
     */
    @Override
    public void updateAiChannelSendStateByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        if (StringUtils.isBlank(channelsendCode)|| StringUtils.isBlank(tenantCode)){
            return;
        }
        this.updateStateAiChannelSendModelByCode(tenantCode, channelsendCode, dataState, oldDataState, map);
    }
    
    /**
     * The domain must carry channelsendId: the stored row is loaded by it, and a missing row
     * raises .null. The domain is then copied over the loaded row, gmtModified is refreshed, and
     * the update must hit exactly one row.
     */
    @Override
    public void updateAiChannelSend(AiChannelSendDomain aiChannelSendDomain) throws ApiException {
        String checkMsg = this.checkAiChannelSend(aiChannelSendDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".updateAiChannelSend.checkAiChannelSend", checkMsg);
        }
        AiChannelSend oldAiChannelSend = this
                .getAiChannelSendModelById(aiChannelSendDomain.getChannelsendId());
        if (null == oldAiChannelSend) {
            throw new ApiException(SYS_CODE + ".updateAiChannelSend.null", "数据为空");
        }
        AiChannelSend aiChannelSend = this.makeAiChannelSend(aiChannelSendDomain, oldAiChannelSend);
        this.setAiChannelSendUpdataDefault(aiChannelSend);
        this.updateAiChannelSendModel(aiChannelSend);
    }

    @Override
    public AiChannelSend getAiChannelSend(Integer channelsendId) {
        if (null == channelsendId) {
            return null;
        }
        return this.getAiChannelSendModelById(channelsendId);
    }

    @Override
    public void deleteAiChannelSend(Integer channelsendId) throws ApiException {
        if (null == channelsendId) {
            return;
        }
        this.deleteAiChannelSendModel(channelsendId);
    }

    /**
     * Only the record count is set on PageTools; when the query fails the list is null while the
     * count may still report a number.
     */
    @Override
    public QueryResult<AiChannelSend> queryAiChannelSendPage(Map<String, Object> map) {
        List<AiChannelSend> list = this.queryAiChannelSendModelPage(map);
        QueryResult<AiChannelSend> result = new QueryResult<AiChannelSend>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countAiChannelSend(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

	/**
	 * Blank tenant or code returns null without querying, the same as a code that matches nothing.
	 */
	@Override
	public AiChannelSend getAiChannelSendByCode(String tenantCode, String channelsendCode) throws ApiException {
		if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendCode", channelsendCode);
		return this.getAiChannelSendModelByCode(map);
	}
    
    
	/**
	 * Throws through delAiChannelSendModelByCode when not exactly one row is removed.
	 */
	@Override
	public void deleteAiChannelSendByCode(String tenantCode, String channelsendCode) throws ApiException {
		if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendCode", channelsendCode);
		this.delAiChannelSendModelByCode(map);
	}	

    /**
     * Called by saveChannelsendBak to remove the live record once its backup is stored; same
     * exactly-one-row rule, but raising its own error codes.
     */
    @Override
    public void deleteChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException {
        if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendCode", channelsendCode);
        this.delChannelsendModelByCode(map);
    }

    private void delChannelsendModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()){
            return;
        }
        int i = 0;
        try {
            i = this.aiChannelSendMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("mini.AiChannelSendServiceImpl.delChannelsendModelByCode.ex", e);
        }
        if (1 != i){
            throw new ApiException( "mini.AiChannelSendServiceImpl.delChannelsendModelByCode.num");
        }
    }
	
    /**
     * Guards lazy creation of sendService in getSendService; it is static, so all instances share
     * one guard.
     */
    private static Object lock = new Object();


    /**
     * Once past the null check, the record is backed up, and its live row deleted, on every path
     * that returns normally. The result holds the comment detail, if any, followed by one detail
     * per API whose conditions match.
     */
    @Override
    public List<AiChannelSendList> saveSendAiChannelsend(AiChannelSend aiChannelSend) throws ApiException {
        if (null == aiChannelSend){
            this.logger.error("mini.AiChannelSendServiceImpl.saveSendAiChannelsend.aiChannelsend");
            return null;
        }
        //  备份 
        AiChannelSendBakDomain aiChannelsendBakDomain = new AiChannelSendBakDomain();
        // The copy is taken first so the backup reflects the record as passed in; an exception
        // here is ignored, and createAiChannelsendBak later rejects the backup if tenantCode was
        // not copied.
        try {
            BeanUtils.copyAllPropertys(aiChannelsendBakDomain, aiChannelSend);
        } catch (Exception e) {
        }

        //处理评价内容
        List<AiChannelSendList> resChannelsendlistList = loopCallComApi(aiChannelSend);
        // Normalized to an empty list so size() in the log and addAll below never see null.
        if(null == resChannelsendlistList) resChannelsendlistList = new ArrayList<AiChannelSendList>();
        //  渠道API 
        Map<String, Object> apiMap = new HashMap<String, Object>();
        // APIs are selected by the record's send type within its tenant.
        apiMap.put("channelsendType",aiChannelSend.getChannelsendType());
        apiMap.put("tenantCode",aiChannelSend.getTenantCode());
        QueryResult<AiChannelSendApi> channelApi = aiChannelSendApiService.queryAiChannelSendApiPage(apiMap);
        // With no API configured, the record is still backed up and deleted, and only the comment
        // detail, if any, is returned.
        if(null == channelApi || ListUtil.isEmpty(channelApi.getList())) {
            this.logger.error("mini.AiChannelSendServiceImpl.apiMap",apiMap.toString()+"="+resChannelsendlistList.size());
            //  备份 
            saveChannelsendBak(aiChannelsendBakDomain);
            return resChannelsendlistList;
        }
        List<AiChannelSendApi> resChannelsendApiList = channelApi.getList();
        // 处理条件
        List<AiChannelSendApi> uApiList = structureApi(resChannelsendApiList , JsonUtil.buildNormalBinder().getJsonToMap(aiChannelSend.getChannelsendTxt(), String.class, Object.class));
        if (null == uApiList || uApiList.isEmpty()){
            this.logger.error("mini.AiChannelSendServiceImpl.uApiList");
            // 备份
            saveChannelsendBak(aiChannelsendBakDomain);
            return resChannelsendlistList;
        }
        // The backup, and with it the deletion of the live row, runs before the detail rows are
        // saved; if the delete does not remove exactly one row it throws, and no API details are
        // saved.
        saveChannelsendBak(aiChannelsendBakDomain);
        //  循环调用 
        List<AiChannelSendList> cdisChannelsendlistList = loopCallApi(uApiList,aiChannelSend);
        if(ListUtil.isNotEmpty(cdisChannelsendlistList)) resChannelsendlistList.addAll(cdisChannelsendlistList);        
        return resChannelsendlistList;
    }


    /**
     * 批量保存渠道发送
     * @param aiChannelSendDomainList
     * @return
     * @throws ApiException
     */
    @Override
    public List<AiChannelSend> saveSendAiChannelsendBatch(List<AiChannelSendDomain> aiChannelSendDomainList) throws ApiException {
        // Uses the second create path (checkChannelsend, makeChannelsend, setChannelsendDefault),
        // which applies the same tenant rule; blank codes are generated through getNo with
        // 'AiChannelsend' and 'orgChannelsend' rather than the arguments used in
        // setAiChannelSendDefault.
        if (null == aiChannelSendDomainList || aiChannelSendDomainList.isEmpty()) return null;
        List<AiChannelSend> disChannelsendList = new ArrayList<AiChannelSend>();
        for (AiChannelSendDomain pmChannelsendDomain : aiChannelSendDomainList){
            AiChannelSend pmChannelsend = this.createAiChannelsend(pmChannelsendDomain);
            disChannelsendList.add(pmChannelsend);
        }
        // Returns the built models, carrying defaults and generated codes, after one batch insert.
        this.saveChannelsendBatchModel(disChannelsendList);
        return disChannelsendList;
    }
    @Override
    public void autoSend()  {
    }

    /**
     * Null or empty lists are skipped; mapper failures are wrapped in ApiException.
     */
    private void saveChannelsendBatchModel(List<AiChannelSend> orgChannelsendList) throws ApiException {
        if (null == orgChannelsendList || orgChannelsendList.isEmpty()){
            return;
        }
        try {
            this.aiChannelSendMapper.insertBatch(orgChannelsendList);
        } catch (Exception e) {
            throw new ApiException("mini.AiChannelSendServiceImpl.saveChannelsendBatchModel.ex", e);
        }
    }

    /**
     * Stores the backup and then deletes the live record with the same tenant and code, so the
     * record ends up only in the backup table. The delete must remove exactly one row, otherwise
     * ApiException is raised after the backup insert. Returns the backup's own code, generated
     * when blank.
     */
    @Override
    public String saveChannelsendBak(AiChannelSendBakDomain aiChannelSendBakDomain) throws ApiException  {
        AiChannelSendBak orgChannelsendBak = createAiChannelsendBak(aiChannelSendBakDomain);
        this.saveChannelsendBakModel(orgChannelsendBak);
        deleteChannelsendByCode(aiChannelSendBakDomain.getTenantCode(), aiChannelSendBakDomain.getChannelsendCode());
        return orgChannelsendBak.getChannelsendBakCode();
    }

    /**
     * A null backup, as produced by a failed copy in makeChannelsendBak, returns without
     * inserting.
     */
    private void saveChannelsendBakModel(AiChannelSendBak orgChannelsendBak) throws ApiException {
        if (null == orgChannelsendBak) {
            return;
        }
        try {
            this.aiChannelSendBakMapper.insert(orgChannelsendBak);
        } catch (Exception e) {
            throw new ApiException("mini.AiChannelSendServiceImpl.saveChannelsendBakModel.ex", e);
        }
    }

    /**
     * Validates, maps and applies defaults in that order, so an invalid domain throws before a
     * code is generated.
     */
    private AiChannelSend createAiChannelsend(AiChannelSendDomain orgChannelsendDomain) {
        String checkMsg = this.checkChannelsend(orgChannelsendDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException("mini.AiChannelSendServiceImpl.saveChannelsend.checkChannelsend", checkMsg);
        }
        AiChannelSend orgChannelsend = this.makeChannelsend(orgChannelsendDomain, null);
        this.setChannelsendDefault(orgChannelsend);
        return orgChannelsend;
    }

    /**
     * Same order as createAiChannelsend, for the backup model; a blank tenantCode throws the
     * checkChannelsendBak error.
     */
    private AiChannelSendBak createAiChannelsendBak(AiChannelSendBakDomain orgChannelsendBakDomain) {
        String checkMsg = this.checkChannelsendBak(orgChannelsendBakDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException("mini.AiChannelSendServiceImpl.saveChannelsendBak.checkChannelsendBak", checkMsg);
        }
        AiChannelSendBak orgChannelsendBak = this.makeChannelsendBak(orgChannelsendBakDomain, null);
        this.setChannelsendBakDefault(orgChannelsendBak);
        return orgChannelsendBak;
    }

    /**
     * Applies the same defaulting rules as the live record: dataState 0, gmtCreate only if absent,
     * gmtModified always, and a backup code generated through getNo when blank.
     */
    private void setChannelsendBakDefault(AiChannelSendBak orgChannelsendBak) {
        if (null == orgChannelsendBak) {
            return;
        }
        if (null == orgChannelsendBak.getDataState()){
            orgChannelsendBak.setDataState(0);
        }
        Date date = getSysDate();
        if(null == orgChannelsendBak.getGmtCreate()){
            orgChannelsendBak.setGmtCreate(date);
        }
        orgChannelsendBak.setGmtModified(date);

        if (StringUtils.isBlank(orgChannelsendBak.getChannelsendBakCode())){
            orgChannelsendBak.setChannelsendBakCode(this.getNo(null, "AiChannelsendBak", "orgChannelsendBak", orgChannelsendBak.getTenantCode()));
        }
    }

    /**
     * Fills the given backup, or a new one, from the backup domain; a copy failure is logged and
     * returns null.
     */
    private AiChannelSendBak makeChannelsendBak(AiChannelSendBakDomain orgChannelsendBakDomain, AiChannelSendBak orgChannelsendBak){
        if (null == orgChannelsendBakDomain) {
            return null;
        }
        if(null == orgChannelsendBak){
            orgChannelsendBak = new AiChannelSendBak();
        }

        try {
            BeanUtils.copyAllPropertys(orgChannelsendBak, orgChannelsendBakDomain);
        } catch (Exception e) {
            this.logger.error("mini.AiChannelSendServiceImpl.makeChannelsendBak", e);
            return null;
        }
        return orgChannelsendBak;
    }

    /**
     * Returns an empty string when valid, otherwise the accumulated messages; only tenantCode is
     * required.
     */
    private String checkChannelsendBak(AiChannelSendBakDomain orgChannelsendBakDomain){
        if (null == orgChannelsendBakDomain) {
            return "参数为空";
        }
        String msg = "";
        if(StringUtils.isBlank(orgChannelsendBakDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Identical rules to setAiChannelSendDefault apart from the getNo arguments used for a blank
     * code.
     */
    private void setChannelsendDefault(AiChannelSend orgChannelsend){
        if (null == orgChannelsend) {
            return;
        }
        if (null == orgChannelsend.getDataState()){
            orgChannelsend.setDataState(0);
        }
        Date date = getSysDate();
        if(null == orgChannelsend.getGmtCreate()){
            orgChannelsend.setGmtCreate(date);
        }
        orgChannelsend.setGmtModified(date);

        if (StringUtils.isBlank(orgChannelsend.getChannelsendCode())){
            orgChannelsend.setChannelsendCode(this.getNo(null, "AiChannelsend", "orgChannelsend", orgChannelsend.getTenantCode()));
        }
    }

    /**
     * Fills the given model, or a new one, from the domain; a copy failure is logged and returns
     * null.
     */
    private AiChannelSend makeChannelsend(AiChannelSendDomain orgChannelsendDomain, AiChannelSend orgChannelsend){
        if (null == orgChannelsendDomain) {
            return null;
        }
        if(null == orgChannelsend){
            orgChannelsend = new AiChannelSend();
        }

        try {
            BeanUtils.copyAllPropertys(orgChannelsend, orgChannelsendDomain);
        } catch (Exception e) {
            this.logger.error("mini.AiChannelSendServiceImpl.makeChannelsend", e);
            return null;
        }
        return orgChannelsend;
    }

    /**
     * Empty string means valid; only tenantCode is required.
     */
    private String checkChannelsend(AiChannelSendDomain orgChannelsendDomain){
        if (null == orgChannelsendDomain) {
            return "参数为空";
        }
        String msg = "";
        if(StringUtils.isBlank(orgChannelsendDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
        return msg;
    }


    /**
     * Creates one detail domain per matched API, each a copy of the send record tagged with that
     * API's channelsendApiApicode, and saves them in one batch through the list service. Each
     * domain is added to the list before copying, so a failed copy is logged and the partly filled
     * domain stays in the batch. An empty API list returns null without saving.
     */
    private List<AiChannelSendList> loopCallApi(List<AiChannelSendApi> uApiList, AiChannelSend resChannelsend) {
        if(ListUtil.isEmpty(uApiList)) return null;
        List<AiChannelSendListDomain> resChannelsendlistDomainList =new ArrayList<AiChannelSendListDomain>();
        AiChannelSendListDomain resChannelsendlistDomain;
        for (AiChannelSendApi resChannelsendApi : uApiList){
            resChannelsendlistDomain = new AiChannelSendListDomain();
            resChannelsendlistDomainList.add(resChannelsendlistDomain);
            try {
                BeanUtils.copyAllPropertys(resChannelsendlistDomain, resChannelsend);
                resChannelsendlistDomain.setChannelsendApiApicode(resChannelsendApi.getChannelsendApiApicode());
            } catch (Exception e) {
                this.logger.error("mini.AiChannelSendServiceImpl.loopCallApi.ex",e);
            }
        }
        return aiChannelSendListService.saveChannelsendlistsBatch(resChannelsendlistDomainList);
    }

    /**
     * Filters the candidate APIs: an API with no conditions is kept, otherwise every grouped
     * condition must hold against the parsed text map. A null map or an empty API list returns
     * null, which the caller treats as no match.
     */
    private List<AiChannelSendApi> structureApi(List<AiChannelSendApi> resChannelsendApiList, Map<String , Object> obj) {
        if (ListUtil.isEmpty(resChannelsendApiList) || null == obj){
            this.logger.error("mini.AiChannelSendServiceImpl.structureApi.param");
            return null;
        }
        List<AiChannelSendApi> usersendApiList = new ArrayList<AiChannelSendApi>();
        // 处理API条件
        for (AiChannelSendApi resChannelsendApi : resChannelsendApiList) {
            // 查询分组条件
            Map<String,Object> apiconfMap = new HashMap<>();
            // Conditions are looked up per API code within that API's tenant.
            apiconfMap.put("channelsendApiCode",resChannelsendApi.getChannelsendApiCode());
            apiconfMap.put("tenantCode",resChannelsendApi.getTenantCode());
            QueryResult<AiChannelSendApiConf> apiconf = aiChannelSendApiConfService.queryAiChannelSendApiConfPage(apiconfMap);
            if(null == apiconf || ListUtil.isEmpty(apiconf.getList())) {
                usersendApiList.add(resChannelsendApi);
                continue;
            }
            List<AiChannelSendApiConf> apiconfList = apiconf.getList();
            // 取全所有条件，
            Map<String, List<String>>  map = makeScopeApiconflist(apiconfList);
            if(null == map || map.isEmpty()) continue;
            boolean flag = true;
            String term = "" ;
            String key = "";
            // Each key has the form field|operator, for example 'score|>'; every key is one
            // condition and all of them must hold.
            for(String keys : map.keySet()){
                String[] keyStr = keys.split("\\|");
                if(null == keyStr || keyStr.length==0) continue;
                key = keyStr[0];
                // term keeps its value from an earlier key when a key has no operator part; keys
                // built by makeScopeApiconflist always have one.
                if(keyStr.length > 1) term = keyStr[1];
                // Reads the field named by the key from the parsed channelsendTxt map.
                Object objValue = BeanUtils.newForceGetProperty(obj, key);
                List<String> valueList =  map.get(keys);
                // 逗号分隔的多值，逐个比较
                if(objValue instanceof  String && null != objValue && objValue.toString().indexOf(",") > 0){
                   String[] otrs = objValue.toString().split("\\,");
                   boolean matched = false;
                   for(String o2 : otrs){
                       if(cond(valueList,term,o2)) {
                           matched = true;
                           break;
                       }
                   }
                   if(!matched) {
                       flag = false;
                       break;
                   }
                }else {
                    // 比较关系 只要有一个不满足则不发了。
                    if (!cond(valueList, term, objValue)) {
                        flag = false;
                        break;
                    }
                }
            }
            // 条件符合，并且尚未加入发送API集合，则加入待发送API集合
            if(flag && !usersendApiList.contains(resChannelsendApi)) usersendApiList.add(resChannelsendApi);
        }
        return usersendApiList;
    }

    /**
     * Numeric operators parse both sides with Integer.valueOf, use only the first configured value
     * and treat blank or null as 0; non-integer text raises NumberFormatException. '=' (also used
     * for a blank or unrecognized operator) matches when the field's text is one of the configured
     * values, and '!=' when it is none of them.
     */
    private boolean cond(List<String> valueList, String term, Object objValue) {
        if(ListUtil.isEmpty(valueList)) return false;
        if(StringUtils.isBlank(term)) term = "=";
        boolean flag = true;
        String value = valueList.get(0);        // 比较值
        // '<' holds when the configured value is below the field value: value 5 and field 7 give 5
        // >= 7 false, so it matches; field 3 gives 5 >= 3 true, so it fails.
        if("<".equals(term)){
            if(StringUtils.isBlank(value)) value = "0";
            if(null == objValue) objValue = "0";
            if( Integer.valueOf(value) >= Integer.valueOf(objValue.toString())) flag = false;
        }else if(">".equals(term)){
            if(StringUtils.isBlank(value)) value = "0";
            if(null == objValue) objValue = "0";
            if( Integer.valueOf(value) <= Integer.valueOf(objValue.toString())) flag = false;
        }else if(">=".equals(term)){
            if(StringUtils.isBlank(value)) value = "0";
            if(null == objValue) objValue = "0";
            if( Integer.valueOf(value) < Integer.valueOf(objValue.toString())) flag = false;
        }else if("=<".equals(term)){
            if(StringUtils.isBlank(value)) value = "0";
            if(null == objValue) objValue = "0";
            if( Integer.valueOf(value) > Integer.valueOf(objValue.toString())) flag = false;
        }else if("!=".equals(term)){    //   不等于
            // A null field becomes '', so it is compared as empty text against the configured
            // values.
            if(null == objValue) objValue = "";
            if(valueList.contains(objValue.toString())) flag = false;
        }else {
            // A null field becomes '', so a configured empty value matches a missing field.
            if(null == objValue) objValue = "";       //  等于
            if(!valueList.contains(objValue.toString())) flag = false;
        }
        return flag;
    }

    /**
     * Groups condition rows by type|term into lists of op values: rows (score, '>', '3'), (area,
     * blank, 'x') and (area, blank, 'y') give {'score|>': ['3'], 'area|=': ['x','y']}. The
     * defaults '=' and '' are written back into the condition objects themselves, and null or
     * empty input gives null.
     */
    private  Map<String, List<String>> makeScopeApiconflist(List<AiChannelSendApiConf> apiconfList) {
        if(ListUtil.isEmpty(apiconfList)) return null;
        Map<String,List<String>>  map = new HashMap<>();
        List<String> list;
        for(AiChannelSendApiConf resChannelsendApiconf : apiconfList){
            if(StringUtils.isBlank(resChannelsendApiconf.getChannelsendApiconfTerm())) resChannelsendApiconf.setChannelsendApiconfTerm("=");
            list = map.get(resChannelsendApiconf.getChannelsendApiconfType()+"|"+resChannelsendApiconf.getChannelsendApiconfTerm());
            if(null == list){
                list = new ArrayList<>();
                map.put(resChannelsendApiconf.getChannelsendApiconfType()+"|"+resChannelsendApiconf.getChannelsendApiconfTerm(),list);
            }
            if(StringUtils.isBlank(resChannelsendApiconf.getChannelsendApiconfOp())) resChannelsendApiconf.setChannelsendApiconfOp("");
            list.add(resChannelsendApiconf.getChannelsendApiconfOp());
        }
        return map;
    }
    /**
     *   评价类型生成发送明细并保存
     * @param aiChannelsend
     * @return
     */
    private List<AiChannelSendList> loopCallComApi(AiChannelSend aiChannelsend) {
        // Only 'DisComment' records with non-blank text yield a detail, tagged with a fixed API
        // code; otherwise an empty list is passed to the list service. A copy failure here throws,
        // whereas loopCallApi logs and continues.
        if (null == aiChannelsend) return null;
        List<AiChannelSendListDomain> aiChannelsendlistDomainList = new ArrayList<AiChannelSendListDomain>();
        // 字段明细处理
        if("DisComment".equals(aiChannelsend.getChannelsendType())  && StringUtils.isNotBlank(aiChannelsend.getChannelsendTxt())) {
            AiChannelSendListDomain aiChannelsendListDomain = new AiChannelSendListDomain ();
            try {
                BeanUtils.copyAllPropertys(aiChannelsendListDomain,aiChannelsend);
                aiChannelsendListDomain.setChannelsendApiApicode("res.evaluateBase.sendSaveEvaluateGoods");
            } catch (Exception e) {
                throw new ApiException("mini.AiChannelSendServiceImpl.disSgSendgoods.loopCallApi.ex",e);
            }
            aiChannelsendlistDomainList.add(aiChannelsendListDomain);
        }
        return aiChannelSendListService.saveChannelsendlistsBatch(aiChannelsendlistDomainList);
    }
    /**
     * Returns the shared SendService, building it on first call from the 'internalRouter' bean
     * with 50 SendPollThread workers attached. The null check sits inside the synchronized block,
     * so concurrent first calls build only one instance.
     */
    public static SendService getSendService() {
        synchronized (lock) {
            if (null == sendService) {
                sendService =new SendService((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
                // 添加50个处理线程
                for (int i = 0; i < 50; i++) {
                    sendService.addPollPool(new SendPollThread(sendService));
                }
            }
        }
        return sendService;
    }
}
