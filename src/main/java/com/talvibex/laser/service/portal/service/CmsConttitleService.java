/*
 * Declares the site content configuration contract, registered as cmsConttitleService, covering
 * two record kinds under cms.conttitle.* codes: Cms_contTitle entries and Cms_contList items. Both
 * follow the same save, batch save, state update by id or code, update, get, delete and paged
 * query pattern, but the state updates here take no extra map. Further methods work by
 * tginfoMenuCode, return CmsConttitleReDomain views, seed initial floors per tenant or channel,
 * and load a cache.
 */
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
 *
 * ContTitleService Cms_contTitle
 *
 */
@ApiService(id = "cmsConttitleService", name = "站点内容配置", description = "站点内容配置服务")
public interface CmsConttitleService extends BaseService {
    /**
     *
     * 保存Cms_contTitle
     * 
     */
    @ApiMethod(code = "cms.conttitle.saveConttitle", name = "站点内容配置新增", paramStr = "cmsConttitleDomain", description = "站点内容配置新增")
    public String saveConttitle(CmsConttitleDomain cmsConttitleDomain) throws ApiException;
    /**
     * Save variant that accepts the CmsConttitle model instead of CmsConttitleDomain, although
     * paramStr still names it cmsConttitleDomain; its label marks it as the save that carries
     * state.
     */
    @ApiMethod(code = "cms.conttitle.saveConttitleMode", name = "站点内容配置新增(状态)", paramStr = "cmsConttitleDomain", description = "站点内容配置新增")
    public String saveConttitleMode(CmsConttitle cmsConttitleDomain) throws ApiException;
    /**
     *
     * 批量保存Cms_contTitle
     * 
     */
    @ApiMethod(code = "cms.conttitle.saveConttitleBatch", name = "站点内容配置批量新增", paramStr = "cmsConttitleDomainList", description = "站点内容配置批量新增")
    public String saveConttitleBatch(List<CmsConttitleDomain> cmsConttitleDomainList) throws ApiException ;

    /**
     *
     * 更新Cms_contTitle，按ID
     * 
     */

    @ApiMethod(code = "cms.conttitle.updateConttitleState", name = "站点内容配置状态更新ID", paramStr = "conttitleId,dataState,oldDataState", description = "站点内容配置状态更新ID")
    public void updateConttitleState(Integer conttitleId, Integer dataState, Integer oldDataState)
            throws ApiException;

    /**
     *
     * 更新Cms_contTitle，按CODE
     * 
     */
    @ApiMethod(code = "cms.conttitle.updateConttitleStateByCode", name = "站点内容配置状态更新CODE", paramStr = "tenantCode,conttitleCode,dataState,oldDataState", description = "站点内容配置状态更新CODE")
    public void updateConttitleStateByCode(String tenantCode, String conttitleCode, Integer dataState, Integer oldDataState)
            throws ApiException;

    /**
     *
     * 更新Cms_contTitle
     * 
     */
    @ApiMethod(code = "cms.conttitle.updateConttitle", name = "站点内容配置修改", paramStr = "cmsConttitleDomain", description = "站点内容配置修改")
    public void updateConttitle(CmsConttitleDomain cmsConttitleDomain) throws ApiException;
    /**
     *
     * 查询Cms_contTitle，按id
     * 
     */

    @ApiMethod(code = "cms.conttitle.getConttitle", name = "根据ID获取站点内容配置", paramStr = "conttitleId", description = "根据ID获取站点内容配置")
    public CmsConttitle getConttitle(Integer conttitleId);
    /**
     *
     * 删除Cms_contTitle
     * 
     */
    @ApiMethod(code = "cms.conttitle.deleteConttitle", name = "根据ID删除站点内容配置", paramStr = "conttitleId", description = "根据ID删除站点内容配置")
    void deleteConttitle(Integer conttitleId) throws ApiException;

    /**
     * Paged Cms_contTitle query from a criteria map exposed under the paramStr name map; like
     * getConttitle, it declares no ApiException.
     */
    @ApiMethod(code = "cms.conttitle.queryConttitlePage", name = "站点内容配置分页查询", paramStr = "map", description = "站点内容配置分页查询")
    QueryResult<CmsConttitle> queryConttitlePage(Map<String, Object> criteria);

    /**
     * Returns the plain model for tenantCode then conttitleCode; getConttitleReDomainByCode takes
     * the same pair and returns the CmsConttitleReDomain view instead.
     */
    @ApiMethod(code = "cms.conttitle.getConttitleByCode", name = "根据code获取站点内容配置", paramStr = "tenantCode,conttitleCode", description = "根据code获取站点内容配置")
    public CmsConttitle getConttitleByCode(String tenantCode, String conttitleCode) throws ApiException;

