/*
 * Declares one remote call, oc.log.save, which stores an operation log entry from an
 * OperationLogDomain and returns the resulting OperationLog.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OperationLogDomain;
import com.talvibex.laser.service.contract.model.OperationLog;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;

/**
 * 日志
 * 
 */

@ApiService(id = "operationLogService", name = "报备项目通用日志", description = "报备项目通用日志")
public interface OperationLogService extends BaseService {
    /**
     * Declares the broad Exception rather than ApiException, so callers must handle any checked
     * exception.
     */
    @ApiMethod(code = "oc.log.save", name = "战略项目新增", paramStr = "projectReportDomain", description = "战略项目报备新增")
    public OperationLog save(OperationLogDomain operationLogDomain) throws Exception;

}
