/*
 * Provides create, read, update, state-change, delete and paged query operations for
 * FcInvestigateFeetemp records on top of an injected mapper. Public methods check the incoming
 * domain object, copy its properties onto a model with BeanUtils, fill defaults (state 0,
 * timestamps read from the database, a UUID code) and pass the model to private helpers that call
 * the mapper. Write helpers turn mapper exceptions into ApiException codes built from SYS_CODE.
 * Single-row updates and deletes also fail unless exactly one row changed. Read helpers log
 * failures and return null or 0 instead. The setter must inject the mapper before any call.
 */
package com.talvibex.laser.service.fc.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.fc.dao.FcInvestigateFeetempMapper;
import com.talvibex.laser.service.fc.domain.FcInvestigateFeetempDomain;
import com.talvibex.laser.service.fc.domain.FcInvestigateFeetempReDomain;
import com.talvibex.laser.service.fc.model.FcInvestigateFeetemp;
import com.talvibex.laser.service.fc.service.FcInvestigateFeetempService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The logger and createUUIDString used below are not declared here, so they come from
 * BaseServiceImpl or one of its ancestors.
 */
public class FcInvestigateFeetempServiceImpl extends BaseServiceImpl implements FcInvestigateFeetempService  {
	/**
	 * Prefix joined with a method name and a suffix such as ".ex", ".num" or ".null" to form log
	 * keys and exception codes, e.g. SYS_CODE + ".deleteInvestigateFeetempModel.num".
	 */
	private static final String SYS_CODE = "fc.franchi.FcInvestigateFeetempServiceImpl";

    /**
     * Null until the setter runs; every helper dereferences it without a check.
     */
    private FcInvestigateFeetempMapper fcInvestigateFeetempMapper;
    public void setFcInvestigateFeetempMapper(FcInvestigateFeetempMapper fcInvestigateFeetempMapper) {
        this.fcInvestigateFeetempMapper = fcInvestigateFeetempMapper;
    }

