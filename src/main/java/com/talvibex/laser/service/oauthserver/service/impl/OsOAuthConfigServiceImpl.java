/*
 * Manages OAuth configuration headers and their child "list" rows through two mappers. Public
 * methods check a domain object, copy it onto a model with BeanUtils, fill defaults (state,
 * timestamps, codes) and call the mapper; read paths copy models back into ReDomain objects. A
 * header and its children are linked by the pair tenantCode plus oauthConfigCode: saving a header
 * also saves the children attached to it under the header's codes, and deleting a header removes
 * its children by that pair. Saves and the load methods write JSON snapshots and an appmanageGroup
 * lookup into DisUtil, keyed by tginfoCode, proappCode and tenantCode. sendOsOAuthConfigInit
 * clones the configs of a fixed source tenant into a new tenant.
 */
package com.talvibex.laser.service.oauthserver.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.oauthserver.dao.OsOAuthConfigListMapper;
import com.talvibex.laser.service.oauthserver.dao.OsOAuthConfigMapper;
import com.talvibex.laser.service.oauthserver.domain.OsOAuthConfigDomain;
import com.talvibex.laser.service.oauthserver.domain.OsOAuthConfigListDomain;
import com.talvibex.laser.service.oauthserver.domain.OsOAuthConfigListReDomain;
import com.talvibex.laser.service.oauthserver.domain.OsOAuthConfigReDomain;
import com.talvibex.laser.service.oauthserver.model.OsOAuthConfig;
import com.talvibex.laser.service.oauthserver.model.OsOAuthConfigList;
import com.talvibex.laser.service.oauthserver.service.OsOAuthConfigService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OsOAuthConfigServiceImpl extends BaseServiceImpl implements OsOAuthConfigService {
    /**
     * Prefix of every ApiException code thrown here, e.g. SYS_CODE + ".saveOAuthConfigModel.ex",
     * so a code shows which private step failed and why.
     */
    public static final String SYS_CODE = "os.OAUTHSERVER.OsOAuthConfigServiceImpl";
    /**
     * Injected through the setters below; no persistence method here checks the mappers for null,
     * so both must be set before any service call.
     */
    private OsOAuthConfigMapper osOAuthConfigMapper;
    private OsOAuthConfigListMapper osOAuthConfigListMapper;

    public void setOsOAuthConfigMapper(OsOAuthConfigMapper osOAuthConfigMapper) {
        this.osOAuthConfigMapper = osOAuthConfigMapper;
    }

    public void setOsOAuthConfigListMapper(OsOAuthConfigListMapper osOAuthConfigListMapper) {
        this.osOAuthConfigListMapper = osOAuthConfigListMapper;
    }

    /**
     * Takes the current time from the database through the mapper, so stored timestamps follow the
     * database clock; on any exception it logs and returns null, which then lands in gmtCreate or
     * gmtModified.
     */
    private Date getSysDate() {
        try {
            return this.osOAuthConfigMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("os.OAUTHSERVER.OsOAuthConfigServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Returns "" when valid, otherwise semicolon-terminated messages joined together; callers
     * treat any non-blank result as a failure. Example: both codes blank gives
     * "ProappCode为空;TenantCode为空;", while a null domain gives only the fixed null-parameter
     * message.
     */
    private String checkOAuthConfig(OsOAuthConfigDomain osOAuthConfigDomain) {
        String errorMsg = "";
        if (null == osOAuthConfigDomain) {
            errorMsg = "参数为空";
            return errorMsg;
        }
        StringBuilder msg = new StringBuilder();
        if ( StringUtils.isBlank(osOAuthConfigDomain.getProappCode() ) ) {
            msg.append("ProappCode为空;");
        }
        if ( StringUtils.isBlank(osOAuthConfigDomain.getTenantCode() ) ) {
            msg.append("TenantCode为空;");
        }
        return msg.toString();
    }

    /**
     * Insert defaults: dataState becomes 0 only when null, gmtCreate is set only when null,
     * gmtModified is always overwritten, and a blank oauthConfigCode is generated by getNo for the
     * record's tenant. getSysDate is called separately for create and modified, so the two times
     * can differ slightly. The code must exist before saveOAuthConfiglist runs, because each child
     * copies it.
     */
    private void setOAuthConfigDefault(OsOAuthConfig osOAuthConfig) {
        if (null == osOAuthConfig) {
            return;
        }
        if (null == osOAuthConfig.getDataState()) {
            osOAuthConfig.setDataState(0);
        }
        if (null == osOAuthConfig.getGmtCreate()) {
            osOAuthConfig.setGmtCreate(getSysDate());
        }
        osOAuthConfig.setGmtModified(getSysDate());
        
		if(StringUtils.isBlank(osOAuthConfig.getOauthConfigCode())) {
			osOAuthConfig.setOauthConfigCode(getNo(null, "OsOAuthConfig", "oauthConfigCode", osOAuthConfig.getTenantCode()));
		}    }

    /**
     * Returns the mapper's max code, or 0 after logging when the mapper throws.
     */
    private int getosOAuthConMaxCode() {
        try {
            return osOAuthConfigMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("os.OAUTHSERVER.OsOAuthConfigServiceImpl.getMaxCode", e);
            return 0;
        }
    }

    /**
     * Update defaults touch only gmtModified; gmtCreate and dataState keep whatever the copy in
     * makeOAuthConfig left on the loaded row.
     */
    private void setOAuthConfigUpdataDefault(OsOAuthConfig osOAuthConfig) {
        if (null == osOAuthConfig) {
            return;
        }
        osOAuthConfig.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped quietly; any mapper exception is wrapped in an ApiException ending
     * ".saveOAuthConfigModel.ex".
     */
    private void saveOAuthConfigModel(OsOAuthConfig osOAuthConfig) throws ApiException {
        if (null == osOAuthConfig) {
            return;
        }
        try {
            osOAuthConfigMapper.insert(osOAuthConfig);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveOAuthConfigModel.ex", e);
        }
    }

    /**
     * Both a missing row and a mapper exception give null here (the exception is only logged), so
     * callers cannot tell the two apart.
     */
    private OsOAuthConfig getOAuthConfigModelById(Integer oauthConfigId) {
        if (null == oauthConfigId) {
            return null;
        }
        OsOAuthConfig osOAuthConfig = null;
        try {
            osOAuthConfig = osOAuthConfigMapper.selectByPrimaryKey(oauthConfigId);
        } catch (Exception e) {
            this.logger.error("os.OAUTHSERVER.OsOAuthConfigServiceImpl.getOAuthConfigModelById", e);
        }
        return osOAuthConfig;
    }

    /**
     * The map goes straight to the mapper's getByCode; a null or empty map returns null without a
     * query.
     */
    public OsOAuthConfig getOAuthConfigModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        OsOAuthConfig osOAuthConfig = null;
        try {
            osOAuthConfig = osOAuthConfigMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("os.OAUTHSERVER.OsOAuthConfigServiceImpl.getOAuthConfigModelByCode", e);
        }
        return osOAuthConfig;
    }


    /**
     * Requires exactly one deleted row: a count of 0 or more than 1 raises the ".num" ApiException
     * after the mapper call has run, and mapper failures raise ".ex".
     */
    public void delOAuthConfigModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int delNum = 0;
        try {
        	delNum = this.osOAuthConfigMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delOAuthConfigModelByCode.ex", e);
        }
        if (1 != delNum) {
            throw new ApiException(SYS_CODE + ".delOAuthConfigModelByCode.num");
        }
    }

    /**
     * Same exactly-one rule as the code-based delete, here by primary key; a null id is skipped
     * without error.
     */
    private void deleteOAuthConfigModel(Integer oauthConfigId) throws ApiException {
        if (null == oauthConfigId) {
            return;
        }
        int delNum = 0;
        try {
            delNum = osOAuthConfigMapper.deleteByPrimaryKey(oauthConfigId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteOAuthConfigModel.ex", e);
        }
        if (1 != delNum) {
            throw new ApiException(SYS_CODE + ".deleteOAuthConfigModel.num");
        }
    }

    /**
     * Selective update by primary key; the row count is not checked, so updating an id that has no
     * row raises nothing.
     */
    private void updateOAuthConfigModel(OsOAuthConfig osOAuthConfig) throws ApiException {
        if (null == osOAuthConfig) {
            return;
        }
        try {
            osOAuthConfigMapper.updateByPrimaryKeySelective(osOAuthConfig);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateOAuthConfigModel.ex", e);
        }
    }

    /**
     * Puts id, new state and oldDataState into one map for the mapper (oldDataState may be null
     * and is still put); when the mapper reports zero updated rows an ApiException ending ".null"
     * is thrown. A null id or new state skips the call.
     */
    private void updateStateOAuthConfigModel(Integer oauthConfigId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == oauthConfigId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("oauthConfigId", oauthConfigId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int updateNum = 0;
        try {
            updateNum = osOAuthConfigMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOAuthConfigModel.ex", e);
        }
        if(updateNum <= 0 ){
            throw new ApiException(SYS_CODE + ".updateStateOAuthConfigModel.null");
        }
    }
    /**
     * Copies the domain onto the target model, creating one when the target is null; when
     * updating, the target is the row loaded from the database. A copy exception is only logged
     * and the partly filled model is still returned.
     */
    private OsOAuthConfig makeOAuthConfig(OsOAuthConfigDomain osOAuthConfigDomain, OsOAuthConfig osOAuthConfig) {
        if (null == osOAuthConfigDomain) {
            return null;
        }
        if(null == osOAuthConfig){
            osOAuthConfig = new OsOAuthConfig();
        }
        try {
            BeanUtils.copyAllPropertys(osOAuthConfig, osOAuthConfigDomain);
        } catch (Exception e) {
            this.logger.error("os.OAUTHSERVER.OsOAuthConfigServiceImpl.makeOAuthConfig", e);
        }
        return osOAuthConfig;
    }
    /**
     * Overload with (domain, model) order: turns a stored child model into an
     * OsOAuthConfigListDomain so it can go back through saveOAuthConfigList; the overload further
     * down with (model, ReDomain) order builds the read-side object instead, so argument order
     * picks the method.
     */
    private OsOAuthConfigListDomain makeOAuthConfigListDomain(OsOAuthConfigListDomain osOAuthConfigListDomain, OsOAuthConfigList osOAuthConfigList) {
        if (null == osOAuthConfigList) {
            return null;
        }
        if(null == osOAuthConfigListDomain){
        	osOAuthConfigListDomain = new OsOAuthConfigListDomain();
        }
        try {
            BeanUtils.copyAllPropertys(osOAuthConfigListDomain, osOAuthConfigList);
        } catch (Exception e) {
            this.logger.error("os.OAUTHSERVER.OsOAuthConfigServiceImpl.makeOAuthConfig", e);
        }
        return osOAuthConfigListDomain;
    }
    
    
     /**
      * Model to read-side domain; a null model gives null, and a copy failure is logged while the
      * domain is still returned.
      */
     private OsOAuthConfigReDomain makeOAuthConfigDomain(OsOAuthConfig osOAuthConfig, OsOAuthConfigReDomain osOAuthConfigReDomain) {
        if (null == osOAuthConfig) {
            return null;
        }
        if(null == osOAuthConfigReDomain){
        	osOAuthConfigReDomain = new OsOAuthConfigReDomain();
        }
        try {
            BeanUtils.copyAllPropertys(osOAuthConfigReDomain, osOAuthConfig);
        } catch (Exception e) {
            this.logger.error("os.OAUTHSERVER.OsOAuthConfigServiceImpl.makeOAuthConfigDomain", e);
        }
        return osOAuthConfigReDomain;
    }
    
    /**
     * Returns null when the mapper throws, which callers treat differently from an empty list
     * (loadCache and loadoAuthConfigCache then change nothing).
     */
    private List<OsOAuthConfig> queryOAuthConfigModelPage(Map<String, Object> paramMap) {
        try {
            return osOAuthConfigMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error("os.OAUTHSERVER.OsOAuthConfigServiceImpl.queryOAuthConfigModel", e);
        }
        return null;
    }

    /**
     * Gives 0 on mapper failure, so a page result may report 0 records even when rows exist.
     */
    private int countOAuthConfig(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = osOAuthConfigMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error("os.OAUTHSERVER.OsOAuthConfigServiceImpl.countOAuthConfig", e);
        }
        return count;
    }

    

     /**
      * Children need the parent's oauthConfigCode and a tenantCode, the pair that links them to a
      * header.
      */
     private String checkOAuthConfigList(OsOAuthConfigListDomain osOAuthConfigListDomain) {
        String errorMsg = "";
        if (null == osOAuthConfigListDomain) {
            errorMsg = "参数为空";
            return errorMsg;
        }
        StringBuilder msg = new StringBuilder();
        if ( StringUtils.isBlank( osOAuthConfigListDomain.getOauthConfigCode() ) ) {
            msg.append("OauthConfigCode为空;");
        }
        if ( StringUtils.isBlank( osOAuthConfigListDomain.getTenantCode() ) ) {
            msg.append("TenantCode为空;");
        }
        return msg.toString();
    }

    /**
     * One database time is read and shared by gmtCreate and gmtModified. The code check uses
     * isEmpty, not isBlank, so only a null or empty oauthConfigListCode gets a new UUID from
     * createUUIDString.
     */
    private void setOAuthConfigListDefault(OsOAuthConfigList osOAuthConfigList) {
        if (null == osOAuthConfigList) {
            return;
        }
        if (null == osOAuthConfigList.getDataState()) {
            osOAuthConfigList.setDataState(0);
        }
        Date sysDate = getSysDate();
        if (null == osOAuthConfigList.getGmtCreate()) {
            osOAuthConfigList.setGmtCreate(sysDate);
        }
        if(StringUtils.isEmpty(osOAuthConfigList.getOauthConfigListCode())){
      	 osOAuthConfigList.setOauthConfigListCode(createUUIDString());
         }
        osOAuthConfigList.setGmtModified(sysDate);
    }

    /**
     * Returns the child mapper's max code, or 0 after logging on failure.
     */
    private int getosOAuthConfigListMaxCode() {
        try {
            return osOAuthConfigListMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("os.OAUTHSERVER.OsOAuthConfigServiceImpl.getMaxCode", e);
            return 0;
        }
    }

    /**
     * Like the header update default, only gmtModified is refreshed.
     */
    private void setOAuthConfigListUpdataDefault(OsOAuthConfigList osOAuthConfigList) {
		if (null == osOAuthConfigList) {
			return;
		}
		osOAuthConfigList.setGmtModified(getSysDate());
	}

	/**
	 * Null input is skipped; mapper failures are wrapped as ".saveOAuthConfigListModel.ex".
	 */
	private void saveOAuthConfigListModel(OsOAuthConfigList osOAuthConfigList) throws ApiException {
        if (null == osOAuthConfigList) {
            return;
        }
        try {
            osOAuthConfigListMapper.insert(osOAuthConfigList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveOAuthConfigListModel.ex", e);
        }
    }

    /**
     * Missing row and mapper failure both give null.
     */
    private OsOAuthConfigList getOAuthConfigListModelById(Integer oauthConfigListId) {
        if (null == oauthConfigListId) {
            return null;
        }
        OsOAuthConfigList osOAuthConfigList = null;
        try {
            osOAuthConfigList = osOAuthConfigListMapper.selectByPrimaryKey(oauthConfigListId);
        } catch (Exception e) {
            this.logger.error("os.OAUTHSERVER.OsOAuthConfigServiceImpl.getOAuthConfigListModelById", e);
        }
        return osOAuthConfigList;
    }

    public OsOAuthConfigList getOAuthConfigListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        OsOAuthConfigList osOAuthConfigList = null;
        try {
            osOAuthConfigList = osOAuthConfigListMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("os.OAUTHSERVER.OsOAuthConfigServiceImpl.getOAuthConfigListModelByCode", e);
        }
        return osOAuthConfigList;
    }
    
    /**
     * Looks a header up by the map built in getOAuthConfigAll (tenantCode and proappCode) through
     * the mapper's getOAuthConfig; null or empty maps and mapper failures give null.
     */
    public OsOAuthConfig getOAuthConfigModelByProapp(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        OsOAuthConfig osOAuthConfig = null;
        try {
			osOAuthConfig = osOAuthConfigMapper.getOAuthConfig(map);
        } catch (Exception e) {
            this.logger.error("os.OAUTHSERVER.OsOAuthConfigServiceImpl.getOAuthConfigModelByAppKey", e);
        }
        return osOAuthConfig;
    }

    /**
     * Exactly one child row must be deleted, otherwise ".num" is thrown.
     */
    public void delOAuthConfigListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int delNum = 0;
        try {
			delNum = osOAuthConfigListMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delOAuthConfigListModelByCode.ex", e);
        }
        if (1 != delNum) {
            throw new ApiException(SYS_CODE + ".delOAuthConfigListModelByCode.num");
        }
    }
    
    /**
     * Removes all children of one header; any count, including 0, is accepted, and only a count of
     * -1 raises ".num", so a header without children deletes cleanly.
     */
    private void delOAuthConfigListModelByMainCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int delNum = 0;
        try {
			delNum = osOAuthConfigListMapper.deleteByMainCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delOAuthConfigListModelByMainCode.ex", e);
        }
        if (-1 == delNum) {
            throw new ApiException(SYS_CODE + ".delOAuthConfigListModelByMainCode.num");
        }
    }
    

    /**
     * Exactly-one delete of a child by primary key.
     */
    private void deleteOAuthConfigListModel(Integer oauthConfigListId) throws ApiException {
        if (null == oauthConfigListId) {
            return;
        }
        int delNum = 0;
        try {
            delNum = osOAuthConfigListMapper.deleteByPrimaryKey(oauthConfigListId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteOAuthConfigListModel.ex", e);
        }
        if (1 != delNum) {
            throw new ApiException(SYS_CODE + ".deleteOAuthConfigListModel.num");
        }
    }

    /**
     * Selective child update; the affected row count is not checked.
     */
    private void updateOAuthConfigListModel(OsOAuthConfigList osOAuthConfigList) throws ApiException {
        if (null == osOAuthConfigList) {
            return;
        }
        try {
            osOAuthConfigListMapper.updateByPrimaryKeySelective(osOAuthConfigList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateOAuthConfigListModel.ex", e);
        }
    }

    /**
     * Same state-change contract as for headers, keyed by oauthConfigListId.
     */
    private void updateStateOAuthConfigListModel(Integer oauthConfigListId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == oauthConfigListId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("oauthConfigListId", oauthConfigListId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int updateNum = 0;
        try {
            updateNum = osOAuthConfigListMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOAuthConfigListModel.ex", e);
        }
        if(updateNum <= 0 ){
            throw new ApiException(SYS_CODE + ".updateStateOAuthConfigListModel.null");
        }
    }

    /**
     * Copies a child domain onto a model (new when none given); copy failures are logged and the
     * model is still returned.
     */
    private OsOAuthConfigList makeOAuthConfigList(OsOAuthConfigListDomain osOAuthConfigListDomain, OsOAuthConfigList osOAuthConfigList) {
        if (null == osOAuthConfigListDomain) {
            return null;
        }
        if(null == osOAuthConfigList){
            osOAuthConfigList = new OsOAuthConfigList();
        }
        try {
            BeanUtils.copyAllPropertys(osOAuthConfigList, osOAuthConfigListDomain);
        } catch (Exception e) {
            this.logger.error("os.OAUTHSERVER.OsOAuthConfigServiceImpl.makeOAuthConfigList", e);
        }
        return osOAuthConfigList;
    }
    
    /**
     * Model to child ReDomain for read results; used by makeReDomain for each child row.
     */
    private OsOAuthConfigListReDomain makeOAuthConfigListDomain(OsOAuthConfigList osOAuthConfigList, OsOAuthConfigListReDomain osOAuthConfigListReDomain) {
        if (null == osOAuthConfigList) {
            return null; 
        }
         if(null == osOAuthConfigListReDomain){
        	osOAuthConfigListReDomain = new OsOAuthConfigListReDomain();
        }
        try {
            BeanUtils.copyAllPropertys(osOAuthConfigListReDomain, osOAuthConfigList); 
        } catch (Exception e) {
            this.logger.error("os.OAUTHSERVER.OsOAuthConfigServiceImpl.makeOAuthConfigList", e);
        }
        return osOAuthConfigListReDomain;
    }
    
    
    /**
     * Null on mapper failure, otherwise the mapper's list for the given filter.
     */
    private List<OsOAuthConfigList> queryOAuthConfigListModelPage(Map<String, Object> paramMap) {
        try {
            return osOAuthConfigListMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error("os.OAUTHSERVER.OsOAuthConfigServiceImpl.queryOAuthConfigListModel", e);
        }
        return null;
    }

    /**
     * 0 on mapper failure.
     */
    private int countOAuthConfigList(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = osOAuthConfigListMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error("os.OAUTHSERVER.OsOAuthConfigServiceImpl.countOAuthConfigList", e);
        }
        return count;
    }



    /**
     * Order matters: check, copy, fill defaults (which generates the header code), insert the
     * header, insert its children under that code, then refresh the cache. The tenantCode check
     * also guarantees the code generator and the children get a tenant.
     */
    @Override 
	public void saveOAuthConfig(OsOAuthConfigDomain osOAuthConfigDomain) throws ApiException {
        String checkMsg = checkOAuthConfig(osOAuthConfigDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".saveOAuthConfig.checkOAuthConfig", checkMsg);
        }
        OsOAuthConfig osOAuthConfig = makeOAuthConfig(osOAuthConfigDomain, null);
        setOAuthConfigDefault(osOAuthConfig);
        saveOAuthConfigModel(osOAuthConfig);
        saveOAuthConfiglist(osOAuthConfig);
        updateCache(osOAuthConfig);
    } 

	
	
	/**
	 * Each child attached to the header model is converted back to a domain and saved as a new row
	 * under this header's tenantCode and freshly generated oauthConfigCode.
	 */
	private void saveOAuthConfiglist(OsOAuthConfig osOAuthConfig) {
		if(null == osOAuthConfig){
            return;
        }

        if(ListUtil.isNotEmpty(osOAuthConfig.getOsOAuthConfigListList())) {
            for(OsOAuthConfigList osOAuthConfigList : osOAuthConfig.getOsOAuthConfigListList()){
                OsOAuthConfigListDomain osOAuthConfigListDomain = makeOAuthConfigListDomain(null,osOAuthConfigList);
    		   	osOAuthConfigListDomain.setTenantCode(osOAuthConfig.getTenantCode());
    		   	osOAuthConfigListDomain.setOauthConfigCode(osOAuthConfig.getOauthConfigCode());
    		   	// Clearing code and id makes setOAuthConfigListDefault assign a new UUID and the
    		   	// insert create a new row instead of reusing the source child's identity.
    		   	osOAuthConfigListDomain.setOauthConfigListCode(null);
    		   	osOAuthConfigListDomain.setOauthConfigListId(null);
                saveOAuthConfigList(osOAuthConfigListDomain);
            }
        }
	    }

	    /**
	     * Pass-through to the state change; a zero-row result raises ApiException.
	     */
	    @Override
		public void updateOAuthConfigState(Integer oauthConfigId, Integer dataState, Integer oldDataState) throws ApiException {
    	    updateStateOAuthConfigModel(oauthConfigId, dataState, oldDataState);
    	}
	    
    /**
     * Loads the row by id (a null id also yields null and thus the "数据为空" exception), copies the
     * domain onto it and updates selectively. Children and the DisUtil cache are left as they
     * were.
     */
    @Override
	public void updateOAuthConfig(OsOAuthConfigDomain osOAuthConfigDomain) throws ApiException {
        String checkMsg = checkOAuthConfig(osOAuthConfigDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".updateOAuthConfig.checkOAuthConfig", checkMsg);
        }
        OsOAuthConfig oldOsOAuthConfig = getOAuthConfigModelById(osOAuthConfigDomain.getOauthConfigId());
        if(null == oldOsOAuthConfig){
            throw new ApiException(SYS_CODE + ".updateOAuthConfig.null", "数据为空");
        }
        OsOAuthConfig osOAuthConfig = makeOAuthConfig(osOAuthConfigDomain, oldOsOAuthConfig);
        setOAuthConfigUpdataDefault(osOAuthConfig);
        updateOAuthConfigModel(osOAuthConfig);
        

    }

 	

	/**
	 * Null for a null id, a missing row or a mapper failure.
	 */
	@Override
	public OsOAuthConfig getOAuthConfig(Integer oauthConfigId) {
         return getOAuthConfigModelById(oauthConfigId);
    }

    /**
     * The header is loaded first because its tenantCode and oauthConfigCode are needed to delete
     * the children after the header row is gone.
     */
    @Override
	public void deleteOAuthConfig(Integer oauthConfigId) throws ApiException {
    	OsOAuthConfig osOAuthConfig = getOAuthConfigModelById(oauthConfigId);
        if(null == osOAuthConfig){
            throw new ApiException(SYS_CODE+".deleteOAuthConfig.null", "null");
        }
        deleteOAuthConfigModel(oauthConfigId);
        // ConcurrentHashMap rejects null values, so a header with a null tenantCode or
        // oauthConfigCode makes put throw NullPointerException before the children are deleted.
        Map<String, Object> param = new ConcurrentHashMap<String,Object>();
        param.put("tenantCode", osOAuthConfig.getTenantCode());
        param.put("oauthConfigCode", osOAuthConfig.getOauthConfigCode());
        delOAuthConfigListModelByMainCode(param);
    }


    /**
     * List and count use the same paramMap; only recordCount is set on PageTools, and the list is
     * null if the query failed.
     */
    @Override
	public QueryResult<OsOAuthConfig> queryOAuthConfigPage(Map<String, Object> paramMap) {
        List<OsOAuthConfig> list = queryOAuthConfigModelPage(paramMap);
        QueryResult<OsOAuthConfig> result = new QueryResult<OsOAuthConfig>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countOAuthConfig(paramMap));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }
 


	
	

	
		
	
        /**
         * Single child insert: check, copy, defaults (UUID code when empty), insert; also used for
         * every child in saveOAuthConfiglist.
         */
        @Override
	public void saveOAuthConfigList(OsOAuthConfigListDomain osOAuthConfigListDomain) throws ApiException {
        String checkMsg = checkOAuthConfigList(osOAuthConfigListDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".saveOAuthConfigList.checkOAuthConfigList", checkMsg);
        }
        OsOAuthConfigList osOAuthConfigList = makeOAuthConfigList(osOAuthConfigListDomain, null);
        setOAuthConfigListDefault(osOAuthConfigList);
        saveOAuthConfigListModel(osOAuthConfigList);
    }
   
        /**
         * Pass-through to the child state change.
         */
        @Override
	public void updateOAuthConfigListState(Integer oauthConfigListId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateOAuthConfigListModel(oauthConfigListId, dataState, oldDataState);
    }

        /**
         * Loads the child by id, overlays the domain on it, refreshes gmtModified and updates
         * selectively; a missing row raises "数据为空".
         */
        @Override
	public void updateOAuthConfigList(OsOAuthConfigListDomain osOAuthConfigListDomain) throws ApiException {
        String checkMsg = checkOAuthConfigList(osOAuthConfigListDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".updateOAuthConfigList.checkOAuthConfigList", checkMsg);
        }
    	OsOAuthConfigList oldOsOAuthConfigList = getOAuthConfigListModelById(osOAuthConfigListDomain.getOauthConfigListId());
        if(null == oldOsOAuthConfigList){
            throw new ApiException(SYS_CODE + ".updateOAuthConfigList.null", "数据为空");
        }
        OsOAuthConfigList osOAuthConfigList = makeOAuthConfigList(osOAuthConfigListDomain, oldOsOAuthConfigList);
        setOAuthConfigListUpdataDefault(osOAuthConfigList);
        updateOAuthConfigListModel(osOAuthConfigList);
    }

      /**
       * Null for a null id, a missing row or a failure.
       */
      @Override
	public OsOAuthConfigList getOAuthConfigList(Integer oauthConfigListId) {
        return getOAuthConfigListModelById(oauthConfigListId);
    }

      /**
       * Deletes one child; no header or cache is touched.
       */
      @Override
	public void deleteOAuthConfigList(Integer oauthConfigListId) throws ApiException {
        deleteOAuthConfigListModel(oauthConfigListId);
    } 


    /**
     * Same paging shape as the header query: list and count from one paramMap.
     */
    @Override
	public QueryResult<OsOAuthConfigList> queryOAuthConfigListPage(Map<String, Object> paramMap) {
        List<OsOAuthConfigList> list = queryOAuthConfigListModelPage(paramMap);
        QueryResult<OsOAuthConfigList> result = new QueryResult<OsOAuthConfigList>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countOAuthConfigList(paramMap));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    /**
     * Both arguments must be non-null because ConcurrentHashMap rejects null values; returns null
     * when no header matches.
     */
    @Override
    public OsOAuthConfigReDomain getOAuthConfigAll(String tenantCode, String proappCode) {
        Map<String, Object> param = new ConcurrentHashMap<String,Object>();
        param.put("tenantCode", tenantCode);
        param.put("proappCode", proappCode);
        OsOAuthConfig osOAuthConfig = getOAuthConfigModelByProapp(param);
        OsOAuthConfigReDomain osOAuthConfigReDomain = makeReDomain(osOAuthConfig);
        return osOAuthConfigReDomain;
    }

    /**
     * Builds the read-side header and fills its child list from rows matching tenantCode plus
     * oauthConfigCode. With no children (or a failed child query) the child list is left unset
     * rather than set to an empty list.
     */
    private OsOAuthConfigReDomain makeReDomain(OsOAuthConfig osOAuthConfig) {
        if(null == osOAuthConfig){
            return null;
        }
        OsOAuthConfigReDomain oAuthConfigReDomain = makeOAuthConfigDomain(osOAuthConfig, null);
        if(null == oAuthConfigReDomain){
            return null;
        }
        Map<String, Object> paramList = new ConcurrentHashMap<String,Object>();
        paramList.put("tenantCode",osOAuthConfig.getTenantCode());
        paramList.put("oauthConfigCode",osOAuthConfig.getOauthConfigCode());
        List<OsOAuthConfigList> osOAuthConfigList = queryOAuthConfigListModelPage(paramList);
        if(null == osOAuthConfigList || osOAuthConfigList.isEmpty()){
            return oAuthConfigReDomain;
        }
        List<OsOAuthConfigListReDomain> oAuthConfigListReDomainList = new ArrayList<OsOAuthConfigListReDomain>();
        for (OsOAuthConfigList configList : osOAuthConfigList){
            oAuthConfigListReDomainList.add(makeOAuthConfigListDomain(configList,null));
        }
        oAuthConfigReDomain.setOsOAuthConfigListReDomainList(oAuthConfigListReDomainList);

        return oAuthConfigReDomain;
    }
        
    /**
     * Rebuilds only the "osconfig_key" map of appmanageGroup values; rows with a blank group are
     * skipped, an empty table deletes the key, and a failed query (null) returns without touching
     * the cache.
     */
    @Override
    public void loadCache() {
        List<OsOAuthConfig> list = queryOAuthConfigModelPage(new HashMap<String, Object>());
        if(list==null){
            return;
        }
        if(list.size()==0){
        	DisUtil.del("osconfig_key");
 
        }else{
 
            for(OsOAuthConfig osoa:list){
            	if( StringUtils.isNotBlank(osoa.getAppmanageGroup())) { 
            		
            		// Key example: proappCode P1, tenantCode T1 gives "P1-T1"; with tginfoCode G1
            		// it becomes "G1-P1-T1". updateCache builds the same key.
            		String key=osoa.getProappCode() +"-"+osoa.getTenantCode();
    				if( StringUtils.isNotBlank(osoa.getTginfoCode())) {
    					key=osoa.getTginfoCode()+"-"+ key;  
    				}    	
    				
                    DisUtil.setMap("osconfig_key", key, osoa.getAppmanageGroup()); 
     
            	
            	}
             }
        }
    }
    
	/**
	 * Full reload: an empty table deletes both map keys; otherwise every row goes through
	 * updateCache, which also writes the per-key JSON entries.
	 */
	@Override
	public void loadoAuthConfigCache() {
		List<OsOAuthConfig> list = queryOAuthConfigModelPage(new HashMap<String, Object>());
		if(list==null){
			return;
		}
		if(list.size()==0){
			DisUtil.del("OsOAuthConfig_Key");
			DisUtil.del("osconfig_key");
			return;
		}
        for(OsOAuthConfig oa:list){
        	updateCache(oa);
        }
        
	}
	
    /**
     * For key "G1-P1-T1" it writes appmanageGroup into "osconfig_key" only when not blank, then
     * the JSON of makeReDomain (header plus children) both as the standalone key
     * "OsOAuthConfig_Key_new-G1-P1-T1" and as field "G1-P1-T1" of map "OsOAuthConfig_Key".
     */
    private void updateCache( OsOAuthConfig oa) {
		if(null == oa){
			return;
		}
		String key=oa.getProappCode() +"-"+oa.getTenantCode();
		if( StringUtils.isNotBlank(oa.getTginfoCode())) {
			key=oa.getTginfoCode()+"-"+ key;  
		}
		if(StringUtils.isNotBlank(oa.getAppmanageGroup())) {
			DisUtil.setMap("osconfig_key",key, oa.getAppmanageGroup());
		}
		DisUtil.set("OsOAuthConfig_Key_new-"+key, JsonUtil.buildNormalBinder().toJson(makeReDomain(oa)));
		DisUtil.setMap("OsOAuthConfig_Key",key, JsonUtil.buildNormalBinder().toJson(makeReDomain(oa)));
	}

	/**
	 * Copies the configs of a fixed source tenant for the given proappCode into tenantCode. A
	 * blank target tenant or no source rows is only logged. Each source config is copied only when
	 * the target tenant has no row with the same proappCode and tginfoCode; otherwise it is logged
	 * and skipped.
	 */
	@Override
	public void sendOsOAuthConfigInit(String tenantCode, String proappCode) {
		if(StringUtils.isBlank(tenantCode)){
			logger.error(SYS_CODE + ".sendOsOAuthConfigInit.tenantCode", tenantCode+"="+proappCode);
			return;
		}
		String inittenantCode ="00000000";
		
		List<OsOAuthConfig> list = queryOAuthConfigModelPage(getQueryParamMap("tenantCode,proappCode", new Object[]{inittenantCode,proappCode}));
		if(ListUtil.isEmpty(list)){
			logger.error(SYS_CODE + ".sendOsOAuthConfigInit.list", inittenantCode+"="+proappCode);
			return;
		}
		for (OsOAuthConfig osOAuthConfig : list) {
			List<OsOAuthConfig> oldList = queryOAuthConfigModelPage(getQueryParamMap("tenantCode,proappCode,tginfoCode", new Object[]{tenantCode,osOAuthConfig.getProappCode(),osOAuthConfig.getTginfoCode()}));
			// A failed lookup (null) is not empty, so it falls into the skip branch just like an
			// existing config.
			if(null != oldList && oldList.isEmpty()){
				List<OsOAuthConfigList> osOAuthConfigLists = queryOAuthConfigListModelPage(getQueryParamMap("tenantCode,oauthConfigCode", new Object[]{inittenantCode,osOAuthConfig.getOauthConfigCode()}));
				// The source model is changed in place: it gets the source children, the target
				// tenant, and a null id and code so saveOAuthConfig generates a new code and
				// inserts new rows.
				osOAuthConfig.setOsOAuthConfigListList(osOAuthConfigLists);
				osOAuthConfig.setTenantCode(tenantCode);
				osOAuthConfig.setOauthConfigId(null);
				osOAuthConfig.setOauthConfigCode(null);
				saveOsOAuthConfigInit(osOAuthConfig);
			}else {
				logger.error(SYS_CODE + ".sendOsOAuthConfigInit.oldList", tenantCode+"="+osOAuthConfig.getProappCode()+"="+osOAuthConfig.getTginfoCode());
			}
		}
	}

	/**
	 * Converts the model to a domain so the normal save path runs (checks, defaults, child
	 * inserts, cache refresh); a copy failure is logged and the save is still attempted.
	 */
	@Override
	public void saveOsOAuthConfigInit(OsOAuthConfig osOAuthConfig) {
		if(null == osOAuthConfig){
			return;
		}
		OsOAuthConfigDomain osOAuthConfigDomain = new OsOAuthConfigDomain();
		try {
			BeanUtils.copyAllPropertys(osOAuthConfigDomain,osOAuthConfig);
		} catch (Exception e) {
			this.logger.error("os.OAUTHSERVER.OsOAuthConfigServiceImpl.saveOsOAuthConfigInit.null");
		}
		saveOAuthConfig(osOAuthConfigDomain);
	}
	
	/**
	 * Static, so one instance is shared by every OsOAuthConfigServiceImpl in the class loader;
	 * read and written only inside the lock on obj below.
	 */
	private static OAuthConfigService oAuthConfigService ;
    
    private static Object obj=new Object();
    
    /**
     * The first call creates the OAuthConfigService from the Spring bean "osOAuthConfigService"
     * (not from this instance) and registers three OAuthConfigPollThread objects with addPollPool;
     * later calls return the same object. The lock keeps concurrent first calls from creating it
     * twice.
     */
    public OAuthConfigService getOAuthConfigService() {
    	synchronized (obj) {
			if(null == oAuthConfigService){
				oAuthConfigService = new OAuthConfigService((OsOAuthConfigService) SpringApplicationContextUtil.getBean("osOAuthConfigService"));
			
				oAuthConfigService.addPollPool(new OAuthConfigPollThread(oAuthConfigService));
				oAuthConfigService.addPollPool(new OAuthConfigPollThread(oAuthConfigService));
				oAuthConfigService.addPollPool(new OAuthConfigPollThread(oAuthConfigService));
			}
		}
    	return oAuthConfigService;
    }
	
    
}
