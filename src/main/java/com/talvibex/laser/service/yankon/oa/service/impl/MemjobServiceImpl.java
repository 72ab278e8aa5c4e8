/*
 * Creates member job records in bulk for the fixed tenant "00000000" and returns a JSON HTTP
 * envelope. addMemjob rejects an empty list and validates every item. It gives a generated code to
 * any item without one, saves all items in one batch call, and then moves each code from state 0
 * to state 1 through a separate router call. Codes must be filled in before the batch save,
 * because the later state loop reads them back from the same input objects.
 */
package com.talvibex.laser.service.yankon.oa.service.impl;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvibex.laser.service.esb.core.router.HttpResponseBean;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.hw.saas.common.constant.ResultCodeEnum;
import com.talvibex.laser.service.yankon.oa.domain.MemjobDomain;
import com.talvibex.laser.service.reb.domain.RebMemjobDomain;
import com.talvibex.laser.service.yankon.oa.domain.ResponseData;
import com.talvibex.laser.service.yankon.oa.service.MemjobService;
import com.talvibex.laser.service.yankon.oa.utils.ValidatorUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;

public class MemjobServiceImpl extends BaseServiceImpl implements MemjobService {

    ObjectMapper mapper = new ObjectMapper();

    private String SYS_CODE = "yankonOA.MemjobServiceImpl";

    @Override
    public String addMemjob(List<MemjobDomain> memjobDomainList) throws IOException {
        if (CollectionUtils.isEmpty(memjobDomainList)) {
            logger.error(SYS_CODE + ".addMemjob", "memjobList is empty!");
            // Covers both a null and an empty list; nothing is generated or saved.
            return buildFailResponse(400, new ResponseData(ResultCodeEnum.INVALID_PARAM.getResultCode(), ResultCodeEnum.INVALID_PARAM.getResultMsg()));
        }
        // Errors from every item are gathered so that one response reports all of them. An item
        // without a code is prefixed with "null", because the null code is concatenated as text.
        StringBuilder sb = new StringBuilder();
        String str = null;
        for (MemjobDomain memjob : memjobDomainList) {
            str = ValidatorUtil.validateDto(memjob);
            if (StringUtils.isNotBlank(str)) {
                sb.append(memjob.getMemjobCode() + "参数错误：" + str);
            }
        }

        // Any validation error rejects the whole batch before codes are generated or anything is
        // saved.
        if (sb.length() > 0) {
            logger.error(SYS_CODE + ".addMemjob", "memjobList param error!\t" + sb.toString());
            return buildFailResponse(400, new ResponseData(ResultCodeEnum.INVALID_PARAM.getResultCode(), sb.toString()));
        }
        List<RebMemjobDomain> memjobList = new ArrayList<>();
        for (MemjobDomain memjobDomain : memjobDomainList) {
            // The generated code is written into the caller's domain object, so the state loop
            // below updates the same code that the batch saved.
            if (StringUtils.isBlank(memjobDomain.getMemjobCode())) {
                memjobDomain.setMemjobCode(this.getNo(null, "RebMemjob", "rebMemjob", "00000000"));
            }
            RebMemjobDomain memjob = new RebMemjobDomain();
            BeanUtils.copyProperties(memjobDomain, memjob);
            // The tenant is forced after the copy, so any incoming tenant value is replaced.
            memjob.setTenantCode("00000000");
            memjobList.add(memjob);
        }
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("rebMemjobDomainList", JsonUtil.buildNormalBinder().toJson(memjobList));
        // One call saves the whole list. Each state change afterwards is a separate call per item.
        getInternalRouter().inInvoke("reb.memjob.saveMemjobBatch", paramsMap);
        for (MemjobDomain memjobDomain : memjobDomainList) {
            paramsMap.clear();
            paramsMap.put("tenantCode", "00000000");
            paramsMap.put("memjobCode", memjobDomain.getMemjobCode());
            paramsMap.put("dataState", 1);
            // Each record moves from state 0 to state 1, matching the state in which the batch
            // save is expected to leave it.
            paramsMap.put("oldDataState", 0);
            paramsMap.put("map", null);
            getInternalRouter().inInvoke("reb.memjob.updateMemjobStateByCode", paramsMap);
        }
        return buildSuccResponse(new ResponseData());
    }

    /**
     * Leaves the status unset and nests the serialized ResponseData as a string inside the
     * serialized envelope.
     */
    private String buildSuccResponse(ResponseData<Object> responsData) throws JsonProcessingException {
        HttpResponseBean responseBean = new HttpResponseBean();
        responseBean.setHttpBody(mapper.writeValueAsString(responsData));
        return mapper.writeValueAsString(responseBean);
    }

    /**
     * Same nesting as the success builder, with the given HTTP status set on the envelope.
     */
    private String buildFailResponse(int httpStatus, ResponseData<Object> responsData) throws JsonProcessingException {
        HttpResponseBean responseBean = new HttpResponseBean();
        responseBean.setHttpStatus(httpStatus);
        responseBean.setHttpBody(mapper.writeValueAsString(responsData));
        return mapper.writeValueAsString(responseBean);
    }
}
