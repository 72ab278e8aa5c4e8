/*
 * Declares the goods-category service that the ESB layer publishes under the id
 * rsClasstreeService, with each method reachable through the code string in its @ApiMethod
 * annotation. The paramStr value on each annotation lists the method's parameter names in order.
 * Writes (add, change, delete, channel push) mostly return a list of RsSenddata records instead of
 * the stored category. Lookups return a single RsClasstree model. Tree queries return
 * RsClasstreeReDomain lists and are scoped by member code and tenant code.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeReDomain;
import com.talvibex.laser.service.resources.model.RsClasstree;
import com.talvibex.laser.service.resources.model.RsSenddata;

import java.util.List;
import java.util.Map;

/**
 * 描述:商品分类服务接口
 *
 */
@ApiService(id = "rsClasstreeService", name = "商品分类", description = "商品分类服务")
public interface RsClasstreeService extends BaseService {

    /**
     * Adds one category built from the domain object. The result is a list of send-data records,
     * not the saved category, and the update, delete and channel push methods below share this
     * return type.
     */
    @ApiMethod(code = "rs.rsClasstree.saveClasstree", name = "商品分类新增", paramStr = "rsClasstreeDomain", description = "商品分类新增")
    public List<RsSenddata> saveClasstree(RsClasstreeDomain rsClasstreeDomain) throws ApiException;
    
    /**
     * Changes a category's status by numeric id. The new dataState and the oldDataState arrive as
     * two separate values, so a caller must pass the current state as well as the target.
     */
    @ApiMethod(code = "rs.rsClasstree.updateClasstreeState", name = "商品分类状态更新", paramStr = "classtreeId,dataState,oldDataState", description = "商品分类状态更新")
    public void updateClasstreeState(Integer classtreeId, Integer dataState, Integer oldDataState)  throws ApiException ;

    @ApiMethod(code = "rs.rsClasstree.updateClasstree", name = "商品分类修改", paramStr = "rsClasstreeDomain", description = "商品分类修改")
    public List<RsSenddata> updateClasstree(RsClasstreeDomain rsClasstreeDomain) throws ApiException;

    /**
     * Lookup by primary id; unlike the writing methods it declares no ApiException.
     */
    @ApiMethod(code = "rs.rsClasstree.getClasstree", name = "根据ID获取商品分类", paramStr = "classtreeId", description = "根据ID获取商品分类")
    public RsClasstree getClasstree(Integer classtreeId);

    @ApiMethod(code = "rs.rsClasstree.deleteClasstree", name = "根据ID删除商品分类", paramStr = "classtreeId", description = "根据ID删除商品分类")
    public List<RsSenddata> deleteClasstree(Integer classtreeId) throws ApiException;

    /**
     * Paging and filter criteria share one untyped map, so callers must use the key names the
     * implementation reads; rows come back wrapped in QueryResult.
     */
    @ApiMethod(code = "rs.rsClasstree.queryClasstreePage", name = "商品分类分页查询", paramStr = "map", description = "商品分类分页查询")
    public QueryResult<RsClasstree> queryClasstreePage(Map<String, Object> map);

    /**
     * Lookup by code takes its criteria as a map rather than as separate code and tenant
     * parameters; the same holds for the delete by code below.
     */
    @ApiMethod(code = "rs.rsClasstree.getClasstreeByCode", name = "根据code获取商品分类", paramStr = "map", description = "根据code获取商品分类")
    public RsClasstree getClasstreeByCode(Map<String, Object> map);

    @ApiMethod(code = "rs.rsClasstree.delClasstreeByCode", name = "根据code删除商品分类", paramStr = "map", description = "根据code删除商品分类")
    public void delClasstreeByCode(Map<String, Object> map);
    
    /**
     * Builds the category tree for one member within one tenant; queryClasstreeByParent takes the
     * same two keys plus a parent code to start lower in the tree.
     */
    @ApiMethod(code = "rs.rsClasstree.queryClasstree", name = "获取商品分类树", paramStr = "memberCode,tenantCode", description = "获取商品分类树")
    public List<RsClasstreeReDomain> queryClasstree(String memberCode,String tenantCode);
    
    
    /**
     * Despite the check wording this returns the matching RsClasstree for a name and tenant;
     * getClasstreeByName declares the same parameters.
     */
    @ApiMethod(code = "rs.rsClasstree.checkClasstreeName", name = "检查分类名称是否存在", paramStr = "classtreeName,tenantCode", description = "")
    public RsClasstree checkClasstreeName(String classtreeName,String tenantCode);
    
    /**
     * Batch insert of several domain objects; unlike saveClasstree it returns nothing.
     */
    @ApiMethod(code = "rs.rsClasstree.saveClasstreeList", name = "商品分类批量新增", paramStr = "rsClasstreeDomains", description = "商品分类批量新增")
    public void saveClasstreeList(List<RsClasstreeDomain> rsClasstreeDomains)  throws ApiException;

