package com.talvibex.laser.bus.ext.data.gst.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

/**
 * 对接高速通鉴权模块
 */
@ApiService(id = "gstTokenService", name = "对接高速通鉴权模块", description = "")
public interface GstTokenService {
    /**
     *
     * 获取高速通token
     * @return
     */
    @ApiMethod(code = "data.gstTokenService.getToken", name = "获取高速通token", paramStr = "", description = "获取高速通token")
    public String getToken();

    /**
     *
     * 获取高速通短信token
     * @return
     */
    @ApiMethod(code = "data.gstTokenService.getSmsToken", name = "获取高速通短信token", paramStr = "", description = "获取高速通短信token")
    public String getSmsToken();

    /**
     * 获取通用鉴权token
     * @return
     */
    @ApiMethod(code = "data.gstTokenService.getBasicToken", name = "获取通用鉴权token", paramStr = "", description = "获取通用鉴权token")
    public String getBasicToken();
}
