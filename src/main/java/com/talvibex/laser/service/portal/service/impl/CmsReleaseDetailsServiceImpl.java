/*
 * Stores and maintains advertisement release-detail rows through CmsReleaseDetailsMapper: single
 * and batch inserts, updates, state changes, deletes by id or code, and paged queries. Batch saves
 * that contain an immediate-push row, and the two scheduled task methods, pass rows to
 * sendRelease. sendRelease loads the matching advertisements from CmsAdvertiseService and queues
 * one message per receiving terminal (otherBillon) through the asynchronous
 * "mns.mns.saveSendMnslist" call. After sending, it flags those advertise codes with
 * updateCmsNotRelease. queryReleaseDetailsList removes duplicate rows and, when filterTime is 1,
 * keeps only rows whose play plan covers the current hour, weekday or day of month. The mapper and
 * both services arrive through setters and must be set before any method runs.
 */
package com.talvibex.laser.service.portal.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.portal.dao.CmsReleaseDetailsMapper;
import com.talvibex.laser.service.portal.domain.CmsReleaseDetailsDomain;
import com.talvibex.laser.service.portal.model.CmsAdvertise;
import com.talvibex.laser.service.portal.model.CmsPlayPlan;
import com.talvibex.laser.service.portal.model.CmsReleaseDetails;
import com.talvibex.laser.service.portal.service.CmsAdvertiseService;
import com.talvibex.laser.service.portal.service.CmsPlayPlanService;
import com.talvibex.laser.service.portal.service.CmsReleaseDetailsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * logger, createUUIDString and inAsyncInvoke are used here without being declared in this class,
 * so they come from BaseServiceImpl.
 */
public class CmsReleaseDetailsServiceImpl extends BaseServiceImpl implements CmsReleaseDetailsService{
	public static final String SYS_CODE = "cms.CmsReleaseDetailsServiceImpl";
	
    private CmsReleaseDetailsMapper cmsReleaseDetailsMapper;
    public void setCmsReleaseDetailsMapper(CmsReleaseDetailsMapper cmsReleaseDetailsMapper) {
        this.cmsReleaseDetailsMapper = cmsReleaseDetailsMapper;
    }
    /**
     * Timestamps come from the database clock rather than the JVM. If the query fails, the error
     * is logged and null is returned, so callers write null dates instead of failing.
     */
    private Date getSysDate() {
    	try{
    		return cmsReleaseDetailsMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error("cms.CmsReleaseDetailsServiceImpl.getSysDate", e);
    		return null;
    	}
    }
    
	/**
	 * Only a null domain produces a non-blank message. Every caller treats a non-blank result as a
	 * rejection and throws ApiException carrying that message.
	 */
	private String checkReleaseDetails(CmsReleaseDetailsDomain cmsReleaseDetailsDomain){
    	String msg = "";
		if(null == cmsReleaseDetailsDomain){
			return "参数为空";
		}
		return msg;
    }
    
    /**
     * Applied only before inserts. dataState defaults to 0 and gmtCreate is kept when the caller
     * supplied one. gmtModified is overwritten on every call, and a blank code is replaced by a
     * fresh UUID so that saveReleaseDetails can return it.
     */
    private void setReleaseDetailsDefault(CmsReleaseDetails cmsReleaseDetails){
    	if(null == cmsReleaseDetails){
			return;
		}
    	if(null == cmsReleaseDetails.getDataState()){
    		cmsReleaseDetails.setDataState(0);
    	}
    	if(null == cmsReleaseDetails.getGmtCreate()){
			cmsReleaseDetails.setGmtCreate(getSysDate());
    	}
    	// This is a second database round trip, separate from the gmtCreate one, so the two stamps
    	// may differ slightly.
    	cmsReleaseDetails.setGmtModified(getSysDate());
    	
    	if(StringUtils.isBlank(cmsReleaseDetails.getReleaseDetailsCode())){
    		cmsReleaseDetails.setReleaseDetailsCode(createUUIDString());
    	}
    }

