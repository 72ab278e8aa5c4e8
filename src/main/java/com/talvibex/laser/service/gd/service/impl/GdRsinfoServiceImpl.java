/*
 * Stores main records (GdRsinfo) and their file rows (GdRsinfoFile) through two mappers, and
 * builds daily price-change log rows through a price-log service. The two kinds of row are linked
 * by rsinfoCode plus tenantCode. Public methods check the domain input, copy it into a model, and
 * fill defaults: state flags, timestamps from the database clock and generated codes. They then
 * call private wrappers that turn mapper exceptions into ApiException and check how many rows were
 * affected. Read helpers log and return null or zero on failure, while write helpers throw. Saving
 * or updating a main record writes its file rows first, because that step sets the main record's
 * picture field before the main row is written.
 */
package com.talvibex.laser.service.gd.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.gd.dao.GdRsinfoFileMapper;
import com.talvibex.laser.service.gd.dao.GdRsinfoMapper;
import com.talvibex.laser.service.gd.domain.GdRsinfoDomain;
import com.talvibex.laser.service.gd.domain.GdRsinfoFileDomain;
import com.talvibex.laser.service.gd.domain.GdRsinfoFileReDomain;
import com.talvibex.laser.service.gd.domain.GdRsinfoPriceLogDomain;
import com.talvibex.laser.service.gd.domain.GdRsinfoReDomain;
import com.talvibex.laser.service.gd.model.GdRsinfo;
import com.talvibex.laser.service.gd.model.GdRsinfoFile;
import com.talvibex.laser.service.gd.model.GdRsinfoPriceLog;
import com.talvibex.laser.service.gd.service.GdRsinfoPriceLogService;
import com.talvibex.laser.service.gd.service.GdRsinfoService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Holds no mutable state besides the three collaborator references, so each call works only on its
 * arguments and the database.
 */
public class GdRsinfoServiceImpl extends BaseServiceImpl implements GdRsinfoService {

    /**
     * Prefix for every log message and ApiException code raised here, followed by the method name
     * and a suffix: ".ex" for a wrapped exception, ".num" or ".null" for an unexpected row count.
     */
    private static final String SYS_CODE = "gd.GdRsinfoServiceImpl";

    /**
     * Mapper for main rows; it also supplies the database clock used for every timestamp,
     * including those on file rows.
     */
    private GdRsinfoMapper gdRsinfoMapper;

    /**
     * Mapper for file rows, which point at their main row through rsinfoCode and tenantCode.
     */
    private GdRsinfoFileMapper gdRsinfoFileMapper;

    /**
     * Used only by sendJoinRsinfoListPage, to read earlier price-log rows and store the new batch.
     */
    private GdRsinfoPriceLogService gdRsinfoPriceLogService;

    /**
     * The collaborators arrive through these setters; nothing in this class checks them for null.
     */
    public void setGdRsinfoPriceLogService(GdRsinfoPriceLogService gdRsinfoPriceLogService) {
        this.gdRsinfoPriceLogService = gdRsinfoPriceLogService;
    }

    public void setGdRsinfoMapper(GdRsinfoMapper gdRsinfoMapper) {
        this.gdRsinfoMapper = gdRsinfoMapper;
    }

    public void setGdRsinfoFileMapper(GdRsinfoFileMapper gdRsinfoFileMapper) {
        this.gdRsinfoFileMapper = gdRsinfoFileMapper;
    }

