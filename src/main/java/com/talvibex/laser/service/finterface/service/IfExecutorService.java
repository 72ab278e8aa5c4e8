package com.talvibex.laser.service.finterface.service;

import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.finterface.domain.CallContext;
import com.talvibex.laser.service.finterface.model.IfTask;

/**
 * @description 对外接口执行
 */
@ApiService(id = "ifExecutorService", name = "对外接口执行", description = "对外接口执行")
public interface IfExecutorService extends BaseService {
    /**
     * 接口执行
     *
     * @param willTask 预执行信息
     * @return CallContext 执行信息
     */
    CallContext execute(IfTask willTask);
}
