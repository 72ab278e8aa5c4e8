/*
 * Keeps pending send records and their backups in two tables through two mappers, converting
 * request domains into persisted models. Writes follow the same chain: validate, copy properties
 * onto a new or loaded model, stamp defaults from the database clock, then call the mapper. Reads
 * log mapper failures and return null or zero, while writes wrap failures in ApiException and
 * check how many rows were affected. The send path posts one record to an internal API and, on a
 * success reply, copies it into the backup table before deleting it by tenant and code. The loader
 * pages through pending records, oldest first, and hands each page to a lazily built engine shared
 * by every instance.
 */
package com.talvibex.laser.service.at.service.impl;

import com.talvibex.laser.service.at.dao.AtChannelsendlistMapper;
import com.talvibex.laser.service.at.dao.AtChannelsendlistbakMapper;
import com.talvibex.laser.service.at.domain.AtChannelsendlistDomain;
import com.talvibex.laser.service.at.domain.AtChannelsendlistReDomain;
import com.talvibex.laser.service.at.domain.AtChannelsendlistbakDomain;
import com.talvibex.laser.service.at.domain.AtChannelsendlistbakReDomain;
import com.talvibex.laser.service.at.es.EsSendEnginePollThread;
import com.talvibex.laser.service.at.es.EsSendEnginePutThread;
import com.talvibex.laser.service.at.es.EsSendEngineService;
import com.talvibex.laser.service.at.model.AtChannelsendlist;
import com.talvibex.laser.service.at.model.AtChannelsendlistbak;
import com.talvibex.laser.service.at.service.AtChannelsendlistService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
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

/**
 * 发送通道记录 服务实现
 */
public class AtChannelsendlistServiceImpl extends BaseServiceImpl  implements AtChannelsendlistService{
	/**
	 * Prefix for every log key and ApiException code in this class; each use appends the method
	 * name and a suffix such as .ex for a wrapped mapper failure, .num for a wrong affected-row
	 * count, or .null for no row updated.
	 */
	private static final String SYS_CODE = "at.AtChannelsendlistImpl";
	
		
    /**
     * Mapper for the pending record table, set through the setter below; it also supplies the
     * database system date used for both tables' timestamps.
     */
    private  AtChannelsendlistMapper atChannelsendlistMapper;
    
    public void setAtChannelsendlistMapper(AtChannelsendlistMapper atChannelsendlistMapper) {
		this.atChannelsendlistMapper = atChannelsendlistMapper;
	}

	
	/**
	 * Mapper for the backup table; the send path writes a row here before it removes the matching
	 * pending record through the other mapper.
	 */
	private  AtChannelsendlistbakMapper atChannelsendlistbakMapper;
    
    public void setAtChannelsendlistbakMapper(AtChannelsendlistbakMapper atChannelsendlistbakMapper) {
		this.atChannelsendlistbakMapper = atChannelsendlistbakMapper;
	}