    /**
     * Code-based counterpart of deleteConttitle, identified by tenantCode and conttitleCode.
     */
    @ApiMethod(code = "cms.conttitle.deleteConttitleByCode", name = "根据code删除站点内容配置", paramStr = "tenantCode,conttitleCode", description = "根据code删除站点内容配置")
    void deleteConttitleByCode(String tenantCode, String conttitleCode) throws ApiException;
    /**
     * Keyed by tenantCode plus tginfoMenuCode, so its scope is a menu rather than one
     * conttitleCode; its name and description labels match deleteConttitleByCode and the next
     * method, so only the code string tells them apart.
     */
    @ApiMethod(code = "cms.conttitle.deleteConttitleByTginfoMenuCode", name = "根据code删除站点内容配置", paramStr = "tenantCode,tginfoMenuCode", description = "根据code删除站点内容配置")
    void deleteConttitleByTginfoMenuCode(String tenantCode, String tginfoMenuCode) throws ApiException;

    /**
     * Same tenantCode and tginfoMenuCode key as the method above, but its name points at list
     * records under that menu.
     */
    @ApiMethod(code = "cms.conttitle.deleteConttitlelistByTginfoMenuCode", name = "根据code删除站点内容配置", paramStr = "tenantCode,tginfoMenuCode", description = "根据code删除站点内容配置")
     void deleteConttitlelistByTginfoMenuCode(String tenantCode, String tginfoMenuCode) throws ApiException;

    /**
     *
     * 保存Cms_contList
     * 
     */
    @ApiMethod(code = "cms.conttitle.saveContlist", name = "站点内容配置新增", paramStr = "cmsContlistDomain", description = "站点内容配置新增")
    public String saveContlist(CmsContlistDomain cmsContlistDomain) throws ApiException;
    /**
     * Model-typed save for Cms_contList, mirroring saveConttitleMode: takes CmsContlist though
     * paramStr reads cmsContlistDomain.
     */
    @ApiMethod(code = "cms.conttitle.saveContlistMode", name = "站点内容配置新增(状态)", paramStr = "cmsContlistDomain", description = "站点内容配置新增")
    public String saveContlistMode(CmsContlist cmsContlistDomain) throws ApiException;
	/**
	 *
	 * 批量保存Cms_contList
	 * 
	 */
    @ApiMethod(code = "cms.conttitle.saveContlistBatch", name = "站点内容配置批量新增", paramStr = "cmsContlistDomainList", description = "站点内容配置批量新增")
    public String saveContlistBatch(List<CmsContlistDomain> cmsContlistDomainList) throws ApiException ;
	/**
	 *
	 * 更新Cms_contList，按ID
	 * 
	 */

    @ApiMethod(code = "cms.conttitle.updateContlistState", name = "站点内容配置状态更新ID", paramStr = "contlistId,dataState,oldDataState", description = "站点内容配置状态更新ID")
	public void updateContlistState(Integer contlistId, Integer dataState, Integer oldDataState)
			throws ApiException;

	/**
	 *
	 * 更新Cms_contList，按CODE
	 * 
	 */
    @ApiMethod(code = "cms.conttitle.updateContlistStateByCode", name = "站点内容配置状态更新CODE", paramStr = "tenantCode,contlistCode,dataState,oldDataState", description = "站点内容配置状态更新CODE")
	public void updateContlistStateByCode(String tenantCode, String contlistCode, Integer dataState, Integer oldDataState)
			throws ApiException;

	/**
	 *
	 * 更新Cms_contList
	 * 
	 */
    @ApiMethod(code = "cms.conttitle.updateContlist", name = "站点内容配置修改", paramStr = "cmsContlistDomain", description = "站点内容配置修改")
	public void updateContlist(CmsContlistDomain cmsContlistDomain) throws ApiException;

	/**
	 * Sets a list item's display order, passed as a String; the argument order is contlistOrder,
	 * contlistCode, tenantCode, with tenantCode last, unlike every other code-keyed method in this
	 * interface, so positional callers must not reuse the tenantCode-first order.
	 */
	@ApiMethod(code = "cms.conttitle.updateContlistOrder", name = "站点内容排序修改", paramStr = "contlistOrder,contlistCode,tenantCode", description = "站点内容排序修改")
	public void updateContlistOrder(String contlistOrder,String contlistCode,String tenantCode)
			throws ApiException;

