package com.talvibex.laser.service.cdl.service;

import com.talvibex.laser.service.cdl.domain.PgLabelDomain;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;

import java.util.List;

/**
 *
 * @Description：选品标签
 */
@ApiService(id = "pgCdlLabelService", name = "选品标签", description = "选品标签服务")
public interface PgCdlLabelService extends BaseService {

    /**
     * 选品标签批量新增
     *
     * @param pgLabelDomainList
     * @throws ApiException
     */
    @ApiMethod(code = "pg.cdl.saveLabelBatch", name = "选品标签批量新增", paramStr = "pgLabelDomainList", description = "选品标签批量新增")
    String saveLabelBatch(List<PgLabelDomain> pgLabelDomainList) throws ApiException;
}
