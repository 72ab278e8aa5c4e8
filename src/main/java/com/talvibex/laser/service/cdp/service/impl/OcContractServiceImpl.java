/*
 * Serves the order-list lookup by passing the parameter map unchanged to the injected mapper and
 * returning its list directly.
 */
package com.talvibex.laser.service.cdp.service.impl;

import com.talvibex.laser.service.cdp.dao.OcContractMapper;
import com.talvibex.laser.service.cdp.domain.oc.OcContract;
import com.talvibex.laser.service.cdp.service.OcContractService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class OcContractServiceImpl extends BaseServiceImpl implements OcContractService{

    @Autowired
    private OcContractMapper ocContractMapper;


    @Override
    public List<OcContract> queryOcContract(Map<String, Object> param) {
        // Null or empty maps reach the mapper as given, and any exception the mapper throws
        // propagates to the caller.
        return ocContractMapper.queryOcContract(param);
    }
}
