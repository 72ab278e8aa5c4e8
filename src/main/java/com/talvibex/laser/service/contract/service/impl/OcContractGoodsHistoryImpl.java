/*
 * Stores and reads contract goods history rows through an injected mapper. Each public method
 * checks its arguments, copies the domain object onto a model with BeanUtils and fills defaults
 * before handing it to a private wrapper around one mapper call. Write wrappers turn mapper
 * exceptions and unexpected row counts into ApiException. Read wrappers log the failure and return
 * null or zero instead. The mapper must be set through its setter before any method is called,
 * because every database access goes through that one field.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcContractGoodsHistoryMapper;
import com.talvibex.laser.service.contract.domain.OcContractGoodsHistoryDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsHistoryReDomain;
import com.talvibex.laser.service.contract.model.OcContractGoodsHistory;
import com.talvibex.laser.service.contract.service.OcContractGoodsHistoryService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 明细历史记录表接口实现
 */
public class OcContractGoodsHistoryImpl extends BaseServiceImpl implements OcContractGoodsHistoryService {
    /**
     * Prefix for every log tag and ApiException code raised here, so a failure can be traced to
     * the method that raised it.
     */
    private static final String SYS_CODE = "oc.CONTRACT.OcContractGoodsHistoryImpl";

    /**
     * The only data access object. It stays null until the setter runs.
     */
    private OcContractGoodsHistoryMapper ocContractGoodsHistoryMapper;

    public void setOcContractGoodsHistoryMapper(OcContractGoodsHistoryMapper ocContractGoodsHistoryMapper) {
        this.ocContractGoodsHistoryMapper = ocContractGoodsHistoryMapper;
    }

    /**
     * Uses the database clock, not the JVM clock. On failure it logs and returns null, so callers
     * may then write null timestamps.
     */
    private Date getSysDate() {
        try {
            return this.ocContractGoodsHistoryMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the domain is valid, otherwise the messages joined by ';'. A
     * null domain returns a fixed message at once. Callers treat any non-blank result as a
     * rejection.
     */
    private String checkcontractGoodsHistory(OcContractGoodsHistoryDomain ocContractGoodsHistoryDomain) {
        String str = "";
        if (null == ocContractGoodsHistoryDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(ocContractGoodsHistoryDomain.getTenantCode())) {
            str = str + "TenantCode为空;";
        }
        return str;
    }

    /**
     * Runs after the domain has been copied, so values the caller supplied win. Data state becomes
     * 0 only when missing, gmtCreate is set only when absent, and gmtModified is always
     * overwritten. Both take the same single sysDate reading, so a new row gets equal create and
     * modify times.
     */
    private void setcontractGoodsHistoryDefault(OcContractGoodsHistory ocContractGoodsHistory) {
        if (null == ocContractGoodsHistory) {
            return;
        }
        if (null == ocContractGoodsHistory.getDataState()) {
            ocContractGoodsHistory.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == ocContractGoodsHistory.getGmtCreate()) {
            ocContractGoodsHistory.setGmtCreate(sysDate);
        }
        ocContractGoodsHistory.setGmtModified(sysDate);
        // A blank code is replaced with one from the inherited getNo, keyed by the row's tenant
        // code. The save methods return this code.
        if (StringUtils.isBlank(ocContractGoodsHistory.getContractGoodsCode())) {
            ocContractGoodsHistory.setContractGoodsCode(getNo(null, "OcContractGoodsHistory", "ocContractGoodsHistory", ocContractGoodsHistory.getTenantCode()));
        }
    }

    /**
     * Returns 0 both when the mapper reports 0 and when it throws, so the two cases cannot be told
     * apart.
     */
    private int getcontractGoodsHistoryMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.ocContractGoodsHistoryMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getcontractGoodsHistoryMaxCode", e);
        }
        return maxCode;
    }

