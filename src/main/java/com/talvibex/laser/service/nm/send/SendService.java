/*
 * Adapts BaseProcessService to NmNo records, so each record taken from the queue is handled by
 * having NmNoService clear its number cache.
 */
package com.talvibex.laser.service.nm.send;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.nm.model.NmNo;
import com.talvibex.laser.service.nm.service.NmNoService;

public class SendService extends BaseProcessService<NmNo> {
    private NmNoService nmNoService;//流水服务

    public SendService(NmNoService nmNoService){
        this.nmNoService = nmNoService;

    }

    @Override
    protected String getKey(NmNo nmNo) {
        if (null == nmNo) {
            return "";
        }
        // The key joins noId and tenantCode: noId 7 with tenant "T1" gives "7-T1", and a null
        // record gets the empty key.
        return nmNo.getNoId()+"-"+nmNo.getTenantCode();
    }
    @Override
    protected boolean checkErrorEx(NmNo nmNo) {
        return false;
    }

    protected void updateEnd(){
    }

    public void doStart(NmNo nmNo) {
        nmNoService.clearNocache(nmNo);
    }

}
