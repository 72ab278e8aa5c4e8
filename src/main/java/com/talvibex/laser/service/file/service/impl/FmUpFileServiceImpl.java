/*
 * Manages upload-file records through a mapper: it validates input, builds FmUpFile models from
 * domain objects by property copy, stamps default fields, and then inserts, updates, changes
 * state, looks up, deletes or pages through rows. Public methods check their arguments and
 * delegate to private wrappers around single mapper calls. Write wrappers turn mapper failures
 * into ApiException, while read wrappers log and return null or 0. Single-row update and delete
 * must affect exactly one row, and state changes must affect at least one. The mapper has to be
 * set through its setter before any call, because every data access goes through it.
 */
package com.talvibex.laser.service.file.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.file.dao.FmUpFileMapper;
import com.talvibex.laser.service.file.domain.FmUpFileDomain;
import com.talvibex.laser.service.file.domain.FmUpFileReDomain;
import com.talvibex.laser.service.file.model.FmUpFile;
import com.talvibex.laser.service.file.service.FmUpFileService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 上传附件信息服务实现
 */
public class FmUpFileServiceImpl extends BaseServiceImpl implements FmUpFileService {

    /**
     * Prefix for every error code and log key in this class, followed by the method name and a
     * suffix such as .ex, .num or .null.
     */
    private static final String SYS_CODE = "fm.FILE.FmUpFileServiceImpl";

    private FmUpFileMapper fmUpFileMapper;

    public void setFmUpFileMapper(FmUpFileMapper fmUpFileMapper) {
        this.fmUpFileMapper = fmUpFileMapper;
    }

