/*
 * Manages retail-forecast header records and announces each change on a send channel. A write
 * first validates the domain object, copies it onto a StSaleforecast model, fills in defaults and
 * persists it through the mapper; saving or updating a header also passes its line items to the
 * list service. Each public write then turns the affected rows into channel-send records holding
 * their JSON, with the direction "insert", "update" or "deleteop", saves them through the
 * channel-send service and returns them. The mapper and both services are set through setters and
 * must all be set before any public method runs. Private read helpers log failures and return null
 * or 0, while write helpers wrap failures in ApiException and check the affected row count.
 */
package com.talvibex.laser.service.saleforecast.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.saleforecast.dao.StSaleforecastMapper;
import com.talvibex.laser.service.saleforecast.domain.StChannelsendDomain;
import com.talvibex.laser.service.saleforecast.domain.StSaleforecastDomain;
import com.talvibex.laser.service.saleforecast.domain.StSaleforecastListDomain;
import com.talvibex.laser.service.saleforecast.domain.StSaleforecastReDomain;
import com.talvibex.laser.service.saleforecast.model.StChannelsend;
import com.talvibex.laser.service.saleforecast.model.StSaleforecast;
import com.talvibex.laser.service.saleforecast.service.StChannelsendService;
import com.talvibex.laser.service.saleforecast.service.StSaleforecastListService;
import com.talvibex.laser.service.saleforecast.service.StSaleforecastService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 零售预测
 *
 */
public class StSaleforecastServiceImpl extends BaseServiceImpl implements StSaleforecastService {
	/**
	 * Prefix for every log entry and ApiException code in this class, followed by the method name
	 * and, for errors, a suffix such as .ex (mapper threw), .num (wrong row count) or .null
	 * (nothing updated).
	 */
	private static final String SYS_CODE = "st.StSaleforecastServiceImpl";
	
	private StSaleforecastMapper stSaleforecastMapper;
	private StSaleforecastListService stSaleforecastListService;
	private StChannelsendService stChannelsendService;//通道明细

    public StSaleforecastListService getStSaleforecastListService() {
		return stSaleforecastListService;
	}

	public void setStSaleforecastListService(StSaleforecastListService stSaleforecastListService) {
		this.stSaleforecastListService = stSaleforecastListService;
	}

	public void setStSaleforecastMapper(StSaleforecastMapper stSaleforecastMapper) {
		this.stSaleforecastMapper = stSaleforecastMapper;
	}
	
	public StSaleforecastMapper getStSaleforecastMapper() {
		return stSaleforecastMapper;
	}
	
	
	public StChannelsendService getStChannelsendService() {
		return stChannelsendService;
	}

	public void setStChannelsendService(StChannelsendService stChannelsendService) {
		this.stChannelsendService = stChannelsendService;
	}

