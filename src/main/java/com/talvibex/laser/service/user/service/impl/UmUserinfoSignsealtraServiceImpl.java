/*
 * Stores, reads, updates, deletes and changes the state of UmUserinfoSignsealtra rows through an
 * injected mapper, converting between domain, model and return-domain objects by BeanUtils
 * property copying. Creation checks the tenant code, copies the domain into a new model, fills
 * defaults (state 0, timestamps from the database clock, a generated code) and inserts it. Updates
 * load the stored row by id and copy the domain over it before writing. The send variants do the
 * write first, then record a send entry through UmUsersendBaseService and, when an entry comes
 * back, queue it on the ES engine held by UmUsersendServiceImpl. Both collaborators are set
 * through setters and must be present before any call.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmUserinfoSignsealtraMapper;
import com.talvibex.laser.service.user.domain.UmUserinfoSignsealtraDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoSignsealtraReDomain;
import com.talvibex.laser.service.user.domain.UmUsersendDomain;
import com.talvibex.laser.service.user.es.EsEnginePutThread;
import com.talvibex.laser.service.user.model.UmUserinfoSignsealtra;
import com.talvibex.laser.service.user.model.UmUsersend;
import com.talvibex.laser.service.user.service.UmUserinfoSignsealtraService;
import com.talvibex.laser.service.user.service.UmUsersendBaseService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no per-call state: the mapper and the send service are its only mutable fields, and both
 * are set once by injection.
 */
public class UmUserinfoSignsealtraServiceImpl extends BaseServiceImpl implements UmUserinfoSignsealtraService {
    /**
     * Prefix for every log key and ApiException code raised here, so a failing insert reports
     * "um.USER.UmUserinfoSignsealtraServiceImpl.saveUserinfoSignsealtraModel.ex".
     */
    private static final String SYS_CODE = "um.USER.UmUserinfoSignsealtraServiceImpl";

    private UmUserinfoSignsealtraMapper umUserinfoSignsealtraMapper;

    private UmUsersendBaseService umUsersendBaseService;
    public UmUsersendBaseService getUmUsersendBaseService() {
		return umUsersendBaseService;
	}

	public void setUmUsersendBaseService(UmUsersendBaseService umUsersendBaseService) {
		this.umUsersendBaseService = umUsersendBaseService;
	}

	public void setUmUserinfoSignsealtraMapper(UmUserinfoSignsealtraMapper umUserinfoSignsealtraMapper) {
        this.umUserinfoSignsealtraMapper = umUserinfoSignsealtraMapper;
    }

