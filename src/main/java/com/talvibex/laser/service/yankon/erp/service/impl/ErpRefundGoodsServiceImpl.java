/*
 * Creates, reads, updates, deletes and pages after-sale refund goods rows through an injected
 * mapper. Callers send domain objects, which are copied into the row model. Public methods
 * validate the input, build a row by copying properties, and fill defaults such as timestamps and
 * a generated code. Each then calls one private wrapper per mapper operation. Write wrappers turn
 * mapper exceptions into ApiException, and some also reject a bad affected-row count, while read
 * wrappers log errors and return null or zero. The mapper must be set through its setter before
 * any call, because every path uses it.
 */
package com.talvibex.laser.service.yankon.erp.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.erp.dao.ErpRefundGoodsMapper;
import com.talvibex.laser.service.yankon.erp.domain.ErpRefundGoodsDomain;
import com.talvibex.laser.service.yankon.erp.domain.ErpRefundGoodsReDomain;
import com.talvibex.laser.service.yankon.erp.model.ErpRefundGoods;
import com.talvibex.laser.service.yankon.erp.service.ErpRefundGoodsService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 售后单据信息表
 */

public class ErpRefundGoodsServiceImpl extends BaseServiceImpl implements ErpRefundGoodsService {
	/**
	 * Prefix for every log entry and ApiException code raised here; each use appends the method
	 * name and a reason such as .ex, .num or .null.
	 */
	private static final String SYS_CODE = "erp.ErpRefundGoodsServiceImpl";
	private ErpRefundGoodsMapper erpRefundGoodsMapper;
	public void setErpRefundGoodsMapper(ErpRefundGoodsMapper erpRefundGoodsMapper) {
		this.erpRefundGoodsMapper = erpRefundGoodsMapper;
	}
	
