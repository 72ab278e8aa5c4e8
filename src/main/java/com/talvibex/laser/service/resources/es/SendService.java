/*
 * Sends RsSenddata records to an internal router. doStart converts each non-null record to JSON
 * and invokes the save-send route with it. getKey gives the inherited processing base a
 * code-tenant key for each record.
 */
package com.talvibex.laser.service.resources.es;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SendService extends BaseProcessService<RsSenddata> {

    private InternalRouter internalRouter;

    public SendService(InternalRouter internalRouter) {
        this.pollExecutor(80, 80, 30L, TimeUnit.SECONDS);
        this.internalRouter = internalRouter;
    }

    protected void updateEnd() {

    }

    public void doStart(RsSenddata t) {
        if (null == t) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        // The whole record travels as one JSON string under the single parameter name rsSenddata.
        paramMap.put("rsSenddata", JsonUtil.buildNormalBinder().toJson(t));
        internalRouter.inInvoke("rs.senddataBase.sendSaveSendRsSenddata", paramMap);

    }


    @Override
    protected String getKey(RsSenddata t) {
        if (null == t) {
            return "";
        }
        // This is plain string concatenation, so code SD01 with tenant T1 gives "SD01-T1", and a
        // null code gives "null-T1".
        return t.getSenddataCode() + "-" + t.getTenantCode();
    }

    @Override
    protected boolean checkErrorEx(RsSenddata t) {
        return true;
    }
}