	/**
	 * Timestamps come from the database clock rather than the JVM, so rows written by different
	 * hosts share one time source. A failure is logged and yields null, so the default setters
	 * then store null create and modified times.
	 */
	private Date getSysDate() {
    	try{
    		return atChannelsendlistMapper.selectSysDate();
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }
    
    /**
     * 检查发送通道记录实体：checkChannelsendlist
     * @param AtChannelsendlistDomain
     * @return String
     */
    private String checkChannelsendlist(AtChannelsendlistDomain atChannelsendlistDomain){
    	// A null domain returns a non-blank message, so each caller throws before dereferencing
    	// it. Otherwise messages are appended with semicolons and an empty string means valid; a
    	// blank tenant code, for example, yields one message and the save or update is rejected.
    	if(null == atChannelsendlistDomain){
    		return "参数为空";
    	}
    	String info="";

    	if(StringUtils.isBlank(atChannelsendlistDomain.getTenantCode())){
    		info+="TenantCode为空;";
    	}
    	return info;
    }
    
    /**
     * 设置发送通道记录默认值：setChannelsendlistDefault
     * @param AtChannelsendlist
     */
    private void setChannelsendlistDefault(AtChannelsendlist atChannelsendlist){
    	if(null == atChannelsendlist){
    		return;
    	}
				// Data state is filled in only when the caller left it null, so an explicit state
				// from the domain is kept.
				if(null == atChannelsendlist.getDataState()){
				atChannelsendlist.setDataState(0);
		}
		// One date is read and reused so that a new row gets identical create and modified times
		// when the caller gave no create time.
		Date sysDate = getSysDate();
	    if(null == atChannelsendlist.getGmtCreate()){
		   	 atChannelsendlist.setGmtCreate(sysDate);
	    }
	   atChannelsendlist.setGmtModified(sysDate);
	   
    	// A code is generated only when blank, scoped by the record's tenant code; a
    	// caller-supplied code is kept as is. This code is what the save methods return and what
    	// the by-code lookups and deletes match on.
    	if (StringUtils.isBlank(atChannelsendlist.getChannelsendlistCode())) {
    		atChannelsendlist.setChannelsendlistCode(getNo(null, "AtChannelsendlist", "atChannelsendlist", atChannelsendlist.getTenantCode()));
    	}
    }
    
    /**
     * 获取发送通道记录值：getChannelsendlistMaxCode
     * @return int
     */
    private int getChannelsendlistMaxCode(){
		// A mapper failure, including a null result that fails to unbox into an int, is logged and
		// 0 is returned instead.
		int maxCode = 0;
		try {
			return atChannelsendlistMapper.getMaxCode();
		} catch (Exception e) {
			logger.error(SYS_CODE+".getChannelsendlistMaxCode", e);
		}
		return maxCode;
	}

    /**
     * 设置发送通道记录修改时默认值：setChannelsendlistUpdataDefault
     * @param AtChannelsendlist
     */
    private void setChannelsendlistUpdataDefault(AtChannelsendlist atChannelsendlist){
    	if(null == atChannelsendlist){
    		return;
    	}

		// Only the modified time is refreshed on update; the create time stays as copied from the
		// loaded row.
		Date sysDate = getSysDate();
    	atChannelsendlist.setGmtModified(sysDate);
   
    }

    /**
     * 保存发送通道记录信息：saveChannelsendlistModel
     * @param AtChannelsendlist
     */
    private void saveChannelsendlistModel(AtChannelsendlist atChannelsendlist)  throws ApiException{
    	if(null == atChannelsendlist){
    		return;
    	}
        // Insert failures are wrapped rather than logged, so the public save aborts and returns no
        // code.
        try{
        			atChannelsendlistMapper.insert(atChannelsendlist);
	    }catch(Exception e){
           throw new ApiException(SYS_CODE+".saveChannelsendlistModel.ex",e);
		}
    }
    
    /**
     * 批量保存发送通道记录信息：saveChannelsendlistBatchModel
     * @param AtChannelsendlist
     */
    private void saveChannelsendlistBatchModel(List<AtChannelsendlist> atChannelsendlistList)  throws ApiException{
    	// A null or empty list skips the mapper call entirely, so insertBatch is never given an
    	// empty list.
    	if(null == atChannelsendlistList ||  atChannelsendlistList.isEmpty()){
    		return;
    	}
        try{
				atChannelsendlistMapper.insertBatch(atChannelsendlistList);
	    }catch(Exception e){
           throw new ApiException(SYS_CODE+".saveChannelsendlistBatchModel.ex" ,e);
		}
    }
    
    /**
     * 通过主键获取发送通道记录模型：getChannelsendlistModelById
     * @param channelsendlistId
     * @return AtChannelsendlist
     */
    private AtChannelsendlist getChannelsendlistModelById(Integer channelsendlistId) {
    	// Returns null both for a missing row and for a mapper failure, so callers cannot tell the
    	// two apart; the update path treats either as no data.
    	if(null == channelsendlistId){
    		return null;
    	}
    	try {
			return atChannelsendlistMapper.selectByPrimaryKey(channelsendlistId);
		} catch (Exception e) {
			logger.error(SYS_CODE+".getChannelsendlistModelById", e);
		}
    	return null;
    }

    /**
     * 通过编码获取发送通道记录模型：getChannelsendlistModelByCode
     * @param map
     * @return AtChannelsendlist
     */
    private AtChannelsendlist getChannelsendlistModelByCode(Map<String, Object> map) {
    	// The map is expected to carry tenantCode and channelsendlistCode, as the public by-code
    	// methods build it; an empty map returns null without a query.
    	if(null == map || map.isEmpty()){
    		return null;
    	}
    	try {
			return atChannelsendlistMapper.getByCode(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".getChannelsendlistModelByCode", e);
		}
    	return null;
    }

    /**
     * 通过编码删除发送通道记录模型：delChannelsendlistModelByCode
     * @param map
     */
    private void delChannelsendlistModelByCode(Map<String, Object> map) {
   	   // Exactly one row must be deleted: no match or several matches raise the .num ApiException,
   	   // after any mapper exception has already been wrapped as .ex.
   	   if(null == map || map.isEmpty()){
   		   return ;
   	   }
   	   int num = 0;
   	   try {
			num = atChannelsendlistMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delChannelsendlistModelByCode.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE+".delChannelsendlistModelByCode.num");
		}
    }
    
    /**
     * 通过主键删除发送通道记录模型：deleteChannelsendlistModel
     * @param channelsendlistId
     */
    private void deleteChannelsendlistModel(Integer channelsendlistId)  throws ApiException{
    	// Same one-row rule as the delete by code; a null id returns silently without touching the
    	// table.
    	if(null == channelsendlistId){
    		return ;
    	}
    	int num = 0;
    	try {
			num = atChannelsendlistMapper.deleteByPrimaryKey(channelsendlistId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteChannelsendlistModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE+".deleteChannelsendlistModel.num");
		}
    }
    
    /**
     * 更新发送通道记录模型：updateChannelsendlistModel
     * @param AtChannelsendlist
     */
    private void updateChannelsendlistModel(AtChannelsendlist atChannelsendlist)  throws ApiException{
    	// The update writes the whole model by primary key and demands exactly one affected row,
    	// so an id that no longer exists raises .num.
    	if(null == atChannelsendlist){
    		return ;
    	}
    	int num = 0;
    	try {
			num = atChannelsendlistMapper.updateByPrimaryKey(atChannelsendlist);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateChannelsendlistModel.ex", e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE+".updateChannelsendlistModel.num");
		}
    }
    
    /**
     * 通过主键更新发送通道记录状态：updateStateChannelsendlistModel
     * @param channelsendlistId
     * @param dataState
     * @throws ApiException
     */
    private void updateStateChannelsendlistModel(Integer channelsendlistId,Integer dataState,Integer oldDataState,Map<String, Object> expmap)  throws ApiException{
    	// A null id or null target state makes this a silent no-op, even though the public wrapper
    	// only checks the id. The extra map is merged last, so any of its keys that collide with
    	// channelsendlistId, dataState or oldDataState replace them. Unlike the full update, any
    	// positive row count is accepted; only zero raises .null.
    	if(null == channelsendlistId || null == dataState){
    		return ;
    	}
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("channelsendlistId", channelsendlistId);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	if(null != expmap && !expmap.isEmpty()){
    		map.putAll(expmap);
    	}
    	int num = 0;
    	try {
			num = atChannelsendlistMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateChannelsendlistModel.ex", e);
		}
    	if(num <=0){
    		throw new ApiException(SYS_CODE+".updateStateChannelsendlistModel.null");
    	}
    }
    
