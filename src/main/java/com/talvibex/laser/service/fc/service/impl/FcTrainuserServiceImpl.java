/*
 * Creates, reads, updates, changes the state of, deletes and page-queries training-user records,
 * converting FcTrainuserDomain input into FcTrainuser models and sending each database call
 * through the injected mapper. Public methods validate input, fill defaults and timestamps through
 * private helpers, then call a private model method that wraps the mapper call. On writes, mapper
 * exceptions become ApiException codes prefixed with SYS_CODE; on reads they are logged and the
 * method returns null or zero. The mapper and the entry service must both be set through their
 * setters before any call. A single save also stores the record's nested entry through the entry
 * service, linked by the new trainuserCode and tenant code.
 */
package com.talvibex.laser.service.fc.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.fc.FcConstants;
import com.talvibex.laser.service.fc.dao.FcTrainuserMapper;
import com.talvibex.laser.service.fc.domain.FcTrainuserDomain;
import com.talvibex.laser.service.fc.domain.FcTrainuserEntryDomain;
import com.talvibex.laser.service.fc.domain.FcTrainuserReDomain;
import com.talvibex.laser.service.fc.model.FcTrainuser;
import com.talvibex.laser.service.fc.service.FcTrainuserEntryService;
import com.talvibex.laser.service.fc.service.FcTrainuserService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 培训用户表
 *  服务实现
 * 
 */
public class FcTrainuserServiceImpl extends BaseServiceImpl implements FcTrainuserService {

    /**
     * Prefix for every ApiException code raised here; for example, a failed insert raises SYS_CODE
     * + ".saveTrainuserModel.ex".
     */
    private static final String SYS_CODE = "fc.franchi.FcTrainuserServiceImpl";

    /**
     * Every database call in this class goes through this mapper, including the one that reads the
     * current time.
     */
    private FcTrainuserMapper fcTrainuserMapper;
    
    /**
     * Used only by saveTrainuser, which hands it the nested entry of each record saved one at a
     * time.
     */
    private FcTrainuserEntryService fcTrainuserEntryService;
    public void setFcTrainuserMapper(FcTrainuserMapper fcTrainuserMapper) {
        this.fcTrainuserMapper = fcTrainuserMapper;
    }

    public void setFcTrainuserEntryService(FcTrainuserEntryService fcTrainuserEntryService) {
        this.fcTrainuserEntryService = fcTrainuserEntryService;
    }

    /**
     * Takes the time from the database, not the JVM clock, so stored timestamps follow the
     * database server. If the mapper throws, the error is logged and null is returned, leaving the
     * timestamp empty.
     */
    private Date getSysDate() {
        try {
            return this.fcTrainuserMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("fc.franchi.FcTrainuserServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the input is valid, and callers test the result with
     * isNotBlank. Messages are appended with a trailing ";" so more checks can stack. A null
     * domain returns a fixed message at once.
     */
    private String checkTrainuser(FcTrainuserDomain fcTrainuserDomain) {
        if (null == fcTrainuserDomain) {
            return "参数为空";
        }
        String errorMsg = "";
        if(StringUtils.isBlank(fcTrainuserDomain.getTenantCode())){
            errorMsg+="TenantCode为空;";
        }
        return errorMsg;
    }

    /**
     * Fills only missing values: a null dataState becomes 0, a null gmtCreate takes the database
     * time, and a blank trainuserCode is replaced by createUUIDString(). gmtModified is always
     * overwritten. getSysDate runs once for each timestamp, so gmtCreate and gmtModified can
     * differ slightly.
     */
    private void setTrainuserDefault(FcTrainuser fcTrainuser) {
        if (null == fcTrainuser) {
            return;
        }
        if (null == fcTrainuser.getDataState()) {
            fcTrainuser.setDataState(0);
        }
        if (null == fcTrainuser.getGmtCreate()) {
            fcTrainuser.setGmtCreate(this.getSysDate());
        }
        fcTrainuser.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(fcTrainuser.getTrainuserCode())) {
            fcTrainuser.setTrainuserCode(createUUIDString());
        }
    }

    /**
     * If the mapper throws, the error is only logged and 0 is returned.
     */
    private int getTrainuserMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.fcTrainuserMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("fc.franchi.FcTrainuserServiceImpl.getTrainuserMaxCode", e);
        }
        return maxCode;
    }

