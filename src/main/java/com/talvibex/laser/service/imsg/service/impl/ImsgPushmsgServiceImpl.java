/*
 * Stores push-message records through ImsgPushmsgMapper and sends them with the JPush client. Save
 * and update both run checkPushmsg, copy the domain onto a model with makePushmsg, and fill
 * defaults before inserting or doing a selective update. executeSend moves a record between data
 * states: 3 when the validation callback answers 0, 1 before the push, 2 on blank fields or a
 * false push result, and 0 when the push throws. Read helpers log failures and return null or 0,
 * while write helpers wrap them in ApiException. The mapper must be set through its setter before
 * any method runs.
 */
package com.talvibex.laser.service.imsg.service.impl;

import cn.jpush.api.push.model.PushPayload;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.imsg.dao.ImsgPushmsgMapper;
import com.talvibex.laser.service.imsg.domain.ImsgPushmsgDomain;
import com.talvibex.laser.service.imsg.model.ImsgPushmsg;
import com.talvibex.laser.service.imsg.service.ImsgPushmsgService;
import com.talvibex.laser.service.imsg.support.JPushSupport;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImsgPushmsgServiceImpl extends BaseServiceImpl implements ImsgPushmsgService{
	/**
	 * Prefixes the log keys and most ApiException codes raised here.
	 */
	public static final String SYS_CODE = "imsg.IMSG.ImsgPushmsgServiceImpl";
	
    /**
     * Every database access in this class goes through this mapper; it stays null until the setter
     * is called.
     */
    private ImsgPushmsgMapper imsgPushmsgMapper;

	public void setImsgPushmsgMapper(ImsgPushmsgMapper imsgPushmsgMapper) {
		this.imsgPushmsgMapper = imsgPushmsgMapper;
	}

    /**
     * Timestamps come from the database clock rather than the JVM; if that query fails, the error
     * is logged and the caller gets null, so gmtCreate or gmtModified may be stored as null.
     */
    private Date getSysDate() {
        try {
            return this.imsgPushmsgMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Only a null domain is rejected; any non-null domain yields the empty string, which callers
     * accept because they test with isNotBlank.
     */
    private String checkPushmsg(ImsgPushmsgDomain imsgPushmsgDomain) {
        String msg = "";
        if (null == imsgPushmsgDomain) {
            return "参数为空";
        }

        return msg;
    }

    /**
     * Used only on insert: dataState 0 and gmtCreate are filled only when unset, gmtModified is
     * always overwritten, and a blank pushmsgCode gets createUUIDString from the base class. Each
     * timestamp comes from its own getSysDate query.
     */
    private void setPushmsgDefault(ImsgPushmsg imsgPushmsg) {
        if (null == imsgPushmsg) {
            return;
        }

        if (null == imsgPushmsg.getDataState()) {
            imsgPushmsg.setDataState(0);
        }

        if (null == imsgPushmsg.getGmtCreate()) {
            imsgPushmsg.setGmtCreate(getSysDate());
        }

        imsgPushmsg.setGmtModified(getSysDate());
        if(StringUtils.isBlank(imsgPushmsg.getPushmsgCode())){
        	imsgPushmsg.setPushmsgCode(createUUIDString());
        }
    }

    /**
     * Returns the mapper's maximum code, falling back to 0 when the query throws.
     */
    private int getPushmsgMaxCode() {
        int code = 0;
        try {
            return this.imsgPushmsgMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPushmsgMaxCode", e);
            return code;
        }
    }

    /**
     * The update path refreshes only gmtModified, so gmtCreate and dataState keep the values
     * already on the model.
     */
    private void setPushmsgUpdataDefault(ImsgPushmsg imsgPushmsg) {
        if (null == imsgPushmsg) {
            return;
        }

        imsgPushmsg.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently; any mapper failure becomes an ApiException that carries
     * the cause.
     */
    private void savePushmsgModel(ImsgPushmsg imsgPushmsg) throws ApiException {
        if (null == imsgPushmsg) {
            return;
        }

        try {
            this.imsgPushmsgMapper.insert(imsgPushmsg);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePushmsgModel.ex", e);
        }
    }

    /**
     * Both a null id and a failed lookup yield null, so callers cannot tell a missing row from a
     * database error.
     */
    private ImsgPushmsg getPushmsgModelById(Integer pushmsgId) {
        if (null == pushmsgId) {
            return null;
        }

        try {
            return this.imsgPushmsgMapper.selectByPrimaryKey(pushmsgId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPushmsgModelById", e);
            return null;
        }
    }

    /**
     * The map is passed unchanged to getByCode as query criteria; a null or empty map returns null
     * without querying.
     */
    public ImsgPushmsg getPushmsgModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }

        try {
            return this.imsgPushmsgMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPushmsgModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be removed: a count of 0 or of 2 or more raises the ".num" ApiException
     * after the delete has run.
     */
    public void delPushmsgModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = this.imsgPushmsgMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPushmsgModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delPushmsgModelByCode.num");
        }
    }

    /**
     * A null id is a silent no-op, but an id that deletes no row, or more than one, throws ".num".
     */
    private void deletePushmsgModel(Integer pushmsgId) throws ApiException {
        if (null == pushmsgId) {
            return;
        }

        int count = 0;
        try {
            count = this.imsgPushmsgMapper.deleteByPrimaryKey(pushmsgId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePushmsgModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deletePushmsgModel.num");
        }
    }

    /**
     * Unlike the delete and state helpers, this does not check the affected row count.
     */
    private void updatePushmsgModel(ImsgPushmsg imsgPushmsg) throws ApiException {
        if (null == imsgPushmsg) {
            return;
        }
        try {
            this.imsgPushmsgMapper.updateByPrimaryKeySelective(imsgPushmsg);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePushmsgModel.ex", e);
        }
    }

    /**
     * oldDataState is put into the parameter map even when null; a null id or new state skips the
     * update, and a row count of 0 or less throws ".null".
     */
    private void updateStatePushmsgModel(Integer pushmsgId, Integer dataState,Integer oldDataState) throws ApiException {
        if (null == pushmsgId || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("pushmsgId", pushmsgId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        
        int count = 0;
        try {
            count = this.imsgPushmsgMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePushmsgModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePushmsgModel.null");
        }
    }
    
    
    /**
     * Same as the three-argument form but also sends pushCountFlag to the mapper; every call from
     * executeSend passes true.
     */
    private void updateStatePushmsgModel(Integer pushmsgId, Integer dataState,Integer oldDataState,Boolean pushCountFlag) throws ApiException {
        if (null == pushmsgId || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("pushmsgId", pushmsgId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        map.put("pushCountFlag", pushCountFlag);
        
        int count = 0;
        try {
            count = this.imsgPushmsgMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePushmsgModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePushmsgModel.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is passed;
     * on update this is the row just loaded. A copy failure is logged and yields null.
     */
    private ImsgPushmsg makePushmsg(ImsgPushmsgDomain imsgPushmsgDomain, ImsgPushmsg imsgPushmsg) {
        if (null == imsgPushmsgDomain) {
            return null;
        }
        if (null == imsgPushmsg) {
        	imsgPushmsg = new ImsgPushmsg();
        }

        try {
            BeanUtils.copyAllPropertys(imsgPushmsg, imsgPushmsgDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePushmsg", e);
            return null;
        }
        return imsgPushmsg;
    }

    /**
     * Paging or filter keys travel inside parammap unchanged; a failed query is logged and returns
     * null.
     */
    private List<ImsgPushmsg> queryPushmsgModelPage(Map<String, Object> parammap) {
        try {
            return this.imsgPushmsgMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPushmsgModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countPushmsg(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.imsgPushmsgMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countPushmsg", e);
        }
        return count;
    }

    @Override
    public void savePushmsg(ImsgPushmsgDomain imsgPushmsgDomain) throws ApiException {
        // Validation, model copy and defaults must run in this order so the defaults apply to the
        // copied model before insert.
        String msg = checkPushmsg(imsgPushmsgDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".savePushmsg.checkPushmsg", msg);
        }
        ImsgPushmsg imsgPushmsg = makePushmsg(imsgPushmsgDomain, null);
        setPushmsgDefault(imsgPushmsg);
        // A validDay of 0 is stored as null, so 0 and unset are persisted alike.
        if (imsgPushmsg.getValidDay() != null && imsgPushmsg.getValidDay() == 0){
        	imsgPushmsg.setValidDay(null);
        }
        savePushmsgModel(imsgPushmsg);
        // The instant push runs only after the insert succeeded, and the flag is read from the
        // domain, not the model; the model carries dataState 0 by default, so it passes
        // executeSend's state check.
        if(imsgPushmsgDomain.getHasInstantPush() != null && imsgPushmsgDomain.getHasInstantPush() == 1){
        	executeSend(imsgPushmsg);
        }
    }

    @Override
    public void updatePushmsgState(Integer pushmsgId, Integer dataState,Integer oldDataState) throws ApiException {
        // Delegates without pushCountFlag, so the mapper receives no such key.
        updateStatePushmsgModel(pushmsgId, dataState,oldDataState);
    }
    
    public void updatePushmsgState(Integer pushmsgId, Integer dataState,Integer oldDataState,Boolean pushCountFlag) throws ApiException {
    	updateStatePushmsgModel(pushmsgId, dataState,oldDataState,pushCountFlag);
    }

    @Override
    public void updatePushmsg(ImsgPushmsgDomain imsgPushmsgDomain) throws ApiException {
        String msg = checkPushmsg(imsgPushmsgDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updatePushmsg.checkPushmsg", msg);
        }
        // A null pushmsgId or a missing row both lead here and raise ".updatePushmsg.null".
        ImsgPushmsg oldImsgPushmsg = getPushmsgModelById(imsgPushmsgDomain.getPushmsgId());
        if (null == oldImsgPushmsg) {
            throw new ApiException(SYS_CODE + ".updatePushmsg.null", "数据为空");
        }
        // The domain is copied onto the loaded row, so the selective update is built from the
        // stored record.
        ImsgPushmsg imsgPushmsg = makePushmsg(imsgPushmsgDomain, oldImsgPushmsg);
        setPushmsgUpdataDefault(imsgPushmsg);
        updatePushmsgModel(imsgPushmsg);
    }

    @Override
    public ImsgPushmsg getPushmsg(Integer pushmsgId) {
        return getPushmsgModelById(pushmsgId);
    }

    @Override
    public void deletePushmsg(Integer pushmsgId) throws ApiException {
        deletePushmsgModel(pushmsgId);
    }

    @Override
    public QueryResult<ImsgPushmsg> queryPushmsgPage(Map<String, Object> map) {
        // The list and the record count come from two separate queries over the same map; on query
        // failure the list is null while the count may still be nonzero.
        List<ImsgPushmsg> imsgPushmsgList = queryPushmsgModelPage(map);
        QueryResult<ImsgPushmsg> queryResult = new QueryResult<ImsgPushmsg>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPushmsg(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(imsgPushmsgList);
        return queryResult;
    }
   
    @Override
	public List<ImsgPushmsg> getPushmsgByAuserCode(Map<String, Object> map) {
        // Uses the generic query, so the user filter depends entirely on the keys the caller puts
        // in the map.
        List<ImsgPushmsg> imsgPushmsgList = queryPushmsgModelPage(map);
        return imsgPushmsgList;
	}

    @Override
	public ImsgPushmsg getPushmsgByCode(Map<String, Object> map) {
		return getPushmsgModelByCode(map);
	}

    @Override
	public void delPushmsgByCode(Map<String, Object> map) throws ApiException {
		delPushmsgModelByCode(map);
	}

    @Override
    public List<ImsgPushmsg> queryPushmsgWaitSend(Map<String, Object> parammap) {
        try {
            // Selection of waiting messages is done by the mapper; failures are logged and return
            // null.
            return this.imsgPushmsgMapper.queryWaitSend(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPushmsgWaitSend", e);
            return null;
        }
    }
    
    /**
     * Treats temp as a JSON object, not a URL: it is parsed into a map, re-serialized as the "map"
     * parameter, and sent with internalInvoke; the reply is parsed as an Integer. Only 0 returns
     * false; -1 logs an error and returns true, as does any other value, an empty temp, or any
     * exception.
     */
    private boolean callValidate(String temp) {
    	Boolean result = true;
    	if (!StringUtils.isEmpty(temp)) {
    			try {
    				@SuppressWarnings("unchecked")
					Map<String,Object> paramMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(temp, String.class, Object.class);
    				if (MapUtil.isNotEmpty(paramMap)) {
    					Map<String, Object> param = new HashMap<String, Object>();
    					param.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
    					Object callUrl = paramMap.get("callValidateUrl");
    					// An absent or empty callValidateUrl falls back to the "url" key, e.g.
    					// {"url":"u","code":"A"} invokes u with {"map": that JSON}.
    					if (callUrl == null || "".equals(callUrl)) {
    						callUrl = paramMap.get("url");
    					}
    					
    					String jsonObj = this.internalInvoke(callUrl.toString(), param);
    					Integer ret = JsonUtil.buildNonNullBinder().getJsonToObject((String) jsonObj,  Integer.class);
    					
    					if (ret.intValue() == 0) {							
    						result = false;
    						logger.info(SYS_CODE, "消息校验接口调用成功，停止推送，业务CODE：" + paramMap.get("code"));
    					} else if (ret.intValue() == -1) {
    						logger.error(SYS_CODE, "消息校验接口调用失败，业务CODE：" + paramMap.get("code"));
    						}
    					}
    				} catch (Exception e) {
    					logger.error(SYS_CODE + "executeSend", "消息校验回调失败" + e.getMessage());
    					}
    		}
    	return result;
    	}
     
    @Override
    public void executeSend(ImsgPushmsg imsgPushmsg) {
        if (imsgPushmsg == null) {
            return;
        }
        // only messages with a known state that are not already being sent
        if (imsgPushmsg.getDataState() == null
                || imsgPushmsg.getDataState() == 1) {
            return;
        }
            
        // Validation runs before any state change; a false result moves the record from its
        // current state to 3 and stops.
        boolean result = callValidate(imsgPushmsg.getCallValidateUrl());
        if(!result){
            logger.debug(SYS_CODE, "本条消息停止推送，pushmsgCode为：" + imsgPushmsg.getPushmsgCode());
            updatePushmsgState(imsgPushmsg.getPushmsgId(),  3,imsgPushmsg.getDataState(),true);
            return;
        }
        // The state is set to 1 before the payload is built, passing the current state as the old
        // one; this call sits outside the try, so its ApiException reaches the caller.
        updatePushmsgState(imsgPushmsg.getPushmsgId(),  1,imsgPushmsg.getDataState(),true);
        
        PushPayload payload = null;
        // pushmsgExp is parsed as a string-to-string JSON map, and pushmsgCode is added so the
        // receiver gets the message code in the extras.
        Map<String, String> extras = JsonUtil.buildNormalBinder().getJsonToMap(imsgPushmsg.getPushmsgExp(),String.class,String.class);
        extras.put("pushmsgCode", imsgPushmsg.getPushmsgCode());
        
        String consumer = imsgPushmsg.getPushmsgAuserCode();
        String appmanageIcode = imsgPushmsg.getAppmanageIcode();
        // A blank consumer or content marks state 2 from state 1, logs and returns without
        // attempting the push.
        if(StringUtils.isBlank(consumer) || StringUtils.isBlank(imsgPushmsg.getPushmsgContent())){
            logger.error(SYS_CODE + ".executeSend", "consumer or content is null");
            updatePushmsgState(imsgPushmsg.getPushmsgId(),  2,1,true);
            return;
        }
        boolean pushFlag = false;
        List<String> consumers = new ArrayList<String>();
        // The list holds the addOptionProperty form of the consumer, plus the raw consumer first
        // when getOptions() is true, so it has one or two entries.
        if(JPushSupport.getOptions()){
        	consumers.add(consumer);
        }
        consumers.add(JPushSupport.addOptionProperty(consumer));
        String messageType = "";
        // Only the types "0", "1" and "2" pass through; any other value, null included, sends an
        // empty message type.
        if("0".equals(imsgPushmsg.getPushmsgType())){
        	messageType = "0";
        }else if("1".equals(imsgPushmsg.getPushmsgType())){
        	messageType = "1";
        }else if("2".equals(imsgPushmsg.getPushmsgType())){
        	messageType = "2";
        }
        payload = JPushSupport.buildPushByFull(consumers,imsgPushmsg.getPushmsgContent(), extras, messageType,imsgPushmsg.getPushmsgJpushType()); 
        try {
        	// The push targets the app identified by appmanageIcode; a false result moves the
        	// record from state 1 to 2.
        	pushFlag = JPushSupport.push(payload,appmanageIcode);
            if(!pushFlag){
            	updatePushmsgState(imsgPushmsg.getPushmsgId(), 2,1,true);
            }
            logger.info(SYS_CODE + ".executeSend", "pushmsgId="+imsgPushmsg.getPushmsgId()+", push success!l");
        } catch (Exception e) {
            // An exception from the push moves the record from state 1 back to 0, the state a new
            // record is saved with.
            updatePushmsgState(imsgPushmsg.getPushmsgId(), 0,1,true);
            // Only a message with hasInstantPush equal to 0 or null rethrows for the caller to
            // retry.
            if(imsgPushmsg.getHasInstantPush() == null || imsgPushmsg.getHasInstantPush() == 0){
                throw new ApiException("推送失败,下次重试");
            }
        }
    }

    @Override
	public void clearOtherRegistrationID(Map<String, Object> map) {
    	// All three keys are required, otherwise nothing happens; the values are cast to String,
    	// so a non-String value throws ClassCastException.
    	if(map == null || map.get("registrationID") == null || map.get("userCode") == null || map.get("appmanageIcode") == null){
    		return;
    	}
		JPushSupport.clearOtherRegistrationID((String)map.get("registrationID"),(String)map.get("userCode"),(String)map.get("appmanageIcode"));
	}
    
    
	@Override
	public List<ImsgPushmsg> queryPushmsgWaitTransfer(Map<String, Object> map) {
		return queryPushmsgWaitTransferModel(map); 
	}
	
	private List<ImsgPushmsg> queryPushmsgWaitTransferModel(Map<String, Object> map){
        try {
            // Failures are logged and reported as null.
            return this.imsgPushmsgMapper.queryWaitTransfer(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPushmsgWaitSend", e);
            return null;
        }
	}
	
	@Override
	public boolean deletePushmsgByIds(List<Integer> pushmsgIds) {
		// Ids are deleted one at a time; the first failing id throws, after earlier ids have
		// already been passed to the mapper, and true is returned only when none failed.
		for(Integer pushmsgId : pushmsgIds) {
        	deletePushmsgModel(pushmsgId);
		}
		return true;
	}

	@Override
	public int countAnyDayData(Map<String, Integer> map) {
		return countAnyDayDataModel(map);
	}

	private int countAnyDayDataModel(Map<String, Integer> map) {
        try {
            // A failed count is logged and returned as 0, the same as an empty result.
            return this.imsgPushmsgMapper.countAnyDayData(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countAnyDayDataModel", e);
            return 0;
        }
    }

	@Override
	public void updateMsgChannelFlag(String concatCode, String appFlag)  throws ApiException{
		if (StringUtils.isBlank(concatCode) || StringUtils.isBlank(appFlag)) {
			throw new ApiException(SYS_CODE + ".updateMsgChannelFlag.updateMsgChannelFlag","param is null");
		}
		// Records are looked up by a pushmsgContent equal to concatCode in the query map, and
		// appFlag is written into memo with one selective update per record.
		Map<String, Object> param = new HashMap<>();
		param.put("pushmsgContent", concatCode);
		logger.error(SYS_CODE + ".updateMsgChannelFlag===param====", JsonUtil.buildNormalBinder().toJson(param));
		logger.error(SYS_CODE + ".updateMsgChannelFlag===appFlag====", JsonUtil.buildNormalBinder().toJson(appFlag));
		// The mapper is called directly here, so a query exception propagates instead of being
		// logged; an empty result updates nothing.
		List<ImsgPushmsg> imsgPushmsgList = this.imsgPushmsgMapper.query(param);
		logger.error(SYS_CODE + ".updateMsgChannelFlag====imsgPushmsgList===", JsonUtil.buildNormalBinder().toJson(imsgPushmsgList));
		if (ListUtil.isNotEmpty(imsgPushmsgList)) {
			for (ImsgPushmsg imsgPushmsg : imsgPushmsgList) {
				imsgPushmsg.setMemo(appFlag);
				updatePushmsgModel(imsgPushmsg);
			}
		}
	}
}
