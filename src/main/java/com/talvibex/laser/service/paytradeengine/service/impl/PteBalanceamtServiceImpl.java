/*
 * Keeps settlement-amount rows in the database through an injected mapper. Domain objects are
 * checked, copied onto the PteBalanceamt model with BeanUtils, given defaults and then inserted,
 * updated, re-stated or deleted. Updates, deletes and rebate statements must touch exactly one
 * row, and state changes must touch at least one. The balance-list entry points look up a member's
 * rows by member and tenant code through queryBalanceamtPage and use the first match. They either
 * build a new row from the list entry or apply the entry's fee and amount to that row with
 * BigDecimal arithmetic. The mapper must be set through its setter before any method runs, and
 * several methods change the objects passed to them.
 */
package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.dao.PteBalanceamtMapper;
import com.talvibex.laser.service.paytradeengine.domain.PteBalanceamtDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteBalanceamtReDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteBalancelistDomain;
import com.talvibex.laser.service.paytradeengine.domain.UmUser;
import com.talvibex.laser.service.paytradeengine.domain.UmUserinfo;
import com.talvibex.laser.service.paytradeengine.model.PteBalanceamt;
import com.talvibex.laser.service.paytradeengine.service.PteBalanceamtService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 结算数量表服务接口实现
 */
public class PteBalanceamtServiceImpl extends BaseServiceImpl implements PteBalanceamtService {
    
    /**
     * Prefix for every error code and log key raised here; the suffix .ex marks a mapper exception
     * and .num a row count other than one.
     */
    private static final String SYS_CODE = "pte.pteBalanceamtServiceImpl";
    
    /**
     * Data access for every read and write; it stays null until setPteBalanceamtMapper is called,
     * so it must be wired before any service method runs.
     */
    private PteBalanceamtMapper pteBalanceamtMapper;

    public void setPteBalanceamtMapper(PteBalanceamtMapper pteBalanceamtMapper) {
        this.pteBalanceamtMapper = pteBalanceamtMapper;
    }
    