    /**
     * Takes the time from the database rather than the JVM. On any failure it logs and returns
     * null, so callers may store null gmtCreate or gmtModified values instead of failing.
     */
    private Date getSysDate() {
        try {
            return this.gdRsinfoMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the input is valid. Otherwise it returns the fixed null-input
     * message, or the accumulated ";"-terminated messages. Callers treat any non-blank result as a
     * rejection; only tenantCode is checked.
     */
    private String checkRsinfo(GdRsinfoDomain gdRsinfoDomain) {
        if (null == gdRsinfoDomain) {
            return "参数为空";
        }
        String errorMsg = "";
        if (StringUtils.isBlank(gdRsinfoDomain.getTenantCode())) {
            errorMsg += "TenantCode为空;";
        }


        return errorMsg;
    }

    /**
     * Insert-time defaults. dataState becomes 1 and dataOpbillstate becomes 0 only when they are
     * null, and gmtCreate is kept if already set. gmtModified is always overwritten with the
     * database time.
     */
    private void setRsinfoDefault(GdRsinfo gdRsinfo) {
        if (null == gdRsinfo) {
            return;
        }
        if (null == gdRsinfo.getDataState()) {
            gdRsinfo.setDataState(1);
        }
        Date sysDate = this.getSysDate();
        if (null == gdRsinfo.getGmtCreate()) {
            gdRsinfo.setGmtCreate(sysDate);
        }
        if (null == gdRsinfo.getDataOpbillstate()) {
            gdRsinfo.setDataOpbillstate(0);
        }
        gdRsinfo.setGmtModified(sysDate);
        if (StringUtils.isBlank(gdRsinfo.getRsinfoCode())) {
            // A code is generated only when none was supplied, through the inherited getNo keyed
            // by tenantCode. This must run before any file row copies the code.
            gdRsinfo.setRsinfoCode(getNo(null, "GdRsinfo", "gdRsinfo", gdRsinfo.getTenantCode()));
        }
    }

    /**
     * Returns 0 both when the mapper reports 0 and when the call fails, since the failure is only
     * logged.
     */
    private int getRsinfoMaxCode() {
        int maxCode = 0;
        try {
            maxCode = gdRsinfoMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getRsinfoMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Update-time defaults touch only gmtModified; gmtCreate and the state flags are left as
     * copied.
     */
    private void setRsinfoUpdataDefault(GdRsinfo gdRsinfo) {
        if (null == gdRsinfo) {
            return;
        }
        Date sysDate = this.getSysDate();
        gdRsinfo.setGmtModified(sysDate);

    }

    /**
     * A null model is a silent no-op. Any mapper exception becomes an ApiException carrying the
     * cause, and the insert count is not checked.
     */
    private void saveRsinfoModel(GdRsinfo gdRsinfo) throws ApiException {
        if (null == gdRsinfo) {
            return;
        }
        try {
            gdRsinfoMapper.insert(gdRsinfo);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveRsinfoModel.ex", e);
        }
    }

    /**
     * A null or empty list returns without touching the mapper. Otherwise the whole list goes to
     * the mapper in one insertBatch call.
     */
    private void saveRsinfoBatchModel(List<GdRsinfo> gdRsinfoList) throws ApiException {
        if (null == gdRsinfoList || gdRsinfoList.isEmpty()) {
            return;
        }
        try {
            gdRsinfoMapper.insertBatch(gdRsinfoList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveRsinfoBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null id, for a missing row, or after a logged mapper failure, so callers
     * cannot tell these cases apart.
     */
    private GdRsinfo getRsinfoModelById(Integer rsinfoId) {
        if (null == rsinfoId) {
            return null;
        }
        try {
            return gdRsinfoMapper.selectByPrimaryKey(rsinfoId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getRsinfoModelById", e);
            return null;
        }
    }

    /**
     * The map is handed to the mapper unchanged; callers fill it with tenantCode and rsinfoCode.
     * An empty map yields null without a query.
     */
    private GdRsinfo getRsinfoModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return gdRsinfoMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getRsinfoModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row. Zero matches, or more than one, raises ".num" after the
     * mapper call has already run.
     */
    private void delRsinfoModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int result = 0;
        try {
            result = gdRsinfoMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delRsinfoModelByCode.ex", e);
        }
        if (1 != result) {
            throw new ApiException(SYS_CODE + ".delRsinfoModelByCode.num");
        }
    }

    /**
     * Same rule as the code-based delete: anything other than one affected row throws.
     */
    private void deleteRsinfoModel(Integer rsinfoId) throws ApiException {
        if (null == rsinfoId) {
            return;
        }
        int result = 0;
        try {
            result = gdRsinfoMapper.deleteByPrimaryKey(rsinfoId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteRsinfoModel.ex", e);
        }
        if (1 != result) {
            throw new ApiException(SYS_CODE + ".deleteRsinfoModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and requires exactly one affected row.
     */
    private void updateRsinfoModel(GdRsinfo gdRsinfo) throws ApiException {
        if (null == gdRsinfo) {
            return;
        }
        int result = 0;
        try {
            result = gdRsinfoMapper.updateByPrimaryKey(gdRsinfo);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateRsinfoModel.ex", e);
        }
        if (1 != result) {
            throw new ApiException(SYS_CODE + ".updateRsinfoModel.num");
        }
    }

    /**
     * A null id or new state makes this a silent no-op. paramMap is merged after the fixed keys,
     * so a caller entry named rsinfoId, dataState or oldDataState replaces the value set here.
     */
    private void updateStateRsinfoModel(Integer rsinfoId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == rsinfoId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("rsinfoId", rsinfoId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int result = 0;
        try {
            result = gdRsinfoMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateRsinfoModel.ex", e);
        }
        // Unlike the single-row writes, any positive count is accepted here; only zero or less
        // fails.
        if (result <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateRsinfoModel.null");
        }
    }

    /**
     * Keyed by code. tenantCode is put into the map even when null, since only rsinfoCode and
     * dataState are checked.
     */
    private void updateStateRsinfoModelByCode(String tenantCode, String rsinfoCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(rsinfoCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("rsinfoCode", rsinfoCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int result = 0;
        try {
            result = gdRsinfoMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateRsinfoModelByCode.ex", e);
        }
        if (result <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateRsinfoModelByCode.null");
        }
    }

    /**
     * Changes dataOpbillstate and passes the old value along, in the same way the state methods
     * do. Its exception codes reuse the updateStateRsinfoModelByCode names, so logs show that
     * method's name.
     */
    private void updateObStateByCode(String tenantCode, String rsinfoCode, Integer dataOpbillstate, Integer oldDataOpbillstate, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(rsinfoCode) || null == dataOpbillstate) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("rsinfoCode", rsinfoCode);
        map.put("dataOpbillstate", dataOpbillstate);
        map.put("oldDataOpbillstate", oldDataOpbillstate);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int result = 0;
        try {
            result = gdRsinfoMapper.updateObStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateRsinfoModelByCode.ex", e);
        }
        if (result <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateRsinfoModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties into the given model, or into a new one when none is given.
     * On a copy failure it logs and returns null instead of throwing.
     */
    private GdRsinfo makeRsinfo(GdRsinfoDomain gdRsinfoDomain, GdRsinfo gdRsinfo) {
        if (null == gdRsinfoDomain) {
            return null;
        }
        if (null == gdRsinfo) {
            gdRsinfo = new GdRsinfo();
        }
        try {
            BeanUtils.copyAllPropertys(gdRsinfo, gdRsinfoDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeRsinfo", e);
            return null;
        }
        return gdRsinfo;
    }

    /**
     * Builds the response domain from a stored model; a copy failure is logged and yields null.
     */
    private GdRsinfoReDomain makeGdRsinfoReDomain(GdRsinfo gdRsinfo) {
        if (null == gdRsinfo) {
            return null;
        }
        GdRsinfoReDomain reDomain = new GdRsinfoReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, gdRsinfo);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeGdRsinfoReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * The same map drives the filter for the list here and for countRsinfo. A mapper failure is
     * logged and yields null rather than an empty list.
     */
    private List<GdRsinfo> queryRsinfoModelPage(Map<String, Object> map) {
        try {
            return gdRsinfoMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryRsinfoModel", e);
            return null;
        }
    }

    /**
     * Returns 0 after a logged failure, which looks the same as an empty result.
     */
    private int countRsinfo(Map<String, Object> map) {
        int count = 0;
        try {
            count = gdRsinfoMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countRsinfo", e);
        }
        return count;
    }

    /**
     * Validates, copies and applies defaults, in that order. A validation failure throws before
     * any copy, so no code is generated for rejected input.
     */
    private GdRsinfo createGdRsinfo(GdRsinfoDomain gdRsinfoDomain) {
        String errMsg = this.checkRsinfo(gdRsinfoDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveRsinfo.checkRsinfo", errMsg);
        }
        GdRsinfo gdRsinfo = makeRsinfo(gdRsinfoDomain, null);
        this.setRsinfoDefault(gdRsinfo);
        return gdRsinfo;
    }

    /**
     * Same contract as checkRsinfo: an empty string means valid, and only tenantCode is checked.
     */
    private String checkRsinfoFile(GdRsinfoFileDomain gdRsinfoFileDomain) {
        if (null == gdRsinfoFileDomain) {
            return "参数为空";
        }
        String errorMsg = "";
        if (StringUtils.isBlank(gdRsinfoFileDomain.getTenantCode())) {
            errorMsg += "TenantCode为空;";
        }

        return errorMsg;
    }

    /**
     * File defaults differ from main-record defaults: dataState starts at 0 rather than 1, and
     * there is no dataOpbillstate. Timestamps and code generation follow the same rules.
     */
    private void setRsinfoFileDefault(GdRsinfoFile gdRsinfoFile) {
        if (null == gdRsinfoFile) {
            return;
        }
        if (null == gdRsinfoFile.getDataState()) {
            gdRsinfoFile.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == gdRsinfoFile.getGmtCreate()) {
            gdRsinfoFile.setGmtCreate(sysDate);
        }
        gdRsinfoFile.setGmtModified(sysDate);
        if (StringUtils.isBlank(gdRsinfoFile.getRsinfoFileCode())) {
            gdRsinfoFile.setRsinfoFileCode(getNo(null, "GdRsinfoFile", "gdRsinfoFile", gdRsinfoFile.getTenantCode()));
        }
    }

    /**
     * Returns 0 when the mapper fails, after logging.
     */
    private int getRsinfoFileMaxCode() {
        int maxCode = 0;
        try {
            maxCode = gdRsinfoFileMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getRsinfoFileMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Only gmtModified is refreshed on update.
     */
    private void setRsinfoFileUpdataDefault(GdRsinfoFile gdRsinfoFile) {
        if (null == gdRsinfoFile) {
            return;
        }
        Date sysDate = this.getSysDate();
        gdRsinfoFile.setGmtModified(sysDate);

    }

    /**
     * A null model is a no-op; mapper exceptions are wrapped and the insert count is not checked.
     */
    private void saveRsinfoFileModel(GdRsinfoFile gdRsinfoFile) throws ApiException {
        if (null == gdRsinfoFile) {
            return;
        }
        try {
            gdRsinfoFileMapper.insert(gdRsinfoFile);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveRsinfoFileModel.ex", e);
        }
    }

    /**
     * A null or empty list skips the mapper; otherwise one insertBatch call is made.
     */
    private void saveRsinfoFileBatchModel(List<GdRsinfoFile> gdRsinfoFileList) throws ApiException {
        if (null == gdRsinfoFileList || gdRsinfoFileList.isEmpty()) {
            return;
        }
        try {
            gdRsinfoFileMapper.insertBatch(gdRsinfoFileList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveRsinfoFileBatchModel.ex", e);
        }
    }

    /**
     * Null for a null id, for a missing row, or after a logged failure.
     */
    private GdRsinfoFile getRsinfoFileModelById(Integer rsinfoFileId) {
        if (null == rsinfoFileId) {
            return null;
        }
        try {
            return gdRsinfoFileMapper.selectByPrimaryKey(rsinfoFileId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getRsinfoFileModelById", e);
            return null;
        }
    }

    /**
     * Lookup by a map holding tenantCode and rsinfoFileCode; an empty map yields null.
     */
    private GdRsinfoFile getRsinfoFileModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return gdRsinfoFileMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getRsinfoFileModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted file row, otherwise it throws ".num".
     */
    private void delRsinfoFileModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int result = 0;
        try {
            result = gdRsinfoFileMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delRsinfoFileModelByCode.ex", e);
        }
        if (1 != result) {
            throw new ApiException(SYS_CODE + ".delRsinfoFileModelByCode.num");
        }
    }

    /**
     * Deletes every file row of one main record. The count is not checked, so a record with no
     * files passes; updateRsinfo relies on this before reinserting files.
     */
    private void delRsinfoFileModelByRsinfoCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int result = 0;
        try {
            result = gdRsinfoFileMapper.delByRsinfoCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delRsinfoFileModelByRsinfoCode.ex", e);
        }

    }

    /**
     * Delete by id, which must affect exactly one row.
     */
    private void deleteRsinfoFileModel(Integer rsinfoFileId) throws ApiException {
        if (null == rsinfoFileId) {
            return;
        }
        int result = 0;
        try {
            result = gdRsinfoFileMapper.deleteByPrimaryKey(rsinfoFileId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteRsinfoFileModel.ex", e);
        }
        if (1 != result) {
            throw new ApiException(SYS_CODE + ".deleteRsinfoFileModel.num");
        }
    }

    /**
     * Full update by primary key, which must affect exactly one row.
     */
    private void updateRsinfoFileModel(GdRsinfoFile gdRsinfoFile) throws ApiException {
        if (null == gdRsinfoFile) {
            return;
        }
        int result = 0;
        try {
            result = gdRsinfoFileMapper.updateByPrimaryKey(gdRsinfoFile);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateRsinfoFileModel.ex", e);
        }
        if (1 != result) {
            throw new ApiException(SYS_CODE + ".updateRsinfoFileModel.num");
        }
    }

    /**
     * paramMap entries override the fixed keys because they are merged last. Any positive count
     * succeeds.
     */
    private void updateStateRsinfoFileModel(Integer rsinfoFileId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == rsinfoFileId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("rsinfoFileId", rsinfoFileId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int result = 0;
        try {
            result = gdRsinfoFileMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateRsinfoFileModel.ex", e);
        }
        if (result <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateRsinfoFileModel.null");
        }
    }

    /**
     * Code-keyed state change; a blank code or null state returns without a query.
     */
    private void updateStateRsinfoFileModelByCode(String tenantCode, String rsinfoFileCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(rsinfoFileCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("rsinfoFileCode", rsinfoFileCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int result = 0;
        try {
            result = gdRsinfoFileMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateRsinfoFileModelByCode.ex", e);
        }
        if (result <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateRsinfoFileModelByCode.null");
        }
    }

    /**
     * Copies the domain into the given or a new file model; a copy failure is logged and returns
     * null.
     */
    private GdRsinfoFile makeRsinfoFile(GdRsinfoFileDomain gdRsinfoFileDomain, GdRsinfoFile gdRsinfoFile) {
        if (null == gdRsinfoFileDomain) {
            return null;
        }
        if (null == gdRsinfoFile) {
            gdRsinfoFile = new GdRsinfoFile();
        }
        try {
            BeanUtils.copyAllPropertys(gdRsinfoFile, gdRsinfoFileDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeRsinfoFile", e);
            return null;
        }
        return gdRsinfoFile;
    }

    /**
     * Builds the file response domain, or null on a logged copy failure.
     */
    private GdRsinfoFileReDomain makeGdRsinfoFileReDomain(GdRsinfoFile gdRsinfoFile) {
        if (null == gdRsinfoFile) {
            return null;
        }
        GdRsinfoFileReDomain reDomain = new GdRsinfoFileReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, gdRsinfoFile);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeGdRsinfoFileReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Also used to load the files of one main record, by passing rsinfoCode and tenantCode as the
     * filter.
     */
    private List<GdRsinfoFile> queryRsinfoFileModelPage(Map<String, Object> map) {
        try {
            return gdRsinfoFileMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryRsinfoFileModel", e);
            return null;
        }
    }

    /**
     * Count for file paging; 0 after a logged failure.
     */
    private int countRsinfoFile(Map<String, Object> map) {
        int count = 0;
        try {
            count = gdRsinfoFileMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countRsinfoFile", e);
        }
        return count;
    }

    /**
     * Validates, copies and applies file defaults, throwing before any copy when tenantCode is
     * blank.
     */
    private GdRsinfoFile createGdRsinfoFile(GdRsinfoFileDomain gdRsinfoFileDomain) {
        String errMsg = this.checkRsinfoFile(gdRsinfoFileDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveRsinfoFile.checkRsinfoFile", errMsg);
        }
        GdRsinfoFile gdRsinfoFile = makeRsinfoFile(gdRsinfoFileDomain, null);
        this.setRsinfoFileDefault(gdRsinfoFile);
        return gdRsinfoFile;
    }

    /**
     * Validation and defaults run first, so the main code exists before the files are built. The
     * files are inserted before the main row, so a failing main insert still runs after the file
     * insert.
     */
    @Override
    public String saveRsinfo(GdRsinfoDomain gdRsinfoDomain) throws ApiException {
        GdRsinfo rsinfoModel = this.createGdRsinfo(gdRsinfoDomain);
        // Files are processed before the main insert because saveFileBatchByRsinfo sets dataPic on
        // rsinfoModel, and that value has to be in the row written next.
        if (ListUtil.isNotEmpty(gdRsinfoDomain.getGdRsinfoFileDomainList())) {
            this.saveFileBatchByRsinfo(gdRsinfoDomain.getGdRsinfoFileDomainList(), rsinfoModel);
        }
        this.saveRsinfoModel(rsinfoModel);

        // Returns the supplied code, or the one generated in setRsinfoDefault.
        return rsinfoModel.getRsinfoCode();
    }

    /**
     * Every element is validated and defaulted before anything is written. One bad element
     * therefore throws with no rows inserted by this method, and file lists inside the domains are
     * ignored here.
     */
    @Override
    public String saveRsinfoBatch(List<GdRsinfoDomain> gdRsinfoDomainList) throws ApiException {
        if (null == gdRsinfoDomainList || gdRsinfoDomainList.isEmpty()) {
            return null;
        }
        List<GdRsinfo> gdRsinfoList = new ArrayList<GdRsinfo>();
        String gdRsinfoCode = "";
        for (GdRsinfoDomain gdRsinfoDomain : gdRsinfoDomainList) {
            GdRsinfo gdRsinfo = this.createGdRsinfo(gdRsinfoDomain);
            // Only the last element's code survives. For three inputs with codes A, B and C, the
            // result is C.
            gdRsinfoCode = gdRsinfo.getRsinfoCode();
            gdRsinfoList.add(gdRsinfo);
        }
        this.saveRsinfoBatchModel(gdRsinfoList);
        return gdRsinfoCode;
    }

    /**
     * Returns silently for a null id. A null dataState is also a silent no-op inside the helper.
     */
    @Override
    public void updateRsinfoState(Integer rsinfoId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == rsinfoId) {
            return;
        }
        this.updateStateRsinfoModel(rsinfoId, dataState, oldDataState, paramMap);

    }

    /**
     * Both tenantCode and rsinfoCode must be non-blank, or nothing happens.
     */
    @Override
    public void updateRsinfoStateByCode(String tenantCode, String rsinfoCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(rsinfoCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateRsinfoModelByCode(tenantCode, rsinfoCode, dataState, oldDataState, paramMap);

    }

    /**
     * Replaces the stored record with the input and rebuilds its file rows. The id must point at
     * an existing row, or ".null" is thrown with the fixed no-data message.
     */
    @Override
    public void updateRsinfo(GdRsinfoDomain gdRsinfoDomain) throws ApiException {
        String errMsg = this.checkRsinfo(gdRsinfoDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateRsinfo.checkRsinfo", errMsg);
        }

        GdRsinfo oldGdRsinfo = this.getRsinfoModelById(gdRsinfoDomain.getRsinfoId());
        if (null == oldGdRsinfo) {
            throw new ApiException(SYS_CODE + ".updateRsinfo.null", "数据为空");
        }
        // Copies the input onto the loaded row rather than a fresh model, so the primary key and
        // any field the copy leaves alone keep their stored values.
        GdRsinfo gdRsinfo = this.makeRsinfo(gdRsinfoDomain, oldGdRsinfo);
        this.setRsinfoUpdataDefault(gdRsinfo);
        // dataState is forced to 1 whatever the input or the stored row held.
        gdRsinfo.setDataState(1);
        //处理文件信息
        delRsinfoFileModelByRsinfoCode(getQueryMapParam("rsinfoCode,tenantCode", new Object[]{gdRsinfo.getRsinfoCode(), gdRsinfo.getTenantCode()}));
        // All existing file rows were deleted just above by rsinfoCode and tenantCode. With a null
        // or empty list the record ends with no files, and dataPic stays as copied.
        if (ListUtil.isNotEmpty(gdRsinfoDomain.getGdRsinfoFileDomainList())) {
            this.saveFileBatchByRsinfo(gdRsinfoDomain.getGdRsinfoFileDomainList(), gdRsinfo);
        }
        // The main row is written after the files so it includes any dataPic chosen from them. It
        // must match exactly one row, or an exception follows the file changes.
        this.updateRsinfoModel(gdRsinfo);

    }

    /**
     * Returns the stored main row with its file rows attached, loaded by the row's own code and
     * tenant. Null id, missing row and lookup failure all give null.
     */
    @Override
    public GdRsinfo getRsinfo(Integer rsinfoId) {
        if (null == rsinfoId) {
            return null;
        }
        GdRsinfo rsinfoModel = this.getRsinfoModelById(rsinfoId);
        if (null == rsinfoModel) {
            return null;
        }
        List<GdRsinfoFile> gdRsinfoFiles = queryRsinfoFileModelPage(getQueryMapParam("rsinfoCode,tenantCode", new Object[]{rsinfoModel.getRsinfoCode(), rsinfoModel.getTenantCode()}));
        rsinfoModel.setGdRsinfoFileList(gdRsinfoFiles);
        return rsinfoModel;
    }

    /**
     * The record is loaded first because its code and tenant are needed to delete the file rows
     * after the main row is gone. The main delete must affect exactly one row.
     */
    @Override
    public void deleteRsinfo(Integer rsinfoId) throws ApiException {
        if (null == rsinfoId) {
            return;
        }
        GdRsinfo rsinfo = getRsinfo(rsinfoId);
        this.deleteRsinfoModel(rsinfoId);
        //处理文件信息
        delRsinfoFileModelByRsinfoCode(getQueryMapParam("rsinfoCode,tenantCode",
                new Object[]{rsinfo.getRsinfoCode(), rsinfo.getTenantCode()}));
    }

    /**
     * Builds a page result: the list comes from one query, and the record count from a separate
     * count with the same map.
     */
    @Override
    public QueryResult<GdRsinfo> queryRsinfoPage(Map<String, Object> map) {
        List<GdRsinfo> list = this.queryRsinfoModelPage(map);
        QueryResult<GdRsinfo> result = new QueryResult<GdRsinfo>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countRsinfo(map));
        result.setPageTools(pageTools);
        //循环查文件
        for (GdRsinfo gdRsinfo : list) {
            // One file query runs per returned record; a page of 20 records costs 20 extra
            // queries.
            List<GdRsinfoFile> gdRsinfoFiles = queryRsinfoFileModelPage(getQueryMapParam("rsinfoCode,tenantCode",
                    new Object[]{gdRsinfo.getRsinfoCode(), gdRsinfo.getTenantCode()}));
            gdRsinfo.setGdRsinfoFileList(gdRsinfoFiles);
        }
        result.setList(list);
        return result;
    }

    /**
     * Unlike getRsinfo, this returns the bare row without its file list.
     */
    @Override
    public GdRsinfo getRsinfoByCode(String tenantCode, String rsinfoCode) throws ApiException {
        if (StringUtils.isBlank(rsinfoCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("rsinfoCode", rsinfoCode);
        return this.getRsinfoModelByCode(map);
    }

    /**
     * Removes only the main row, which must match exactly one row; file rows sharing the code are
     * left in place.
     */
    @Override
    public void deleteRsinfoByCode(String tenantCode, String rsinfoCode) throws ApiException {
        if (StringUtils.isBlank(rsinfoCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("rsinfoCode", rsinfoCode);
        this.delRsinfoModelByCode(map);

    }

    /**
     * Stores a single file row on its own; no main record is checked or changed.
     */
    @Override
    public String saveRsinfoFile(GdRsinfoFileDomain gdRsinfoFileDomain) throws ApiException {
        GdRsinfoFile gdRsinfoFileModel = this.createGdRsinfoFile(gdRsinfoFileDomain);
        this.saveRsinfoFileModel(gdRsinfoFileModel);
        return gdRsinfoFileModel.getRsinfoFileCode();
    }

    /**
     * Validates all elements before one batch insert and returns the last element's code, or null
     * for a null or empty list.
     */
    @Override
    public String saveRsinfoFileBatch(List<GdRsinfoFileDomain> gdRsinfoFileDomainList) throws ApiException {
        if (null == gdRsinfoFileDomainList || gdRsinfoFileDomainList.isEmpty()) {
            return null;
        }
        List<GdRsinfoFile> gdRsinfoFileList = new ArrayList<GdRsinfoFile>();
        String gdRsinfoFileCode = "";
        for (GdRsinfoFileDomain gdRsinfoFileDomain : gdRsinfoFileDomainList) {
            GdRsinfoFile gdRsinfoFile = this.createGdRsinfoFile(gdRsinfoFileDomain);
            gdRsinfoFileCode = gdRsinfoFile.getRsinfoFileCode();
            gdRsinfoFileList.add(gdRsinfoFile);
        }
        this.saveRsinfoFileBatchModel(gdRsinfoFileList);
        return gdRsinfoFileCode;
    }

    /**
     * Builds file rows for a main model. The parent's tenantCode is written into each
     * caller-supplied domain before validation, so a file domain with a blank tenant still passes.
     */
    private String saveFileBatchByRsinfo(List<GdRsinfoFileDomain> gdRsinfoFileDomainList, GdRsinfo rsinfoModel) throws ApiException {
        if (null == gdRsinfoFileDomainList || gdRsinfoFileDomainList.isEmpty()) {
            return null;
        }
        List<GdRsinfoFile> gdRsinfoFileList = new ArrayList<GdRsinfoFile>();
        String tenantCode = rsinfoModel.getTenantCode();
        String gdRsinfoFileCode = "";
        for (GdRsinfoFileDomain gdRsinfoFileDomain : gdRsinfoFileDomainList) {
            gdRsinfoFileDomain.setTenantCode(tenantCode);
            //主图取最后一个非空的文件地址
            if (StringUtils.isNotBlank(gdRsinfoFileDomain.getRsinfoFileUrl())) {
                // Because each later non-blank URL overwrites the earlier one, URLs [a, "", b]
                // give dataPic b, and [a, ""] give a.
                rsinfoModel.setDataPic(gdRsinfoFileDomain.getRsinfoFileUrl());
            }
            GdRsinfoFile gdRsinfoFile = this.createGdRsinfoFile(gdRsinfoFileDomain);
            // These four parent values are set after createGdRsinfoFile, so they replace whatever
            // the file domain carried for them.
            gdRsinfoFile.setRsinfoCode(rsinfoModel.getRsinfoCode());
            gdRsinfoFile.setGoodsCode(rsinfoModel.getGoodsCode());
            gdRsinfoFile.setMemberCode(rsinfoModel.getMemberCode());
            gdRsinfoFile.setMemberName(rsinfoModel.getMemberName());
            gdRsinfoFileCode = gdRsinfoFile.getRsinfoFileCode();
            gdRsinfoFileList.add(gdRsinfoFile);
        }
        this.saveRsinfoFileBatchModel(gdRsinfoFileList);
        return gdRsinfoFileCode;
    }

    /**
     * Null id returns silently; otherwise the file's state changes by id.
     */
    @Override
    public void updateRsinfoFileState(Integer rsinfoFileId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == rsinfoFileId) {
            return;
        }
        this.updateStateRsinfoFileModel(rsinfoFileId, dataState, oldDataState, paramMap);
    }

    /**
     * Tenant and code must both be non-blank for the state change to run.
     */
    @Override
    public void updateRsinfoFileStateByCode(String tenantCode, String rsinfoFileCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(rsinfoFileCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateRsinfoFileModelByCode(tenantCode, rsinfoFileCode, dataState, oldDataState, paramMap);
    }

    /**
     * Loads the stored file row by id and copies the input onto it. Unlike updateRsinfo, this
     * leaves the main record and the other files alone.
     */
    @Override
    public void updateRsinfoFile(GdRsinfoFileDomain gdRsinfoFileDomain) throws ApiException {
        String errMsg = this.checkRsinfoFile(gdRsinfoFileDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateRsinfoFile.checkRsinfoFile", errMsg);
        }
        GdRsinfoFile oldGdRsinfoFile = this.getRsinfoFileModelById(gdRsinfoFileDomain.getRsinfoFileId());
        if (null == oldGdRsinfoFile) {
            throw new ApiException(SYS_CODE + ".updateRsinfoFile.null", "数据为空");
        }
        GdRsinfoFile gdRsinfoFileModel = this.makeRsinfoFile(gdRsinfoFileDomain, oldGdRsinfoFile);
        this.setRsinfoFileUpdataDefault(gdRsinfoFileModel);
        this.updateRsinfoFileModel(gdRsinfoFileModel);
    }

    /**
     * Plain lookup; null for a null id, a missing row or a logged failure.
     */
    @Override
    public GdRsinfoFile getRsinfoFile(Integer rsinfoFileId) {
        if (null == rsinfoFileId) {
            return null;
        }
        return this.getRsinfoFileModelById(rsinfoFileId);
    }

    /**
     * A null id returns silently; otherwise exactly one row must be deleted.
     */
    @Override
    public void deleteRsinfoFile(Integer rsinfoFileId) throws ApiException {
        if (null == rsinfoFileId) {
            return;
        }
        this.deleteRsinfoFileModel(rsinfoFileId);
    }

    /**
     * List and count both come from the same filter map; no parent data is attached.
     */
    @Override
    public QueryResult<GdRsinfoFile> queryRsinfoFilePage(Map<String, Object> map) {
        List<GdRsinfoFile> list = this.queryRsinfoFileModelPage(map);
        QueryResult<GdRsinfoFile> result = new QueryResult<GdRsinfoFile>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countRsinfoFile(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Both keys must be non-blank, otherwise null is returned without a query.
     */
    @Override
    public GdRsinfoFile getRsinfoFileByCode(String tenantCode, String rsinfoFileCode) throws ApiException {
        if (StringUtils.isBlank(rsinfoFileCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("rsinfoFileCode", rsinfoFileCode);
        return this.getRsinfoFileModelByCode(map);
    }

    /**
     * Exact-one delete by tenant and file code; blank keys make it a no-op.
     */
    @Override
    public void deleteRsinfoFileByCode(String tenantCode, String rsinfoFileCode) throws ApiException {
        if (StringUtils.isBlank(rsinfoFileCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("rsinfoFileCode", rsinfoFileCode);
        this.delRsinfoFileModelByCode(map);

    }

    /**
     * Public entry that only delegates; all checks live in the private model method.
     */
    @Override
    public void updateSotrByCode(String tenantCode, String rsinfoCode, Integer goodsSort) throws ApiException {
        updateSotrByCodeModel(tenantCode, rsinfoCode, goodsSort);
    }

    /**
     * A blank rsinfoCode or null goodsSort is a silent no-op; tenantCode is not checked. Zero
     * affected rows throws ".null".
     */
    private void updateSotrByCodeModel(String tenantCode, String rsinfoCode, Integer goodsSort) throws ApiException {
        if (StringUtils.isBlank(rsinfoCode) || null == goodsSort) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("rsinfoCode", rsinfoCode);
        map.put("goodsSort", goodsSort);
        int result = 0;
        try {
            result = gdRsinfoMapper.updateSotrByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateSotrByCodeModel.ex", e);
        }
        if (result <= 0) {
            throw new ApiException(SYS_CODE + ".updateSotrByCodeModel.null");
        }
    }

    /**
     * Delegates without checks of its own.
     */
    @Override
    public void updateOpbillstateByCode(String tenantCode, String rsinfoCode, Integer dataOpbillstate) throws ApiException {
        updateOpbillstateByCodeModel(tenantCode, rsinfoCode, dataOpbillstate);
    }

    /**
     * Sets dataOpbillstate without an old value or extra parameters. Zero affected rows throws.
     */
    private void updateOpbillstateByCodeModel(String tenantCode, String rsinfoCode, Integer dataOpbillstate) throws ApiException {
        if (StringUtils.isBlank(rsinfoCode) || null == dataOpbillstate) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("rsinfoCode", rsinfoCode);
        map.put("dataOpbillstate", dataOpbillstate);
        int result = 0;
        try {
            result = gdRsinfoMapper.updateOpbillstateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateOpbillstateByCodeModel.ex", e);
        }
        if (result <= 0) {
            throw new ApiException(SYS_CODE + ".updateOpbillstateByCodeModel.null");
        }
    }

    /**
     * This variant also passes the expected old value and extra parameters, and it requires a
     * non-blank tenant.
     */
    @Override
    public void updateRsinfoDataOpbillstateeByCode(String tenantCode, String rsinfoCode, Integer dataOpbillstate, Integer oldDataOpbillstate, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(rsinfoCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateObStateByCode(tenantCode, rsinfoCode, dataOpbillstate, oldDataOpbillstate, paramMap);

    }

    /**
     * Builds price-change log rows stamped with yesterday's start. It matches currently listed
     * records against the log rows dated two days back, and drops any group already logged for
     * yesterday. Listings and logs are both matched on the four-part key
     * pntreeCode|classtreeCode|companyCode|rsinfoType.
     */
    @Override
    public void sendJoinRsinfoListPage(String tenantCode, String channelCode) throws ApiException {
        // Both tenant and channel are required; otherwise nothing is read or written.
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(channelCode)) {
            return;
        }
        Map<String, Object> rsinfoMap = new HashMap<>();
        rsinfoMap.put("tenantCode", tenantCode);
        rsinfoMap.put("channelCode", channelCode);
        // The opbill-state filter is passed to the query as a comma-separated string.
        rsinfoMap.put("dataOpbillstateStr", "2,4");
        //日期
        LocalDateTime now = LocalDateTime.now();
        // If today is day D at 14:05:00, both date bounds below get D−1 14:05:00, with the current
        // time of day, not midnight.
        LocalDateTime oneDayAgo = now.minusDays(1);
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        String yesFormatted = oneDayAgo.format(formatter);
        rsinfoMap.put("rsinfoSdateQend", yesFormatted);
        rsinfoMap.put("rsinfoEdateQstart", yesFormatted);
        //1查询已上架的商品信息,将所有上架信息总结以便于后续操作
        List<GdRsinfo> gdRsinfos = this.queryRsinfoModelPage(rsinfoMap);
        // Stays null when no listing matched; the checks further down handle that case.
        Map<String, GdRsinfo> maxIdInGroup = null;
        if (ListUtil.isNotEmpty(gdRsinfos)) {
            // Groups listings by the four-part key, for example "P1|C1|CO1|2", and keeps the first
            // row of each group in query order. A null code appears as the text "null" in the key.
            maxIdInGroup = gdRsinfos.stream()
                    .collect(Collectors.groupingBy(gdRsinfo ->
                            gdRsinfo.getPntreeCode() + "|" + gdRsinfo.getClasstreeCode() + "|"
                                    + gdRsinfo.getCompanyCode() + "|" + gdRsinfo.getRsinfoType()
                    ))
                    .entrySet().stream()
                    .collect(Collectors.toMap(
                            Map.Entry::getKey, // 键保持不变
                            // 每个组内取第一个元素
                            entry -> entry.getValue().get(0)
                    ));
        }

        //2查询前天的价格信息
        Map<String, Object> priceMap = new HashMap<>();
        // Date-only text for D−2, used to load the earlier log rows to compare against.
        LocalDateTime now2day = LocalDateTime.now();
        LocalDateTime twoDaysAgo = now2day.minusDays(2);
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        String formatted = twoDaysAgo.format(format);

        //获取昨日日期
        LocalDate yestadeay = LocalDate.now().minusDays(1);
        // Date-only text for D−1, used at the end to find groups already logged.
        DateTimeFormatter yesformatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        String yesday = yestadeay.format(yesformatter);
        // 3. 将 LocalDate 转换为 Date
        Date dateBeforeTwoDaysAgo = Date.from(yestadeay.atStartOfDay(ZoneId.systemDefault()).toInstant());
        //3.2 前日的价格信息
        List<GdRsinfoPriceLogDomain> parityList = new ArrayList<GdRsinfoPriceLogDomain>();

        // The comparison base: log rows for D−2, in the same tenant and channel.
        priceMap.put("priceDate", formatted);
        priceMap.put("tenantCode", tenantCode);
        priceMap.put("channelCode", channelCode);
        List<String> keyCodes = new ArrayList<>();
        QueryResult<GdRsinfoPriceLog> gdRsinfoPriceLogQue = gdRsinfoPriceLogService.queryRsinfoPriceLogPage(priceMap);
        if (null != gdRsinfoPriceLogQue && ListUtil.isNotEmpty(gdRsinfoPriceLogQue.getList())) {
            for (GdRsinfoPriceLog gdRsinfoPriceLog : gdRsinfoPriceLogQue.getList()) {
                // The key is built exactly as in the grouping above, so null codes on both sides
                // still match as "null".
                String keyCode = gdRsinfoPriceLog.getPntreeCode() + "|" + gdRsinfoPriceLog.getClasstreeCode() + "|"
                        + gdRsinfoPriceLog.getCompanyCode() + "|" + gdRsinfoPriceLog.getRsinfoType();
                GdRsinfo gdRsinfo = null;
                // The null check is needed because maxIdInGroup is null when nothing is listed;
                // every log row then takes the no-listing branch.
                if (!MapUtil.isEmpty(maxIdInGroup)) {
                    gdRsinfo = maxIdInGroup.get(keyCode);
                }
                GdRsinfoPriceLogDomain priceLog = null;
                //无上架信息过滤，记录下架前的记录
                if (gdRsinfo == null) {
                    // No current listing for this key: the row repeats the earlier new price as
                    // both old and new, with a change of zero and type 1.
                    priceLog = new GdRsinfoPriceLogDomain();
                    priceLog.setClasstreeCode(gdRsinfoPriceLog.getClasstreeCode());
                    priceLog.setClasstreeName(gdRsinfoPriceLog.getClasstreeName());
                    priceLog.setCompanyCode(gdRsinfoPriceLog.getCompanyCode());
                    priceLog.setCompanyName(gdRsinfoPriceLog.getCompanyName());
                    priceLog.setPntreeName(gdRsinfoPriceLog.getPntreeName());
                    priceLog.setPntreeCode(gdRsinfoPriceLog.getPntreeCode());
                    priceLog.setChannelCode(gdRsinfoPriceLog.getChannelCode());
                    priceLog.setChannelName(gdRsinfoPriceLog.getChannelName());
                    priceLog.setRsinfoType(gdRsinfoPriceLog.getRsinfoType());
                    priceLog.setTenantCode(gdRsinfoPriceLog.getTenantCode());
                    priceLog.setRsinfoCode(gdRsinfoPriceLog.getRsinfoCode());
                    priceLog.setChangeType(1);
                    priceLog.setPriceDate(dateBeforeTwoDaysAgo);
                    priceLog.setRsinfoNprice(BigDecimal.ZERO);
                    priceLog.setRsinfoNewNprice(gdRsinfoPriceLog.getRsinfoNewNprice());
                    //直接添加数据无需进行其他操作
                    priceLog.setRsinfoOldNprice(gdRsinfoPriceLog.getRsinfoNewNprice());
                    parityList.add(priceLog);

                } else {//有上架信息进行涨幅跌幅计算
                    // Remembers the matched key so the group is not logged a second time below as
                    // a new listing.
                    keyCodes.add(keyCode);
                    priceLog = new GdRsinfoPriceLogDomain();
                    priceLog.setClasstreeCode(gdRsinfoPriceLog.getClasstreeCode());
                    priceLog.setClasstreeName(gdRsinfoPriceLog.getClasstreeName());
                    priceLog.setRsinfoCode(gdRsinfoPriceLog.getRsinfoCode());
                    priceLog.setCompanyCode(gdRsinfoPriceLog.getCompanyCode());
                    priceLog.setCompanyName(gdRsinfoPriceLog.getCompanyName());
                    priceLog.setPntreeName(gdRsinfoPriceLog.getPntreeName());
                    priceLog.setPntreeCode(gdRsinfoPriceLog.getPntreeCode());
                    priceLog.setChannelCode(gdRsinfoPriceLog.getChannelCode());
                    priceLog.setChannelName(gdRsinfoPriceLog.getChannelName());
                    priceLog.setTenantCode(gdRsinfoPriceLog.getTenantCode());
                    priceLog.setRsinfoType(gdRsinfoPriceLog.getRsinfoType());
                    // Type stays 1 for a rise or no change, and becomes -1 only for a drop.
                    Integer type = 1;//默认为1,1为涨,-1为跌
                    // Null prices are set to zero in place, on both the listing and the log row,
                    // before subtracting.
                    if (EmptyUtil.isEmpty(gdRsinfo.getPricesetNprice())) {
                        gdRsinfo.setPricesetNprice(BigDecimal.ZERO);
                    }
                    if (EmptyUtil.isEmpty(gdRsinfoPriceLog.getRsinfoNewNprice())) {
                        gdRsinfoPriceLog.setRsinfoNewNprice(BigDecimal.ZERO);
                    }
                    // The change is the current set price minus the earlier new price. For
                    // example, 12.50 − 10.00 = 2.50 (type 1), while 8.00 − 10.00 = −2.00 (type
                    // -1).
                    BigDecimal chagePrice = gdRsinfo.getPricesetNprice().subtract(gdRsinfoPriceLog.getRsinfoNewNprice());
                    if (chagePrice.compareTo(BigDecimal.ZERO) == -1) {
                        type = -1;
                    }
                    priceLog.setChangeType(type);
                    priceLog.setPriceDate(dateBeforeTwoDaysAgo);
                    // The stored change is the magnitude, so −2.00 is saved as 2.00 and the
                    // direction goes in changeType.
                    priceLog.setRsinfoNprice(chagePrice.abs());
                    priceLog.setRsinfoNewNprice(gdRsinfo.getPricesetNprice());
                    priceLog.setRsinfoOldNprice(gdRsinfoPriceLog.getRsinfoNewNprice());
                    parityList.add(priceLog);
                }
            }
        }

        List<GdRsinfo> remainingValues = null;
        // Picks the listing groups that had no log row on D−2.
        if (MapUtil.isNotEmpty(maxIdInGroup)) {
            //处理最新的价格信息
            remainingValues = maxIdInGroup.entrySet().stream()
                    .filter(entry -> !keyCodes.contains(entry.getKey())) // 排除已计算过的分组
                    .map(Map.Entry::getValue) // 提取值
                    .collect(Collectors.toList());
        }

        GdRsinfoPriceLogDomain priceLog = null;
        // New groups: old price 0, new price and change both equal the set price, and type 1. A
        // listing at 15 gives change 15, new 15 and old 0.
        if (ListUtil.isNotEmpty(remainingValues)) {//新增没有计算过的价格信息
            for (GdRsinfo info : remainingValues) {
                priceLog = new GdRsinfoPriceLogDomain();
                priceLog.setClasstreeCode(info.getClasstreeCode());
                priceLog.setClasstreeName(info.getClasstreeName());
                priceLog.setCompanyCode(info.getCompanyCode());
                priceLog.setCompanyName(info.getCompanyName());
                priceLog.setPntreeName(info.getPntreeName());
                priceLog.setPntreeCode(info.getPntreeCode());
                priceLog.setChannelCode(info.getChannelCode());
                priceLog.setChannelName(info.getChannelName());
                priceLog.setTenantCode(info.getTenantCode());
                priceLog.setRsinfoCode(info.getRsinfoCode());
                priceLog.setRsinfoType(info.getRsinfoType());
                priceLog.setChangeType(1);//默认为1,1为涨,-1为跌
                priceLog.setPriceDate(dateBeforeTwoDaysAgo);
                priceLog.setRsinfoNprice(info.getPricesetNprice());
                priceLog.setRsinfoNewNprice(info.getPricesetNprice());
                //直接添加数据无需进行其他操作
                priceLog.setRsinfoOldNprice(BigDecimal.ZERO);
                parityList.add(priceLog);
            }
        }
        //去除已经存在的数据(昨天日期表中已存在)
        Map<String, Object> ydayMap = new HashMap<>();
        // Loads the rows already logged for D−1 in this tenant and channel.
        ydayMap.put("priceDate", yesday);
        ydayMap.put("tenantCode", tenantCode);
        ydayMap.put("channelCode", channelCode);
        QueryResult<GdRsinfoPriceLog> yesGdRsinfoPriceLogQue = gdRsinfoPriceLogService.queryRsinfoPriceLogPage(ydayMap);
        if (null != yesGdRsinfoPriceLogQue && ListUtil.isNotEmpty(yesGdRsinfoPriceLogQue.getList())) {
            List<GdRsinfoPriceLog> list = yesGdRsinfoPriceLogQue.getList();
            // Drops every candidate whose four codes match any row already logged for D−1.
            // Objects.equals treats two nulls as equal, so a rerun on the same day adds no
            // duplicates for the same groups.
            parityList = parityList.stream()
                    .filter(parity -> list.stream().noneMatch(item ->
                            Objects.equals(item.getPntreeCode(), parity.getPntreeCode()) &&
                                    Objects.equals(item.getClasstreeCode(), parity.getClasstreeCode()) &&
                                    Objects.equals(item.getCompanyCode(), parity.getCompanyCode()) &&
                                    Objects.equals(item.getRsinfoType(), parity.getRsinfoType())
                    ))
                    .collect(Collectors.toList());
        }
        // The remaining rows are handed to the log service in one call, even when the list is
        // empty.
        gdRsinfoPriceLogService.saveRsinfoPriceLogBatch(parityList);
    }
}
