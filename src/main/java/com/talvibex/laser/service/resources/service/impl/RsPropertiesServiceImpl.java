/*
 * Stores resource properties and their options through two mappers. Each public write checks the
 * incoming domain object, copies it onto a model, fills defaults (state 0, timestamps from the
 * database clock, a UUID code), and then inserts, updates or deletes it. Reads by id or code log
 * mapper errors and return null. Writes wrap mapper errors in an ApiException whose code starts
 * with SYS_CODE. The init methods copy the properties and options that the query returns for the
 * fixed tenant code literal over to a target tenant, skipping codes that tenant already holds. The
 * per-channel variant saves each new property before copying its options, because the options must
 * point at the property's new code.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsPropertiesMapper;
import com.talvibex.laser.service.resources.dao.RsPropertiesOptionMapper;
import com.talvibex.laser.service.resources.domain.RsPropertiesDomain;
import com.talvibex.laser.service.resources.domain.RsPropertiesOptionDomain;
import com.talvibex.laser.service.resources.enums.ChannelCodeEnum;
import com.talvibex.laser.service.resources.model.RsProperties;
import com.talvibex.laser.service.resources.model.RsPropertiesOption;
import com.talvibex.laser.service.resources.service.RsPropertiesService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资源属性服务实现
 */
public class RsPropertiesServiceImpl extends BaseServiceImpl implements RsPropertiesService {
	
	/**
	 * Prefix for every error code and log tag in this class; for example, a failed delete by id
	 * raises "rs.RsPropertiesServiceImpl.deletePropertiesModel.num".
	 */
	public static final String SYS_CODE = "rs.RsPropertiesServiceImpl";
	
	/**
	 * Injected through the setter below and used by every property method, so it must be set
	 * before any service call; getSysDate also reads the database time through it.
	 */
	private RsPropertiesMapper rsPropertiesMapper;
	/**
	 * Mapper for option records, injected the same way and needed by all option methods.
	 */
	private RsPropertiesOptionMapper rsPropertiesOptionMapper;
	public void setRsPropertiesMapper(RsPropertiesMapper rsPropertiesMapper) {
		this.rsPropertiesMapper = rsPropertiesMapper;
	}

	public void setRsPropertiesOptionMapper(RsPropertiesOptionMapper rsPropertiesOptionMapper) {
		this.rsPropertiesOptionMapper = rsPropertiesOptionMapper;
	}