    /**
     * Takes the current time from the database, not from the JVM; on failure it logs and returns
     * null, so callers then stamp null timestamps.
     */
    private Date getSysDate(){
        try{
            return this.fmUpFileMapper.selectSysDate();
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid and a message otherwise; callers treat any
     * non-blank result as a rejection. Only the tenant code is checked, and a null domain returns
     * a message so callers throw before dereferencing it.
     */
    private String checkFmUpFile(FmUpFileDomain fmUpFileDomain) {
        if (null == fmUpFileDomain) {
            return "参数为空";
        }
        String err = "";
        if(StringUtils.isBlank(fmUpFileDomain.getTenantCode())){
            err += "TenantCode为空;";
        }
        return err;
    }

    /**
     * Fills the fields a new record needs: dataState defaults to 0, and a caller-supplied
     * gmtCreate is kept. gmtModified is always overwritten, and both stamps come from one
     * getSysDate call, so a new record gets equal create and modify times.
     */
    private void setFmUpFileDefault(FmUpFile fmUpFile) {
        if (null == fmUpFile) {
            return;
        }
        if (null == fmUpFile.getDataState()) {
            fmUpFile.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == fmUpFile.getGmtCreate()) {
            fmUpFile.setGmtCreate(sysDate);
        }
        fmUpFile.setGmtModified(sysDate);
        // A blank code is replaced by one generated through getNo, scoped by the record's tenant
        // code; a supplied code is kept as is.
        if(StringUtils.isBlank(fmUpFile.getUpfileCode())){
            fmUpFile.setUpfileCode(getNo(null, "FmUpFile", "fmUpFile", fmUpFile.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 after logging when the query fails.
     */
    private int getFmUpFileMaxCode() {
        int maxCode = 0;
        try {
            return this.fmUpFileMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getFmUpFileMaxCode", e);
            return maxCode;
        }
    }

    /**
     * Only gmtModified is refreshed on update; creation time, state and code keep what the merged
     * model holds.
     */
    private void setFmUpFileUpdataDefault(FmUpFile fmUpFile) {
        if (null == fmUpFile) {
            return;
        }
        fmUpFile.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped without error; insert failures are wrapped in an ApiException with
     * the .ex code.
     */
    private void saveFmUpFileModel(FmUpFile fmUpFile) throws ApiException {
        if (null == fmUpFile) {
            return;
        }
        try {
            this.fmUpFileMapper.insert(fmUpFile);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveFmUpFileModel.ex", e);
        }
    }

    /**
     * Inserts the whole list with one insertBatch call; a null or empty list does nothing.
     */
    private void saveFmUpFileBatchModel(List<FmUpFile> fmUpFileList) throws ApiException {
        if (null == fmUpFileList || fmUpFileList.isEmpty()) {
            return;
        }
        try {
            this.fmUpFileMapper.insertBatch(fmUpFileList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveFmUpFileBatchModel.ex", e);
        }
    }

    /**
     * Logs and returns null on failure, so callers cannot tell a missing row from a failed query.
     */
    private FmUpFile getFmUpFileModelById(Integer upfileId) {
        if (null == upfileId) {
            return null;
        }
        try {
            return this.fmUpFileMapper.selectByPrimaryKey(upfileId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getFmUpFileModelById", e);
            return null;
        }
    }

    /**
     * The map carries the tenant code and upfile code; a null or empty map returns null without a
     * query.
     */
    private FmUpFile getFmUpFileModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.fmUpFileMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getFmUpFileModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one deleted row counts as success; for example, 0 rows (no match) or 2 rows both
     * raise the .num error after the mapper call.
     */
    private void delFmUpFileModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = this.fmUpFileMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delFmUpFileModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delFmUpFileModelByCode.num");
        }
    }

    /**
     * Same contract as delete by code: the primary-key delete must report exactly one row,
     * otherwise .num is thrown.
     */
    private void deleteFmUpFileModel(Integer upfileId) throws ApiException {
        if (null == upfileId) {
            return;
        }
        int rows = 0;
        try {
            rows = this.fmUpFileMapper.deleteByPrimaryKey(upfileId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteFmUpFileModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteFmUpFileModel.num");
        }
    }

    /**
     * The full model is written by primary key, and any row count other than 1 raises .num.
     */
    private void updateFmUpFileModel(FmUpFile fmUpFile) throws ApiException {
        if (null == fmUpFile) {
            return;
        }
        int rows = 0;
        try {
            rows = this.fmUpFileMapper.updateByPrimaryKey(fmUpFile);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateFmUpFileModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updateFmUpFileModel.num");
        }
    }

    /**
     * Builds the mapper parameters from the arguments, then copies the caller's map on top, so a
     * caller entry with the same key replaces them; for example, a map holding dataState 2
     * overrides a dataState argument of 1. oldDataState is put even when null.
     */
    private void updateStateFmUpFileModel(Integer upfileId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == upfileId || null == dataState) {
            return;
        }
        Map<String, Object> smap = new HashMap<String, Object>();
        smap.put("upfileId", upfileId);
        smap.put("dataState", dataState);
        smap.put("oldDataState",oldDataState);
        if (null != map && !map.isEmpty()) {
            smap.putAll(map);
        }
        int rows = 0;
        try {
            rows = this.fmUpFileMapper.updateStateByPrimaryKey(smap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateFmUpFileModel.ex", e);
        }
        // Zero affected rows raises the .null error rather than passing silently.
        if (rows<= 0) {
            throw new ApiException(SYS_CODE + ".updateStateFmUpFileModel.null");
        }
    }

    /**
     * Same as the id variant but keyed by tenant code and upfile code; the tenant code is not
     * checked here, and the public wrapper rejects a blank one first.
     */
    private void updateStateFmUpFileModelByCode(String tenantCode, String upfileCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(upfileCode) || null == dataState) {
            return;
        }
        Map<String, Object> smap = new HashMap<String, Object>();
        smap.put("tenantCode", tenantCode);
        smap.put("upfileCode", upfileCode);
        smap.put("dataState", dataState);
        smap.put("oldDataState", oldDataState);
        if (null != map && !map.isEmpty()) {
            smap.putAll(map);
        }
        int rows = 0;
        try {
            rows = this.fmUpFileMapper.updateStateByCode(smap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateFmUpFileModelByCode.ex", e);
        }
        if (rows<=0) {
            throw new ApiException(SYS_CODE + ".updateStateFmUpFileModelByCode.null");
        }
    }

    /**
     * When the target is null a fresh model is created. Returns null when the domain is null and
     * throws when the property copy fails.
     */
    private FmUpFile makeFmUpFile(FmUpFileDomain fmUpFileDomain, FmUpFile fmUpFile) {
        if (null == fmUpFileDomain) {
            return null;
        }
        if (null == fmUpFile) {
            fmUpFile = new FmUpFile();
        }
        try {
            // The model is passed first and the domain second; in updateFmUpFile the model is the
            // loaded record, so copied values are laid over the stored ones.
            BeanUtils.copyAllPropertys(fmUpFile, fmUpFileDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeFmUpFile", e);
            throw new ApiException(SYS_CODE + ".makeFmUpFile.ex", e);
        }
        return fmUpFile;
    }

    /**
     * Unlike makeFmUpFile, a failed copy here is logged and yields null instead of throwing.
     */
    private FmUpFileReDomain makeFmUpFileReDomain(FmUpFile fmUpFile) {
        if (null == fmUpFile) {
            return null;
        }
        FmUpFileReDomain reDomain = new FmUpFileReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, fmUpFile);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeFmUpFileReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Passes the caller's map straight to the mapper; a failed query is logged and gives null, not
     * an empty list.
     */
    private List<FmUpFile> queryFmUpFileModelPage(Map<String, Object> map) {
        try {
            return this.fmUpFileMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryFmUpFileModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countFmUpFile(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.fmUpFileMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countFmUpFile", e);
        }
        return count;
    }

    private FmUpFile createFmUpFile(FmUpFileDomain fmUpFileDomain) {
        String err = this.checkFmUpFile(fmUpFileDomain);
        if (StringUtils.isNotBlank(err)) {
            throw new ApiException(SYS_CODE + ".saveFmUpFile.checkFmUpFile", err);
        }
        // When the copy fails an ApiException is thrown and nothing is saved.
        FmUpFile fmUpFile = this.makeFmUpFile(fmUpFileDomain, null);
        // The model leaves here with state, timestamps and an upfile code filled in.
        this.setFmUpFileDefault(fmUpFile);
        return fmUpFile;
    }

    @Override
    public String saveFmUpFile(FmUpFileDomain fmUpFileDomain) throws ApiException {
        // Returns the code stored on the model, either the one supplied or the one generated in
        // setFmUpFileDefault.
        FmUpFile fmUpFile = createFmUpFile(fmUpFileDomain);
        this.saveFmUpFileModel(fmUpFile);
        return fmUpFile.getUpfileCode();
    }

    @Override
    public String saveFmUpFileBatch(List<FmUpFileDomain> fmUpFileDomainList) throws ApiException {
        // A null or empty list returns null and inserts nothing.
        if(null==fmUpFileDomainList || fmUpFileDomainList.isEmpty()){
            return null;
        }
        List<FmUpFile> fmUpFileList = new ArrayList<FmUpFile>();
        String upfileCode = "";
        // Every element is validated and built before the batch insert, so one invalid element
        // throws and none of the batch is saved. The code returned is the last element's; for
        // codes A, B and C the result is C.
        for(FmUpFileDomain fmUpFileDomain:fmUpFileDomainList){
            FmUpFile fmUpFile = createFmUpFile(fmUpFileDomain);
            upfileCode = fmUpFile.getUpfileCode();
            fmUpFileList.add(fmUpFile);
        }
        this.saveFmUpFileBatchModel(fmUpFileList);
        return upfileCode;
    }

    @Override
    public void updateFmUpFileState(Integer upfileId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException{
        // A null id does nothing here, and a null dataState does nothing inside
        // updateStateFmUpFileModel.
        if (null == upfileId) {
            return;
        }
        this.updateStateFmUpFileModel(upfileId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateFmUpFileStateByCode(String tenantCode, String upfileCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException{
        // Either key blank makes this a silent no-op instead of an error.
        if (StringUtils.isBlank(upfileCode) || StringUtils.isBlank(tenantCode) ) {
            return;
        }
        this.updateStateFmUpFileModelByCode(tenantCode, upfileCode, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateFmUpFile(FmUpFileDomain fmUpFileDomain) throws ApiException {
        // Validation runs first so a null domain fails here and does not reach getUpfileId.
        String err = this.checkFmUpFile(fmUpFileDomain);
        if (StringUtils.isNotBlank(err)) {
            throw new ApiException(SYS_CODE + ".updateFmUpFile.checkFmUpFile", err);
        }
        FmUpFile oldFmUpFile = this.getFmUpFileModelById(fmUpFileDomain.getUpfileId());
        if (null == oldFmUpFile) {
            throw new ApiException(SYS_CODE + ".updateFmUpFile.null", "数据为空");
        }
        // Merges the domain into the loaded record, so the update writes the stored row with the
        // caller's values applied.
        FmUpFile fmUpFile = this.makeFmUpFile(fmUpFileDomain, oldFmUpFile);
        this.setFmUpFileUpdataDefault(fmUpFile);
        this.updateFmUpFileModel(fmUpFile);
    }

    @Override
    public FmUpFile getFmUpFile(Integer upfileId) {
        if (null == upfileId) {
            return null;
        }
        return this.getFmUpFileModelById(upfileId);
    }

    @Override
    public void deleteFmUpFile(Integer upfileId) throws ApiException {
        if (null == upfileId) {
            return;
        }
        this.deleteFmUpFileModel(upfileId);
    }

    @Override
    public QueryResult<FmUpFile> queryFmUpFilePage(Map<String, Object> paramMap) {
        // List and count use the same paramMap, and only the record count is set on PageTools. If
        // the query fails the list is null while the count may still be non-zero.
        List<FmUpFile> list = this.queryFmUpFileModelPage(paramMap);
        QueryResult<FmUpFile> result = new QueryResult<FmUpFile>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countFmUpFile(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public FmUpFile getFmUpFileByCode(String tenantCode, String upfileCode) throws ApiException {
        // Blank keys return null without touching the mapper, the same result as a missing row.
        if (StringUtils.isBlank(upfileCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("upfileCode", upfileCode);
        return this.getFmUpFileModelByCode(map);
    }

    @Override
    public void deleteFmUpFileByCode(String tenantCode, String upfileCode) throws ApiException {
        if (StringUtils.isBlank(upfileCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        // Both keys go into the map the mapper uses to find the single row to delete.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("upfileCode", upfileCode);
        this.delFmUpFileModelByCode(map);
    }

}