    @ApiMethod(code = "rs.rsClasstree.queryClasstreeByCodeList", name = "根据code str查询分类", paramStr = "map", description = "根据code str查询分类")
    public List<RsClasstree> queryClasstreeByCodeList(Map<String, Object> map);
    
    /**
     * Takes only a tenant code and, like the save methods, hands back send-data records.
     */
    @ApiMethod(code = "rs.resource.saveResourceInit", name = "商品初始化", paramStr = "tenantCode", description = "")
    public List<RsSenddata> saveResourceInit(String tenantCode) throws ApiException;
    
    @ApiMethod(code = "rs.rsClasstree.processFLowDataForHtml", name = "商品初始化", paramStr = "tenantCode", description = "")
    public void processFLowDataForHtml(String tenantCode);
    
    /**
     * Reassigns a category, found by code within a tenant, to a new parent code.
     */
    @ApiMethod(code = "rs.rsClasstree.updateclasstreeParentcode", name = "分类更新父code", paramStr = "classtreeCode,classtreeParentcode,tenantCode", description = "分类更新父code")
    public void updateclasstreeParentcode(String classtreeCode,String classtreeParentcode,String tenantCode)throws ApiException;
    
    @ApiMethod(code = "rs.rsClasstree.getClasstreeByName", name = "检查分类名称是否存在", paramStr = "classtreeName,tenantCode", description = "")
    public RsClasstree getClasstreeByName(String classtreeName,String tenantCode);
    
    @ApiMethod(code = "rs.rsClasstree.updateClasstreePtreeCode", name = "分类关联类别", paramStr = "classtreeName,pntreeCode,tenantCode", description = "分类关联类别")
    public void updateClasstreePtreeCode(String classtreeName,String pntreeCode,String tenantCode)throws ApiException;;
    
    /**
     * Takes the code of a last-level category and returns one String, described in its display
     * name as the overall category name.
     */
    @ApiMethod(code = "rs.rsClasstree.getClasstreeFullName", name = "根据末级分类查询总分类", paramStr = "classtreeCode,tenantCode", description = "根据末级分类查询总分类")
    public String getClasstreeFullName(String classtreeCode,String tenantCode)throws ApiException;
    
    
    @ApiMethod(code = "rs.rsClasstree.getClasstreeByEocode", name = "检查分类名称是否存在", paramStr = "classtreeEocode,tenantCode", description = "根据外部编码查询分类")
    public RsClasstree getClasstreeByEocode(String classtreeEocode,String tenantCode);
    
    @ApiMethod(code = "rs.rsClasstree.queryClasstreeByParent", name = "根据父code获取商品分类树", paramStr = "classtreeParentcode,memberCode,tenantCode", description = "获取商品分类树")
    public List<RsClasstreeReDomain> queryClasstreeByParent(String classtreeParentcode,String memberCode,String tenantCode);
    
    /**
     * Deletion keyed by category number plus channel code and tenant, returning send data;
     * deleteClasstreeByCode below does the same keyed by category code.
     */
    @ApiMethod(code = "rs.rsClasstree.deleteClasstreeByNo", name = "根据ID删除商品分类", paramStr = "classtreeNo,channelCode,tenantCode", description = "根据ID删除商品分类")
    public List<RsSenddata> deleteClasstreeByNo(String classtreeNo,String channelCode,String tenantCode) throws ApiException;

    /**
     * Pushes a batch of new channel categories and returns the resulting send-data records;
     * updateBatchDisClasstree is its counterpart for changes.
     */
    @ApiMethod(code = "rs.rsClasstree.saveBatchDisClasstree", name = "渠道分类新增推送", paramStr = "rsClasstreeDomains", description = "")
    public List<RsSenddata> saveBatchDisClasstree(List<RsClasstreeDomain> rsClasstreeDomains)  throws ApiException;

    /**
     * Lookup by number through a criteria map; it returns a RsClasstreeDomain rather than the
     * RsClasstree model the other lookups return, and it declares ApiException.
     */
    @ApiMethod(code = "rs.rsClasstree.getBrandByNo", name = "根据no获取分类", paramStr = "map", description = "根据no获取分类")
    public RsClasstreeDomain getClasstreeByNo(Map<String, Object> map) throws ApiException;

    @ApiMethod(code = "rs.rsClasstree.updateBatchDisClasstree", name = "渠道分类修改推送", paramStr = "rsBrandDomain", description = "")
    public List<RsSenddata> updateBatchDisClasstree(List<RsClasstreeDomain> rsClasstreeDomains) throws ApiException;
    
    @ApiMethod(code = "rs.rsClasstree.deleteClasstreeByCode", name = "根据Code删除商品分类", paramStr = "classtreeCode,channelCode,tenantCode", description = "根据Code删除商品分类")
    public List<RsSenddata> deleteClasstreeByCode(String classtreeCode,String channelCode,String tenantCode) throws ApiException;
}