    /**
     * Falls back to 0 when the mapper call fails, after logging the error.
     */
    private int getReleaseDetailsMaxCode(){
        int code =0;
        try {
            return  cmsReleaseDetailsMapper.getMaxCode();
        } catch (Exception e) {
        	this.logger.error("cms.CmsReleaseDetailsServiceImpl.getReleaseDetailsMaxCode",e);
        }
        return code;
    }
    /**
     * Leaves gmtCreate, dataState and the code exactly as they were loaded, so an update can never
     * reset them.
     */
    private void setReleaseDetailsUpdataDefault(CmsReleaseDetails cmsReleaseDetails){
    	if(null == cmsReleaseDetails){
			return;
		}
    
    	cmsReleaseDetails.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped without touching the database. Mapper errors are rethrown wrapped in
     * ApiException.
     */
    private void saveReleaseDetailsModel(CmsReleaseDetails cmsReleaseDetails)  throws ApiException{
        if (null == cmsReleaseDetails) {
            return;
        }
        try{
        	cmsReleaseDetailsMapper.insert(cmsReleaseDetails);
        }catch (Exception e){
            throw new ApiException("cms.CmsReleaseDetailsServiceImpl.saveReleaseDetailsModel.ex",e);
        }
    }

    /**
     * Returns null both for a missing row and for a failed query, so callers cannot tell the two
     * apart.
     */
    private CmsReleaseDetails getReleaseDetailsModelById(Integer releaseDetailsId) {
        if(null == releaseDetailsId) {
            return null;
        }
        try{
        	return cmsReleaseDetailsMapper.selectByPrimaryKey(releaseDetailsId);
        }catch (Exception e){
            this.logger.error("cms.CmsReleaseDetailsServiceImpl.getReleaseDetailsModelById", e);
            return null;
        }
    }

    /**
     * A null or empty map returns null without querying. As used by updateReleaseDetails, the keys
     * are releaseDetailsCode and tenantCode.
     */
    public CmsReleaseDetails getReleaseDetailsModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
        	return cmsReleaseDetailsMapper.getByCode(map);
        }catch (Exception e){
            this.logger.error("cms.CmsReleaseDetailsServiceImpl.getReleaseDetailsModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be affected. A count of 0 (no match) or 2 (duplicate codes) throws the
     * ".num" ApiException after the mapper call has already run.
     */
    public void delReleaseDetailsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()){
            return ;
        }
        int num=0;
        try{
            num= cmsReleaseDetailsMapper.delByCode(map);
        }catch (Exception e){
            throw new ApiException("cms.CmsReleaseDetailsServiceImpl.delReleaseDetailsModelByCode.ex",e);
        }
        if(1 != num){
            throw new ApiException("cms.CmsReleaseDetailsServiceImpl.delReleaseDetailsModelByCode.num");
        }
        return;
    }
    
    /**
     * Same exactly-one-row rule as the delete by code, keyed on the primary key.
     */
    private void deleteReleaseDetailsModel(Integer releaseDetailsId) throws ApiException {
        if (null == releaseDetailsId) {
            return ;
        }
        int num = 0;
        try{
        	num = cmsReleaseDetailsMapper.deleteByPrimaryKey(releaseDetailsId);
        }catch (Exception e){
            throw new ApiException("cms.CmsReleaseDetailsServiceImpl.deleteReleaseDetailsModel.ex",e);
        }
        if(1 != num){
            throw new ApiException("cms.CmsReleaseDetailsServiceImpl.deleteReleaseDetailsModel.num");
        }
        
    }
    
    /**
     * Unlike the deletes, the affected-row count is not checked, so updating a row that has
     * vanished passes silently.
     */
    private void updateReleaseDetailsModel(CmsReleaseDetails cmsReleaseDetails) throws ApiException{
        if (null == cmsReleaseDetails) {
            return ;
        }
        try{
        	cmsReleaseDetailsMapper.updateByPrimaryKeySelective(cmsReleaseDetails);
        }catch (Exception e){
            throw new ApiException("cms.CmsReleaseDetailsServiceImpl.updateReleaseDetailsModel.ex",e);
        }
        return ;
    }
	
    /**
     * A null id or null new state makes this a silent no-op. oldDataState may be null and is
     * passed to the mapper as is. If zero rows change, for example when the stored row does not
     * match the mapper's condition, the ".null" ApiException is thrown.
     */
    private void updateStateReleaseDetailsModel(Integer releaseDetailsId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == releaseDetailsId || null == dataState){
            return ;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("releaseDetailsId", releaseDetailsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i=  cmsReleaseDetailsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("cms.CmsReleaseDetailsServiceImpl.updateStateReleaseDetailsModel.ex",e);
        }
        if(i <= 0){
            throw new ApiException("cms.CmsReleaseDetailsServiceImpl.updateStateReleaseDetailsModel.null");
        }
        return ;
    }

