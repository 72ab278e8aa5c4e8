/*
 * Processes lists of OcRecflow records through the BaseProcessService queue. doStart stores a
 * whole list with one saveRecflowByList call, getKey derives a combined key, and checkErrorEx
 * returns false for every list.
 */
package com.talvibex.laser.service.contract.refundes;

import com.talvibex.laser.service.contract.model.OcRecflow;
import com.talvibex.laser.service.contract.service.OcRecflowService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

import java.util.List;

public class RecflowService extends BaseProcessService<List<OcRecflow>> {
    public RecflowService(OcRecflowService ocRecflowService) {
        this.ocRecflowService = ocRecflowService;
    }

    private OcRecflowService ocRecflowService;

    public OcRecflowService getOcRecflowService() {
        return ocRecflowService;
    }

    public void setOcRecflowService(OcRecflowService ocRecflowService) {
        this.ocRecflowService = ocRecflowService;
    }

    protected void updateEnd() {

    }

    public void doStart(List<OcRecflow> t) {
        ocRecflowService.saveRecflowByList(t);

    }

    @Override
    protected String getKey(List<OcRecflow> t) {
        if (null == t)
            return "";
        // The key is each record's flow code and tenant joined by dashes, e.g. codes F1 and F2 in
        // tenant T give "F1-T-F2-T"; null or empty input gives "".
        String key = "";
        for (OcRecflow v : t) {
            if (!"".equals(key))
                key += "-";
            key += v.getRecflowCode() + "-" + v.getTenantCode();
        }
        return key;
    }

    @Override
    protected boolean checkErrorEx(List<OcRecflow> t) {
        return false;
    }


}
