/*
 * Stores and manages sale-fee list records through StSalefeeconListMapper, which must be set
 * through its setter before any call. Public methods validate that a tenant code is present and
 * copy the domain onto a model with BeanUtils.copyAllPropertys. They then fill defaults (data
 * state 0, timestamps from the database clock, a generated code) and pass the model to private
 * wrappers around the mapper. Write wrappers turn mapper exceptions into ApiException and enforce
 * row counts: exactly one row for update and delete, at least one for state changes. Read wrappers
 * instead log failures and return null or 0.
 */
package com.talvibex.laser.service.saleforecast.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.saleforecast.dao.StSalefeeconListMapper;
import com.talvibex.laser.service.saleforecast.domain.StSalefeeconListDomain;
import com.talvibex.laser.service.saleforecast.domain.StSalefeeconListReDomain;
import com.talvibex.laser.service.saleforecast.model.StSalefeeconList;
import com.talvibex.laser.service.saleforecast.service.StSalefeeconListService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StSalefeeconListServiceImpl extends BaseServiceImpl implements StSalefeeconListService {
    /**
     * Prefix for every log tag and ApiException code raised here, e.g. SYS_CODE +
     * ".deleteSalefeeconListModel.num" for a delete that did not hit exactly one row.
     */
    private static final String SYS_CODE = "st.StSalefeeconListServiceImpl";

    /**
     * If this is never set, the read helpers log the resulting exception and return null or 0,
     * while the write helpers throw ApiException.
     */
    private StSalefeeconListMapper stSalefeeconListMapper;

    public void setStSalefeeconListMapper(StSalefeeconListMapper stSalefeeconListMapper) {
        this.stSalefeeconListMapper = stSalefeeconListMapper;
    }

    /**
     * Time comes from the database through the mapper. On any failure this logs and returns null,
     * and the default setters then store that null as the timestamp.
     */
    private Date getSysDate() {
        try {
            return this.stSalefeeconListMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when valid; otherwise messages are appended, each ending in ";". A
     * null domain returns at once with its own message, and a domain with a blank tenant code
     * yields the single TenantCode message.
     */
    private String checkSalefeeconList(StSalefeeconListDomain stSalefeeconListDomain) {
        String result = "";
        if (null == stSalefeeconListDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(stSalefeeconListDomain.getTenantCode())) {
            result = result + "TenantCode为空;";
        }
        return result;
    }

    /**
     * One sysdate read feeds both gmtCreate and gmtModified, so a new record gets equal
     * timestamps. A preset gmtCreate or dataState is kept, and the code is generated last from the
     * tenant code.
     */
    private void setSalefeeconListDefault(StSalefeeconList stSalefeeconList) {
        if (null == stSalefeeconList) {
            return;
        }
        if (null == stSalefeeconList.getDataState()) {
            stSalefeeconList.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == stSalefeeconList.getGmtCreate()) {
            stSalefeeconList.setGmtCreate(sysDate);
        }
        stSalefeeconList.setGmtModified(sysDate);
        // A code is generated only when the caller left it blank, so supplied codes are stored
        // unchanged.
        if (StringUtils.isBlank(stSalefeeconList.getSalefeeconListCode())) {
            stSalefeeconList.setSalefeeconListCode(getNo(null, "StSalefeeconList", "stSalefeeconList", stSalefeeconList.getTenantCode()));
        }
    }

    /**
     * Failures are logged and 0 is returned, so a 0 result does not show whether the mapper failed
     * or actually reported 0.
     */
    private int getSalefeeconListMaxCode() {
        int num = 0;
        try {
            num = this.stSalefeeconListMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSalefeeconListMaxCode", e);
        }
        return num;
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate, dataState and the code keep whatever the
     * copied model holds.
     */
    private void setSalefeeconListUpdataDefault(StSalefeeconList stSalefeeconList) {
        if (null == stSalefeeconList) {
            return;
        }
        stSalefeeconList.setGmtModified(this.getSysDate());
    }

    private void saveSalefeeconListModel(StSalefeeconList stSalefeeconList) throws ApiException {
        if (null == stSalefeeconList) {
            return;
        }
        try {
            this.stSalefeeconListMapper.insert(stSalefeeconList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveSalefeeconListModel.ex", e);
        }
    }

    /**
     * An empty or null list returns before insertBatch is called, so nothing is sent to the
     * mapper.
     */
    private void saveSalefeeconListBatchModel(List<StSalefeeconList> stSalefeeconListList) throws ApiException {
        if (null == stSalefeeconListList || stSalefeeconListList.isEmpty()) {
            return;
        }
        try {
            this.stSalefeeconListMapper.insertBatch(stSalefeeconListList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveSalefeeconListBatchModel.ex", e);
        }
    }

    /**
     * A mapper error is logged and turned into null, so callers cannot tell a missing row from a
     * failed read.
     */
    private StSalefeeconList getSalefeeconListModelById(Integer id) {
        if (null == id) {
            return null;
        }
        StSalefeeconList copySalefeeconList = null;
        try {
            copySalefeeconList = this.stSalefeeconListMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSalefeeconListModelById", e);
            return null;
        }
        return copySalefeeconList;
    }

    /**
     * An empty map returns null without a query; both public lookups fill tenantCode and
     * salefeeconListCode before calling this.
     */
    private StSalefeeconList getSalefeeconListModelByCode(Map<String, Object> params) {
        if (null == params || params.isEmpty()) {
            return null;
        }
        StSalefeeconList copySalefeeconList = null;
        try {
            copySalefeeconList = this.stSalefeeconListMapper.getByCode(params);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSalefeeconListModelByCode", e);
            return null;
        }
        return copySalefeeconList;
    }

    /**
     * Zero rows deleted, for example when no record matches the codes, raises the ".num"
     * ApiException just like a multi-row delete.
     */
    private void delSalefeeconListModelByCode(Map<String, Object> params) {
        if (null == params || params.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = this.stSalefeeconListMapper.delByCode(params);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delSalefeeconListModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE+".delSalefeeconListModelByCode.num");
        }
    }

    private void deleteSalefeeconListModel(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        int count = 0;
        try {
            count = this.stSalefeeconListMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteSalefeeconListModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE+".deleteSalefeeconListModel.num");
        }
    }

    /**
     * A count other than 1 raises ".num", so updating an id that no longer exists fails instead of
     * passing silently.
     */
    private void updateSalefeeconListModel(StSalefeeconList stSalefeeconList) throws ApiException {
        if (null == stSalefeeconList) {
            return;
        }
        int count = 0;
        try {
            count = this.stSalefeeconListMapper.updateByPrimaryKeySelective(stSalefeeconList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateSalefeeconListModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE+".updateSalefeeconListModel.num");
        }
    }

    /**
     * A null id or dataState makes this a silent no-op. oldDateState is passed even when null.
     * paramMap entries go in after the fixed keys, so a paramMap holding "dataState" overrides the
     * argument.
     */
    private void updateStateSalefeeconListModel(Integer salefeeconListId, Integer dataState, Integer oldDateState, Map<String, Object> paramMap) throws ApiException {
        if ((null == salefeeconListId) || (null == dataState)) {
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("salefeeconListId", salefeeconListId);
        params.put("dataState", dataState);
        params.put("oldDataState", oldDateState);
        if (null != paramMap && !paramMap.isEmpty()) {
            params.putAll(paramMap);
        }
        int count = 0;
        try {
            count = this.stSalefeeconListMapper.updateStateByPrimaryKey(params);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateSalefeeconListModel.ex", e);
        }
        // Any count of at least one is accepted here; only zero rows, e.g. when the old state does
        // not match, raises ".null".
        if (count <= 0) {
            throw new ApiException(SYS_CODE+".updateStateSalefeeconListModel.null");
        }
    }

    /**
     * Tenant code is not checked here; the public updateSalefeeconListStateByCode returns early
     * when it is blank.
     */
    private void updateStateSalefeeconListModelByCode(String tenantCode, String salefeeconListCode, Integer dataState, Integer oldDateState, Map<String, Object> paramMap) throws ApiException {
        if ((StringUtils.isBlank(salefeeconListCode)) || (null == dataState)) {
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("tenantCode", tenantCode);
        params.put("salefeeconListCode", salefeeconListCode);
        params.put("dataState", dataState);
        params.put("oldDataState", oldDateState);
        if (null != paramMap && !paramMap.isEmpty()) {
            params.putAll(paramMap);
        }
        int count = 0;
        try {
            count = this.stSalefeeconListMapper.updateStateByCode(params);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateSalefeeconListModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE+".updateStateSalefeeconListModelByCode.null");
        }
    }

    /**
     * With a null model a new one is built (create path); with an existing one the domain is laid
     * over the loaded row (update path). A copy failure is logged and yields null.
     */
    private StSalefeeconList makeSalefeeconList(StSalefeeconListDomain stSalefeeconListDomain, StSalefeeconList stSalefeeconList) {
        if (null == stSalefeeconListDomain) {
            return null;
        }
        if (null == stSalefeeconList) {
            stSalefeeconList = new StSalefeeconList();
        }
        try {
            BeanUtils.copyAllPropertys(stSalefeeconList, stSalefeeconListDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeSalefeeconList", e);
            return null;
        }
        return stSalefeeconList;
    }

    /**
     * Builds the response domain from a stored model; a null model or a copy failure gives null.
     */
    private StSalefeeconListReDomain makeStSalefeeconListReDomain(StSalefeeconList stSalefeeconList) {
        if	(null == stSalefeeconList){
            return null;
        }
        StSalefeeconListReDomain re = new StSalefeeconListReDomain();
        try {
            BeanUtils.copyAllPropertys(re, stSalefeeconList);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeStSalefeeconListReDomain", e);
            return null;
        }
        return re;
    }

    /**
     * The caller's map goes to query unchanged, so any paging keys must already be in it; on
     * failure the list is null.
     */
    private List<StSalefeeconList> querySalefeeconListModelPage(Map<String, Object> params) {
        List<StSalefeeconList> list = null;
        try {
            list = this.stSalefeeconListMapper.query(params);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".querySalefeeconListModel", e);
        }
        return list;
    }

    private int countSalefeeconList(Map<String, Object> params) {
        int count = 0;
        try {
            count = this.stSalefeeconListMapper.count(params);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countSalefeeconList", e);
        }
        return count;
    }

    /**
     * Order matters: validation throws before any copy, and defaults are applied to the copied
     * model, not to the domain.
     */
    private StSalefeeconList createStSalefeeconList(StSalefeeconListDomain stSalefeeconListDomain) {
        String errorMsg = this.checkSalefeeconList(stSalefeeconListDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE+".saveSalefeeconList.checkSalefeeconList", errorMsg);
        }
        StSalefeeconList stSalefeeconList = makeSalefeeconList(stSalefeeconListDomain, null);
        setSalefeeconListDefault(stSalefeeconList);
        return stSalefeeconList;
    }

    @Override
    public String saveSalefeeconList(StSalefeeconListDomain stSalefeeconListDomain) throws ApiException {
        // The returned code is the one filled in by setSalefeeconListDefault when the domain had
        // none.
        StSalefeeconList stSalefeeconList = createStSalefeeconList(stSalefeeconListDomain);
        saveSalefeeconListModel(stSalefeeconList);
        return stSalefeeconList.getSalefeeconListCode();
    }

    /**
     * Every item is built and validated before the single insertBatch call, so one invalid item
     * aborts the whole batch with nothing written. For three items, the third item's code is
     * returned.
     */
    @Override
    public String saveSalefeeconListBatch(List<StSalefeeconListDomain> stSalefeeconListDomainList) throws ApiException {
        if (null == stSalefeeconListDomainList || stSalefeeconListDomainList.isEmpty()) {
            return null;
        }
        List<StSalefeeconList> list = new ArrayList<StSalefeeconList>();
        String code = "";
        for (StSalefeeconListDomain stSalefeeconListDomain : stSalefeeconListDomainList) {
            StSalefeeconList stSalefeeconList = createStSalefeeconList(stSalefeeconListDomain);
            code = stSalefeeconList.getSalefeeconListCode();
            list.add(stSalefeeconList);
        }
        saveSalefeeconListBatchModel(list);
        return code;
    }

    /**
     * A null id returns here; a null dataState returns quietly inside the helper, so neither case
     * raises an error.
     */
    @Override
    public void updateSalefeeconListState(Integer salefeeconListId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        if (null == salefeeconListId) {
            return;
        }
        updateStateSalefeeconListModel(salefeeconListId, dataState, oldDataState, paramMap);
    }

    /**
     * A blank code or tenant code ends the call without touching any row.
     */
    @Override
    public void updateSalefeeconListStateByCode(String tenantCode, String salefeeconListCode, Integer dataState, Integer oldDataState,
                                                Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(salefeeconListCode)) {
            return;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateSalefeeconListModelByCode(tenantCode, salefeeconListCode, dataState, oldDataState, paramMap);
    }

    /**
     * Steps: validate, load the row by the domain's id, lay the domain over it, refresh
     * gmtModified, then write. A null id makes the load return null, which raises the ".null"
     * error.
     */
    @Override
    public void updateSalefeeconList(StSalefeeconListDomain stSalefeeconListDomain) throws ApiException {
        String errorMsg = this.checkSalefeeconList(stSalefeeconListDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE+".updateSalefeeconList.checkSalefeeconList", errorMsg);
        }
        StSalefeeconList oldStSalefeeconList = getSalefeeconListModelById(stSalefeeconListDomain.getSalefeeconListId());
        if (null == oldStSalefeeconList) {
            throw new ApiException(SYS_CODE+".updateSalefeeconList.null", "数据为空");
        }
        StSalefeeconList stSalefeeconList = makeSalefeeconList(stSalefeeconListDomain, oldStSalefeeconList);
        if (null == stSalefeeconList) {
            throw new ApiException(SYS_CODE+".updateSalefeeconList.makeSalefeeconList");
        }
        setSalefeeconListUpdataDefault(stSalefeeconList);
        updateSalefeeconListModel(stSalefeeconList);
    }

    @Override
    public StSalefeeconList getSalefeeconList(Integer id) {
        if	(null == id){
            return null;
        }
        return getSalefeeconListModelById(id);
    }

    @Override
    public void deleteSalefeeconList(Integer id) throws ApiException {
        if	(null == id){
            return;
        }
        deleteSalefeeconListModel(id);
    }

    /**
     * List and record count come from the same map. Only the record count is set on PageTools, and
     * a failed count shows as 0.
     */
    @Override
    public QueryResult<StSalefeeconList> querySalefeeconListPage(Map<String, Object> paramMap) {
        List<StSalefeeconList> list = querySalefeeconListModelPage(paramMap);
        QueryResult<StSalefeeconList> result = new QueryResult<StSalefeeconList>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countSalefeeconList(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Both codes are required; a blank one returns null rather than raising an error.
     */
    @Override
    public StSalefeeconList getSalefeeconListByCode(String tenantCode, String salefeeconListCode) throws ApiException {
        if (StringUtils.isBlank(salefeeconListCode)) {
            return null;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("tenantCode", tenantCode);
        params.put("salefeeconListCode", salefeeconListCode);
        return getSalefeeconListModelByCode(params);
    }

    /**
     * The delete must remove exactly one row, otherwise the helper throws ApiException.
     */
    @Override
    public void deleteSalefeeconListByCode(String tenantCode, String salefeeconListCode) throws ApiException {
        if (StringUtils.isBlank(salefeeconListCode)) {
            return;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("tenantCode", tenantCode);
        params.put("salefeeconListCode", salefeeconListCode);
        delSalefeeconListModelByCode(params);
    }
}
