/*
 * Saves a list of selection labels by serializing the whole list to one JSON string and routing it
 * through the internal router to pg.pgLabel.saveLabelBatch.
 */
package com.talvibex.laser.service.cdl.service.impl;

import com.talvibex.laser.service.cdl.domain.PgLabelDomain;
import com.talvibex.laser.service.cdl.service.PgCdlLabelService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PgCdlLabelServiceImpl extends BaseServiceImpl implements PgCdlLabelService {


    /**
     * 选品标签批量新增
     *
     * @param pgLabelDomainList
     * @throws ApiException
     */
    @Override
    public String saveLabelBatch(List<PgLabelDomain> pgLabelDomainList) throws ApiException {
        Map<String, Object> paramsMap = new HashMap<>();
        // Uses the non-null binder, unlike the normal binder used by the goods service.
        paramsMap.put("pgLabelDomainList", JsonUtil.buildNonNullBinder().toJson(pgLabelDomainList));
        getInternalRouter().inInvoke("pg.pgLabel.saveLabelBatch", paramsMap);
        // Returns "success" whatever inInvoke returns, so only an exception from the router
        // signals a failed save.
        return "success";
    }
}
