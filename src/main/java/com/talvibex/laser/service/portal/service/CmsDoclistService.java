/*
 * Declares the contract of a document service that the ESB layer exposes remotely: the type-level
 * annotation registers it, and each method's annotation binds it to a dotted API code and to a
 * paramStr naming its arguments. Writes take either a CmsDoclistDomainBean or ids, codes and state
 * values. Lookups and queries take ids or a free-form Map and return CmsDoclist entities, lists or
 * a paged QueryResult. The write operations declare ApiException; the read operations do not.
 */
package com.talvibex.laser.service.portal.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.portal.domain.CmsDoclistDomainBean;
import com.talvibex.laser.service.portal.model.CmsDoclist;

import java.util.List;
import java.util.Map;

/**
 * Registered under the id cmsDoclistService. Through BaseService it carries whatever shared
 * service contract that base type defines.
 */
@ApiService(id = "cmsDoclistService", name = "文档", description = "文档服务")
public interface CmsDoclistService extends BaseService {

    /**
     * 文档新增
     * @param cmsDoclistDomainBean
     */
    @ApiMethod(code = "cms.doclist.saveDoclist", name = "文档新增", paramStr = "cmsDoclistDomainBean", description = "")
    public void saveDoclist(CmsDoclistDomainBean cmsDoclistDomainBean) throws ApiException;

    /**
     * The paramStr lists doclistId, dataState and oldDataState in the same order as the Java
     * parameters, so the caller supplies both the new and the previous state value.
     */
    @ApiMethod(code = "cms.doclist.updateDoclistState", name = "文档状态更新", paramStr = "doclistId,dataState,oldDataState", description = "")
    public void updateDoclistState(Integer doclistId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 文档修改
     * @param cmsDoclistDomainBean
     */
    @ApiMethod(code = "cms.doclist.updateDoclist", name = "文档修改", paramStr = "cmsDoclistDomainBean", description = "")
    public void updateDoclist(CmsDoclistDomainBean cmsDoclistDomainBean) throws ApiException;

    /**
     *根据ID获取文档
     *@param doclistId Integer
     *@return CmsDoclist
     */
    @ApiMethod(code = "cms.doclist.getDoclist", name = "根据ID获取文档", paramStr = "doclistId", description = "")
    public CmsDoclist getDoclist(Integer doclistId);

    /**
     *根据ID删除文档
     *@param doclistId Integer
     */
    @ApiMethod(code = "cms.doclist.deleteDoclist", name = "根据ID删除文档", paramStr = "doclistId", description = "")
    public void deleteDoclist(Integer doclistId) throws ApiException ;

    /**
     *根据code查询文档
     *@return CmsDoclist
     */
    @ApiMethod(code = "cms.doclist.getDoclistByCode", name = "根据code查询文档", paramStr = "map", description = "")
    public CmsDoclist getDoclistByCode(Map<String,Object> paraMap);

     /**
     *  文档分页查询
     *@param paraMap Map
     *@return QueryResult<CmsDoclist>
     */
    @ApiMethod(code = "cms.doclist.queryDoclistPage", name = "文档分页查询", paramStr = "map", description = "文档分页查询")
    public QueryResult<CmsDoclist> queryDoclistPage(Map<String,Object> paraMap);
    
    /**
     * Publishing is keyed by a single document id plus the acting userCode and a target dataState,
     * in the order the paramStr gives.
     */
    @ApiMethod(code = "cms.doclist.updateReleaseDoclist", name = "文档发布", paramStr = "doclistId,userCode,dataState", description = "")
    public void updateReleaseDoclist(Integer doclistId, String userCode, Integer dataState) throws ApiException;
    
    /**
     * This batch publish takes no document id: the menuCode and tenantCode pair selects the set.
     */
    @ApiMethod(code = "cms.doclist.updateReleaseDoclistByMenuCode", name = "菜单下批量文档发布", paramStr = "menuCode,tenantCode", description = "")
    public void updateReleaseDoclistByMenuCode(String menuCode, String tenantCode) throws ApiException;
    
    /**
     * Unlike the paged query, this returns a plain List with no paging wrapper, and its registered
     * name describes a large-field query rather than a lookup by menu code.
     */
    @ApiMethod(code = "cms.doclist.getDoclistbyMenuCode", name = "文档大字段查询", paramStr = "map", description = "文档大字段查询")
    public List<CmsDoclist> getDoclistbyMenuCode(Map<String, Object> paraMap);
    
    /**
     * Though declared without public, interface methods are implicitly public, so this is exposed
     * like the rest.
     */
    @ApiMethod(code = "cms.doclist.getPreDoclist", name = "查询ID前一条数据", paramStr = "doclistId,tenantCode", description = "")
    CmsDoclist getPreDoclist(Integer doclistId,String tenantCode);
    
    /**
     * The API code spells getNextDoclist with a capital N while the Java method is getnextDoclist,
     * so calls by code and calls by method name use different spellings.
     */
    @ApiMethod(code = "cms.doclist.getNextDoclist", name = "查询ID下一条数据", paramStr = "doclistId,tenantCode", description = "")
    CmsDoclist getnextDoclist(Integer doclistId,String tenantCode);

    /**
     * 根据栏目获取文档信息
     *@param paraMap Map
     *@return List<CmsDoclist>
     */
    @ApiMethod(code = "cms.doclist.getDoclistbyTginfoMenuCode", name = "根据栏目文档查询", paramStr = "map", description = "文档大字段查询")
    public List<CmsDoclist> getDoclistbyTginfoMenuCode(Map<String, Object> paraMap);
    
    /**
     * 修改文档排序
     * @param tenantCode
     * @param doclistCode
     * @param doclistOrder
     * @throws ApiException 
     */
    @ApiMethod(code = "cms.doclist.updateDoclistSortByCode", name = "文档排序修改", paramStr = "tenantCode,doclistCode,doclistOrder", description = "文档排序修改")
	public void updateDoclistSortByCode(String tenantCode, String doclistCode,Integer doclistOrder) throws ApiException ;
}
