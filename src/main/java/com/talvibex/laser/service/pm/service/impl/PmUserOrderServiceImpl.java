/*
 * Implements the user-order service on top of a data mapper. Public methods validate input, copy
 * between domain objects and the stored model, fill defaults, and pass the work to private
 * wrappers around each mapper call. Read wrappers log failures and return null or zero. Write
 * wrappers turn failures into ApiException and check how many rows were affected. The mapper is
 * injected through its setter and must be set before any call, because every public path reaches
 * it.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmUserOrderMapper;
import com.talvibex.laser.service.pm.domain.PmUserOrderDomain;
import com.talvibex.laser.service.pm.domain.PmUserOrderReDomain;
import com.talvibex.laser.service.pm.model.PmUserOrder;
import com.talvibex.laser.service.pm.service.PmUserOrderService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmUserOrderServiceImpl  extends BaseServiceImpl  implements PmUserOrderService {
	/**
	 * Prefix for log entries and ApiException codes; each method appends its own suffix such as
	 * ".saveUserOrderModel.ex".
	 */
	private static final String SYS_CODE = "pm.PROMOTION.PmUserOrderServiceImpl";
	 
    private PmUserOrderMapper pmUserOrderMapper;
    public void setPmUserOrderMapper(PmUserOrderMapper pmUserOrderMapper) {
        this.pmUserOrderMapper = pmUserOrderMapper;
    }
    
    /**
     * Takes the timestamp from the database through the mapper rather than the JVM clock; on
     * failure it logs and yields null, which then becomes the stored timestamp.
     */
    private Date getSysDate() {
    	try{
    		return pmUserOrderMapper.selectSysDate();
    	}catch (Exception e) {
    		logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
    }
    
    /**
     * An empty result means the input is valid. Messages build up with a trailing ";" so later
     * checks can be appended; a domain object with a blank tenant code gives a non-blank message,
     * and the callers turn that into an ApiException.
     */
    private String checkUserOrder(PmUserOrderDomain pmUserOrderDomain) {
    	if (null == pmUserOrderDomain) {
    		return "参数为空";
    	}
    	
    	String messge = "";
        if(StringUtils.isBlank(pmUserOrderDomain.getTenantCode())){
        	messge += "TenantCode为空;";
        }
		return messge;
	}
     /**
      * Fills defaults only on insert. Data state 0 and the create time are set only when missing,
      * but the modified time is always overwritten. Each getSysDate call is a separate query, so
      * the create and modified times can differ slightly.
      */
     private void setUserOrderDefault(PmUserOrder pmUserOrder) {
    	 if(null == pmUserOrder){
 			return ;
 		}
        if(null == pmUserOrder.getDataState()){
        	pmUserOrder.setDataState(0);
        }
        if(null == pmUserOrder.getGmtCreate()){
    		pmUserOrder.setGmtCreate(getSysDate());
    	}
        pmUserOrder.setGmtModified(getSysDate());
        
        // A caller-supplied code is kept; only a blank one is replaced with a generated UUID
        // string, and that code is what the save methods return.
        if(StringUtils.isBlank(pmUserOrder.getUserorderCode())){
        	pmUserOrder.setUserorderCode(createUUIDString());
        }
	}
    
    /**
     * Returns the mapper's maximum code, or 0 if the query throws.
     */
    private int getUserOrderMaxCode() {
		int maxCode=0;
		 try{
			 return pmUserOrderMapper.getMaxCode();
		 }catch (Exception e) {
			logger.error(SYS_CODE + ".getUserOrderMaxCode", e);
		}
	    return maxCode;
	}
    
	private void setUserOrderUpdataDefault(PmUserOrder pmUserOrder) {
		if(null == pmUserOrder){
 			return ;
 		}
		pmUserOrder.setGmtModified(getSysDate());
	}
	
	/**
	 * Unlike the other wrappers, this prints the stack trace and then wraps the failure in an
	 * ApiException ending in ".ex".
	 */
	private void saveUserOrderModel(PmUserOrder pmUserOrder)  throws ApiException {
    	if (null == pmUserOrder) {
            return ;
        }
        try {
        	pmUserOrderMapper.insert(pmUserOrder);
        } catch (Exception e) {
        	e.printStackTrace();
            throw new ApiException(SYS_CODE + ".saveUserOrderModel.ex", e);
        }		
    }

	private void saveUserOrderBatchModel(List<PmUserOrder> pmUserOrderList)  throws ApiException {
		// A null or empty list skips the database call without raising an error.
		if(null != pmUserOrderList && !pmUserOrderList.isEmpty()){
			try {
				pmUserOrderMapper.insertBatch(pmUserOrderList);
			} catch (Exception e) {
				throw new ApiException(SYS_CODE + ".saveUserOrderBatchModel.ex", e);
			}
		}
	}

	private PmUserOrder getUserOrderModelById(Integer userorderId) {
    	if (null == userorderId) {
            return null;
        }
        try {
            return pmUserOrderMapper.selectByPrimaryKey(userorderId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getUserOrderModelById", e);
            return null;
        }
    }
	
	/**
	 * A null or empty map returns null without querying, as does a failed query, so callers cannot
	 * tell "not found" from "error".
	 */
	private PmUserOrder getUserOrderModelByCode(Map<String, Object> map) {
    	if (null != map && !map.isEmpty()) {
            try {
                return pmUserOrderMapper.getByCode(map);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".getUserOrderModelByCode", e);
                return null;
            }
    	}
        return null;
    }   
    
    private void delUserOrderModelByCode(Map<String, Object> map)  throws ApiException  {
    	if (null != map && !map.isEmpty()) {
            int rows = 0;
            try {
                rows = pmUserOrderMapper.delByCode(map);
            } catch (Exception e) {
                throw new ApiException(SYS_CODE + ".delUserOrderModelByCode.ex", e);
            }
            // Exactly one row must match the tenant code and order code; zero or several matched
            // rows both raise ".num".
            if (1 != rows) {
                throw new ApiException(SYS_CODE + ".delUserOrderModelByCode.num");
            }        
    	}
    }
	
    private void deleteUserOrderModel(Integer userorderId)  throws ApiException  {
    	if (null == userorderId) {
            return;
        }
        int rows = 0;
        try {
            rows = pmUserOrderMapper.deleteByPrimaryKey(userorderId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteUserOrderModel.ex", e);
        }
        // A missing row gives 0 rows and raises ".num" instead of passing silently.
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteUserOrderModel.num");
        }        
    }
    
    private void updateUserOrderModel(PmUserOrder pmUserOrder)  throws ApiException {
    	if (null == pmUserOrder) {
            return ;
        }
        int rows = 0;
        try {
            rows = pmUserOrderMapper.updateByPrimaryKeySelective(pmUserOrder);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateUserOrderModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updateUserOrderModel.num");
        }        
		
	}
    
    /**
     * oldDataState goes into the parameter map even when it is null; how it is used is decided by
     * the mapper query. A null id or new state returns without any update.
     */
    private void updateStateUserOrderModel(Integer userorderId,Integer dataState,Integer oldDataState) throws ApiException {
        if (null == userorderId || null == dataState) {
            return ;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("userorderId", userorderId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int rows = 0;
        try {
            rows = pmUserOrderMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUserOrderModel.ex", e);
        }
        // Unlike delete and full update, a state change accepts any positive row count and fails
        // only when nothing matched.
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUserOrderModel.null");
        }        
	}
    
    private void updateStateUserOrderModelByCode(String tenantCode,String userorderCode,Integer dataState,Integer oldDataState) throws ApiException {
    	// Only the order code is checked for blank; tenantCode may be null and is passed through
    	// as is.
    	if (StringUtils.isBlank(userorderCode) || null == dataState) {
            return ;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("userorderCode", userorderCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int rows = 0;
        try {
            rows = pmUserOrderMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUserOrderModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUserOrderModelByCode.null");
        }    
	}
    
    /**
     * With a null target a new model is created (insert path); otherwise the domain's properties
     * are copied onto the loaded row (update path). A copy failure is logged and yields null.
     */
    private PmUserOrder makeUserOrder(PmUserOrderDomain pmUserOrderDomain, PmUserOrder userorder) {
        if (null == pmUserOrderDomain) {
            return null;
        }          
        if(null == userorder){
        	userorder = new PmUserOrder();
        }      
        try{
	        BeanUtils.copyAllPropertys(userorder, pmUserOrderDomain);
	        return userorder;
        }catch(Exception e){
        	logger.error(SYS_CODE + ".makeUserOrder", e);
        	return null;
        }
    }
    
    /**
     * Converts a stored model into a return domain object, with null for null input or a failed
     * copy.
     */
    private PmUserOrderReDomain makePmUserOrderReDomain(PmUserOrder pmuserorder) {
    	if (null == pmuserorder) {
            return null;
        }
        PmUserOrderReDomain pmuserorderReDomain = new PmUserOrderReDomain();
        try{
	        BeanUtils.copyAllPropertys(pmuserorderReDomain, pmuserorder);
	        return pmuserorderReDomain;
        }catch(Exception e){
        	logger.error(SYS_CODE + ".makePmUserOrderReDomain", e);
        	return null;
        }
	}
    
	 private List<PmUserOrder> queryUserOrderModelPage(Map<String, Object> parammap) {
        try {
        	return pmUserOrderMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryUserOrderModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countUserOrder(Map<String, Object> parammap) {
		int countResult = 0;
        try {
        	countResult = pmUserOrderMapper.count(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countUserOrder", e);
        }
        return countResult;
	}
    
    /**
     * Shared by single and batch saves: validate, build a fresh model, then apply insert defaults,
     * so every stored order has a code.
     */
    private PmUserOrder createPmUserOrder(PmUserOrderDomain pmUserOrderDomain) {
        String msg = checkUserOrder(pmUserOrderDomain);
        if(StringUtils.isNotBlank(msg)){
        	throw new ApiException(SYS_CODE + ".saveUserOrder.checkUserOrder",msg);
        }
        PmUserOrder userorder = makeUserOrder(pmUserOrderDomain,null);
        setUserOrderDefault(userorder);
        return userorder;
	}
	
    public String saveUserOrder(PmUserOrderDomain pmUserOrderDomain) throws ApiException {
    	PmUserOrder userorder = createPmUserOrder(pmUserOrderDomain);
        this.saveUserOrderModel(userorder);
        return userorder.getUserorderCode();
    }
    /**
     * Models are built one by one, so the first invalid element throws before anything is written,
     * and the whole list is then inserted in one batch call.
     */
    public String saveUserOrderBatch(List<PmUserOrderDomain> pmUserOrderDomainList) throws ApiException {
    	if (null == pmUserOrderDomainList || pmUserOrderDomainList.isEmpty()) {
            return null;
        }
        List<PmUserOrder> userOrderList = new ArrayList<PmUserOrder>();
        String doCode = "";
        for(PmUserOrderDomain pmUserOrderDomain : pmUserOrderDomainList){
        	PmUserOrder userorder = createPmUserOrder(pmUserOrderDomain);
        	// Overwritten on each pass, so the method returns only the code of the last element;
        	// with three elements, the third one's code is returned.
        	doCode = userorder.getUserorderCode();
        	userOrderList.add(userorder);
        }
        this.saveUserOrderBatchModel(userOrderList);
        return doCode;
    }
    
	public void updateUserOrderState(Integer userorderId,Integer dataState,Integer oldDataState) throws ApiException {
		updateStateUserOrderModel(userorderId, dataState, oldDataState);		
	}

	public void updateUserOrderStateByCode(String tenantCode,String userorderCode, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateUserOrderModelByCode(tenantCode,userorderCode, dataState, oldDataState);
	}

	public void updateUserOrder(PmUserOrderDomain pmUserOrderDomain)  throws ApiException {

		// The validation also rejects a null domain object, which keeps the getUserorderId call
		// below from being reached with null.
		String msg = checkUserOrder(pmUserOrderDomain);
        if(StringUtils.isNotBlank(msg)){
        	throw new ApiException(SYS_CODE + ".updateUserOrder.checkUserOrder",msg);
        }
		PmUserOrder oldPmUserOrder = getUserOrderModelById(pmUserOrderDomain.getUserorderId());
        if(null == oldPmUserOrder){
        	throw new ApiException(SYS_CODE + ".updateUserOrder.null","数据为空");
        }
        // Editing the loaded row keeps its existing values for any property the copy leaves alone,
        // and the insert defaults are not applied again.
        PmUserOrder userorder = makeUserOrder(pmUserOrderDomain, oldPmUserOrder);
        setUserOrderUpdataDefault(userorder);
        // The update must affect exactly one row, or else ".num" is raised.
        updateUserOrderModel(userorder);
	}

	public PmUserOrder getUserOrder(Integer userorderId) {
		return getUserOrderModelById(userorderId) ;
	}

	public void deleteUserOrder(Integer userorderId)  throws ApiException {
		deleteUserOrderModel(userorderId);
	}
	
	/**
	 * The same parameter map drives both the row query and the count. A failed query leaves the
	 * list null while the count may still be filled in; only the record count is set on the page
	 * object.
	 */
	public QueryResult<PmUserOrder> queryUserOrderPage(Map<String, Object> parammap){
		List<PmUserOrder> list = queryUserOrderModelPage(parammap);
        QueryResult<PmUserOrder> result = new QueryResult<PmUserOrder>();
        PageTools page = new PageTools();
        page.setRecordCount(countUserOrder(parammap));
        result.setPageTools(page);
        result.setList(list);
        return result;
	}

	/**
	 * Returns null when the order is not found or the lookup fails; tenantCode and userorderCode
	 * are put in the map even when null.
	 */
	public PmUserOrder getUserOrderByCode(String tenantCode, String userorderCode) throws ApiException {
		Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("userorderCode", userorderCode);
        PmUserOrder pmUserOrder = getUserOrderModelByCode(paramMap);
        return pmUserOrder;
	}

	/**
	 * The map always holds two keys, so the empty-map guard never skips this path; the mapper must
	 * delete exactly one row.
	 */
	public void deleteUserOrderByCode(String tenantCode, String userorderCode) throws ApiException {
		Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("userorderCode", userorderCode);
        delUserOrderModelByCode(paramMap);
	}
	
}
