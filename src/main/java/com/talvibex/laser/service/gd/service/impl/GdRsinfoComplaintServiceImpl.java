/*
 * Keeps complaint records for tenants: it checks incoming domain objects, turns them into model
 * objects, fills in defaults, and then saves, updates, reads, deletes or pages them through the
 * injected mapper. Each public method checks its arguments and then hands off to a private helper
 * that wraps one mapper call. Read helpers log a failure and return null or zero. Write helpers
 * turn a failure or an unexpected row count into an ApiException. Timestamps come from the
 * database through selectSysDate, and the mapper must be set through its setter before any call.
 */
package com.talvibex.laser.service.gd.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.gd.dao.GdRsinfoComplaintMapper;
import com.talvibex.laser.service.gd.domain.GdRsinfoComplaintDomain;
import com.talvibex.laser.service.gd.domain.GdRsinfoComplaintReDomain;
import com.talvibex.laser.service.gd.model.GdRsinfoComplaint;
import com.talvibex.laser.service.gd.service.GdRsinfoComplaintService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 投诉服务实现
 *
 */
public class GdRsinfoComplaintServiceImpl extends BaseServiceImpl implements GdRsinfoComplaintService {

    /**
     * Prefix for every log entry and ApiException code raised here; it is followed by the method
     * name and a suffix such as ".ex" for a mapper exception, or ".num" and ".null" for a bad row
     * count.
     */
    private static final String SYS_CODE = "gd.GdRsinfoComplaintServiceImpl";

    /**
     * The only data-access path. Every helper uses it without a null check.
     */
    private GdRsinfoComplaintMapper gdRsinfoComplaintMapper;

    public void setGdRsinfoComplaintMapper(GdRsinfoComplaintMapper gdRsinfoComplaintMapper) {
        this.gdRsinfoComplaintMapper = gdRsinfoComplaintMapper;
    }