    /**
     * Takes the current time from the database, not the JVM, so stored timestamps follow the
     * database clock. If the query fails it logs and returns null, which leaves the timestamp
     * fields null.
     */
    private Date getSysDate() {
        try {
            return this.fcInvestigateFeetempMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the input is valid, otherwise messages each ending in ';';
     * callers treat any non-blank result as a rejection. A null domain returns early with a fixed
     * message so the later getters never run on null. Only tenantCode is checked here.
     */
    private String checkInvestigateFeetemp(FcInvestigateFeetempDomain fcInvestigateFeetempDomain) {
        String errorMsg = "";
        if (null == fcInvestigateFeetempDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(fcInvestigateFeetempDomain.getTenantCode())) {
            errorMsg += "TenantCode为空;";
        }
        return errorMsg;
    }

    /**
     * Fills insert defaults only where the caller left a value empty: dataState 0, gmtCreate from
     * the database, and a fresh UUID when the code is blank, so a code the caller supplies is
     * kept. gmtModified is always overwritten, and it comes from a separate getSysDate query, not
     * from the gmtCreate value.
     */
    private void setInvestigateFeetempDefault(FcInvestigateFeetemp fcInvestigateFeetemp) {
        if (null == fcInvestigateFeetemp) {
            return;
        }
        if (null == fcInvestigateFeetemp.getDataState()) {
            fcInvestigateFeetemp.setDataState(0);
        }
        if (null == fcInvestigateFeetemp.getGmtCreate()) {
            fcInvestigateFeetemp.setGmtCreate(getSysDate());
        }
        fcInvestigateFeetemp.setGmtModified(getSysDate());
        if (StringUtils.isBlank(fcInvestigateFeetemp.getInvestigateFeetempCode())) {
            fcInvestigateFeetemp.setInvestigateFeetempCode(createUUIDString());
        }
    }

    private int getInvestigateFeetempMaxCode() {
        try {
            return this.fcInvestigateFeetempMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getInvestigateFeetempMaxCode", e);
            return 0;
        }
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate, dataState and the code keep whatever the
     * loaded row and the copied domain gave them.
     */
    private void setInvestigateFeetempUpdataDefault(FcInvestigateFeetemp fcInvestigateFeetemp) {
        if (null == fcInvestigateFeetemp) {
            return;
        }
        fcInvestigateFeetemp.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently; a mapper failure is rethrown as an ApiException ending in
     * ".ex".
     */
    private void saveInvestigateFeetempModel(FcInvestigateFeetemp fcInvestigateFeetemp) throws ApiException {
        if (null == fcInvestigateFeetemp) {
            return;
        }
        try {
            fcInvestigateFeetempMapper.insert(fcInvestigateFeetemp);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveInvestigateFeetempModel.ex", e);
        }
    }
    /**
     * The whole list goes to the mapper in one insertBatch call; a null or empty list returns
     * without touching the mapper.
     */
    private void saveInvestigateFeetempBatchModel(List<FcInvestigateFeetemp> fcInvestigateFeetempList) throws ApiException{
        if(null == fcInvestigateFeetempList || fcInvestigateFeetempList.isEmpty()){
            return ;
        }
        try{
            fcInvestigateFeetempMapper.insertBatch(fcInvestigateFeetempList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveInvestigateFeetempBatchModel.ex",e);
        }
    }
    /**
     * A null id returns null without a query, and a mapper failure is logged and also gives null,
     * so callers cannot tell a missing row from an error.
     */
    private FcInvestigateFeetemp getInvestigateFeetempModelById(Integer investigateFeetempId) {
        if(null == investigateFeetempId){
            return null;
        }
        try {
            return fcInvestigateFeetempMapper.selectByPrimaryKey(investigateFeetempId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getInvestigateFeetempModelById", e);
            return null;
        }
    }

    /**
     * The public by-code lookup always puts two keys in the map, so the empty check never stops
     * it, even when both values are null.
     */
    private FcInvestigateFeetemp getInvestigateFeetempModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return fcInvestigateFeetempMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getInvestigateFeetempModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row: no match (0) or several matches (e.g. 2) both throw the
     * ".num" exception, while a mapper failure throws ".ex".
     */
    private void delInvestigateFeetempModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int num = 0;
        try {
            num = fcInvestigateFeetempMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delInvestigateFeetempModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE+".delInvestigateFeetempModelByCode.num");
        }
    }

    /**
     * Same one-row rule as the by-code delete. A null id returns without deleting anything and
     * without an error.
     */
    private void deleteInvestigateFeetempModel(Integer investigateFeetempId) throws ApiException {
        if (null == investigateFeetempId) {
            return;
        }
        int num = 0;
        try {
            num = fcInvestigateFeetempMapper.deleteByPrimaryKey(investigateFeetempId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteInvestigateFeetempModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE+".deleteInvestigateFeetempModel.num");
        }
    }

    /**
     * Fails with ".num" unless the mapper reports exactly one updated row, so an id that matches
     * no row is reported, not ignored.
     */
    private void updateInvestigateFeetempModel(FcInvestigateFeetemp fcInvestigateFeetemp) throws ApiException {
        if (null == fcInvestigateFeetemp) {
            return;
        }
        int num = 0;
        try {
            num = fcInvestigateFeetempMapper.updateByPrimaryKeySelective(fcInvestigateFeetemp);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateInvestigateFeetempModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE+".updateInvestigateFeetempModel.num");
        }
    }

    /**
     * Sends the new state together with the expected old state, so the row changes only if it is
     * still in oldDataState. Unlike the one-row rule elsewhere, any positive count passes and 0
     * throws ".null". A null id or dataState returns silently, and a null oldDataState is passed
     * on unchanged.
     */
    private void updateStateInvestigateFeetempModel(Integer investigateFeetempId,Integer dataState, Integer oldDataState) throws ApiException {
        if (null == investigateFeetempId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("investigateFeetempId", investigateFeetempId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = fcInvestigateFeetempMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateInvestigateFeetempModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE+".updateStateInvestigateFeetempModel.null");
        }
    }

    /**
     * Only the code and the new state are checked; tenantCode may be blank or null and is put into
     * the map as given.
     */
    private void updateStateInvestigateFeetempModelByCode(String tenantCode, String investigateFeetempCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(investigateFeetempCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("investigateFeetempCode", investigateFeetempCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = fcInvestigateFeetempMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateInvestigateFeetempModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE+".updateStateInvestigateFeetempModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when null is passed.
     * On update this lays the caller's values over the row just loaded. Returns null, after
     * logging, if the copy throws.
     */
    private FcInvestigateFeetemp makeInvestigateFeetemp(FcInvestigateFeetempDomain fcInvestigateFeetempDomain, FcInvestigateFeetemp fcInvestigateFeetemp) {
        if (null == fcInvestigateFeetempDomain) {
            return null;
        }
        if (null == fcInvestigateFeetemp) {
            fcInvestigateFeetemp = new FcInvestigateFeetemp();
        }
        try {
            BeanUtils.copyAllPropertys(fcInvestigateFeetemp, fcInvestigateFeetempDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeInvestigateFeetemp", e);
            return null;
        }
        return fcInvestigateFeetemp;
    }

    private FcInvestigateFeetempReDomain makeFcInvestigateFeetempReDomain(FcInvestigateFeetemp fcInvestigateFeetemp) {
        if (null == fcInvestigateFeetemp) {
            return null;
        }
        FcInvestigateFeetempReDomain reDomain = new FcInvestigateFeetempReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, fcInvestigateFeetemp);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeFcInvestigateFeetempReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * The caller's map is passed through unchanged as the query filter; on failure it logs and
     * returns null, so a page result can carry a null list.
     */
    private List<FcInvestigateFeetemp> queryInvestigateFeetempModelPage(Map<String, Object> map) {
        try {
            return fcInvestigateFeetempMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryInvestigateFeetempModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the count query throws, after logging it.
     */
    private int countInvestigateFeetemp(Map<String, Object> map) {
        int count = 0;
        try {
            count = fcInvestigateFeetempMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countInvestigateFeetemp", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save: validate, copy, then fill defaults. It throws instead of
     * returning null, so callers can use the result directly.
     */
    private FcInvestigateFeetemp createFcInvestigateFeetemp(FcInvestigateFeetempDomain fcInvestigateFeetempDomain){
        String checkStr = checkInvestigateFeetemp(fcInvestigateFeetempDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".saveInvestigateFeetemp.checkInvestigateFeetemp", checkStr);
        }
        // makeInvestigateFeetemp returns null if the property copy throws; that is reported as an
        // ApiException so nothing is built or inserted.
        FcInvestigateFeetemp fcInvestigateFeetemp = makeInvestigateFeetemp(fcInvestigateFeetempDomain,null);
        if (null == fcInvestigateFeetemp) {
            throw new ApiException(SYS_CODE+".saveInvestigateFeetemp.makeInvestigateFeetemp", "数据转换失败");
        }
        setInvestigateFeetempDefault(fcInvestigateFeetemp);
        return fcInvestigateFeetemp;
    }
    @Override
    public String saveInvestigateFeetemp(FcInvestigateFeetempDomain fcInvestigateFeetempDomain) throws ApiException {
        FcInvestigateFeetemp fcInvestigateFeetemp = createFcInvestigateFeetemp(fcInvestigateFeetempDomain);
        this.saveInvestigateFeetempModel(fcInvestigateFeetemp);
        return fcInvestigateFeetemp.getInvestigateFeetempCode();
    }

    @Override
    public String saveInvestigateFeetempBatch(List<FcInvestigateFeetempDomain> fcInvestigateFeetempDomainList)throws ApiException {
        if(null == fcInvestigateFeetempDomainList || fcInvestigateFeetempDomainList.isEmpty()){
            return null;
        }
        List<FcInvestigateFeetemp> fcInvestigateFeetempList = new ArrayList<FcInvestigateFeetemp>();
        String investigateFeetempCode = "";
        for(FcInvestigateFeetempDomain FcInvestigateFeetempDomain:fcInvestigateFeetempDomainList){
            FcInvestigateFeetemp fcInvestigateFeetemp = createFcInvestigateFeetemp(FcInvestigateFeetempDomain);
            investigateFeetempCode = fcInvestigateFeetemp.getInvestigateFeetempCode();
            fcInvestigateFeetempList.add(fcInvestigateFeetemp);
        }
        this.saveInvestigateFeetempBatchModel(fcInvestigateFeetempList);
        return investigateFeetempCode;
    }

    @Override
    public void updateInvestigateFeetempState(Integer investigateFeetempId, Integer dataState, Integer oldDataState)throws ApiException {
        updateStateInvestigateFeetempModel(investigateFeetempId, dataState, oldDataState);
    }

    @Override
    public void updateInvestigateFeetempStateByCode(String tenantCode, String investigateFeetempCode, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateInvestigateFeetempModelByCode(tenantCode, investigateFeetempCode, dataState, oldDataState);
    }

    @Override
    public void updateInvestigateFeetemp(FcInvestigateFeetempDomain fcInvestigateFeetempDomain) throws ApiException {
        String checkStr = checkInvestigateFeetemp(fcInvestigateFeetempDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".updateInvestigateFeetemp.checkInvestigateFeetemp", checkStr);
        }
        // The id comes from the domain itself; a null id yields no row and so the "not found"
        // exception below.
        FcInvestigateFeetemp oldFcInvestigateFeetemp = getInvestigateFeetempModelById(fcInvestigateFeetempDomain.getInvestigateFeetempId());
        if(null == oldFcInvestigateFeetemp){
            throw new ApiException(SYS_CODE+".updateInvestigateFeetemp.null", "数据为空");
        }
        FcInvestigateFeetemp fcInvestigateFeetemp = makeInvestigateFeetemp(fcInvestigateFeetempDomain, oldFcInvestigateFeetemp);
        if (null == fcInvestigateFeetemp) {
            throw new ApiException(SYS_CODE+".updateInvestigateFeetemp.makeInvestigateFeetemp", "数据转换失败");
        }
        setInvestigateFeetempUpdataDefault(fcInvestigateFeetemp);
        updateInvestigateFeetempModel(fcInvestigateFeetemp);
    }

    @Override
    public FcInvestigateFeetemp getInvestigateFeetemp(Integer investigateFeetempId) {
        return getInvestigateFeetempModelById(investigateFeetempId);
    }

    @Override
    public void deleteInvestigateFeetemp(Integer investigateFeetempId) throws ApiException {
        deleteInvestigateFeetempModel(investigateFeetempId);
    }

    @Override
    public QueryResult<FcInvestigateFeetemp> queryInvestigateFeetempPage(Map<String, Object> map) {
        List<FcInvestigateFeetemp> list = queryInvestigateFeetempModelPage(map);
        QueryResult<FcInvestigateFeetemp> result = new QueryResult<FcInvestigateFeetemp>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countInvestigateFeetemp(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public FcInvestigateFeetemp getInvestigateFeetempByCode(String tenantCode, String investigateFeetempCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("investigateFeetempCode", investigateFeetempCode);
        return getInvestigateFeetempModelByCode(map);
    }

    @Override
    public void deleteInvestigateFeetempByCode(String tenantCode, String investigateFeetempCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("investigateFeetempCode", investigateFeetempCode);
        delInvestigateFeetempModelByCode(map);
    }

}
