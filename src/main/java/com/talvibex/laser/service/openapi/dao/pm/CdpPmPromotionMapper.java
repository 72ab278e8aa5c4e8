/*
 * MyBatis mapper for PmCdpPromotion templates. It provides a filtered list with a matching long
 * total, an insert, a full update, and a data-state change addressed by promotion id.
 */
package com.talvibex.laser.service.openapi.dao.pm;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.cdp.domain.PmCdpPromotion;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface CdpPmPromotionMapper extends BaseSupportDao {

    List<PmCdpPromotion> queryCdpPromotionTemplate(Map<String, Object> arg);

    long getCdpPromotionTemplateTotal(Map<String, Object> arg);

    void saveCdpPromotionTemplate(PmCdpPromotion pmCdpPromotion);

    void updatePmPromotionTemplate(PmCdpPromotion promotion);

    /**
     * The three values reach the statement under the names promotionId, dataState and
     * oldDataState; the call returns no row count.
     */
    void updateCdpPromotionTemplateDataState(@Param("promotionId") Integer promotionId, @Param("dataState") Integer dataState, @Param("oldDataState") Integer oldDataState);
}
