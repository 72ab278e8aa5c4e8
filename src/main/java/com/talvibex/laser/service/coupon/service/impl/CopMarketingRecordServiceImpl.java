/*
 * Stores and manages marketing records, and each save also registers a coupon receipt for the same
 * tenant, coupon and member through the coupon-receive service. Public methods validate the domain
 * object, copy it onto a CopMarketingRecord model, fill defaults and timestamps, then pass it to
 * the mapper. Reads and counts log mapper errors and return null or 0, while writes wrap them in
 * ApiException. Timestamps come from the mapper's selectSysDate query. The mapper and the
 * coupon-receive service are both set through setters and must be set before any call.
 */
package com.talvibex.laser.service.coupon.service.impl;

import com.talvibex.laser.service.coupon.dao.CopMarketingRecordMapper;
import com.talvibex.laser.service.coupon.domain.CopCouponReceiveDomain;
import com.talvibex.laser.service.coupon.domain.CopMarketingRecordDomain;
import com.talvibex.laser.service.coupon.model.CopMarketingRecord;
import com.talvibex.laser.service.coupon.service.CopCouponReceiveService;
import com.talvibex.laser.service.coupon.service.CopMarketingRecordService;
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

/**
 * 营销记录表服务实现
 *
 */
public class CopMarketingRecordServiceImpl extends BaseServiceImpl implements CopMarketingRecordService{

	/**
	 * Prefix for every log key and ApiException code raised in this class, for example
	 * cop.CopMarketingRecordServiceImpl.getSysDate.ex.
	 */
	private static final String SYS_CODE = "cop.CopMarketingRecordServiceImpl";

    private CopMarketingRecordMapper copMarketingRecordMapper;
    
    /**
     * Used only by saveMarketingRecord, after the record has been inserted.
     */
    private CopCouponReceiveService copCouponReceiveService;
    
    
	/**
	 * Setters are the only way the dependencies get in, and nothing checks them for null, so an
	 * unset mapper surfaces as a failure in the first call.
	 */
	public void setCopMarketingRecordMapper(CopMarketingRecordMapper copMarketingRecordMapper) {
		this.copMarketingRecordMapper = copMarketingRecordMapper;
	}
	
	
	public void setCopCouponReceiveService(CopCouponReceiveService copCouponReceiveService) {
		this.copCouponReceiveService = copCouponReceiveService;
	}


	/**
     * 得到系统时间对象
     * @return 时间对象
     */
    private Date getSysDate(){
      try {
	       // Each call runs its own query and nothing is cached, so one save costs up to two time
	       // lookups.
	       return copMarketingRecordMapper.selectSysDate();
	    } catch (Exception e) {
	       logger.error(SYS_CODE+".getSysDate", e);
		    // Failure is logged and raised, so callers never store null gmtCreate or
		    // gmtModified.
		    throw new ApiException(SYS_CODE+".getSysDate.ex", e);
	    }
	}
    
    /**
     * 营销记录表服务-验证
     * @param copMarketingRecordDomain 营销记录表
     * @return 错误信息
     */
    private String checkMarketingRecord(CopMarketingRecordDomain copMarketingRecordDomain){
        // Only a null domain is rejected. The empty string means valid, and because callers test
        // it with isNotBlank, any text returned here becomes the ApiException message.
        String errorMsg=""; 
        if(null == copMarketingRecordDomain){
            errorMsg = "参数为空";
            return errorMsg;
        } 
        return errorMsg;
    }

    /**
     * 营销记录表服务-设置默认值
     * @param copMarketingRecord 营销记录表
     */
    private void setMarketingRecordDefault(CopMarketingRecord copMarketingRecord){
        if(null == copMarketingRecord){
            return;
        }
        // A missing state becomes 0, and a state the caller supplied is kept.
        if(null == copMarketingRecord.getDataState()){
            copMarketingRecord.setDataState(0);
        }
        // gmtCreate is only filled when absent, but gmtModified below is always overwritten. The
        // two getSysDate calls are separate queries, so the two times can differ slightly.
        if(null == copMarketingRecord.getGmtCreate()){
              copMarketingRecord.setGmtCreate(this.getSysDate());
        }
        copMarketingRecord.setGmtModified(this.getSysDate());
        // A blank code is replaced with a UUID from the base class, and this is the code
        // saveMarketingRecord returns.
        if(StringUtils.isBlank(copMarketingRecord.getMarketingRecordCode())){
            copMarketingRecord.setMarketingRecordCode(createUUIDString());
        }
    }
 