	/**
	 * Takes the timestamp from the database through the mapper, not from the JVM clock; if the
	 * query fails the error is logged and null is returned, so the defaults below can set null gmt
	 * fields.
	 */
	private Date getSysDate() {
		try {
			return this.stSaleforecastMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
	}
	
	/**
	 * 校验StSaleforecast数据
	 * @param stSaleforecastDomain
	 * @return String
	 */
	private String checkSaleforecast(StSaleforecastDomain stSaleforecastDomain) {
		// Messages are appended to sError, so an empty result means valid and callers test it with
		// isNotBlank; a null domain returns its own message at once and skips the other checks.
		String sError="";
		if(null == stSaleforecastDomain){
		    return "参数为空";	
		}
		if(StringUtils.isBlank(stSaleforecastDomain.getTenantCode())){
		    sError += "TenantCode为空;";
		}
		return sError;
	}
	

	/**
	 * 设置StSaleforecast新增默认值
	 * @param stSaleforecast
	 */
	private void setSaleforecastDefault(StSaleforecast stSaleforecast) {
        if (null == stSaleforecast) {
            return;
        }
		// dataState is set to 0 only when the caller left it null; a supplied state is kept.
		if(null == stSaleforecast.getDataState()){
			stSaleforecast.setDataState(0);
		}
		// One database time is fetched and used for both gmtCreate and gmtModified, so a newly
		// inserted row has equal created and modified times unless the caller supplied gmtCreate.
		Date sysDate = this.getSysDate();
		if(null == stSaleforecast.getGmtCreate()){
		    stSaleforecast.setGmtCreate(sysDate);
		}
	    stSaleforecast.setGmtModified(sysDate);
	    // A code is generated only when none was supplied, through getNo from the base class
	    // scoped by the record's tenant code; saveSaleforecast depends on this happening before
	    // the line items are stamped.
	    if(StringUtils.isBlank(stSaleforecast.getSaleforecastCode())){
            stSaleforecast.setSaleforecastCode(getNo(null, "StSaleforecast", "stSaleforecast", stSaleforecast.getTenantCode()));
        }
    }

	/**
	 * Falls back to 0 when the mapper throws, so a caller cannot tell a failed lookup from a real
	 * maximum of 0.
	 */
	private int getSaleforecastMaxCode() {
		int maxCode=0;
		try {
			maxCode = this.stSaleforecastMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getSaleforecastMaxCode", e);
		}
		return maxCode;
	}


	/**
     * 设置StSaleforecast更新默认值
     * @param stSaleforecast
	 */
	private void setSaleforecastUpdataDefault(StSaleforecast stSaleforecast) {
        if (null == stSaleforecast) {
            return;
        }
		// Only gmtModified is refreshed here; other fields keep whatever makeSaleforecast left on
		// the loaded row.
		stSaleforecast.setGmtModified(this.getSysDate());
	}
    
    /**
	 * 保存StSaleforecast信息
     * @param stSaleforecast
	 */
	private void saveSaleforecastModel(StSaleforecast stSaleforecast) throws ApiException {
        if (null == stSaleforecast) {
            return;
        }
        try{
            stSaleforecastMapper.insert(stSaleforecast);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveSaleforecastModel.ex", e);
        }
	}
	
	/**
	 * 批量保存StSaleforecast信息
     * @param stSaleforecastList
     */
	private void saveSaleforecastBatchModel(List<StSaleforecast> stSaleforecastList) throws ApiException {
        // A null or empty list returns without calling the mapper, so no insert statement runs.
        if (null == stSaleforecastList || stSaleforecastList.isEmpty()) {
            return;
        }
        try {
            stSaleforecastMapper.insertBatch(stSaleforecastList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveSaleforecastBatchModel.ex", e);
        }
    }
	
	/**
	 * 根据StSaleforecastId获取StSaleforecast信息
	 * @param saleforecastId
	 * @return
	 */
	private StSaleforecast getSaleforecastModelById(Integer saleforecastId) {
        // Returns null for a null id, for a missing row and for a mapper failure alike, so callers
        // cannot tell the three apart.
        if (null == saleforecastId) {
            return null;
        }
        try {
            return stSaleforecastMapper.selectByPrimaryKey(saleforecastId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSaleforecastModelById", e);
            return null;
        }
    }
	
	/**
	 * 根据StSaleforecastCode获取StSaleforecast信息
	 */
	private StSaleforecast getSaleforecastModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return stSaleforecastMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSaleforecastModelByCode", e);
            return null;
        }
    }
	
	/**
	 * 根据编码删除StSaleforecast信息
	 */
	private void delSaleforecastModelByCode(Map<String, Object> map) {
        // A null or empty map returns without deleting; otherwise exactly one row must go, so 0
        // rows (no match) or 2 rows both raise the .num error.
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = stSaleforecastMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delSaleforecastModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delSaleforecastModelByCode.num");
        }
    }
	
