package com.talvibex.laser.service.gt.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.gt.domain.GtGiftSendlistDomain;
import com.talvibex.laser.service.gt.model.GtGiftSendlist;

import java.util.List;
import java.util.Map;

/**
 * 礼包性产品发放员工
 */
@ApiService(id="gtGiftSendlistService",name="礼包性产品发放员工",description="礼包性产品发放员工服务")
public interface GtGiftSendlistService extends BaseService {

    /**
     * 新增
     */
    @ApiMethod(code = "gt.gtgiftsendlist.saveGiftSendlist", name = "礼包性产品发放员工新增", paramStr = "gtGiftSendlistDomain", description = "礼包性产品发放员工新增")
    String saveGiftSendlist(GtGiftSendlistDomain gtGiftSendlistDomain) throws ApiException;

    /**
     * 批量新增
     */
    @ApiMethod(code = "gt.gtgiftsendlist.saveGiftSendlistBatch", name = "礼包性产品发放员工批量新增", paramStr = "gtGiftSendlistDomainList", description = "礼包性产品发放员工批量新增")
    String saveGiftSendlistBatch(List<GtGiftSendlistDomain> gtGiftSendlistDomainList) throws ApiException;

    /**
    * 根据Id更新状态
     */
    @ApiMethod(code = "gt.gtgiftsendlist.updateGiftSendlistState", name = "礼包性产品发放员工状态更新ID", paramStr = "giftSendlistId,dataState,oldDataState", description = "礼包性产品发放员工状态更新ID")
    void updateGiftSendlistState(Integer giftSendlistId ,Integer dataState,Integer oldDataState) throws ApiException;
    /**
    * 根据code更新状态
     */
    @ApiMethod(code = "gt.gtgiftsendlist.updateGiftSendlistStateByCode", name = "礼包性产品发放员工状态更新CODE", paramStr = "tenantCode,giftSendlistCode,dataState,oldDataState", description = "礼包性产品发放员工状态更新CODE")
    void updateGiftSendlistStateByCode(String tenantCode ,String giftSendlistCode,Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 修改
     */
    @ApiMethod(code = "gt.gtgiftsendlist.updateGiftSendlist", name = "礼包性产品发放员工修改", paramStr = "gtGiftSendlistDomain", description = "礼包性产品发放员工修改")
    void updateGiftSendlist(GtGiftSendlistDomain gtGiftSendlistDomain) throws ApiException;

    /**
     * 根据Id获取
     */
    @ApiMethod(code = "gt.gtgiftsendlist.getGiftSendlist", name = "根据ID获取礼包性产品发放员工", paramStr = "giftSendlistId", description = "根据ID获取礼包性产品发放员工")
    GtGiftSendlist getGiftSendlist(Integer giftSendlistId);


    /**
     * 根据Id删除
     */
    @ApiMethod(code = "gt.gtgiftsendlist.deleteGiftSendlist", name = "根据ID删除礼包性产品发放员工", paramStr = "giftSendlistId", description = "根据ID删除礼包性产品发放员工")
    void deleteGiftSendlist(Integer giftSendlistId) throws ApiException;

    /**
     * 分页查询
    */
    @ApiMethod(code = "gt.gtgiftsendlist.queryGiftSendlistPage", name = "礼包性产品发放员工分页查询", paramStr = "map", description = "礼包性产品发放员工分页查询")
    QueryResult<GtGiftSendlist> queryGiftSendlistPage(Map<String, Object> map);

    /**
     * 根据code获取
     */
    @ApiMethod(code = "gt.gtgiftsendlist.getGiftSendlistByCode", name = "根据code获取礼包性产品发放员工", paramStr = "tenantCode,giftSendlistCode", description = "根据code获取礼包性产品发放员工")
    GtGiftSendlist getGiftSendlistByCode(String tenantCode ,String giftSendlistCode) throws ApiException;

    /**
     * 根据code删除
     */
    @ApiMethod(code = "gt.gtgiftsendlist.deleteGiftSendlistByCode", name = "根据code删除礼包性产品发放员工", paramStr = "tenantCode,giftSendlistCode", description = "根据code删除礼包性产品发放员工")
    void deleteGiftSendlistByCode(String tenantCode , String giftSendlistCode) throws ApiException;

}
