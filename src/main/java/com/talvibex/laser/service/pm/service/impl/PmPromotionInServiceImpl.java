/*
 * Keeps promotion-in records in the database through PmPromotionInMapper. Public methods check
 * domain input, copy it to or from the PmPromotionIn model with BeanUtils.copyAllPropertys, and
 * stamp defaults from the database clock. They then hand a model, an id or a parameter map to a
 * private helper that makes one mapper call. Writes turn mapper exceptions into ApiException, and
 * many also reject an unexpected affected-row count. Lookups, the page query and the count log
 * failures and return null or zero. The mapper field is the only collaborator and must be injected
 * through its setter before any call.
 */
package com.talvibex.laser.service.pm.service.impl;

import java.math.BigDecimal;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmPromotionInMapper;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionInReDomain;
import com.talvibex.laser.service.pm.model.PmPromotionIn;
import com.talvibex.laser.service.pm.service.PmPromotionInService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The public methods either pass straight through to one private helper or validate and convert
 * first. All persistence runs through the single mapper field below.
 */
public class PmPromotionInServiceImpl extends BaseServiceImpl implements PmPromotionInService {
    private static final String SYS_CODE = "pm.PmPromotionInServiceImpl";

    /**
     * Injected through setPmPromotionInMapper. Every database call in this class uses it,
     * including getSysDate, so it must be set before any other method runs.
     */
    private PmPromotionInMapper pmPromotionInMapper;

    public void setPmPromotionInMapper(PmPromotionInMapper pmPromotionInMapper) {
        this.pmPromotionInMapper = pmPromotionInMapper;
    }

    /**
     * Time comes from the database rather than the JVM clock so rows written by different hosts
     * share one time source. On failure it raises an ApiException.
     */
    private Date getSysDate() {
        try {
            return this.pmPromotionInMapper.selectSysDate();
        } catch (Exception e) {
            throw new ApiException("pm.PmPromotionInServiceImpl.getSysDate.ex", e);
        }
    }

    /**
     * Returns an empty string for valid input and a non-empty message otherwise, and callers test
     * the result with isNotBlank. A null domain returns its message at once. Other failures are
     * appended as "...;" pieces, so further checks would join into one message. Only the tenant
     * code is checked here.
     */
    private String checkPromotionIn(PmPromotionInDomain pmPromotionInDomain) {
        String errMsg = "";
        if (null == pmPromotionInDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(pmPromotionInDomain.getTenantCode())) {
            errMsg = errMsg + "TenantCode为空;";
        }
        return errMsg;
    }

    private void setPromotionInDefault(PmPromotionIn pmPromotionIn) {
        if (null == pmPromotionIn) {
            return;
        }
        // Data state defaults to 1 only when the caller left it null, so a caller-supplied value
        // such as 0 is kept.
        if (null == pmPromotionIn.getDataState())
            pmPromotionIn.setDataState(Integer.valueOf(1));
        // Each getSysDate call is its own database query, so a new row's create and modified times
        // come from two reads and may differ slightly. A create time already set by the caller is
        // kept.
        if (null == pmPromotionIn.getGmtCreate()) {
            pmPromotionIn.setGmtCreate(getSysDate());
        }
        pmPromotionIn.setGmtModified(getSysDate());
        // A blank business code is replaced by createUUIDString() from the base class, which gives
        // savePromotionIn a code to return.
        if (StringUtils.isBlank(pmPromotionIn.getPromotionInCode()))
            pmPromotionIn.setPromotionInCode(createUUIDString());
    }

    private int getPromotionInMaxCode() {
        int maxCode = 0;
        try {
            return this.pmPromotionInMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("pm.PmPromotionInServiceImpl.getPromotionInMaxCode", e);
        }
        return maxCode;
    }

    /**
     * An update restamps only the modified time. The create time and code stay as they were on the
     * loaded row after the domain copy.
     */
    private void setPromotionInUpdataDefault(PmPromotionIn pmPromotionIn) {
        if (null == pmPromotionIn) {
            return;
        }
        pmPromotionIn.setGmtModified(getSysDate());
    }

