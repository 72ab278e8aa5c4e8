/*
 * Answers the process instance service contract without doing work: every save or lookup returns
 * null and every update or delete returns straight away. Arguments, including null ids or codes,
 * are never inspected, so no call here fails or raises ApiException.
 */
package com.talvibex.laser.service.flowable.service.impl;

import com.baomidou.mybatisplus.extension.exceptions.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.flowable.domain.BpmProcessInstanceDomain;
import com.talvibex.laser.service.flowable.service.BpmProcessInstanceService;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * business
 * bpm_流程实例
 * </p>
 *
 */
public class BpmProcessInstanceServiceImpl implements BpmProcessInstanceService {
    @Override
    public String saveProcessInstance(BpmProcessInstanceDomain bpmProcessInstanceDomain) throws ApiException {
        // No instance is created; callers get null where an id would be expected.
        return null;
    }

    @Override
    public String saveProcessInstanceBatch(List<BpmProcessInstanceDomain> bpmProcessInstanceDomainList) throws ApiException {
        return null;
    }

    @Override
    public void updateProcessInstanceState(Integer bpmProcessInstanceId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {

    }

    @Override
    public void updateProcessInstanceStateByCode(String tenantCode, String bpmProcessInstanceCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {

    }

    /**
     * The domain passed in is not read, so a null argument is accepted.
     */
    @Override
    public void updateProcessInstance(BpmProcessInstanceDomain bpmProcessInstanceDomain) throws ApiException {

    }

    @Override
    public BpmProcessInstanceDomain getProcessInstance(Integer bpmProcessInstanceId) {
        return null;
    }

    @Override
    public void deleteProcessInstance(Integer bpmProcessInstanceId) throws ApiException {

    }

    @Override
    public QueryResult<BpmProcessInstanceDomain> queryProcessInstancePage(Map<String, Object> params) {
        // Whatever params holds, the result is null, not an empty QueryResult.
        return null;
    }

    @Override
    public BpmProcessInstanceDomain getProcessInstanceByCode(String tenantCode, String bpmProcessInstanceCode) throws ApiException {
        return null;
    }

    /**
     * Returns without looking up tenantCode or bpmProcessInstanceCode, so deleting an unknown code
     * also completes without error.
     */
    @Override
    public void deleteProcessInstanceByCode(String tenantCode, String bpmProcessInstanceCode) throws ApiException {

    }
}
