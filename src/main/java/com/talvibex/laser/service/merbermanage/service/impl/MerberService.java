/*
 * Binds the generic BaseProcessService queue to MmMerber items. The queue methods the poll thread
 * calls are inherited. doStart forwards each item to MmMerberService.sendMerber, and the overrides
 * supply the item key, the error check and the end hook.
 */
package com.talvibex.laser.service.merbermanage.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.merbermanage.model.MmMerber;
import com.talvibex.laser.service.merbermanage.service.MmMerberService;

public class MerberService extends BaseProcessService<MmMerber> {
    private MmMerberService mmMerberService;

    public MmMerberService getMmMerberService() {
        return mmMerberService;
    }

    public void setMmMerberService(MmMerberService mmMerberService) {
        this.mmMerberService = mmMerberService;
    }


    /**
     * The delegate set here is the one doStart uses; the setter can replace it later.
     */
    MerberService(MmMerberService mmMerberService) {
        this.mmMerberService = mmMerberService;
    }

    protected void updateEnd() {
    }

    /**
     * 执行开始
     */
    public void doStart(MmMerber mmMerber) {
        mmMerberService.sendMerber(mmMerber);
    }

    @Override
    protected String getKey(MmMerber t) {
        if (null == t) {
            return "";
        }
        // The key joins merber code and tenant code with a dash, so code M1 with tenant T1 gives
        // "M1-T1". A null item yields an empty string instead.
        return t.getMerberCode() + "-" + t.getTenantCode();


    }

    @Override
    protected boolean checkErrorEx(MmMerber t) {
        return false;
    }
}
