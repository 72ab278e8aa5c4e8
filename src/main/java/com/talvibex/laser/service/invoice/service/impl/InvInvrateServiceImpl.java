/*
 * Implements the invoice-rate service on top of an InvInvrateMapper. Public methods validate input
 * domains, copy them onto InvInvrate models, fill in defaults, and hand off to private mapper
 * wrappers. Read wrappers log failures and return null or zero. Write wrappers wrap failures in an
 * ApiException whose code is SYS_CODE plus a method suffix. Single-row writes also throw when the
 * affected count is not exactly one. Timestamps come from the database through selectSysDate
 * rather than from the JVM clock.
 */
package com.talvibex.laser.service.invoice.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.invoice.dao.InvInvrateMapper;
import com.talvibex.laser.service.invoice.domain.InvInvrateDomain;
import com.talvibex.laser.service.invoice.domain.InvInvrateReDomain;
import com.talvibex.laser.service.invoice.model.InvInvrate;
import com.talvibex.laser.service.invoice.service.InvInvrateService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvInvrateServiceImpl extends BaseServiceImpl implements InvInvrateService {
    /**
     * Prefixes every logged error and ApiException code, e.g.
     * "inv.InvInvrateServiceImpl.deleteInvrateModel.num".
     */
    private static final String SYS_CODE = "inv.InvInvrateServiceImpl";

    /**
     * Set through the setter below; every persistence call goes through it, so it must be injected
     * before any service method runs.
     */
    private InvInvrateMapper invInvrateMapper;

    public void setInvInvrateMapper(InvInvrateMapper invInvrateMapper) {
        this.invInvrateMapper = invInvrateMapper;
    }

    /**
     * Takes the current time from the database so create and modify stamps follow the database
     * clock; on any failure it logs and returns null, so the gmt fields can end up null.
     */
    private Date getSysDate(){
        try{
            return this.invInvrateMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when valid, otherwise messages each ending in ';'; callers treat any
     * non-blank result as failure. A null domain yields a fixed message, and only tenantCode is
     * checked.
     */
    private String checkInvrate(InvInvrateDomain invInvrateDomain) {
        if (null == invInvrateDomain) {
            return "参数为空";
        }
        StringBuilder sb = new StringBuilder();
        if(StringUtils.isBlank(invInvrateDomain.getTenantCode())){
            sb.append("TenantCode为空;");
        }
        return sb.toString();
    }

    /**
     * Prepares a new record: dataState defaults to 0 and a caller-supplied gmtCreate is kept.
     * gmtModified is always overwritten, and a blank invrateCode is replaced by a UUID string from
     * the base class, which is the code saveInvrate returns.
     */
    private void setInvrateDefault(InvInvrate invInvrate) {
        if (null == invInvrate) {
            return;
        }
        if (null == invInvrate.getDataState()) {
            invInvrate.setDataState(0);
        }
        if (null == invInvrate.getGmtCreate()) {
            invInvrate.setGmtCreate(getSysDate());
        }
        invInvrate.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(invInvrate.getInvrateCode())) {
            invInvrate.setInvrateCode(this.createUUIDString());
        }
    }

    private int getInvrateMaxCode() {
        try {
            return this.invInvrateMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getInvrateMaxCode", e);
            return 0;
        }
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate and dataState keep whatever makeInvrate
     * produced from the stored row and the domain.
     */
    private void setInvrateUpdataDefault(InvInvrate invInvrate) {
        if (null == invInvrate) {
            return;
        }
        invInvrate.setGmtModified(this.getSysDate());
    }

    private void saveInvrateModel(InvInvrate invInvrate) throws ApiException {
        if (null == invInvrate) {
            return;
        }
        try {
            this.invInvrateMapper.insert(invInvrate);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveInvrateModel.ex", e);
        }
    }

    /**
     * Sends the whole list in one mapper call; a null or empty list is a no-op and inserts
     * nothing.
     */
    private void saveInvrateBatchModel(List<InvInvrate> invInvrateList) throws ApiException {
        if (null == invInvrateList || invInvrateList.isEmpty()) {
            return;
        }
        try {
            this.invInvrateMapper.insertBatch(invInvrateList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveInvrateBatchModel.ex", e);
        }
    }

    /**
     * A null id and a failed lookup both yield null, so callers cannot tell a missing row from a
     * database error.
     */
    private InvInvrate getInvrateModelById(Integer invrateId) {
        if (null == invrateId) {
            return null;
        }
        try {
            return this.invInvrateMapper.selectByPrimaryKey(invrateId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getInvrateModelById", e);
            return null;
        }
    }

    private InvInvrate getInvrateModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.invInvrateMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getInvrateModelByCode", e);
            return null;
        }
    }

    /**
     * The delete must affect exactly one row; zero or several both raise the ".num" exception. For
     * example, a tenantCode/invrateCode pair matching no row gives num 0 and throws.
     */
    private void delInvrateModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.invInvrateMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delInvrateModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delInvrateModelByCode.num");
        }
    }

    private void deleteInvrateModel(Integer invrateId) throws ApiException {
        if (null == invrateId) {
            return;
        }
        int num = 0;
        try {
            num = this.invInvrateMapper.deleteByPrimaryKey(invrateId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteInvrateModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteInvrateModel.num");
        }
    }

    /**
     * Writes the model through updateByPrimaryKey and requires exactly one affected row, otherwise
     * throws ".num".
     */
    private void updateInvrateModel(InvInvrate invInvrate) throws ApiException {
        if (null == invInvrate) {
            return;
        }
        int num = 0;
        try {
            num = this.invInvrateMapper.updateByPrimaryKey(invInvrate);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateInvrateModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateInvrateModel.num");
        }
    }

    /**
     * A null id or dataState makes this a silent no-op. expmap entries are added after the fixed
     * keys, so an expmap key such as "dataState" replaces the argument. Unlike the other writers,
     * any positive count is accepted; only zero raises ".null".
     */
    private void updateStateInvrateModel(Integer invrateId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == invrateId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("invrateId", invrateId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.invInvrateMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateInvrateModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateInvrateModel.null");
        }
    }

    /**
     * Keyed on tenant and code instead of id; only invrateCode is checked for blank, so a null
     * tenantCode still goes into the map. A count of zero throws ".null".
     */
    private void updateStateInvrateModelByCode(String tenantCode, String invrateCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(invrateCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();

        map.put("tenantCode", tenantCode);
        map.put("invrateCode", invrateCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.invInvrateMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateInvrateModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateInvrateModelByCode.null");
        }
    }

    /**
     * Copies domain properties onto the given model, or onto a new one when none is given. Passing
     * the loaded row lets an update start from stored values. On copy failure it logs and returns
     * null.
     */
    private InvInvrate makeInvrate(InvInvrateDomain invInvrateDomain, InvInvrate invInvrate) {
        if (null == invInvrateDomain) {
            return null;
        }
        if (null == invInvrate) {
            invInvrate = new InvInvrate();
        }
        try {
            BeanUtils.copyAllPropertys(invInvrate, invInvrateDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeInvrate", e);
            return null;
        }
        return invInvrate;
    }

    /**
     * Copies a model into a fresh response domain; a null model or a copy failure yields null.
     */
    private InvInvrateReDomain makeInvInvrateReDomain(InvInvrate invInvrate) {
        if (null == invInvrate) {
            return null;
        }
        InvInvrateReDomain reInvrateDomain = new InvInvrateReDomain();
        try {
            BeanUtils.copyAllPropertys(reInvrateDomain, invInvrate);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeInvInvrateReDomain", e);
            return null;
        }
        return reInvrateDomain;
    }

    /**
     * A query failure yields a null list, which queryInvratePage places into the result unchanged.
     */
    private List<InvInvrate> queryInvrateModelPage(Map<String, Object> parammap) {
        try {
            return invInvrateMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryInvrateModel", e);
            return null;
        }
    }

    /**
     * A count failure is logged and leaves total at 0, so the page reports zero records.
     */
    private int countInvrate(Map<String, Object> parammap) {
        int total = 0;
        try {
            total = invInvrateMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countInvrate", e);
        }
        return total;
    }

    /**
     * Shared by single and batch save: validate, map onto a new model, then fill defaults. A
     * validation failure throws with the collected messages as the second argument.
     */
    private InvInvrate createInvInvrate(InvInvrateDomain invInvrateDomain) {
        String checkInvrate = this.checkInvrate(invInvrateDomain);
        if (StringUtils.isNotBlank(checkInvrate)) {
            throw new ApiException(SYS_CODE + ".saveInvrate.checkInvrate", checkInvrate);
        }
        InvInvrate invInvrate = this.makeInvrate(invInvrateDomain, null);
        this.setInvrateDefault(invInvrate);
        return invInvrate;
    }

    @Override
    public String saveInvrate(InvInvrateDomain invInvrateDomain) throws ApiException {
        InvInvrate invInvrate = this.createInvInvrate(invInvrateDomain);
        this.saveInvrateModel(invInvrate);
        return invInvrate.getInvrateCode();
    }

    /**
     * Every domain is validated and converted before the single insert, so one invalid entry
     * throws and nothing is inserted. It returns the invrateCode of the last element; three
     * domains yield the third one's code. A null or empty list returns null.
     */
    @Override
    public String saveInvrateBatch(List<InvInvrateDomain> invInvrateDomainList) throws ApiException {
        if (null == invInvrateDomainList || invInvrateDomainList.isEmpty()) {
            return null;
        }
        List<InvInvrate> invInvrateList = new ArrayList<InvInvrate>();
        String errorString = "";
        for (InvInvrateDomain invInvrateDomain : invInvrateDomainList) {
            InvInvrate invInvrate = this.createInvInvrate(invInvrateDomain);
            errorString = invInvrate.getInvrateCode();
            invInvrateList.add(invInvrate);
        }
        this.saveInvrateBatchModel(invInvrateList);
        return errorString;
    }

    @Override
    public void updateInvrateState(Integer invrateId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateInvrateModel(invrateId, dataState, oldDataState, map);
    }

    @Override
    public void updateInvrateStateByCode(String tenantCode, String invrateCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateInvrateModelByCode(tenantCode, invrateCode, dataState, oldDataState, map);
    }

    /**
     * Loads the existing row by invrateId, overlays the domain onto it, refreshes gmtModified and
     * writes it back. checkInvrate runs first, so a null domain throws before getInvrateId is
     * called. A missing row throws ".updateInvrate.null".
     */
    @Override
    public void updateInvrate(InvInvrateDomain invInvrateDomain) throws ApiException {
        String checkInvrate = this.checkInvrate(invInvrateDomain);
        if (StringUtils.isNotBlank(checkInvrate)) {
            throw new ApiException(SYS_CODE + ".updateInvrate.checkInvrate", checkInvrate);
        }
        InvInvrate oldInvInvrate = this.getInvrateModelById(invInvrateDomain.getInvrateId());
        if (null == oldInvInvrate) {
            throw new ApiException(SYS_CODE + ".updateInvrate.null", "数据为空");
        }
        InvInvrate invInvrate = this.makeInvrate(invInvrateDomain, oldInvInvrate);
        this.setInvrateUpdataDefault(invInvrate);
        this.updateInvrateModel(invInvrate);
    }

    @Override
    public InvInvrate getInvrate(Integer invrateId) {
        return this.getInvrateModelById(invrateId);
    }

    @Override
    public void deleteInvrate(Integer invrateId) throws ApiException {
        this.deleteInvrateModel(invrateId);
    }

    /**
     * The list and the total come from two separate mapper calls with the same map. Only
     * recordCount is set on the PageTools.
     */
    @Override
    public QueryResult<InvInvrate> queryInvratePage(Map<String, Object> map) {
        List<InvInvrate> list = queryInvrateModelPage(map);
        QueryResult<InvInvrate> result = new QueryResult<InvInvrate>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countInvrate(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Both keys go into the map even when null, so the map is never empty and the lookup always
     * runs; a missing row or failure returns null.
     */
    @Override
    public InvInvrate getInvrateByCode(String tenantCode, String invrateCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("invrateCode", invrateCode);
        return this.getInvrateModelByCode(map);
    }

    /**
     * Builds the same two-key map as getInvrateByCode; the delete must hit exactly one row or it
     * throws.
     */
    @Override
    public void deleteInvrateByCode(String tenantCode, String invrateCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("invrateCode", invrateCode);
        this.delInvrateModelByCode(map);
    }
}
