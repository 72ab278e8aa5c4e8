package com.talvibex.laser.service.portal.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.portal.domain.CmsContlistConfDomain;
import com.talvibex.laser.service.portal.model.CmsContlistConf;

import java.util.List;
import java.util.Map;

/**
 * 楼层条件
 * 
 *
 */
@ApiService(id = "cmsContlistConfService", name = "条件", description = "条件服务")
public interface CmsContlistConfService extends BaseService {
	/**
	 * 条件新增
	 * 
	 * @param cmsContlistConfDomain
	 */
    @ApiMethod(code = "cms.notice.saveContlistConf", name = "条件新增", paramStr = "cmsContlistConfDomain", description = "条件新增")
    public String saveContlistConf(CmsContlistConfDomain cmsContlistConfDomain) throws ApiException;
    
    /**
     * 条件批量新增
     * 
     * @param cmsContlistConfDomainList
     */
    @ApiMethod(code = "cms.notice.saveContlistConfBatch", name = "条件批量新增", paramStr = "cmsContlistConfDomainList", description = "条件批量新增")
    public String saveContlistConfBatch(List<CmsContlistConfDomain> cmsContlistConfDomainList) throws ApiException;
    /**
	 * 条件状态更新ID
	 * 
	 * @param contlistConfId
	 * @param dataState
	 * @param oldDataState
	 */
    @ApiMethod(code = "cms.notice.updateContlistConfState", name = "条件状态更新ID", paramStr = "contlistConfId,dataState,oldDataState,map", description = "条件状态更新ID")
    public void updateContlistConfState(Integer contlistConfId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    
    /**
	 * 条件状态更新CODE
	 * 
	 * @param tenantCode
	 * @param contlistConfCode
	 * @param dataState
	 * @param oldDataState
	 */
    @ApiMethod(code = "cms.notice.updateContlistConfStateByCode", name = "条件状态更新CODE", paramStr = "tenantCode,contlistConfCode,dataState,oldDataState,map", description = "条件状态更新CODE")
    public void updateContlistConfStateByCode(String tenantCode, String contlistConfCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException;
    
    /**
	 * 条件修改
	 * 
	 * @param cmsContlistConfDomain
	 */
    @ApiMethod(code = "cms.notice.updateContlistConf", name = "条件修改", paramStr = "cmsContlistConfDomain", description = "条件修改")
    public void updateContlistConf(CmsContlistConfDomain cmsContlistConfDomain) throws ApiException;
    
    /**
	 * 根据ID获取条件
	 * 
	 * @param contlistConfId
	 * @return
	 */
    @ApiMethod(code = "cms.notice.getContlistConf", name = "根据ID获取条件", paramStr = "contlistConfId", description = "根据ID获取条件")
    public CmsContlistConf getContlistConf(Integer contlistConfId);
    
    /**
	 * 根据ID删除条件
	 * 
	 * @param contlistConfId
	 */
    @ApiMethod(code = "cms.notice.deleteContlistConf", name = "根据ID删除条件", paramStr = "contlistConfId", description = "根据ID删除条件")
    public void deleteContlistConf(Integer contlistConfId) throws ApiException;
    
    /**
	 * 条件分页查询
	 * 
	 * @param map（分页参数、查询参数）
	 * @return QueryResult<CmsContlistConf>
	 */
    @ApiMethod(code = "cms.notice.queryContlistConfPage", name = "条件分页查询", paramStr = "map", description = "条件分页查询")
    public QueryResult<CmsContlistConf> queryContlistConfPage(Map<String, Object> map);
    
    /**
	 * 根据code获取条件
	 * 
	 * @param tenantCode
	 * @param contlistConfCode
	 * @return CmsContlistConf
	 */
    @ApiMethod(code = "cms.notice.getContlistConfByCode", name = "根据code获取条件", paramStr = "tenantCode,contlistConfCode", description = "根据code获取条件")
    public CmsContlistConf getContlistConfByCode(String tenantCode, String contlistConfCode) throws ApiException;
    
    /**
	 * 根据code删除条件
	 * 
	 * @param tenantCode
	 * @param contlistConfCode
	 */
    @ApiMethod(code = "cms.notice.deleteContlistConfByCode", name = "根据code删除条件", paramStr = "tenantCode,contlistConfCode", description = "根据code删除条件")
    public void deleteContlistConfByCode(String tenantCode, String contlistConfCode) throws ApiException;
}
