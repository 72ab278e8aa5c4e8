/*
 * Implements create, read, update, delete, state-change and paged query operations for
 * service-area records by validating and converting domain objects into RecRecruitServiceArea
 * models and passing them to the injected RecRecruitServiceAreaMapper. Public methods reject blank
 * keys first, then delegate to private helpers that wrap each mapper call. Read helpers log
 * failures and return null or zero, while write helpers turn failures or unexpected affected-row
 * counts into ApiException. Creation runs check, copy and default-filling in that order, so the
 * database timestamp and the generated code are set before insert. The mapper must be injected
 * through its setter before any method is called.
 */
package com.talvibex.laser.service.recruit.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.recruit.dao.RecRecruitServiceAreaMapper;
import com.talvibex.laser.service.recruit.domain.RecRecruitServiceAreaDomain;
import com.talvibex.laser.service.recruit.domain.RecRecruitServiceAreaReDomain;
import com.talvibex.laser.service.recruit.model.RecRecruitServiceArea;
import com.talvibex.laser.service.recruit.service.RecRecruitServiceAreaService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务区域配置
 *
 */
public class RecRecruitServiceAreaServiceImpl extends BaseServiceImpl implements RecRecruitServiceAreaService {
    /**
     * Prefix for every log entry and ApiException code raised here, so a code such as SYS_CODE +
     * ".deleteRecRecruitServiceAreaModel.num" names both the class and the failing step.
     */
    private static final String SYS_CODE = "rec.RecRecruitServiceAreaServiceImpl";

    /**
     * Single data-access dependency shared by all helpers; it stays null until the setter is
     * called.
     */
    private RecRecruitServiceAreaMapper recRecruitServiceAreaMapper;
    public void setRecRecruitServiceAreaMapper(RecRecruitServiceAreaMapper recRecruitServiceAreaMapper) {
        this.recRecruitServiceAreaMapper = recRecruitServiceAreaMapper;
    }

