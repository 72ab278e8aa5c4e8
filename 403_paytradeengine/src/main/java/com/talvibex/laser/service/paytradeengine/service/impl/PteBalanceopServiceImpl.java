/*
 * Manages balance operation records: it validates incoming domain objects, fills in defaults, and
 * stores the records one at a time or in batches together with their goods lines. It also updates,
 * deletes and queries them through PteBalanceopMapper and moves them between data states. Public
 * methods check their arguments and then delegate to private helpers that each wrap one mapper
 * call. Write helpers turn failures and unexpected row counts into ApiException, while read
 * helpers log the error and return null or zero. Two methods turn an operation into a balance list
 * entry by first moving its state by code and then handing the entry to PteBalancelistService.
 */
package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.PteConstants;
import com.talvibex.laser.service.paytradeengine.dao.PteBalanceopMapper;
import com.talvibex.laser.service.paytradeengine.domain.PteBalancelistDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteBalanceopDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteBalanceopGoodsDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteBalanceopReDomain;
import com.talvibex.laser.service.paytradeengine.model.PteBalance;
import com.talvibex.laser.service.paytradeengine.model.PteBalanceop;
import com.talvibex.laser.service.paytradeengine.model.PteChannelsend;
import com.talvibex.laser.service.paytradeengine.send.SendBalancePollThread;
import com.talvibex.laser.service.paytradeengine.send.SendBalanceService;
import com.talvibex.laser.service.paytradeengine.service.PteBalanceBaseService;
import com.talvibex.laser.service.paytradeengine.service.PteBalanceService;
import com.talvibex.laser.service.paytradeengine.service.PteBalancelistService;
import com.talvibex.laser.service.paytradeengine.service.PteBalanceopGoodsService;
import com.talvibex.laser.service.paytradeengine.service.PteBalanceopService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PteBalanceopServiceImpl extends BaseServiceImpl implements PteBalanceopService {
	/**
	 * Prefix for every log tag and ApiException code raised here, so errors can be traced to this
	 * class and method.
	 */
	private static final String SYS_CODE = "pte.PteBalanceopServiceImpl";
    /**
     * Collaborators are assigned through the setters below and are not checked for null, so they
     * must be set before any public method runs.
     */
    private PteBalanceopMapper pteBalanceopMapper;
    private PteBalancelistService pteBalancelistService;
    private PteBalanceService pteBalanceService;
    private PteBalanceopGoodsService pteBalanceopGoodsService;
	public void setPteBalanceopMapper(PteBalanceopMapper pteBalanceopMapper) {
        this.pteBalanceopMapper = pteBalanceopMapper;
    }
	public void setPteBalancelistService(PteBalancelistService pteBalancelistService) {
        this.pteBalancelistService = pteBalancelistService;
    }
	public void setPteBalanceopGoodsService(PteBalanceopGoodsService pteBalanceopGoodsService) {
        this.pteBalanceopGoodsService = pteBalanceopGoodsService;
    }
	public void setPteBalanceService(PteBalanceService pteBalanceService) {
        this.pteBalanceService = pteBalanceService;
    }

    private Date getSysDate() {
        try{
            return new Date();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid, or one or more messages joined by
     * semicolons. A null domain returns its fixed message at once; otherwise a blank tenant code
     * is the only rule checked. Callers treat any non-blank result as a failure.
     */
    private String checkBalanceop(PteBalanceopDomain pteBalanceopDomain) {
		String checkMsg = "";
        if (null == pteBalanceopDomain) {
            return "参数为空";
        }
        
        if(StringUtils.isBlank(pteBalanceopDomain.getTenantCode())){
            checkMsg+="TenantCode为空;";
        }


		return checkMsg;
    }

    /**
     * Fills only the fields the caller left empty, except gmtModified, which is always reset to
     * now. dataState defaults to 0 and gmtCreate is kept if already set. A blank balanceopCode
     * gets a new number from the inherited getNo, scoped by the record's tenant code.
     */
    private void setBalanceopDefault(PteBalanceop pteBalanceop) {
        if (null == pteBalanceop) {
            return;
        }
        if (null == pteBalanceop.getDataState()) {
            pteBalanceop.setDataState(0);
        }
        Date now = this.getSysDate();
        if (null == pteBalanceop.getGmtCreate()) {
            pteBalanceop.setGmtCreate(now);
        }
        pteBalanceop.setGmtModified(now);

        if(StringUtils.isBlank(pteBalanceop.getBalanceopCode())){
            pteBalanceop.setBalanceopCode(this.getNo(null, "PteBalanceop", "pteBalanceop", pteBalanceop.getTenantCode()));
        }
    }

    private int getBalanceopMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.pteBalanceopMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getBalanceopMaxCode", e);
        }
        return maxCode;
    }

    private void setBalanceopUpdataDefault(PteBalanceop pteBalanceop) {
        if (null == pteBalanceop) {
            return;
        }
        pteBalanceop.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped silently; an insert failure is rethrown as ApiException so callers
     * stop before saving dependent rows.
     */
    private void saveBalanceopModel(PteBalanceop pteBalanceop) throws ApiException {
        if (null == pteBalanceop) {
            return;
        }
        try{
            this.pteBalanceopMapper.insert(pteBalanceop);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveBalanceopModel.ex", e);
        }
    }
    
    /**
     * Inserts the whole list in one mapper call, so either the call succeeds or the ApiException
     * carries the failure for the entire batch.
     */
    private void saveBalanceopBatchModel(List<PteBalanceop> pteBalanceopList) throws ApiException {
        if (null == pteBalanceopList || pteBalanceopList.isEmpty()) {
            return ;
        }
        try{
            this.pteBalanceopMapper.insertBatch(pteBalanceopList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveBalanceopBatchModel.ex", e);
        }
    }

    /**
     * Errors are logged and turned into null, so to callers a failed lookup looks the same as a
     * missing row.
     */
    private PteBalanceop getBalanceopModelById(Integer balanceopId) {
        if (null == balanceopId) {
            return null;
        }
        PteBalanceop reModel = null;
        try {
            reModel = pteBalanceopMapper.selectByPrimaryKey(balanceopId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getBalanceopModelById", e);
        }
        return reModel;
    }

    /**
     * The map is expected to hold tenantCode and balanceopCode, as built by getBalanceopByCode.
     */
    private PteBalanceop getBalanceopModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        PteBalanceop reModel = null;
        try {
            reModel = pteBalanceopMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getBalanceopModelByCode", e);
        }
        return reModel;
    }
    
    
    /**
     * Returns whatever single aggregate row the mapper's statistics query builds from the filter
     * map, or null on an empty map or an error.
     */
    private PteBalanceop queryBalanceopStatisticsData(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        PteBalanceop reModel = null;
        try {
            reModel = pteBalanceopMapper.queryStatistics(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getBalanceopModelByCode", e);
        }
        return reModel;
    }


    /**
     * Exactly one row must be deleted; zero or several rows raise the .num ApiException.
     */
    private void delBalanceopModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int count = 0;
        try {
            count = pteBalanceopMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delBalanceopModelByCode.ex",e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE+".delBalanceopModelByCode.num");
        }
    }

    /**
     * Same exact-one-row rule as the delete by code: a missing id in the table raises ApiException
     * rather than returning quietly.
     */
    private void deleteBalanceopModel(Integer balanceopId) throws ApiException {
        if (null == balanceopId) {
            return;
        }
        int count = 0;
        try {
            count = pteBalanceopMapper.deleteByPrimaryKey(balanceopId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteBalanceopModel.ex",e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE+".deleteBalanceopModel.num");
        }
    }

    /**
     * Writes the full model by primary key and requires exactly one affected row, so a record
     * deleted meanwhile makes the update fail.
     */
    private void updateBalanceopModel(PteBalanceop pteBalanceop) throws ApiException {
        if (null == pteBalanceop) {
            return;
        }
        int count = 0;
        try {
            count = pteBalanceopMapper.updateByPrimaryKey(pteBalanceop);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateBalanceopModel.ex",e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE+".updateBalanceopModel.num");
        }
    }

    /**
     * Builds the parameter map from the fixed keys first and then adds expmap. Because putAll runs
     * last, an expmap entry with the same key replaces balanceopId, dataState or oldDataState.
     * Unlike the full update, any positive row count is accepted; only zero rows raise
     * ApiException.
     */
    private void updateStateBalanceopModel(Integer balanceopId, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null == balanceopId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("balanceopId", balanceopId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap&&!expmap.isEmpty()){
            map.putAll(expmap);
        }
        int count = 0;
        try {
            count = pteBalanceopMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateBalanceopModel.ex",e);
        }
        if(count <= 0){
            throw new ApiException(SYS_CODE+".updateStateBalanceopModel.null");
        }
    }

    /**
     * Works like the id-based state change but matches the record by tenant and code. It returns
     * quietly for a blank code or a null target state, and throws when no row is changed.
     */
    private void updateStateBalanceopModelByCode(String tenantCode,String balanceopCode, Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(balanceopCode) ) {
            return;
        }
        if ( null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("balanceopCode", balanceopCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap&&!expmap.isEmpty()){
            map.putAll(expmap);
        }
        int count = 0;
        try {
            count = pteBalanceopMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateBalanceopModelByCode.ex",e);
        }
        if(count <= 0){
            throw new ApiException(SYS_CODE+".updateStateBalanceopModelByCode.null");
        }
    }


    /**
     * When an existing model is passed, the domain's properties are copied onto it, so an update
     * merges into the loaded record. Otherwise a new model is created. A copy failure is logged
     * and yields null.
     */
    private PteBalanceop makeBalanceop(PteBalanceopDomain pteBalanceopDomain, PteBalanceop pteBalanceop) {
        if (null == pteBalanceopDomain) {
            return null;
        }
        if(null == pteBalanceop){
            pteBalanceop = new PteBalanceop();
        }
        try{
            BeanUtils.copyAllPropertys(pteBalanceop, pteBalanceopDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeBalanceop", e);
            return null;
        }
        return pteBalanceop;
    }

    /**
     * Builds a fresh return object from the model; null in gives null out, and a copy failure is
     * logged and also gives null.
     */
    private PteBalanceopReDomain makePteBalanceopReDomain(PteBalanceop pteBalanceop) {
        if (null == pteBalanceop) {
            return null;
        }
        PteBalanceopReDomain pteBalanceopReDomain = new PteBalanceopReDomain();
        try{
            BeanUtils.copyAllPropertys(pteBalanceopReDomain, pteBalanceop);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makePteBalanceopReDomain", e);
            return null;
        }
        return pteBalanceopReDomain;
    }

    
    /**
     * The map carries both filter and paging keys. On error this returns null rather than an empty
     * list.
     */
    private List<PteBalanceop> queryBalanceopModelPage(Map<String, Object> map){
        List<PteBalanceop> list=null;
        try{
            list = pteBalanceopMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryBalanceopModel", e);
        }
        return list;
    }

    /**
     * Returns 0 on error, so a failed count cannot be told apart from an empty result.
     */
    private int countBalanceop(Map<String, Object> map) {
        int count = 0;
        try {
            count = pteBalanceopMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countBalanceop", e);
        }
        return count;
    }
    
    
    /**
     * Shared by the single, batch and batch-with-goods saves. It validates, builds the model,
     * applies defaults and then writes the final balanceopCode back into the caller's domain, so
     * the caller can read a generated code from its own object.
     */
    private PteBalanceop createPteBalanceop(PteBalanceopDomain pteBalanceopDomain)
    {
		String errorMsg = this.checkBalanceop(pteBalanceopDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE+".saveBalanceop.checkBalanceop", errorMsg);
        }
        PteBalanceop pteBalanceop = makeBalanceop(pteBalanceopDomain, null);
        this.setBalanceopDefault(pteBalanceop);
        pteBalanceopDomain.setBalanceopCode(pteBalanceop.getBalanceopCode());
        return pteBalanceop;
    }
    @Override
    public String saveBalanceop(PteBalanceopDomain pteBalanceopDomain) throws ApiException {
        // The model is built and validated before anything is inserted, so a validation error
        // leaves the table untouched.
        PteBalanceop pteBalanceop=createPteBalanceop(pteBalanceopDomain);
        this.saveBalanceopModel(pteBalanceop);
        return pteBalanceop.getBalanceopCode();
    }
    @Override
    public String saveBalanceopBatch(List<PteBalanceopDomain> pteBalanceopDomainList) throws ApiException {
		// A null or empty list returns null and inserts nothing.
		if(null == pteBalanceopDomainList || pteBalanceopDomainList.isEmpty()){
			return null;
		}
		
        List<PteBalanceop> pteBalanceopList=new ArrayList<PteBalanceop>();
		String code="";
		// Every domain is validated and built before the single batch insert, so one invalid entry
		// throws before any row is written. The returned code is the last entry's: for three
		// domains it is the third one's code.
		for(PteBalanceopDomain pteBalanceopDomain:pteBalanceopDomainList){
			PteBalanceop pteBalanceop=createPteBalanceop(pteBalanceopDomain);
			code=pteBalanceop.getBalanceopCode();
			pteBalanceopList.add(pteBalanceop);
		}
		saveBalanceopBatchModel(pteBalanceopList);
        return code;
    }
    
    /**
     * Unlike saveBalanceopBatch, each record is inserted right away together with its goods lines.
     * A failure on a later entry is raised after earlier records and their goods have already been
     * passed to insert.
     */
    private List<PteBalanceop> makeBalanceopBatch(List<PteBalanceopDomain> pteBalanceopDomainList) throws ApiException {
		if(null == pteBalanceopDomainList || pteBalanceopDomainList.isEmpty()){
			return null;
		}
		
        List<PteBalanceop> pteBalanceopList=new ArrayList<PteBalanceop>();
		for(PteBalanceopDomain pteBalanceopDomain:pteBalanceopDomainList){
			PteBalanceop pteBalanceop=createPteBalanceop(pteBalanceopDomain);
			saveBalanceopModel(pteBalanceop);
			saveBalanceopGoods(pteBalanceopDomain);
			pteBalanceopList.add(pteBalanceop);
		}
        return pteBalanceopList;
    }
    /**
     * Goods lines take the parent's tenant code, overwriting any value they held, before being
     * saved as one batch. An empty or null goods list saves nothing.
     */
    private void saveBalanceopGoods(PteBalanceopDomain pteBalanceopDomain){
    	if(ListUtil.isEmpty(pteBalanceopDomain.getPteBalanceopGoodsDomainList())){
    		return;
    	}
    	for(PteBalanceopGoodsDomain pteBalanceopGoodsDomain:pteBalanceopDomain.getPteBalanceopGoodsDomainList()){
    		pteBalanceopGoodsDomain.setTenantCode(pteBalanceopDomain.getTenantCode());
    	}
    	pteBalanceopGoodsService.saveBalanceopGoodsBatch(pteBalanceopDomain.getPteBalanceopGoodsDomainList());
    }
    @Override
    public   List<PteChannelsend>  saveBalanceopToBalancelist(PteBalanceop pteBalanceop,Map<String, Object> map) throws ApiException{
        if(null == pteBalanceop){
            throw new ApiException(SYS_CODE+".sendBalanceopToBalancelist.null");
        }
        
        // A record already in BalanceopData_State3 returns null without touching any state or
        // balance list.
        if(PteConstants.BalanceopData_State3==pteBalanceop.getDataState())
        	return null;
        
        // The entry is built before the state change, so a missing matching balance throws while
        // the record keeps its current state.
        PteBalancelistDomain pteBalancelistDomain= makeBalancelistDomain(pteBalanceop);
        if(null == pteBalancelistDomain){
            throw new ApiException(SYS_CODE+".sendBalanceopToBalancelist.balance.null");
        }
        // The record's current state is passed as the expected old state. If no row changes, the
        // helper throws and the balance list save below is never reached. A blank tenant code
        // makes this step return quietly, and the save still runs.
        updateBalanceopStateByCode(pteBalanceop.getTenantCode(),pteBalanceop.getBalanceopCode(), PteConstants.BalanceopData_State3,pteBalanceop.getDataState(), map);

        List<PteChannelsend> pteBalancelist= pteBalancelistService.savePteBalanceamtByPteBalancelist(pteBalancelistDomain);
		return pteBalancelist;
    }
    
    @Override
    public   List<PteChannelsend>  sendBalanceopToBalancelistRebate(PteBalanceop pteBalanceop,Map<String, Object> map) throws ApiException {
        if(null == pteBalanceop){
            throw new ApiException(SYS_CODE+".sendBalanceopToBalancelistRebate.null");
        }

        // The rebate path does not look up a balance, and the builder never returns null. There is
        // no check for an existing State3 record here.
        PteBalancelistDomain pteBalancelistDomain= makeBalancelistDomainRebate(pteBalanceop);
        // The balance time is forced to the string 0 before the entry reaches the rebate save.
        pteBalancelistDomain.setBalanceTime("0");
        // The expected old state is fixed at BalanceopData_State1 rather than read from the
        // record, and the target is State3.
        updateBalanceopStateByCode(pteBalanceop.getTenantCode(),pteBalanceop.getBalanceopCode(), PteConstants.BalanceopData_State3,PteConstants.BalanceopData_State1, map);

        List<PteChannelsend> pteBalancelist= pteBalancelistService.savePteBalanceamtByPteBalancelistRebate(pteBalancelistDomain);
		return pteBalancelist;
    }
    
    /**
     * Finds balances by tenant and balance type and uses only the first row of the page. The entry
     * is filled from that balance and then from the operation; because the operation is copied
     * second, it is applied last where the two share field names. Copy errors are logged, and the
     * possibly partly filled entry is still returned.
     */
    private PteBalancelistDomain makeBalancelistDomain(PteBalanceop pteBalanceop) {
		Map<String,Object> map = new HashMap<String, Object>();
        map.put("tenantCode", pteBalanceop.getTenantCode());
        map.put("balanceType", pteBalanceop.getBalanceType());
        QueryResult<PteBalance> pteBalanceQueryResult = pteBalanceService.queryBalancePage(map);
        PteBalance pteBalance =null;
        if(null != pteBalanceQueryResult && ListUtil.isNotEmpty(pteBalanceQueryResult.getList())){
            pteBalance = pteBalanceQueryResult.getList().get(0);
            PteBalancelistDomain pteBalancelistDomain = new PteBalancelistDomain();
            try {
				BeanUtils.copyAllPropertys(pteBalancelistDomain, pteBalance);
				BeanUtils.copyAllPropertys(pteBalancelistDomain, pteBalanceop);	
			} catch (Exception e) {
				this.logger.error(SYS_CODE+".makeBalancelistDomain", e);
			}
			return pteBalancelistDomain;
        }else{
            // When no balance matches, this logs and returns null. The caller then throws before
            // changing the state.
            this.logger.error(SYS_CODE+".makeBalancelistDomain.queryBalancePage.null", map.toString());
        }
        return null;
	}
    
    /**
     * Copies only the operation's properties. A copy error is logged and the new, possibly partly
     * filled entry is still returned.
     */
    private PteBalancelistDomain makeBalancelistDomainRebate(PteBalanceop pteBalanceop) {
    	PteBalancelistDomain pteBalancelistDomain = new PteBalancelistDomain();
        try {
			BeanUtils.copyAllPropertys(pteBalancelistDomain, pteBalanceop);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeBalancelistDomain", e);
		}
		return pteBalancelistDomain;
	}
    
     @Override
    public void updateBalanceopState(Integer balanceopId, Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null id returns quietly; a null target state is also ignored in the helper.
        if (null == balanceopId) {
            return ;
        }
        this.updateStateBalanceopModel(balanceopId, dataState,oldDataState,map); 
    }


        

    @Override
    public void updateBalanceopStateByCode(String tenantCode,String balanceopCode, Integer dataState,Integer oldDataState,Map<String, Object> map)
            throws ApiException {
        // Both tenant and code must be non-blank, otherwise this returns without changing anything
        // or raising an error.
        if (StringUtils.isBlank(balanceopCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        this.updateStateBalanceopModelByCode(tenantCode,balanceopCode, dataState,oldDataState,map); 
    }

    @Override
    public void updateBalanceop(PteBalanceopDomain pteBalanceopDomain) throws ApiException {
		// Validation runs before the lookup, so a missing tenant code fails before the database is
		// read.
		String errorMsg = this.checkBalanceop(pteBalanceopDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE+".updateBalanceop.checkBalanceop", errorMsg);
        }
        PteBalanceop oldPteBalanceop =this.getBalanceopModelById(pteBalanceopDomain.getBalanceopId());
        if(null == oldPteBalanceop){
            throw new ApiException(SYS_CODE+".updateBalanceop.null", "数据为空");
        }
        // The domain is merged onto the loaded record, keeping stored values for fields the copy
        // does not replace.
        PteBalanceop pteBalanceop = makeBalanceop(pteBalanceopDomain, oldPteBalanceop);
        this.setBalanceopUpdataDefault(pteBalanceop);
        // A null amount becomes zero so the goods arithmetic below can run.
        if(null==pteBalanceop.getBalanceopAmount()){
            pteBalanceop.setBalanceopAmount(BigDecimal.ZERO);
        }

        logger.info("=======>",pteBalanceop.getBalanceopAmount());
        // Recomputes the amount from the goods lines. A missing money value counts as zero and a
        // blank type becomes 0. Types 0 and 1 add their money and any other type subtracts it.
        // Example: an amount of 100 with lines of 30 at type 0 and 20 at type 2 gives 100 + 30 -
        // 20 = 110.
        if(ListUtil.isNotEmpty(pteBalanceopDomain.getPteBalanceopGoodsDomainList())){
            for(PteBalanceopGoodsDomain pteBalanceopGoodsDomain:pteBalanceopDomain.getPteBalanceopGoodsDomainList()){
                if(null==pteBalanceopGoodsDomain.getContractGoodsMoney()){
                    pteBalanceopGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
                }
                if(StringUtils.isBlank(pteBalanceopGoodsDomain.getContractGoodsType())){
                    pteBalanceopGoodsDomain.setContractGoodsType(0);
                }


                logger.info("=====1==>",pteBalanceopGoodsDomain.getContractGoodsMoney());
                //加款
                if(0==pteBalanceopGoodsDomain.getContractGoodsType()
                        ||1==pteBalanceopGoodsDomain.getContractGoodsType()){
                    pteBalanceop.setBalanceopAmount(pteBalanceop.getBalanceopAmount().add(pteBalanceopGoodsDomain.getContractGoodsMoney()));
                }else {
                    pteBalanceop.setBalanceopAmount(pteBalanceop.getBalanceopAmount().subtract(pteBalanceopGoodsDomain.getContractGoodsMoney()));
                }
            }
        }
        logger.info("====2===>",pteBalanceop.getBalanceopAmount());
        // The record is written before the goods lines, and it must match exactly one row, or the
        // goods are not touched.
        this.updateBalanceopModel(pteBalanceop);
        // A goods line without an id is saved as new; one with an id updates its existing row.
        if(ListUtil.isNotEmpty(pteBalanceopDomain.getPteBalanceopGoodsDomainList())){
            for(PteBalanceopGoodsDomain pteBalanceopGoodsDomain:pteBalanceopDomain.getPteBalanceopGoodsDomainList()){
            	if(null==pteBalanceopGoodsDomain.getBalanceopGoodsId()){
            		pteBalanceopGoodsService.saveBalanceopGoods(pteBalanceopGoodsDomain);
            	}else{
            		pteBalanceopGoodsService.updateBalanceopGoods(pteBalanceopGoodsDomain);	
            	}
            }
        }
    }

    @Override
    public PteBalanceop getBalanceop(Integer balanceopId) {
        if (null == balanceopId) {
            return null;
        }
        return this.getBalanceopModelById(balanceopId);
    }

    @Override
    public void deleteBalanceop(Integer balanceopId) throws ApiException {
        if (null == balanceopId) {
            return ;
        }
        this.deleteBalanceopModel(balanceopId);
    }

    @Override
    public QueryResult<PteBalanceop> queryBalanceopPage(Map<String, Object> map) {
        List<PteBalanceop> list=this.queryBalanceopModelPage(map);
        QueryResult<PteBalanceop> qr=new QueryResult<>();
		PageTools pt=new PageTools();
		pt.setRecordCount(this.countBalanceop(map));
		qr.setPageTools(pt);
		qr.setList(list);
        return qr;
    }

    @Override
    public PteBalanceop getBalanceopByCode(String tenantCode, String balanceopCode) throws ApiException {
        // Blank tenant or code returns null without querying.
        if (StringUtils.isBlank(balanceopCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String,Object> map = new HashMap<>();
		map.put("tenantCode", tenantCode);
        map.put("balanceopCode", balanceopCode);
        return this.getBalanceopModelByCode(map);
    }
    
    @Override
    public PteBalanceop queryStatisticsData(Map<String,Object> map) throws ApiException{
    	// Passes the map straight through, so an empty or null map yields null.
    	return queryBalanceopStatisticsData(map);
    }

    @Override
    public void deleteBalanceopByCode(String tenantCode, String balanceopCode) throws ApiException {
        // Blank tenant or code returns quietly; otherwise exactly one row must be deleted or
        // ApiException is raised.
        if (StringUtils.isBlank(balanceopCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        Map<String,Object> map = new HashMap<>();
		map.put("tenantCode", tenantCode);
        map.put("balanceopCode", balanceopCode);
        this.delBalanceopModelByCode(map);
    }
    @Override
	public List<PteBalanceop> savePteBalanceoplistBatchRe(List<PteBalanceopDomain> pteBalanceopDomainList) throws ApiException {
		// Delegates to the per-record save that also stores each record's goods lines, returning
		// the built models in input order.
		if(ListUtil.isEmpty(pteBalanceopDomainList)){
			return null;
		}
		 
		return makeBalanceopBatch(pteBalanceopDomainList);
	}  

    @Override
	public String updateBalanceopToBalance(PteBalanceopDomain pteBalanceopDomain) throws ApiException {
		// Saves the changes and recomputed amount first and only then sets the state. A failed
		// update therefore leaves the state unchanged.
		if(null == pteBalanceopDomain) {
			return null;
		}
		updateBalanceop(pteBalanceopDomain);
		// No expected old state is passed, so BalanceopData_State1 is set from whatever state the
		// record has. The tenant and code come from the domain as the caller supplied them.
		updateBalanceopStateByCode(pteBalanceopDomain.getTenantCode(),pteBalanceopDomain.getBalanceopCode(), PteConstants.BalanceopData_State1,null, null); 
		 return pteBalanceopDomain.getBalanceopCode();
	}
    
    /**
     * Static lock guarding the static send service, so all instances of this class share one
     * service.
     */
    private static Object sendlock = new Object();
	
	private static SendBalanceService sendService;
	// Lazily creates the shared send service with its pool of poll threads.
	public static SendBalanceService getSendService() {
		// The null check happens while the lock is held, so concurrent first calls still build
		// only one service, and the five poll threads are added to it only once. The service gets
		// its PteBalanceBaseService from the Spring bean named pteBalanceBaseService.
		synchronized (sendlock) {
			if(null==sendService){
				sendService = new SendBalanceService((PteBalanceBaseService)SpringApplicationContextUtil.getBean("pteBalanceBaseService"));
				for (int i = 0; i < 5; i++) {
					sendService.addPollPool(new SendBalancePollThread(sendService));
				}		        
			}
		}
		return sendService;
	}
	
}
