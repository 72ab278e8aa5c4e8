/*
 * Stores, reads, updates and deletes reply records through an injected mapper. Public methods
 * validate the request and copy a domain object into a model. They then stamp defaults such as
 * state, timestamps and a generated code, and hand the model to private wrappers around the
 * mapper. Write wrappers turn exceptions and unexpected row counts into ApiException. Read
 * wrappers log and return null or zero. The mapper must be set through its setter before any
 * method that reaches the database.
 */
package com.talvibex.laser.service.infuencer.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.infuencer.dao.InfInfuencerRplyMapper;
import com.talvibex.laser.service.infuencer.domain.InfInfuencerRplyDomain;
import com.talvibex.laser.service.infuencer.domain.InfInfuencerRplyReDomain;
import com.talvibex.laser.service.infuencer.model.InfInfuencerRply;
import com.talvibex.laser.service.infuencer.service.InfInfuencerRplyService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务实现类：博主或品牌回复信息接口实现类
 */
public class InfInfuencerRplyServiceImpl extends BaseServiceImpl implements InfInfuencerRplyService {
    /**
     * Prefix shared by every log message and ApiException code raised here, so a failure can be
     * traced to the method that raised it.
     */
    private static final String SYS_CODE = "inf.InfInfuencerRplyServiceImpl";

    /**
     * Every database call goes through this mapper, and nothing else here holds state between
     * calls.
     */
    private InfInfuencerRplyMapper infInfuencerRplyMapper;

    public void setInfInfuencerRplyMapper(InfInfuencerRplyMapper infInfuencerRplyMapper) {
        this.infInfuencerRplyMapper = infInfuencerRplyMapper;
    }

