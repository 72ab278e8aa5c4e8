/*
 * Manages coupon rule records through CopCouponRuleMapper: saving, updating, state changes, lookup
 * by id or code, deletion, paging, and checking whether a coupon may be used. Writes copy a domain
 * object into a CopCouponRule model with makeCouponRule, stamp default values, then insert or do a
 * selective update. Mapper errors on writes are wrapped as ApiException codes prefixed by
 * SYS_CODE. Reads log mapper errors and return null or 0 instead of throwing. Timestamps come from
 * the database clock through selectSysDate, and the mapper must be injected through its setter
 * before any call.
 */
package com.talvibex.laser.service.coupon.service.impl;

import com.talvibex.laser.service.coupon.check.CheckContext;
import com.talvibex.laser.service.coupon.check.CouponCheckChain;
import com.talvibex.laser.service.coupon.dao.CopCouponRuleMapper;
import com.talvibex.laser.service.coupon.domain.CheckAllow;
import com.talvibex.laser.service.coupon.domain.CopCouponRuleDomain;
import com.talvibex.laser.service.coupon.model.CopCouponRule;
import com.talvibex.laser.service.coupon.service.CopCouponRuleService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CopCouponRuleServiceImpl extends BaseServiceImpl implements CopCouponRuleService {
	
	/**
	 * Prefix for every log entry and ApiException code raised here, so an error can be traced back
	 * to the method that raised it.
	 */
	public static final String SYS_CODE = "cop.CopCouponRuleServiceImpl";

	private CopCouponRuleMapper copCouponRuleMapper;
	
	public void setCopCouponRuleMapper(CopCouponRuleMapper copCouponRuleMapper) {
		this.copCouponRuleMapper = copCouponRuleMapper;
	}
	
	/**
	 * Uses database time so that creation times, modified times and usage checks all share one
	 * clock; on failure it logs and returns null, so callers may end up storing or passing a null
	 * date.
	 */
	private Date getSysDate() {
        try{
            return this.copCouponRuleMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

	//添加时验证，查询时验证
	private String checkCouponRule(CopCouponRuleDomain copCouponRuleDomain) {
		// Only a null domain is rejected; any non-null domain yields a blank message, which
		// callers read as valid through isNotBlank.
		if (null == copCouponRuleDomain) {
			return "参数为空";
		}
		String msg = "";
		
		return msg;
	}

	/**
	 * Fills only what a new model lacks: dataState 0 and gmtCreate when null, plus a UUID code
	 * when the code is blank, which lets saveCouponRule always return a code; gmtModified is
	 * overwritten every time.
	 */
	private void setCouponRuleDefault(CopCouponRule copCouponRule) {
		if (null == copCouponRule) {
            return;
        }
		
		 if (null == copCouponRule.getDataState()) {
	            copCouponRule.setDataState(0);
	        }
		 
	     if (null == copCouponRule.getGmtCreate()) {
	            copCouponRule.setGmtCreate(this.getSysDate());
	        }
	     
	     // A second database time query, so gmtModified can differ slightly from a freshly set
	     // gmtCreate.
	     copCouponRule.setGmtModified(this.getSysDate());
	     
	     if (StringUtils.isBlank(copCouponRule.getCouponRuleCode())) {
			 //未设置编号则生成 UUID
	    	 copCouponRule.setCouponRuleCode(createUUIDString());
	     }
	}
	/**
	 * 
	 * 描述：获取最大编号，出错时返回 0
	 *
	 * @return
	 */
	private int getCouponRuleMaxCode() {
		int code = 0;
		try {
			code = this.copCouponRuleMapper.getMaxCode();
		}catch(Exception e){
			this.logger.error(SYS_CODE+".getCouponRuleMaxCode",e);
		}
		return code;
	}

	private void setCouponRuleUpdataDefault(CopCouponRule copCouponRule) {
        if (null == copCouponRule) {
            return;
        }
        // Only gmtModified changes, so the loaded gmtCreate and code carry over into the selective
        // update.
        copCouponRule.setGmtModified(this.getSysDate());
    }
	

	private void saveCouponRuleModel(CopCouponRule copCouponRule)
			throws ApiException {
		if (null == copCouponRule) {
            return;
        }
        try{
        	// Insert failures are thrown, so saveCouponRule returns a code only after the row was
        	// written.
        	this.copCouponRuleMapper.insert(copCouponRule);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveCouponRuleModel.ex",e);
        }
	}

	private CopCouponRule getCouponRuleModelById(Integer couponRuleId) {
		if (null == couponRuleId) {
            return null;
        }
        try{
            // Returns null both for a missing row and for a query error; updateCouponRule treats
            // the two cases alike.
            return this.copCouponRuleMapper.selectByPrimaryKey(couponRuleId);
        }catch(Exception e){
            logger.error(SYS_CODE + ".getCouponRuleModelById", e);
            return null;
        }
	}

	public CopCouponRule getCouponRuleModelByCode(Map<String, Object> map) {
		// A null or empty map returns before any query, so no lookup runs without a filter.
		if (null == map || map.isEmpty()) {
            return null;
        }
        try{
            return this.copCouponRuleMapper.getByCode(map);
        }catch(Exception e){
            logger.error(SYS_CODE + ".getCouponRuleModelByCode", e);
            return null;
        }
	}

	public void delCouponRuleModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
            return ;
        }
		int i=0;
        try{
        	i=this.copCouponRuleMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delCouponRuleModelByCode.ex",e);
        }
        // Exactly one deleted row counts as success; 0 rows (no match) or 2 or more both raise the
        // .num error.
        if(1!=i){
        	throw new ApiException(SYS_CODE+".delCouponRuleModelByCode.num");
        }
	}

	private void deleteCouponRuleModel(Integer couponRuleId) throws ApiException {
		 if (null == couponRuleId) {
	            return ;
	        }
	        int i=0;
	        try{
	        	i=this.copCouponRuleMapper.deleteByPrimaryKey(couponRuleId);
	        }catch(Exception e){
	            throw new ApiException(SYS_CODE+".deleteCouponRuleModel.ex",e);
	        }
	        if(1!=i){
	        	throw new ApiException(SYS_CODE+".deleteCouponRuleModel.num");
	        }
	}

	 private void updateCouponRuleModel(
			CopCouponRule copCouponRule) throws ApiException {
		 if (null == copCouponRule) {
	            return;
	     }
	        try{
	        	this.copCouponRuleMapper.updateByPrimaryKeySelective(copCouponRule);
	        }catch(Exception e){
	            throw new ApiException(SYS_CODE+".updateCouponRuleModel.ex",e);
	        }
	}
	 
	 private void updateStateCouponRuleModel(
				Integer couponRuleId,Integer dataState, Integer oldDataState) throws ApiException {
		 // A null id or a null target state is a silent no-op; oldDataState goes into the map even
		 // when it is null.
		 if (null == couponRuleId || null == dataState) {
			 return;
	     }
		 Map<String,Object> map=new HashMap<String, Object>();
		 map.put("couponRuleId", couponRuleId);
		 map.put("dataState", dataState);
		 map.put("oldDataState", oldDataState);
		 int i=0;
	        try{
	        	i=this.copCouponRuleMapper.updateStateByPrimaryKey(map);
	        }catch(Exception e){
	            throw new ApiException(SYS_CODE+".updateStateCouponRuleModel.ex",e);
	        }
	        // Zero updated rows raises .null, so the caller learns that a state change matched
	        // nothing.
	        if(i<=0){
	        	throw new ApiException(SYS_CODE+".updateStateCouponRuleModel.null");
	        }
	}

	@Override
	public void updateCouponRuleState(Integer couponRuleId, Integer dataState,
			Integer oldDataState) throws ApiException {
		updateStateCouponRuleModel(couponRuleId,dataState,oldDataState);
	}
	 
	private CopCouponRule makeCouponRule(CopCouponRuleDomain copCouponRuleDomain,
			CopCouponRule copCouponRule) {
		 if (null == copCouponRuleDomain) {
	            return null;
	     }
	        // A null model means a new record for save; a loaded model means an update, and the
	        // domain values are copied over it.
	        if (null == copCouponRule) {
	        	copCouponRule = new CopCouponRule();
	     }
	        try{
	            // Fills copCouponRule from the domain's properties.
	            BeanUtils.copyAllPropertys(copCouponRule, copCouponRuleDomain);
	        }catch(Exception e){
	            logger.error(SYS_CODE+".makeCouponRule", e);
	            // A copy failure is thrown, so neither save nor update goes on with a partial model.
	            throw new ApiException(SYS_CODE+".makeCouponRule.ex",e);
	        }
	     return copCouponRule;
	}

	/**
	 * Returns null on a query error, so the page list can be null while the count still succeeds.
	 */
	private List<CopCouponRule> queryCouponRuleModelPage(
			Map<String, Object> parammap) {
		try{
			return this.copCouponRuleMapper.query(parammap);
        }catch(Exception e){
            logger.error(SYS_CODE+".queryCouponRuleModel", e);
            return null;
        }
	}

	private int countCouponRule(Map<String, Object> paramMap) {
		int count=0;
        try{
           // A count error yields 0.
           return this.copCouponRuleMapper.count(paramMap);
        }catch(Exception e){
            logger.error(SYS_CODE+".countCouponRule", e);
        }
        return count;
	}


	
	@Override
	public String saveCouponRule(CopCouponRuleDomain copCouponRuleDomain)
			throws ApiException {
		String msg = checkCouponRule(copCouponRuleDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE + ".saveCouponRule.checkCouponRule", msg);
        }
        // Cannot return null here, because checkCouponRule has already rejected a null domain.
        CopCouponRule copCouponRule = makeCouponRule(copCouponRuleDomain, null);
        //设置 默认值
        setCouponRuleDefault(copCouponRule);
        saveCouponRuleModel(copCouponRule);
		return copCouponRule.getCouponRuleCode();
	}

	@Override
	public void updateCouponRule(CopCouponRuleDomain copCouponRuleDomain)
			throws ApiException {
		String msg = checkCouponRule(copCouponRuleDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE + ".updateCouponRule.checkCouponRule", msg);
        }
        // The domain is non-null at this point because the check rejected null, so getCouponRuleId
        // is safe to call.
        CopCouponRule copCouponRuleModel = getCouponRuleModelById(copCouponRuleDomain.getCouponRuleId());
        if (null == copCouponRuleModel) {
            throw new ApiException(SYS_CODE + ".updateCouponRule.null", "数据为空");
        }
        
        // The domain values overwrite the loaded row, and gmtModified is then restamped before the
        // selective update.
        CopCouponRule copCouponRule = makeCouponRule(copCouponRuleDomain, copCouponRuleModel);
        //设置 默认值
        setCouponRuleUpdataDefault(copCouponRule);
        
        //修改
        updateCouponRuleModel(copCouponRule);
	}

	@Override
	public CopCouponRule getCouponRule(Integer couponRuleId) {
		return getCouponRuleModelById(couponRuleId);
	}

	@Override
	public void deleteCouponRule(Integer couponRuleId) throws ApiException {
		deleteCouponRuleModel(couponRuleId);
	}

	@Override
	public QueryResult<CopCouponRule> queryCouponRulePage(
			Map<String, Object> map) {
		// The list and the count use the same filter map; for example, if the query fails the list
		// is null, and if the count fails recordCount is 0.
		List<CopCouponRule> copCouponRuleList = queryCouponRuleModelPage(map);
        QueryResult<CopCouponRule> queryResult = new QueryResult<CopCouponRule>();
        PageTools pageTools =new PageTools();
        pageTools.setRecordCount(countCouponRule(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(copCouponRuleList);
		return queryResult;
	}

	@Override
	public CopCouponRule getCouponRuleByCode(Map<String, Object> map) {
		return getCouponRuleModelByCode(map);
	}

	@Override
	public void delCouponRuleByCode(Map<String, Object> map)
			throws ApiException {
		delCouponRuleModelByCode(map);
	}

	@Override
	public CheckContext checkAllowUseCoupon(CheckAllow checkAllow) {

		if(checkAllow == null){
			return CheckContext.ERROR;
		}
		
		CopCouponRule copCouponRule = getCouponRuleByCode(this.getQueryParamMap("tenantCode,couponRuleCode", 
																			checkAllow.getTenantCode(),checkAllow.getCoponRuleCode()));
		
		// An unknown rule or a failed lookup returns ERROR without running the check chain.
		if(copCouponRule ==null){
			return CheckContext.ERROR;
		}
		// The database time is set before the chain runs, so the checks compare against the same
		// clock that stamped the records.
		checkAllow.setNowDate(getSysDate());
		return CouponCheckChain.newInstance().execute(checkAllow, copCouponRule);
	}


}
