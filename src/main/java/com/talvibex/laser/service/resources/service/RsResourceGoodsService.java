package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.channeles.ChannelGoodsBean;
import com.talvibex.laser.service.resources.domain.DisRsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.DisRsSkuDomain;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.resources.domain.GoodsBean;
import com.talvibex.laser.service.resources.domain.GoodsInfoDomain;
import com.talvibex.laser.service.resources.domain.ResourceStockDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsBean;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsRtagReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.StockDomain;
import com.talvibex.laser.service.resources.model.RsGoodsRel;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.model.UpmPoints;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 商品资源服务
 */
@ApiService(id = "rsResourceGoodsService", name = "商品资源", description = "商品资源服务")
public interface RsResourceGoodsService extends BaseService {

    /**
     * 商品资源新增
     * 
     * @param rsResourceGoodsDomain
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.saveResourceGoods", name="商品资源新增", paramStr="rsResourceGoodsDomain", description="")
    List<RsSenddata> saveResourceGoods (RsResourceGoodsDomain rsResourceGoodsDomain)
                throws ApiException;

    /**
     * 商品资源新增直接挂牌
     * 
     * @param goodsList
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.savePassResourceGoodsBatch", name="商品资源新增直接挂牌", paramStr="goodsList", description="商品资源新增直接挂牌")
    List<RsSenddata> savePassResourceGoodsBatch (List<RsResourceGoodsDomain> goodsList)
                throws ApiException;
    /**
     * 商品资源新增直接挂牌
     * 
     * @param rsResourceGoodsDomain
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.savePassResourceGoods", name="商品资源新增直接挂牌", paramStr="rsResourceGoodsDomain", description="商品资源新增直接挂牌")
    List<RsSenddata> savePassResourceGoods (RsResourceGoodsDomain rsResourceGoodsDomain)
                throws ApiException;
    

    /**
     * 商品资源新增
     * 
     * @param goodsList
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.saveResourceGoodsBatch", name="商品资源新增", paramStr="goodsList", description="")
    List<RsSenddata> saveResourceGoodsBatch (List<RsResourceGoodsDomain> goodsList)
                throws ApiException;

    /**
     * 商品资源状态更新
     * 
     * @param goodsId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.updateResourceGoodsState", name="商品资源状态更新", paramStr="goodsId,dataState,oldDataState", description="")
    void updateResourceGoodsState (Integer goodsId, Integer dataState, Integer oldDataState)
                throws ApiException;
    /**
     * 更新商品定时上架时间
     * 
     * @param goodsId
     * @param goodsThdate
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.updateResourceGoodsThdate", name="商品定时上架时间更新", paramStr="goodsId,goodsThdate", description="")
    void updateResourceGoodsThdate (Integer goodsId, Date goodsThdate)
                throws ApiException;
    
    /**
     * 商品资源修改
     * 
     * @param rsResourceGoodsDomain
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.updateResourceGoods", name="商品资源修改", paramStr="rsResourceGoodsDomain", description="")
    void updateResourceGoods (RsResourceGoodsDomain rsResourceGoodsDomain)
                throws ApiException;
    
    /**
     * 根据id修改非空数据
     * 
     * @param resourceGoods
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.updateResourceGoodsSelective", name="goods选择修改", paramStr="resourceGoods", description="根据id修改非空数据")
    void updateResourceGoodsSelective (RsResourceGoods resourceGoods)
                throws ApiException;
    /**
     * 根据ID查询商品资源
     * 
     * @param goodsId
     */
    @ApiMethod(code="rs.resourceGoods.getResourceGoods", name="根据ID获取商品资源", paramStr="goodsId", description="")
    RsResourceGoodsReDomain getResourceGoods (Integer goodsId);
    
    /**
     * 根据ID查询商品资源
     * 
     * @param goodsId
     */
    @ApiMethod(code="rs.resourceGoods.getResourceGoodsModel", name="根据ID获取商品资源", paramStr="goodsId", description="")
    RsResourceGoods getResourceGoodsModel (Integer goodsId);


    /**
     * 根据ID删除商品资源
     * 
     * @param goodsId
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.deleteResourceGoods", name="根据ID删除商品资源", paramStr="goodsId", description="")
    void deleteResourceGoods (Integer goodsId)
                throws ApiException;

    /**
     * 修改库存(批量)
     * 
     * @param resourceGoodsList
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.updateResourceStockJst", name="修改库存(批量)", paramStr="resourceGoodsList", description="")
    String updateResourceStockJst (List<ResourceStockDomain> resourceGoodsList)
                throws ApiException;

    /**
     * 修改库存(批量)
     * 
     * @param resourceGoodsList
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.updateResourceStockBackJst", name="修改库存(批量)", paramStr="resourceGoodsList", description="")
    String updateResourceStockBackJst (List<ResourceStockDomain> resourceGoodsList)
                throws ApiException;
    
    /**
     * 商品资源分页查询
     * 
     * @param map
     */
    @ApiMethod(code="rs.resourceGoods.queryResourceGoodsPage", name="商品资源分页查询", paramStr="map", description="商品资源分页查询")
    QueryResult<RsResourceGoodsReDomain> queryResourceGoodsPage (Map<String, Object> map);
    
    /**
     * Published as "rs.resourceGoods.queryResourceGoodsReModePage" with the same display name and
     * description as queryResourceGoodsPage. It differs in what it returns: a plain List of
     * RsResourceGoods model objects, not a QueryResult of RsResourceGoodsReDomain. Callers
     * therefore receive the model rows directly without the QueryResult wrapper, and whatever that
     * wrapper carries besides rows is not part of this signature. The map holds the query
     * conditions. Which keys it honours is set by the implementation, not by this declaration.
     */
    @ApiMethod(code="rs.resourceGoods.queryResourceGoodsReModePage", name="商品资源分页查询", paramStr="map", description="商品资源分页查询")
    List<RsResourceGoods> queryResourceGoodsReModePage (Map<String, Object> map);
    
    /**
     * 根据code获取商品资源
     * 
     * @param map
     */
    @ApiMethod(code="rs.resourceGoods.getResourceGoodsByCode", name="根据code获取商品资源", paramStr="map", description="根据code获取商品资源")
    RsResourceGoodsReDomain getResourceGoodsByCode (Map<String, Object> map);

    /**
     * 根据code删除商品资源
     * 
     * @param map
     */
    @ApiMethod(code="rs.resourceGoods.delResourceGoodsByCode", name="根据code删除商品资源", paramStr="map", description="根据code删除商品资源")
    List<RsSenddata> delResourceGoodsByCode (Map<String, Object> map);

    /**
     * 商品资源新增
     * 
     * @param goodsList
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.saveResourceGoodsList", name="商品资源新增", paramStr="goodsList", description="")
    String saveResourceGoodsList (List<RsResourceGoodsDomain> goodsList)
                throws ApiException;
    
    /**
     * 申请商品资源挂牌
     * 
     * @param goodsList
     */
    @ApiMethod(code="rs.resourceGoods.updateAhResourceList", name="商品资源挂牌申请", paramStr="goodsList", description="")
    void updateAhResourceList (List<RsResourceGoodsDomain> goodsList);
    
