/*
 * Records coupon uses per tenant. Saving a use first checks that the held coupon is valid. It then
 * updates the coupon's usage count through CopCouponService, moves the hold to the used state
 * through CopCouponHoldService, and inserts the use record with defaults. Reversal by operation
 * bill number walks the matching use records and undoes those steps: each hold goes back to valid,
 * the count is reduced and the use record's state changes. The mapper and both services are
 * injected through setters and must be set before any public call; private helpers wrap each
 * mapper call, logging and returning null or zero on reads and raising ApiException on writes.
 */
package com.talvibex.laser.service.coupon.service.impl;

import com.talvibex.laser.service.coupon.CouponConstants;
import com.talvibex.laser.service.coupon.dao.CopCouponUseMapper;
import com.talvibex.laser.service.coupon.domain.CopCouponUseDomain;
import com.talvibex.laser.service.coupon.enums.UpdateCouponNeum;
import com.talvibex.laser.service.coupon.model.CopCouponHold;
import com.talvibex.laser.service.coupon.model.CopCouponUse;
import com.talvibex.laser.service.coupon.service.CopCouponHoldService;
import com.talvibex.laser.service.coupon.service.CopCouponService;
import com.talvibex.laser.service.coupon.service.CopCouponUseService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CopCouponUseServiceImpl extends BaseServiceImpl implements CopCouponUseService {
    /**
     * Prefix for every log entry and ApiException code raised here, for example
     * "cop.CopCouponUseServiceImpl.saveCouponUse.state".
     */
    public static final String SYS_CODE = "cop.CopCouponUseServiceImpl";
        
    private CopCouponUseMapper copCouponUseMapper;
    
    private CopCouponService copCouponService;
    
    private CopCouponHoldService copCouponHoldService;
    
    public void setCopCouponUseMapper(CopCouponUseMapper copCouponUseMapper) {
        this.copCouponUseMapper = copCouponUseMapper;
    }
    
    public void setCopCouponService(CopCouponService copCouponService) {
		this.copCouponService = copCouponService;
	}
    
    public void setCopCouponHoldService(CopCouponHoldService copCouponHoldService) {
		this.copCouponHoldService = copCouponHoldService;
	}
    
    /**
     * Takes the current time from the database through the mapper rather than the JVM clock; on
     * failure it logs and returns null, so timestamps set from it may end up null.
     */
    private Date getSysDate(){
        try{
            return copCouponUseMapper.selectSysDate();
        }catch(Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    
	//检验数据
    private String checkCouponUse(CopCouponUseDomain copCouponUseDomain) {
    	// A null domain yields "参数为空" (parameter empty), which the public save and update turn
    	// into an ApiException; any non-null domain passes with an empty message.
    	if (null == copCouponUseDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }
	//设置初始
    private void setCouponUseDefault(CopCouponUse copCouponUse) {
        if (null == copCouponUse) {
            return;
        }
        // Fills only missing values: a null state becomes 0 and a null creation time becomes now.
        // The modified time is overwritten on every call, and a blank use code is replaced by a
        // generated UUID string, which saveCouponUse returns to its caller.
        if (null == copCouponUse.getDataState()) {
            copCouponUse.setDataState(0);
        }
        if (null == copCouponUse.getGmtCreate()) {
            copCouponUse.setGmtCreate(getSysDate());
        }
        copCouponUse.setGmtModified(getSysDate());
    	if (StringUtils.isBlank(copCouponUse.getCouponUseCode())) {
    		copCouponUse.setCouponUseCode(createUUIDString());
    	} 
    }
    
	//获得最大数
    private int getCouponUseMaxCode(){
        // Returns the mapper's maximum code, or 0 when the lookup throws.
        int code=0;
        try{
            return copCouponUseMapper.getMaxCode();
        }catch(Exception e){
            logger.error(SYS_CODE+".getCouponUseMaxCode", e);
        }
        return code;
        
    }
    
	//修改初始值
    private void setCouponUseUpdataDefault(CopCouponUse copCouponUse) {
        if (null == copCouponUse) {
            return;
        }
        // Only the modified time is refreshed on update; creation time, state and code keep
        // whatever the loaded record and copied domain hold.
        copCouponUse.setGmtModified(getSysDate());
    }
	//保存
    private void saveCouponUseModel(CopCouponUse copCouponUse) throws ApiException {
        // A null model is skipped without error; an insert failure is wrapped in an ApiException
        // ending in ".ex".
        if (null == copCouponUse) {
            return ;
        }
        try{
            copCouponUseMapper.insert(copCouponUse);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveCouponUseModel.ex",e);
        }

    }
    
    //按主键查找
   private CopCouponUse getCouponUseModelById(Integer couponUseId) {
        if(null == couponUseId){
            return null;
        }
        try{
            return copCouponUseMapper.selectByPrimaryKey(couponUseId);
        }catch(Exception e){
            logger.error(SYS_CODE+".getCouponUseModelById", e);
            return null;
        }
    }
    
    //获取数据通过编号
    public CopCouponUse getCouponUseModelByCode(Map<String, Object> map) {
        // A null or empty key map returns null without querying, as does any mapper error, so a
        // null result does not tell a miss from a failure.
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return copCouponUseMapper.getByCode(map);
        }catch(Exception e){
            logger.error(SYS_CODE+".getCouponUseModelByCode", e);
            return null;
        }
    }
    
    //删除通过编号
    public void delCouponUseModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int count = 0;
        try{
            count = copCouponUseMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delCouponUseModelByCode.ex",e);
        }
        // Exactly one row must be deleted: a count of 0 (no match) or 2 (key matched twice) raises
        // the ".num" exception.
        if (1 != count) {
           throw new ApiException(SYS_CODE+".delCouponUseModelByCode.num");
        }
    
    }
    
	//通过主键删除
    private void deleteCouponUseModel(Integer couponUseId) throws ApiException {
        if(null == couponUseId){
            return;
        }
        int count = 0;
        try{
            count = copCouponUseMapper.deleteByPrimaryKey(couponUseId);
        } catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteCouponUseModel.ex",e);
        }
        // Same one-row rule as the code-based delete, applied to the primary key.
        if (1 != count) {
            throw new ApiException(SYS_CODE+".deleteCouponUseModel.num");
        }
    }
	//更新
    private void updateCouponUseModel(CopCouponUse copCouponUse) throws ApiException {
        if (null == copCouponUse) {
            return;
        }
        try{
            copCouponUseMapper.updateByPrimaryKeySelective(copCouponUse);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateCouponUseModel.ex", e);
        }

    }
	
    
	//按主键更新状态
    private void updateStateCouponUseModel(Integer couponUseId,Integer dataState,Integer oldDataState) throws ApiException   {
        if (null == couponUseId || null == dataState) {
            return ;
        }
        // The expected old state is sent with the new one; a null oldDataState is still put into
        // the map, while a null id or new state returns before any query.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("couponUseId", couponUseId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int count = 0;
        try {
            count = copCouponUseMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCouponUseModel.ex", e);
        }
        // Zero affected rows is not ignored but raised as the ".null" exception, so callers learn
        // the state change did not happen.
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateCouponUseModel.null");
        }
    }
	//创建模型通过参数对象
    private CopCouponUse makeCouponUse(CopCouponUseDomain copCouponUseDomain, CopCouponUse copCouponUse) {
        // Returns null when the domain is null; a failed property copy is logged and raised.
        if (null == copCouponUseDomain) {
            return null;
        }
        // With no target a fresh model is built, as on the save path; with a loaded record the
        // domain's properties are copied onto it, as on the update path.
        if(null == copCouponUse){
            copCouponUse = new CopCouponUse();
        }
        try{
	        BeanUtils.copyAllPropertys(copCouponUse, copCouponUseDomain);
        }catch (Exception e) {
        	logger.error(SYS_CODE + ".makeCouponUse", e);
            throw new ApiException(SYS_CODE + ".makeCouponUse.ex", e);
        }
        return copCouponUse;
    }
    
	//查询
    private List<CopCouponUse> queryCouponUseModelPage(Map<String, Object> paramMap) {
        // Query failures are logged and give null, so a paged result built from this can carry a
        // null list.
        try{
            return copCouponUseMapper.query(paramMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryCouponUseModel", e);
            return null;
        }
    }
    
	//数据总数
    private int countCouponUse(Map<String, Object> paramMap) {
        int count = 0;
        try {
            // A failed count is logged and reported as 0.
            count = copCouponUseMapper.count(paramMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countCouponUse", e);
        }
        return count;
    }

    //保存数据
    @Override
    public String saveCouponUse(CopCouponUseDomain copCouponUseDomain) throws ApiException {
        String msg = checkCouponUse(copCouponUseDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveCouponUse.checkCouponUse", msg);
        }
		//保存前查询卡券
        CopCouponHold copCouponHold = copCouponHoldService.getCouponHoldByCode(getQueryParamMap("tenantCode,couponHoldCode", new Object[]{copCouponUseDomain.getTenantCode(), copCouponUseDomain.getCouponHoldCode()}));
        // The hold is looked up by tenant and hold code; a missing hold, or one not in the valid
        // state, stops the save with "卡券无效" (coupon invalid) before any update runs.
        if(null == copCouponHold || !CouponConstants.COUPON_HOLD_STATE_VALID.equals(copCouponHold.getDataState()))
        	throw new ApiException(SYS_CODE + ".saveCouponUse.state", "卡券无效");
        
		//更新卡券使用数量
		copCouponService.updateCouponNum(copCouponUseDomain.getTenantCode(), copCouponUseDomain.getCouponCode(), UpdateCouponNeum.UNUM);
		
		//修改卡券持有状态
		try {
        	// The hold moves to used with valid as the expected current state; any exception is
        	// rethrown as "卡券已使用或卡券无效" (already used or invalid), and this happens after the usage
        	// count update above has run.
        	copCouponHoldService.updateCouponHoldState(copCouponHold.getCouponHoldId(), CouponConstants.COUPON_HOLD_STATE_USE, CouponConstants.COUPON_HOLD_STATE_VALID);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateCouponHoldState", "卡券已使用或卡券无效");
		}
        // The use record is built only after both coupon-side updates return, then given defaults
        // and inserted; its generated code is the return value.
        CopCouponUse copCouponUse = makeCouponUse(copCouponUseDomain, null);
        setCouponUseDefault(copCouponUse);
        saveCouponUseModel(copCouponUse);
        return copCouponUse.getCouponUseCode();
    }
    
    //修改状态
    @Override
    public void updateCouponUseState(Integer couponUseId,Integer dataState,Integer oldDataState) throws ApiException{
        updateStateCouponUseModel(couponUseId, dataState,oldDataState);
    
    }
    
    //修改数据
    @Override
    public void updateCouponUse(CopCouponUseDomain copCouponUseDomain) throws ApiException {
        String  msg=checkCouponUse(copCouponUseDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE+".updateCouponUse.checkCouponUse", msg);
        }
        // Update needs an existing record by id, raising "数据为空" (data empty) otherwise; that
        // loaded record becomes the copy target for the domain.
        CopCouponUse oldCopCouponUse = getCouponUseModelById(copCouponUseDomain.getCouponUseId());
        if(null == oldCopCouponUse){
            throw new ApiException(SYS_CODE+".updateCouponUse.null", "数据为空");
        }
        CopCouponUse copCouponUse = makeCouponUse(copCouponUseDomain, oldCopCouponUse);
        setCouponUseUpdataDefault(copCouponUse);
        updateCouponUseModel(copCouponUse);
    }

    //按主键获取数据
    @Override
    public CopCouponUse getCouponUse(Integer couponUseId) {
        return getCouponUseModelById(couponUseId);
    }


    //通过id删除数据
    @Override
    public void deleteCouponUse(Integer couponUseId) throws ApiException {
        deleteCouponUseModel(couponUseId);
    }

    //获得数据列表
    @Override
    public QueryResult<CopCouponUse> queryCouponUsePage(Map<String, Object> paramMap) {
        // List and count are two separate queries on the same map; only the record count is set on
        // PageTools.
        List<CopCouponUse> list = queryCouponUseModelPage(paramMap);
        QueryResult<CopCouponUse> result = new QueryResult<CopCouponUse>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countCouponUse(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    //按编号获取数据
    @Override
    public CopCouponUse getCouponUseByCode(Map<String, Object> map) {
        return getCouponUseModelByCode(map);
    }

    //按编号删除数据
	@Override
    public void delCouponUseByCode(Map<String, Object> map) throws ApiException {
		delCouponUseModelByCode(map);
    }
	
	@Override
	public QueryResult<CopCouponUse> queryCouponUseDetailed(Map<String, Object> paramMap) {
		// Same list-plus-count assembly as queryCouponUsePage, using the mapper's detailed query
		// and detailed count.
		List<CopCouponUse> list = queryCouponUseDetailedModel(paramMap);
        QueryResult<CopCouponUse> result = new QueryResult<CopCouponUse>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countCouponUseDetailed(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
	}
	
	public List<CopCouponUse> queryCouponUseDetailedModel(Map<String, Object> paramMap) {
		try {
			// Errors are logged and return null rather than throwing.
			return copCouponUseMapper.queryDetailed(paramMap);
		} catch (Exception e) {
			logger.error(SYS_CODE+".queryCouponInfo", e);
			return null;
		}
	}
	
	private int countCouponUseDetailed(Map<String, Object> paramMap) {
		int count = 0;
		try {
			count = copCouponUseMapper.detailedCount(paramMap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countCouponHold", e);
		}
		return count;
	}
	
	@Override
	public void updateCouponUseByOpBillno(String opBillno, String opType, String tenantCode) {
		if(StringUtils.isBlank(opBillno) && StringUtils.isBlank(opType) && StringUtils.isBlank(tenantCode))
			throw new ApiException(SYS_CODE + ".updateCouponUseByOpBillno.null", "参数为空");
		// Finds every use record for the given bill number, operation type and tenant; a null list
		// means the query failed and raises ".query", while an empty list leaves nothing to do.
		List<CopCouponUse> couponUseList = queryCouponUseModelPage(getQueryParamMap("opBillno,opType,tenantCode", new Object[]{opBillno, opType, tenantCode}));
		if(null == couponUseList)
			throw new ApiException(SYS_CODE + ".updateCouponUseByOpBillno.query");
		if(ListUtil.isNotEmpty(couponUseList)){
			for (CopCouponUse copCouponUse : couponUseList) {
				// Each use's hold is fetched by hold code and tenant; only a hold whose state
				// equals 1 is moved back to valid, with used as the expected old state, while the
				// count reduction and use-state change below run for every record.
				CopCouponHold couponHold = copCouponHoldService.getCouponHoldByCode(getQueryParamMap("couponHoldCode,tenantCode", new Object[]{copCouponUse.getCouponHoldCode(), copCouponUse.getTenantCode()}));
				if(couponHold != null && couponHold.getDataState() == 1)
					copCouponHoldService.updateCouponHoldState(couponHold.getCouponHoldId(), CouponConstants.COUPON_HOLD_STATE_VALID, CouponConstants.COUPON_HOLD_STATE_USE);
				copCouponService.updateCouponNum(copCouponUse.getTenantCode(), copCouponUse.getCouponCode(), UpdateCouponNeum.UMUMREDUCE);
				// Sets the use record to state -1 with 0 as the old state; when no row is
				// affected, updateStateCouponUseModel throws and the loop stops at that record.
				updateCouponUseState(copCouponUse.getCouponUseId(), -1, 0);
			}
		}
		
	}
}
