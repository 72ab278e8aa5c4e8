/*
 * Delegates order-temp saving to OcContractMapper.getOrderTempData with the given parameters and
 * discards anything it returns. The refund variant has an empty body, so calling it changes
 * nothing.
 */
package com.talvibex.laser.service.da.service.impl;

import com.talvibex.laser.service.da.dao.OcContractMapper;
import com.talvibex.laser.service.da.service.OrderTempService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class OrderTempServiceImpl extends BaseServiceImpl implements OrderTempService {


    @Autowired
    private OcContractMapper ocContractMapper;

    @Override
    public void saveOrderTemp(Map<String, Object> params){

        ocContractMapper.getOrderTempData(params);
    }

    @Override
    public void saveRefundOrderTemp(Map<String,Object> params){

    }
}
