/*
 * Declares the goods category operations offered through the service bus under the
 * rsClasstreeService id. These cover single and batch writes, state changes, lookups by id, code,
 * name, Eocode or number, tree queries by member, parent or child code, updates to parent and
 * pntree links, deletions, and tenant or per-channel initialisation. Many calls take a tenantCode
 * and the channel variants add a channelCode, but channelCode sits in different positions from
 * method to method, so check each signature. List-returning writes and deletes hand back
 * RsSenddata, tree queries return RsClasstreeReDomain entries, and plain lookups return the
 * RsClasstree model.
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
 * Carries the id rsClasstreeService and extends BaseService. Not every code below starts with
 * rs.rsClasstree: saveResourceInit and saveResourceByChannelInit use rs.resource codes, so trace
 * an operation by its full code string rather than by its prefix.
 */
@ApiService(id = "rsClasstreeService", name = "商品分类", description = "商品分类服务")
public interface RsClasstreeService extends BaseService {
    /**
     * 商品分类新增
     *
     * @param rsClasstreeDomain
     * @throws ApiException
     */
    @ApiMethod(code = "rs.rsClasstree.saveClasstree", name = "商品分类新增", paramStr = "rsClasstreeDomain", description = "商品分类新增")
    List<RsSenddata> saveClasstree(RsClasstreeDomain rsClasstreeDomain) throws ApiException;

    /**
     * 商品分类状态更新
     *
     * @param classtreeId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "rs.rsClasstree.updateClasstreeState", name = "商品分类状态更新", paramStr = "classtreeId,dataState,oldDataState", description = "商品分类状态更新")
    void updateClasstreeState(Integer classtreeId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 商品分类修改
     *
     * @param rsClasstreeDomain
     * @throws ApiException
     */
    @ApiMethod(code = "rs.rsClasstree.updateClasstree", name = "商品分类修改", paramStr = "rsClasstreeDomain", description = "商品分类修改")
    List<RsSenddata>  updateClasstree(RsClasstreeDomain rsClasstreeDomain) throws ApiException;

    /**
     * 根据ID获取商品分类
     *
     * @param classtreeId
     */
    @ApiMethod(code = "rs.rsClasstree.getClasstree", name = "根据ID获取商品分类", paramStr = "classtreeId", description = "根据ID获取商品分类")
    RsClasstree getClasstree(Integer classtreeId);

    /**
     * 根据ID删除商品分类
     *
     * @param classtreeId
     */
    @ApiMethod(code = "rs.rsClasstree.deleteClasstree", name = "根据ID删除商品分类", paramStr = "classtreeId", description = "根据ID删除商品分类")
    List<RsSenddata> deleteClasstree(Integer classtreeId) throws ApiException;

    /**
     * 商品分类分页查询
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "rs.rsClasstree.queryClasstreePage", name = "商品分类分页查询", paramStr = "map", description = "商品分类分页查询")
    public QueryResult<RsClasstree> queryClasstreePage(Map<String, Object> map);

    /**
     * 根据code获取商品分类
     *
     * @param map
     */
    @ApiMethod(code = "rs.rsClasstree.getClasstreeByCode", name = "根据code获取商品分类", paramStr = "map", description = "根据code获取商品分类")
    public RsClasstree getClasstreeByCode(Map<String, Object> map);

    /**
     * 根据code删除商品分类
     *
     * @param map
     */
    @ApiMethod(code = "rs.rsClasstree.delClasstreeByCode", name = "根据code删除商品分类", paramStr = "map", description = "根据code删除商品分类")
    public void delClasstreeByCode(Map<String, Object> map);

    /**
     * 获取商品分类树
     *
     * @param memberCode 机构编码
     * @return List<RsClasstreeReDomain>
     */
    @ApiMethod(code = "rs.rsClasstree.queryClasstree", name = "获取商品分类树", paramStr = "memberCode,tenantCode", description = "获取商品分类树")
    List<RsClasstreeReDomain> queryClasstree(String memberCode, String tenantCode);
    