    /**
     * 申请商品资源挂牌
     * 
     * @param rsResourceGoodsDomain
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.updateAhResource", name="商品资源挂牌申请", paramStr="rsResourceGoodsDomain", description="")
    void updateAhResource (RsResourceGoodsDomain rsResourceGoodsDomain)
                throws ApiException;
    
    /**
     * 商品资源撤牌
     * 
     * @param rsResourceGoodsDomain
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.updateCannelResource", name="商品资源撤牌", paramStr="rsResourceGoodsDomain", description="")
    void updateCannelResource (RsResourceGoodsDomain rsResourceGoodsDomain)
                throws ApiException;
    
    /**
     * 商品资源挂牌提交审核
     * 
     * @param goodsIds
     */
    @ApiMethod(code="rs.resourceGoods.updateAuditResource", name="商品资源挂牌提交审核", paramStr="goodsIds", description="")
    List<RsSenddata> updateAuditResource (List<Integer> goodsIds);
    
    /**
     * 撤销商品资源挂牌提交审核
     * 
     * @param goodsIds
     */
    @ApiMethod(code="rs.resourceGoods.updateCanlAuditResource", name="撤销商品资源挂牌提交审核", paramStr="goodsIds", description="")
    List<RsSenddata> updateAuditCanlResource (List<Integer> goodsIds);
    

    /**
     * 商品资源批量撤牌(下架)
     * 
     * @param goodsIds
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.updateCannelResourceList", name="商品资源撤牌(下架)", paramStr="goodsIds", description="")
    void updateCannelResourceList (List<Integer> goodsIds)
                throws ApiException;

    /**
     * 商品资源审核通过上架
     * 
     * @param goodsIds
     */
    @ApiMethod(code="rs.resourceGoods.updateAuditResourcePass", name="商品资源挂牌审核通过(上架)", paramStr="goodsIds", description="")
    List<RsSenddata> updateAuditResourcePass (List<Integer> goodsIds);
    
    /**
     * 商品资源审核通过上架
     * 
     * @param goodsIds
     */
    @ApiMethod(code="rs.resourceGoods.updateAuditResourcePassHd", name="商品资源挂牌审核通过(上架)-青松", paramStr="goodsIds", description="")
    List<RsSenddata> updateAuditResourcePassHd (List<Integer> goodsIds);

    
    
    /**
     * 商品资源定时审核通过上架
     */
    @ApiMethod(code="rs.resourceGoods.updateFixedTimeResourcePass", name="商品资源挂牌定时审核通过(上架)", paramStr="", description="")
    List<RsSenddata> updateFixedTimeResourcePass (  );
    
    /**
     * 商品资源定时审核通过下架
     */
    @ApiMethod(code="rs.resourceGoods.updateFixedTimeResourceUnPass", name="商品资源挂牌定时审核通过(下架)", paramStr="", description="")
    void updateFixedTimeResourceUnPass (  );

    /**
     * 商品资源定时审核通过分页上架
     * 
     * @param ptTenantCode
     * @param update
     */
    @ApiMethod(code="rs.resourceGoods.updateFixedTimeResourcePassProcess", name="商品资源挂牌定时审核通过(上架分页)", paramStr="tenantCode,update", description="")
    String updateFixedTimeResourcePassProcess (String ptTenantCode,String update );

    
    
    /**
     * 商品资源审核不通过
     * 
     * @param goodsIds
     */
    @ApiMethod(code="rs.resourceGoods.updateAuditResourceNoPass", name="商品资源挂牌审核不通过", paramStr="goodsIds", description="")
    List<RsSenddata> updateAuditResourceNoPass (List<Integer> goodsIds);
    
    /**
     * 修改库存(批量)
     * 
     * @param resourceGoodsList
     * @param type 修改类型
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.updateResourceStock", name="修改库存(批量)", paramStr="resourceGoodsList,type", description="")
    List<RsSenddata> updateResourceStock (List<ResourceStockDomain> resourceGoodsList, String type)
                throws ApiException;
    
    /**
     * 批量商品资源删除
     * 
     * @param goodsIds
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.deleteResourceGoodsList", name="批量商品资源删除", paramStr="goodsIds", description="")
    List<RsSenddata> deleteResourceGoodsList (List<Integer> goodsIds)
                throws ApiException;
    
    /**
     * 查询商品信息
     * 
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.queryRsGoodsSkuPage", name="查询商品信息", paramStr="map", description="")
    QueryResult<RsResourceGoods> queryRsGoodsSkuPage (Map<String, Object> map)
                throws ApiException;
    
    /**商品资源新增
     * 
     * @param goodsList
     * @return goodsCode列表
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.saveResourceGoodsListReCode", name="商品资源新增返回goodsCode", paramStr="goodsList", description="")
    List<String> saveResourceGoodsListReCode(List<RsResourceGoodsDomain> goodsList) throws ApiException;
    
    /**
     * 商品资源批量修改
     * 
     * @param goodsList
     */
    @ApiMethod(code="rs.resourceGoods.updateResourceGoodsListNew", name="商品资源批量修改", paramStr="goodsList", description="")
    void updateResourceGoodsList (List<RsResourceGoodsDomain> goodsList);
    
    /**
     * 转移类目下商品
     * 
     * @param pntreeCodeFor
     * @param pntreeCodeTo
     * @param pntreeNameTo
     * @param tenantCode
     */
    @ApiMethod(code="rs.resourceGoods.updateResourceGoodsListByPntree", name="转移类目下商品", paramStr="pntreeCodeFor,pntreeCodeTo,pntreeNameTo,tenantCode", description="")
    void updateResourceGoodsListByPntree (String pntreeCodeFor, String pntreeCodeTo,String pntreeNameTo,String tenantCode);
    
    
    /**
     * 商品所属管理
     * 
     * @param map
     */
    @ApiMethod(code="rs.resourceGoods.saveSkuManager", name="商品所属管理", paramStr="map", description="")
    void saveSkuManager(Map<String, Object> map);
  
    /**
     * 查询配货渠道关联sku信息
     * 
     * @param map
     */
    @ApiMethod(code="rs.resourceGoods.queryDisSkuPage", name="查询配货渠道关联sku信息", paramStr="map", description="")
    QueryResult<RsResourceGoods> queryDisSkuPage(Map<String, Object> map);
    
    /**
     * 商品排序
     * 
     * @param goodsId
     * @param sortNo
     */
    @ApiMethod(code="rs.resourceGoods.updateGoodsSortNo", name="商品排序", paramStr="goodsId,sortNo", description="")
    void updateGoodsSortNo(Integer goodsId, Integer sortNo);
  
    
    /**
     * 按销量查询二级分类
     * 
     * @param map
     */
    @ApiMethod(code="rs.resourceGoods.queryPntreeBySaleList", name="按销量查询二级分类", paramStr="map", description="")
    List<RsResourceGoods> queryPntreeBySaleList(Map<String, Object> map);

