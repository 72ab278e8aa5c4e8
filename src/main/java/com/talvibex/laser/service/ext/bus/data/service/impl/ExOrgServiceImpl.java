/*
 * Implements the bus API. saveDepart logs the request, delegates to DepartService and returns its
 * "success" or "error" string. savePosition and saveEmployee return null without reading their
 * request.
 */
package com.talvibex.laser.service.ext.bus.data.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.bus.data.api.ExOrgHegIiService;
import com.talvibex.laser.service.ext.bus.data.hegii.facade.request.org.SaveDepartRequest;
import com.talvibex.laser.service.ext.bus.data.hegii.facade.request.org.SaveEmployeeRequest;
import com.talvibex.laser.service.ext.bus.data.hegii.facade.request.org.SavePositionRequest;
import com.talvibex.laser.service.ext.bus.data.service.DepartService;

import org.springframework.beans.factory.annotation.Autowired;

public class ExOrgServiceImpl extends BaseServiceImpl implements ExOrgHegIiService {

    /**
     * Field-injected, and saveDepart dereferences it, so the call throws NullPointerException if
     * it is not wired.
     */
    @Autowired
    DepartService departService;


    @Override
    public String saveDepart(SaveDepartRequest saveDepartVO) {
        // The request is logged under its API code before the save runs.
        logger.info("busdata.exOrgHegIi.saveDepart execute {}", saveDepartVO);
        return departService.saveOrUpdateDepart(saveDepartVO);
    }

    @Override
    public String savePosition(SavePositionRequest savePositionVO) {
        return null;
    }

    @Override
    public String saveEmployee(SaveEmployeeRequest saveEmployeeVO) {
        return null;
    }
}
