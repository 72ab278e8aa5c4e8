/*
 * Turns channel domain objects into stored MmChannel rows and back through MmChannelMapper, the
 * only path to the database. New channels get defaults for state, timestamps and a UUID code, then
 * are inserted. Updates load the stored row by id, copy the domain values onto it and refresh the
 * modification time. State changes apply only when the row still has the expected old state. Most
 * mapper failures raise ApiException, but getSysDate and getChannelModelByCode log and return null
 * instead.
 */
package com.talvibex.laser.service.merbermanage.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.merbermanage.dao.MmChannelMapper;
import com.talvibex.laser.service.merbermanage.domain.MmChannelDomain;
import com.talvibex.laser.service.merbermanage.model.MmChannel;
import com.talvibex.laser.service.merbermanage.service.MmChannelService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Service for channels; the same pattern as the address service but without field validation or
 * default-flag handling.
 */
public class MmChannelServiceImpl extends BaseServiceImpl implements  MmChannelService {
	/**
	 * Prefix for every log and exception key here, e.g.
	 * "mm.MmChannelServiceImpl.saveChannelModel.ex".
	 */
	public static final String SYS_CODE = "mm.MmChannelServiceImpl";
	/**
	 * Set through the setter below; each data access in this class goes through this field.
	 */
	private MmChannelMapper mmChannelMapper;
	public void setMmChannelMapper(MmChannelMapper mmChannelMapper) {
		this.mmChannelMapper = mmChannelMapper;
	}

    /**
     * Time is read from the database, not the JVM clock; on failure it is logged and null is
     * returned, so gmtCreate or gmtModified may end up null.
     */
    private Date getSysDate(){
    	try{
    		return mmChannelMapper.selectSysDate();
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }
    
    /**
     * No field rules exist; only a null domain is rejected.
     */
    private String checkChannel(MmChannelDomain mmChannelDomain){
		if(null == mmChannelDomain){
			return "参数为空";
		}
		// An empty string means valid; callers reject only a non-blank result.
		String msg = "";
		
		return msg;
    }
    
    /**
     * Insert defaults are state 0, creation time only when absent, modification time always and a
     * UUID code when blank; saveChannel returns that code.
     */
    private void setChannelDefault(MmChannel mmChannel){
		if(null ==mmChannel){
			return;
		}
		// Only a missing state becomes 0; a state sent by the caller is kept.
		if(null == mmChannel.getDataState()){
			mmChannel.setDataState(0);
		}
		if(null == mmChannel.getGmtCreate()){
			mmChannel.setGmtCreate(this.getSysDate());
		}
		// Each getSysDate call is a separate database read, so a new row's creation and
		// modification times come from two queries.
		mmChannel.setGmtModified(this.getSysDate());
		if(StringUtils.isBlank(mmChannel.getChannelCode())){
			mmChannel.setChannelCode(createUUIDString());
		}
		
	}
    
    /**
     * On mapper failure this logs and returns 0, which looks the same as an empty table.
     */
    private int getChannelMaxCode(){
    	int code = 0;
		try{
			return mmChannelMapper.getMaxCode();
		}catch(Exception e){
			logger.error(SYS_CODE+".getChannelMaxCode", e);
		}
		return code;
    }
    
    private void setChannelUpdataDefault(MmChannel mmChannel){
    	if(null ==mmChannel){
			return;
		}
		mmChannel.setGmtModified(this.getSysDate());
    }
    
    private void saveChannelModel(MmChannel mmChannel)  throws ApiException {
    	if (null == mmChannel){
            return;
        }
        try{
        	mmChannelMapper.insert(mmChannel);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saveChannelModel.ex", e);
        }
    }
    /**
     * A null id returns null without querying, which updateChannel then reports as "数据为空"; a
     * mapper failure here raises ApiException rather than returning null.
     */
    private MmChannel getChannelModelById(Integer channelId) {
    	if(null == channelId){
            return null;
        }
        try{
            return mmChannelMapper.selectByPrimaryKey(channelId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".getChannelModelById.ex", e);
        }
    }

    /**
     * A null or empty map returns null without querying, so no unfiltered lookup runs; a mapper
     * error is logged and also gives null, which looks like no match.
     */
    public MmChannel getChannelModelByCode(Map<String,Object> map) {
    	if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return mmChannelMapper.getByCode(map);
        }catch(Exception e){
            logger.error(SYS_CODE+".getChannelModelByCode", e);
            return null;
        }
    }
    
    /**
     * Exactly one matching row must be deleted; otherwise an ApiException is raised.
     */
    public void delChannelModelByCode(Map<String,Object> map) {
    	if(null == map || map.isEmpty()){
            return ;
        }
        int result=0;
        try{
        	result= mmChannelMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delChannelModelByCode.ex", e);
        }
        
        // For example, a map matching no row gives 0 and one matching two rows gives 2; both raise
        // the ".num" exception.
        if(1!=result){
        	throw new ApiException(SYS_CODE+".delChannelModelByCode.num");
        }
    }
    