    /**
     * Takes the time from the database, not the JVM. On failure it logs and returns null, and
     * callers then store that null as the timestamp.
     */
    private Date getSysDate() {
        try {
            return gdRsinfoComplaintMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes and a message otherwise. Messages are joined
     * with ";" so more checks can append to them; for example, a blank tenant code yields
     * "TenantCode为空;", which is non-blank, so callers throw.
     */
    private String checkRsinfoComplaint(GdRsinfoComplaintDomain gdRsinfoComplaintDomain) {
        String errorMsg = "";
        if (null == gdRsinfoComplaintDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(gdRsinfoComplaintDomain.getTenantCode())){
            errorMsg += "TenantCode为空;";
        }
        return errorMsg;
    }

    private void setRsinfoComplaintDefault(GdRsinfoComplaint gdRsinfoComplaint) {
        if (null == gdRsinfoComplaint) {
            return;
        }
        // Only a null state becomes 0; a state the caller set is kept.
        if (null == gdRsinfoComplaint.getDataState()) {
            gdRsinfoComplaint.setDataState(0);
        }
        // A single date read serves both stamps, so a new record gets equal create and modify
        // times unless the caller already set gmtCreate.
        Date sysDate = this.getSysDate();
        if (null == gdRsinfoComplaint.getGmtCreate()) {
            gdRsinfoComplaint.setGmtCreate(sysDate);
        }
        gdRsinfoComplaint.setGmtModified(sysDate);

        // A code is generated with getNo, passing the tenant code, only when the code is blank; a
        // code the caller supplied is kept as is.
        if (StringUtils.isBlank(gdRsinfoComplaint.getRsinfoComplaintCode())) {
            gdRsinfoComplaint.setRsinfoComplaintCode(getNo(null, "GdRsinfoComplaint", "gdRsinfoComplaint", gdRsinfoComplaint.getTenantCode()));
        }
    }

    private int getRsinfoComplaintMaxCode() {
        try {
            return gdRsinfoComplaintMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getRsinfoComplaintMaxCode", e);
            return 0;
        }
    }

    /**
     * On update only the modify time is refreshed; the stored create time and code carried over
     * from the loaded row stay untouched.
     */
    private void setRsinfoComplaintUpdataDefault(GdRsinfoComplaint gdRsinfoComplaint) {
        if (null == gdRsinfoComplaint) {
            return;
        }
        gdRsinfoComplaint.setGmtModified(this.getSysDate());
    }

    private void saveRsinfoComplaintModel(GdRsinfoComplaint gdRsinfoComplaint) throws ApiException {
        if (null == gdRsinfoComplaint) {
            return;
        }
        try {
            gdRsinfoComplaintMapper.insert(gdRsinfoComplaint);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveRsinfoComplaintModel.ex", e);
        }
    }

    /**
     * A null or empty list returns early, so no empty batch reaches the mapper.
     */
    private void saveRsinfoComplaintBatchModel(List<GdRsinfoComplaint> gdRsinfoComplaintList) throws ApiException {
        if (null == gdRsinfoComplaintList || gdRsinfoComplaintList.isEmpty()) {
            return;
        }
        try {
            gdRsinfoComplaintMapper.insertBatch(gdRsinfoComplaintList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveRsinfoComplaintBatchModel.ex", e);
        }
    }

    /**
     * A lookup exception and a missing row both reach the caller as null, so callers cannot tell
     * them apart.
     */
    private GdRsinfoComplaint getRsinfoComplaintModelById(Integer id) {
        if (null == id) {
            return null;
        }
        try {
            return gdRsinfoComplaintMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getRsinfoComplaintModelById", e);
            return null;
        }
    }

    private GdRsinfoComplaint getRsinfoComplaintModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return gdRsinfoComplaintMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getRsinfoComplaintModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes by tenant code plus complaint code. Exactly one row must be removed, so zero matches
     * and several matches both raise the ".num" exception.
     */
    private void delRsinfoComplaintModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = gdRsinfoComplaintMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delRsinfoComplaintModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delRsinfoComplaintModelByCode.num");
        }
    }

    /**
     * Same one-row rule as deletion by code; a null id returns without touching the mapper.
     */
    private void deleteRsinfoComplaintModel(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        int count = 0;
        try {
            count = gdRsinfoComplaintMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteRsinfoComplaintModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deleteRsinfoComplaintModel.num");
        }
    }

    /**
     * Exactly one affected row is required; any other count raises ".num" after the mapper call
     * has already run.
     */
    private void updateRsinfoComplaintModel(GdRsinfoComplaint gdRsinfoComplaint) throws ApiException {
        if (null == gdRsinfoComplaint) {
            return;
        }
        int count = 0;
        try {
            count = gdRsinfoComplaintMapper.updateByPrimaryKeySelective(gdRsinfoComplaint);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateRsinfoComplaintModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".updateRsinfoComplaintModel.num");
        }
    }

