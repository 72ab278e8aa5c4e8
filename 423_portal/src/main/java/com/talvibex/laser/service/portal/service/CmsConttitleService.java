package com.talvibex.laser.service.portal.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.portal.domain.CmsContlistDomain;
import com.talvibex.laser.service.portal.domain.CmsConttitleDomain;
import com.talvibex.laser.service.portal.domain.CmsConttitleReDomain;
import com.talvibex.laser.service.portal.model.CmsContlist;
import com.talvibex.laser.service.portal.model.CmsConttitle;

import java.util.List;
import java.util.Map;

/**
 * 站点内容配置
 * 
 * 
 */
@ApiService(id = "cmsConttitleService", name = "站点内容配置", description = "站点内容配置服务")
public interface CmsConttitleService extends BaseService {
    /**
     * 站点内容配置新增
     * 
     * @param cmsConttitleDomain
     */
    @ApiMethod(code = "cms.conttitle.saveConttitle", name = "站点内容配置新增", paramStr = "cmsConttitleDomain", description = "站点内容配置新增")
    public String saveConttitle(CmsConttitleDomain cmsConttitleDomain) throws ApiException;

    /**
     * 站点内容配置批量新增
     * 
     * @param cmsConttitleDomainList
     */
    @ApiMethod(code = "cms.conttitle.saveConttitleBatch", name = "站点内容配置批量新增", paramStr = "cmsConttitleDomainList", description = "站点内容配置批量新增")
    public String saveConttitleBatch(List<CmsConttitleDomain> cmsConttitleDomainList) throws ApiException;

    /**
     * 站点内容配置状态更新ID
     * 
     * @param conttitleId
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "cms.conttitle.updateConttitleState", name = "站点内容配置状态更新ID", paramStr = "conttitleId,dataState,oldDataState", description = "站点内容配置状态更新ID")
    public void updateConttitleState(Integer conttitleId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 站点内容配置状态更新CODE
     * 
     * @param tenantCode
     * @param conttitleCode
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "cms.conttitle.updateConttitleStateByCode", name = "站点内容配置状态更新CODE", paramStr = "tenantCode,conttitleCode,dataState,oldDataState", description = "站点内容配置状态更新CODE")
    public void updateConttitleStateByCode(String tenantCode, String conttitleCode, Integer dataState, Integer oldDataState)
                    throws ApiException;

    /**
     * 站点内容配置修改
     * 
     * @param cmsConttitleDomain
     */
    @ApiMethod(code = "cms.conttitle.updateConttitle", name = "站点内容配置修改", paramStr = "cmsConttitleDomain", description = "站点内容配置修改")
    public void updateConttitle(CmsConttitleDomain cmsConttitleDomain) throws ApiException;

    /**
     * 根据ID获取站点内容配置
     * 
     * @param conttitleId
     * @return
     */
    @ApiMethod(code = "cms.conttitle.getConttitle", name = "根据ID获取站点内容配置", paramStr = "conttitleId", description = "根据ID获取站点内容配置")
    public CmsConttitle getConttitle(Integer conttitleId);

    /**
     * 根据ID删除站点内容配置
     * 
     * @param conttitleId
     */
    @ApiMethod(code = "cms.conttitle.deleteConttitle", name = "根据ID删除站点内容配置", paramStr = "conttitleId", description = "根据ID删除站点内容配置")
    public void deleteConttitle(Integer conttitleId) throws ApiException;

    /**
     * 站点内容配置分页查询
     * 
     * @param map（分页参数、查询参数）
     * @return QueryResult<CmsConttitle>
     */
    @ApiMethod(code = "cms.conttitle.queryConttitlePage", name = "站点内容配置分页查询", paramStr = "map", description = "站点内容配置分页查询")
    public QueryResult<CmsConttitle> queryConttitlePage(Map<String, Object> map);

