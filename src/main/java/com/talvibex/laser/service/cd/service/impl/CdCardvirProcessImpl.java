/*
 * Implements the service for CdCardvirProcess records. It turns domain objects into models and
 * passes them to the mapper for insert, update, state change, delete, lookup and paged query.
 * Public methods check their keys and return early on null or blank input, then call private
 * helpers that each wrap one mapper call. Reads and the system-date lookup log mapper exceptions
 * and return null or zero. Writes wrap mapper exceptions in ApiException, and update and delete
 * also throw unless exactly one row changes. The mapper must be injected through its setter before
 * any method runs.
 */
package com.talvibex.laser.service.cd.service.impl;

import com.talvibex.laser.service.cd.dao.CdCardvirProcessMapper;
import com.talvibex.laser.service.cd.domain.CdCardvirProcessDomain;
import com.talvibex.laser.service.cd.domain.CdCardvirProcessReDomain;
import com.talvibex.laser.service.cd.model.CdCardvirProcess;
import com.talvibex.laser.service.cd.service.CdCardvirProcessService;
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

public class CdCardvirProcessImpl extends BaseServiceImpl implements CdCardvirProcessService {

    /**
     * Prefix for every log entry and ApiException code here; each use appends the method name and
     * a suffix such as ".ex" for a mapper exception, ".num" for a wrong row count or ".null" for
     * no match.
     */
    private static final String SYS_CODE = "cd.CARDP.CdCardvirProcessImpl";

    private CdCardvirProcessMapper cdCardvirProcessMapper;