    /**
     * A conditional state change: the map carries the new state under "dataState" and the expected
     * current state under "oldDataState". Because paramMap is copied in afterwards, its entries
     * replace these keys when the names collide. Unlike update and delete, any positive row count
     * is accepted, zero rows raise ".null", and a null id or null new state returns silently.
     */
    private void updateStateRsinfoComplaintModel(Integer id, Integer dataState, Integer oldDateState, Map<String, Object> paramMap) throws ApiException {
        if (null == id || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("rsinfoComplaintId", id);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDateState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int count = 0;
        try {
            count = gdRsinfoComplaintMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateRsinfoComplaintModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateRsinfoComplaintModel.null");
        }
    }

    /**
     * Same as the id variant, but the row is keyed by tenant code and complaint code. The public
     * caller has already rejected a blank tenant code.
     */
    private void updateStateRsinfoComplaintModelByCode(String tenantCode, String rsinfoComplaintCode, Integer dataState, Integer oldDateState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(rsinfoComplaintCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("rsinfoComplaintCode", rsinfoComplaintCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDateState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int count = 0;
        try {
            count = gdRsinfoComplaintMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateRsinfoComplaintModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateRsinfoComplaintModelByCode.null");
        }
    }

    /**
     * When a stored model is passed in, the domain's properties are copied onto it, so an update
     * starts from the current row. Otherwise a new model is filled. If the copy fails, it logs and
     * returns null.
     */
    private GdRsinfoComplaint makeRsinfoComplaint(GdRsinfoComplaintDomain gdRsinfoComplaintDomain, GdRsinfoComplaint gdRsinfoComplaint) {
        if (null == gdRsinfoComplaintDomain) {
            return null;
        }
        if(null == gdRsinfoComplaint){
            gdRsinfoComplaint = new GdRsinfoComplaint();
        }
        try {
            BeanUtils.copyAllPropertys(gdRsinfoComplaint, gdRsinfoComplaintDomain);
            return gdRsinfoComplaint;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeRsinfoComplaint", e);
            return null;
        }
    }

    /**
     * Builds a fresh response domain from a model. A null model or a failed copy yields null.
     */
    private GdRsinfoComplaintReDomain makeGdRsinfoComplaintReDomain(GdRsinfoComplaint gdRsinfoComplaint) {
        if (null == gdRsinfoComplaint) {
            return null;
        }
        GdRsinfoComplaintReDomain reDomain = new GdRsinfoComplaintReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, gdRsinfoComplaint);
            return reDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeGdRsinfoComplaintReDomain", e);
            return null;
        }
    }

    /**
     * A query exception yields a null list, not an empty one.
     */
    private List<GdRsinfoComplaint> queryRsinfoComplaintModelPage(Map<String, Object> map) {
        try {
            return gdRsinfoComplaintMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryRsinfoComplaintModel", e);
            return null;
        }
    }

    /**
     * On failure it logs and keeps 0, so a broken count looks like an empty result.
     */
    private int countRsinfoComplaint(Map<String, Object> map) {
        int count = 0;
        try {
            count = gdRsinfoComplaintMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countRsinfoComplaint", e);
        }
        return count;
    }

    /**
     * Shared by the single and batch save: check, convert, then default. A failed check throws
     * with the joined messages as the second argument.
     */
    private GdRsinfoComplaint createGdRsinfoComplaint(GdRsinfoComplaintDomain gdRsinfoComplaintDomain) {
        String errorMsg = this.checkRsinfoComplaint(gdRsinfoComplaintDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".saveRsinfoComplaint.checkRsinfoComplaint", errorMsg);
        }
        GdRsinfoComplaint gdRsinfoComplaint = makeRsinfoComplaint(gdRsinfoComplaintDomain, null);
        this.setRsinfoComplaintDefault(gdRsinfoComplaint);
        return gdRsinfoComplaint;
    }

    @Override
    public String saveRsinfoComplaint(GdRsinfoComplaintDomain gdRsinfoComplaintDomain) throws ApiException {
        // Returns the code that was kept or generated while defaults were filled.
        GdRsinfoComplaint gdRsinfoComplaint = this.createGdRsinfoComplaint(gdRsinfoComplaintDomain);
        this.saveRsinfoComplaintModel(gdRsinfoComplaint);
        return gdRsinfoComplaint.getRsinfoComplaintCode();
    }

    @Override
    public String saveRsinfoComplaintBatch(List<GdRsinfoComplaintDomain> gdRsinfoComplaintDomainList) throws ApiException {
        // A null or empty list returns null without any mapper call.
        if (null == gdRsinfoComplaintDomainList || gdRsinfoComplaintDomainList.isEmpty()) {
            return null;
        }
        List<GdRsinfoComplaint> gdRsinfoComplaintList = new ArrayList<GdRsinfoComplaint>();
        String tenantCode = "";
        // Every element is checked and defaulted before anything is inserted, so one bad element
        // throws before any row is written.
        for (GdRsinfoComplaintDomain gdRsinfoComplaintDomain : gdRsinfoComplaintDomainList) {
            GdRsinfoComplaint gdRsinfoComplaint = this.createGdRsinfoComplaint(gdRsinfoComplaintDomain);
            // The variable is overwritten with each record's complaint code, so after the loop it
            // holds the last element's code; for records coded A, B and C the method returns C.
            tenantCode = gdRsinfoComplaint.getRsinfoComplaintCode();
            gdRsinfoComplaintList.add(gdRsinfoComplaint);
        }
        // All records go in one insertBatch call, so the helper's exception covers the whole list.
        this.saveRsinfoComplaintBatchModel(gdRsinfoComplaintList);
        return tenantCode;
    }

