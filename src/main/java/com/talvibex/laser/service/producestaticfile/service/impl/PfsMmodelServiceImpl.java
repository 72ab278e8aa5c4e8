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
import com.talvibex.laser.service.resources.enums.ChannelCodeEnum;
import com.talvibex.laser.service.producestaticfile.model.PfsHtmltag;
import com.talvibex.laser.service.producestaticfile.model.PfsMmodel;
import com.talvibex.laser.service.producestaticfile.model.PfsModel;
import com.talvibex.laser.service.producestaticfile.model.PfsModelTag;
import com.talvibex.laser.service.producestaticfile.model.PfsModelTagvalue;
import com.talvibex.laser.service.producestaticfile.service.PfsHtmltagService;
import com.talvibex.laser.service.producestaticfile.service.PfsMmodelService;
import com.talvibex.laser.service.producestaticfile.service.PfsModelTagvalueService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

public class PfsMmodelServiceImpl extends BaseServiceImpl implements PfsMmodelService {

	private static final String SYS_CODE = "pfs.PfsMmodelServiceImpl";
	
	private PfsMmodelMapper pfsMmodelMapper;
	private PfsModelMapper pfsModelMapper;
	private PfsModelTagMapper pfsModelTagMapper;
	/**
	 * 模板标签值服务
	 */
	private PfsModelTagvalueService pfsModelTagvalueService;
	/**
	 * HTML标签服务
	 */
	private PfsHtmltagService pfsHtmltagService;

	public void setPfsHtmltagService(PfsHtmltagService pfsHtmltagService) {
		this.pfsHtmltagService = pfsHtmltagService;
	}

	public PfsModelTagvalueService getPfsModelTagvalueService() {
		return pfsModelTagvalueService;
	}

