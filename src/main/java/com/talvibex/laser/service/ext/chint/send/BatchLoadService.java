/*
 * Queue processor for batch-load requests that gives BaseProcessService a key and an error check
 * for each request.
 */
package com.talvibex.laser.service.ext.chint.send;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksDisAllprodReqDomain;

public class BatchLoadService extends BaseProcessService<SksDisAllprodReqDomain> {
    protected void updateEnd() {
    }

    @Override
    protected String getKey(SksDisAllprodReqDomain t) {
        if (null == t) {
            return "";
        }
        // The key comes from the wrapped all-product record: its id, a dash, then its tenant code.
        // This is the same form that AddAllProdLoadService uses.
        return t.getSksDisAllprodReDomain().getId() + "-" + t.getSksDisAllprodReDomain().getTenantCode();
    }

    @Override
    protected boolean checkErrorEx(SksDisAllprodReqDomain t) {
        return false;
    }
}