    /**
     * 处理配货信息
     * 
     * @param rsAllocationCode
     * @param tenantCode
     */
    @ApiMethod(code="rs.resourceGoods.saveStoreByCode", name="处理配货信息", paramStr="rsAllocationCode,tenantCode", description="")
    void saveStoreByCode(String rsAllocationCode,String tenantCode);

    /**
     * Published as "rs.resourceGoods.deleteGoodsIndexByTenantCode" under the name 删除租户下商品索引信息, so
     * its single tenantCode argument scopes the index removal to one tenant. It returns nothing,
     * so the caller gets no count or list of removed entries. It declares no throws clause, unlike
     * deleteResourceGoods, so by Java's rules an implementation can only signal failure through an
     * unchecked exception.
     */
    @ApiMethod(code="rs.resourceGoods.deleteGoodsIndexByTenantCode", name="删除租户下商品索引信息", paramStr="tenantCode", description="")
    void deleteGoodsIndexByTenantCode(String tenantCode);
    
    /**
     * 校验物流模板是否存在
     *
     */
    @ApiMethod(code="rs.resourceGoods.checkLogistics", name="校验物流模板是否存在", paramStr="freightExpCode,tenantCode,memberCode", description="")
    boolean checkLogistics(String freightExpCode, String tenantCode, String memberCode);

    
    /**
     * sku撤牌(下架)
     * @param skuIds
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.updateCannelSku", name="SKU撤牌(下架)", paramStr="skuIds", description="")
    void updateCannelSku (List<Integer> skuIds)
                throws ApiException;
    
    /**
     * sku上架
     * @param skuIds
     */
    @ApiMethod(code="rs.resourceGoods.updateAuditSkuPass", name="SKU上架", paramStr="skuIds", description="")
    void updateAuditSkuPass (List<Integer> skuIds);
    
    /**
     * sku修改
     * @param rsSkuDomain
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.updateSku", name="SKU修改", paramStr="rsSkuDomain", description="")
    void updateSku(RsSkuDomain rsSkuDomain) throws ApiException;
    
    /**
     * 渠道商品信息推送
     * 
     * @param disRsResourceGoodsList
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.saveDisResourceGoods", name="渠道商品信息推送", paramStr="disRsResourceGoodsList", description="如果已有先更新（被下架状态），再把状态改成新增")
    List<RsSenddata> saveDisResourceGoods(List<DisRsResourceGoodsDomain> disRsResourceGoodsList) throws ApiException;
    
    /**
     * 渠道商品信息推送
     * 
     * @param disRsResourceGoodsList
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.saveDisResourceGoodsNoSendSku", name="渠道商品信息推送", paramStr="disRsResourceGoodsList", description="如果已有先更新（被下架状态），再把状态改成新增")
    List<RsSenddata> saveDisResourceGoodsNoSendSku(List<DisRsResourceGoodsDomain> disRsResourceGoodsList) throws ApiException;
    
    /**
     * 渠道商品信息推送
     * 
     * @param disRsResourceGoodsList
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.updateDisResourceGoods", name="渠道商品信息推送", paramStr="disRsResourceGoodsList", description="如果已有先更新（被下架状态），再把状态改成新增")
    List<RsSenddata> updateDisResourceGoods(List<DisRsResourceGoodsDomain> disRsResourceGoodsList) throws ApiException;
    
    /**
     * 渠道商品信息推送
     * 
     * @param disRsSkuList
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.saveDisSku", name="渠道商品信息推送", paramStr="disRsSkuList", description="如果已有先更新（被下架状态），再把状态改成新增")
    List<RsSenddata> saveDisSku(List<DisRsSkuDomain> disRsSkuList) throws ApiException;
    
    /**
     * 渠道sku撤牌(下架)
     * @param skuOldcode,channelCode,tenantCode
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.updateDisCannelSku", name="渠道SKU撤牌(下架)", paramStr="skuOldcode,channelCode,tenantCode", description="被下架状态")
    List<RsSenddata> updateDisCannelSku (String skuOldcode,String channelCode,String tenantCode) throws ApiException;
    
    /**
     * 渠道商品资源撤牌(下架)
     * @param goodsOldcode,channelCode,tenantCode
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.updateDisCannelGoods", name="渠道商品资源撤牌(下架)", paramStr="goodsOldcode,channelCode,tenantCode", description="被下架状态")
    List<RsSenddata> updateDisCannelGoods (String goodsOldcode,String channelCode,String tenantCode) throws ApiException;
    
    /**
     * 渠道sku撤牌(下架)
     * @param rsSkuList
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.updateDisCannelSkuModel", name="渠道SKU撤牌(下架)", paramStr="rsSkuList", description="被下架状态")
    List<RsSenddata> updateDisCannelSkuModel (List<RsSku> rsSkuList) throws ApiException;
    
    /**
     * 渠道商品资源撤牌(下架)
     * @param rsResourceGoodsList
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.updateDisCannelGoodsModel", name="渠道商品资源撤牌(下架)", paramStr="rsResourceGoodsList", description="被下架状态")
    List<RsSenddata> updateDisCannelGoodsModel (List<RsResourceGoods> rsResourceGoodsList) throws ApiException;

    
    
    /**
     * 渠道sku删除
     * @param skuOldcode,channelCode,tenantCode
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.deleteDisCannelSku", name="渠道SKU删除", paramStr="skuOldcode,channelCode,tenantCode", description="删除")
    List<RsSenddata> deleteDisSku (String skuOldcode,String channelCode,String tenantCode) throws ApiException;
    
    /**
     * 渠道商品资源删除
     * @param goodsOldcode,channelCode,tenantCode
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.deleteDisCannelGoods", name="渠道商品资源删除", paramStr="goodsOldcode,channelCode,tenantCode", description="删除")
    List<RsSenddata> deleteDisGoods (String goodsOldcode,String channelCode,String tenantCode) throws ApiException;
    
    /**
     * 渠道sku删除
     * @param rsSkuList
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.deleteDisSkuModel", name="渠道SKU删除", paramStr="rsSkuList", description="删除")
    List<RsSenddata> deleteDisSkuModel (List<RsSku> rsSkuList) throws ApiException;
    
    /**
     * 渠道商品资源删除
     * @param rsResourceGoodsList
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.deleteDisGoodsModel", name="渠道商品资源删除", paramStr="rsResourceGoodsList", description="删除")
    List<RsSenddata> deleteDisGoodsModel(List<RsResourceGoods> rsResourceGoodsList) throws ApiException;

    /**
     * 同步商品信息
     * 
     * @param goodsStr
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.goodsService", name="同步商品信息", paramStr="goodsStr", description="")
    Map<String, Object> goodsService (String goodsStr)
                throws ApiException;
    
    /**
     * 聚水潭同步库存
     * 
     * @param map
     * @param tenantCode
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.updateStockJst", name="聚水潭同步库存", paramStr="map,tenantCode", description="聚水潭同步库存")
    String updateStockJst (Map<String, Object> map,String tenantCode)
                throws ApiException;
    
    
    /**
     * 校验商品编号是否存在
     * 
     * @param goodsNo
     * @param tenantCode
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.checkGoodsNo", name="校验商品编号是否存在", paramStr="goodsNo,tenantCode", description="")
    List<RsResourceGoods> checkGoodsNo (String goodsNo,String tenantCode)
                throws ApiException;
    
    /**
     * 商品标签分类查询
     * 
     * @param map
     */
    @ApiMethod(code = "rs.resourceGoods.queryResourcesGoodsRtagPage", name = "商品标签分类查询", paramStr = "map", description = "商品标签分类查询")
    QueryResult<RsResourceGoodsRtagReDomain> queryResourcesGoodsRtagPage(Map<String, Object> map);
    
