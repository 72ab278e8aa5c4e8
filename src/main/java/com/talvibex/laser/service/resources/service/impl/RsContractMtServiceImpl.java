/*
 * Stores and changes contract-Mt records through RsContractMtMapper and runs their approval
 * workflow. Each write path goes the same way: check the domain (a tenant code is required), copy
 * it onto a model, fill in defaults, then call the mapper. Reads and deletes work either by
 * numeric id or by tenant code plus contractMt key. actSubmitMt sets a batch to MT_DATA_STATE_4
 * and starts a process whose callback is actAuditCallMt, which then either approves the batch
 * (state 1 plus a sync) or rejects it (state 2). Mapper failures on writes are raised as
 * ApiException, while failures on reads are logged and come back as null or 0.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.dao.RsContractMtMapper;
import com.talvibex.laser.service.project.domain.ActCommonDomain;
import com.talvibex.laser.service.resources.domain.RsContractMtDomain;
import com.talvibex.laser.service.resources.domain.RsContractMtReDomain;
import com.talvibex.laser.service.resources.model.RsContractMt;
import com.talvibex.laser.service.resources.service.RsContractMtService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能说明：(合同化主表) 应用的接口实现
 *
 * @ClassName: RsContractMtServiceImpl
 */
public class RsContractMtServiceImpl extends BaseServiceImpl implements RsContractMtService {

    /**
     * 服务类型
     */
    private static final String SYS_CODE = "rs.RsContractMtServiceImpl";
    /**
     * 合同化主表服务对象
     */
    private RsContractMtMapper rsContractMtMapper;

    /**
     * Setter injection for the mapper. Every method below goes through this field, so it must be
     * set before any service call.
     */
    public void setRsContractMtMapper(RsContractMtMapper rsContractMtMapper) {
        this.rsContractMtMapper = rsContractMtMapper;
    }