    /**
     * Takes the current time from the database through the mapper; on failure it logs and returns
     * null, and callers then store that null as the timestamp.
     */
    private Date getSysDate() {
        try {
            return pteBalanceamtMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the domain passes and the joined messages otherwise; only a
     * null domain or a blank tenant code fails, and callers treat any non-blank result as an
     * error.
     */
    private String checkBalanceamt(PteBalanceamtDomain pteBalanceamtDomain) {
        String sError = "";
        if (null == pteBalanceamtDomain) {
            return "参数为空";
        }
        
        if (StringUtils.isBlank(pteBalanceamtDomain.getTenantCode())) {
            sError += "TenantCode为空;";
        }
        return sError;
    }
    
    /**
     * Fills creation defaults on a new model: data state 0 and gmtCreate only when absent,
     * gmtModified always, and a code from the inherited getNo with the tenant code only when none
     * was given, so a supplied code is kept.
     */
    private void setBalanceamtDefault(PteBalanceamt pteBalanceamt){
        if (null == pteBalanceamt) {
            return;
        }
        if(null == pteBalanceamt.getDataState()){
            pteBalanceamt.setDataState(0);
        }
        
        // One database time read serves both stamps, so a new row whose gmtCreate was empty gets
        // equal create and modify times.
        Date sysDate=getSysDate();
        if(null == pteBalanceamt.getGmtCreate()){
            pteBalanceamt.setGmtCreate(sysDate);
        }
        pteBalanceamt.setGmtModified(sysDate);
        
        if(StringUtils.isBlank(pteBalanceamt.getBalanceamtCode())){
            pteBalanceamt.setBalanceamtCode(getNo(null, "PteBalanceamt", "pteBalanceamt", pteBalanceamt.getTenantCode()));
        }
    }


    /**
     * Returns the mapper's max code, or 0 when the query throws, so a result of 0 can't be told
     * apart from a failure.
     */
    private int getBalanceamtMaxCode() {
        int iReturn = 0;
        try {
            return pteBalanceamtMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getBalanceamtMaxCode", e);
        }
        
        return iReturn;
    }

    /**
     * Updates stamp only the modification time; gmtCreate and the code keep whatever the copy left
     * on the loaded row.
     */
    private void setBalanceamtUpdataDefault(PteBalanceamt pteBalanceamt){
        if (null == pteBalanceamt) {
            return;
        }
        pteBalanceamt.setGmtModified(getSysDate());
    }

    /**
     * Inserts one row; a null model is skipped silently and mapper errors become ApiException, but
     * the inserted row count is not checked.
     */
    private void saveBalanceamtModel(PteBalanceamt pteBalanceamt) throws ApiException {
        if (null == pteBalanceamt) {
            return ;
        }
        try {
            pteBalanceamtMapper.insert(pteBalanceamt);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveBalanceamtModel.ex", e);
        }
    }
    /**
     * Inserts the whole list in one mapper call; an exception from it is rethrown as ApiException
     * and no row count is checked.
     */
    private void saveBalanceamtBatchModel(List<PteBalanceamt> pteBalanceamtList) throws ApiException {
        if (null == pteBalanceamtList || pteBalanceamtList.isEmpty()) {
            return ;
        }
        try {
            pteBalanceamtMapper.insertBatch(pteBalanceamtList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveBalanceamtBatchModel.ex", e);
        }
    }

    /**
     * Lookup by id that logs and returns null when the mapper throws, so callers can't tell a
     * missing row from a failed query.
     */
    private PteBalanceamt getBalanceamtModelById(Integer balanceamtId) {
        if(null == balanceamtId){
            return null;
        }
        try {
            return pteBalanceamtMapper.selectByPrimaryKey(balanceamtId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getBalanceamtModelById", e);
            return null;
        }
    }

    /**
     * Expects tenantCode and balanceamtCode in the map; an empty map and a mapper failure both
     * give null.
     */
    private PteBalanceamt getBalanceamtModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return pteBalanceamtMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getBalanceamtModelByCode", e);
            return null;
        }
    }

    /**
     * Unlike the read helpers, mapper errors here are thrown, and the delete must remove exactly
     * one row: zero rows, or more than one, throws the .num error.
     */
    private void delBalanceamtModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int iReturn=0;
        try {
            iReturn= pteBalanceamtMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delBalanceamtModelByCode.ex", e);
        }
        if(1 != iReturn){
            throw new ApiException(SYS_CODE + ".delBalanceamtModelByCode.num");
        }
    }

    /**
     * Delete by primary key; a null id returns without error, and any count other than one throws.
     */
    private void deleteBalanceamtModel(Integer balanceamtId) throws ApiException {
        if (null == balanceamtId) {
            return ;
        }
        
        int iReturn=0;
        try {
            iReturn= pteBalanceamtMapper.deleteByPrimaryKey(balanceamtId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteBalanceamtModel.ex", e);
        }
        if(1 != iReturn){
            throw new ApiException(SYS_CODE+".deleteBalanceamtModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and requires exactly one changed row, so a model whose
     * id matches no row fails with .num.
     */
    private void updateBalanceamtModel(PteBalanceamt pteBalanceamt) throws ApiException {
        if (null == pteBalanceamt) {
            return ;
        }
        int iReturn =0;
        try {
            iReturn= pteBalanceamtMapper.updateByPrimaryKey(pteBalanceamt);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateBalanceamtModel.ex", e);
        }
        if(1 != iReturn){
            throw new ApiException(SYS_CODE+".updateBalanceamtModel.num");
        }
    }
    
    /**
     * Sends the model to the mapper's rebate-reduce statement; in the rebate flow its
     * balanceAllamount holds the operation amount rather than a total, and exactly one row must
     * change.
     */
    private void balanceAllamountRebateReduce(PteBalanceamt pteBalanceamt) throws ApiException {
    	if (null == pteBalanceamt) {
            return ;
        }
        int iReturn =0;
        try {
            iReturn= pteBalanceamtMapper.balanceAllamountRebateReduce(pteBalanceamt);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".balanceAllamountRebateReduce.ex", e);
        }
        if(1 != iReturn){
            throw new ApiException(SYS_CODE+".balanceAllamountRebateReduce.num");
        }
    }
    
    /**
     * Same contract as the reduce helper, but it calls the mapper's rebate-increase statement with
     * the operation amount carried in balanceAllamount.
     */
    private void balanceAllamountRebateIncrease(PteBalanceamt pteBalanceamt) throws ApiException {
    	if (null == pteBalanceamt) {
            return ;
        }
        int iReturn =0;
        try {
            iReturn= pteBalanceamtMapper.balanceAllamountRebateIncrease(pteBalanceamt);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".balanceAllamountRebateIncrease.ex", e);
        }
        if(1 != iReturn){
            throw new ApiException(SYS_CODE+".balanceAllamountRebateIncrease.num");
        }
    }
    
    /**
     * Builds the parameter map for a state change by id; a null id or a null new state skips the
     * call silently, and at least one changed row is required.
     */
    private void updateStateBalanceamtModel(Integer balanceamtId, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null == balanceamtId || null == dataState) {
            return ;
        }
        Map<String, Object> map =new  HashMap<String, Object>();
        map.put("balanceamtId",balanceamtId);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        // Extra fields are added last, so a key such as dataState in expmap replaces the value put
        // just above.
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int iReturn=0;
        try {
            iReturn= pteBalanceamtMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateBalanceamtModel.ex", e);
        }
        if(iReturn<=0){
            throw new ApiException(SYS_CODE + ".updateStateBalanceamtModel.null");
        }
    }

    /**
     * Code-based variant of the state change; only the code and the new state are checked here, so
     * a blank tenant code is stopped only by the public wrapper.
     */
    private void updateStateBalanceamtModelByCode(String tenantCode,String balanceamtCode, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(balanceamtCode) || null == dataState) {
            return ;
        }
        Map<String, Object> map =new  HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("balanceamtCode",balanceamtCode);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int iReturn=0;
        try {
            iReturn= pteBalanceamtMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateBalanceamtModelByCode.ex", e);
        }
        if(iReturn<=0){
            throw new ApiException(SYS_CODE + ".updateStateBalanceamtModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a fresh one when none is given;
     * a copy failure is logged and gives null instead of an exception.
     */
    private PteBalanceamt makeBalanceamt(PteBalanceamtDomain pteBalanceamtDomain, PteBalanceamt pteBalanceamt) {
        if (null == pteBalanceamtDomain) {
            return null;
        }
        if(null == pteBalanceamt){
            pteBalanceamt = new PteBalanceamt();
        }
        
        try {
            BeanUtils.copyAllPropertys(pteBalanceamt, pteBalanceamtDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeBalanceamt", e);
            return null;
        } 
        return pteBalanceamt;
    }
    
    /**
     * Builds a fresh return-domain copy of a model; a null input or a failed copy gives null.
     */
    private PteBalanceamtReDomain makePteBalanceamtReDomain(PteBalanceamt pteBalanceamt) {
        if (null == pteBalanceamt) {
            return null;
        }
        PteBalanceamtReDomain pteBalanceamtReDomain = new PteBalanceamtReDomain();
        try {
            BeanUtils.copyAllPropertys(pteBalanceamtReDomain, pteBalanceamt);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makePteBalanceamtReDomain", e);
            return null;
        } 
        return pteBalanceamtReDomain;
    }

    /**
     * Runs the list query with the caller's map as is, so any paging keys must already be in it; a
     * failure throws rather than giving an empty list.
     */
    private List<PteBalanceamt> queryBalanceamtModelPage(Map<String, Object> parammap) {
        try {
            return pteBalanceamtMapper.query(parammap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".queryBalanceamtModel.ex", e);
        }
    }

	/**
	 * Counts rows for the same map; a failure is logged and reported as 0.
	 */
	private int countBalanceamt(Map<String, Object> map) {
        int iReturn = 0;
        try {
            iReturn = pteBalanceamtMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countBalanceamt", e);
        }
        return iReturn;
    }
    
    /**
     * Shared by the single and batch save: validation runs first and throws with the joined
     * message, then the domain is copied to a new model and given defaults, code included.
     */
    private PteBalanceamt createPteBalanceamt(PteBalanceamtDomain pteBalanceamtDomain){
        String errMsg = this.checkBalanceamt(pteBalanceamtDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE + ".saveBalanceamt.checkBalanceamt", errMsg);
        }
        PteBalanceamt pteBalanceamt = makeBalanceamt(pteBalanceamtDomain,null);
        this.setBalanceamtDefault(pteBalanceamt);
        return pteBalanceamt;
    }

    /**
     * 保存结算数量表信息
     * @param pteBalanceamtDomain
     * @return 结算数量表代码
     * @throws ApiException
     *
     */
    @Override
    public String saveBalanceamt(PteBalanceamtDomain pteBalanceamtDomain) throws ApiException {
        // Returns the model's code, which is the generated one when the domain had none.
        PteBalanceamt pteBalanceamt = createPteBalanceamt(pteBalanceamtDomain);
        this.saveBalanceamtModel(pteBalanceamt);
        return pteBalanceamt.getBalanceamtCode();
    }
    
    
    /**
     * 批量保存结算数量表信息
     * @param pteBalanceamtDomainList
     * @return 
     * @throws ApiException
     *
     */
    @Override
    public String saveBalanceamtBatch(List<PteBalanceamtDomain> pteBalanceamtDomainList) throws ApiException {
        // A null or empty list writes nothing and returns null.
        if(null ==pteBalanceamtDomainList || pteBalanceamtDomainList.isEmpty()){
            return null ;
        }
        List<PteBalanceamt> pteBalanceamtList = new ArrayList<PteBalanceamt>();
        String balanceamtCode = "";
        // Every entry is validated and defaulted before the single batch insert, so a bad entry at
        // any position aborts the call before anything is written. Only the last entry's code is
        // returned: for three entries with codes A, B and C the result is C.
        for(PteBalanceamtDomain pteBalanceamtDomain:pteBalanceamtDomainList){
            PteBalanceamt pteBalanceamt = createPteBalanceamt(pteBalanceamtDomain);
            balanceamtCode =pteBalanceamt.getBalanceamtCode();
            pteBalanceamtList.add(pteBalanceamt);
        }
        this.saveBalanceamtBatchModel(pteBalanceamtList);
        return balanceamtCode;
    }
    
    /**
     * Applies one balance-list entry to the member's settlement row: rows are looked up by member
     * and tenant code, a missing row is created from the entry, and the first match otherwise has
     * the entry's fee and amount added and is updated by primary key.
     */
    @Override
    public PteBalancelistDomain saveBalanceamtByBalancelist(PteBalancelistDomain pteBalancelistDomain) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        
        
        map.put("memberCode", pteBalancelistDomain.getMemberCode());
        map.put("tenantCode", pteBalancelistDomain.getTenantCode());
        PteBalanceamt pteBalanceamt  = null;
        PteBalanceamtDomain pteBalanceamtDomain  = null;
        // The entry's balanceAmount is set to its operation amount before anything else, and that
        // value is what the caller gets back; the row's new totals are not copied onto the entry.
        pteBalancelistDomain.setBalanceAmount(pteBalancelistDomain.getBalanceopAmount());
        // The map holds only memberCode and tenantCode, so all matching rows are listed and
        // counted and only the first is used.
        QueryResult<PteBalanceamt> pteBalanceamtQueryResult=queryBalanceamtPage(map);
        if(null==pteBalanceamtQueryResult ||ListUtil.isEmpty(pteBalanceamtQueryResult.getList())){
            // pteBalanceamtDomain is still null here, so the list-entry overload of makeBalanceamt
            // builds a new domain from the entry.
            pteBalanceamtDomain = makeBalanceamt(pteBalancelistDomain, pteBalanceamtDomain);
        }else{
        	// Adds the entry to the first matching row in place; pteBalanceamtDomain stays null,
        	// which selects the update branch below.
        	pteBalanceamt=makepteBalancelistDomain(pteBalanceamtQueryResult.getList().get(0),pteBalancelistDomain);
        }
        // Both candidates are logged as JSON; depending on the branch taken, one of them is null.
        logger.error(SYS_CODE+"saveBalanceamtByBalancelist.pteBalanceamtDomain",JsonUtil.buildNormalBinder().toJson(pteBalanceamtDomain));
        logger.error(SYS_CODE+"saveBalanceamtByBalancelist.pteBalanceamt",JsonUtil.buildNormalBinder().toJson(pteBalanceamt));
        // A non-null domain means no row existed, so a full save with validation, defaults and a
        // new code runs; otherwise the changed row is written back and must match exactly one row.
        if(null != pteBalanceamtDomain){
            this.saveBalanceamt(pteBalanceamtDomain);
        }else{
            updateBalanceamtModel(pteBalanceamt);
        }    
        return pteBalancelistDomain;
    }
    
    
    /**
     * Rebate variant keyed on the entry's trade type. A missing row is created from the entry,
     * while an existing row is changed by the mapper's rebate statements for types 05 and 06. In
     * each path that writes, the entry's balanceAmount ends up as the row's balanceAllamount.
     */
    @Override
    public PteBalancelistDomain saveBalanceamtByBalancelistRebate(PteBalancelistDomain pteBalancelistDomain) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        
        map.put("memberCode", pteBalancelistDomain.getMemberCode());
        map.put("tenantCode", pteBalancelistDomain.getTenantCode());
        PteBalanceamt pteBalanceamt  = null;
        PteBalanceamtDomain pteBalanceamtDomain  = null;
        QueryResult<PteBalanceamt> pteBalanceamtQueryResult=queryBalanceamtPage(map);
        if(null==pteBalanceamtQueryResult ||ListUtil.isEmpty(pteBalanceamtQueryResult.getList())){
        	pteBalanceamtDomain = makeBalanceamt(pteBalancelistDomain, pteBalanceamtDomain);
        	// For type 05 the new row starts with a negated total: an operation amount of 30 gives
        	// a new row with balanceAllamount -30, and the entry reports -30.
        	if("05".equals(pteBalancelistDomain.getPtradeType()) && null != pteBalanceamtDomain.getBalanceAllamount()){
        		pteBalanceamtDomain.setBalanceAllamount(pteBalanceamtDomain.getBalanceAllamount().negate());
        	}
        }else{
        	pteBalanceamt=pteBalanceamtQueryResult.getList().get(0);
        	// The fetched row's balanceAllamount is overwritten with the operation amount, not
        	// added to it, so the rebate statements receive the amount to apply in that field.
        	pteBalanceamt.setBalanceAllamount(pteBalancelistDomain.getBalanceopAmount());
        }
        if(null != pteBalanceamtDomain){
        	saveBalanceamt(pteBalanceamtDomain);
        	// The saved domain already holds the new total, so it is reported without reading the
        	// row back.
        	pteBalancelistDomain.setBalanceAmount(pteBalanceamtDomain.getBalanceAllamount());
        }else{
        	if("05".equals(pteBalancelistDomain.getPtradeType())){
        		// Type 05 runs the reduce statement and type 06 the increase statement; each must
        		// change exactly one row.
        		balanceAllamountRebateReduce(pteBalanceamt);
        		if(null != pteBalanceamt){
        			// The in-memory row still holds only the operation amount, so the new total is
        			// read back by id before it is copied onto the entry.
        			PteBalanceamt balanceamt =getBalanceamt(pteBalanceamt.getBalanceamtId());
        			pteBalancelistDomain.setBalanceAmount(balanceamt.getBalanceAllamount());
        		}
            }else if("06".equals(pteBalancelistDomain.getPtradeType())){
            	balanceAllamountRebateIncrease(pteBalanceamt);
            	if(null != pteBalanceamt){
            		PteBalanceamt balanceamt =getBalanceamt(pteBalanceamt.getBalanceamtId());
        			pteBalancelistDomain.setBalanceAmount(balanceamt.getBalanceAllamount());
        		}
            }else{
            	// Any other trade type with an existing row writes nothing; it is only logged, and
            	// the entry's balanceAmount is left as given.
            	logger.error(SYS_CODE+"saveBalanceamtByBalancelistRebate.pteBalanceamt",JsonUtil.buildNormalBinder().toJson( pteBalancelistDomain));
            }
        	
        }    
        return pteBalancelistDomain;
    }
    
    /**
     * Moves an entry's fee and amount from the current fields into the cumulative ones on the
     * member's first matching row. Returns null when the member has no row, and otherwise the
     * entry unchanged.
     */
    @Override
    public PteBalancelistDomain updateBalanceamtToAll(PteBalancelistDomain pteBalancelistDomain) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        
        
        map.put("memberCode", pteBalancelistDomain.getMemberCode());
        map.put("tenantCode", pteBalancelistDomain.getTenantCode());
        PteBalanceamt pteBalanceamt  = null;
        
        QueryResult<PteBalanceamt> pteBalanceamtQueryResult=queryBalanceamtPage(map);
        if(null==pteBalanceamtQueryResult ||ListUtil.isEmpty(pteBalanceamtQueryResult.getList())){
        	return null;
        }
        // The first matching row is changed in place and then written by primary key, which must
        // update exactly one row.
        pteBalanceamt=makeBalancelistToBalanceamt(pteBalanceamtQueryResult.getList().get(0),pteBalancelistDomain);
        logger.error(SYS_CODE+"saveBalanceamtByBalancelist.pteBalanceamt",JsonUtil.buildNormalBinder().toJson(pteBalanceamt));
        updateBalanceamtModel(pteBalanceamt);
        return pteBalancelistDomain;
    }
    
    /**
     * Adds an entry to an existing row after replacing nulls on both with zero, so the entry
     * object may change too. A balanceTime of "0" adds the fee to balanceAllfee and any other
     * value adds it to balanceFee; the amount always goes to both balanceAmount and
     * balanceAllamount. Example: balanceTime "1", row fee 5, amount 40 and total 100 with entry
     * fee 2 and amount 10 give fee 7, amount 50 and total 110.
     */
    private PteBalanceamt makepteBalancelistDomain(PteBalanceamt pteBalanceamt, PteBalancelistDomain pteBalancelistDomain) {
    	if(null==pteBalanceamt.getBalanceFee()){
    		pteBalanceamt.setBalanceFee(BigDecimal.ZERO);
    	}
    	if(null==pteBalanceamt.getBalanceAllfee()){
    		pteBalanceamt.setBalanceAllfee(BigDecimal.ZERO);
    	}
    	if(null==pteBalanceamt.getBalanceAllamount()){
    		pteBalanceamt.setBalanceAllamount(BigDecimal.ZERO);
    	}
    	if(null==pteBalanceamt.getBalanceAmount()){
    		pteBalanceamt.setBalanceAmount(BigDecimal.ZERO);
    	}
    	
    	if(null==pteBalancelistDomain.getBalanceopFee()){
    		pteBalancelistDomain.setBalanceopFee(BigDecimal.ZERO);
    	}
    	if(null==pteBalancelistDomain.getBalanceopAmount()){
    		pteBalancelistDomain.setBalanceopAmount(BigDecimal.ZERO);
    	}
    	
    	if("0".equals(pteBalancelistDomain.getBalanceTime())){
			pteBalanceamt.setBalanceAllfee((pteBalanceamt.getBalanceAllfee().add(pteBalancelistDomain.getBalanceopFee())));
			pteBalanceamt.setBalanceAmount((pteBalanceamt.getBalanceAmount().add(pteBalancelistDomain.getBalanceopAmount())));
			pteBalanceamt.setBalanceAllamount((pteBalanceamt.getBalanceAllamount().add(pteBalancelistDomain.getBalanceopAmount())));
		}else{
			pteBalanceamt.setBalanceFee((pteBalanceamt.getBalanceFee().add(pteBalancelistDomain.getBalanceopFee())));
			pteBalanceamt.setBalanceAmount((pteBalanceamt.getBalanceAmount().add(pteBalancelistDomain.getBalanceopAmount())));
			pteBalanceamt.setBalanceAllamount((pteBalanceamt.getBalanceAllamount().add(pteBalancelistDomain.getBalanceopAmount())));
		}
		return pteBalanceamt;
	}
    
    /**
     * After the same null-to-zero step, fee and amount are added to balanceAllfee and
     * balanceAllamount and subtracted from balanceFee and balanceAmount. Example: fee 5, amount
     * 40, all fee 1 and all amount 100 with entry fee 2 and amount 10 give fee 3, amount 30, all
     * fee 3 and all amount 110.
     */
    private PteBalanceamt makeBalancelistToBalanceamt(PteBalanceamt pteBalanceamt, PteBalancelistDomain pteBalancelistDomain) {
    	if(null==pteBalanceamt.getBalanceFee()){
    		pteBalanceamt.setBalanceFee(BigDecimal.ZERO);
    	}
    	if(null==pteBalanceamt.getBalanceAllfee()){
    		pteBalanceamt.setBalanceAllfee(BigDecimal.ZERO);
    	}
    	if(null==pteBalanceamt.getBalanceAllamount()){
    		pteBalanceamt.setBalanceAllamount(BigDecimal.ZERO);
    	}
    	if(null==pteBalanceamt.getBalanceAmount()){
    		pteBalanceamt.setBalanceAmount(BigDecimal.ZERO);
    	}
    	
    	if(null==pteBalancelistDomain.getBalanceopFee()){
    		pteBalancelistDomain.setBalanceopFee(BigDecimal.ZERO);
    	}
    	if(null==pteBalancelistDomain.getBalanceopAmount()){
    		pteBalancelistDomain.setBalanceopAmount(BigDecimal.ZERO);
    	}
    	
		pteBalanceamt.setBalanceAllfee((pteBalanceamt.getBalanceAllfee().add(pteBalancelistDomain.getBalanceopFee())));
		pteBalanceamt.setBalanceAllamount((pteBalanceamt.getBalanceAllamount().add(pteBalancelistDomain.getBalanceopAmount())));
		
		pteBalanceamt.setBalanceFee((pteBalanceamt.getBalanceFee().subtract(pteBalancelistDomain.getBalanceopFee())));
		pteBalanceamt.setBalanceAmount((pteBalanceamt.getBalanceAmount().subtract(pteBalancelistDomain.getBalanceopAmount())));
		return pteBalanceamt;
	}
    
    
    /**
     * Sets the four main amounts of a new row from an entry. For balanceTime "0" the fee is
     * cumulative and balanceFee starts at zero; otherwise both cumulative fields start at zero and
     * the fee is current. balanceAmount takes the operation amount in both cases, and entry values
     * are used without the null-to-zero step of the update helpers.
     */
    private void makeBalanceFeeAmount(PteBalancelistDomain pteBalancelistDomain, PteBalanceamtDomain pteBalanceamtDomain) {
		if("0".equals(pteBalancelistDomain.getBalanceTime())){
			pteBalanceamtDomain.setBalanceAllfee(pteBalancelistDomain.getBalanceopFee());
			pteBalanceamtDomain.setBalanceAllamount(pteBalancelistDomain.getBalanceopAmount());
			pteBalanceamtDomain.setBalanceFee(new BigDecimal("0"));
			pteBalanceamtDomain.setBalanceAmount(pteBalancelistDomain.getBalanceopAmount());
		}else{
			pteBalanceamtDomain.setBalanceAllfee(new BigDecimal("0"));
			pteBalanceamtDomain.setBalanceAllamount(new BigDecimal("0"));
			pteBalanceamtDomain.setBalanceFee(pteBalancelistDomain.getBalanceopFee());
			pteBalanceamtDomain.setBalanceAmount(pteBalancelistDomain.getBalanceopAmount());
		}
	}

	/**
	 * Builds a new-row domain from a balance-list entry, copying tenant, partner and member
	 * identity and zeroing the twenty numbered fee and amount fields.
	 */
	private PteBalanceamtDomain makeBalanceamt(PteBalancelistDomain pteBalancelistDomain, PteBalanceamtDomain pteBalanceamtDomain) {
    	if(null == pteBalancelistDomain){
    		return null;
    	}
    	if(null == pteBalanceamtDomain){
    		pteBalanceamtDomain=new PteBalanceamtDomain();
    	}
		pteBalanceamtDomain.setTenantCode(pteBalancelistDomain.getTenantCode());
		pteBalanceamtDomain.setPartnerCode(pteBalancelistDomain.getPartnerCode());
		pteBalanceamtDomain.setMemberCode(pteBalancelistDomain.getMemberCode());
		pteBalanceamtDomain.setMemberName(pteBalancelistDomain.getMemberName());
		
		// BigDecimal is immutable, so one zero instance can serve every numbered field.
		BigDecimal bigDecima =new BigDecimal(0);
		makeBalanceFeeAmount(pteBalancelistDomain, pteBalanceamtDomain);
		pteBalanceamtDomain.setBalanceAllfee1(bigDecima);
		pteBalanceamtDomain.setBalanceAllfee2(bigDecima);
		pteBalanceamtDomain.setBalanceAllfee3(bigDecima);
		pteBalanceamtDomain.setBalanceAllfee4(bigDecima);
		pteBalanceamtDomain.setBalanceAllfee5(bigDecima);
		pteBalanceamtDomain.setBalanceAllamount1(bigDecima);
		pteBalanceamtDomain.setBalanceAllamount2(bigDecima);
		pteBalanceamtDomain.setBalanceAllamount3(bigDecima);
		pteBalanceamtDomain.setBalanceAllamount4(bigDecima);
		pteBalanceamtDomain.setBalanceAllamount5(bigDecima);
		pteBalanceamtDomain.setBalanceFee1(bigDecima);
		pteBalanceamtDomain.setBalanceFee2(bigDecima);
		pteBalanceamtDomain.setBalanceFee3(bigDecima);
		pteBalanceamtDomain.setBalanceFee4(bigDecima);
		pteBalanceamtDomain.setBalanceFee5(bigDecima);
		pteBalanceamtDomain.setBalanceAmount1(bigDecima);
		pteBalanceamtDomain.setBalanceAmount2(bigDecima);
		pteBalanceamtDomain.setBalanceAmount3(bigDecima);
		pteBalanceamtDomain.setBalanceAmount4(bigDecima);
		pteBalanceamtDomain.setBalanceAmount5(bigDecima);
		// Runs after makeBalanceFeeAmount and overrides its result, so balanceAllamount is the
		// operation amount for every balanceTime, including the non-"0" case where the helper had
		// set zero.
		pteBalanceamtDomain.setBalanceAllamount(pteBalancelistDomain.getBalanceopAmount());
		return pteBalanceamtDomain;
	}

	/**
     * 更新结算数量表状态
     * @param balanceamtId 
     * @param dataState 数据状态
     * @param oldDataState 旧数据状态
     * @param map 其它字段
     * @throws ApiException
     *
     */
    @Override
    public void updateBalanceamtState(Integer balanceamtId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null id is ignored silently; a null new state is likewise skipped inside the helper.
        if (null == balanceamtId) {
            return;
        }
        this.updateStateBalanceamtModel(balanceamtId, dataState, oldDataState, map);
    }


    /**
     * 更新结算数量表状态
     * @param tenantCode 租户
     * @param balanceamtCode 
     * @param dataState 数据状态
     * @param oldDataState 旧数据状态
     * @param map 其它字段
     * @throws ApiException
     *
     */
    @Override
    public void updateBalanceamtStateByCode(String tenantCode, String balanceamtCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException{
        // Both code and tenant must be non-blank here, which adds the tenant check the helper
        // itself lacks.
        if (StringUtils.isBlank(balanceamtCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateBalanceamtModelByCode(tenantCode, balanceamtCode, dataState, oldDataState, map);
    }

    
    /**
     * 更新结算数量表信息
     * @param pteBalanceamtDomain
     * @throws ApiException
     *
     */
    @Override
    public void updateBalanceamt(PteBalanceamtDomain pteBalanceamtDomain) throws ApiException {
        // Validates, loads the current row by id, copies the domain over it, stamps gmtModified
        // and writes it by primary key. A domain whose id is null or loads no row fails with .null
        // before any write.
        String errMsg = this.checkBalanceamt(pteBalanceamtDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE + ".updateBalanceamt.checkBalanceamt", errMsg);
        }
        PteBalanceamt oldPteBalanceamt = this.getBalanceamtModelById(pteBalanceamtDomain.getBalanceamtId());
        if (null == oldPteBalanceamt) {
            throw new ApiException(SYS_CODE + ".updateBalanceamt.null", "数据为空");
        }
        PteBalanceamt pteBalanceamt = this.makeBalanceamt(pteBalanceamtDomain, oldPteBalanceamt);
        this.setBalanceamtUpdataDefault(pteBalanceamt);
        this.updateBalanceamtModel(pteBalanceamt);
    }


    /**
     * 获取结算数量表信息
     * @param balanceamtId
     * @return PteBalanceamt
     *
     */
    @Override
    public PteBalanceamt getBalanceamt(Integer balanceamtId) {
        // Returns null for a null id, a missing row and a failed query alike.
        if (null == balanceamtId) {
            return null;
        }
        return getBalanceamtModelById(balanceamtId);
    }


    /**
     * 删除结算数量表信息
     * @param balanceamtId
     * @throws ApiException
     *
     */
    @Override
    public void deleteBalanceamt(Integer balanceamtId) throws ApiException {
        if (null == balanceamtId) {
            return;
        }
        this.deleteBalanceamtModel(balanceamtId);
    }

   
    /**
     * 查询结算数量表分页列表
     * @param map
     * @return QueryResult<PteBalanceamt>
     *
     */
    @Override
    public QueryResult<PteBalanceamt> queryBalanceamtPage(Map<String, Object> map) {
        // A failed list query throws. The count is run separately and may be 0.
        List<PteBalanceamt> pteBalanceamtList = queryBalanceamtModelPage(map);
        // The page tools carry only the record count; page number and size are not set here.
        QueryResult<PteBalanceamt> result = new QueryResult<PteBalanceamt>();
        PageTools pt=new PageTools();
        pt.setRecordCount(this.countBalanceamt(map));
        result.setPageTools(pt);
        result.setList(pteBalanceamtList);
        return result;
    }


     /**
     * 根据结算数量表代码获取结算数量表信息
     * @param tenantCode 租户
     * @param balanceamtCode 结算数量表代码
     * @return PteBalanceamt
     * @throws ApiException
     *
     */
    @Override
    public PteBalanceamt getBalanceamtByCode(String tenantCode, String balanceamtCode) throws ApiException{
        // Blank tenant or code gives null without a query; otherwise both go to the mapper as the
        // lookup keys.
        if (StringUtils.isBlank(balanceamtCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("balanceamtCode", balanceamtCode);
        return this.getBalanceamtModelByCode(map);
    }


    /**
     * 根据结算数量表代码删除结算数量表信息
     * @param tenantCode 租户
     * @param balanceamtCode 结算数量表代码
     * @throws ApiException
     *
     */
    @Override
    public void deleteBalanceamtByCode(String tenantCode, String balanceamtCode) throws ApiException{
        // Blank inputs return silently; otherwise exactly one row must be deleted or ApiException
        // is thrown.
        if (StringUtils.isBlank(balanceamtCode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("balanceamtCode", balanceamtCode);
        this.delBalanceamtModelByCode(map);
    }
    
    
    /**
     * Creates an all-zero settlement row for a newly inserted user. Any optype other than insert
     * returns success without writing, and a null user info returns error. Save failures surface
     * as ApiException rather than an error result, and umUser is not read.
     */
    @Override
    public String sendSaveBalanceamtUserinfo(UmUserinfo umUserinfo, UmUser umUser, String optype) throws ApiException{
    	if(!"insert".equals(optype)){
    		logger.error(SYS_CODE+"optype==" + optype);
    		return "success";
    	}
    	if(null == umUserinfo ){
    		logger.error(SYS_CODE+"sendSaveBalanceamtUserinfo","umUserinfo is null" );
    		return "error";
    	}
    	PteBalanceamtDomain pteBalanceamtDomain =new PteBalanceamtDomain();
    	   pteBalanceamtDomain.setTenantCode(umUserinfo.getTenantCode());
    	   pteBalanceamtDomain.setPartnerCode(umUserinfo.getPartnerCode());
    	   // The member code is the user info code and the member name its company name, so the
    	   // balance-list lookups by memberCode match on the user info code.
    	   pteBalanceamtDomain.setMemberCode(umUserinfo.getUserinfoCode());
    	   pteBalanceamtDomain.setMemberName(umUserinfo.getUserinfoCompname());
    	   
    	   
           BigDecimal bigDecima =new BigDecimal(0);
           pteBalanceamtDomain.setBalanceAllfee(bigDecima);
           pteBalanceamtDomain.setBalanceAllamount(bigDecima);
           pteBalanceamtDomain.setBalanceFee(bigDecima);
           pteBalanceamtDomain.setBalanceAmount(bigDecima);
           
           
           pteBalanceamtDomain.setBalanceAllfee1(bigDecima);
           pteBalanceamtDomain.setBalanceAllfee2(bigDecima);
           pteBalanceamtDomain.setBalanceAllfee3(bigDecima);
           pteBalanceamtDomain.setBalanceAllfee4(bigDecima);
           pteBalanceamtDomain.setBalanceAllfee5(bigDecima);
           pteBalanceamtDomain.setBalanceAllamount1(bigDecima);
           pteBalanceamtDomain.setBalanceAllamount2(bigDecima);
           pteBalanceamtDomain.setBalanceAllamount3(bigDecima);
           pteBalanceamtDomain.setBalanceAllamount4(bigDecima);
           pteBalanceamtDomain.setBalanceAllamount5(bigDecima);
           pteBalanceamtDomain.setBalanceFee1(bigDecima);
           pteBalanceamtDomain.setBalanceFee2(bigDecima);
           pteBalanceamtDomain.setBalanceFee3(bigDecima);
           pteBalanceamtDomain.setBalanceFee4(bigDecima);
           pteBalanceamtDomain.setBalanceFee5(bigDecima);
           pteBalanceamtDomain.setBalanceAmount1(bigDecima);
           pteBalanceamtDomain.setBalanceAmount2(bigDecima);
           pteBalanceamtDomain.setBalanceAmount3(bigDecima);
           pteBalanceamtDomain.setBalanceAmount4(bigDecima);
           pteBalanceamtDomain.setBalanceAmount5(bigDecima);
           // No balanceamtCode is set, so saveBalanceamt generates one; the code it returns is not
           // passed on.
           saveBalanceamt(pteBalanceamtDomain );
    	return "success";
    }

	/**
	 * Amount update by code through the mapper; the whole parameter map goes into the exception
	 * message, both for a mapper failure and for a row count other than one.
	 */
	private void updateBalanceamtModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
            int iReturn=0;
        try {
            iReturn= pteBalanceamtMapper.updateAmtByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateBalanceamtModelByCode.ex",map.toString(), e);
        }
        
        if(1 != iReturn){
            throw new ApiException(SYS_CODE + ".updateBalanceamtModelByCode.num",map.toString());
        }
    }
	
	
	/**
	 * Sends amt as balanceAllamount2 for the row found by code and tenant. Inputs are checked
	 * first, and the row must exist because its current dataState is sent with the update. A
	 * failed lookup is reported the same way as a missing row.
	 */
	@Override
	public void updateBalanceamtPay(String balanceamtCode,String tenantCode, BigDecimal amt) throws ApiException {
		if (StringUtils.isBlank(balanceamtCode) || StringUtils.isBlank(tenantCode) 
				|| null==amt) {
            throw new ApiException(SYS_CODE + ".updateBalanceamtPay.null", "数据为空");
        }
		PteBalanceamt pteBalanceamt =getBalanceamtByCode(tenantCode, balanceamtCode);
		
		if (null == pteBalanceamt) {
            throw new ApiException(SYS_CODE + ".updateBalanceamtPay.pteBalanceamt", tenantCode+"="+balanceamtCode);
        }
		 // The key list and the value array are in the same order, so a change to one needs the
		 // same change to the other.
		 updateBalanceamtModelByCode(getQueryMapParam("balanceamtCode,tenantCode,balanceAllamount2,dataState",
				 new Object[]{balanceamtCode,tenantCode,amt,pteBalanceamt.getDataState()}));
	}
	
	/**
	 * Same flow as updateBalanceamtPay, but the amount is sent as balanceAllamount1.
	 */
	@Override
	public void updateBalanceamtOrder(String balanceamtCode,String tenantCode, BigDecimal amt) throws ApiException {
		if (StringUtils.isBlank(balanceamtCode) || StringUtils.isBlank(tenantCode) 
				|| null==amt) {
            throw new ApiException(SYS_CODE + ".updateBalanceamtOrder.null", "数据为空");
        }
		PteBalanceamt pteBalanceamt =getBalanceamtByCode(tenantCode, balanceamtCode);
		
		if (null == pteBalanceamt) {
            throw new ApiException(SYS_CODE + ".updateBalanceamtOrder.pteBalanceamt", tenantCode+"="+balanceamtCode);
        }
		 updateBalanceamtModelByCode(getQueryMapParam("balanceamtCode,tenantCode,balanceAllamount1,dataState",
				 new Object[]{balanceamtCode,tenantCode,amt,pteBalanceamt.getDataState()}));
	}
}
