/*
 * Keeps message-broker server rows through a mapper and turns the active rows into broker start
 * settings for a shared cache. Public save and update calls build a model from a domain bean,
 * check the required name and URL, fill defaults and then write the row. Most mapper failures are
 * wrapped in an ApiException whose code starts with SYS_CODE. The query helpers instead log the
 * error and return null or 0. queryLoadMqToInit groups the active rows by app key and stores each
 * group as a JSON list under one cache key.
 */
package com.talvibex.laser.service.esb.channel.service.impl;

import com.talvibex.laser.service.esb.channel.dao.McMqserverMapper;
import com.talvibex.laser.service.esb.channel.domain.McMqserverDomainBean;
import com.talvibex.laser.service.esb.channel.model.McMqserver;
import com.talvibex.laser.service.esb.channel.service.MqService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.jms.invo.BrokerBean;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MqServiceImpl extends BaseServiceImpl implements MqService {
	
    /**
     * Prefix for every error code and log tag that this class raises.
     */
    public static final String SYS_CODE = "mc.ESB.CHANNEL.MqServiceImpl";
    private McMqserverMapper mcMqserverMapper;

    public McMqserverMapper getMcMqserverMapper() {
        return mcMqserverMapper;
    }

    public void setMcMqserverMapper(McMqserverMapper mcMqserverMapper) {
        this.mcMqserverMapper = mcMqserverMapper;
    }
	
    private void insertMqService(McMqserver mcMqserver)
            throws ApiException {

        try {
        	mcMqserverMapper.insert(mcMqserver);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".insertMqService", "", e);
        }
    }
    
    private void updateMqService(McMqserver mcMqserver)
            throws ApiException {
        try {
        	mcMqserverMapper.updateByPrimaryKey(mcMqserver);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateMqService", "", e);
        }
    }

    /**
     * Returns an empty string when the model is valid and otherwise joins all failures, so a row
     * with both name and URL blank gets two messages side by side.
     */
    private String check(McMqserver mcMqserver) {
        if (null == mcMqserver)
            return "参数为空";
        String msg = "";

        
        if (StringUtils.isBlank(mcMqserver.getMqserverName())) {
            msg += "MqserverName为空;";
        }
       
        if (StringUtils.isBlank(mcMqserver.getMqserverUrl())) {
            msg += "MqserverUrl为空;";
        }
	

        return msg;
    }

    /**
     * Only fills fields that are still null, so values copied from the domain bean are kept.
     */
    private void setInsertDefaultValue(McMqserver mcMqserver) {
        if (null == mcMqserver)
            return;
        if (null == mcMqserver.getDataState()) {
        	mcMqserver.setDataState(0);
        }

        

        if (null == mcMqserver.getGmtCreate()) {
        	mcMqserver.setGmtCreate(getSysDate());
        }
        

        return;
    }
    
    private void setUpdateDefaultValue(McMqserver mcMqserver) {
        if (null == mcMqserver)
            return;

        if (null == mcMqserver.getDataState()) {
        	mcMqserver.setDataState(00);
        }
        

        if (null == mcMqserver.getGmtModified()) {
        	mcMqserver.setGmtModified(getSysDate());
        }
        

        return ;
    }
    

    /**
     * Reads the time from the database through the mapper. If that fails it logs and returns null,
     * so the create or modified time stays null.
     */
    private Date getSysDate() {
        try {
            return mcMqserverMapper.selectSysDate();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }
    
    /**
     * A delete that matches no row also fails, with the ".deleteMq.no" code, so deleting an
     * unknown id is reported to the caller.
     */
    private void deleteMq(Integer mqserverId) throws ApiException{
    	int i=0;
    	try {
			i=mcMqserverMapper.deleteByPrimaryKey(mqserverId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteMq.ex",e);
		}
    	if(i<=0){
    		 throw new ApiException(SYS_CODE + ".deleteMq.no");
    	}
    	
    }
    
    /**
     * A null id or a null new state makes this a silent no-op with no error. oldDataState is
     * passed to the mapper as given, even when it is null.
     */
    private void updateStateMode(Integer mqserverId,Integer dataState,Integer oldDataState) throws ApiException{
	    if(null==mqserverId||null==dataState){
	    	return;
	    }
	    Map<String, Object> map = new HashMap<String, Object>();
	    map.put("mqserverId", mqserverId);
	    map.put("dataState", dataState);
	    map.put("oldDataState", oldDataState);
	    int i = 0;
	    try {
	    	i = mcMqserverMapper.updateStateByPrimaryKey(map);
	    } catch (Exception e) {
	        throw new ApiException(SYS_CODE + ".updateStateMode.ex");
	    }
	    // Zero updated rows raises the ".null" code, so callers learn that the row was not
	    // changed.
	    if (i <= 0)
	        throw new ApiException(SYS_CODE + ".updateStateMode.null");
    }
    
    /**
     * Returns null when the mapper throws; queryLoadMqToInit treats that the same as finding no
     * rows.
     */
    private List<McMqserver> queryByIcode(Map<String, Object> map){
        try {

            return mcMqserverMapper.queryByIcode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryByIcode", e);
        }
        return null;
    }
    
    /**
     * Copies a row's connection fields into a BrokerBean. Each of the four flags is true only when
     * the column equals 1, so a value of 0 or 2 both give false.
     */
    private BrokerBean createStartBean(McMqserver mcMqserver){
    	if(null==mcMqserver){
    		return null;
    	}
    	BrokerBean brokerBean =new BrokerBean();
    	brokerBean.setBrokerName(mcMqserver.getMqserverName());
    	brokerBean.setBrokerUrl(mcMqserver.getMqserverUrl());
    	brokerBean.setConnectorPort(mcMqserver.getMqserverConnectport());
    	brokerBean.setBrokerConfig(mcMqserver.getMqserverBrokerconfig());
    	String extstr=mcMqserver.getMqserverConparam();
    	if(StringUtils.isNotBlank(extstr)){
    		// The extra parameters are parsed as a JSON object into a String-to-String map, and
    		// only when the column is not blank.
    		brokerBean.setExtParam(JsonUtil.getAllJsonUtil().getJsonToMap(extstr, String.class, String.class));
    	}
    	if(1 ==mcMqserver.getMqserverCreatecon()){
    		brokerBean.setCreateConnector(true);
    	}else {
    		brokerBean.setCreateConnector(false);
    	}
    	if(1 ==mcMqserver.getMqserverCreatemb()){
    		brokerBean.setCreateMBeanServer(true);
    	}else {
    		brokerBean.setCreateMBeanServer(false);
    	}
    	if(1 ==mcMqserver.getMqserverPer()){
    		brokerBean.setPersistent(true);
    	}else {
    		brokerBean.setPersistent(false);
    	}
    	if(1 ==mcMqserver.getMqserverUserjmx()){
    		brokerBean.setUseJmx(true);
    	}else {
    		brokerBean.setUseJmx(false);
    	}
    	return brokerBean;
    }
	public void queryLoadMqToInit() {
		info(SYS_CODE + ".queryLoadMqToInit", "=====mqServerInt==start====");
		
        Map<String, Object> map = new HashMap<String, Object>();
        // Only rows in data state 1 are loaded into the start cache.
        map.put("dataState", 1);
        List<McMqserver> mqLIst=queryByIcode(map);
        String cachekey="McMqserver-start";
    	// When there are no rows, or the query fails, the cache key is deleted rather than left
    	// stale.
    	if(null==mqLIst || mqLIst.isEmpty()){
    		DisUtil.delVer(cachekey);
    		info(SYS_CODE + ".queryLoadMqToInit", "=====mqServerInt==del==end====");
    		return ;
    	}
		List<BrokerBean> brokerList=null;
    	Map<String, List<BrokerBean>> brokerMap=new HashMap<String, List<BrokerBean>>();
		for(McMqserver mcMqserver:mqLIst){
			// A blank app key falls back to the icode, and this changes the row object itself so
			// that it can be used as a map key.
			if(StringUtils.isBlank(mcMqserver.getAppmanageAppkey())){
				mcMqserver.setAppmanageAppkey(mcMqserver.getAppmanageIcode());
			}
			// Groups the brokers by app key: two rows with key A and one with a blank key and
			// icode B give {A: [2 beans], B: [1 bean]}.
			brokerList=brokerMap.get(mcMqserver.getAppmanageAppkey());
			if(null==brokerList){
				brokerList=new ArrayList<BrokerBean>();
				brokerMap.put(mcMqserver.getAppmanageAppkey(), brokerList);
			}
			brokerList.add(createStartBean(mcMqserver));
		}
		Map<String, String> cacheMap=new HashMap<String, String>();
		for(String key:brokerMap.keySet()){
			// Each group is stored as one JSON array string, so the cache holds a map from app key
			// to JSON.
			cacheMap.put(key, JsonUtil.buildNormalBinder().toJson(brokerMap.get(key)));
		}
		// The whole map is written under the same key in one call, replacing the previous
		// grouping.
		DisUtil.setJsonVer(cachekey ,cacheMap);
		info(SYS_CODE + ".queryLoadMqToInit", "=====mqServerInt==end====");
	}
	

    public void saveMcMqserver(McMqserverDomainBean mcMqserverDomainBean) throws ApiException {
    	McMqserver mcMqserver=new McMqserver();
    	// makeModel returns null only when the domain bean is null. check then reports that the
    	// parameter is empty, and the save throws before any insert.
    	mcMqserver =makeModel(mcMqserver,mcMqserverDomainBean);
    	String msg = check(mcMqserver);
        if (StringUtils.isNotBlank(msg))
            throw new ApiException(SYS_CODE + ".saveMcMqserver.check", msg);
        setInsertDefaultValue(mcMqserver);
        insertMqService(mcMqserver);
    }
 
    public void updateMqserver(McMqserverDomainBean mcMqserverDomainBean) throws ApiException {
        // The existing row is loaded first, so a missing id fails before validation and makeModel
        // copies onto the stored values.
        McMqserver mcMqserver = getMqserver(mcMqserverDomainBean.getMqserverId());
        if (mcMqserver == null) {
            throw new ApiException(SYS_CODE + ".updateMpermission.exsit", "记录不存在");
        }
        mcMqserver =makeModel(mcMqserver,mcMqserverDomainBean);
        String msg = check(mcMqserver);
        if (StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE + ".updateMqserver.check", msg);
        }
        setUpdateDefaultValue(mcMqserver);
        updateMqService(mcMqserver);
    }
    
    /**
     * Copies the domain bean's properties onto the given model, or onto a new one. If the copy
     * throws, the model is still returned and check decides whether it is usable.
     */
    private McMqserver makeModel(McMqserver mcMqserver,McMqserverDomainBean mcMqserverDomainBean){
    	if(mcMqserverDomainBean==null){
    		return null;
    	}
    	if(mcMqserver == null){
    		mcMqserver =new McMqserver();
        }
    	try {
			BeanUtils.copyAllPropertys(mcMqserver, mcMqserverDomainBean);
		} catch (Exception e) {
		}
    	return mcMqserver;
    }

	public void deleteMcMqserverById(Integer mqserverId) throws ApiException {
		deleteMq(mqserverId);

	}

	public void updateMqState(Integer mqserverId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateMode(mqserverId, dataState, oldDataState);

	}

	/**
	 * Unlike the query helpers, mapper exceptions here are not caught and reach the caller.
	 */
	public McMqserver getMqserver(Integer mqserverId) {
		return mcMqserverMapper.selectByPrimaryKey(mqserverId);
	}

	/**
	 * The list and the record count come from two separate mapper calls with the same parameter
	 * map. If the query fails the list is null, and if the count fails the record count is 0.
	 */
	public QueryResult<McMqserver> queryMcMqserverPage(Map<String, Object> map) {
		List<McMqserver> McMqserverList = queryMcMqserver(map);
		QueryResult<McMqserver> queryResult = new QueryResult<McMqserver>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countMpermission(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(McMqserverList);
		return queryResult;
	}
	
	/**
	 * Same behaviour as updateMqState; only the error codes it raises differ.
	 */
	public void updateMqserverState(Integer mqserverId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateMqserver(mqserverId, dataState, oldDataState);
	}
	
	private void updateStateMqserver(Integer mqserverId,Integer dataState,Integer oldDataState) throws ApiException{
	    if(null==mqserverId||null==dataState){
	    	return;
	    }
	    Map<String, Object> map = new HashMap<String, Object>();
	    map.put("mqserverId", mqserverId);
	    map.put("dataState", dataState);
	    map.put("oldDataState", oldDataState);
	    int i = 0;
	    try {
	    	i = mcMqserverMapper.updateStateByPrimaryKey(map);
	    } catch (Exception e) {
	        throw new ApiException(SYS_CODE + ".updateStateMqserver.ex");
	    }
	    if (i <= 0)
	        throw new ApiException(SYS_CODE + ".updateStateMqserver.null");
	    
	}

	/**
	 * Returns 0 when counting fails, so a paging result may show no records instead of an error.
	 */
	private int countMpermission(Map<String, Object> map) {
        int count = 0;
        try {
            count = mcMqserverMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countMpermission", e);
        }
        return count;
    }
	
	/**
	 * Logs and returns null on failure, so callers of queryMcMqserverList must allow for a null
	 * list.
	 */
	private List<McMqserver> queryMcMqserver(Map<String, Object> parameters){
        try {
            return mcMqserverMapper.query(parameters);
        } catch (Exception e) {
            logger.error("", e);
        }
        return null;
    }

	public List<McMqserver> queryMcMqserverList(Map<String, Object> map) {
		return queryMcMqserver(map);
	}

}
