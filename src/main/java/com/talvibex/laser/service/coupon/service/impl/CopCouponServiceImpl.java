/*
 * Manages coupon rows through the mapper: saving, updating, state changes, deletion, lookups,
 * paged queries and counter updates. Incoming domain objects are checked by checkCoupon, copied
 * onto a model by makeCoupon, given timestamps and defaults, then written. Mapper failures on
 * writes become ApiException, while failures on reads are logged and turned into null or zero.
 * Saving a coupon of type "3" also passes the domain to the hold service, and expiring a coupon
 * changes the state of both the coupon and its holds. Both the mapper and the hold service must be
 * set through the setters before any method is called.
 */
package com.talvibex.laser.service.coupon.service.impl;

import com.talvibex.laser.service.coupon.CouponConstants;
import com.talvibex.laser.service.coupon.dao.CopCouponMapper;
import com.talvibex.laser.service.coupon.domain.CopCouponDomain;
import com.talvibex.laser.service.coupon.enums.UpdateCouponNeum;
import com.talvibex.laser.service.coupon.model.CopCoupon;
import com.talvibex.laser.service.coupon.service.CopCouponHoldService;
import com.talvibex.laser.service.coupon.service.CopCouponService;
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

public class CopCouponServiceImpl   extends BaseServiceImpl implements CopCouponService {
	/**
	 * Prefixes every log entry and ApiException code raised here, so an error can be traced to the
	 * method that produced it.
	 */
	public static final String SYS_CODE = "cop.CopCouponServiceImpl";
	private CopCouponMapper copCouponMapper;
	
	private CopCouponHoldService copCouponHoldService;
	

    public void setCopCouponHoldService(CopCouponHoldService copCouponHoldService) {
		this.copCouponHoldService = copCouponHoldService;
	}

	public void setCopCouponMapper(CopCouponMapper copCouponMapper) {
        this.copCouponMapper = copCouponMapper;
    }  

    /**
     * The database clock is used, so timestamps agree across servers. On failure the local
     * clock is used instead.
     */
    private Date getSysDate(){
    	try{
    		return copCouponMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
    		return new Date();
    	}
	}

    /**
     * Returns a non-blank message only when the domain is null; any non-null domain yields null,
     * which callers take as valid.
     */
    private String checkCoupon(CopCouponDomain copCouponDomain) {
        String errorMsg=null;
        if(null==copCouponDomain){
            return "参数为空";
        }
        if(StringUtils.isBlank(errorMsg)){
            return null;
        }
        return errorMsg;
    }
    
