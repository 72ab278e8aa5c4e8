/*
 * Keeps investigation records for each tenant. Callers pass FcInvestigateDomain objects, which are
 * copied onto FcInvestigate models, given defaults and written through the injected
 * FcInvestigateMapper; reads return FcInvestigate models. Public methods hand persistence to
 * private helpers that each wrap a single mapper call. Helpers that write throw ApiException when
 * the mapper fails or reports an unexpected row count, whereas most read helpers log the error and
 * return null or zero. The mapper is the only shared state and must be injected before any call.
 * The callback moves a record, identified by tenant and code, from state 0 to
 * FcConstants.FcInvestigateDataState_1.
 */
package com.talvibex.laser.service.fc.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.fc.FcConstants;
import com.talvibex.laser.service.fc.dao.FcInvestigateMapper;
import com.talvibex.laser.service.fc.domain.FcInvestigateDomain;
import com.talvibex.laser.service.fc.domain.FcInvestigateReDomain;
import com.talvibex.laser.service.fc.model.FcInvestigate;
import com.talvibex.laser.service.fc.service.FcInvestigateService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Uses an inherited logger and createUUIDString; apart from the mapper it keeps no mutable state
 * between calls.
 */
public class FcInvestigateServiceImpl extends BaseServiceImpl implements FcInvestigateService {
    private static final String SYS_CODE = "fc.franchi.FcInvestigateServiceImpl";

    /**
     * Injected through the setter below. Every database access in this class goes through it, so
     * it must be set before any public method is used.
     */
    private FcInvestigateMapper fcInvestigateMapper;
    public void setFcInvestigateMapper(FcInvestigateMapper fcInvestigateMapper) {
        this.fcInvestigateMapper = fcInvestigateMapper;
    }
    /**
     * Takes the current date from the mapper's selectSysDate rather than the local clock. On any
     * mapper failure it logs and returns null, so timestamps set from it can end up null.
     */
    private Date getSysDate() {
        try {
            return this.fcInvestigateMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("fc.franchi.FcInvestigateServiceImpl.getSysDate", e);
            return null;
        }
    }
    // 检查
    private String checkInvestigate(FcInvestigateDomain fcInvestigateDomain) {
        if (null == fcInvestigateDomain) {
            return "参数为空";
        }
        // Each failed check appends its message followed by a semicolon, so an empty string means
        // the input passed. Callers reject any non-blank result; for example, a blank tenant code
        // yields TenantCode为空;.
        String msg = "";
        if (StringUtils.isBlank(fcInvestigateDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }
    // 设置默认参数
    private void setInvestigateDefault(FcInvestigate fcInvestigate) {
        if (null == fcInvestigate) {
            return;
        }
        // Only missing values are defaulted, so a data state or creation time supplied by the
        // caller is kept. A new record with no state starts at 0.
        if (null == fcInvestigate.getDataState()) {
            fcInvestigate.setDataState(0);
        }
        if (null == fcInvestigate.getGmtCreate()) {
            fcInvestigate.setGmtCreate(this.getSysDate());
        }
        // The modification time is always overwritten. It comes from a second getSysDate call, so
        // it can differ slightly from a creation time set just above.
        fcInvestigate.setGmtModified(this.getSysDate());
        // A blank code is replaced with a generated UUID string, which becomes the value
        // saveInvestigate returns.
        if (StringUtils.isBlank( fcInvestigate.getInvestigateCode())) {
            fcInvestigate.setInvestigateCode(createUUIDString());
        }
        
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query throws.
     */
    private int getInvestigateMaxCode() {
        int code = 0;
        try {
            return this.fcInvestigateMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("fc.franchi.FcInvestigateServiceImpl.getInvestigateMaxCode", e);
        }
        return code;
    }
    // 设置修改时默认参数
    private void setInvestigateUpdataDefault(FcInvestigate fcInvestigate) {
        if (null == fcInvestigate) {
            return;
        }
        // Updates stamp only the modification time; creation time, state and code stay as the
        // merged record holds them.
        fcInvestigate.setGmtModified(this.getSysDate());
    }
    // 保存探查项目
    private void saveInvestigateModel(FcInvestigate fcInvestigate) throws ApiException {
        if (null == fcInvestigate) {
            return;
        }
        // Any mapper failure is wrapped in an ApiException that carries this method's error code.
        try {
            this.fcInvestigateMapper.insert(fcInvestigate);
        } catch (Exception e) {
            throw new ApiException("fc.franchi.FcInvestigateServiceImpl.saveInvestigateModel.ex", e);
        }
    }
    // 批量保存探查项目
    private void saveInvestigateBatchModel(List<FcInvestigate> fcInvestigateList) throws ApiException {
        // A null or empty list returns without calling insertBatch, so the mapper is not reached
        // at all.
        if (null == fcInvestigateList || fcInvestigateList.isEmpty()) {
            return;
        }
        try {
            this.fcInvestigateMapper.insertBatch(fcInvestigateList);
        } catch (Exception e) {
            throw new ApiException("fc.franchi.FcInvestigateServiceImpl.saveInvestigateBatchModel.ex", e);
        }
    }
    // 根据自增ID查询探查项目
    private FcInvestigate getInvestigateModelById(Integer investigateId) {
        // A null id returns null without a query, and updateInvestigate then reports that as
        // missing data.
        if (null == investigateId) {
            return null;
        }
        try {
            return this.fcInvestigateMapper.selectByPrimaryKey(investigateId);
        } catch (Exception e) {
            this.logger.error("fc.franchi.FcInvestigateServiceImpl.getInvestigateModelById", e);
            return null;
        }
    }
    // 根据编码查询探查项目
    private FcInvestigate getInvestigateModelByCode(Map<String, Object> map) {
        // Only a null or empty map is rejected, so null values inside a non-empty map still reach
        // the mapper.
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.fcInvestigateMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("fc.franchi.FcInvestigateServiceImpl.getInvestigateModelByCode", e);
            return null;
        }
    }
    // 根据编码删除探查项目
    private void delInvestigateModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.fcInvestigateMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("fc.franchi.FcInvestigateServiceImpl.delInvestigateModelByCode.ex", e);
        }
        // Exactly one deleted row counts as success. Zero rows, or more than one for the same
        // tenant and code, raise ApiException with the .num code. The method declares no throws
        // clause, which compiles only because ApiException is unchecked.
        if (1 != i) {
            throw new ApiException("fc.franchi.FcInvestigateServiceImpl.delInvestigateModelByCode.num");
        }
    }