    /**
     * Takes the time from the database rather than the JVM, so created and modified stamps follow
     * the database clock. On failure it logs and returns null, and setUserinfoSignsealtraDefault
     * then writes that null into both stamps.
     */
    private Date getSysDate() {
        try {
            return this.umUserinfoSignsealtraMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is acceptable; callers treat any non-blank result as
     * a failure. A null domain returns a message at once, so the tenant check never dereferences
     * null. Each missing field appends a message ending in ';'.
     */
    private String checkUserinfoSignsealtra(UmUserinfoSignsealtraDomain umUserinfoSignsealtraDomain) {
        String err = "";
        if (null == umUserinfoSignsealtraDomain) {
            return "参数为空";
        }
        if(StringUtils.isBlank(umUserinfoSignsealtraDomain.getTenantCode())) {
        	err += "TenantCode为空;";
        }
        return err;
    }

    /**
     * Runs after the domain has been copied in, so caller-supplied dataState, gmtCreate and code
     * survive and only missing ones are filled. gmtModified is always overwritten. A blank code is
     * replaced by one from the inherited getNo, using the row's tenant code.
     */
    private void setUserinfoSignsealtraDefault(UmUserinfoSignsealtra umUserinfoSignsealtra) {
        if (null == umUserinfoSignsealtra) {
            return;
        }
        if(null == umUserinfoSignsealtra.getDataState()){
            umUserinfoSignsealtra.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if(null == umUserinfoSignsealtra.getGmtCreate()){
            umUserinfoSignsealtra.setGmtCreate(sysDate);
        }
        umUserinfoSignsealtra.setGmtModified(sysDate);
        if(StringUtils.isBlank(umUserinfoSignsealtra.getUserinfoSignsealtraCode())){
            umUserinfoSignsealtra.setUserinfoSignsealtraCode(getNo(null, "UmUserinfoSignsealtra", "umUserinfoSignsealtra", umUserinfoSignsealtra.getTenantCode()));
        }
    }

    /**
     * Returns 0 both when the mapper yields 0 and when it fails (the failure is only logged), so
     * callers cannot tell the two apart.
     */
    private int getUserinfoSignsealtraMaxCode() {
        try {
            return this.umUserinfoSignsealtraMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUserinfoSignsealtraMaxCode", e);
            return 0;
        }
    }

    /**
     * Only gmtModified is refreshed on update; gmtCreate keeps the value loaded from the stored
     * row.
     */
    private void setUserinfoSignsealtraUpdataDefault(UmUserinfoSignsealtra umUserinfoSignsealtra) {
        if (null == umUserinfoSignsealtra) {
            return;
        }
        umUserinfoSignsealtra.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is ignored. Any mapper exception is wrapped in an ApiException whose code ends
     * in ".ex", which the send variants let propagate before a send entry is written.
     */
    private void saveUserinfoSignsealtraModel(UmUserinfoSignsealtra umUserinfoSignsealtra) throws ApiException {
        if (null == umUserinfoSignsealtra) {
            return;
        }
        try {
            this.umUserinfoSignsealtraMapper.insert(umUserinfoSignsealtra);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUserinfoSignsealtraModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in one mapper call; a null or empty list writes nothing and raises
     * nothing.
     */
    private void saveUserinfoSignsealtraBatchModel(List<UmUserinfoSignsealtra> umUserinfoSignsealtraList) throws ApiException {
        if (null == umUserinfoSignsealtraList || umUserinfoSignsealtraList.isEmpty()) {
            return;
        }
        try {
            this.umUserinfoSignsealtraMapper.insertBatch(umUserinfoSignsealtraList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUserinfoSignsealtraBatchModel.ex", e);
        }
    }

    /**
     * Lookup errors are logged and turned into null, so "not found" and "query failed" look the
     * same to callers such as updateUserinfoSignsealtra.
     */
    private UmUserinfoSignsealtra getUserinfoSignsealtraModelById(Integer userinfoSignsealtraId) {
        if (null == userinfoSignsealtraId) {
            return null;
        }
        try {
            return this.umUserinfoSignsealtraMapper.selectByPrimaryKey(userinfoSignsealtraId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUserinfoSignsealtraModelById", e);
            return null;
        }
    }

    /**
     * The map must hold the tenant and code keys built by getUserinfoSignsealtraByCode; a null or
     * empty map returns null without querying.
     */
    private UmUserinfoSignsealtra getUserinfoSignsealtraModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.umUserinfoSignsealtraMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUserinfoSignsealtraModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one deleted row is required: zero (no match) or more than one both raise the ".num"
     * ApiException after the mapper has run.
     */
    private void delUserinfoSignsealtraModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = this.umUserinfoSignsealtraMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delUserinfoSignsealtraModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delUserinfoSignsealtraModelByCode.num");
        }
    }

    /**
     * Same exactly-one rule as the delete by code: a missing id row raises ".num", while a null id
     * is a silent no-op.
     */
    private void deleteUserinfoSignsealtraModel(Integer userinfoSignsealtraId) throws ApiException {
        if (null == userinfoSignsealtraId) {
            return;
        }
        int rows = 0;
        try {
            rows = this.umUserinfoSignsealtraMapper.deleteByPrimaryKey(userinfoSignsealtraId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteUserinfoSignsealtraModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteUserinfoSignsealtraModel.num");
        }
    }

    /**
     * The update must touch exactly one row; any other count raises ".num".
     */
    private void updateUserinfoSignsealtraModel(UmUserinfoSignsealtra umUserinfoSignsealtra) throws ApiException {
        if (null == umUserinfoSignsealtra) {
            return;
        }
        int rows = 0;
        try {
            rows = this.umUserinfoSignsealtraMapper.updateByPrimaryKey(umUserinfoSignsealtra);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateUserinfoSignsealtraModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updateUserinfoSignsealtraModel.num");
        }
    }

    /**
     * Builds the mapper parameters from the id and both states, then merges the caller map last,
     * so a caller entry under "dataState" or "oldDataState" replaces the argument. Unlike the
     * exactly-one checks, any positive row count passes here and only zero raises ".null".
     */
    private void updateStateUserinfoSignsealtraModel(Integer userinfoSignsealtraId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == userinfoSignsealtraId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("userinfoSignsealtraId", userinfoSignsealtraId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if(null != map && !map.isEmpty()){
            paramMap.putAll(map);
        }
        int rows = 0;
        try {
            rows = this.umUserinfoSignsealtraMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUserinfoSignsealtraModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUserinfoSignsealtraModel.null");
        }
    }

    /**
     * Same as the id variant but keyed by tenant and code; a blank code or null state returns
     * without touching the database, and the tenant is passed through even if blank.
     */
    private void updateStateUserinfoSignsealtraModelByCode(String tenantCode, String code, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(code) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("userinfoSignsealtraCode", code);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if(null != map && !map.isEmpty()){
            paramMap.putAll(map);
        }
        int rows = 0;
        try {
            rows = this.umUserinfoSignsealtraMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUserinfoSignsealtraModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUserinfoSignsealtraModelByCode.null");
        }
    }

    /**
     * Copies the domain onto the given model, or onto a new one when none is given. The update
     * path passes the stored row here. A copy failure is logged and raises an ApiException.
     */
    private UmUserinfoSignsealtra makeUserinfoSignsealtra(UmUserinfoSignsealtraDomain umUserinfoSignsealtraDomain, UmUserinfoSignsealtra umUserinfoSignsealtra) {
        if (null == umUserinfoSignsealtraDomain) {
            return null;
        }
        if(null == umUserinfoSignsealtra){
            umUserinfoSignsealtra = new UmUserinfoSignsealtra();
        }
        try {
            BeanUtils.copyAllPropertys(umUserinfoSignsealtra, umUserinfoSignsealtraDomain);
            return umUserinfoSignsealtra;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUserinfoSignsealtra", e);
            throw new ApiException(SYS_CODE + ".makeUserinfoSignsealtra.ex", e);
        }
    }

    /**
     * Unlike makeUserinfoSignsealtra, a copy failure here is logged and yields null instead of
     * raising.
     */
    private UmUserinfoSignsealtraReDomain makeUmUserinfoSignsealtraReDomain(UmUserinfoSignsealtra umUserinfoSignsealtra) {
        if (null == umUserinfoSignsealtra) {
            return null;
        }
        UmUserinfoSignsealtraReDomain reDomain = new UmUserinfoSignsealtraReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, umUserinfoSignsealtra);
            return reDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUmUserinfoSignsealtraReDomain", e);
            return null;
        }
    }

    /**
     * Passes the map straight to the mapper; on failure it logs and returns null, not an empty
     * list.
     */
    private List<UmUserinfoSignsealtra> queryUserinfoSignsealtraModelPage(Map<String, Object> map) {
        try {
            return umUserinfoSignsealtraMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryUserinfoSignsealtraModel", e);
            return null;
        }
    }

    /**
     * Errors are logged and leave the count at 0, so a failed count looks like an empty result.
     */
    private int countUserinfoSignsealtra(Map<String, Object> map) {
        int count  = 0;
        try {
            count = umUserinfoSignsealtraMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countUserinfoSignsealtra", e);
        }
        return count;
    }

    /**
     * Order matters: check, then copy into a fresh model, then defaults, because the defaults only
     * fill fields the copy left null or blank. A failed check raises with the check's message as
     * the error text.
     */
    private UmUserinfoSignsealtra createUmUserinfoSignsealtra(UmUserinfoSignsealtraDomain umUserinfoSignsealtraDomain) {
        String errMsg = this.checkUserinfoSignsealtra(umUserinfoSignsealtraDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE + ".saveUserinfoSignsealtra.checkUserinfoSignsealtra", errMsg);
        }
        UmUserinfoSignsealtra umUserinfoSignsealtra = this.makeUserinfoSignsealtra(umUserinfoSignsealtraDomain, null);
        this.setUserinfoSignsealtraDefault(umUserinfoSignsealtra);
        return umUserinfoSignsealtra;
    }

    /**
     * Returns the code actually stored, which is the generated one when the domain carried none.
     */
    @Override
    public String saveUserinfoSignsealtra(UmUserinfoSignsealtraDomain umUserinfoSignsealtraDomain) throws ApiException {
        UmUserinfoSignsealtra umUserinfoSignsealtra = createUmUserinfoSignsealtra(umUserinfoSignsealtraDomain);
        this.saveUserinfoSignsealtraModel(umUserinfoSignsealtra);
        return umUserinfoSignsealtra.getUserinfoSignsealtraCode();
    }

    /**
     * Every domain is checked and built before the single batch insert, so a failed check on any
     * element raises before anything is written. Only the last element's code is returned: domains
     * yielding codes A, B, C return C. A null or empty list returns null.
     */
    @Override
    public String saveUserinfoSignsealtraBatch(List<UmUserinfoSignsealtraDomain> umUserinfoSignsealtraDomainList) throws ApiException {
        if(null == umUserinfoSignsealtraDomainList || umUserinfoSignsealtraDomainList.isEmpty()){
            return null;
        }
        List<UmUserinfoSignsealtra> umUserinfoSignsealtraList = new ArrayList<>();
        // The list is non-empty at this point, so this starting value is always overwritten by the
        // loop.
        String usercode = "";
        for (UmUserinfoSignsealtraDomain umUserinfoSignsealtraDomain : umUserinfoSignsealtraDomainList) {
            UmUserinfoSignsealtra umUserinfoSignsealtra = createUmUserinfoSignsealtra(umUserinfoSignsealtraDomain);
            usercode = umUserinfoSignsealtra.getUserinfoSignsealtraCode();
            umUserinfoSignsealtraList.add(umUserinfoSignsealtra);
        }
        this.saveUserinfoSignsealtraBatchModel(umUserinfoSignsealtraList);
        return usercode;
    }

    /**
     * A null id returns here; a null dataState returns silently one level down in
     * updateStateUserinfoSignsealtraModel.
     */
    @Override
    public void updateUserinfoSignsealtraState(Integer userinfoSignsealtraId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == userinfoSignsealtraId) {
            return;
        }
        this.updateStateUserinfoSignsealtraModel(userinfoSignsealtraId, dataState, oldDataState, map);
    }

    /**
     * Requires both tenant and code; a null dataState is dropped silently one level down.
     */
    @Override
    public void updateUserinfoSignsealtraStateByCode(String tenantCode, String userinfoSignsealtraCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(userinfoSignsealtraCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateUserinfoSignsealtraModelByCode(tenantCode, userinfoSignsealtraCode, dataState, oldDataState, map);
    }

    /**
     * The check runs first, so a null domain raises with the check's message before its id is
     * read.
     */
    @Override
    public void updateUserinfoSignsealtra(UmUserinfoSignsealtraDomain umUserinfoSignsealtraDomain) throws ApiException {
        String errMsg = this.checkUserinfoSignsealtra(umUserinfoSignsealtraDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE + ".updateUserinfoSignsealtra.checkUserinfoSignsealtra", errMsg);
        }
        // A missing row and a failed lookup both end in the ".null" ApiException here.
        UmUserinfoSignsealtra oldUmUserinfoSignsealtra = this.getUserinfoSignsealtraModelById(umUserinfoSignsealtraDomain.getUserinfoSignsealtraId());
        if(null == oldUmUserinfoSignsealtra){
            throw new ApiException(SYS_CODE + ".updateUserinfoSignsealtra.null", "数据为空");
        }
        // Copies the domain over the loaded row, so the update writes the stored values merged
        // with the domain's.
        UmUserinfoSignsealtra umUserinfoSignsealtra = this.makeUserinfoSignsealtra(umUserinfoSignsealtraDomain, oldUmUserinfoSignsealtra);
        this.setUserinfoSignsealtraUpdataDefault(umUserinfoSignsealtra);
        this.updateUserinfoSignsealtraModel(umUserinfoSignsealtra);
    }

    /**
     * Returns null for a null id, a missing row or a query error alike.
     */
    @Override
    public UmUserinfoSignsealtra getUserinfoSignsealtra(Integer userinfoSignsealtraId) {
        if(null == userinfoSignsealtraId){
            return null;
        }
        return this.getUserinfoSignsealtraModelById(userinfoSignsealtraId);
    }

    @Override
    public void deleteUserinfoSignsealtra(Integer userinfoSignsealtraId) throws ApiException {
        if (null == userinfoSignsealtraId) {
            return;
        }
        this.deleteUserinfoSignsealtraModel(userinfoSignsealtraId);
    }

    /**
     * List and count are two separate queries on the same map; if the list query fails, the result
     * holds a null list while the record count may still be set. Only the record count is set on
     * the PageTools.
     */
    @Override
    public QueryResult<UmUserinfoSignsealtra> queryUserinfoSignsealtraPage(Map<String, Object> map) {
        List<UmUserinfoSignsealtra> list = this.queryUserinfoSignsealtraModelPage(map);
        QueryResult<UmUserinfoSignsealtra> result = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countUserinfoSignsealtra(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Both tenant and code must be non-blank, otherwise null is returned without querying.
     */
    @Override
    public UmUserinfoSignsealtra getUserinfoSignsealtraByCode(String tenantCode, String userinfoSignsealtraCode) throws ApiException {
        if(StringUtils.isBlank(userinfoSignsealtraCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("userinfoSignsealtraCode", userinfoSignsealtraCode);
        return getUserinfoSignsealtraModelByCode(map);
    }

    /**
     * Blank tenant or code is a silent no-op; otherwise exactly one row must be deleted or an
     * ApiException is raised.
     */
    @Override
    public void deleteUserinfoSignsealtraByCode(String tenantCode, String userinfoSignsealtraCode) throws ApiException {
        if(StringUtils.isBlank(userinfoSignsealtraCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("userinfoSignsealtraCode", userinfoSignsealtraCode);
        this.delUserinfoSignsealtraModelByCode(map);
    }
    /**
     * Saves first, so a failed check or insert raises before any send entry exists. The entry
     * carries the code returned by the save, so a generated code is what gets sent.
     */
    @Override
    public String sendSaveUserinfoSignsealtra(UmUserinfoSignsealtraDomain umUserinfoSignsealtraDomain)
			throws ApiException {
    	String userinfoSignsealtraCode=saveUserinfoSignsealtra(umUserinfoSignsealtraDomain);
		// 放入发送表
		UmUsersendDomain umUsersendDomain=new UmUsersendDomain();
		umUsersendDomain.setUsersendType("userinfoSignsealtra-insert");
		umUsersendDomain.setUserinfoCode(userinfoSignsealtraCode);
		umUsersendDomain.setTenantCode(umUserinfoSignsealtraDomain.getTenantCode());
    	
        // When sendUsersend returns null, nothing is queued and the saved code is still returned.
        UmUsersend umUsersend = umUsersendBaseService.sendUsersend(umUsersendDomain);
        if (null != umUsersend) {
            List<UmUsersend> umUsersends = new ArrayList<>();
            umUsersends.add(umUsersend);
            // 执行发送
            UmUsersendServiceImpl.getEsEngineService().addPutPool(new EsEnginePutThread(UmUsersendServiceImpl.getEsEngineService(), umUsersends));
        }
        
		return userinfoSignsealtraCode;
	}
    /**
     * The send entry uses the code on the incoming domain rather than the stored row's, so the
     * domain must carry the code for the entry to name the record; the update itself is matched by
     * id.
     */
    @Override
    public void sendUpdateUserinfoSignsealtra(UmUserinfoSignsealtraDomain umUserinfoSignsealtraDomain)
			throws ApiException {
    	updateUserinfoSignsealtra(umUserinfoSignsealtraDomain);
    	// 放入发送表
		UmUsersendDomain umUsersendDomain=new UmUsersendDomain();
		umUsersendDomain.setUsersendType("userinfoSignsealtra-update");
		umUsersendDomain.setUserinfoCode(umUserinfoSignsealtraDomain.getUserinfoSignsealtraCode());
		umUsersendDomain.setTenantCode(umUserinfoSignsealtraDomain.getTenantCode());
    	
        // As in the insert path, the one-element list is handed to an EsEnginePutThread on the
        // static ES engine only when a send entry was created.
        UmUsersend umUsersend = umUsersendBaseService.sendUsersend(umUsersendDomain);
        if (null != umUsersend) {
            List<UmUsersend> umUsersends = new ArrayList<>();
            umUsersends.add(umUsersend);
            // 执行发送
            UmUsersendServiceImpl.getEsEngineService().addPutPool(new EsEnginePutThread(UmUsersendServiceImpl.getEsEngineService(), umUsersends));
        }
	}
    /**
     * updateUserinfoSignsealtraStateByCode returns silently when the tenant or code is blank or the
     * state is null. In that case no state change happens and no "down" send record is queued.
     */
    @Override
    public void sendUpdateUserinfoSignsealtraStateByCode(String tenantCode, String userinfoSignsealtraCode,
			Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException {
    	// Repeats the lower-level guards so that no "userinfoSignsealtra-down" entry is recorded
    	// when no state change is attempted.
    	if (StringUtils.isBlank(userinfoSignsealtraCode) || StringUtils.isBlank(tenantCode) || null == dataState) {
    		return;
    	}
    	// A zero-row state change raises here, so a send entry is only written after at least one
    	// row changed.
    	updateUserinfoSignsealtraStateByCode(tenantCode,userinfoSignsealtraCode,dataState,oldDataState,map);
    	// 放入发送表
		UmUsersendDomain umUsersendDomain=new UmUsersendDomain();
		umUsersendDomain.setUsersendType("userinfoSignsealtra-down");
		umUsersendDomain.setUserinfoCode(userinfoSignsealtraCode);
		umUsersendDomain.setTenantCode(tenantCode);
    	
        UmUsersend umUsersend = umUsersendBaseService.sendUsersend(umUsersendDomain);
        if (null != umUsersend) {
            List<UmUsersend> umUsersends = new ArrayList<>();
            umUsersends.add(umUsersend);
            // 执行发送
            UmUsersendServiceImpl.getEsEngineService().addPutPool(new EsEnginePutThread(UmUsersendServiceImpl.getEsEngineService(), umUsersends));
        }
		
	}
	/**
	 * Logs the incoming map, then passes it whole to the mapper; a null map returns silently.
	 */
	@Override
	public void updateUserinfoSignsealtraByCode(Map<String, Object> map)
			throws ApiException {
		this.logger.info("um.USER.UmUserinfoSignsealtraServiceImpl.updateUserinfoSignsealtraByCode", map);
		if (null == map) {
			return;
		}
		int rows = 0;
		try {
			// The returned row count is not compared with anything, so an update matching no rows
			// completes without error.
			rows = this.umUserinfoSignsealtraMapper.updateUserinfoSignsealtraByCode(map);
		} catch (Exception e) {
			// A mapper failure becomes an ApiException whose code has the map's string form
			// appended.
			throw new ApiException("um.USER.UmUserinfoSignsealtraServiceImpl.updateUserinfoSignsealtraByCode.ex" + map);
		}
		
	}

	/**
	 * Passes the map (the authorisation's code and tenant and the new operator) to the mapper.
	 */
	@Override
	public void userinfoSignsealtraBuyOcode(Map<String, Object> paramMap) throws ApiException {
		// A null map is a silent no-op; the mapper's result is not read, so only an exception
		// signals failure.
		if (null == paramMap) {
			return;
		}
		try {
			this.umUserinfoSignsealtraMapper.userinfoSignsealtraBuyOcode(paramMap);
		} catch (Exception e) {
			throw new ApiException("um.USER.UmUserinfoSignsealtraServiceImpl.userinfoSignsealtraBuyOcode.ex" + paramMap);
		}
	}
}
