/*
 * Validates, stores, reads, updates and deletes contract rows through the mapper, and keeps each
 * contract's task and zone child lists in step through the two sibling services, linked by
 * contract code and tenant code. On create, a domain is checked, copied into a model, given
 * defaults (pending-approval status, database-clock timestamps, a generated code if none) and
 * inserted before its children. Reads rebuild a return domain and attach tasks and zones fetched
 * by code and tenant. Import checking turns text descriptions into numeric enum codes and splits
 * rows into pass and fail lists. The mapper and both services arrive through setters and must be
 * set before any public method runs.
 */
package com.talvibex.laser.service.potential.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.potential.dao.PtOpContractMapper;
import com.talvibex.laser.service.potential.domain.PtOpContractDomain;
import com.talvibex.laser.service.potential.domain.PtOpContractReDomain;
import com.talvibex.laser.service.potential.domain.PtOpContractTaskDomain;
import com.talvibex.laser.service.potential.domain.PtOpContractZoneDomain;
import com.talvibex.laser.service.potential.domain.imports.PtOpContractImportDomin;
import com.talvibex.laser.service.potential.enums.ContractNatureEnum;
import com.talvibex.laser.service.potential.enums.ContractSignTypeEnum;
import com.talvibex.laser.service.potential.enums.ContractStatusEnum;
import com.talvibex.laser.service.potential.enums.ContractTypeEnum;
import com.talvibex.laser.service.potential.enums.ContractUserInfoTypeEnum;
import com.talvibex.laser.service.potential.model.PtOpContract;
import com.talvibex.laser.service.potential.model.PtOpContractTask;
import com.talvibex.laser.service.potential.model.PtOpContractZone;
import com.talvibex.laser.service.potential.service.PtOpContractService;
import com.talvibex.laser.service.potential.service.PtOpContractTaskService;
import com.talvibex.laser.service.potential.service.PtOpContractZoneService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Value;

public class PtOpContractServiceImpl extends BaseServiceImpl implements PtOpContractService {

    /**
     * Prefix for every log entry and ApiException code raised here; the method name and a suffix
     * such as .ex, .num or .null are appended.
     */
    private static final String SYS_CODE = "pt.POTENTIAL.PtOpContractServiceImpl";

    /**
     * Read from the spring.restTemp.isTest property, defaulting to false; when true, new contract
     * codes are random UUID strings instead of numbers from the base class's numbering call.
     */
    @Value("${spring.restTemp.isTest:false}")
    private boolean isTest;

    /**
     * Injected through the setter below; every read and write of contract rows goes through it.
     */
    private PtOpContractMapper ptOpContractMapper;
    private PtOpContractTaskService ptOpContractTaskService;
    private PtOpContractZoneService ptOpContractZoneService;

    public void setPtOpContractMapper(PtOpContractMapper ptOpContractMapper) {
        this.ptOpContractMapper = ptOpContractMapper;
    }
    public void setPtOpContractTaskService(PtOpContractTaskService ptOpContractTaskService) {
        this.ptOpContractTaskService = ptOpContractTaskService;
    }
    public void setPtOpContractZoneService(PtOpContractZoneService ptOpContractZoneService) {
        this.ptOpContractZoneService = ptOpContractZoneService;
    }

