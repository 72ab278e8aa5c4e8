/*
 * Stores and reads rows of the contract flow-control table through OcContractCtrlMapper. Each
 * mapper call sits in a private helper that either logs and returns null or 0, or rethrows as
 * ApiException. Public methods validate a domain object, copy it onto a model, stamp defaults,
 * then insert or update; deletes and updates check how many rows were affected. The loader pages
 * through rows with data state "0", oldest first, and hands each page to the ContractService as a
 * ContractPutThread. The page offset and size come from that service.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcContractCtrlMapper;
import com.talvibex.laser.service.contract.domain.OcContractCtrlCflowDomain;
import com.talvibex.laser.service.contract.domain.OcContractCtrlDomain;
import com.talvibex.laser.service.contract.engine.ContractPutThread;
import com.talvibex.laser.service.contract.engine.ContractService;
import com.talvibex.laser.service.contract.model.OcContractCtrl;
import com.talvibex.laser.service.contract.service.OcContractCtrlService;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 实现 合同流程控制表
 */
public class OcContractCtrlServiceImpl extends BaseServiceImpl implements OcContractCtrlService {

    /**
     * Prefixes every log entry and ApiException code, so a code such as SYS_CODE +
     * ".updateContractCtrlModel.num" names both the method and the kind of failure.
     */
    private static final String SYS_CODE = "oc.CONTRACT.OcContractCtrlServiceImpl";

    /**
     * Set through the setter below. Every helper uses it inside a try block, so calls made before
     * injection fail the same way as database errors do.
     */
    private OcContractCtrlMapper ocContractCtrlMapper;

    public void setOcContractCtrlMapper(OcContractCtrlMapper ocContractCtrlMapper) {
        this.ocContractCtrlMapper = ocContractCtrlMapper;
    }

    /**
     * Returns the current time. If that fails, it logs the error and returns null, leaving the
     * timestamp empty.
     */
    private Date getSysDate() {
        try {
            return new Date();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns "参数为空" for null input. Otherwise it returns the accumulated error text, which is
     * empty when valid, and callers treat any non-blank result as a rejection. Only the tenant
     * code is checked.
     */
    private String checkContractCtrl(OcContractCtrlDomain ocContractCtrlDomain) {
        if (null == ocContractCtrlDomain) {
            return "参数为空";
        }
        String err = "";
        if (StringUtils.isBlank(ocContractCtrlDomain.getTenantCode())) {
            err += "TenantCode为空;";
        }

        return err;
    }

    /**
     * Fills only missing fields: data state 0, creation time, and a UUID sequence number when
     * blank. The modification time is overwritten every time, and because the sequence number is
     * generated here, saveContractCtrl can return it after the insert.
     */
    private void setContractCtrlDefault(OcContractCtrl ocContractCtrl) {
        if (null == ocContractCtrl) {
            return;
        }
        if (null == ocContractCtrl.getDataState()) {
            ocContractCtrl.setDataState(0);
        }
        if (null == ocContractCtrl.getGmtCreate()) {
            ocContractCtrl.setGmtCreate(this.getSysDate());
        }
        ocContractCtrl.setGmtModified(this.getSysDate());

        if (StringUtils.isBlank(ocContractCtrl.getContractCtrlSeqno())) {
            ocContractCtrl.setContractCtrlSeqno(this.createUUIDString());
        }
    }

    /**
     * A mapper failure is logged and yields 0.
     */
    private int getContractCtrlMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.ocContractCtrlMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getContractCtrlMaxCode", e);
        }
        return maxCode;
    }

