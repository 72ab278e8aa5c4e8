package com.talvibex.laser.service.mid.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mid.domain.MidAddressDomain;
import com.talvibex.laser.service.mid.model.MidAddress;

import java.util.List;
import java.util.Map;

/**
 * 地址管理
 */
@ApiService(id = "midAddressService", name = "地址管理", description = "地址管理服务")
public interface MidAddressService extends BaseService {

    /**
     * 地址管理新增
     */
    @ApiMethod(code = "mid.address.saveaddress", name = "地址管理新增", paramStr = "midAddressDomain", description = "地址管理新增")
    String saveaddress(MidAddressDomain midAddressDomain) throws ApiException;

    /**
     * 地址管理批量新增
     */
    @ApiMethod(code = "mid.address.saveaddressBatch", name = "地址管理批量新增", paramStr = "midAddressDomainList", description = "地址管理批量新增")
    String saveaddressBatch(List<MidAddressDomain> midAddressDomainList) throws ApiException;

    /**
     * 地址管理状态更新ID
     */
    @ApiMethod(code = "mid.address.updateaddressState", name = "地址管理状态更新ID", paramStr = "addressId,dataState,oldDataState,map", description = "地址管理状态更新ID")
    void updateaddressState(Integer addressId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 地址管理状态更新CODE
     */
    @ApiMethod(code = "mid.address.updateaddressStateByCode", name = "地址管理状态更新CODE", paramStr = "tenantCode,addressCode,dataState,oldDataState,map", description = "地址管理状态更新CODE")
    void updateaddressStateByCode(String tenantCode, String addressCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 地址管理修改
     */
    @ApiMethod(code = "mid.address.updateaddress", name = "地址管理修改", paramStr = "midAddressDomain", description = "地址管理修改")
    void updateaddress(MidAddressDomain midAddressDomain) throws ApiException;

    /**
     * 根据ID获取地址管理
     */
    @ApiMethod(code = "mid.address.getaddress", name = "根据ID获取地址管理", paramStr = "addressId", description = "根据ID获取地址管理")
    MidAddress getaddress(Integer addressId);

    /**
     * 根据ID删除地址管理
     */
    @ApiMethod(code = "mid.address.deleteaddress", name = "根据ID删除地址管理", paramStr = "addressId", description = "根据ID删除地址管理")
    void deleteaddress(Integer addressId) throws ApiException;

    /**
     * 地址管理分页查询
     */
    @ApiMethod(code = "mid.address.queryaddressPage", name = "地址管理分页查询", paramStr = "map", description = "地址管理分页查询")
    QueryResult<MidAddress> queryaddressPage(Map<String, Object> map);

    /**
     * 根据code获取地址管理
     */
    @ApiMethod(code = "mid.address.getaddressByCode", name = "根据code获取地址管理", paramStr = "tenantCode,addressCode", description = "根据code获取地址管理")
    MidAddress getaddressByCode(String tenantCode, String addressCode) throws ApiException;

    /**
     * 根据code删除地址管理
     */
    @ApiMethod(code = "mid.address.deleteaddressByCode", name = "根据code删除地址管理", paramStr = "tenantCode,addressCode", description = "根据code删除地址管理")
    void deleteaddressByCode(String tenantCode, String addressCode) throws ApiException;

}
