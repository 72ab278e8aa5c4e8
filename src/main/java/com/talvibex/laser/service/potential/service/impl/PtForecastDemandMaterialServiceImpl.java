/*
 * Stores and maintains forecast demand material rows through PtForecastDemandMaterialMapper, one
 * row per material line of a forecast summary. Public methods validate a
 * PtForecastDemandMaterialReDomain, copy it onto a PtForecastDemandMaterial model, fill defaults
 * such as state, database timestamps and a generated code, and then call a private helper that
 * wraps one mapper call. Read helpers log failures and return null or 0. Write helpers turn
 * failures and unexpected affected-row counts into ApiException.
 * updatePtForecastDemandMaterialBatch makes the stored lines of one summary match an incoming list
 * by inserting, updating and deleting rows. checkImportList only sorts imported rows into passing
 * and failing groups and saves nothing.
 */
package com.talvibex.laser.service.potential.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.potential.dao.PtForecastDemandMaterialMapper;
import com.talvibex.laser.service.potential.domain.PtForecastDemandMaterialDomain;
import com.talvibex.laser.service.potential.domain.PtForecastDemandMaterialReDomain;
import com.talvibex.laser.service.potential.domain.PtForecastDemandSummaryReDomain;
import com.talvibex.laser.service.potential.domain.imports.PtForecastDemandMaterialImportDomain;
import com.talvibex.laser.service.potential.model.PtForecastDemandMaterial;
import com.talvibex.laser.service.potential.service.PtForecastDemandMaterialService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Value;

/**
 * Each method receives its mapper through the setter, so every method needs
 * setPtForecastDemandMaterialMapper to have been called first; without it each mapper call throws
 * NullPointerException, and the read helpers log that and return null or 0.
 */
public class PtForecastDemandMaterialServiceImpl extends BaseServiceImpl implements PtForecastDemandMaterialService {

    /**
     * Prefix for every log key and ApiException code in this class, so a failure can be traced to
     * the method that raised it by its suffix, such as ".ex" or ".num".
     */
    private static final String SYS_CODE = "pt.POTENTIAL.PtForecastDemandMaterialServiceImpl";

    /**
     * Read from the spring.restTemp.isTest property and false when it is absent; when true,
     * getDefaultCode returns a UUID instead of asking the numbering service through getNo.
     */
    @Value("${spring.restTemp.isTest:false}")
    private boolean isTest;


    private PtForecastDemandMaterialMapper ptForecastDemandMaterialMapper;

