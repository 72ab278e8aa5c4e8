package com.talvibex.laser.service.basicsetting.service;

import com.talvibex.laser.service.basicsetting.domain.BsBrandRelationDomain;
import com.talvibex.laser.service.basicsetting.model.BsBrandRelation;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Map;

/**
 * @Function: 品牌分类关联信息接口
 */
@ApiService(id = "bsBrandRelationService", name = "品牌分类关联信息", description = "品牌分类关联信息服务")
public interface BsBrandRelationService extends BaseService {

    /**
     * 方法：新增品牌分类关联信息
     */
    @ApiMethod(code = "bs.brandRelation.saveBrandRelation", name = "品牌分类关联信息新增", paramStr = "bsBrandRelationDomain", description = "")
    public void saveBrandRelation(BsBrandRelationDomain bsBrandRelationDomain) throws ApiException;

    /**
     * 方法：更新品牌分类关联信息状态
     */
    @ApiMethod(code = "bs.brandRelation.updateBrandRelationState", name = "品牌分类关联信息状态更新", paramStr = "brandRelationId,dataState,oldDataState", description = "")
    public void updateBrandRelationState(Integer brandRelationId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 方法：更新品牌分类关联信息
     */
    @ApiMethod(code = "bs.brandRelation.updateBrandRelation", name = "品牌分类关联信息修改", paramStr = "bsBrandRelationDomain", description = "")
    public void updateBrandRelation(BsBrandRelationDomain bsBrandRelationDomain) throws ApiException;

    /**
     * 方法：根据ID获取品牌分类关联信息
     */
    @ApiMethod(code = "bs.brandRelation.getBrandRelation", name = "根据ID获取品牌分类关联信息", paramStr = "brandRelationId", description = "")
    public BsBrandRelation getBrandRelation(Integer brandRelationId);

    /**
     * 方法：根据ID删除品牌分类关联信息
     */
    @ApiMethod(code = "bs.brandRelation.deleteBrandRelation", name = "根据ID删除品牌分类关联信息", paramStr = "brandRelationId", description = "")
    public void deleteBrandRelation(Integer brandRelationId) throws ApiException;

    /**
     * 方法：品牌分类关联信息分页查询
     */
    @ApiMethod(code = "bs.brandRelation.queryBrandRelationPage", name = "品牌分类关联信息分页查询", paramStr = "map", description = "品牌分类关联信息分页查询")
    public QueryResult<BsBrandRelation> queryBrandRelationPage(Map<String, Object> map);

    /**
     * 方法：根据code获取品牌分类关联信息
     */
    @ApiMethod(code = "bs.brandRelation.getBrandRelationByCode", name = "根据code获取品牌分类关联信息", paramStr = "map", description = "根据code获取品牌分类关联信息")
    public BsBrandRelation getBrandRelationByCode(Map<String, Object> map);

    /**
     * 方法：根据code删除品牌分类关联信息
     */
    @ApiMethod(code = "bs.brandRelation.delBrandRelationByCode", name = "根据code删除品牌分类关联信息", paramStr = "map", description = "根据code删除品牌分类关联信息")
    public void delBrandRelationByCode(Map<String, Object> map);

}