    /**
     * sku商品标签分类查询
     * 
     * @param map
     */
    @ApiMethod(code = "rs.resourceGoods.querySkuGoodsRtagPage", name = "sku商品标签分类查询", paramStr = "map", description = "sku商品标签分类查询")
    QueryResult<RsResourceGoodsRtagReDomain> querySkuGoodsRtagPage(Map<String, Object> map);
    
    /**
     * 查看虚拟分类下商品
     * 
     * @param goodsClassCode
     * @param tenantCode
     */
    @ApiMethod(code = "rs.resourceGoods.queryResourcesGoodsRtagByGoodsClass", name = "查看虚拟分类下商品", paramStr = "goodsClassCode,tenantCode", description = "查看虚拟分类下商品")
    QueryResult<RsResourceGoodsRtagReDomain> queryResourcesGoodsRtagByGoodsClass(String goodsClassCode,String tenantCode);
    
    
    /**
     * 批量获取库存接口
     * 
     * @param tenantCode
     * @param skuNums
     * @param area
     * @throws ApiException
     */
    @ApiMethod(code="rs.stockGetNewStockById", name="批量获取库存接口", paramStr="tenantCode,skuNums,area", description="批量获取库存接口")
    String stockGetNewStockById (String tenantCode,String skuNums,String area)
                throws ApiException;
    /**
     * 修改渠道库存(批量)
     * 
     * @param resourceGoodsList
     * @param type
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.updateResourceChannleStock", name="修改渠道库存(批量)", paramStr="resourceGoodsList,type", description="")
    List<RsSenddata> updateResourceChannleStock (List<ResourceStockDomain> resourceGoodsList, String type)
                throws ApiException;
    
    /**
     * 修改库存跟价格（上架）
     * @param editSkuDomain
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.updateSkuEdit", name="修改库存跟价格（上架）", paramStr="editSkuDomain", description="")
    List<RsSenddata> updateSkuEdit (EditSkuDomain editSkuDomain)
                throws ApiException;
    
    /**
     * 处理渠道规则安全库存
     * @param goodsCode
     * @param skuCode
     * @param skuOldcode
     * @param tenantCode
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.updateSkuChannel", name="处理渠道规则安全库存", paramStr="goodsCode,skuCode,skuOldcode,tenantCode", description="处理渠道规则安全库存")
    List<RsSenddata> updateSkuChannel (String goodsCode,String skuCode,String skuOldcode,String tenantCode)
                throws ApiException;
    /**
     * 渠道sku推送（上架）
     * 
     * @param disRsSkuList
     */
    @ApiMethod(code="rs.resourceGoods.saveDisSkuEdit", name="渠道sku推送（上架）", paramStr="disRsSkuList", description="")
    List<RsSenddata> saveDisSkuEdit (List<DisRsSkuDomain> disRsSkuList);
    
    /**
     * 封装sku信息并排序
     * 
     * @param disRsSkuList
     */
    @ApiMethod(code="rs.resourceGoods.getMakeDisSkuEdit", name="封装sku信息并排序", paramStr="disRsSkuList", description="封装sku信息并排序")
    List<EditSkuDomain> getMakeDisSkuEdit (List<DisRsSkuDomain> disRsSkuList);
    
    /**
     * 更改渠道商品状态
     * @param map
     */
    @ApiMethod(code="rs.resourceGoods.updateDisCannelGoodsState", name="更改渠道商品状态", paramStr="map", description="")
    List<RsSenddata> updateDisCannelGoodsState (Map<String, Object> map);
    
    /**
     * 商品上架（goods）
     * @param goodsId
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.updateShelveGoods", name="商品上架（goods）", paramStr="goodsIds", description="")
    List<RsSenddata> updateShelveGoods (List<Integer> goodsId)
                throws ApiException;
    
    /**
     * 商品下架（goods）
     * @param goodsList
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.updateSoldOutGoodsList", name="商品下架（goods）", paramStr="goodsList", description="")
    List<RsSenddata> updateSoldOutGoodsList (List<RsResourceGoods> goodsList)
                throws ApiException;
    
    /**
     * 商品上架（goods）
     * @param goodsList
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.updateShelveGoodList", name="商品上架（goods）", paramStr="goodsList", description="")
    List<RsSenddata> updateShelveGoodList (List<RsResourceGoods> goodsList)
                throws ApiException;
    
    /**
     * 商品下架（goods）
     * @param goodsId
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.updateSoldOutGoods", name="商品下架（goods）", paramStr="goodsIds", description="")
    List<RsSenddata> updateSoldOutGoods (List<Integer> goodsId)
                throws ApiException;


    /**
     * sku上架
     * @param skuId
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.updateShelveSku", name="sku上架", paramStr="skuId", description="")
    List<RsSenddata> updateShelveSku (Integer skuId)
                throws ApiException;
    
    /**
     * sku下架
     * @param skuId
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.updateSoldOutSku", name="sku下架", paramStr="skuId", description="")
    List<RsSenddata> updateSoldOutSku (Integer skuId)
                throws ApiException;
    
    /**
     * sku下架
     * @param rsSku
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.updateSoldOutSkuModel", name="sku下架", paramStr="rsSku", description="")
    List<RsSenddata> updateSoldOutSkuModel (RsSku rsSku)
                throws ApiException;
    
    /**
     * sku上架
     * @param rsSku
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.updateShelveSkuModel", name="sku上架", paramStr="rsSku", description="")
    List<RsSenddata> updateShelveSkuModel (RsSku rsSku)
                throws ApiException;

    
    /**
     * 根据ID删除商品资源
     * 
     * @param goodsId
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.deleteGoodsById", name="根据ID删除商品资源", paramStr="goodsId", description="")
    List<RsSenddata> deleteGoodsById (Integer goodsId)
                throws ApiException;
    
    /**
     * 根据ID逻辑删除商品/恢复
     * 
     * @param goodsId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code="rs.resourceGoods.updateGoodsStateByIdForMemo", name="根据ID逻辑删除商品/恢复", paramStr="goodsId,dataState,oldDataState,paramMap", description="")
    List<RsSenddata> updateGoodsStateByIdForMemo(Integer goodsId, Integer dataState,Integer oldDataState,Map<String, Object> paramMap);
    
    /**
     * 根据ID逻辑删除商品/恢复
     * 
     * @param goodsId
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code="rs.resourceGoods.updateGoodsStateById", name="根据ID逻辑删除商品/恢复", paramStr="goodsId,dataState,oldDataState", description="")
    List<RsSenddata> updateGoodsStateById(Integer goodsId, Integer dataState,Integer oldDataState);
    
    /**
     * 商品审核驳回
     * 
     * @param goodsId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code="rs.resourceGoods.updateGoodsStateAndMemoById", name="商品审核驳回", paramStr="goodsId,dataState,oldDataState,map", description="")
    List<RsSenddata> updateGoodsStateAndMemoById(Integer goodsId, Integer dataState,Integer oldDataState, Map<String, Object> map);
    
    /**
     * 根据ID逻辑删除sku/恢复
     * 
     * @param goodsId
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code="rs.resourceGoods.updateSkuStateById", name="根据ID逻辑删除sku/恢复", paramStr="goodsId,dataState,oldDataState", description="")
    List<RsSenddata> updateSkuStateById(Integer goodsId, Integer dataState,Integer oldDataState);
    
    /**
     * 根据ID删除sku
     * 
     * @param goodsId
     */
    @ApiMethod(code="rs.resourceGoods.deleteSkuBySkuId", name="根据ID删除sku", paramStr="skuId", description="")
    List<RsSenddata> deleteSkuBySkuId(Integer goodsId);
    