    /**
     * Injection point for the single mapper that every read and write in this class goes through.
     */
    public void setCdCardvirProcessMapper(CdCardvirProcessMapper cdCardvirProcessMapper) {
        this.cdCardvirProcessMapper = cdCardvirProcessMapper;
    }
    /**
     * Takes the current time from the database through the mapper rather than the JVM clock; on a
     * mapper exception it logs and returns null, so callers then store null timestamps.
     */
    private Date getSysDate() {
        try {
            return this.cdCardvirProcessMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }


    /**
     * Returns an empty string when the domain passes, otherwise a non-empty message; callers treat
     * any non-blank result as a failure. A null domain short-circuits with its own message, so
     * later getters are never called on null.
     */
    private String checkCardvirProcess(CdCardvirProcessDomain cdCardvirProcessDomain) {
        if (null == cdCardvirProcessDomain) {
            return "参数为空";
        }
        String msg = "";
        // Messages are appended with a trailing separator so that more checks can add to the same
        // string.
        if(StringUtils.isBlank(cdCardvirProcessDomain.getTenantCode())){
        	msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills insert defaults on a new model: dataState 0 if unset, gmtCreate only if absent, and
     * gmtModified always overwritten with the database time.
     */
    private void setCardvirProcessDefault(CdCardvirProcess cdCardvirProcess) {
        if (null == cdCardvirProcess) {
            return;
        }
        if (null == cdCardvirProcess.getDataState()) {
            cdCardvirProcess.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == cdCardvirProcess.getGmtCreate()) {
            cdCardvirProcess.setGmtCreate(sysDate);
        }
        cdCardvirProcess.setGmtModified(sysDate);
        // A caller-supplied code is kept; only a blank one is replaced by a number from the
        // inherited getNo, keyed by the model names and the record's tenant code.
        if (StringUtils.isBlank(cdCardvirProcess.getCardvirProcessCode())) {
        	cdCardvirProcess.setCardvirProcessCode(this.getNo(null, "CdCardvirProcess", "cdCardvirProcess", cdCardvirProcess.getTenantCode()));
        }
    }

    private int getCardvirProcessMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.cdCardvirProcessMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCardvirProcessMaxCode", e);
        }
        return maxCode;
    }


    /**
     * Update path only refreshes gmtModified; creation time, state and code are left as copied
     * from the stored row and the domain.
     */
    private void setCardvirProcessUpdataDefault(CdCardvirProcess cdCardvirProcess) {
        if (null == cdCardvirProcess) {
            return;
        }
        cdCardvirProcess.setGmtModified(this.getSysDate());
    }

    private void saveCardvirProcessModel(CdCardvirProcess cdCardvirProcess) throws ApiException {
        if (null == cdCardvirProcess) {
            return;
        }
        try {
        	 cdCardvirProcessMapper.insert(cdCardvirProcess);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCardvirProcessModel.ex", e);
        }
    }

    /**
     * Empty or null lists return without touching the mapper, so no insert is attempted.
     */
    private void saveCardvirProcessBatchModel(List<CdCardvirProcess> cdCardvirProcessList) throws ApiException {
        if (null == cdCardvirProcessList || cdCardvirProcessList.isEmpty()) {
            return;
        }
        try {
        	cdCardvirProcessMapper.insertBatch(cdCardvirProcessList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCardvirProcessBatchModel.ex", e);
        }
    }

    private CdCardvirProcess getCardvirProcessModelById(Integer cardvirProcessId) {
        if (null == cardvirProcessId) {
            return null;
        }
        try {
            return cdCardvirProcessMapper.selectByPrimaryKey(cardvirProcessId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCardvirProcessModelById", e);
            return null;
        }
    }

    private CdCardvirProcess getCardvirProcessModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return cdCardvirProcessMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCardvirProcessModelByCode", e);
            return null;
        }
    }

    /**
     * Unlike the read helpers, delete failures are not swallowed: a mapper exception becomes an
     * ".ex" ApiException and any row count other than 1 (0 for no match, 2 or more for duplicates)
     * becomes ".num".
     */
    private void delCardvirProcessModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return ;
        }
        int rows = 0;
        try {
            rows = cdCardvirProcessMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delCardvirProcessModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delCardvirProcessModelByCode.num");
        }
    }

    private void deleteCardvirProcessModel(Integer cardvirProcessId) throws ApiException {
        if (null == cardvirProcessId) {
            return ;
        }
        int rows = 0;
        try {
        	rows = cdCardvirProcessMapper.deleteByPrimaryKey(cardvirProcessId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteCardvirProcessModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteCardvirProcessModel.num");
        }
    }

    private void updateCardvirProcessModel(CdCardvirProcess cdCardvirProcess) throws ApiException {
        if (null == cdCardvirProcess) {
            return ;
        }
        int rows = 0;
        try {
        	rows = cdCardvirProcessMapper.updateByPrimaryKey(cdCardvirProcess);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateCardvirProcessModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updateCardvirProcessModel.num");
        }
    }

    /**
     * Builds the parameter map for a conditional state change. The expmap entries are added last,
     * so a key such as "dataState" in expmap overrides the argument: dataState 1 with expmap
     * {dataState: 2} sends 2.
     */
    private void updateStateCardvirProcessModel(Integer cardvirProcessId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == cardvirProcessId || null == dataState) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cardvirProcessId", cardvirProcessId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int rows = 0;
        try {
        	rows = cdCardvirProcessMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCardvirProcessModel.ex", e);
        }
        // State updates accept any positive row count, unlike update and delete, which require
        // exactly one.
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateCardvirProcessModel.null");
        }
    }

    /**
     * Same as the id version but keyed by tenant and code; tenantCode itself is not checked here,
     * because the public wrapper rejects a blank one first.
     */
    private void updateStateCardvirProcessModelByCode(String tenantCode, String cardvirProcessCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(cardvirProcessCode) || null == dataState) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("cardvirProcessCode", cardvirProcessCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int rows = 0;
        try {
        	rows = cdCardvirProcessMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCardvirProcessModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateCardvirProcessModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, creating a new model when none is
     * passed. On update the existing row is the target, so properties from the domain overwrite
     * the stored ones. A copy exception is logged and yields null.
     */
    private CdCardvirProcess makeCardvirProcess(CdCardvirProcessDomain cdCardvirProcessDomain, CdCardvirProcess cdCardvirProcess) {
        if (null == cdCardvirProcessDomain) {
            return null;
        }
        if (null == cdCardvirProcess) {
        	cdCardvirProcess = new CdCardvirProcess();
        }
        try {
                BeanUtils.copyAllPropertys(cdCardvirProcess, cdCardvirProcessDomain);
                return cdCardvirProcess;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeCardvirProcess", e);
            return null;
        }
    }

    /**
     * Maps a model into the return domain with the same property copy; returns null on null input
     * or copy failure.
     */
    private CdCardvirProcessReDomain makeCdCardvirProcessReDomain(CdCardvirProcess cdCardvirProcess) {
        if (null == cdCardvirProcess) {
            return null;
        }
        CdCardvirProcessReDomain cdCardvirProcessReDomain = new CdCardvirProcessReDomain();
        try {
            BeanUtils.copyAllPropertys(cdCardvirProcessReDomain, cdCardvirProcess);
            return cdCardvirProcessReDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeCdCardvirProcessReDomain", e);
            return null;
        }
    }

    /**
     * Passes the caller's map straight to the mapper; a failure is logged and yields a null list
     * rather than an empty one.
     */
    private List<CdCardvirProcess> queryCardvirProcessModelPage(Map<String, Object> parammap) {
        try {
            return cdCardvirProcessMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryCardvirProcessModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the count query fails, so a failed count looks the same as no matching rows.
     */
    private int countCardvirProcess(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = cdCardvirProcessMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countCardvirProcess", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save: validates, copies into a fresh model, then applies insert
     * defaults, so the code is assigned before the insert.
     */
    private CdCardvirProcess createCdCardvirProcess(CdCardvirProcessDomain cdCardvirProcessDomain){
        String checkStr = this.checkCardvirProcess(cdCardvirProcessDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".saveCardvirProcess.checkCardvirProcess", checkStr);
        }
        CdCardvirProcess cdCardvirProcess = makeCardvirProcess(cdCardvirProcessDomain, null);
        this.setCardvirProcessDefault(cdCardvirProcess);
        return cdCardvirProcess;
    }
    @Override
    public String saveCardvirProcess(CdCardvirProcessDomain cdCardvirProcessDomain) throws ApiException {
        CdCardvirProcess cdCardvirProcess = this.createCdCardvirProcess(cdCardvirProcessDomain);
        this.saveCardvirProcessModel(cdCardvirProcess);
        return cdCardvirProcess.getCardvirProcessCode();
    }

    /**
     * Every domain is validated and defaulted before the one batch insert, so a failing check
     * throws before anything is written.
     */
    @Override
    public String saveCardvirProcessBatch(List<CdCardvirProcessDomain> cdCardvirProcessDomainList) throws ApiException {
        if (null == cdCardvirProcessDomainList || cdCardvirProcessDomainList.isEmpty()) {
            return null;
        }
        List<CdCardvirProcess> cdCardvirProcessList = new ArrayList<CdCardvirProcess>();
        String code = "";
        for (CdCardvirProcessDomain cdCardvirProcessDomain : cdCardvirProcessDomainList) {
            CdCardvirProcess cdCardvirProcess = this.createCdCardvirProcess(cdCardvirProcessDomain);
            // Only the last record's code survives the loop: for three domains, the third's code
            // is returned.
            code = cdCardvirProcess.getCardvirProcessCode();
            cdCardvirProcessList.add(cdCardvirProcess);
        }
        this.saveCardvirProcessBatchModel(cdCardvirProcessList);
        return code;
    }

    @Override
    public void updateCardvirProcessState(Integer cardvirProcessId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if(null == cardvirProcessId){
            return ;
        }
        updateStateCardvirProcessModel(cardvirProcessId, dataState, oldDataState, map);
    }

    @Override
    public void updateCardvirProcessStateByCode(String tenantCode, String cardvirProcessCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(cardvirProcessCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateCardvirProcessModelByCode(tenantCode, cardvirProcessCode, dataState, oldDataState, map);
    }

    @Override
    public void updateCardvirProcess(CdCardvirProcessDomain cdCardvirProcessDomain) throws ApiException {
        String checkStr = this.checkCardvirProcess(cdCardvirProcessDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE + ".updateCardvirProcess.checkCardvirProcess", checkStr);
        }
        // Loads the stored row first so the update sends the full record, with domain values
        // copied over it.
        CdCardvirProcess oldCdCardvirProcess = this.getCardvirProcessModelById(cdCardvirProcessDomain.getCardvirProcessId());
        if(null == oldCdCardvirProcess){
            throw new ApiException(SYS_CODE + ".updateCardvirProcess.null", "数据为空");
        }
        // If the copy fails this yields null; the next two calls return early on null, so no
        // update runs and no error is raised.
        CdCardvirProcess cdCardvirProcess = makeCardvirProcess(cdCardvirProcessDomain, oldCdCardvirProcess);
        this.setCardvirProcessUpdataDefault(cdCardvirProcess);
        this.updateCardvirProcessModel(cdCardvirProcess);
    }

    @Override
    public CdCardvirProcess getCardvirProcess(Integer cardvirProcessId) {
        if(null == cardvirProcessId){
            return null;
        }
        return getCardvirProcessModelById(cardvirProcessId);
    }

    @Override
    public void deleteCardvirProcess(Integer cardvirProcessId) throws ApiException {
        if(null == cardvirProcessId){
            return ;
        }
        this.deleteCardvirProcessModel(cardvirProcessId);
    }

    @Override
    public QueryResult<CdCardvirProcess> queryCardvirProcessPage(Map<String, Object> map) {
        List<CdCardvirProcess> list = queryCardvirProcessModelPage(map);
        QueryResult<CdCardvirProcess> result = new QueryResult<CdCardvirProcess>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countCardvirProcess(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    @Override
    public CdCardvirProcess getCardvirProcessByCode(String tenantCode, String cardvirProcessCode) throws ApiException {
        if(StringUtils.isBlank(cardvirProcessCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("cardvirProcessCode", cardvirProcessCode);
        return getCardvirProcessModelByCode(map);
    }

    @Override
    public void deleteCardvirProcessByCode(String tenantCode, String cardvirProcessCode) throws ApiException {
        if (StringUtils.isBlank(cardvirProcessCode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("cardvirProcessCode", cardvirProcessCode);
        this.delCardvirProcessModelByCode(map);
    }


}
