package com.talvibex.laser.service.pconfig.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pconfig.domain.PcPConfigSetDomainBean;
import com.talvibex.laser.service.pconfig.domain.PcPConfigSetReDomainBean;
import com.talvibex.laser.service.pconfig.model.PcPConfigSet;

import java.util.List;
import java.util.Map;

/**
 * 个性化配置设置接口
 */
@ApiService(id = "pConfigSetService", name = "个性化配置设置", description = "个性化配置设置")
public interface PConfigSetService extends BaseService{
	/**
	 * 保存个性化配置设置
	 * 
	 * @param pcPConfigSetDomainBean 个性化配置设置
	 */
	@ApiMethod(code = "pc.pconfig.savePConfigSet", name = "个性化配置新增", paramStr = "pcPConfigSetDomainBean", description = "")
	void savePConfigSet(PcPConfigSetDomainBean pcPConfigSetDomainBean) throws ApiException;

	/**
	 * 更新状态个性化配置设置
	 * 
	 * @param pconfigsetId
	 * @param dataState
	 * @param oldDataState
	 */
	@ApiMethod(code = "pc.pconfig.updatePConfigSetState", name = "个性化配置状态更新", paramStr = "pconfigsetId,dataState,oldDataState", description = "")
	void updatePConfigSetState(Integer pconfigsetId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 更新个性化配置设置
	 * 
	 * @param pcPConfigSetDomainBean 个性化配置设置
	 */
	@ApiMethod(code = "pc.pconfig.updatePConfigSet", name = "个性化配置修改", paramStr = "pcPConfigSetDomainBean", description = "")
	void updatePConfigSet(PcPConfigSetDomainBean pcPConfigSetDomainBean) throws ApiException;

	/**
	 * 查询个性化配置设置信息
	 * 
	 * @param pconfigsetId
	 */
	@ApiMethod(code = "pc.pconfig.getPConfigSet", name = "根据ID获取个性化配置", paramStr = "pconfigsetId", description = "")
	PcPConfigSet getPConfigSet(Integer pconfigsetId);
	
	/**
	 * 删除个性化配置设置信息
	 * 
	 * @param pconfigsetId
	 */
	@ApiMethod(code = "pc.pconfig.deletePConfigSet", name = "根据ID删除个性化配置", paramStr = "pconfigsetId", description = "")
	void deletePConfigSet(Integer pconfigsetId) throws ApiException;
	
    /**
     * 个性化配置分页查询
     * 
     * @param param
     */
    @ApiMethod(code = "pc.pconfig.queryPConfigSetPage", name = "个性化配置分页查询", paramStr = "map", description = "个性化配置分页查询")
    public QueryResult<PcPConfigSet> queryPConfigSetPage(Map<String, Object> param);
    /**
     * 个性化配置列表查询
     *
     * @param param
     */
    @ApiMethod(code = "pc.pconfig.queryPConfigSetList", name = "个性化配置列表查询", paramStr = "map", description = "个性化配置列表查询")
    public List<PcPConfigSetReDomainBean> queryPConfigSetList(Map<String, Object> param);

    /**
     * 个性化配置列表查询
     *
     * @param param
     */
    @ApiMethod(code = "pc.pconfig.queryPConfigSet", name = "个性化配置列表查询", paramStr = "map", description = "个性化配置列表查询")
    public PcPConfigSet queryPConfigSet(Map<String, Object> param);
}