    /**
     * 更改渠道SKU状态
     * @param map
     */
    @ApiMethod(code="rs.resourceGoods.updateDisCannelSkuState", name="更改渠道SKU状态", paramStr="map", description="")
    List<RsSenddata> updateDisCannelSkuState (Map<String, Object> map);
    
    /**
     *  回写外系统的商品ID
     * 
     * @param goodsCode
     * @param goodsEocode
     * @param tenantCode
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.updateGoodsEocode", name="回写外系统的商品ID", paramStr="goodsCode,goodsEocode,tenantCode", description="回写外系统的商品ID")
    void updateGoodsEocode (String goodsCode,String goodsEocode,String tenantCode)
                throws ApiException;
    
    /**
     * 回写外系统的SKU ID
     * 
     * @param skuCode
     * @param skuEocode
     * @param tenantCode
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.updateSkuEocode", name="回写外系统的SKU ID", paramStr="skuCode,skuEocode,tenantCode", description="回写外系统的SKU ID")
    void updateSkuEocode (String skuCode,String skuEocode,String tenantCode)
                throws ApiException;
    
    /**
     * 获取外系统的商品ID
     * 
     * @param goodsCode
     * @param tenantCode
     */
    @ApiMethod(code="rs.resourceGoods.getGoodsEocode", name="获取外系统的商品ID", paramStr="goodsCode,tenantCode", description="获取外系统的商品ID")
    String getGoodsEocode (String goodsCode,String tenantCode);
    
    /**
     * 获取外系统的SKU ID
     * 
     * @param skuCode
     * @param tenantCode
     */
    @ApiMethod(code="rs.resourceGoods.getSkuEocode", name="获取外系统的SKU ID", paramStr="skuCode,tenantCode", description="获取外系统的SKU ID")
    String getSkuEocode (String skuCode,String tenantCode);
    
    /**
     * 回写外系统的商品ID
     * 
     * @param goodsNo
     * @param memberCcode
     * @param goodsEocode
     * @param channelCode
     * @param tenantCode
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.updateGoodsEocodeByno", name="回写外系统的商品ID", paramStr="goodsNo,memberCcode,goodsEocode,channelCode,tenantCode", description="回写外系统的商品ID")
    void updateGoodsEocodeByno(String goodsNo,String memberCcode,String goodsEocode,String channelCode,String tenantCode)throws ApiException;
    
    /**
     * 通过外系统id修改外系统状态（Goods）
     * @param map
     * @param dataOpnextbillstate
     */
    @ApiMethod(code="rs.resourceGoods.updateGoodsDataOpbilistState", name="通过外系统id修改外系统状态（Goods）", paramStr="map,dataOpnextbillstate", description="获取外系统的SKU ID")
    String updateGoodsDataOpnextbillstate (Map<String, Object> map,String dataOpnextbillstate);

    
    /**
     * 回写外系统的SKU ID
     * 
     * @param skuNo
     * @param memberCcode
     * @param skuEocode
     * @param channelCode
     * @param tenantCode
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.updateSkuEocodeByno", name="回写外系统的SKU ID", paramStr="skuNo,memberCcode,skuEocode,channelCode,tenantCode", description="回写外系统的SKU ID")
    void updateSkuEocodeByno(String skuNo,String memberCcode, String skuEocode, String channelCode,String tenantCode)throws ApiException;

    
    /**
     * 根据sku外系统ID和供应商代码获取商品信息
     * 
     * @param skuEocode
     * @param memberCcode
     * @param memberCode
     * @param tenantCode
     */
    @ApiMethod(code="rs.resourceGoods.getGoodsBySkuEocode", name="根据sku外系统ID和供应商代码获取商品信息", paramStr="skuEocode,memberCcode,memberCode,tenantCode", description="根据sku外系统ID和供应商代码获取商品信息")
    RsGoodsBean getGoodsBySkuEocode(String skuEocode, String memberCcode,String memberCode,String tenantCode);

    
    /**
     * 更新渠道的商品
     * 
     * @param channelCode
     * @param tenantCode
     */
    @ApiMethod(code="rs.resourceGoods.updateChannelGoods", name="更新渠道的商品", paramStr="channelCode,tenantCode", description="更新渠道的商品")
    void updateChannelGoods(String channelCode,String tenantCode);
    
    /**
     * 删除渠道的商品
     * 
     * @param channelCode
     * @param tenantCode
     * @param map
     */
    @ApiMethod(code="rs.resourceGoods.deleteChannelGoods", name="删除渠道的商品", paramStr="channelCode,tenantCode,map", description="删除渠道的商品")
    void deleteChannelGoods(String channelCode,String tenantCode,Map<String, Object> map);


    
    /**
     * 更新渠道的商品
     * 
     * @param channelGoodsBean
     */
    @ApiMethod(code="rs.resourceGoods.saveChannelGoods", name="更新渠道的商品", paramStr="channelGoodsBean", description="更新渠道的商品")
    List<RsSenddata> saveChannelGoods(ChannelGoodsBean channelGoodsBean);
    
    /**
     * 更新渠道SKU库存
     * @param skuNo
     * @param goodsNum
     * @param goodsWeight
     * @param memberCode
     * @param memberCcode
     * @param channelCode
     * @param tenantCode
     */
    @ApiMethod(code="rs.resourceGoods.updateSkuNum", name="更新渠SKU库存", paramStr="skuNo,goodsNum,goodsWeight,memberCode,memberCcode,channelCode,tenantCode", description="更新渠道的商品")
    List<RsSenddata> updateSkuNum(String skuNo, BigDecimal goodsNum,BigDecimal goodsWeight, String memberCode,String memberCcode, String channelCode,String tenantCode);

    /**
     * 更新渠道SKU库存
     * @param skuNo
     * @param goodsNum
     * @param tenantCode
     * @param type
     */
    @ApiMethod(code="rs.resourceGoods.updateSkuNumTwo", name="更新渠SKU库存", paramStr="skuNo,goodsNum,tenantCode,type", description="更新渠道的商品")
    List<RsSenddata> updateSkuNumTwo(String skuNo, BigDecimal goodsNum, String tenantCode,String type);
    