    /**
     * The update path refreshes only gmtModified; gmtCreate, dataState and the code keep the
     * values of the loaded record.
     */
    private void setTrainuserUpdataDefault(FcTrainuser fcTrainuser) {
        if (null == fcTrainuser) {
            return;
        }
        fcTrainuser.setGmtModified(this.getSysDate());
    }

    /**
     * A null model returns without touching the database.
     */
    private void saveTrainuserModel(FcTrainuser fcTrainuser) throws ApiException {
        if (null == fcTrainuser) {
            return;
        }
        try {
            this.fcTrainuserMapper.insert(fcTrainuser);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveTrainuserModel.ex", e);
        }
    }

    /**
     * An empty or null list returns early, so insertBatch is never called with nothing to insert.
     */
    private void saveTrainuserBatchModel(List<FcTrainuser> fcTrainuserList) throws ApiException {
        if (null == fcTrainuserList || fcTrainuserList.isEmpty()) {
            return;
        }
        try {
            this.fcTrainuserMapper.insertBatch(fcTrainuserList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveTrainuserBatchModel.ex", e);
        }
    }

    /**
     * A null id and a lookup failure both return null, so callers cannot tell a missing row from a
     * database error.
     */
    private FcTrainuser getTrainuserModelById(Integer trainuserId) {
        if (null == trainuserId) {
            return null;
        }
        FcTrainuser fcTrainuser = null;
        try {
            fcTrainuser = this.fcTrainuserMapper.selectByPrimaryKey(trainuserId);
        } catch (Exception e) {
            this.logger.error("fc.franchi.FcTrainuserServiceImpl.getTrainuserModelById", e);
            return null;
        }
        return fcTrainuser;
    }

    /**
     * Expects tenantCode and trainuserCode keys. The public caller always puts both keys, even
     * with null values, so the empty-map guard only stops direct misuse.
     */
    private FcTrainuser getTrainuserModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        FcTrainuser fcTrainuser = null;
        try {
            fcTrainuser = this.fcTrainuserMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getTrainuserModelByCode", e);
            return null;
        }
        return fcTrainuser;
    }

