/*
 * Implements the refund service on top of ErpRefundMapper. Public methods validate their input and
 * convert between the ErpRefundDomain request object and the ErpRefund model. They then hand the
 * model to private helpers, each wrapping one mapper call. Writes stamp times taken from the
 * database before insert or update, and reads return the model directly or wrapped in a
 * QueryResult with a record count. Mapper failures on writes become ApiException, while most read
 * helpers log the error and return null or zero. The mapper must be injected through
 * setErpRefundMapper before any method is called.
 */
package com.talvibex.laser.service.yankon.erp.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.erp.dao.ErpRefundMapper;
import com.talvibex.laser.service.yankon.erp.domain.ErpRefundDomain;
import com.talvibex.laser.service.yankon.erp.domain.ErpRefundReDomain;
import com.talvibex.laser.service.yankon.erp.model.ErpRefund;
import com.talvibex.laser.service.yankon.erp.service.ErpRefundService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ErpRefundServiceImpl extends BaseServiceImpl implements ErpRefundService {
    private static final String SYS_CODE = "erp.ErpRefundServiceImpl";
    /**
     * Set once by the setter and used for all data access in this class, so any call made before
     * injection fails on a null reference.
     */
    private ErpRefundMapper erpRefundMapper;

    public void setErpRefundMapper(ErpRefundMapper erpRefundMapper) {
        this.erpRefundMapper = erpRefundMapper;
    }

    /**
     * Takes the current time from the database through the mapper rather than from the local
     * clock; on any exception it logs and returns null, which leaves the time fields it feeds set
     * to null.
     */
    private Date getSysDate() {
        try {
            return this.erpRefundMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("erp.ErpRefundServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes, otherwise the joined error messages, each
     * ending in a semicolon; callers treat any non-blank result as failure. A null domain returns
     * early with its own message, which is also how updaterefund rejects a null argument before
     * reading its id.
     */
    private String checkrefund(ErpRefundDomain erpRefundDomain) {
        if (null == erpRefundDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(erpRefundDomain.getTenantCode())) {
            msg = msg + "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills only what the caller left unset: dataState defaults to 0 and gmtCreate to the database
     * time, while gmtModified is always overwritten. Both stamps come from one getSysDate call, so
     * a new record gets identical create and modify times. A blank refundCode is replaced by a
     * number from getNo, keyed on the ErpRefund type and the record's tenant code.
     */
    private void setrefundDefault(ErpRefund erpRefund) {
        if (null == erpRefund) {
            return;
        }
        if (null == erpRefund.getDataState()) {
            erpRefund.setDataState(Integer.valueOf(0));
        }
        Date date = getSysDate();
        if (null == erpRefund.getGmtCreate()) {
            erpRefund.setGmtCreate(date);
        }
        erpRefund.setGmtModified(date);
        if (StringUtils.isBlank(erpRefund.getRefundCode())) {
            erpRefund.setRefundCode(getNo(null, "ErpRefund", "erpRefund", erpRefund.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 if the query throws.
     */
    private int getrefundMaxCode() {
        int code = 0;
        try {
            return this.erpRefundMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("erp.ErpRefundServiceImpl.getrefundMaxCode", e);
            return code;
        }
    }

    /**
     * Only gmtModified is touched on update; gmtCreate and dataState keep whatever the loaded
     * record and the copied domain hold.
     */
    private void setrefundUpdataDefault(ErpRefund erpRefund) {
        if (null == erpRefund) {
            return;
        }
        erpRefund.setGmtModified(getSysDate());
    }

    private void saverefundModel(ErpRefund erpRefund) throws ApiException {
        if (null == erpRefund) {
            return;
        }
        try {
            this.erpRefundMapper.insert(erpRefund);
        } catch (Exception e) {
            throw new ApiException("erp.ErpRefundServiceImpl.saverefundModel.ex", e);
        }
    }

    /**
     * A null or empty list is a no-op, so insertBatch never runs with zero rows; any mapper
     * failure aborts the whole batch as one ApiException.
     */
    private void saverefundBatchModel(List<ErpRefund> erpRefundList) throws ApiException {
        if (null == erpRefundList || erpRefundList.isEmpty()) {
            return;
        }
        try {
            this.erpRefundMapper.insertBatch(erpRefundList);
        } catch (Exception e) {
            throw new ApiException("erp.ErpRefundServiceImpl.saverefundBatchModel.ex", e);
        }
    }

    private ErpRefund getrefundModelById(Integer refundId) {
        if (null == refundId) {
            return null;
        }
        try {
            return this.erpRefundMapper.selectByPrimaryKey(refundId);
        } catch (Exception e) {
            this.logger.error("erp.ErpRefundServiceImpl.getrefundModelById", e);
            return null;
        }
    }

    /**
     * Expects the tenantCode and refundCode keys built by getrefundByCode; failures are logged and
     * reported the same way as a missing row, as null.
     */
    private ErpRefund getrefundModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.erpRefundMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("erp.ErpRefundServiceImpl.getrefundModelByCode", e);
            return null;
        }
    }

    /**
     * The delete must remove exactly one row: zero rows, when no record has that code for the
     * tenant, and more than one row both throw the .num ApiException.
     */
    private void delrefundModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.erpRefundMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("erp.ErpRefundServiceImpl.delrefundModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("erp.ErpRefundServiceImpl.delrefundModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the by-code delete, so deleting an id that no longer exists
     * throws instead of passing quietly.
     */
    private void deleterefundModel(Integer refundId) throws ApiException {
        if (null == refundId) {
            return;
        }
        int i = 0;
        try {
            i = this.erpRefundMapper.deleteByPrimaryKey(refundId);
        } catch (Exception e) {
            throw new ApiException("erp.ErpRefundServiceImpl.deleterefundModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("erp.ErpRefundServiceImpl.deleterefundModel.num");
        }
    }

    private void updaterefundModel(ErpRefund erpRefund) throws ApiException {
        if (null == erpRefund) {
            return;
        }
        int i = 0;
        try {
            i = this.erpRefundMapper.updateByPrimaryKey(erpRefund);
        } catch (Exception e) {
            throw new ApiException("erp.ErpRefundServiceImpl.updaterefundModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("erp.ErpRefundServiceImpl.updaterefundModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change. oldDataState is passed even when null, and
     * expmap entries are added last, so a key such as dataState in expmap replaces the value set
     * here. For refundId 7, dataState 1, oldDataState 0 and expmap {memo: x}, the mapper receives
     * refundId, dataState, oldDataState and memo. Unlike deletes, any positive row count is
     * accepted, and zero rows throws the .null ApiException.
     */
    private void updateStaterefundModel(Integer refundId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == refundId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("refundId", refundId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.erpRefundMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("erp.ErpRefundServiceImpl.updateStaterefundModel.ex", e);

        }
        if (i <= 0) {
            throw new ApiException("erp.ErpRefundServiceImpl.updateStaterefundModel.null");
        }
    }

    /**
     * Same as the id variant but keyed by tenantCode and refundCode; tenantCode is not checked
     * here, because its blank check sits in updaterefundStateByCode.
     */
    private void updateStaterefundModelByCode(String tenantCode, String refundCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(refundCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("refundCode", refundCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.erpRefundMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("erp.ErpRefundServiceImpl.updateStaterefundModelByCode.ex", e);

        }
        if (i <= 0) {
            throw new ApiException("erp.ErpRefundServiceImpl.updateStaterefundModelByCode.null");
        }
    }

    /**
     * Reuses the passed model when given, so updaterefund overlays the domain's properties onto
     * the loaded record; with null it starts from a new model. A copy failure is logged and yields
     * null rather than an exception.
     */
    private ErpRefund makerefund(ErpRefundDomain erpRefundDomain, ErpRefund erpRefund) {
        if (null == erpRefundDomain) {
            return null;
        }
        if (null == erpRefund) {
            erpRefund = new ErpRefund();
        }
        try {
            BeanUtils.copyAllPropertys(erpRefund, erpRefundDomain);
        } catch (Exception e) {
            this.logger.error("erp.ErpRefundServiceImpl.makerefund", e);
            return null;
        }
        return erpRefund;
    }

    /**
     * Converts a model to the return domain by property copy, returning null on null input or when
     * the copy fails.
     */
    private ErpRefundReDomain makeErpRefundReDomain(ErpRefund erpRefund) {
        if (null == erpRefund) {
            return null;
        }
        ErpRefundReDomain erpRefundReDomain = new ErpRefundReDomain();
        try {
            BeanUtils.copyAllPropertys(erpRefundReDomain, erpRefund);
        } catch (Exception e) {
            this.logger.error("erp.ErpRefundServiceImpl.makeErpRefundReDomain", e);
            return null;
        }
        return erpRefundReDomain;
    }

    /**
     * Failures become a null list, not an exception, so queryrefundPage can return a result whose
     * list is null.
     */
    private List<ErpRefund> queryrefundModelPage(Map<String, Object> map) {
        try {
            return this.erpRefundMapper.query(map);
        } catch (Exception e) {
            this.logger.error("erp.ErpRefundServiceImpl.queryrefundModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the count query throws, so a failed count looks the same as an empty result.
     */
    private int countrefund(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.erpRefundMapper.count(map);
        } catch (Exception e) {
            this.logger.error("erp.ErpRefundServiceImpl.countrefund", e);
        }
        return i;
    }

    /**
     * Validation runs before conversion, so an invalid domain throws before any number is drawn
     * from getNo in setrefundDefault.
     */
    private ErpRefund createErpRefund(ErpRefundDomain erpRefundDomain) {
        String msg = checkrefund(erpRefundDomain);

        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("erp.ErpRefundServiceImpl.saverefund.checkrefund", msg);
        }
        ErpRefund refund = makerefund(erpRefundDomain, null);
        setrefundDefault(refund);
        return refund;
    }

    /**
     * Returns the refund code, which is either the caller's own or the one generated in
     * setrefundDefault.
     */
    @Override
    public String saverefund(ErpRefundDomain erpRefundDomain) throws ApiException {
        ErpRefund refund = createErpRefund(erpRefundDomain);
        saverefundModel(refund);
        return refund.getRefundCode();
    }

    /**
     * Every element is validated and converted before the single batch insert, so one bad element
     * throws before anything is written. Only the last element's code is returned: for three
     * domains the result is the third record's code, and for a null or empty list it is null.
     */
    @Override
    public String saverefundBatch(List<ErpRefundDomain> erpRefundDomainList) throws ApiException {
        if (null == erpRefundDomainList || erpRefundDomainList.isEmpty()) {
            return null;
        }
        List<ErpRefund> erpRefundList = new ArrayList();
        String code = "";
        for (ErpRefundDomain erpRefundDomain : erpRefundDomainList) {
            ErpRefund refund = createErpRefund(erpRefundDomain);
            code = refund.getRefundCode();
            erpRefundList.add(refund);
        }
        saverefundBatchModel(erpRefundList);
        return code;
    }

    /**
     * A null dataState is not rejected here; it makes the helper return without updating.
     */
    @Override
    public void updaterefundState(Integer refundId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == refundId) {
            return;
        }
        updateStaterefundModel(refundId, dataState, oldDataState, map);
    }

    @Override
    public void updaterefundStateByCode(String tenantCode, String refundCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(refundCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStaterefundModelByCode(tenantCode, refundCode, dataState, oldDataState, map);
    }

    /**
     * Loads the current row by refundId and overlays the domain onto it before the full-row
     * update. A missing row throws a not-found ApiException before anything is written, and the
     * update itself must affect exactly one row.
     */
    @Override
    public void updaterefund(ErpRefundDomain erpRefundDomain) throws ApiException {
        String msg = checkrefund(erpRefundDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("erp.ErpRefundServiceImpl.updaterefund.checkrefund", msg);
        }
        ErpRefund oldErpRefund = getrefundModelById(erpRefundDomain.getRefundId());

        if (null == oldErpRefund) {
            throw new ApiException("erp.ErpRefundServiceImpl.updaterefund.null", "数据为空");
        }
        ErpRefund refund = makerefund(erpRefundDomain, oldErpRefund);
        setrefundUpdataDefault(refund);
        updaterefundModel(refund);
    }

    @Override
    public ErpRefund getrefund(Integer refundId) {
        if (null == refundId) {
            return null;
        }
        return getrefundModelById(refundId);
    }

    @Override
    public void deleterefund(Integer refundId) throws ApiException {
        if (null == refundId) {
            return;
        }
        deleterefundModel(refundId);
    }

    /**
     * The same map drives both the list query and the count, and only the record count is set on
     * PageTools; its other fields keep their defaults.
     */
    @Override
    public QueryResult<ErpRefund> queryrefundPage(Map<String, Object> map) {
        List<ErpRefund> list = queryrefundModelPage(map);
        QueryResult<ErpRefund> queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countrefund(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
        return queryResult;
    }

    /**
     * Both parts of the key must be non-blank, otherwise null is returned without a query, the
     * same result as a missing row.
     */
    @Override
    public ErpRefund getrefundByCode(String tenantCode, String refundCode) throws ApiException {
        if (StringUtils.isBlank(refundCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("refundCode", refundCode);
        return getrefundModelByCode(map);
    }

    /**
     * Blank keys are ignored without error, while a non-blank key that matches no row throws from
     * delrefundModelByCode.
     */
    @Override
    public void deleterefundByCode(String tenantCode, String refundCode) throws ApiException {
        if (StringUtils.isBlank(refundCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("refundCode", refundCode);
        delrefundModelByCode(map);
    }

    /**
     * Runs the two mapper statements in order, first then second, with no check on their results;
     * any mapper exception propagates as thrown, without wrapping.
     */
    @Override
    public void fixCallTiming() throws ApiException {
        this.erpRefundMapper.fixCallTimingOne();
        this.erpRefundMapper.fixCallTimingTwo();
    }
}
