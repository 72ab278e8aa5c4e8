package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.PmPtaskCancelDomain;
import com.talvibex.laser.service.pm.model.PmPtask;

import java.util.Map;

/**
 * 营销活动核销任务明细
 *
 */
@ApiService(id = "PmPtaskCancelService", name = "营销活动核銷任务明细", description = "营销活动核銷任务明细")
public interface PmPtaskCancelService extends BaseService {
    /**
     * 核销任务分页查询
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "pm.PmPtask.cancel.queryPtaskCancelPage", name = "营销活动核銷任务分页查询", paramStr = "map", description = "营销活动核銷任务分页查询")
    QueryResult<PmPtask> queryPtaskCancelPage(Map<String, Object> map);

    /**
     * 营销活动任务核销新增
     *
     * @param pmPtaskCancelDomain
     * @return
     */
    @ApiMethod(code = "pm.PmPtask.cancel.savePtaskCancel", name = "营销活动任务核销新增", paramStr = "pmPtaskDomain", description = "营销活动任务核销新增")
    String savePtaskCancel(PmPtaskCancelDomain pmPtaskCancelDomain)  throws ApiException;

}
