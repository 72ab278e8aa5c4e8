/*
 * Implements the bank order-gathering service on a class that holds a Spring-injected REST facade,
 * a logger and code strings. gatherPlaceorder returns null for any OrderHSBDomain, so callers get
 * no order reference back and must accept null as the result.
 */
package com.talvibex.laser.service.ext.bus.app.service.impl;

import com.talvibex.laser.service.ext.bus.app.domain.bank.OrderHSBDomain;
import com.talvibex.laser.service.ext.bus.app.facade.http.RestTempfacade;
import com.talvibex.laser.service.ext.bus.app.service.BusBankHSBService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import org.springframework.beans.factory.annotation.Autowired;

public class BusBankHSBServiceImpl implements BusBankHSBService {

    private String SYS_CODE = "app.BusBankHSBServiceImpl";
    private static final SupperLogUtil logger = new SupperLogUtil(BusDisServiceImpl.class);

    private String ddcode = "sany.bank";

    @Autowired
    RestTempfacade restTempfacade;


    @Override
    public String gatherPlaceorder(OrderHSBDomain orderHSBDomain) {
        return null;
    }


}
