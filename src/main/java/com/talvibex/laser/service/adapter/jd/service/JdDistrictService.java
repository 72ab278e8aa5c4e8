/*
 * Declares one argument-free call that imports address and district data, returns a String result
 * and may throw any checked Exception.
 */
package com.talvibex.laser.service.adapter.jd.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

@ApiService(id = "jdDistrictService", name = "JD地址服务", description = "JD地址服务")
public interface JdDistrictService {


    @ApiMethod(code = "omns.rs.proAreaRoad", name = "地址导入", paramStr = "", description = "地址导入")
    public String proAreaRoad() throws Exception;
}
