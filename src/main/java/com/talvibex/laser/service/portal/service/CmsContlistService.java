/*
 * Declares the remote contract for product group (Cms_contList) records, registered as
 * cmsContlistService so each method is reachable by its cms.contlist.* code. Records are saved
 * singly or in batches from CmsContlistDomain objects and read back as CmsContlist models, either
 * by numeric id or by a tenantCode plus contlistCode pair. State changes pass the new dataState
 * together with the expected oldDataState and an extra map, and paged listing is driven by a
 * criteria map.
 */
package com.talvibex.laser.service.portal.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.portal.domain.CmsContlistDomain;
import com.talvibex.laser.service.portal.model.CmsContlist;

import java.util.List;
import java.util.Map;

/**
 *
 * ContlistService Cms_contList
 *
 */
@ApiService(id = "cmsContlistService", name = "商品分组信息", description = "商品分组信息服务")
public interface CmsContlistService extends BaseService {
    /**
     *
     * 保存Cms_contList
     * 
     */
    @ApiMethod(code = "cms.contlist.saveContlist", name = "商品分组信息新增", paramStr = "cmsContlistDomain", description = "商品分组信息新增")
    public String saveContlist(CmsContlistDomain cmsContlistDomain) throws ApiException;
    /**
     *
     * 批量保存Cms_contList
     * 
     */
    @ApiMethod(code = "cms.contlist.saveContlistBatch", name = "商品分组信息批量新增", paramStr = "cmsContlistDomainList", description = "商品分组信息批量新增")
    public String saveContlistBatch(List<CmsContlistDomain> cmsContlistDomainList) throws ApiException ;

    /**
     *
     * 更新Cms_contList，按ID
     * 
     */

    @ApiMethod(code = "cms.contlist.updateContlistState", name = "商品分组信息状态更新ID", paramStr = "contlistId,dataState,oldDataState,map", description = "商品分组信息状态更新ID")
    public void updateContlistState(Integer contlistId, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException;

    /**
     *
     * 更新Cms_contList，按CODE
     * 
     */
    @ApiMethod(code = "cms.contlist.updateContlistStateByCode", name = "商品分组信息状态更新CODE", paramStr = "tenantCode,contlistCode,dataState,oldDataState,map", description = "商品分组信息状态更新CODE")
    public void updateContlistStateByCode(String tenantCode, String contlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException;

    /**
     *
     * 更新Cms_contList
     * 
     */
    @ApiMethod(code = "cms.contlist.updateContlist", name = "商品分组信息修改", paramStr = "cmsContlistDomain", description = "商品分组信息修改")
    public void updateContlist(CmsContlistDomain cmsContlistDomain) throws ApiException;
    /**
     *
     * 查询Cms_contList，按id
     * 
     */

    @ApiMethod(code = "cms.contlist.getContlist", name = "根据ID获取商品分组信息", paramStr = "contlistId", description = "根据ID获取商品分组信息")
    public CmsContlist getContlist(Integer contlistId);
    /**
     *
     * 删除Cms_contList
     * 
     */
    @ApiMethod(code = "cms.contlist.deleteContlist", name = "根据ID删除商品分组信息", paramStr = "contlistId", description = "根据ID删除商品分组信息")
    void deleteContlist(Integer contlistId) throws ApiException;

    /**
     * Paged query driven entirely by the criteria map; paramStr calls it map rather than criteria,
     * and unlike most methods here it declares no ApiException.
     */
    @ApiMethod(code = "cms.contlist.queryContlistPage", name = "商品分组信息分页查询", paramStr = "map", description = "商品分组信息分页查询")
    QueryResult<CmsContlist> queryContlistPage(Map<String, Object> criteria);

    /**
     * Takes tenantCode first, then contlistCode, matching paramStr, and returns the CmsContlist
     * model rather than the domain type used for saving.
     */
    @ApiMethod(code = "cms.contlist.getContlistByCode", name = "根据code获取商品分组信息", paramStr = "tenantCode,contlistCode", description = "根据code获取商品分组信息")
    public CmsContlist getContlistByCode(String tenantCode, String contlistCode) throws ApiException;

    /**
     * Code-keyed counterpart of deleteContlist, taking the same tenantCode then contlistCode pair
     * as getContlistByCode.
     */
    @ApiMethod(code = "cms.contlist.deleteContlistByCode", name = "根据code删除商品分组信息", paramStr = "tenantCode,contlistCode", description = "根据code删除商品分组信息")
    void deleteContlistByCode(String tenantCode, String contlistCode) throws ApiException;
}
