/*
 * Stores and manages recruit file records for a tenant through a mapper. Public methods validate
 * input, convert between domain objects and the persistence model, and delegate to private helpers
 * that wrap each mapper call. Create paths validate, copy, fill defaults and insert; update paths
 * reload the stored row and overlay the domain on it. Helpers differ on failure: writes throw
 * ApiException, while most reads log and return null or zero. Timestamps come from the database
 * clock through getSysDate rather than the JVM clock.
 */
package com.talvibex.laser.service.recruit.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.recruit.dao.RecRecruitFileMapper;
import com.talvibex.laser.service.recruit.domain.RecRecruitFileDomain;
import com.talvibex.laser.service.recruit.domain.RecRecruitFileReDomain;
import com.talvibex.laser.service.recruit.model.RecRecruitFile;
import com.talvibex.laser.service.recruit.service.RecRecruitFileService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecRecruitFileServiceImpl extends BaseServiceImpl  implements RecRecruitFileService {
	/**
	 * Prefix for every ApiException key and log message raised here, followed by the method name
	 * and a suffix such as ".ex" (mapper threw) or ".num" (wrong row count).
	 */
	private static final String SYS_CODE = "rec.RecRecruitFileServiceImpl";

    /**
     * Injected through the setter below and used by every data method, so it must be set before
     * any call.
     */
    private RecRecruitFileMapper recRecruitFileMapper;
    public void setRecRecruitFileMapper(RecRecruitFileMapper recRecruitFileMapper) {
        this.recRecruitFileMapper = recRecruitFileMapper;
    }
    /**
     * Reads the current time from the database; on any failure it logs and returns null, so
     * callers may stamp null dates.
     */
    private Date getSysDate(){
        try{
            return this.recRecruitFileMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    /**
     * Collects every problem into one string, and an empty result means the domain is valid; with
     * both codes blank the two messages are concatenated. A null domain returns its own message at
     * once.
     */
    private String checkRecruitFile(RecRecruitFileDomain recRecruitFileDomain) {
        String rest = "";
        if (null == recRecruitFileDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(recRecruitFileDomain.getRecruitCode())) {
            rest=rest+"RecruitCode为空;";
        }
        if (StringUtils.isBlank(recRecruitFileDomain.getTenantCode())) {
            rest=rest+"TenantCode为空;";
        }
        return rest;
    }

    /**
     * Fills only missing values: dataState becomes 0 and gmtCreate the database time when null,
     * and a blank recruitFilecode gets a createUUIDString value. gmtModified is overwritten every
     * time.
     */
    private void setRecruitFileDefault(RecRecruitFile recRecruitFile) {
        if (null == recRecruitFile) {
            return;
        }
        if (null == recRecruitFile.getDataState()) {
            recRecruitFile.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == recRecruitFile.getGmtCreate()) {
            recRecruitFile.setGmtCreate(sysDate);
        }
        recRecruitFile.setGmtModified(sysDate);
        if (StringUtils.isBlank(recRecruitFile.getRecruitFilecode())) {
            recRecruitFile.setRecruitFilecode(createUUIDString());
        }
    }

    /**
     * Returns 0 both when the mapper reports 0 and when it throws, so a caller cannot tell the two
     * apart.
     */
    private int getRecruitFileMaxCode() {
        int maxCode = 0;
        try {
            maxCode = recRecruitFileMapper.getMaxCode();
            return maxCode;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getRecruitFileMaxCode", e);
            return maxCode;
        }
    }
    /**
     * Only gmtModified is touched on update; gmtCreate and the other fields are left to the
     * caller.
     */
    private void setRecruitFileUpdataDefault(RecRecruitFile recRecruitFile) {
        if (null == recRecruitFile) {
            return;
        }
        recRecruitFile.setGmtModified(this.getSysDate());
    }
    /**
     * A null model is silently skipped; any mapper failure is rethrown as ApiException with the
     * cause kept.
     */
    private void saveRecruitFileModel(RecRecruitFile recRecruitFile) throws ApiException {
        if (null == recRecruitFile) {
            return;
        }
        try {
            recRecruitFileMapper.insert(recRecruitFile);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveRecruitFileModel.ex", e);
        }
    }
    /**
     * A null or empty list issues no insert, and the whole list goes to the mapper in a single
     * insertBatch call.
     */
    private void saveRecruitFileBatchModel(List<RecRecruitFile> recRecruitFileList) throws ApiException {
        if (null == recRecruitFileList || recRecruitFileList.isEmpty()) {
            return;
        }
        try {
            recRecruitFileMapper.insertBatch(recRecruitFileList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveRecruitFileBatchModel.ex", e);
        }
    }
    /**
     * Unlike the lookup by code, a mapper failure here throws instead of returning null; null is
     * returned only for a null id or a missing row.
     */
    private RecRecruitFile getRecruitFileModelById(Integer recruitFileId) {
        if (null == recruitFileId) {
            return null;
        }
        RecRecruitFile recRecruitFile = null;
        try {
            recRecruitFile = recRecruitFileMapper.selectByPrimaryKey(recruitFileId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".getRecruitFileModelById.ex", e);
        }
        return recRecruitFile;
    }

    /**
     * Expects tenantCode and recruitFilecode keys; a mapper failure is logged and reported as
     * null, the same as not found.
     */
    private RecRecruitFile getRecruitFileModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return recRecruitFileMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getRecruitFileModelByCode", e);
            return null;
        }
    }
    /**
     * Succeeds only when exactly one row is deleted; zero rows, such as an unknown code, throws
     * the ".num" error.
     */
    private void delRecruitFileModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = recRecruitFileMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delRecruitFileModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delRecruitFileModelByCode.num");
        }
    }
    /**
     * Removes every file of one recruit, so any row count, including zero, is accepted without
     * error.
     */
    private void deleteRecruitFileModelByRecruitCode(Map<String, Object> map) {
    	if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = recRecruitFileMapper.delByRecruitCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteRecruitFileModelByRecruitCode.ex", e);
        }
        return;
       
    }
    /**
     * Deleting by id also requires exactly one affected row, else ".num" is thrown.
     */
    private void deleteRecruitFileModel(Integer recruitFileId) throws ApiException {
        if (null == recruitFileId) {
            return;
        }
        int rows = 0;
        try {
            rows = recRecruitFileMapper.deleteByPrimaryKey(recruitFileId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteRecruitFileModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteRecruitFileModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and requires exactly one updated row.
     */
    private void updateRecruitFileModel(RecRecruitFile recRecruitFile) throws ApiException {
        if (null == recRecruitFile) {
            return;
        }
        int rows = 0;
        try {
            rows = recRecruitFileMapper.updateByPrimaryKey(recRecruitFile);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateRecruitFileModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updateRecruitFileModel.num");
        }
    }

    /**
     * Changes the state of one row by id. oldDataState is passed even when null, leaving its
     * handling to the mapper statement.
     */
    private void updateStateRecruitFileModel(Integer recruitFileId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        if (null == recruitFileId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("recruitFileId", recruitFileId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Extra parameters are merged last, so a paramMap key such as "dataState" replaces the
        // value set just above.
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = recRecruitFileMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateRecruitFileModel.ex", e);
        }
        // Any positive count is accepted here, while zero rows, for example when the stored state
        // does not match oldDataState in the mapper query, throws ".null".
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateRecruitFileModel.null");
        }
    }

    /**
     * Same as the id variant but keyed by tenantCode and recruitFilecode; a blank code or null
     * dataState returns without an update.
     */
    private void updateStateRecruitFileModelByCode(String tenantCode, String recruitFilecode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(recruitFilecode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("recruitFilecode", recruitFilecode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = recRecruitFileMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateRecruitFileModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateRecruitFileModelByCode.null");
        }
    }

    /**
     * When recRecruitFile is given it is filled in place and returned; a copy failure throws an
     * ApiException.
     */
    private RecRecruitFile makeRecruitFile(RecRecruitFileDomain recRecruitFileDomain, RecRecruitFile recRecruitFile) {
        if (null == recRecruitFileDomain) {
            return null;
        }
        if (null == recRecruitFile) {
            recRecruitFile = new RecRecruitFile();
        }
        try {
            // The new or given model is filled from the domain, and the same object is returned.
            BeanUtils.copyAllPropertys(recRecruitFile, recRecruitFileDomain);
            return recRecruitFile;
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".makeRecruitFile.ex", e);
        }
    }


    /**
     * Copies the model into the response domain; a copy failure is logged and yields null rather
     * than an exception.
     */
    private RecRecruitFileReDomain makeRecRecruitFileReDomain(RecRecruitFile recRecruitFile) {
        if (null == recRecruitFile) {
            return null;
        }
        RecRecruitFileReDomain recRecruitFileReDomain = new RecRecruitFileReDomain();
        try {
            BeanUtils.copyAllPropertys(recRecruitFileReDomain, recRecruitFile);
            return recRecruitFileReDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeRecRecruitFileReDomain", e);
            return null;
        }
    }

    /**
     * The map carries the filter and paging keys; a mapper failure gives null, not an empty list.
     */
    private List<RecRecruitFile> queryRecruitFileModelPage(Map<String, Object> map) {
        try {
            return recRecruitFileMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryRecruitFileModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the count query fails, so a failed count and an empty result look the same.
     */
    private int countRecruitFile(Map<String, Object> map) {
        int countRecruitFile = 0;
        try {
            countRecruitFile = recRecruitFileMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countRecruitFile", e);
        }
        return countRecruitFile;
    }

    /**
     * Shared by single and batch save: validation first, then copy, then defaults, so a rejected
     * domain never reaches the database.
     */
    private RecRecruitFile createRecRecruitFile(RecRecruitFileDomain recRecruitFileDomain){
        String checkRecruitFile = checkRecruitFile(recRecruitFileDomain);
        if (StringUtils.isNotBlank(checkRecruitFile)) {
            throw new ApiException(SYS_CODE + ".saveRecruitFile.checkRecruitFile", checkRecruitFile);
        }
        // makeRecruitFile throws on copy failure, so no null model reaches the caller.
        RecRecruitFile recRecruitFile = makeRecruitFile(recRecruitFileDomain, null);
        this.setRecruitFileDefault(recRecruitFile);
        return recRecruitFile;
    }

    /**
     * The returned code is the one generated by the defaults when the caller left it blank.
     */
    @Override
    public String saveRecruitFile(RecRecruitFileDomain recRecruitFileDomain) throws ApiException {
        RecRecruitFile recRecruitFile=createRecRecruitFile(recRecruitFileDomain);
        this.saveRecruitFileModel(recRecruitFile);
        return recRecruitFile.getRecruitFilecode();
    }

    /**
     * Every domain is validated and converted before the one batch insert, so an invalid element
     * throws before any row is written.
     */
    @Override
    public String saveRecruitFileBatch(List<RecRecruitFileDomain> recRecruitFileDomainList) throws ApiException {
        if (null == recRecruitFileDomainList || recRecruitFileDomainList.isEmpty()) {
            return null;
        }
        List<RecRecruitFile> recRecruitFileList = new ArrayList<RecRecruitFile>();
        String recruitFilecode = "";
        for (RecRecruitFileDomain recRecruitFileDomain : recRecruitFileDomainList) {
            RecRecruitFile recRecruitFile=createRecRecruitFile(recRecruitFileDomain);
            // Overwritten on each pass, so only the last code is returned; for three domains with
            // codes A, B, C the result is C.
            recruitFilecode = recRecruitFile.getRecruitFilecode();
            recRecruitFileList.add(recRecruitFile);
        }
        this.saveRecruitFileBatchModel(recRecruitFileList);
        return recruitFilecode;
    }

    /**
     * A null id returns silently; a null dataState is also ignored by the helper.
     */
    @Override
    public void updateRecruitFileState(Integer recruitFileId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == recruitFileId) {
            return;
        }
        this.updateStateRecruitFileModel(recruitFileId, dataState, oldDataState, paramMap);
    }

    /**
     * Requires a non-blank tenantCode here, a check the helper itself does not make.
     */
    @Override
    public void updateRecruitFileStateByCode(String tenantCode, String recruitFilecode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(recruitFilecode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateRecruitFileModelByCode(tenantCode, recruitFilecode, dataState, oldDataState, paramMap);
    }

    /**
     * Validation runs before the lookup, so a domain missing RecruitCode or TenantCode fails even
     * when its id exists.
     */
    @Override
    public void updateRecruitFile(RecRecruitFileDomain recRecruitFileDomain) throws ApiException {
        String checkRecruitFile = checkRecruitFile(recRecruitFileDomain);
        if (StringUtils.isNotBlank(checkRecruitFile)) {
            throw new ApiException(SYS_CODE + ".updateRecruitFile.checkRecruitFile", checkRecruitFile);
        }
        // Loads the stored row by the domain's id; no row found raises the ".null" error.
        RecRecruitFile oldRecRecruitFile = this.getRecruitFileModelById(recRecruitFileDomain.getRecruitFileId());
        if (null == oldRecRecruitFile) {
            throw new ApiException(SYS_CODE + ".updateRecruitFile.null", "数据为空");
        }
        // The domain is overlaid on the loaded row, so the update starts from stored values rather
        // than from an empty model.
        RecRecruitFile recRecruitFile = makeRecruitFile(recRecruitFileDomain, oldRecRecruitFile);
        this.setRecruitFileUpdataDefault(recRecruitFile);
        this.updateRecruitFileModel(recRecruitFile);
    }

    /**
     * Thin wrapper: a mapper failure surfaces as ApiException from the helper.
     */
    @Override
    public RecRecruitFile getRecruitFile(Integer recruitFileId) {
        if (null == recruitFileId) {
            return null;
        }
        return this.getRecruitFileModelById(recruitFileId);
    }

    /**
     * A null id is a silent no-op, while an id matching no row throws.
     */
    @Override
    public void deleteRecruitFile(Integer recruitFileId) throws ApiException {
        if (null == recruitFileId) {
            return;
        }
        this.deleteRecruitFileModel(recruitFileId);
    }

    /**
     * Runs the list query and the count with the same map; either may fail quietly, giving a null
     * list or a count of 0.
     */
    @Override
    public QueryResult<RecRecruitFile> queryRecruitFilePage(Map<String, Object> map) {
        List<RecRecruitFile> list = this.queryRecruitFileModelPage(map);
        QueryResult<RecRecruitFile> queryResult = new QueryResult<RecRecruitFile>();
        PageTools pt = new PageTools();
        // Only the total record count is set on PageTools; no page number or size is filled here.
        pt.setRecordCount(this.countRecruitFile(map));
        queryResult.setPageTools(pt);
        queryResult.setList(list);
        return queryResult;
    }

    /**
     * Both keys must be non-blank, otherwise null is returned without a query.
     */
    @Override
    public RecRecruitFile getRecruitFileByCode(String tenantCode, String recruitFilecode) throws ApiException {
        if(StringUtils.isBlank(recruitFilecode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("recruitFilecode", recruitFilecode);
        // A failed query and a missing row both come back as null.
        return getRecruitFileModelByCode(map);
    }

    /**
     * Blank keys return quietly, but a code that matches no row throws through the exactly-one-row
     * rule.
     */
    @Override
    public void deleteRecruitFileByCode(String tenantCode, String recruitFilecode) throws ApiException {
        if(StringUtils.isBlank(recruitFilecode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("recruitFilecode", recruitFilecode);
        delRecruitFileModelByCode(map);
    }

	/**
	 * Deletes all files linked to one recruit within a tenant; blank keys skip the call.
	 */
	@Override
	public void deleteRecruitFileByRecruitCode(String tenantCode, String recruitCode) throws ApiException {
		if(StringUtils.isBlank(recruitCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("recruitCode", recruitCode);
        // The helper does not check the row count, so a recruit with no files completes without
        // error.
        deleteRecruitFileModelByRecruitCode(map);
	}

    
}
