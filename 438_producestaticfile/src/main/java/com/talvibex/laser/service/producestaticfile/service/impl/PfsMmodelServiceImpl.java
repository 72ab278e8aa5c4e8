/*
 * Stores and edits three kinds of record through mappers: PfsMmodel, PfsModel and PfsModelTag.
 * Each kind has private helpers that validate, fill defaults, copy between domain object and
 * entity, and wrap the mapper call, with public service methods on top. Read helpers log failures
 * and return null or 0, while write helpers turn failures into ApiException, and the by-id and
 * by-code deletes also throw unless exactly one row went. Tags link to their model and parent
 * through modelCode and mmodelCode. They can be rebuilt from the strings FreemarkerUtil extracts
 * from a model's modelHtmlconf, replaced in bulk with their values, or returned with an html tag
 * and a value list looked up through two injected services. saveMmodelInit copies the rows found
 * under tenant "00000000" into another tenant in the order mmodel, model, tag, html tag, and skips
 * codes the target already has.
 */
package com.talvibex.laser.service.producestaticfile.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.freemarker.FreemarkerUtil;
import com.talvibex.laser.service.producestaticfile.dao.PfsMmodelMapper;
import com.talvibex.laser.service.producestaticfile.dao.PfsModelMapper;
import com.talvibex.laser.service.producestaticfile.dao.PfsModelTagMapper;
import com.talvibex.laser.service.producestaticfile.domain.PfsHtmltagDomain;
import com.talvibex.laser.service.producestaticfile.domain.PfsMmodelDomain;
import com.talvibex.laser.service.producestaticfile.domain.PfsModelDomain;
import com.talvibex.laser.service.producestaticfile.domain.PfsModelTagDomain;
import com.talvibex.laser.service.producestaticfile.domain.PfsModelTagReDomain;
import com.talvibex.laser.service.producestaticfile.domain.PfsModelTagvalueDomain;
import com.talvibex.laser.service.producestaticfile.model.PfsHtmltag;
import com.talvibex.laser.service.producestaticfile.model.PfsMmodel;
import com.talvibex.laser.service.producestaticfile.model.PfsModel;
import com.talvibex.laser.service.producestaticfile.model.PfsModelTag;
import com.talvibex.laser.service.producestaticfile.model.PfsModelTagvalue;
import com.talvibex.laser.service.producestaticfile.service.PfsHtmltagService;
import com.talvibex.laser.service.producestaticfile.service.PfsMmodelService;
import com.talvibex.laser.service.producestaticfile.service.PfsModelTagvalueService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PfsMmodelServiceImpl extends BaseServiceImpl implements PfsMmodelService {
	/**
	 * Prefix for every log key and ApiException code in this class, so a failed check in
	 * saveMmodel is reported as "pfs.PfsMmodelServiceImpl.saveMmodel.checkMmodel".
	 */
	private static final String SYS_CODE = "pfs.PfsMmodelServiceImpl";
	/**
	 * The mappers and services are injected through setters, and none of them is checked for null,
	 * so each must be set before a method that uses it runs.
	 */
	private PfsMmodelMapper pfsMmodelMapper;
    private PfsModelMapper pfsModelMapper;
    private PfsModelTagMapper pfsModelTagMapper;
    /**
     * Used by make to list a tag's values and by saveModelTagList to batch-save the values that
     * come with the tags.
     */
    private PfsModelTagvalueService pfsModelTagvalueService;
    /**
     * Used only by make, which looks up a tag's html tag, and by savePfsHtmltag when copying html
     * tags to a new tenant.
     */
    private PfsHtmltagService pfsHtmltagService;
    
    public void setPfsHtmltagService(PfsHtmltagService pfsHtmltagService) {
		this.pfsHtmltagService = pfsHtmltagService;
	}
    
    
    
    public PfsModelTagvalueService getPfsModelTagvalueService() {
		return pfsModelTagvalueService;
	}



	public void setPfsModelTagvalueService(PfsModelTagvalueService pfsModelTagvalueService) {
		this.pfsModelTagvalueService = pfsModelTagvalueService;
	}



	public void setPfsMmodelMapper(PfsMmodelMapper pfsMmodelMapper) {
		this.pfsMmodelMapper = pfsMmodelMapper;
	}
	public void setPfsModelMapper(PfsModelMapper pfsModelMapper) {
		this.pfsModelMapper = pfsModelMapper;
	}
	public void setPfsModelTagMapper(PfsModelTagMapper pfsModelTagMapper) {
		this.pfsModelTagMapper = pfsModelTagMapper;
	}
	
	/**
	 * Takes the timestamp from the mapper's selectSysDate, not from the JVM clock. On failure it
	 * logs and returns null, so the default-filling helpers leave the date fields null instead of
	 * failing.
	 */
	private Date getSysDate() {
    	try {
    		return pfsMmodelMapper.selectSysDate();
    	} catch (Exception e) {
    		logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }
    
    /**
     * An empty string means valid, and callers treat any non-blank result as a failure. A null
     * domain gets its own message, and field problems are joined with ";".
     */
    private String checkMmodel(PfsMmodelDomain pfsMmodelDomain) {
    	if (null == pfsMmodelDomain) {
    		return "参数为空";
    	}
    	String  msg = "";
    	if(StringUtils.isBlank( pfsMmodelDomain.getTenantCode())){
    		msg += "TenantCode为空;";
    	}
    	return msg;
    }

    /**
     * dataState and gmtCreate are filled only when missing, but gmtModified is always overwritten.
     * gmtCreate and gmtModified come from two separate getSysDate calls, so they can differ
     * slightly. A code is generated with createUUIDString only when blank, so a supplied
     * mmodelCode survives; saveMmodelInit relies on this to keep codes equal across tenants.
     */
    private void setMmodelDefault(PfsMmodel pfsMmodel) {
    	if (null == pfsMmodel) {
    		return ;
    	}
    	if(null == pfsMmodel.getDataState()){
    		pfsMmodel.setDataState(0);
    	}
    	if(null == pfsMmodel.getGmtCreate()){
    		pfsMmodel.setGmtCreate(getSysDate());
    	}
    	pfsMmodel.setGmtModified(getSysDate());
    	if(StringUtils.isBlank(pfsMmodel.getMmodelCode())){
    		pfsMmodel.setMmodelCode(createUUIDString());
    	}
    }

    private int getMmodelMaxCode() {
    	int code = 0;
    	try {
    		code = pfsMmodelMapper.getMaxCode();
    	} catch (Exception e) {
			logger.error(SYS_CODE+".getMmodelMaxCode", e);
		}
    	return code;
    }

    /**
     * On update only gmtModified is refreshed, and the loaded gmtCreate, dataState and code are
     * left as they are.
     */
    private void setMmodelUpdataDefault(PfsMmodel pfsMmodel) {
    	if (null == pfsMmodel) {
    		return ;
    	}
    	pfsMmodel.setGmtModified(getSysDate());
    }

    /**
     * A mapper failure is rethrown as ApiException with the ".saveMmodelModel.ex" code and the
     * original cause.
     */
    private void saveMmodelModel(PfsMmodel pfsMmodel) throws ApiException {
    	if (null == pfsMmodel) {
    		return ;
    	}
    	try{
    		pfsMmodelMapper.insert(pfsMmodel);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".saveMmodelModel.ex", e);
    	}
    }

    /**
     * A null id returns null without a query. Errors are logged and also give null, so a caller
     * cannot tell a missing row from a failed lookup.
     */
    private PfsMmodel getMmodelModelById(Integer mmodelId) {
    	if(null == mmodelId){
    		return null;
        }
        try {
            return pfsMmodelMapper.selectByPrimaryKey(mmodelId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getMmodelModelById", e);
            return null;
        }
    }

    /**
     * A null or empty filter returns null before the mapper is called, so getByCode never runs
     * without criteria.
     */
    public PfsMmodel getMmodelModelByCode(Map<String, Object> map) {
    	if(null == map || map.isEmpty()){
    		return null;
        }
        try {
            return pfsMmodelMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getMmodelModelByCode", e);
            return null;
        }
    }

    /**
     * Throws ".num" unless the mapper reports exactly one deleted row. Both 0 (no match) and 2 or
     * more (a code shared by several rows) fail. An empty filter returns quietly.
     */
    public void delMmodelModelByCode(Map<String, Object> map) {
    	if(null == map || map.isEmpty()){
    		return ;
        }
    	int i = 0;
    	try {
    		i = pfsMmodelMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delMmodelModelByCode.ex", e);
		}
		if(1!=i){
			throw new ApiException(SYS_CODE+".delMmodelModelByCode.num");
		}
    }

    /**
     * Same exactly-one rule as the delete by code, keyed by primary key. A null id returns without
     * any call.
     */
    private void deleteMmodelModel(Integer mmodelId) throws ApiException {
    	if(null == mmodelId){
    		return ;
        }
		int i = 0;
		try {
		    i = pfsMmodelMapper.deleteByPrimaryKey(mmodelId);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE+".deleteMmodelModel.ex", e);
		}
		if(1!=i){
			throw new ApiException(SYS_CODE+".deleteMmodelModel.num");
		}
    }

    /**
     * There is no row-count check here, unlike the deletes and state changes, so an update that
     * matches no row passes silently.
     */
    private void updateMmodelModel(PfsMmodel pfsMmodel) throws ApiException {
    	if (null == pfsMmodel) {
    		return ;
    	}
    	try{
            pfsMmodelMapper.updateByPrimaryKeySelective(pfsMmodel);
    	} catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateMmodelModel.ex", e);
        }
    }

    /**
     * Builds the mapper's parameter map under the keys mmodelId, dataState and oldDataState, and
     * oldDataState is put even when null. A null id or state returns without touching the store. A
     * result of 0 rows throws ".null".
     */
    private void updateStateMmodelModel(Integer mmodelId, Integer dataState,Integer oldDataState) throws ApiException {
    	if (null == mmodelId || null == dataState) {
    		return ;
    	}
    	Map<String,Object> map = new HashMap<String,Object>();
    	map.put("mmodelId", mmodelId);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	int i = 0;
    	try{
    		i = pfsMmodelMapper.updateStateByPrimaryKey(map);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".updateStateMmodelModel.ex", e);
    	}
    	if(i<=0){
    		throw new ApiException(SYS_CODE+".updateStateMmodelModel.null");
    	}
    }

    /**
     * Copies the domain's properties onto the given entity, or onto a new one when none is passed.
     * Update paths pass the loaded row, so domain values are laid over it. A copy failure is
     * logged and gives null, not an exception.
     */
    private PfsMmodel makeMmodel(PfsMmodelDomain pfsMmodelDomain, PfsMmodel pfsMmodel) {
    	if (null == pfsMmodelDomain) {
    		return null;
    	}
    	if(null == pfsMmodel){
    		pfsMmodel = new PfsMmodel();
    	}
    	try {
            BeanUtils.copyAllPropertys(pfsMmodel, pfsMmodelDomain);
    	} catch (Exception e) {
			logger.error(SYS_CODE+".makeMmodel", e);
			return null;
		}
        return  pfsMmodel;
    }

    /**
     * Copies in the other direction, into a fresh domain object. saveMmodelInit uses this to turn
     * a source row into input for saveMmodel.
     */
    private PfsMmodelDomain makeMmodelDomain(PfsMmodel pfsMmodel) {
    	if (null == pfsMmodel) {
    		return null;
    	}
      	PfsMmodelDomain reMmodelDomain = new PfsMmodelDomain();
        try {
            BeanUtils.copyAllPropertys(reMmodelDomain, pfsMmodel);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeMmodelDomain", e);
            return null;
        }
    	return  reMmodelDomain;
    }

    /**
     * The filter map goes to the mapper as is. A failure gives null rather than an empty list.
     */
    private List<PfsMmodel> queryMmodelModelPage(Map<String, Object> parammap) {
    	try{
    		return pfsMmodelMapper.query(parammap);
    	}catch(Exception e){
    		logger.error(SYS_CODE+".queryMmodelModel", e);
    		return null;
    	}
    }

    /**
     * Returns 0 when the count query fails, so the page total shows 0 even if rows exist.
     */
    private int countMmodel(Map<String, Object> map) {
    	int count = 0;
        try {
            count = pfsMmodelMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countMmodel", e);
        }
        return count;
    }

    /**
     * A model needs both its parent's mmodelCode and a tenantCode. With both blank the message is
     * "MmodelCode为空;TenantCode为空;".
     */
    private String checkModel(PfsModelDomain pfsModelDomain) {
    	if (null == pfsModelDomain) {
    		return "参数为空";
    	}
    	String  msg = "";
    	if(StringUtils.isBlank( pfsModelDomain.getMmodelCode())){
    		msg += "MmodelCode为空;";
    	}
    	if(StringUtils.isBlank( pfsModelDomain.getTenantCode())){
    		msg += "TenantCode为空;";
    	}
    	return msg;
    }

    /**
     * Same filling rules as setMmodelDefault, with modelCode as the code generated when blank.
     */
    private void setModelDefault(PfsModel pfsModel) {
    	if (null == pfsModel) {
    		return ;
    	}
    	if(null == pfsModel.getDataState()){
    		pfsModel.setDataState(0);
    	}
    	if(null == pfsModel.getGmtCreate()){
    		pfsModel.setGmtCreate(getSysDate());
    	}
    	pfsModel.setGmtModified(getSysDate());
    	if(StringUtils.isBlank(pfsModel.getModelCode())){
    		pfsModel.setModelCode(createUUIDString());
    	}
    }

    private int getModelMaxCode() {
    	int code = 0;
    	try {
    		code = pfsModelMapper.getMaxCode();
    	} catch (Exception e) {
			logger.error(SYS_CODE+".getModelMaxCode", e);
		}
    	return code;
    }

    private void setModelUpdataDefault(PfsModel pfsModel) {
    	if (null == pfsModel) {
    		return ;
    	}
    	pfsModel.setGmtModified(getSysDate());
    }

    /**
     * Insert wrapper for models; a null entity is skipped and a mapper failure becomes
     * ".saveModelModel.ex".
     */
    private void saveModelModel(PfsModel pfsModel) throws ApiException {
    	if (null == pfsModel) {
    		return ;
    	}
    	try{
    		pfsModelMapper.insert(pfsModel);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".saveModelModel.ex", e);
    	}
    }

    /**
     * Returns null for a null id and also for a failed query, after logging it.
     */
    private PfsModel getModelModelById(Integer modelId) {
    	if(null == modelId){
    		return null;
        }
        try {
            return pfsModelMapper.selectByPrimaryKey(modelId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getModelModelById", e);
            return null;
        }
    }

    public PfsModel getModelModelByCode(Map<String, Object> map) {
    	if(null == map || map.isEmpty()){
    		return null;
        }
        try {
            return pfsModelMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getModelModelByCode", e);
            return null;
        }
    }

    /**
     * Same exactly-one-row rule as delMmodelModelByCode, applied through the model mapper.
     */
    public void delModelModelByCode(Map<String, Object> map) {
    	if(null == map || map.isEmpty()){
    		return ;
        }
    	int i = 0;
    	try {
    		i = pfsModelMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delModelModelByCode.ex", e);
		}
		if(1!=i){
			throw new ApiException(SYS_CODE+".delModelModelByCode.num");
		}
    }

    /**
     * Deletes one model by id and throws ".num" on any row count other than 1. It does not remove
     * the model's tags.
     */
    private void deleteModelModel(Integer modelId) throws ApiException {
    	if(null == modelId){
    		return ;
        }
		int i = 0;
		try {
		    i = pfsModelMapper.deleteByPrimaryKey(modelId);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE+".deleteModelModel.ex", e);
		}
		if(1!=i){
			throw new ApiException(SYS_CODE+".deleteModelModel.num");
		}
    }

    /**
     * Like updateMmodelModel, there is no check on how many rows were updated.
     */
    private void updateModelModel(PfsModel pfsModel) throws ApiException {
    	if (null == pfsModel) {
    		return ;
    	}
    	try{
            pfsModelMapper.updateByPrimaryKeySelective(pfsModel);
    	} catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateModelModel.ex", e);
        }
    }

    /**
     * Same state-change contract as updateStateMmodelModel, with the id under the key modelId.
     */
    private void updateStateModelModel(Integer modelId, Integer dataState,Integer oldDataState) throws ApiException {
    	if (null == modelId || null == dataState) {
    		return ;
    	}
    	Map<String,Object> map = new HashMap<String,Object>();
    	map.put("modelId", modelId);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	int i = 0;
    	try{
    		i = pfsModelMapper.updateStateByPrimaryKey(map);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".updateStateModelModel.ex", e);
    	}
    	if(i<=0){
    		throw new ApiException(SYS_CODE+".updateStateModelModel.null");
    	}
    }

    /**
     * Domain-to-entity copy for models. It returns null on copy failure, and the caller then gets
     * a null entity.
     */
    private PfsModel makeModel(PfsModelDomain pfsModelDomain, PfsModel pfsModel) {
    	if (null == pfsModelDomain) {
    		return null;
    	}
    	if(null == pfsModel){
    		pfsModel = new PfsModel();
    	}
    	try {
            BeanUtils.copyAllPropertys(pfsModel, pfsModelDomain);
    	} catch (Exception e) {
			logger.error(SYS_CODE+".makeModel", e);
			return null;
		}
        return  pfsModel;
    }

    /**
     * Entity-to-domain copy used by savePfsModel to rebuild a source row as input for saveModel.
     */
    private PfsModelDomain makeModelDomain(PfsModel pfsModel) {
    	if (null == pfsModel) {
    		return null;
    	}
      	PfsModelDomain reModelDomain = new PfsModelDomain();
        try {
            BeanUtils.copyAllPropertys(reModelDomain, pfsModel);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeModelDomain", e);
            return null;
        }
    	return  reModelDomain;
    }

    /**
     * Calls the mapper's queryPlus, the same call as queryModelModelPlusPage, so queryModelPage
     * and savePfsModel read rows of the same shape.
     */
    private List<PfsModel> queryModelModelPage(Map<String, Object> parammap) {
    	try{
    		return pfsModelMapper.queryPlus(parammap);
    	}catch(Exception e){
    		logger.error(SYS_CODE+".queryModelModel", e);
    		return null;
    	}
    }
    private List<PfsModel> queryModelModelPlusPage(Map<String, Object> parammap) {
    	try{
    		return pfsModelMapper.queryPlus(parammap);
    	}catch(Exception e){
    		logger.error(SYS_CODE+".queryModelModel", e);
    		return null;
    	}
    }
    /**
     * Counts through the mapper's count, while the list comes from queryPlus, so the page list and
     * its total come from two different queries built from one map.
     */
    private int countModel(Map<String, Object> map) {
    	int count = 0;
        try {
            count = pfsModelMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countModel", e);
        }
        return count;
    }
    /**
     * A tag must name its model, its parent and its tenant. Missing fields are reported in the
     * order ModelCode, MmodelCode, TenantCode.
     */
    private String checkModelTag(PfsModelTagDomain pfsModelTagDomain) {
    	if (null == pfsModelTagDomain) {
    		return "参数为空";
    	}
    	String  msg = "";
    	if(StringUtils.isBlank( pfsModelTagDomain.getModelCode())){
    		msg += "ModelCode为空;";
    	}
    	if(StringUtils.isBlank( pfsModelTagDomain.getMmodelCode())){
    		msg += "MmodelCode为空;";
    	}
    	if(StringUtils.isBlank( pfsModelTagDomain.getTenantCode())){
    		msg += "TenantCode为空;";
    	}
    	return msg;
    }

    /**
     * modelTagCode gets a UUID when blank. saveModelTagList depends on this running before it
     * copies the tag code into the tag's values.
     */
    private void setModelTagDefault(PfsModelTag pfsModelTag) {
    	if (null == pfsModelTag) {
    		return ;
    	}
    	if(null == pfsModelTag.getDataState()){
    		pfsModelTag.setDataState(0);
    	}
    	if(null == pfsModelTag.getGmtCreate()){
    		pfsModelTag.setGmtCreate(getSysDate());
    	}
    	pfsModelTag.setGmtModified(getSysDate());
    	if(StringUtils.isBlank(pfsModelTag.getModelTagCode())){
    		pfsModelTag.setModelTagCode(createUUIDString());
    	}
    }

    private int getModelTagMaxCode() {
    	int code = 0;
    	try {
    		code = pfsModelTagMapper.getMaxCode();
    	} catch (Exception e) {
			logger.error(SYS_CODE+".getModelTagMaxCode", e);
		}
    	return code;
    }

    private void setModelTagUpdataDefault(PfsModelTag pfsModelTag) {
    	if (null == pfsModelTag) {
    		return ;
    	}
    	pfsModelTag.setGmtModified(getSysDate());
    }

    /**
     * Single-row insert for tags; mapper failures become ".saveModelTagModel.ex".
     */
    private void saveModelTagModel(PfsModelTag pfsModelTag) throws ApiException {
    	if (null == pfsModelTag) {
    		return ;
    	}
    	try{
    		pfsModelTagMapper.insert(pfsModelTag);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".saveModelTagModel.ex", e);
    	}
    }
    /**
     * A null or empty list returns early, so the mapper never gets an empty batch.
     */
    private void saveModelTagModelBatch(List<PfsModelTag> pfsModelTagList)  throws ApiException{
    	if(null == pfsModelTagList || pfsModelTagList.isEmpty()){
    		return ;
        }
    	try{
    		pfsModelTagMapper.insertBatch(pfsModelTagList);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".saveModelTagModelBatch.ex", e);
    	}
    }
    /**
     * Returns null for a null id or a failed query.
     */
    private PfsModelTag getModelTagModelById(Integer modelTagId) {
    	if(null == modelTagId){
    		return null;
        }
        try {
            return pfsModelTagMapper.selectByPrimaryKey(modelTagId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getModelTagModelById", e);
            return null;
        }
    }

    public PfsModelTag getModelTagModelByCode(Map<String, Object> map) {
    	if(null == map || map.isEmpty()){
    		return null;
        }
        try {
            return pfsModelTagMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getModelTagModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes one tag matched by the filter and throws unless exactly one row was removed.
     */
    public void delModelTagModelByCode(Map<String, Object> map) {
    	if(null == map || map.isEmpty()){
    		return ;
        }
    	int i = 0;
    	try {
    		i = pfsModelTagMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delModelTagModelByCode.ex", e);
		}
		if(1!=i){
			throw new ApiException(SYS_CODE+".delModelTagModelByCode.num");
		}
    }
    /**
     * Unlike the other deletes there is no row-count check, so removing zero or many tags of a
     * model both succeed. saveModelTagList uses it to clear a model's tags before inserting the
     * new set.
     */
    public void delModelTagModelByModelCode(Map<String, Object> map) {
    	if(null == map || map.isEmpty()){
    		return ;
        }
    	try {
    		pfsModelTagMapper.delByModelCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delModelTagModelByModelCode.ex", e);
		}

    }

    /**
     * Each call must delete exactly one row. updateModelTag(PfsModel) runs it in a loop, so the
     * first tag whose delete does not hit one row stops the remaining deletes.
     */
    private void deleteModelTagModel(Integer modelTagId) throws ApiException {
    	if(null == modelTagId){
    		return ;
        }
		int i = 0;
		try {
		    i = pfsModelTagMapper.deleteByPrimaryKey(modelTagId);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE+".deleteModelTagModel.ex", e);
		}
		if(1!=i){
			throw new ApiException(SYS_CODE+".deleteModelTagModel.num");
		}
    }

    /**
     * No row-count check on tag updates.
     */
    private void updateModelTagModel(PfsModelTag pfsModelTag) throws ApiException {
    	if (null == pfsModelTag) {
    		return ;
    	}
    	try{
            pfsModelTagMapper.updateByPrimaryKeySelective(pfsModelTag);
    	} catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateModelTagModel.ex", e);
        }
    }

    /**
     * Same state-change contract as the other two kinds, keyed by modelTagId.
     */
    private void updateStateModelTagModel(Integer modelTagId, Integer dataState,Integer oldDataState) throws ApiException {
    	if (null == modelTagId || null == dataState) {
    		return ;
    	}
    	Map<String,Object> map = new HashMap<String,Object>();
    	map.put("modelTagId", modelTagId);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	int i = 0;
    	try{
    		i = pfsModelTagMapper.updateStateByPrimaryKey(map);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".updateStateModelTagModel.ex", e);
    	}
    	if(i<=0){
    		throw new ApiException(SYS_CODE+".updateStateModelTagModel.null");
    	}
    }

    /**
     * Two-argument form: copies only, with no validation or defaults. The one-argument
     * makeModelTag adds both on top of this.
     */
    private PfsModelTag makeModelTag(PfsModelTagDomain pfsModelTagDomain, PfsModelTag pfsModelTag) {
    	if (null == pfsModelTagDomain) {
    		return null;
    	}
    	if(null == pfsModelTag){
    		pfsModelTag = new PfsModelTag();
    	}
    	try {
            BeanUtils.copyAllPropertys(pfsModelTag, pfsModelTagDomain);
    	} catch (Exception e) {
			logger.error(SYS_CODE+".makeModelTag", e);
			return null;
		}
        return  pfsModelTag;
    }

    /**
     * Entity-to-domain copy used by savePfsModelTag before a source tag is saved under the new
     * tenant.
     */
    private PfsModelTagDomain makeModelTagDomain(PfsModelTag pfsModelTag) {
    	if (null == pfsModelTag) {
    		return null;
    	}
      	PfsModelTagDomain reModelTagDomain = new PfsModelTagDomain();
        try {
            BeanUtils.copyAllPropertys(reModelTagDomain, pfsModelTag);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeModelTagDomain", e);
            return null;
        }
    	return  reModelTagDomain;
    }

    /**
     * Serves the paged tag queries, the per-model tag lookup in updateModelTag and the existence
     * checks in savePfsModelTag. A failure gives null.
     */
    private List<PfsModelTag> queryModelTagModelPage(Map<String, Object> parammap) {
    	try{
    		return pfsModelTagMapper.query(parammap);
    	}catch(Exception e){
    		logger.error(SYS_CODE+".queryModelTagModel", e);
    		return null;
    	}
    }

    /**
     * Returns 0 when the count query fails.
     */
    private int countModelTag(Map<String, Object> map) {
    	int count = 0;
        try {
            count = pfsModelTagMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countModelTag", e);
        }
        return count;
    }

	/**
	 * Steps run in this order: validate, copy to entity, fill defaults, insert. The returned code
	 * is either the one supplied or the UUID filled in, so a domain with tenantCode set and no
	 * mmodelCode returns a new UUID.
	 */
	@Override
	public String saveMmodel(PfsMmodelDomain pfsMmodelDomain) throws ApiException {
		 String msg = checkMmodel(pfsMmodelDomain);
		 if(StringUtils.isNotBlank(msg)){
			 throw new ApiException(SYS_CODE+".saveMmodel.checkMmodel",msg);
		 }
		 PfsMmodel pfsMmodel = makeMmodel(pfsMmodelDomain, null);
		 setMmodelDefault(pfsMmodel);
		 saveMmodelModel(pfsMmodel);
		 return pfsMmodel.getMmodelCode();
	}

	@Override
	public void updateMmodelState(Integer mmodelId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateMmodelModel(mmodelId, dataState, oldDataState);
		
	}

	/**
	 * 修改
	 * @param pfsMmodelDomain
	 * @throws ApiException
	 */
	@Override
	public void updateMmodel(PfsMmodelDomain pfsMmodelDomain) throws ApiException {
		  // The update path runs the same check as insert, so tenantCode must be present even when
		  // only other fields change.
		  String msg = checkMmodel(pfsMmodelDomain);
		  if(StringUtils.isNotBlank(msg)){
			  throw new ApiException(SYS_CODE+".updateMmodel.checkMmodel",msg);
		   }

	        // The row is loaded by the domain's mmodelId. A null or unknown id gives null and the
	        // "数据为空" exception.
	        PfsMmodel oldPfsMmodel = getMmodelModelById(pfsMmodelDomain.getMmodelId());
	        if(null == oldPfsMmodel){
	        	throw new ApiException(SYS_CODE+".updateMmodel.null","数据为空");
	        }
		   
	        // The domain is copied over the loaded row, and only then is the modified time set and
	        // the row written.
	        PfsMmodel pfsMmodel = makeMmodel(pfsMmodelDomain, oldPfsMmodel);
	        setMmodelUpdataDefault(pfsMmodel);
	        updateMmodelModel(pfsMmodel);
	}

	@Override
	public PfsMmodel getMmodel(Integer mmodelId) {
		return getMmodelModelById(mmodelId);
	}

	/**
	 * 删除
	 * @param mmodelId
	 * @throws ApiException
	 */
	@Override
	public void deleteMmodel(Integer mmodelId) throws ApiException {
		 deleteMmodelModel(mmodelId);
	}
    /*
     * 查询集合
     */
	@Override
	public QueryResult<PfsMmodel> queryMmodelPage(Map<String, Object> map) {
		// The same map drives both the list and the count. Only the record count is put into
		// PageTools here.
		List<PfsMmodel> pfsMmodelList = queryMmodelModelPage(map);
        QueryResult<PfsMmodel> queryResult = new QueryResult<PfsMmodel>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countMmodel(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(pfsMmodelList);
        return queryResult;
	}

	/*
	 * 查询code
	 */
	@Override
	public PfsMmodel getMmodelByCode(Map<String, Object> map) {
		 return getMmodelModelByCode(map);
	}

	/*
	 * 删除code
	 */
	@Override
	public void delMmodelByCode(Map<String, Object> map) throws ApiException {
		 delMmodelModelByCode(map);
		
	}
	@Override
	public String saveModel(PfsModelDomain pfsModelDomain) throws ApiException {
		 // Saves only the model row. Tags are built from modelHtmlconf only by
		 // updateModelTag(PfsModel), which calls saveModelTag(PfsModel).
		 String msg = checkModel(pfsModelDomain);
		 if(StringUtils.isNotBlank(msg)){
			 throw new ApiException(SYS_CODE+".saveModel.checkModel",msg);
		 }
		 PfsModel pfsModel = makeModel(pfsModelDomain, null);
		 setModelDefault(pfsModel);
		 saveModelModel(pfsModel);
		 return pfsModel.getModelCode();
	}
	/**
	 * Each string FreemarkerUtil extracts from modelHtmlconf becomes one tag, built through
	 * makeModelDomain(PfsModel, String) and makeModelTag, so it is validated and defaulted. All
	 * the tags are then inserted in one batch. A blank modelHtmlconf or nothing extracted inserts
	 * nothing.
	 */
	private void saveModelTag(PfsModel  pfsModel) {
		if(null == pfsModel || StringUtils.isBlank(pfsModel.getModelHtmlconf())){
			return ;
		}
		List<String> tagList = FreemarkerUtil.getExtValue(pfsModel.getModelHtmlconf());
		if(null == tagList || tagList.isEmpty()){
			return ;
		}
		PfsModelTagDomain pfsModelTagDomain = null;
		PfsModelTag pfsModelTag = null;
		List<PfsModelTag>  pfsModelTagList = new ArrayList<PfsModelTag>();
		for(String  value: tagList){
			// A blank extracted string makes this return null, and checkModelTag then rejects it.
			// The same happens if the model lacks its codes or tenant. Either way the method
			// throws before the batch insert.
			pfsModelTagDomain = makeModelDomain(pfsModel, value);
			pfsModelTag = makeModelTag(pfsModelTagDomain);
			// A null here comes from a copy failure in makeModelTag, and that tag is simply left
			// out of the batch.
			if(null != pfsModelTag){
				pfsModelTagList.add(pfsModelTag);
			}
		}
		saveModelTagModelBatch(pfsModelTagList);
		
		
	}
	/**
	 * Overload of makeModelDomain that builds a tag domain from a model. The extracted string is
	 * used as both key and value, so "title" gives modelTagKey "title" and modelTagValue "title".
	 * The codes and tenant are taken from the model.
	 */
	private PfsModelTagDomain makeModelDomain(PfsModel pfsModel, String value) {
		if(null == pfsModel || StringUtils.isBlank(value)){
			return null;
		}
		PfsModelTagDomain  pfsModelTagDomain = new PfsModelTagDomain();
		pfsModelTagDomain.setMmodelCode(pfsModel.getMmodelCode());
		pfsModelTagDomain.setModelCode(pfsModel.getModelCode());
		pfsModelTagDomain.setModelTagKey(value);
		pfsModelTagDomain.setModelTagValue(value);
		pfsModelTagDomain.setModelTagType("0");
		pfsModelTagDomain.setTenantCode(pfsModel.getTenantCode());
		return pfsModelTagDomain;
	}
	@Override
	public void updateModelState(Integer modelId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateModelModel(modelId, dataState, oldDataState);
		
	}
	@Override
	public void updateModel(PfsModelDomain pfsModelDomain) throws ApiException {
		  String msg = checkModel(pfsModelDomain);
		  if(StringUtils.isNotBlank(msg)){
			  throw new ApiException(SYS_CODE+".updateModel.checkModel",msg);
		   }

	        PfsModel oldPfsModel = getModelModelById(pfsModelDomain.getModelId());
	        if(null == oldPfsModel){
	        	throw new ApiException(SYS_CODE+".updateModel.null","数据为空");
	        }
		   
	        PfsModel pfsModel = makeModel(pfsModelDomain, oldPfsModel);
	        setModelUpdataDefault(pfsModel);
	        updateModelModel(pfsModel);
	       
		
	}
	/**
	 * Replaces a model's generated tags. It finds them by tenant and modelCode, deletes each by
	 * id, then regenerates them from the modelHtmlconf of the entity passed in, not from a
	 * reloaded row. If saveModelTag then throws, this method does not bring back the tags it
	 * deleted.
	 */
	public void updateModelTag(PfsModel  pfsModel) {
		if(null == pfsModel){
			return ;
		}
		Map<String,Object> parammap = new HashMap<String,Object>();
	        parammap.put("tenantCode", pfsModel.getTenantCode());
	        parammap.put("modelCode", pfsModel.getModelCode());

	       // A failed query returns null and is treated like no tags, so regeneration still runs.
	       List<PfsModelTag> modelTagList = queryModelTagModelPage(parammap);
	       if(null != modelTagList && !modelTagList.isEmpty()){
	    	   for(PfsModelTag pfsModelTag: modelTagList){
	    		   deleteModelTagModel(pfsModelTag.getModelTagId());
	    	   }
	       }
	       saveModelTag(pfsModel);
	}
	@Override
	public PfsModel getModel(Integer modelId) {
		return getModelModelById(modelId);
	}
	@Override
	public void deleteModel(Integer modelId) throws ApiException {
		 deleteModelModel(modelId);
		
	}
	@Override
	public QueryResult<PfsModel> queryModelPage(Map<String, Object> map) {
		List<PfsModel> pfsModelList = queryModelModelPage(map);
        QueryResult<PfsModel> queryResult = new QueryResult<PfsModel>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countModel(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(pfsModelList);
        return queryResult;
	}
	@Override
	public PfsModel getModelByCode(Map<String, Object> map) {
		return getModelModelByCode(map);
	}
	@Override
	public void delModelByCode(Map<String, Object> map) throws ApiException {
		delModelModelByCode(map);
		
	}
	
	@Override
	public String saveModelTag(PfsModelTagDomain pfsModelTagDomain) throws ApiException {
		// makeModelTag throws ApiException when validation fails. Otherwise the tag is inserted
		// and its supplied or generated code is returned.
		PfsModelTag pfsModelTag = makeModelTag(pfsModelTagDomain);
		saveModelTagModel(pfsModelTag);
		return pfsModelTag.getModelTagCode();
	}
	/**
	 * Validates, copies and fills defaults, but does not insert. The public save,
	 * saveModelTag(PfsModel) and saveModelTagList all go through here, so they report failures
	 * under ".saveModelTag.checkModelTag".
	 */
	private PfsModelTag makeModelTag(PfsModelTagDomain pfsModelTagDomain) {
		 String msg = checkModelTag(pfsModelTagDomain);
		 if(StringUtils.isNotBlank(msg)){
			 throw new ApiException(SYS_CODE+".saveModelTag.checkModelTag",msg);
		 }
		 PfsModelTag pfsModelTag = makeModelTag(pfsModelTagDomain, null);
		 setModelTagDefault(pfsModelTag);
		return pfsModelTag;
		
	}
	@Override
	public void updateModelTagState(Integer modelTagId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateModelTagModel(modelTagId, dataState, oldDataState);
		
	}
	@Override
	public void updateModelTag(PfsModelTagDomain pfsModelTagDomain) throws ApiException {
		  // Same path as the other updates: check, load by modelTagId, copy over the loaded row,
		  // refresh gmtModified, write.
		  String msg = checkModelTag(pfsModelTagDomain);
		  if(StringUtils.isNotBlank(msg)){
			  throw new ApiException(SYS_CODE+".updateModelTag.checkModelTag",msg);
		   }

	        PfsModelTag oldPfsModelTag = getModelTagModelById(pfsModelTagDomain.getModelTagId());
	        if(null == oldPfsModelTag){
	        	throw new ApiException(SYS_CODE+".updateModelTag.null","数据为空");
	        }
		   
	        PfsModelTag pfsModelTag = makeModelTag(pfsModelTagDomain, oldPfsModelTag);
	        setModelTagUpdataDefault(pfsModelTag);
	        updateModelTagModel(pfsModelTag);

		
	}
	@Override
	public PfsModelTag getModelTag(Integer modelTagId) {
		return getModelTagModelById(modelTagId);
	}
	@Override
	public void deleteModelTag(Integer modelTagId) throws ApiException {
		 deleteModelTagModel(modelTagId);
		
	}
	@Override
	public QueryResult<PfsModelTagReDomain> queryModelTagPage(Map<String, Object> map) {
		List<PfsModelTag> pfsModelTagList = queryModelTagModelPage(map);
        QueryResult<PfsModelTagReDomain> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countModelTag(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(makeReList(pfsModelTagList));
        return queryResult;
	}
	
	 @Override
	public QueryResult<PfsModelTag> queryModelTagModelByPage(Map<String, Object> map) {
		 List<PfsModelTag> pfsModelTagList = queryModelTagModelPage(map);
        QueryResult<PfsModelTag> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countModelTag(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(pfsModelTagList);
        return queryResult;
	}
	/**
	 * A null or empty input gives null, not an empty list.
	 */
	private List<PfsModelTagReDomain> makeReList(List<PfsModelTag> pfsModelTagList) {
		if (null == pfsModelTagList || pfsModelTagList.isEmpty()){
			return null;
		}
		List<PfsModelTagReDomain> list = new ArrayList<PfsModelTagReDomain>();
		PfsModelTagReDomain pfsModelTagReDomain = null;
		for(PfsModelTag pfsModelTag: pfsModelTagList){
			pfsModelTagReDomain = make(pfsModelTag);
			if(null != pfsModelTagReDomain){
				list.add(pfsModelTagReDomain);
			}
		}
		return list;
	}
	/**
	 * Copies the tag, then builds one map holding modelTagCode, tenantCode and htmltagCode, with
	 * htmltagCode set to the tag's modelTagValue. That map is used for both the html tag lookup
	 * and the tag value query. Any exception in the copy or in either service call is logged and
	 * gives null.
	 */
	private PfsModelTagReDomain make(PfsModelTag pfsModelTag) {
		if (null == pfsModelTag){
			return null;
		}
		PfsModelTagReDomain pfsModelTagReDomain = new PfsModelTagReDomain();
		try {
			BeanUtils.copyAllPropertys(pfsModelTagReDomain, pfsModelTag);
			Map<String,Object> map = new HashMap<String, Object>();
			map.put("modelTagCode", pfsModelTag.getModelTagCode());
			map.put("tenantCode", pfsModelTag.getTenantCode());
			map.put("htmltagCode", pfsModelTag.getModelTagValue());
			pfsModelTagReDomain.setPfsHtmltag(pfsHtmltagService.getHtmltagByCode(map));
			QueryResult<PfsModelTagvalue> qlist = pfsModelTagvalueService.queryModelTagvaluePage(map);
			if(null != qlist ){
				pfsModelTagReDomain.setPfsModelTagvalueList(qlist.getRows());
			}
		} catch (Exception e) {
			logger.error(SYS_CODE+".make", e);
			return null;
		}
		return pfsModelTagReDomain;
	}

	@Override
	public PfsModelTag getModelTagByCode(Map<String, Object> map) {
		return getModelTagModelByCode(map);
	}

	/*
	 * 删除code
	 */
	@Override
	public void delModelTagByCode(Map<String, Object> map) throws ApiException {
		delModelTagModelByCode(map);
		
	}
	/**
	 * Validates and builds every tag first, so one invalid domain throws before anything is
	 * deleted. It then deletes the existing tags of one model, batch-inserts the new tags, and
	 * finally saves the collected values through the tag value service.
	 */
	@Override
	public void saveModelTagList(List<PfsModelTagDomain> pfsModelTagDomainList) throws ApiException {
		if(null == pfsModelTagDomainList ||pfsModelTagDomainList.isEmpty()){
			return;
		}
		List<PfsModelTag> pfsModelTagList =new ArrayList<PfsModelTag>();
		List<PfsModelTagvalueDomain> pfsModelTagvalueDomainList = new ArrayList<PfsModelTagvalueDomain>();
		
		PfsModelTag pfsModelTag = null;
		// These are overwritten on every pass, so after the loop they hold the tenant and model of
		// the last tag. Only that model has its old tags cleared; tags for other models in the
		// list are added to whatever those models already have.
		String tenantCode = "";
		String modelCode = "";
		for(PfsModelTagDomain pfsModelTagDomain: pfsModelTagDomainList){
			pfsModelTag = makeModelTag(pfsModelTagDomain);
			pfsModelTagList.add(pfsModelTag);
			modelCode = pfsModelTag.getModelCode();
			tenantCode= pfsModelTag.getTenantCode();
			// The value domains are changed in place to carry their tag's codes and tenant. Their
			// modelTagCode is the tag's code after defaults, so a generated UUID links each value
			// to its new tag.
			if(null != pfsModelTagDomain.getPfsModelTagvalueDomainList() && !pfsModelTagDomain.getPfsModelTagvalueDomainList().isEmpty()){
				for(PfsModelTagvalueDomain pfsModelTagvalueDomain:pfsModelTagDomain.getPfsModelTagvalueDomainList()){
					pfsModelTagvalueDomain.setMmodelCode(pfsModelTag.getMmodelCode());
					pfsModelTagvalueDomain.setModelCode(pfsModelTag.getModelCode());
					pfsModelTagvalueDomain.setModelTagCode(pfsModelTag.getModelTagCode());
					pfsModelTagvalueDomain.setTenantCode(pfsModelTag.getTenantCode());
					pfsModelTagvalueDomainList.add(pfsModelTagvalueDomain);
				}
			}
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("modelCode", modelCode);
		delModelTagModelByModelCode(map);
		
		saveModelTagModelBatch(pfsModelTagList);
		
		// Values are saved only after the tag batch insert has succeeded.
		pfsModelTagvalueService.saveModelTagvalueBatch(pfsModelTagvalueDomainList);
		
	}

	@Override
	public void saveMmodelInit(String tenantCode) {
		if(StringUtils.isBlank(tenantCode)){
			return;
		}
		// 查询系统基础
		List<PfsMmodel> pfsMmodelList = queryMmodelModelPage(getQueryParamMap("tenantCode", "00000000"));
		if (ListUtil.isEmpty(pfsMmodelList)) {
			return;
		}
		List<PfsMmodel> oldPfsMmodelList;
		PfsMmodelDomain pfsMmodelDomain;
		for (PfsMmodel pfsMmodel : pfsMmodelList) {
			 // The filter is given as a comma-separated key list followed by the values in the
			 // same order. A row already present for the target tenant and code is skipped, so
			 // running this again adds only what is missing.
			 oldPfsMmodelList = queryMmodelModelPage(getQueryParamMap("tenantCode,mmodelCode", tenantCode, pfsMmodel.getMmodelCode()));
			if (ListUtil.isNotEmpty(oldPfsMmodelList)) {
				continue;
			}
			// The id is cleared and the tenant replaced, but mmodelCode is kept, because
			// setMmodelDefault only fills blank codes. That keeps the models' and tags' mmodelCode
			// links valid in the target tenant.
			pfsMmodelDomain = makeMmodelDomain(pfsMmodel);
			if(null != pfsMmodelDomain){
				pfsMmodelDomain.setMmodelId(null);
				pfsMmodelDomain.setTenantCode(tenantCode);
			}
			saveMmodel(pfsMmodelDomain);
		}
		// Models are copied after mmodels and tags after models, following the order of the codes
		// they refer to.
		savePfsModel(tenantCode);
		savePfsModelTag(tenantCode);
		savePfsHtmltag(tenantCode);
	}
	

	/**
	 * Entity-to-domain copy for html tags. A copy failure is logged and gives null.
	 */
	private PfsHtmltagDomain makeHtmltgDomain(PfsHtmltag pfsHtmltag) {
		if (null == pfsHtmltag) {
			return null;
		}
		PfsHtmltagDomain reHtmltagDomain = new PfsHtmltagDomain();
		try {
			BeanUtils.copyAllPropertys(reHtmltagDomain, pfsHtmltag);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeHtmltgDomain", e);
			return null;
		}
		return reHtmltagDomain;
	}
	/**
	 * Works through pfsHtmltagService and not a mapper. A source html tag is skipped when the
	 * target tenant already has one with the same htmltagCode.
	 */
	private void savePfsHtmltag(String tenantCode) {
		if(StringUtils.isBlank(tenantCode)){
			return;
		}
		// 查询系统基础
		QueryResult<PfsHtmltag> qHtmltag = pfsHtmltagService.queryHtmltagPage(getQueryParamMap("tenantCode", "00000000"));
		
		if (null == qHtmltag || ListUtil.isEmpty(qHtmltag.getList())) {
			return;
		}
		QueryResult<PfsHtmltag> oldqHtmltag;
		for (PfsHtmltag pfsHtmltag : qHtmltag.getList()) {
			oldqHtmltag = pfsHtmltagService.queryHtmltagPage(getQueryParamMap("tenantCode,htmltagCode", tenantCode, pfsHtmltag.getHtmltagCode()));
			if (null != oldqHtmltag && ListUtil.isNotEmpty(oldqHtmltag.getList())) {
				continue;
			}
			PfsHtmltagDomain pfsHtmltagDomain = makeHtmltgDomain(pfsHtmltag);
			if(null != pfsHtmltagDomain){
				pfsHtmltagDomain.setHtmltagId(null);
				pfsHtmltagDomain.setTenantCode(tenantCode);
			}
			pfsHtmltagService.saveHtmltag(pfsHtmltagDomain);
		}
		
	}
	/**
	 * A target tag counts as existing when it matches on tenant, mmodelCode, modelCode and
	 * modelTagKey. Source tags that differ only in other fields are still skipped.
	 */
	private void savePfsModelTag(String tenantCode) {
		if(StringUtils.isBlank(tenantCode)){
			return;
		}
		// 查询系统基础
		List<PfsModelTag> pfsModelTagList = queryModelTagModelPage(getQueryParamMap("tenantCode", "00000000"));
		if (ListUtil.isEmpty(pfsModelTagList)) {
			return;
		}
		List<PfsModelTag> oldPfsModelTagList;
		PfsModelTagDomain pfsModelTagDomain;
		for (PfsModelTag pfsModelTag : pfsModelTagList) {
			oldPfsModelTagList = queryModelTagModelPage(getQueryParamMap("tenantCode,mmodelCode,modelCode,modelTagKey", tenantCode, pfsModelTag.getMmodelCode(),pfsModelTag.getModelCode(),pfsModelTag.getModelTagKey()));
			if (ListUtil.isNotEmpty(oldPfsModelTagList)) {
				continue;
			}
			pfsModelTagDomain = makeModelTagDomain(pfsModelTag);
			if(null != pfsModelTagDomain){
				pfsModelTagDomain.setModelTagId(null);
				pfsModelTagDomain.setTenantCode(tenantCode);
				// The source row's dataState is set explicitly, so setModelTagDefault does not
				// reset it to 0.
				pfsModelTagDomain.setDataState(pfsModelTag.getDataState());
			}
			// Saves through the public saveModelTag, which validates and inserts one tag at a
			// time. An invalid source tag throws, and the remaining tags are not copied.
			saveModelTag(pfsModelTagDomain);
		}
		
	}
	/**
	 * Reads the source models through queryPlus. A model is skipped when the target tenant already
	 * has one with the same mmodelCode and modelCode.
	 */
	private void savePfsModel(String tenantCode) {
		if(StringUtils.isBlank(tenantCode)){
			return;
		}
		// 查询系统基础
		List<PfsModel> pfsModelList = queryModelModelPlusPage(getQueryParamMap("tenantCode", "00000000"));
		if (ListUtil.isEmpty(pfsModelList)) {
			return;
		}
		List<PfsModel> oldPfsModelList;
		PfsModelDomain pfsModelDomain;
		for (PfsModel pfsModel : pfsModelList) {
			oldPfsModelList = queryModelModelPlusPage(getQueryParamMap("tenantCode,mmodelCode,modelCode", tenantCode, pfsModel.getMmodelCode(),pfsModel.getModelCode()));
			if (ListUtil.isNotEmpty(oldPfsModelList)) {
				continue;
			}
			pfsModelDomain = makeModelDomain(pfsModel);
			if(null != pfsModelDomain){
				// The id is cleared so saveModel inserts a new row. modelCode is kept, so the tags
				// copied next still point at this model.
				pfsModelDomain.setModelId(null);
				pfsModelDomain.setTenantCode(tenantCode);
			}
			saveModel(pfsModelDomain);
		}
		
	}

	
	
	
	

}
