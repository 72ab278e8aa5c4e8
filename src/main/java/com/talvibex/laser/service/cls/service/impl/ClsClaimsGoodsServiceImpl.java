/*
 * Provides create, read, update, state-change, delete and paged-query operations for
 * claim-application goods records, and hands its database work to an injected
 * ClsClaimsGoodsMapper. Public methods check their keys, then go through private helpers. Incoming
 * domain objects are checked for a tenant code, copied into a ClsClaimsGoods model and given
 * defaults (state 0, database timestamps, a generated code) before insert or update. Read helpers
 * log mapper errors and return null or zero, while write helpers wrap failures in ApiException and
 * also throw when the affected-row count is not the expected one. The mapper must be set through
 * its setter before any method runs.
 */
package com.talvibex.laser.service.cls.service.impl;

import com.talvibex.laser.service.cls.dao.ClsClaimsGoodsMapper;
import com.talvibex.laser.service.cls.domain.ClsClaimsGoodsDomain;
import com.talvibex.laser.service.cls.domain.ClsClaimsGoodsReDomain;
import com.talvibex.laser.service.cls.model.ClsClaimsGoods;
import com.talvibex.laser.service.cls.service.ClsClaimsGoodsService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 索赔申请商品
 *  服务实现
 */
public class ClsClaimsGoodsServiceImpl extends BaseServiceImpl implements ClsClaimsGoodsService {
	
	/**
	 * Prefix for every log entry and ApiException code raised here; each site appends its method
	 * name and a suffix such as .ex or .num.
	 */
	private static final String SYS_CODE = "cls.ClsClaimsGoodsServiceImpl";