    /**
     * 更新渠道SKU库存
     * @param skuNo
     * @param goodsNum
     * @param tenantCode
     * @param type
     * @param paramMap
     */
    @ApiMethod(code="rs.resourceGoods.updateSkuNumThree", name="更新渠SKU库存", paramStr="skuNo,goodsNum,tenantCode,type,paramMap", description="更新渠道的商品")
    List<RsSenddata> updateSkuNumThree(String skuNo, BigDecimal goodsNum,String tenantCode,String type, Map<String, Object> paramMap);
    
    /**
     * 更SKU锁定库存
     * type:1 下单锁定  3 锁定释放 2 出库完成 4 出库回退（下单锁定）
     * @param stockDomain
     */
    @ApiMethod(code="rs.resourceGoods.updateSkuLockNum", name="更SKU锁定库存", paramStr="stockDomain", description="type:1 下单锁定  3 锁定释放 2 出库完成 4 出库回退（下单锁定）")
    String updateSkuLockNum(StockDomain stockDomain);
    
    /**
     * Marks one goods record as occupied (修改商品为已占用), addressed by the goodsCode and tenantCode
     * pair rather than the numeric goodsId that most other state methods here take. It begins a
     * group of four methods with identical parameters, a void return and no throws clause; they
     * differ only in the target state their annotation names. A caller gets no confirmation value,
     * so an unknown code can only surface as an unchecked exception or a silent no-op, depending
     * on the implementation.
     */
    @ApiMethod(code="rs.resourceGoods.updateGinfoCodeOccupy", name="修改商品为已占用", paramStr="goodsCode,tenantCode", description="")
    void updateGinfoCodeOccupy(String goodsCode,String tenantCode);
    
    /**
     * Sets one goods record, keyed by goodsCode and tenantCode, to the enabled state (修改商品为启用).
     * This is the single-record form of updateGinfoCodeEnableList, which shares its display name
     * but takes a list of RsResourceGoods models and returns a String. Like its neighbours, it
     * returns nothing and declares no checked exception.
     */
    @ApiMethod(code="rs.resourceGoods.updateGinfoCodeEnable", name="修改商品为启用", paramStr="goodsCode,tenantCode", description="")
    void updateGinfoCodeEnable(String goodsCode,String tenantCode);
    
    /**
     * Sets one goods record, found by goodsCode within tenantCode, to the 流标 state named in the
     * annotation. It follows the same shape as the occupy, enable and deal methods next to it:
     * same two string keys, void return, no throws clause.
     */
    @ApiMethod(code="rs.resourceGoods.updateGinfoCodeFlow", name="修改商品为流标", paramStr="goodsCode,tenantCode", description="")
    void updateGinfoCodeFlow(String goodsCode,String tenantCode);
    
    /**
     * Sets one goods record, found by goodsCode within tenantCode, to the deal-closed state
     * (修改商品为成交). It is the last of the four single-record state setters that share the goodsCode
     * plus tenantCode signature. Callers pick among them by method or code, not by passing a state
     * value.
     */
    @ApiMethod(code="rs.resourceGoods.updateGinfoCodeDeal", name="修改商品为成交", paramStr="goodsCode,tenantCode", description="")
    void updateGinfoCodeDeal(String goodsCode,String tenantCode);

    /**
     * List form of the enable operation, published as "rs.resourceGoods.updateGinfoCodeEnableList"
     * with paramStr "resourceGoodsList". Unlike updateGinfoCodeEnable, it takes whole
     * RsResourceGoods models instead of a goodsCode and tenantCode pair, so each element must
     * carry whatever identifying fields the implementation reads. It returns a String where the
     * single-record version returns void. What that string holds is not fixed by this declaration.
     */
    @ApiMethod(code="rs.resourceGoods.updateGinfoCodeEnableList", name="修改商品为启用", paramStr="resourceGoodsList", description="修改商品为启用")
    String updateGinfoCodeEnableList (List<RsResourceGoods> resourceGoodsList);
    
    /**
     * 获取goodsNo
     */
    @ApiMethod(code="rs.resourceGoods.getGoodsNo", name="获取goodsNo", paramStr="", description="获取goodsNo")
    String getGoodsNo ();
    
    
    /**
     * 获取外系统的商品ID
     * 
     * @param goodsNo
     * @param memberCode
     * @param memberCcode
     * @param channelCode
     * @param tenantCode
     */
    @ApiMethod(code="rs.resourceGoods.getGoodsMemEocode", name="获取外系统的商品ID", paramStr="goodsNo,memberCode,memberCcode,channelCode,tenantCode", description="获取外系统的商品ID")
    String getGoodsMemEocode (String goodsNo,String memberCode,String memberCcode,String channelCode,String tenantCode);
    
    /**
     * 获取外系统的SKU ID
     * 
     * @param skuNo
     * @param memberCode
     * @param memberCcode
     * @param channelCode
     * @param tenantCode
     */
    @ApiMethod(code="rs.resourceGoods.getSkuMemEocode", name="获取外系统的SKU ID", paramStr="skuNo,memberCode,memberCcode,channelCode,tenantCode", description="获取外系统的SKU ID")
    String getSkuMemEocode (String skuNo,String memberCode,String memberCcode,String channelCode,String tenantCode);
    
    /**
     * 根据skuCode获取商品信息
     * 
     * @param skuCode
     * @param tenantCode
     */
    @ApiMethod(code="rs.resourceGoods.getResourceBySkuCode", name="获取商品信息", paramStr="skuCode,tenantCode", description="获取商品信息")
    GoodsBean getResourceBySkuCode(String skuCode,String tenantCode);
    
    /**
     * 根据skuCode获取商品信息
     * 
     * @param skuCode
     * @param tenantCode
     */
    @ApiMethod(code = "rs.resourceGoods.getResourceInfoBySkuCode", name = "根据SKUCODE获取商品信息", paramStr = "skuCode,tenantCode", description = "根据SKUCODE获取商品信息")
    RsResourceGoodsReDomain getResourceInfoBySkuCode (String skuCode,String tenantCode);
    
    /**
     * 获取商品信息
     * 
     * @param skuNo,memberCode,memberCcode,channelCode,tenantCode
     */
    @ApiMethod(code="rs.resourceGoods.getResourceBySkuNo", name="获取商品信息", paramStr="skuNo,memberCode,memberCcode,channelCode,tenantCode", description="获取商品信息")
    GoodsBean getResourceBySkuNo(String skuNo,String memberCode,String memberCcode,String channelCode,String tenantCode);
    /**
     * 通过memberCode获取商品
     * 
     * @param skuNo,memberCode,tenantCode
     */
    @ApiMethod(code="rs.resourceGoods.getResourceBySkuNoAndMemberCode", name="通过memberCode获取商品", paramStr="skuNo,memberCode,tenantCode", description="通过memberCode获取商品")
    GoodsBean getResourceBySkuNoAndMemberCode(String skuNo,String memberCode,String tenantCode);
    
