/*
 * Creates, reads, updates, changes the state of, deletes and page-queries claims records, and
 * sends each database call to an injected ClsClaimsMapper. Public methods check their inputs, copy
 * the incoming domain object onto a ClsClaims model, fill in defaults, and pass the model to a
 * private wrapper around one mapper call. Write wrappers turn mapper exceptions into ApiException,
 * and the update and delete wrappers also reject unexpected affected-row counts. Most read
 * wrappers instead log the error and return null or zero. Timestamps come from the mapper's
 * selectSysDate, so the mapper must be set before any method runs.
 */
package com.talvibex.laser.service.cls.service.impl;

import com.talvibex.laser.service.cls.dao.ClsClaimsMapper;
import com.talvibex.laser.service.cls.domain.ClsClaimsDomain;
import com.talvibex.laser.service.cls.domain.ClsClaimsReDomain;
import com.talvibex.laser.service.cls.model.ClsClaims;
import com.talvibex.laser.service.cls.service.ClsClaimsService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 理赔信息表 接口实现
 * 
 */
public class ClsClaimsServiceImpl extends BaseServiceImpl implements ClsClaimsService {

    /**
     * Prefix for every ApiException code and log message raised here, e.g. SYS_CODE +
     * ".getSysDate.ex" gives "cls.ClsClaimsServiceImpl.getSysDate.ex".
     */
    private static final String SYS_CODE = "cls.ClsClaimsServiceImpl";

    private ClsClaimsMapper clsClaimsMapper;

