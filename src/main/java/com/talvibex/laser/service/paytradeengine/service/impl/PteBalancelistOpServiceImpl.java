/*
 * Stores and reads balance-list operation rows through a mapper that must be set through
 * setPteBalancelistOpMapper before any call. New rows are checked for a tenant code, copied from
 * the domain object, then given defaults: data state 0, create and modify times from the database
 * clock, and a generated code when none is set. Updates load the stored row by id, copy the domain
 * over it and refresh the modify time. State changes pass the new and old state to the mapper in a
 * map. Read helpers log mapper failures and return null or 0, while write helpers wrap them in
 * ApiException and check how many rows changed.
 */
package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.dao.PteBalancelistOpMapper;
import com.talvibex.laser.service.paytradeengine.domain.PteBalancelistOpDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteBalancelistOpReDomain;
import com.talvibex.laser.service.paytradeengine.model.PteBalancelistOp;
import com.talvibex.laser.service.paytradeengine.service.PteBalancelistOpService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PteBalancelistOpServiceImpl extends BaseServiceImpl implements PteBalancelistOpService {

    private static final String SYS_CODE = "pte.PteBalancelistOpServiceImpl";

    private PteBalancelistOpMapper pteBalancelistOpMapper;

    public void setPteBalancelistOpMapper(PteBalancelistOpMapper pteBalancelistOpMapper) {
        this.pteBalancelistOpMapper = pteBalancelistOpMapper;
    }

    /**
     * The time comes from the database, not the JVM; if the query fails the error is logged and
     * null is returned, so timestamps set from it stay null.
     */
    private Date getSysDate() {
        try {
            return this.pteBalancelistOpMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
        }
        return null;
    }

    /**
     * An empty string means valid; a null domain returns its own message at once, otherwise each
     * failed check appends a message ending in a semicolon, so callers test the result with
     * isNotBlank.
     */
    private String checkpteBalancelistOp(PteBalancelistOpDomain pteBalancelistOpDomain) {
        String errorMsg = "";
        if (null == pteBalancelistOpDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(pteBalancelistOpDomain.getTenantCode())) {
            errorMsg += "TenantCode为空;";
        }
        return errorMsg;
    }

    private void setpteBalancelistOpDefault(PteBalancelistOp pteBalancelistOp) {
        if (null == pteBalancelistOp) {
            return;
        }
        // Only fields the caller left null are filled, so an explicit data state or create time
        // from the domain is kept.
        if (null == pteBalancelistOp.getDataState()) {
            pteBalancelistOp.setDataState(0);
        }
        // Read once, so a new row's create and modify times are the same value.
        Date sysDate = getSysDate();
        if (null == pteBalancelistOp.getGmtCreate()) {
            pteBalancelistOp.setGmtCreate(sysDate);
        }
        pteBalancelistOp.setGmtModified(sysDate);
        // A code supplied by the caller is kept; otherwise one is generated with the row's tenant
        // code, and savepteBalancelistOp returns that code.
        if (StringUtils.isBlank(pteBalancelistOp.getBalancelistOpCode())) {
            pteBalancelistOp.setBalancelistOpCode(getNo(null, "PteBalancelistOp", "pteBalancelistOp", pteBalancelistOp.getTenantCode()));

        }

    }

    /**
     * A mapper failure is logged and gives 0.
     */
    private int getpteBalancelistOpMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.pteBalancelistOpMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getpteBalancelistOpMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Only the modify time is refreshed; the create time copied from the stored row is left as it
     * is.
     */
    private void setpteBalancelistOpUpdataDefault(PteBalancelistOp pteBalancelistOp) {
        if (null == pteBalancelistOp) {
            return;
        }
        pteBalancelistOp.setGmtModified(this.getSysDate());
    }

    private void savepteBalancelistOpModel(PteBalancelistOp pteBalancelistOp) throws ApiException {
        if (null == pteBalancelistOp) {
            return;
        }
        try {
            this.pteBalancelistOpMapper.insert(pteBalancelistOp);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savepteBalancelistOpModel.ex", e);
        }
    }

    /**
     * A null or empty list inserts nothing; otherwise all rows go to the mapper in one insertBatch
     * call.
     */
    private void savepteBalancelistOpBatchModel(List<PteBalancelistOp> pteBalancelistOpList) throws ApiException {
        if (null == pteBalancelistOpList || pteBalancelistOpList.isEmpty()) {
            return;
        }
        try {
            this.pteBalancelistOpMapper.insertBatch(pteBalancelistOpList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savepteBalancelistOpBatchModel.ex", e);
        }
    }

    /**
     * Lookup failures are logged and give null, the same result as a missing row.
     */
    private PteBalancelistOp getpteBalancelistOpModelById(Integer balancelistOpId) {
        if (null == balancelistOpId) {
            return null;
        }
        PteBalancelistOp reObj = null;
        try {
            reObj = this.pteBalancelistOpMapper.selectByPrimaryKey(balancelistOpId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getpteBalancelistOpModelById", e);
            return null;
        }
        return reObj;
      }

    private PteBalancelistOp getpteBalancelistOpModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        PteBalancelistOp reObj = null;
        try {
            reObj = this.pteBalancelistOpMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getpteBalancelistOpModelByCode", e);
            return null;
          }
        return reObj;
    }

    /**
     * The map holds both the tenant code and the code; any result other than exactly one deleted
     * row, including zero when nothing matched, throws ApiException.
     */
    private void delpteBalancelistOpModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int delNum = 0;
        try {
            delNum = this.pteBalancelistOpMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delpteBalancelistOpModelByCode.ex", e);
        }
        if (1 != delNum) {
            throw new ApiException(SYS_CODE + ".delpteBalancelistOpModelByCode.num");
        }
    }

    private void deletepteBalancelistOpModel(Integer balancelistOpId) throws ApiException {
        if (null == balancelistOpId) {
            return;
        }
        int delNum = 0;
        try {
            delNum = this.pteBalancelistOpMapper.deleteByPrimaryKey(balancelistOpId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletepteBalancelistOpModel.ex", e);
        }
        // Exactly one row must be deleted, so an id that matches nothing gives 0 and throws.
        if (1 != delNum) {
            throw new ApiException(SYS_CODE + ".deletepteBalancelistOpModel.num");
        }
    }

    private void updatepteBalancelistOpModel(PteBalancelistOp pteBalancelistOp) throws ApiException {
        if (null == pteBalancelistOp) {
            return;
        }
        int updateNum = 0;
        try {
            updateNum = this.pteBalancelistOpMapper.updateByPrimaryKey(pteBalancelistOp);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatepteBalancelistOpModel.ex", e);
        }
        // Exactly one row must change, so an id that matches no row throws.
        if (1 != updateNum) {
            throw new ApiException(SYS_CODE + ".updatepteBalancelistOpModel.num");
        }
    }

    /**
     * A null id or a null new state returns without touching the database; oldDataState may be
     * null and is passed in the map as it is.
     */
    private void updateStatepteBalancelistOpModel(Integer balancelistOpId, Integer dataState, Integer oldDataState,
            Map<String, Object> expmap) throws ApiException {
        if (null == balancelistOpId || null == dataState) {
            return;
        }
        Map<String, Object> upMap = new HashMap<String, Object>();
        upMap.put("balancelistOpId", balancelistOpId);
        upMap.put("dataState", dataState);
        upMap.put("oldDataState", oldDataState);
        // Extra entries go in after the fixed keys, so an expmap key such as dataState replaces
        // the value set above.
        if (null != expmap && !expmap.isEmpty()) {
            upMap.putAll(expmap);
        }
        int updateNum = 0;
        try {
            updateNum = this.pteBalancelistOpMapper.updateStateByPrimaryKey(upMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatepteBalancelistOpModel.ex", e);
        }
        // Any positive count is accepted here, unlike the exactly-one checks for update and
        // delete; zero changed rows throws ApiException.
        if (updateNum <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatepteBalancelistOpModel.null");
        }
    }

    private void updateStatepteBalancelistOpModelByCode(String tenantCode, String balancelistOpCode,
            Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // Only the code and the new state are checked here; the public caller also rejects a blank
        // tenant code.
        if (StringUtils.isBlank(balancelistOpCode) || null == dataState) {
            return;
        }
        Map<String, Object> upMap = new HashMap<String, Object>();
        upMap.put("tenantCode", tenantCode);
        upMap.put("balancelistOpCode", balancelistOpCode);
        upMap.put("dataState", dataState);
        upMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            upMap.putAll(expmap);
        }
        int updateNum = 0;
        try {
            updateNum = this.pteBalancelistOpMapper.updateStateByCode(upMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatepteBalancelistOpModelByCode.ex", e);
        }
        if (updateNum <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatepteBalancelistOpModelByCode.null");
        }
    }

    /**
     * When an existing row is given, the domain's properties are copied onto it, so an update
     * starts from the stored values. A copy failure throws ApiException.
     */
    private PteBalancelistOp makepteBalancelistOp(PteBalancelistOpDomain pteBalancelistOpDomain,
            PteBalancelistOp pteBalancelistOp) {
        if (null == pteBalancelistOpDomain) {
            return null;
        }
        if (null == pteBalancelistOp) {
            pteBalancelistOp = new PteBalancelistOp();
        }
        try {
            BeanUtils.copyAllPropertys(pteBalancelistOp, pteBalancelistOpDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makepteBalancelistOp", e);
            throw new ApiException(SYS_CODE + ".makepteBalancelistOp.ex", e);
        }
        return pteBalancelistOp;
    }

    /**
     * A copy failure is logged and gives null instead of throwing, unlike makepteBalancelistOp.
     */
    private PteBalancelistOpReDomain makePteBalancelistOpReDomain(PteBalancelistOp pteBalancelistOp) {
        if (null == pteBalancelistOp) {
            return null;
        }
        PteBalancelistOpReDomain reDomain = new PteBalancelistOpReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, pteBalancelistOp);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePteBalancelistOpReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Returns null, not an empty list, when the query throws.
     */
    private List<PteBalancelistOp> querypteBalancelistOpModelPage(Map<String, Object> map) {
        try {
            return pteBalancelistOpMapper.query(map);

        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querypteBalancelistOpModel", e);
            return null;
        }
    }

    private int countpteBalancelistOp(Map<String,Object> map) {
        int countpteBalancelistOp = 0;
        try {
            countpteBalancelistOp = pteBalancelistOpMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countpteBalancelistOp", e);
        }
        return countpteBalancelistOp;
    }

    /**
     * Validation runs before copying, so a null domain or a blank tenant code throws before any
     * default is set or code generated.
     */
    private PteBalancelistOp createPteBalancelistOp(PteBalancelistOpDomain pteBalancelistOpDomain) {
        String errMsg = this.checkpteBalancelistOp(pteBalancelistOpDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".savepteBalancelistOp.checkpteBalancelistOp", errMsg);
        }
        PteBalancelistOp pteBalancelistOp = this.makepteBalancelistOp(pteBalancelistOpDomain, null);
        this.setpteBalancelistOpDefault(pteBalancelistOp);
        return pteBalancelistOp;
    }

    @Override
    public String savepteBalancelistOp(PteBalancelistOpDomain pteBalancelistOpDomain) throws ApiException {
        PteBalancelistOp pteBalancelistOp = this.createPteBalancelistOp(pteBalancelistOpDomain);
        this.savepteBalancelistOpModel(pteBalancelistOp);
        return pteBalancelistOp.getBalancelistOpCode();
    }

    @Override
    public String savepteBalancelistOpBatch(List<PteBalancelistOpDomain> pteBalancelistOpDomainList)
            throws ApiException {
        if (null == pteBalancelistOpDomainList || pteBalancelistOpDomainList.isEmpty()) {
            return null;
        }
        List<PteBalancelistOp> pteBalancelistOpList = new ArrayList<PteBalancelistOp>();
        String code = "";
        for (PteBalancelistOpDomain pteBalancelistOpDomain : pteBalancelistOpDomainList) {
            // Every row is validated and built before the batch insert, so one invalid domain
            // throws before any row is inserted.
            PteBalancelistOp pteBalancelistOp = createPteBalancelistOp(pteBalancelistOpDomain);
            // Each pass overwrites code, so the method returns only the last row's code: domains
            // that produce codes A, B and C return C.
            code = pteBalancelistOp.getBalancelistOpCode();
            pteBalancelistOpList.add(pteBalancelistOp);
        }
        savepteBalancelistOpBatchModel(pteBalancelistOpList);
        return code;
    }

    @Override
    public void updatepteBalancelistOpState(Integer balancelistOpId, Integer dataState, Integer oldDataState,
            Map<String, Object> map) throws ApiException {
        if (null == balancelistOpId) {
            return;
        }
        // A null dataState makes the helper return quietly, with no error.
        this.updateStatepteBalancelistOpModel(balancelistOpId, dataState, oldDataState, map);

      }

    @Override
    public void updatepteBalancelistOpStateByCode(String tenantCode, String balancelistOpCode, Integer dataState,
            Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Unlike the private helper, this also needs a tenant code; a blank value returns without
        // an error.
        if (StringUtils.isBlank(balancelistOpCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStatepteBalancelistOpModelByCode(tenantCode, balancelistOpCode, dataState, oldDataState, map);
      }

    @Override
    public void updatepteBalancelistOp(PteBalancelistOpDomain pteBalancelistOpDomain) throws ApiException {
        String errMsg = this.checkpteBalancelistOp(pteBalancelistOpDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updatepteBalancelistOp.checkpteBalancelistOp", errMsg);
        }
        // A null balancelistOpId makes the lookup return null, which then throws the missing-data
        // error.
        PteBalancelistOp oldpteBalancelistOp = this
                .getpteBalancelistOpModelById(pteBalancelistOpDomain.getBalancelistOpId());
        if (null == oldpteBalancelistOp) {
            throw new ApiException(SYS_CODE + ".updatepteBalancelistOp.null", "数据为空");
        }
        PteBalancelistOp pteBalancelistOp = this.makepteBalancelistOp(pteBalancelistOpDomain, oldpteBalancelistOp);
        this.setpteBalancelistOpUpdataDefault(pteBalancelistOp);
        // The copied row replaces the stored one by primary key and must change exactly one row.
        this.updatepteBalancelistOpModel(pteBalancelistOp);
    }

    @Override
    public PteBalancelistOp getpteBalancelistOp(Integer balancelistOpId) {
        if (null == balancelistOpId) {
            return null;
        }
        // Returns null both for a missing row and for a lookup failure.
        return getpteBalancelistOpModelById(balancelistOpId);
      }

    @Override
    public void deletepteBalancelistOp(Integer balancelistOpId) throws ApiException {
        if (null == balancelistOpId) {
            return;
        }
        deletepteBalancelistOpModel(balancelistOpId);

      }

    @Override
    public QueryResult<PteBalancelistOp> querypteBalancelistOpPage(Map<String, Object> map) {
        // The same map drives both the list and the count, so any filters in it apply to both; a
        // failed query leaves the list null and a failed count reports 0.
        List<PteBalancelistOp> list = this.querypteBalancelistOpModelPage(map);
        QueryResult<PteBalancelistOp> result = new QueryResult<PteBalancelistOp>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount( countpteBalancelistOp(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
      }

    @Override
    public PteBalancelistOp getpteBalancelistOpByCode(String tenantCode, String balancelistOpCode) throws ApiException {
        if (StringUtils.isBlank(balancelistOpCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // Tenant code and code together select the row; a lookup failure is logged and returns
        // null.
        Map<String, Object> upMap = new HashMap<String, Object>();
        upMap.put("tenantCode", tenantCode);
        upMap.put("balancelistOpCode", balancelistOpCode);
        return this.getpteBalancelistOpModelByCode(upMap);
      }

    @Override
    public void deletepteBalancelistOpByCode(String tenantCode, String balancelistOpCode) throws ApiException {
        if (StringUtils.isBlank(balancelistOpCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> upMap = new HashMap<String, Object>();
        upMap.put("tenantCode", tenantCode);
        upMap.put("balancelistOpCode", balancelistOpCode);
        // Deleting by code must remove exactly one row, or ApiException is thrown.
        this.delpteBalancelistOpModelByCode(upMap);
    }

}