    /**
     * 获取基础商品信息
     * 
     * @param skuNo,goodsOrigin,tenantCode
     */
    @ApiMethod(code="rs.resourceGoods.getResourceBySkuNoAndOrigin", name="获取基础商品信息", paramStr="skuNo,goodsOrigin,tenantCode", description="获取基础商品信息")
    GoodsBean getResourceBySkuNoAndOrigin(String skuNo,String goodsOrigin,String tenantCode);
    /**
     * 处理子商品库存
     * @param rsSku
     */
    @ApiMethod(code="rs.resourceGoods.saveMcNum", name="处理子商品库存", paramStr="rsSku", description="处理子商品库存")
    List<RsSenddata> saveMcNum(RsSkuDomain rsSku);
    
    /**
     * 批量SKU撤牌(下架)
     * 
     * @param skuIdList
     * @throws ApiException
     */
    @ApiMethod(code="rs.resource.updateSoldOutBatchSku", name="批量SKU撤牌(下架)", paramStr="skuIdList", description="")
    List<RsSenddata> updateSoldOutBatchSku (List<Integer> skuIdList)
                throws ApiException;
    
    /**
     * 批量SKU上架
     * 
     * @param skuIdList
     */
    @ApiMethod(code="rs.resource.updateShelveBatchSku", name="批量SKU上架", paramStr="skuIdList", description="")
    List<RsSenddata> updateShelveBatchSku (List<Integer> skuIdList);
    
    /**
     * 批量sku删除
     * 
     * @param skuIdList
     */
    @ApiMethod(code="rs.resource.deleteBatchSkuBySkuId", name="批量删除sku", paramStr="skuIdList", description="")
    List<RsSenddata> deleteBatchSkuBySkuId(List<Integer> skuIdList);
    
    /**
     * 同步ERP库存跟价格（上架）
     * @param editSkuDomain
     * @throws ApiException
     */
    @ApiMethod(code = "rs.resourceGoods.updateSkuErpEdit", name = "同步ERP库存跟价格（上架）", paramStr = "editSkuDomain", description = "")
    List<RsSenddata> updateSkuErpEdit (EditSkuDomain editSkuDomain)
                throws ApiException;
    
    /**
     * 根据代码更新下级状态
     * 
     * @param goodsCode
     * @param tenantCode
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "rs.resourceGoods.updateGoodsNextState", name = "根据代码更新下级状态", paramStr = "goodsCode,tenantCode,dataState,oldDataState", description = "")
    void updateGoodsNextState(String goodsCode,String tenantCode,Integer dataState, Integer oldDataState);
    
    /**
     * 根据代码更新下级状态
     * 
     * @param skuCode
     * @param tenantCode
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "rs.resourceGoods.updateSkuNextState", name = "根据代码更新下级状态", paramStr = "skuCode,tenantCode,dataState,oldDataState", description = "")
    void updateSkuNextState(String skuCode,String tenantCode,Integer dataState, Integer oldDataState);
    
    /**
     * 标品状态回写
     * 
     * @param goodsSp
     * @param skuNo
     * @param memberCcode
     * @param tenantCode
     * @param channelCode
     * @throws ApiException
     */
    @ApiMethod(code = "rs.resourceGoods.updateGoodsSpByNo", name = "标品状态回写", paramStr = "goodsSp,skuNo,memberCcode,tenantCode,channelCode", description = "标品状态回写")
    void updateGoodsSpByNo(String goodsSp,String skuNo,String memberCcode,String tenantCode,String channelCode)throws ApiException;
    
    /**
     * 通过查询条件更新渠道的商品
     * 
     * @param map
     */
    @ApiMethod(code="rs.resourceGoods.updateChannelQuwey", name="通过查询条件更新渠道的商品", paramStr="map", description="通过查询条件更新渠道的商品")
    void updateChannelQuwey(Map<String, Object> map);
    
    /**
     * 商品其它信息批量新增
     * 
     * @param rsGoodsFileDomainList
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.saveGoodsFileList", name="商品其它信息批量新增", paramStr="rsGoodsFileDomainList", description="商品其它信息批量新增")
    void saveGoodsFileList (List<RsGoodsFileDomain> rsGoodsFileDomainList)
                throws ApiException;
    
    /**
     * 通过查询条件更新渠道的SKU
     * 
     * @param map
     */
    @ApiMethod(code="rs.resourceGoods.updateChannelSkuQuwey", name="通过查询条件更新渠道的商品", paramStr="map", description="通过查询条件更新渠道的商品")
    void updateChannelSkuQuwey(Map<String, Object> map);
    
    /**
     * 根据code获取商品资源
     * 
     * @param goodsCode
     * @param tenantCode
     */
    @ApiMethod(code="rs.resourceGoods.getResourceGoodsByCodeStr", name="根据code获取商品资源", paramStr="goodsCode,tenantCode", description="根据code获取商品资源")
    RsResourceGoods getResourceGoodsByCodeStr(String goodsCode,String tenantCode);
    
    /**
     * 批量修改库存跟价格（上架）
     * @param editSkuDomainList
     * @throws ApiException
     */
    @ApiMethod(code = "rs.resourceGoods.updateSkuBatchEdit", name = "修改库存跟价格（上架）", paramStr = "editSkuDomainList", description = "")
    List<RsSenddata> updateSkuBatchEdit (List<EditSkuDomain> editSkuDomainList)
                throws ApiException;
    
    /**
     * 商品添加
     * 
     * @param goodsList
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.saveGoods", name="商品添加", paramStr="goodsList", description="")
    void saveReGoods(List<RsResourceGoodsDomain> goodsList) throws ApiException;
    
    /**
     * 删除渠道的商品
     * 
     * @param channelGoodsBean
     */
    @ApiMethod(code="rs.resourceGoods.deleteChannelGoods", name="删除渠道的商品", paramStr="channelGoodsBean", description="更新渠道的商品")
    List<RsSenddata> deleteChannelGoods(ChannelGoodsBean channelGoodsBean);
    
    /**
     * 更新或保存
     * 
     * @param goodsList
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.saveOrUpdateGoodsBatch", name="添加或修改", paramStr="goodsList", description="")
    void saveOrUpdateGoodsBatch (List<RsResourceGoodsDomain> goodsList)
                throws ApiException;
    
    /**
     * The Java name getResourceGoodsResult and the published code "rs.resourceGoods.getResult"
     * differ, so callers going through the code must use "getResult". It takes a url plus a Map of
     * String to String, the only map parameter in this interface whose values are typed as String
     * rather than Object. It returns a String. The annotation names it 大数据 and gives no further
     * description.
     */
    @ApiMethod(code="rs.resourceGoods.getResult", name="大数据", paramStr="url,map", description="大数据")
    String getResourceGoodsResult (String url, Map<String, String> map);
    