    /**
     * 根据code获取站点内容配置
     * 
     * @param tenantCode
     * @param conttitleCode
     * @return CmsConttitle
     */
    @ApiMethod(code = "cms.conttitle.getConttitleByCode", name = "根据code获取站点内容配置", paramStr = "tenantCode,conttitleCode", description = "根据code获取站点内容配置")
    public CmsConttitle getConttitleByCode(String tenantCode, String conttitleCode) throws ApiException;

    /**
     * 根据code删除站点内容配置
     * 
     * @param tenantCode
     * @param conttitleCode
     */
    @ApiMethod(code = "cms.conttitle.deleteConttitleByCode", name = "根据code删除站点内容配置", paramStr = "tenantCode,conttitleCode", description = "根据code删除站点内容配置")
    public void deleteConttitleByCode(String tenantCode, String conttitleCode) throws ApiException;

    /**
     * 站点内容配置新增
     * 
     * @param cmsContlistDomain
     */
    @ApiMethod(code = "cms.conttitle.saveContlist", name = "站点内容配置新增", paramStr = "cmsContlistDomain", description = "站点内容配置新增")
    public String saveContlist(CmsContlistDomain cmsContlistDomain) throws ApiException;

    /**
     * 站点内容配置批量新增
     * 
     * @param cmsContlistDomainList
     */
    @ApiMethod(code = "cms.conttitle.saveContlistBatch", name = "站点内容配置批量新增", paramStr = "cmsContlistDomainList", description = "站点内容配置批量新增")
    public String saveContlistBatch(List<CmsContlistDomain> cmsContlistDomainList) throws ApiException;

    /**
     * 站点内容配置状态更新ID
     * 
     * @param contlistId
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "cms.conttitle.updateContlistState", name = "站点内容配置状态更新ID", paramStr = "contlistId,dataState,oldDataState", description = "站点内容配置状态更新ID")
    public void updateContlistState(Integer contlistId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 站点内容配置状态更新CODE
     * 
     * @param tenantCode
     * @param contlistCode
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "cms.conttitle.updateContlistStateByCode", name = "站点内容配置状态更新CODE", paramStr = "tenantCode,contlistCode,dataState,oldDataState", description = "站点内容配置状态更新CODE")
    public void updateContlistStateByCode(String tenantCode, String contlistCode, Integer dataState, Integer oldDataState)
                    throws ApiException;

    /**
     * 站点内容配置修改
     * 
     * @param cmsContlistDomain
     */
    @ApiMethod(code = "cms.conttitle.updateContlist", name = "站点内容配置修改", paramStr = "cmsContlistDomain", description = "站点内容配置修改")
    public void updateContlist(CmsContlistDomain cmsContlistDomain) throws ApiException;

    /**
     * 站点内容排序修改
     * 
     * @param contlistOrder
     * @param contlistCode
     * @param tenantCode
     */
    @ApiMethod(code = "cms.conttitle.updateContlistOrder", name = "站点内容排序修改", paramStr = "contlistOrder,contlistCode,tenantCode", description = "站点内容排序修改")
    public void updateContlistOrder(String contlistOrder, String contlistCode, String tenantCode) throws ApiException;

    /**
     * 根据ID获取站点内容配置
     * 
     * @param contlistId
     * @return
     */
    @ApiMethod(code = "cms.conttitle.getContlist", name = "根据ID获取站点内容配置", paramStr = "contlistId", description = "根据ID获取站点内容配置")
    public CmsContlist getContlist(Integer contlistId);

    /**
     * 根据ID删除站点内容配置
     * 
     * @param contlistId
     */
    @ApiMethod(code = "cms.conttitle.deleteContlist", name = "根据ID删除站点内容配置", paramStr = "contlistId", description = "根据ID删除站点内容配置")
    public void deleteContlist(Integer contlistId) throws ApiException;