    /**
     * For updates only the modified time is refreshed. Creation time and data state keep whatever
     * the copied model holds.
     */
    private void setcontractGoodsHistoryUpdataDefault(OcContractGoodsHistory ocContractGoodsHistory) {
        if (null == ocContractGoodsHistory) {
            return;
        }
        ocContractGoodsHistory.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped silently. A mapper exception is wrapped so the caller sees one
     * ApiException type.
     */
    private void savecontractGoodsHistoryModel(OcContractGoodsHistory ocContractGoodsHistory) throws ApiException {
        if (null == ocContractGoodsHistory) {
            return;
        }
        try {
            this.ocContractGoodsHistoryMapper.insert(ocContractGoodsHistory);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savecontractGoodsHistoryModel.ex", e);
        }
    }

    /**
     * The whole list goes to the mapper in a single insertBatch call. A null or empty list makes
     * no database call.
     */
    private void savecontractGoodsHistoryBatchModel(List<OcContractGoodsHistory> ocContractGoodsHistoryList) throws ApiException {
        if (null == ocContractGoodsHistoryList || ocContractGoodsHistoryList.isEmpty()) {
            return;
        }
        try {
            this.ocContractGoodsHistoryMapper.insertBatch(ocContractGoodsHistoryList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savecontractGoodsHistoryBatchModel.ex", e);
        }
    }

    /**
     * A lookup failure is logged and returned as null, the same result as a missing row.
     */
    private OcContractGoodsHistory getcontractGoodsHistoryModelById(Integer id) {
        if (null == id) {
            return null;
        }
        OcContractGoodsHistory ocContractGoodsHistory = null;
        try {
            ocContractGoodsHistory = this.ocContractGoodsHistoryMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getcontractGoodsHistoryModelById", e);
            return null;
        }
        return ocContractGoodsHistory;
    }

    private OcContractGoodsHistory getcontractGoodsHistoryModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        try {
            return this.ocContractGoodsHistoryMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getcontractGoodsHistoryModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one deleted row is required. Zero or several matches throw the ".num" code. This
     * method has no throws clause, so ApiException must be unchecked.
     */
    private void delcontractGoodsHistoryModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int result = 0;
        try {
            result = this.ocContractGoodsHistoryMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delcontractGoodsHistoryModelByCode.ex", e);
        }
        if (1 != result) {
            throw new ApiException(SYS_CODE + ".delcontractGoodsHistoryModelByCode.num");
        }
    }

    /**
     * Like the code-based delete, any row count other than one is an error.
     */
    private void deletecontractGoodsHistoryModel(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        int result = 0;
        try {
            result = this.ocContractGoodsHistoryMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletecontractGoodsHistoryModel.ex", e);
        }
        if (1 != result) {
            throw new ApiException(SYS_CODE + ".deletecontractGoodsHistoryModel.num");
        }
    }

    /**
     * Writes the full model by primary key and demands that exactly one row changes.
     */
    private void updatecontractGoodsHistoryModel(OcContractGoodsHistory ocContractGoodsHistory) throws ApiException {
        if (null == ocContractGoodsHistory) {
            return;
        }
        int result = 0;
        try {
            result = this.ocContractGoodsHistoryMapper.updateByPrimaryKey(ocContractGoodsHistory);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatecontractGoodsHistoryModel.ex", e);
        }
        if (1 != result) {
            throw new ApiException(SYS_CODE + ".updatecontractGoodsHistoryModel.num");
        }
    }

    /**
     * Unlike the other writes, any positive row count is accepted here. Entries in paramMap are
     * merged last, so a caller key such as "dataState" overrides the explicit argument.
     * oldDataState may be null and is passed on unchanged.
     */
    private void updateStatecontractGoodsHistoryModel(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == id || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractGoodsId", id);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int result = 0;
        try {
            result = this.ocContractGoodsHistoryMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatecontractGoodsHistoryModel.ex", e);
        }
        if (result <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatecontractGoodsHistoryModel.null");
        }
    }

    /**
     * Only the code and the new state are checked here. The tenant code is checked by the public
     * caller.
     */
    private void updateStatecontractGoodsHistoryModelByCode(String tenantCode, String contractGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(contractGoodsCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("contractGoodsCode", contractGoodsCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int result = 0;
        try {
            result = this.ocContractGoodsHistoryMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatecontractGoodsHistoryModelByCode.ex", e);
        }
        if (result <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatecontractGoodsHistoryModelByCode.null");
        }
    }

    /**
     * Copies the domain onto an existing model when one is given, so an update starts from the
     * stored row; a copy failure throws an ApiException.
     */
    private OcContractGoodsHistory makecontractGoodsHistory(OcContractGoodsHistoryDomain ocContractGoodsHistoryDomain, OcContractGoodsHistory ocContractGoodsHistory) {
        // Callers run the validation check first, so they reject a null domain before it reaches
        // this point.
        if (null == ocContractGoodsHistoryDomain) {
            return null;
        }
        // Create passes null and gets a fresh model. Update passes the stored row, so fields the
        // domain does not copy over keep their stored values.
        if (null == ocContractGoodsHistory) {
            ocContractGoodsHistory = new OcContractGoodsHistory();
        }
        try {
            BeanUtils.copyAllPropertys(ocContractGoodsHistory, ocContractGoodsHistoryDomain);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".makecontractGoodsHistory.ex", e);
        }
        return ocContractGoodsHistory;
    }

    /**
     * A copy failure is logged and returns null rather than throwing.
     */
    private OcContractGoodsHistoryReDomain makeOcContractGoodsHistoryReDomain(OcContractGoodsHistory ocContractGoodsHistory) {
        if (null == ocContractGoodsHistory) {
            return null;
        }
        OcContractGoodsHistoryReDomain reDomain = new OcContractGoodsHistoryReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, ocContractGoodsHistory);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeOcContractGoodsHistoryReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * paramMap is passed through unchanged. Its paging and filter keys are read by the mapper's
     * query. On failure it returns null, not an empty list.
     */
    private List<OcContractGoodsHistory> querycontractGoodsHistoryModelPage(Map<String, Object> paramMap) {
        try {
            return this.ocContractGoodsHistoryMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querycontractGoodsHistoryModel", e);
            return null;
        }
    }

    /**
     * A mapper failure gives a count of 0.
     */
    private int countcontractGoodsHistory(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = this.ocContractGoodsHistoryMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countcontractGoodsHistory", e);
        }
        return count;
    }

    /**
     * Order matters: validate, copy, then apply defaults. If defaults ran before the copy, the
     * copy could overwrite the generated code and timestamps.
     */
    private OcContractGoodsHistory createOcContractGoodsHistory(OcContractGoodsHistoryDomain ocContractGoodsHistoryDomain) {
        String checkStr = this.checkcontractGoodsHistory(ocContractGoodsHistoryDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".savecontractGoodsHistory.checkcontractGoodsHistory", checkStr);
        }
        OcContractGoodsHistory ocContractGoodsHistory = this.makecontractGoodsHistory(ocContractGoodsHistoryDomain, null);
        this.setcontractGoodsHistoryDefault(ocContractGoodsHistory);
        return ocContractGoodsHistory;
    }

    @Override
    public String savecontractGoodsHistory(OcContractGoodsHistoryDomain ocContractGoodsHistoryDomain) throws ApiException {
        // Returns the stored code, which may be the generated one when the caller left it blank.
        OcContractGoodsHistory ocContractGoodsHistory = this.createOcContractGoodsHistory(ocContractGoodsHistoryDomain);
        this.savecontractGoodsHistoryModel(ocContractGoodsHistory);
        return ocContractGoodsHistory.getContractGoodsCode();
    }

    @Override
    public String savecontractGoodsHistoryBatch(List<OcContractGoodsHistoryDomain> ocContractGoodsHistoryDomainList) throws ApiException {
        // A null or empty list returns null and writes nothing.
        if (null == ocContractGoodsHistoryDomainList || ocContractGoodsHistoryDomainList.isEmpty()) {
            return null;
        }
        List<OcContractGoodsHistory> ocContractGoodsHistoryList = new ArrayList<OcContractGoodsHistory>();
        OcContractGoodsHistory ocContractGoodsHistory = null;
        String relCode = "";
        // Every domain is validated and converted before any insert. One invalid element throws
        // and leaves the whole batch unwritten.
        for (OcContractGoodsHistoryDomain ocContractGoodsHistoryDomain : ocContractGoodsHistoryDomainList) {
            ocContractGoodsHistory = this.createOcContractGoodsHistory(ocContractGoodsHistoryDomain);
            // Overwritten on each pass, so only the last element's code is returned. For codes A,
            // B, C the method returns C.
            relCode = ocContractGoodsHistory.getContractGoodsCode();
            ocContractGoodsHistoryList.add(ocContractGoodsHistory);
        }
        this.savecontractGoodsHistoryBatchModel(ocContractGoodsHistoryList);
        return relCode;
    }

    @Override
    public void updatecontractGoodsHistoryState(Integer contractGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // A null id returns without any call. A null dataState is also a silent no-op in the
        // private method.
        if (null == contractGoodsId) {
            return;
        }
        this.updateStatecontractGoodsHistoryModel(contractGoodsId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updatecontractGoodsHistoryStateByCode(String tenantCode, String contractGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // Both the tenant code and the goods code must be non-blank, otherwise nothing happens.
        if (StringUtils.isBlank(contractGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStatecontractGoodsHistoryModelByCode(tenantCode, contractGoodsCode, dataState, oldDataState, paramMap);
    }

    @Override
    public void updatecontractGoodsHistory(OcContractGoodsHistoryDomain ocContractGoodsHistoryDomain) throws ApiException {
        // A null domain fails this check, which is why the getContractGoodsId call below cannot
        // hit a null.
        String checkStr = this.checkcontractGoodsHistory(ocContractGoodsHistoryDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updatecontractGoodsHistory.checkcontractGoodsHistory", checkStr);
        }
        // A null here means either that no row matched or that the read failed and was logged.
        // Both throw the ".null" code.
        OcContractGoodsHistory oldOcContractGoodsHistory = this.getcontractGoodsHistoryModelById(ocContractGoodsHistoryDomain.getContractGoodsId());
        if (null == oldOcContractGoodsHistory) {
            throw new ApiException(SYS_CODE + ".updatecontractGoodsHistory.null", "数据为空");
        }
        // If copying fails an ApiException is thrown, so neither the timestamp nor the update
        // is applied.
        OcContractGoodsHistory ocContractGoodsHistory = this.makecontractGoodsHistory(ocContractGoodsHistoryDomain, oldOcContractGoodsHistory);
        // The modified time is refreshed just before the write. The write then requires exactly
        // one affected row.
        this.setcontractGoodsHistoryUpdataDefault(ocContractGoodsHistory);
        this.updatecontractGoodsHistoryModel(ocContractGoodsHistory);
    }

    @Override
    public OcContractGoodsHistory getcontractGoodsHistory(Integer contractGoodsId) {
        // A null id returns null without touching the database.
        if (null == contractGoodsId) {
            return null;
        }
        return this.getcontractGoodsHistoryModelById(contractGoodsId);
    }

    @Override
    public void deletecontractGoodsHistory(Integer contractGoodsId) throws ApiException {
        // A null id is a silent no-op. Any other id must delete exactly one row or throw.
        if (null == contractGoodsId) {
            return;
        }
        this.deletecontractGoodsHistoryModel(contractGoodsId);
    }

    @Override
    public QueryResult<OcContractGoodsHistory> querycontractGoodsHistoryPage(Map<String, Object> paramMap) {
        // The list and the count are two separate mapper calls with the same paramMap. After a
        // failure the list may be null while the count is 0.
        List<OcContractGoodsHistory> list = querycontractGoodsHistoryModelPage(paramMap);
        QueryResult<OcContractGoodsHistory> result = new QueryResult<OcContractGoodsHistory>();
        PageTools pageTools = new PageTools();
        // Only the total record count is set on PageTools. Any other paging fields are left at
        // their defaults.
        pageTools.setRecordCount(countcontractGoodsHistory(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public OcContractGoodsHistory getcontractGoodsHistoryByCode(String tenantCode, String contractGoodsCode) throws ApiException {
        // A blank tenant code or goods code returns null, the same result as a missing row.
        if (StringUtils.isBlank(contractGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("tenantCode", tenantCode);
        parammap.put("contractGoodsCode", contractGoodsCode);
        return this.getcontractGoodsHistoryModelByCode(parammap);
    }

    @Override
    public void deletecontractGoodsHistoryByCode(String tenantCode, String contractGoodsCode) throws ApiException {
        if (StringUtils.isBlank(contractGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("tenantCode", tenantCode);
        parammap.put("contractGoodsCode", contractGoodsCode);
        this.delcontractGoodsHistoryModelByCode(parammap);
    }

}