    /**
     * Timestamps come from the database clock rather than the JVM clock; on a mapper failure the
     * error is logged and null is returned, so gmtCreate and gmtModified can end up null instead
     * of the call failing.
     */
    private Date getSysDate() {
        try {
            return this.ptOpContractMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    //check
    private String checkPtOpContract(PtOpContractDomain ptOpContractDomain, Boolean flag) {
        String messge = "";
        if (null == ptOpContractDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(ptOpContractDomain.getTenantCode())) {
            messge = messge + "TenantCode 为空";
            return messge;
        }
        if (StringUtils.isBlank(ptOpContractDomain.getChannelCode())) {
            messge = messge + "channelCode 为空";
            return messge;
        }
        if (StringUtils.isBlank(ptOpContractDomain.getOpcontractName())) {
            messge = messge + "合同名称 为空";
            return messge;
        }
        if (StringUtils.isBlank(ptOpContractDomain.getOpcontractType())) {
            messge = messge + "合同类别 为空";
            return messge;
        }
        if (StringUtils.isBlank(ptOpContractDomain.getOpcontractSignType())) {
            messge = messge + "签署类型 为空";
            return messge;
        }
        if (StringUtils.isBlank(ptOpContractDomain.getUserinfoCode())) {
            messge = messge + "潜客/客户代码 为空";
            return messge;
        }
        if (StringUtils.isBlank(ptOpContractDomain.getUserinfoName())) {
            messge = messge + "潜客/客户名称为 空;";
            return messge;
        }
        if (StringUtils.isBlank(ptOpContractDomain.getUserinfoType())) {
            messge = messge + "用户类型 为空";
            return messge;
        }
        if (StringUtils.isBlank(ptOpContractDomain.getOpcontractChannelType())) {
            messge = messge + "渠道类型 为空";
            return messge;
        }
        if (StringUtils.isBlank(ptOpContractDomain.getOpcontractYear())) {
            messge = messge + "合同年份 为空";
            return messge;
        }
        if (StringUtils.isBlank(ptOpContractDomain.getOpcontractNature())) {
            messge = messge + "合同性质 为空";
            return messge;
        }
        return messge;
    }


    //默认值
    private void setPtOpContractDefault(PtOpContract ptOpContract) {
        if (null == ptOpContract) {
            return;
        }
        ptOpContract.setOpcontractStatus(ContractStatusEnum.PENDING_APPROVAL.getCode());

        if (null == ptOpContract.getDataState()) {
            ptOpContract.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == ptOpContract.getGmtCreate()) {
            ptOpContract.setGmtCreate(sysDate);
        }
        ptOpContract.setGmtModified(sysDate);
        if (StringUtils.isBlank(ptOpContract.getOpcontractCode())) {
            ptOpContract.setOpcontractCode(this.getDefaultCode(ptOpContract.getTenantCode()));
        }

    }

    /**
     * Chooses the contract code source from the isTest flag; the non-test path passes the tenant
     * code to the base class's numbering call so codes are produced per tenant.
     */
    private String getDefaultCode(String tenantCode) {
        if (this.isTest) {
            return this.createUUIDString();
        }
        return this.getNo(null, "PtOpContract", "ptOpContract", tenantCode);
    }

    /**
     * Logs and returns 0 when the mapper call throws, so 0 means either no result or a failed
     * query.
     */
    private int getPtOpContractMaxCode() {
        int iReturn = 0;
        try {
            iReturn = this.ptOpContractMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPtOpContractMaxCode", e);
        }
        return iReturn;
    }

    /**
     * Updates refresh only gmtModified; status, dataState and gmtCreate stay as copied from the
     * stored row and the domain.
     */
    private void setPtOpContractUpdataDefault(PtOpContract ptOpContract) {
        if (null == ptOpContract) {
            return;
        }
        ptOpContract.setGmtModified(this.getSysDate());
    }


    /**
     * A null model is skipped silently; any insert failure is rethrown as an ApiException with the
     * .ex suffix, so the caller's remaining steps do not run.
     */
    private void savePtOpContractModel(PtOpContract ptOpContract) throws ApiException {
        if (null == ptOpContract) {
            return;
        }
        try {
            this.ptOpContractMapper.insert(ptOpContract);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePtOpContractModel.ex", e);
        }
    }

    /**
     * Null or empty lists are a no-op; otherwise all models go to the mapper in a single
     * insertBatch call.
     */
    private void savePtOpContractBatchModel(List<PtOpContract> ptOpContractList) throws ApiException {
        if (null == ptOpContractList || ptOpContractList.isEmpty()) {
            return;
        }
        try {
            this.ptOpContractMapper.insertBatch(ptOpContractList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePtOpContractBatchModel.ex", e);
        }
    }

    /**
     * Loads the row, converts it to a return domain and attaches tasks and zones; a missing row
     * and any exception both return null, so callers cannot tell the two apart.
     */
    private PtOpContractDomain getPtOpContractModelById(Integer opcontractId) {
        if (null == opcontractId) {
            return null;
        }
        try {
            PtOpContract ptOpContract = this.ptOpContractMapper.selectByPrimaryKey(opcontractId);
            if (Objects.isNull(ptOpContract)) {
                return null;
            }
            PtOpContractReDomain contractReDomain = this.makePtOpContractReDomain(ptOpContract);
            this.setSubdata(contractReDomain);
            return contractReDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPtOpContractModelById", e);
            return null;
        }
    }

    /**
     * Both child queries use the same map holding only opcontractCode and tenantCode. A list is
     * set on the return domain only when its query found rows; otherwise the domain keeps whatever
     * list it had after the copy.
     */
    private void setSubdata(PtOpContractReDomain contractReDomain) throws Exception {
        Map<String, Object> param = new HashMap<String, Object>() {{
            put("opcontractCode", contractReDomain.getOpcontractCode());
            put("tenantCode", contractReDomain.getTenantCode());
        }};
        QueryResult<PtOpContractTask> taskQueryResult = this.ptOpContractTaskService.queryPtOpContractTaskPage(param);
        if (!taskQueryResult.getList().isEmpty()) {
            List<PtOpContractTaskDomain> contractTaskList = new ArrayList<>(taskQueryResult.getList().size());
            for (PtOpContractTask task : taskQueryResult.getList()) {
                PtOpContractTaskDomain taskDomain = new PtOpContractTaskDomain();
                // Each child model is copied field by field into a new domain object, so callers
                // never get the mapper's model instances.
                BeanUtils.copyAllPropertys(taskDomain, task);
                contractTaskList.add(taskDomain);
            }
            contractReDomain.setContractTaskList(contractTaskList);
        }

        QueryResult<PtOpContractZone> zoneQueryResult = this.ptOpContractZoneService.queryPtOpContractZonePage(param);
        if (!zoneQueryResult.getList().isEmpty()){
            List<PtOpContractZoneDomain> contractZoneList = new ArrayList<>(zoneQueryResult.getList().size());
            for (PtOpContractZone zone : zoneQueryResult.getList()) {
                PtOpContractZoneDomain zoneDomain = new PtOpContractZoneDomain();
                BeanUtils.copyAllPropertys(zoneDomain, zone);
                contractZoneList.add(zoneDomain);
            }
            contractReDomain.setContractZoneList(contractZoneList);
        }
    }

    /**
     * Expects a map holding tenantCode and opcontractCode; a null or empty map, or a mapper
     * exception, yields null.
     */
    private PtOpContract getPtOpContractModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.ptOpContractMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPtOpContractModelByCode", e);
            return null;
        }
    }

    /**
     * The delete must affect exactly one row: an exception gives the .ex code, and 0 or 2 rows
     * give the .num code.
     */
    private void delPtOpContractModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int iReturn = 0;
        try {
            iReturn = this.ptOpContractMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPtOpContractModelByCode.ex", e);
        }
        if (1 != iReturn) {
            throw new ApiException(SYS_CODE + ".delPtOpContractModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the delete by code, keyed by primary key; a null id does
     * nothing.
     */
    private void deletePtOpContractModel(Integer opcontractId) throws ApiException {
        if (null == opcontractId) {
            return;
        }
        int iReturn = 0;
        try {
            iReturn = this.ptOpContractMapper.deleteByPrimaryKey(opcontractId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePtOpContractModel.ex", e);
        }
        if (1 != iReturn) {
            throw new ApiException(SYS_CODE + ".deletePtOpContractModel.num");
        }
    }

    /**
     * Fails unless exactly one row is updated, so an update by an id with no stored row raises the
     * .num error.
     */
    private void updatePtOpContractModel(PtOpContract ptOpContract_) throws ApiException {
        if (null == ptOpContract_) {
            return;
        }
        int iReturn = 0;
        try {
            iReturn = this.ptOpContractMapper.updateByPrimaryKey(ptOpContract_);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePtOpContractModel.ex", e);
        }
        if (1 != iReturn) {
            throw new ApiException(SYS_CODE + ".updatePtOpContractModel.num");
        }
    }

    /**
     * Builds the mapper map from id, new state and expected old state, then merges expmap last, so
     * an expmap key such as dataState replaces the value set here. Any positive row count
     * succeeds; zero rows raise the .null error. A null id or null new state returns without
     * touching the database.
     */
    private void updateStatePtOpContractModel(Integer opcontractId, Integer dataState_, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == opcontractId || null == dataState_) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("opcontractId", opcontractId);
        map.put("dataState", dataState_);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int iReturn = 0;
        try {
            iReturn = this.ptOpContractMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePtOpContractModel.ex", e);
        }
        if (iReturn <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePtOpContractModel.null");
        }
    }

    /**
     * Same as the id-based state change, but keyed by tenantCode plus opcontractCode; only a blank
     * code or null state skips the call, and a null tenantCode is passed on into the map.
     */
    private void updateStatePtOpContractModelByCode(String tenantCode, String opcontractCode, Integer dataState_, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(opcontractCode) || null == dataState_) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("opcontractCode", opcontractCode);
        map.put("dataState", dataState_);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int iReturn = 0;
        try {
            iReturn = this.ptOpContractMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePtOpContractModelByCode.ex", e);
        }
        if (iReturn <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePtOpContractModelByCode.null");
        }
    }

    /**
     * Copies the domain onto the given model, or onto a new one when none is passed; updates pass
     * the stored row here so the domain's values are laid over it. A copy failure is logged and
     * null is returned.
     */
    private PtOpContract makePtOpContract(PtOpContractDomain ptOpContractDomain, PtOpContract ptOpContract) {
        if (null == ptOpContractDomain) {
            return null;
        }
        if (null == ptOpContract) {
            ptOpContract = new PtOpContract();
        }
        try {
            BeanUtils.copyAllPropertys(ptOpContract, ptOpContractDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePtOpContract", e);
            return null;
        }
        return ptOpContract;
    }

    /**
     * Produces the return domain that the two read methods fill with child lists; null on null
     * input or copy failure.
     */
    private PtOpContractReDomain makePtOpContractReDomain(PtOpContract ptOpContract) {
        if (null == ptOpContract) {
            return null;
        }
        PtOpContractReDomain ptOpContractReDomain = new PtOpContractReDomain();
        try {
            BeanUtils.copyAllPropertys(ptOpContractReDomain, ptOpContract);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePtOpContractReDomain", e);
            return null;
        }
        return ptOpContractReDomain;
    }

    /**
     * Returns null rather than an empty list when the query throws, and queryPtOpContractPage
     * passes that null straight into its result.
     */
    private List<PtOpContract> queryPtOpContractModelPage(Map<String, Object> parammap) {
        try {
            return this.ptOpContractMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPtOpContractModel", e);
            return null;
        }
    }

    /**
     * Falls back to 0 on failure, so a failed count shows as an empty record count.
     */
    private int countPtOpContract(Map<String, Object> map) {
        int countPtOpContract = 0;
        try {
            countPtOpContract = this.ptOpContractMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countPtOpContract", e);
        }
        return countPtOpContract;
    }

    /**
     * Order matters: defaults run before the child stamping because the contract code may only be
     * generated in setPtOpContractDefault. For a single save, each task and zone gets the parent's
     * code, tenant, channel and user fields so it links to the parent when saved; batch saves skip
     * this and store no children. A failed check throws before anything is built.
     */
    private PtOpContract createPtOpContract(PtOpContractDomain contractDomain, Boolean isBatch) {
        String messge = this.checkPtOpContract(contractDomain, isBatch);
        if (StringUtils.isNotBlank(messge)) {
            throw new ApiException(SYS_CODE + ".savePtOpContract.checkPtOpContract", messge);
        }
        PtOpContract ptOpContract = this.makePtOpContract(contractDomain, null);
        this.setPtOpContractDefault(ptOpContract);
        if (!isBatch) {
            contractDomain.getContractTaskList().forEach(contractTask ->{
                contractTask.setOpcontractCode(ptOpContract.getOpcontractCode());
                contractTask.setTenantCode(ptOpContract.getTenantCode());
                contractTask.setChannelCode(ptOpContract.getChannelCode());
                contractTask.setChannelName(ptOpContract.getChannelName());
                contractTask.setUserCode(ptOpContract.getUserCode());
                contractTask.setUserName(ptOpContract.getUserName());
            });
            contractDomain.getContractZoneList().forEach(contractZone -> {
                contractZone.setOpcontractCode(ptOpContract.getOpcontractCode());
                contractZone.setTenantCode(ptOpContract.getTenantCode());
                contractZone.setChannelCode(ptOpContract.getChannelCode());
                contractZone.setChannelName(ptOpContract.getChannelName());
                contractZone.setUserCode(ptOpContract.getUserCode());
                contractZone.setUserName(ptOpContract.getUserName());
            });
        }
        return ptOpContract;
    }

    @Override
    public String savePtOpContract(PtOpContractDomain contractDomain) throws ApiException {
        PtOpContract ptOpContract = this.createPtOpContract(contractDomain, false);
        this.savePtOpContractModel(ptOpContract);
        this.ptOpContractTaskService.savePtOpContractTaskBatch(contractDomain.getContractTaskList());
        this.ptOpContractZoneService.savePtOpContractZoneBatch(contractDomain.getContractZoneList());
        return ptOpContract.getOpcontractCode();
    }


    @Override
    public String savePtOpContractBatch(List<PtOpContractDomain> ptOpContractDomainList) throws ApiException {
        if (null == ptOpContractDomainList || ptOpContractDomainList.isEmpty()) {
            return null;
        }
        List<PtOpContract> ptOpContractList = new ArrayList<>();
        String code = "";
        for (PtOpContractDomain ptOpContractDomain : ptOpContractDomainList) {
            PtOpContract ptOpContract = this.createPtOpContract(ptOpContractDomain, true);
            code = ptOpContract.getOpcontractCode();
            ptOpContractList.add(ptOpContract);
        }
        this.savePtOpContractBatchModel(ptOpContractList);
        return code;
    }

    @Override
    public void updatePtOpContractState(Integer opcontractId, Integer dataState_, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == opcontractId) {
            return;
        }
        this.updateStatePtOpContractModel(opcontractId, dataState_, oldDataState, map);
    }


    @Override
    public void updatePtOpContractStateByCode(String tenantCode, String opcontractCode, Integer dataState_, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(opcontractCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStatePtOpContractModelByCode(tenantCode, opcontractCode, dataState_, oldDataState, map);
    }


    @Override
    public void updatePtOpContract(PtOpContractDomain ptOpContractDomain) throws ApiException {
        String messge = this.checkPtOpContract(ptOpContractDomain, false);
        if (StringUtils.isNotBlank(messge)) {
            throw new ApiException(SYS_CODE + ".updatePtOpContract.checkPtOpContract", messge);
        }
        PtOpContract oldPtOpContract = this.ptOpContractMapper.selectByPrimaryKey(ptOpContractDomain.getOpcontractId());
        if (null == oldPtOpContract) {
            throw new ApiException(SYS_CODE + ".updatePtOpContract.null", "数据为空");
        }
        PtOpContract ptOpContract = this.makePtOpContract(ptOpContractDomain, oldPtOpContract);
        this.setPtOpContractUpdataDefault(ptOpContract);
        this.updatePtOpContractModel(ptOpContract);
        this.ptOpContractTaskService.updatePtOpContractTaskList(ptOpContractDomain);
        this.ptOpContractZoneService.updatePtOpContractZoneList(ptOpContractDomain);
    }

    @Override
    public void updatePtOpContractSelective(PtOpContractDomain domain) throws ApiException {
        if (Objects.isNull(domain)) {
            throw new ApiException(SYS_CODE + ".updatePtOpContractSelective", "参数为空");
        }
        if (Objects.isNull(domain.getOpcontractId())) {
            throw new ApiException(SYS_CODE + ".updatePtOpContractSelective", "标识为空");
        }
        try {
            PtOpContract model = new PtOpContract();
            BeanUtils.copyAllPropertysNotNull(model, domain);
            this.ptOpContractMapper.updateByPrimaryKeySelective(model);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".updatePtOpContractSelective", e);
            throw new ApiException(SYS_CODE + ".updatePtOpContractSelective", "更新异常");
        }
    }

    @Override
    public JSONObject checkImportList(List<PtOpContractImportDomin> importList) throws ApiException {
        JSONObject result = new JSONObject();
        if (!Objects.isNull(importList) && !importList.isEmpty()) {
            List<PtOpContractDomain> passList = new ArrayList<>(importList.size());
            List<PtOpContractImportDomin> failList = new ArrayList<>();
            for (PtOpContractImportDomin contractExcel : importList) {
                // importCheck also writes the parsed numeric type, sign type, user type and nature
                // onto the import row, so the copy below carries codes instead of only the text
                // fields.
                String meg = this.importCheck(contractExcel);
                if (StringUtils.isBlank(meg)) { // 验证通过
                    PtOpContractDomain domain = new PtOpContractDomain();
                    try {
                        // A copy failure is only logged; the row still goes to passList with
                        // whatever fields were copied.
                        BeanUtils.copyAllPropertysNotNull(domain, contractExcel);
                    } catch (Exception e) {
                        logger.error(SYS_CODE + ".checkImportList", e);
                    }
                    // Passing rows always get a fresh code, even if the import row had one, unlike
                    // setPtOpContractDefault, which keeps a non-blank code.
                    domain.setOpcontractCode(getDefaultCode(domain.getTenantCode()));
                    passList.add(domain);
                } else {
                    // Rejected rows are returned as the original import objects with the first
                    // error message placed in memo.
                    contractExcel.setMemo(meg);
                    failList.add(contractExcel);
                }
            }
            result.put("passList", passList);
            result.put("failList", failList);
            return result;
        }
        return result;
    }

    /**
     * Checks fields in a fixed order and stops at the first problem. Each text description is
     * parsed by its enum, where a negative result means no match, and the parsed value is written
     * back before the next check. So a row with a recognised contract type but a blank sign type
     * fails with the sign-type message yet already holds its numeric contract type.
     */
    private String importCheck(PtOpContractImportDomin domain) {
        String messge = "";
        if (StringUtils.isBlank(domain.getTenantCode())) {
            messge = messge + "TenantCode 为空";
            return messge;
        }
        if (StringUtils.isBlank(domain.getChannelCode())) {
            messge = messge + "channelCode 为空";
            return messge;
        }
        if (StringUtils.isBlank(domain.getOpcontractChannelType())) {
            messge = messge + "渠道类型 为空";
            return messge;
        }
        if (StringUtils.isBlank(domain.getOpcontractTypeStr())) {
            messge = messge + "合同类别 为空";
            return messge;
        }
        int contractType = ContractTypeEnum.parseDescription(domain.getOpcontractTypeStr());
        if (contractType < 0) {
            messge = messge + "合同类别 输入错误";
            return messge;
        }
        domain.setOpcontractType(contractType);

        if (StringUtils.isBlank(domain.getOpcontractSignTypeStr())) {
            messge = messge + "签署类型 为空";
            return messge;
        }
        int contractSignType = ContractSignTypeEnum.parseDescription(domain.getOpcontractSignTypeStr());
        if (contractSignType < 0) {
            messge = messge + "签署类型 输入错误";
            return messge;
        }
        domain.setOpcontractSignType(contractSignType);
        if (StringUtils.isBlank(domain.getUserinfoTypeStr())) {
            messge = messge + "用户类型 为空";
            return messge;
        }
        int userinfoType = ContractUserInfoTypeEnum.parseDescription(domain.getUserinfoTypeStr());
        if (userinfoType < 0) {
            messge = messge + "用户类型 输入错误";
            return messge;
        }
        domain.setUserinfoType(userinfoType);
        if (StringUtils.isBlank(domain.getUserinfoCode())) {
            messge = messge + "潜客/客户编码 为空";
            return messge;
        }
        if (StringUtils.isBlank(domain.getUserinfoName())) {
            messge = messge + "潜客/客户名称为 空;";
            return messge;
        }
        if (StringUtils.isBlank(domain.getOpcontractYear())) {
            messge = messge + "合同年份 为空";
            return messge;
        }
        if (StringUtils.isBlank(domain.getOpcontractName())) {
            messge = messge + "合同名称 为空";
            return messge;
        }
        if (StringUtils.isBlank(domain.getOpcontractNatureStr())) {
            messge = messge + "合同性质 为空";
            return messge;
        }
        int contractNature = ContractNatureEnum.parseDescription(domain.getOpcontractNatureStr());
        if (contractNature < 0) {
            messge = messge + "合同性质 输入错误";
            return messge;
        }
        domain.setOpcontractNature(contractNature);
        return messge;
    }

    @Override
    public PtOpContractDomain getPtOpContract(Integer opcontractId) {
        if (null == opcontractId) {
            return null;
        }
        return this.getPtOpContractModelById(opcontractId);
    }

    @Override
    public void deletePtOpContract(Integer opcontractId) throws ApiException {
        if (null == opcontractId) {
            return;
        }
        this.deletePtOpContractModel(opcontractId);
    }

    @Override
    public QueryResult<PtOpContract> queryPtOpContractPage(Map<String, Object> map) {
        List<PtOpContract> ptOpContractList = this.queryPtOpContractModelPage(map);
        QueryResult<PtOpContract> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countPtOpContract(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ptOpContractList);
        return queryResult;
    }

    @Override
    public PtOpContractDomain getPtOpContractByCode(String tenantCode, String opcontractCode) throws ApiException {
        if (StringUtils.isBlank(opcontractCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("tenantCode", tenantCode);
            map.put("opcontractCode", opcontractCode);
            PtOpContract ptOpContract = this.getPtOpContractModelByCode(map);
            if (Objects.isNull(ptOpContract)) {
                return null;
            }
            PtOpContractReDomain contractReDomain = this.makePtOpContractReDomain(ptOpContract);
            this.setSubdata(contractReDomain);
            return contractReDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPtOpContractByCode", e);
            return null;
        }
    }


    @Override
    public void deletePtOpContractByCode(String tenantCode, String opcontractCode) throws ApiException {
        if (StringUtils.isBlank(opcontractCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("opcontractCode", opcontractCode);
        this.delPtOpContractModelByCode(map);
    }


}
