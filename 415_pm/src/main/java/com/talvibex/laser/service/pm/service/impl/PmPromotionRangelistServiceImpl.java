/*
 * Manages promotion range-list records by turning incoming domain objects into model rows, filling
 * in defaults, and handing every database operation to the injected mapper. Public methods are
 * thin wrappers over private helpers, and each helper wraps one mapper call. Read helpers log a
 * failure and return null or 0, while write helpers rethrow it as an ApiException coded with
 * SYS_CODE plus the helper name. Creates go through checkPromotionRangelist,
 * makePromotionRangelist and setPromotionRangelistDefault before the insert; updates load the
 * stored row by id and copy the domain onto it. The mapper must be set through its setter before
 * any call, because every path uses it.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmPromotionRangelistMapper;
import com.talvibex.laser.service.pm.domain.PmPromotionRangelistDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionRangelistReDomain;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.service.PmPromotionRangelistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The logger and createUUIDString used below are not declared here and come through
 * BaseServiceImpl.
 */
public class PmPromotionRangelistServiceImpl extends BaseServiceImpl implements PmPromotionRangelistService {
    /**
     * Prefix for log entries and ApiException codes, so an error can be traced to this class and
     * to the helper that raised it.
     */
    private static final String SYS_CODE = "pm.PROMOTION.PmPromotionRangelistServiceImpl";

    /**
     * Set only through the setter below; until then it is null and every operation fails.
     */
    private  PmPromotionRangelistMapper pmPromotionRangelistMapper;
    public void setPmPromotionRangelistMapper(PmPromotionRangelistMapper pmPromotionRangelistMapper) {
        this.pmPromotionRangelistMapper = pmPromotionRangelistMapper;
    }

