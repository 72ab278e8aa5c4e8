/*
 * Stores, reads, updates and deletes potential send-API records, and pages through their
 * configuration records. Public methods validate the incoming domain, copy it onto a model, fill
 * defaults, then call one of two mappers that are injected through setters and must be set before
 * use. Writes turn mapper errors and unexpected row counts into ApiException codes prefixed with
 * SYS_CODE. Reads instead log failures and return null or 0. Paged queries run a list call and a
 * count call with the same parameter map and combine them in a QueryResult.
 */
package com.talvibex.laser.service.potential.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.potential.dao.PtPotentialSendApiMapper;
import com.talvibex.laser.service.potential.dao.PtPotentialSendApiconfMapper;
import com.talvibex.laser.service.potential.domain.PtPotentialSendApiDomain;
import com.talvibex.laser.service.potential.domain.PtPotentialSendApiReDomain;
import com.talvibex.laser.service.potential.model.PtPotentialSendApi;
import com.talvibex.laser.service.potential.model.PtPotentialSendApiconf;
import com.talvibex.laser.service.potential.service.PtPotentialSendApiService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PtPotentialSendApiServiceImpl extends BaseServiceImpl implements PtPotentialSendApiService {
    /**
     * Prefix of every error code raised here, e.g. SYS_CODE + ".deletePtPotentialSendApiModel.ex";
     * the log keys in getSysDate and the by-id and by-code readers write the same text out
     * literally.
     */
    private static final String SYS_CODE = "pt.POTENTIAL.PtPotentialSendApiServiceImpl";

    /**
     * Mapper for the send-API rows; it is set through setPtPotentialSendApiMapper, and every
     * method except the configuration query depends on it.
     */
    private PtPotentialSendApiMapper ptPotentialSendApiMapper;
    
    /**
     * Mapper for the configuration rows, used only by the configuration list and count; it is set
     * through the setter at the end of the class.
     */
    private PtPotentialSendApiconfMapper ptPotentialSendApiconfMapper;

    public void setPtPotentialSendApiMapper(PtPotentialSendApiMapper ptPotentialSendApiMapper) {
        this.ptPotentialSendApiMapper = ptPotentialSendApiMapper;
    }

    /**
     * Takes the time from the database through the mapper, so timestamps follow the database
     * clock; on any error it logs and returns null, and that null is then written into the
     * timestamps as is.
     */
    private Date getSysDate() {
        try {
            return this.ptPotentialSendApiMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("pt.POTENTIAL.PtPotentialSendApiServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes and a non-empty message otherwise; callers
     * treat any non-blank result as failure. A null domain returns at once, so the field checks
     * never dereference it, and each failed field adds a message ending in a semicolon.
     */
    private String checkPtPotentialSendApi(PtPotentialSendApiDomain ptPotentialSendApiDomain) {
        if (null == ptPotentialSendApiDomain) {
            return "参数为空";
        }
        String errorMsg = "";
        if (StringUtils.isBlank(ptPotentialSendApiDomain.getTenantCode())) {
            errorMsg+="TenantCode为空;";
        }
        return errorMsg;
    }

    /**
     * Fills insert defaults without overwriting values the caller supplied: data state 0 and
     * creation time only when absent, modified time always. Both stamps use one database time
     * read, so a new row gets equal create and modify times. A blank code is replaced by one from
     * getNo for the row's tenant.
     */
    private void setPtPotentialSendApiDefault(PtPotentialSendApi ptPotentialSendApi) {
        if (null == ptPotentialSendApi) {
            return;
        }
        if (null == ptPotentialSendApi.getDataState()) {
            ptPotentialSendApi.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == ptPotentialSendApi.getGmtCreate()) {
            ptPotentialSendApi.setGmtCreate(sysDate);
        }
        ptPotentialSendApi.setGmtModified(sysDate);

        if (StringUtils.isBlank(ptPotentialSendApi.getPotentialsendApiCode())) {
            ptPotentialSendApi.setPotentialsendApiCode(getNo(null, "PtPotentialSendApi", "ptPotentialSendApi", ptPotentialSendApi.getTenantCode()));
        }
    }
    /**
     * The mapper's max code is returned as is; a read failure is logged and yields 0.
     */
    private int getPtPotentialSendApiMaxCode() {
        int maxCode = 0;
        try {
            return this.ptPotentialSendApiMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("pt.POTENTIAL.PtPotentialSendApiServiceImpl.getPtPotentialSendApiMaxCode", e);
        }
        return maxCode;
    }

    /**
     * On update only the modified time is refreshed; data state, creation time and code keep the
     * values from the stored row overlaid by the domain.
     */
    private void setPtPotentialSendApiUpdataDefault(PtPotentialSendApi ptPotentialSendApi) {
        if (null == ptPotentialSendApi) {
            return;
        }
        ptPotentialSendApi.setGmtModified(this.getSysDate());
    }

    /**
     * Inserts a single row; null is ignored, and a mapper error becomes an ApiException that
     * carries the cause.
     */
    private void savePtPotentialSendApiModel(PtPotentialSendApi ptPotentialSendApi) throws ApiException {
        if (null == ptPotentialSendApi) {
            return;
        }
        try {
            this.ptPotentialSendApiMapper.insert(ptPotentialSendApi);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePtPotentialSendApiModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in one mapper call, so a failure surfaces as one ApiException for the
     * batch; a null or empty list does nothing.
     */
    private void savePtPotentialSendApiBatchModel(List<PtPotentialSendApi> ptPotentialSendApiList) throws ApiException {
        if (null == ptPotentialSendApiList || ptPotentialSendApiList.isEmpty()) {
            return;
        }
        try {
            this.ptPotentialSendApiMapper.insertBatch(ptPotentialSendApiList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePtPotentialSendApiBatchModel.ex", e);
        }
    }

    /**
     * A null id and a lookup error both return null, so updatePtPotentialSendApi reports either
     * one as missing data.
     */
    private PtPotentialSendApi getPtPotentialSendApiModelById(Integer potentialsendapiId) {
        if (null == potentialsendapiId) {
            return null;
        }
        try {
            PtPotentialSendApi model=this.ptPotentialSendApiMapper.selectByPrimaryKey(potentialsendapiId);
            return model;
        } catch (Exception e) {
            this.logger.error("pt.POTENTIAL.PtPotentialSendApiServiceImpl.getPtPotentialSendApiModelById", e);
            return null;
        }
    }

    private PtPotentialSendApi getPtPotentialSendApiModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.ptPotentialSendApiMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("pt.POTENTIAL.PtPotentialSendApiServiceImpl.getPtPotentialSendApiModelByCode", e);
            return null;
        }
    }

    /**
     * The by-code delete must remove exactly one row, so zero matches and several matches both
     * raise the .num error. ApiException must be unchecked, since it is thrown here without a
     * throws clause.
     */
    private void delPtPotentialSendApiModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num=0;
        try {
            num= this.ptPotentialSendApiMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPtPotentialSendApiModelByCode.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE + ".delPtPotentialSendApiModelByCode.num");
        }
    }

    /**
     * Follows the same exactly-one-row rule, so deleting an id whose row is already gone raises
     * .num.
     */
    private void deletePtPotentialSendApiModel(Integer potentialsendapiId) throws ApiException {
        if (null == potentialsendapiId) {
            return;
        }
        int num=0;
        try {
             num= this.ptPotentialSendApiMapper.deleteByPrimaryKey(potentialsendapiId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePtPotentialSendApiModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE + ".deletePtPotentialSendApiModel.num");
        }
    }

    /**
     * updateByPrimaryKey must report one changed row, otherwise .num is raised, so a row removed
     * since it was read makes the update fail.
     */
    private void updatePtPotentialSendApiModel(PtPotentialSendApi ptPotentialSendApi) throws ApiException {
        if (null == ptPotentialSendApi) {
            return;
        }
        int num=0;
        try {
            num= this.ptPotentialSendApiMapper.updateByPrimaryKey(ptPotentialSendApi);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePtPotentialSendApiModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE + ".updatePtPotentialSendApiModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change that carries oldDataState as well; the mapper
     * statement decides how that value is used. Unlike delete and update, any positive row count
     * passes and zero raises .null. A null id or target state returns without touching the
     * database.
     */
    private void updateStatePtPotentialSendApiModel(Integer potentialsendapiId, Integer dataState, Integer oldDataState, Map<String, Object> exDataState) throws ApiException {
        if (null == potentialsendapiId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("potentialsendapiId", potentialsendapiId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        // putAll runs after the fixed keys, so an extra entry with a matching key such as
        // dataState replaces the value put above.
        if (null != exDataState && !exDataState.isEmpty()) {// 扩展状态判断
            paramMap.putAll(exDataState);
        }
        int num=0;
        try {
            num= this.ptPotentialSendApiMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePtPotentialSendApiModel.ex", e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE + ".updateStatePtPotentialSendApiModel.null");
        }
    }

    /**
     * The by-code form of the state change checks only the code and the target state; the tenant
     * check is in the public caller. Zero affected rows again raise .null.
     */
    private void updateStatePtPotentialSendApiModelByCode(String tenantCode, String potentialsendapiCode, Integer dataState, Integer oldDataState, Map<String, Object> exDataState) throws ApiException {
        if (StringUtils.isBlank(potentialsendapiCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("potentialsendapiCode", potentialsendapiCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != exDataState && !exDataState.isEmpty()) {// 扩展状态判断
            paramMap.putAll(exDataState);
        }
        int num=0;
        try {
            num= this.ptPotentialSendApiMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePtPotentialSendApiModelByCode.ex", e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE + ".updateStatePtPotentialSendApiModelByCode.null");
        }
    }

    
    /**
     * Copies the domain onto the given model, or onto a new model when none is given. On update
     * this overlays the caller's values on the stored row, so what happens to fields the domain
     * leaves unset depends on BeanUtils.copyAllPropertys. A copy failure is raised as an
     * ApiException, so it never reaches the default-filling, insert or update steps.
     */
    private PtPotentialSendApi makePtPotentialSendApi(PtPotentialSendApiDomain ptPotentialSendApiDomain, PtPotentialSendApi ptPotentialSendApi) {
        if (null == ptPotentialSendApiDomain) {
            return null;
        }
        if(null == ptPotentialSendApi){
            ptPotentialSendApi = new PtPotentialSendApi();
        }
        try {
            BeanUtils.copyAllPropertys(ptPotentialSendApi, ptPotentialSendApiDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makePtPotentialSendApi", e);
            throw new ApiException(SYS_CODE + ".makePtPotentialSendApi.ex", e);
        }
        return ptPotentialSendApi;
    }
    
    /**
     * Copies a model into a return domain; unlike makePtPotentialSendApi, a copy failure is logged
     * and yields null instead of an exception.
     */
    private PtPotentialSendApiReDomain makePtPotentialSendApiReDomain(PtPotentialSendApi ptPotentialSendApi) {
        if (null == ptPotentialSendApi) {
            return null;
        }
        PtPotentialSendApiReDomain ptPotentialSendApiReDomain = new PtPotentialSendApiReDomain();
        try {
            BeanUtils.copyAllPropertys(ptPotentialSendApiReDomain, ptPotentialSendApi);
        } catch (Exception e) {
        	this.logger.error(SYS_CODE+".makePtPotentialSendApiReDomain", e);
            return null;
        }
        return ptPotentialSendApiReDomain;
    }

    
    /**
     * Query errors are logged and yield null, so a page result can carry a null list.
     */
    private List<PtPotentialSendApi> queryPtPotentialSendApiModelPage(Map<String, Object> map) {
        try {
            return ptPotentialSendApiMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryPtPotentialSendApiModel", e);
            return null;
        }
    }

    /**
     * Count errors are logged and yield 0, so a failed count reads as no records.
     */
    private int countPtPotentialSendApi(Map<String, Object> map) {
    	int count = 0;
        try {
        	count  = ptPotentialSendApiMapper.count(map);
        } catch (Exception e) {
        	this.logger.error(SYS_CODE + ".countPtPotentialSendApi", e);
        }
        return count;
    }
    
    
    /**
     * Runs validation, then the copy into a fresh model, then defaults; defaults come last because
     * they only fill what the copy left empty. A null domain fails validation and raises
     * ApiException, so the result is never null.
     */
    private PtPotentialSendApi createPtPotentialSendApi(PtPotentialSendApiDomain ptPotentialSendApiDomain) {
        String errorMsg = this.checkPtPotentialSendApi(ptPotentialSendApiDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".savePtPotentialSendApi.checkPtPotentialSendApi", errorMsg);
        }
        PtPotentialSendApi ptPotentialSendApi = this.makePtPotentialSendApi(ptPotentialSendApiDomain, null);
        this.setPtPotentialSendApiDefault(ptPotentialSendApi);
        return ptPotentialSendApi;
    }
    
    
    /**
     * Configuration list query; errors are logged and return null.
     */
    private List<PtPotentialSendApiconf> queryPotentialsendApiconfModelPage(Map<String, Object> map) {
        try {
            return ptPotentialSendApiconfMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryPotentialsendApiconfModel", e);
            return null;
        }
    }

    /**
     * Configuration count; errors are logged and give 0.
     */
    private int countChannelsendApiconf(Map<String, Object> map) {
    	int count = 0;
        try {
        	count  = ptPotentialSendApiconfMapper.count(map);
        } catch (Exception e) {
        	this.logger.error(SYS_CODE + ".countChannelsendApiconf", e);
        }
        return count;
    }
    
    /**
     * Returns the code of the inserted row, which is either the caller's code or the one generated
     * while defaults were filled.
     */
    @Override
    public String savePtPotentialSendApi(PtPotentialSendApiDomain ptPotentialSendApiDomain) throws ApiException {
    	PtPotentialSendApi ptPotentialSendApi = createPtPotentialSendApi(ptPotentialSendApiDomain);
        this.savePtPotentialSendApiModel(ptPotentialSendApi);
        return ptPotentialSendApi.getPotentialsendApiCode();
    }

    /**
     * Every domain is validated and defaulted before anything is inserted, so one bad element
     * raises ApiException and nothing from the list is written. The returned code is the last
     * element's, e.g. the third code for three domains; a null or empty list returns null.
     */
    @Override
    public String savePtPotentialSendApiBatch(List<PtPotentialSendApiDomain> ptPotentialSendApiDomainList) throws ApiException {
        if (null == ptPotentialSendApiDomainList || ptPotentialSendApiDomainList.isEmpty()) {
            return null;
        }
        List<PtPotentialSendApi> ptPotentialSendApiList = new ArrayList<PtPotentialSendApi>();
        String potentialsendapiCode="";
        for (PtPotentialSendApiDomain ptPotentialSendApiDomain : ptPotentialSendApiDomainList) {
        	PtPotentialSendApi ptPotentialSendApi  = createPtPotentialSendApi(ptPotentialSendApiDomain);
            potentialsendapiCode=ptPotentialSendApi.getPotentialsendApiCode();
            ptPotentialSendApiList.add(ptPotentialSendApi);
        }
        this.savePtPotentialSendApiBatchModel(ptPotentialSendApiList);
        return potentialsendapiCode;
    }
    
    /**
     * Only the id is checked here; a null dataState makes the private method return with no write
     * and no error.
     */
    @Override
    public void updatePtPotentialSendApiState(Integer potentialsendapiId, Integer dataState, Integer oldDataState, Map<String, Object> exDataState) throws ApiException {
        if (null == potentialsendapiId) {
            return;
        }
        this.updateStatePtPotentialSendApiModel(potentialsendapiId, dataState, oldDataState, exDataState);
    }

    /**
     * A blank tenant or code returns silently, and a null dataState also ends without a write.
     */
    @Override
    public void updatePtPotentialSendApiStateByCode(String tenantCode, String potentialsendapiCode, Integer dataState, Integer oldDataState, Map<String, Object> exDataState) throws ApiException {
        if (StringUtils.isBlank(potentialsendapiCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStatePtPotentialSendApiModelByCode(tenantCode, potentialsendapiCode, dataState, oldDataState, exDataState);
    }

    /**
     * Loads the stored row by the domain's id, overlays the domain, refreshes the modified time
     * and writes the row back. A null id, a read failure or a missing row all raise .null before
     * any write.
     */
    @Override
    public void updatePtPotentialSendApi(PtPotentialSendApiDomain ptPotentialSendApiDomain) throws ApiException {
        String errorMsg = this.checkPtPotentialSendApi(ptPotentialSendApiDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".updatePtPotentialSendApi.checkPtPotentialSendApi",errorMsg);
        }
        PtPotentialSendApi oldPtPotentialSendApi = this.getPtPotentialSendApiModelById(ptPotentialSendApiDomain.getPotentialsendApiId());
        if (null == oldPtPotentialSendApi) {
            throw new ApiException(SYS_CODE + ".updatePtPotentialSendApi.null","数据为空");
        }
        PtPotentialSendApi ptPotentialSendApi = this.makePtPotentialSendApi(ptPotentialSendApiDomain, oldPtPotentialSendApi);
        this.setPtPotentialSendApiUpdataDefault(ptPotentialSendApi);
        this.updatePtPotentialSendApiModel(ptPotentialSendApi);
    }

    @Override
    public PtPotentialSendApi getPtPotentialSendApi(Integer potentialsendapiId) {
        if (null == potentialsendapiId) {
            return null;
        }
        return this.getPtPotentialSendApiModelById(potentialsendapiId);
    }

    /**
     * A null id is ignored; otherwise the delete must affect exactly one row.
     */
    @Override
    public void deletePtPotentialSendApi(Integer potentialsendapiId) throws ApiException {
        if (null == potentialsendapiId) {
            return;
        }
        this.deletePtPotentialSendApiModel(potentialsendapiId);
    }

    /**
     * The list and the count are two separate mapper calls on the same map, and either can fail on
     * its own, leaving a null list or a record count of 0 in the result.
     */
    @Override
    public QueryResult<PtPotentialSendApi> queryPtPotentialSendApiPage(Map<String, Object> map) {
        List<PtPotentialSendApi> ptPotentialSendApiList = queryPtPotentialSendApiModelPage(map);
        QueryResult<PtPotentialSendApi> queryResult = new QueryResult<PtPotentialSendApi>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPtPotentialSendApi(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ptPotentialSendApiList);
        return queryResult;
    }
    
    /**
     * Tenant and code must both be non-blank, otherwise null comes back without a query, just as
     * it does when the lookup fails.
     */
    @Override
    public PtPotentialSendApi getPtPotentialSendApiByCode(String tenantCode, String potentialsendapiCode) throws ApiException {
        if (StringUtils.isBlank(potentialsendapiCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("potentialsendapiCode", potentialsendapiCode);
        return this.getPtPotentialSendApiModelByCode(map);
    }

    /**
     * Blank keys return silently; otherwise the delete must remove exactly one row, or an
     * ApiException is raised.
     */
    @Override
    public void deletePtPotentialSendApiByCode(String tenantCode, String potentialsendapiCode) throws ApiException {
        if (StringUtils.isBlank(potentialsendapiCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("potentialsendapiCode", potentialsendapiCode);
        this.delPtPotentialSendApiModelByCode(map);
    }

	/**
	 * Same list-plus-count shape as queryPtPotentialSendApiPage, but against the configuration
	 * mapper, with failures handled the same way.
	 */
	@Override
	public QueryResult<PtPotentialSendApiconf> queryPotentialsendApiconfPage(Map<String, Object> map) {
		List<PtPotentialSendApiconf> disChannelsendApiconfList= queryPotentialsendApiconfModelPage(map);

        QueryResult<PtPotentialSendApiconf> queryResult = new QueryResult<PtPotentialSendApiconf>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelsendApiconf(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(disChannelsendApiconfList);
        return queryResult;
	}

    public void setPtPotentialSendApiconfMapper(PtPotentialSendApiconfMapper ptPotentialSendApiconfMapper) {
        this.ptPotentialSendApiconfMapper = ptPotentialSendApiconfMapper;
    }

}