    /**
     * 功能描述：取系统当前时间
     * @return java.util.Date
     */
    private Date getSysDate() {
        // Timestamps come from the database clock rather than the JVM clock. On a query failure
        // this returns null, so gmtCreate and gmtModified can end up null.
        try {
            return this.rsContractMtMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid and a readable message otherwise. A null
     * domain gives "参数为空", and a blank tenant code appends "TenantCode为空;". Callers treat any
     * non-blank result as a rejection.
     */
    private String checkContractMt(RsContractMtDomain rsContractMtDomain) {
        if (null == rsContractMtDomain) {
            return "参数为空";
        }
        String msg = "";

        if (StringUtils.isBlank(rsContractMtDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Create-time defaults only fill gaps. dataState becomes 0 only when null, and gmtCreate is
     * set only when missing. gmtModified is always overwritten. One sysDate fetch serves both
     * fields, so a fresh record gets equal create and modify times. A blank contractMtCode is
     * generated by the inherited getNo, keyed by the record's tenant code.
     */
    private void setContractMtDefault(RsContractMt rsContractMt) {
        if (null == rsContractMt) {
            return;
        }
        if (null == rsContractMt.getDataState()) {
            rsContractMt.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == rsContractMt.getGmtCreate()) {
            rsContractMt.setGmtCreate(sysDate);
        }
        rsContractMt.setGmtModified(sysDate);
        if (StringUtils.isBlank(rsContractMt.getContractMtCode())) {
            rsContractMt.setContractMtCode(getNo(null, "RsContractMt", "rsContractMt", rsContractMt.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query throws.
     */
    private int getContractMtMaxCode() {
        int maxCode = 0;
        try {
            return this.rsContractMtMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getContractMtMaxCode", e);
            return maxCode;
        }
    }

    /**
     * For updates only gmtModified is refreshed; gmtCreate keeps the value loaded from the stored
     * row.
     */
    private void setContractMtUpdataDefault(RsContractMt rsContractMt) {
        if (null == rsContractMt) {
            return;
        }
        rsContractMt.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is ignored. Any mapper exception is wrapped with a ".saveContractMtModel.ex"
     * key so the caller sees the failure.
     */
    private void saveContractMtModel(RsContractMt rsContractMt) throws ApiException {
        if (null == rsContractMt) {
            return;
        }
        try {
            this.rsContractMtMapper.insert(rsContractMt);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveContractMtModel.ex", e);
        }
    }

    /**
     * The whole list goes to the mapper in one insertBatch call. A null or empty list writes
     * nothing.
     */
    private void saveContractMtBatchModel(List<RsContractMt> rsContractMtList) throws ApiException {
        if (null == rsContractMtList || rsContractMtList.isEmpty()) {
            return;
        }
        try {
            this.rsContractMtMapper.insertBatch(rsContractMtList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveContractMtBatchModel.ex", e);
        }
    }

    /**
     * Yields null both for a null id and for a failed query, so callers cannot tell "not found"
     * from an error.
     */
    private RsContractMt getContractMtModelById(Integer contractMtId) {
        if (null == contractMtId) {
            return null;
        }
        try {
            return this.rsContractMtMapper.selectByPrimaryKey(contractMtId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getContractMtModelById", e);
            return null;
        }

    }

    /**
     * The map is expected to carry the tenantCode and contractMt keys built by
     * getContractMtByCode.
     */
    private RsContractMt getContractMtModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.rsContractMtMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getContractMtModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be removed. Zero rows or more than one raises
     * ".delContractMtModelByCode.num", and mapper errors raise ".ex".
     */
    private void delContractMtModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = this.rsContractMtMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delContractMtModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delContractMtModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the code-based delete, applied to a primary-key delete.
     */
    private void deleteContractMtModel(Integer contractMtId) throws ApiException {
        if (null == contractMtId) {
            return;
        }
        int rows = 0;
        try {
            rows = this.rsContractMtMapper.deleteByPrimaryKey(contractMtId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteContractMtModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteContractMtModel.num");
        }
    }

    /**
     * The full model is written by primary key, and the update must touch exactly one row or
     * ".num" is thrown.
     */
    private void updateContractMtModel(RsContractMt rsContractMt) throws ApiException {
        if (null == rsContractMt) {
            return;
        }
        int rows = 0;
        try {
            rows = this.rsContractMtMapper.updateByPrimaryKey(rsContractMt);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateContractMtModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updateContractMtModel.num");
        }
    }

    /**
     * A null id or a null target state makes this a silent no-op. oldDataState is passed through
     * even when null. expmap entries are added after the fixed keys, so an expmap key such as
     * "dataState" would replace the fixed value. Unlike delete and update, any positive row count
     * is accepted, and only zero rows throws ".null".
     */
    private void updateStateContractMtModel(Integer contractMtId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == contractMtId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("contractMtId", contractMtId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramMap.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = this.rsContractMtMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateContractMtModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateContractMtModel.null");
        }
    }

    /**
     * The code-based twin of the id-based state update, with the same key-override and row-count
     * rules. tenantCode is not checked here; the public caller rejects a blank one.
     */
    private void updateStateContractMtModelByCode(String tenantCode, String contractMt, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(contractMt) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("contractMt", contractMt);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramMap.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = this.rsContractMtMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateContractMtModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateContractMtModelByCode.null");
        }
    }

    /**
     * Only non-null domain properties are copied onto the model. On update, fields left null in
     * the domain therefore keep their stored values. When no model is given, a new one is created.
     * Returns null if the copy throws.
     */
    private RsContractMt makeContractMt(RsContractMtDomain rsContractMtDomain, RsContractMt rsContractMt) {
        if (null == rsContractMtDomain) {
            return null;
        }
        if (null == rsContractMt) {
            rsContractMt = new RsContractMt();
        }
        try {
            BeanUtils.copyAllPropertysNotNull(rsContractMt, rsContractMtDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeContractMt", e);
            return null;
        }
        return rsContractMt;
    }

    /**
     * Unlike makeContractMt, this copies every property, including nulls, into a fresh
     * RsContractMtReDomain. Returns null if the copy fails.
     */
    private RsContractMtReDomain makeRsContractMtReDomain(RsContractMt rsContractMt) {
        if (null == rsContractMt) {
            return null;
        }
        RsContractMtReDomain reDomain = new RsContractMtReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, rsContractMt);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeRsContractMtReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * The caller's map goes to the mapper unchanged. Returns null on failure.
     */
    private List<RsContractMt> queryContractMtModelPage(Map<String, Object> map) {
        try {
            return this.rsContractMtMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryContractMtModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countContractMt(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.rsContractMtMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countContractMt", e);
        }
        return count;
    }

    /**
     * Shared by the single and batch saves. It validates first and throws with the
     * ".saveContractMt.checkContractMt" key and the check message. It then builds a new model and
     * applies create defaults, so the returned model carries a contractMtCode even when the caller
     * gave none.
     */
    private RsContractMt createRsContractMt(RsContractMtDomain rsContractMtDomain) {
        String checkStr = this.checkContractMt(rsContractMtDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".saveContractMt.checkContractMt", checkStr);
        }
        RsContractMt rsContractMt = this.makeContractMt(rsContractMtDomain, null);
        this.setContractMtDefault(rsContractMt);
        return rsContractMt;
    }

    @Override
    public String saveContractMt(RsContractMtDomain rsContractMtDomain) throws ApiException {
        // The returned code is either the caller's own code or the one generated in
        // setContractMtDefault.
        RsContractMt rsContractMt = createRsContractMt(rsContractMtDomain);
        this.saveContractMtModel(rsContractMt);
        return rsContractMt.getContractMtCode();
    }

    @Override
    public String saveContractMtBatch(List<RsContractMtDomain> rsContractMtDomainList) throws ApiException {
        if (null == rsContractMtDomainList || rsContractMtDomainList.isEmpty()) {
            return null;
        }
        List<RsContractMt> rsContractMtList = new ArrayList<>();
        String keyStr = "";
        for (RsContractMtDomain rsContractMtDomain : rsContractMtDomainList) {
            RsContractMt rsContractMt = createRsContractMt(rsContractMtDomain);
            keyStr = rsContractMt.getContractMtCode();
            rsContractMtList.add(rsContractMt);
        }
        this.saveContractMtBatchModel(rsContractMtList);
        return keyStr;
    }

    @Override
    public void updateContractMtState(Integer contractMtId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == contractMtId) {
            return;
        }
        this.updateStateContractMtModel(contractMtId, dataState, oldDataState, map);
    }

    @Override
    public void updateContractMtStateByCode(String tenantCode, String contractMt, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(contractMt) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateContractMtModelByCode(tenantCode, contractMt, dataState, oldDataState, map);
    }

    @Override
    public void updateContractMt(RsContractMtDomain rsContractMtDomain) throws ApiException {
        String checkStr = this.checkContractMt(rsContractMtDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateContractMt.checkContractMt", checkStr);
        }
        RsContractMt oldRsContractMt = this.getContractMtModelById(rsContractMtDomain.getContractMtId());
        if (null == oldRsContractMt) {
            throw new ApiException(SYS_CODE + ".updateContractMt.null", "数据为空");
        }
        RsContractMt rsContractMt = this.makeContractMt(rsContractMtDomain, oldRsContractMt);
        this.setContractMtUpdataDefault(rsContractMt);
        this.updateContractMtModel(rsContractMt);
    }

    @Override
    public RsContractMt getContractMt(Integer contractMtId) {
        // A null id returns null without querying.
        if (null == contractMtId) {
            return null;
        }
        return this.getContractMtModelById(contractMtId);
    }

    @Override
    public void deleteContractMt(Integer contractMtId) throws ApiException {
        // A null id is ignored; otherwise exactly one row must be deleted.
        if (null == contractMtId) {
            return;
        }
        this.deleteContractMtModel(contractMtId);
    }

    @Override
    public QueryResult<RsContractMt> queryContractMtPage(Map<String, Object> map) {
        List<RsContractMt> list = this.queryContractMtModelPage(map);
        QueryResult<RsContractMt> result = new QueryResult<RsContractMt>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countContractMt(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public RsContractMt getContractMtByCode(String tenantCode, String contractMt) throws ApiException {
        // Both parts of the composite key are required; a blank one gives null rather than an
        // exception.
        if (StringUtils.isBlank(contractMt) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("contractMt", contractMt);
        return this.getContractMtModelByCode(map);
    }

    @Override
    public void deleteContractMtByCode(String tenantCode, String contractMt) throws ApiException {
        // Blank keys make the delete a no-op; otherwise the exactly-one-row rule of
        // delContractMtModelByCode applies.
        if (StringUtils.isBlank(contractMt) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("contractMt", contractMt);
        this.delContractMtModelByCode(map);
    }

    @Override
    public void actSubmitMt(List<RsContractMtDomain> rsContractMtDomainList) throws ApiException {
        logger.error(SYS_CODE + ".actSubmitMt =====合同维保审提交审批流开始======");
        if (rsContractMtDomainList == null || ListUtil.isEmpty(rsContractMtDomainList)) {
            logger.error(SYS_CODE + ".actSubmitMt.null");
            return;
        }
        // 启动审批流
        activeAct(rsContractMtDomainList);
        logger.error(SYS_CODE + ".actSubmitMt =====合同维保审提交审批流结束======");
    }

    /**
     * The first element supplies the process header: extend becomes applyUserCode, extend1 becomes
     * applyUserName, memo becomes submitRemark, and memberName becomes the title and start name.
     * memberCode serves as business key, start user and user code. The full list travels as
     * dataList in the param map.
     */
    private void activeAct(List<RsContractMtDomain> rsContractMtDomainList) {
        RsContractMtDomain rsContractMtDomain = rsContractMtDomainList.get(0);
        Map<String, Object> actParamMap = new HashMap<>();
        Map<String, Object> sendParamMap = new HashMap<>();
        sendParamMap.put("applyUserCode", rsContractMtDomain.getExtend());
        sendParamMap.put("applyUserName", rsContractMtDomain.getExtend1());
        sendParamMap.put("dataList", rsContractMtDomainList);
        sendParamMap.put("submitRemark", rsContractMtDomain.getMemo());
        sendParamMap.put("title", rsContractMtDomain.getMemberName());
        ActCommonDomain actCommonDomain = new ActCommonDomain();
        actCommonDomain.setTenantCode(rsContractMtDomain.getTenantCode());
        actCommonDomain.setBusinessKey(rsContractMtDomain.getMemberCode());
        actCommonDomain.setInterfaceType("RsContractMt");
        actCommonDomain.setCallUrl("rs.contractMt.actAuditCallMt");
        actCommonDomain.setStartUserType("1");
        actCommonDomain.setStartUser(rsContractMtDomain.getMemberCode());
        actCommonDomain.setStartName(rsContractMtDomain.getMemberName());
        actCommonDomain.setUserCode(rsContractMtDomain.getMemberCode());
        actCommonDomain.setParamMap(sendParamMap);
        // 更新状态
        updateContractState(rsContractMtDomainList,ResourcesConstants.MT_DATA_STATE_4,null);
        // The records are moved to MT_DATA_STATE_4 before the process is started, so that state
        // update has already been issued when internalInvoke runs. The domain is passed as a JSON
        // string under the actCommonDomain key, and its callUrl names
        // rs.contractMt.actAuditCallMt.
        actParamMap.put("actCommonDomain",JsonUtil.buildNormalBinder().toJson(actCommonDomain));
        internalInvoke("act.actCommonService.activateProcess", actParamMap);
    }

    @Override
    public void actAuditCallMt(Map<String, Object> map) throws ApiException {
        logger.error(SYS_CODE + ".actAuditCallMt =====合同维保审批流回调开始======");
        if (map.get("auditStatus") == null) {
            throw new ApiException(SYS_CODE + ".actAuditCallMt.ex", "审批参数错误！");
        }
        String auditStatus = map.get("auditStatus").toString();
        StringBuffer contractMtIdStr = new StringBuffer();
        List<RsContractMtDomain> rsContractMtDomainList = (List<RsContractMtDomain>)JsonUtil.buildNormalBinder().
                getJsonToList(JsonUtil.buildNormalBinder().toJson(map.get("dataList")), RsContractMtDomain.class);
        for(RsContractMtDomain rsContractMtDomain : rsContractMtDomainList){
            if(StringUtils.isNotBlank(contractMtIdStr.toString())){
                contractMtIdStr.append(",");
            }
            contractMtIdStr.append(rsContractMtDomain.getContractMtId());
        }
        // 如果通过,审批通过 已生效，即从 维保数据中加入
        if("YES".equals(auditStatus)){
            // Approval sets state 1 and then syncs using the first element's channelCode.
            // updateContractMtDataState also adds the auditApprove flag for state 1, and a sync
            // that touches no rows throws.
            updateContractMtDataState(contractMtIdStr.toString(),ResourcesConstants.MT_DATA_STATE_1,null);
            // 同步维保数据
            synContractMt(contractMtIdStr.toString(),rsContractMtDomainList.get(0).getChannelCode());
        } else {
            // Any non-"YES" status moves the batch to MT_DATA_STATE_2 with no sync.
            updateContractMtDataState(contractMtIdStr.toString(),ResourcesConstants.MT_DATA_STATE_2,null);
        }
        logger.error(SYS_CODE + ".actAuditCallMt =====合同维保审批流回调结束======");
    }

    /**
     * 功能描述：同步维保数据
     * @param contractMtIdStr:
     * @param channelCode:
     */
    private void synContractMt(String contractMtIdStr, String channelCode) {
        logger.error(SYS_CODE + ".synContractMt =====同步维保=====", "contractMtIdStr:"+contractMtIdStr+"，channelCode："+channelCode);
        // A blank id list or channel makes the sync a silent no-op. Failures below are thrown as
        // ApiException, so the caller sees an error when the sync fails or updates nothing.
        if (StringUtils.isBlank(contractMtIdStr) || StringUtils.isBlank(channelCode)) {
            return;
        }
        // The comma-separated id string and the channel go to a single mapper call, which reports
        // how many rows it affected.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("contractMtIdStr", contractMtIdStr);
        paramMap.put("channelCode", channelCode);
        int rows = 0;
        try {
            rows = this.rsContractMtMapper.synContractMt(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".synContractMt.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".synContractMt.null");
        }
    }

    /**
     * Joins the list's ids with commas; for example, ids 3, 5 and 8 become "3,5,8". It then
     * applies the state change to all of them in one statement.
     */
    private void updateContractState(List<RsContractMtDomain> rsContractMtDomainList,Integer dataState, Integer oldDataState) {
        StringBuffer contractMtIdStr = new StringBuffer();
        for(RsContractMtDomain rsContractMtDomain : rsContractMtDomainList){
            if(StringUtils.isNotBlank(contractMtIdStr.toString())){
                contractMtIdStr.append(",");
            }
            contractMtIdStr.append(rsContractMtDomain.getContractMtId());
        }
        updateContractMtDataState(contractMtIdStr.toString(),dataState,oldDataState);
    }

    /**
     * 功能描述：修改维保数据状态
     * @param contractMtIdStr:
     * @param dataState:
     * @param oldDataState:
     */
    private void updateContractMtDataState(String contractMtIdStr, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == contractMtIdStr || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("contractMtIdStr", contractMtIdStr);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        // Compares unboxed values, not Integer references. When the target is MT_DATA_STATE_1, an
        // auditApprove flag of "true" is added to the parameters.
        if(ResourcesConstants.MT_DATA_STATE_1.intValue() == dataState.intValue()) {
            paramMap.put("auditApprove", "true");
        }
        int rows = 0;
        try {
            rows = this.rsContractMtMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateContractMtDataState.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateContractMtDataState.null");
        }
    }
}
