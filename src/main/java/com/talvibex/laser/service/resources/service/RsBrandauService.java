package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsBrandauDomain;
import com.talvibex.laser.service.resources.model.RsBrandau;
import com.talvibex.laser.service.resources.model.RsSenddata;

import java.util.List;
import java.util.Map;

/**
 * 品牌申请服务
 *
 */
@ApiService(id = "rsBrandauService", name = "品牌申请", description = "品牌申请服务")
public interface RsBrandauService extends BaseService {

    /**
     * 品牌申请新增
     *
     * @param rsBrandauDomain 品牌申请信息
     * @return 品牌申请ID
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "rs.brandau.saveBrandau", name = "品牌申请新增", paramStr = "rsBrandauDomain", description = "品牌申请新增")
    String saveBrandau(RsBrandauDomain rsBrandauDomain) throws ApiException;

    /**
     * 品牌申请批量新增
     *
     * @param rsBrandauDomainList 品牌申请列表对象
     * @return 品牌申请结果
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "rs.brandau.saveBrandauBatch", name = "品牌申请批量新增", paramStr = "rsBrandauDomainList", description = "品牌申请批量新增")
    String saveBrandauBatch(List<RsBrandauDomain> rsBrandauDomainList) throws ApiException;

    /**
     * 品牌申请状态更新ID
     *
     * @param brandauId    品牌申请ID
     * @param dataState    修改后状态
     * @param oldDataState 修改前状态
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "rs.brandau.updateBrandauState", name = "品牌申请状态更新ID", paramStr = "brandauId,dataState,oldDataState,memo,memberCode", description = "品牌申请状态更新ID")
    List<RsSenddata> updateBrandauState(Integer brandauId, Integer dataState, Integer oldDataState, String memo, String memberCode) throws ApiException;

    /**
     * 品牌申请状态更新CODE
     *
     * @param tenantCode     租户
     * @param brandauCode    品牌申请
     * @param dataState      修改后状态
     * @param oldDataState   修改前状态
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "rs.brandau.updateBrandauStateByCode", name = "品牌申请状态更新CODE", paramStr = "tenantCode,brandauCode,dataState,oldDataState", description = "品牌申请状态更新CODE")
    List<RsSenddata> updateBrandauStateByCode(String tenantCode, String brandauCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 品牌申请修改
     *
     * @param rsBrandauDomain 品牌申请信息
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "rs.brandau.updateBrandau", name = "品牌申请修改", paramStr = "rsBrandauDomain", description = "品牌申请修改")
    void updateBrandau(RsBrandauDomain rsBrandauDomain) throws ApiException;

    /**
     * 品牌申请修改
     *
     * @param rsBrandauDomain 品牌申请信息
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "rs.brandau.sendUpdateBrandau", name = "品牌申请修改", paramStr = "rsBrandauDomain", description = "品牌申请修改")
    List<RsSenddata> sendUpdateBrandau(RsBrandauDomain rsBrandauDomain) throws ApiException;

    /**
     * 根据ID获取品牌申请
     *
     * @param brandauId 品牌申请ID
     * @return 品牌申请信息
     */
    @ApiMethod(code = "rs.brandau.getBrandau", name = "根据ID获取品牌申请", paramStr = "brandauId", description = "根据ID获取品牌申请")
    RsBrandau getBrandau(Integer brandauId);

    /**
     * 根据ID删除品牌申请
     *
     * @param brandauId 品牌申请ID
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "rs.brandau.deleteBrandau", name = "根据ID删除品牌申请", paramStr = "brandauId", description = "根据ID删除品牌申请")
    void deleteBrandau(Integer brandauId) throws ApiException;

    /**
     * 品牌申请分页查询
     *
     * @param map 品牌申请查询条件参数
     * @return 品牌申请分页结果
     */
    @ApiMethod(code = "rs.brandau.queryBrandauPage", name = "品牌申请分页查询", paramStr = "map", description = "品牌申请分页查询")
    QueryResult<RsBrandau> queryBrandauPage(Map<String, Object> map);

    /**
     * 根据code获取品牌申请
     *
     * @param tenantCode    租户
     * @param brandauCode   品牌申请
     * @return 品牌申请信息
     */
    @ApiMethod(code = "rs.brandau.getBrandauByCode", name = "根据code获取品牌申请", paramStr = "tenantCode,brandauCode", description = "根据code获取品牌申请")
    RsBrandau getBrandauByCode(String tenantCode, String brandauCode) throws ApiException;

    /**
     * 根据code删除品牌申请
     *
     * @param tenantCode     租户
     * @param brandauCode    品牌申请
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "rs.brandau.deleteBrandauByCode", name = "根据code删除品牌申请", paramStr = "tenantCode,brandauCode", description = "根据code删除品牌申请")
    void deleteBrandauByCode(String tenantCode, String brandauCode) throws ApiException;


    List<RsSenddata> updateBrandauState(Integer brandauId, Integer dataState, Integer oldDataState, String memo) throws ApiException;
}
