/*
 * Stores and manages marketing entries through CopMarketingMapper. Public methods validate the
 * domain object, copy it onto a CopMarketing model, fill defaults and timestamps, then insert,
 * update, delete or query. Reads and counts log mapper errors and return null or 0, while writes
 * wrap them in ApiException. Unlike CopMarketingRecordServiceImpl, getSysDate and makeMarketing
 * here log failures and return null instead of throwing, so updateMarketing checks the merged
 * model explicitly. The mapper arrives through a setter and must be set before any call.
 */
package com.talvibex.laser.service.coupon.service.impl;

import com.talvibex.laser.service.coupon.dao.CopMarketingMapper;
import com.talvibex.laser.service.coupon.domain.CopMarketingDomain;
import com.talvibex.laser.service.coupon.model.CopMarketing;
import com.talvibex.laser.service.coupon.service.CopMarketingService;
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
 * 营销表服务实现
 *
 */
public class CopMarketingServiceImpl extends BaseServiceImpl implements CopMarketingService{

	/**
	 * Prefix for every log key and ApiException code raised in this class.
	 */
	private static final String SYS_CODE = "cop.CopMarketingServiceImpl";

    private CopMarketingMapper copMarketingMapper;
    

	/**
	 * Nothing checks the mapper for null, so an unset mapper fails on first use.
	 */
	public void setCopMarketingMapper(CopMarketingMapper copMarketingMapper) {
		this.copMarketingMapper = copMarketingMapper;
	}
	

	
	/**
     * 得到系统时间对象
     * @return 时间对象
     */
    private Date getSysDate(){
      try {
	       return copMarketingMapper.selectSysDate();
	    } catch (Exception e) {
	       logger.error(SYS_CODE+".getSysDate", e);
		    // Returns null instead of throwing. setMarketingDefault and setMarketingUpdataDefault
		    // then store that null as gmtCreate or gmtModified.
		    return null;
	    }
	}
    
    /**
     * 营销表服务-验证
     * @param copMarketingDomain 营销表
     * @return 错误信息
     */
    private String checkMarketing(CopMarketingDomain copMarketingDomain){
        // Only a null domain fails. The empty string means valid, and any text returned becomes
        // the ApiException message.
        String errorMsg=""; 
        if(null == copMarketingDomain){
            errorMsg = "参数为空";
            return errorMsg;
        } 
        return errorMsg;
    }

    /**
     * 营销表服务-设置默认值
     * @param copMarketing 营销表
     */
    private void setMarketingDefault(CopMarketing copMarketing){
        if(null == copMarketing){
            return;
        }
        // A missing state becomes 0, while a supplied state is kept.
        if(null == copMarketing.getDataState()){
            copMarketing.setDataState(0);
        }
        // gmtCreate is filled only when absent, but gmtModified is always refreshed. Each
        // getSysDate call is a separate query.
        if(null == copMarketing.getGmtCreate()){
              copMarketing.setGmtCreate(this.getSysDate());
        }
        copMarketing.setGmtModified(this.getSysDate());
        // A blank code gets a UUID from the base class, and saveMarketing returns it.
        if(StringUtils.isBlank(copMarketing.getMarketingCode())){
            copMarketing.setMarketingCode(createUUIDString());
        }
    }
 
    /**
     * 营销表服务-获得编码最大值
     * @return 编码最大值
     */
    private int getMarketingMaxCode(){
       int maxCode=0;
       try {
	       // Failures are only logged, leaving 0 as the result.
	       maxCode=copMarketingMapper.getMaxCode();
	    } catch (Exception e) {
	       logger.error(SYS_CODE+".getMarketingMaxCode", e);
	    }
	    return maxCode;
    }
    /**
     * 营销表服务-设置修改的默认值
     * @param copMarketing 营销表
     */
    private void setMarketingUpdataDefault(CopMarketing copMarketing){
        if(null == copMarketing){
            return;
        }
        // Only gmtModified changes here. The other fields keep the values produced by the merge.
        copMarketing.setGmtModified(this.getSysDate());
    }
    