	public void setPfsModelTagvalueService(
			PfsModelTagvalueService pfsModelTagvalueService) {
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

	private Date getSysDate() {
        try{
            return this.pfsMmodelMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
	/**
     * 检查Mmodel信息
     * 
     * @param pfsMmodelDomain
     * @return String
     */
    private String checkMmodel(PfsMmodelDomain pfsMmodelDomain) {
        if (null == pfsMmodelDomain) {
            return "参数为空";
        }
        String msg = "";
        // The check reads TenantCode although the message names FtpserverUrl; a blank tenant code
        // is the only rule checked when saving.
        if (StringUtils.isBlank(pfsMmodelDomain.getTenantCode())) {
            msg += "FtpserverUrl为空;";
        }
        return msg;
    }
    
    /**
     * 检查Mmodel信息
     * 
     * @param pfsMmodelDomain
     * @return String
     */
    private String checkUpdateMmodel(PfsMmodelDomain pfsMmodelDomain) {
        if (null == pfsMmodelDomain) {
            return "参数为空";
        }
        // Returns null when valid; isNotBlank treats null like an empty message.
        return null;
    }
    
    
    /**
     * 默认值设置
     * 
     * @param pfsMmodel
     */
    private void setMmodelDefault(PfsMmodel pfsMmodel) {
        if (null == pfsMmodel) {
            return;
        }
        if(null==pfsMmodel.getDataState()){
        	pfsMmodel.setDataState(0);
        }
        if(null==pfsMmodel.getGmtCreate()){
        	pfsMmodel.setGmtCreate(getSysDate());
        }
        // getSysDate returns null on a database error, so the timestamps can be left null.
        pfsMmodel.setGmtModified(getSysDate());
        if(StringUtils.isBlank(pfsMmodel.getMmodelCode())){
        	// A caller-supplied code is kept, so copies that keep the source code keep the same
        	// mmodelCode.
        	pfsMmodel.setMmodelCode(createUUIDString());
        }
    }
    
    /**
     * 查询集合表最大的编号码
     * 
     * @return int
     */
    private int getMmodelMaxCode() {
        int code = 0;
        try{
            // If getMaxCode fails, 0 is returned.
            return this.pfsMmodelMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getMmodelMaxCode", e);
        }
        return code;
    }
    
    /**
     * 默认值设置
     * 
     * @param pfsMmodel
     */
    private void setMmodelUpdataDefault(PfsMmodel pfsMmodel) {
        if (null == pfsMmodel) {
            return;
        }
        pfsMmodel.setGmtModified(getSysDate());
    }
	
    /**
     * 保存Mmodel信息
     * 
     * @param pfsMmodel
     */
    private void saveMmodelModel(PfsMmodel pfsMmodel)
        throws ApiException {
        if (null == pfsMmodel) {
            return;
        }
        try{
        	this.pfsMmodelMapper.insert(pfsMmodel);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveMmodelModel.ex", e);
        }
    }
    
    /**
     * 通过ID，查询Mmodel信息
     * 
     * @param mmodelId
     * @return PfsMmodel
     */
    private PfsMmodel getMmodelModelById(Integer mmodelId) {
        if (null == mmodelId) {
            return null;
        }
        try{
            return this.pfsMmodelMapper.selectByPrimaryKey(mmodelId);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getMmodelModelById", e);
            return null;
        }
    }
    /**
     * 通过Code，查询Mmodel信息
     * 
     * @param map
     * @return PfsMmodel
     */
    public PfsMmodel getMmodelModelByCode(Map<String,Object> map) {
        if (null == map||map.isEmpty()) {
            return null;
        }
        try{
            return this.pfsMmodelMapper.getByCode(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getMmodelModelByCode", e);
            return null;
        }
    }
    /**
     * 通过Code，删除Mmodel信息
     * 
     * @param map
     */
    public void delMmodelModelByCode(Map<String,Object> map) {
       
        if (null == map||map.isEmpty()) {
            return ;
        }
        int i=0;
        try{
        	i=this.pfsMmodelMapper.delByCode(map);
        }catch(Exception e){
        	throw new ApiException(SYS_CODE+".delMmodelModelByCode.ex", e);
        }
        // Deleting by code must remove exactly one row; zero or several rows throw, and whether
        // that rolls back depends on the caller's transaction.
        if (1 != i) {
            throw new ApiException(SYS_CODE+".delMmodelModelByCode.num");
        }
    }
    /**
     * 删除Mmodel信息
     * 
     * @param mmodelId
     */
    private void deleteMmodelModel(Integer mmodelId) throws ApiException {
        if (null == mmodelId) {
            return;
        }
        int i=0;
        try{
        	i=this.pfsMmodelMapper.deleteByPrimaryKey(mmodelId);
        }catch(Exception e){
        	throw new ApiException(SYS_CODE+".deleteMmodelModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE+".deleteMmodelModel.num");
        }
    }
    
    /**
     * 更新Mmodel信息
     * 
     * @param pfsMmodel
     */
    private void updateMmodelModel(PfsMmodel pfsMmodel) throws ApiException{
        if (null == pfsMmodel) {
            return;
        }
        try{
        	this.pfsMmodelMapper.updateByPrimaryKeySelective(pfsMmodel);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateMmodelModel.ex", e);
        }
    }
    
    /**
     * 更新状态Mmodel信息
     * 
     * @param mmodelId
     */
    private void updateStateMmodelModel(Integer mmodelId, Integer dataState, Integer oldDataState) throws ApiException{
        if (null == mmodelId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("mmodelId", mmodelId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i =0;
        try{
        	i=this.pfsMmodelMapper.updateStateByPrimaryKey(map);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateMmodelModel.ex", e);
        }
        // Zero updated rows, for example when oldDataState no longer matches, is reported as an
        // error rather than ignored.
        if (i <= 0) {
            throw new ApiException(SYS_CODE+".updateStateMmodelModel.null");
        }
    }
    
    /**
     * MmodelDomain 转换成  Mmodel
     * @param pfsMmodelDomain
     * @return PfsMmodel
     */
    private PfsMmodel makeMmodel(PfsMmodelDomain pfsMmodelDomain, PfsMmodel pfsMmodel) {
        if (null == pfsMmodelDomain) {
            return null;
        }
        if (null == pfsMmodel) {
        	pfsMmodel = new PfsMmodel();
        }
        // copyAllPropertys copies every property, nulls included, onto the target.
        try {
        	BeanUtils.copyAllPropertys(pfsMmodel, pfsMmodelDomain);
        return pfsMmodel;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeMmodel", e);
            return null;
        } 
    }

    /**
     * Mmodel 转换成  MmodelDomain
     * @param pfsMmodel
     * @return PfsMmodelDomain
     */
    private PfsMmodelDomain makeMmodelDomain(PfsMmodel pfsMmodel) {
        if (null == pfsMmodel) {
            return null;
        }
        PfsMmodelDomain pfsMmodelDomain = new PfsMmodelDomain();
        try {
            BeanUtils.copyAllPropertys(pfsMmodelDomain, pfsMmodel);
        return pfsMmodelDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeMmodelDomain", e);
            return null;
        } 
    }

    /**
     * 分页查询Mmodel信息
     * 
     * @param parammap
     * @return List<PfsMmodel>
     */
    private List<PfsMmodel> queryMmodelModelPage(Map<String, Object> parammap) {
    	this.logger.error(SYS_CODE + ".queryMmodelPage1", JsonUtil.buildNormalBinder().toJson(parammap));
        try{
            return pfsMmodelMapper.query(parammap);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".queryMmodelModel", e);
            return null;
        }
    }
    private int countMmodel(Map<String, Object> map) {
        int i = 0;
        try {
        	i = this.pfsMmodelMapper.count(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".countMmodel", e);
        }
        return i;
    }
    /**
     * 检查Model信息
     * 
     * @param pfsModelDomain
     * @return String 注释：返回错误提示信息
     */
    private String checkModel(PfsModelDomain pfsModelDomain) {
        if (null == pfsModelDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(pfsModelDomain.getMmodelCode())) {
            msg += "MmodelCode为空;";
        }
        if (StringUtils.isBlank(pfsModelDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }
    /**
	 * 默认值设置
	 * @param pfsModel
	 */
	private void setModelDefault(PfsModel pfsModel){
		if (null == pfsModel) {
			return;
		}
		if(null==pfsModel.getDataState()){
			pfsModel.setDataState(0);
		}
		if(null==pfsModel.getGmtCreate()){
			pfsModel.setGmtCreate(getSysDate());
		}
		pfsModel.setGmtModified(getSysDate());
		if(StringUtils.isBlank(pfsModel.getModelCode())){
			pfsModel.setModelCode(createUUIDString());
		}
	}
	 /**
     * 查询集合表最大的编号码
     * 
     * @return int
     */
    private int getModelMaxCode() {
    	int code = 0;
    	try{
            return this.pfsModelMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getModelMaxCode", e);
        }
    	return code;
    }
    
    /**
     * 默认值设置
     * 
     * @param pfsModel
     */
    private void setModelUpdataDefault(PfsModel pfsModel) {
        if (null == pfsModel) {
            return;
        }
        pfsModel.setGmtModified(getSysDate());
    }
    
    
    
    /**
     * 保存Model信息
     * 
     * @param pfsMmodel
     */
    private void savePfsModel(PfsMmodel pfsMmodel)
        throws ApiException {
        if (null == pfsMmodel) {
            return;
        }
	    // The source detail rows come from the template of the same tenant and channel whose
	    // mmodelUse is 1, not from the template just inserted; the first match is used if several
	    // have that flag.
	    Map<String, Object> parameters = new HashMap<>();
	    parameters.put("tenantCode",pfsMmodel.getTenantCode());
	    parameters.put("channelCode",pfsMmodel.getChannelCode());
	    parameters.put("mmodelUse",1);
	    List<PfsMmodel> query = this.pfsMmodelMapper.query(parameters);
	    if(CollectionUtils.isEmpty(query)) {
		    // Throwing here happens after saveMmodel has already inserted the new template row, so
		    // whether that insert is kept depends on the caller's transaction.
		    throw new ApiException("未查到生效的模板");
	    }
	    parameters.remove("mmodelUse");
	    parameters.put("mmodelCode",query.get(0).getMmodelCode());
	    List<PfsModel> pfsModelList = this.pfsModelMapper.queryPlus(parameters);
	    if(CollectionUtils.isEmpty(pfsModelList)) {
		    throw new ApiException("未查到模板明细");
	    }
	    for (PfsModel pfsModel:pfsModelList) {
		    // The id is cleared so the insert makes new rows, and every copy gets a new modelCode
		    // and points at the new template; the source rows are left as they were.
		    pfsModel.setModelId(null);
		    pfsModel.setGmtCreate(new Date());
		    pfsModel.setMmodelCode(pfsMmodel.getMmodelCode());
		    pfsModel.setGmtModified(getSysDate());
		    pfsModel.setModelCode(createUUIDString());
	    }
        try{
        	this.pfsModelMapper.insertBatch(pfsModelList);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveModelModel.ex", e);
        }
    }    
    /**
     * 保存Model信息
     * 
     * @param pfsModel
     */
    private void saveModelModel(PfsModel pfsModel)
        throws ApiException {
        if (null == pfsModel) {
            return;
        }
        try{
        	this.pfsModelMapper.insert(pfsModel);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveModelModel.ex", e);
        }
    }
    
    /**
     * 通过ID，查询Model信息
     * 
     * @param modelId
     * @return PfsModel
     */
    private PfsModel getModelModelById(Integer modelId) {
        if (null == modelId) {
            return null;
        }
        try{
            return this.pfsModelMapper.selectByPrimaryKey(modelId);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getModelModelById", e);
            return null;
        }
    }
    /**
     * 通过Code，查询Model信息
     * 
     * @param map
     * @return PfsModel
     */
    public PfsModel getModelModelByCode(Map<String,Object> map) {
        if (null == map||map.isEmpty()) {
            return null;
        }
        try{
            return this.pfsModelMapper.getByCode(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getModelModelByCode", e);
            return null;
        }
    }
    /**
     * 通过Code，删除Model信息
     * 
     * @param map
     */
    public void delModelModelByCode(Map<String,Object> map) {
       
        if (null == map||map.isEmpty()) {
            return ;
        }
        int i=0;
        try{
        	i=this.pfsModelMapper.delByCode(map);
        }catch(Exception e){
        	throw new ApiException(SYS_CODE+".delModelModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE+".delModelModelByCode.num");
        }
    }
    /**
     * 删除Model信息
     * 
     * @param modelId
     */
    private void deleteModelModel(Integer modelId) throws ApiException {
        if (null == modelId) {
            return;
        }
        int i=0;
        try{
        	i=this.pfsModelMapper.deleteByPrimaryKey(modelId);
        }catch(Exception e){
        	throw new ApiException(SYS_CODE+".deleteModelModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE+".deleteModelModel.num");
        }
    }
    
    /**
     * 更新Model信息
     * 
     * @param pfsModel
     */
    private void updateModelModel(PfsModel pfsModel) throws ApiException{
        if (null == pfsModel) {
            return;
        }
        try{
        	this.pfsModelMapper.updateByPrimaryKeySelective(pfsModel);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateModelModel.ex", e);
        }
    }
    
    /**
     * 更新状态Model信息
     * 
     * @param modelId
     */
    private void updateStateModelModel(Integer modelId, Integer dataState, Integer oldDataState) throws ApiException{
        if (null == modelId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("modelId", modelId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i =0;
        try{
        	i=this.pfsModelMapper.updateStateByPrimaryKey(map);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateModelModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE+".updateStateModelModel.null");
        }
    }
    
    /**
     * ModelDomain 转换成  Model
     * @param pfsModelDomain
     * @return PfsModel
     */
    private PfsModel makeModel(PfsModelDomain pfsModelDomain, PfsModel pfsModel) {
        if (null == pfsModelDomain) {
            return null;
        }
        if (null == pfsModel) {
        	pfsModel = new PfsModel();
        }
        try {
        	// Only non-null fields are copied, so when updating, null input fields leave the
        	// stored values as they were.
        	BeanUtils.copyAllPropertysNotNull(pfsModel, pfsModelDomain);
        return pfsModel;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeModel", e);
            return null;
        } 
    }

    /**
     * Model 转换成  ModelDomain
     * @param pfsModel
     * @return PfsModelDomain
     */
    private PfsModelDomain makeModelDomain(PfsModel pfsModel) {
        if (null == pfsModel) {
            return null;
        }
        PfsModelDomain pfsModelDomain = new PfsModelDomain();
        try {
            BeanUtils.copyAllPropertys(pfsModelDomain, pfsModel);
        return pfsModelDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeModelDomain", e);
            return null;
        } 
    }

    /**
     * 分页查询Model信息
     * 
     * @param parammap
     * @return List<PfsModel>
     */
    private List<PfsModel> queryModelModelPage(Map<String, Object> parammap) {
        try{
            return pfsModelMapper.query(parammap);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".queryModelModel", e);
            return null;
        }
    }

    /**
     * 分页查询Model信息(子查询)
     *
     * @param parammap
     * @return List<PfsModel>
     */
    private List<PfsModel> queryModelModelPlusPage(Map<String, Object> parammap) {
        try{
            return pfsModelMapper.queryPlus(parammap);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".queryModelModel", e);
            return null;
        }
    }
    private int countModel(Map<String, Object> map) {
        int i = 0;
        try {
        	i = this.pfsModelMapper.count(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".countModel", e);
        }
        return i;
    }
    
    /**
     * 检查ModelTag信息
     * 
     * @param pfsModelTagDomain
     * @return String 注释：返回错误提示信息
     */
    private String checkModelTag(PfsModelTagDomain pfsModelTagDomain) {
        if (null == pfsModelTagDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(pfsModelTagDomain.getModelCode())) {
            msg += "ModelCode为空;";
        }
        if (StringUtils.isBlank(pfsModelTagDomain.getMmodelCode())) {
            msg += "MmodelCode为空;";
        }
        if (StringUtils.isBlank(pfsModelTagDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }
    /**
	 * 默认值设置
	 * @param pfsModelTag
	 */
	private void setModelTagDefault(PfsModelTag pfsModelTag){
		if (null == pfsModelTag) {
			return;
		}
		if(null==pfsModelTag.getDataState()){
			pfsModelTag.setDataState(0);
		}
		if(null==pfsModelTag.getGmtCreate()){
			pfsModelTag.setGmtCreate(getSysDate());
		}
		pfsModelTag.setGmtModified(getSysDate());
		if(StringUtils.isBlank(pfsModelTag.getModelTagCode())){
			pfsModelTag.setModelTagCode(createUUIDString());
		}
	}
	 /**
     * 查询集合表最大的编号码
     * 
     * @return int
     */
    private int getModelTagMaxCode() {
    	int code = 0;
    	try{
            return this.pfsModelTagMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getModelTagMaxCode", e);
        }
    	return code;
    }
    
    /**
     * 默认值设置
     * 
     * @param pfsModelTag
     */
    private void setModelTagUpdataDefault(PfsModelTag pfsModelTag) {
        if (null == pfsModelTag) {
            return;
        }
        pfsModelTag.setGmtModified(getSysDate());
    }
    
    /**
     * 保存ModelTag信息
     * 
     * @param pfsModelTag
     */
    private void saveModelTagModel(PfsModelTag pfsModelTag)
        throws ApiException {
        if (null == pfsModelTag) {
            return;
        }
        try{
        	this.pfsModelTagMapper.insert(pfsModelTag);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveModelTagModel.ex", e);
        }
    }
    
    /**
     * 批量保存ModelTag信息
     * 
     * @param pfsModelTagList
     */
    private void saveModelTagModelBatch(List<PfsModelTag> pfsModelTagList)
        throws ApiException {
        if (null == pfsModelTagList||pfsModelTagList.isEmpty()) {
            return;
        }
        try{
        	this.pfsModelTagMapper.insertBatch(pfsModelTagList);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveModelTagModelBatch.ex", e);
        }
    }
    
    /**
     * 通过ID，查询ModelTag信息
     * 
     * @param modelTagId
     * @return PfsModelTag
     */
    private PfsModelTag getModelTagModelById(Integer modelTagId) {
        if (null == modelTagId) {
            return null;
        }
        try{
            return this.pfsModelTagMapper.selectByPrimaryKey(modelTagId);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getModelTagModelById", e);
            return null;
        }
    }
    /**
     * 通过Code，查询ModelTag信息
     * 
     * @param map
     * @return PfsModelTag
     */
    public PfsModelTag getModelTagModelByCode(Map<String,Object> map) {
        if (null == map||map.isEmpty()) {
            return null;
        }
        try{
            return this.pfsModelTagMapper.getByCode(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getModelTagModelByCode", e);
            return null;
        }
    }
    /**
     * 通过Code，删除ModelTag信息
     * 
     * @param map
     */
    public void delModelTagModelByCode(Map<String,Object> map) {
       
        if (null == map||map.isEmpty()) {
            return ;
        }
        int i=0;
        try{
        	i=this.pfsModelTagMapper.delByCode(map);
        }catch(Exception e){
        	throw new ApiException(SYS_CODE+".delModelTagModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE+".delModelTagModelByCode.num");
        }
    }
    /**
     * 通过ModelCode，删除ModelTag信息
     * 
     * @param map
     */
    public void delModelTagModelByModelCode(Map<String,Object> map) {
       
        if (null == map||map.isEmpty()) {
            return ;
        }
        // Unlike deleting by code, removing by model code accepts any row count, including zero.
        try{
        	this.pfsModelTagMapper.delByModelCode(map);
        }catch(Exception e){
        	throw new ApiException(SYS_CODE+".delModelTagModelByModelCode.ex", e);
        }
    }
    /**
     * 删除ModelTag信息
     * 
     * @param modelTagId
     */
    private void deleteModelTagModel(Integer modelTagId) throws ApiException {
        if (null == modelTagId) {
            return;
        }
        int i=0;
        try{
        	i=this.pfsModelTagMapper.deleteByPrimaryKey(modelTagId);
        }catch(Exception e){
        	throw new ApiException(SYS_CODE+".deleteModelTagModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE+".deleteModelTagModel.num");
        }
    }
    
    /**
     * 更新ModelTag信息
     * 
     * @param pfsModelTag
     */
    private void updateModelTagModel(PfsModelTag pfsModelTag) throws ApiException{
        if (null == pfsModelTag) {
            return;
        }
        try{
        	this.pfsModelTagMapper.updateByPrimaryKeySelective(pfsModelTag);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateModelTagModel.ex", e);
        }
    }
    
    /**
     * 更新状态ModelTag信息
     * 
     * @param modelTagId
     */
    private void updateStateModelTagModel(Integer modelTagId, Integer dataState, Integer oldDataState) throws ApiException{
        if (null == modelTagId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("modelTagId", modelTagId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i =0;
        try{
        	i=this.pfsModelTagMapper.updateStateByPrimaryKey(map);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateModelTagModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE+".updateStateModelTagModel.null");
        }
    }
    
    /**
     * ModelTagDomain 转换成  ModelTag
     * @param pfsModelTagDomain
     * @return PfsModelTag
     */
    private PfsModelTag makeModelTag(PfsModelTagDomain pfsModelTagDomain, PfsModelTag pfsModelTag) {
        if (null == pfsModelTagDomain) {
            return null;
        }
        if (null == pfsModelTag) {
        	pfsModelTag = new PfsModelTag();
        }
        try {
        	BeanUtils.copyAllPropertys(pfsModelTag, pfsModelTagDomain);
        return pfsModelTag;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeModelTag", e);
            return null;
        } 
    }

    /**
     * ModelTag 转换成  ModelTagDomain
     * @param pfsModelTag
     * @return PfsModelTagDomain
     */
    private PfsModelTagDomain makeModelTagDomain(PfsModelTag pfsModelTag) {
        if (null == pfsModelTag) {
            return null;
        }
        PfsModelTagDomain pfsModelTagDomain = new PfsModelTagDomain();
        try {
            BeanUtils.copyAllPropertys(pfsModelTagDomain, pfsModelTag);
        return pfsModelTagDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeModelTagDomain", e);
            return null;
        } 
    }

    /**
     * 分页查询ModelTag信息
     * 
     * @param parammap
     * @return List<PfsModelTag>
     */
    private List<PfsModelTag> queryModelTagModelPage(Map<String, Object> parammap) {
        try{
            return pfsModelTagMapper.query(parammap);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".queryModelTagModel", e);
            return null;
        }
    }
    private int countModelTag(Map<String, Object> map) {
        int i = 0;
        try {
        	i = this.pfsModelTagMapper.count(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".countModelTag", e);
        }
        return i;
    }
	/**
	 * 保存Mmodel信息
	 */
	@Override
	public String saveMmodel(PfsMmodelDomain pfsMmodelDomain) throws ApiException {
		String msg = checkMmodel(pfsMmodelDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveMmodel.checkMmodel", msg);
        }
        PfsMmodel pfsMmodel = makeMmodel(pfsMmodelDomain, null);
        setMmodelDefault(pfsMmodel);
        saveMmodelModel(pfsMmodel);
        // The new template's detail rows are copied from the tenant's active template of the same
        // channel; see savePfsModel(PfsMmodel).
        savePfsModel(pfsMmodel);	//保存模板关联信息
        return pfsMmodel.getMmodelCode();
	}
	public String saveMmodelInit(
			PfsMmodelDomain pfsMmodelDomain) throws ApiException {
		String msg = checkMmodel(pfsMmodelDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveMmodel.checkMmodel", msg);
        }
        PfsMmodel pfsMmodel = makeMmodel(pfsMmodelDomain, null);
        setMmodelDefault(pfsMmodel);
        // Templates made during initialisation are stored with dataState 1 and get no detail rows
        // here; callers copy those separately.
        pfsMmodel.setDataState(1);
        saveMmodelModel(pfsMmodel);
        return pfsMmodel.getMmodelCode();
	}
	/**
	 * 数据状态的更新
	 */
	@Override
	public void updateMmodelState(Integer mmodelId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateMmodelModel(mmodelId, dataState, oldDataState);
	}
	/**
	 * 修改Mmodel信息
	 */
	@Override
	public void updateMmodel(PfsMmodelDomain pfsMmodelDomain) throws ApiException {
		String msg = checkUpdateMmodel(pfsMmodelDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateMmodel.checkMmodel", msg);
        }

        // Only name, file path, config and dataState are taken from the input; blank strings and a
        // null state leave the stored values unchanged, and all other domain fields are ignored.
        PfsMmodel oldPfsMmodel = getMmodelModelById(pfsMmodelDomain.getMmodelId());
        
		if(null == oldPfsMmodel){
            throw new ApiException(SYS_CODE + ".updateMmodel.null", "数据为空");
		}
		//面对象前进行空值验证
		if(!StringUtils.isEmpty(pfsMmodelDomain.getMmodelName())){
    		oldPfsMmodel.setMmodelName(pfsMmodelDomain.getMmodelName());
    		}
		if(!StringUtils.isEmpty(pfsMmodelDomain.getMmodelFilepath())){
    		oldPfsMmodel.setMmodelFilepath(pfsMmodelDomain.getMmodelFilepath());
    		}
		if(!StringUtils.isEmpty(pfsMmodelDomain.getMmodelConfig())){
    		oldPfsMmodel.setMmodelConfig(pfsMmodelDomain.getMmodelConfig());
    		}
		if(pfsMmodelDomain.getDataState() != null){
    		oldPfsMmodel.setDataState(pfsMmodelDomain.getDataState());
    		}
		setMmodelUpdataDefault(oldPfsMmodel);
		updateMmodelModel(oldPfsMmodel);
		
	}
	/**
	 * 根据ID查询Mmodel的信息
	 */
	@Override
	public PfsMmodel getMmodel(Integer mmodelId) {
		return getMmodelModelById(mmodelId);
	}
	/**
	 * 根据ID删除Mmodel的信息
	 */
	@Override
	public void deleteMmodel(Integer mmodelId) throws ApiException {
		// The template is read before it is deleted because its mmodelCode is needed to delete its
		// detail rows; an id with no row makes mmodel null and fails on getMmodelCode.
		PfsMmodel mmodel = getMmodel(mmodelId);
		deleteMmodelModel(mmodelId);
		// Detail rows are removed after the template row; deleteMmodelModel throws unless exactly
		// one row was deleted, so the details are never removed for a missing template.
		this.pfsModelMapper.deleteModelByMmodelCode(mmodel.getMmodelCode());
	}
	/**
	 * 条件查询Mmodel的信息
	 */
	@Override
	public QueryResult<PfsMmodel> queryMmodelPage(Map<String, Object> map) {
		this.logger.error(SYS_CODE + ".queryMmodelPage", JsonUtil.buildNormalBinder().toJson(map));
		List<PfsMmodel> pfsMmodelList = queryMmodelModelPage(map);
        QueryResult<PfsMmodel> queryResult = new QueryResult<PfsMmodel>();
        PageTools pageTools = new PageTools();
        // The count uses the same filter map as the page query, so it is the total of matching
        // rows, not the size of the returned page.
        pageTools.setRecordCount(countMmodel(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(pfsMmodelList);
        return queryResult;
	}
	/**
     * 通过Code，查询Mmodel信息
     * 
     * @param map
     * @return PfsMmodel
     */
    @Override
    public PfsMmodel getMmodelByCode(Map<String,Object> map) {
        return getMmodelModelByCode(map);
    }
    /**
     * 通过Code，删除Mmodel信息
     * 
     * @param map
     */
    @Override
    public void delMmodelByCode(Map<String,Object> map) throws ApiException {
    	delMmodelModelByCode(map);
    }
	/**
	 * 插入Model
	 */
	@Override
	public String saveModel(PfsModelDomain pfsModelDomain) throws ApiException {
		String msg = checkModel(pfsModelDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveModel.checkModel", msg);
        }

        PfsModel pfsModel = makeModel(pfsModelDomain, null);
        setModelDefault(pfsModel);
        saveModelModel(pfsModel);
        
        return pfsModel.getModelCode();
	}
	/*
	 * 分析模板内容，提取其中的标签并批量保存
	 */
	private void saveModelTag(PfsModel pfsModel){
		if(null==pfsModel||StringUtils.isBlank(pfsModel.getModelHtmlconf())){
			return;
		}
	    List<String> tagList = FreemarkerUtil.getExtValue(pfsModel.getModelHtmlconf());
	    if(null==tagList||tagList.isEmpty()){
	    	return;
	    }
	    PfsModelTagDomain pfsModelTagDomain=null;
	    PfsModelTag pfsModelTag=null;
	    List<PfsModelTag> pfsModelTagList=new ArrayList<PfsModelTag>();
	    for(String value:tagList){
	    	// Each tag name found in modelHtmlconf becomes both key and value, with type "0"; a
	    	// blank name gives null and makeModelTag then throws on the null domain.
	    	pfsModelTagDomain=makeModelDomain(pfsModel,value);
	    	pfsModelTag=makeModelTag(pfsModelTagDomain);
	    	if(null!=pfsModelTag){
	    		pfsModelTagList.add(pfsModelTag);
	    	}
	    }
	    saveModelTagModelBatch(pfsModelTagList);
	    
	}
	/*
	 * 根据模板和标签名构造ModelTagDomain
	 */
	private PfsModelTagDomain makeModelDomain(
			PfsModel pfsModel, String value) {
		if(null==pfsModel||StringUtils.isBlank(value)){
			return null;
		}
		PfsModelTagDomain pfsModelTagDomain=new PfsModelTagDomain();
		pfsModelTagDomain.setMmodelCode(pfsModel.getMmodelCode());
		pfsModelTagDomain.setModelCode(pfsModel.getModelCode());
		pfsModelTagDomain.setModelTagKey(value);
		pfsModelTagDomain.setModelTagValue(value);
		pfsModelTagDomain.setModelTagType("0");
		pfsModelTagDomain.setTenantCode(pfsModel.getTenantCode());
		return pfsModelTagDomain;
	}
	/**
	 * 根据数据状态更新 Model
	 */
	@Override
	public void updateModelState(Integer modelId, Integer dataState,
			Integer oldDataState) throws ApiException {
		 updateStateModelModel(modelId, dataState, oldDataState);
		
	}
	/**
	 * 根据数据ID更新Model
	 */
	@Override
	public void updateModel(PfsModelDomain pfsModelDomain)
			throws ApiException {
		if (null == pfsModelDomain) {
            throw new ApiException(SYS_CODE + ".updateModel.checkModel", "参数为空");
        }

        PfsModel oldPfsModel = getModelModelById(pfsModelDomain.getModelId());
        if(null == oldPfsModel){
            throw new ApiException(SYS_CODE + ".updateModel.null", "数据为空");
		}
        // Unlike updateMmodel, all non-null domain fields are copied over the stored row, so the
        // caller may change any field, including codes.
        PfsModel pfsModel = makeModel(pfsModelDomain, oldPfsModel);
        setModelUpdataDefault(pfsModel);
        updateModelModel(pfsModel);
	}
	/**
	 * Replaces a model's tags: every stored tag of the tenant and modelCode is deleted one by one,
	 * then the tags are parsed again from modelHtmlconf; a blank config leaves the model with no
	 * tags.
	 */
	public void updateModelTag(PfsModel pfsModel){
		if(null==pfsModel){
			return;
		}
		//删除所有标签
        Map<String,Object> parammap=new HashMap<String,Object>();
	    parammap.put("tenantCode", pfsModel.getTenantCode());
	    parammap.put("modelCode", pfsModel.getModelCode());
	    List<PfsModelTag> modelTagList=queryModelTagModelPage(parammap);
	    if(null!=modelTagList&&!modelTagList.isEmpty()){
	    	for(PfsModelTag pfsModelTag:modelTagList){
	    		// deleteModelTagModel throws unless exactly one row is removed, so a tag removed
	    		// concurrently stops the rebuild partway.
	    		deleteModelTagModel(pfsModelTag.getModelTagId());
	    	}
	    }
	    //保存标签
	    saveModelTag(pfsModel);
	}
	/**
	 * 根据ID查询Model的信息
	 */
	@Override
	public PfsModel getModel(Integer modelId) {
		return getModelModelById(modelId);
	}
	/**
	 * 根据ID删除Model的信息
	 */
	@Override
	public void deleteModel(Integer modelId) throws ApiException {
		deleteModelModel(modelId);
		
	}
	/**
	 * 根据条件查询Model分页信息
	 */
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
	/**
    * 通过Code，查询Model信息
    * 
    * @param map
    * @return PfsModel
    */
   @Override
   public PfsModel getModelByCode(Map<String,Object> map) {
       return getModelModelByCode(map);
   }
   /**
    * 通过Code，删除Model信息
    * 
    * @param map
    */
   @Override
   public void delModelByCode(Map<String,Object> map) throws ApiException {
   	delModelModelByCode(map);
   }
	/**
	 * 插入ModelTag
	 */
	@Override
	public String saveModelTag(PfsModelTagDomain pfsModelTagDomain)
			throws ApiException {
		 PfsModelTag pfsModelTag = makeModelTag(pfsModelTagDomain);
		saveModelTagModel(pfsModelTag);
		return pfsModelTag.getModelTagCode();
	}
	/**
	 * Validates and fills defaults (state 0, timestamps, a UUID code when none is given) but does
	 * not save; callers decide whether to insert one row or a batch.
	 */
	private PfsModelTag makeModelTag(PfsModelTagDomain pfsModelTagDomain){
		String msg = checkModelTag(pfsModelTagDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveModelTag.checkModelTag", msg);
        }
        PfsModelTag pfsModelTag = makeModelTag(pfsModelTagDomain, null);
        setModelTagDefault(pfsModelTag);
        return pfsModelTag;
	}
	/**
	 * 根据数据状态更新 ModelTag
	 */
	@Override
	public void updateModelTagState(Integer modelTagId, Integer dataState,
			Integer oldDataState) throws ApiException {
		 updateStateModelTagModel(modelTagId, dataState, oldDataState);
		
	}
	/**
	 * 根据数据ID更新ModelTag
	 */
	@Override
	public void updateModelTag(PfsModelTagDomain pfsModelTagDomain)
			throws ApiException {
		 String msg = checkModelTag(pfsModelTagDomain);
	        if (StringUtils.isNotBlank(msg)) {
	            throw new ApiException(SYS_CODE + ".updateModelTag.checkModelTag", msg);
	        }
	        PfsModelTag oldPfsModelTag = getModelTagModelById(pfsModelTagDomain.getModelTagId());
	        if(null == oldPfsModelTag){
	            throw new ApiException(SYS_CODE + ".updateModelTag.null", "数据为空");
			}
	        // copyAllPropertys is used here, so null fields of the domain may overwrite stored
	        // values, unlike updateModel, which copies non-null fields only.
	        PfsModelTag pfsModelTag = makeModelTag(pfsModelTagDomain, oldPfsModelTag);
	        setModelTagUpdataDefault(pfsModelTag);
	        updateModelTagModel(pfsModelTag);
		
	}
	/**
	 * 根据ID查询ModelTag的信息
	 */
	@Override
	public PfsModelTag getModelTag(Integer modelTagId) {
		return getModelTagModelById(modelTagId);
	}
	/**
	 * 根据ID删除ModelTag的信息
	 */
	@Override
	public void deleteModelTag(Integer modelTagId) throws ApiException {
		deleteModelTagModel(modelTagId);
	}
	/**
	* 根据条件查询ModelTag分页信息
	*/
	@Override
	public QueryResult<PfsModelTagReDomain> queryModelTagPage(
			Map<String, Object> map) {
		List<PfsModelTag> pfsModelTagList = queryModelTagModelPage(map);
		QueryResult<PfsModelTagReDomain> queryResult = new QueryResult<PfsModelTagReDomain>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countModelTag(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(makeReList(pfsModelTagList));
		return queryResult;
	}
	/**
	 * 根据条件查询ModelTag分页信息
	 */
	@Override
	public QueryResult<PfsModelTag> queryModelTagModelByPage(
			Map<String, Object> map) {
		List<PfsModelTag> pfsModelTagList = queryModelTagModelPage(map);
		QueryResult<PfsModelTag> queryResult = new QueryResult<PfsModelTag>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countModelTag(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(pfsModelTagList);
		return queryResult;
	}

	/**
	 * Returns null rather than an empty list when no tags are found.
	 */
	private List<PfsModelTagReDomain> makeReList(List<PfsModelTag> pfsModelTagList){
		if(null==pfsModelTagList||pfsModelTagList.isEmpty()){
			return null;
		}
		List<PfsModelTagReDomain> list=new ArrayList<PfsModelTagReDomain>();
		for(PfsModelTag pfsModelTag:pfsModelTagList){
			list.add(make(pfsModelTag));
		}
		
		return list;
	}
	/**
	 * Builds a tag with its HTML tag definition, looked up by using modelTagValue as htmltagCode,
	 * and its list of values; any exception is logged and gives null, so the returned list can
	 * hold null entries.
	 */
	private PfsModelTagReDomain make(PfsModelTag pfsModelTag){
		if(null==pfsModelTag){
			return null;
		}
		PfsModelTagReDomain pfsModelTagReDomain=new PfsModelTagReDomain();
		try {
			BeanUtils.copyAllPropertys(pfsModelTagReDomain, pfsModelTag);
		    Map<String,Object> map=new HashMap<String,Object>();
		    map.put("modelTagCode", pfsModelTag.getModelTagCode());
		    map.put("tenantCode", pfsModelTag.getTenantCode());
		    map.put("htmltagCode", pfsModelTag.getModelTagValue());
			pfsModelTagReDomain.setPfsHtmltag(pfsHtmltagService.getHtmltagByCode(map));
			QueryResult<PfsModelTagvalue> qlist=pfsModelTagvalueService.queryModelTagvaluePage(map);
			if(null!=qlist){
				pfsModelTagReDomain.setPfsModelTagvalueList(qlist.getRows());
			}
			
			return pfsModelTagReDomain;
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".make", e);
		}
		return null;
	}
    /**
     * 通过Code，查询ModelTag信息
     * 
     * @param map
     * @return PfsModelTag
     */
    @Override
    public PfsModelTag getModelTagByCode(Map<String,Object> map) {
        return getModelTagModelByCode(map);
    }
    /**
     * 通过Code，删除ModelTag信息
     * 
     * @param map
     */
    @Override
    public void delModelTagByCode(Map<String,Object> map) throws ApiException {
    	delModelTagModelByCode(map);
    }
	/**
	 * 保存ModelTag集合
	 */
	@Override
	public void saveModelTagList(List<PfsModelTagDomain> pfsModelTagDomainList)
			throws ApiException {
		if(null==pfsModelTagDomainList||pfsModelTagDomainList.isEmpty()){
			return;
		}
		List<PfsModelTag> pfsModelTagList=new ArrayList<PfsModelTag>();
		List<PfsModelTagvalueDomain> pfsModelTagvalueDomainList=new ArrayList<PfsModelTagvalueDomain>();
		String tenantCode="";
		String modelCode="";
		// Each domain goes through makeModelTag, which throws on the first invalid entry before
		// anything is deleted or inserted.
		for(PfsModelTagDomain pfsModelTagDomain:pfsModelTagDomainList){
			PfsModelTag pfsModelTag = makeModelTag(pfsModelTagDomain);
			pfsModelTagList.add(pfsModelTag);
			// Only the last entry's modelCode and tenantCode are kept, so the list must hold tags
			// of one model and tenant; the delete below clears only that model's tags.
			modelCode=pfsModelTag.getModelCode();
			tenantCode=pfsModelTag.getTenantCode();
			if(null!=pfsModelTagDomain.getPfsModelTagvalueDomainList()
					&&!pfsModelTagDomain.getPfsModelTagvalueDomainList().isEmpty()){
				for(PfsModelTagvalueDomain pfsModelTagvalueDomain:pfsModelTagDomain.getPfsModelTagvalueDomainList()){
					pfsModelTagvalueDomain.setMmodelCode(pfsModelTag.getMmodelCode());
					pfsModelTagvalueDomain.setModelCode(pfsModelTag.getModelCode());
					// The value rows are linked to the tag code generated for a new tag by
					// setModelTagDefault, so makeModelTag must run before this loop.
					pfsModelTagvalueDomain.setModelTagCode(pfsModelTag.getModelTagCode());
					pfsModelTagvalueDomain.setTenantCode(pfsModelTag.getTenantCode());
					pfsModelTagvalueDomainList.add(pfsModelTagvalueDomain);
				}
			}
		}
		Map<String,Object> map=new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("modelCode", modelCode);
		// Delete, then insert: existing tags of the model are replaced, not merged; tag values are
		// saved through the other service without removing older ones.
		delModelTagModelByModelCode(map);
		saveModelTagModelBatch(pfsModelTagList);
		pfsModelTagvalueService.saveModelTagvalueBatch(pfsModelTagvalueDomainList);
	}
	/***
	 * 初始化新租户的模板
	 * @param tenantCode
	 */
	@Override
	public void saveMmodelInit(String tenantCode){
		if(StringUtils.isBlank(tenantCode)){
            return ;
        }
		// "00000000" is the tenant whose templates act as the source for every new tenant; all the
		// copy helpers below read from it.
		List<PfsMmodel> pfsMmodelList=queryMmodelModelPage(getQueryParamMap("tenantCode",new Object[]{"00000000"}));
		if(ListUtil.isEmpty(pfsMmodelList)){
            return;
        }
		for(PfsMmodel pfsMmodel:pfsMmodelList){
			//先检查是否有配置
			List<PfsMmodel> oldPfsMmodelList=queryMmodelModelPage(getQueryParamMap("tenantCode,mmodelCode",new Object[]{tenantCode,pfsMmodel.getMmodelCode()}));
			if(ListUtil.isNotEmpty(oldPfsMmodelList)){
				continue;
			}
			PfsMmodelDomain pfsMmodelDomain=makeMmodelDomain(pfsMmodel);
			 if(null!=pfsMmodelDomain){
				 pfsMmodelDomain.setMmodelId(null);
				 pfsMmodelDomain.setTenantCode(tenantCode);
			 }
			 // If makeMmodelDomain returned null, saveMmodelInit receives null and checkMmodel
			 // makes it throw, which stops the remaining templates from being copied.
			 saveMmodelInit(pfsMmodelDomain);
		}
		//保存明细模板
		savePfsModel(tenantCode);
		//保存模板标签
		savePfsModelTag(tenantCode);
		//保存HTML标签
		savePfsHtmltag(tenantCode);
	}

	@Override
	public void saveMmodelByChannelInit(Map<String, Object> param) {
		// Inputs are read with String.valueOf, so a missing key becomes the text "null", not
		// null, except tenantCode, which stays null when missing so the isBlank check below
		// stops it.
		logger.error("pfs.PfsMmodelServiceImplsaveMmodelByChannelInit.param==",JsonUtil.buildNonDefaultBinder().toJson(param));
		String tenantCode = null == param.get("tenantCode") ? null : String.valueOf(param.get("tenantCode"));
		String channelCode = String.valueOf(param.get("channelCode"));
		String goodClass = String.valueOf(param.get("goodClass"));
		// The template set to copy is chosen by goodClass through ChannelCodeEnum, while the
		// copies are stored under the caller's channelCode; the two channel codes can differ.
		String defaultChannelCode = ChannelCodeEnum.getChannelCode(goodClass);
		logger.error("pfs.PfsMmodelServiceImplsaveMmodelByChannelInit.defaultChannelCode==",defaultChannelCode);
		if(StringUtils.isBlank(tenantCode)){
			return ;
		}
		List<PfsMmodel> pfsMmodelList=queryMmodelModelPage(
				getQueryParamMap("tenantCode,channelCode",new Object[]{"00000000",defaultChannelCode}));
		logger.error("pfs.PfsMmodelServiceImplsaveMmodelByChannelInit.pfsMmodelList==",JsonUtil.buildNonDefaultBinder().toJson(pfsMmodelList));
		if(ListUtil.isEmpty(pfsMmodelList)){
			return;
		}
		for(PfsMmodel pfsMmodel:pfsMmodelList){
			//先检查是否有配置
			List<PfsMmodel> oldPfsMmodelList=queryMmodelModelPage(getQueryParamMap("tenantCode,channelCode,appmanageIcode",new Object[]{tenantCode,channelCode,pfsMmodel.getAppmanageIcode()}));
			logger.error("pfs.PfsMmodelServiceImplsaveMmodelByChannelInit.oldPfsMmodelList==",JsonUtil.buildNonDefaultBinder().toJson(oldPfsMmodelList));
			if(ListUtil.isNotEmpty(oldPfsMmodelList)){
				continue;
			}
			PfsMmodelDomain pfsMmodelDomain=makeMmodelDomain(pfsMmodel);
			if(null!=pfsMmodelDomain){
				pfsMmodelDomain.setMmodelId(null);
				pfsMmodelDomain.setTenantCode(tenantCode);
				pfsMmodelDomain.setChannelCode(channelCode);
				// The code is cleared so setMmodelDefault assigns a new UUID; keeping the default
				// code would give the copy the same mmodelCode as the default tenant's row.
				pfsMmodelDomain.setMmodelCode(null);
			}
			String newMmodelCode=saveMmodelInit(pfsMmodelDomain);

			// Detail rows are copied per template here, keyed by the new code, instead of through
			// savePfsModel(String), which copies every default detail row under its old
			// mmodelCode.
			savePfsModel(tenantCode,newMmodelCode,pfsMmodel.getMmodelCode());
		}
		//模板公共的信息  从默认的模板中保存
		//保存模板标签
		savePfsModelTag(tenantCode);
		//保存HTML标签
		savePfsHtmltag(tenantCode);
	}

	@Override
	public String saveNewMmodel(PfsMmodelDomain pfsMmodelDomain) throws ApiException {
		String msg = checkMmodel(pfsMmodelDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveMmodel.checkMmodel", msg);
		}
		PfsMmodel pfsMmodel = makeMmodel(pfsMmodelDomain, null);
		setMmodelDefault(pfsMmodel);
		// The id is cleared only on the entity being inserted; pfsMmodelDomain keeps the caller's
		// id, which saveNewPfsModel uses to find the source template.
		pfsMmodel.setMmodelId(null);
		saveMmodelModel(pfsMmodel);

		saveNewPfsModel(pfsMmodelDomain,pfsMmodel.getMmodelCode());	//保存模板关联信息
		return pfsMmodel.getMmodelCode();
	}

	@Override
	public String savePublishMmodel(PfsMmodelDomain pfsMmodelDomain) throws ApiException {
		return	null;
	}

	@Override
	public QueryResult<PfsModel> queryModelPlusPage(Map<String, Object> map) {
		List<PfsModel> pfsModelList = queryModelModelPlusPage(map);
		QueryResult<PfsModel> queryResult = new QueryResult<PfsModel>();
		PageTools pageTools = new PageTools();
		// The total comes from count, not from queryPlus, so it can differ from the rows that
		// queryPlus returns for the same map.
		pageTools.setRecordCount(countModel(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(pfsModelList);
		return queryResult;
	}

	private void saveNewPfsModel(PfsMmodelDomain pfsMmodelDomain, String mmodelCode) {
		if(null == pfsMmodelDomain){
			return;
		}
		// The source template is looked up by the id in the domain object, so saveNewMmodel copies
		// details from an existing template whose mmodelId the caller supplies; a null id throws
		// "未查到模板" after the new template row is already saved.
		PfsMmodel pfsMmodel = pfsMmodelMapper.selectByPrimaryKey(pfsMmodelDomain.getMmodelId());
		if(pfsMmodel == null){
			throw new ApiException("未查到模板");
		}
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("mmodelCode",pfsMmodel.getMmodelCode());
		parameters.put("tenantCode",pfsMmodel.getTenantCode());
		parameters.put("channelCode",pfsMmodel.getChannelCode());
		List<PfsModel> pfsModelList = this.pfsModelMapper.queryPlus(parameters);
		if(CollectionUtils.isEmpty(pfsModelList)) {
			throw new ApiException("未查到模板明细");
		}
		for (PfsModel pfsModel:pfsModelList) {
			pfsModel.setModelId(null);
			pfsModel.setGmtCreate(new Date());
			// Copies are tied to the new template's code; all other copied fields, including
			// tenantCode and channelCode, stay as in the source rows.
			pfsModel.setMmodelCode(mmodelCode);
			pfsModel.setGmtModified(getSysDate());
			pfsModel.setModelCode(createUUIDString());
		}
		try{
			this.pfsModelMapper.insertBatch(pfsModelList);
		}catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveModelModel.ex", e);
		}
	}

	/***
	 * PfsHtmltag 转Domain
	 * @param pfsHtmltag
	 * @return PfsHtmltagDomain
	 */
	private PfsHtmltagDomain makeHtmltgDomain(PfsHtmltag pfsHtmltag) {
		if (null == pfsHtmltag) {
			return null;
		}
		PfsHtmltagDomain pfsHtmltagDomain = new PfsHtmltagDomain();
		try {
			BeanUtils.copyAllPropertys(pfsHtmltagDomain, pfsHtmltag);
			return pfsHtmltagDomain;
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeHtmltgDomain", e);
			return null;
		}
	}

	/***
	 * 保存pfsHTMLTAG信息
	 * @param tenantCode
	 */
	private void savePfsHtmltag(String tenantCode){
		if(StringUtils.isBlank(tenantCode)){
			return;
		}
		QueryResult<PfsHtmltag> qHtmltag=pfsHtmltagService.queryHtmltagPage(getQueryParamMap("tenantCode",new Object[]{"00000000"}));
		if(null == qHtmltag||ListUtil.isEmpty(qHtmltag.getList())){
			return;
		}
		for(PfsHtmltag pfsHtmltag:qHtmltag.getList()){
			//1 先检查是否已保存
			QueryResult<PfsHtmltag> oldqHtmltag=pfsHtmltagService.queryHtmltagPage(getQueryParamMap("tenantCode,htmltagCode",new Object[]{tenantCode,pfsHtmltag.getHtmltagCode()}));
			if(null!=oldqHtmltag&&ListUtil.isNotEmpty(oldqHtmltag.getList())){
				continue;
			}
			//2 保存
			PfsHtmltagDomain pfsHtmltagDomain = makeHtmltgDomain(pfsHtmltag);
			if(null!=pfsHtmltagDomain){
				pfsHtmltagDomain.setHtmltagId(null);
				pfsHtmltagDomain.setTenantCode(tenantCode);
			}
			pfsHtmltagService.saveHtmltag(pfsHtmltagDomain);
		}
	}

	/***
	 * 复制模板标签
	 * @param tenantCode
	 */
	private void savePfsModelTag(String tenantCode){
		if(StringUtils.isBlank(tenantCode)){
			return ;
		}
		//获取默认租户的模板标签列表
		List<PfsModelTag> pfsModelTagList=queryModelTagModelPage(getQueryParamMap("tenantCode",new Object[]{"00000000"}));
		if(ListUtil.isEmpty(pfsModelTagList)){
			return;
		}

		for(PfsModelTag pfsModelTag:pfsModelTagList){
			//先检查是否已有配置
			List<PfsModelTag> oldPfsModelTagList=queryModelTagModelPage(getQueryParamMap("tenantCode,mmodelCode,modelCode,modelTagKey",new Object[]{tenantCode,pfsModelTag.getMmodelCode(),pfsModelTag.getModelCode(),pfsModelTag.getModelTagKey()}));
			if(ListUtil.isNotEmpty(oldPfsModelTagList)){
				continue;
			}
			//保存
			PfsModelTagDomain pfsModelTagDomain=makeModelTagDomain(pfsModelTag);
			if(null!=pfsModelTagDomain){
				pfsModelTagDomain.setModelTagId(null);
				pfsModelTagDomain.setTenantCode(tenantCode);
				// The source dataState is carried over on purpose; setModelTagDefault changes it
				// only when it is null.
				pfsModelTagDomain.setDataState(pfsModelTag.getDataState());
			}
			// A failing check in makeModelTag throws and stops the remaining tags from being
			// copied.
			saveModelTag(pfsModelTagDomain);
		}

	}

	/***
	 * 复制模板明细
	 * @param tenantCode
	 */
	private void savePfsModel(String tenantCode){
		if(StringUtils.isBlank(tenantCode)){
            return ;
        }
		// All detail rows of the default tenant are copied, keyed by their original mmodelCode and
		// modelCode; a row is skipped when the tenant already has that pair.
		List<PfsModel> pfsModelList=queryModelModelPlusPage(getQueryParamMap("tenantCode",new Object[]{"00000000"}));
		if(ListUtil.isEmpty(pfsModelList)){
            return;
        }
		for(PfsModel pfsModel:pfsModelList){
			//检查是否有配置
			List<PfsModel> oldPfsModelList=queryModelModelPlusPage(getQueryParamMap("tenantCode,mmodelCode,modelCode",new Object[]{tenantCode,pfsModel.getMmodelCode(),pfsModel.getModelCode()}));
			if(ListUtil.isNotEmpty(oldPfsModelList)){
				continue;
			}
			//复制
			PfsModelDomain pfsModelDomain=makeModelDomain(pfsModel);
			 if(null!=pfsModelDomain){
				 pfsModelDomain.setModelId(null);
				 pfsModelDomain.setTenantCode(tenantCode);
			 }
			 // saveModel checks MmodelCode and TenantCode and throws on blanks; because the copied
			 // modelCode is kept, setModelDefault will not replace it.
			 saveModel(pfsModelDomain);
		}

	}

	/****
	 * 复制默认的的模板到 新的 tenantCode下
	 * @param tenantCode 新的租户
	 * @param mmodelCode 新的模板
	 * @param defaultMmodelCode 默认的模板
	 */
	private void savePfsModel(String tenantCode,String mmodelCode,String defaultMmodelCode) {
		if (StringUtils.isBlank(tenantCode)) {
			return;
		}
		// The source rows are read by the default template's code, but the existence check below
		// looks in the target tenant under that same old code, while the copies are stored under
		// mmodelCode.
		List<PfsModel> pfsModelList = queryModelModelPlusPage(getQueryParamMap("tenantCode,mmodelCode", new Object[]{"00000000", defaultMmodelCode}));
		if (ListUtil.isEmpty(pfsModelList)) {
			return;
		}
		for (PfsModel pfsModel : pfsModelList) {
			//检查是否有配置
			List<PfsModel> oldPfsModelList = queryModelModelPlusPage(getQueryParamMap("tenantCode,mmodelCode,modelCode",
					new Object[]{tenantCode, pfsModel.getMmodelCode(), pfsModel.getModelCode()}));
			if (ListUtil.isNotEmpty(oldPfsModelList)) {
				continue;
			}
			pfsModel.setModelId(null);
			pfsModel.setTenantCode(tenantCode);
			pfsModel.setMmodelCode(mmodelCode);
			// A new UUID is given to each copy; because the code never matches the source row's
			// modelCode, running this again skips nothing on the modelCode basis.
			pfsModel.setModelCode(createUUIDString());
			// Copies made for a channel are stored with dataState 2, unlike savePfsModel(String),
			// which goes through saveModel and defaults to 0.
			pfsModel.setDataState(2);
			saveModelModel(pfsModel);
		}
	}


}
