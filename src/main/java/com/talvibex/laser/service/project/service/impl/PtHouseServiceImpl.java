/*
 * Manages house records by turning each public call into a PtHouseMapper call through a private
 * helper, usually named with a Model suffix. Saves and updates first check the PtHouseDomain for
 * null, copy it onto a PtHouse and fill in defaults before writing. Writes and most queries wrap
 * mapper exceptions in an ApiException keyed by SYS_CODE, while id and code lookups, the count and
 * the three sell statistics log the error and return null or 0. Timestamps come from the database
 * clock through selectSysDate, not from the JVM. Every data access goes through the mapper set by
 * its setter.
 */
package com.talvibex.laser.service.project.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.project.dao.PtHouseMapper;
import com.talvibex.laser.service.project.domain.PtHouseDomain;
import com.talvibex.laser.service.project.model.PtHouse;
import com.talvibex.laser.service.project.service.PtHouseService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

/**
 * 房屋
 */
public class PtHouseServiceImpl extends BaseServiceImpl implements PtHouseService {
	/**
	 * Prefix for every log message and ApiException code here, e.g.
	 * "pt.PROJECT.PtHouseServiceImpl" + ".saveHouse.checkHouse".
	 */
	public static final String SYS_CODE = "pt.PROJECT.PtHouseServiceImpl";

    /**
     * Only assigned by setPtHouseMapper; every helper below reads it inside its try block.
     */
    private PtHouseMapper ptHouseMapper;

    public void setPtHouseMapper(PtHouseMapper ptHouseMapper) {
        this.ptHouseMapper = ptHouseMapper;
    }

    /**
     * Any failure is logged and gives null, so the timestamps that setHouseDefault and
     * setHouseUpdataDefault write can be null.
     */
    private Date getSysDate() {
        try {
            return this.ptHouseMapper.selectSysDate();
        } catch (Exception e) {
        	
            this.logger.error(SYS_CODE + ".getSysDate", e);
        	
            return null;
        }
    }
    /**
     * The only rule checked is that the domain is non-null. An empty string means valid, so
     * callers treat any non-blank result as an error message.
     */
    private String checkHouse(PtHouseDomain ptHouseDomain) {
        String str = "";
        
        if (null == ptHouseDomain) {
        	
            return "参数为空";
        }
        
        return str;
    }
    /**
     * Defaults for a new row: dataState becomes 0 only when absent, gmtCreate is kept if the
     * caller set it, gmtModified is always overwritten, and a blank houseCode gets a UUID.
     * getSysDate is called twice, so gmtCreate and gmtModified come from separate queries.
     */
    private void setHouseDefault(PtHouse ptHouse){
    	
        if (ptHouse == null) {
        	
            return;
        }

        if (ptHouse.getDataState() == null) {
        	
            ptHouse.setDataState(0);
        }
        if (null == ptHouse.getGmtCreate()) {
        	
            ptHouse.setGmtCreate(this.getSysDate());
        }
        ptHouse.setGmtModified(this.getSysDate());

        if (StringUtils.isBlank(ptHouse.getHouseCode())) {
        	
            ptHouse.setHouseCode(createUUIDString());
        }
    }
    
    /**
     * Returns the mapper's maximum code, or 0 when the query throws, so 0 covers both an empty
     * result and a failure.
     */
    private int getHouseMaxCode(){
    	
		int code = 0;
		
		try {
			
			return this.ptHouseMapper.getMaxCode();
			
		} catch (Exception e) {
			
            this.logger.error(SYS_CODE + ".getHouseMaxCode", e);
           
		}
		return code;
    	
    }
    /**
     * Only gmtModified is refreshed, so on update gmtCreate, dataState and houseCode keep whatever
     * makeHouse copied.
     */
    private void setHouseUpdataDefault(PtHouse ptHouse){
        if (ptHouse == null) {
        	
            return;
        }
        ptHouse.setGmtModified(this.getSysDate());
    }
    /**
     * A null house is ignored silently; an insert failure becomes ApiException
     * ".saveHouseModel.ex" with the cause attached.
     */
    private void saveHouseModel(PtHouse ptHouse)
            throws ApiException {
        if (ptHouse == null) {
        	
            return;
        }
        try{
        	
            this.ptHouseMapper.insert(ptHouse);
            
        }catch (Exception e){
        	
            throw new ApiException(SYS_CODE + ".saveHouseModel.ex", e);
        }
    }
    
