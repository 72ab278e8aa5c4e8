/*
 * Declares the address-import operation as an ESB service, registered under code
 * omns.rs.proAreaRoad; it takes no parameters, returns a String and may throw any Exception.
 */
package com.talvibex.laser.service.adapter.jd.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

@ApiService(
        id = "jdService",
        name = "JD服务",
        description = "JD服务")
public interface JdService {

    /**
     * 地址导入（京东接口获取地址导入本地）
     */
    @ApiMethod(
            code = "omns.rs.proAreaRoad",
            name = "地址导入",
            paramStr = "",
            description = "地址导入")
    String proAreaRoad() throws Exception;
}