    /**
     * A null model is a silent no-op. Mapper exceptions are rethrown as ApiException so the
     * failure reaches the public caller instead of being logged away.
     */
    private void savePromotionInModel(PmPromotionIn pmPromotionIn) throws ApiException {
        if (null == pmPromotionIn) {
            return;
        }
        try {
            this.pmPromotionInMapper.insert(pmPromotionIn);
        } catch (Exception e) {
            throw new ApiException("pm.PmPromotionInServiceImpl.savePromotionInModel.ex", e);
        }
    }

    /**
     * The whole list goes to the mapper in one insertBatch call. A null or empty list returns
     * without touching the database.
     */
    private void savePromotionInBatchModel(List<PmPromotionIn> pmPromotionInList) throws ApiException {
        if ((null == pmPromotionInList) || (pmPromotionInList.isEmpty())) {
            return;
        }
        try {
            this.pmPromotionInMapper.insertBatch(pmPromotionInList);
        } catch (Exception e) {
            throw new ApiException("pm.PmPromotionInServiceImpl.savePromotionInBatchModel.ex", e);
        }
    }

    /**
     * A null id returns null without a query. Mapper failures are logged and also give null, so
     * callers cannot tell a missing row from a database error.
     */
    private PmPromotionIn getPromotionInModelById(Integer id) {
        if (null == id) {
            return null;
        }
        try {
            return this.pmPromotionInMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            this.logger.error("pm.PmPromotionInServiceImpl.getPromotionInModelById", e);
        }
        return null;
    }