    /**
     * 检查分类名称是否存在
     * classtreeName
     * @param tenantCode
     */
    @ApiMethod(code = "rs.rsClasstree.checkClasstreeName", name = "检查分类名称是否存在", paramStr = "classtreeName,tenantCode", description = "")
    public RsClasstree checkClasstreeName(String classtreeName,String tenantCode);

    /**
     * Channel-scoped form of checkClasstreeName, returning an RsClasstree rather than a flag. Here
     * channelCode comes last, after tenantCode, whereas deleteClasstreeByNo and
     * deleteClasstreeByCode put channelCode before tenantCode. Because all three are Strings,
     * passing them in the wrong order still compiles.
     */
    @ApiMethod(code = "rs.rsClasstree.checkClasstreeNameByChannelCode", name = "检查分类名称是否存在", paramStr = "classtreeName,tenantCode,channelCode", description = "")
    public RsClasstree checkClasstreeNameByChannelCode(String classtreeName, String tenantCode,String channelCode);
    /**
     * 商品分类批量新增
     *
     * @param rsClasstreeDomains
     * @throws ApiException
     */
    @ApiMethod(code = "rs.rsClasstree.saveClasstreeList", name = "商品分类批量新增", paramStr = "rsClasstreeDomains", description = "商品分类批量新增")
    void saveClasstreeList(List<RsClasstreeDomain> rsClasstreeDomains) throws ApiException;

    /**
     * 根据code str查询分类
     *
     * @param map
     */
    @ApiMethod(code = "rs.rsClasstree.queryClasstreeByCodeList", name = "根据code str查询分类", paramStr = "map", description = "根据code str查询分类")
    public List<RsClasstree> queryClasstreeByCodeList(Map<String, Object> map);

    /**
     *
     * 商品初始化
     */
    @ApiMethod(code = "rs.resource.saveResourceInit", name = "商品初始化", paramStr = "tenantCode", description = "")
    public List<RsSenddata> saveResourceInit(String tenantCode) throws ApiException;

    /**
     *
     * 商品初始化,分渠道
     */
    @ApiMethod(code = "rs.resource.saveResourceByChannelInit", name = "商品初始化分渠道", paramStr = "param", description = "")
    public List<RsSenddata> saveResourceByChannelInit(Map<String, Object> param) throws ApiException;
    
    /**
     * 
     * 商品分类初始化解析html文件数据
     */
    @ApiMethod(code = "rs.rsClasstree.processFLowDataForHtml", name = "商品初始化", paramStr = "tenantCode", description = "")
    public void processFLowDataForHtml(String tenantCode);
    /**
     * 分类更新上级分类code
     *
     * @param classtreeCode
     * @throws ApiException
     */
    @ApiMethod(code = "rs.rsClasstree.updateclasstreeParentcode", name = "分类更新父code", paramStr = "classtreeCode,classtreeParentcode,tenantCode", description = "分类更新父code")
    public void updateclasstreeParentcode(String classtreeCode, String classtreeParentcode,String tenantCode) throws ApiException;
    /**
     * 检查分类名称是否存在
     * classtreeName
     * @param tenantCode
     */
    @ApiMethod(code = "rs.rsClasstree.getClasstreeByName", name = "检查分类名称是否存在", paramStr = "classtreeName,tenantCode", description = "")
    public RsClasstree getClasstreeByName(String classtreeName,String tenantCode);


    /**
     * Picks the category by classtreeName and tenantCode rather than by code, while
     * updateclasstreeParentcode picks it by classtreeCode, so the two update calls select their
     * target differently. pntreeCode is the value passed in, in the middle position of both the
     * signature and paramStr.
     */
    @ApiMethod(code = "rs.rsClasstree.updateClasstreePtreeCode", name = "分类关联类别", paramStr = "classtreeName,pntreeCode,tenantCode", description = "分类关联类别")
    public void updateClasstreePtreeCode(String classtreeName, String pntreeCode,String tenantCode) throws ApiException;

    /**
     * Takes the code of a last-level category and returns one String. By contrast,
     * queryClasstreeByChildCode takes the same classtreeCode and tenantCode pair but returns a
     * list of RsClasstreeReDomain entries. This method also declares ApiException.
     */
    @ApiMethod(code = "rs.rsClasstree.getClasstreeFullName", name = "根据末级分类查询总分类", paramStr = "classtreeCode,tenantCode", description = "根据末级分类查询总分类")
    public String getClasstreeFullName(String classtreeCode, String tenantCode) throws ApiException;

