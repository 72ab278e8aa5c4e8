/*
 * Stores, reads, updates and deletes replies to goods evaluations through a mapper, building
 * ResEvaluateReply models from the caller's domain objects with BeanUtils. Saves validate required
 * fields, build a new model, fill defaults and insert it. Updates load the existing row by id,
 * apply the domain onto it and write it back selectively. Mapper failures on writes become
 * ApiExceptions, while most reads log the error and return null or zero. saveEvaluateReplys also
 * records a channel-send entry through ResChannelsendService, which is fetched lazily from the
 * Spring context.
 */
package com.talvibex.laser.service.evaluate.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.evaluate.dao.ResEvaluateReplyMapper;
import com.talvibex.laser.service.evaluate.domain.ResChannelsendDomain;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateReplyDomain;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateReplyReDomain;
import com.talvibex.laser.service.evaluate.model.ResChannelsend;
import com.talvibex.laser.service.evaluate.model.ResEvaluateReply;
import com.talvibex.laser.service.evaluate.service.ResChannelsendService;
import com.talvibex.laser.service.evaluate.service.ResEvaluateReplyService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResEvaluateReplyServiceImpl extends BaseServiceImpl implements ResEvaluateReplyService {
	/**
	 * Prefix for every ApiException code and log key in this class, with the method name appended,
	 * e.g. "res.ResEvaluateReplyServiceImpl.updateReplyDel.num".
	 */
	private static final String SYS_CODE = "res.ResEvaluateReplyServiceImpl";
	
    private ResEvaluateReplyMapper resEvaluateReplyMapper;

	/**
	 * Setter injection; every helper dereferences this mapper, so it must be set before any
	 * service method runs.
	 */
	public void setResEvaluateReplyMapper(ResEvaluateReplyMapper resEvaluateReplyMapper) {
        this.resEvaluateReplyMapper = resEvaluateReplyMapper;
    }
    
    ResChannelsendService resChannelsendService;
    
    /**
     * On first use, looks up the bean named "resChannelsendService" in the Spring context and
     * caches it in the field; only makeResChannelSend calls it.
     */
    public ResChannelsendService getResChannelsendService() {
		if (null == resChannelsendService) {
			resChannelsendService = (ResChannelsendService) SpringApplicationContextUtil.getBean("resChannelsendService");

		}
		return resChannelsendService;
	}
    
    /**
     * Timestamps come from the database through the mapper, not from the JVM clock. On any failure
     * this logs and returns null, so gmtCreate or gmtModified can end up null.
     */
    private Date getSysDate(){
    	try{
    		return resEvaluateReplyMapper.selectSysDate();
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }

    /**
     * Collects every missing field instead of stopping at the first. For example, a domain lacking
     * memberCode and tenantCode yields "memberCode为空;TenantCode为空;". An empty result means valid,
     * a null domain gives "参数为空", and callers throw whenever the result is non-blank.
     */
    private String checkEvaluateReply(ResEvaluateReplyDomain resEvaluateReplyDomain) {
        if (null == resEvaluateReplyDomain) {
            return "参数为空";
        }
  		String info=""; 
  		if(StringUtils.isBlank(resEvaluateReplyDomain.getEvaluateGoodsCode())){
   			info+="EvaluateGoodsCode为空;";
   		}
  		if(StringUtils.isBlank(resEvaluateReplyDomain.getMemberCode())){
   			info+="memberCode为空;";
   		}
  		if(StringUtils.isBlank(resEvaluateReplyDomain.getMemberName())){
   			info+="memberName为空;";
   		}
  		if(StringUtils.isBlank(resEvaluateReplyDomain.getMemberCcode())){
   			info+="memberCcode为空;";
   		}
  		if(StringUtils.isBlank(resEvaluateReplyDomain.getMemberCname())){
   			info+="memberCname为空;";
   		}
  		if(StringUtils.isBlank(resEvaluateReplyDomain.getEvaluateReplyContent())){
   			info+="evaluateReplyContent为空;";
   		}

  		if(StringUtils.isBlank(resEvaluateReplyDomain.getTenantCode())){
   			info+="TenantCode为空;";
   		}
   		return info;
    }
    /**
     * Fills only unset values before an insert: dataState 0, gmtCreate, a UUID evaluateReplyCode
     * and evaluateReplyDel false. gmtModified is always overwritten, and each getSysDate call is a
     * separate database query.
     */
    private void setEvaluateReplyDefault(ResEvaluateReply resEvaluateReply) {
        if (null == resEvaluateReply) {
            return;
        }
        if(null == resEvaluateReply.getDataState()){
        	resEvaluateReply.setDataState(0);
        }
        if(null == resEvaluateReply.getGmtCreate()){
        	resEvaluateReply.setGmtCreate(getSysDate());
        }
        resEvaluateReply.setGmtModified(getSysDate());
        if(StringUtils.isBlank(resEvaluateReply.getEvaluateReplyCode())){
        	resEvaluateReply.setEvaluateReplyCode(createUUIDString());
        }
        if (resEvaluateReply.getEvaluateReplyDel() == null) {
            resEvaluateReply.setEvaluateReplyDel(false);
        }
    }
    
    /**
     * A failed mapper call is only logged, so the result is 0 in that case.
     */
    private int getEvaluateReplyMaxCode() {
        int maxCode=0;
        try {
            maxCode=resEvaluateReplyMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE+".getEvaluateReplyMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Update counterpart of the insert defaults: it refreshes gmtModified and defaults
     * evaluateReplyDel to false, but leaves dataState, gmtCreate and the code as they were
     * applied.
     */
    private void setEvaluateReplyUpdataDefault(ResEvaluateReply resEvaluateReply) {
        if (null == resEvaluateReply) {
            return;
        }
        resEvaluateReply.setGmtModified(getSysDate());
        if (resEvaluateReply.getEvaluateReplyDel() == null) {
        	resEvaluateReply.setEvaluateReplyDel(false);
        }
    }

    /**
     * A null model is skipped without inserting; mapper errors are wrapped in ApiException.
     */
    private void saveEvaluateReplyModel(ResEvaluateReply resEvaluateReply) throws ApiException {
        if (null == resEvaluateReply) {
            return;
        }
        try{
        	resEvaluateReplyMapper.insert(resEvaluateReply);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveEvaluateReplyModel.ex", e);
        }
    }
    
    /**
     * A null id returns null without querying. Unlike the lookup by code, a failed query here
     * throws instead of returning null.
     */
    private ResEvaluateReply getEvaluateReplyModelById(Integer evaluateReplyId) {
		if(null == evaluateReplyId){
            return null;
        }
        ResEvaluateReply resEvaluateReply = null;
        try{
        	resEvaluateReply=resEvaluateReplyMapper.selectByPrimaryKey(evaluateReplyId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".getEvaluateReplyModelById.ex", e);
        }
        return resEvaluateReply;
    }

    /**
     * A null or empty map returns null. Mapper errors are logged and also give null, so callers
     * cannot tell "not found" from "query failed".
     */
    private ResEvaluateReply getEvaluateReplyModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        ResEvaluateReply resEvaluateReply = null;
        try{
        	resEvaluateReply=resEvaluateReplyMapper.getByCode(map);
        }catch(Exception e){
            logger.error(SYS_CODE+".getEvaluateReplyModelByCode", e);
        }
        return resEvaluateReply;
    }

    /**
     * Expects exactly one deleted row: 0 or 2 matching rows both throw the ".num" ApiException,
     * after the delete has already run.
     */
    private void delEvaluateReplyModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return ;
        }
        int count=0;
        try{
        	count=resEvaluateReplyMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delEvaluateReplyModelByCode.ex", e);
        }
        if(1!=count){
        	throw new ApiException(SYS_CODE+".delEvaluateReplyModelByCode.num");
        }
    }
    
    /**
     * Same exactly-one-row rule as the delete by code, keyed by primary key; a null id returns
     * without deleting.
     */
    private void deleteEvaluateReplyModel(Integer evaluateReplyId) throws ApiException {
		if(null == evaluateReplyId){
            return ;
        }
        int count=0;
        try{
            count=resEvaluateReplyMapper.deleteByPrimaryKey(evaluateReplyId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteEvaluateReplyModel.ex", e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE+".deleteEvaluateReplyModel.num");
        }
    }

    /**
     * Uses the selective update by primary key; any row count other than 1 throws ".num".
     */
    private void updateEvaluateReplyModel(ResEvaluateReply resEvaluateReply) throws ApiException {
        if (null == resEvaluateReply) {
            return ;
        }
        int count=0;
        try{
            count=resEvaluateReplyMapper.updateByPrimaryKeySelective(resEvaluateReply);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateEvaluateReplyModel.ex", e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE+".updateEvaluateReplyModel.num");
        }
    }
    
    /**
     * A null id or new state returns without updating. oldDataState is put into the map even when
     * null. Any positive count is accepted and only 0 throws ".null", unlike the exactly-one
     * checks elsewhere.
     */
    private void updateStateEvaluateReplyModel(Integer evaluateReplyId, Integer dataState, Integer oldDataState) throws ApiException {
        if(null == evaluateReplyId || null == dataState){
            return ;
        }
        Map<String, Object> paramap=new HashMap<String, Object>();
        paramap.put("evaluateReplyId", evaluateReplyId);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        int count=0;
        try{
            count=resEvaluateReplyMapper.updateStateByPrimaryKey(paramap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateEvaluateReplyModel.ex", e);
        }
        if (count<=0) {
            throw new ApiException(SYS_CODE+".updateStateEvaluateReplyModel.null");
        }
    }
    
    /**
     * When updating, the loaded row is passed in so the domain is applied onto it rather than onto
     * a new object. A null domain or a copy failure returns null.
     */
    private ResEvaluateReply makeEvaluateReply(ResEvaluateReplyDomain resEvaluateReplyDomain, ResEvaluateReply resEvaluateReply) {
        if (null == resEvaluateReplyDomain) {
            return null;
        }
        if(null == resEvaluateReply){
        	resEvaluateReply = new ResEvaluateReply();
        }
        try {
            BeanUtils.copyAllPropertys(resEvaluateReply, resEvaluateReplyDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeEvaluateReply", e);
            return null;
        } 
        return resEvaluateReply;
    }


    /**
     * Query errors throw here, whereas the matching count helper only logs and returns 0.
     */
    private List<ResEvaluateReply> queryEvaluateReplyModelPage(Map<String, Object> parammap) {
    	try{        
            return resEvaluateReplyMapper.query(parammap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".queryEvaluateReplyModel.ex", e);
        }
    }
    
    private int countEvaluateReply(Map<String,Object> parammap){
    	int count = 0;
		try {
			count = resEvaluateReplyMapper.count(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE+".countEvaluateReply", e);
		}
		return count;
	}
    
    /**
     * Rejects a blank id or a null flag with a message before any database work. Zero updated rows
     * throws ".num"; more than one row is accepted.
     */
    private void upReplyDel(Integer replyId,Boolean del) throws ApiException {
    	if (StringUtils.isBlank(replyId)) {
    		throw new ApiException(SYS_CODE+".updateReplyDel.replyId", "编号不能为空");
        }
    	if(del==null){
    		throw new ApiException(SYS_CODE+".updateReplyDel.del", "状态有误");
    	}
        int count=0;
        try{
            count=resEvaluateReplyMapper.updateReplyDel(replyId,del);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateReplyDel.ex", e);
        }
        if(count==0){
            throw new ApiException(SYS_CODE+".updateReplyDel.num");
        }
    }
    
    /**
     * A copy failure is logged and gives null instead of a partly filled domain.
     */
    private ResEvaluateReplyReDomain mekeEvaluateReplyReDomain(ResEvaluateReply resEvaluateReply) {
    	if(resEvaluateReply==null){
    		return null;
    	}
		ResEvaluateReplyReDomain resEvaluateReplyReDomain = new ResEvaluateReplyReDomain();
			try {
				BeanUtils.copyAllPropertys(resEvaluateReplyReDomain, resEvaluateReply);
			} catch (Exception e) {   
				logger.error(SYS_CODE+".mekeEvaluateReplyReDomain.ex",e);
				return null;
			}
		return resEvaluateReplyReDomain;
	}


	/**
	 * Returns the stored evaluateReplyCode, which is a generated UUID when the domain did not
	 * supply one.
	 */
	@Override
	public String saveEvaluateReply(ResEvaluateReplyDomain resEvaluateReplyDomain) throws ApiException {
        String info = checkEvaluateReply(resEvaluateReplyDomain);
        if (StringUtils.isNotBlank(info)) {
            throw new ApiException(SYS_CODE+".saveEvaluateReply.checkEvaluateReply", info);
        }
        ResEvaluateReply resEvaluateReply = makeEvaluateReply(resEvaluateReplyDomain, null);
        setEvaluateReplyDefault(resEvaluateReply);
        saveEvaluateReplyModel(resEvaluateReply);
        return resEvaluateReply.getEvaluateReplyCode();
	}
	/**
	 * Same flow as saveEvaluateReply, but builds the model from the ReDomain with
	 * covertEvaluateReply.
	 */
	@Override
	public String saveEvaluateReplyReDomain(ResEvaluateReplyReDomain resEvaluateReplyReDomain) throws ApiException {
		 String info = checkEvaluateReply(resEvaluateReplyReDomain);
	        if (StringUtils.isNotBlank(info)) {
	            throw new ApiException(SYS_CODE+".saveEvaluateReply.checkEvaluateReply", info);
	        }
	        ResEvaluateReply resEvaluateReply = covertEvaluateReply(resEvaluateReplyReDomain, null);
	        setEvaluateReplyDefault(resEvaluateReply);
	        saveEvaluateReplyModel(resEvaluateReply);
	        return resEvaluateReply.getEvaluateReplyCode();
	}
    private ResEvaluateReply covertEvaluateReply(ResEvaluateReplyReDomain resEvaluateReplyReDomain,ResEvaluateReply resEvaluateReply){
    	if(resEvaluateReplyReDomain == null){
    		return null;
    	}
    	if(resEvaluateReply == null){
    		resEvaluateReply  = new ResEvaluateReply();
    	}
    	try {
			BeanUtils.copyAllPropertys(resEvaluateReply, resEvaluateReplyReDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".covertEvaluateReply",e);
			return null;
		}
    	 return resEvaluateReply; 
    }



	/**
	 * The reply is inserted first, then a channel-send record with direction "add" and type
	 * "ResEvaluateReply" is saved. The returned list holds that single record, or the result is
	 * null when the channel service returns a blank code.
	 */
	@Override
	public List<ResChannelsend> saveEvaluateReplys(ResEvaluateReplyDomain resEvaluateReplyDomain) throws ApiException {
		   String info = checkEvaluateReply(resEvaluateReplyDomain);
	        if (StringUtils.isNotBlank(info)) {
	            throw new ApiException(SYS_CODE+".saveEvaluateReplys.checkEvaluateReply", info);
	        }
	        ResEvaluateReply resEvaluateReply = makeEvaluateReply(resEvaluateReplyDomain, null);
	        setEvaluateReplyDefault(resEvaluateReply);
	        saveEvaluateReplyModel(resEvaluateReply);

			List<ResChannelsend> resChannelsendList = makeResChannelSend(resEvaluateReplyDomain, "add","ResEvaluateReply");

			return resChannelsendList;
	}

	/**
	 * 渠道处理公共方法
	 */
	private List<ResChannelsend> makeResChannelSend(ResEvaluateReplyDomain resEvaluateReplyDomain, String channelsendDir, String channelsendType) {

		List<ResChannelsend> resChannelsendList = new ArrayList<>();
		ResChannelsend resChannelsend = new ResChannelsend();
		resChannelsend.setChannelCode(resEvaluateReplyDomain.getChannelCode());
		resChannelsend.setChannelsendType(channelsendType);
		resChannelsend.setChannelsendDir(channelsendDir);
		resChannelsend.setChannelCode(resEvaluateReplyDomain.getChannelCode());
		// The whole incoming domain, not the saved model, is serialized to JSON as the send text.
		resChannelsend.setChannelsendTxt(JsonUtil.buildNonDefaultBinder().toJson(resEvaluateReplyDomain));
		resChannelsend.setTenantCode(resEvaluateReplyDomain.getTenantCode());
		ResChannelsendDomain resChannelsendDomain = new ResChannelsendDomain();
		try {
			BeanUtils.copyAllPropertys(resChannelsendDomain, resChannelsend);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The code returned by the channel service is set on the returned ResChannelsend. A blank
		// code is logged and makes the method return null instead of a list.
		String channelsendCode = getResChannelsendService().saveChannelsend(resChannelsendDomain);
		if (StringUtils.isBlank(channelsendCode)) {
			logger.error(SYS_CODE + ".makeResChannelSend.saveChannelsend", "channelsendCode is null");
			return null;
		}
		resChannelsend.setChannelsendCode(channelsendCode);
		resChannelsendList.add(resChannelsend);
		return resChannelsendList;

	}

	@Override
	public void updateEvaluateReplyState(Integer evaluateReplyId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateEvaluateReplyModel(evaluateReplyId, dataState, oldDataState);
	}

	@Override
	public void updateEvaluateReply(ResEvaluateReplyDomain resEvaluateReplyDomain) throws ApiException {
        String info = checkEvaluateReply(resEvaluateReplyDomain);
        if (StringUtils.isNotBlank(info)) {
            throw new ApiException(SYS_CODE+".updateEvaluateReply.checkEvaluateReply", info);
        }
        // The id comes from the domain. A null id makes the lookup return null, which leads to the
        // "数据为空" exception.
        ResEvaluateReply oldResEvaluateReply = getEvaluateReplyModelById(resEvaluateReplyDomain.getEvaluateReplyId());
        if(null == oldResEvaluateReply){
            throw new ApiException(SYS_CODE+".updateEvaluateReply.null", "数据为空");
        }
        ResEvaluateReply resEvaluateReply = makeEvaluateReply(resEvaluateReplyDomain, oldResEvaluateReply);
        setEvaluateReplyUpdataDefault(resEvaluateReply);
        updateEvaluateReplyModel(resEvaluateReply);
	}

	@Override
	public ResEvaluateReply getEvaluateReply(Integer evaluateReplyId) {
		return getEvaluateReplyModelById(evaluateReplyId);
	}
	
	@Override
	public void deleteEvaluateReply(Integer evaluateReplyId) throws ApiException {
		deleteEvaluateReplyModel(evaluateReplyId);
	}

	@Override
	public QueryResult<ResEvaluateReply> queryEvaluateReplyPage(Map<String, Object> map) {
		// The same map drives both the row query and a second count query. The PageTools carries
		// only the record count, which is 0 if counting failed.
		List<ResEvaluateReply> list = queryEvaluateReplyModelPage(map);
        QueryResult<ResEvaluateReply> result = new QueryResult<ResEvaluateReply>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countEvaluateReply(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
	}

	@Override
	public ResEvaluateReply getEvaluateReplyByCode(Map<String, Object> map) {
		return getEvaluateReplyModelByCode(map);
	}

	@Override
	public void deleteEvaluateReplyByCode(Map<String, Object> map) throws ApiException {
		delEvaluateReplyModelByCode(map);
	}

	@Override
	public void updateReplyDel(Integer replyId, Boolean del) throws ApiException {
		upReplyDel(replyId, del);
	}

	@Override
	public ResEvaluateReplyReDomain getReplyByEGcode(String evaluateGoodsCode) {
		Map<String, Object> map = new HashMap<>();
		map.put("evaluateGoodsCode", evaluateGoodsCode);
		// Only evaluateGoodsCode is used as a filter, so which reply comes first depends on the
		// ordering of the mapper query.
		List<ResEvaluateReply> list = queryEvaluateReplyModelPage(map);
		// only the first reply for the goods evaluation is returned
		if(list == null || list.isEmpty()){
			return null;
		}
		return mekeEvaluateReplyReDomain(list.get(0));
	}


}
