/*
 * Implements ExEsbService on top of EsbBaseService; it declares only a log-key prefix and a
 * logger, and adds no methods.
 */
package com.talvibex.laser.service.ext.bus.data.service.impl;

import com.talvibex.laser.service.ext.bus.data.api.ExEsbService;
import com.talvibex.laser.service.ext.bus.data.supbase.EsbBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

public class ExEsbServiceImpl extends EsbBaseService implements ExEsbService {

    private String SYS_CODE = "busdata.ExEsbServiceImpl";

    private static final SupperLogUtil logger = new SupperLogUtil(ExEsbServiceImpl.class);


}
