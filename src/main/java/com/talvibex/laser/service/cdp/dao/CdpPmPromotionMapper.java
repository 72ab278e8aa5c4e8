package com.talvibex.laser.service.cdp.dao;

import com.talvibex.laser.service.cdp.domain.PmCdpPromotion;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * This mapper handles promotion templates. It does not extend BaseSupportDao. The state update
 * takes both the new and the old dataState.
 */
public interface CdpPmPromotionMapper {
    /**
     * 查询模板活动
     * @param params
     * @return
     */
    List<PmCdpPromotion> queryCdpPromotionTemplate(Map<String, Object> params);

    /**
     * 查询模板活动长度
     * @param params
     * @return
     */
    long getCdpPromotionTemplateTotal(Map<String,Object> params);

    /**
     * 保存模板活动
     * @param pmCdpPromotion
     */
    void saveCdpPromotionTemplate(PmCdpPromotion pmCdpPromotion);

    /**
     * 修改模板
     * @param pmCdpPromotion
     */
    void updatePmPromotionTemplate(PmCdpPromotion pmCdpPromotion);

    /**
     * 修改模板活动状态
     * @param promotionId
     * @param dataState
     * @param oldDataState
     */
    void updateCdpPromotionTemplateDataState(@Param("promotionId")Integer promotionId,@Param("dataState")Integer dataState,@Param("oldDataState")Integer oldDataState);
}