    private void setContractCtrlUpdataDefault(OcContractCtrl ocContractCtrl) {
        if (null == ocContractCtrl) {
            return;
        }
        ocContractCtrl.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is silently skipped. Any insert failure becomes an ApiException carrying the
     * cause.
     */
    private void saveContractCtrlModel(OcContractCtrl ocContractCtrl) throws ApiException {
        if (null == ocContractCtrl) {
            return;
        }
        try {
            this.ocContractCtrlMapper.insert(ocContractCtrl);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveContractCtrlModel.ex", e);
        }
    }

    /**
     * A null id and a failed lookup both give null, so callers cannot tell a missing row from a
     * database error.
     */
    private OcContractCtrl getContractCtrlModelById(Integer contractCtrlId) {
        if (null == contractCtrlId) {
            return null;
        }
        try {
            return this.ocContractCtrlMapper.selectByPrimaryKey(contractCtrlId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getContractCtrlModelById", e);
            return null;
        }
    }

    /**
     * A null or empty map returns null without querying. The map's keys are passed unchanged to
     * the mapper's getByCode.
     */
    public OcContractCtrl getContractCtrlModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.ocContractCtrlMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getContractCtrlModelByCode", e);
        }
        return null;
    }

    /**
     * Exactly one row must be deleted. A count of 0 or more than 1 throws the ".num" code, while a
     * mapper exception throws ".ex".
     */
    public void delContractCtrlModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = this.ocContractCtrlMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delContractCtrlModelByCode.ex", e);
        }

        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delContractCtrlModelByCode.num");
        }
    }

    /**
     * Deletes by primary key under the same exactly-one-row rule. A null id is a no-op.
     */
    private void deleteContractCtrlModel(Integer contractCtrlId) throws ApiException {
        if (null == contractCtrlId) {
            return;
        }
        int count = 0;
        try {
            count = this.ocContractCtrlMapper.deleteByPrimaryKey(contractCtrlId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteContractCtrlModel.ex", e);
        }

        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deleteContractCtrlModel.num");
        }
    }

    /**
     * Selective update by primary key. Zero or several matched rows throw ".num", so the model
     * must carry a valid id.
     */
    private void updateContractCtrlModel(OcContractCtrl ocContractCtrl) throws ApiException {
        if (null == ocContractCtrl) {
            return;
        }
        int count = 0;
        try {
            count = this.ocContractCtrlMapper.updateByPrimaryKeySelective(ocContractCtrl);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateContractCtrlModel.ex", e);
        }

        if (1 != count) {
            throw new ApiException(SYS_CODE + ".updateContractCtrlModel.num");
        }
    }

    /**
     * Builds the contractCtrlId, dataState and oldDataState keys for updateStateByPrimaryKey;
     * oldDataState may be null. Unlike the update and delete helpers, any positive count passes,
     * and only 0 throws ".null".
     */
    private void updateStateContractCtrlModel(Integer contractCtrlId, Integer dataState, Integer oldDataState)
            throws ApiException {
        if (null == contractCtrlId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("contractCtrlId", contractCtrlId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int count = 0;
        try {
            count = this.ocContractCtrlMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateContractCtrlModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateContractCtrlModel.null");
        }
    }

    /**
     * Same state change keyed by bill code and tenant, so several rows may change without error. A
     * blank bill code or tenant, or a null state, is a silent no-op.
     */
    private void updateUStateByBillCodeModel(String contractBillcode, String tenantCode, Integer dataState,
            Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("contractBillcode", contractBillcode);
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int count = 0;
        try {
            count = this.ocContractCtrlMapper.updateUStateByBillCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateUStateByBillCodeModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateUStateByBillCodeModel.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, which is the stored row for updates, or
     * onto a new one when null is passed. A copy failure is logged and returns null.
     */
    private OcContractCtrl makeContractCtrl(OcContractCtrlDomain ocContractCtrlDomain, OcContractCtrl ocContractCtrl) {
        if (null == ocContractCtrlDomain) {
            return null;
        }
        if (null == ocContractCtrl) {
            ocContractCtrl = new OcContractCtrl();
        }
        try {
            BeanUtils.copyAllPropertys(ocContractCtrl, ocContractCtrlDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeContractCtrl", e);
            return null;
        }
        return ocContractCtrl;
    }

    /**
     * Passes the map unchanged to the query, so paging depends only on the keys the caller puts in
     * it. A failure is logged and returns null.
     */
    private List<OcContractCtrl> queryContractCtrlModelPage(Map<String, Object> parammap) {
        try {
            return this.ocContractCtrlMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryContractCtrlModel", e);
            return null;
        }
    }

    /**
     * A count failure is logged and yields 0, which then shows up as the record count of the page.
     */
    private int countContractCtrl(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.ocContractCtrlMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countContractCtrl", e);
        }
        return count;
    }

    @Override
    public String saveContractCtrl(OcContractCtrlDomain ocContractCtrlDomain) throws ApiException {

        // Validation runs first, so a blank tenant code is rejected before any model is built or
        // stored.
        String err = this.checkContractCtrl(ocContractCtrlDomain);
        if (StringUtils.isNotBlank(err)) {
            throw new ApiException(SYS_CODE + ".saveContractCtrl.checkContractCtrl", err);
        }
        // Passing null makes makeContractCtrl create a fresh model; defaults are applied to it
        // before the insert.
        OcContractCtrl ocContractCtrl = this.makeContractCtrl(ocContractCtrlDomain, null);
        this.setContractCtrlDefault(ocContractCtrl);
        this.saveContractCtrlModel(ocContractCtrl);
        return ocContractCtrl.getContractCtrlSeqno();
    }

    @Override
    public void updateContractCtrlState(Integer contractCtrlId, Integer dataState, Integer oldDataState)
            throws ApiException {

        this.updateStateContractCtrlModel(contractCtrlId, dataState, oldDataState);
    }

    @Override
    public void updateContractCtrl(OcContractCtrlDomain ocContractCtrlDomain) throws ApiException {

        String err = this.checkContractCtrl(ocContractCtrlDomain);
        if (StringUtils.isNotBlank(err)) {
            throw new ApiException(SYS_CODE + ".updateContractCtrl.checkContractCtrl", err);
        }
        // Loads the stored row so the copied domain fields overlay it. A missing row throws
        // ".null" with "数据为空".
        OcContractCtrl oldOcContractCtrl = this.getContractCtrlModelById(ocContractCtrlDomain.getContractCtrlId());
        if (null == oldOcContractCtrl) {
            throw new ApiException(SYS_CODE + ".updateContractCtrl.null", "数据为空");
        }
        OcContractCtrl ocContractCtrl = this.makeContractCtrl(ocContractCtrlDomain, oldOcContractCtrl);
        this.setContractCtrlUpdataDefault(ocContractCtrl);
        this.updateContractCtrlModel(ocContractCtrl);
    }

    @Override
    public OcContractCtrl getContractCtrl(Integer contractCtrlId) {

        return this.getContractCtrlModelById(contractCtrlId);
    }

    @Override
    public void deleteContractCtrl(Integer contractCtrlId) throws ApiException {

        this.deleteContractCtrlModel(contractCtrlId);
    }

    @Override
    public QueryResult<OcContractCtrl> queryContractCtrlPage(Map<String, Object> map) {
        // The list and the count run as two separate queries with the same map. PageTools carries
        // only the record count from the second.
        List<OcContractCtrl> list = this.queryContractCtrlModelPage(map);
        QueryResult<OcContractCtrl> result = new QueryResult<OcContractCtrl>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countContractCtrl(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public OcContractCtrl getContractCtrlByCode(Map<String, Object> map) {

        return this.getContractCtrlModelByCode(map);
    }

    @Override
    public OcContractCtrl getContractCtrlByBillCode(String contractBillcode, String tenantCode) {
        // Blank arguments return null. When several rows match the bill code and tenant, the first
        // row of the query is returned.
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("contractBillcode", contractBillcode);
        parammap.put("tenantCode", tenantCode);
        List<OcContractCtrl> list = this.queryContractCtrlModelPage(parammap);
        if (null != list && !list.isEmpty()) {
            return list.get(0);
        }
        return null;
    }

    @Override
    public void delContractCtrlByCode(Map<String, Object> map) throws ApiException {

        this.delContractCtrlModelByCode(map);
    }
    
    /**
     * Finds the row by sequence number and tenant, then overwrites the three flow codes even when
     * the new values are null. The data state changes only when one is given. The modification
     * time is not touched here, unlike in updateContractCtrl. The final update must match exactly
     * one row.
     */
    @Override
    public void updateContractCtrlCflow(OcContractCtrlCflowDomain ocContractCtrlCflowDomain) {
        if (null == ocContractCtrlCflowDomain) {
            throw new ApiException(SYS_CODE + ".updateContractCtrlCflow.null", "参数为空");
        }
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("contractCtrlSeqno", ocContractCtrlCflowDomain.getContractCtrlSeqno());
        param.put("tenantCode", ocContractCtrlCflowDomain.getTenantCode());
        OcContractCtrl model = this.getContractCtrlModelByCode(param);
        if (null == model) {
            throw new ApiException(SYS_CODE + ".updateContractCtrlCflow.modelnull", param.toString());
        }
        model.setCflowCode(ocContractCtrlCflowDomain.getCflowCode());
        model.setCflowNodeCode(ocContractCtrlCflowDomain.getCflowNodeCode());
        model.setCflowPprocessCode(ocContractCtrlCflowDomain.getCflowPprocessCode());
        if (null != ocContractCtrlCflowDomain.getDataState()) {
            model.setDataState(ocContractCtrlCflowDomain.getDataState());
        }
        this.updateContractCtrlModel(model);
    }
    
    @Override
    public void updateContractCtrluStateByBillCode(String contractBillcode, String tenantCode, Integer dataState,
            Integer oldDataState) {
        this.updateUStateByBillCodeModel(contractBillcode, tenantCode, dataState, oldDataState);
    }
    

    /**
     * Fetched through OcContractServiceImpl's static accessor on every call rather than injected
     * into this class.
     */
    public ContractService getContractService() {
        return OcContractServiceImpl.getContractService();
    }

    @Override
    public void loadContractCtrlProcess() {
        this.loadDb();
    }

    /**
     * 批量加载数据
     */
    private void loadDb() {
        try {
            Map<String, Object> param = new HashMap<String, Object>();
            // Loads only rows whose data state is the string "0", ordered by creation time
            // ascending so the oldest rows go first.
            param.put("dataState", "0");
            param.put("order", true);
            param.put("orderStr", "GMT_CREATE asc");
            QueryResult<OcContractCtrl> ys = null;
            boolean chazhao = true;
            int startRow = 0;
            do {
                // Each pass reads the start row and page size from the ContractService, so how the
                // offset moves between pages is decided by that service.
                startRow = this.getContractService().getStartRow();
                param.put("startRow", startRow);
                param.put("rows", this.getContractService().getPage());
                ys = this.queryContractCtrlPage(param);
                // An empty or missing result ends the loop without submitting anything.
                if (null == ys || null == ys.getPageTools() || null == ys.getRows() || ys.getRows().isEmpty()) {
                    chazhao = false;
                } else {
                    startRow = ys.getPageTools().getRecordCountNo();
                    // Each non-empty page is wrapped in a ContractPutThread, together with the
                    // ocContractService bean taken from the Spring context, and added to the
                    // service's pool.
                    this.getContractService().addPutPool(new ContractPutThread(this.getContractService(),
                            ((OcContractService) SpringApplicationContextUtil.getBean("ocContractService")), ys.getRows()));
                    // A short page marks the end. With a page size of 50, a page of 50 rows
                    // continues the loop; a page of 37 is submitted and then stops it.
                    if (ys.getRows().size() != this.getContractService().getPage()) {
                        chazhao = false;
                    }
                }
            } while (chazhao);
            // Resets the service's start row once the loop ends normally, so the next load begins
            // again from its initial offset.
            this.getContractService().initStartRow();
        } catch (Exception e) {
            // Any failure, including one from the service or the pool, is rethrown as
            // ApiException. Pages already added to the pool stay there.
            throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
        }
    }

}
