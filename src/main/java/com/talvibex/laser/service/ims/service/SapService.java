/*
 * Declares the ESB entry point that refreshes IMS data from the SAP interface.
 */
package com.talvibex.laser.service.ims.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

/**
 * Registered under the "sapService" id.
 */
@ApiService(id="sapService" , name="sap数据", description="sap数据")
public interface SapService {


    /**
     * 同步sap接口数据
     */
    @ApiMethod(code = "lancy.ims.synchronousImsSapData", name = "sap数据同步", paramStr = "", description = "sap数据同步")
    void  synchronousImsSapData();


}