    /**
     * Uses the database clock rather than the JVM clock, so all instances stamp rows with the same
     * time source; on failure it logs and returns null, which leaves the timestamps it feeds
     * unset.
     */
    private Date getSysDate(){
        try {
            return this.recRecruitServiceAreaMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when valid and a non-empty message otherwise; callers test with
     * isNotBlank, so each failed rule must append text, e.g. a blank tenant code yields the single
     * TenantCode message.
     */
    private String checkRecRecruitServiceArea(RecRecruitServiceAreaDomain recRecruitServiceAreaDomain){
        if (null == recRecruitServiceAreaDomain) {
            return "参数为空";
        }
        String errorInfo = "";
        if(StringUtils.isBlank(recRecruitServiceAreaDomain.getTenantCode())){
            errorInfo += "TenantCode为空;";
        }

        return errorInfo;
    }

    /**
     * Fills only what the caller left empty, except gmtModified, which is always overwritten with
     * the database time.
     */
    private void setRecRecruitServiceAreaDefault(RecRecruitServiceArea recRecruitServiceArea){
        if(null == recRecruitServiceArea){
            return;
        }
        if(null == recRecruitServiceArea.getDataState()){
            recRecruitServiceArea.setDataState(0);
        }
        // Fetched once so that on a new row gmtCreate and gmtModified carry exactly the same
        // instant.
        Date sysDate = this.getSysDate();
        if(null == recRecruitServiceArea.getGmtCreate()){
            recRecruitServiceArea.setGmtCreate(sysDate);
        }
        recRecruitServiceArea.setGmtModified(sysDate);
        // A code is generated only when none was supplied; the tenant code is passed to the
        // inherited getNo, which is why the tenant check must run first.
        if(StringUtils.isBlank(recRecruitServiceArea.getRecruitServiceAreaCode())){
            recRecruitServiceArea.setRecruitServiceAreaCode(getNo(null, "RecRecruitServiceArea", "recRecruitServiceArea", recRecruitServiceArea.getTenantCode()));
        }
    }

    private int getRecRecruitServiceAreaMaxCode(){
        int maxCode = 0;
        try {
            maxCode = this.recRecruitServiceAreaMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getRecRecruitServiceAreaMaxCode", e);
        }
        return maxCode;
    }

    private void setRecRecruitServiceAreaUpdataDefault(RecRecruitServiceArea recRecruitServiceArea){
        if(null == recRecruitServiceArea){
            return;
        }
        recRecruitServiceArea.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped silently; any mapper failure is rethrown as ApiException with the
     * cause kept.
     */
    private void saveRecRecruitServiceAreaModel(RecRecruitServiceArea recRecruitServiceArea) throws ApiException {
        if (null == recRecruitServiceArea) {
            return;
        }
        try{
            this.recRecruitServiceAreaMapper.insert(recRecruitServiceArea);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveRecRecruitServiceAreaModel.ex", e);
        }
    }

    /**
     * One insertBatch call writes the whole list, so an empty or null list never reaches the
     * mapper.
     */
    private void saveRecRecruitServiceAreaBatchModel(List<RecRecruitServiceArea> recRecruitServiceAreaList)  throws ApiException {
        if (null == recRecruitServiceAreaList || recRecruitServiceAreaList.isEmpty()) {
            return;
        }
        try{
            this.recRecruitServiceAreaMapper.insertBatch(recRecruitServiceAreaList);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveRecRecruitServiceAreaBatchModel.ex", e);
        }
    }

    /**
     * Lookup failures are logged and reported as null, the same as a missing row, so callers
     * cannot tell the two apart.
     */
    private RecRecruitServiceArea getRecRecruitServiceAreaModelById(Integer recruitServiceAreaId) {
        if (null == recruitServiceAreaId) {
            return null;
        }
        try {
            return this.recRecruitServiceAreaMapper.selectByPrimaryKey(recruitServiceAreaId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getRecRecruitServiceAreaModelById", e);
            return null;
        }
    }


    /**
     * Expects the map built by getRecRecruitServiceAreaByCode, holding tenantCode and
     * recruitServiceAreaCode.
     */
    private RecRecruitServiceArea getRecRecruitServiceAreaModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.recRecruitServiceAreaMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getRecRecruitServiceAreaModelByCode", e);
            return null;
        }
    }


    /**
     * Deletes by tenant and code and insists on exactly one affected row: zero rows (no match) or
     * two rows both raise the ".num" ApiException.
     */
    private void delRecRecruitServiceAreaModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int delNum = 0;
        try {
             delNum =  this.recRecruitServiceAreaMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delRecRecruitServiceAreaModelByCode.ex",e);
        }
        if(1 != delNum){
            throw new ApiException(SYS_CODE + ".delRecRecruitServiceAreaModelByCode.num");
        }
    }

    /**
     * Same exactly-one rule as the code-based delete, applied to the primary key.
     */
    private void deleteRecRecruitServiceAreaModel(Integer recruitServiceAreaId)  throws ApiException {
        if (null == recruitServiceAreaId) {
            return;
        }
        int delNum = 0;
        try {
            delNum = this.recRecruitServiceAreaMapper.deleteByPrimaryKey(recruitServiceAreaId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteRecRecruitServiceAreaModel.ex",e);
        }
        if(1 != delNum){
            throw new ApiException(SYS_CODE + ".deleteRecRecruitServiceAreaModel.num");
        }
    }

    /**
     * Writes the whole model by primary key; any count other than one, including zero when the id
     * no longer exists, raises ApiException.
     */
    private void updateRecRecruitServiceAreaModel(RecRecruitServiceArea recRecruitServiceArea)  throws ApiException {
        if (null == recRecruitServiceArea) {
            return;
        }
        int updateNum = 0;
        try {
            updateNum = this.recRecruitServiceAreaMapper.updateByPrimaryKey(recRecruitServiceArea);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateRecRecruitServiceAreaModel.ex",e);
        }
        if(1 != updateNum){
            throw new ApiException(SYS_CODE + ".updateRecRecruitServiceAreaModel.num");
        }
    }

    /**
     * Builds the parameter map for the mapper's state update; paramMap is merged last, so its
     * entries replace the fixed keys, e.g. paramMap {"dataState": 2} overrides the dataState
     * argument.
     */
    private void updateStateRecRecruitServiceAreaModel(Integer recruitServiceAreaId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)  throws ApiException {
        if (null == recruitServiceAreaId || null == dataState) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("recruitServiceAreaId", recruitServiceAreaId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int updateNum = 0;
        try {
            updateNum = this.recRecruitServiceAreaMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateRecRecruitServiceAreaModel.ex",e);
        }
        // Unlike the update and delete helpers, any positive row count is accepted here; only zero
        // affected rows is an error.
        if(updateNum <=0){
            throw new ApiException(SYS_CODE + ".updateStateRecRecruitServiceAreaModel.null");
        }
    }

    /**
     * Same map-building as the id-based state update, keyed by tenant and code; tenantCode is
     * stored as given, and only the public caller rejects a blank one.
     */
    private void updateStateRecRecruitServiceAreaModelByCode(String tenantCode, String recruitServiceAreaCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)  throws ApiException {
        if (StringUtils.isBlank(recruitServiceAreaCode) || null == dataState) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("recruitServiceAreaCode", recruitServiceAreaCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int updateNum = 0;
        try {
            updateNum = this.recRecruitServiceAreaMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateRecRecruitServiceAreaModelByCode.ex",e);
        }
        if(updateNum <=0){
            throw new ApiException(SYS_CODE + ".updateStateRecRecruitServiceAreaModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is passed;
     * update relies on passing the loaded row so copied values are layered over stored data. A
     * copy failure is logged and gives null.
     */
    private RecRecruitServiceArea makeRecRecruitServiceArea(RecRecruitServiceAreaDomain recRecruitServiceAreaDomain, RecRecruitServiceArea recRecruitServiceArea) {
        if (null == recRecruitServiceAreaDomain) {
            return null;
        }
        if(null == recRecruitServiceArea){
            recRecruitServiceArea = new RecRecruitServiceArea();
        }
        try {
            BeanUtils.copyAllPropertys(recRecruitServiceArea, recRecruitServiceAreaDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeRecRecruitServiceArea", e);
            return null;
        }
        return recRecruitServiceArea;
    }

    /**
     * Builds the response domain from a stored model by property copy; it returns null both for
     * null input and for a failed copy.
     */
    private RecRecruitServiceAreaReDomain makeRecRecruitServiceAreaReDomain(RecRecruitServiceArea recRecruitServiceArea) {
        if (null == recRecruitServiceArea) {
            return null;
        }
        RecRecruitServiceAreaReDomain recRecruitServiceAreaReDomain = new RecRecruitServiceAreaReDomain();
        try {
            BeanUtils.copyAllPropertys(recRecruitServiceAreaReDomain, recRecruitServiceArea);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeRecRecruitServiceAreaReDomain", e);
            return null;
        }
        return recRecruitServiceAreaReDomain;
    }

    /**
     * Passes the caller's map straight to the mapper, so paging and filter keys are whatever the
     * mapper's query expects; failure yields null rather than an empty list.
     */
    private List<RecRecruitServiceArea> queryRecRecruitServiceAreaModelPage(Map<String, Object> map) {
        try {
            return recRecruitServiceAreaMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryRecRecruitServiceAreaModel", e);
            return null;
        }
    }

    /**
     * Counts with the same filter map as the page query; failure is logged and gives 0.
     */
    private int countRecRecruitServiceArea(Map<String, Object> map) {
        int count = 0;
        try {
            count = recRecruitServiceAreaMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countRecRecruitServiceArea", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save: validation runs before the copy, so a null or tenant-less
     * domain throws before any default or code is generated.
     */
    private RecRecruitServiceArea createRecRecruitServiceArea(RecRecruitServiceAreaDomain recRecruitServiceAreaDomain){
        String errMsg = this.checkRecRecruitServiceArea(recRecruitServiceAreaDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".saveRecRecruitServiceArea.checkRecRecruitServiceArea", errMsg);
        }
        RecRecruitServiceArea recRecruitServiceArea = this.makeRecRecruitServiceArea(recRecruitServiceAreaDomain, null);
        this.setRecRecruitServiceAreaDefault(recRecruitServiceArea);
        return recRecruitServiceArea;
    }

    @Override
    public String  saveRecRecruitServiceArea(RecRecruitServiceAreaDomain recRecruitServiceAreaDomain) throws ApiException {
        // The returned code is the one supplied or generated during default filling, read back
        // from the model after insert.
        RecRecruitServiceArea recRecruitServiceArea = this.createRecRecruitServiceArea(recRecruitServiceAreaDomain);
        this.saveRecRecruitServiceAreaModel(recRecruitServiceArea);
        return recRecruitServiceArea.getRecruitServiceAreaCode();
    }

    @Override
    public String saveRecRecruitServiceAreaBatch(List<RecRecruitServiceAreaDomain> recRecruitServiceAreaDomainList) throws ApiException {
        // A null or empty list returns null rather than an empty string.
        if (null == recRecruitServiceAreaDomainList || recRecruitServiceAreaDomainList.isEmpty()) {
            return null;
        }
        List<RecRecruitServiceArea> recRecruitServiceAreaList = new ArrayList<RecRecruitServiceArea>();
        String recruitServiceAreaCode = "";
        // Every domain is validated and converted before anything is written, so one invalid entry
        // throws and nothing from the list is inserted.
        for (RecRecruitServiceAreaDomain recRecruitServiceAreaDomain : recRecruitServiceAreaDomainList) {
            RecRecruitServiceArea recRecruitServiceArea = this.createRecRecruitServiceArea(recRecruitServiceAreaDomain);
            recruitServiceAreaCode = recRecruitServiceArea.getRecruitServiceAreaCode();
            recRecruitServiceAreaList.add(recRecruitServiceArea);
        }
        this.saveRecRecruitServiceAreaBatchModel(recRecruitServiceAreaList);
        // Only the last entry's code is returned, e.g. for three domains the caller gets the third
        // one's code.
        return recruitServiceAreaCode;
    }

    @Override
    public void  updateRecRecruitServiceAreaState(Integer recruitServiceAreaId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == recruitServiceAreaId) {
            return ;
        }
        this.updateStateRecRecruitServiceAreaModel(recruitServiceAreaId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateRecRecruitServiceAreaStateByCode(String tenantCode, String recruitServiceAreaCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // Both tenant and code must be present here, and blank input returns without error rather
        // than throwing.
        if (StringUtils.isBlank(recruitServiceAreaCode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        this.updateStateRecRecruitServiceAreaModelByCode(tenantCode, recruitServiceAreaCode, dataState, oldDataState, paramMap);
    }

    @Override
    public void  updateRecRecruitServiceArea(RecRecruitServiceAreaDomain recRecruitServiceAreaDomain) throws ApiException {
        String errMsg = this.checkRecRecruitServiceArea(recRecruitServiceAreaDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".updateRecRecruitServiceArea.checkRecRecruitServiceArea", errMsg);
        }
        // The existing row is loaded so the update writes a complete model; a missing row or a
        // failed lookup both end in the "数据为空" ApiException.
        RecRecruitServiceArea oldRecRecruitServiceArea = this.getRecRecruitServiceAreaModelById(recRecruitServiceAreaDomain.getRecruitServiceAreaId());
        if(null == oldRecRecruitServiceArea){
            throw new ApiException(SYS_CODE+".updateRecRecruitServiceArea.null", "数据为空");
        }
        RecRecruitServiceArea recRecruitServiceArea = this.makeRecRecruitServiceArea(recRecruitServiceAreaDomain, oldRecRecruitServiceArea);
        // Only gmtModified is refreshed; gmtCreate and the code keep whatever the copy left.
        this.setRecRecruitServiceAreaUpdataDefault(recRecruitServiceArea);
        this.updateRecRecruitServiceAreaModel(recRecruitServiceArea);
    }

    @Override
    public RecRecruitServiceArea getRecRecruitServiceArea(Integer recruitServiceAreaId) {
        if (null == recruitServiceAreaId) {
            return null;
        }
        return this.getRecRecruitServiceAreaModelById(recruitServiceAreaId);
    }

    @Override
    public void deleteRecRecruitServiceArea(Integer recruitServiceAreaId) throws ApiException {
        if (null == recruitServiceAreaId) {
            return ;
        }
        this.deleteRecRecruitServiceAreaModel(recruitServiceAreaId);
    }

    @Override
    public QueryResult<RecRecruitServiceArea> queryRecRecruitServiceAreaPage(Map<String, Object> map) {
        // List and count are fetched separately with the same map, so a failed query gives a null
        // list alongside a possibly non-zero record count.
        List<RecRecruitServiceArea> list = this.queryRecRecruitServiceAreaModelPage(map);
        QueryResult<RecRecruitServiceArea> result = new QueryResult<RecRecruitServiceArea>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countRecRecruitServiceArea(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public RecRecruitServiceArea getRecRecruitServiceAreaByCode(String tenantCode, String recruitServiceAreaCode) throws ApiException {
        // Blank tenant or code returns null without querying, the same result as a missing row.
        if (StringUtils.isBlank(recruitServiceAreaCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("recruitServiceAreaCode", recruitServiceAreaCode);
        return this.getRecRecruitServiceAreaModelByCode(map);
    }

    @Override
    public void deleteRecRecruitServiceAreaByCode(String tenantCode, String recruitServiceAreaCode) throws ApiException {
        // Blank keys return silently; otherwise the delete must remove exactly one row or
        // ApiException is thrown.
        if (StringUtils.isBlank(recruitServiceAreaCode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("recruitServiceAreaCode", recruitServiceAreaCode);
        this.delRecRecruitServiceAreaModelByCode(map);
    }

}