	/**
	 * Takes the time from the database rather than the JVM clock; on failure it logs and returns
	 * null, so timestamps built from it can end up null.
	 */
	private Date getSysDate(){
		try{
			return erpRefundGoodsMapper.selectSysDate();
		}catch(Exception e){
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}
	
	
    /**
 * 
 * 概述: 校验
 * @param erpRefundGoodsDomain
 * @return
 */
	   private String checkrefundGoods(ErpRefundGoodsDomain erpRefundGoodsDomain){
    	// Messages are appended to this string, so an empty result means the domain passed; tenant
    	// code is the only field checked.
    	String msg = "";
    	if(null == erpRefundGoodsDomain){
    		return "参数为空";
    	}
    	if (StringUtils.isBlank(erpRefundGoodsDomain.getTenantCode())){
				msg += "TenantCode为空;";
				}
    	return msg;
    }
    /**
 * 
 * 概述: 设置默认值
 * @param erpRefundGoods
 */
    private void setrefundGoodsDefault(ErpRefundGoods erpRefundGoods){
	    	if (null == erpRefundGoods) {
				return;
			}
		    // A data state the caller supplied is kept; only a missing one becomes 0.
		    if(null == erpRefundGoods.getDataState()){
		    	erpRefundGoods.setDataState(0);
		    }
		    // One database time serves both timestamps, so a new row's create and modified times
		    // match unless the caller set gmtCreate.
		    Date date = getSysDate();
		    if(null == erpRefundGoods.getGmtCreate()){
		    	erpRefundGoods.setGmtCreate(date);
		    }
		    erpRefundGoods.setGmtModified(date);
		    
			// A code is generated only when the caller left it blank, using the tenant code, so a
			// caller-supplied code is stored as given.
			if(StringUtils.isBlank(erpRefundGoods.getRefundGoodsCode())){
				erpRefundGoods.setRefundGoodsCode(this.getNo(null,"ErpRefundGoods", "erpRefundGoods", erpRefundGoods.getTenantCode()));
				}
    }
    private int getrefundGoodsMaxCode(){
	    int code = 0;
	    try {
	    	return erpRefundGoodsMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getrefundGoodsMaxCode", e);
		}
	    return code;
    }
    /**
 * 
 * 概述: 设置默认修改值
 * @param erpRefundGoods
 */
    private void setrefundGoodsUpdataDefault(ErpRefundGoods erpRefundGoods){
    	if (null == erpRefundGoods) {
			return;
		}
    	// Only the modified time is refreshed; gmtCreate keeps whatever the loaded row and copied
    	// domain hold.
    	erpRefundGoods.setGmtModified(getSysDate());
	    
    }
    private void saverefundGoodsModel(ErpRefundGoods erpRefundGoods) throws ApiException {
    	if (null == erpRefundGoods) {
    		return;
    	}
    	try{
    		// The insert count is not checked; only an exception is treated as failure.
    		erpRefundGoodsMapper.insert(erpRefundGoods);
		}catch(Exception e){
			 throw new ApiException(SYS_CODE + ".saverefundGoodsModel.ex",e);
		}
    }
    private void saverefundGoodsBatchModel(List<ErpRefundGoods> list) throws ApiException {
    	if (null == list || list.isEmpty()) {
    		return;
    	}
    	try{
    		// The whole list goes to the mapper in one call.
    		erpRefundGoodsMapper.insertBatch(list);
		}catch(Exception e){
			 throw new ApiException(SYS_CODE + ".saverefundGoodsBatchModel.ex",e);
		}
    }
    /**
     * Both a missing row and a mapper error yield null here.
     */
    private ErpRefundGoods getrefundGoodsModelById(Integer id) {
    	if (null == id) {
    		return null;
    	}
    	try{
    		return erpRefundGoodsMapper.selectByPrimaryKey(id);
		}catch(Exception e){
			 logger.error(SYS_CODE + ".getrefundGoodsModelById", e);
			 return null;
		}
    }
    
    private ErpRefundGoods getrefundGoodsModelByCode(Map<String, Object> map) {
    	if (null == map || map.isEmpty()) {
    		return null;
    	}
    	try{
    		return erpRefundGoodsMapper.getByCode(map);
		}catch(Exception e){
			logger.error(SYS_CODE + ".getrefundGoodsModelByCode", e);
			return null;
		}
    }
    
    private void delrefundGoodsModelByCode(Map<String, Object> map) {
    	if (null == map || map.isEmpty()) {
    		return;
    	}
    	int num = 0;
		try {
			num = erpRefundGoodsMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delrefundGoodsModelByCode.ex",e);
		}
		// Exactly one deleted row counts as success; zero or several raise the .num error.
		if(1!=num){
   		 	throw new ApiException(SYS_CODE + ".delrefundGoodsModelByCode.num");
 		}
    }
    
    private void deleterefundGoodsModel(Integer id) throws ApiException {
    	if (null == id) {
    		return;
    	}
    	int num = 0;
    	try{
    		num = erpRefundGoodsMapper.deleteByPrimaryKey(id);
		}catch(Exception e){
			 throw new ApiException(SYS_CODE + ".deleterefundGoodsModel.ex",e);
		}
		// Zero or several deleted rows raise the .num error.
		if(1!=num){
   		 	throw new ApiException(SYS_CODE + ".deleterefundGoodsModel.num");
 		}
    }
    private void updaterefundGoodsModel(ErpRefundGoods erpRefundGoods) throws ApiException {
    	if (null == erpRefundGoods) {
    		return;
    	}
    	int num =0;
		try {
			num = erpRefundGoodsMapper.updateByPrimaryKey(erpRefundGoods);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updaterefundGoodsModel.ex",e);
		}
		// The full update must touch exactly one row; zero means the id matched nothing.
		if(1!=num){
   		 	throw new ApiException(SYS_CODE + ".updaterefundGoodsModel.num");
 		}
    }
    private void updateStaterefundGoodsModel(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> paramap) throws ApiException {
    	if (null == id || null == dataState) {
    		return;
    	}
    	// Parameter map for the state update. paramap is merged last, so its entries replace
    	// same-named keys; for example, a paramap holding dataState=2 overrides the dataState
    	// argument.
    	Map<String,Object> map = new HashMap<String,Object>();
		map.put("refundGoodsId",id);
		map.put("dataState",dataState);
		map.put("oldDataState", oldDataState);
		if(null != paramap && !paramap.isEmpty()){
			map.putAll(paramap);
		}
		int num =0;
		try {
			num = erpRefundGoodsMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStaterefundGoodsModel.ex",e);
		}
		// Unlike delete and full update, any positive count passes here; only zero rows raises
		// .null.
		if(num<=0){
   		 	throw new ApiException(SYS_CODE + ".updateStaterefundGoodsModel.null");
 		}
    }
    private void updateStaterefundGoodsModelByCode(String tenantCode,String refundGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramap) throws ApiException {
    	if (StringUtils.isBlank(refundGoodsCode) || null == dataState) {
    		return;
    	}
    	// Same merge rule as the id variant: paramap entries override tenantCode, refundGoodsCode
    	// and the state keys.
    	Map<String,Object> map = new HashMap<String,Object>();
    	map.put("tenantCode",tenantCode);
    	map.put("refundGoodsCode",refundGoodsCode);
		map.put("dataState",dataState);
		map.put("oldDataState", oldDataState);
		if(null != paramap && !paramap.isEmpty()){
			map.putAll(paramap);
		}
		int num =0;
		try {
			num = erpRefundGoodsMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStaterefundGoodsModelByCode.ex",e);
		}
		if(num<=0){
   		 	throw new ApiException(SYS_CODE + ".updateStaterefundGoodsModelByCode.null");
 		}
    }
    private ErpRefundGoods makerefundGoods(ErpRefundGoodsDomain erpRefundGoodsDomain ,ErpRefundGoods erpRefundGoods){
    	if(null == erpRefundGoodsDomain){
    		return null;
    	}
    	// With no existing row a fresh one is created (the save path); the update path passes the
    	// loaded row so domain properties are copied onto it.
    	if(null == erpRefundGoods){
    		erpRefundGoods = new ErpRefundGoods();
    	}
    	try {
    		// Any copy failure is logged and raises an error rather than giving a partly filled row.
    		BeanUtils.copyAllPropertys(erpRefundGoods, erpRefundGoodsDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makerefundGoods", e);
			throw new ApiException(SYS_CODE+".makerefundGoods.ex", e);
		}
    	return erpRefundGoods;
    }
    
    private ErpRefundGoodsReDomain makeErpRefundGoodsReDomain(ErpRefundGoods erpRefundGoods){
    	if(null == erpRefundGoods){
    		return null;
    	}
    	ErpRefundGoodsReDomain reDomain = new ErpRefundGoodsReDomain();
    	try {
    		BeanUtils.copyAllPropertys(reDomain, erpRefundGoods);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeErpRefundGoodsReDomain", e);
			return null;
		}
    	return reDomain;
    }
    /**
     * The caller's map goes to the mapper unchanged; a mapper error gives null instead of an empty
     * list.
     */
    private List<ErpRefundGoods> queryrefundGoodsModelPage(Map<String, Object> map) {
        try {
            return erpRefundGoodsMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryrefundGoodsModel", e);
            return null;
        }
    }
    private int countrefundGoods(Map<String, Object> map) {
    	int count = 0;
        try {
            // A mapper error leaves the count at 0.
            count = erpRefundGoodsMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countrefundGoods", e);
        }
        return count;
    }
    
    private ErpRefundGoods createErpRefundGoods(ErpRefundGoodsDomain erpRefundGoodsDomain){
    	String checkrefundGoods = checkrefundGoods(erpRefundGoodsDomain);
        // The collected validation text becomes the exception message, so the caller sees which
        // fields failed.
        if(StringUtils.isNotBlank(checkrefundGoods)){
        	throw new ApiException(SYS_CODE+".saverefundGoods.checkrefundGoods", checkrefundGoods);
        }
        // If copying the properties fails, an error is raised before any defaults are set.
        ErpRefundGoods erpRefundGoods = makerefundGoods(erpRefundGoodsDomain, null);
        this.setrefundGoodsDefault(erpRefundGoods);
        return erpRefundGoods;
    }
    @Override
    public String saverefundGoods(ErpRefundGoodsDomain erpRefundGoodsDomain) throws ApiException {
    	ErpRefundGoods erpRefundGoods = createErpRefundGoods(erpRefundGoodsDomain);
        this.saverefundGoodsModel(erpRefundGoods);
        // Returns the row's code, which setrefundGoodsDefault may have just generated.
        return erpRefundGoods.getRefundGoodsCode();
    }

    @Override
    public String saverefundGoodsBatch(List<ErpRefundGoodsDomain> erpRefundGoodsDomainList) throws ApiException {
    	// Holds the code of the last element built, which is what this method returns.
    	String refundGoodsCode = "";
    	if(null == erpRefundGoodsDomainList || erpRefundGoodsDomainList.isEmpty()){
    		return null;
    	}
    	List<ErpRefundGoods> list = new ArrayList<ErpRefundGoods>();
    	// Every row is validated and built before any insert. For example, if the second of three
    	// domains has a blank tenant code, the exception is thrown here and nothing is inserted.
    	for(ErpRefundGoodsDomain ErpRefundGoodsDomain:erpRefundGoodsDomainList){
    		ErpRefundGoods erpRefundGoods = this.createErpRefundGoods(ErpRefundGoodsDomain);
    		refundGoodsCode = erpRefundGoods.getRefundGoodsCode();
    		list.add(erpRefundGoods);
    	}
    	this.saverefundGoodsBatchModel(list);
    	return refundGoodsCode;
    }

    @Override
    public void updaterefundGoodsState(Integer refundGoodsId, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
    	// A null dataState is not rejected here; the private wrapper then returns without
    	// updating.
    	if(null == refundGoodsId){
    		return;
    	}
        this.updateStaterefundGoodsModel(refundGoodsId, dataState, oldDataState,paramMap);
    }
    @Override
    public void updaterefundGoodsStateByCode(String tenantCode,String refundGoodsCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
    	// Both tenant and refund goods code are required; a blank value returns silently rather
    	// than raising an error.
    	if(StringUtils.isBlank(refundGoodsCode) || StringUtils.isBlank(tenantCode)){
    		return;
    	}
        this.updateStaterefundGoodsModelByCode(tenantCode,refundGoodsCode, dataState, oldDataState,paramMap);
    }


    @Override
    public void updaterefundGoods(ErpRefundGoodsDomain erpRefundGoodsDomain) throws ApiException {
    	String checkrefundGoods = checkrefundGoods(erpRefundGoodsDomain);
        if(StringUtils.isNotBlank(checkrefundGoods)){
        	throw new ApiException(SYS_CODE+".updaterefundGoods.checkrefundGoods", checkrefundGoods);
        }
        // A null refundGoodsId also ends here as null from the lookup, so it raises the .null
        // error.
        ErpRefundGoods oldErpRefundGoods = this.getrefundGoodsModelById(erpRefundGoodsDomain.getRefundGoodsId());
        if(null == oldErpRefundGoods){
        	throw new ApiException(SYS_CODE+".updaterefundGoods.null", "数据为空");
        }
        // Domain values are copied onto the stored row, then only the modified time is refreshed
        // before the full update.
        ErpRefundGoods erpRefundGoods = makerefundGoods(erpRefundGoodsDomain,oldErpRefundGoods);
        this.setrefundGoodsUpdataDefault(erpRefundGoods);
        this.updaterefundGoodsModel(erpRefundGoods);
    }


    @Override
    public ErpRefundGoods getrefundGoods(Integer refundGoodsId) {
    	if(null == refundGoodsId){
    		return null;
    	}
        return getrefundGoodsModelById(refundGoodsId);
    }

    @Override
    public void deleterefundGoods(Integer refundGoodsId) throws ApiException {
    	if(null == refundGoodsId){
    		return;
    	}
       deleterefundGoodsModel(refundGoodsId);
    }

    @Override
    public QueryResult<ErpRefundGoods> queryrefundGoodsPage(Map<String, Object> map) {
    	// List and count are two separate mapper calls with the same map; only the record count is
    	// set on PageTools.
    	List<ErpRefundGoods> list = queryrefundGoodsModelPage(map);
    	QueryResult<ErpRefundGoods> qr = new QueryResult<ErpRefundGoods>();
	    PageTools pt = new PageTools();
	    pt.setRecordCount(countrefundGoods(map));
	    qr.setPageTools(pt);
	    qr.setList(list);
	    return qr;
    }



	@Override
	public ErpRefundGoods getrefundGoodsByCode(String tenantCode,String refundGoodsCode) throws ApiException {
		// Blank keys return null without a query, just as a missing row or mapper error does.
		if(StringUtils.isBlank(refundGoodsCode) || StringUtils.isBlank(tenantCode)){
    		return null;
    	}
		Map<String,Object> map = new HashMap<String,Object>();
    	map.put("tenantCode",tenantCode);
    	map.put("refundGoodsCode",refundGoodsCode);
		return getrefundGoodsModelByCode(map);
	}

	@Override
	public void deleterefundGoodsByCode(String tenantCode,String refundGoodsCode) throws ApiException {
		// Blank keys return silently; otherwise the delete must remove exactly one row.
		if(StringUtils.isBlank(refundGoodsCode) || StringUtils.isBlank(tenantCode)){
    		return;
    	}
		Map<String,Object> map = new HashMap<String,Object>();
    	map.put("tenantCode",tenantCode);
    	map.put("refundGoodsCode",refundGoodsCode);
    	delrefundGoodsModelByCode(map);
	}
}