    private void deleteChannelModel(Integer channelId) throws ApiException {
        if (null == channelId){
            return ;
        }
        int result=0;
        try{
        	result= mmChannelMapper.deleteByPrimaryKey(channelId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteChannelModel.ex", e);
        }
        
        // A missing id deletes 0 rows and raises the ".num" exception.
        if(1!=result){
        	throw new ApiException(SYS_CODE+".deleteChannelModel.num");
        }
    }

    private void updateChannelModel(MmChannel mmChannel) throws ApiException {
        if (null == mmChannel){
            return ;
        }
        try{
            // Unlike the deletes, the returned row count is not checked here.
            mmChannelMapper.updateByPrimaryKeySelective(mmChannel);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateChannelModel.ex", e);
        }
    }
    
    /**
     * The state changes only if the row still has oldDataState. A count of 0 means the id or the
     * expected state did not match, and an exception follows.
     */
    private void updateStateChannelModel(Integer channelId, Integer dataState, Integer oldDataState) throws ApiException {
    	if (null == channelId || null == dataState){
    		return;
        }
    	Map<String,Object> map=new HashMap<String,Object>();
    	map.put("channelId", channelId);
    	map.put("dataState", dataState);
    	// oldDataState may be null and is passed on as is; only the id and new state are required.
    	map.put("oldDataState", oldDataState);
    	
    	int result=0;
    	try {
    		 result=mmChannelMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateChannelModel.ex",e);
		}
    	// For example, a row in state 1 with oldDataState 0 matches nothing, the count is 0 and
    	// this exception is raised.
    	if(result<=0){
    		throw new ApiException(SYS_CODE + ".updateStateChannelModel.null");
    	}
    }
    /**
     * Copies domain values onto the given record, or onto a new one. On copy failure it raises an
     * ApiException.
     */
    private MmChannel makeChannel(MmChannelDomain mmChannelDomain, MmChannel mmChannel) {
    	// saveChannel and updateChannel never reach this branch, because checkChannel already
    	// rejects a null domain.
    	if (null == mmChannelDomain){
            return null;
        }
        if(null == mmChannel){
            mmChannel =  new MmChannel();
        }
        try{
            // The record passed in is the target and the domain is the source.
            BeanUtils.copyAllPropertys(mmChannel,mmChannelDomain);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".makeChannel.ex", e);
        }
        return mmChannel;
    }

    private List<MmChannel> queryChannelModelPage(Map<String, Object> parammap) {
        try{
            return mmChannelMapper.query(parammap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".queryChannelModel.ex", e);
        }
    }

    private int countChannel(Map<String,Object> map) {
    	int count=0;
        try {
            // Gets the record count for queryChannelPage; a failure raises ApiException instead of
            // giving 0.
            count=mmChannelMapper.count(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".countChannel.ex",e);
		}
        return count;
    }

	/**
	 * If makeChannel fails to copy, an ApiException is raised before the defaults and insert.
	 */
	public String saveChannel(MmChannelDomain mmChannelDomain)  throws ApiException {
		String msg = this.checkChannel(mmChannelDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".saveChannel.checkChannel",msg);
		}
		// The result is never null here: the domain is non-null after checkChannel and copy
		// failures throw.
		MmChannel mmChannel = this.makeChannel(mmChannelDomain,null);
		this.setChannelDefault(mmChannel);
		this.saveChannelModel(mmChannel);
		// The code is the caller's own or the UUID set by setChannelDefault.
		return mmChannel.getChannelCode();
	}
	

    /**
     * A null id or new state returns without any change or exception.
     */
    public void updateChannelState(Integer channelId, Integer dataState, Integer oldDataState) throws ApiException {
		this.updateStateChannelModel(channelId, dataState, oldDataState);
    }

	/**
	 * Loads by channelId and overlays the domain values; an unknown id raises "数据为空".
	 */
	public void updateChannel(MmChannelDomain mmChannelDomain)  throws ApiException {
		String msg = this.checkChannel(mmChannelDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".updateChannel.checkChannel",msg);
		}
		// The domain's channelId picks the row that the update will write back.
		MmChannel oldMmChannel = this.getChannelModelById(mmChannelDomain.getChannelId());
		if(null == oldMmChannel){
			throw new ApiException(SYS_CODE+".updateChannel.null","数据为空");
		}
		// The stored row is the copy target, so values the copy does not overwrite keep their
		// stored state.
		MmChannel mmChannel = this.makeChannel(mmChannelDomain, oldMmChannel);
		// Only gmtModified is refreshed; gmtCreate comes from the stored row or the domain.
		this.setChannelUpdataDefault(mmChannel);
		this.updateChannelModel(mmChannel);
	}


	/**
	 * A null id gives null; a lookup failure raises ApiException.
	 */
	public MmChannel getChannel(Integer channelId) {
        return this.getChannelModelById(channelId);
	}

	/**
	 * A null id does nothing; otherwise exactly one row must be deleted.
	 */
	public void deleteChannel(Integer channelId)  throws ApiException {
		this.deleteChannelModel(channelId);
	}

	/**
	 * The list and the count use the same map in separate queries; failures raise an ApiException.
	 */
	public QueryResult<MmChannel> queryChannelPage(Map<String, Object> map) {
		List<MmChannel> mmChannelList = this.queryChannelModelPage(map);
        QueryResult<MmChannel> queryResult = new QueryResult<MmChannel>();
        PageTools pageTools = new PageTools();
        // The count comes from its own query with the same map, so it is not derived from the list
        // size.
        pageTools.setRecordCount(this.countChannel(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(mmChannelList);
		return queryResult;
	}

	public MmChannel getChannelByCode(Map<String, Object> map) {
		// A null or empty map gives null without a query.
		return this.getChannelModelByCode(map);
	}

	public void delChannelByCode(Map<String, Object> map) throws ApiException {
		// A null or empty map deletes nothing and raises nothing.
		this.delChannelModelByCode(map);
	}

}