    /**
     * 营销表-保存营销表
     * @param copMarketing 营销表
     * @throws ApiException 
     */
    private void saveMarketingModel(CopMarketing copMarketing) throws ApiException {
        // A null model returns silently. Mapper failures become ApiException .ex.
        if (null == copMarketing) {
            return;
        }
        try {
        	copMarketingMapper.insert(copMarketing);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveMarketingModel.ex", e);
        }
    }

    /**
     * 营销表-根据营销主键，查询营销表信息
     * @param marketingId 营销ID
     * @return  营销表信息
     */
    private CopMarketing getMarketingModelById(Integer marketingId) {
        if(null == marketingId){
            return null;
        }
        try {
            // A missing row and a mapper error both return null, and updateMarketing reports
            // either one as .null.
            return copMarketingMapper.selectByPrimaryKey(marketingId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getMarketingModelById", e);
            return null;
        }
    }
    
    /**
     * A null or empty map returns null without a query. Errors are logged and return null too.
     */
    public CopMarketing getMarketingModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return copMarketingMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getMarketingModelByCode", e);
            return null;
        }
    }
    
    public void delMarketingModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int result=0;
        try {
            result=copMarketingMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delMarketingModelByCode.ex", e);
        }
        // Exactly one row must be deleted. A count of 0 (no match) or 2 (two rows matching) throws
        // .num.
        if(1!=result){
            throw new ApiException(SYS_CODE + ".delMarketingModelByCode.num");
        }
        return;
    }

    /**
     * 营销表-删除营销表
     * @param marketingId 营销表ID
     * @throws ApiException 
     */
    private void deleteMarketingModel(Integer marketingId) throws ApiException{
        // A null id returns without a query or an error.
        if(null == marketingId){
            return;
        }
        int result=0;
        try {
            result=copMarketingMapper.deleteByPrimaryKey(marketingId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteMarketingModel.ex", e);
        }
        // The same exactly-one rule applies to deletes by id.
        if(1!=result){
            throw new ApiException(SYS_CODE+".deleteMarketingModel.num");
        }
    }

    /**
     * 营销表-更新营销表
     * @param copMarketing 营销表
     * @throws ApiException 
     */
    private void updateMarketingModel(CopMarketing copMarketing) throws ApiException {
        if(null == copMarketing){
            return;
        }
        try {
        	// The affected-row count is not read here.
        	copMarketingMapper.updateByPrimaryKeySelective(copMarketing);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateMarketingModel.ex", e);
        }
    }
    
    /**
     * 营销表-更新营销表状态
     * @param marketingId 营销表ID
     * @param dataState 状态
     * @param oldDataState 旧状态
     * @throws ApiException 
     */
    private void updateStateMarketingModel(Integer marketingId,Integer dataState,Integer oldDataState) throws ApiException {
        // A null id or new state returns silently. oldDataState may be null and is still put into
        // the map.
        if(null == marketingId || null == dataState){
            return;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("marketingId", marketingId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int result=0;
        try {
            result=copMarketingMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateMarketingModel.ex", e);
        }
        // Any positive count is accepted. Only 0 rows throws .null.
        if(result<=0){
            throw new ApiException(SYS_CODE+".updateStateMarketingModel.null");
        }
    }

    /**
     * 营销表-将输入参数转换成营销表
     * @param copMarketingDomain 输入参数
     * @param copMarketing 营销表
     * @return 营销表
     */
    private CopMarketing makeMarketing(CopMarketingDomain copMarketingDomain, CopMarketing copMarketing) {
        if(null == copMarketingDomain){
            return null;
        }
        // No target means a new model for saving. On update, the loaded row is passed in, so
        // domain values are copied over the stored ones.
        if(null == copMarketing){
            copMarketing = new CopMarketing();
        }
        try {
            BeanUtils.copyAllPropertys(copMarketing,copMarketingDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeMarketing", e);
            // Returns null on copy failure, which makes the later save a no-op and the update throw.
            return null;
        }
        return copMarketing;
    }

    /**
     * 营销表-查询结果集
     * @param parammap 条件
     * @return 营销表集合
     */
    private List<CopMarketing> queryMarketingModelPage(Map<String, Object> parammap) {
        try {
            // On failure this returns null, which becomes the list in queryMarketingPage.
            return copMarketingMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryMarketingModel", e);
            return null;
        }
    }

    /**
     * 营销表-查询结果个数
     * @param map 条件
     * @return 结果数
     */
    private int countMarketing(Map<String, Object> map) {
        int count=0;
        try {
            // On failure the count stays 0 after logging.
            count=copMarketingMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countMarketing", e);
        }
        return count;
    }

    /**
     * 营销表-保存营销表
     */
    @Override
    public String saveMarketing(CopMarketingDomain copMarketingDomain) throws ApiException {
        String msg=this.checkMarketing(copMarketingDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE +".saveMarketing.checkMarketing",msg);   
        }
        CopMarketing copMarketing = this.makeMarketing(copMarketingDomain, null);
        // Defaults are applied after the copy so that nulls from the domain do not replace them.
        this.setMarketingDefault(copMarketing);
        this.saveMarketingModel(copMarketing);
        // Returns the stored code, generated if the domain had none.
        return copMarketing.getMarketingCode();
    }

    /**
     * 营销表-更新营销表状态
     */
    @Override
    public void updateMarketingState(Integer marketingId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateMarketingModel(marketingId,dataState,oldDataState);
    }


    /**
     * 营销表-更新营销表
     */
    @Override
    public void updateMarketing(CopMarketingDomain copMarketingDomain) throws ApiException {
        String msg=this.checkMarketing(copMarketingDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE +".updateMarketing.checkMarketing",msg);   
        }
        // The domain must carry marketingId. A null id leads to the .null exception.
        CopMarketing oldCopMarketing=this.getMarketingModelById(copMarketingDomain.getMarketingId());
        if(null ==oldCopMarketing){
            throw new ApiException(SYS_CODE+".updateMarketing.null","数据为空");   
        }
        CopMarketing copMarketing=this.makeMarketing(copMarketingDomain, oldCopMarketing);        
        // makeMarketing returns null when the bean copy fails. This check turns that into
        // .makeMarketing instead of letting updateMarketingModel skip a null model silently.
        if(null == copMarketing){
            throw new ApiException(SYS_CODE+".updateMarketing.makeMarketing");
        }
        this.setMarketingUpdataDefault(copMarketing);
        this.updateMarketingModel(copMarketing);

    }

    /**
     * 营销表-根据营销ID查询营销信息
     */
    @Override
    public CopMarketing getMarketing(Integer marketingId) {
        return this.getMarketingModelById(marketingId);
    }

    /**
     * 营销表-根据营销ID删除营销信息
     */
    @Override
    public void deleteMarketing(Integer marketingId) throws ApiException{
       this.deleteMarketingModel(marketingId);
    }

    /**
     * 营销表-查询所有营销信息
     */
    @Override
    public QueryResult<CopMarketing> queryMarketingPage(Map<String, Object> map) {
        // The list and count run as two queries on the same map. A failed list query gives a null
        // list next to a possibly nonzero count.
        List<CopMarketing> list=queryMarketingModelPage(map);
        QueryResult<CopMarketing> result=new QueryResult<CopMarketing>();
        PageTools pt=new PageTools();     
        // Only the record count is set on PageTools.
        pt.setRecordCount(this.countMarketing(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }
    
    
    @Override
    public CopMarketing getMarketingByCode(Map<String, Object> map){
        return this.getMarketingModelByCode(map);
    }
    
    @Override
    public void delMarketingByCode(Map<String, Object> map) throws ApiException {
        this.delMarketingModelByCode(map);
    }

}
