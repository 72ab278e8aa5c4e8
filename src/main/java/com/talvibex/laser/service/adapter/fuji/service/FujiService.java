package com.talvibex.laser.service.adapter.fuji.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

/**
 * 富基相应接口ApiService
 */
@ApiService(id = "fujiService", name = "富基相应接口", description = "富基相应接口")
public interface FujiService
{

    /**
     * 同步分类
     *
     * @throws ApiException
     */
    @ApiMethod(code = "omns.fuji.getCategoryBypage", name = "获取分类", paramStr = "", description = "同步分类")
    void getCategoryBypage() throws ApiException;
}