	/**
	 * Asks the database for its current time so timestamps follow the database clock. On any error
	 * it logs and returns null, so gmtCreate and gmtModified set from it are then null.
	 */
	private Date getSysDate(){
    	try {
    		return rsPropertiesMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
    }

	/**
	 * 校验资源属性对象
	 * @param rsPropertiesDomain
	 * @return
	 */
	private String checkProperties(RsPropertiesDomain rsPropertiesDomain) {
		// A null domain object yields a single message rather than the per-field list below.
		if(null == rsPropertiesDomain){
			return "参数为空";
       }
		// Messages are appended with ";" after each, so an object with a blank tenant code and a
		// blank name yields two joined messages. An empty result means the object passed, and
		// callers test it with isNotBlank.
		String msg = "";
		if(StringUtils.isBlank(rsPropertiesDomain.getTenantCode())){
			msg+="租户代码为空;";
		}
		if(StringUtils.isBlank(rsPropertiesDomain.getPntreeCode())){
			msg+="分类代码为空;";
		}
		if(StringUtils.isBlank(rsPropertiesDomain.getPropertiesName())){
			msg+="属性名称为空;";
		}
		return msg;
	}	
	/** 设置默认值
	 * 
	 * @param rsProperties
	 */
	private void setPropertiesDefault(RsProperties rsProperties) {
		// Fills insert defaults only where the caller left a value empty, except gmtModified,
		// which is always reset.
		if(null == rsProperties){
			return;
        }
		// Missing state becomes 0 on insert.
		if(null == rsProperties.getDataState()){
			rsProperties.setDataState(0);
		}
		if(null == rsProperties.getGmtCreate()){
			// getSysDate is called once here and once for gmtModified, so the two values come from
			// two separate database queries.
			rsProperties.setGmtCreate(this.getSysDate());
		}
		rsProperties.setGmtModified(this.getSysDate());
		// A blank code gets a fresh UUID from the base class. The init copies keep the template's
		// code, so their stored options still match it.
		if(StringUtils.isBlank(rsProperties.getPropertiesCode())){
			rsProperties.setPropertiesCode(this.createUUIDString());
		}
	}	
	
	/**
	 * 获取最大编码
	 * @return int
	 */
	private int getPropertiesMaxCode() {
		// Returns the mapper's maximum code or 0. If the mapper returns a null Integer, the
		// unboxing exception is caught here as well, and the result is also 0.
		int code = 0;
		try {
			return rsPropertiesMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getPropertiesMaxCode", e);
			return code;
		}
	}	

	/** 设置修改默认值
	 * 
	 * @param rsProperties
	 */
	private void setPropertiesUpdataDefault(RsProperties rsProperties) {
		// On update only the modification time is reset; creation time and state keep whatever the
		// copied object holds.
		if(null == rsProperties){
			return;
        }	
		rsProperties.setGmtModified(this.getSysDate());
	}
	
    /** 保存资源属性
	 * @param rsProperties
     */
	private void savePropertiesModel(RsProperties rsProperties) throws ApiException {
		// A null model, such as the null that makeProperties returns on a copy failure, is skipped
		// without writing and without error.
		if (null == rsProperties) {
			return;
		}
		try {
			rsPropertiesMapper.insert(rsProperties);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".savePropertiesModel.ex", e);
		}
	}
	/**
	 * 根据Id获取 资源属性
	 * @param propertiesId
	 * @return RsProperties
	 */
	private RsProperties getPropertiesModelById(Integer propertiesId) {
		// A null id returns null without querying, so callers cannot tell it apart from a missing
		// row or a mapper error.
		if(null == propertiesId){
			return null;
		}
		try {
			return rsPropertiesMapper.selectByPrimaryKey(propertiesId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getPropertiesModelById", e);
			return null;
		}
	}
	/**
	 * 根据Code获取 资源属性
	 * @param map
	 * @return RsProperties
	 */
	public RsProperties getPropertiesModelByCode(Map<String, Object> map) {
		// An empty or null parameter map returns null instead of querying, so a lookup never runs
		// without filters.
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return rsPropertiesMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getPropertiesModelByCode", e);
			return null;
		}
	}
	/**
	 * 根据code删除 数据
	 * @param map
	 */
	public void delPropertiesModelByCode(Map<String, Object> map) {
		// An empty map deletes nothing and returns quietly.
		if (null == map || map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			i = rsPropertiesMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delPropertiesModelByCode.ex", e);
		}
		// Exactly one row must be removed: zero rows or several rows matching the map both raise
		// the ".num" error after the mapper has run.
		if(1 != i){
			throw new ApiException(SYS_CODE+".delPropertiesModelByCode.num");
		}		
	}