	/**
	 * 根据StSaleforecastId删除StSaleforecast信息
	 * @param saleforecastId
	 */
	private void deleteSaleforecastModel(Integer saleforecastId) throws ApiException {
        // A null id is ignored quietly; any other id must delete exactly one row, or the .num
        // error is thrown.
        if (null == saleforecastId) {
            return;
        }
        int num = 0;
        try {
            num = stSaleforecastMapper.deleteByPrimaryKey(saleforecastId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteSaleforecastModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteSaleforecastModel.num");
        }
    }
	
	/**
	 * 根据StSaleforecastId更新StSaleforecast信息
	 * @param stSaleforecast
	 */
	private void updateSaleforecastModel(StSaleforecast stSaleforecast) throws ApiException {
        // The update is keyed on the model's primary key and must touch exactly one row; 0 rows
        // means the id no longer exists.
        if (null == stSaleforecast) {
            return;
        }
        int num = 0;
        try {
            num = stSaleforecastMapper.updateByPrimaryKey(stSaleforecast);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateSaleforecastModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateSaleforecastModel.num");
        }
    }
	
	/**
	 * 根据StSaleforecastId更新StSaleforecast状态
	 */
	private void updateStateSaleforecastModel(Integer saleforecastId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // Returns quietly, with no update and no exception, when the id or the new state is null.
        if (null == saleforecastId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("saleforecastId", saleforecastId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // expmap is merged after the fixed keys, so an entry there with the same name wins; for
        // example expmap {"dataState": 2} with dataState 1 sends 2 to the mapper.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = stSaleforecastMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSaleforecastModel.ex", e);
        }
        // Unlike the other updates, any positive count is accepted; only 0 rows, such as when
        // nothing matches the parameters, raises the .null error.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateSaleforecastModel.null");
        }
    }
	
	/**
	 * 根据StSaleforecastCode更新StSaleforecast状态
	 */
	private void updateStateSaleforecastModelByCode(String tenantCode, String saleforecastCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // Only saleforecastCode and dataState are required here; tenantCode may be null and goes
        // into the map as null.
        if (StringUtils.isBlank(saleforecastCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("saleforecastCode", saleforecastCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = stSaleforecastMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSaleforecastModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateSaleforecastModelByCode.null");
        }
    }
	

	
	/**
	 * StSaleforecastDomain 转换成 StSaleforecast
	 * @param stSaleforecastDomain
	 * @param stSaleforecast
	 * @return StSaleforecast
	 */
	private StSaleforecast makeSaleforecast(StSaleforecastDomain stSaleforecastDomain, StSaleforecast stSaleforecast) {
        // The domain's properties are copied onto the given model, or onto a new one when null;
        // the first argument of copyAllPropertys receives the copy, as in
        // makeStSaleforecastReDomain below. A copy failure is logged and returns null instead of
        // throwing.
        if (null == stSaleforecastDomain) {
            return null;
        }
        if (null == stSaleforecast) {
            stSaleforecast = new StSaleforecast();
        }
        try {
            BeanUtils.copyAllPropertys(stSaleforecast, stSaleforecastDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeSaleforecast", e);
            return null;
        }
        return stSaleforecast;
    }
	
	
	/**
	 * StSaleforecast 转换成 StSaleforecastReDomain
	 * @param stSaleforecast
	 * @return StSaleforecastReDomain
	 */
	private StSaleforecastReDomain makeStSaleforecastReDomain(StSaleforecast stSaleforecast) {
        if (null == stSaleforecast) {
            return null;
        }
        // Builds a fresh return-domain object from the model by the same property copy; a copy
        // failure is logged and gives null.
        StSaleforecastReDomain stSaleforecastReDomain = new StSaleforecastReDomain();
        try {
            BeanUtils.copyAllPropertys(stSaleforecastReDomain, stSaleforecast);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeStSaleforecastReDomain", e);
            return null;
        }
        return stSaleforecastReDomain;
    }
	
	/**
	 * 查询StSaleforecast信息
	 * @param map
	 * @return List
	 */
	private List<StSaleforecast> querySaleforecastModelPage(Map<String, Object> map) {
        // A query failure yields a null list, not an empty one, so querySaleforecastPage can
        // return a null list with a count.
        try {
            return stSaleforecastMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querySaleforecastModel", e);
            return null;
        }
    }
	
	/**
	 * 查询StSaleforecast信息总数
	 * @param map
	 * @return int
	 */
    private int countSaleforecast(Map<String, Object> map) {
		// Falls back to 0 when the count query throws.
		int count = 0;
		try {
			count = this.stSaleforecastMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countSaleforecast", e);
		}
		return count;
	}
    
    /**
     * Runs validation, conversion and defaulting in that order; a validation failure throws with
     * the collected messages, e.g. "TenantCode为空;", before any conversion.
     */
    private StSaleforecast createStSaleforecast(StSaleforecastDomain stSaleforecastDomain) {
        String errorMsg = this.checkSaleforecast(stSaleforecastDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".saveSaleforecast.checkSaleforecast", errorMsg);
        }
        StSaleforecast stSaleforecast = this.makeSaleforecast(stSaleforecastDomain, null);
        this.setSaleforecastDefault(stSaleforecast);
        return stSaleforecast;
    }
    
    /**
	 * 新增StSaleforecast信息
     * @param stSaleforecastDomain
     * @return List
	 */
	@Override
	public List<StChannelsend> saveSaleforecast(StSaleforecastDomain stSaleforecastDomain) throws ApiException{
        // The header is inserted before the line items so its saleforecastCode, generated during
        // defaulting when blank, can be stamped onto every line.
        StSaleforecast stSaleforecast = this.createStSaleforecast(stSaleforecastDomain);
        this.saveSaleforecastModel(stSaleforecast);
        if(ListUtil.isNotEmpty(stSaleforecastDomain.getStSaleforecastListDomainList())){
        	List<StSaleforecastListDomain> stSaleforecastListDomainList=new ArrayList<StSaleforecastListDomain>();
        	for(StSaleforecastListDomain stSaleforecastListDomain:stSaleforecastDomain.getStSaleforecastListDomainList()){
        		// Each line item is changed in place to carry the header's code and tenant,
        		// replacing any values the caller put there, and is then gathered into a new list
        		// for one batch save.
        		stSaleforecastListDomain.setSaleforecastCode(stSaleforecast.getSaleforecastCode());
        		stSaleforecastListDomain.setTenantCode(stSaleforecast.getTenantCode());
        		stSaleforecastListDomainList.add(stSaleforecastListDomain);
        	}
        	this.stSaleforecastListService.saveSaleforecastListBatch(stSaleforecastListDomainList);
        }
		// The single saved header is wrapped in a list because the channel builder takes lists;
		// the direction "insert" marks it as new.
		List<StSaleforecast> list= new ArrayList<StSaleforecast>();
        list.add(stSaleforecast);
		return buidPmChannelsend(list,"insert");
	}
	
	 /*
     * 批量发送推送同步通道
     */
    private List<StChannelsend> buidPmChannelsend(List<StSaleforecast> pmPromotionList,String dri){
    	// An empty or null list gives null rather than an empty result.
    	if(ListUtil.isEmpty(pmPromotionList)){
    		return null;
    	}
    	
    	List<StChannelsend> pmChannelsendList= new ArrayList<StChannelsend>();
    	StChannelsendDomain pmChannelsendDomain=null;
    	List<StChannelsendDomain> disChannelsendDomainList= new ArrayList<StChannelsendDomain>();
		// One send record is built per row: company code as the op code, the fixed type
		// "stSaleforecast", the given direction, the row serialized to JSON as the text, and the
		// row's tenant code. The records are then saved in a single call to the channel-send
		// service.
		for(StSaleforecast promotion:pmPromotionList){
		  pmChannelsendDomain= new StChannelsendDomain();
		  pmChannelsendDomain.setChannelsendOpcode(promotion.getCompanyCode());
		  pmChannelsendDomain.setChannelsendType("stSaleforecast");
		  pmChannelsendDomain.setChannelsendDir(dri);
		  pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(promotion));
		  pmChannelsendDomain.setTenantCode(promotion.getTenantCode());
		  disChannelsendDomainList.add(pmChannelsendDomain);
		}
		pmChannelsendList=stChannelsendService.saveSendOrgChannelsendBatch(disChannelsendDomainList);
    	return pmChannelsendList;
    }
    

	/**
	 * 批量新增StSaleforecast信息
     * @param stSaleforecastDomainList
     * @return List
	 */
	@Override
	public List<StChannelsend> saveSaleforecastBatch(List<StSaleforecastDomain> stSaleforecastDomainList) throws ApiException {
        // Every domain is validated, converted and defaulted before the one batch insert, so an
        // invalid item throws before any row is written. Line items inside these domains are not
        // saved by this method.
        if (null == stSaleforecastDomainList || stSaleforecastDomainList.isEmpty()) {
            return null;
        }
        List<StSaleforecast> stSaleforecastList = new ArrayList<>();
        for (StSaleforecastDomain stSaleforecastDomain : stSaleforecastDomainList) {
            StSaleforecast stSaleforecast = this.createStSaleforecast(stSaleforecastDomain);
            stSaleforecast.getSaleforecastCode();
            stSaleforecastList.add(stSaleforecast);
        }
        this.saveSaleforecastBatchModel(stSaleforecastList);
		return buidPmChannelsend(stSaleforecastList,"insert");
	}

	/**
	 * 根据StSaleforecastId更新StSaleforecast状态
	 * @param saleforecastId
	 * @param dataState
	 * @return
	 */
	@Override
	public List<StChannelsend>  updateSaleforecastState(Integer saleforecastId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // The state change runs first and the row is read back by id afterwards, so the JSON sent
        // with direction "update" carries the new state.
        this.updateStateSaleforecastModel(saleforecastId, dataState, oldDataState, map);
        StSaleforecast saleforecast=getSaleforecast(saleforecastId);
        List<StSaleforecast> list= new ArrayList<StSaleforecast>();
        list.add(saleforecast);
		return buidPmChannelsend(list,"update");
	}
	
	/**
	 * 根据StSaleforecastCode更新StSaleforecast状态
	 * @param saleforecastCode
	 * @param dataState
	 * @return
	 */
	@Override
	public List<StChannelsend>  updateSaleforecastStateByCode(String tenantCode, String saleforecastCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Same flow as the id-based variant, but the row is read back by tenant and code; a blank
        // tenant makes getSaleforecastByCode return null.
        this.updateStateSaleforecastModelByCode(tenantCode, saleforecastCode, dataState, oldDataState, map);
        StSaleforecast saleforecast=getSaleforecastByCode(tenantCode, saleforecastCode);
        List<StSaleforecast> list= new ArrayList<StSaleforecast>();
        list.add(saleforecast);
		return buidPmChannelsend(list,"update");
	}

	/**
	 * 根据StSaleforecastId更新StSaleforecast信息
	 * @param stSaleforecastDomain
	 * @return
	 */
	@Override
	public List<StChannelsend> updateSaleforecast(StSaleforecastDomain stSaleforecastDomain) throws ApiException {
        // Validates as on insert, then loads the existing row by id; a missing row raises "数据为空"
        // before anything is written.
        String errorMsg = this.checkSaleforecast(stSaleforecastDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".updateSaleforecast.checkSaleforecast", errorMsg);
        }
        StSaleforecast oldStSaleforecast = getSaleforecastModelById(stSaleforecastDomain.getSaleforecastId());
        if (null == oldStSaleforecast) {
            throw new ApiException(SYS_CODE + ".updateSaleforecast.null", "数据为空");
        }
        // The domain is copied onto the loaded row, so the update writes the merged object back by
        // primary key and must affect exactly one row.
        StSaleforecast stSaleforecast = this.makeSaleforecast(stSaleforecastDomain, oldStSaleforecast);
        this.setSaleforecastUpdataDefault(stSaleforecast);
        this.updateSaleforecastModel(stSaleforecast);
        if(ListUtil.isNotEmpty(stSaleforecastDomain.getStSaleforecastListDomainList())){
        	// Line items are passed one at a time to the list service's update; none are created
        	// or removed here.
        	for(StSaleforecastListDomain saleforecastListDomain:stSaleforecastDomain.getStSaleforecastListDomainList()){
        		stSaleforecastListService.updateSaleforecastList(saleforecastListDomain);
        	}
        }
        List<StSaleforecast> list=new ArrayList<StSaleforecast>();
        list.add(stSaleforecast);
        return buidPmChannelsend(list,"update");
	}
	 
	
	/**
	 * 根据StSaleforecastId获取StSaleforecast信息
	 * @param saleforecastId
	 * @return StSaleforecast
	 */
	@Override
	public StSaleforecast getSaleforecast(Integer saleforecastId) {
        // A null id gives null without calling the mapper.
        if (null == saleforecastId) {
            return null;
        }
        
        this.logger.error(SYS_CODE + ".getSaleforecastNew","============================");
        return getSaleforecastModelById(saleforecastId);
    } 

    /**
	 * 根据StSaleforecastId删除StSaleforecast信息
	 * @param saleforecastId
	 * @return
	 */
	@Override
	public List<StChannelsend> deleteSaleforecast(Integer saleforecastId) throws ApiException {
		// The row is read before it is deleted so the "deleteop" payload can carry its content;
		// the delete itself must remove exactly one row.
		StSaleforecast saleforecast=getSaleforecast(saleforecastId);
        deleteSaleforecastModel(saleforecastId);
        List<StSaleforecast> list =new ArrayList<StSaleforecast>();
        list.add(saleforecast);
		return buidPmChannelsend(list,"deleteop");
	}
	
	/**
	 * 查询StSaleforecastPage列表
	 * @param map
	 * @return
	 */
	@Override
	public QueryResult<StSaleforecast> querySaleforecastPage(Map<String, Object> map) {
        // The same map filters both the list query and the count; only the record count is set on
        // PageTools here.
        List<StSaleforecast> stSaleforecastList = querySaleforecastModelPage(map);
        QueryResult<StSaleforecast> qr = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countSaleforecast(map));
        qr.setPageTools(pageTools);
        qr.setList(stSaleforecastList);
        return qr;
    }
	