    /**
     * Fills in defaults before an insert. dataState becomes 0 and the creation time is set only
     * when they are absent, but the modified time is always overwritten. Each time comes from its
     * own getSysDate call, so each is a separate database round trip. A blank coupon code is
     * replaced by a generated UUID string, and saveCoupon later returns that code.
     */
    private void setCouponDefault(CopCoupon copCoupon) {
       if(null==copCoupon){
           return;
       }
       if(null==copCoupon.getDataState()){
           copCoupon.setDataState(0);
       }
       if(null == copCoupon.getGmtCreate()){
           copCoupon.setGmtCreate(getSysDate());
       } 
       
       copCoupon.setGmtModified(getSysDate());
       
       if (StringUtils.isBlank(copCoupon.getCouponCode())){
           	String code=createUUIDString();
            if(StringUtils.isBlank(code)){
            	code=createUUIDString();
            }
           copCoupon.setCouponCode(code);
       }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query throws.
     */
    private int getCouponMaxCode(){
    	int code=0;
    	try{ 
    		return copCouponMapper.getMaxCode();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getCouponMaxCode", e);
    		return code;
    	}
    }
    
    /**
     * Only the modified time is refreshed on update; the creation time and state keep their loaded
     * values.
     */
    private void setCouponUpdataDefault(CopCoupon copCoupon) {
       if(null==copCoupon){
           return;
       }
       copCoupon.setGmtModified(getSysDate());
    }

    /**
     * A null model is a silent no-op. Mapper errors are wrapped in ApiException, so the calling
     * operation stops instead of continuing.
     */
    private void saveCouponModel(CopCoupon copCoupon)  throws ApiException {
        if(null==copCoupon){
            return ;
        }
        try{
            copCouponMapper.insert(copCoupon);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveCouponModel.ex",e);
        }
        return ;
    }

    /**
     * Returns null both for a null id and when the query throws, so callers cannot tell a missing
     * row from a failed lookup.
     */
    private CopCoupon getCouponModelById(Integer couponId) {
        if(null == couponId){
            return null;
        }
        try{
            return copCouponMapper.selectByPrimaryKey(couponId);
        }catch(Exception e){
           this.logger.error(SYS_CODE+".getCouponModelById", e);
           return null;
        }
    }

    /**
     * Null or empty criteria return null without querying, so an empty map never reaches the
     * mapper.
     */
    public CopCoupon getCouponModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
        	return copCouponMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getCouponModelByCode", e);
            return null;
		}
    }
  
    /**
     * Exactly one row must be deleted. Zero rows (no match) and more than one row (loose criteria)
     * both raise an ApiException ending in ".num". Null or empty criteria return without deleting
     * anything.
     */
    public void delCouponModelByCode(Map<String, Object> map)  {
        if(null == map || map.isEmpty()){
            return;
        }
        int num=0;
        try{
            num=copCouponMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delCouponModelByCode.ex",e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".delCouponModelByCode.num");
        }
        return ;
    }
    
    /**
     * A null id is ignored; otherwise the delete must affect exactly one row, or an ApiException
     * is raised.
     */
    private void deleteCouponModel(Integer couponId)  throws ApiException {
        if(null == couponId){
            return ;
        }
        int num=0;
        try{
            num=copCouponMapper.deleteByPrimaryKey(couponId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteCouponModel.ex",e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".deleteCouponModel.num");
        }
        return ;
    }

    /**
     * Uses the selective update, and the affected row count is not checked, so an update that
     * matches no row passes silently.
     */
    private void updateCouponModel(CopCoupon copCoupon)  throws ApiException {
        if(null==copCoupon){
            return ;
        }
        try{
            copCouponMapper.updateByPrimaryKeySelective(copCoupon);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateCouponModel.ex",e);
        }
        return ;
    }

    /**
     * The mapper receives the expected old state together with the new one, and zero affected rows
     * raises an ApiException. A null id or new state returns without updating, while a null old
     * state is passed through as is.
     */
    private void updateStateCouponModel(Integer couponId,Integer dataState,Integer oldDataState)  throws ApiException{
        if(null==couponId || null==dataState ){
            return ;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("couponId", couponId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        
        int num=0;
        try{
        	num = copCouponMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateCouponModel.ex",e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateCouponModel.null");
        }
        return ;    	
    }
    
    /**
     * With no target, a new model is created; with an existing target, the domain's properties are
     * copied over its fields. A copy failure is logged and rethrown as ApiException, so a caller
     * never receives a partly copied model.
     */
    private CopCoupon makeCoupon(CopCouponDomain copCouponDomain, CopCoupon copCoupon) {
        if(null == copCouponDomain){
            return null;
        }
        if(null == copCoupon){
            copCoupon = new CopCoupon();
        }
        try{
            BeanUtils.copyAllPropertys(copCoupon, copCouponDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeCoupon", e);
            throw new ApiException(SYS_CODE+".makeCoupon.ex",e);
        }
        return copCoupon;
    }

    /**
     * Returns null on mapper failure, and queryCouponPage puts that null directly into its result
     * list.
     */
    private List<CopCoupon> queryCouponModelPage(Map<String, Object> parammap) {
        try {
            return copCouponMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryCouponModel", e);
            return null;
        }
    }
    
    /**
     * Returns 0 on failure, so a failed count looks the same as an empty result.
     */
    private int countCoupon(Map<String, Object> parammap) {
        int countCoupon = 0;
        try {
            countCoupon = copCouponMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countCoupon", e);
        }
        return countCoupon;
    }

	@Override
	public String saveCoupon(CopCouponDomain copCouponDomain ) throws ApiException {
        // A validation message is raised as the second argument of an ApiException, and nothing is
        // written.
        String checkCoupon=checkCoupon(copCouponDomain);
        if(StringUtils.isNotBlank(checkCoupon)){
            throw new ApiException(SYS_CODE+".saveCoupon.checkCoupon", checkCoupon);
        }
        // If the property copy fails, makeCoupon throws, so nothing is saved.
        CopCoupon copCoupon=makeCoupon(copCouponDomain, null);
        setCouponDefault(copCoupon);
        saveCouponModel(copCoupon);
        
        // Type "3" coupons also get hold records. The stored code, which may have been generated
        // in setCouponDefault, is copied back onto the domain first, so the hold service receives
        // the same code as the inserted row.
        if("3".equals(copCouponDomain.getCouponType())) {
        	copCouponDomain.setCouponCode(copCoupon.getCouponCode());
        	copCouponHoldService.saveBatchCouponHold(copCouponDomain);
        }
        
		// Returns the stored code, which is either the caller's code or the generated one.
		return copCoupon.getCouponCode();
	}

	@Override
	public void updateCouponState(Integer couponId, Integer dataState, Integer oldDataState)  throws ApiException {
		updateStateCouponModel(couponId, dataState, oldDataState);
	}


	@Override
	public void updateCoupon(CopCouponDomain copCouponDomain) throws ApiException {
		  String checkCoupon=checkCoupon(copCouponDomain);
	        if(StringUtils.isNotBlank(checkCoupon)){
	            throw new ApiException(SYS_CODE+".updateCoupon.checkCoupon", checkCoupon);
	        }
	        // The domain's couponId selects the row. A null id and a failed lookup both lead to
	        // the ApiException below.
	        CopCoupon oldCopCoupon=getCouponModelById(copCouponDomain.getCouponId());
	        
	        if(null == oldCopCoupon){
	            throw new ApiException(SYS_CODE+".updateCoupon.null","数据为空");
	        }
	        // The domain's properties are copied onto the loaded row, so the update writes the
	        // stored values merged with the new ones. makeCoupon throws if the copy fails.
	        CopCoupon copCoupon=makeCoupon(copCouponDomain, oldCopCoupon);
	        setCouponUpdataDefault(copCoupon);
	        updateCouponModel(copCoupon);
		
	}

	@Override
	public CopCoupon getCoupon(Integer couponId) {
		 return getCouponModelById(couponId);
	}

	@Override
	public void deleteCoupon(Integer couponId) throws ApiException {
		deleteCouponModel(couponId);
	}


	@Override
	public QueryResult<CopCoupon> queryCouponPage(Map<String, Object> map) {
		List<CopCoupon> copCouponList=queryCouponModelPage(map);
		QueryResult<CopCoupon> result = new QueryResult<CopCoupon>();
        // The same map drives both the list query and the count, so the record count follows the
        // same filter. Only the record count is set on PageTools here.
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countCoupon(map));
        result.setPageTools(pageTools);
        result.setList(copCouponList);
		return result;
	}

	@Override
	public CopCoupon getCouponByCode(Map<String, Object> map) {
		return getCouponModelByCode(map);
	}
	
	@Override
	public void delCouponByCode(Map<String, Object> map) throws ApiException {
		delCouponModelByCode(map);
	}

	@Override
	public void updateCouponNum(String tenantCode, String couponCode, UpdateCouponNeum updateCouponNeum) {
		// A blank tenant code, a blank coupon code or a null operation is rejected before the
		// database is touched.
		if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(couponCode)||updateCouponNeum==null){
			throw new ApiException(SYS_CODE+".updateCouponNum.null","请求参数为空");
		}
		updateCouponRnum(tenantCode, couponCode, updateCouponNeum);
	}

	  /**
	   * Chooses one of three counter updates on the mapper by operation type, keyed by tenant code
	   * and coupon code. Zero affected rows raises an ApiException, and so does an operation that
	   * matches none of the three branches, because nub stays 0. An ApiException is rethrown
	   * unchanged, and any other exception is replaced by a generic ApiException.
	   */
	  private void updateCouponRnum(String tenantCode, String couponCode, UpdateCouponNeum updateCouponNeum)  {
	        int nub = 0;
	        try {
	            Map<String, Object> map = getQueryParamMap("tenantCode,couponCode", new Object[] { tenantCode, couponCode});
	            if (UpdateCouponNeum.RNUM.equals(updateCouponNeum)) {
	                nub = copCouponMapper.updateCouponRnum(map);
	            } else if (UpdateCouponNeum.UNUM.equals(updateCouponNeum) ) {
	                nub = copCouponMapper.updateCouponUnum(map);
	            }else if (UpdateCouponNeum.UMUMREDUCE.equals(updateCouponNeum)) {
	            	nub = copCouponMapper.updateCouponUnumReduce(map);
				}
	            if(nub<=0){
	                throw new ApiException(SYS_CODE+".updateCouponRnum.null","卡券可领取量不足");
	            }
	        } catch (ApiException e) {
	            throw e;
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE+".updateCouponRnum.null","更新卡券领取量异常");
	        }
	   }

	  @Override
	  public Date getSysdate() {
		return getSysDate();
	  }

	@Override
	public void updateCouponExpire(Integer couponId) {
		
		// Loads the coupon first, so its current state can be passed as the expected old state and
		// its tenant and code can address its holds. The coupon's own state is changed before the
		// holds, so if that update throws, the holds are left unchanged.
		CopCoupon copCoupon = getCoupon(couponId);
		if(copCoupon==null) {
			throw new ApiException(SYS_CODE+".updateCouponExpire.null","卡券主信息为空");
		}
		//修改卡券
		updateCouponState(couponId, CouponConstants.COUPON_HOLD_STATE_EXPIRE,copCoupon.getDataState());
		//修改卡券持有表
		copCouponHoldService.updateCouponHoldValidState(copCoupon.getTenantCode(),copCoupon.getCouponCode(), 
				CouponConstants.COUPON_HOLD_STATE_EXPIRE, CouponConstants.COUPON_HOLD_STATE_VALID);
	}
		   
}