    /**
     * 站点内容配置分页查询
     * 
     * @param map（分页参数、查询参数）
     * @return QueryResult<CmsContlist>
     */
    @ApiMethod(code = "cms.conttitle.queryContlistPage", name = "站点内容配置分页查询", paramStr = "map", description = "站点内容配置分页查询")
    public QueryResult<CmsContlist> queryContlistPage(Map<String, Object> map);

    /**
     * 根据code获取站点内容配置
     * 
     * @param tenantCode
     * @param contlistCode
     * @return CmsContlist
     */
    @ApiMethod(code = "cms.conttitle.getContlistByCode", name = "根据code获取站点内容配置", paramStr = "tenantCode,contlistCode", description = "根据code获取站点内容配置")
    public CmsContlist getContlistByCode(String tenantCode, String contlistCode) throws ApiException;

    /**
     * 根据code删除站点内容配置
     * 
     * @param tenantCode
     * @param contlistCode
     */
    @ApiMethod(code = "cms.conttitle.deleteContlistByCode", name = "根据code删除站点内容配置", paramStr = "tenantCode,contlistCode", description = "根据code删除站点内容配置")
    public void deleteContlistByCode(String tenantCode, String contlistCode) throws ApiException;

    /**
     * 根据栏目代码获取站点内容配置
     * 
     * @param tenantCode
     * @param tginfoMenuCode
     * @return List<CmsConttitleReDomain>
     */
    @ApiMethod(code = "cms.conttitle.queryConttitleReDomainByCode", name = "根据栏目代码获取站点内容配置", paramStr = "tenantCode,tginfoMenuCode", description = "根据栏目代码获取站点内容配置")
    public List<CmsConttitleReDomain> queryConttitleReDomainByCode(String tenantCode, String tginfoMenuCode) throws ApiException;

    /**
     * 根据code获取站点内容配置
     * 
     * @param tenantCode
     * @param conttitleCode
     * @return CmsConttitleReDomain
     */
    @ApiMethod(code = "cms.conttitle.getConttitleReDomainByCode", name = "根据code获取站点内容配置", paramStr = "tenantCode,conttitleCode", description = "根据code获取站点内容配置")
    public CmsConttitleReDomain getConttitleReDomainByCode(String tenantCode, String conttitleCode) throws ApiException;

    /**
     * 根据栏目代码获取站点推送静态页
     * 
     * @param tenantCode
     * @param tginfoMenuCode
     */
    @ApiMethod(code = "cms.conttitle.updateConttitleTreleaseByCode", name = "根据栏目代码获取站点推送静态页", paramStr = "tenantCode,tginfoMenuCode", description = "根据栏目代码获取站点推送静态页")
    public void updateConttitleTreleaseByCode(String tenantCode, String tginfoMenuCode) throws ApiException;

    /**
     * 初始楼层
     * 
     * @param tenantCode
     */
    @ApiMethod(code = "cms.conttitle.saveConttitleInit", name = "初始楼层", paramStr = "tenantCode", description = "初始楼层")
    public void saveConttitleInit(String tenantCode);
    
    /**
     * 根据Id站点内容配置修改
     * 
     * @param map
     */
    @ApiMethod(code = "cms.conttitle.updateConttitleByConttitleId", name = "根据Id站点内容配置修改", paramStr = "map", description = "根据Id站点内容配置修改")
    public void updateConttitleByConttitleId(Map<String, Object> map) throws ApiException;
    
    /**
     * 修改公司信息同步楼层
     * 
     * @param map
     */
    @ApiMethod(code = "cms.conttitle.updateContListByCompanyCodeFz", name = "示例客户修改公司信息同步楼层", paramStr = "map", description = "示例客户修改公司信息同步楼层")
    public void updateContListByCompanyCodeFz(Map<String, Object> map) throws ApiException;
    
    
    /**
	 * 加载数据到缓存
	 * 
	 */
	@ApiMethod(code = "cms.conttitle.loadcache", name = "加载数据到缓存", paramStr = "", description = "")
	public void loadcache();
}