    /**
     * 通过编码更新发送通道记录状态：updateStateChannelsendlistModelByCode
     * @param channelsendlistCode
     * @param dataState
     * @throws ApiException
     */
    private void updateStateChannelsendlistModelByCode(String tenantCode,String channelsendlistCode,Integer dataState,Integer oldDataState,Map<String, Object> expmap)  throws ApiException{
    	// Tenant code is not checked here; the public wrapper rejects a blank tenant before this
    	// is reached. As with the id version, a null target state returns without error.
    	if(StringUtils.isBlank(channelsendlistCode) || null == dataState){
    		return ;
    	}
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("channelsendlistCode", channelsendlistCode);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	if(null != expmap && !expmap.isEmpty()){
    		map.putAll(expmap);
    	}
    	int num = 0;
    	try {
			num = atChannelsendlistMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateChannelsendlistModelByCode.ex", e);
		}
		if(num <= 0){
    		throw new ApiException(SYS_CODE+".updateStateChannelsendlistModelByCode.null");
    	}
    }

    /**
     * 实体转换:makeChannelsendlist
     * @param atChannelsendlistDomain
     * @param atChannelsendlist
     * @return AtChannelsendlist
     */
    private AtChannelsendlist makeChannelsendlist(AtChannelsendlistDomain atChannelsendlistDomain, AtChannelsendlist atChannelsendlist) {
    	// The create path never reaches this with a null domain, because validation rejects it
    	// first.
    	if(null == atChannelsendlistDomain){
    		return null;
    	}    
    	if(null == atChannelsendlist){
    		atChannelsendlist = new AtChannelsendlist();
    	}
    	
    	// Copies domain properties onto the target. When updating, the target is the loaded row,
    	// so fields not copied keep their stored values. A copy failure throws ApiException
    	// before any insert or update.
    	try{
    		BeanUtils.copyAllPropertys(atChannelsendlist,atChannelsendlistDomain);
    	}catch(Exception e){
    		logger.error(SYS_CODE+".makeChannelsendlist", e);
    		throw new ApiException(SYS_CODE+".makeChannelsendlist.ex", e);
    	} 
    	return atChannelsendlist;
    }
    
    /**
     * 发送通道记录模型转换：makeAtChannelsendlistReDomain
     * @param AtChannelsendlist
     * @return AtChannelsendlistReDomain
     */
    private AtChannelsendlistReDomain makeAtChannelsendlistReDomain(AtChannelsendlist atChannelsendlist){
    	if(null == atChannelsendlist){
    		return null;
    	}
    	AtChannelsendlistReDomain reDomain = new AtChannelsendlistReDomain();
    	try{
		  BeanUtils.copyAllPropertys(reDomain,atChannelsendlist);
    	}catch(Exception e){
    		logger.error(SYS_CODE+".makeAtChannelsendlistReDomain", e);
    		return null;
    	} 
    	return reDomain;
    }
    
     /**
     * 分页查询发送通道记录模型列表：queryChannelsendlistModel
     * @param map
     * @return List<AtChannelsendlist>
     */
    private List<AtChannelsendlist> queryChannelsendlistModelPage(Map<String, Object> map) {
    	// A mapper failure yields a null list; the page query still runs the count, so a result
    	// can hold a count with no rows.
    	try {
			return atChannelsendlistMapper.query(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".queryChannelsendlistModel", e);
		}
    	return null;
    }
    
