/*
 * Stores, loads, updates and deletes enrollment file records through a mapper, turning caller
 * domain objects into RecRecruitEnrollFile models first. Each public save or update validates the
 * domain, copies its properties into a model, stamps defaults or timestamps taken from the
 * database clock, and then writes through the mapper. Records can be reached by numeric id or by
 * tenant code plus record code, and state changes go through a parameter map so callers can add
 * their own keys. Lookups and counts log mapper failures and return null or zero, while writes
 * wrap mapper failures in ApiException and check the affected row count.
 */
package com.talvibex.laser.service.recruit.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.recruit.dao.RecRecruitEnrollFileMapper;
import com.talvibex.laser.service.recruit.domain.RecRecruitEnrollFileDomain;
import com.talvibex.laser.service.recruit.domain.RecRecruitEnrollFileReDomain;
import com.talvibex.laser.service.recruit.model.RecRecruitEnrollFile;
import com.talvibex.laser.service.recruit.service.RecRecruitEnrollFileService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecRecruitEnrollFileServiceImpl extends BaseServiceImpl implements RecRecruitEnrollFileService {
    /**
     * Prefix for every ApiException code raised here; the method name and a suffix such as ".ex",
     * ".num" or ".null" are appended to say which step failed.
     */
    private static final String SYS_CODE = "rec.RecRecruitEnrollFileServiceImpl";

    /**
     * Set through the setter below before any other method is called; every method reaches the
     * database only through this mapper.
     */
    private RecRecruitEnrollFileMapper recRecruitEnrollFileMapper;

    public void setRecRecruitEnrollFileMapper(RecRecruitEnrollFileMapper recRecruitEnrollFileMapper) {
        this.recRecruitEnrollFileMapper = recRecruitEnrollFileMapper;
    }

    /**
     * Takes the current time from the database through the mapper rather than from the JVM clock,
     * so timestamps follow the database server; if the query throws, the error is logged and null
     * is returned.
     */
    private Date getSysDate() {
        try {
            return this.recRecruitEnrollFileMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("rec.RecRecruitEnrollFileServiceImpl.getSysDate", e);
        }
        return null;
    }

    // 检验新增必要数据
    private String checkRecruitEnrollFile(RecRecruitEnrollFileDomain recRecruitEnrollFileDomain) {
        if (null == recRecruitEnrollFileDomain) {
            return "参数为空";
        }
        // An empty result means the domain passed; each failed rule appends its own message ending
        // in ";", so several failures would join into one string.
        String str = "";
        if (StringUtils.isBlank(recRecruitEnrollFileDomain.getTenantCode())) {
            str += "TenantCode为空;";
        }
        return str;
    }

    /**
     * Fills the fields a new record needs before insert; it is called only after the domain has
     * been copied into the model.
     */
    private void setRecruitEnrollFileDefault(RecRecruitEnrollFile recRecruitEnrollFile) {
        if (null == recRecruitEnrollFile) {
            return;
        }
        if (null == recRecruitEnrollFile.getDataState()) {
            recRecruitEnrollFile.setDataState(0);
        }
        // One database time is read and used for both stamps, so a new record gets equal creation
        // and modification times unless the caller supplied gmtCreate.
        Date sysdate = getSysDate();
        if (null == recRecruitEnrollFile.getGmtCreate()) {
            recRecruitEnrollFile.setGmtCreate(sysdate);
        }
        // Always overwritten, even if the caller sent a value, while gmtCreate is kept when
        // already set.
        recRecruitEnrollFile.setGmtModified(sysdate);

        // A code the caller supplies is kept; a blank one is replaced by createUUIDString, and
        // this code is what saveRecruitEnrollFile returns.
        if (StringUtils.isBlank(recRecruitEnrollFile.getRecruitEnrollfileCode())) {
            recRecruitEnrollFile.setRecruitEnrollfileCode(createUUIDString());
        }
    }

    /**
     * Returns 0 both when the mapper reports 0 and when it throws, since the exception is only
     * logged.
     */
    private int getRecruitEnrollFileMaxCode() {
        int count = 0;
        try {
            count = this.recRecruitEnrollFileMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("rec.RecRecruitEnrollFileServiceImpl.getRecruitEnrollFileMaxCode", e);
        }
        return count;
    }

    /**
     * For updates only the modification time is refreshed; creation time and data state stay as
     * copied from the stored record and the domain.
     */
    private void setRecruitEnrollFileUpdataDefault(RecRecruitEnrollFile recRecruitEnrollFile) {
        if (null == recRecruitEnrollFile) {
            return;
        }
        recRecruitEnrollFile.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently; any mapper error becomes an ApiException with the cause
     * attached.
     */
    private void saveRecruitEnrollFileModel(RecRecruitEnrollFile recRecruitEnrollFile) throws ApiException {
        if (null == recRecruitEnrollFile) {
            return;
        }
        try {
            recRecruitEnrollFileMapper.insert(recRecruitEnrollFile);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveRecruitEnrollFileModel.ex", e);
        }
    }

    /**
     * Sends the whole list to the mapper in one insertBatch call; a null or empty list makes no
     * call at all.
     */
    private void saveRecruitEnrollFileBatchModel(List<RecRecruitEnrollFile> recRecruitEnrollFileList) throws ApiException {
        if (null == recRecruitEnrollFileList || recRecruitEnrollFileList.isEmpty()) {
            return;
        }
        try {
            this.recRecruitEnrollFileMapper.insertBatch(recRecruitEnrollFileList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveRecruitEnrollFileBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null id, for no match, and after a logged mapper failure, so callers
     * cannot tell these cases apart.
     */
    private RecRecruitEnrollFile getRecruitEnrollFileModelById(Integer recruitEnrollfileId) {
        if (null == recruitEnrollfileId) {
            return null;
        }
        RecRecruitEnrollFile recRecruitEnrollFile = null;
        try {
            recRecruitEnrollFile = this.recRecruitEnrollFileMapper.selectByPrimaryKey(recruitEnrollfileId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getRecruitEnrollFileModelById", e);
            return null;
        }
        return recRecruitEnrollFile;
    }

    /**
     * The map is expected to carry tenantCode and recruitEnrollfileCode, as built by
     * getRecruitEnrollFileByCode; a null or empty map returns null without a query.
     */
    private RecRecruitEnrollFile getRecruitEnrollFileModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        RecRecruitEnrollFile recRecruitEnrollFile = null;
        try {
            recRecruitEnrollFile = this.recRecruitEnrollFileMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getRecruitEnrollFileModelByCode", e);
            return null;
        }
        return recRecruitEnrollFile;
    }

    /**
     * Unlike the lookup above, failures here throw instead of returning quietly.
     */
    private void delRecruitEnrollFileModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int isNum = 0;
        try {
            isNum = this.recRecruitEnrollFileMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delRecruitEnrollFileModelByCode.ex", e);
        }
        // Exactly one row must be removed: 0 rows for an unknown code, or 2 rows, both raise the
        // ".num" error.
        if (1 != isNum) {
            throw new ApiException(SYS_CODE + ".delRecruitEnrollFileModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as delete by code, applied to the primary key.
     */
    private void deleteRecruitEnrollFileModel(Integer recruitEnrollfileId) throws ApiException {
        if (null == recruitEnrollfileId) {
            return;
        }
        int isNum = 0;
        try {
            isNum = this.recRecruitEnrollFileMapper.deleteByPrimaryKey(recruitEnrollfileId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteRecruitEnrollFileModel.ex", e);
        }
        // For example, deleting an id that no longer exists returns 0 from the mapper and ends
        // here with the ".num" code.
        if (1 != isNum) {
            throw new ApiException(SYS_CODE + ".deleteRecruitEnrollFileModel.num");
        }
    }

    /**
     * Writes the full model by primary key, so the model should be the one loaded and merged in
     * updateRecruitEnrollFile.
     */
    private void updateRecruitEnrollFileModel(RecRecruitEnrollFile recRecruitEnrollFile) throws ApiException {
        if (null == recRecruitEnrollFile) {
            return;
        }
        int updateNum = 0;
        try {
            updateNum = this.recRecruitEnrollFileMapper.updateByPrimaryKey(recRecruitEnrollFile);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateRecruitEnrollFileModel.ex", e);
        }
        // An update that matches no row, such as a record deleted between load and write, raises
        // the ".num" error.
        if (1 != updateNum) {
            throw new ApiException(SYS_CODE + ".updateRecruitEnrollFileModel.num");
        }
    }

    /**
     * Builds the parameter map for updateStateByPrimaryKey; a null id or a null target state skips
     * the update with no error.
     */
    private void updateStateRecruitEnrollFileModel(Integer recruitEnrollfileId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == recruitEnrollfileId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("recruitEnrollfileId", recruitEnrollfileId);
        map.put("dataState", dataState);
        // oldDataState is put in the map even when null, so the key is always present for the
        // mapper.
        map.put("oldDataState", oldDataState);
        // Caller entries are added last, so a key such as dataState in expmap replaces the value
        // set above.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int updateNum = 0;
        try {
            updateNum = this.recRecruitEnrollFileMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateRecruitEnrollFileModel.ex", e);
        }
        // State updates accept any positive row count, unlike delete and full update, which demand
        // exactly one.
        if (updateNum <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateRecruitEnrollFileModel.null");
        }
    }

    /**
     * Same map building as the id version, keyed by tenantCode and recruitEnrollfileCode; this
     * private method checks only the code and state, the tenant check is done by its public
     * caller.
     */
    private void updateStateRecruitEnrollFileModelByCode(String tenantCode, String recruitEnrollfileCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(recruitEnrollfileCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("recruitEnrollfileCode", recruitEnrollfileCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int updateNum = 0;
        try {
            updateNum = this.recRecruitEnrollFileMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateRecruitEnrollFileModelByCode.ex", e);
        }
        if (updateNum <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateRecruitEnrollFileModelByCode.null");
        }
    }

    /**
     * Copies the domain into the given model, or into a new one when none is passed; a copy
     * failure is logged and gives null.
     */
    private RecRecruitEnrollFile makeRecruitEnrollFile(RecRecruitEnrollFileDomain recRecruitEnrollFileDomain, RecRecruitEnrollFile recRecruitEnrollFile) {
        if (null == recRecruitEnrollFileDomain) {
            return null;
        }
        if (null == recRecruitEnrollFile) {
            recRecruitEnrollFile = new RecRecruitEnrollFile();
        }
        try {
            // Target comes first and source second, the same order used when building the return
            // domain below.
            BeanUtils.copyAllPropertys(recRecruitEnrollFile, recRecruitEnrollFileDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeRecruitEnrollFile", e);
            return null;
        }
        return recRecruitEnrollFile;
    }

    /**
     * Turns a stored model back into a return domain by the same property copy; null in gives null
     * out, and a copy failure is logged and gives null.
     */
    private RecRecruitEnrollFileReDomain makeRecRecruitEnrollFileReDomain(RecRecruitEnrollFile recRecruitEnrollFile) {
        if (null == recRecruitEnrollFile) {
            return null;
        }
        RecRecruitEnrollFileReDomain recRecruitEnrollFileReDomain = new RecRecruitEnrollFileReDomain();
        try {
            BeanUtils.copyAllPropertys(recRecruitEnrollFileReDomain, recRecruitEnrollFile);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeRecRecruitEnrollFileReDomain", e);
            return null;
        }
        return recRecruitEnrollFileReDomain;
    }

    /**
     * Passes the caller's map straight to the mapper; on failure the error is logged and null is
     * returned instead of an empty list.
     */
    private List<RecRecruitEnrollFile> queryRecruitEnrollFileModelPage(Map<String, Object> map) {
        List<RecRecruitEnrollFile> list = null;
        try {
            list = this.recRecruitEnrollFileMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryRecruitEnrollFileModel", e);
            return null;
        }
        return list;
    }

    /**
     * Gives 0 when the mapper throws, so a failed count looks the same as an empty result.
     */
    private int countRecruitEnrollFile(Map<String, Object> map) {
        int count = 0;
        try {
            count = recRecruitEnrollFileMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countRecruitEnrollFile", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save: validate, copy into a new model, then fill defaults, in
     * that order, so the defaults see the copied values.
     */
    private RecRecruitEnrollFile createRecRecruitEnrollFile(RecRecruitEnrollFileDomain recRecruitEnrollFileDomain) {
        String str = checkRecruitEnrollFile(recRecruitEnrollFileDomain);
        if (StringUtils.isNotBlank(str)) {
            throw new ApiException(SYS_CODE + ".saveRecruitEnrollFile.checkRecruitEnrollFile", str);
        }
        // Passing null asks makeRecruitEnrollFile to build a fresh model rather than merge into an
        // existing one.
        RecRecruitEnrollFile recRecruitEnrollFile = makeRecruitEnrollFile(recRecruitEnrollFileDomain, null);
        this.setRecruitEnrollFileDefault(recRecruitEnrollFile);
        return recRecruitEnrollFile;
    }

    @Override
    public String saveRecruitEnrollFile(RecRecruitEnrollFileDomain recRecruitEnrollFileDomain) throws ApiException {
        // Validation failures throw here before any insert is attempted.
        RecRecruitEnrollFile recRecruitEnrollFile = createRecRecruitEnrollFile(recRecruitEnrollFileDomain);
        this.saveRecruitEnrollFileModel(recRecruitEnrollFile);
        // Returns the code of the saved record, either the one supplied or the one generated in
        // setRecruitEnrollFileDefault.
        return recRecruitEnrollFile.getRecruitEnrollfileCode();
    }

    @Override
    public String saveRecruitEnrollFileBatch(List<RecRecruitEnrollFileDomain> recRecruitEnrollFileDomainList) throws ApiException {
        // A null or empty list returns null without touching the database.
        if (null == recRecruitEnrollFileDomainList || recRecruitEnrollFileDomainList.isEmpty()) {
            return null;
        }
        List<RecRecruitEnrollFile> recRecruitEnrollFileList = new ArrayList<RecRecruitEnrollFile>();
        String code = "";
        // Every item is built and validated before the single batch insert, so one invalid item
        // throws and nothing from this call is inserted.
        for (RecRecruitEnrollFileDomain recRecruitEnrollFileDomain : recRecruitEnrollFileDomainList) {
            RecRecruitEnrollFile recRecruitEnrollFile = createRecRecruitEnrollFile(recRecruitEnrollFileDomain);
            code = recRecruitEnrollFile.getRecruitEnrollfileCode();
            recRecruitEnrollFileList.add(recRecruitEnrollFile);
        }
        // Returns only the last item's code; for items with codes A, B and C the result is C.
        saveRecruitEnrollFileBatchModel(recRecruitEnrollFileList);
        return code;
    }

    @Override
    public void updateRecruitEnrollFileState(Integer recruitEnrollfileId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Null id and null state are both ignored without error; the state check happens inside
        // the private method.
        if (null == recruitEnrollfileId) {
            return;
        }
        updateStateRecruitEnrollFileModel(recruitEnrollfileId, dataState, oldDataState, map);
    }

    @Override
    public void updateRecruitEnrollFileStateByCode(String tenantCode, String recruitEnrollfileCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A blank tenant or record code makes this a silent no-op rather than an error.
        if (StringUtils.isBlank(recruitEnrollfileCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateRecruitEnrollFileModelByCode(tenantCode, recruitEnrollfileCode, dataState, oldDataState, map);
    }

    @Override
    public void updateRecruitEnrollFile(RecRecruitEnrollFileDomain recRecruitEnrollFileDomain) throws ApiException {
        // Validation runs first, so a blank tenantCode is rejected before the stored record is
        // read.
        String str = checkRecruitEnrollFile(recRecruitEnrollFileDomain);
        if (StringUtils.isNotBlank(str)) {
            throw new ApiException(SYS_CODE + ".updateRecruitEnrollFile.checkRecruitEnrollFile", str);
        }
        // The stored record is loaded by id; a null id, an unknown id or a failed query all end in
        // the "数据为空" exception below.
        RecRecruitEnrollFile oldRecRecruitEnrollFile = this.getRecruitEnrollFileModelById(recRecruitEnrollFileDomain.getRecruitEnrollfileId());
        if (null == oldRecRecruitEnrollFile) {
            throw new ApiException(SYS_CODE + ".updateRecruitEnrollFile.null", "数据为空");
        }
        // The domain's properties are copied onto the loaded record, and the merged model is then
        // written as a whole.
        RecRecruitEnrollFile recRecruitEnrollFile = makeRecruitEnrollFile(recRecruitEnrollFileDomain, oldRecRecruitEnrollFile);
        // Modification time is refreshed after the copy so a value sent in the domain does not
        // survive.
        this.setRecruitEnrollFileUpdataDefault(recRecruitEnrollFile);
        this.updateRecruitEnrollFileModel(recRecruitEnrollFile);
    }

    @Override
    public RecRecruitEnrollFile getRecruitEnrollFile(Integer recruitEnrollfileId) {
        // Null id gives null without a query; other ids follow the lookup rules above, including
        // null on mapper failure.
        if (null == recruitEnrollfileId) {
            return null;
        }
        return getRecruitEnrollFileModelById(recruitEnrollfileId);
    }

    @Override
    public void deleteRecruitEnrollFile(Integer recruitEnrollfileId) throws ApiException {
        if (null == recruitEnrollfileId) {
            return;
        }
        deleteRecruitEnrollFileModel(recruitEnrollfileId);
    }

    @Override
    public QueryResult<RecRecruitEnrollFile> queryRecruitEnrollFilePage(Map<String, Object> map) {
        // The same map drives both the list query and the count, so the filters for both come from
        // one set of keys.
        List<RecRecruitEnrollFile> list = queryRecruitEnrollFileModelPage(map);
        QueryResult<RecRecruitEnrollFile> result = new QueryResult<RecRecruitEnrollFile>();
        PageTools pageTools = new PageTools();
        // The record count comes from a separate count query, not from the list size; if the list
        // query fails the list is null while the count may still be set.
        pageTools.setRecordCount(countRecruitEnrollFile(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public RecRecruitEnrollFile getRecruitEnrollFileByCode(String tenantCode, String recruitEnrollfileCode)  throws ApiException {
        // Both codes are required because records are looked up within a tenant; blank input
        // returns null without a query.
        if (StringUtils.isBlank(recruitEnrollfileCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("recruitEnrollfileCode", recruitEnrollfileCode);
        return getRecruitEnrollFileModelByCode(map);
    }

    @Override
    public void deleteRecruitEnrollFileByCode(String tenantCode, String recruitEnrollfileCode)  throws ApiException {
        // Blank codes return quietly, while a match of anything other than one row throws from
        // delRecruitEnrollFileModelByCode.
        if (StringUtils.isBlank(recruitEnrollfileCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("recruitEnrollfileCode", recruitEnrollfileCode);
        delRecruitEnrollFileModelByCode(map);
    }
}
