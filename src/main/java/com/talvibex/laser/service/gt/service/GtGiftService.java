/*
 * Declares the gift service contract published through the annotated API layer. Each method is
 * registered under an @ApiMethod code, and its paramStr lists parameter names in the order of the
 * Java arguments. Records are written one at a time or as a list, and both forms return a String.
 * Afterwards a record is addressed either by its numeric id or by the pair of tenant code and gift
 * code. State changes take both the new dataState and the previous one. Paged lookups take a
 * free-form Map of criteria and return a QueryResult of GtGift.
 */
package com.talvibex.laser.service.gt.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.gt.domain.GtGiftDomain;
import com.talvibex.laser.service.gt.model.GtGift;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 礼品
 */
@ApiService(id="gtGiftService",name="礼品",description="礼品服务")
public interface GtGiftService extends BaseService {

    /**
     * 新增
     */
    @ApiMethod(code = "gt.gtgift.saveGift", name = "礼品新增", paramStr = "gtGiftDomain", description = "礼品新增")
    String saveGift(GtGiftDomain gtGiftDomain) throws ApiException;

    /**
     * 批量新增
     */
    @ApiMethod(code = "gt.gtgift.saveGiftBatch", name = "礼品批量新增", paramStr = "gtGiftDomainList", description = "礼品批量新增")
    String saveGiftBatch(List<GtGiftDomain> gtGiftDomainList) throws ApiException;

    /**
    * 根据Id更新状态
     */
    @ApiMethod(code = "gt.gtgift.updateGiftState", name = "礼品状态更新ID", paramStr = "giftId,dataState,oldDataState", description = "礼品状态更新ID")
    void updateGiftState(Integer giftId ,Integer dataState, Integer oldDataState) throws ApiException;
    /**
    * 根据code更新状态
     */
    @ApiMethod(code = "gt.gtgift.updateGiftStateByCode", name = "礼品状态更新CODE", paramStr = "tenantCode,giftCode,dataState,oldDataState", description = "礼品状态更新CODE")
    void updateGiftStateByCode(String tenantCode ,String giftCode,Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 修改
     */
    @ApiMethod(code = "gt.gtgift.updateGift", name = "礼品修改", paramStr = "gtGiftDomain", description = "礼品修改")
    void updateGift(GtGiftDomain gtGiftDomain) throws ApiException;

    /**
     * Changes only the sale price of one gift, found by its numeric id. Unlike updateGift, it
     * takes no domain object: the caller passes just the id and the new BigDecimal amount.
     * paramStr lists that amount second, under the name pricesetNprice.
     */
    @ApiMethod(code = "gt.gtgift.updateGiftPrice", name = "更新礼品售价", paramStr = "giftId,pricesetNprice", description = "更新礼品售价")
    void updateGiftPrice(Integer giftId,BigDecimal price) throws ApiException;
    /**
     * 根据Id获取
     */
    @ApiMethod(code = "gt.gtgift.getGift", name = "根据ID获取礼品", paramStr = "giftId", description = "根据ID获取礼品")
    GtGift getGift(Integer giftId);


    /**
     * 根据Id删除
     */
    @ApiMethod(code = "gt.gtgift.deleteGift", name = "根据ID删除礼品", paramStr = "giftId", description = "根据ID删除礼品")
    void deleteGift(Integer giftId) throws ApiException;

    /**
     * 分页查询
    */
    @ApiMethod(code = "gt.gtgift.queryGiftPage", name = "礼品分页查询", paramStr = "map", description = "礼品分页查询")
    QueryResult<GtGift> queryGiftPage(Map<String, Object> map);

    /**
     * 根据code获取
     */
    @ApiMethod(code = "gt.gtgift.getGiftByCode", name = "根据code获取礼品", paramStr = "tenantCode,giftCode", description = "根据code获取礼品")
    GtGift getGiftByCode(String tenantCode ,String giftCode) throws ApiException;

    /**
     * 根据code删除
     */
    @ApiMethod(code = "gt.gtgift.deleteGiftByCode", name = "根据code删除礼品", paramStr = "tenantCode,giftCode", description = "根据code删除礼品")
    void deleteGiftByCode(String tenantCode , String giftCode) throws ApiException;

}
