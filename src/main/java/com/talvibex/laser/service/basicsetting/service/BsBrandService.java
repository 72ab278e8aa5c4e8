/*
 * Declares the brand service contract through the ESB annotations. @ApiService names it
 * bsBrandService, and each @ApiMethod ties one method to a bs.brand.* code and lists its parameter
 * names in paramStr. The create, update and state-change methods take a BsBrandDomain or an id and
 * can throw ApiException, and saveBrand alone returns a String. The read methods return a BsBrand
 * model, a paged QueryResult or a List. Code-based lookup and delete and the pntree query take a
 * loosely typed Map, so the keys each one expects are fixed by the implementing class, not by this
 * interface.
 */
package com.talvibex.laser.service.basicsetting.service;

import com.talvibex.laser.service.basicsetting.domain.BsBrandDomain;
import com.talvibex.laser.service.basicsetting.model.BsBrand;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * @Function: 品牌接口
 */
@ApiService(id = "bsBrandService", name = "品牌", description = "品牌服务")
public interface BsBrandService extends BaseService {

    /**
     * 方法：新增品牌
     */
    @ApiMethod(code = "bs.brand.saveBrand", name = "品牌新增", paramStr = "bsBrandDomain", description = "")
    public String saveBrand(BsBrandDomain bsBrandDomain) throws ApiException;

    /**
     * 方法：更新品牌状态
     */
    @ApiMethod(code = "bs.brand.updateBrandState", name = "品牌状态更新", paramStr = "brandId,dataState,oldDataState", description = "")
    public void updateBrandState(Integer brandId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 方法：更新品牌
     */
    @ApiMethod(code = "bs.brand.updateBrand", name = "品牌修改", paramStr = "bsBrandDomain", description = "")
    public void updateBrand(BsBrandDomain bsBrandDomain) throws ApiException;

    /**
     * 方法：根据ID获取品牌
     */
    @ApiMethod(code = "bs.brand.getBrand", name = "根据ID获取品牌", paramStr = "brandId", description = "")
    public BsBrand getBrand(Integer brandId);

    /**
     * 方法：根据ID删除品牌
     */
    @ApiMethod(code = "bs.brand.deleteBrand", name = "根据ID删除品牌", paramStr = "brandId", description = "")
    public void deleteBrand(Integer brandId) throws ApiException;

    /**
     * 方法：品牌分页查询
     */
    @ApiMethod(code = "bs.brand.queryBrandPage", name = "品牌分页查询", paramStr = "map", description = "品牌分页查询")
    public QueryResult<BsBrand> queryBrandPage(Map<String, Object> map);

    /**
     * 方法：根据code获取品牌
     */
    @ApiMethod(code = "bs.brand.getBrandByCode", name = "根据code获取品牌", paramStr = "map", description = "根据code获取品牌")
    public BsBrand getBrandByCode(Map<String, Object> map);

    /**
     * 方法：根据code删除品牌
     */
    @ApiMethod(code = "bs.brand.delBrandByCode", name = "根据code删除品牌", paramStr = "map", description = "根据code删除品牌")
    public void delBrandByCode(Map<String, Object> map);

    /**
     * Describe: 根据pntreeCode查询
     */
    @ApiMethod(code = "bs.brand.queryBrandByPntree", name = "根据pntreeCode查询", paramStr = "map", description = "根据pntreeCode查询")
    public List<BsBrand> queryBrandByPntree(Map<String, Object> map);

    /**
     * Takes two plain parameters instead of a map. paramStr names brandName and then tenantCode,
     * matching the Java parameter order, so keep the two in step if either is renamed or
     * reordered. Unlike the write methods, it declares no ApiException.
     */
    @ApiMethod(code = "bs.brand.getBrandByName", name = "根据brandName查询", paramStr = "brandName,tenantCode", description = "")
    public BsBrand getBrandByName( String brandName, String tenantCode);
}