    /**
     * Takes the current time from the database through the mapper, so timestamps follow the
     * database clock. On any failure it logs and returns null, and that null is then stored in
     * gmtCreate or gmtModified.
     */
    private Date getSysDate() {
        try{
            return this.pmPromotionRangelistMapper.selectSysDate();
        } catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes and a non-blank message otherwise; callers
     * treat any non-blank result as a rejection. Only tenantCode is checked, and each message ends
     * in a semicolon so further checks can append to it.
     */
    private String checkPromotionRangelist(PmPromotionRangelistDomain pmPromotionRangelistDomain) {
        if (null == pmPromotionRangelistDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(pmPromotionRangelistDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills fields the caller left unset before insert: dataState becomes 0, gmtCreate the
     * database time, and a blank pprlCode a fresh UUID string.
     */
    private void setPromotionRangelistDefault(PmPromotionRangelist pmPromotionRangelist) {
        if (null == pmPromotionRangelist) {
            return;
        }
        if (null == pmPromotionRangelist.getDataState()) {
            pmPromotionRangelist.setDataState(0);
        }
        if (null == pmPromotionRangelist.getGmtCreate()) {
            // getSysDate runs once here and again on the next line, so gmtCreate and gmtModified
            // come from two separate queries and need not be equal.
            pmPromotionRangelist.setGmtCreate(this.getSysDate());
        }
        // gmtModified is overwritten on every call, so a value supplied by the caller is never
        // kept.
        pmPromotionRangelist.setGmtModified(this.getSysDate());

        // A non-blank code from the caller is kept as is; only a blank one is replaced by a
        // generated UUID.
        if (StringUtils.isBlank(pmPromotionRangelist.getPprlCode())) {
            pmPromotionRangelist.setPprlCode(createUUIDString());
        }
    }

    /**
     * 获取get最大码
     *
     * @return
     */
    private int getPromotionRangelistMaxCode() {
        // Fallback returned when getMaxCode throws, so a failure looks the same as a maximum of 0.
        int code = 0;
        try {
            return this.pmPromotionRangelistMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPromotionRangelistMaxCode", e);
            return code;
        }
    }

    /**
     * Used on update: only gmtModified is refreshed, and gmtCreate, dataState and pprlCode keep
     * whatever the copied row holds.
     */
    private void setPromotionRangelistUpdataDefault(PmPromotionRangelist pmPromotionRangelist) {
        if (null == pmPromotionRangelist) {
            return;
        }
        pmPromotionRangelist.setGmtModified(this.getSysDate());
    }

    /**
     * 保存优惠-范围信息
     *
     * @param pmPromotionRangelist
     * @throws ApiException
     */
    private void savePromotionRangelistModel(PmPromotionRangelist pmPromotionRangelist) throws ApiException {
        // A null model is skipped without a database call and without an exception.
        if (null == pmPromotionRangelist) {
            return;
        }
        try {
            this.pmPromotionRangelistMapper.insert(pmPromotionRangelist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePromotionRangelistModel.ex", e);
        }
    }

    /**
     * 保存优惠-范围信息
     *
     * @param pmPromotionRangelistList
     * @throws ApiException
     */
    private void savePromotionRangelistBatchModel(List<PmPromotionRangelist> pmPromotionRangelistList) throws ApiException {
        // A null or empty list returns without a database call. All rows go through one
        // insertBatch call, so a failure there surfaces as a single ApiException for the whole
        // batch.
        if (null == pmPromotionRangelistList || pmPromotionRangelistList.isEmpty()) {
            return;
        }
        try {
            this.pmPromotionRangelistMapper.insertBatch(pmPromotionRangelistList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePromotionRangelistBatchModel.ex", e);
        }
    }

    /**
     * 根据ID获取优惠-范围
     *
     * @param pprlId
     * @return
     */
    private PmPromotionRangelist getPromotionRangelistModelById(Integer pprlId) {
        // A null id returns null without a query. A mapper failure is logged and also returns
        // null, so callers cannot tell a missing row from a database error.
        if (null == pprlId) {
            return null;
        }
        try {
            return this.pmPromotionRangelistMapper.selectByPrimaryKey(pprlId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPromotionRangelistModelById", e);
            return null;
        }
    }

    /**
     * Expects the tenantCode and pprlCode keys built by getPromotionRangelistByCode. An empty map
     * returns null without a query, and a failed query is logged and returns null.
     */
    private PmPromotionRangelist getPromotionRangelistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.pmPromotionRangelistMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPromotionRangelistModelByCode", e);
            return null;
        }
    }

    /**
     * Like the other write helpers, this rethrows mapper failures as ApiException instead of
     * logging them, so the caller sees the failure.
     */
    private void delPromotionRangelistModelByCode(Map<String, Object> map){
        if (null == map || map.isEmpty()) {
            return;
        }
        try {
            this.pmPromotionRangelistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPromotionRangelistModelByCode.ex", e);
        }
    }

    /**
     * A null id is a no-op. The row count from deleteByPrimaryKey is not checked, so deleting an
     * id that does not exist returns normally.
     */
    private void deletePromotionRangelistModel(Integer pprlId) throws ApiException{
        if (null == pprlId) {
            return ;
        }
        try {
            this.pmPromotionRangelistMapper.deleteByPrimaryKey(pprlId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePromotionRangelistModel.ex", e);
        }
    }

    /**
     * Deletes by promotion code rather than by pprlCode. The map from
     * deletePromotionRangelistByCode always holds two keys, so the empty guard does not stop that
     * path even when both values are null.
     */
    private void deletePromotionRangelistPromotionModel(Map<String, Object> map){
        if (null == map || map.isEmpty()) {
            return;
        }
        try {
            this.pmPromotionRangelistMapper.delByPromotionCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePromotionRangelistPromotionModel.ex", e);
        }
    }




    /**
     * 更新优惠-范围信息
     *
     * @param pmPromotionRangelist
     * @throws ApiException
     */
    private void updatePromotionRangelistModel(PmPromotionRangelist pmPromotionRangelist) throws ApiException {
        if (null == pmPromotionRangelist) {
            return;
        }
        // Holds the affected-row count. The check below runs outside the try, so a wrong count
        // raises the ".num" code and is not wrapped as ".ex".
        int i = 0;
        try {
            i = this.pmPromotionRangelistMapper.updateByPrimaryKeySelective(pmPromotionRangelist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePromotionRangelistModel.ex", e);
        }
        // Exactly one row must change. Both 0, for example when the id is not found, and more than
        // one raise the ".num" ApiException.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updatePromotionRangelistModel.num");
        }
    }

    /**
     * 更新优惠-范围状态
     *
     * @param pprlId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    private void updateStatePromotionRangelistModel(Integer pprlId, Integer dataState, Integer oldDataState) throws ApiException {
        // A null id or dataState makes this a no-op. oldDataState is put into the map even when it
        // is null.
        if (null == pprlId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pprlId", pprlId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.pmPromotionRangelistMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionRangelistModel.ex", e);
        }
        // If the mapper reports no changed rows, for instance when the id does not match, this
        // raises the ".null" ApiException.
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionRangelistModel.null");
        }
    }

    /**
     * 更新优惠-范围状态
     *
     * @param dataState
     * @throws ApiException
     */
    private void updateStatePromotionRangelistModelByCode(String tenantCode, String pprlCode, Integer dataState, Integer oldDataState) throws ApiException {
        // Only pprlCode and dataState are required; tenantCode may be blank and is passed to the
        // mapper unchanged.
        if (StringUtils.isBlank(pprlCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("pprlCode", pprlCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.pmPromotionRangelistMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionRangelistModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionRangelistModelByCode.null");
        }
    }

    /**
     * On the update path the target is the stored row, and the domain's properties are copied onto
     * it; on the create path a new model is made. A copy failure is logged and yields null.
     */
    private PmPromotionRangelist makePromotionRangelist(PmPromotionRangelistDomain pmPromotionRangelistDomain, PmPromotionRangelist pmPromotionRangelist) {
        if (null == pmPromotionRangelistDomain) {
            return null;
        }
        if (null == pmPromotionRangelist) {
            pmPromotionRangelist = new PmPromotionRangelist();
        }
        try {
            BeanUtils.copyAllPropertys(pmPromotionRangelist, pmPromotionRangelistDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePromotionRangelist", e);
            return null;
        }
        return pmPromotionRangelist;
    }

    /**
     * Copies a model into a new return domain. A null model or a copy failure yields null rather
     * than an exception.
     */
    private PmPromotionRangelistReDomain makePmPromotionRangelistReDomain(PmPromotionRangelist pmPromotionRangelist) {
        if (null == pmPromotionRangelist) {
            return null;
        }
        PmPromotionRangelistReDomain pmPromotionRangelistReDomain = new PmPromotionRangelistReDomain();
        try {
            BeanUtils.copyAllPropertys(pmPromotionRangelistReDomain, pmPromotionRangelist);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePmPromotionRangelistReDomain", e);
            return null;
        }
        return pmPromotionRangelistReDomain;
    }

    /**
     * 优惠-范围信息查询
     *
     * @param parammap
     * @return 返回优惠-范围列表
     */
    private List<PmPromotionRangelist> queryPromotionRangelistModelPage(Map<String, Object> parammap) {
        // Returns null, not an empty list, when the query fails, and queryPromotionRangelistPage
        // passes that null straight into its result.
        try {
            return this.pmPromotionRangelistMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPromotionRangelistModel", e);
            return null;
        }
    }

    /**
     * 优惠-范围信息数量查询
     *
     * @param map
     * @return 优惠-范围数量
     */
    private int countPromotionRangelist(Map<String, Object> map) {
        // Starts at 0 and stays there if the mapper throws, so a failed count reports the same as
        // an empty result set.
        int i = 0;
        try {
            i = this.pmPromotionRangelistMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countPromotionRangelist", e);
        }
        return i;
    }

    /**
     * Validation runs before anything is built, so an invalid domain throws an ApiException
     * carrying the check message. Otherwise the result has its defaults set and a pprlCode ready
     * for insert.
     */
    private PmPromotionRangelist createPmPromotionRangelist(PmPromotionRangelistDomain pmPromotionRangelistDomain) {
        String msg = this.checkPromotionRangelist(pmPromotionRangelistDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".savePromotionRangelist.checkPromotionRangelist", msg);
        }
        PmPromotionRangelist pmPromotionRangelist = this.makePromotionRangelist(pmPromotionRangelistDomain, null);
        this.setPromotionRangelistDefault(pmPromotionRangelist);
        return pmPromotionRangelist;
    }

    @Override
    public String savePromotionRangelist(PmPromotionRangelistDomain pmPromotionRangelistDomain) throws ApiException {
        PmPromotionRangelist pmPromotionRangelist = this.createPmPromotionRangelist(pmPromotionRangelistDomain);
        this.savePromotionRangelistModel(pmPromotionRangelist);
        // The returned code is either the caller's own pprlCode or the UUID generated in
        // setPromotionRangelistDefault.
        return pmPromotionRangelist.getPprlCode();
    }

    @Override
    public String savePromotionRangelistBatch(List<PmPromotionRangelistDomain> pmPromotionRangelistDomainList) throws ApiException {
        if (null == pmPromotionRangelistDomainList || pmPromotionRangelistDomainList.isEmpty()) {
            return null;
        }
        List<PmPromotionRangelist> pmPromotionRangelistList = new ArrayList<PmPromotionRangelist>();
        String code = "";
        // Every domain is validated and built before the single batch insert, so one invalid entry
        // throws before any row is written.
        for (PmPromotionRangelistDomain pmPromotionRangelistDomain : pmPromotionRangelistDomainList) {
            PmPromotionRangelist pmPromotionRangelist = this.createPmPromotionRangelist(pmPromotionRangelistDomain);
            // code is overwritten on each pass, so only the last element's pprlCode is returned;
            // with three entries the result is the third entry's code.
            code = pmPromotionRangelist.getPprlCode();
            pmPromotionRangelistList.add(pmPromotionRangelist);
        }
        this.savePromotionRangelistBatchModel(pmPromotionRangelistList);
        return code;
    }

    @Override
    public void updatePromotionRangelistState(Integer pprlId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStatePromotionRangelistModel(pprlId, dataState, oldDataState);
    }

    @Override
    public void updatePromotionRangelistStateByCode(String tenantCode, String pprlCode, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStatePromotionRangelistModelByCode(tenantCode, pprlCode, dataState, oldDataState);
    }

    @Override
    public void updatePromotionRangelist(PmPromotionRangelistDomain pmPromotionRangelistDomain) throws ApiException {
        // A null domain fails validation here, before getPprlId is read on the next step.
        String msg = this.checkPromotionRangelist(pmPromotionRangelistDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updatePromotionRangelist.checkPromotionRangelist", msg);
        }
        // The domain's pprlId picks the stored row; a null id and an id with no row both end in
        // the ".null" exception.
        PmPromotionRangelist oldPmPromotionRangelist = this.getPromotionRangelistModelById(pmPromotionRangelistDomain.getPprlId());
        if (null == oldPmPromotionRangelist) {
            throw new ApiException(SYS_CODE + ".updatePromotionRangelist.null", "数据为空");
        }
        // The loaded row is the copy target, so the update sends the stored row with the domain's
        // values applied and then requires exactly one affected row.
        PmPromotionRangelist pmPromotionRangelist = this.makePromotionRangelist(pmPromotionRangelistDomain, oldPmPromotionRangelist);
        this.setPromotionRangelistUpdataDefault(pmPromotionRangelist);
        this.updatePromotionRangelistModel(pmPromotionRangelist);
    }

    @Override
    public PmPromotionRangelist getPromotionRangelist(Integer pprlId) {
        return this.getPromotionRangelistModelById(pprlId);
    }

    @Override
    public void deletePromotionRangelist(Integer pprlId) throws ApiException {
        this.deletePromotionRangelistModel(pprlId);
    }


    @Override
    public QueryResult<PmPromotionRangelist> queryPromotionRangelistPage(Map<String, Object> map) {
        // The same map drives both the list query and the count, so its filter keys apply to both.
        List<PmPromotionRangelist> pmPromotionRangelistList = this.queryPromotionRangelistModelPage(map);
        QueryResult<PmPromotionRangelist> queryResult = new QueryResult<PmPromotionRangelist>();
        // Only the record count is set on PageTools here; it counts the whole filtered set,
        // whatever the list query returns.
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countPromotionRangelist(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(pmPromotionRangelistList);
        return queryResult;
    }

    @Override
    public PmPromotionRangelist getPromotionRangelistByCode(String tenantCode, String pprlCode) throws ApiException {
        // Both keys are always put, even with null values, so the helper's empty-map guard does
        // not stop this path and the mapper receives the values as given.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("pprlCode", pprlCode);

        return this.getPromotionRangelistModelByCode(map);
    }

    @Override
    public void deletePromotionRangelistByCode(String tenantCode, String promotionCode) throws ApiException{
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);

        this.deletePromotionRangelistPromotionModel(map);
    }

    /**
     * pm-更新优惠商品状态
     *
     * @param map
     * @throws ApiException
     */
    @Override
    public void updatePrDataStateByCode(Map<String, Object> map) throws ApiException {
        // The map is written to the log as JSON on every call, before the empty check runs.
        logger.error(SYS_CODE + ".updatePrDataStateByCode", JsonUtil.buildNonDefaultBinder().toJson(map));
        if (null == map || map.isEmpty()) {
          return ;
        }
        try {
            this.pmPromotionRangelistMapper.updatePrDataStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePrDataStateByCode.ex", e);
        }
    }
    @Override
    public void updatePrGoodsCodeByCode(String tenantCode, String promotionCode, String rangeCode, String goodsCode) throws ApiException{
        // tenantCode, promotionCode and rangeCode must all be non-blank, or the call only logs and
        // returns. goodsCode is not checked and may be null.
        if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionCode) || StringUtils.isBlank(rangeCode)) {
            logger.error(SYS_CODE + ".sendUpdatePromotionOcodeByCode.null");
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode",tenantCode);
        map.put("promotionCode",promotionCode);
        map.put("rangeCode",rangeCode);
        map.put("goodsCode",goodsCode);
        // This mapper call is not wrapped, so its exceptions reach the caller as thrown rather
        // than as ApiException, and the affected-row count is not checked.
        this.pmPromotionRangelistMapper.updatePrGoodsCodeByCode(map);
    }

    @Override
    public void updateStateByRangeCode(String tenantCode, String promotionCode, String rangeCode, Integer dataState)throws ApiException{
        // Same guard as updatePrGoodsCodeByCode. dataState is not checked and goes into the map
        // even when it is null.
        if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionCode) || StringUtils.isBlank(rangeCode)) {
            logger.error(SYS_CODE + ".sendUpdatePromotionOcodeByCode.null");
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("dataState",dataState);
        map.put("promotionCode",promotionCode);
        map.put("rangeCode",rangeCode);
        map.put("tenantCode",tenantCode);
        // Unlike updateStatePromotionRangelistModel, no affected-row check follows, so a call that
        // matches no rows returns normally.
        this.pmPromotionRangelistMapper.updateStateByRangeCode(map);
    }


}
