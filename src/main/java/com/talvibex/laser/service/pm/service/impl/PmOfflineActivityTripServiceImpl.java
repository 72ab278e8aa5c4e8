/*
 * Stores, fetches, updates, state-changes, pages through and deletes offline activity trip records
 * through an injected MyBatis-style mapper, addressed either by numeric trip id or by tenant code
 * plus trip code. Public methods validate the incoming domain object, copy it onto a model, fill
 * defaults and delegate to private model methods that wrap each mapper call. Writes turn mapper
 * exceptions and unexpected row counts into ApiException, while most reads log the failure and
 * return null or zero. The mapper must be set through its setter before any method is called, and
 * it is the only state the methods share.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmOfflineActivityTripMapper;
import com.talvibex.laser.service.pm.domain.PmOfflineActivityTripDomain;
import com.talvibex.laser.service.pm.domain.PmOfflineActivityTripReDomain;
import com.talvibex.laser.service.pm.model.PmOfflineActivityTrip;
import com.talvibex.laser.service.pm.service.PmOfflineActivityTripService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmOfflineActivityTripServiceImpl extends BaseServiceImpl implements PmOfflineActivityTripService {

	/**
	 * Prefix for every log entry and ApiException code raised here, each suffixed with the method
	 * name and a tag such as ".ex", ".num" or ".null".
	 */
	private static final String SYS_CODE = "pm.PROMOTION.PmOfflineActivityTripServiceImpl";
		
    private PmOfflineActivityTripMapper pmOfflineActivityTripMapper;

    public void setPmOfflineActivityTripMapper(PmOfflineActivityTripMapper pmOfflineActivityTripMapper) {
        this.pmOfflineActivityTripMapper = pmOfflineActivityTripMapper;
    }
    

    /**
     * 取系统时间
     * @return
     */
    private Date getSysDate() {
    	try{
    		return pmOfflineActivityTripMapper.selectSysDate();
    	}catch (Exception e) {
    		this.logger.error(SYS_CODE+".getSysDate", e);
		}
    	return null;
    }

    /**
     * 校验对象
     * @param pmOfflineActivityTripDomain
     * @return
     */
    private String checkOfflineActivityTrip(PmOfflineActivityTripDomain pmOfflineActivityTripDomain) {
    	if(null == pmOfflineActivityTripDomain){
    		return "参数为空";
    	}
    	String msg = "";
    	if(StringUtils.isBlank(pmOfflineActivityTripDomain.getTenantCode())){
	    	msg += "TenantCode为空;";
    	}
    	return msg;
    }
    /**
     * 设置信息
     * @param pmOfflineActivityTrip
     */
    private void setOfflineActivityTripDefault(PmOfflineActivityTrip pmOfflineActivityTrip) {
        if(null == pmOfflineActivityTrip){
            return;
        }
    	if (null == pmOfflineActivityTrip.getDataState()) {
    		pmOfflineActivityTrip.setDataState(0);
    	}
    	Date sysDate = this.getSysDate();
    	if(null == pmOfflineActivityTrip.getGmtCreate()){
    		pmOfflineActivityTrip.setGmtCreate(sysDate);
    	}
    	pmOfflineActivityTrip.setGmtModified(sysDate);
    	
    	// A caller-supplied trip code is kept; only a blank one is replaced by a number from the
    	// inherited getNo, scoped by the record's tenant code.
    	if(StringUtils.isBlank(pmOfflineActivityTrip.getTripCode())){
    		pmOfflineActivityTrip.setTripCode(getNo(null, "PmOfflineActivityTrip", "pmOfflineActivityTrip", pmOfflineActivityTrip.getTenantCode()));
    	}
    }
    
    /** 查询线下活动最大编号 */
    private int getOfflineActivityTripMaxCode(){
	    	int maxCode = 0;
	    	try{
	    		return pmOfflineActivityTripMapper.getMaxCode();
	    	}catch (Exception e) {
	    		this.logger.error(SYS_CODE+".getOfflineActivityTripMaxCode", e);
			}
	    	return maxCode;
    }
    /**
     * 修改信息
     * @param pmOfflineActivityTrip
     */
    private void setOfflineActivityTripUpdataDefault(PmOfflineActivityTrip pmOfflineActivityTrip){
        if(null == pmOfflineActivityTrip){
            return;
        }
    	pmOfflineActivityTrip.setGmtModified(this.getSysDate());
    }
    
    /**
     * 保存线下活动
     * @param pmOfflineActivityTrip
     * @throws ApiException
     */
    private void saveOfflineActivityTripModel(PmOfflineActivityTrip pmOfflineActivityTrip) throws ApiException {
        if (null == pmOfflineActivityTrip) {
            return;
        }
        try{
            pmOfflineActivityTripMapper.insert(pmOfflineActivityTrip);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveOfflineActivityTripModel.ex", e);
        }
        return;
    }
    
    /**
     * 批量保存线下活动
     * @param pmOfflineActivityTripList
     * @throws ApiException
     */
    private void saveOfflineActivityTripBatchModel(List<PmOfflineActivityTrip> pmOfflineActivityTripList) throws ApiException {
        if (null == pmOfflineActivityTripList ||pmOfflineActivityTripList.isEmpty()) {
            return;
        }
        try{
        	pmOfflineActivityTripMapper.insertBatch(pmOfflineActivityTripList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveOfflineActivityTripBatchModel.ex", e);
        }
        return;
    }
    
    /**
     * 根据ID取线下活动
     * @param tripId
     * @return
     */
    private PmOfflineActivityTrip getOfflineActivityTripModelById(Integer tripId) {
        if (null == tripId) {
            return null;
        }
        try{
            return pmOfflineActivityTripMapper.selectByPrimaryKey(tripId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getOfflineActivityTripModelById", e);
            return null;
        }
    }

    /**
     * 根据编号取线下活动
     * @param map
     * @return
     */
    private PmOfflineActivityTrip getOfflineActivityTripModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
    	try{
            return pmOfflineActivityTripMapper.getByCode(map);
    	}catch (Exception e) {
    		this.logger.error(SYS_CODE+".getOfflineActivityTripModelByCode", e);
			return null;
		}
    }
    
    /**
     * 根据编号删除线下活动
     * @param map
     * @throws ApiException
     */
    private void delOfflineActivityTripModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int delFlag = 0;
        try{
        	delFlag = pmOfflineActivityTripMapper.delByCode(map);
        }catch (Exception e) {
        	throw new ApiException(SYS_CODE+".delOfflineActivityTripModelByCode.ex",e);
		}
        if (1!= delFlag ) {
            throw new ApiException(SYS_CODE + ".delOfflineActivityTripModelByCode.num");
        }
    }

    /**
     * 根据ID删除线下活动
     * @param tripId
     * @throws ApiException
     */
    private void deleteOfflineActivityTripModel(Integer tripId) throws ApiException {
        if (null == tripId) {
            return;
        }
        int delFlag = 0;
        try{
            delFlag = pmOfflineActivityTripMapper.deleteByPrimaryKey(tripId);
        }catch (Exception e) {
        	throw new ApiException(SYS_CODE+".deleteOfflineActivityTripModel.ex",e);
		}
        if (1 != delFlag) {
            throw new ApiException(SYS_CODE + ".deleteOfflineActivityTripModel.num");
        }
    }

    /**
     * 根据ID更新线下活动
     * @param pmOfflineActivityTrip
     * @throws ApiException
     */
    private void updateOfflineActivityTripModel(PmOfflineActivityTrip pmOfflineActivityTrip) throws ApiException {
        if (null == pmOfflineActivityTrip) {
            return;
        }
        int updateFlag = 0;
        try{
            updateFlag = pmOfflineActivityTripMapper.updateByPrimaryKey(pmOfflineActivityTrip);
        }catch (Exception e) {
        	throw new ApiException(SYS_CODE+".updateOfflineActivityTripModel.ex",e);
		}
        if (1 != updateFlag) {
            throw new ApiException(SYS_CODE + ".updateOfflineActivityTripModel.num");
        }
    }
    /**
     * 根据ID更新线下活动状态
     * @param tripId dataState oldDataState map
     * @throws ApiException
     */
    private void updateStateOfflineActivityTripModel(Integer tripId,Integer dataState,Integer oldDataState,Map<String,Object> map) throws ApiException {
        if (null == tripId || null == dataState) { 
            return;
        }
        Map<String,Object>  amap = new HashMap<String,Object> ();
        amap.put("tripId", tripId);
        amap.put("dataState", dataState);
        amap.put("oldDataState", oldDataState);
        // Caller map entries are merged after the fixed keys, so a map containing "dataState" or
        // "tripId" overrides the arguments; for example passing dataState 1 with map {dataState:
        // 2} sends 2.
        if (null != map && !map.isEmpty()) {
        	amap.putAll(map);
        }
        int updateFlag = 0;
         try{
            updateFlag = pmOfflineActivityTripMapper.updateStateByPrimaryKey(amap);
        }catch (Exception e) {
        	throw new ApiException(SYS_CODE+".updateStateOfflineActivityTripModel.ex",e);
		}
        // Unlike the update and delete helpers, any positive row count is accepted here; only zero
        // rows raises the ".null" ApiException.
        if (updateFlag <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateOfflineActivityTripModel.null");
        }
    }
    
    /**
     * 根据编号更新线下活动状态
     * @param tenantCode tripCode dataState oldDataState map
     * @throws ApiException
     */
    private void updateStateOfflineActivityTripModelByCode(String tenantCode,String tripCode,Integer dataState,Integer oldDataState,Map<String,Object> map) throws ApiException {
    	// Only the trip code and target state are checked here; the blank-tenant check lives in
    	// the public caller. oldDataState is placed in the map even when null.
    	if (StringUtils.isBlank(tripCode) || null == dataState) { 
    		return;
    	}
    	Map<String,Object>  amap = new HashMap<String,Object> ();
    	amap.put("tenantCode", tenantCode);
    	amap.put("tripCode", tripCode);
    	amap.put("dataState", dataState);
    	amap.put("oldDataState", oldDataState);
    	if (null != map && !map.isEmpty()) {
    		amap.putAll(map);
    	}
    	int updateFlag = 0;
    	try{
    		updateFlag = pmOfflineActivityTripMapper.updateStateByCode(amap);
    	}catch (Exception e) {
    		throw new ApiException(SYS_CODE+".updateStateOfflineActivityTripModelByCode.ex",e);
    	}
    	if (updateFlag <= 0) {
    		throw new ApiException(SYS_CODE + ".updateStateOfflineActivityTripModelByCode.null");
    	}
    }
    
    /**
     * 处理线下活动对象
     * @param pmOfflineActivityTripDomain
     * @param pmOfflineActivityTrip
     * @return
     */
    private PmOfflineActivityTrip makeOfflineActivityTrip(PmOfflineActivityTripDomain pmOfflineActivityTripDomain, PmOfflineActivityTrip pmOfflineActivityTrip) {
		if (null == pmOfflineActivityTripDomain) {
			return null;
		}
		if(null == pmOfflineActivityTrip){
			pmOfflineActivityTrip = new PmOfflineActivityTrip();
		}
        try {
			BeanUtils.copyAllPropertys(pmOfflineActivityTrip,pmOfflineActivityTripDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeOfflineActivityTrip", e);
			return null;
		}
        return pmOfflineActivityTrip;
    }
    
    /**
     * 生成回显DOMAIN
     * @param pmOfflineActivityTrip
     * @return
     */
    private PmOfflineActivityTripReDomain makePmOfflineActivityTripReDomain(PmOfflineActivityTrip pmOfflineActivityTrip){
    	if (null == pmOfflineActivityTrip) {
			return null;
		}
    	PmOfflineActivityTripReDomain pmOfflineActivityTripReDomain = new PmOfflineActivityTripReDomain();
		try {
			BeanUtils.copyAllPropertys(pmOfflineActivityTripReDomain,pmOfflineActivityTrip);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makePmOfflineActivityTripReDomain", e);
			return null;
		}
		return pmOfflineActivityTripReDomain;
    }

    /**
     * 查询线下活动
     * @param parammap
     * @return
     */
    private List<PmOfflineActivityTrip> queryOfflineActivityTripModelPage(Map<String, Object> parammap) {
        try {
            return pmOfflineActivityTripMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryOfflineActivityTripModel", e);
            return null;
        }
    }

    /**
     * 统计线下活动
     * @param map
     * @return
     */
    private int countOfflineActivityTrip(Map<String, Object> map) {
    	int count = 0;
        try {
            count = pmOfflineActivityTripMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countOfflineActivityTrip", e);
        }
        return count;
    }

    /**
     * 生成线下活动
     * @param pmOfflineActivityTripDomain
     * @return
     */
    private PmOfflineActivityTrip createPmOfflineActivityTrip(PmOfflineActivityTripDomain pmOfflineActivityTripDomain){
		String checkOfflineActivityTrip = checkOfflineActivityTrip(pmOfflineActivityTripDomain);
        if(StringUtils.isNotBlank(checkOfflineActivityTrip)){
            throw new ApiException(SYS_CODE+".saveOfflineActivityTrip.checkOfflineActivityTrip", 
            		checkOfflineActivityTrip);
        }
        PmOfflineActivityTrip pmOfflineActivityTrip = makeOfflineActivityTrip(pmOfflineActivityTripDomain, null);
        this.setOfflineActivityTripDefault(pmOfflineActivityTrip);
        return pmOfflineActivityTrip;
    }
    
    @Override
	public String saveOfflineActivityTrip(PmOfflineActivityTripDomain pmOfflineActivityTripDomain) throws ApiException {
    	// Returns the trip code after insertion, either the caller's own or the one generated
    	// during defaulting.
    	PmOfflineActivityTrip pmOfflineActivityTrip = createPmOfflineActivityTrip(pmOfflineActivityTripDomain);	
    	saveOfflineActivityTripModel(pmOfflineActivityTrip);
        return pmOfflineActivityTrip.getTripCode();
	}

	@Override
	public String saveOfflineActivityTripBatch(List<PmOfflineActivityTripDomain> pmOfflineActivityTripDomainList) throws ApiException {
		// Every domain is validated and defaulted before the single batch insert, so one invalid
		// entry throws before any row is written. The returned value is the trip code of the last
		// element, e.g. for three entries only the third's code; null or empty input returns null.
		if(null != pmOfflineActivityTripDomainList && !pmOfflineActivityTripDomainList.isEmpty()){
			List<PmOfflineActivityTrip> pmOfflineActivityTripList = new ArrayList<PmOfflineActivityTrip>();
			String tripCode = "";
			for (PmOfflineActivityTripDomain pmOfflineActivityTripDomain:pmOfflineActivityTripDomainList) {
				PmOfflineActivityTrip pmOfflineActivityTrip = createPmOfflineActivityTrip(pmOfflineActivityTripDomain);
				tripCode = pmOfflineActivityTrip.getTripCode();
				pmOfflineActivityTripList.add(pmOfflineActivityTrip);
			}
			saveOfflineActivityTripBatchModel(pmOfflineActivityTripList);
			return tripCode;
		}
		return null;
	}
	
	@Override
	public void updateOfflineActivityTripState(Integer tripId,
			Integer dataState,Integer oldDataState,Map<String,Object> map) throws ApiException {
		// A null id is ignored here and a null dataState is ignored by the model method, so
		// neither case reports an error.
		if (null == tripId) {
			return;
		}
		updateStateOfflineActivityTripModel(tripId, dataState, oldDataState, map);
	}
	
	@Override
	public void updateOfflineActivityTripStateByCode(String tenantCode,String tripCode,Integer dataState,
			Integer oldDataState,Map<String,Object> map) throws ApiException {
		// Both tenant code and trip code must be non-blank; otherwise the call returns silently
		// with no update.
		if (StringUtils.isBlank(tripCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		updateStateOfflineActivityTripModelByCode(tenantCode, tripCode, dataState, oldDataState, map);	
	}

	@Override
	public void updateOfflineActivityTrip(PmOfflineActivityTripDomain pmOfflineActivityTripDomain) throws ApiException {
		String checkOfflineActivityTrip = checkOfflineActivityTrip(pmOfflineActivityTripDomain);
        if(StringUtils.isNotBlank(checkOfflineActivityTrip)){
            throw new ApiException(SYS_CODE+".updateOfflineActivityTrip.checkOfflineActivityTrip", checkOfflineActivityTrip);
        }
        // The record is loaded by id first so the domain's values are copied onto the existing
        // row, and a missing row raises ApiException with the ".null" suffix instead of reaching
        // the update.
        PmOfflineActivityTrip oldPmOfflineActivityTrip = this.getOfflineActivityTripModelById(pmOfflineActivityTripDomain.getTripId());
        if (null==oldPmOfflineActivityTrip) {
			throw new ApiException(SYS_CODE+".updateOfflineActivityTrip.null", "数据为空");
		}
        PmOfflineActivityTrip pmOfflineActivityTrip = makeOfflineActivityTrip(pmOfflineActivityTripDomain,oldPmOfflineActivityTrip);
        // Only gmtModified is refreshed before the write; the row-count check inside the model
        // method then requires exactly one updated row.
        this.setOfflineActivityTripUpdataDefault(pmOfflineActivityTrip);
        this.updateOfflineActivityTripModel(pmOfflineActivityTrip);
	}
	
	@Override
	public PmOfflineActivityTrip getOfflineActivityTrip(Integer tripId) {
		if (null == tripId) {
			return null;
		}
		// Returns null for a missing record as well as for a lookup failure.
		return getOfflineActivityTripModelById(tripId);
	}

	@Override
	public void deleteOfflineActivityTrip(Integer tripId) throws ApiException {
		if (null == tripId) {
			return;
		}
		// A null id is a silent no-op; otherwise the delete must affect exactly one row or
		// ApiException is raised.
		deleteOfflineActivityTripModel(tripId);
	}

	@Override
	public QueryResult<PmOfflineActivityTrip> queryOfflineActivityTripPage(Map<String, Object> map) {
		// The same map drives both the page query and the total count, so filter keys apply to
		// both. Only the record count is set on PageTools, and the list may be null if the query
		// failed.
		List<PmOfflineActivityTrip> pmOfflineActivityTripList = queryOfflineActivityTripModelPage(map);
        QueryResult<PmOfflineActivityTrip> queryResult = new QueryResult<PmOfflineActivityTrip>();
        PageTools pageTools =  new PageTools();
        pageTools.setRecordCount(countOfflineActivityTrip(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(pmOfflineActivityTripList);
        return queryResult;
	}
	
	@Override
	public PmOfflineActivityTrip getOfflineActivityTripByCode(String tenantCode,String tripCode) throws ApiException {
		// A blank tenant or trip code returns null without querying, just as a missing record
		// does.
		if (StringUtils.isBlank(tripCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("tripCode", tripCode);
		return getOfflineActivityTripModelByCode(map);
	}
	
	@Override
	public void deleteOfflineActivityTripByCode(String tenantCode,String tripCode) throws ApiException {
		// Blank identifiers return silently; otherwise the delete must match exactly one row or
		// ApiException is raised.
		if (StringUtils.isBlank(tripCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("tripCode", tripCode);
		delOfflineActivityTripModelByCode(map);	
	}
}
