/*
 * Declares the promotion sync contract with three String-returning calls. The state change takes a
 * Map<String, Object>, and create and update take a PmPromotionReDomain.
 */
package com.talvibex.laser.service.ext.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.data.domain.PmPromotionReDomain;

import java.util.Map;

/**
 * Codes use the prefix data.inPm. The state-change method starts with save, just like the create
 * call, so only the rest of the name and code tells the two apart.
 */
@ApiService(id = "dataInPmService", name = "营销", description = "外向内同步")
public interface DataInPmService {
    /**
     * 入口编号：data.inPm.saveSendPromotionState
     * 营销状态变更
     */
    @ApiMethod(code = "data.inPm.saveSendPromotionState", name = "营销状态变更", paramStr = "map", description = "")
    String saveSendPromotionState(Map<String, Object> map);
    /**
     * 入口编号：data.inPm.saveSendPromotion
     * 营销新增
     */
    @ApiMethod(code = "data.inPm.saveSendPromotion", name = "营销新增", paramStr = "pmPromotionReDomain", description = "")
    String saveSendPromotion(PmPromotionReDomain pmPromotionReDomain);
    /**
     * 入口编号：data.inPm.updateSendPromotion
     * 营销修改
     */
    @ApiMethod(code = "data.inPm.updateSendPromotion", name = "营销修改", paramStr = "pmPromotionReDomain", description = "")
    String updateSendPromotion(PmPromotionReDomain pmPromotionReDomain);
}
