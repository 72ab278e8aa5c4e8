/*
 * Stores and reads discount-activity goods records through PmActivityDiscountGoodsMapper, which is
 * injected by setter and does all SQL work. Public methods check input, turn the domain object
 * into a PmActivityDiscountGoods entity by BeanUtils property copying, fill defaults, then call
 * private helpers that each wrap one mapper call. Read helpers log failures and return null or
 * zero. Write helpers wrap failures in ApiException and check the affected-row count. Records are
 * addressed either by integer id or by tenant code plus activity discount goods code, and the
 * mapper setter must run before any other method.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmActivityDiscountGoodsMapper;
import com.talvibex.laser.service.pm.domain.PmActivityDiscountGoodsDomain;
import com.talvibex.laser.service.pm.domain.PmActivityDiscountGoodsReDomain;
import com.talvibex.laser.service.pm.model.PmActivityDiscountGoods;
import com.talvibex.laser.service.pm.service.PmActivityDiscountGoodsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmActivityDiscountGoodsServiceImpl extends BaseServiceImpl implements PmActivityDiscountGoodsService {
    private static final String SYS_CODE = "pm.PROMOTION.PmActivityDiscountGoodsServiceImpl";

    /**
     * The only data-access dependency; every read and write in this class goes through it, so the
     * setter below must be called first.
     */
    private PmActivityDiscountGoodsMapper pmActivityDiscountGoodsMapper;

    public void setPmActivityDiscountGoodsMapper(PmActivityDiscountGoodsMapper pmActivityDiscountGoodsMapper) {
        this.pmActivityDiscountGoodsMapper = pmActivityDiscountGoodsMapper;
    }

    /**
     * Takes the timestamp from the mapper's selectSysDate query instead of the local clock; if
     * that call throws, it logs and returns null, so gmtCreate and gmtModified would then be set
     * to null.
     */
    private Date getSysDate() {
        try {
            return this.pmActivityDiscountGoodsMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmActivityDiscountGoodsServiceImpl.getSysDate", e);
        }
        return null;
    }
    /**
     * Rejects only a null domain and returns an empty string otherwise; callers treat any
     * non-blank result as a validation failure and raise it as an ApiException carrying that text.
     */
    private String checkActivityDiscountGoods(PmActivityDiscountGoodsDomain pmActivityDiscountGoodsDomain) {
        String msg=  "";
        if (null == pmActivityDiscountGoodsDomain) {
            return "参数为空";
        }
        return msg;
    }

    /**
     * Fills creation defaults on a new entity: dataState 1 and gmtCreate only when absent,
     * gmtModified always, tenant, a goods quantity of 1, the remainder and a generated code when
     * the code is blank; a null entity is left alone.
     */
    private void setActivityDiscountGoodsDefault(PmActivityDiscountGoods pmActivityDiscountGoods) {
        if (null == pmActivityDiscountGoods) {
            return;
        }
        if (null == pmActivityDiscountGoods.getDataState()) {
            pmActivityDiscountGoods.setDataState(Integer.valueOf(1));
        }
        // One date is read once and used for both timestamps, so a freshly created row gets
        // gmtCreate equal to gmtModified unless the caller supplied its own gmtCreate.
        Date date = getSysDate();
        if (null == pmActivityDiscountGoods.getGmtCreate()) {
            pmActivityDiscountGoods.setGmtCreate(date);
        }
        pmActivityDiscountGoods.setGmtModified(date);
        // fall back to the default tenant
        if(StringUtils.isBlank(pmActivityDiscountGoods.getTenantCode())){
            pmActivityDiscountGoods.setTenantCode("2020021100000063");
        }
        if(null==pmActivityDiscountGoods.getGoodsMpnum()){
            pmActivityDiscountGoods.setGoodsMpnum(new BigDecimal(1));
        }
        // remaining quantity starts at the total quantity
        pmActivityDiscountGoods.setGoodsOrdnumRemainder(pmActivityDiscountGoods.getGoodsOrdnumTotle());
        // A caller-supplied code is kept as is; only a blank code receives the string from
        // createUUIDString, and that code is what the save methods return.
        if(StringUtils.isBlank(pmActivityDiscountGoods.getActivityDiscountGoodsCode())){
            pmActivityDiscountGoods.setActivityDiscountGoodsCode(createUUIDString());
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 after logging if the query throws.
     */
    private int getActivityDiscountGoodsMaxCode() {
        int code = 0;
        try {
            return this.pmActivityDiscountGoodsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmActivityDiscountGoodsServiceImpl.getActivityDiscountGoodsMaxCode", e);
        }
        return code;
    }

    /**
     * The update path refreshes only gmtModified; dataState, tenant, quantities, remainder and
     * code keep whatever the merged entity holds.
     */
    private void setActivityDiscountGoodsUpdataDefault(PmActivityDiscountGoods pmActivityDiscountGoods) {
        if (null == pmActivityDiscountGoods) {
            return;
        }
        pmActivityDiscountGoods.setGmtModified(getSysDate());
    }

    /**
     * Inserts one entity; a null entity is skipped without error, while any mapper exception
     * becomes an ApiException with the cause attached.
     */
    private void saveActivityDiscountGoodsModel(PmActivityDiscountGoods pmActivityDiscountGoods) throws ApiException {
        if (null == pmActivityDiscountGoods) {
            return;
        }
        try {
            this.pmActivityDiscountGoodsMapper.insert(pmActivityDiscountGoods);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmActivityDiscountGoodsServiceImpl.saveActivityDiscountGoodsModel.ex", e);
        }
    }

    /**
     * Sends the whole list to insertBatch in a single call; a null or empty list returns without
     * touching the mapper.
     */
    private void saveActivityDiscountGoodsBatchModel(List<PmActivityDiscountGoods> pmActivityDiscountGoodsList) throws ApiException {
        if (null == pmActivityDiscountGoodsList || pmActivityDiscountGoodsList.isEmpty()) {
            return;
        }
        try {
            this.pmActivityDiscountGoodsMapper.insertBatch(pmActivityDiscountGoodsList);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmActivityDiscountGoodsServiceImpl.saveActivityDiscountGoodsBatchModel.ex", e);
        }
    }

    /**
     * A null id returns null without querying; a mapper exception is logged and also yields null,
     * so callers cannot tell a failure from a missing row.
     */
    private PmActivityDiscountGoods getActivityDiscountGoodsModelById(Integer activityDiscountGoodsId) {
        if (null == activityDiscountGoodsId) {
            return null;
        }
        try {
            return this.pmActivityDiscountGoodsMapper.selectByPrimaryKey(activityDiscountGoodsId);
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmActivityDiscountGoodsServiceImpl.getActivityDiscountGoodsModelById", e);
        }
        return null;
    }

    /**
     * Expects the tenantCode and activityDiscountGoodsCode keys built by
     * getActivityDiscountGoodsByCode; a null or empty map returns null without querying.
     */
    private PmActivityDiscountGoods getActivityDiscountGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.pmActivityDiscountGoodsMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmActivityDiscountGoodsServiceImpl.getActivityDiscountGoodsModelByCode", e);
        }
        return null;
    }

    /**
     * Requires exactly one deleted row: 0 rows (no match) or 2 rows both raise the .num
     * ApiException, and mapper exceptions raise .ex; ApiException is thrown here with no throws
     * clause, so it is unchecked.
     */
    private void delActivityDiscountGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.pmActivityDiscountGoodsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmActivityDiscountGoodsServiceImpl.delActivityDiscountGoodsModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("pm.PROMOTION.PmActivityDiscountGoodsServiceImpl.delActivityDiscountGoodsModelByCode.num");
        }
    }

    /**
     * Same exact-one-row rule as the delete by code: a null id returns quietly, otherwise anything
     * but a count of 1 throws.
     */
    private void deleteActivityDiscountGoodsModel(Integer activityDiscountGoodsId) throws ApiException {
        if (null == activityDiscountGoodsId) {
            return;
        }
        int i = 0;
        try {
            i = this.pmActivityDiscountGoodsMapper.deleteByPrimaryKey(activityDiscountGoodsId);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmActivityDiscountGoodsServiceImpl.deleteActivityDiscountGoodsModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("pm.PROMOTION.PmActivityDiscountGoodsServiceImpl.deleteActivityDiscountGoodsModel.num");
        }
    }

    /**
     * updateByPrimaryKey must affect exactly one row; a count of 0 or more than 1 raises the .num
     * ApiException.
     */
    private void updateActivityDiscountGoodsModel(PmActivityDiscountGoods pmActivityDiscountGoods) throws ApiException {
        if (null == pmActivityDiscountGoods) {
            return;
        }
        int i = 0;
        try {
            i = this.pmActivityDiscountGoodsMapper.updateByPrimaryKey(pmActivityDiscountGoods);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmActivityDiscountGoodsServiceImpl.updateActivityDiscountGoodsModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("pm.PROMOTION.PmActivityDiscountGoodsServiceImpl.updateActivityDiscountGoodsModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change by id; oldDataState is passed along unchanged
     * and may be null, while a null id or null dataState returns without any write.
     */
    private void updateStateActivityDiscountGoodsModel(Integer activityDiscountGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == activityDiscountGoodsId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("activityDiscountGoodsId", activityDiscountGoodsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // expmap is merged last, so an entry under an existing key replaces the value set above;
        // for example expmap {dataState: 2} with dataState 1 sends 2 to the mapper.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.pmActivityDiscountGoodsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmActivityDiscountGoodsServiceImpl.updateStateActivityDiscountGoodsModel.ex", e);
        }
        // Unlike the delete and full-update helpers, any positive count passes here; only zero or
        // fewer rows raise the .null ApiException.
        if (i <= 0) {
            throw new ApiException("pm.PROMOTION.PmActivityDiscountGoodsServiceImpl.updateStateActivityDiscountGoodsModel.null");
        }
    }

    /**
     * Same state change keyed by tenant and code instead of id; here only a blank code or null
     * dataState short-circuits.
     */
    private void updateStateActivityDiscountGoodsModelByCode(String tenantCode, String activityDiscountGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(activityDiscountGoodsCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        // tenantCode may be blank at this level; only the public caller rejects a blank tenant
        // before reaching here.
        map.put("tenantCode", tenantCode);
        map.put("activityDiscountGoodsCode", activityDiscountGoodsCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // As in the id variant, expmap entries win over the tenant, code and state keys put above.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.pmActivityDiscountGoodsMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmActivityDiscountGoodsServiceImpl.updateStateActivityDiscountGoodsModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("pm.PROMOTION.PmActivityDiscountGoodsServiceImpl.updateStateActivityDiscountGoodsModelByCode.null");
        }
    }

    /**
     * Copies domain properties onto the target; a null target creates a fresh entity (create
     * path), an existing one is merged into (update path), and a copy failure is logged and
     * returns null.
     */
    private PmActivityDiscountGoods makeActivityDiscountGoods(PmActivityDiscountGoodsDomain pmActivityDiscountGoodsDomain, PmActivityDiscountGoods pmActivityDiscountGoods) {
        if (null == pmActivityDiscountGoodsDomain) {
            return null;
        }
        if (null == pmActivityDiscountGoods) {
            pmActivityDiscountGoods = new PmActivityDiscountGoods();
        }
        try {
            BeanUtils.copyAllPropertys(pmActivityDiscountGoods, pmActivityDiscountGoodsDomain);
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmActivityDiscountGoodsServiceImpl.makeActivityDiscountGoods", e);
            return null;
        }
        return pmActivityDiscountGoods;
    }

    /**
     * Converts a stored entity into the return-domain type by property copying; null input or a
     * copy failure yields null.
     */
    private PmActivityDiscountGoodsReDomain makePmActivityDiscountGoodsReDomain(PmActivityDiscountGoods pmActivityDiscountGoods) {
        if (null == pmActivityDiscountGoods) {
            return null;
        }
        PmActivityDiscountGoodsReDomain reDomain = new PmActivityDiscountGoodsReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, pmActivityDiscountGoods);
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmActivityDiscountGoodsServiceImpl.makePmActivityDiscountGoodsReDomain", e);
            return null;
        }

        return reDomain;
    }

    /**
     * Passes the caller's map straight to the mapper, so filter and paging keys are whatever the
     * mapper statement reads; an exception is logged and returns null.
     */
    private List<PmActivityDiscountGoods> queryActivityDiscountGoodsModelPage(Map<String, Object> parammap) {
        try {
            return this.pmActivityDiscountGoodsMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmActivityDiscountGoodsServiceImpl.queryActivityDiscountGoodsModel", e);
        }
        return null;
    }

    /**
     * Counts rows for the same filter map; an exception is logged and returns 0.
     */
    private int countActivityDiscountGoods(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.pmActivityDiscountGoodsMapper.count(map);
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmActivityDiscountGoodsServiceImpl.countActivityDiscountGoods", e);
        }
        return i;
    }

    /**
     * Shared by the single and batch save: validate, copy into a new entity, then apply creation
     * defaults, in that order so defaults see the copied values.
     */
    private PmActivityDiscountGoods createPmActivityDiscountGoods(PmActivityDiscountGoodsDomain pmActivityDiscountGoodsDomain){
        String errMsg=this.checkActivityDiscountGoods(pmActivityDiscountGoodsDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("pm.PROMOTION.PmActivityDiscountGoodsServiceImpl.saveActivityDiscountGoods.checkActivityDiscountGoods", errMsg);
        }
        PmActivityDiscountGoods pmActivityDiscountGoods=this.makeActivityDiscountGoods(pmActivityDiscountGoodsDomain,null);
        this.setActivityDiscountGoodsDefault(pmActivityDiscountGoods);
        return pmActivityDiscountGoods;

    }

    @Override
    public String saveActivityDiscountGoods(PmActivityDiscountGoodsDomain pmActivityDiscountGoodsDomain) throws ApiException {
        // The returned code is either the caller's own code or the generated one set during
        // defaulting.
        PmActivityDiscountGoods pmActivityDiscountGoods=createPmActivityDiscountGoods(pmActivityDiscountGoodsDomain);
        saveActivityDiscountGoodsModel(pmActivityDiscountGoods);
        return pmActivityDiscountGoods.getActivityDiscountGoodsCode();
    }

    @Override
    public String saveActivityDiscountGoodsBatch(List<PmActivityDiscountGoodsDomain> pmActivityDiscountGoodsDomainList) throws ApiException {
        if (null == pmActivityDiscountGoodsDomainList || pmActivityDiscountGoodsDomainList.isEmpty()) {
            return null;
        }
        List<PmActivityDiscountGoods> pmActivityDiscountGoodsList = new ArrayList<PmActivityDiscountGoods>();
        String code = "";
        // Every domain is validated and defaulted before anything is written, so a null element
        // raises ApiException before insertBatch runs and no item from this list is inserted.
        for (PmActivityDiscountGoodsDomain pmActivityDiscountGoodsDomain : pmActivityDiscountGoodsDomainList) {

            PmActivityDiscountGoods pmActivityDiscountGoods=createPmActivityDiscountGoods(pmActivityDiscountGoodsDomain);
            // code ends as the last item's code; for domains coded A, B and C the method returns
            // C.
            code=pmActivityDiscountGoods.getActivityDiscountGoodsCode();
            pmActivityDiscountGoodsList.add(pmActivityDiscountGoods);

        }
        saveActivityDiscountGoodsBatchModel(pmActivityDiscountGoodsList);
        return code;
    }

    @Override
    public void updateActivityDiscountGoodsState(Integer activityDiscountGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null id returns quietly; a null dataState is also ignored one level down, so neither
        // case reaches the mapper.
        if (null == activityDiscountGoodsId) {
            return;
        }
        updateStateActivityDiscountGoodsModel(activityDiscountGoodsId, dataState, oldDataState, map);
    }

    @Override
    public void updateActivityDiscountGoodsStateByCode(String tenantCode,String activityDiscountGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both tenant and code must be non-blank, so state changes by code are always scoped to a
        // tenant from this entry point.
        if (StringUtils.isBlank(activityDiscountGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateActivityDiscountGoodsModelByCode(tenantCode,activityDiscountGoodsCode, dataState, oldDataState, map);
    }

    @Override
    public void updateActivityDiscountGoods(PmActivityDiscountGoodsDomain pmActivityDiscountGoodsDomain) throws ApiException {
        String errMsg=this.checkActivityDiscountGoods(pmActivityDiscountGoodsDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("pm.PROMOTION.PmActivityDiscountGoodsServiceImpl.updateActivityDiscountGoods.checkActivityDiscountGoods", errMsg);
        }
        // Trace: a domain with a null id makes the lookup return null, which raises the .null
        // ApiException before any write happens.
        PmActivityDiscountGoods oldPmActivityDiscountGoods=this.getActivityDiscountGoodsModelById(pmActivityDiscountGoodsDomain.getActivityDiscountGoodsId());
        if (null == oldPmActivityDiscountGoods) {
            throw new ApiException("pm.PROMOTION.PmActivityDiscountGoodsServiceImpl.updateActivityDiscountGoods.null", "数据为空");
        }
        // The loaded row is the copy target, so the merged entity starts from the stored values
        // and takes the domain's values on top.
        PmActivityDiscountGoods pmActivityDiscountGoods=this.makeActivityDiscountGoods(pmActivityDiscountGoodsDomain, oldPmActivityDiscountGoods);
        this.setActivityDiscountGoodsUpdataDefault(pmActivityDiscountGoods);
        // The write must affect exactly one row, otherwise the .num ApiException is raised.
        this.updateActivityDiscountGoodsModel(pmActivityDiscountGoods);
    }

    @Override
    public PmActivityDiscountGoods getActivityDiscountGoods(Integer activityDiscountGoodsId) {
        if(null == activityDiscountGoodsId){
            return null;
        }
        return getActivityDiscountGoodsModelById(activityDiscountGoodsId);
    }

    @Override
    public void deleteActivityDiscountGoods(Integer activityDiscountGoodsId) throws ApiException {
        if (null == activityDiscountGoodsId) {
            return;
        }
        deleteActivityDiscountGoodsModel(activityDiscountGoodsId);
    }

    @Override
    public QueryResult<PmActivityDiscountGoods> queryActivityDiscountGoodsPage(Map<String, Object> map) {
        // The same map feeds both the list query and the count, so the record count follows the
        // same filter; if the query throws the list is null, and if the count throws the count is
        // 0.
        List<PmActivityDiscountGoods> list=queryActivityDiscountGoodsModelPage(map);
        QueryResult<PmActivityDiscountGoods> result = new QueryResult<PmActivityDiscountGoods>();
        // Only the record count is set on the page tools; no other paging values are set here.
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countActivityDiscountGoods(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public PmActivityDiscountGoods getActivityDiscountGoodsByCode(String tenantCode,String activityDiscountGoodsCode) throws ApiException {
        if (StringUtils.isBlank(activityDiscountGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // Both keys are required by the guard above, so the lookup is always scoped to one tenant.
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("activityDiscountGoodsCode",activityDiscountGoodsCode);
        return getActivityDiscountGoodsModelByCode(map);
    }

    @Override
    public void deleteActivityDiscountGoodsByCode(String tenantCode,String activityDiscountGoodsCode) throws ApiException {
        if (StringUtils.isBlank(activityDiscountGoodsCode) || StringUtils.isBlank(tenantCode)) {
          return;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("activityDiscountGoodsCode",activityDiscountGoodsCode);
        // Deletion must remove exactly one row for this tenant and code, otherwise an ApiException
        // is raised.
        delActivityDiscountGoodsModelByCode(map);
    }

    @Override
    public void updateNum(String activityDiscountGoodsCode,BigDecimal goodsOrdnum){
        // The parameters hold no tenant key; the row is chosen by activityDiscountGoodsCode, with
        // goodsOrdnum as the amount handed to updateRemainderNum.
        HashMap<String, Object> param = new HashMap<>();
        param.put("goodsOrdnum",goodsOrdnum);
        param.put("activityDiscountGoodsCode",activityDiscountGoodsCode);
        int i=0;
        try {
            i=this.pmActivityDiscountGoodsMapper.updateRemainderNum(param);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmActivityDiscountGoodsServiceImpl.updateNum.ex", e);
        }
        // Zero affected rows raises the .null ApiException with a message, so callers learn when
        // no remainder row was updated.
        if (i <= 0) {
            throw new ApiException("pm.PROMOTION.PmActivityDiscountGoodsServiceImpl.updateNum.null","更新数量失败");
        }
    }

}
