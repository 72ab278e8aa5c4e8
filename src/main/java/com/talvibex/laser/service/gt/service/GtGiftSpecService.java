package com.talvibex.laser.service.gt.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.gt.domain.GtGiftSpecDomain;
import com.talvibex.laser.service.gt.model.GtGiftSpec;

import java.util.List;
import java.util.Map;

/**
 * 礼品规格值
 */
@ApiService(id="gtGiftSpecService",name="礼品规格值",description="礼品规格值服务")
public interface GtGiftSpecService extends BaseService {

    /**
     * 新增
     */
    @ApiMethod(code = "gt.gtgiftspec.saveGiftSpec", name = "礼品规格值新增", paramStr = "gtGiftSpecDomain", description = "礼品规格值新增")
    String saveGiftSpec(GtGiftSpecDomain gtGiftSpecDomain) throws ApiException;

    /**
     * 批量新增
     */
    @ApiMethod(code = "gt.gtgiftspec.saveGiftSpecBatch", name = "礼品规格值批量新增", paramStr = "gtGiftSpecDomainList", description = "礼品规格值批量新增")
    String saveGiftSpecBatch(List<GtGiftSpecDomain> gtGiftSpecDomainList) throws ApiException;

    /**
    * 根据Id更新状态
     */
    @ApiMethod(code = "gt.gtgiftspec.updateGiftSpecState", name = "礼品规格值状态更新ID", paramStr = "giftSpecId,dataState,oldDataState", description = "礼品规格值状态更新ID")
    void updateGiftSpecState(Integer giftSpecId ,Integer dataState,Integer oldDataState) throws ApiException;
    /**
    * 根据code更新状态
     */
    @ApiMethod(code = "gt.gtgiftspec.updateGiftSpecStateByCode", name = "礼品规格值状态更新CODE", paramStr = "tenantCode,giftSpecCode,dataState,oldDataState", description = "礼品规格值状态更新CODE")
    void updateGiftSpecStateByCode(String tenantCode ,String giftSpecCode,Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 修改
     */
    @ApiMethod(code = "gt.gtgiftspec.updateGiftSpec", name = "礼品规格值修改", paramStr = "gtGiftSpecDomain", description = "礼品规格值修改")
    void updateGiftSpec(GtGiftSpecDomain gtGiftSpecDomain) throws ApiException;

    /**
     * 根据Id获取
     */
    @ApiMethod(code = "gt.gtgiftspec.getGiftSpec", name = "根据ID获取礼品规格值", paramStr = "giftSpecId", description = "根据ID获取礼品规格值")
    GtGiftSpec getGiftSpec(Integer giftSpecId);


    /**
     * 根据Id删除
     */
    @ApiMethod(code = "gt.gtgiftspec.deleteGiftSpec", name = "根据ID删除礼品规格值", paramStr = "giftSpecId", description = "根据ID删除礼品规格值")
    void deleteGiftSpec(Integer giftSpecId) throws ApiException;

    /**
     * 分页查询
    */
    @ApiMethod(code = "gt.gtgiftspec.queryGiftSpecPage", name = "礼品规格值分页查询", paramStr = "map", description = "礼品规格值分页查询")
    QueryResult<GtGiftSpec> queryGiftSpecPage(Map<String, Object> map);

    /**
     * 根据code获取
     */
    @ApiMethod(code = "gt.gtgiftspec.getGiftSpecByCode", name = "根据code获取礼品规格值", paramStr = "tenantCode,giftSpecCode", description = "根据code获取礼品规格值")
    GtGiftSpec getGiftSpecByCode(String tenantCode ,String giftSpecCode) throws ApiException;

    /**
     * 根据code删除
     */
    @ApiMethod(code = "gt.gtgiftspec.deleteGiftSpecByCode", name = "根据code删除礼品规格值", paramStr = "tenantCode,giftSpecCode", description = "根据code删除礼品规格值")
    void deleteGiftSpecByCode(String tenantCode , String giftSpecCode) throws ApiException;


    /**
     * 根据礼品code删除礼品规格
     */
    @ApiMethod(code = "gt.gtgiftspec.deleteGiftSpecByGiftCode", name = "根据礼品code删除礼品规格信息", paramStr = "tenantCode,giftCode", description = "根据礼品code删除礼品规格信息")
    void deleteGiftSpecByGiftCode(String tenantCode,String giftCode) throws ApiException;

}
