/*
 * Stores and reads subscription-title rows through SubStitleMapper, and also builds mail messages
 * and calls other services through the internal router. Public methods check their input and then
 * call a private model method that wraps one mapper call. Read failures there are logged and
 * become null or 0, while write failures become ApiException. Updates by key and deletes also
 * throw unless exactly one row changes, and state changes throw when no row changes. Saves go
 * through createSubStitle, which validates, copies the domain onto a new SubStitle and fills
 * defaults. Updates load the stored row by id, overlay the domain and refresh only the modified
 * time.
 */
package com.talvibex.laser.service.sub.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sub.dao.SubStitleMapper;
import com.talvibex.laser.service.sub.domain.SubStitleDomain;
import com.talvibex.laser.service.sub.domain.SubStitleReDomain;
import com.talvibex.laser.service.sub.model.GoodsWh;
import com.talvibex.laser.service.sub.model.SubStitle;
import com.talvibex.laser.service.sub.model.SubStool;
import com.talvibex.laser.service.sub.model.SubUsersub;
import com.talvibex.laser.service.sub.service.SubStitleService;
import com.talvibex.laser.service.tool.json.JSONArray;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

public class SubStitleServiceImpl extends BaseServiceImpl
    implements SubStitleService{
	/**
	 * Prefix for the log keys and ApiException codes raised here.
	 */
	private static final String SYS_CODE = "sub.SubStitleServiceImpl";
    private SubStitleMapper subStitleMapper;
    public SubStitleMapper getSubStitleMapper() {
		return subStitleMapper;
	}

	public void setSubStitleMapper(SubStitleMapper subStitleMapper) {
		this.subStitleMapper = subStitleMapper;
	}
	/**
	 * Prints and logs start and end markers around filling a local map.
	 */
	public void subStitle() {
		System.out.println("com-sub-------------------1--------------------start");
		logger.info("com-sub---------------------2------------------start");
		Map<String, Object> mnsMap = new ConcurrentHashMap<String, Object>();
        // 标题
        mnsMap.put("stitleCode", "1111");
		System.out.println("com-sub-------------------1--------------------end");
		logger.info("com-sub---------------------2------------------edn");
	}
	
	/**
	 * Builds a message record from the title's description and the tool's type and remark, plus an
	 * exp JSON naming the subscriber as receiver. It serialises the record under
	 * mnsMnslistDomainBean and invokes mns.mns.saveSendMsg version 1.0 through the internal
	 * router.
	 */
	private void sendEmail(SubStitle subStitle,SubStool tSubStool,SubUsersub subUsersub,String tenantCode) {
    	// String concatenation turns the type into text, and a null object becomes the text
    	// "null".
    	String mnsconfigBustype = tSubStool.getStoolType()+"";
    	// ConcurrentHashMap refuses null values, so a null description, type or remark makes the
    	// puts below throw NullPointerException.
    	Map<String, Object> mnsMap = new ConcurrentHashMap<String, Object>();
        // 标题
        mnsMap.put("mnslistSubject", subStitle.getStitleDesc());
        // 消息来源
        mnsMap.put("mnslistSource", "0");
        // 业务类型   
        mnsMap.put("mnslistBustype", tSubStool.getStoolType());
        // 业务名称
        mnsMap.put("mnslistBusname", tSubStool.getStoolRemark());

        String appName = "cms-paas-mail-service";
        String host = "localhost";
        String random = UUID.randomUUID().toString();
        // A fresh UUID and the current time, formatted as yyyy-MM-dd HH:mm:ss, fill the random and
        // time parameters of the exp JSON.
        String randomconfigTime = DateFormatUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss");
        // 附加字段信息、
        mnsMap.put("mnslistExp", 
                getMnslistExp(host,random,mnsconfigBustype,
                String.valueOf(randomconfigTime),appName,subUsersub));

        mnsMap.put("tenantCode", tenantCode);
        Map<String, Object> sendMap = new ConcurrentHashMap<String, Object>();
        sendMap.put("mnsMnslistDomainBean", JsonUtil.buildNormalBinder().toJson(mnsMap));
        Object res = this.getInternalRouter().inInvoke("mns.mns.saveSendMsg", "1.0", "0", sendMap);
        if(null == res) {
        	res =  "";
        }
    }
    
    /**
     * Returns a JSON object with sender, receiverList, theme, businessType and paramMap keys,
     * where each nested value is itself JSON text made by the non-default binder, so readers parse
     * it twice. A null or empty random gives null.
     */
    private String getMnslistExp(String host,String random,String businessType,String time,String appName,SubUsersub subUsersub){
        if (StringUtils.isEmpty(random)){
            return null;
        }

        Map<String, String> map = new HashMap<String, String>();
        // 发送者
        Map<String, String> mapSender = new HashMap<String, String>();
        // The sender is fixed to code and name "sys".
        mapSender.put("code", "sys");
        mapSender.put("name", "sys");
        map.put("sender", JsonUtil.buildNonDefaultBinder().toJson(mapSender));
        // 接受者
        List<Map<String, String>> listReceiver = new ArrayList<Map<String,String>>();
        Map<String, String> mapReceiver = new HashMap<String, String>();
        mapReceiver.put("code", subUsersub.getMemberCode());
        mapReceiver.put("name", subUsersub.getMemberName());
        mapReceiver.put("telphone", host);
        // The subscription's usersubAdd value is used as the receiver's email address.
        mapReceiver.put("email", subUsersub.getUsersubAdd());
        listReceiver.add(mapReceiver);
        map.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(listReceiver));
        // 主题
        map.put("theme", subUsersub.getStitleDesc());
        // 业务分类
        map.put("businessType",subUsersub.getStitleType()+"");
        // 参数列表
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("random", random);
        paramMap.put("time", time);
        // appName is added only when not blank; time and random are always present.
        if(StringUtils.isNotBlank(appName)) {
            paramMap.put("appName", appName);
        }
        map.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        return JsonUtil.buildNonDefaultBinder().toJson(map);
    }
	
	/**
	 * Posts skuNo and tenantCode to mns.ser.sendMnslist. Because this is a MultiValueMap, each key
	 * holds a one-element list. A null reply gives null; the cast checks only that the reply is a
	 * List, and element types are not checked here.
	 */
	public List<GoodsWh> queryProduct(String skuNo,String tenantCode){
		MultiValueMap<String, Object> paramMap = new LinkedMultiValueMap<String, Object>();
		paramMap.add("skuNo", skuNo);
		paramMap.add("tenantCode", tenantCode);
		Map<String, Object> sendMap = new ConcurrentHashMap<String, Object>();
        sendMap.put("mnsMnslistDomainBean", JsonUtil.buildNormalBinder().toJson(paramMap));
        Object res = this.getInternalRouter().inInvoke("mns.ser.sendMnslist", "1.0",
                "0", sendMap);
        List<GoodsWh> goodsWhList = null;
        if(null != res) {
        	goodsWhList =  (List<GoodsWh>) res;
        }
        return goodsWhList;
	}
	
	/**
	 * Calls the same route with only tenantCode. A null reply becomes an empty string, and a reply
	 * that is not a String throws ClassCastException. A null tenantCode throws
	 * NullPointerException, since ConcurrentHashMap refuses nulls.
	 */
	private String querySkuData(String tenantCode) {
		Map<String, Object> paramMap = new ConcurrentHashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		Map<String, Object> sendMap = new ConcurrentHashMap<String, Object>();
        sendMap.put("mnsMnslistDomainBean", JsonUtil.buildNormalBinder().toJson(paramMap));
        Object res = this.getInternalRouter().inInvoke("mns.ser.sendMnslist", "1.0",
                "0", sendMap);
        String result = "";
        if(null != res) {
        	result =  (String) res;
        }
        return result;
	}
	/**
	 * Unwraps two levels: it reads dataObj from the outer object and turns it into text by
	 * concatenation, then parses that as an object and reads its dataObj. That second value is
	 * parsed as an array, and a missing key at either level becomes the text "null" before
	 * parsing.
	 */
	public JSONArray getJson(String data) {
		JSONObject object = JSONObject.json2object(data);
		String arrStr = object.get("dataObj") + "";
	 	JSONObject object2 = JSONObject.json2object(arrStr);
		String arrStr2 = object2.get("dataObj") + "";
        JSONArray arry = JSONArray.json2array(arrStr2);
        return arry;
	}
    
    /**
     * Takes the time from the database, so every row uses the database clock. On failure it logs
     * and returns null, and callers then store null timestamps.
     */
    private Date getSysDate() {
        try{
            return subStitleMapper.selectSysDate();
        }catch(Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when valid and otherwise a message; problems append with ";"
     * separators, and only tenantCode is checked.
     */
    private String checkStitle(SubStitleDomain subStitleDomain) {
        String msg = "";
        if (null == subStitleDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(subStitleDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * dataState defaults to 0, and gmtCreate is kept if already set. gmtModified is always
     * overwritten with the same database time, so a new row has equal create and modified times. A
     * blank code is generated by getNo for the row's tenant.
     */
    private void setStitleDefault(SubStitle subStitle) {
        if (null == subStitle) {
            return;
        }
        if (null == subStitle.getDataState()) {
            subStitle.setDataState(0);
        }
        Date date = getSysDate();
        if (null == subStitle.getGmtCreate()) {
            subStitle.setGmtCreate(date);
        }
        subStitle.setGmtModified(date);
        if (StringUtils.isBlank(subStitle.getStitleCode())) {
            subStitle.setStitleCode(getNo(null,"SubStitle","subStitle", subStitle.getTenantCode()));
        }
    }
    
    /**
     * Returns the mapper's maximum code, or 0 after logging a failure.
     */
    private int getStitleMaxCode() {
        int code = 0;
        try{
            return subStitleMapper.getMaxCode();
        }catch(Exception e){
            logger.error(SYS_CODE+".getStitleMaxCode", e);
            return code;
        }
    }

    /**
     * Only gmtModified is refreshed; gmtCreate and dataState keep the values copied onto the
     * loaded row.
     */
    private void setStitleUpdataDefault(SubStitle subStitle) {
        if (null == subStitle) {
            return;
        }
        subStitle.setGmtModified(getSysDate());
    }

    /**
     * A null row is skipped silently, and mapper errors are rethrown as ApiException.
     */
    private void saveStitleModel(SubStitle subStitle) throws ApiException {
        if (null == subStitle) {
            return;
        }
        try{
            subStitleMapper.insert(subStitle);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveStitleModel.ex", e);
        }
    }
    
    /**
     * The whole list is inserted in one mapper call; a null or empty list is skipped without
     * error.
     */
    private void saveStitleBatchModel(List<SubStitle> subStitleList) throws ApiException {
        if (null == subStitleList || subStitleList.isEmpty()) {
            return;
        }
        try{
            subStitleMapper.insertBatch(subStitleList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveStitleBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for a missing row and for a mapper error, so callers cannot tell the two
     * apart.
     */
    private SubStitle getStitleModelById(Integer stitleId) {
        if (null == stitleId) {
            return null;
        }
        try{
            return subStitleMapper.selectByPrimaryKey(stitleId);
        }catch(Exception e){
            logger.error(SYS_CODE+".getStitleModelById", e);
            return null;
        }
    }
    
    /**
     * The map carries tenantCode and stitleCode. A null or empty map, no match and a mapper error
     * all give null.
     */
    private SubStitle getStitleModelByCode(Map<String,Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try{
            return subStitleMapper.getByCode(map);
        }catch(Exception e){
            logger.error(SYS_CODE+".getStitleModelByCode", e);
            return null;
        }
    }

    /**
     * Throws unless exactly one row is removed. For example, a code that matches nothing returns
     * count 0 and raises the .num exception.
     */
    private void delStitleModelByCode(Map<String,Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try{
            count = subStitleMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delStitleModelByCode.ex", e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE+".delStitleModelByCode.num");
        }
    }

    /**
     * Same one-row rule as the delete by code, keyed by stitleId; a null id is skipped.
     */
    private void deleteStitleModel(Integer stitleId) throws ApiException {
        if(null == stitleId){
            return ;
        }
        int count = 0;
        try {
            count = subStitleMapper.deleteByPrimaryKey(stitleId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteStitleModel.ex",e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE+".deleteStitleModel.num");
        }
    }

    /**
     * Throws .num unless the update changes exactly one row, and .ex when the mapper itself fails.
     */
    private void updateStitleModel(SubStitle subStitle) throws ApiException {
        if (null == subStitle) {
            return;
        }
        int count = 0;
        try{
            count = subStitleMapper.updateByPrimaryKey(subStitle);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStitleModel.ex", e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE+".updateStitleModel.num");
        }
    }

    /**
     * expmap is added after the fixed keys, so an entry named stitleId, dataState or oldDataState
     * replaces them. Zero changed rows throw the .null exception, and a null id or state returns
     * without touching the database.
     */
    private void updateStateStitleModel(Integer stitleId, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null == stitleId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("stitleId",stitleId);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int count = 0;
        try{
            count = subStitleMapper.updateStateByPrimaryKey(map);
        } catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateStitleModel.ex", e);
        }
        if (count <= 0){
            throw new ApiException(SYS_CODE+".updateStateStitleModel.null");
        }
    }

    /**
     * Does not check tenantCode itself; the public caller rejects a blank one first.
     */
    private void updateStateStitleModelByCode(String tenantCode,String stitleCode, Integer dataState,Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(stitleCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("stitleCode", stitleCode);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int count = 0;
        try{
            count = subStitleMapper.updateStateByCode(map);
        } catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateStitleModelByCode.ex", e);
        }
        if (count <= 0){
            throw new ApiException(SYS_CODE+".updateStateStitleModelByCode.null");
        }
    }

    /**
     * Returns null only for a null domain; a null target is replaced by a new SubStitle before
     * copying.
     */
    private SubStitle makeStitle(SubStitleDomain subStitleDomain, SubStitle subStitle) {
        if (null == subStitleDomain) {
            return null;
        }
        if(null == subStitle){
            subStitle = new SubStitle();
        }
        try{
            // Properties are copied from the domain onto the target. For an update this overlays
            // the loaded row; if the copy fails it throws.
            BeanUtils.copyAllPropertys(subStitle, subStitleDomain);
            return subStitle;
        } catch(Exception e){
            logger.error(SYS_CODE+".makeStitle", e);
            throw new ApiException(SYS_CODE+".makeStitle.ex", e);
        }
    }

    /**
     * Unlike makeStitle, a copy failure here is logged and gives null instead of throwing.
     */
    private SubStitleReDomain makeSubStitleReDomain(SubStitle subStitle) {
        if (null == subStitle) {
            return null;
        }
        SubStitleReDomain subStitleReDomain = new SubStitleReDomain();
        try{
            BeanUtils.copyAllPropertys(subStitleReDomain, subStitle);
            return subStitleReDomain;
        } catch(Exception e){
            logger.error(SYS_CODE+".makeSubStitleReDomain", e);
            return null;
        }
    }

    /**
     * Returns null on a mapper error, which the page result then carries as its list.
     */
    private List<SubStitle> queryStitleModelPage(Map<String, Object> parammap){
        try {
            return subStitleMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryStitleModel", e);
            return null;
        }
    }
    
    /**
     * Returns 0 on a mapper error, so a failed count looks like an empty result.
     */
    private int countStitle(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = subStitleMapper.count(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countStitle", e);
        }
        return count;
    }
    
    /**
     * Validation runs first, so a null domain or blank tenantCode throws before anything is copied
     * or defaulted.
     */
    private SubStitle createSubStitle(SubStitleDomain subStitleDomain)
    {
    	String msg = checkStitle(subStitleDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE+".saveStitle.checkStitle",msg);
        }
        // makeStitle throws on a copy failure, so no result is returned in that case.
        SubStitle subStitle = makeStitle(subStitleDomain, null);
        setStitleDefault(subStitle);
        return subStitle;
    }
    
    @Override
    public String saveStitle(SubStitleDomain subStitleDomain) throws ApiException {
    	SubStitle subStitle = createSubStitle(subStitleDomain);
        saveStitleModel(subStitle);
        // A failed copy has already thrown, so subStitle is set here.
        return subStitle.getStitleCode();
    }
    
    @Override
    public String saveStitleBatch(List<SubStitleDomain> subStitleDomainList) throws ApiException {
        if (null == subStitleDomainList || subStitleDomainList.isEmpty()) {
            return null;
        }
        List<SubStitle> subStitleList = new ArrayList<SubStitle>();
        String code = "";
        for (SubStitleDomain subStitleDomain : subStitleDomainList) {
        	SubStitle subStitle = createSubStitle(subStitleDomain);
        	code = subStitle.getStitleCode();
        	subStitleList.add(subStitle);
		}
    	saveStitleBatchModel(subStitleList);
        return code;
    }

    @Override
    public void updateStitleState(Integer stitleId, Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
        if (null == stitleId) {
            return;
        }
        updateStateStitleModel(stitleId, dataState,oldDataState, map);
    }

    @Override
    public void updateStitleStateByCode(String tenantCode,String stitleCode, Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(stitleCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateStitleModelByCode(tenantCode,stitleCode, dataState,oldDataState, map);
    }
    
    @Override
    public void updateStitle(SubStitleDomain subStitleDomain) throws ApiException {
        String msg = checkStitle(subStitleDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE+".updateStitle.checkStitle",msg);
        }
        SubStitle oldSubStitle = getStitleModelById(subStitleDomain.getStitleId());
        if(null == oldSubStitle){
            throw new ApiException(SYS_CODE+".updateStitle.null","数据为空");
        }
        SubStitle subStitle = makeStitle(subStitleDomain, oldSubStitle);
        setStitleUpdataDefault(subStitle);
        updateStitleModel(subStitle);
    }

    @Override
    public SubStitle getStitle(Integer stitleId) {
        if (null == stitleId) {
            return null;
        }
        return getStitleModelById(stitleId);
    }

    @Override
    public void deleteStitle(Integer stitleId) throws ApiException {
        if (null == stitleId) {
            return;
        }
        deleteStitleModel(stitleId);
    }

    @Override
    public QueryResult<SubStitle> queryStitlePage(Map<String, Object> map) {
        List<SubStitle> subStitleList = queryStitleModelPage(map);
        QueryResult<SubStitle> queryResult = new QueryResult<SubStitle>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countStitle(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(subStitleList);
        return queryResult;
    }

    @Override
    public SubStitle getStitleByCode(String tenantCode,String stitleCode)  throws ApiException{
        if (StringUtils.isBlank(stitleCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("stitleCode", stitleCode);
        return getStitleModelByCode(map);
    }
    
    @Override
    public void deleteStitleByCode(String tenantCode,String stitleCode) throws ApiException{
        if (StringUtils.isBlank(stitleCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("stitleCode", stitleCode);
        delStitleModelByCode(map);
    }
}