    /**
     * A null id and a failed query both give null, so callers cannot tell "not found" from
     * "error".
     */
    private PtHouse getHouseModelById(Integer houseId) {
        if (houseId == null) {
        	
            return null;
        }
        try {
        	
            return this.ptHouseMapper.selectByPrimaryKey(houseId);
            
        } catch (Exception e) {
        	
            this.logger.error(SYS_CODE + ".getHouseModelById", e);
        	
            return null;
        }
    }
    
    /**
     * The whole map is handed to getByCode; an empty or null map gives null without a query.
     */
    public PtHouse getHouseModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
        	
            return null;
        }
        try {
        	
            return this.ptHouseMapper.getByCode(map);
            
        } catch (Exception e) {
        	
            this.logger.error(SYS_CODE + ".getHouseModelByCode", e);
            
            return null;
        }
    }
    
    /**
     * Exactly one row must be deleted. Zero rows, or two rows matching the same code map, raise
     * ".num" after the delete has run.
     */
    public void delHouseModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
        	
            return;
        }
        int count = 0;
        try {
        	
            count = this.ptHouseMapper.delByCode(map);
            
        } catch (Exception e) {
        	
            throw new ApiException(SYS_CODE + ".delHouseModelByCode.ex", e);
        }
        if (1 != count) {
        	
            throw new ApiException(SYS_CODE + ".delHouseModelByCode.num");
        }
    }

    /**
     * Same single-row rule as delHouseModelByCode, keyed by primary key; a null id is a no-op.
     */
    private void deleteHouseModel(Integer houseId)throws ApiException {
        if (houseId == null) {
            return;
        }

        int count = 0;
        try {
        	
            count = this.ptHouseMapper.deleteByPrimaryKey(houseId);
            
        } catch (Exception e) {
        	
            throw new ApiException(SYS_CODE + ".deleteHouseModel.ex", e);
        }
        if (1 != count) {
        	
            throw new ApiException(SYS_CODE + ".deleteHouseModel.num");
        }
    }

    /**
     * Unlike the delete helpers, the affected row count is not checked, so an update that matches
     * nothing passes silently.
     */
    private void updateHouseModel(PtHouse ptHouse)throws ApiException {
        if (null == ptHouse) {
            return;
        }
        try{
        	
            this.ptHouseMapper.updateByPrimaryKeySelective(ptHouse);
            
        }catch (Exception e){
        	
            throw new ApiException(SYS_CODE + ".updateHouseModel.ex", e);
        }
    }
    /**
     * The new state and the expected old state go to the mapper in one map, and oldDataState may
     * be null. If no row is updated, the helper throws ".updateStateHouseModel.null". A null id or
     * null new state returns without any query.
     */
    private void updateStateHouseModel(Integer houseId, Integer dataState, Integer oldDataState)throws ApiException {
        if ((houseId == null) || (dataState == null)) {
            return;
        }
        Map<String,Object> paramMap=new HashMap<String,Object>();
        paramMap.put("houseId", houseId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);

        int rows = 0;
        try {
        	
            rows = this.ptHouseMapper.updateStateByPrimaryKey(paramMap);
            
        } catch (Exception e) {
        	
            throw new ApiException(SYS_CODE + ".updateStateHouseModel.ex", e);
        }
        
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateHouseModel.null");
        }
    }
    /**
     * With a non-null ptHouse, the existing object is filled in place and returned. With null, a
     * fresh PtHouse is built. A copy failure is logged and gives null, which both save paths turn
     * into "数据转换失败".
     */
    private PtHouse makeHouse(PtHouseDomain ptHouseDomain, PtHouse ptHouse) {
        if (ptHouseDomain == null) {
        	
            return null;
        }
        if (null == ptHouse) {
        	
            ptHouse = new PtHouse();
        }
        try{
        	
            BeanUtils.copyAllPropertys(ptHouse, ptHouseDomain);
            
        }catch (Exception e){
        	
            this.logger.error(SYS_CODE + ".makeHouse", e);
        	
            return null;
        }
        return ptHouse;
    }

    /**
     * Throws ApiException on failure.
     */
    private List<PtHouse> queryHouseModelPage(Map<String, Object> parammap) {
        // Used by queryHousePage; the same paramMap is later passed to countHouse.
        try {
        	
            return this.ptHouseMapper.query(parammap);
            
        } catch (Exception e) {
        	
            throw new ApiException(SYS_CODE + ".queryHouseModel.ex", e);
        }
    }

    /**
     * Returns 0 both when nothing matches and when the count query throws.
     */
    private int countHouse(Map<String, Object> paramMap) {
        int count = 0;
        try {
        	
            count = this.ptHouseMapper.count(paramMap);
            
        } catch (Exception e) {
        	
            this.logger.error(SYS_CODE + ".countHouse", e);
        }
        return count;
    }

    @Override
    public void saveHouse(PtHouseDomain ptHouseDomain) throws ApiException {
        // Order matters: validate, copy onto a new PtHouse, then apply defaults so that houseCode
        // and timestamps exist before the insert.
        String errorMsg = checkHouse(ptHouseDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
        	
            throw new ApiException(SYS_CODE + ".saveHouse.checkHouse", errorMsg);
        }
        PtHouse ptHouse = makeHouse(ptHouseDomain, null);
        if (null == ptHouse) {
            throw new ApiException(SYS_CODE + ".saveHouse.makeHouse", "数据转换失败");
        }
        setHouseDefault(ptHouse);
    	
        this.saveHouseModel(ptHouse);
    }
    
    @Override
    public void updateHouseState(Integer houseId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateHouseModel(houseId, dataState, oldDataState);
    }
    @Override
    public void updateHouse(PtHouseDomain ptHouseDomain) throws ApiException {
        String errorMsg = checkHouse(ptHouseDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
        	
            throw new ApiException(SYS_CODE + ".updateHouse.checkHouse", errorMsg);
        }
        // checkHouse has already ruled out a null domain, so getHouseId is safe here. A null id
        // makes getHouseModelById return null, which ends in "数据为空".
        PtHouse ptHouseP = getHouseModelById(ptHouseDomain.getHouseId());
        if (null == ptHouseP) {
        	
            throw new ApiException(SYS_CODE + ".updateHouse.null", "数据为空");
        }
        // Copying onto the loaded row lets domain fields overwrite the stored values before the
        // update.
        PtHouse ptHouse = makeHouse(ptHouseDomain, ptHouseP);
        if (null == ptHouse) {
            throw new ApiException(SYS_CODE + ".updateHouse.makeHouse", "数据转换失败");
        }
        setHouseUpdataDefault(ptHouse);
        this.updateHouseModel(ptHouse);
    }

    @Override
    public PtHouse getHouse(Integer houseId) {
        return getHouseModelById(houseId);
    }

    @Override
    public void deleteHouse(Integer houseId) throws ApiException {
        this.deleteHouseModel(houseId);
    }

    @Override
    public QueryResult<PtHouse> queryHousePage(Map<String, Object> paramMap) {
        // List and count use the same map; a list query failure throws, a count failure gives 0.
        List<PtHouse> list = queryHouseModelPage(paramMap);
        QueryResult<PtHouse> qr = new QueryResult<PtHouse>();
        // Only the record count is set on PageTools; any paging keys in paramMap are read by the
        // mapper queries.
        PageTools pt = new PageTools();
        pt.setRecordCount(countHouse(paramMap));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }

    @Override
    public PtHouse getHouseByCode(Map<String, Object> map) {
        return getHouseModelByCode(map);
    }
    @Override
    public void delHouseByCode(Map<String, Object> map) throws ApiException {
        delHouseModelByCode(map);
    }

    /*
     * (non-Javadoc)
     * @see com.talvibex.laser.service.project.service.PtHouseService#getUnitFloorHouseInfo(java.util.Map)
     */
    @Override
    public List<PtHouse> getUnitFloorHouseInfo(Map<String, Object> map) throws ApiException{
       // Mapper failures arrive here as ApiException ".getUnitFloorHouseInfoModel.ex".
       List<PtHouse> houses = getUnitFloorHouseInfoModel(map);
        return houses;
    }
    private List<PtHouse> getUnitFloorHouseInfoModel(Map<String, Object> map) {
        try{
            return ptHouseMapper.getUnitFloorHouseInfo(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".getUnitFloorHouseInfoModel.ex", e);
        }
    }

	@Override
	public boolean saveBatchHouse(List<PtHouseDomain> list) throws ApiException {
		// Each domain is converted and given defaults, and every result is added, so houses has
		// the same size as list. The size check therefore succeeds whenever list is non-empty, and
		// the whole batch goes to a single insertBatch call.
		if(CollectionUtils.isNotEmpty(list)) {
			List<PtHouse> houses = new ArrayList<>();
			for(PtHouseDomain ptHouseDomain : list) {
				PtHouse ptHouse = makeHouse(ptHouseDomain, null);
				setHouseDefault(ptHouse);
				houses.add(ptHouse);
			}
			if(houses.size() > 0) {
				saveHouseBatchModel(houses);
				return true;
			}
			return false;
		}
		return false;
	}
	/**
	 * One insertBatch call carries all rows; any exception is wrapped as
	 * ".saveHouseBatchModel.ex".
	 */
	private void saveHouseBatchModel(List<PtHouse> houses) throws ApiException {
        if (houses == null) {
        	
            return;
        }
        try{
        	
            this.ptHouseMapper.insertBatch(houses);
            
        }catch (Exception e){
        	
            throw new ApiException(SYS_CODE + ".saveHouseBatchModel.ex", e);
        }
		
	}
	@Override
	public List<Map<String, Object>> getHouseSellPercent(Map<String, Object> paramMap) {
		List<Map<String,Object>> percents = getHouseSellPercentModel(paramMap);
		return percents;
	}
	/**
	 * A null map returns null without a query; mapper failures are wrapped rather than logged.
	 */
	private List<Map<String, Object>> getHouseSellPercentModel(Map<String, Object> paramMap){
		if(paramMap == null) {
			return null;
		}
		try {
			return ptHouseMapper.getHouseSellPercent(paramMap);
		}catch (Exception e){
            throw new ApiException(SYS_CODE + ".saveHouseBatchModel.ex", e);
        }
	}
	@Override
	public void updateHouseByCode(Map<String, Object> paramMap) {
        // dataState is required before any lookup, even though this method only passes it on to
        // the mapper.
        if (paramMap == null || paramMap.get("dataState") == null ) {
        	
            throw new ApiException(SYS_CODE + ".updateHouse.checkHouse", "修改参数为空");
        }
        
        // The same paramMap serves as both the lookup key and, below, the update values.
        PtHouse oldPtHouse = getHouseModelByCode(paramMap);
        
        if (oldPtHouse == null) {
        	
            throw new ApiException(SYS_CODE + ".updateHouse.null", "房户数据为空");
        }
        
        // The total price is recomputed only when manageUpdateNum, averagePrice and totalArea are
        // all present. Example: totalArea 120.5 and averagePrice 8000 give totalPrice 964000.0,
        // with scale 1 + 0. A non-numeric value makes the BigDecimal constructor throw
        // NumberFormatException, which is not wrapped. The result is written into the caller's
        // map.
        if(paramMap.get("manageUpdateNum") != null && paramMap.get("averagePrice") != null && paramMap.get("totalArea") != null
        		&& (oldPtHouse.getTotalPrice() == null || oldPtHouse.getTotalPrice().compareTo(BigDecimal.ZERO) == 0 )) {//原总价为空或为零时，按面积乘均价计算总价
        	String totalAreaStr = String.valueOf( paramMap.get("totalArea"));
        	String averagePriceStr = String.valueOf( paramMap.get("averagePrice"));
        	BigDecimal totalArea = new BigDecimal(totalAreaStr);
        	BigDecimal averagePriceDecimal = new BigDecimal(averagePriceStr);
        	paramMap.put("totalPrice", totalArea.multiply(averagePriceDecimal));
        }
        //更新修改
        int i = updateHouseByCondModel(paramMap);
        // Zero updated rows is reported as "房屋状态修改失败" even though the lookup above found the
        // house.
        if(i<1){
            throw new ApiException(SYS_CODE + ".updateHouse.failure", "房屋状态修改失败");
        }
	}
	
	 /**
	  * Returns the mapper's updated-row count, which updateHouseByCode requires to be at least 1.
	  */
	 private int updateHouseByCondModel(Map<String, Object> paramMap) throws ApiException {
	        try{
	        	return this.ptHouseMapper.updateHouseByCond(paramMap);
	        }catch (Exception e){
	            throw new ApiException(SYS_CODE + ".updateHouseModel.ex", e);
	        }
	    }
	@Override
	public List<Map<String, Object>> queryUnSellStatistical(Map<String, Object> params) {
		// A null params map returns null, and so does a failed query, because the model helper
		// logs the error and falls through to return null.
		if(params == null) {
			return null;
		}
		List<Map<String,Object>> list = queryUnSellStatisticalModel(params);
		return list;
	}
	private List<Map<String, Object>> queryUnSellStatisticalModel(Map<String, Object> params){
		try {
			return ptHouseMapper.unSellStatistical(params);
		}catch (Exception e){
			this.logger.error(SYS_CODE + ".queryUnSellStatisticalModel", e);
        }
		return null;
	}
	@Override
	public List<Map<String, Object>> querySelledStatistical(Map<String, Object> params) {
		// Same null handling as queryUnSellStatistical, using the selledStatistical query.
		if(params == null) {
			return null;
		}
		List<Map<String,Object>> list = querySelledStatisticalModel(params);
		return list;
	}
	private List<Map<String, Object>> querySelledStatisticalModel(Map<String, Object> params){
		try {
			return ptHouseMapper.selledStatistical(params);
		}catch (Exception e){
			this.logger.error(SYS_CODE + ".querySelledStatisticalModel", e);
        }
		return null;
	}
	@Override
	public List<Map<String, Object>> queryPreSellStatistical(Map<String, Object> params) {
		// Same null handling as queryUnSellStatistical, using the preSellStatistical query.
		if(params == null) {
			return null;
		}
		List<Map<String,Object>> list = queryPreSellStatisticalModel(params);
		return list;
	}
	private List<Map<String, Object>> queryPreSellStatisticalModel(Map<String, Object> params){
		try {
			return ptHouseMapper.preSellStatistical(params);
		}catch (Exception e){
			this.logger.error(SYS_CODE + ".queryPreSellStatisticalModel", e);
        }
		return null;
	}
	/**
	 * Each domain is copied onto a new PtHouse with memo fixed to "批量导入修改" and dataState 0, then
	 * sent to updateHousePrice. The returned count i counts the items processed, not the rows the
	 * mapper changed, because that return value is ignored.
	 */
	@Override
	public int updateBatchHouse(List<PtHouseDomain> list) throws ApiException {
		int i=0;
        if(CollectionUtils.isNotEmpty(list)) {
	        for(PtHouseDomain houseDomain : list) {
	            PtHouse ptHouse = makeHouse(houseDomain, null);
	            ptHouse.setMemo("批量导入修改");
	            ptHouse.setDataState(0);
	            updateHousePriceModel(ptHouse);
	            i=i+1;
	        }
	        return i;
        }
        return i;

	}
	/**
	 * The row count from updateHousePrice is returned but not checked; failures become
	 * ".updatehouseBatchModel.ex".
	 */
	private int updateHousePriceModel(PtHouse ptHouse){
		 try{
	            int i=this.ptHouseMapper.updateHousePrice(ptHouse);
	            return i;
	        }catch (Exception e){
	            throw new ApiException(SYS_CODE + ".updatehouseBatchModel.ex", e);
	        }
	}
	
	/**
	 * No null check: paramMap goes straight to statisAllFinance, and failures are wrapped as
	 * ApiException.
	 */
	@Override
	public List<Map<String, Object>> queryStatisAllFinance(Map<String, Object> paramMap) {
		return queryStatisAllFinanceModel(paramMap);
	}

	@Override
	public List<Map<String, Object>> queryStatisUnSellFinance(Map<String, Object> paramMap) {
		return queryStatisUnSellFinanceModel(paramMap);
	}
	/**
	 * Wrapping here means a finance query failure reaches the caller, unlike the sell statistics
	 * above, which return null.
	 */
	private List<Map<String, Object>> queryStatisAllFinanceModel(Map<String, Object> paramMap){
		 try{
			 return ptHouseMapper.statisAllFinance(paramMap);
	     }catch (Exception e){
	         throw new ApiException(SYS_CODE + ".queryStatisAllFinanceModel.ex", e);
	     }
	}
	private List<Map<String, Object>> queryStatisUnSellFinanceModel(Map<String, Object> paramMap){
		 try{
			 return ptHouseMapper.statisUnSellFinance(paramMap);
	     }catch (Exception e){
	         throw new ApiException(SYS_CODE + ".queryStatisUnSellFinanceModel.ex", e);
	     }
	}

	/**
	 * Gives true when at least one row was updated, and false for a null map or zero rows; mapper
	 * failures still throw ApiException.
	 */
	@Override
	public Boolean updateHouseHandoverDate(Map<String, Object> paramMap) {
		if(paramMap == null) {
			return false;
		}
		int index = updateHouseHandoverDateModel(paramMap);
		if(index > 0) {
			return true;
		}
		return false;
	}
	private int updateHouseHandoverDateModel(Map<String, Object> paramMap) {
		try{
			return ptHouseMapper.updateHouseHandoverDate(paramMap);
	     }catch (Exception e){
	         throw new ApiException(SYS_CODE + ".updateHouseHandoverDateModel.ex", e);
	     }
	}
	
}