    public void setPtForecastDemandMaterialMapper(PtForecastDemandMaterialMapper ptForecastDemandMaterialMapper) {
        this.ptForecastDemandMaterialMapper = ptForecastDemandMaterialMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM clock. A failure is logged and
     * gives null, so callers may set null timestamps instead of failing.
     */
    private Date getSysDate() {
        try {
            return this.ptForecastDemandMaterialMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Checks tenant, channel, forecast summary code and material code in that order and returns at
     * the first blank one, so the message names only one missing field. An empty string means the
     * domain is valid, and a null domain gets its own message.
     */
    private String checkPtForecastDemandMaterial(PtForecastDemandMaterialReDomain ptForecastDemandMaterialDomain) {
        if (null == ptForecastDemandMaterialDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(ptForecastDemandMaterialDomain.getTenantCode())) {
            msg += "TenantCode 为空";
            return msg;
        }
        if (StringUtils.isBlank(ptForecastDemandMaterialDomain.getChannelCode())) {
            msg += "channelCode 为空";
            return msg;
        }
        if (StringUtils.isBlank(ptForecastDemandMaterialDomain.getForecastSummaryCode())) {
            msg += "预测单编号 为空";
            return msg;
        }
        if (StringUtils.isBlank(ptForecastDemandMaterialDomain.getMaterialCode())) {
            msg += "物料档案编码 为空";
            return msg;
        }
        return msg;
    }

    /**
     * Default filling for inserts. dataState becomes 0 only when unset, gmtCreate is kept if
     * already present, and gmtModified is always overwritten. Both dates come from a single
     * getSysDate call, so a new row gets equal create and modify times. A code is generated only
     * when forecastMaterialCode is blank, which lets callers that already assigned one keep it.
     */
    private void setPtForecastDemandMaterialDefault(PtForecastDemandMaterial ptForecastDemandMaterial) {
        if (null == ptForecastDemandMaterial) {
            return;
        }
        if (null == ptForecastDemandMaterial.getDataState()) {
            ptForecastDemandMaterial.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == ptForecastDemandMaterial.getGmtCreate()) {
            ptForecastDemandMaterial.setGmtCreate(sysDate);
        }
        ptForecastDemandMaterial.setGmtModified(sysDate);
        if (StringUtils.isBlank(ptForecastDemandMaterial.getForecastMaterialCode())) {
            ptForecastDemandMaterial.setForecastMaterialCode(getDefaultCode(ptForecastDemandMaterial.getTenantCode()));
        }
    }

    private String getDefaultCode(String tenantCode) {
        if (isTest) {
            return createUUIDString();
        }
        // Numbering is keyed by the tenant, so the same call for two tenants draws from separate
        // sequences in the numbering service.
        return getNo(null, "PtForecastDemandMaterial", "ptForecastDemandMaterial", tenantCode);
    }

    /**
     * Returns 0 when the mapper throws, so callers cannot tell a failure from an empty table.
     */
    private int getPtForecastDemandMaterialMaxCode() {
        int code=0;
        try {
            code= this.ptForecastDemandMaterialMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPtForecastDemandMaterialMaxCode", e);
        }
        return code;
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate and dataState stay as loaded from the
     * existing row.
     */
    private void setPtForecastDemandMaterialUpdataDefault(PtForecastDemandMaterial ptForecastDemandMaterial) {
        if (null == ptForecastDemandMaterial) {
            return;
        }
        ptForecastDemandMaterial.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped without error; any mapper failure is rethrown as ApiException with
     * the cause attached.
     */
    private void savePtForecastDemandMaterialModel(PtForecastDemandMaterial ptForecastDemandMaterial) throws ApiException {
        if (null == ptForecastDemandMaterial) {
            return;
        }
        try {
            this.ptForecastDemandMaterialMapper.insert(ptForecastDemandMaterial);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePtForecastDemandMaterialModel.ex", e);
        }
    }

    /**
     * A null or empty list is skipped; otherwise all rows go to the mapper in one insertBatch
     * call.
     */
    private void savePtForecastDemandMaterialBatchModel(List<PtForecastDemandMaterial> ptForecastDemandMaterialList) throws ApiException {
        if (null == ptForecastDemandMaterialList || ptForecastDemandMaterialList.isEmpty()) {
            return;
        }
        try {
            this.ptForecastDemandMaterialMapper.insertBatch(ptForecastDemandMaterialList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePtForecastDemandMaterialBatchModel.ex", e);
        }
    }

    /**
     * Null id and mapper failure both give null, so callers treat "not found" and "query failed"
     * the same way.
     */
    private PtForecastDemandMaterial getPtForecastDemandMaterialModelById(Integer forecastMaterialId) {
        if (null == forecastMaterialId) {
            return null;
        }
        try {
            return this.ptForecastDemandMaterialMapper.selectByPrimaryKey(forecastMaterialId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPtForecastDemandMaterialModelById", e);
            return null;
        }
    }

    private PtForecastDemandMaterial getPtForecastDemandMaterialModelByCode(Map<String, Object> map) {
        if (null != map && !map.isEmpty()) {
            try {
                return this.ptForecastDemandMaterialMapper.getByCode(map);
            } catch (Exception e) {
                this.logger.error(SYS_CODE + ".getPtForecastDemandMaterialModelByCode", e);
                return null;
            }
        }
        return null;
    }

    /**
     * Exactly one row must be deleted. Zero rows, meaning nothing matched, or more than one row
     * both throw the ".num" exception.
     */
    private void delPtForecastDemandMaterialModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.ptForecastDemandMaterialMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPtForecastDemandMaterialModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delPtForecastDemandMaterialModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the delete by code. For example, deleting an id that another
     * call has already removed gives 0 and throws.
     */
    private void deletePtForecastDemandMaterialModel(Integer forecastMaterialId) throws ApiException {
        if (null == forecastMaterialId) {
            return;
        }
        int i = 0;
        try {
            i = this.ptForecastDemandMaterialMapper.deleteByPrimaryKey(forecastMaterialId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePtForecastDemandMaterialModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deletePtForecastDemandMaterialModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and requires exactly one affected row.
     */
    private void updatePtForecastDemandMaterialModel(PtForecastDemandMaterial ptForecastDemandMaterial) throws ApiException {
        if (null == ptForecastDemandMaterial) {
            return;
        }
        int i = 0;
        try {
            i = this.ptForecastDemandMaterialMapper.updateByPrimaryKey(ptForecastDemandMaterial);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePtForecastDemandMaterialModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updatePtForecastDemandMaterialModel.num");
        }
    }

    /**
     * oldDataState goes into the map so the mapper can limit the change to rows still in that
     * state. expmap is merged last, so any of its keys named forecastMaterialId, dataState or
     * oldDataState replace the values set just above. Any positive count is accepted here, unlike
     * the exactly-one checks used by update and delete.
     */
    private void updateStatePtForecastDemandMaterialModel(Integer forecastMaterialId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == forecastMaterialId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("forecastMaterialId", forecastMaterialId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.ptForecastDemandMaterialMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePtForecastDemandMaterialModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePtForecastDemandMaterialModel.null");
        }
    }

    /**
     * Same as the id-based state change but keyed by tenantCode and forecastMaterialCode;
     * tenantCode is not checked here and is checked only by the public caller.
     */
    private void updateStatePtForecastDemandMaterialModelByCode(String tenantCode, String forecastMaterialCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(forecastMaterialCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("forecastMaterialCode", forecastMaterialCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.ptForecastDemandMaterialMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePtForecastDemandMaterialModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePtForecastDemandMaterialModelByCode.null");
        }
    }

    /**
     * With a loaded row as the target, properties from the domain are copied onto that same
     * object, so an update starts from the stored values. With null, a new model is created. A
     * copy failure is logged and returns null instead of throwing.
     */
    private PtForecastDemandMaterial makePtForecastDemandMaterial(PtForecastDemandMaterialReDomain ptForecastDemandMaterialDomain, PtForecastDemandMaterial ptForecastDemandMaterial) {
        if (null == ptForecastDemandMaterialDomain) {
            return null;
        }
        if (null == ptForecastDemandMaterial) {
            ptForecastDemandMaterial = new PtForecastDemandMaterial();
        }
        try {
            BeanUtils.copyAllPropertys(ptForecastDemandMaterial, ptForecastDemandMaterialDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePtForecastDemandMaterial", e);
            return null;
        }
        return ptForecastDemandMaterial;
    }

    /**
     * Reverse copy from model to domain; it also returns null on a copy failure.
     */
    private PtForecastDemandMaterialReDomain makePtForecastDemandMaterialReDomain(PtForecastDemandMaterial ptForecastDemandMaterial) {
        if (null == ptForecastDemandMaterial) {
            return null;
        }
        PtForecastDemandMaterialReDomain ptForecastDemandMaterialReDomain = new PtForecastDemandMaterialReDomain();
        try {
            BeanUtils.copyAllPropertys(ptForecastDemandMaterialReDomain, ptForecastDemandMaterial);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePtForecastDemandMaterialReDomain", e);
            return null;
        }
        return ptForecastDemandMaterialReDomain;
    }

    /**
     * Passes the caller's map straight to the mapper; a failure gives a null list rather than an
     * empty one.
     */
    private List<PtForecastDemandMaterial> queryPtForecastDemandMaterialModelPage(Map<String, Object> map) {
        try {
            return this.ptForecastDemandMaterialMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPtForecastDemandMaterialModel", e);
            return null;
        }
    }

    /**
     * Uses the same filter map as the page query, so the record count matches the listed rows'
     * criteria; a failure gives 0.
     */
    private int countPtForecastDemandMaterial(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.ptForecastDemandMaterialMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countPtForecastDemandMaterial", e);
        }
        return i;
    }

    /**
     * Validation, copy and defaults, in that order, with nothing persisted. Callers decide whether
     * the result is inserted alone or in a batch.
     */
    private PtForecastDemandMaterial createPtForecastDemandMaterial(PtForecastDemandMaterialReDomain ptForecastDemandMaterialDomain) {
        String errMsg = this.checkPtForecastDemandMaterial(ptForecastDemandMaterialDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".savePtForecastDemandMaterial.checkPtForecastDemandMaterial", errMsg);
        }
        PtForecastDemandMaterial ptForecastDemandMaterial = makePtForecastDemandMaterial(ptForecastDemandMaterialDomain, null);
        this.setPtForecastDemandMaterialDefault(ptForecastDemandMaterial);
        return ptForecastDemandMaterial;
    }

    @Override
    public String savePtForecastDemandMaterial(PtForecastDemandMaterialReDomain ptForecastDemandMaterialDomain) throws ApiException {
        PtForecastDemandMaterial ptForecastDemandMaterial = createPtForecastDemandMaterial(ptForecastDemandMaterialDomain);
        this.savePtForecastDemandMaterialModel(ptForecastDemandMaterial);
        // The returned code is either the one the caller supplied or the one generated in
        // setPtForecastDemandMaterialDefault.
        return ptForecastDemandMaterial.getForecastMaterialCode();
    }

    /**
     * Every item is validated and built before any insert, so one invalid item throws before
     * anything is written. Only the last item's code is returned: for three items, the caller gets
     * the third item's forecastMaterialCode. An empty or null list returns null.
     */
    @Override
    public String savePtForecastDemandMaterialBatch(List<PtForecastDemandMaterialReDomain> ptForecastDemandMaterialDomainList) throws ApiException {
        if (null == ptForecastDemandMaterialDomainList || ptForecastDemandMaterialDomainList.isEmpty()) {
            return null;
        }
        List<PtForecastDemandMaterial> ptForecastDemandMaterialList = new ArrayList<>();
        String forecastMaterialCode="";
        for (PtForecastDemandMaterialReDomain ptForecastDemandMaterialDomain : ptForecastDemandMaterialDomainList) {
            PtForecastDemandMaterial ptForecastDemandMaterial = this.createPtForecastDemandMaterial(ptForecastDemandMaterialDomain);
            forecastMaterialCode = ptForecastDemandMaterial.getForecastMaterialCode();
            ptForecastDemandMaterialList.add(ptForecastDemandMaterial);
        }
        this.savePtForecastDemandMaterialBatchModel(ptForecastDemandMaterialList);
        return forecastMaterialCode;
    }


    /**
     * fastjson converts the JSON array into import domains. Each row goes either to passList as a
     * copied ReDomain or to failList with its memo set to the check message. A row whose copy
     * fails is only logged and still added to passList. The result is a JSONObject holding both
     * lists, and nothing is saved.
     */
    @Override
    public JSONObject checkImportList(JSONArray importList) throws ApiException {
        if (Objects.isNull(importList) || importList.isEmpty()) {
            throw new ApiException(SYS_CODE + ".checkImportList.ex 参数为空");
        }
        List<PtForecastDemandMaterialReDomain> passList = new ArrayList<>(importList.size());
        List<PtForecastDemandMaterialImportDomain> failList = new ArrayList<>();
        List<PtForecastDemandMaterialImportDomain> importDomins = importList.toJavaList(PtForecastDemandMaterialImportDomain.class);
        for (PtForecastDemandMaterialImportDomain importDomin : importDomins) {
            String msg = this.importCheck(importDomin);
            if (StringUtils.isBlank(msg)) {
                PtForecastDemandMaterialReDomain domain = new PtForecastDemandMaterialReDomain();
                try {
                    BeanUtils.copyAllPropertys(domain, importDomin);
                } catch (Exception e) {
                    this.logger.error(SYS_CODE + ".checkImportList", e);
                }
                passList.add(domain);
            } else {
                importDomin.setMemo(msg);
                failList.add(importDomin);
            }
        }
        JSONObject result = new JSONObject();
        result.put("passList", passList);
        result.put("failList", failList);
        return result;
    }

    /**
     * Checks only the summary code and material code. Tenant and channel are not checked, so a row
     * that passes here can still be rejected by checkPtForecastDemandMaterial when it is saved.
     */
    private String importCheck(PtForecastDemandMaterialImportDomain ptForecastDemandMaterial) {
        String msg = "";
        if (StringUtils.isBlank(ptForecastDemandMaterial.getForecastSummaryCode())) {
            msg += "预测单编号 为空";
            return msg;
        }
        if (StringUtils.isBlank(ptForecastDemandMaterial.getMaterialCode())) {
            msg += "物料编码 为空";
            return msg;
        }
        return msg;
    }

    /**
     * A null id returns quietly, and a null dataState is also ignored quietly by the helper, so
     * neither case raises an error.
     */
    @Override
    public void updatePtForecastDemandMaterialState(Integer forecastMaterialId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == forecastMaterialId) {
            return;
        }
        this.updateStatePtForecastDemandMaterialModel(forecastMaterialId, dataState, oldDataState, map);
    }

    /**
     * Both tenantCode and forecastMaterialCode must be present, otherwise the call returns without
     * updating.
     */
    @Override
    public void updatePtForecastDemandMaterialStateByCode(String tenantCode, String forecastMaterialCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(forecastMaterialCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStatePtForecastDemandMaterialModelByCode(tenantCode,forecastMaterialCode, dataState, oldDataState, map);
    }

    /**
     * Validates, loads the existing row by forecastMaterialId, copies the domain over it,
     * refreshes gmtModified and writes the whole row back. A null id makes the load return null,
     * which throws the ".null" exception, the same as a missing row.
     */
    @Override
    public void updatePtForecastDemandMaterial(PtForecastDemandMaterialReDomain ptForecastDemandMaterialDomain) throws ApiException {
        String errMsg = this.checkPtForecastDemandMaterial(ptForecastDemandMaterialDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updatePtForecastDemandMaterial.checkPtForecastDemandMaterial", errMsg);
        }
        PtForecastDemandMaterial oldPtForecastDemandMaterial = this.getPtForecastDemandMaterialModelById(ptForecastDemandMaterialDomain.getForecastMaterialId());
        if (null == oldPtForecastDemandMaterial) {
            throw new ApiException(SYS_CODE + ".updatePtForecastDemandMaterial.null", "数据为空");
        }
        PtForecastDemandMaterial ptForecastDemandMaterial = makePtForecastDemandMaterial(ptForecastDemandMaterialDomain, oldPtForecastDemandMaterial);
        this.setPtForecastDemandMaterialUpdataDefault(ptForecastDemandMaterial);
        this.updatePtForecastDemandMaterialModel(ptForecastDemandMaterial);
    }

    /**
     * Makes the stored lines of one summary match materialList. Lines with no id are inserted,
     * lines with an id are updated, and stored ids absent from the list are deleted afterwards. An
     * empty list returns at once and deletes nothing, so it cannot clear a summary.
     */
    @Override
    public void updatePtForecastDemandMaterialBatch(PtForecastDemandSummaryReDomain forecastSummaryDomain) throws ApiException {
        List<PtForecastDemandMaterialReDomain> materialList = forecastSummaryDomain.getMaterialList();
        if (ListUtil.isEmpty(materialList)) {
            return;
        }
        // Only incoming lines that already have an id take part in the comparison with the
        // database.
        List<Integer> idList = materialList.stream().map(PtForecastDemandMaterialDomain::getForecastMaterialId).filter(Objects::nonNull).collect(Collectors.toList());
        List<Integer> dbIdList = ptForecastDemandMaterialMapper.queryIdList(forecastSummaryDomain.getForecastSummaryCode());
        // Stored ids minus incoming ids. For example, stored [1,2,3] and incoming ids [2] plus one
        // line with no id give deletions [1,3]. The list is taken before any insert, so lines
        // inserted below are never in it.
        Collection<Integer> deleteIdList = CollectionUtils.subtract(dbIdList, idList);
        for (PtForecastDemandMaterialReDomain materialReDomain : materialList) {
            // Summary, tenant and channel fields are copied onto every line before saving, so each
            // line passes checkPtForecastDemandMaterial even when it arrived without them.
            materialReDomain.setForecastSummaryCode(forecastSummaryDomain.getForecastSummaryCode());
            materialReDomain.setTenantCode(forecastSummaryDomain.getTenantCode());
            materialReDomain.setChannelCode(forecastSummaryDomain.getChannelCode());
            materialReDomain.setChannelName(forecastSummaryDomain.getChannelName());
            if (Objects.isNull(materialReDomain.getForecastMaterialId())) {
                // The code is assigned here, so setPtForecastDemandMaterialDefault sees a
                // non-blank code and does not generate a second one.
                materialReDomain.setForecastMaterialCode(getDefaultCode(forecastSummaryDomain.getTenantCode()));
                materialReDomain.setUserCode(forecastSummaryDomain.getUserCode());
                materialReDomain.setUserName(forecastSummaryDomain.getUserName());
                this.savePtForecastDemandMaterial(materialReDomain);
                continue;
            }
            // Existing lines record the summary's user in the userEcode and userEname fields,
            // while new lines above use userCode and userName.
            materialReDomain.setUserEcode(forecastSummaryDomain.getUserCode());
            materialReDomain.setUserEname(forecastSummaryDomain.getUserName());
            this.updatePtForecastDemandMaterial(materialReDomain);
        }
        if (ListUtil.isNotEmpty(deleteIdList)) {
            // Runs after all inserts and updates; each delete needs exactly one affected row, so
            // an id that is already gone throws at this point.
            deleteIdList.forEach(this::deletePtForecastDemandMaterial);
        }
    }

    @Override
    public PtForecastDemandMaterial getPtForecastDemandMaterial(Integer forecastMaterialId) {
        if (null == forecastMaterialId) {
            return null;
        }
        return this.getPtForecastDemandMaterialModelById(forecastMaterialId);
    }

    @Override
    public void deletePtForecastDemandMaterial(Integer forecastMaterialId) throws ApiException {
        if (null == forecastMaterialId) {
            return;
        }
        this.deletePtForecastDemandMaterialModel(forecastMaterialId);
    }

    /**
     * The list and the count are two separate mapper calls on the same map; only the record count
     * is set on PageTools. A failed query yields a null list with whatever count succeeded.
     */
    @Override
    public QueryResult<PtForecastDemandMaterial> queryPtForecastDemandMaterialPage(Map<String, Object> map) {
        List<PtForecastDemandMaterial> ptForecastDemandMaterialList = queryPtForecastDemandMaterialModelPage(map);
        QueryResult<PtForecastDemandMaterial> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPtForecastDemandMaterial(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ptForecastDemandMaterialList);
        return queryResult;
    }

    /**
     * Lookup by business key; a blank tenant or code gives null without querying.
     */
    @Override
    public PtForecastDemandMaterial getPtForecastDemandMaterialByCode(String tenantCode, String forecastMaterialCode) throws ApiException {
        if (StringUtils.isBlank(forecastMaterialCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("forecastMaterialCode", forecastMaterialCode);
        return this.getPtForecastDemandMaterialModelByCode(map);
    }

    /**
     * Blank keys return quietly, while a code that matches no row throws through the
     * exactly-one-row check.
     */
    @Override
    public void deletePtForecastDemandMaterialByCode(String tenantCode, String forecastMaterialCode) throws ApiException {
        if (StringUtils.isBlank(forecastMaterialCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("forecastMaterialCode", forecastMaterialCode);
        this.delPtForecastDemandMaterialModelByCode(map);
    }


    /**
     * Each item is first looked up by tenant and code; a missing one throws with that code as the
     * message. Only confirmDeliveryDate and materialChangedNum are sent to the update. Items are
     * handled one after another, so earlier items have already been passed to the mapper by the
     * time a later one throws.
     */
    @Override
    public void updatePtForecastDemandMaterialByCodeBatch(List<PtForecastDemandMaterialReDomain> ptForecastDemandMaterialReDomains) throws ApiException {
        if (ListUtil.isEmpty(ptForecastDemandMaterialReDomains)&&ListUtil.isEmpty(ptForecastDemandMaterialReDomains)) {
            throw new ApiException(SYS_CODE + ".updatePtForecastDemandMaterialByCodeBatch.params", "参数有误");
        }
        // Writes the whole incoming list as JSON to the log before any lookups run.
        this.logger.error(SYS_CODE + ".updatePtForecastDemandMaterialByCodeBatchs", JsonUtil.buildNormalBinder().toJson(ptForecastDemandMaterialReDomains));
        for (PtForecastDemandMaterialReDomain ptForecastDemandMaterialReDomain : ptForecastDemandMaterialReDomains) {
            PtForecastDemandMaterial ptForecastDemandMaterialByCode =getPtForecastDemandMaterialByCode(ptForecastDemandMaterialReDomain.getTenantCode(),ptForecastDemandMaterialReDomain.getForecastMaterialCode());
            if (null == ptForecastDemandMaterialByCode) {
                throw new ApiException(SYS_CODE + ".updatePtForecastDemandMaterialByCodeBatch.null", ptForecastDemandMaterialReDomain.getForecastMaterialCode());
            }
            Map<String, Object> map1 = new HashMap<String, Object>();
            // Both keys are always put, even when their values are null; the non-empty map then
            // passes the emptiness check in the update helper.
            map1.put("confirmDeliveryDate", ptForecastDemandMaterialReDomain.getConfirmDeliveryDate());
            map1.put("materialChangedNum", ptForecastDemandMaterialReDomain.getMaterialChangedNum());
            this.updatePtForecastDemandMaterialByCode(ptForecastDemandMaterialReDomain.getTenantCode(),ptForecastDemandMaterialReDomain.getForecastMaterialCode(), map1);
        }
    }

    /**
     * Thin public entry to the partial update by code; all checks happen in the helper.
     */
    @Override
    public void updatePtForecastDemandMaterialByCode(String tenantCode, String forecastMaterialCode, Map<String, Object> map) throws ApiException {
        this.updatePtForecastDemandMaterialByCodeModelByCode(tenantCode,forecastMaterialCode, map);
    }

    /**
     * A blank code or empty expmap returns quietly; tenantCode is not checked. expmap is merged
     * after the key fields, so it can override tenantCode or forecastMaterialCode. Any positive
     * count is accepted, and both exception messages include the full map for tracing.
     */
    private void updatePtForecastDemandMaterialByCodeModelByCode(String tenantCode, String forecastMaterialCode, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(forecastMaterialCode) || MapUtil.isEmpty(expmap)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("forecastMaterialCode", forecastMaterialCode);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        this.logger.error(SYS_CODE + ".updatePtForecastDemandMaterialByCodeModelByCode.map", map);
        int i = 0;
        try {
            i = this.ptForecastDemandMaterialMapper.updatePtForecastDemandMaterialByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePtForecastDemandMaterialByCodeModelByCode.ex" + map, e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updatePtForecastDemandMaterialByCodeModelByCode.null" + map);
        }
    }
}
