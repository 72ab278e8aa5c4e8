/*
 * Declares a service interface, registered through ApiService, with one annotated operation that
 * takes an operator user code, a balance time and a rate, and returns an Integer in
 * HtmlJsonReBean.
 */
package com.talvibex.laser.bus.ext.data.gst.service;

import com.talvibex.laser.bus.ext.data.gst.response.HtmlJsonReBean;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

/**
 * <p>
 * 结高速通算单相关
 * </p>
 */
@ApiService(id = "GstPteService", name = "结高速通算单相关", description = "")
public interface GstPteService {
    @ApiMethod(code = "data.GstPteService.getUserSupplierDetail", name = "查询供应商详细信息", paramStr = "param", description = "查询供应商详细信息")
    HtmlJsonReBean<Integer> updatePteBalance(String opuserCode, Integer balanceTime, Integer rate);
}
