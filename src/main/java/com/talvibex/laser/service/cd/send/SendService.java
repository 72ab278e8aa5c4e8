/*
 * Turns one CdCardplist at a time into JSON and routes it through the InternalRouter to the
 * cd.cdCardplist.saveCdUrl service method. It extends BaseProcessService, whose putQueue and
 * takeQueue are called by SendPutThread and SendPollThread, and SendPollThread calls doStart on
 * each item it takes.
 */
package com.talvibex.laser.service.cd.send;

import com.talvibex.laser.service.cd.model.CdCardplist;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@SuppressWarnings({"all"})
public class SendService extends BaseProcessService<CdCardplist> {


    private InternalRouter internalRouter;

    public SendService(InternalRouter internalRouter) {
        this.pollExecutor(80, 80, 30, TimeUnit.SECONDS);
        this.internalRouter = internalRouter;
    }

    @Override
    protected void updateEnd() {

    }

    public void doStart(CdCardplist cdCardplist) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        if (null == cdCardplist) {
            logger.info("SendService.doStart.cdCardplist is null");
            return;
        }
        logger.info("SendService.doStart.cdCardplist.getCardplistCode()", cdCardplist.getCardplistCode());
        // The record goes in as a JSON string under the key cdCardplist, the same name saveCdUrl
        // declares in its paramStr; a null record has already returned above, so no route is
        // called for it.
        paramMap.put("cdCardplist", JsonUtil.buildNormalBinder().toJson(cdCardplist));
        internalRouter.inInvoke("cd.cdCardplist.saveCdUrl", paramMap);
    }


    @Override
    protected String getKey(CdCardplist t) {
        if (null == t) {
            return "";
        }
        // The key is cardplistCode, a dash, then tenantCode, so code C100 with tenant T01 gives
        // "C100-T01"; a null item gives an empty key.
        return t.getCardplistCode() + "-" + t.getTenantCode();
    }

    @Override
    protected boolean checkErrorEx(CdCardplist t) {
        return true;
    }


}
