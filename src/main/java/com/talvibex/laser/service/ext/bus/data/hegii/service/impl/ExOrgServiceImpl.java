/*
 * Turns a loosely typed parameter map into a typed department, position or employee request
 * through ConvertUtils.convertAndSign, reads the tenant code from the same map, and passes both to
 * the matching domain service, returning that service's string result unchanged. All three methods
 * follow this same two-step path and share no state beyond the injected services.
 */
package com.talvibex.laser.service.ext.bus.data.hegii.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.bus.data.hegii.api.ExOrgHegIiService;
import com.talvibex.laser.service.ext.bus.data.hegii.common.ConvertUtils;
import com.talvibex.laser.service.ext.bus.data.hegii.facade.request.org.SaveDepartRequest;
import com.talvibex.laser.service.ext.bus.data.hegii.facade.request.org.SaveEmployeeRequest;
import com.talvibex.laser.service.ext.bus.data.hegii.facade.request.org.SavePositionRequest;
import com.talvibex.laser.service.ext.bus.data.hegii.service.DepartService;
import com.talvibex.laser.service.ext.bus.data.hegii.service.EmployeeService;
import com.talvibex.laser.service.ext.bus.data.hegii.service.PositionService;

import java.util.Collections;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;

public class ExOrgServiceImpl extends BaseServiceImpl implements ExOrgHegIiService {

    @Autowired
    DepartService departService;

    @Resource
    PositionService positionService;

    @Resource
    EmployeeService employeeService;

    @Override
    public String saveDeparted(Map<String, Object> params) {
        SaveDepartRequest saveDepartRequest = ConvertUtils.convertAndSign(params, SaveDepartRequest.class);
        // The map must hold a non-null "tenantCode" entry, or toString throws a
        // NullPointerException; this happens after the request conversion has already run.
        String tenantCode = params.get("tenantCode").toString();
        return departService.saveOrUpdateDepart(saveDepartRequest, tenantCode);
    }


    @Override
    public String savePosition(Map<String, Object> params) {
        SavePositionRequest savePositionRequest = ConvertUtils.convertAndSign(params, SavePositionRequest.class);
        String tenantCode = params.get("tenantCode").toString();
        return positionService.saveOrUpdatePosition(savePositionRequest, tenantCode);
    }


    @Override
    public String saveEmployee(Map<String, Object> params) {
        // Unlike the other two methods, this passes a one-element list naming "employeeEmail" as
        // an extra argument to the converter; how that field is handled is decided inside
        // ConvertUtils.
        SaveEmployeeRequest saveEmployeeRequest = ConvertUtils.convertAndSign(params, SaveEmployeeRequest.class, Collections.singletonList("employeeEmail"));
        String tenantCode = params.get("tenantCode").toString();
        return employeeService.saveOrUpdateEmployee(saveEmployeeRequest, tenantCode);
    }

}
