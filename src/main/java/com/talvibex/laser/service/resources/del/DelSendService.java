/*
 * Service behind the two del threads. Its constructor sets up the inherited poll executor. doStart
 * serializes a ChannelGoodsBean to JSON and sends it through the internal router to the
 * rs.resource.sendDelChannelGoods route. getKey and checkErrorEx supply the hooks the base class
 * declares.
 */
package com.talvibex.laser.service.resources.del;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.resources.channeles.ChannelGoodsBean;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class DelSendService extends BaseProcessService<ChannelGoodsBean> {
    private InternalRouter internalRouter;

    public DelSendService(InternalRouter internalRouter) {
        // Called before the router is stored; 80, 80 and 30 seconds go to the inherited executor
        // set-up.
        this.pollExecutor(80, 80, 30L, TimeUnit.SECONDS);
        this.internalRouter = internalRouter;
    }

    @Override
    protected void updateEnd() {

    }

    public void doStart(ChannelGoodsBean channelGoodsBean) {
        // A null bean is skipped with no router call.
        if (null == channelGoodsBean) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The bean travels as one JSON string under the key channelGoodsBean, so the route
        // receives text rather than the object.
        paramMap.put("channelGoodsBean", JsonUtil.buildNormalBinder().toJson(channelGoodsBean));
        this.internalRouter.inInvoke("rs.resource.sendDelChannelGoods", paramMap);
    }

    @Override
    protected String getKey(ChannelGoodsBean t) {
        // Goods code and tenant code joined by a hyphen: goods code G1 with tenant T9 gives
        // "G1-T9". A null bean or null goods gives "", so all such beans share one key.
        if (null != t && null != t.getRsResourceGoods()) {
            return t.getRsResourceGoods().getGoodsCode() + "-" + t.getRsResourceGoods().getTenantCode();
        }
        return "";
    }

    @Override
    protected boolean checkErrorEx(ChannelGoodsBean t) {
        // Returns true for every bean, whatever its content.
        return true;
    }
}
