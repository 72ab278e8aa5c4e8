/*
 * Manages balance-list goods records through an injected mapper, validating input, copying between
 * domain objects and the stored model, and filling default fields before writes. Public methods
 * check their keys, then delegate to private helpers that wrap single mapper calls. Read helpers
 * log failures and return null or 0. Write helpers turn mapper exceptions into ApiException and
 * check the affected row count. Creation always runs validate, copy, then defaults, while updates
 * load the stored row first and copy the domain onto it.
 */
package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.dao.PteBalancelistGoodsMapper;
import com.talvibex.laser.service.paytradeengine.domain.PteBalancelistGoodsDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteBalancelistGoodsReDomain;
import com.talvibex.laser.service.paytradeengine.model.PteBalancelistGoods;
import com.talvibex.laser.service.paytradeengine.service.PteBalancelistGoodsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PteBalancelistGoodsServiceImpl extends BaseServiceImpl implements PteBalancelistGoodsService {

    /**
     * Prefix for every log entry and ApiException code, followed by the method name and a suffix:
     * .ex for a mapper exception, .num or .null for an unexpected row count, or the check name for
     * validation.
     */
    private static final String SYS_CODE = "pte.PteBalancelistGoodsServiceImpl";

    /**
     * Set through the setter below; every read and write goes through it, so it must be set before
     * any public method reaches the data.
     */
    private PteBalancelistGoodsMapper pteBalancelistGoodsMapper;

    public void setPteBalancelistGoodsMapper(PteBalancelistGoodsMapper pteBalancelistGoodsMapper) {
        this.pteBalancelistGoodsMapper = pteBalancelistGoodsMapper;
    }

    /**
     * Takes the current time from the database through the mapper rather than the JVM clock. On
     * failure it logs and returns null, and that null is then stored as the timestamp.
     */
    private Date getSysDate() {
        try {
            return this.pteBalancelistGoodsMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an error text that is empty when the domain passes; callers treat any non-blank text
     * as failure and use it as the ApiException message. A null domain returns its message at
     * once. A blank tenant code appends a message ending in a semicolon, so further checks could
     * add to the same text.
     */
    private String checkBalancelistGoods(PteBalancelistGoodsDomain pteBalancelistGoodsDomain) {
        String str =  "";
        if (null == pteBalancelistGoodsDomain) {
            return str +"参数为空";
        }
        if(StringUtils.isBlank(pteBalancelistGoodsDomain.getTenantCode())){
            str += "TenantCode为空;";
        }
        return str;
    }

    /**
     * Defaults for a new record: dataState becomes 0 only when unset, gmtCreate is set only when
     * unset, and gmtModified is always overwritten. getSysDate is called once, so both stamps get
     * the same value. A blank code is replaced by one from getNo using the record's tenant code,
     * so the tenant code must already be copied in.
     */
    private void setBalancelistGoodsDefault(PteBalancelistGoods pteBalancelistGoods) {
        if (null == pteBalancelistGoods) {
            return;
        }
        if(null == pteBalancelistGoods.getDataState()){
            pteBalancelistGoods.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if(null == pteBalancelistGoods.getGmtCreate()){
            pteBalancelistGoods.setGmtCreate(sysDate);
        }
        pteBalancelistGoods.setGmtModified(sysDate);
        if(StringUtils.isBlank(pteBalancelistGoods.getBalancelistGoodsCode())){
            pteBalancelistGoods.setBalancelistGoodsCode(getNo(null, "PteBalancelistGoods", "pteBalancelistGoods", pteBalancelistGoods.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query fails, so 0 also stands for an error.
     */
    private  int getBalancelistGoodsMaxCode() {
        int iReturn = 0;
        try {
            iReturn =  this.pteBalancelistGoodsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getBalancelistGoodsMaxCode", e);
        }
        return iReturn;
    }

    /**
     * Update defaults: only gmtModified is refreshed; create time, state and code stay as they
     * were loaded.
     */
    private void setBalancelistGoodsUpdataDefault(PteBalancelistGoods pteBalancelistGoods) {
        if (null == pteBalancelistGoods) {
            return;
        }
        pteBalancelistGoods.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped without error, and the insert count is not checked, unlike update
     * and delete.
     */
    private void saveBalancelistGoodsModel(PteBalancelistGoods pteBalancelistGoods) throws ApiException {
        if (null == pteBalancelistGoods) {
            return;
        }
        try {
            this.pteBalancelistGoodsMapper.insert(pteBalancelistGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveBalancelistGoodsModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in one mapper call; a null or empty list returns without touching the
     * database.
     */
    private void saveBalancelistGoodsBatchModel(List<PteBalancelistGoods> pteBalancelistGoodsList) throws ApiException {
        if (null == pteBalancelistGoodsList || pteBalancelistGoodsList.isEmpty()) {
            return;
        }
        try {
            this.pteBalancelistGoodsMapper.insertBatch(pteBalancelistGoodsList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveBalancelistGoodsBatchModel.ex", e);
        }
    }
    
    /**
     * Returns null both when no row has the id and when the mapper fails (the failure is logged),
     * so callers cannot tell the two apart.
     */
    private PteBalancelistGoods getBalancelistGoodsModelById(Integer balancelistGoodsId) {
        if (null == balancelistGoodsId) {
            return null;
        }
        try {
            return this.pteBalancelistGoodsMapper.selectByPrimaryKey(balancelistGoodsId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getBalancelistGoodsModelById", e);
            return null;
        }
    }

    private PteBalancelistGoods getBalancelistGoodsModelByCode(Map<String, Object> paramMap) {
        if(null == paramMap || paramMap.isEmpty()){
            return null;
        }
        try {
            return this.pteBalancelistGoodsMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getBalancelistGoodsModelByCode", e);
            return null;
        }
    }

    /**
     * The delete by tenant and code must remove exactly one row. Both 0 rows (no match) and more
     * than one row throw .num, and this happens only after the mapper call has already run.
     */
    private void delBalancelistGoodsModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()){
            return;
        }
        int iReturn = 0;
        try {
            iReturn = this.pteBalancelistGoodsMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+ ".delBalancelistGoodsModelByCode.ex",e);
        }
        if(1 != iReturn ){
            throw new ApiException(SYS_CODE+ ".delBalancelistGoodsModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the delete by code, here by primary key; a null id returns
     * without error.
     */
    private void deleteBalancelistGoodsModel(Integer balancelistGoodsId) throws ApiException {
        if (null == balancelistGoodsId) {
            return;
        }
        int iReturn = 0;
        try {
            iReturn = this.pteBalancelistGoodsMapper.deleteByPrimaryKey(balancelistGoodsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteBalancelistGoodsModel.ex", e);
        }
        if (1!= iReturn   ) {
            throw new ApiException(SYS_CODE + ".deleteBalancelistGoodsModel.num");
        }
    }

    /**
     * updateByPrimaryKey must affect exactly one row, so an id that no longer exists surfaces as
     * the .num exception.
     */
    private void updateBalancelistGoodsModel(PteBalancelistGoods pteBalancelistGoods) throws ApiException {
        if (null == pteBalancelistGoods) {
            return;
        }
        int iReturn = 0;
        try {
            iReturn = this.pteBalancelistGoodsMapper.updateByPrimaryKey(pteBalancelistGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateBalancelistGoodsModel.ex", e);
        }
        if (1 != iReturn    ) {
            throw new ApiException(SYS_CODE + ".updateBalancelistGoodsModel.num");
        }
    }

    /**
     * Builds the map for a state change carrying both the new and the old state. Unlike the
     * exactly-one rule, any positive row count passes and only 0 throws .null. A null id or null
     * dataState returns silently without updating.
     */
    private void updateStateBalancelistGoodsModel( Integer balancelistGoodsId, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null == balancelistGoodsId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("balancelistGoodsId", balancelistGoodsId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        // expmap is added after the fixed keys, so on a name clash it wins; for example, an expmap
        // holding dataState 2 replaces the dataState argument.
        if (null != expmap && !expmap.isEmpty()) {
            paramMap.putAll(expmap);
        }
        int iReturn = 0;
        try {
            iReturn = this.pteBalancelistGoodsMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateBalancelistGoodsModel.ex", e);
        }
        if (iReturn <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateBalancelistGoodsModel.null");
        }
    }

    /**
     * The code-keyed twin of the by-id state update. A blank code or null dataState returns
     * silently here; the public caller checks the tenant code.
     */
    private void updateStateBalancelistGoodsModelByCode(String tenantCode,String balancelistGoodsCode, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(balancelistGoodsCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("balancelistGoodsCode", balancelistGoodsCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramMap.putAll(expmap);
        }
        int iReturn = 0;
        try {
            iReturn = this.pteBalancelistGoodsMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateBalancelistGoodsModelByCode.ex", e);
        }
        if (iReturn <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateBalancelistGoodsModelByCode.null");
        }
    }

    /**
     * Copies the domain into the given model, or into a new one when none is given, and returns
     * that same object. On update the loaded row is passed in and filled in place. On a copy
     * failure it logs and returns null.
     */
    private PteBalancelistGoods makeBalancelistGoods(PteBalancelistGoodsDomain pteBalancelistGoodsDomain, PteBalancelistGoods pteBalancelistGoods) {
        if(null == pteBalancelistGoodsDomain){
            return null;
        }
        if(null == pteBalancelistGoods){
            pteBalancelistGoods = new PteBalancelistGoods();
        }
        try {
            BeanUtils.copyAllPropertys(pteBalancelistGoods, pteBalancelistGoodsDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeBalancelistGoods", e);
            return null;
        }
        return pteBalancelistGoods;
    }

    /**
     * Converts a stored model into the response domain; it returns null for null input or on a
     * copy failure.
     */
    private PteBalancelistGoodsReDomain makePteBalancelistGoodsReDomain(PteBalancelistGoods pteBalancelistGoods) {
        if(null == pteBalancelistGoods){
            return null;
        }
        PteBalancelistGoodsReDomain pteBalancelistGoodsReDomain = new PteBalancelistGoodsReDomain();
        try {
            BeanUtils.copyAllPropertys(pteBalancelistGoodsReDomain, pteBalancelistGoods);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makePteBalancelistGoodsReDomain", e);
            return null;
        }
        return pteBalancelistGoodsReDomain;
    }

    /**
     * Passes the caller's map to the mapper unchanged; it returns null instead of throwing when
     * the query fails.
     */
    private List<PteBalancelistGoods> queryBalancelistGoodsModelPage(Map<String, Object> paraMap) {
        try {
           return  this.pteBalancelistGoodsMapper.query(paraMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryBalancelistGoodsModel",e);
            return null;
        }
    }

    /**
     * Returns 0 when the count fails, the same value as an empty result.
     */
    private int countBalancelistGoods(Map<String, Object> paraMap) {
        int count =0;
        try {
            count = this.pteBalancelistGoodsMapper.count(paraMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countBalancelistGoods", e);
        }
        return count;
    }

    /**
     * Validation throws before any copy. Defaults run after the copy, so values the caller
     * supplied, such as gmtCreate or a code, are kept and only the empty ones are filled.
     */
    private PteBalancelistGoods createPteBalancelistGoods(PteBalancelistGoodsDomain pteBalancelistGoodsDomain) {
        String checkBalancelistGoods = checkBalancelistGoods(pteBalancelistGoodsDomain);
        if(StringUtils.isNotBlank(checkBalancelistGoods)){
            throw new ApiException(SYS_CODE+".saveBalancelistGoods.checkBalancelistGoods", checkBalancelistGoods);
        }
        PteBalancelistGoods pteBalancelistGoods = makeBalancelistGoods(pteBalancelistGoodsDomain, null);
        setBalancelistGoodsDefault(pteBalancelistGoods);
        return pteBalancelistGoods;
    }

    /**
     * Returns the stored code, which may be one just generated by the defaults step.
     */
    @Override
    public String saveBalancelistGoods(PteBalancelistGoodsDomain pteBalancelistGoodsDomain) throws ApiException {
        PteBalancelistGoods pteBalancelistGoods = createPteBalancelistGoods(pteBalancelistGoodsDomain);
        this.saveBalancelistGoodsModel(pteBalancelistGoods);
        return pteBalancelistGoods.getBalancelistGoodsCode();
    }

    /**
     * Every item is validated and built before the single batch insert, so a bad item throws
     * before anything is written. Only the last item's code is returned: for items coded A, B and
     * C, the result is C. A null or empty list returns null.
     */
    @Override
    public String saveBalancelistGoodsBatch(List<PteBalancelistGoodsDomain> pteBalancelistGoodsDomainList) throws ApiException {
        if(null == pteBalancelistGoodsDomainList || pteBalancelistGoodsDomainList.isEmpty()){
            return null;
        }
        List<PteBalancelistGoods> pteBalancelistGoodsList =  new ArrayList<PteBalancelistGoods>();
        String balancelistGoodsCode = "";
        for (PteBalancelistGoodsDomain pteBalancelistGoodsDomain : pteBalancelistGoodsDomainList) {
            PteBalancelistGoods pteBalancelistGoods = createPteBalancelistGoods(pteBalancelistGoodsDomain);
            balancelistGoodsCode = pteBalancelistGoods.getBalancelistGoodsCode();
            pteBalancelistGoodsList.add(pteBalancelistGoods);
        }
        this.saveBalancelistGoodsBatchModel(pteBalancelistGoodsList);
        return balancelistGoodsCode;
    }

    /**
     * A null id returns silently, and a null dataState is also ignored further down, so neither
     * case raises an error.
     */
    @Override
    public void updateBalancelistGoodsState(Integer balancelistGoodsId, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        if (null ==  balancelistGoodsId) {
            return;
        }
        updateStateBalancelistGoodsModel( balancelistGoodsId, dataState, oldDataState, paramMap);
    }

    /**
     * A blank tenant code or code returns without updating or raising an error.
     */
    @Override
    public void updateBalancelistGoodsStateByCode(String tenantCode,String balancelistGoodsCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(balancelistGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateBalancelistGoodsModelByCode(tenantCode,balancelistGoodsCode, dataState, oldDataState, paramMap);
    }

    /**
     * Validates, loads the stored row by id, copies the domain onto it, refreshes gmtModified and
     * writes it back. A null domain fails validation before the id is read.
     */
    @Override
    public void updateBalancelistGoods(PteBalancelistGoodsDomain pteBalancelistGoodsDomain) throws ApiException {
        String checkBalancelistGoods = checkBalancelistGoods(pteBalancelistGoodsDomain);
        if(StringUtils.isNotBlank(checkBalancelistGoods)){
            throw new ApiException(SYS_CODE+".updateBalancelistGoods.checkBalancelistGoods", checkBalancelistGoods);
        }
        // A null id yields null here, so it fails in the same way as a missing row.
        PteBalancelistGoods oldPteBalancelistGoods = this.getBalancelistGoodsModelById(pteBalancelistGoodsDomain.getBalancelistGoodsId());
        if(null == oldPteBalancelistGoods){
            throw new ApiException(SYS_CODE+".updateBalancelistGoods.null", "数据为空");
        }
        PteBalancelistGoods pteBalancelistGoods = makeBalancelistGoods(pteBalancelistGoodsDomain, oldPteBalancelistGoods);
        setBalancelistGoodsUpdataDefault(pteBalancelistGoods);
        this.updateBalancelistGoodsModel(pteBalancelistGoods);
    }

    @Override
    public PteBalancelistGoods getBalancelistGoods(Integer balancelistGoodsId) {
        if (null == balancelistGoodsId) {
            return null;
        }
        return this.getBalancelistGoodsModelById(balancelistGoodsId);
    }

    @Override
    public void deleteBalancelistGoods(Integer balancelistGoodsId) throws ApiException {
        if (null == balancelistGoodsId) {
            return;
        }
        this.deleteBalancelistGoodsModel(balancelistGoodsId);
    }

    /**
     * The list and the total come from two separate mapper calls with the same map. Only the
     * record count is set on PageTools. If the query fails, the list is null while the count may
     * still be positive, and a failed count gives 0.
     */
    @Override
    public QueryResult<PteBalancelistGoods> queryBalancelistGoodsPage(Map<String, Object> paraMap) {
        List<PteBalancelistGoods> list = queryBalancelistGoodsModelPage(paraMap);
        QueryResult<PteBalancelistGoods> result = new QueryResult<PteBalancelistGoods>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countBalancelistGoods(paraMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Needs both a tenant code and a code; if either is blank, it returns null without a query. A
     * null result can also mean no match or a logged failure.
     */
    @Override
    public PteBalancelistGoods getBalancelistGoodsByCode(String tenantCode, String balancelistGoodsCode) throws ApiException {
        if ( StringUtils.isBlank(balancelistGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("balancelistGoodsCode", balancelistGoodsCode);
        return getBalancelistGoodsModelByCode(paramMap);
    }

    /**
     * Blank keys return silently; otherwise exactly one row must be deleted or an ApiException is
     * thrown.
     */
    @Override
    public void deleteBalancelistGoodsByCode(String tenantCode, String balancelistGoodsCode) throws ApiException {
        if ( StringUtils.isBlank(balancelistGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("balancelistGoodsCode", balancelistGoodsCode);
        delBalancelistGoodsModelByCode(paramMap);
    }
}
