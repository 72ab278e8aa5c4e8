/*
 * Declares the service interface, registered through ApiService, for submitting one supplier info
 * application bean and getting back an Integer result wrapped in HtmlJsonReBean.
 */
package com.talvibex.laser.bus.ext.data.gst.service;

import com.talvibex.laser.bus.ext.data.gst.bo.UmUserinfoapplyBo;
import com.talvibex.laser.bus.ext.data.gst.response.HtmlJsonReBean;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

/**
 * <p>
 * 高速通供应商申请
 * </p>
 */
@ApiService(id = "gstUserinfoapplyService", name = "高速通供应商申请", description = "")
public interface GstUserinfoapplyService {
    /**
     * The implementation returns the mapper's count, or an error bean when userCode or
     * userinfoCode is blank.
     */
    @ApiMethod(code = "data.gstUserinfoapplyService.submitApply", name = "新增一条申请", paramStr = "umUserinfoapplyBo", description = "新增一条申请")
    HtmlJsonReBean<Integer> submitApply(UmUserinfoapplyBo umUserinfoapplyBo);
}