	/** 根据id删除
	 * 
	 * @param propertiesId
	 */
	private void deletePropertiesModel(Integer propertiesId) throws ApiException {
		// A null id is ignored. Otherwise the delete must affect exactly one row, or ".num" is
		// raised.
		if(null == propertiesId){
			return;
        }
		int i = 0;
		try {
			i = rsPropertiesMapper.deleteByPrimaryKey(propertiesId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deletePropertiesModel.ex", e);
		}
		if(1 != i){
			throw new ApiException(SYS_CODE+".deletePropertiesModel.num");
		}		
	}

	/** 修改资源属性
	 * 
	 * @param rsProperties
	 */
	private void updatePropertiesModel(RsProperties rsProperties) throws ApiException {
		// Updates through the selective mapper call. A null model is skipped silently.
		if(null == rsProperties){
			return;
        }
		try {
			rsPropertiesMapper.updateByPrimaryKeySelective(rsProperties);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updatePropertiesModel.ex", e);
		}
	}

	/** 更新状态资源属性
	 * 
	 * @param propertiesId
	 * @param dataState
	 * @param oldDataState
	 */
	private void updateStatePropertiesModel(Integer propertiesId, Integer dataState, Integer oldDataState) throws ApiException {
		// Does nothing unless both the id and the new state are given. oldDataState may be null
		// and is still passed to the mapper under its key.
		if(null == propertiesId || null == dataState){
			return;
        }
		Map<String,Object> map=new HashMap<String, Object>();
		map.put("propertiesId", propertiesId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = rsPropertiesMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStatePropertiesModel.ex", e);
		}
		// Zero affected rows raises ".updateStatePropertiesModel.null", so a caller learns when no
		// row was changed.
		if (i<=0) {
			throw new ApiException(SYS_CODE + ".updateStatePropertiesModel.null");
		}
	}
	
    /**
     * 对象功能:资源属性 转换对象
	 * @param rsPropertiesDomain, rsProperties
     */
	private RsProperties makeProperties(RsPropertiesDomain rsPropertiesDomain, RsProperties rsProperties) {
		// Copies the domain onto the existing model when one is given (the update path) or onto a
		// new one (the save path). Returns null on a null domain or a copy error, and the copy
		// error is logged.
		if(null == rsPropertiesDomain){
			return null;
        }
    	if(null == rsProperties){
    		rsProperties = new RsProperties();
    	}
    	try {
			BeanUtils.copyAllPropertys(rsProperties, rsPropertiesDomain);
    	} catch(Exception e){
			this.logger.error(SYS_CODE+".makeProperties", e);
    		return null;
    	}
    	return rsProperties;
    }
    
	/** 查询资源属性
	 * 
	 * @param parammap
	 * @return
	 */
	private List<RsProperties> queryPropertiesModelPage(Map<String,Object> parammap) {
		// Mapper errors are logged and then rethrown as ".queryPropertiesModel.ex".
		try {
			return rsPropertiesMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryPropertiesModel", e);
			throw new ApiException(SYS_CODE + ".queryPropertiesModel.ex", e);
		}
		// A failed query raises an error instead of returning null, so the init loops do not
		// report success after copying nothing.
	}
	
	/** 资源属性总数
	 * 
	 * @param map
	 * @return int
	 */
	private int countProperties(Map<String,Object> map) {
		// Any count error is logged and reported as 0, so a page can carry rows while its record
		// count is 0.
		int i = 0;
		try {
			i = rsPropertiesMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countProperties", e);
		}
		return i;
	}	

	//资源属性选项
	
	/**
	 * 校验资源属性选项对象
	 * @param rsPropertiesOptionDomain
	 * @return
	 */
	private String checkPropertiesOption(RsPropertiesOptionDomain rsPropertiesOptionDomain) {
		// Option checks cover only the option name and the owning property code, joined with ";"
		// as for properties; tenant code is not required here.
		if(null == rsPropertiesOptionDomain){
			return "参数为空";
       }
		String msg = "";
		if(StringUtils.isBlank(rsPropertiesOptionDomain.getPropertiesOptionName())){
			msg+="选项名称为空;";
		}
		if(StringUtils.isBlank(rsPropertiesOptionDomain.getPropertiesCode())){
			msg+="属性代码为空;";
		}
		return msg;
	}	
	/** 设置默认值
	 * 
	 * @param rsPropertiesOption
	 */
	private void setPropertiesOptionDefault(RsPropertiesOption rsPropertiesOption) {
		// Same insert defaults as for properties: state 0 when missing, creation time when
		// missing, modification time always, and a UUID option code when the code is blank.
		if(null == rsPropertiesOption){
			return;
        }
		if(null == rsPropertiesOption.getDataState()){
			rsPropertiesOption.setDataState(0);
		}
		if(null == rsPropertiesOption.getGmtCreate()){
			rsPropertiesOption.setGmtCreate(this.getSysDate());
		}
		rsPropertiesOption.setGmtModified(this.getSysDate());
		if(StringUtils.isBlank(rsPropertiesOption.getPropertiesOptionCode())){
			rsPropertiesOption.setPropertiesOptionCode(this.createUUIDString());
		}
	}	
	
	/**
	 * 获取最大编码
	 * @return int
	 */
	private int getPropertiesOptionMaxCode() {
		// Returns the option mapper's maximum code, or 0 on any error, including a null result.
		int code = 0;
		try {
			return rsPropertiesOptionMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getPropertiesOptionMaxCode", e);
			return code;
		}
	}	

	/** 设置修改默认值
	 * 
	 * @param rsPropertiesOption
	 */
	private void setPropertiesOptionUpdataDefault(RsPropertiesOption rsPropertiesOption) {
		// Only the modification time is refreshed on option updates.
		if(null == rsPropertiesOption){
			return;
        }	
		rsPropertiesOption.setGmtModified(this.getSysDate());
	}
	
    /** 保存资源属性选项
	 * @param rsPropertiesOption
     */
	private void savePropertiesOptionModel(RsPropertiesOption rsPropertiesOption) throws ApiException {
		// Inserts the option. A null model is skipped, and mapper errors become
		// ".savePropertiesOptionModel.ex".
		if (null == rsPropertiesOption) {
			return;
		}
		try {
			rsPropertiesOptionMapper.insert(rsPropertiesOption);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".savePropertiesOptionModel.ex", e);
		}
	}
	/**
	 * 根据Id获取 资源属性选项
	 * @param propertiesOptionId
	 * @return RsPropertiesOption
	 */
	private RsPropertiesOption getPropertiesOptionModelById(Integer propertiesOptionId) {
		// Returns null for a null id, a missing row or a logged mapper error.
		if(null == propertiesOptionId){
			return null;
		}
		try {
			return rsPropertiesOptionMapper.selectByPrimaryKey(propertiesOptionId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getPropertiesOptionModelById", e);
			return null;
		}
	}
	/**
	 * 根据Code获取 资源属性选项
	 * @param map
	 * @return RsPropertiesOption
	 */
	public RsPropertiesOption getPropertiesOptionModelByCode(Map<String, Object> map) {
		// Returns null for a null or empty map as well as for a logged mapper error; the init
		// loops treat null as "not yet copied".
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return rsPropertiesOptionMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getPropertiesOptionModelByCode", e);
			return null;
		}
	}
	/**
	 * 根据code删除 数据
	 * @param map
	 */
	public void delPropertiesOptionModelByCode(Map<String, Object> map) {
		// Requires exactly one deleted row. Zero rows or several raise
		// ".delPropertiesOptionModelByCode.num", and mapper errors raise ".ex".
		if (null == map || map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			i = rsPropertiesOptionMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delPropertiesOptionModelByCode.ex", e);
		}
		if(1 != i){
			throw new ApiException(SYS_CODE+".delPropertiesOptionModelByCode.num");
		}		
	}

