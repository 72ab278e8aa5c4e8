package com.talvibex.laser.service.portal.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.portal.domain.CmsBannerDomain;
import com.talvibex.laser.service.portal.model.CmsBanner;

import java.util.Map;

/**
 * Banner
 */
@ApiService(id = "cmsBannerService", name = "门户banner", description = "门户banner服务")
public interface CmsBannerService extends BaseService {

	
	 /**
     * 门户banner新增
     *
     * @param cmsBannerDomain
     * @return 
     * @throws ApiException
     */
	@ApiMethod(code = "cms.banner.saveBanner", name = "门户banner新增", paramStr = "cmsBannerDomain", description = "")
	public Integer saveBanner(CmsBannerDomain cmsBannerDomain) throws ApiException;

	 /**
     * 门户banner修改
     *
     * @param cmsBannerDomain
     * @return 
     * @throws ApiException
     */
	@ApiMethod(code = "cms.banner.updateBanner", name = "门户banner修改", paramStr = "cmsBannerDomain", description = "")
	public Integer updateBanner(CmsBannerDomain cmsBannerDomain) throws ApiException;
	
	/**
	 * 根据ID 获取banner
	 * 
	 * @param bannerId
	 * @return
	 */
	@ApiMethod(code = "cms.banner.getBanner", name = "根据ID banner", paramStr = "bannerId", description = "")
	public CmsBanner getBanner(Integer bannerId);
	
	/**
	 * 根据ID删除banner
	 * 
	 * @param bannerId
	 */
	@ApiMethod(code = "cms.banner.deleteBanner", name = "根据ID删除banner", paramStr = "bannerId", description = "")
	public void deleteBanner(Integer bannerId) throws ApiException ;
	
	   
    /**
     * banner分页查询
     * 
     * @param map
     *            接受参数
     * @return
     */
	@ApiMethod(code = "cms.banner.queryBannerListPage", name = "banner分页查询", paramStr = "map", description = "banner分页查询")
	public QueryResult<CmsBanner> queryBannerListPage(Map<String, Object> map);
	
}
