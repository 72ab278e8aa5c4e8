/*
 * Stores, changes, deletes and reads PmRsgiftFile records through PmRsgiftFileMapper, building
 * each model from a PmRsgiftFileDomain. Public methods check their input, build or load a model,
 * fill in defaults and then hand off to a private helper that calls the mapper. Write helpers wrap
 * mapper exceptions, and unexpected row counts, in ApiException codes made of SYS_CODE plus the
 * method name. Read helpers log the error and return null or zero instead. Records are found
 * either by numeric id or by tenant code plus record code, and the mapper must be injected through
 * the setter before any call.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmRsgiftFileMapper;
import com.talvibex.laser.service.pm.domain.PmRsgiftFileDomain;
import com.talvibex.laser.service.pm.domain.PmRsgiftFileReDomain;
import com.talvibex.laser.service.pm.model.PmRsgiftFile;
import com.talvibex.laser.service.pm.service.PmRsgiftFileService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmRsgiftFileServiceImpl extends BaseServiceImpl implements PmRsgiftFileService {
    /**
     * Prefix for every log message and ApiException code raised here, so failures can be traced to
     * this class and method.
     */
    private static final String SYS_CODE = "pm.PROMOTION.PmRsgiftFileServiceImpl";

    /**
     * The only data access used by this class; it stays null until the setter runs.
     */
    private PmRsgiftFileMapper pmRsgiftFileMapper;

    public void setPmRsgiftFileMapper(PmRsgiftFileMapper pmRsgiftFileMapper) {
        this.pmRsgiftFileMapper = pmRsgiftFileMapper;
    }

    /**
     * Takes timestamps from the mapper rather than the local clock; if that query fails, the error
     * is logged and null is returned.
     */
    private Date getSysDate() {
        try {
            return this.pmRsgiftFileMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the input is valid, otherwise one or more messages each ending
     * in ';'. Callers treat any non-blank result as a rejection; a domain with a blank tenant code
     * yields "TenantCode为空;".
     */
    private String checkRsgiftFile(PmRsgiftFileDomain pmRsgiftFileDomain) {
        if (null == pmRsgiftFileDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(pmRsgiftFileDomain.getTenantCode())) {
            msg = msg + "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Insert defaults: dataState becomes 0 only when absent, and gmtCreate is kept if the caller
     * supplied one. One getSysDate call feeds both timestamps, so a new record's create and
     * modified times are equal.
     */
    private void setRsgiftFileDefault(PmRsgiftFile pmRsgiftFile) {
        if (null == pmRsgiftFile) {
            return;
        }
        if (null == pmRsgiftFile.getDataState()) {
            pmRsgiftFile.setDataState(Integer.valueOf(0));
        }
        Date date = getSysDate();
        if (null == pmRsgiftFile.getGmtCreate()) {
            pmRsgiftFile.setGmtCreate(date);
        }
        pmRsgiftFile.setGmtModified(date);
        // A caller-supplied code is kept; only a blank one is replaced by the inherited getNo,
        // keyed by the record's tenant code.
        if (StringUtils.isBlank(pmRsgiftFile.getRsgiftFileCode())) {
            pmRsgiftFile.setRsgiftFileCode(getNo(null, "PmRsgiftFile", "pmRsgiftFile", pmRsgiftFile.getTenantCode()));
        }
    }

    /**
     * Falls back to 0 when the mapper call throws.
     */
    private int getRsgiftFileMaxCode() {
        int code = 0;
        try {
            return this.pmRsgiftFileMapper.getMaxCode().intValue();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getRsgiftFileMaxCode", e);
            return code;
        }
    }

    /**
     * Update defaults only refresh the modified time; every other field keeps what the copy from
     * the domain put there.
     */
    private void setRsgiftFileUpdataDefault(PmRsgiftFile pmRsgiftFile) {
        if (null == pmRsgiftFile) {
            return;
        }
        pmRsgiftFile.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently; a mapper failure is rethrown as ApiException with the
     * cause attached.
     */
    private void saveRsgiftFileModel(PmRsgiftFile pmRsgiftFile) 
            throws ApiException {
        if (null == pmRsgiftFile) {
            return;
        }
        try {
            this.pmRsgiftFileMapper.insert(pmRsgiftFile);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveRsgiftFileModel.ex", e);
        }
    }

    /**
     * Null or empty lists make no mapper call; otherwise the whole list goes to the database in a
     * single insertBatch.
     */
    private void saveRsgiftFileBatchModel(List<PmRsgiftFile> pmRsgiftFileList) 
            throws ApiException {
        if ((null == pmRsgiftFileList) || (pmRsgiftFileList.isEmpty())) {
            return;
        }
        try {
            this.pmRsgiftFileMapper.insertBatch(pmRsgiftFileList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveRsgiftFileBatchModel.ex", e);
        }
    }

    /**
     * Errors are logged and turned into null, so callers cannot tell a missing row from a failed
     * query.
     */
    private PmRsgiftFile getRsgiftFileModelById(Integer rsgiftFileId) {
        if (null == rsgiftFileId) {
            return null;
        }
        try {
            return this.pmRsgiftFileMapper.selectByPrimaryKey(rsgiftFileId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getRsgiftFileModelById", e);
        }
        return null;
    }

    private PmRsgiftFile getRsgiftFileModelByCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return null;
        }
        try {
            return this.pmRsgiftFileMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getRsgiftFileModelByCode", e);
        }
        return null;
    }

    /**
     * Requires exactly one deleted row: 0 matches or several matches both raise the ".num"
     * ApiException.
     */
    private void delRsgiftFileModelByCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return;
        }
        int num = 0;
        try {
            num = this.pmRsgiftFileMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delRsgiftFileModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delRsgiftFileModelByCode.num");
        }
    }

    /**
     * Deletes by primary key; as with the delete by code, any row count other than one is an
     * error.
     */
    private void deleteRsgiftFileModel(Integer rsgiftFileId) throws ApiException {
        if (null == rsgiftFileId) {
            return;
        }
        int num = 0;
        try {
            num = this.pmRsgiftFileMapper.deleteByPrimaryKey(rsgiftFileId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteRsgiftFileModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteRsgiftFileModel.num");
        }
    }

    /**
     * Full-row update by primary key; exactly one row must change or ".num" is thrown.
     */
    private void updateRsgiftFileModel(PmRsgiftFile pmRsgiftFile)throws ApiException {
        if (null == pmRsgiftFile) {
            return;
        }
        int num = 0;
        try {
            num = this.pmRsgiftFileMapper.updateByPrimaryKey(pmRsgiftFile);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateRsgiftFileModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateRsgiftFileModel.num");
        }
    }

    /**
     * Builds the parameter map for the state change; oldDataState is put even when null. Entries
     * from expmap are added last, so a key such as "dataState" in expmap replaces the argument
     * value.
     */
    private void updateStateRsgiftFileModel(Integer rsgiftFileId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if ((null == rsgiftFileId) || (null == dataState)) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("rsgiftFileId", rsgiftFileId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if ((null != expmap) && (!expmap.isEmpty())) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.pmRsgiftFileMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateRsgiftFileModel.ex", e);
        }
        // Unlike full updates and deletes, any positive count passes here; only zero affected rows
        // raises ".null".
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateRsgiftFileModel.null");
        }
    }

    /**
     * Same as the id-based state change, but keyed by tenant and record code; only the public
     * caller checks the tenant code for blankness.
     */
    private void updateStateRsgiftFileModelByCode(String tenantCode, String rsgiftFileCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if ((StringUtils.isBlank(rsgiftFileCode)) || (null == dataState)) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("rsgiftFileCode", rsgiftFileCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if ((null != expmap) && (!expmap.isEmpty())) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.pmRsgiftFileMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateRsgiftFileModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateRsgiftFileModelByCode.null");
        }
    }

    /**
     * Copies domain properties onto the given model, or onto a fresh one when none is passed.
     * Passing a loaded model lets an update start from the stored values. A copy failure is logged
     * and returns null.
     */
    private PmRsgiftFile makeRsgiftFile(PmRsgiftFileDomain pmRsgiftFileDomain, PmRsgiftFile pmRsgiftFile) {
        if (null == pmRsgiftFileDomain) {
            return null;
        }
        if (null == pmRsgiftFile) {
            pmRsgiftFile = new PmRsgiftFile();
        }
        try {
            BeanUtils.copyAllPropertys(pmRsgiftFile, pmRsgiftFileDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeRsgiftFile", e);
            return null;
        }
        return pmRsgiftFile;
    }

    /**
     * Reverse conversion from stored model to return domain; a copy failure is logged and gives
     * null.
     */
    private PmRsgiftFileReDomain makePmRsgiftFileReDomain(PmRsgiftFile pmRsgiftFile) {
        if (null == pmRsgiftFile) {
            return null;
        }
        PmRsgiftFileReDomain pmRsgiftFileReDomain = new PmRsgiftFileReDomain();
        try {
            BeanUtils.copyAllPropertys(pmRsgiftFileReDomain, pmRsgiftFile);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePmRsgiftFileReDomain", e);
            return null;
        }
        return pmRsgiftFileReDomain;
    }

    /**
     * The same parameter map is passed unchanged to query and, in queryRsgiftFilePage, to count,
     * so filters must use keys the mapper understands in both statements.
     */
    private List<PmRsgiftFile> queryRsgiftFileModelPage(Map<String, Object> parammap) {
        try {
            return this.pmRsgiftFileMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryRsgiftFileModel", e);
        }
        return null;
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countRsgiftFile(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.pmRsgiftFileMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countRsgiftFile", e);
        }
        return count;
    }

    /**
     * Validation comes first, so a null domain raises ApiException here before any conversion or
     * default filling is attempted.
     */
    private PmRsgiftFile createPmRsgiftFile(PmRsgiftFileDomain pmRsgiftFileDomain) {
        String checkStr = checkRsgiftFile(pmRsgiftFileDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".saveRsgiftFile.checkRsgiftFile", checkStr);
        }
        PmRsgiftFile pmRsgiftFile = makeRsgiftFile(pmRsgiftFileDomain, null);
        setRsgiftFileDefault(pmRsgiftFile);
        return pmRsgiftFile;
    }

    /**
     * Returns the record code, which setRsgiftFileDefault may have generated.
     */
    public String saveRsgiftFile(PmRsgiftFileDomain pmRsgiftFileDomain) 
            throws ApiException {
        PmRsgiftFile pmRsgiftFile = createPmRsgiftFile(pmRsgiftFileDomain);
        saveRsgiftFileModel(pmRsgiftFile);
        return pmRsgiftFile.getRsgiftFileCode();
    }

    /**
     * Every element is validated and defaulted before anything is written, so one invalid element
     * means nothing is inserted. The returned code is that of the last element: for three domains,
     * the third one's code.
     */
    public String saveRsgiftFileBatch(List<PmRsgiftFileDomain> pmRsgiftFileDomainList) throws ApiException {
        if ((null == pmRsgiftFileDomainList) || (pmRsgiftFileDomainList.isEmpty())) {
            return null;
        }
        List<PmRsgiftFile> pmRsgiftFileList = new ArrayList();
        String str = "";
        for (PmRsgiftFileDomain pmRsgiftFileDomain : pmRsgiftFileDomainList) {
            PmRsgiftFile pmRsgiftFile = createPmRsgiftFile(pmRsgiftFileDomain);
            str = pmRsgiftFile.getRsgiftFileCode();
            pmRsgiftFileList.add(pmRsgiftFile);
        }
        saveRsgiftFileBatchModel(pmRsgiftFileList);
        return str;
    }

    /**
     * A null id returns without effect; a null dataState is likewise ignored inside the helper.
     */
    public void updateRsgiftFileState(Integer rsgiftFileId, Integer dataState, Integer oldDataState, Map<String, Object> map) 
            throws ApiException {
        if (null == rsgiftFileId) {
            return;
        }
        updateStateRsgiftFileModel(rsgiftFileId, dataState, oldDataState, map);
    }

    /**
     * A blank tenant code or record code makes this a no-op rather than an error.
     */
    public void updateRsgiftFileStateByCode(String tenantCode, String rsgiftFileCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        if ((StringUtils.isBlank(rsgiftFileCode))||(StringUtils.isBlank(tenantCode))) {
            return;
        }
        updateStateRsgiftFileModelByCode(tenantCode, rsgiftFileCode, dataState, oldDataState, map);
    }

    /**
     * Checking first also guards the getRsgiftFileId call below, since a null domain fails the
     * check.
     */
    public void updateRsgiftFile(PmRsgiftFileDomain pmRsgiftFileDomain) throws ApiException {
        String checkStr = checkRsgiftFile(pmRsgiftFileDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateRsgiftFile.checkRsgiftFile", checkStr);
        }
        PmRsgiftFile oldPmRsgiftFile = getRsgiftFileModelById(pmRsgiftFileDomain.getRsgiftFileId());
        if (null == oldPmRsgiftFile) {
            throw new ApiException(SYS_CODE + ".updateRsgiftFile.null", "数据为空");
        }
        // Loaded values are overlaid with the domain's properties, the modified time is refreshed,
        // and the row is rewritten by primary key.
        PmRsgiftFile pmRsgiftFile = makeRsgiftFile(pmRsgiftFileDomain, oldPmRsgiftFile);
        setRsgiftFileUpdataDefault(pmRsgiftFile);
        updateRsgiftFileModel(pmRsgiftFile);
    }

    public PmRsgiftFile getRsgiftFile(Integer rsgiftFileId) {
        if (null == rsgiftFileId) {
            return null;
        }
        return getRsgiftFileModelById(rsgiftFileId);
    }

    public void deleteRsgiftFile(Integer rsgiftFileId) throws ApiException {
        if (null == rsgiftFileId) {
            return;
        }
        deleteRsgiftFileModel(rsgiftFileId);
    }

    /**
     * List and count come from two separate mapper calls; only the record count is set on
     * PageTools. If both fail, the result has a null list and a count of 0.
     */
    public QueryResult<PmRsgiftFile> queryRsgiftFilePage(Map<String, Object> map) {
        List<PmRsgiftFile> list = queryRsgiftFileModelPage(map);
        QueryResult<PmRsgiftFile> queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(Integer.valueOf(countRsgiftFile(map)));
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
        return queryResult;
    }

    /**
     * Both tenant code and record code are required; if either is blank, null is returned without
     * a query.
     */
    public PmRsgiftFile getRsgiftFileByCode(String tenantCode ,String rsgiftFileCode) throws ApiException {
        if ((StringUtils.isBlank(rsgiftFileCode))||(StringUtils.isBlank(tenantCode))) {
            return null;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("rsgiftFileCode", rsgiftFileCode);
        return getRsgiftFileModelByCode(map);
    }

    /**
     * Blank keys make this a no-op; otherwise exactly one row must be deleted, or
     * delRsgiftFileModelByCode throws.
     */
    public void deleteRsgiftFileByCode(String tenantCode ,String rsgiftFileCode) throws ApiException {
        if ((StringUtils.isBlank(rsgiftFileCode))||(StringUtils.isBlank(tenantCode))) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("rsgiftFileCode", rsgiftFileCode);
        delRsgiftFileModelByCode(map);
    }
}