    /**
     * The timestamp comes from the database rather than the JVM clock. On failure it is logged and
     * null is returned, so timestamps set from it may end up null.
     */
    private Date getSysDate() {
        try {
            return infInfuencerRplyMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the input is valid; otherwise it returns messages joined by
     * semicolons. For example, a blank tenant code yields exactly one entry ending in ";". Callers
     * treat any non-blank result as a rejection.
     */
    private String checkInfuencerRply(InfInfuencerRplyDomain infInfuencerRplyDomain) {
        if (null == infInfuencerRplyDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(infInfuencerRplyDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Must run after the domain has been copied in, because code generation reads the tenant code
     * from the model. A supplied gmtCreate is kept, but gmtModified is overwritten on every call.
     */
    private void setInfuencerRplyDefault(InfInfuencerRply infInfuencerRply) {
        if (null == infInfuencerRply) {
            return;
        }
        if (null == infInfuencerRply.getDataState()) {
            infInfuencerRply.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == infInfuencerRply.getGmtCreate()) {
            infInfuencerRply.setGmtCreate(sysDate);
        }
        infInfuencerRply.setGmtModified(sysDate);
        if (StringUtils.isBlank(infInfuencerRply.getInfuencerRplyCode())) {
            // A new code is generated by the inherited getNo only when none was supplied, so a
            // caller-provided code is stored as given.
            infInfuencerRply.setInfuencerRplyCode(getNo(null, "InfInfuencerRply", "infInfuencerRply", infInfuencerRply.getTenantCode()));
        }
    }

    /**
     * Falls back to 0 when the mapper call fails, so a 0 result cannot be told apart from an
     * error.
     */
    private int getInfuencerRplyMaxCode() {
        int code = 0;
        try {
            return infInfuencerRplyMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getInfuencerRplyMaxCode", e);
        }
        return code;
    }

    /**
     * Only the modification time is refreshed on update; creation time, state and code stay as
     * copied from the stored row and the request.
     */
    private void setInfuencerRplyUpdataDefault(InfInfuencerRply infInfuencerRply) {
        if (null == infInfuencerRply) {
            return;
        }
        infInfuencerRply.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped silently, while any insert failure is wrapped with the original
     * exception as cause.
     */
    private void saveInfuencerRplyModel(InfInfuencerRply infInfuencerRply) throws ApiException {
        if (null == infInfuencerRply) {
            return;
        }
        try {
            infInfuencerRplyMapper.insert(infInfuencerRply);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveInfuencerRplyModel.ex", e);
        }
    }

    /**
     * The whole list is written in one insertBatch call, and an empty list does nothing.
     */
    private void saveInfuencerRplyBatchModel(List<InfInfuencerRply> infInfuencerRplyList) throws ApiException {
        if (null == infInfuencerRplyList || infInfuencerRplyList.isEmpty()) {
            return;
        }
        try {
            infInfuencerRplyMapper.insertBatch(infInfuencerRplyList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveInfuencerRplyBatchModel.ex", e);
        }
    }

    /**
     * Returns null both when no row matches and when the lookup fails, so callers cannot tell a
     * missing row from an error.
     */
    private InfInfuencerRply getInfuencerRplyModelById(Integer id) {
        if (null == id) {
            return null;
        }
        try {
            return infInfuencerRplyMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getInfuencerRplyModelById", e);
            return null;
        }
    }

    /**
     * The map carries tenantCode and infuencerRplyCode, as built by getInfuencerRplyByCode. Errors
     * are logged and reported as null, just like a miss.
     */
    private InfInfuencerRply getInfuencerRplyModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return infInfuencerRplyMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getInfuencerRplyModelByCode", e);
            return null;
        }
    }

    /**
     * ApiException is thrown here without a throws clause, so it must be unchecked. Exactly one
     * row must be removed; zero or several rows raise the ".num" code.
     */
    private void delInfuencerRplyModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = infInfuencerRplyMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delInfuencerRplyModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delInfuencerRplyModelByCode.num");
        }
    }

    /**
     * Same exactly-one rule as the code-based delete: a nonexistent id raises ".num" rather than
     * passing silently.
     */
    private void deleteInfuencerRplyModel(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        int num = 0;
        try {
            num = infInfuencerRplyMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteInfuencerRplyModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteInfuencerRplyModel.num");
        }
    }

    /**
     * Writes the full model by primary key and requires exactly one affected row.
     */
    private void updateInfuencerRplyModel(InfInfuencerRply infInfuencerRply) throws ApiException {
        if (null == infInfuencerRply) {
            return;
        }
        int num = 0;
        try {
            num = infInfuencerRplyMapper.updateByPrimaryKey(infInfuencerRply);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateInfuencerRplyModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateInfuencerRplyModel.num");
        }
    }

    /**
     * exMap is merged after the fixed keys, so it can override them. For example, exMap
     * {"dataState": 2} replaces the dataState argument. A null oldDataState is still put into the
     * map.
     */
    private void updateStateInfuencerRplyModel(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> exMap) throws ApiException {
        if (null == id || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("infuencerRplyId", id);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != exMap && !exMap.isEmpty()) {
            paramMap.putAll(exMap);
        }
        int num = 0;
        try {
            num = infInfuencerRplyMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateInfuencerRplyModel.ex", e);
        }
        // Unlike update and delete, this accepts any positive count, and it fails only when no row
        // was changed.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateInfuencerRplyModel.null");
        }
    }

    /**
     * tenantCode is not checked here because the public caller rejects a blank one before reaching
     * this method.
     */
    private void updateStateInfuencerRplyModelByCode(String tenantCode, String infuencerRplyCode, Integer dataState, Integer oldDataState, Map<String, Object> exMap) throws ApiException {
        if (StringUtils.isBlank(infuencerRplyCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("infuencerRplyCode", infuencerRplyCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != exMap && !exMap.isEmpty()) {
            paramMap.putAll(exMap);
        }
        int num = 0;
        try {
            num = infInfuencerRplyMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateInfuencerRplyModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateInfuencerRplyModelByCode.null");
        }
    }

    /**
     * When an existing row is given, the domain's properties are copied onto it, so the result
     * reflects stored values overwritten by the request; a copy failure is logged and thrown.
     */
    private InfInfuencerRply makeInfuencerRply(InfInfuencerRplyDomain infInfuencerRplyDomain, InfInfuencerRply infInfuencerRply) {
        if (null == infInfuencerRplyDomain) {
            return null;
        }
        // A null target means a create, so a fresh model receives the copied properties.
        if (null == infInfuencerRply) {
            infInfuencerRply = new InfInfuencerRply();
        }
        try {
            BeanUtils.copyAllPropertys(infInfuencerRply, infInfuencerRplyDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeInfuencerRply", e);
            throw new ApiException(SYS_CODE + ".makeInfuencerRply.ex", e);
        }
        return infInfuencerRply;
    }

    /**
     * Unlike makeInfuencerRply, a copy failure here is logged and turned into a null result
     * instead of an exception.
     */
    private InfInfuencerRplyReDomain makeInfInfuencerRplyReDomain(InfInfuencerRply infInfuencerRply) {
        if (null == infInfuencerRply) {
            return null;
        }
        InfInfuencerRplyReDomain reDomain = new InfInfuencerRplyReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, infInfuencerRply);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeInfInfuencerRplyReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * The map is passed through unchanged, and a failure yields null rather than an empty list.
     */
    private List<InfInfuencerRply> queryInfuencerRplyModelPage(Map<String, Object> map) {
        try {
            return infInfuencerRplyMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryInfuencerRplyModel", e);
            return null;
        }
    }

    /**
     * A failed count reports 0, so a page can carry rows while showing a record count of 0.
     */
    private int countInfuencerRply(Map<String, Object> map) {
        int count = 0;
        try {
            count = infInfuencerRplyMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countInfuencerRply", e);
        }
        return count;
    }

    /**
     * Order matters: validate, then copy, then defaults, because default code generation needs the
     * copied tenant code.
     */
    private InfInfuencerRply createInfInfuencerRply(InfInfuencerRplyDomain infInfuencerRplyDomain) {
        String errorMsg = this.checkInfuencerRply(infInfuencerRplyDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".saveInfuencerRply.checkInfuencerRply", errorMsg);
        }
        InfInfuencerRply infInfuencerRply = this.makeInfuencerRply(infInfuencerRplyDomain, null);
        this.setInfuencerRplyDefault(infInfuencerRply);
        return infInfuencerRply;
    }

    @Override
    public String saveInfuencerRply(InfInfuencerRplyDomain infInfuencerRplyDomain) throws ApiException {
        // Returns the stored code, whether supplied by the caller or generated in
        // setInfuencerRplyDefault.
        InfInfuencerRply infInfuencerRply = this.createInfInfuencerRply(infInfuencerRplyDomain);
        this.saveInfuencerRplyModel(infInfuencerRply);
        return infInfuencerRply.getInfuencerRplyCode();
    }

    @Override
    public String saveInfuencerRplyBatch(List<InfInfuencerRplyDomain> infInfuencerRplyDomainList) throws ApiException {
        // A null or empty list returns null without touching the database.
        if (null == infInfuencerRplyDomainList || infInfuencerRplyDomainList.isEmpty()) {
            return null;
        }
        List<InfInfuencerRply> list = new ArrayList<>();
        String code = "";
        // Every entry is validated and built before anything is written. An invalid entry
        // therefore throws before the batch insert, and no row from this call is stored.
        for (InfInfuencerRplyDomain infInfuencerRplyDomain : infInfuencerRplyDomainList) {
            InfInfuencerRply infInfuencerRply = this.createInfInfuencerRply(infInfuencerRplyDomain);
            code = infInfuencerRply.getInfuencerRplyCode();
            list.add(infInfuencerRply);
        }
        this.saveInfuencerRplyBatchModel(list);
        // Only the code of the last entry is returned; for three entries, the third one's code.
        return code;
    }

    /**
     * A null id returns quietly; a null dataState is also skipped quietly inside
     * updateStateInfuencerRplyModel.
     */
    @Override
    public void updateInfuencerRplyState(Integer infuencerRplyId, Integer dataState, Integer oldDataState, Map<String, Object> exMap) throws ApiException {
        if (null == infuencerRplyId) {
            return;
        }
        this.updateStateInfuencerRplyModel(infuencerRplyId, dataState, oldDataState, exMap);
    }

    /**
     * A blank tenant or code returns without error, so callers get no signal that nothing was
     * updated.
     */
    @Override
    public void updateInfuencerRplyStateByCode(String tenantCode, String infuencerRplyCode, Integer dataState, Integer oldDataState, Map<String, Object> exMap) throws ApiException {
        if (StringUtils.isBlank(infuencerRplyCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateInfuencerRplyModelByCode(tenantCode, infuencerRplyCode, dataState, oldDataState, exMap);
    }

    /**
     * The id comes from the domain. A null id makes the lookup return null, which raises the
     * ".updateInfuencerRply.null" error.
     */
    @Override
    public void updateInfuencerRply(InfInfuencerRplyDomain infInfuencerRplyDomain) throws ApiException {
        String errorMsg = this.checkInfuencerRply(infInfuencerRplyDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".updateInfuencerRply.checkInfuencerRply", errorMsg);
        }
        InfInfuencerRply oldInfInfuencerRply = this.getInfuencerRplyModelById(infInfuencerRplyDomain.getInfuencerRplyId());
        if (null == oldInfInfuencerRply) {
            throw new ApiException(SYS_CODE + ".updateInfuencerRply.null", "数据为空");
        }
        // The copy throws on failure, so the next steps always receive a model.
        InfInfuencerRply infInfuencerRply = this.makeInfuencerRply(infInfuencerRplyDomain, oldInfInfuencerRply);
        // This overwrites any gmtModified value that the request copied in.
        this.setInfuencerRplyUpdataDefault(infInfuencerRply);
        this.updateInfuencerRplyModel(infInfuencerRply);
    }

    @Override
    public InfInfuencerRply getInfuencerRply(Integer id) {
        if (null == id) {
            return null;
        }
        return getInfuencerRplyModelById(id);
    }

    /**
     * A null id is ignored, but an id with no matching row throws from deleteInfuencerRplyModel.
     */
    @Override
    public void deleteInfuencerRply(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        this.deleteInfuencerRplyModel(id);
    }

    /**
     * The same map drives both the row query and the count, so the total matches the filter used
     * for the rows. Only the record count is set on PageTools.
     */
    @Override
    public QueryResult<InfInfuencerRply> queryInfuencerRplyPage(Map<String, Object> map) {
        // The list may be null if the query failed, and it is stored in the result as is.
        List<InfInfuencerRply> list = this.queryInfuencerRplyModelPage(map);
        QueryResult<InfInfuencerRply> result = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countInfuencerRply(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Yields null for blank arguments, for a missing row and for a failed lookup alike.
     */
    @Override
    public InfInfuencerRply getInfuencerRplyByCode(String tenantCode, String infuencerRplyCode) throws ApiException {
        if (StringUtils.isBlank(infuencerRplyCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("infuencerRplyCode", infuencerRplyCode);
        return this.getInfuencerRplyModelByCode(map);
    }

    /**
     * Blank arguments are ignored, but an existing call must remove exactly one row or it throws.
     */
    @Override
    public void deleteInfuencerRplyByCode(String tenantCode, String infuencerRplyCode) throws ApiException {
        if (StringUtils.isBlank(infuencerRplyCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("infuencerRplyCode", infuencerRplyCode);
        this.delInfuencerRplyModelByCode(map);
    }

    /**
     * Runs the same query as the paged method but skips the count, and it can return null on
     * failure.
     */
    @Override
    public List<InfInfuencerRply> queryInfuencerRplyList(Map<String, Object> map) {
        return this.queryInfuencerRplyModelPage(map);
    }

}