    /**
     * 营销记录表服务-获得编码最大值
     * @return 编码最大值
     */
    private int getMarketingRecordMaxCode(){
       int maxCode=0;
       try {
	       // On mapper failure the error is only logged and 0 is returned.
	       maxCode=copMarketingRecordMapper.getMaxCode();
	    } catch (Exception e) {
	       logger.error(SYS_CODE+".getMarketingRecordMaxCode", e);
	    }
	    return maxCode;
    }
    /**
     * 营销记录表服务-设置修改的默认值
     * @param copMarketingRecord 营销记录表
     */
    private void setMarketingRecordUpdataDefault(CopMarketingRecord copMarketingRecord){
        if(null == copMarketingRecord){
            return;
        }
        // Only gmtModified is set here. Every other field keeps whatever the merge in
        // makeMarketingRecord produced.
        copMarketingRecord.setGmtModified(this.getSysDate());
    }
    
    /**
     * 营销记录表-保存营销记录表
     * @param copMarketingRecord 营销记录表
     * @throws ApiException 
     */
    private void saveMarketingRecordModel(CopMarketingRecord copMarketingRecord) throws ApiException {
        // A null model is ignored instead of rejected. Mapper failures are wrapped in an
        // ApiException with the .ex code.
        if (null == copMarketingRecord) {
            return;
        }
        try {
        	copMarketingRecordMapper.insert(copMarketingRecord);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveMarketingRecordModel.ex", e);
        }
    }