    private PmPromotionIn getPromotionInModelByCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return null;
        }
        try {
            return this.pmPromotionInMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("pm.PmPromotionInServiceImpl.getPromotionInModelByCode", e);
        }
        return null;
    }
    /**
     * Deletes by tenantCode and promotionInCode. Exactly one row must be affected: zero, or
     * several rows sharing that code, raise the ".num" ApiException after the statement has
     * already run.
     */
    private void delPromotionInModelByCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return ;
        }
        int rows=0;
        try {
        	rows= this.pmPromotionInMapper.delByCode(map);
        } catch (Exception e) {
        	throw new ApiException("pm.PmPromotionInServiceImpl.delPromotionInModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException("pm.PmPromotionInServiceImpl.delPromotionInModelByCode.num");
        }
    }
    private void delPromotionInModelByPromotionCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return ;
        }
        int rows=0;
        try {
        	rows= this.pmPromotionInMapper.delByPromotionCode(map);
        } catch (Exception e) {
        	throw new ApiException("pm.PmPromotionInServiceImpl.delPromotionInModelByPromotionCode.ex", e);
        }

    }

    /**
     * A null id returns without touching the database. Any count other than one deleted row raises
     * ".num", so deleting an id that does not exist is an error.
     */
    private void deletePromotionInModel(Integer promotionInId) throws ApiException {
        if (null == promotionInId) {
            return;
        }
        int rows = 0;
        try {
            rows = this.pmPromotionInMapper.deleteByPrimaryKey(promotionInId);
        } catch (Exception e) {
            throw new ApiException("pm.PmPromotionInServiceImpl.deletePromotionInModel.ex", e);
        }
        if (1 != rows)
            throw new ApiException("pm.PmPromotionInServiceImpl.deletePromotionInModel.num");
    }

    /**
     * Writes the whole model by primary key and requires exactly one updated row, so an id that
     * vanished after it was loaded raises ".num".
     */
    private void updatePromotionInModel(PmPromotionIn pmPromotionIn) throws ApiException {
        if (null == pmPromotionIn) {
            return;
        }
        int rows = 0;
        try {
            rows = this.pmPromotionInMapper.updateByPrimaryKey(pmPromotionIn);
        } catch (Exception e) {
            throw new ApiException("pm.PmPromotionInServiceImpl.updatePromotionInModel.ex", e);
        }
        if (1 != rows)
            throw new ApiException("pm.PmPromotionInServiceImpl.updatePromotionInModel.num");
    }

    private void updateStatePromotionInModel(Integer id, Integer state, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if ((null == id) || (null == state)) {
            return;
        }

        // The fixed keys are put first and expmap is merged afterwards, so an expmap entry with
        // the same key wins. For example, state 1 with expmap {dataState=2} sends dataState=2. A
        // null oldDataState is still put into the map as a null value.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("promotionInId", id);
        map.put("dataState", state);
        map.put("oldDataState", oldDataState);
        if ((null != expmap) && (!expmap.isEmpty()))
            map.putAll(expmap);
        int rows = 0;
        try {
            rows = this.pmPromotionInMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("pm.PmPromotionInServiceImpl.updateStatePromotionInModel.ex", e);
        }
        // Any positive count passes, unlike the exactly-one rule for delete and full update. Zero
        // means no row matched the parameters and raises ".null".
        if (rows <= 0)
            throw new ApiException("pm.PmPromotionInServiceImpl.updateStatePromotionInModel.null");
    }

    /**
     * Follows the same merge order as the id variant, but keys on tenantCode and promotionInCode.
     * A blank code or null state returns silently, while a null tenantCode is still passed to the
     * mapper.
     */
    private void updateStatePromotionInModelByCode(String tenantCode, String promotionInCode, Integer state, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if ((StringUtils.isBlank(promotionInCode)) || (null == state)) {
            return;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("promotionInCode", promotionInCode);
        map.put("dataState", state);
        map.put("oldDataState", oldDataState);
        if ((null != expmap) && (!expmap.isEmpty()))
            map.putAll(expmap);
        int rows = 0;
        try {
            rows = this.pmPromotionInMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("pm.PmPromotionInServiceImpl.updateStatePromotionInModelByCode.ex", e);
        }
        if (rows <= 0)
            throw new ApiException("pm.PmPromotionInServiceImpl.updateStatePromotionInModelByCode.null");
    }

    /**
     * With an existing model, the domain's properties are copied onto that same object, which is
     * how updatePromotionIn overlays changes on the stored row. With null, a fresh model is
     * created. A copy failure is logged and yields null instead of throwing.
     */
    private PmPromotionIn makePromotionIn(PmPromotionInDomain pmPromotionInDomain, PmPromotionIn pmPromotionIn) {
        if (null == pmPromotionInDomain) {
            return null;
        }
        if (null == pmPromotionIn) {
            pmPromotionIn = new PmPromotionIn();
        }
        try {
            BeanUtils.copyAllPropertys(pmPromotionIn, pmPromotionInDomain);
        } catch (Exception e) {
            this.logger.error("pm.PmPromotionInServiceImpl.makePromotionIn", e);
            return null;
        }
        return pmPromotionIn;
    }

    /**
     * Converts a stored model into the return-domain shape. A null model or a copy failure yields
     * null.
     */
    private PmPromotionInReDomain makePmPromotionInReDomain(PmPromotionIn pmPromotionIn) {
        if (null == pmPromotionIn) {
            return null;
        }
        PmPromotionInReDomain pmPromotionInReDomain = new PmPromotionInReDomain();
        try {
            BeanUtils.copyAllPropertys(pmPromotionInReDomain, pmPromotionIn);
        } catch (Exception e) {
            this.logger.error("pm.PmPromotionInServiceImpl.makePmPromotionInReDomain", e);
            return null;
        }
        return pmPromotionInReDomain;
    }

    /**
     * The caller's map goes unchanged to the mapper, so any filter or paging keys are whatever the
     * caller put in. A failure is logged and gives a null list.
     */
    private List<PmPromotionIn> queryPromotionInModelPage(Map<String, Object> map) {
        try {
            return this.pmPromotionInMapper.query(map);
        } catch (Exception e) {
            this.logger.error("pm.PmPromotionInServiceImpl.queryPromotionInModel", e);
        }
        return null;
    }

    /**
     * A failed count is logged and reported as 0, so a broken count looks the same as an empty
     * result.
     */
    private int countPromotionIn(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.pmPromotionInMapper.count(map);
        } catch (Exception e) {
            this.logger.error("pm.PmPromotionInServiceImpl.countPromotionIn", e);
        }
        return count;
    }

    /**
     * Single save and batch save both use this, so they validate and default the same way. An
     * invalid domain throws before any model is built or written.
     */
    private PmPromotionIn createPmPromotionIn(PmPromotionInDomain pmPromotionInDomain) {
        String errMsg = checkPromotionIn(pmPromotionInDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("pm.PmPromotionInServiceImpl.savePromotionIn.checkPromotionIn", errMsg);
        }
        PmPromotionIn pmPromotionIn = makePromotionIn(pmPromotionInDomain, null);
        setPromotionInDefault(pmPromotionIn);
        return pmPromotionIn;
    }

    /**
     * Returns the code set by setPromotionInDefault: the caller's own code when not blank,
     * otherwise a new UUID string.
     */
    public String savePromotionIn(PmPromotionInDomain pmPromotionInDomain) throws ApiException {
        PmPromotionIn pmPromotionIn = createPmPromotionIn(pmPromotionInDomain);
        savePromotionInModel(pmPromotionIn);
        return pmPromotionIn.getPromotionInCode();
    }

    /**
     * A null or empty list returns null without a database call.
     */
    public String savePromotionInBatch(List<PmPromotionInDomain> pmPromotionInDomainList) throws ApiException {
        if ((null == pmPromotionInDomainList) || (pmPromotionInDomainList.isEmpty())) {
            return null;
        }
        List<PmPromotionIn> pmPromotionInList = new ArrayList<PmPromotionIn>();
        String promotionInCode = "";
        // Each element is validated and defaulted before the single batch insert, so one invalid
        // element throws and nothing from the list is written. The returned code is the last
        // element's; with three domains it is the third row's code.
        for (PmPromotionInDomain pmPromotionInDomain : pmPromotionInDomainList) {
            PmPromotionIn pmPromotionIn = createPmPromotionIn(pmPromotionInDomain);
            promotionInCode = pmPromotionIn.getPromotionInCode();
            pmPromotionInList.add(pmPromotionIn);
        }
        savePromotionInBatchModel(pmPromotionInList);
        return promotionInCode;
    }

    public void updatePromotionInState(Integer promotionInId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStatePromotionInModel(promotionInId, dataState, oldDataState, map);
    }

    public void updatePromotionInStateByCode(String tenantCode, String promotionInCode, Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStatePromotionInModelByCode(tenantCode, promotionInCode, dataState, oldDataState, map);
    }

    public void updatePromotionIn(PmPromotionInDomain pmPromotionInDomain) throws ApiException {
        // checkPromotionIn has already rejected a null domain, so the getPromotionInId call below
        // never runs on null.
        String errMsg = checkPromotionIn(pmPromotionInDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("pm.PmPromotionInServiceImpl.updatePromotionIn.checkPromotionIn", errMsg);
        }
        // A null id makes the lookup return null, which surfaces as the ".null" error just like a
        // missing row.
        PmPromotionIn oldPmPromotionIn = getPromotionInModelById(pmPromotionInDomain.getPromotionInId());
        if (null == oldPmPromotionIn) {
            throw new ApiException("pm.PmPromotionInServiceImpl.updatePromotionIn.null", "数据为空");
        }
        // The loaded row is reused as the copy target, so the update writes the stored values
        // overlaid by the domain's properties.
        PmPromotionIn pmPromotionIn = makePromotionIn(pmPromotionInDomain, oldPmPromotionIn);
        if (null == pmPromotionIn) {
            throw new ApiException("pm.PmPromotionInServiceImpl.updatePromotionIn.makePromotionIn");
        }
        setPromotionInUpdataDefault(pmPromotionIn);
        updatePromotionInModel(pmPromotionIn);
    }

    public PmPromotionIn getPromotionIn(Integer promotionInId) {
        return getPromotionInModelById(promotionInId);
    }

    public void deletePromotionIn(Integer promotionInId) throws ApiException {
        deletePromotionInModel(promotionInId);
    }

    public QueryResult<PmPromotionIn> queryPromotionInPage(Map<String, Object> map) {
        // The list and the count run as two separate queries with the same map. If the list query
        // fails the list is null, while the count may still be set.
        List<PmPromotionIn> list = queryPromotionInModelPage(map);
        QueryResult<PmPromotionIn> result = new QueryResult<PmPromotionIn>();
        // Only the record count is filled in here. Other PageTools fields are left at their
        // defaults.
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPromotionIn(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    public PmPromotionIn getPromotionInByCode(String tenantCode, String promotionInCode) throws ApiException {
        // Both keys are always put, even with null values, so the empty-map guard in
        // getPromotionInModelByCode never stops this call.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("promotionInCode", promotionInCode);
        return getPromotionInModelByCode(map);
    }
    public void deletePromotionInByCode(String tenantCode, String promotionInCode) throws ApiException {
        // Same two keys as the lookup by code. The delete fails unless exactly one row is removed.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("promotionInCode", promotionInCode);
         delPromotionInModelByCode(map);
    }
    public void deletePromotionInByPromotionCode(String tenantCode, String promotionCode) throws ApiException {
        // Keys on promotionCode, the parent promotion, rather than on this row's own
        // promotionInCode.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        delPromotionInModelByPromotionCode(map);
    }

    @Override
    public void updateSendNum(String tenantCode, String promotionCode, int couponOnceNumd) throws ApiException {
        updateSendNumPromotionModel(tenantCode,promotionCode,couponOnceNumd);
    }

    @Override
    public void updateRecoverySendNum(String tenantCode, String promotionCode, int couponOnceNumd) throws ApiException {
        updateupdateRecoverySendNumPromotionModel(tenantCode,promotionCode,couponOnceNumd);
    }

    @Override
    public void updateSendNump(String tenantCode, String promotionCode, int couponOnceNump) throws ApiException {
        updateSendNumPromotionpModel(tenantCode, promotionCode, couponOnceNump);

    }

    @Override
    public void updateState(String tenantCode, String promotionCode, Integer dataState, Integer oldDataState) throws ApiException {
        updateStatePromotionModel(tenantCode,promotionCode,dataState,oldDataState);
    }

    /**
     * Public and also reached through updateSendNum. The parameter map carries tenantCode,
     * promotionCode and the count under key couponOnceNumd.
     */
    public void updateSendNumPromotionModel(String tenantCode,String promotionCode,int couponOnceNumd){

        // A blank promotionCode or tenantCode returns silently without any update or error. Unlike
        // the state update by code, a tenant code is required here.
        if (StringUtils.isBlank(promotionCode)) {
            return ;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return ;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        map.put("couponOnceNumd", couponOnceNumd);
        int rows=0;
        try {
            rows = this.pmPromotionInMapper.updateSendNum(map);
        } catch (Exception e) {
            throw new ApiException("pm.PmPromotionInServiceImpl.updateSendNumPromotionModel.ex", e);
        }
        // Zero updated rows is turned into an ApiException carrying the message shown. Any
        // positive count passes.
        if (rows <= 0) {
            throw new ApiException("pm.PmPromotionInServiceImpl.updateSendNumPromotionModel.null", "已发放完");
        }
    }

    /**
     * Same guards and map keys as updateSendNumPromotionModel, but the map goes to the mapper's
     * updateRecoverySendNum statement.
     */
    public void updateupdateRecoverySendNumPromotionModel(String tenantCode,String promotionCode,int couponOnceNumd){

        if (StringUtils.isBlank(promotionCode)) {
            return ;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return ;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        map.put("couponOnceNumd", couponOnceNumd);
        int rows=0;
        try {
            rows = this.pmPromotionInMapper.updateRecoverySendNum(map);
        } catch (Exception e) {
            throw new ApiException("pm.PmPromotionInServiceImpl.updateupdateRecoverySendNumPromotionModel.ex", e);
        }
    }

    /**
     * Updates rows by tenantCode and promotionCode, and requires both to be non-blank.
     */
    public void updateStatePromotionModel(String tenantCode,String promotionCode,Integer state,Integer oldDataState){
        if (StringUtils.isBlank(promotionCode)) {
            return ;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        // The new state goes under key "promotionState" rather than "dataState", as in the
        // promotion-in state updates, so the mapper statement reads it by that name.
        map.put("promotionState", state);
        map.put("oldDataState", oldDataState);

        int rows=0;
        try {
            rows = this.pmPromotionInMapper.updatePromotionState(map);
        } catch (Exception e) {
            throw new ApiException("pm.PmPromotionInServiceImpl.updateStatePromotionModel.ex", e);
        }
        // Zero matched rows raises an ApiException with the same message text as the send-count
        // updates.
        if (rows <= 0) {
            throw new ApiException("pm.PmPromotionInServiceImpl.updateStatePromotionModel.null", "已发放完");
        }
    }

    /**
     * Same flow as updateSendNumPromotionModel, but the count key is couponOnceNump and the mapper
     * call is updateSendNump. Zero rows raises ".null".
     */
    public void updateSendNumPromotionpModel(String tenantCode,String promotionCode,int couponOnceNump){

        if (StringUtils.isBlank(promotionCode)) {
            return ;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return ;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        map.put("couponOnceNump", couponOnceNump);
        int rows=0;
        try {
            rows = this.pmPromotionInMapper.updateSendNump(map);
        } catch (Exception e) {
            throw new ApiException("pm.PmPromotionInServiceImpl.updateSendNumPromotionpModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException("pm.PmPromotionInServiceImpl.updateSendNumPromotionpModel.null", "已发放完");
        }
    }

    public PmPromotionIn getPromotionInByPromotionCode(String tenantCode, String promotionCode) throws ApiException {
        // Both keys are always put, so the guard in the helper never returns early for this
        // caller. A null promotionCode is passed through as a null value.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        return getPromotionInModelByPromotionCode(map);
    }
    /**
     * A null or empty map returns null without a query. Mapper failures are logged and give null.
     */
    private PmPromotionIn getPromotionInModelByPromotionCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return null;
        }
        try {
            return this.pmPromotionInMapper.getByPromotionCode(map);
        } catch (Exception e) {
            this.logger.error("pm.PmPromotionInServiceImpl.getPromotionInModelByCode", e);
        }
        return null;
    }

    /**
     * The interface method updateNumsop is carried out by updateUseNumsod with the same three
     * arguments.
     */
    @Override
    public void updateNumsop(String tenantCode, String promotionCode, int couponOnceNumsod) throws ApiException {
        updateUseNumsod(tenantCode,promotionCode,couponOnceNumsod);
    }

    /**
     * Same guards as the other promotion-code updates. The count goes under key couponOnceNumsod
     * to the mapper's updateCancelNump, and zero rows raises ".null" with the message shown.
     */
    public void updateCancelNumsod(String tenantCode, String promotionCode, int couponOnceNumsod) {
        if (StringUtils.isBlank(promotionCode)) {
            return ;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        map.put("couponOnceNumsod", couponOnceNumsod);
        int rows=0;
        try {
            rows = this.pmPromotionInMapper.updateCancelNump(map);
        } catch (Exception e) {
            throw new ApiException("pm.PmPromotionInServiceImpl.updateCancelNump.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException("pm.PmPromotionInServiceImpl.updateCancelNump.null", "修改失败");
        }
    }

    /**
     * Same guards and the same couponOnceNumsod key as updateCancelNumsod, but sent to
     * updateUseNum. Zero rows raises ".null".
     */
    public void updateUseNumsod(String tenantCode, String promotionCode, int couponOnceNumsod) {
        if (StringUtils.isBlank(promotionCode)) {
            return ;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        map.put("couponOnceNumsod", couponOnceNumsod);
        int rows=0;
        try {
            rows = this.pmPromotionInMapper.updateUseNum(map);
        } catch (Exception e) {
            throw new ApiException("pm.PmPromotionInServiceImpl.updateUseNumsod.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException("pm.PmPromotionInServiceImpl.updateUseNumsod.null", "修改失败");
        }
    }

    // 412-420_pm: issued count (couponOnceNumd) and issued amount (promotionPuamt) of the promotion in one update;
    // zero rows is "已发放完", as updateSendNumPromotionModel reports it
    @Override
    public void updateSendNumAndAmt(String tenantCode, String promotionCode, int num, BigDecimal usercouponAmt) throws ApiException {
        // Blank codes return silently, so no row is touched and no error is raised.
        if (StringUtils.isBlank(promotionCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        map.put("couponOnceNumd", num);
        // A null amount is sent as BigDecimal.ZERO so the statement always receives a number. For
        // example, num 1 with a null amount sends couponOnceNumd=1 and usercouponAmt=0.
        map.put("usercouponAmt", null == usercouponAmt ? BigDecimal.ZERO : usercouponAmt);
        int rows = 0;
        try {
            rows = this.pmPromotionInMapper.updateSendNumAndAmt(map);
        } catch (Exception e) {
            throw new ApiException("pm.PmPromotionInServiceImpl.updateSendNumAndAmt.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException("pm.PmPromotionInServiceImpl.updateSendNumAndAmt.null", "已发放完");
        }
    }
}
