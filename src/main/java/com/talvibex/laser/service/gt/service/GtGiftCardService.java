package com.talvibex.laser.service.gt.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.gt.domain.GtGiftCardDomain;
import com.talvibex.laser.service.gt.model.GtGiftCard;

import java.util.List;
import java.util.Map;

/**
 * 礼品卡密申请
 */
@ApiService(id = "gtGiftCardService", name = "礼品卡密申请", description = "礼品卡密申请服务")
public interface GtGiftCardService extends BaseService {
    /**
     * 礼品卡密申请新增
     */
    @ApiMethod(code = "gt.gtgiftcard.saveGiftCard", name = "礼品卡密申请新增", paramStr = "gtGiftCardDomain", description = "礼品卡密申请新增")
    public String saveGiftCard(GtGiftCardDomain gtGiftCardDomain) throws ApiException;

    /**
     * 礼品卡密申请批量新增
     */
    @ApiMethod(code = "gt.gtgiftcard.saveGiftCardBatch", name = "礼品卡密申请批量新增", paramStr = "gtGiftCardDomainList", description = "礼品卡密申请批量新增")
    public String saveGiftCardBatch(List<GtGiftCardDomain> gtGiftCardDomainList) throws ApiException;
    /**
     * 礼品卡密申请状态更新ID
     */
    @ApiMethod(code = "gt.gtgiftcard.updateGiftCardState", name = "礼品卡密申请状态更新ID", paramStr = "giftCardId,dataState,oldDataState", description = "礼品卡密申请状态更新ID")
    public void updateGiftCardState(Integer giftCardId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 礼品卡密申请状态更新CODE
     */
    @ApiMethod(code = "gt.gtgiftcard.updateGiftCardStateByCode", name = "礼品卡密申请状态更新CODE", paramStr = "tenantCode,giftCardCode,dataState,oldDataState", description = "礼品卡密申请状态更新CODE")
    public void updateGiftCardStateByCode(String tenantCode,String giftCardCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 礼品卡密申请修改
     */
    @ApiMethod(code = "gt.gtgiftcard.updateGiftCard", name = "礼品卡密申请修改", paramStr = "gtGiftCardDomain", description = "礼品卡密申请修改")
    public void updateGiftCard(GtGiftCardDomain gtGiftCardDomain) throws ApiException;

    /**
     * 礼品卡密申请查询
     */
    @ApiMethod(code = "gt.gtgiftcard.getGiftCard", name = "根据ID获取礼品卡密申请", paramStr = "giftCardId", description = "根据ID获取礼品卡密申请")
    public GtGiftCard getGiftCard(Integer giftCardId);

    /**
     * 礼品卡密申请删除
     */
    @ApiMethod(code = "gt.gtgiftcard.deleteGiftCard", name = "根据ID删除礼品卡密申请", paramStr = "giftCardId", description = "根据ID删除礼品卡密申请")
    public void deleteGiftCard(Integer giftCardId) throws ApiException;

    /**
     * 礼品卡密申请查询带分页
     */
    @ApiMethod(code = "gt.gtgiftcard.queryGiftCardPage", name = "礼品卡密申请分页查询", paramStr = "map", description = "礼品卡密申请分页查询")
    public QueryResult<GtGiftCard> queryGiftCardPage(Map<String, Object> map);

    /**
     * 礼品卡密申请查询
     */
    @ApiMethod(code = "gt.gtgiftcard.getGiftCardByCode", name = "根据code获取礼品卡密申请", paramStr = "tenantCode,giftCardCode", description = "根据code获取礼品卡密申请")
    public GtGiftCard getGiftCardByCode(String tenantCode, String giftCardCode)throws ApiException;

    /**
     * 礼品卡密申请删除
     */
    @ApiMethod(code = "gt.gtgiftcard.deleteGiftCardByCode", name = "根据code删除礼品卡密申请", paramStr = "tenantCode,giftCardCode", description = "根据code删除礼品卡密申请")
    public void deleteGiftCardByCode(String tenantCode, String giftCardCode)throws ApiException;
}
