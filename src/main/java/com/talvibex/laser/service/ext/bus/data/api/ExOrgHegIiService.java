/*
 * Declares the organisation operations exposed on the service bus. Each method is registered under
 * an ApiMethod code, takes one request object checked by Validated, and returns a String.
 * ExOrgServiceImpl implements them.
 */
package com.talvibex.laser.service.ext.bus.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.bus.data.hegii.facade.request.org.SaveDepartRequest;
import com.talvibex.laser.service.ext.bus.data.hegii.facade.request.org.SaveEmployeeRequest;
import com.talvibex.laser.service.ext.bus.data.hegii.facade.request.org.SavePositionRequest;

import org.springframework.validation.annotation.Validated;

/**
 * Registers the interface under the id exOrgHegIi, so the method codes below are prefixed
 * busdata.exOrgHegIi.
 */
@ApiService(id = "exOrgHegIi", name = "组织", description = "组织")
public interface ExOrgHegIiService {

    /**
     * The paramStr value names the incoming parameter saveDepartVO, and the call is handled by
     * DepartService.saveOrUpdateDepart.
     */
    @ApiMethod(code = "busdata.exOrgHegIi.saveDepart", name = "保存部门信息", paramStr = "saveDepartVO", description = "")
    public String saveDepart(@Validated SaveDepartRequest saveDepartVO);

    @ApiMethod(code = "busdata.exOrgHegIi.savePosition", name = "保存部门信息", paramStr = "savePositionVO", description = "")
    public String savePosition(@Validated SavePositionRequest savePositionVO);

    @ApiMethod(code = "busdata.exOrgHegIi.saveEmployee", name = "保存部门信息", paramStr = "saveEmployeeVO", description = "")
    public String saveEmployee(@Validated SaveEmployeeRequest saveEmployeeVO);
}
