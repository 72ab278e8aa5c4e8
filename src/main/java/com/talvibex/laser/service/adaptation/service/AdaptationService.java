package com.talvibex.laser.service.adaptation.service;

import com.talvibex.laser.service.adaptation.domain.ApAdaptationDomainBean;
import com.talvibex.laser.service.adaptation.domain.ApAdaptationReDomainBean;
import com.talvibex.laser.service.adaptation.model.ApAdaptation;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Map;

/**
 * 适配器注册管理
 */
@ApiService(id = "adaptationService", name = "适配器注册管理", description = "适配器新增、修改、删除，查询")
public interface AdaptationService extends BaseService {
	/**
	 * 适配器新增
	 * 
	 * @param apAdaptationDomainBean
	 * @throws ApiException
	 */
	@ApiMethod(code = "ap.adaptation.saveAdaptation", name = "适配器新增", paramStr = "apAdaptationDomainBean", description = "")
	public void saveAdaptation(ApAdaptationDomainBean apAdaptationDomainBean)throws ApiException;

	/**
	 * 描述：适配器加载cache
	 */
	@ApiMethod(code = "ap.adaptation.queryAdaptationLoadCache", name = "适配器加载CACHE", paramStr = "", description = "")
	public void queryAdaptationLoadCache();
	
	/**
	 * 描述: 适配器状态更新
	 * 
	 * @param adaptationId，dataState,oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "ap.adaptation.updateAdaptationState", name = "适配器状态更新", paramStr = "adaptationId,dataState,oldDataState", description = "")
	public void updateAdaptationState(Integer adaptationId,Integer dataState,Integer oldDataState) throws ApiException;
	
	/**
	 * 适配器修改
	 * 
	 * @param apAdaptationDomainBean
	 * @throws ApiException
	 */
	@ApiMethod(code = "ap.adaptation.updateAdaptation", name = "适配器修改", paramStr = "apAdaptationDomainBean", description = "")
	public void updateAdaptation(ApAdaptationDomainBean apAdaptationDomainBean)throws ApiException;

	/**
	 * 描述: 根据ID获取适配器
	 * 
	 * @param adaptationId
	 */
	@ApiMethod(code = "ap.adaptation.getAdaptation", name = "根据ID获取适配器", paramStr = "adaptationId", description = "")
	public ApAdaptation getAdaptation(Integer adaptationId);

	/**
	 * 描述: 根据ID删除适配器
	 * 
	 * @param adaptationId
	 * @throws ApiException
	 */
	@ApiMethod(code = "ap.adaptation.deleteAdaptation", name = "根据ID删除适配器", paramStr = "adaptationId", description = "")
	public void deleteAdaptation(Integer adaptationId)throws ApiException;
	
	/**
	 * 描述: 适配器查询
	 * 
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "ap.adaptation.queryAdaptationPage", name = "适配器查询", paramStr = "map", description = "分页查询")
	public QueryResult<ApAdaptation> queryAdaptationPage(Map<String, Object> map);
	
	//根据CODE查询适配器
	@ApiMethod(code = "ap.adaptation.queryAdaptationByCode", name = "根据CODE查询设配器", paramStr = "map", description = "根据CODE查询设配器")
	public ApAdaptationReDomainBean queryAdaptationByCode(Map<String, Object> map);
}