    /**
     * Set only through the setter below; every helper dereferences it without a null check.
     */
    private ClsClaimsGoodsMapper clsClaimsGoodsMapper;
    public void setClsClaimsGoodsMapper(ClsClaimsGoodsMapper clsClaimsGoodsMapper) {
        this.clsClaimsGoodsMapper = clsClaimsGoodsMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM clock; on any mapper exception
     * it logs and returns null, so callers may store null timestamps.
     */
    private Date getSysDate() {
        try {
            return this.clsClaimsGoodsMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the domain is valid, otherwise a message; a null domain returns
     * at once, and a blank tenant code appends a semicolon-terminated message, so further checks
     * can be chained onto the same string.
     */
    private String checkclaimsgoods(ClsClaimsGoodsDomain clsClaimsGoodsDomain) {
        String errorInfo = "";
		if (null == clsClaimsGoodsDomain) {
            return errorInfo = "参数为空";
        }
        
        if (StringUtils.isBlank(clsClaimsGoodsDomain.getTenantCode())) {
            errorInfo += "TenantCode为空;";
        }
	    return errorInfo;
    }
    /**
     * Fills insert defaults in place: dataState becomes 0 only when unset, and gmtCreate is kept
     * if the caller supplied one.
     */
    private void setclaimsgoodsDefault(ClsClaimsGoods clsClaimsGoods) {
        if (null == clsClaimsGoods) {
            return;
        }
        if (null == clsClaimsGoods.getDataState()) {
            clsClaimsGoods.setDataState(0);
        }
        // One database time is read and reused, so a new record with no gmtCreate gets identical
        // create and modify times.
        Date sysDate = this.getSysDate();
        if (null == clsClaimsGoods.getGmtCreate()) {
            clsClaimsGoods.setGmtCreate(sysDate);
        }
        clsClaimsGoods.setGmtModified(sysDate);

        // A caller-supplied code is kept; only a blank one is replaced by a value from getNo,
        // scoped by the record's tenant code.
        if (StringUtils.isBlank(clsClaimsGoods.getClaimsGoodsCode())) {
            clsClaimsGoods.setClaimsGoodsCode(getNo(null, "ClsClaimsGoods", "clsClaimsGoods", clsClaimsGoods.getTenantCode()));
        }
    }
    
    /**
     * Returns the mapper's max code, or 0 when the mapper call throws.
     */
    private int getclaimsgoodsMaxCode() {
        int maxCode = 0;
        try {
            return this.clsClaimsGoodsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getclaimsgoodsMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Update path only refreshes gmtModified, leaving gmtCreate and other defaults as loaded from
     * the database.
     */
    private void setclaimsgoodsUpdataDefault(ClsClaimsGoods clsClaimsGoods) {
        if (null == clsClaimsGoods) {
            return;
        }
        clsClaimsGoods.setGmtModified(this.getSysDate());
    }

    /**
     * Null input is a silent no-op; a mapper failure surfaces as ApiException with the cause
     * attached.
     */
    private void saveclaimsgoodsModel(ClsClaimsGoods clsClaimsGoods)  throws ApiException {
        if (null == clsClaimsGoods) {
            return;
        }
        try {
            this.clsClaimsGoodsMapper.insert(clsClaimsGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveclaimsgoodsModel.ex", e);
        }
    }
    
    /**
     * A null or empty list returns without touching the database; otherwise all rows go to the
     * mapper in one insertBatch call.
     */
    private void saveclaimsgoodsBatchModel(List<ClsClaimsGoods> clsClaimsGoodsList) throws ApiException {
        if (null == clsClaimsGoodsList || clsClaimsGoodsList.isEmpty()) {
            return;
        }
        try {
            this.clsClaimsGoodsMapper.insertBatch(clsClaimsGoodsList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveclaimsgoodsBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for a null id and when the mapper throws, so callers cannot tell a missing
     * row from a failed lookup.
     */
    private ClsClaimsGoods getclaimsgoodsModelById(Integer ClaimsGoodsId) {
        if (null == ClaimsGoodsId) {
            return null;
        }
        ClsClaimsGoods reModel = null;
        try {
            reModel = this.clsClaimsGoodsMapper.selectByPrimaryKey(ClaimsGoodsId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getclaimsgoodsModelById", e);
            return reModel;
        }
        return reModel;
    }
    
    /**
     * Expects a map carrying tenantCode and ClaimsGoodsCode; a null or empty map, or a mapper
     * error, yields null.
     */
    private ClsClaimsGoods getclaimsgoodsModelByCode(Map<String, Object> map) {
         if(null == map || map.isEmpty()){
             return null;
         }
        try {
            return this.clsClaimsGoodsMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getclaimsgoodsModelByCode", e);
        }
        return null;
    }

    /**
     * A delete is treated as failed unless exactly one row is removed: zero rows (no match) or two
     * or more both throw.
     */
    private void delclaimsgoodsModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int delNum=0;
        try {
            delNum= this.clsClaimsGoodsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delclaimsgoodsModelByCode.ex", e);
        }
        if(1 != delNum){
           throw new ApiException(SYS_CODE + ".delclaimsgoodsModelByCode.num");
        }
    }
    
    /**
     * Same exactly-one-row rule as the code-based delete, here keyed by primary key.
     */
    private void deleteclaimsgoodsModel(Integer ClaimsGoodsId) throws ApiException {
        if (null == ClaimsGoodsId) {
            return;
        }
        int delNum=0;
        try {
            delNum=  this.clsClaimsGoodsMapper.deleteByPrimaryKey(ClaimsGoodsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteclaimsgoodsModel.ex", e);
        }
        if(1 != delNum){
            throw new ApiException(SYS_CODE + ".deleteclaimsgoodsModel.num");
        }
    }

    /**
     * The whole model is written by primary key; the update fails unless exactly one row changes.
     */
    private void updateclaimsgoodsModel(ClsClaimsGoods clsClaimsGoods) throws ApiException {
        if (null == clsClaimsGoods) {
            return;
        }
        int updateNum=0;
        try {
            updateNum= this.clsClaimsGoodsMapper.updateByPrimaryKey(clsClaimsGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateclaimsgoodsModel.ex", e);
        }
        if(1 != updateNum){
           throw new ApiException(SYS_CODE + ".updateclaimsgoodsModel.num");
        }
    }

    /**
     * Does nothing when either the id or the new state is null; otherwise builds the mapper
     * parameter map from the id, new state and old state.
     */
    private void updateStateclaimsgoodsModel(Integer ClaimsGoodsId, Integer dataState, Integer oldDataState,Map<String, Object> expmap )  throws ApiException {
        if (null == ClaimsGoodsId || null == dataState ) {
            return;
        }
        Map<String, Object> paramap=new HashMap<String, Object>();
        paramap.put("ClaimsGoodsId", ClaimsGoodsId);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        // expmap is merged last, so any of its keys with the same name replaces the value just
        // put, e.g. an expmap holding dataState 2 overrides a dataState argument of 1.
        if(null != expmap && !expmap.isEmpty()){
            paramap.putAll(expmap);
        }
        int updateNum=0;
        try {
            updateNum=  this.clsClaimsGoodsMapper.updateStateByPrimaryKey(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateclaimsgoodsModel.ex", e);
        }
        // Unlike the full update, any positive row count is accepted here; only zero rows counts
        // as failure.
        if(0 >= updateNum){
            throw new ApiException(SYS_CODE + ".updateStateclaimsgoodsModel.null");
        }
    }
    /**
     * Code-based twin of the state update; it needs a non-blank code and a non-null state, and the
     * tenant code is passed through unchecked at this level.
     */
    private void updateStateclaimsgoodsModelByCode(String tenantCode, String ClaimsGoodsCode, Integer dataState, Integer oldDataState,Map<String, Object> expmap ) throws ApiException {
        if (StringUtils.isBlank(ClaimsGoodsCode) ||  null == dataState ) {
            return;
        }
        Map<String, Object> paramap=new HashMap<String, Object>();
        paramap.put("tenantCode", tenantCode);
        paramap.put("ClaimsGoodsCode", ClaimsGoodsCode);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            paramap.putAll(expmap);
        }
        int updateNum=0;
        try {
            updateNum=  this.clsClaimsGoodsMapper.updateStateByCode(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateclaimsgoodsModelByCode.ex", e);
        }
        if(0 >= updateNum){
            throw new ApiException(SYS_CODE + ".updateStateclaimsgoodsModelByCode.null");
        }
    }
    
	/**
	 * Reuses the given model when present, which lets the update path overlay domain fields onto
	 * the row just loaded; when the copy fails it logs and returns null instead of throwing.
	 */
	private ClsClaimsGoods makeclaimsgoods(ClsClaimsGoodsDomain clsClaimsGoodsDomain, ClsClaimsGoods clsClaimsGoods) {
        if (null == clsClaimsGoodsDomain) {
            return null;
        }
        if(null == clsClaimsGoods){
            clsClaimsGoods = new ClsClaimsGoods();
        }
        try {
            BeanUtils.copyAllPropertys(clsClaimsGoods, clsClaimsGoodsDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeclaimsgoods", e);
            return null;
        }
        return clsClaimsGoods;
    }
    
    /**
     * Builds a fresh return domain from a model; a copy failure is logged and gives null.
     */
    private ClsClaimsGoodsReDomain makeClsClaimsGoodsReDomain(ClsClaimsGoods clsClaimsGoods) {
        if (null == clsClaimsGoods) {
            return null;
        }
        ClsClaimsGoodsReDomain reDomain = new ClsClaimsGoodsReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, clsClaimsGoods);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeClsClaimsGoodsReDomain", e);
            return null;
        }
        return reDomain;
    }

	/**
	 * Any mapper exception is logged and turned into a null list rather than an empty one.
	 */
	private List<ClsClaimsGoods> queryclaimsgoodsModelPage(Map<String, Object> map) {
        List<ClsClaimsGoods> list = null;
        try {
            list = this.clsClaimsGoodsMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryclaimsgoodsModel", e);
            return null;
        }
        return list;
    }

    /**
     * Falls back to 0 when the count query throws.
     */
    private int countclaimsgoods(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.clsClaimsGoodsMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countclaimsgoods", e);
        }
        return count;
    }

    /**
     * Common build step for single and batch save: validate, copy into a new model, then apply
     * insert defaults; a validation message becomes the ApiException detail.
     */
    private ClsClaimsGoods createClsClaimsGoods(ClsClaimsGoodsDomain clsClaimsGoodsDomain){
        String checkclaimsgoods = checkclaimsgoods(clsClaimsGoodsDomain);
        if (StringUtils.isNotBlank(checkclaimsgoods)) {
            throw new ApiException(SYS_CODE + ".saveclaimsgoods.checkclaimsgoods", checkclaimsgoods);
        }
        ClsClaimsGoods clsClaimsGoods = makeclaimsgoods(clsClaimsGoodsDomain, null);
        setclaimsgoodsDefault(clsClaimsGoods);
        return clsClaimsGoods;
    }

    @Override
	public String saveclaimsgoods(ClsClaimsGoodsDomain clsClaimsGoodsDomain) throws ApiException {
    	ClsClaimsGoods clsClaimsGoods=createClsClaimsGoods(clsClaimsGoodsDomain);
        this.saveclaimsgoodsModel(clsClaimsGoods);
        return clsClaimsGoods.getClaimsGoodsCode();
    }

    /**
     * Every domain is validated and built before anything is written, so one invalid item throws
     * and none are inserted; the returned code is the last item's, e.g. for three items it is the
     * third one's code.
     */
    @Override
    public String saveclaimsgoodsBatch(List<ClsClaimsGoodsDomain> clsClaimsGoodsDomainList) throws ApiException {
        if(null ==clsClaimsGoodsDomainList ||clsClaimsGoodsDomainList.isEmpty()){
            return null;
        }
        List<ClsClaimsGoods> clsClaimsGoodsList = new ArrayList<ClsClaimsGoods>();
        String code="";
        for (ClsClaimsGoodsDomain clsClaimsGoodsDomain : clsClaimsGoodsDomainList) {
            ClsClaimsGoods clsClaimsGoods=createClsClaimsGoods(clsClaimsGoodsDomain);
            code=clsClaimsGoods.getClaimsGoodsCode();
            clsClaimsGoodsList.add(clsClaimsGoods);
        }
        this.saveclaimsgoodsBatchModel(clsClaimsGoodsList);
        return code;
    }
    
    /**
     * Only a null id is rejected here; a null dataState is silently ignored one level down.
     */
    @Override
    public void updateclaimsgoodsState(Integer ClaimsGoodsId, Integer dataState, Integer oldDataState,Map<String, Object> map)  throws ApiException {
        if (null == ClaimsGoodsId ) {
            return;
        }
        updateStateclaimsgoodsModel(ClaimsGoodsId, dataState, oldDataState,map);
    }

	/**
	 * Both tenant code and goods code must be non-blank, otherwise the call returns without error.
	 */
	@Override
	public void updateclaimsgoodsStateByCode(String tenantCode, String ClaimsGoodsCode, Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(ClaimsGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateclaimsgoodsModelByCode(tenantCode, ClaimsGoodsCode, dataState, oldDataState,map);
    }

    @Override
    public void updateclaimsgoods(ClsClaimsGoodsDomain clsClaimsGoodsDomain)  throws ApiException {
        // Runs before the id is read, so a null domain raises ApiException instead of a
        // NullPointerException.
        String checkclaimsgoods = checkclaimsgoods(clsClaimsGoodsDomain);
        if (StringUtils.isNotBlank(checkclaimsgoods)) {
            throw new ApiException(SYS_CODE + ".updateclaimsgoods.checkclaimsgoods", checkclaimsgoods);
        }
        // Loads the current row so fields missing from the domain keep their stored values after
        // the copy.
        ClsClaimsGoods oldClsClaimsGoods = this.getclaimsgoodsModelById(clsClaimsGoodsDomain.getClaimsGoodsId());
        if (null == oldClsClaimsGoods) {
            throw new ApiException(SYS_CODE + ".updateclaimsgoods.null", "数据为空");
        }
        ClsClaimsGoods clsClaimsGoods = makeclaimsgoods(clsClaimsGoodsDomain, oldClsClaimsGoods);
        setclaimsgoodsUpdataDefault(clsClaimsGoods);
        updateclaimsgoodsModel(clsClaimsGoods);
    }
    @Override
    public ClsClaimsGoods getclaimsgoods(Integer ClaimsGoodsId) {
        if (null == ClaimsGoodsId) {
            return null;
        }
        return getclaimsgoodsModelById(ClaimsGoodsId);
    }

	
	@Override
    public void deleteclaimsgoods(Integer ClaimsGoodsId) throws ApiException {
        if (null == ClaimsGoodsId) {
            return ;
        }
		deleteclaimsgoodsModel(ClaimsGoodsId);
    }

    /**
     * The same filter map feeds both the list query and the count, so the page tools record the
     * total matching rows rather than the size of the returned list.
     */
    @Override
    public QueryResult<ClsClaimsGoods> queryclaimsgoodsPage(Map<String, Object> map) {
    	List<ClsClaimsGoods> list = queryclaimsgoodsModelPage(map);
        QueryResult<ClsClaimsGoods> result = new QueryResult<ClsClaimsGoods>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countclaimsgoods(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

	/**
	 * Returns null for a blank key part or when no row matches.
	 */
	@Override
	public ClsClaimsGoods getclaimsgoodsByCode(String tenantCode, String ClaimsGoodsCode) throws ApiException {
        if(StringUtils.isBlank(ClaimsGoodsCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> paramap=new HashMap<String, Object>();
        paramap.put("tenantCode", tenantCode);
        paramap.put("ClaimsGoodsCode", ClaimsGoodsCode);
        return getclaimsgoodsModelByCode(paramap);
    }
    /**
     * Blank keys are a silent no-op; otherwise deletion must remove exactly one row or
     * ApiException is thrown.
     */
    @Override
    public void deleteclaimsgoodsByCode(String tenantCode, String ClaimsGoodsCode) throws ApiException {
        if(StringUtils.isBlank(ClaimsGoodsCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> paramap=new HashMap<String, Object>();
        paramap.put("tenantCode", tenantCode);
        paramap.put("ClaimsGoodsCode", ClaimsGoodsCode);
        delclaimsgoodsModelByCode(paramap);
    }






}