    /**
     * 查询发送通道记录总数：countChannelsendlist
     * @param map
     * @return int
     */
    private int countChannelsendlist(Map<String, Object> map) {
    	// A failed count is logged and reported as zero records.
    	int count = 0;
    	try {
			count = atChannelsendlistMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".countChannelsendlist", e);
		}    	
		return count;
    }
    
    /**
     * 新增发送通道记录
     * @param AtChannelsendlistDomain
     * @return AtChannelsendlist
     */
    private AtChannelsendlist createAtChannelsendlist(AtChannelsendlistDomain atChannelsendlistDomain) {
    	// Builds a model without touching the table: validation runs first, so an invalid domain
    	// throws before any copy or default. Because nothing is written here, the batch save can
    	// build every element and fail on any one before the single insert.
    	String checkStr = checkChannelsendlist(atChannelsendlistDomain);
    	if(StringUtils.isNotBlank(checkStr)){
    		throw new ApiException(SYS_CODE+".saveChannelsendlist.checkChannelsendlist", checkStr);
    	}
    	AtChannelsendlist atChannelsendlist = makeChannelsendlist(atChannelsendlistDomain, null);
    	setChannelsendlistDefault(atChannelsendlist);
    	return atChannelsendlist;
    }
    
    
    /**
     * 检查发送通道记录备份实体：checkChannelsendlistbak
     * @param AtChannelsendlistbakDomain
     * @return String
     */
    private String checkChannelsendlistbak(AtChannelsendlistbakDomain atChannelsendlistbakDomain){
    	// Mirrors the pending record check: a null domain or blank tenant code produces a
    	// non-blank message that the callers turn into an ApiException.
    	if(null == atChannelsendlistbakDomain){
    		return "参数为空";
    	}
    	String info="";

    	if(StringUtils.isBlank(atChannelsendlistbakDomain.getTenantCode())){
    		info+="TenantCode为空;";
    	}
    	return info;
    }
    
    /**
     * 设置发送通道记录备份默认值：setChannelsendlistbakDefault
     * @param AtChannelsendlistbak
     */
    private void setChannelsendlistbakDefault(AtChannelsendlistbak atChannelsendlistbak){
    	if(null == atChannelsendlistbak){
    		return;
    	}
				// As for pending records, data state defaults to 0 only when unset, and both
				// timestamps share one database read.
				if(null == atChannelsendlistbak.getDataState()){
				atChannelsendlistbak.setDataState(0);
		}
		Date sysDate = getSysDate();
	    if(null == atChannelsendlistbak.getGmtCreate()){
		   	 atChannelsendlistbak.setGmtCreate(sysDate);
	    }
	   atChannelsendlistbak.setGmtModified(sysDate);
	   
    	if (StringUtils.isBlank(atChannelsendlistbak.getChannelsendlistCode())) {
    		// Generated codes use the backup's own sequence keys. When the send path copies a
    		// pending record here, the code is already set, so the backup keeps the pending
    		// record's code.
    		atChannelsendlistbak.setChannelsendlistCode(getNo(null, "AtChannelsendlistbak", "atChannelsendlistbak", atChannelsendlistbak.getTenantCode()));
    	}
    }
    
    /**
     * 获取发送通道记录备份值：getChannelsendlistbakMaxCode
     * @return int
     */
    private int getChannelsendlistbakMaxCode(){
		int maxCode = 0;
		try {
			// Falls back to 0 when the backup mapper throws or returns null.
			return atChannelsendlistbakMapper.getMaxCode();
		} catch (Exception e) {
			logger.error(SYS_CODE+".getChannelsendlistbakMaxCode", e);
		}
		return maxCode;
	}

    /**
     * 设置发送通道记录备份修改时默认值：setChannelsendlistbakUpdataDefault
     * @param AtChannelsendlistbak
     */
    private void setChannelsendlistbakUpdataDefault(AtChannelsendlistbak atChannelsendlistbak){
    	if(null == atChannelsendlistbak){
    		return;
    	}

		// Refreshes only the modified time; the create time comes from the loaded backup row.
		Date sysDate = getSysDate();
    	atChannelsendlistbak.setGmtModified(sysDate);
   
    }

    /**
     * 保存发送通道记录备份信息：saveChannelsendlistbakModel
     * @param AtChannelsendlistbak
     */
    private void saveChannelsendlistbakModel(AtChannelsendlistbak atChannelsendlistbak)  throws ApiException{
    	if(null == atChannelsendlistbak){
    		return;
    	}
        // An insert failure is wrapped in ApiException, which propagates out of the send path
        // after the API call has already succeeded.
        try{
        			atChannelsendlistbakMapper.insert(atChannelsendlistbak);
	    }catch(Exception e){
           throw new ApiException(SYS_CODE+".saveChannelsendlistbakModel.ex",e);
		}
    }
    
    /**
     * 批量保存发送通道记录备份信息：saveChannelsendlistbakBatchModel
     * @param AtChannelsendlistbak
     */
    private void saveChannelsendlistbakBatchModel(List<AtChannelsendlistbak> atChannelsendlistbakList)  throws ApiException{
    	// Skips the mapper when there is nothing to insert.
    	if(null == atChannelsendlistbakList ||  atChannelsendlistbakList.isEmpty()){
    		return;
    	}
        try{
				atChannelsendlistbakMapper.insertBatch(atChannelsendlistbakList);
	    }catch(Exception e){
           throw new ApiException(SYS_CODE+".saveChannelsendlistbakBatchModel.ex" ,e);
		}
    }
    
    /**
     * 通过主键获取发送通道记录备份模型：getChannelsendlistbakModelById
     * @param channelsendlistbakId
     * @return AtChannelsendlistbak
     */
    private AtChannelsendlistbak getChannelsendlistbakModelById(Integer channelsendlistbakId) {
    	// Null for a missing row and for a logged mapper failure alike.
    	if(null == channelsendlistbakId){
    		return null;
    	}
    	try {
			return atChannelsendlistbakMapper.selectByPrimaryKey(channelsendlistbakId);
		} catch (Exception e) {
			logger.error(SYS_CODE+".getChannelsendlistbakModelById", e);
		}
    	return null;
    }

    /**
     * 通过编码获取发送通道记录备份模型：getChannelsendlistbakModelByCode
     * @param map
     * @return AtChannelsendlistbak
     */
    private AtChannelsendlistbak getChannelsendlistbakModelByCode(Map<String, Object> map) {
    	// Looks up a backup by the tenant and code map built in the public method; an empty map
    	// returns null.
    	if(null == map || map.isEmpty()){
    		return null;
    	}
    	try {
			return atChannelsendlistbakMapper.getByCode(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".getChannelsendlistbakModelByCode", e);
		}
    	return null;
    }

    /**
     * 通过编码删除发送通道记录备份模型：delChannelsendlistbakModelByCode
     * @param map
     */
    private void delChannelsendlistbakModelByCode(Map<String, Object> map) {
   	   // Requires exactly one deleted backup row, otherwise .num is raised.
   	   if(null == map || map.isEmpty()){
   		   return ;
   	   }
   	   int num = 0;
   	   try {
			num = atChannelsendlistbakMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delChannelsendlistbakModelByCode.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE+".delChannelsendlistbakModelByCode.num");
		}
    }
    
    /**
     * 通过主键删除发送通道记录备份模型：deleteChannelsendlistbakModel
     * @param channelsendlistbakId
     */
    private void deleteChannelsendlistbakModel(Integer channelsendlistbakId)  throws ApiException{
    	// A null id is ignored; a mapper failure or any count other than one raises ApiException.
    	if(null == channelsendlistbakId){
    		return ;
    	}
    	int num = 0;
    	try {
			num = atChannelsendlistbakMapper.deleteByPrimaryKey(channelsendlistbakId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteChannelsendlistbakModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE+".deleteChannelsendlistbakModel.num");
		}
    }
    
    /**
     * 更新发送通道记录备份模型：updateChannelsendlistbakModel
     * @param AtChannelsendlistbak
     */
    private void updateChannelsendlistbakModel(AtChannelsendlistbak atChannelsendlistbak)  throws ApiException{
    	// Full update by primary key with the same exactly-one-row rule as the pending table.
    	if(null == atChannelsendlistbak){
    		return ;
    	}
    	int num = 0;
    	try {
			num = atChannelsendlistbakMapper.updateByPrimaryKey(atChannelsendlistbak);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateChannelsendlistbakModel.ex", e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE+".updateChannelsendlistbakModel.num");
		}
    }
    
    /**
     * 通过主键更新发送通道记录备份状态：updateStateChannelsendlistbakModel
     * @param channelsendlistbakId
     * @param dataState
     * @throws ApiException
     */
    private void updateStateChannelsendlistbakModel(Integer channelsendlistbakId,Integer dataState,Integer oldDataState,Map<String, Object> expmap)  throws ApiException{
    	// Null id or state returns silently; extra map entries override the built keys; zero
    	// updated rows raises .null.
    	if(null == channelsendlistbakId || null == dataState){
    		return ;
    	}
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("channelsendlistbakId", channelsendlistbakId);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	if(null != expmap && !expmap.isEmpty()){
    		map.putAll(expmap);
    	}
    	int num = 0;
    	try {
			num = atChannelsendlistbakMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateChannelsendlistbakModel.ex", e);
		}
    	if(num <=0){
    		throw new ApiException(SYS_CODE+".updateStateChannelsendlistbakModel.null");
    	}
    }
    
    /**
     * 通过编码更新发送通道记录备份状态：updateStateChannelsendlistbakModelByCode
     * @param channelsendlistCode
     * @param dataState
     * @throws ApiException
     */
    private void updateStateChannelsendlistbakModelByCode(String tenantCode,String channelsendlistCode,Integer dataState,Integer oldDataState,Map<String, Object> expmap)  throws ApiException{
    	// By-code state change for backups, keyed by tenant and the pending record code they were
    	// copied from.
    	if(StringUtils.isBlank(channelsendlistCode) || null == dataState){
    		return ;
    	}
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("channelsendlistCode", channelsendlistCode);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	if(null != expmap && !expmap.isEmpty()){
    		map.putAll(expmap);
    	}
    	int num = 0;
    	try {
			num = atChannelsendlistbakMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateChannelsendlistbakModelByCode.ex", e);
		}
		if(num <= 0){
    		throw new ApiException(SYS_CODE+".updateStateChannelsendlistbakModelByCode.null");
    	}
    }

    /**
     * 实体转换:makeChannelsendlistbak
     * @param atChannelsendlistbakDomain
     * @param atChannelsendlistbak
     * @return AtChannelsendlistbak
     */
    private AtChannelsendlistbak makeChannelsendlistbak(AtChannelsendlistbakDomain atChannelsendlistbakDomain, AtChannelsendlistbak atChannelsendlistbak) {
    	// Copies the domain onto a new backup model, or onto the loaded row when updating; a copy
    	// failure is logged and rethrown as ApiException.
    	if(null == atChannelsendlistbakDomain){
    		return null;
    	}    
    	if(null == atChannelsendlistbak){
    		atChannelsendlistbak = new AtChannelsendlistbak();
    	}
    	
    	try{
    		BeanUtils.copyAllPropertys(atChannelsendlistbak,atChannelsendlistbakDomain);
    	}catch(Exception e){
    		logger.error(SYS_CODE+".makeChannelsendlistbak", e);
    		throw new ApiException(SYS_CODE+".makeChannelsendlistbak.ex", e);
    	} 
    	return atChannelsendlistbak;
    }
    
    /**
     * 发送通道记录备份模型转换：makeAtChannelsendlistbakReDomain
     * @param AtChannelsendlistbak
     * @return AtChannelsendlistbakReDomain
     */
    private AtChannelsendlistbakReDomain makeAtChannelsendlistbakReDomain(AtChannelsendlistbak atChannelsendlistbak){
    	if(null == atChannelsendlistbak){
    		return null;
    	}
    	AtChannelsendlistbakReDomain reDomain = new AtChannelsendlistbakReDomain();
    	try{
		  BeanUtils.copyAllPropertys(reDomain,atChannelsendlistbak);
    	}catch(Exception e){
    		logger.error(SYS_CODE+".makeAtChannelsendlistbakReDomain", e);
    		return null;
    	} 
    	return reDomain;
    }
    
     /**
     * 分页查询发送通道记录备份模型列表：queryChannelsendlistbakModel
     * @param map
     * @return List<AtChannelsendlistbak>
     */
    private List<AtChannelsendlistbak> queryChannelsendlistbakModelPage(Map<String, Object> map) {
    	// Null list on failure, which the page query passes through unchanged.
    	try {
			return atChannelsendlistbakMapper.query(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".queryChannelsendlistbakModel", e);
		}
    	return null;
    }
    
    /**
     * 查询发送通道记录备份总数：countChannelsendlistbak
     * @param map
     * @return int
     */
    private int countChannelsendlistbak(Map<String, Object> map) {
    	// A failed backup count is logged and reported as zero.
    	int count = 0;
    	try {
			count = atChannelsendlistbakMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".countChannelsendlistbak", e);
		}    	
		return count;
    }
    
    /**
     * 新增发送通道记录备份
     * @param AtChannelsendlistbakDomain
     * @return AtChannelsendlistbak
     */
    private AtChannelsendlistbak createAtChannelsendlistbak(AtChannelsendlistbakDomain atChannelsendlistbakDomain) {
    	// Validates, copies and fills defaults for a backup without writing it, in the same order
    	// as the pending record create.
    	String checkStr = checkChannelsendlistbak(atChannelsendlistbakDomain);
    	if(StringUtils.isNotBlank(checkStr)){
    		throw new ApiException(SYS_CODE+".saveChannelsendlistbak.checkChannelsendlistbak", checkStr);
    	}
    	AtChannelsendlistbak atChannelsendlistbak = makeChannelsendlistbak(atChannelsendlistbakDomain, null);
    	setChannelsendlistbakDefault(atChannelsendlistbak);
    	return atChannelsendlistbak;
    }
    
    
    
    
    

    /**
     * 保存发送通道记录信息
     * @param AtChannelsendlistDomain
     * @return string
     */
	@Override
    public String saveChannelsendlist(AtChannelsendlistDomain atChannelsendlistDomain) throws ApiException {
    	// Returns the stored code, either the caller's or the generated one; an insert failure
    	// throws instead.
    	AtChannelsendlist atChannelsendlist = createAtChannelsendlist(atChannelsendlistDomain);
        saveChannelsendlistModel(atChannelsendlist);
        return atChannelsendlist.getChannelsendlistCode();
    }
    
    /**
     * 批量保存发送通道记录信息
     * @param AtChannelsendlistDomain
     * @return List<AtChannelsendlist>
     */
	@Override
    public List<AtChannelsendlist> saveChannelsendlistBatch(List<AtChannelsendlistDomain> atChannelsendlistDomainList) throws ApiException {
    	// A null or empty input returns null rather than an empty list. Every element is validated
    	// and defaulted before one batch insert, and the returned models carry their codes.
    	if(null == atChannelsendlistDomainList || atChannelsendlistDomainList.isEmpty()){
    		return null;
    	}
    	List<AtChannelsendlist> atChannelsendlistList = new ArrayList<AtChannelsendlist>();
    	for(AtChannelsendlistDomain atChannelsendlistDomain : atChannelsendlistDomainList){
    		AtChannelsendlist atChannelsendlist = createAtChannelsendlist(atChannelsendlistDomain);
    		atChannelsendlistList.add(atChannelsendlist);
    	}
        saveChannelsendlistBatchModel(atChannelsendlistList);
        return atChannelsendlistList;
    }

    /**
     * 通过主键更新发送通道记录状态
     * @param channelsendlistId
     * @param dataState
     * @return void
     */
	@Override
    public void updateChannelsendlistState(Integer channelsendlistId, Integer dataState,Integer oldDataState, Map<String, Object> map)  throws ApiException{
    	// Only the id is checked here; a null target state is ignored further down without error.
    	if(null == channelsendlistId){
    		return ;
    	}
    	updateStateChannelsendlistModel(channelsendlistId, dataState,oldDataState, map);
        return ;
    }
    
    /**
     * 通过编码更新发送通道记录状态
     * @param channelsendlistCode
     * @param dataState
     * @return void
     */
	@Override
    public void updateChannelsendlistStateByCode(String tenantCode, String channelsendlistCode, Integer dataState,Integer oldDataState, Map<String, Object> map)  throws ApiException{
    	// Both tenant and code must be non-blank, otherwise the call returns without changing
    	// anything.
    	if(StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)){
    		return ;
    	}
    	updateStateChannelsendlistModelByCode(tenantCode, channelsendlistCode, dataState, oldDataState, map);
        return ;
    }
    
    /**
     *  更新发送通道记录
     * @param AtChannelsendlistDomain
     * @return void
     */
	@Override
    public void updateChannelsendlist(AtChannelsendlistDomain atChannelsendlistDomain)  throws ApiException{
    	// A null domain fails this check, so the id lookup below is only reached with a domain. A
    	// null id makes the lookup return null, which raises the no-data ApiException.
    	String checkStr = checkChannelsendlist(atChannelsendlistDomain);
    	if(StringUtils.isNotBlank(checkStr)){
    		throw new ApiException(SYS_CODE+".updateChannelsendlist.checkChannelsendlist", checkStr);
    	}
    	AtChannelsendlist oldAtChannelsendlist = getChannelsendlistModelById(atChannelsendlistDomain.getChannelsendlistId());
    	if(null == oldAtChannelsendlist){
    		throw new ApiException(SYS_CODE+".updateChannelsendlist.null", "数据为空");
    	}
    	// Copying onto the loaded row means fields the domain leaves out keep their stored values;
    	// the update then rewrites the whole row.
    	AtChannelsendlist atChannelsendlist = makeChannelsendlist(atChannelsendlistDomain, oldAtChannelsendlist);
    	setChannelsendlistUpdataDefault(atChannelsendlist);
        updateChannelsendlistModel(atChannelsendlist);
        return ;
    }

    /**
     * 通过主键获取发送通道记录模型
     * @param channelsendlistId
     * @return AtChannelsendlist
     */
	@Override
    public AtChannelsendlist getChannelsendlist(Integer channelsendlistId) {
		// A null id returns null without querying.
		if(null == channelsendlistId){
			return null;
		}
        return getChannelsendlistModelById(channelsendlistId);
    }
    
    /**
     * 通过主键删除发送通道记录模型
     * @param channelsendlistId
     * @return void
     */
	@Override
    public void deleteChannelsendlist(Integer channelsendlistId) throws ApiException  {
		// A null id is a silent no-op; otherwise exactly one row must be deleted.
		if(null == channelsendlistId){
    		return ;
    	}
        deleteChannelsendlistModel(channelsendlistId);
        return ;
    }

    /**
     * 分页查询发送通道记录模型列表：queryChannelsendlistModel
     * @param map
     * @return QueryResult<AtChannelsendlist>
     */
	@Override
    public QueryResult<AtChannelsendlist> queryChannelsendlistPage(Map<String, Object> map) {
    	// The same map drives both the page query and the count, so paging keys are passed to the
    	// count as well. Only the record count is set on the page tools here.
    	List<AtChannelsendlist> list = queryChannelsendlistModelPage(map);
    	QueryResult<AtChannelsendlist> result = new QueryResult<AtChannelsendlist>();
		PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelsendlist(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
    }

	/**
     * 通过编码获取发送通道记录模型
     * @param tenantCode
     * @param channelsendlistCode
     * @return AtChannelsendlist
     */
	@Override
    public AtChannelsendlist getChannelsendlistByCode(String tenantCode, String channelsendlistCode)  throws ApiException{
		// Blank tenant or code returns null without querying.
		if(StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendlistCode", channelsendlistCode);
        return getChannelsendlistModelByCode(map);
    }
    
    /**
     * 通过编码删除发送通道记录模型
     * @param tenantCode
     * @param channelsendlistCode
     * @return void
     */
	@Override
    public void deleteChannelsendlistByCode(String tenantCode, String channelsendlistCode) throws ApiException {
    	// Blank tenant or code is ignored; otherwise the one-row delete rule applies.
    	if(StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)){
    		return ;
    	}
    	Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendlistCode", channelsendlistCode);
    	delChannelsendlistModelByCode(map);
        return ;
    }
    /**
     * 保存发送通道记录备份信息
     * @param AtChannelsendlistbakDomain
     * @return string
     */
	@Override
    public String saveChannelsendlistbak(AtChannelsendlistbakDomain atChannelsendlistbakDomain) throws ApiException {
    	// Returns the backup's code, which the send path checks for blankness before deleting the
    	// pending record.
    	AtChannelsendlistbak atChannelsendlistbak = createAtChannelsendlistbak(atChannelsendlistbakDomain);
        saveChannelsendlistbakModel(atChannelsendlistbak);
        return atChannelsendlistbak.getChannelsendlistCode();
    }
    
    /**
     * 批量保存发送通道记录备份信息
     * @param AtChannelsendlistbakDomain
     * @return string
     */
	@Override
    public String saveChannelsendlistbakBatch(List<AtChannelsendlistbakDomain> atChannelsendlistbakDomainList) throws ApiException {
    	// A null or empty list returns null.
    	if(null == atChannelsendlistbakDomainList || atChannelsendlistbakDomainList.isEmpty()){
    		return null;
    	}
    	List<AtChannelsendlistbak> atChannelsendlistbakList = new ArrayList<AtChannelsendlistbak>();
    	// Holds the code of each backup in turn, so the method returns only the last one; with
    	// three domains, the third backup's code is returned.
    	String userCode = "";
    	for(AtChannelsendlistbakDomain atChannelsendlistbakDomain : atChannelsendlistbakDomainList){
    		AtChannelsendlistbak atChannelsendlistbak = createAtChannelsendlistbak(atChannelsendlistbakDomain);
    		userCode = atChannelsendlistbak.getChannelsendlistCode();
    		atChannelsendlistbakList.add(atChannelsendlistbak);
    	}
        saveChannelsendlistbakBatchModel(atChannelsendlistbakList);
        return userCode;
    }

    /**
     * 通过主键更新发送通道记录备份状态
     * @param channelsendlistbakId
     * @param dataState
     * @return void
     */
	@Override
    public void updateChannelsendlistbakState(Integer channelsendlistbakId, Integer dataState,Integer oldDataState, Map<String, Object> map)  throws ApiException{
    	// A null id is ignored; a null state is ignored one level down.
    	if(null == channelsendlistbakId){
    		return ;
    	}
    	updateStateChannelsendlistbakModel(channelsendlistbakId, dataState,oldDataState, map);
        return ;
    }
    
    /**
     * 通过编码更新发送通道记录备份状态
     * @param channelsendlistCode
     * @param dataState
     * @return void
     */
	@Override
    public void updateChannelsendlistbakStateByCode(String tenantCode, String channelsendlistCode, Integer dataState,Integer oldDataState, Map<String, Object> map)  throws ApiException{
    	// Both keys are required before delegating.
    	if(StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)){
    		return ;
    	}
    	updateStateChannelsendlistbakModelByCode(tenantCode, channelsendlistCode, dataState, oldDataState, map);
        return ;
    }
    
    /**
     *  更新发送通道记录备份
     * @param AtChannelsendlistbakDomain
     * @return void
     */
	@Override
    public void updateChannelsendlistbak(AtChannelsendlistbakDomain atChannelsendlistbakDomain)  throws ApiException{
    	// Same sequence as the pending record update: validate, load by id, copy onto the loaded
    	// row, refresh the modified time, and update exactly one row.
    	String checkStr = checkChannelsendlistbak(atChannelsendlistbakDomain);
    	if(StringUtils.isNotBlank(checkStr)){
    		throw new ApiException(SYS_CODE+".updateChannelsendlistbak.checkChannelsendlistbak", checkStr);
    	}
    	AtChannelsendlistbak oldAtChannelsendlistbak = getChannelsendlistbakModelById(atChannelsendlistbakDomain.getChannelsendlistbakId());
    	if(null == oldAtChannelsendlistbak){
    		throw new ApiException(SYS_CODE+".updateChannelsendlistbak.null", "数据为空");
    	}
    	AtChannelsendlistbak atChannelsendlistbak = makeChannelsendlistbak(atChannelsendlistbakDomain, oldAtChannelsendlistbak);
    	setChannelsendlistbakUpdataDefault(atChannelsendlistbak);
        updateChannelsendlistbakModel(atChannelsendlistbak);
        return ;
    }

    /**
     * 通过主键获取发送通道记录备份模型
     * @param channelsendlistbakId
     * @return AtChannelsendlistbak
     */
	@Override
    public AtChannelsendlistbak getChannelsendlistbak(Integer channelsendlistbakId) {
		// A null id returns null without querying.
		if(null == channelsendlistbakId){
			return null;
		}
        return getChannelsendlistbakModelById(channelsendlistbakId);
    }
    
    /**
     * 通过主键删除发送通道记录备份模型
     * @param channelsendlistbakId
     * @return void
     */
	@Override
    public void deleteChannelsendlistbak(Integer channelsendlistbakId) throws ApiException  {
		// A null id is ignored; otherwise exactly one backup row must be deleted.
		if(null == channelsendlistbakId){
    		return ;
    	}
        deleteChannelsendlistbakModel(channelsendlistbakId);
        return ;
    }

    /**
     * 分页查询发送通道记录备份模型列表：queryChannelsendlistbakModel
     * @param map
     * @return QueryResult<AtChannelsendlistbak>
     */
	@Override
    public QueryResult<AtChannelsendlistbak> queryChannelsendlistbakPage(Map<String, Object> map) {
    	// Page query and count run with the same map; a failed query leaves the list null
    	// alongside the count.
    	List<AtChannelsendlistbak> list = queryChannelsendlistbakModelPage(map);
    	QueryResult<AtChannelsendlistbak> result = new QueryResult<AtChannelsendlistbak>();
		PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelsendlistbak(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
    }

	/**
     * 通过编码获取发送通道记录备份模型
     * @param tenantCode
     * @param channelsendlistCode
     * @return AtChannelsendlistbak
     */
	@Override
    public AtChannelsendlistbak getChannelsendlistbakByCode(String tenantCode, String channelsendlistCode)  throws ApiException{
		// Blank tenant or code returns null.
		if(StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendlistCode", channelsendlistCode);
        return getChannelsendlistbakModelByCode(map);
    }
    
    /**
     * 通过编码删除发送通道记录备份模型
     * @param tenantCode
     * @param channelsendlistCode
     * @return void
     */
	@Override
    public void deleteChannelsendlistbakByCode(String tenantCode, String channelsendlistCode) throws ApiException {
    	// Blank keys are ignored before the one-row delete.
    	if(StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)){
    		return ;
    	}
    	Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendlistCode", channelsendlistCode);
    	delChannelsendlistbakModelByCode(map);
        return ;
    }
    
    
    
    
    
    
   /**
    * Static, so a single monitor guards engine creation across all instances of this service.
    */
   private static Object lock= new Object();
	
	/**
	 * One engine shared by every instance, created on first use.
	 */
	private static EsSendEngineService esSendEngineService=null;
	
	
	/**
	 * Every call takes the lock, so the first caller builds the engine and the rest reuse it. The
	 * engine gets the service bean named atChannelsendlistService from the Spring context, not
	 * this instance, and five poll threads are added once, at creation.
	 */
	public static EsSendEngineService getEsSendEngineService(){
		synchronized (lock) {
			if(null==esSendEngineService){
				esSendEngineService=new EsSendEngineService((AtChannelsendlistService) SpringApplicationContextUtil.getBean("atChannelsendlistService"));
				for (int i = 0; i <5; i++) {
					esSendEngineService.addPollPool(new EsSendEnginePollThread(esSendEngineService));
				}
			}
		}
		return esSendEngineService;
	}

	@Override
	public boolean saveApiSendChannelsendlist(AtChannelsendlist atChannelsendlist) throws ApiException {
		// Tenant and code are required up front because a successful send ends with a delete by
		// those two keys.
		if(null==atChannelsendlist||StringUtils.isBlank(atChannelsendlist.getChannelsendlistCode())||StringUtils.isBlank(atChannelsendlist.getTenantCode())){
			return false;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The API request has one parameter: its key is the record's send type and its value is
		// the record's send text.
		paramMap.put(atChannelsendlist.getChannelsendType(), atChannelsendlist.getChannelsendTxt());
		try {		
			 // The reply is cast to String; a non-String reply throws inside the try and the
			 // method returns false, leaving the record in place.
			 String m = (String) getInternalRouter().inInvoke(atChannelsendlist.getChannelsendApiApicode(), "1.0", "0", paramMap);
			 // A blank reply fails. A reply containing a brace is read as a JSON map whose state
			 // must equal success exactly. Any other reply must equal success after lowercasing,
			 // so SUCCESS passes there but not in the JSON form.
			 if(StringUtils.isBlank(m)){				 
				 return false;
			 }else if(m.indexOf("{")>=0){
				 @SuppressWarnings({ "unchecked", "rawtypes" })
				Map<String, String> mMap=JsonUtil.buildNormalBinder().getJsonToMap(m,String.class,String.class);	
				if(!"success".equals(mMap.get("state"))){
					logger.error(SYS_CODE+".saveApiSendChannelsendlist.m",m);
					return false;
				}
			 }else {
				if(!"success".equals(m.toLowerCase())){
					logger.error(SYS_CODE+".saveApiSendChannelsendlist.m1",m);
					return false;
				}
			}
		} catch (Exception e) {
			logger.error(SYS_CODE+".saveApiSendChannelsendlist.ex",e);
			return false;
		}
		
		// A copy failure is only logged; the backup save then validates the domain and throws if
		// the tenant code did not come across.
		AtChannelsendlistbakDomain AtChannelsendlistbakDomain = new AtChannelsendlistbakDomain();
		try {
			BeanUtils.copyAllPropertys(AtChannelsendlistbakDomain, atChannelsendlist);
		} catch (Exception e) {
			logger.error(SYS_CODE+".saveApiSendChannelsendlist.make",e);
		}
		// The pending record's code is copied, so the backup keeps it instead of generating a new
		// one; a save failure throws rather than returning blank.
		String usersendBakCode = saveChannelsendlistbak(AtChannelsendlistbakDomain);
		if(StringUtils.isBlank(usersendBakCode)){
			logger.error(SYS_CODE+".saveApiSendChannelsendlist.bak","添加失败");
			return false;
		}
		// The pending record is removed only after its backup is stored. This delete throws unless
		// exactly one row matches tenant and code.
		deleteChannelsendlistByCode(atChannelsendlist.getTenantCode(), atChannelsendlist.getChannelsendlistCode());
		return true;
	}
	
	

	@Override
	public void loadSendChannelsendlistProcess() {
		// Runs the whole paged load synchronously on the calling thread.
		loadDb();
	}
	
	private void loadDb(){
		try {
			Map<String, Object> map = new HashMap<String, Object>();
			// Orders by creation time ascending so the oldest pending records are handed to the
			// engine first.
			map.put("order", true);
			map.put("orderStr", "GMT_CREATE asc");
			boolean isRun=true;
			int startRow=0;
			QueryResult<AtChannelsendlist> result=null;
			do {
				// The start row and page size are read from the shared engine on each pass, not
				// kept locally.
				startRow = getEsSendEngineService().getStartRow();
				map.put("startRow", startRow);
				map.put("rows", getEsSendEngineService().getPage());
				result= queryChannelsendlistPage(map);
				// An empty or missing page ends the loop without queuing anything.
				if(null==result||null==result.getPageTools()||null==result.getRows()||result.getRows().isEmpty()){
					isRun=false;
				}else {
					startRow =result.getPageTools().getRecordCountNo();
					// Each page becomes its own put thread on the engine's put pool, so pages are
					// handed over as they are read.
					getEsSendEngineService().addPutPool(new EsSendEnginePutThread(getEsSendEngineService(),result.getRows()));
					// A short page is taken as the last one; with a page size of 100, a 37-row
					// page is queued and the loop stops.
					if(result.getRows().size()!=getEsSendEngineService().getPage()){
						isRun=false;
					}
				}
				// The pause follows every pass, including the last, so loading n pages takes at
				// least 5n seconds.
				Thread.sleep(5000);
			}while (isRun);
		} catch (Exception e) {
			// Any failure, including an interrupt during the sleep, is rethrown as ApiException,
			// and the finally block below still runs.
			throw new ApiException(SYS_CODE+".loadDb.an.e",e); 
		} finally {
			// Resets the engine's start row however the loop ends, so the next load begins from
			// its initial position.
			getEsSendEngineService().initStartRow();
		}
	}
    
}