	/**
	 * Every data method goes through clsClaimsMapper, so this setter has to run before any service
	 * call.
	 */
	public void setClsClaimsMapper(ClsClaimsMapper clsClaimsMapper) {
		this.clsClaimsMapper = clsClaimsMapper;
	}
    /**
     * Unlike the other reads, a failure here is rethrown as ApiException rather than logged, which
     * aborts the save or update that asked for the time.
     */
    private Date getSysDate() {
        try {
            return this.clsClaimsMapper.selectSysDate() ;
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".getSysDate.ex", e);
        }
    }

    /**
     * Returns an empty string when the domain passes and otherwise ';'-terminated messages joined
     * together, and both callers treat any non-blank result as a failure. A null domain yields a
     * message, so later steps never see a null domain. Only the tenant code is checked, e.g. a
     * blank tenant code gives "TenantCode为空;".
     */
    private String checkclaims(ClsClaimsDomain clsClaimsDomain) {
        if (null == clsClaimsDomain) {
            return "参数为空";
        }
        String sReturn = "";
        // 非空判断
        if (StringUtils.isBlank(clsClaimsDomain.getTenantCode())) {
            sReturn = sReturn + "TenantCode为空;";
        }
        return sReturn;
    }

    /**
     * Fills insert defaults: dataState becomes 0 only when absent, a supplied gmtCreate is kept,
     * gmtModified is always overwritten, and a claims code is generated only when blank.
     */
    private void setclaimsDefault(ClsClaims clsClaims) {
        if (null == clsClaims) {
            return;
        }
        if (null == clsClaims.getDataState()) {
            clsClaims.setDataState(0);
        }
        // One clock read serves both stamps, so a new record's gmtCreate and gmtModified are equal
        // unless gmtCreate was supplied.
        Date sysDate = this.getSysDate();
        if (null == clsClaims.getGmtCreate()) {
            clsClaims.setGmtCreate(sysDate);
        }
        clsClaims.setGmtModified(sysDate);
        // The number is requested with the record's tenant code, so the domain's properties must
        // already be copied onto the model before this runs.
        if (StringUtils.isBlank(clsClaims.getClaimsCode())) {
        	clsClaims.setClaimsCode(getNo(null, "ClsClaims", "clsClaims", clsClaims.getTenantCode()));
		}
        
    }

    /**
     * Returns the mapper's max code, or 0 when the query throws, so 0 can also mean a failed read.
     */
    private int getclaimsMaxCode() {
        int maxCode = 0;
        try {
            return this.clsClaimsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getclaimsMaxCode", e);
        }
        return maxCode;
    }

    /**
     * The update path refreshes only gmtModified; gmtCreate and dataState keep whatever the copied
     * model holds.
     */
    private void setclaimsUpdataDefault(ClsClaims clsClaims) {
        if (null == clsClaims) {
            return;
        }
        clsClaims.setGmtModified(this.getSysDate());
    }

    /**
     * Inserts one row, and a null model is skipped without error; unlike update and delete, no row
     * count is inspected.
     */
    private void saveclaimsModel(ClsClaims clsClaims) throws ApiException {
        if (null == clsClaims) {
            return;
        }
        try {
            this.clsClaimsMapper.insert(clsClaims);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveclaimsModel.ex", e);
        }
    }

    /**
     * Null or empty lists return without a mapper call; otherwise every row goes in one
     * insertBatch call, so a failure surfaces as a single ApiException for the whole list.
     */
    private void saveclaimsBatchModel(List<ClsClaims> clsClaimsList) throws ApiException {
        if (null == clsClaimsList || clsClaimsList.isEmpty()) {
            return;
        }
        try {
            this.clsClaimsMapper.insertBatch(clsClaimsList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveclaimsBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for a missing row and for a failed query, because the exception is only
     * logged.
     */
    private ClsClaims getclaimsModelById(Integer claimsId) {
        if (null == claimsId) {
            return null;
        }
        ClsClaims reModel = null;
        try {
            reModel = this.clsClaimsMapper.selectByPrimaryKey(claimsId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getclaimsModelById", e);
        }
        return reModel;
    }

    /**
     * Expects the tenantCode and claimsCode keys that getclaimsByCode puts in; an empty map
     * returns null without querying, and a failed query also yields null.
     */
    private ClsClaims getclaimsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        ClsClaims clsClaims = null;
        try {
            clsClaims = this.clsClaimsMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getclaimsModelByCode", e);
        }
        return clsClaims;
    }

    /**
     * Requires exactly one affected row: zero rows or several rows both raise ApiException with
     * the .num suffix.
     */
    private void delclaimsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int delnum = 0;
        try {
            delnum = this.clsClaimsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delclaimsModelByCode.ex", e);
        }
        if (1 != delnum) {
            throw new ApiException(SYS_CODE + ".delclaimsModelByCode.num");
        }
    }

    /**
     * Follows the same exactly-one-row rule as the delete by code, keyed by primary id.
     */
    private void deleteclaimsModel(Integer claimsId) throws ApiException {
        if (null == claimsId) {
            return;
        }
        int delNum = 0;
        try {
            delNum = this.clsClaimsMapper.deleteByPrimaryKey(claimsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteclaimsModel.ex", e);
        }
        if (1 != delNum) {
            throw new ApiException(SYS_CODE + ".deleteclaimsModel.num");
        }
    }


    /**
     * Writes the whole model by primary key; exactly one row must change, so an id with no row
     * raises .updateclaimsModel.num.
     */
    private void updateclaimsModel(ClsClaims clsClaims) throws ApiException {
        if (null == clsClaims) {
            return;
        }
        int updateNum = 0;
        try {
            updateNum = this.clsClaimsMapper.updateByPrimaryKey(clsClaims);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateclaimsModel.ex", e);
        }
        if (1 != updateNum) {
            throw new ApiException(SYS_CODE + ".updateclaimsModel.num");
        }
    }


    /**
     * Builds the parameter map for a state change, with dataState as the new value and
     * oldDateState passed under the key "oldDataState". paramMap entries are merged last and
     * overwrite same-named keys, e.g. a paramMap holding "dataState" replaces the new state.
     * Unlike the other updates, more than one updated row is accepted, and only zero raises .null.
     */
    private void updateStateclaimsModel(Integer claimsId, Integer dataState, Integer oldDateState, Map<String, Object> paramMap) throws ApiException {
        if (null == claimsId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("claimsId", claimsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDateState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int updateNum = 0;
        try {
            updateNum = this.clsClaimsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateclaimsModel.ex", e);
        }
        if (updateNum <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateclaimsModel.null");
        }
    }

    /**
     * Works like updateStateclaimsModel but locates the row by tenantCode plus claimsCode. A blank
     * claimsCode or a null dataState returns silently, while a null tenantCode is still put into
     * the map.
     */
    private void updateStateclaimsModelByCode(String tenantCode, String claimsCode, Integer dataState, Integer oldDateState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(claimsCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("claimsCode", claimsCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDateState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int updateNum = 0;
        try {
            updateNum = this.clsClaimsMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateclaimsModelByCode.ex", e);
        }
        if (updateNum <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateclaimsModelByCode.null");
        }
    }


    /**
     * Reuses the passed model when one is given, so updateclaims writes the domain's values onto
     * the row loaded from the database; the insert path passes null and gets a fresh model.
     */
    private ClsClaims makeclaims(ClsClaimsDomain clsClaimsDomain, ClsClaims clsClaims) {
        if (null == clsClaimsDomain) {
            return null;
        }
        if (null == clsClaims) {
            clsClaims = new ClsClaims();
        }
        try {
            // Properties are copied from the domain into the model; a copy failure is raised as an
            // ApiException.
            BeanUtils.copyAllPropertys(clsClaims, clsClaimsDomain);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".makeclaims.ex", e);
        }
        return clsClaims;
    }

    /**
     * Converts a model to the returned domain; a copy failure is logged and yields null rather
     * than an exception.
     */
    private ClsClaimsReDomain makeClsClaimsReDomain(ClsClaims clsClaims) {
        if (null == clsClaims) {
            return null;
        }
        ClsClaimsReDomain reDomain = new ClsClaimsReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, clsClaims);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeClsClaimsReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Passes the caller's filter map straight to the mapper; a failed query is logged and returns
     * null, not an empty list.
     */
    private List<ClsClaims> queryclaimsModelPage(Map<String, Object> map) {
        List<ClsClaims> list= null;
        try {
            list = this.clsClaimsMapper.query(map);

        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryclaimsModel", e);
        }
        return list;
    }

    /**
     * Uses the same filter map as the list query so the total matches the page's criteria; a
     * failure counts as 0.
     */
    private int countclaims(Map<String, Object> map) {
        int count =0;
        try {
            count = this.clsClaimsMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countclaims", e);
        }
        return count;
    }
    /**
     * Shared by the single and batch saves: validate, copy, then apply defaults, raising
     * ApiException with the joined messages when validation fails.
     */
    private ClsClaims createClsClaims(ClsClaimsDomain clsClaimsDomain){
    	String checkclaims = this.checkclaims(clsClaimsDomain);
        if (StringUtils.isNotBlank(checkclaims)) {
            throw new ApiException(SYS_CODE + ".saveclaims.checkclaims", checkclaims);
        }
        // makeclaims returns null only for a null domain, which checkclaims has already rejected.
        ClsClaims clsClaims = this.makeclaims(clsClaimsDomain, null);
        this.setclaimsDefault(clsClaims);
        return clsClaims;
    }
    /**
     * Returns the claims code, which setclaimsDefault generated if the domain left it blank.
     */
    @Override
    public String saveclaims(ClsClaimsDomain clsClaimsDomain) throws ApiException {
    	ClsClaims clsClaims = this.createClsClaims(clsClaimsDomain);
        this.saveclaimsModel(clsClaims);
        return clsClaims.getClaimsCode();
    }
    /**
     * Every domain is validated and defaulted before anything is written, so one bad item aborts
     * the batch with no rows inserted. Only the last item's code is returned, e.g. three items
     * yield the third's claimsCode; a null or empty list returns null.
     */
    @Override
    public String saveclaimsBatch(List<ClsClaimsDomain> clsClaimsDomainList) throws ApiException {
    	if(null == clsClaimsDomainList || clsClaimsDomainList.isEmpty()){
    		return null;
    	}
    	List<ClsClaims> clsClaimsList =new ArrayList<ClsClaims>();
    	String claimsCode="";
    	for(ClsClaimsDomain clsClaimsDomain:clsClaimsDomainList){
    		ClsClaims clsClaims = this.createClsClaims(clsClaimsDomain);
    		claimsCode=clsClaims.getClaimsCode();
    		clsClaimsList.add(clsClaims);
    	}
    	this.saveclaimsBatchModel(clsClaimsList);
        return claimsCode;
    }


    /**
     * A null id returns silently here, and a null dataState also returns silently inside
     * updateStateclaimsModel.
     */
    @Override
    public void updateclaimsState(Integer claimsId, Integer dataState, Integer oldDateState, Map<String, Object> paramMap) throws ApiException {
        if (null == claimsId) {
            return;
        }
        this.updateStateclaimsModel(claimsId, dataState, oldDateState, paramMap);
    }

    /**
     * Unlike the private helper, this also treats a blank tenantCode as a silent no-op.
     */
    @Override
    public void updateclaimsStateByCode(String tenantCode, String claimsCode, Integer dataState, Integer oldDateState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(claimsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateclaimsModelByCode(tenantCode, claimsCode, dataState, oldDateState, paramMap);
    }

    /**
     * Loads the current row by claimsId first so the domain is copied onto it; a missing row
     * raises .updateclaims.null before any write. Validation has already rejected a null domain,
     * so getClaimsId is not called on null.
     */
    @Override
    public void updateclaims(ClsClaimsDomain clsClaimsDomain) throws ApiException {
        String checkclaims = this.checkclaims(clsClaimsDomain);
        if (StringUtils.isNotBlank(checkclaims)) {
            throw new ApiException(SYS_CODE + ".updateclaims.checkclaims", checkclaims);
        }
        ClsClaims reclaims = this.getclaimsModelById(clsClaimsDomain.getClaimsId());
        if (null == reclaims) {
            throw new ApiException(SYS_CODE + ".updateclaims.null", "数据为空");
        }
        ClsClaims clsClaims = this.makeclaims(clsClaimsDomain, reclaims);
        this.setclaimsUpdataDefault(clsClaims);
        this.updateclaimsModel(clsClaims);
    }

    /**
     * Read failures are logged further down and surface here as null, the same as a missing id.
     */
    @Override
    public ClsClaims getclaims(Integer claimsId) {
        if (null == claimsId) {
            return null;
        }
        ClsClaims reclaims = this.getclaimsModelById(claimsId);
        return reclaims;
    }

    /**
     * A null id is ignored; otherwise exactly one row must be deleted or ApiException is thrown.
     */
    @Override
    public void deleteclaims(Integer claimsId) throws ApiException {
        if (null == claimsId) {
            return;
        }
        this.deleteclaimsModel(claimsId);
    }

    /**
     * Runs the list query and the count separately with the same map. PageTools receives only the
     * record count, and the list may be null if the query failed.
     */
    @Override
    public QueryResult<ClsClaims> queryclaimsPage(Map<String, Object> map){
    	List<ClsClaims> list=this.queryclaimsModelPage(map);
    	QueryResult<ClsClaims> result=new QueryResult<ClsClaims>();
    	PageTools pageTools=new PageTools();
    	pageTools.setRecordCount(countclaims(map));
    	result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Both codes are required; a blank one returns null instead of raising an error.
     */
    @Override
    public ClsClaims getclaimsByCode(String tenantCode,String claimsCode) throws ApiException {
        if (StringUtils.isBlank(claimsCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("claimsCode", claimsCode);
        return this.getclaimsModelByCode(map);
    }
    /**
     * Blank codes are ignored, but a lookup that deletes no row throws, because
     * delclaimsModelByCode requires exactly one affected row.
     */
    @Override
    public void deleteclaimsByCode(String tenantCode,String claimsCode) throws ApiException {
        if (StringUtils.isBlank(claimsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("claimsCode", claimsCode);
        this.delclaimsModelByCode(map);
    }

}