    // 根据自增ID删除探查项目
    private void deleteInvestigateModel(Integer investigateId) throws ApiException {
        if (null == investigateId) {
            return;
        }
        int i = 0;
        try {
            i = this.fcInvestigateMapper.deleteByPrimaryKey(investigateId);
        } catch (Exception e) {
            throw new ApiException("fc.franchi.FcInvestigateServiceImpl.deleteInvestigateModel.ex", e);
        }
        // As with deletion by code, any count other than one affected row is an error, including
        // an id that matches nothing.
        if (1 != i) {
            throw new ApiException("fc.franchi.FcInvestigateServiceImpl.deleteInvestigateModel.num");
        }
    }
    // 修改探查项目
    private void updateInvestigateModel(FcInvestigate fcInvestigate) throws ApiException {
        if (null == fcInvestigate) {
            return;
        }
        int i = 0;
        try {
            i = this.fcInvestigateMapper.updateByPrimaryKeySelective(fcInvestigate);
        } catch (Exception e) {
            throw new ApiException("fc.franchi.FcInvestigateServiceImpl.updateInvestigateModel.ex", e);
        }
        // updateByPrimaryKeySelective must report exactly one row, so an id that no longer matches
        // a row fails here.
        if (1 != i) {
            throw new ApiException("fc.franchi.FcInvestigateServiceImpl.updateInvestigateModel.num");
        }
    }
    // 根据自增ID修改探查项目状态
    private void updateStateInvestigateModel(Integer investigateId, Integer dataState, Integer oldDataState) throws ApiException {
        // A null id or a null target state makes the call a silent no-op rather than an error.
        if (null == investigateId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("investigateId", investigateId);
        map.put("dataState", dataState);
        // oldDataState is passed even when null; how it limits the update is left to the mapper's
        // statement.
        map.put("oldDataState", oldDataState);

        int i = 0;
        try {
            i = this.fcInvestigateMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("fc.franchi.FcInvestigateServiceImpl.updateStateInvestigateModel.ex", e);
        }
        // Unlike the other writes, any positive row count is accepted. Only zero rows is an error,
        // reported with the .null code.
        if (i <= 0) {
            throw new ApiException("fc.franchi.FcInvestigateServiceImpl.updateStateInvestigateModel.null");
        }
    }
    // 根据编码修改探查项目状态
    private void updateStateInvestigateModelByCode(String tenantCode, String investigateCode, Integer dataState, Integer oldDataState)
            throws ApiException {
        // Only a blank code or a null state ends the call early. tenantCode is not checked here
        // and goes to the mapper as given, possibly null.
        if (StringUtils.isBlank(investigateCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("investigateCode", investigateCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);

        int i = 0;
        try {
            i = this.fcInvestigateMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("fc.franchi.FcInvestigateServiceImpl.updateStateInvestigateModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("fc.franchi.FcInvestigateServiceImpl.updateStateInvestigateModelByCode.null");
        }
    }
    // 获取Domain数据
    private FcInvestigate makeInvestigate(FcInvestigateDomain fcInvestigateDomain, FcInvestigate fcInvestigate) {
        if (null == fcInvestigateDomain) {
            return null;
        }
        // Passing an existing model merges the domain's properties into it, as updateInvestigate
        // does. Passing null creates a fresh model, as createFcInvestigate does.
        if (null == fcInvestigate) {
            fcInvestigate = new FcInvestigate();
        }
        try {
            // Properties are copied from the domain onto the model. On failure this returns null,
            // which callers must handle.
            BeanUtils.copyAllPropertys(fcInvestigate, fcInvestigateDomain);
        } catch (Exception e) {
            this.logger.error("fc.franchi.FcInvestigateServiceImpl.makeInvestigate", e);
            return null;
        }
        return fcInvestigate;
    }
    // 获取ReDomain数据
    private FcInvestigateReDomain makeFcInvestigateReDomain(FcInvestigate fcInvestigate) {
        // Builds the response form of a model. As with makeInvestigate, a copy failure is logged
        // and yields null.
        if (null == fcInvestigate) {
            return null;
        }
        FcInvestigateReDomain fcInvestigateReDomain = new FcInvestigateReDomain();
        try {
            BeanUtils.copyAllPropertys(fcInvestigateReDomain, fcInvestigate);
        }  catch (Exception e) {
            this.logger.error("fc.franchi.FcInvestigateServiceImpl.makeFcInvestigateReDomain", e);
            return null;
        }
        return fcInvestigateReDomain;
    }

    // 查询探查项目（查询条件的集合）
    private List<FcInvestigate> queryInvestigateModelPage(Map<String, Object> parammap) {
        // Unlike the single-record reads, a query failure is both logged and rethrown as
        // ApiException, so queryInvestigatePage fails as a whole.
        try {
            return this.fcInvestigateMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("fc.franchi.FcInvestigateServiceImpl.queryInvestigateModel", e);
            throw new ApiException("fc.franchi.FcInvestigateServiceImpl.queryInvestigateModel.ex", e);
        }
    }

    /**
     * A count failure is logged and gives 0, so a page can come back with rows but a record count
     * of 0.
     */
    private int countInvestigate(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.fcInvestigateMapper.count(map);
        } catch (Exception e) {
            this.logger.error("fc.franchi.FcInvestigateServiceImpl.countInvestigate", e);
        }
        return i;
    }

    /**
     * Validation runs before conversion, so an invalid domain throws before anything is built. A
     * valid one is copied onto a new model and given defaults.
     */
    private FcInvestigate createFcInvestigate(FcInvestigateDomain fcInvestigateDomain) {
        String msg = checkInvestigate(fcInvestigateDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("fc.franchi.FcInvestigateServiceImpl.saveInvestigate.checkInvestigate", msg);
        }
        FcInvestigate fcInvestigate = makeInvestigate(fcInvestigateDomain, null);
        setInvestigateDefault(fcInvestigate);
        return fcInvestigate;
    }
    @Override
    public String saveInvestigate(FcInvestigateDomain fcInvestigateDomain) throws ApiException {
        // The returned code is the one left by setInvestigateDefault: the caller's own code if it
        // was non-blank, otherwise the generated UUID.
        FcInvestigate fcInvestigate = createFcInvestigate(fcInvestigateDomain);
        saveInvestigateModel(fcInvestigate);
        return fcInvestigate.getInvestigateCode();
    }
    @Override
    public String saveInvestigateBatch(List<FcInvestigateDomain> fcInvestigateDomainList) throws ApiException {
        if (null == fcInvestigateDomainList || fcInvestigateDomainList.isEmpty()) {
            return null;
        }
        List<FcInvestigate> fcInvestigateList = new ArrayList<>();
        String code = "";
        // Every domain is checked and converted before anything is inserted, so one invalid entry
        // throws before the batch write is reached.
        for (FcInvestigateDomain fcInvestigateDomain : fcInvestigateDomainList) {
            FcInvestigate fcInvestigate = createFcInvestigate(fcInvestigateDomain);
            code = fcInvestigate.getInvestigateCode();
            fcInvestigateList.add(fcInvestigate);
        }
        saveInvestigateBatchModel(fcInvestigateList);
        // Only the last item's code is returned; for three domains with codes A, B and C, the
        // result is C. A null or empty list returns null.
        return code;
    }
    @Override
    public void updateInvestigateState(Integer investigateId, Integer dataState, Integer oldDataState) throws ApiException {
        // A null id or state does nothing, and zero matching rows throws.
        updateStateInvestigateModel(investigateId, dataState, oldDataState);
    }
    @Override
    public void updateInvestigateStateByCode(String tenantCode, String investigateCode, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateInvestigateModelByCode(tenantCode, investigateCode, dataState, oldDataState);
    }
    @Override
    public void updateInvestigate(FcInvestigateDomain fcInvestigateDomain) throws ApiException {
        // Uses the same validation as saving, so a blank tenant code is rejected before the
        // database is read.
        String msg = checkInvestigate(fcInvestigateDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("fc.franchi.FcInvestigateServiceImpl.updateInvestigate.checkInvestigate", msg);
        }
        // A null investigateId also ends in the missing-data error, because the lookup returns
        // null without querying.
        FcInvestigate oldFcInvestigate = getInvestigateModelById(fcInvestigateDomain.getInvestigateId());
        if (null == oldFcInvestigate) {
            throw new ApiException("fc.franchi.FcInvestigateServiceImpl.updateInvestigate.null", "数据为空");
        }
        // makeInvestigate returns null if the copy fails, and the update then throws rather than
        // skipping the write.
        FcInvestigate fcInvestigate = makeInvestigate(fcInvestigateDomain, oldFcInvestigate);
        if (null == fcInvestigate) {
            throw new ApiException("fc.franchi.FcInvestigateServiceImpl.updateInvestigate.make", "数据转换失败");
        }
        setInvestigateUpdataDefault(fcInvestigate);
        // The whole loaded row, with the domain's properties copied over it, is passed to the
        // selective update.
        updateInvestigateModel(fcInvestigate);
    }
    @Override
    public FcInvestigate getInvestigate(Integer investigateId) {
        // Returns null both when nothing matches and when the query fails, because the helper logs
        // errors instead of throwing.
        return getInvestigateModelById(investigateId);
    }
    @Override
    public void deleteInvestigate(Integer investigateId) throws ApiException {
        // A null id deletes nothing and returns normally; otherwise exactly one row must be
        // removed.
        deleteInvestigateModel(investigateId);
    }
    @Override
    public QueryResult<FcInvestigate> queryInvestigatePage(Map<String, Object> map) {
        List<FcInvestigate> fcInvestigateList = queryInvestigateModelPage(map);
        QueryResult<FcInvestigate> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        // The count runs as a separate query on the same condition map rather than being taken
        // from the size of the returned list.
        pageTools.setRecordCount(countInvestigate(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(fcInvestigateList);
        return queryResult;
    }
    @Override
    public FcInvestigate getInvestigateByCode(String tenantCode, String investigateCode) throws ApiException {
        // Both keys are always put, even with null values, so the helper's empty-map guard never
        // stops this call.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("investigateCode", investigateCode);
        return getInvestigateModelByCode(map);
    }
    @Override
    public void deleteInvestigateByCode(String tenantCode, String investigateCode) throws ApiException {
        // Uses the same key pair as the lookup by code; the helper requires exactly one deleted
        // row.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("investigateCode", investigateCode);
        delInvestigateModelByCode(map);
    }

    @Override
    public String updateInvestigateCallBack(String tenantCode, String investigateCode) throws ApiException {
        // Blank arguments are reported as ERROR without touching the database.
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(investigateCode)) {
            return "ERROR";
        }

        // 修改 FcInvestigate 状态
        updateInvestigateStateByCode(tenantCode,investigateCode, FcConstants.FcInvestigateDataState_1,0);

        // Reached only if the state change threw nothing. When the mapper reports zero changed
        // rows, the call throws ApiException instead of returning ERROR.
        return "SUCCESS";
    }



}
