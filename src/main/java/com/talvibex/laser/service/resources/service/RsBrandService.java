/*
 * Declares the brand operations offered through the service bus under the rsBrandService id. These
 * cover single and batch writes, state changes, lookups by id, code, name, Eocode or number, paged
 * and pntree queries, deletions, and tenant or per-channel initialisation. Every method carries an
 * ApiMethod whose code begins with rs.brand and whose paramStr lists the Java parameter names in
 * signature order, so keep the two in step when a parameter is renamed or moved. Writes and
 * deletes that return a list hand back RsSenddata records, and the map-based calls read whatever
 * keys the caller puts in the map.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.model.RsBrand;
import com.talvibex.laser.service.resources.model.RsSenddata;

import java.util.List;
import java.util.Map;

/**
 * Carries the id rsBrandService and extends BaseService. The operation codes below are plain
 * strings, so renaming a Java method leaves its code unchanged, and the compiler does not catch a
 * change to a code.
 */
@ApiService(id = "rsBrandService", name = "品牌", description = "品牌服务")
public interface RsBrandService extends BaseService {

    /**
     * 品牌新增
     *
     * @param rsBrandDomain
     * @throws ApiException
     */
    @ApiMethod(code = "rs.brand.saveBrand", name = "品牌新增", paramStr = "rsBrandDomain", description = "")
    List<RsSenddata> saveBrand(RsBrandDomain rsBrandDomain) throws ApiException;

    /**
     * 品牌状态更新
     *
     * @param brandId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "rs.brand.updateBrandState", name = "品牌状态更新", paramStr = "brandId,dataState,oldDataState", description = "")
    void updateBrandState(Integer brandId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 品牌修改
     *
     * @param rsBrandDomain
     * @throws ApiException
     */
    @ApiMethod(code = "rs.brand.updateBrand", name = "品牌修改", paramStr = "rsBrandDomain", description = "")
    List<RsSenddata> updateBrand(RsBrandDomain rsBrandDomain) throws ApiException;

    /**
     * 根据ID获取品牌
     *
     * @param brandId
     */
    @ApiMethod(code = "rs.brand.getBrand", name = "根据ID获取品牌", paramStr = "brandId", description = "")
    RsBrand getBrand(Integer brandId);

    /**
     * 根据ID删除品牌
     *
     * @param brandId
     */
    @ApiMethod(code = "rs.brand.deleteBrand", name = "根据ID删除品牌", paramStr = "brandId", description = "")
    List<RsSenddata> deleteBrand(Integer brandId) throws ApiException;

    /**
     * 品牌分页查询
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "rs.brand.queryBrandPage", name = "品牌分页查询", paramStr = "map", description = "品牌分页查询")
    public QueryResult<RsBrand> queryBrandPage(Map<String, Object> map);

    /**
     * 根据code获取品牌
     *
     * @param map
     */
    @ApiMethod(code = "rs.brand.getBrandByCode", name = "根据code获取品牌", paramStr = "map", description = "根据code获取品牌")
    public RsBrand getBrandByCode(Map<String, Object> map);

    /**
     * 根据code删除品牌
     *
     * @param map
     */
    @ApiMethod(code = "rs.brand.delBrandByCode", name = "根据code删除品牌", paramStr = "map", description = "根据code删除品牌")
    public void delBrandByCode(Map<String, Object> map);

    /**
     * 根据pntreeCode查询
     *
     * @param map
     */
    @ApiMethod(code = "rs.brand.queryBrandByPntree", name = "根据pntreeCode查询", paramStr = "map", description = "根据pntreeCode查询")
    public List<RsBrand> queryBrandByPntree(Map<String, Object> map);

    /**
     * 根据brandName查询
     *
     * @param brandName
     */
    @ApiMethod(code = "rs.brand.getBrandByName", name = "根据brandName查询", paramStr = "brandName,tenantCode", description = "")
    public RsBrand getBrandByName(String brandName,String tenantCode);

    /**
     *
     * 商品品牌初始化
     */
    @ApiMethod(code = "rs.brand.saveBrandInit", name = "商品品牌初始化", paramStr = "tenantCode", description = "")
    public void saveBrandInit(String tenantCode) throws ApiException;

    /** 
     * brand初始化,分渠道
     *  
     *  @param param
     *  @throws ApiException
     *  */
    @ApiMethod(code = "rs.brand.saveBrandByChannelInit", name = "商品品牌初始化分渠道", paramStr = "param", description = "")
    public void saveBrandByChannelInit(Map<String, Object> param) throws ApiException;

    /**
     * 根据brandEocode查询
     * @param brandEocode
     * @return
     */
    @ApiMethod(code = "rs.brand.getBrandByEcode", name = "根据brandEocode查询", paramStr = "brandEocode,tenantCode", description = "")
    public RsBrand getBrandByEcode(String brandEocode,String tenantCode);
    
    /**
     * 根据No删除
     * @param brandNo
     * @param channelCode
     * @param tenantCode 
     * @return 
     * @throws ApiException 
     */
    @ApiMethod(code = "rs.brand.deleteBrandByNo", name = "根据No删除品牌", paramStr = "brandNo,channelCode,tenantCode", description = "")
    List<RsSenddata> deleteBrandByNo(String brandNo, String channelCode, String tenantCode) throws ApiException;


    /**
     * 品牌批量新增
     *
     * @param rsBrandDomain
     * @throws ApiException
     */
    @ApiMethod(code = "rs.brand.saveBatchDisBrand", name = "渠道品牌新增推送", paramStr = "rsBrandDomain", description = "")
    List<RsSenddata> saveBatchDisBrand(List<RsBrandDomain> rsBrandDomain) throws ApiException;

    /**
     * 品牌批量修改
     *
     * @param rsBrandDomain
     * @throws ApiException
     */
    @ApiMethod(code = "rs.brand.updateBatchDisBrand", name = "渠道品牌修改推送", paramStr = "rsBrandDomain", description = "")
    List<RsSenddata> updateBatchDisBrand(List<RsBrandDomain> rsBrandDomain) throws ApiException;


    /**
     * Unlike getBrand and getBrandByCode, which return the RsBrand model, this lookup returns an
     * RsBrandDomain. It takes a map whose keys the caller chooses, and it declares no
     * ApiException, so any failure that reaches the caller is unchecked.
     */
    @ApiMethod(code = "rs.brand.getBrandByNo", name = "根据no获取品牌", paramStr = "map", description = "根据no获取品牌")
    RsBrandDomain getBrandByNo(Map<String, Object> map);


    /**
     * Takes the whole list in one call and returns nothing. Unlike saveBatchDisBrand and
     * updateBatchDisBrand, no RsSenddata records come back for the caller to pass on, and failures
     * surface only as an ApiException or an unchecked exception.
     */
    @ApiMethod(code = "rs.brand.saveOrUpdateBrandBatch", name = "批量新增或修改", paramStr = "rsBrandDomainList", description = "批量新增或修改")
    void saveOrUpdateBrandBatch(List<RsBrandDomain> rsBrandDomainList) throws ApiException;

    /**
     * 根据Code删除
     * @param brandCode
     * @param channelCode
     * @param tenantCode 
     * @return 
     * @throws ApiException 
     */
    @ApiMethod(code = "rs.brand.deleteBrandByCode", name = "根据Code删除品牌", paramStr = "brandCode,channelCode,tenantCode", description = "")
    List<RsSenddata> deleteBrandByCode(String brandCode, String channelCode, String tenantCode) throws ApiException;
}