	/**
	 *
	 * 查询Cms_contList，按id
	 * 
	 */
    @ApiMethod(code = "cms.conttitle.getContlist", name = "根据ID获取站点内容配置", paramStr = "contlistId", description = "根据ID获取站点内容配置")
	public CmsContlist getContlist(Integer contlistId);
	/**
	 *
	 * 删除Cms_contList
	 * 
	 */
	@ApiMethod(code = "cms.conttitle.deleteContlist", name = "根据ID删除站点内容配置", paramStr = "contlistId", description = "根据ID删除站点内容配置")
	void deleteContlist(Integer contlistId) throws ApiException;

	/**
	 * Separate from cms.contlist.queryContlistPage in CmsContlistService, though both return
	 * QueryResult<CmsContlist> from a criteria map.
	 */
	@ApiMethod(code = "cms.conttitle.queryContlistPage", name = "站点内容配置分页查询", paramStr = "map", description = "站点内容配置分页查询")
	QueryResult<CmsContlist> queryContlistPage(Map<String, Object> criteria);

	/**
	 * Fetches one list item by tenantCode then contlistCode as the CmsContlist model.
	 */
	@ApiMethod(code = "cms.conttitle.getContlistByCode", name = "根据code获取站点内容配置", paramStr = "tenantCode,contlistCode", description = "根据code获取站点内容配置")
	public CmsContlist getContlistByCode(String tenantCode, String contlistCode) throws ApiException;

	/**
	 * Same tenantCode then contlistCode order as getContlistByCode.
	 */
	@ApiMethod(code = "cms.conttitle.deleteContlistByCode", name = "根据code删除站点内容配置", paramStr = "tenantCode,contlistCode", description = "根据code删除站点内容配置")
	void deleteContlistByCode(String tenantCode, String contlistCode) throws ApiException;

    /**
     * Keyed by menu, so the List return lets one tenantCode and tginfoMenuCode pair yield several
     * CmsConttitleReDomain views.
     */
    @ApiMethod(code = "cms.conttitle.queryConttitleReDomainByCode", name = "根据栏目代码获取站点内容配置", paramStr = "tenantCode,tginfoMenuCode", description = "根据栏目代码获取站点内容配置")
    public List<CmsConttitleReDomain> queryConttitleReDomainByCode(String tenantCode, String tginfoMenuCode) throws ApiException;

    /**
     * Single-entry form of the query above, keyed by conttitleCode instead of menu code.
     */
    @ApiMethod(code = "cms.conttitle.getConttitleReDomainByCode", name = "根据code获取站点内容配置", paramStr = "tenantCode,conttitleCode", description = "根据code获取站点内容配置")
    public CmsConttitleReDomain getConttitleReDomainByCode(String tenantCode, String conttitleCode) throws ApiException;
    /**
     * Despite the update prefix, its label describes pushing static pages for the menu given by
     * tenantCode and tginfoMenuCode; it returns nothing.
     */
    @ApiMethod(code = "cms.conttitle.updateConttitleTreleaseByCode", name = "根据栏目代码获取站点推送静态页", paramStr = "tenantCode,tginfoMenuCode", description = "根据栏目代码获取站点推送静态页")
    void updateConttitleTreleaseByCode(String tenantCode, String tginfoMenuCode) throws ApiException;
    /**
     * Seeds initial floors for a tenant from tenantCode alone and declares no ApiException.
     */
    @ApiMethod(code = "cms.conttitle.saveConttitleInit", name = "初始楼层", paramStr = "tenantCode", description = "初始楼层")
    public void saveConttitleInit(String tenantCode);
    /**
     * Per-channel variant of saveConttitleInit whose inputs all arrive in the param map, so the
     * signature fixes no keys.
     */
    @ApiMethod(code = "cms.conttitle.saveConttitleByChannelInit", name = "初始楼层分渠道", paramStr = "param", description = "初始楼层")
    public void saveConttitleByChannelInit(Map<String, Object> param);

    /**
     * Updates an entry from a loose map rather than CmsConttitleDomain; paramStr names it map
     * while the Java parameter is param.
     */
    @ApiMethod(code = "cms.conttitle.updateConttitleByConttitleId", name = "根据Id站点内容配置修改", paramStr = "map", description = "根据Id站点内容配置修改")
    public void updateConttitleByConttitleId(Map<String, Object> param) throws ApiException ;
    /**
     * Takes no arguments, has empty paramStr and description, and declares no ApiException; its
     * label says it loads data into the cache.
     */
    @ApiMethod(code = "cms.conttitle.loadcache", name = "加载数据到缓存", paramStr = "", description = "")
    public void loadcache() ;
}