    /**
     * 营销记录表-根据营销记录主键，查询营销记录表信息
     * @param marketingRecordId 营销记录ID
     * @return  营销记录表信息
     */
    private CopMarketingRecord getMarketingRecordModelById(Integer marketingRecordId) {
        if(null == marketingRecordId){
            return null;
        }
        try {
            // A missing row and a mapper failure both give null, so callers cannot tell them
            // apart, and updateMarketingRecord reports either one as .null.
            return copMarketingRecordMapper.selectByPrimaryKey(marketingRecordId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getMarketingRecordModelById", e);
            return null;
        }
    }
    
    /**
     * The lookup keys are whatever the map holds for the mapper's getByCode. A null or empty map
     * returns null without a query, and errors are logged and also return null.
     */
    public CopMarketingRecord getMarketingRecordModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return copMarketingRecordMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getMarketingRecordModelByCode", e);
            return null;
        }
    }
    
    public void delMarketingRecordModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int result=0;
        try {
            result=copMarketingRecordMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delMarketingRecordModelByCode.ex", e);
        }
        // Exactly one row must be affected. Both 0 (no match) and 2 (two rows sharing the key)
        // throw .num.
        if(1!=result){
            throw new ApiException(SYS_CODE + ".delMarketingRecordModelByCode.num");
        }
        return;
    }

    /**
     * 营销记录表-删除营销记录表
     * @param marketingRecordId 营销记录表ID
     * @throws ApiException 
     */
    private void deleteMarketingRecordModel(Integer marketingRecordId) throws ApiException{
        // A null id returns without a query or an error.
        if(null == marketingRecordId){
            return;
        }
        int result=0;
        try {
            result=copMarketingRecordMapper.deleteByPrimaryKey(marketingRecordId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteMarketingRecordModel.ex", e);
        }
        // Same exactly-one rule as the by-code delete: a count of 0 or more than 1 throws .num.
        if(1!=result){
            throw new ApiException(SYS_CODE+".deleteMarketingRecordModel.num");
        }
    }

    /**
     * 营销记录表-更新营销记录表
     * @param copMarketingRecord 营销记录表
     * @throws ApiException 
     */
    private void updateMarketingRecordModel(CopMarketingRecord copMarketingRecord) throws ApiException {
        if(null == copMarketingRecord){
            return;
        }
        try {
        	// The affected-row count is not read here, unlike the delete and state-update paths.
        	copMarketingRecordMapper.updateByPrimaryKeySelective(copMarketingRecord);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateMarketingRecordModel.ex", e);
        }
    }
    
    /**
     * 营销记录表-更新营销记录表状态
     * @param marketingRecordId 营销记录表ID
     * @param dataState 状态
     * @param oldDataState 旧状态
     * @throws ApiException 
     */
    private void updateStateMarketingRecordModel(Integer marketingRecordId,Integer dataState,Integer oldDataState) throws ApiException {
        // A null id or a null new state returns silently. oldDataState may be null and is still
        // put into the map.
        if(null == marketingRecordId || null == dataState){
            return;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("marketingRecordId", marketingRecordId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int result=0;
        try {
            result=copMarketingRecordMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateMarketingRecordModel.ex", e);
        }
        // Any positive count passes, unlike the deletes, which need exactly one row. A count of 0
        // throws .null.
        if(result<=0){
            throw new ApiException(SYS_CODE+".updateStateMarketingRecordModel.null");
        }
    }

    /**
     * 营销记录表-将输入参数转换成营销记录表
     * @param copMarketingRecordDomain 输入参数
     * @param copMarketingRecord 营销记录表
     * @return 营销记录表
     */
    private CopMarketingRecord makeMarketingRecord(CopMarketingRecordDomain copMarketingRecordDomain, CopMarketingRecord copMarketingRecord) {
        if(null == copMarketingRecordDomain){
            return null;
        }
        // With no target, a fresh model is built (the save path). On update, the loaded row is
        // passed, so values copied from the domain land on top of the stored ones.
        if(null == copMarketingRecord){
            copMarketingRecord = new CopMarketingRecord();
        }
        try {
            BeanUtils.copyAllPropertys(copMarketingRecord,copMarketingRecordDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeMarketingRecord", e);
            // A copy failure raises an ApiException, so callers never skip the save or update silently.
            throw new ApiException(SYS_CODE+".makeMarketingRecord.ex", e);
        }
        return copMarketingRecord;
    }

    /**
     * 营销记录表-查询结果集
     * @param parammap 条件
     * @return 营销记录表集合
     */
    private List<CopMarketingRecord> queryMarketingRecordModelPage(Map<String, Object> parammap) {
        try {
            // A failure here yields null, which queryMarketingRecordPage passes on as the result
            // list.
            return copMarketingRecordMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryMarketingRecordModel", e);
            return null;
        }
    }

    /**
     * 营销记录表-查询结果个数
     * @param map 条件
     * @return 结果数
     */
    private int countMarketingRecord(Map<String, Object> map) {
        int count=0;
        try {
            // On failure the error is only logged and the count stays 0.
            count=copMarketingRecordMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countMarketingRecord", e);
        }
        return count;
    }

    /**
     * 营销记录表-保存营销记录表
     */
    @Override
    public String saveMarketingRecord(CopMarketingRecordDomain copMarketingRecordDomain) throws ApiException {
        String msg=this.checkMarketingRecord(copMarketingRecordDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE +".saveMarketingRecord.checkMarketingRecord",msg);   
        }
        // If the bean copy fails an ApiException is raised before anything is inserted.
        CopMarketingRecord copMarketingRecord = this.makeMarketingRecord(copMarketingRecordDomain, null);
        // Defaults must follow the copy. Otherwise a null dataState or blank code in the domain
        // would overwrite them.
        this.setMarketingRecordDefault(copMarketingRecord);

        this.saveMarketingRecordModel(copMarketingRecord);
        
        // Runs only after the insert succeeded and reads the codes from the stored model. Nothing
        // in this method removes the inserted record if saveCouponReceive throws.
        CopCouponReceiveDomain copCouponReceiveDomain = makeCopCouponReceiveDomain(copMarketingRecord.getTenantCode(),copMarketingRecord.getCouponCode(),copMarketingRecord.getMemberCode());
        copCouponReceiveService.saveCouponReceive(copCouponReceiveDomain);
        
        // This may be the generated UUID rather than anything the caller sent.
        return copMarketingRecord.getMarketingRecordCode();
    }

    /**
     * 营销记录表-更新营销记录表状态
     */
    @Override
    public void updateMarketingRecordState(Integer marketingRecordId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateMarketingRecordModel(marketingRecordId,dataState,oldDataState);
    }


    /**
     * 营销记录表-更新营销记录表
     */
    @Override
    public void updateMarketingRecord(CopMarketingRecordDomain copMarketingRecordDomain) throws ApiException {
        String msg=this.checkMarketingRecord(copMarketingRecordDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE +".updateMarketingRecord.checkMarketingRecord",msg);   
        }
        // The domain must carry marketingRecordId. A null id makes the lookup return null, and the
        // method throws .null.
        CopMarketingRecord oldCopMarketingRecord=this.getMarketingRecordModelById(copMarketingRecordDomain.getMarketingRecordId());
        if(null ==oldCopMarketingRecord){
            throw new ApiException(SYS_CODE+".updateMarketingRecord.null","数据为空");   
        }
        // The domain is merged onto the loaded row, so the selective update sends the stored
        // values together with the changed ones.
        CopMarketingRecord copMarketingRecord=this.makeMarketingRecord(copMarketingRecordDomain, oldCopMarketingRecord);        
        this.setMarketingRecordUpdataDefault(copMarketingRecord);
        this.updateMarketingRecordModel(copMarketingRecord);

    }

    /**
     * 营销记录表-根据营销记录ID查询营销记录信息
     */
    @Override
    public CopMarketingRecord getMarketingRecord(Integer marketingRecordId) {
        return this.getMarketingRecordModelById(marketingRecordId);
    }

    /**
     * 营销记录表-根据营销记录ID删除营销记录信息
     */
    @Override
    public void deleteMarketingRecord(Integer marketingRecordId) throws ApiException{
       this.deleteMarketingRecordModel(marketingRecordId);
    }

    /**
     * 营销记录表-查询所有营销记录信息
     */
    @Override
    public QueryResult<CopMarketingRecord> queryMarketingRecordPage(Map<String, Object> map) {
        // The list and the count are two separate queries on the same map. If the list query
        // fails, the result holds a null list while the count may still be nonzero.
        List<CopMarketingRecord> list=queryMarketingRecordModelPage(map);
        QueryResult<CopMarketingRecord> result=new QueryResult<CopMarketingRecord>();
        PageTools pt=new PageTools();     
        // Only the record count is set on PageTools. Any paging values in the map are left to the
        // mapper's query.
        pt.setRecordCount(this.countMarketingRecord(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }
    
    
    @Override
    public CopMarketingRecord getMarketingRecordByCode(Map<String, Object> map){
        return this.getMarketingRecordModelByCode(map);
    }
    
    @Override
    public void delMarketingRecordByCode(Map<String, Object> map) throws ApiException {
        this.delMarketingRecordModelByCode(map);
    }
    
	/**
	 * Builds the receipt request for saveMarketingRecord. The channel is always the literal
	 * "marketing", and only tenant, coupon and member codes are filled.
	 */
	private CopCouponReceiveDomain makeCopCouponReceiveDomain(String tenantCode,String couponCode,String memberCode){		
		CopCouponReceiveDomain copCouponReceiveDomain = new CopCouponReceiveDomain();
		copCouponReceiveDomain.setTenantCode(tenantCode);
		copCouponReceiveDomain.setCouponCode(couponCode);
		copCouponReceiveDomain.setMemberCode(memberCode);
		copCouponReceiveDomain.setCouponChannel("marketing");		
		return copCouponReceiveDomain;		
	}

}