    /**
     * erp同步BOM对应的数据
     */
    @ApiMethod(code="rs.resourceGoods.updateGoodsByErpBOM", name="蓝湾erp同步BOM对应的数据", paramStr="map", description="蓝湾erp同步BOM对应的数据")
    void updateGoodsByErpBOM (Map<String, Object> map);
    
    
    /**
     * 处理套餐库存
     * 
     * @param rsSkuDomain
     */
    @ApiMethod(code="rs.resourceGoods.saveTcNum", name="处理套餐库存", paramStr="rsSkuDomain", description="处理子商品库存")
    List<RsSenddata> saveTcNum(RsSkuDomain rsSkuDomain);
    
    /**
     * 获取商品信息
     * 
     * @param skuNo,memberCode,memberCcode,channelCode,goodsType,tenantCode
     */
    @ApiMethod(code="rs.resourceGoods.getResourceBySkuNoType", name="获取商品信息", paramStr="skuNo,memberCode,memberCcode,channelCode,goodsType,tenantCode", description="获取商品信息")
    GoodsBean getResourceBySkuNoType(String skuNo,String memberCode,String memberCcode,String channelCode,String goodsType,String tenantCode);
    
    /**
     * 封装商品信息
     * 
     * @param rsResourceGoods
     * @param classflag
     */
    @ApiMethod(code="rs.resourceGoods.makeReDomain", name="获取商品信息", paramStr="rsResourceGoods,classflag", description="获取商品信息")
    RsResourceGoodsReDomain makeReDomain(RsResourceGoods rsResourceGoods,boolean classflag);
    
    /**
     * 处理安全库存
     * 
     * @param rsSkuDomain
     */
    @ApiMethod(code="rs.resourceGoods.saveMinNum", name="处理安全库存", paramStr="rsSkuDomain", description="处理安全库存")
    List<RsSenddata> saveMinNum(RsSkuDomain rsSkuDomain);
    
    /**
     * 修改组合库存
     * 
     * @param resourceStockDomain
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.updateResourceMkStock", name="修改组合库存", paramStr="resourceStockDomain", description="")
    List<RsSenddata> updateResourceMkStock(ResourceStockDomain resourceStockDomain) throws ApiException;
    
    /**
     * 处理同类型商品库存
     * @param rsSkuDomain
     */
    @ApiMethod(code="rs.resourceGoods.saveTypeNum", name="处理同类型商品库存", paramStr="rsSkuDomain", description="处理同类型商品库存")
    List<RsSenddata> saveTypeNum(RsSkuDomain rsSkuDomain);
    
    /**
     * 处理同类型商品库存初始化
     * @param rsSkuDomain
     */
    @ApiMethod(code="rs.resourceGoods.saveTypeInitNum", name="处理同类型商品库存初始化", paramStr="rsSkuDomain", description="处理同类型商品库存初始化")
    List<RsSenddata> saveTypeInitNum(RsSkuDomain rsSkuDomain);

    /**
     * 修改库存(批量)
     * 
     * @param resourceGoodsList
     * @param type
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.updateResourceStockStr", name="修改库存(批量)", paramStr="resourceGoodsList,type", description="")
    List<RsSenddata> updateResourceStockStr (List<ResourceStockDomain> resourceGoodsList, String type)
                throws ApiException;
    
    /**
     * 批量修改商品信息
     * 
     * @param goodsList
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.updateGoodsBatch", name="批量修改商品信息", paramStr="goodsList", description="")
    void updateGoodsBatch(List<RsResourceGoodsDomain> goodsList)
                throws ApiException;
    
    /**
     * 更新渠道的商品 
     * 
     * @param upmPoints
     */
    @ApiMethod(code="rs.resourceGoods.updateGoodsByUpm", name="更新渠道的商品", paramStr="upmPoints", description="更新渠道的商品")
    void updateGoodsByUpm(UpmPoints upmPoints);
    
    /**
     * 渠道价格比例
     * 
     * @param rsSku
     */
    @ApiMethod(code="rs.sku.sendupdateSkuByUpm", name="渠道价格比例", paramStr="rsSku", description="")
    void sendupdateSkuByUpm (RsSku rsSku);
    
    /**
     * 修改库存(批量)及关联商品
     * 
     * @param resourceGoodsList
     * @param type
     * @param goodsRelList
     * @param rsSkuDomain
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.updateResourceSkuAndRel", name="修改库存(批量)及关联商品", paramStr="resourceGoodsList,type,goodsRelList,rsSkuDomain", description="修改库存(批量)及关联商品")
    List<RsSenddata> updateResourceSkuAndRel (List<EditSkuDomain> resourceGoodsList, String type,List<RsGoodsRel> goodsRelList,RsSkuDomain rsSkuDomain)
                throws ApiException;
    
    /**
     * 组合商品库存处理
     * 
     * @param rsResourceGoodsDomain
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.updateGoodsRelNum", name="组合商品库存处理", paramStr="rsResourceGoodsDomain", description="组合商品库存处理")
    List<RsSenddata> updateGoodsRelNum (RsResourceGoodsDomain rsResourceGoodsDomain)
                throws ApiException;
    
    /**
     * 商品自定义推送（不到ES）
     * 
     * @param goodsInfoList
     * @throws ApiException
     */
    @ApiMethod(code="rs.resourceGoods.sendChannelGoods", name="商品自定义推送（不到ES）", paramStr="goodsInfoList", description="商品自定义推送（不到ES）")
    String updateOrgChannelGoods (List<GoodsInfoDomain> goodsInfoList)
                throws ApiException;
    
    
    /**
     * 定时修复商品数据
     */
    @ApiMethod(code="rs.resourceGoods.fixPlatGoods", name="定时修复商品数据", paramStr="", description="定时修复商品数据")
    void fixPlatGoods ();
    
    /**
     * 更新resourceGoods文件(图片,视频)列表
     * 
     * @param goodsCode
     * @param tenantCode
     * @param rsGoodsFileDomainList
     */
    @ApiMethod(code="rs.resourceGoods.updateResourceGoodsFile", name="更新resourceGoods文件(图片,视频)列表", paramStr="goodsCode,tenantCode,rsGoodsFileDomainList", description="更新resourceGoods文件(图片,视频)列表")
    void updateResourceGoodsFile(String goodsCode,String tenantCode,List<RsGoodsFileDomain> rsGoodsFileDomainList);
    
    /**
     * 查询goodsNo
     * 
     * @param map
     * @return goodsNo集合
     */
    @ApiMethod(code="rs.resourceGoods.queryGoodsNo", name="查询goodsNo", paramStr="map", description="查询goodsNo集合")
    List<String> queryGoodsNo (Map<String, Object> map);
    
    /**
     * 查询businessType
     * 
     * @param goodsCodeCollectStr
     */
    @ApiMethod(code="rs.resourceGoods.getBusinessTypeByGoodsCode", name="查询businessType", paramStr="goodsCodeCollectStr", description="查询businessType")
    List<RsResourceGoods> getBusinessTypeByGoodsCode(String goodsCodeCollectStr);
   

    RsResourceGoods saveResourceGoodsRe(RsResourceGoodsDomain rsResourceGoodsDomain, List<com.talvibex.laser.service.resources.domain.RsSenddataDomain> skuSenddataList) throws ApiException;
}