    /**
     * A null or empty map is skipped quietly, but any mapper call must delete exactly one row.
     */
    private void delTrainuserModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = this.fcTrainuserMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delTrainuserModelByCode.ex", e);
        }
        // Any count other than 1, including 0 when nothing matched, raises an ApiException ending
        // in ".num".
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delTrainuserModelByCode.num");
        }
    }

    /**
     * A null id is a quiet no-op. Otherwise exactly one row must be deleted, or an ApiException
     * ending in ".num" is raised.
     */
    private void deleteTrainuserModel(Integer trainuserId) throws ApiException {
        if (null == trainuserId) {
            return;
        }
        int count = 0;
        try {
            count = this.fcTrainuserMapper.deleteByPrimaryKey(trainuserId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteTrainuserModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deleteTrainuserModel.num");
        }
    }

    /**
     * Exactly one row must be updated. Zero or more than one raises an ApiException ending in
     * ".num".
     */
    private void updateTrainuserModel(FcTrainuser fcTrainuser) throws ApiException {
        if (null == fcTrainuser) {
            return;
        }
        int count = 0;
        try {
            count = this.fcTrainuserMapper.updateByPrimaryKeySelective(fcTrainuser);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateTrainuserModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".updateTrainuserModel.num");
        }
    }

    /**
     * The expected old state is passed to the mapper beside the new one. A null id or a null new
     * state returns without any change or error. Unlike the delete and update helpers, this one
     * raises ".null" only when the count is zero or less, so more than one affected row is
     * accepted.
     */
    private void updateStateTrainuserModel(Integer trainuserId, Integer dataState, Integer oldDataState)
            throws ApiException {
        if (null == trainuserId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("trainuserId", trainuserId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int count = 0;
        try {
            count = this.fcTrainuserMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateTrainuserModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateTrainuserModel.null");
        }
    }

    /**
     * Only a blank code or a null new state skips the update. tenantCode is not checked, so a null
     * tenant goes to the mapper as is.
     */
    private void updateStateTrainuserModelByCode(String tenantCode, String trainuserCode, Integer dataState,
            Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(trainuserCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("trainuserCode", trainuserCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int count = 0;
        try {
            count = this.fcTrainuserMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateTrainuserModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateTrainuserModelByCode.null");
        }
    }

    /**
     * When a target is given, it is filled in place and returned. A copy failure is logged and
     * yields null, which createFcTrainuser passes on as null and updateTrainuser rejects.
     */
    private FcTrainuser makeTrainuser(FcTrainuserDomain fcTrainuserDomain, FcTrainuser fcTrainuser) {
        // A null domain returns null before any model is made.
        if (null == fcTrainuserDomain) {
            return null;
        }
        // A new model is made only on the create path; updateTrainuser passes the record it has
        // just loaded.
        if (null == fcTrainuser) {
            fcTrainuser = new FcTrainuser();
        }
        try {
            BeanUtils.copyAllPropertys(fcTrainuser, fcTrainuserDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeTrainuser", e);
            return null;
        }
        return fcTrainuser;
    }

    /**
     * Copies a model into the return domain. A null model or a copy failure gives null.
     */
    private FcTrainuserReDomain makeFcTrainuserReDomain(FcTrainuser fcTrainuser) {
        if (null == fcTrainuser) {
            return null;
        }
        FcTrainuserReDomain reFcTrainuserDomain = new FcTrainuserReDomain();
        try {
            BeanUtils.copyAllPropertys(reFcTrainuserDomain, fcTrainuser);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeFcTrainuserReDomain", e);
            return null;
        }
        return reFcTrainuserDomain;
    }

    /**
     * The caller's map goes to the mapper unchanged. On failure the error is logged and null is
     * returned instead of an empty list.
     */
    private List<FcTrainuser> queryTrainuserModelPage(Map<String, Object> parammap) {
        try {
            return fcTrainuserMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryTrainuserModel", e);
            return null;
        }
    }

    /**
     * On failure the error is logged and 0 is returned.
     */
    private int countTrainuser(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = this.fcTrainuserMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countTrainuser", e);
        }
        return count;
    }

    /**
     * Runs validate, copy, then defaults. Both single and batch saves report validation errors
     * under the ".saveTrainuser.checkTrainuser" code, with the collected messages as detail.
     */
    private FcTrainuser createFcTrainuser(FcTrainuserDomain fcTrainuserDomain) {
        String errorMsg = this.checkTrainuser(fcTrainuserDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".saveTrainuser.checkTrainuser", errorMsg);
        }
        FcTrainuser fcTrainuser = this.makeTrainuser(fcTrainuserDomain, null);
        this.setTrainuserDefault(fcTrainuser);
        return fcTrainuser;
    }

    @Override
    public String saveTrainuser(FcTrainuserDomain fcTrainuserDomain) throws ApiException {
        // Defaults run before the insert, so a generated trainuserCode is already on the model
        // when the row is written and then copied to the entry.
        FcTrainuser fcTrainuser =this.createFcTrainuser(fcTrainuserDomain);
        this.saveTrainuserModel(fcTrainuser);
        String trainuserCode = fcTrainuser.getTrainuserCode();
        
        // The domain must carry a non-null entry domain; it is read only after the user row has
        // been inserted.
        FcTrainuserEntryDomain fcTrainuserEntryDomain = fcTrainuserDomain.getFcTrainuserEntryDomain();
        fcTrainuserEntryDomain.setTrainuserCode(trainuserCode);
        fcTrainuserEntryDomain.setTenantCode(fcTrainuserDomain.getTenantCode());
        fcTrainuserEntryService.saveTrainuserEntry(fcTrainuserEntryDomain);
        return trainuserCode;
    }
    
    /**
     * Every item is validated and converted before insertBatch runs, so one invalid item throws
     * and no row is written. The return value is the code of the last item: codes A, B, C return
     * "C". A null or empty list returns null. No entries are saved on this path.
     */
    @Override
    public String saveTrainuserBatch(List<FcTrainuserDomain> fcTrainuserDomainList) throws ApiException {
        if (null == fcTrainuserDomainList || fcTrainuserDomainList.isEmpty()) {
            return null;
        }
        String maxCode ="";
        FcTrainuser fcTrainuser = null;
        List<FcTrainuser> fcTrainuserList = new ArrayList<>();
        for (FcTrainuserDomain fcTrainuserDomain : fcTrainuserDomainList) {
            fcTrainuser = this.createFcTrainuser(fcTrainuserDomain);
            maxCode = fcTrainuser.getTrainuserCode();
            fcTrainuserList.add(fcTrainuser);
        }
        this.saveTrainuserBatchModel(fcTrainuserList);
        return maxCode;
    }

    /**
     * A null id or state is a quiet no-op; if no row is updated, an ApiException ending in ".null"
     * is raised.
     */
    @Override
    public void updateTrainuserState(Integer trainuserId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateTrainuserModel(trainuserId, dataState, oldDataState);
    }

    /**
     * Passes straight to the by-code state helper, which skips a blank code and raises when no row
     * is updated.
     */
    @Override
    public void updateTrainuserStateByCode(String tenantCode, String trainuserCode, Integer dataState,
            Integer oldDataState) throws ApiException {
        this.updateStateTrainuserModelByCode(tenantCode, trainuserCode, dataState, oldDataState);
    }

    /**
     * Validates, loads the current row by id, copies the domain over it, refreshes gmtModified and
     * writes it back. A null trainuserId loads nothing and ends at ".updateTrainuser.null".
     */
    @Override
    public void updateTrainuser(FcTrainuserDomain fcTrainuserDomain) throws ApiException {
        String errorMsg = this.checkTrainuser(fcTrainuserDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".updateTrainuser.checkTrainuser", errorMsg);
        }
        FcTrainuser oldFcTrainuser = this.getTrainuserModelById(fcTrainuserDomain.getTrainuserId());
        if (null == oldFcTrainuser) {
            throw new ApiException(SYS_CODE + ".updateTrainuser.null", "数据为空");
        }
        FcTrainuser fcTrainuser = this.makeTrainuser(fcTrainuserDomain, oldFcTrainuser);
        if (null == fcTrainuser) {
            throw new ApiException(SYS_CODE + ".updateTrainuser.makeTrainuser");
        }
        this.setTrainuserUpdataDefault(fcTrainuser);
        this.updateTrainuserModel(fcTrainuser);
    }

    /**
     * Returns null both when the row is missing and when the lookup fails.
     */
    @Override
    public FcTrainuser getTrainuser(Integer trainuserId) {
        return this.getTrainuserModelById(trainuserId);
    }

    @Override
    public void deleteTrainuser(Integer trainuserId) throws ApiException {
        this.deleteTrainuserModel(trainuserId);
    }

    /**
     * The list and the count use the same map. A failed count gives 0 and a failed list gives
     * null, so the result can hold a count with a null list. Only recordCount is set on PageTools
     * here.
     */
    @Override
    public QueryResult<FcTrainuser> queryTrainuserPage(Map<String, Object> paramMap) {
        List<FcTrainuser> list = this.queryTrainuserModelPage(paramMap);
        QueryResult<FcTrainuser> result = new QueryResult<FcTrainuser>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countTrainuser(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Both keys are put even when their values are null.
     */
    @Override
    public FcTrainuser getTrainuserByCode(String tenantCode, String trainuserCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("trainuserCode", trainuserCode);
        return this.getTrainuserModelByCode(map);
    }

    /**
     * Exactly one row must match the tenant and code, or an ApiException is raised.
     */
    @Override
    public void deleteTrainuserByCode(String tenantCode, String trainuserCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("trainuserCode", trainuserCode);
        delTrainuserModelByCode(map);
    }

	/**
	 * Blank inputs return "ERROR" and change nothing. Otherwise the state is set to
	 * FcConstants.FcTrainuserDataState_1 with 0 passed as the expected old state, and "SUCCESS" is
	 * returned. If no row is updated, the helper throws an ApiException instead of returning
	 * "ERROR".
	 */
	@Override
	public String updateTrainuserCallBack(String trainuserTenant,String trainuserCode) throws ApiException {
		if (StringUtils.isBlank(trainuserTenant)||StringUtils.isBlank(trainuserCode)) {
			return "ERROR";
		}
		this.updateTrainuserStateByCode(trainuserTenant, trainuserCode, FcConstants.FcTrainuserDataState_1, 0);
		return "SUCCESS";
	}
}
