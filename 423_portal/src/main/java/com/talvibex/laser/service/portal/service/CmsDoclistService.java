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
 * 文档接口
 */
@ApiService(id="cmsDoclistService",name="文档",description="文档服务")
public interface CmsDoclistService extends BaseService {

    /**
     * 文档新增
     * 
     * @param cmsDoclistDomainBean
     */
    @ApiMethod(code = "cms.doclist.saveDoclist", name = "文档新增", paramStr = "cmsDoclistDomainBean", description = "")
    void saveDoclist(CmsDoclistDomainBean cmsDoclistDomainBean) throws ApiException;

    /**
     * 文档状态更新
     * 
     * @param doclistId
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "cms.doclist.updateDoclistState", name = "文档状态更新", paramStr = "doclistId,dataState,oldDataState", description = "")
    void updateDoclistState(Integer doclistId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 文档修改
     * 
     * @param cmsDoclistDomainBean
     */
    @ApiMethod(code = "cms.doclist.updateDoclist", name = "文档修改", paramStr = "cmsDoclistDomainBean", description = "")
    void updateDoclist(CmsDoclistDomainBean cmsDoclistDomainBean) throws ApiException;

    /**
     * 根据ID获取文档
     * 
     * @param doclistId
     */
    @ApiMethod(code = "cms.doclist.getDoclist", name = "根据ID获取文档", paramStr = "doclistId", description = "")
    CmsDoclist getDoclist(Integer doclistId);

    /**
     * 根据ID删除文档
     * 
     * @param doclistId
     */
    @ApiMethod(code = "cms.doclist.deleteDoclist", name = "根据ID删除文档", paramStr = "doclistId", description = "")
    void deleteDoclist(Integer doclistId) throws ApiException;

    /**
     * 根据code查询文档
     * 
     * @param params
     */
    @ApiMethod(code = "cms.doclist.getDoclistByCode", name = "根据code查询文档", paramStr = "map", description = "")
    CmsDoclist getDoclistByCode(Map<String, Object> params);

    /**
     * 文档分页查询
     * 
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "cms.doclist.queryDoclistPage", name = "文档分页查询", paramStr = "map", description = "文档分页查询")
    QueryResult<CmsDoclist> queryDoclistPage(Map<String, Object> paramMap);

    /**
     * 文档发布
     * 
     * @param doclistId
     * @param userCode
     * @param dataState 状态
     */
    @ApiMethod(code = "cms.doclist.updateReleaseDoclist", name = "文档发布", paramStr = "doclistId,userCode,dataState", description = "")
    void updateReleaseDoclist(Integer doclistId, String userCode,Integer dataState) throws ApiException;
    /**
     * 菜单下文档批量发布
     * 
     * @param menuCode
     * @param tenantCode
     */
    @ApiMethod(code = "cms.doclist.updateReleaseDoclistByMenuCode", name = "菜单下批量文档发布", paramStr = "menuCode,tenantCode", description = "")
    void updateReleaseDoclistByMenuCode(String menuCode, String tenantCode) throws ApiException;
    /**
     * 文档大字段查询
     * 
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "cms.doclist.getDoclistbyMenuCode", name = "文档大字段查询", paramStr = "map", description = "文档大字段查询")
    List<CmsDoclist> getDoclistbyMenuCode(Map<String, Object> paramMap);
    /**
     * 查询ID前一条数据
     * @param doclistId
     * @param tenantCode
     * @return
     */
    @ApiMethod(code = "cms.doclist.getPreDoclist", name = "查询ID前一条数据", paramStr = "doclistId,tenantCode", description = "")
    CmsDoclist  getPreDoclist(Integer doclistId, String tenantCode);
    
    /**
     * 查询ID下一条数据
     * @param doclistId
     * @param tenantCode
     * @return
     */
    @ApiMethod(code = "cms.doclist.getNextDoclist", name = "查询ID下一条数据", paramStr = "doclistId,tenantCode", description = "")
    CmsDoclist getnextDoclist(Integer doclistId, String tenantCode);
    /**
     * 根据栏目文档查询
     * 
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "cms.doclist.getDoclistbyTginfoMenuCode", name = "根据栏目文档查询", paramStr = "map", description = "文档大字段查询")
    List<CmsDoclist> getDoclistbyTginfoMenuCode(Map<String, Object> paramMap);
    
}
