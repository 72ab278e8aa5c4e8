package com.talvibex.laser.service.portal.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.portal.domain.CmsAdvertiseDomain;
import com.talvibex.laser.service.portal.model.CmsAdvertise;

import java.util.List;
import java.util.Map;

/**
 * 门户广告接口
 * 
 *
 */
@ApiService(id = "cmsAdvertiseService", name = "门户广告", description = "门户广告服务")
public interface CmsAdvertiseService extends BaseService {
	/**
	 * 门户广告新增
	 * 
	 * @param cmsAdvertiseDomain
	 */
	@ApiMethod(code = "cms.advertise.saveadvertise", name = "门户广告新增", paramStr = "cmsAdvertiseDomain", description = "")
	public String saveadvertise(CmsAdvertiseDomain cmsAdvertiseDomain) throws ApiException;

	/**
	 * 门户广告状态更新
	 * 
	 * @param advertiseId
	 * @param dataState
	 */
	@ApiMethod(code = "cms.advertise.updateadvertiseState", name = "门户广告状态更新", paramStr = "advertiseId,dataState,oldDataState", description = "")
	public void updateadvertiseState(Integer advertiseId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 门户广告修改
	 * 
	 * @param cmsAdvertiseDomain
	 */
	@ApiMethod(code = "cms.advertise.updateadvertise", name = "门户广告修改", paramStr = "cmsAdvertiseDomain", description = "")
	public void updateadvertise(CmsAdvertiseDomain cmsAdvertiseDomain) throws ApiException;

	/**
	 * 根据ID获取门户广告
	 * 
	 * @param advertiseId
	 * @return
	 */
	@ApiMethod(code = "cms.advertise.getadvertise", name = "根据ID获取门户广告", paramStr = "advertiseId", description = "")
	public CmsAdvertise getadvertise(Integer advertiseId);

	/**
	 * 根据ID删除门户广告
	 * 
	 * @param advertiseId
	 */
	@ApiMethod(code = "cms.advertise.deleteadvertise", name = "根据ID删除门户广告", paramStr = "advertiseId", description = "")
	public void deleteadvertise(Integer advertiseId) throws ApiException;

	/**
	 * 门户广告 分页查询
	 * 
	 * @param map（分页参数，查询参数）
	 * @return QueryResult<CmsAdvertise>
	 */
	@ApiMethod(code = "cms.advertise.queryadvertisePage", name = "门户广告分页查询", paramStr = "map", description = "门户广告分页查询")
	public QueryResult<CmsAdvertise> queryadvertisePage(Map<String, Object> map);

	/**
	 * 根据code获取门户广告
	 * 
	 * @param map
	 * @return CmsAdvertise
	 */
	@ApiMethod(code = "cms.advertise.getadvertiseByCode", name = "根据code获取门户广告", paramStr = "map", description = "根据code获取门户广告")
	public CmsAdvertise getadvertiseByCode(Map<String, Object> map);

	/**
	 * 根据code删除门户广告
	 * 
	 * @param map
	 */
	@ApiMethod(code = "cms.advertise.deladvertiseByCode", name = "根据code删除门户广告", paramStr = "map", description = "根据code删除门户广告")
	public void deladvertiseByCode(Map<String, Object> map);

	/**
	 * 广告发布
	 * 
	 * @param advertiseId
	 * @param userCode
	 * @param dataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "cms.advertise.updateReleaseadvertise", name = "广告发布", paramStr = "advertiseId,userCode,dataState", description = "")
	public void updateReleaseadvertise(Integer advertiseId, String userCode, Integer dataState) throws ApiException;
	
	
	/**
	 * 广告定时投放
	 */
	@ApiMethod(code = "cms.advertise.taskReleaseCms", name = "广告定时投放", paramStr = "", description = "广告定时投放")
	public void taskReleaseCms();

	/**
	 * 查询关联代码查询
	 * 
	 * @param map
	 */
	@ApiMethod(code = "cms.advertise.queryAdvertiseBillno", name = "查询关联代码查询", paramStr = "map", description = "查询关联代码查询")
	public List<String> queryAdvertiseBillno(Map<String, Object> map);

	/**
	 * 广告数据缓存刷新
	 */
	@ApiMethod(code = "cms.advertise.refushCache", name = "广告数据缓存刷新", paramStr = "", description = "广告数据缓存刷新")
	public void refushCache();
	
	/**
	 * 广告发布
	 * 
	 * @param advertiseId
	 * @param userCode
	 * @param dataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "cms.advertise.updateReleaseadvertisenoCache", name = "广告发布", paramStr = "advertiseId,userCode,dataState", description = "")
	public void updateReleaseadvertisenoCache(Integer advertiseId, String userCode, Integer dataState) throws ApiException;
}