	/**
	 * 根据saleforecastCode获取StSaleforecast信息
	 * @param saleforecastCode
	 * @return
	 */
	@Override
	public StSaleforecast getSaleforecastByCode(String tenantCode, String saleforecastCode) throws ApiException {
        // Both tenant and code are required; if either is blank, null is returned without a query.
        if (StringUtils.isBlank(saleforecastCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> m = new HashMap<>();
        m.put("tenantCode", tenantCode);
        m.put("saleforecastCode", saleforecastCode);
        return getSaleforecastModelByCode(m);
    } 

    /**
	 * 根据saleforecastCode删除StSaleforecast信息
	 * @param saleforecastCode
	 * @return
	 */
	@Override
	public List<StChannelsend> deleteSaleforecastByCode(String tenantCode, String saleforecastCode) throws ApiException {
		// The lookup runs before the delete so the record's JSON is still available for the
		// "deleteop" send record; the delete must remove exactly one row matching tenant and code.
		Map<String, Object> m = new HashMap<>();
        m.put("tenantCode", tenantCode);
        m.put("saleforecastCode", saleforecastCode);
        StSaleforecast saleforecast=getSaleforecastByCode(tenantCode, saleforecastCode);
        delSaleforecastModelByCode(m);
        List<StSaleforecast> list=new ArrayList<StSaleforecast>();
        list.add(saleforecast);
        return buidPmChannelsend(list,"deleteop");
	}
	
}