    /**
     * Looks up by classtreeEocode and tenantCode, in the same order as getBrandByEcode in the
     * brand service. It declares no ApiException, so failures reach the caller only as unchecked
     * exceptions.
     */
    @ApiMethod(code = "rs.rsClasstree.getClasstreeByEocode", name = "检查分类名称是否存在", paramStr = "classtreeEocode,tenantCode", description = "根据外部编码查询分类")
    public RsClasstree getClasstreeByEocode(String classtreeEocode, String tenantCode);
    
    /**
     * 获取商品分类树
     *
     * @param memberCode 机构编码
     * @return List<RsClasstreeReDomain>
     */
    @ApiMethod(code = "rs.rsClasstree.queryClasstreeByParent", name = "根据父code获取商品分类树", paramStr = "classtreeParentcode,memberCode,tenantCode", description = "获取商品分类树")
    List<RsClasstreeReDomain> queryClasstreeByParent(String classtreeParentcode, String memberCode, String tenantCode);
    /**
     * 根据No删除
     * @param classtreeNo
     * @param channelCode
     * @param tenantCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "rs.rsClasstree.deleteClasstreeByNo", name = "根据ID删除商品分类", paramStr = "classtreeNo,channelCode,tenantCode", description = "根据ID删除商品分类")
    List<RsSenddata> deleteClasstreeByNo(String classtreeNo, String channelCode, String tenantCode) throws ApiException;


    /**
     * Batch add that returns a list of RsSenddata. saveClasstreeList also takes a list of
     * RsClasstreeDomain but returns nothing, so use this one when the caller needs the records
     * back.
     */
    @ApiMethod(code = "rs.rsClasstree.saveBatchDisClasstree", name = "渠道分类新增推送", paramStr = "rsClasstreeDomains", description = "")
    List<RsSenddata> saveBatchDisClasstree(List<RsClasstreeDomain> rsClasstreeDomains) throws ApiException;

    /**
     * Returns the RsClasstreeDomain form rather than the RsClasstree model that getClasstree and
     * getClasstreeByCode return, with lookup keys taken from a caller-built map. Unlike
     * getBrandByNo in the brand service, it declares ApiException.
     */
    @ApiMethod(code = "rs.rsClasstree.getBrandByNo", name = "根据no获取分类", paramStr = "map", description = "根据no获取分类")
    RsClasstreeDomain getClasstreeByNo(Map<String, Object> map ) throws ApiException;

    /**
     * List form of the updateClasstree signature: it takes a list of RsClasstreeDomain and returns
     * a list of RsSenddata. This matches the shape of saveBatchDisClasstree, so batch adds and
     * batch changes are handled the same way by callers.
     */
    @ApiMethod(code = "rs.rsClasstree.updateBatchDisClasstree", name = "渠道分类修改推送", paramStr = "rsBrandDomain", description = "")
    List<RsSenddata> updateBatchDisClasstree(List<RsClasstreeDomain> rsClasstreeDomains) throws ApiException;

    /**
     * 根据Code删除
     * @param classtreeCode
     * @param channelCode
     * @param tenantCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "rs.rsClasstree.deleteClasstreeByCode", name = "根据Code删除商品分类", paramStr = "classtreeCode,channelCode,tenantCode", description = "根据Code删除商品分类")
    List<RsSenddata> deleteClasstreeByCode(String classtreeCode, String channelCode, String tenantCode) throws ApiException;

    /**
     * 根据子类code查询一级分类
     * @param classtreeCode
     * @param tenantCode
     * @return
     */
    @ApiMethod(code = "rs.rsClasstree.queryClasstreeByChildCode", name = "根据子类code查询一级分类", paramStr = "classtreeCode,tenantCode", description = "根据子类code查询一级分类")
    List<RsClasstreeReDomain> queryClasstreeByChildCode(String classtreeCode, String tenantCode);

}