    @Override
    public void updateRsinfoComplaintState(Integer id, Integer dataState, Integer oldDateState, Map<String, Object> paramMap) throws ApiException {
        if (null == id) {
            return;
        }
        // The helper repeats the null-id check and also returns silently when dataState is null.
        updateStateRsinfoComplaintModel( id, dataState, oldDateState, paramMap);
    }

    @Override
    public void updateRsinfoComplaintStateByCode(String tenantCode, String rsinfoComplaintCode, Integer dataState, Integer oldDateState, Map<String, Object> paramMap) throws ApiException {
        // A blank tenant code or complaint code returns without any update or exception.
        if (StringUtils.isBlank(rsinfoComplaintCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateRsinfoComplaintModelByCode(tenantCode, rsinfoComplaintCode, dataState, oldDateState, paramMap);
    }

    @Override
    public void updateRsinfoComplaint(GdRsinfoComplaintDomain gdRsinfoComplaintDomain) throws ApiException {
        // Running the check first also guards the getRsinfoComplaintId call below against a null
        // domain.
        String errorMsg = this.checkRsinfoComplaint(gdRsinfoComplaintDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".updateRsinfoComplaint.checkRsinfoComplaint", errorMsg);
        }
        // The stored row is loaded first. A missing row, or a lookup failure that also yields
        // null, throws "数据为空".
        GdRsinfoComplaint oldGdRsinfoComplaint = this.getRsinfoComplaintModelById(gdRsinfoComplaintDomain.getRsinfoComplaintId());
        if (null == oldGdRsinfoComplaint) {
            throw new ApiException(SYS_CODE + ".updateRsinfoComplaint.null", "数据为空");
        }
        // The domain is copied onto the loaded row, so the later selective update sends the merged
        // state.
        GdRsinfoComplaint gdRsinfoComplaint = makeRsinfoComplaint(gdRsinfoComplaintDomain, oldGdRsinfoComplaint);
        this.setRsinfoComplaintUpdataDefault(gdRsinfoComplaint);
        this.updateRsinfoComplaintModel(gdRsinfoComplaint);
    }

    @Override
    public GdRsinfoComplaint getRsinfoComplaint(Integer id) {
        // A null id returns null; otherwise the helper's null-on-error rule applies.
        if (null == id) {
            return null;
        }
        return getRsinfoComplaintModelById(id);
    }

    @Override
    public void deleteRsinfoComplaint(Integer id) throws ApiException {
        // A null id is ignored; any other id must delete exactly one row or the helper throws.
        if (null == id) {
            return;
        }
        this.deleteRsinfoComplaintModel(id);
    }

    @Override
    public QueryResult<GdRsinfoComplaint> queryRsinfoComplaintPage(Map<String, Object> map) {
        // Two separate mapper calls use the same filter map, one for the rows and one for the
        // total. Only the record count is set on PageTools; its other fields stay as constructed.
        List<GdRsinfoComplaint> list = queryRsinfoComplaintModelPage(map);
        QueryResult<GdRsinfoComplaint> result = new QueryResult<GdRsinfoComplaint>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countRsinfoComplaint(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    @Override
    public GdRsinfoComplaint getRsinfoComplaintByCode(String tenantCode,String rsinfoComplaintCode) throws ApiException {
        // A blank tenant code or complaint code gives null, the same result as a missing row.
        if (StringUtils.isBlank(rsinfoComplaintCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // The lookup key is the tenant code plus the complaint code, so the same code under
        // another tenant is not matched.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("rsinfoComplaintCode", rsinfoComplaintCode);
        return getRsinfoComplaintModelByCode(map);
    }

    @Override
    public void deleteRsinfoComplaintByCode(String tenantCode,String rsinfoComplaintCode) throws ApiException {
        // Blank keys return quietly; otherwise exactly one row must be deleted.
        if (StringUtils.isBlank(rsinfoComplaintCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("rsinfoComplaintCode", rsinfoComplaintCode);
        this.delRsinfoComplaintModelByCode(map);
    }

}