    /**
     * Copies the domain values onto the target with BeanUtils.copyAllPropertysNotNull. With null
     * as the target, a new entity is built for an insert. With a loaded row, the domain is merged
     * into it. A copy error is logged and yields null.
     */
    private CmsReleaseDetails makeReleaseDetails(CmsReleaseDetailsDomain cmsReleaseDetailsDomain,CmsReleaseDetails releaseDetails) {
        if (null == cmsReleaseDetailsDomain) {
            return null;
        }

        if(null == releaseDetails){
            releaseDetails = new CmsReleaseDetails();
        }

        try {
            BeanUtils.copyAllPropertysNotNull(releaseDetails, cmsReleaseDetailsDomain);
        } catch (Exception e) {
            this.logger.error("cms.CmsReleaseDetailsServiceImpl.makeReleaseDetails", e);
            return null;
        }
        return releaseDetails;
    }
    
    /**
     * On failure the error is logged and null is returned, not an empty list.
     */
    private List<CmsReleaseDetails> queryReleaseDetailsModelPage(Map<String, Object> parammap) {
       
		try {
			return cmsReleaseDetailsMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("cms.CmsReleaseDetailsServiceImpl.queryReleaseDetailsModel", e);
			return null;
		}
    }
    
    /**
     * A failed count is logged and reported as 0.
     */
    private int countReleaseDetails(Map<String, Object> map) {
    	int count =0;
        try {
            count=cmsReleaseDetailsMapper.count(map);
        } catch (Exception e) {
            this.logger.error("cms.CmsReleaseDetailsServiceImpl.countReleaseDetails", e);
        }
        return count;
    }
    
    @Override
    public String saveReleaseDetails(CmsReleaseDetailsDomain cmsReleaseDetailsDomain) throws ApiException {
        String msg = checkReleaseDetails(cmsReleaseDetailsDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException("cms.CmsReleaseDetailsServiceImpl.saveReleaseDetails.checkReleaseDetails", msg);
        }
        CmsReleaseDetails cmsReleaseDetails = makeReleaseDetails(cmsReleaseDetailsDomain, null);
        setReleaseDetailsDefault(cmsReleaseDetails);
        saveReleaseDetailsModel(cmsReleaseDetails);
        return cmsReleaseDetails.getReleaseDetailsCode();
    }
    
    @Override
    public void updateReleaseDetailsState(Integer releaseDetailsId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateReleaseDetailsModel(releaseDetailsId, dataState, oldDataState);
    }
    
    @Override
    public void updateReleaseDetails(CmsReleaseDetailsDomain cmsReleaseDetailsDomain) throws ApiException {
        String msg = checkReleaseDetails(cmsReleaseDetailsDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException("cms.CmsReleaseDetailsServiceImpl.updateReleaseDetails.checkReleaseDetails", msg);
        }
        CmsReleaseDetails cmsReleaseDetails2 = null;
        
        // An id of null or 0 both mean "not given". For example, id 0 with code "X" and tenant "T"
        // looks the row up by code and tenant instead.
        if(cmsReleaseDetailsDomain.getReleaseDetailsId() == null || cmsReleaseDetailsDomain.getReleaseDetailsId() ==0){
            Map<String,Object> skuparammap = new HashMap<String,Object>();
            skuparammap.put("releaseDetailsCode", cmsReleaseDetailsDomain.getReleaseDetailsCode());
            skuparammap.put("tenantCode", cmsReleaseDetailsDomain.getTenantCode());
            cmsReleaseDetails2 =  getReleaseDetailsModelByCode(skuparammap);
        }else{
            cmsReleaseDetails2 =  getReleaseDetailsModelById(cmsReleaseDetailsDomain.getReleaseDetailsId());
        }
        if(null == cmsReleaseDetails2){
            throw new ApiException("cms.CmsReleaseDetailsServiceImpl.updateReleaseDetails.null", "数据为空");
        }
    	
        CmsReleaseDetails cmsReleaseDetails = makeReleaseDetails(cmsReleaseDetailsDomain, cmsReleaseDetails2);
        // Only gmtModified is refreshed here. Whatever the merge produced is written back through
        // the primary-key update.
        setReleaseDetailsUpdataDefault(cmsReleaseDetails);
        updateReleaseDetailsModel(cmsReleaseDetails);
    }
    
    @Override
    public CmsReleaseDetails getReleaseDetails(Integer releaseDetailsId) {
      return getReleaseDetailsModelById(releaseDetailsId);
    }

    @Override
    public void deleteReleaseDetails(Integer releaseDetailsId) throws ApiException {
        deleteReleaseDetailsModel(releaseDetailsId);
    }

