/*
 * Queue processor for all-product records that gives BaseProcessService a key and an error check
 * for each item.
 */
package com.talvibex.laser.service.ext.chint.send;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksDisAllprodReDomain;

public class AddAllProdLoadService extends BaseProcessService<SksDisAllprodReDomain> {
    protected void updateEnd() {
    }

    @Override
    protected String getKey(SksDisAllprodReDomain t) {
        if (null == t) {
            return "";
        }
        // The key joins id and tenant code with a dash; for example, id 12 and tenant 00000 give
        // 12-00000.
        return t.getId() + "-" + t.getTenantCode();
    }

    @Override
    protected boolean checkErrorEx(SksDisAllprodReDomain t) {
        return false;
    }
}
