package com.talvibex.laser.service.pconfig.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pconfig.domain.PcPConfigValueDomainBean;
import com.talvibex.laser.service.pconfig.model.PcPConfigValue;

import java.util.List;
import java.util.Map;

/**
 * 个性化配置信息接口
 */
@ApiService(id = "pConfigValueService", name = "个性化配置信息", description = "个性化配置信息")
public interface PConfigValueService extends BaseService{
	/**
	 * 保存个性化配置信息
	 * 
	 * @param pcPConfigValueDomainBean 个性化配置信息
	 */
	@ApiMethod(code = "pc.pconfig.savePConfigValue", name = "个性化配置信息新增", paramStr = "pcPConfigValueDomainBean", description = "")
	void savePConfigValue(PcPConfigValueDomainBean pcPConfigValueDomainBean) throws ApiException;
	
	/**
	 * 批量保存个性化配置信息
	 * 
	 * @param pcvList 个性化配置信息
	 * @param userCode
	 */
	@ApiMethod(code = "pc.pconfig.savePConfigValueList", name = "个性化配置信息批量新增", paramStr = "pcvList,userCode", description = "")
	void savePConfigValueList(List<PcPConfigValueDomainBean> pcvList,String userCode)throws ApiException;

	/**
	 * 更新状态个性化配置信息
	 * 
	 * @param pconfigvalueId
	 * @param dataState
	 * @param oldDataState
	 */
	@ApiMethod(code = "pc.pconfig.updatePConfigValueState", name = "个性化配置信息状态更新", paramStr = "pconfigvalueId,dataState,oldDataState", description = "")
	void updatePConfigValueState(Integer pconfigvalueId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 更新个性化配置信息
	 * 
	 * @param pcPConfigValueDomainBean 个性化配置信息
	 */
	@ApiMethod(code = "pc.pconfig.updatePConfigValue", name = "个性化配置信息修改", paramStr = "pcPConfigValueDomainBean", description = "")
	void updatePConfigValue(PcPConfigValueDomainBean pcPConfigValueDomainBean) throws ApiException;

	/**
	 * 查询个性化配置信息信息
	 * 
	 * @param pconfigvalueId
	 */
	@ApiMethod(code = "pc.pconfig.getPConfigValue", name = "根据ID获取个性化配置信息", paramStr = "pconfigvalueId", description = "")
	PcPConfigValue getPConfigValue(Integer pconfigvalueId);
	
	/**
	 * 删除个性化配置信息信息
	 * 
	 * @param pconfigvalueId
	 */
	@ApiMethod(code = "pc.pconfig.deletePConfigValue", name = "根据ID删除个性化配置信息", paramStr = "pconfigvalueId", description = "")
	void deletePConfigValue(Integer pconfigvalueId) throws ApiException;
	
    /**
     * 个性化配置信息分页查询
     * 
     * @param param
     */
    @ApiMethod(code = "pc.pconfig.queryPConfigValuePage", name = "个性化配置信息分页查询", paramStr = "map", description = "个性化配置信息分页查询")
    public QueryResult<PcPConfigValue> queryPConfigValuePage(Map<String, Object> param);
    
    /**
     * 个性化配置信息列表查询
     * 
     * @param param
     */
    @ApiMethod(code = "pc.pconfig.queryPConfigValueList", name = "个性化配置信息列表查询", paramStr = "map", description = "个性化配置信息列表查询")
    public List<PcPConfigValue> queryPConfigValueList(Map<String, Object> param);
    
    /**
     * 发布配置审核后的内容
     * 
     * @param pconfigvalueId
     */
    @ApiMethod(code = "pc.pconfig.updateReleaseValue", name = "发布配置审核后的内容", paramStr = "pconfigvalueId", description = "")
    void updateReleaseValue(Integer pconfigvalueId)  throws ApiException;
    
    /**
     * 发布配置审核或发布确认后的内容
     * 
     * @param param
     */
    @ApiMethod(code = "pc.pconfig.updatePConfigReleaseValue", name = "发布配置审核或发布确认后的内容", paramStr = "map", description = "")
    void updatePConfigReleaseValue(Map<String, Object> param) throws ApiException;
    
    /**
     * 根据参数删除个性化配置信息
     * 
     * @param param
     */
    @ApiMethod(code = "pc.pconfig.deletePConfigValueByConfig", name = "根据参数删除个性化配置信息", paramStr = "map", description = "")
    public void deletePConfigValueByConfig(Map<String, Object> param) throws ApiException;

	/**
	 * 获取配置值
	 *
	 * @param pconfigsetKey
	 * @param pconfigsetScope
	 * @param userCode
	 * @param appkey
	 * @param valueType
	 * @param isSyn
	 */
    @ApiMethod(code = "pc.pconfig.getPConfigValueValue", name = "获取配置值", paramStr = "pconfigsetKey,pconfigsetScope,userCode,appmanageAppkey,pconfigsetType,getEdit", description = "")
	public String getPConfigValueValue(String pconfigsetKey,String pconfigsetScope,String userCode,String appkey,String valueType, String isSyn);
    
    /**
     * 查询配置信息
     * @throws ApiException
     */
    @ApiMethod(code = "pc.pconfig.queryPConfigValues", name = "查询个性化配置信息", paramStr = "", description = "")
    public Map<String,String> queryPConfigValues()throws ApiException;
    
    /**
     * 根据条件查询配置信息
     * @param pconfigsetType
     * @param appkey
     * @param channelType
     * @param channel
     * @throws ApiException
     */
    @ApiMethod(code = "pc.pconfig.queryPConfigValuesByCondition", name = "根据条件查询个性化配置信息", paramStr = "pconfigsetType,appkey,channelType,channel", description = "")
    public Map<String,String> queryPConfigValuesByCondition(String pconfigsetType,String appkey,String channelType,String channel)throws ApiException;
    
 }