    @Override
    public QueryResult<CmsReleaseDetails> queryReleaseDetailsPage(Map<String, Object> map) {
      List<CmsReleaseDetails> cmsReleaseDetailsList =queryReleaseDetailsModelPage(map);
      QueryResult<CmsReleaseDetails> queryResult = new QueryResult<>();
      PageTools pageTool = new PageTools();
      pageTool.setRecordCount(countReleaseDetails(map));
      queryResult.setPageTools(pageTool);
      queryResult.setList(cmsReleaseDetailsList);
      return queryResult;
    }

    @Override
    public CmsReleaseDetails getReleaseDetailsByCode(Map<String, Object> map) {

        return getReleaseDetailsModelByCode(map);
    }
    
    @Override
    public void delReleaseDetailsByCode(Map<String, Object> map) throws ApiException {
        delReleaseDetailsModelByCode(map);
    }
    
    /**
     * Adds a "datetime" entry to the caller's contentMap before building the message. The message
     * subject, source "0", business type "2" and sender "sys" are fixed. tenantCode must not be
     * null, because ConcurrentHashMap rejects null values and put would throw
     * NullPointerException.
     */
    private void sendMnsCms(String acceptCode,String acceptName,String tenantCode,Map<String, Object> contentMap){
    	contentMap.put("datetime", DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss"));
		Map<String,Object> mnsMap = new ConcurrentHashMap<String,Object>();
		String mnsconfigBusType = "2";
		mnsMap.put("mnslistSubject", "广告投放推送");
		mnsMap.put("mnslistSource", "0");
		mnsMap.put("mnslistBusType", mnsconfigBusType);
		mnsMap.put("mnslistBusName", "广告投放推送");
		mnsMap.put("mnslistExp", getMnslistExp(contentMap,"sys","sys",acceptCode,acceptName,"1","1",DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss"),mnsconfigBusType));
		mnsMap.put("tenantCode", tenantCode);
		Map<String, Object> sendMap = new ConcurrentHashMap<>();
		sendMap.put("mnsMnslistDomainBean",JsonUtil.buildNormalBinder().toJson(mnsMap));
		// The message is handed off asynchronously, so delivery errors do not surface in this
		// method.
		inAsyncInvoke("mns.mns.saveSendMnslist", sendMap);
    }
    /**
     * Builds a JSON object in which receiverList and paramMap are themselves JSON strings, encoded
     * once more as values. The receiver list always holds exactly one {code, name} entry.
     */
    private String getMnslistExp(Map<String, Object> contentMap, String imsgSuserCode, String imsgSuserName, String acceptCode, String acceptName,
    		String pushObjType, String pushmsgJpushType, String pushSendDate, String businessObject) {
		Map<String,Object> paramMap = new HashMap<String,Object>();
		// The content is copied so that serializing it leaves the caller's map untouched.
		paramMap.putAll(contentMap);
		List<Map<String, String>> receiverList = new ArrayList<Map<String,String>>();
		Map<String,String> parm = new HashMap<String,String>();
		parm.put("code", acceptCode);
		parm.put("name", acceptName);
		receiverList.add(parm);
		Map<String, String> expMap = new HashMap<String,String>();
		expMap.put("receiverList", JsonUtil.buildNormalBinder().toJson(receiverList));
		expMap.put("pushmsgType", pushObjType);
		expMap.put("pushmsgJpushType", pushmsgJpushType);
		expMap.put("pushmsgSenddate", pushSendDate);
		expMap.put("imsgSuserCode", imsgSuserCode);
		expMap.put("imsgSuserName", imsgSuserName);
		expMap.put("mnsconfigBusType", businessObject);
		expMap.put("paramMap", JsonUtil.buildNormalBinder().toJson(paramMap));
		return JsonUtil.buildNonDefaultBinder().toJson(expMap);
	}
    
    @Override
    public int saveReleaseDetailsBatch(List<CmsReleaseDetailsDomain> list) throws ApiException {
    	List<CmsReleaseDetails> cmsReleaseDetailss = new ArrayList<CmsReleaseDetails>();
    	boolean currentPush = false;
    	for(CmsReleaseDetailsDomain cmsReleaseDetailsDomain : list){
        	String msg = checkReleaseDetails(cmsReleaseDetailsDomain);
            if(StringUtils.isNotBlank(msg)){
                throw new ApiException("cms.CmsReleaseDetailsServiceImpl.saveReleaseDetailsBatch.checkReleaseDetails", msg);
            }
            CmsReleaseDetails cmsReleaseDetails = makeReleaseDetails(cmsReleaseDetailsDomain, null);
            setReleaseDetailsDefault(cmsReleaseDetails);
            cmsReleaseDetailss.add(cmsReleaseDetails);
            
            // Until a push row is found, each releaseType is unboxed for the comparison, so a null
            // releaseType there throws NullPointerException. Once one row equals 1, the whole
            // batch, including non-push rows, is sent after the insert.
            if(!currentPush && cmsReleaseDetailsDomain.getReleaseType() ==1){//即时推送投放
            	currentPush = true;
            }
        }
        // Returns the mapper's insert count, or 0 for an empty list without calling the mapper.
        int i = saveReleaseDetailsBatchModel(cmsReleaseDetailss);
        if(currentPush){//即时推送投放
        	sendRelease(cmsReleaseDetailss);
        }
        return i;
    }
    private int saveReleaseDetailsBatchModel(List<CmsReleaseDetails> cmsReleaseDetailss) {

        if (null == cmsReleaseDetailss || cmsReleaseDetailss.size()==0) {
            return 0;
        }
        
        try{
        	return cmsReleaseDetailsMapper.insertBatch(cmsReleaseDetailss);
        }catch (Exception e){
            throw new ApiException("cms.CmsReleaseDetailsServiceImpl.saveReleaseDetailsBatchModel.ex",e); 
        }
    }
    
    
    @Override
	public void taskReleaseDetailsCms() {
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("dataState", 1);
		List<CmsReleaseDetails> list =  queryReleaseDetailsModelPage(map);
    	sendRelease(list);
	}
	/**
	 * The cached setting has the form "displayPattern|dbPattern". For example, "yyyy-MM|%Y-%m"
	 * sets dataFormat to "%Y-%m" and advelinkReleasetimeDay to today formatted as yyyy-MM. An
	 * empty setting, or one with fewer than two parts, keeps yyyy-MM-d and %Y-%m-%d.
	 */
	private void taskNeedParam(Map<String, Object> map) {
    	String intervalMethod = DisUtil.getMap("DdFalgSetting-key", "00000000-cmsjupsh-interval");
    	String dateshowformat = "yyyy-MM-dd";
    	//默认当前时间格式
    	map.put("dataFormat", "%Y-%m-%d");
    	//用于比较数据库中时间格式
    	if(!StringUtils.isEmpty(intervalMethod)){
    		// The pipe is escaped because split takes a regular expression, where a bare "|" would
    		// match the empty string.
    		String[] formats = intervalMethod.split("\\|");
    		if(formats!=null && formats.length>=2){
    			dateshowformat = formats[0];
    			map.put("dataFormat", formats[1]);
    		}
    	} 
    	map.put("advelinkReleasetimeDay", DateUtil.getDateStr(dateshowformat));
	}
	/**
	 * An empty list, or rows that all lack an advertise code, end here without any query or
	 * message.
	 */
	private void sendRelease(List<CmsReleaseDetails> list) {

    	if(ListUtil.isNotEmpty(list)){
    		Map<String,Object> map = new HashMap<String,Object>();
        	Set<String> cmsAdvertiseCodes = new HashSet<String>();
        	for(CmsReleaseDetails cmsReleaseDetails : list){
        		if(!StringUtils.isEmpty(cmsReleaseDetails.getAdvertiseCode())){
        			cmsAdvertiseCodes.add(cmsReleaseDetails.getAdvertiseCode());//广告代码
        		}
        	}
        	map.clear();
    		map.put("cmsAdvertiseCodes", cmsAdvertiseCodes);
    		if(ListUtil.isNotEmpty(cmsAdvertiseCodes)){
    			// Advertisements are looked up by the distinct codes under the "cmsAdvertiseCodes"
    			// key. Nothing is sent if none are returned.
    			QueryResult<CmsAdvertise> cmsAdvertiseResult = cmsAdvertiseService.queryadvertisePage(map);
    			if(cmsAdvertiseResult!=null && ListUtil.isNotEmpty(cmsAdvertiseResult.getList())){
    				List<CmsAdvertise> cmsAdvertises =  cmsAdvertiseResult.getList();// 广告发送
    				//区分类型 多条单发，单条多发
    				sendCmsMores(cmsAdvertises,list);
    			}
    		}
    	}   
    }
    
    /**
     * Groups the rows by receiving terminal (otherBillon), skipping rows with no terminal. For
     * example, rows (A,t1,x), (B,t1,x) and (A,t2,y), as code, terminal and tenant, give t1 → {A:x,
     * B:x} and t2 → {A:y}. That yields one message for t1 listing A and B, and one for t2 listing
     * A.
     */
    private void sendCmsMores(List<CmsAdvertise> cmsAdvertises, List<CmsReleaseDetails> list) {

    	Map<String,String> elevator = new HashMap<String,String>();
    	Set<String> advertiseCodes = new HashSet<String>();
    	for(CmsReleaseDetails temp : list){
    		if(temp.getOtherBillon() != null){
    			elevator.put(temp.getOtherBillon(), temp.getTenantCode());
    		}
    		// Codes are collected from every row, including rows without a terminal, and all of
    		// them are flagged after sending.
    		advertiseCodes.add(temp.getAdvertiseCode());
    	}
    	Map<String,Object> elevatorMap = new HashMap<String,Object>();
    	
    	for(Map.Entry<String, String> entry : elevator.entrySet()){
    		Map<String, String> tempMap = new HashMap<String, String>();
    		for(CmsReleaseDetails cmsReleaseDetails : list){
    			// Rows with a null otherBillon are not put into elevator, so every key here is
    			// non-null.
    			if(entry.getKey().equals(cmsReleaseDetails.getOtherBillon())){
    				tempMap.put(cmsReleaseDetails.getAdvertiseCode(), cmsReleaseDetails.getTenantCode());
    			}
    		}
    		elevatorMap.put(entry.getKey(), tempMap); 			
    	}

    	
    	boolean sendFlag = false;
    	String tenantCode ="";
		// Each terminal key came from at least one row, so its inner map is never empty and
		// tenantCode is set before the send. That value is the tenant of the last entry visited in
		// HashMap order.
		for(Map.Entry<String,Object> entry : elevatorMap.entrySet() ){
			Map<String, String> advertiseMaps = (Map<String, String>) entry.getValue();
			List<Map<String, Object>> contentList = new ArrayList<Map<String, Object>>();
			for(Map.Entry<String, String> advertiseMap : advertiseMaps.entrySet()){
				tenantCode = advertiseMap.getValue();
				// Codes with no matching advertisement are left out of the content list, but the
				// terminal still receives a message, possibly holding an empty list.
				for(CmsAdvertise temp : cmsAdvertises){
					if(advertiseMap.getKey().equals(temp.getAdvertiseCode())){
						Map<String,Object> map = new HashMap<String,Object>();
						map.put("advertiseCode", temp.getAdvertiseCode());
						map.put("advertiseTitle", temp.getAdvertiseNameNow());
						map.put("advertiseType", temp.getAdvertiseTypeNow());
						map.put("advertiseRemark", temp.getAdvertiseRemarkNow());
						map.put("advertiseUrl", temp.getAdvertiseUrlNow());
						map.put("advelinkReleasetime", temp.getAdvelinkReleasetime());
						map.put("releaseday", temp.getReleaseday());
						contentList.add(map);
					}
				}
			}
			Map<String,Object> contentMap = new HashMap<String,Object>();
			contentMap.put("content", "广告投放");
			contentMap.put("cmsAdvertises",JsonUtil.buildNonDefaultBinder().toJson(contentList));
			sendMnsCms(entry.getKey(),"广告接收终端号",tenantCode,contentMap);
			if(!sendFlag){
				sendFlag = true;
			}
		} 	
		Map<String, Object> map = new HashMap<String, Object>(); 
		// The flag update runs only if at least one terminal was messaged. If no row had an
		// otherBillon, nothing is sent and nothing is flagged.
		if(sendFlag && ListUtil.isNotEmpty(advertiseCodes)) {
			map.put("advertiseCodes", advertiseCodes);
			updateCmsNotReleaseModel(map);
		}
    }

    /**
     * Sends one message per release row rather than per terminal. Each advertisement's fields,
     * with its current name as "content", are indexed by code, and the matching entry is copied
     * into the message for that row's terminal and tenant.
     */
    private void sendCmsSignle(List<CmsAdvertise> cmsAdvertises, List<CmsReleaseDetails> list) {
    	boolean sendFlag = false;
    	Set<String> advertiseCodes = new HashSet<String>();
    	Map<String,Object> cmsMain = new HashMap<String,Object>();
    	for(CmsAdvertise temp : cmsAdvertises){
    		Map<String,Object> cmsMainObj = new HashMap<String,Object>();
    		cmsMainObj.put("advertiseCode", temp.getAdvertiseCode());
    		cmsMainObj.put("advertiseType", temp.getAdvertiseTypeNow());
    		cmsMainObj.put("advertiseRemark", temp.getAdvertiseRemarkNow());
    		cmsMainObj.put("advertiseUrl", temp.getAdvertiseUrlNow());
    		cmsMainObj.put("releaseday", temp.getReleaseday());
    		cmsMainObj.put("content", temp.getAdvertiseNameNow());
    		cmsMain.put(temp.getAdvertiseCode(),cmsMainObj);
    		advertiseCodes.add(temp.getAdvertiseCode());
    	}
    	Map<String, Object> contentMap = new HashMap<String, Object>();  
    	for(CmsReleaseDetails cmsReleaseDetails : list){
    		//遍历并筛选出广告组装消息体
    		for(Map.Entry<String, Object> entry : cmsMain.entrySet()){
    			if(entry.getKey().equals(cmsReleaseDetails.getAdvertiseCode())){
    				Map<String, Object> entryVal = (Map<String, Object>) entry.getValue();
    				contentMap.putAll(entryVal);
    				break;
    			}
    		}
    		sendMnsCms(cmsReleaseDetails.getOtherBillon(),"广告接收终端号",cmsReleaseDetails.getTenantCode(),contentMap);
    		sendFlag =true;
    	}
    	
    	Map<String, Object> map = new HashMap<String, Object>(); 
    	// Flags every fetched advertisement code once at least one row has been sent.
    	if(sendFlag && ListUtil.isNotEmpty(advertiseCodes)) {
    		map.put("advertiseCodes", advertiseCodes);
    		updateCmsNotReleaseModel(map);
    	}
    }
    
    /**
     * Updates through the "advertiseCodes" key. Errors are rethrown wrapped, and the affected-row
     * count is not checked.
     */
    public void updateCmsNotReleaseModel(Map<String, Object> map) {
    	try{
    		cmsReleaseDetailsMapper.updateCmsNotRelease(map);
    		return;
    	}catch (Exception e){
    		throw new ApiException("cms.CmsReleaseDetailsServiceImpl.updateCmsNotReleaseModel.ex", e);
		}
    	
    }

    /**
     * Required by sendRelease to resolve advertise codes into advertisements.
     */
    private CmsAdvertiseService cmsAdvertiseService;

    public void setCmsAdvertiseService(CmsAdvertiseService cmsAdvertiseService) {
		this.cmsAdvertiseService = cmsAdvertiseService;
	}

	@Override
	public void updateFlushReleaseDetailsCms() {
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("flag", true);
		map.put("dataFormat", true);
		map.put("advelinkReleasetimeDay", true);
		taskNeedParam(map);
		List<CmsReleaseDetails> list =  queryReleaseDetailsModelPage(map);
		int count = updateReleaseStateModel(map);
		// Sends only when the update touched as many rows as the query returned. For example, 5
		// found and 5 updated sends, while 5 and 4 skips. With no rows, 0 equals 0 and sendRelease
		// simply does nothing.
		if(count == list.size()){
			sendRelease(list);
		}        	
		// The second state update, with only flag=false, runs whether or not anything was sent.
		map.clear();
		map.put("flag", false);
    	updateReleaseStateModel(map);
	}
	/**
	 * A failure is logged without the exception and reported as 0 rows. Unless the query also
	 * found nothing, this blocks the send in updateFlushReleaseDetailsCms.
	 */
	private int updateReleaseStateModel(Map<String, Object> map) {
		try{
    		return cmsReleaseDetailsMapper.updateReleaseState(map);
    	}catch (Exception e){
    		this.logger.error("cms.CmsReleaseDetailsServiceImpl.updateReleaseStateModel.ex","定时刷新广告状态失败，请检查");
    		return 0;
		}
    	
    }

	@Override
	public List<CmsReleaseDetails> queryReleaseDetailsList(Map<String, Object> map) {
		if(MapUtil.isEmpty(map)){
			return null;
		}
		String relationType = "1";
        if (map.containsKey("relationType") && map.get("relationType") != null) {
        	relationType = String.valueOf(map.get("relationType"));
        }
		List<CmsReleaseDetails> cmsReleaseDetailsList =queryReleaseDetailsModelPage(map);
		Set<String> set = new HashSet<String>();
		Map<String,CmsReleaseDetails> detailsMap = new HashMap<String,CmsReleaseDetails>();
		for(CmsReleaseDetails detailsTemp : cmsReleaseDetailsList){
			set.add(detailsTemp.getAdvertiseCode());
			String key = detailsTemp.getAdvertiseCode()+ "-";
			if("1".equals(relationType)){
				key = key + detailsTemp.getOtherBillon();
			}else{
				key = key + detailsTemp.getAreaCode();
			}
			detailsMap.put(key, detailsTemp);
		}
		Integer flag = 0;
        // The value is parsed from its string form. A non-numeric value, or a present null (which
        // becomes "null"), throws NumberFormatException. An absent key means 0, which turns time
        // filtering off.
        if (map.containsKey("filterTime")) {
        	flag = Integer.valueOf(String.valueOf(map.get("filterTime")));
        }
        String relationBillon = "";
        if (map.containsKey("relationBillon")) {
        	relationBillon = String.valueOf(map.get("relationBillon"));
        }

		// Adds advertiseCodes, relationType and possibly relationBillon to the caller's map before
		// querying play plans.
		if(flag == 1){
			Map<String,CmsReleaseDetails> addMap = new HashMap<String,CmsReleaseDetails>();
			if(ListUtil.isNotEmpty(set)){
				map.put("advertiseCodes", set);
				map.put("relationType", relationType);
				if (StringUtils.isNotBlank(relationBillon)) {
					map.put("relationBillon", relationBillon);
				}
				List<CmsPlayPlan> playPlanList = cmsPlayPlanService.queryPlayPlanList(map);
				if(ListUtil.isNotEmpty(playPlanList)){
					Set<String> strs = new HashSet<String>();
					for(CmsPlayPlan cmsPlayPlan : playPlanList){
						
						// Plan keys use the plan's relationBillon, so they match detail keys built
						// from otherBillon, or from areaCode when relationType is not "1".
						String key = cmsPlayPlan.getAdvertiseCode()+ "-" + cmsPlayPlan.getRelationBillon();
						CmsReleaseDetails cmsRelease = detailsMap.get(key);
						if(cmsRelease != null){
							strs.add(key);
							String beginCycleStr = cmsPlayPlan.getBeginCycle();
							String endCycleStr = cmsPlayPlan.getEndCycle();
							Integer cycleType = cmsPlayPlan.getCycleType();
							boolean has = validateHasCurrent(beginCycleStr,endCycleStr,cycleType);
							if(has){
								addMap.put(key, cmsRelease);
							}
						}
					}
					// Every row that has a plan is removed, and only those whose cycle covers the
					// current time are put back. For example, A-x with an expired plan plus B-y
					// with no plan returns only B-y.
					for(String key : strs){
						detailsMap.remove(key);
					}
				}
			}
			if(MapUtil.isNotEmpty(addMap)){
				detailsMap.putAll(addMap);
			}
		}
		// If time filtering is on and every release was filtered out, an empty list is returned.
		if(MapUtil.isNotEmpty(detailsMap) || flag == 1){
			List<CmsReleaseDetails> list = new ArrayList<CmsReleaseDetails>();
			for(Map.Entry<String, CmsReleaseDetails> entry : detailsMap.entrySet()){
				list.add(entry.getValue());
			}
			return list;
		}
		return cmsReleaseDetailsList;
	}
	/**
	 * Checks the current JVM time, not database time, against the half-open range [begin, end).
	 * With cycleType 1, begin 8 and end 18, the check passes from 08:00 through 17:59 and fails at
	 * 18:00. A range such as 22 to 2 never matches.
	 */
	private boolean validateHasCurrent(String beginCycleStr, String endCycleStr, Integer cycleType) {
		boolean flag = false;
		// Both bounds must be numeric strings, or Integer.valueOf throws NumberFormatException.
		// cycleType must not be null, because it is unboxed for the comparisons.
		int beginCycle = Integer.valueOf(beginCycleStr);
		int endCycle = Integer.valueOf(endCycleStr);
		if(cycleType == 1){
			int hour = DateUtils.getHour(new Date());
			if(beginCycle <= hour && hour < endCycle){
				return true;
			}
		}else if(cycleType == 2){
			int week = DateUtils.getWeek(new Date());
			// The value from DateUtils.getWeek is lowered by one before it is compared with the
			// plan bounds.
			week --;
			if(beginCycle <= week && week < endCycle){
				return true;
			}
		}else if(cycleType == 3){
			int monthDay = DateUtils.getMonthDay(new Date());
			if(beginCycle <= monthDay && monthDay < endCycle){
				return true;
			}
		}
		// Cycle types other than 1, 2 or 3 never match, so their rows drop out when filtering is
		// on.
		return flag;
	}

	/**
	 * Used only by queryReleaseDetailsList, and only when filterTime is 1.
	 */
	private CmsPlayPlanService cmsPlayPlanService;

	public CmsPlayPlanService getCmsPlayPlanService() {
		return cmsPlayPlanService;
	}

	public void setCmsPlayPlanService(CmsPlayPlanService cmsPlayPlanService) {
		this.cmsPlayPlanService = cmsPlayPlanService;
	}

}