	/** 根据id删除
	 * 
	 * @param propertiesOptionId
	 */
	private void deletePropertiesOptionModel(Integer propertiesOptionId) throws ApiException {
		// A null id is ignored. Any count other than one deleted row raises ".num".
		if(null == propertiesOptionId){
			return;
        }
		int i = 0;
		try {
			i = rsPropertiesOptionMapper.deleteByPrimaryKey(propertiesOptionId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deletePropertiesOptionModel.ex", e);
		}
		if(1 != i){
			throw new ApiException(SYS_CODE+".deletePropertiesOptionModel.num");
		}		
	}

	/** 修改资源属性选项
	 * 
	 * @param rsPropertiesOption
	 */
	private void updatePropertiesOptionModel(RsPropertiesOption rsPropertiesOption) throws ApiException {
		// Selective update of the option. A null model is skipped without error.
		if(null == rsPropertiesOption){
			return;
        }
		try {
			rsPropertiesOptionMapper.updateByPrimaryKeySelective(rsPropertiesOption);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updatePropertiesOptionModel.ex", e);
		}
	}

	/** 更新状态资源属性选项
	 * 
	 * @param propertiesOptionId
	 * @param dataState
	 * @param oldDataState
	 */
	private void updateStatePropertiesOptionModel(Integer propertiesOptionId, Integer dataState, Integer oldDataState) throws ApiException {
		// Builds the same three-key map as the property version, keyed by propertiesOptionId. No
		// affected rows raises ".null".
		if(null == propertiesOptionId || null == dataState){
			return;
        }
		Map<String,Object> map=new HashMap<String, Object>();
		map.put("propertiesOptionId", propertiesOptionId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = rsPropertiesOptionMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStatePropertiesOptionModel.ex", e);
		}
		if (i<=0) {
			throw new ApiException(SYS_CODE + ".updateStatePropertiesOptionModel.null");
		}
	}
	
    /**
     * 对象功能:资源属性选项 转换对象
	 * @param rsPropertiesOptionDomain, rsPropertiesOption
     */
	private RsPropertiesOption makePropertiesOption(RsPropertiesOptionDomain rsPropertiesOptionDomain, RsPropertiesOption rsPropertiesOption) {
		// Copies onto the loaded option on update or onto a new one on save. Returns null when the
		// copy fails.
		if(null == rsPropertiesOptionDomain){
			return null;
        }
    	if(null == rsPropertiesOption){
    		rsPropertiesOption = new RsPropertiesOption();
    	}
    	try {
			BeanUtils.copyAllPropertys(rsPropertiesOption, rsPropertiesOptionDomain);
    	} catch(Exception e){
			this.logger.error(SYS_CODE+".makePropertiesOption", e);
    		return null;
    	}
    	return rsPropertiesOption;
    }
    
	/** 查询资源属性选项
	 * 
	 * @param parammap
	 * @return
	 */
	private List<RsPropertiesOption> queryPropertiesOptionModelPage(Map<String,Object> parammap) {
		// Errors are logged and rethrown, so the option init loops stop instead of treating a
		// failed query as an empty list.
		try {
			return rsPropertiesOptionMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryPropertiesOptionModel", e);
			throw new ApiException(SYS_CODE + ".queryPropertiesOptionModel.ex", e);
		}
	}
	
	/** 资源属性选项总数
	 * 
	 * @param map
	 * @return int
	 */
	private int countPropertiesOption(Map<String,Object> map) {
		// A failed count is logged and reported as 0.
		int i = 0;
		try {
			i = rsPropertiesOptionMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countPropertiesOption", e);
		}
		return i;
	}
	
	/**
	 * 资源属性服务
	 */
	
	/**
	 * 保存资源属性
	 */
	@Override
	public void saveProperties(RsPropertiesDomain rsPropertiesDomain) throws ApiException {
		// Validation runs before any conversion, so a rejected object never reaches the mapper;
		// the message list becomes the exception's detail.
		String msg = this.checkProperties(rsPropertiesDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveProperties.checkProperties", msg);
		}
		// Passing null makes makeProperties start from a new model.
		RsProperties rsProperties = this.makeProperties(rsPropertiesDomain, null);
		this.setPropertiesDefault(rsProperties);
		this.savePropertiesModel(rsProperties);
	}
	/**
	 * 更新资源属性状态
	 */
	@Override
	public void updatePropertiesState(Integer propertiesId, Integer dataState, Integer oldDataState) throws ApiException {
		// Passes straight through; null id or state makes it a no-op.
		this.updateStatePropertiesModel(propertiesId,dataState,oldDataState);
	}
	/**
	 * 更新资源属性
	 */
	@Override
	public void updateProperties(RsPropertiesDomain rsPropertiesDomain) throws ApiException {
		// The validation also guarantees the domain is not null before its id is read below.
		String msg = this.checkProperties(rsPropertiesDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateProperties.checkProperties", msg);
		}
		// Loads the stored row first, so fields absent from the domain can keep their stored
		// values when it is copied over them.
		RsProperties oldRsProperties = this.getPropertiesModelById(rsPropertiesDomain.getPropertiesId());
		if(null == oldRsProperties){
			throw new ApiException(SYS_CODE+".updateProperties.null", "数据为空");
		}
		// Copies onto the loaded row. A null result makes the next two steps return without
		// writing.
		RsProperties rsProperties = this.makeProperties(rsPropertiesDomain, oldRsProperties);
		this.setPropertiesUpdataDefault(rsProperties);
		this.updatePropertiesModel(rsProperties);
	}
	/**
	 * 获取资源属性信息
	 */
	@Override
	public RsProperties getProperties(Integer propertiesId) {
		// Returns null for a missing id, a missing row or a read error.
		return this.getPropertiesModelById(propertiesId);
	}
	/**
	 * 删除资源属性
	 */
	@Override
	public void deleteProperties(Integer propertiesId) throws ApiException {
		// Raises unless exactly one row is deleted, except that a null id is ignored.
		this.deletePropertiesModel(propertiesId);
	}
	/**
	 * 查询资源属性列表
	 */
	@Override
	public QueryResult<RsProperties> queryPropertiesPage(Map<String, Object> map) {
		// The list query runs first and throws on error; the count then uses the same map. Only
		// the record count is set on the PageTools.
		List<RsProperties> rsPropertiesList = queryPropertiesModelPage(map);
		QueryResult<RsProperties> queryResult = new QueryResult<RsProperties>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countProperties(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(rsPropertiesList);
		return queryResult;
	}
	/**
	 * 获取资源属性信息
	 */
	@Override
	public RsProperties getPropertiesByCode(Map<String, Object> map) {
		// Delegates to the code lookup, which returns null for an empty map.
		return this.getPropertiesModelByCode(map);
	}
	/**
	 * 删除资源属性
	 */
	@Override
	public void delPropertiesByCode(Map<String, Object> map) throws ApiException {
		// Delegates to the code delete, which raises unless exactly one row is removed.
		this.delPropertiesModelByCode(map);
	}
	
	/**
	 * 资源属性选项服务
	 */
	
	/**
	 * 保存资源属性选项
	 */
	@Override
	public void savePropertiesOption(RsPropertiesOptionDomain rsPropertiesOptionDomain) throws ApiException {
		// Rejects options missing a name or property code before any mapper call.
		String msg = this.checkPropertiesOption(rsPropertiesOptionDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".savePropertiesOption.checkPropertiesOption", msg);
		}
		// Starts from a new option model so only the domain's values plus defaults are inserted.
		RsPropertiesOption rsPropertiesOption = this.makePropertiesOption(rsPropertiesOptionDomain, null);
		this.setPropertiesOptionDefault(rsPropertiesOption);
		this.savePropertiesOptionModel(rsPropertiesOption);
	}
	/**
	 * 更新资源属性选项状态
	 */
	@Override
	public void updatePropertiesOptionState(Integer propertiesOptionId, Integer dataState, Integer oldDataState) throws ApiException {
		// Passes the id and both states to the state update; null id or new state is a no-op.
		this.updateStatePropertiesOptionModel(propertiesOptionId,dataState,oldDataState);
	}
	/**
	 * 更新资源属性选项
	 */
	@Override
	public void updatePropertiesOption(RsPropertiesOptionDomain rsPropertiesOptionDomain) throws ApiException {
		// Checks the domain first, which also ensures it is not null before its id is used.
		String msg = this.checkPropertiesOption(rsPropertiesOptionDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updatePropertiesOption.checkPropertiesOption", msg);
		}
		// The existing option must exist, or "数据为空" is raised under
		// ".updatePropertiesOption.null".
		RsPropertiesOption oldRsPropertiesOption = this.getPropertiesOptionModelById(rsPropertiesOptionDomain.getPropertiesOptionId());
		if(null == oldRsPropertiesOption){
			throw new ApiException(SYS_CODE+".updatePropertiesOption.null", "数据为空");
		}
		// The domain's values are copied over the loaded option before the modification time is
		// refreshed.
		RsPropertiesOption rsPropertiesOption = this.makePropertiesOption(rsPropertiesOptionDomain, oldRsPropertiesOption);
		this.setPropertiesOptionUpdataDefault(rsPropertiesOption);
		this.updatePropertiesOptionModel(rsPropertiesOption);
	}
	/**
	 * 获取资源属性选项信息
	 */
	@Override
	public RsPropertiesOption getPropertiesOption(Integer propertiesOptionId) {
		// Null for a null id, a missing row or a logged read error.
		return this.getPropertiesOptionModelById(propertiesOptionId);
	}
	/**
	 * 删除资源属性选项
	 */
	@Override
	public void deletePropertiesOption(Integer propertiesOptionId) throws ApiException {
		// Deletes by id, raising unless exactly one row goes.
		this.deletePropertiesOptionModel(propertiesOptionId);
	}
	/**
	 * 查询资源属性选项列表
	 */
	@Override
	public QueryResult<RsPropertiesOption> queryPropertiesOptionPage(Map<String, Object> map) {
		// The list comes before the count; both use the same map, and a count failure shows as 0.
		List<RsPropertiesOption> rsPropertiesOptionList = queryPropertiesOptionModelPage(map);
		QueryResult<RsPropertiesOption> queryResult = new QueryResult<RsPropertiesOption>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countPropertiesOption(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(rsPropertiesOptionList);
		return queryResult;
	}
	/**
	 * 获取资源属性选项信息
	 */
	@Override
	public RsPropertiesOption getPropertiesOptionByCode(Map<String, Object> map) {
		// Returns null when the map is empty or no option matches.
		return this.getPropertiesOptionModelByCode(map);
	}
	/**
	 * 删除资源属性选项
	 */
	@Override
	public void delPropertiesOptionByCode(Map<String, Object> map) throws ApiException {
		// Raises unless exactly one option is removed.
		this.delPropertiesOptionModelByCode(map);
	}
	/**
	 * 按分类查询资源属性
	 */
	@Override
	public List<RsPropertiesDomain> queryPropertiesByPntree(Map<String, Object> map) {
		// Returns null, not an empty list, for an empty map and for a logged mapper error.
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return rsPropertiesMapper.selectByPntree(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryPropertiesByPntree", e);
		}
		return null;
	}
	/**
	 * 初始化资源属性
	 */
	@Override
	public void savePropertiesInit(String tenantCode) throws ApiException {
		// A blank target tenant ends the init without copying anything.
		if (StringUtils.isBlank(tenantCode)) {
			return;
		}
		
		// 初始化 资源属性
		Map<String, Object> map = new HashMap<>();
		// The source records are those queried under this fixed tenant code; the same map is
		// reused for the options.
		map.put("tenantCode", "00000000");
		// Properties are copied before options. The copies keep their template codes, so the
		// copied options still refer to matching property codes in the new tenant.
		this.propertiesInit(map, tenantCode);
		// 初始化 资源属性选项
		this.propertiesOptionInit(map, tenantCode);
	}
	
	/**
	 * 按渠道初始化资源属性
	 */
	@Override
	public void savePropertiesByChannelInit(Map<String, Object> param) throws ApiException {
		// The logger writes the code and param together as "code:param".
		this.logger.info(SYS_CODE + ".savePropertiesByChannelInit param：", param);
		// String.valueOf turns a missing value into the text "null", which is not blank, so the
		// checks below also test the raw value for null.
		String tenantCode = String.valueOf(param.get("tenantCode"));
		String channelCode = String.valueOf(param.get("channelCode"));
		String goodClass = String.valueOf(param.get("goodClass"));
		
		// A missing or blank tenant or channel code ends the call silently.
		if (null == param.get("tenantCode") || StringUtils.isBlank(tenantCode)) {
			return;
		}
		if (null == param.get("channelCode") || StringUtils.isBlank(channelCode)) {
			return;
		}
		
		// 初始化 资源属性
		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode", "00000000");
		// The template rows are filtered by the channel code that ChannelCodeEnum derives from
		// goodClass, not by the channelCode parameter; goodClass itself is not checked.
		map.put("channelCode", ChannelCodeEnum.getChannelCode(goodClass));
		// param carries the target tenant, channel and name, and it also receives the new property
		// code during the copy.
		this.propertiesByChannelInit(map, param);
	}
	
	/**
	 * 初始化资源属性
	 * @param map
	 * @param tenantCode
	 */
	private void propertiesInit(Map<String, Object> map, String tenantCode) {
		// Throws if the template query fails, so no partial "done" is reported; an empty template
		// list simply ends the copy.
		QueryResult<RsProperties> rsPropertiesQueryResult = queryPropertiesPage(map);
		if (null == rsPropertiesQueryResult) {
			return;
		}
		List<RsProperties> rsPropertiesList = rsPropertiesQueryResult.getList();
		if (ListUtil.isEmpty(rsPropertiesList)) {
			return;
		}
		for (RsProperties rsProperties : rsPropertiesList) {
			// Skips a template whose code already exists for the target tenant, so running the
			// init again adds only missing codes.
			RsProperties propertiesByCode = this.getPropertiesByCode(getQueryMapParam("propertiesCode,tenantCode", new Object[] { rsProperties.getPropertiesCode(), tenantCode }));
			if (null != propertiesByCode) {
				continue;
			}
			// The template is turned into a domain object and its id is cleared, so the insert
			// creates a new row instead of reusing the template's key.
			RsPropertiesDomain rsPropertiesDomain = this.makeRsPropertiesDomain(rsProperties);
			rsPropertiesDomain.setPropertiesId(null);
			rsPropertiesDomain.setTenantCode(tenantCode);
			// Goes through full validation. A template missing a tree code or name raises and ends
			// the loop at that point.
			this.saveProperties(rsPropertiesDomain);
		}
	}

	/**
	 * 初始化资源属性选项
	 * @param map
	 * @param tenantCode
	 */
	private void propertiesOptionInit(Map<String, Object> map, String tenantCode) {
		// Uses the same map as the property copy, so options are read from the same template
		// tenant.
		QueryResult<RsPropertiesOption> rsPropertiesOptionQueryResult = queryPropertiesOptionPage(map);
		if (null == rsPropertiesOptionQueryResult) {
			return;
		}
		List<RsPropertiesOption> rsPropertiesOptionList = rsPropertiesOptionQueryResult.getList();
		if (ListUtil.isEmpty(rsPropertiesOptionList)) {
			return;
		}
		for (RsPropertiesOption rsPropertiesOption : rsPropertiesOptionList) {
			// An option is skipped when its code already exists under the target tenant.
			RsPropertiesOption propertiesOptionByCode = this.getPropertiesOptionByCode(getQueryMapParam("propertiesOptionCode,tenantCode", new Object[] { rsPropertiesOption.getPropertiesOptionCode(), tenantCode }));
			if (null != propertiesOptionByCode) {
				continue;
			}
			// Clearing the id and replacing the tenant is all that distinguishes the copy; its
			// option and property codes stay as in the template.
			RsPropertiesOptionDomain rsPropertiesOptionDomain = this.makeRsPropertiesOptionDomain(rsPropertiesOption);
			rsPropertiesOptionDomain.setPropertiesOptionId(null);
			rsPropertiesOptionDomain.setTenantCode(tenantCode);
			// Validation needs the name and property code, both carried over from the template.
			this.savePropertiesOption(rsPropertiesOptionDomain);
		}
	}
	
	/**
	 * 按渠道初始化资源属性
	 * @param map
	 * @param param
	 */
	private void propertiesByChannelInit(Map<String, Object> map, Map<String, Object> param) {
		// Values are read as text here, and the caller has already rejected a missing tenant or
		// channel.
		String tenantCode = String.valueOf(param.get("tenantCode"));
		String channelCode = String.valueOf(param.get("channelCode"));
		String channelName = String.valueOf(param.get("channelName"));
		
		// Template properties for the derived channel code, read before the loop, so the option
		// filter added to map below does not affect this query.
		QueryResult<RsProperties> rsPropertiesQueryResult = queryPropertiesPage(map);
		if (null == rsPropertiesQueryResult) {
			return;
		}
		List<RsProperties> rsPropertiesList = rsPropertiesQueryResult.getList();
		if (ListUtil.isEmpty(rsPropertiesList)) {
			return;
		}
		for (RsProperties rsProperties : rsPropertiesList) {
			// 根据属性代码、租户、渠道查询该渠道商属性
			RsProperties propertiesByCode = this.getPropertiesByCode(getQueryMapParam("propertiesCode,tenantCode,channelCode", new Object[] { rsProperties.getPropertiesCode(), tenantCode, channelCode }));
			if (null != propertiesByCode) {
				continue;
			}
			
			// Each channel copy gets a new UUID code rather than the template's, so
			// setPropertiesDefault keeps it.
			String propertiesCode = this.createUUIDString();
			RsPropertiesDomain rsPropertiesDomain = this.makeRsPropertiesDomain(rsProperties);
			rsPropertiesDomain.setPropertiesId(null);
			rsPropertiesDomain.setTenantCode(tenantCode);
			rsPropertiesDomain.setPropertiesCode(propertiesCode);
			rsPropertiesDomain.setChannelCode(channelCode);
			rsPropertiesDomain.setChannelName(channelName);
			// The property must be saved before its new code is published in param; if saving
			// throws, param still holds the previous code.
			this.saveProperties(rsPropertiesDomain);
			// param is shared with the option step, which reads this new code as the owner of each
			// copied option.
			param.put("propertiesCode", propertiesCode);
			
			// 初始化渠道商属性选项
			map.put("propertiesCode", rsProperties.getPropertiesCode());
			this.propertiesOptionByChannelInit(map, param);
		}
	}
	
	/**
	 * 按渠道初始化资源属性选项
	 * @param map
	 * @param param
	 */
	private void propertiesOptionByChannelInit(Map<String, Object> map, Map<String, Object> param) {
		// Relies on the caller having put the new property code into param; without it, the
		// toString calls below fail.
		String tenantCode = String.valueOf(param.get("tenantCode"));
		
		// Options are read with the caller's map, which now holds the template tenant, channel and
		// template property code.
		QueryResult<RsPropertiesOption> rsPropertiesOptionQueryResult = queryPropertiesOptionPage(map);
		if (null == rsPropertiesOptionQueryResult) {
			return;
		}
		List<RsPropertiesOption> rsPropertiesOptionList = rsPropertiesOptionQueryResult.getList();
		if (ListUtil.isEmpty(rsPropertiesOptionList)) {
			return;
		}
		for (RsPropertiesOption rsPropertiesOption : rsPropertiesOptionList) {
			// Skips an option already present with this template option code under the target
			// tenant and the new property code.
			RsPropertiesOption propertiesOptionByCode = this.getPropertiesOptionByCode(getQueryMapParam("propertiesOptionCode,tenantCode,propertiesCode", new Object[] { rsPropertiesOption.getPropertiesOptionCode(), tenantCode, param.get("propertiesCode").toString() }));
			if (null != propertiesOptionByCode) {
				continue;
			}
			
			RsPropertiesOptionDomain rsPropertiesOptionDomain = this.makeRsPropertiesOptionDomain(rsPropertiesOption);
			rsPropertiesOptionDomain.setPropertiesOptionId(null);
			// Each copied option gets a new UUID code and is attached to the newly created
			// property, not to the template property.
			rsPropertiesOptionDomain.setPropertiesOptionCode(this.createUUIDString());
			rsPropertiesOptionDomain.setPropertiesCode(param.get("propertiesCode").toString());
			rsPropertiesOptionDomain.setTenantCode(tenantCode);
			// Validated and defaulted like any other option save.
			this.savePropertiesOption(rsPropertiesOptionDomain);
		}
	}
	
    /**
     * 对象功能:资源属性 转换对象
	 * @param rsProperties
     */
	private RsPropertiesDomain makeRsPropertiesDomain(RsProperties rsProperties) {
		// Copies a stored property into a new domain object for re-saving. Returns null on a null
		// input or a logged copy error.
		if(null == rsProperties){
			return null;
        }
    	RsPropertiesDomain rsPropertiesDomain = new RsPropertiesDomain();
    	try {
			BeanUtils.copyAllPropertys(rsPropertiesDomain, rsProperties);
    	} catch(Exception e){
			this.logger.error(SYS_CODE+".makeRsPropertiesDomain", e);
    		return null;
    	}
    	return rsPropertiesDomain;
    }

    /**
     * 对象功能:资源属性选项 转换对象
	 * @param rsPropertiesOption
     */
	private RsPropertiesOptionDomain makeRsPropertiesOptionDomain(RsPropertiesOption rsPropertiesOption) {
		// Reverse copy for options, used by both init paths. Returns null on a null input or a
		// logged copy error.
		if(null == rsPropertiesOption){
			return null;
        }
    	RsPropertiesOptionDomain rsPropertiesOptionDomain = new RsPropertiesOptionDomain();
    	try {
			BeanUtils.copyAllPropertys(rsPropertiesOptionDomain, rsPropertiesOption);
    	} catch(Exception e){
			this.logger.error(SYS_CODE+".makeRsPropertiesOptionDomain", e);
    		return null;
    	}
    	return rsPropertiesOptionDomain;
    }

}
