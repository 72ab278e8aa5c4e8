package com.talvibex.laser.service.pconfig.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pconfig.domain.PcPConfigSetTypeDomainBean;
import com.talvibex.laser.service.pconfig.model.PcPConfigSetType;

import java.util.Map;

/**
 * 输入方式控制接口
 */
@ApiService(id = "pConfigSetTypeService", name = "输入方式控制", description = "输入方式控制")
public interface PConfigSetTypeService extends BaseService{
	/**
	 * 保存输入方式控制
	 * 
	 * @param pcPConfigSetTypeDomainBean 输入方式控制
	 */
	@ApiMethod(code = "pc.pconfig.savePConfigSetType", name = "输入方式控制新增", paramStr = "pcPConfigSetTypeDomainBean", description = "")
	void savePConfigSetType(PcPConfigSetTypeDomainBean pcPConfigSetTypeDomainBean) throws ApiException;

	/**
	 * 更新状态输入方式控制
	 * 
	 * @param settypeId
	 * @param dataState
	 * @param oldDataState
	 */
	@ApiMethod(code = "pc.pconfig.updatePConfigSetTypeState", name = "输入方式控制状态更新", paramStr = "settypeId,dataState,oldDataState", description = "")
	void updatePConfigSetTypeState(Integer settypeId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 更新输入方式控制
	 * 
	 * @param pcPConfigSetTypeDomainBean 输入方式控制
	 */
	@ApiMethod(code = "pc.pconfig.updatePConfigSetType", name = "输入方式控制修改", paramStr = "pcPConfigSetTypeDomainBean", description = "")
	void updatePConfigSetType(PcPConfigSetTypeDomainBean pcPConfigSetTypeDomainBean) throws ApiException;

	/**
	 * 查询输入方式控制信息
	 * 
	 * @param settypeId
	 */
	@ApiMethod(code = "pc.pconfig.getPConfigSetType", name = "根据ID获取输入方式控制", paramStr = "settypeId", description = "")
	PcPConfigSetType getPConfigSetType(Integer settypeId);
	
	/**
	 * 删除输入方式控制信息
	 * 
	 * @param settypeId
	 */
	@ApiMethod(code = "pc.pconfig.deletePConfigSetType", name = "根据ID删除输入方式控制", paramStr = "settypeId", description = "")
	void deletePConfigSetType(Integer settypeId) throws ApiException;
	
    /**
     * 输入方式控制分页查询
     * 
     * @param param
     */
    @ApiMethod(code = "pc.pconfig.queryPConfigSetTypePage", name = "输入方式控制分页查询", paramStr = "map", description = "输入方式控制分页查询")
    public QueryResult<PcPConfigSetType> queryPConfigSetTypePage(Map<String, Object> param);
}
