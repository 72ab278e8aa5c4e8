/*
 * Stores operation log records. save logs the incoming domain, copies its properties into a new
 * OperationLog and inserts it through the mapper given by the setter, then returns the inserted
 * model. Mapper errors are not caught.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OperationLogMapper;
import com.talvibex.laser.service.contract.domain.OperationLogDomain;
import com.talvibex.laser.service.contract.model.OperationLog;
import com.talvibex.laser.service.contract.service.OperationLogService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;

public class OperationLogServiceImpl implements OperationLogService {
    private static final Logger log = LoggerFactory.getLogger(OperationLogServiceImpl.class);
    private OperationLogMapper operationLogMapper;

    @Override
    public OperationLog save(OperationLogDomain logDomain) throws Exception {
        log.info("=================save operation log:{}", logDomain);
        // This local shadows the static logger, so from here on log means the model.
        OperationLog log = new OperationLog();
        // Spring's copyProperties takes source then target and copies properties with matching
        // names and compatible types.
        BeanUtils.copyProperties(logDomain, log);
        operationLogMapper.insert(log);
        return log;
    }

    public void setOperationLogMapper(final OperationLogMapper operationLogMapper) {
        this.operationLogMapper = operationLogMapper;
    }
}
