/*
 * Handles create, read, update, state-change, delete and paged query of order-goods records on top
 * of an injected ErpOrderGoodsMapper. Public methods check their arguments and then call private
 * helpers, and most helpers make a single mapper call. To create a record, the code validates the
 * domain, copies it onto a new ErpOrderGoods and fills in defaults before inserting. To update, it
 * loads the stored row by id and copies the domain over it. Write helpers turn mapper exceptions
 * or unexpected row counts into ApiException, while read helpers log the error and return null or
 * 0.
 */
package com.talvibex.laser.service.yankon.erp.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.erp.dao.ErpOrderGoodsMapper;
import com.talvibex.laser.service.yankon.erp.domain.ErpOrderGoodsDomain;
import com.talvibex.laser.service.yankon.erp.domain.ErpOrderGoodsReDomain;
import com.talvibex.laser.service.yankon.erp.model.ErpOrderGoods;
import com.talvibex.laser.service.yankon.erp.service.ErpOrderGoodsService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ErpOrderGoodsServiceImpl extends BaseServiceImpl  implements ErpOrderGoodsService  {
  
	/**
	 * Prefix for every log message and ApiException code raised here, so each error names the
	 * method it came from.
	 */
	private static final String SYS_CODE = "erp.ErpOrderGoodsServiceImpl";

	/**
	 * Injected through the setter; every helper dereferences it, so it must be set before any
	 * service method runs.
	 */
	private  ErpOrderGoodsMapper erpOrderGoodsMapper;
	
	public void setErpOrderGoodsMapper(ErpOrderGoodsMapper erpOrderGoodsMapper) {
		this.erpOrderGoodsMapper = erpOrderGoodsMapper;
	}

	/**
	 * Takes the timestamp from the database clock rather than the JVM; if the mapper throws, the
	 * error is logged and null is returned, so timestamps set from it can end up null.
	 */
	private Date getSysDate(){
		try{
			return erpOrderGoodsMapper.selectSysDate();
		}catch(Exception e){
			logger.error(SYS_CODE+".getSysDate", e);
		}
		return null;
	}
	
	//校验实体bean 
 	private String checkorderGoods(ErpOrderGoodsDomain erpOrderGoodsDomain){
		if(null == erpOrderGoodsDomain){
			return "参数为空";
		}
		String str="";
		if(StringUtils.isBlank(erpOrderGoodsDomain.getTenantCode())){
			str+="TenantCode为空;";
		}
		
		return str;
	}

    // 默认值设置
	private void setorderGoodsDefault(ErpOrderGoods erpOrderGoods){
		if(null ==erpOrderGoods){
			return;
		}
        // Fills only missing values: dataState becomes 0 and gmtCreate comes from the database
        // clock, while gmtModified is always overwritten with the same sysDate, so a new record
        // gets equal create and modify times.
        if(null == erpOrderGoods.getDataState()){
        	erpOrderGoods.setDataState(0);
        }
        Date sysDate=getSysDate();
        if(null == erpOrderGoods.getGmtCreate()){
        	erpOrderGoods.setGmtCreate(sysDate);
        }
        erpOrderGoods.setGmtModified(sysDate);
        // A caller-supplied code is kept, and only a blank one is replaced with a number from the
        // inherited getNo, scoped by the record's tenant code.
        if( StringUtils.isBlank(erpOrderGoods.getOrderGoodsCode())){
        	erpOrderGoods.setOrderGoodsCode(getNo(null, "ErpOrderGoods", "erpOrderGoods", erpOrderGoods.getTenantCode()));
        }
	}
	
	//查询最大code值
	private int getorderGoodsMaxCode(){
		try {
			// Returns 0 when the mapper call throws.
			return erpOrderGoodsMapper.getMaxCode();
		} catch (Exception e) {
			logger.error(SYS_CODE+".getorderGoodsMaxCode", e);
		}
		return 0;	
	}
	//默认值设置(用于更新)
	private void setorderGoodsUpdataDefault(ErpOrderGoods erpOrderGoods){
		if(null ==erpOrderGoods){
			return;
		}
		erpOrderGoods.setGmtModified(getSysDate());
	}
	//保存信息
	private void saveorderGoodsModel(ErpOrderGoods erpOrderGoods) throws ApiException{
		if(null == erpOrderGoods){
			return ;
		}
		try {
			erpOrderGoodsMapper.insert(erpOrderGoods);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveorderGoodsModel.ex", e);
		}
	}
	//保存商品信息
	private void saveorderGoodsBatchModel(List<ErpOrderGoods> erpOrderGoodsList) throws ApiException{
		// A null or empty list returns without touching the mapper; otherwise the whole list goes
		// to one insertBatch call.
		if(null == erpOrderGoodsList || erpOrderGoodsList.isEmpty()){
			return ;
		}
		try {
			erpOrderGoodsMapper.insertBatch(erpOrderGoodsList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveorderGoodsBatchModel.ex", e);
		}	
	}
    //根据ID查询
	private ErpOrderGoods getorderGoodsModelById(Integer orderGoodsId) {
		if(null == orderGoodsId){
			return null;
		}
		try {
			// Any exception is logged and reported as null, the same result as a missing row.
			return erpOrderGoodsMapper.selectByPrimaryKey(orderGoodsId, null);
		} catch (Exception e) {
			logger.error(SYS_CODE+".getorderGoodsModelById", e);
			return null;
		}
	}
    //根据code查询信息
	private ErpOrderGoods getorderGoodsModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return null;
		}
		try {
			return erpOrderGoodsMapper.getByCode(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".getorderGoodsModelByCode", e);
			return null;
		}
	}
    //根据code删除
	private void  delorderGoodsModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return;
		}
		Integer rows=0;
		try {
			rows=erpOrderGoodsMapper.delByCode(map);
		} catch (Exception e) {
			// ApiException is thrown here with no throws clause, so it is unchecked and reaches
			// the public caller directly.
			throw new ApiException(SYS_CODE+".delorderGoodsModelByCode.ex",e);
		}
		// Exactly one row must be deleted; zero matches, or several rows sharing the tenant and
		// code, raise the .num error.
		if(1!=rows){
			throw new ApiException(SYS_CODE+".delorderGoodsModelByCode.num");
		}
		return;
	}
    //根据ID删除
	private void  deleteorderGoodsModel(Integer orderGoodsId) throws ApiException{
		if(null == orderGoodsId){
			return ;
		}
		Integer rows=0;
		try {
			rows = erpOrderGoodsMapper.deleteByPrimaryKey(orderGoodsId, null);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteorderGoodsModel.ex",e);
		}
		// Same rule as delete by code: anything other than one affected row is an error.
		if(1!=rows){
			throw new ApiException(SYS_CODE+".deleteorderGoodsModel.num");
		}
	}
    //更新信息
	private void updateorderGoodsModel(ErpOrderGoods erpOrderGoods) throws ApiException{
		if(null == erpOrderGoods){
			return ;
		}
		Integer rows=0;
		try {
			rows = erpOrderGoodsMapper.updateByPrimaryKey( erpOrderGoods);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateorderGoodsModel.ex",e);
		}
		if(1!=rows){
			throw new ApiException(SYS_CODE+".updateorderGoodsModel.num");
		}
	}
    //更新状态
    private void  updateStateorderGoodsModel(Integer orderGoodsId,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException{
		// A null id or dataState skips the update silently instead of raising.
		if(null == orderGoodsId||null ==dataState){
			return ;
		}
		Map<String,Object> paramap=new HashMap<String,Object>();
		paramap.put("orderGoodsId", orderGoodsId);
		paramap.put("dataState", dataState);
		paramap.put("oldDataState", oldDataState);
		if(null!=expmap&&!expmap.isEmpty()){
			// expmap is merged last, so its entries can replace the orderGoodsId, dataState or
			// oldDataState keys put above.
			paramap.putAll(expmap);
		}
    	Integer rows=0;
		try {
			rows = erpOrderGoodsMapper.updateStateByPrimaryKey(paramap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateorderGoodsModel.ex",e);
		}
		// Unlike update and delete, any positive row count is accepted here; only 0 raises the
		// .null error.
		if(rows<=0){
			throw new ApiException(SYS_CODE+".updateStateorderGoodsModel.null");
		} 	
    }
    //更新状态
    private void  updateStateorderGoodsModelByCode(String tenantCode,String orderGoodsCode,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException{
		// Only the code is checked here; the public caller also requires a non-blank tenantCode.
		if(StringUtils.isBlank(orderGoodsCode)||null ==dataState){
			return ;
		}
		Map<String,Object> paramap=new HashMap<String,Object>();
		paramap.put("tenantCode", tenantCode);
		paramap.put("orderGoodsCode", orderGoodsCode);
		paramap.put("dataState", dataState);
		paramap.put("oldDataState", oldDataState);
		if(null!=expmap&&!expmap.isEmpty()){
			paramap.putAll(expmap);
		}
    	Integer rows=0;
		try {
			rows = erpOrderGoodsMapper.updateStateByCode(paramap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateorderGoodsModelByCode.ex",e);
		}
		if(rows<=0){
			throw new ApiException(SYS_CODE+".updateStateorderGoodsModelByCode.null");
		} 	
    }
    //domain-->model
	private ErpOrderGoods makeorderGoods(ErpOrderGoodsDomain erpOrderGoodsDomain, ErpOrderGoods erpOrderGoods){
		if(null == erpOrderGoodsDomain){
			return null;
		}
		// On update the loaded model is passed in, so the domain is copied onto that same instance
		// and it is returned.
		if(null == erpOrderGoods){
    		erpOrderGoods=new ErpOrderGoods();
    	}
    	// Copies every property from the domain onto the model; a copy error is logged and raised
    	// as an ApiException.
    	try {
    		 BeanUtils.copyAllPropertys(erpOrderGoods, erpOrderGoodsDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeorderGoods", e);
			throw new ApiException(SYS_CODE+".makeorderGoods.ex", e);
		}
		return erpOrderGoods;
	}
    //model-->vo
	private ErpOrderGoodsReDomain makeErpOrderGoodsReDomain(ErpOrderGoods erpOrderGoods){
		if(null ==erpOrderGoods){
			return null;
		}
		ErpOrderGoodsReDomain erpOrderGoodsReDomain=new ErpOrderGoodsReDomain();
		try {
			BeanUtils.copyAllPropertys(erpOrderGoodsReDomain, erpOrderGoods);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeErpOrderGoodsReDomain", e);
			return null;
		}
		return erpOrderGoodsReDomain;
	}
    //根据查询条件查询信息(私有)  
	private List<ErpOrderGoods> queryorderGoodsModelPage(Map<String, Object> map) {
        try {
			// The caller's map is passed through unchanged as filter and paging parameters;
			// failures yield a null list.
			return erpOrderGoodsMapper.query(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".queryorderGoodsModel", e);
			return null;
		}
	}
    //查询统计值
	private int countorderGoods(Map<String, Object> map) {
		int count = 0;
        try {
			count = erpOrderGoodsMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".countorderGoods", e);
		}
		return count;
	}
	
	//公用方法
	private ErpOrderGoods createErpOrderGoods(ErpOrderGoodsDomain erpOrderGoodsDomain){
      	// Validation runs before the copy so that a null domain fails with the check message and
      	// not inside the copy step.
      	String checkStr=checkorderGoods(erpOrderGoodsDomain);
		if(StringUtils.isNotBlank(checkStr)){
			throw new ApiException(SYS_CODE+".saveorderGoods.checkorderGoods", checkStr);			
		}
    	ErpOrderGoods erpOrderGoods=makeorderGoods(erpOrderGoodsDomain,null);
    	// Defaults must follow the copy, since code generation reads the tenant code the copy has
    	// just set.
    	setorderGoodsDefault(erpOrderGoods);
    	return erpOrderGoods;
	 }
	
	@Override
	public String saveorderGoods(ErpOrderGoodsDomain erpOrderGoodsDomain) throws ApiException {
    	ErpOrderGoods erpOrderGoods=createErpOrderGoods(erpOrderGoodsDomain);
    	saveorderGoodsModel(erpOrderGoods);
	    // Returns the supplied or generated code so callers can address the new row.
	    return erpOrderGoods.getOrderGoodsCode();
	}
	
	//保存商品信息
	@Override
	public String saveorderGoodsBatch(List<ErpOrderGoodsDomain> erpOrderGoodsDomainList) throws ApiException {
		if(null == erpOrderGoodsDomainList || erpOrderGoodsDomainList.isEmpty()){
			return null;
		}
		List<ErpOrderGoods> erpOrderGoodsList=new ArrayList<ErpOrderGoods>();
		String orderGoodsCode="";
		// Every item is built and validated before the single batch insert, so one invalid item
		// aborts the batch before any row is written.
		for(ErpOrderGoodsDomain erpOrderGoodsDomain:erpOrderGoodsDomainList){
			ErpOrderGoods erpOrderGoods=createErpOrderGoods(erpOrderGoodsDomain);
			orderGoodsCode=erpOrderGoods.getOrderGoodsCode();
			erpOrderGoodsList.add(erpOrderGoods);
		}
		saveorderGoodsBatchModel(erpOrderGoodsList);
		// Only the last item's code is returned: with items coded A, B and C the result is C. A
		// null or empty list returns null.
		return orderGoodsCode;
	}

    @Override
    public void updateorderGoodsState(Integer orderGoodsId,Integer dataState,Integer oldDataState,Map<String,Object> map)  throws ApiException{
    	if(null==orderGoodsId){
    		return;
    	}
    	updateStateorderGoodsModel(orderGoodsId, dataState, oldDataState,map);
    }

    @Override
    public void updateorderGoodsStateByCode(String tenantCode,String orderGoodsCode,Integer dataState,Integer oldDataState,Map<String,Object> map)  throws ApiException{
    	// Both keys are required; a blank tenant or code returns without updating and without an
    	// error.
    	if(StringUtils.isBlank(orderGoodsCode)||StringUtils.isBlank(tenantCode)){
    		return;
    	}
    	updateStateorderGoodsModelByCode(tenantCode, orderGoodsCode, dataState, oldDataState, map);
    }
	

	@Override
	public void updateorderGoods(ErpOrderGoodsDomain erpOrderGoodsDomain)  throws ApiException {
		String checkstr=checkorderGoods(erpOrderGoodsDomain);
		if(StringUtils.isNotBlank(checkstr)){
			throw new ApiException(SYS_CODE+".updateorderGoods.checkorderGoods", checkstr);			
		}
		// The existing row is looked up by the domain's id, and a missing row or a failed lookup
		// raises the .null error.
		ErpOrderGoods oldErpOrderGoods=getorderGoodsModelById(erpOrderGoodsDomain.getOrderGoodsId());
		if(null==oldErpOrderGoods){
			throw new ApiException(SYS_CODE+".updateorderGoods.null", "数据为空");
		}
		ErpOrderGoods erpOrderGoods=makeorderGoods(erpOrderGoodsDomain,oldErpOrderGoods);
    	// Only gmtModified is refreshed; gmtCreate and dataState keep whatever the loaded row and
    	// the copy left.
    	setorderGoodsUpdataDefault(erpOrderGoods);
    	updateorderGoodsModel(erpOrderGoods);		
	}

	@Override
	public ErpOrderGoods getorderGoods(Integer orderGoodsId) {
		if(null == orderGoodsId){
			return null;
		}
		
		return getorderGoodsModelById(orderGoodsId);
	}

	@Override
	public void deleteorderGoods(Integer orderGoodsId) throws ApiException {
        if(null ==orderGoodsId){
        	 return;
        }
        deleteorderGoodsModel(orderGoodsId);
	}

	@Override
	public QueryResult<ErpOrderGoods> queryorderGoodsPage(Map<String, Object> map) {
		// The list and the count use the same map, so the record count follows the same filters;
		// only the record count is set on PageTools.
		List<ErpOrderGoods> list=queryorderGoodsModelPage(map);
		QueryResult<ErpOrderGoods> result=new QueryResult<ErpOrderGoods>();
		PageTools pt=new PageTools();
    	// If the query fails and the count succeeds, the result has a null list with a non-zero
    	// record count.
    	pt.setRecordCount(countorderGoods(map));
    	result.setPageTools(pt);
		result.setList(list);
		return result;
	}

	@Override
	public ErpOrderGoods getorderGoodsByCode(String tenantCode,String orderGoodsCode) throws ApiException {
		// A blank tenant or code returns null without querying, the same as a missing row.
		if(StringUtils.isBlank(orderGoodsCode)||StringUtils.isBlank(tenantCode)){
			return null;
		}
		Map<String,Object> paramap=new HashMap<String,Object>();
		paramap.put("tenantCode", tenantCode);
		paramap.put("orderGoodsCode", orderGoodsCode);
		return getorderGoodsModelByCode(paramap);
	}

	@Override
	public void deleteorderGoodsByCode(String tenantCode,String orderGoodsCode) throws ApiException {
		if(StringUtils.isBlank(orderGoodsCode)||StringUtils.isBlank(tenantCode)){
			return;
		}
		Map<String,Object> paramap=new HashMap<String,Object>();
		paramap.put("tenantCode", tenantCode);
		paramap.put("orderGoodsCode", orderGoodsCode);
		// Deletion by code then requires exactly one matching row, or an ApiException is thrown.
		delorderGoodsModelByCode(paramap);
	}
}
