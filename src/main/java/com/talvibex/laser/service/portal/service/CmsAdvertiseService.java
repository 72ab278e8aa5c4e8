/*
 * Declares the advertisement operations offered as remote API methods. The interface carries an
 * ApiService id, and each method carries an ApiMethod code, a display name and a paramStr whose
 * comma-separated names follow the parameter order of its signature. Writes take a
 * CmsAdvertiseDomain or an advertiseId, reads return the CmsAdvertise model, and lookups by code
 * and paged queries take a Map of criteria. getadvertise, queryadvertisePage, getadvertiseByCode,
 * deladvertiseByCode, taskReleaseCms, queryAdvertiseBillno and refushCache declare no checked
 * exception; the rest declare ApiException.
 */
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

@ApiService(id = "cmsAdvertiseService", name = "门户广告", description = "门户广告服务")
public abstract interface CmsAdvertiseService extends BaseService {
    @ApiMethod(code = "cms.advertise.saveadvertise", name = "门户广告新增", paramStr = "cmsAdvertiseDomain", description = "")
    public String saveadvertise(CmsAdvertiseDomain cmsAdvertiseDomain) throws ApiException;

    /**
     * Takes the new dataState together with oldDataState, and paramStr lists advertiseId,
     * dataState and oldDataState in that same order.
     */
    @ApiMethod(code = "cms.advertise.updateadvertiseState", name = "门户广告状态更新", paramStr = "advertiseId,dataState,oldDataState", description = "")
    public void updateadvertiseState(Integer advertiseId, Integer dataState, Integer oldDataState) throws ApiException;

    @ApiMethod(code = "cms.advertise.updateadvertise", name = "门户广告修改", paramStr = "cmsAdvertiseDomain", description = "")
    public void updateadvertise(CmsAdvertiseDomain cmsAdvertiseDomain) throws ApiException;

    @ApiMethod(code = "cms.advertise.getadvertise", name = "根据ID获取门户广告", paramStr = "advertiseId", description = "")
    public CmsAdvertise getadvertise(Integer advertiseId);

    @ApiMethod(code = "cms.advertise.deleteadvertise", name = "根据ID删除门户广告", paramStr = "advertiseId", description = "")
    public void deleteadvertise(Integer advertiseId) throws ApiException;

    @ApiMethod(code = "cms.advertise.queryadvertisePage", name = "门户广告分页查询", paramStr = "map", description = "门户广告分页查询")
    public QueryResult<CmsAdvertise> queryadvertisePage(Map<String, Object> map);

    @ApiMethod(code = "cms.advertise.getadvertiseByCode", name = "根据code获取门户广告", paramStr = "map", description = "根据code获取门户广告")
    public CmsAdvertise getadvertiseByCode(Map<String, Object> map);

    @ApiMethod(code = "cms.advertise.deladvertiseByCode", name = "根据code删除门户广告", paramStr = "map", description = "根据code删除门户广告")
    public void deladvertiseByCode(Map<String, Object> map);

    /**
     * Takes advertiseId, userCode and dataState in the order paramStr lists them, and declares
     * ApiException.
     */
    @ApiMethod(code = "cms.advertise.updateReleaseadvertise", name = "广告发布", paramStr = "advertiseId,userCode,dataState", description = "")
    public void updateReleaseadvertise(Integer advertiseId, String userCode, Integer dataState) throws ApiException;
    
    /**
     * Has no parameters, matching the empty paramStr, and returns nothing.
     */
    @ApiMethod(code = "cms.advertise.taskReleaseCms", name = "广告定时投放", paramStr = "", description = "广告定时投放")
    public void taskReleaseCms();

	@ApiMethod(code = "cms.advertise.queryAdvertiseBillno", name = "查询关联代码查询", paramStr = "map", description = "查询关联代码查询")
	public List<String> queryAdvertiseBillno(Map<String, Object> param);
	/**
	 * Declared without public, but interface methods are implicitly public, so it is exposed like
	 * the others.
	 */
	@ApiMethod(code = "cms.advertise.refushCache", name = "广告数据缓存刷新", paramStr = "", description = "广告数据缓存刷新")
	void refushCache();

}
