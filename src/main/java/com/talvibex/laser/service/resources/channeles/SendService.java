/*
 * Queued processor for channel goods beans. doStart sends each bean to the
 * "rs.resource.sendSaveChannelGoods" route as one JSON string. getKey names each item by goods
 * code and tenant code, and checkErrorEx returns true for every item.
 */
package com.talvibex.laser.service.resources.channeles;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SendService extends BaseProcessService<ChannelGoodsBean>{

    private InternalRouter internalRouter;

    public SendService(InternalRouter internalRouter){
        this.internalRouter = internalRouter;
        pollExecutor(60, 60, 30L, TimeUnit.SECONDS);
    }

    protected void updateEnd() {

    }

    /**
     * The whole bean goes out under one "channelGoodsBean" parameter as JSON text, not as separate
     * fields. A null bean sends nothing.
     */
    public void doStart(ChannelGoodsBean channelGoodsBean) {
        if (null == channelGoodsBean){
            return;
        }
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("channelGoodsBean", JsonUtil.buildNormalBinder().toJson(channelGoodsBean));
        internalRouter.inInvoke("rs.resource.sendSaveChannelGoods",paramMap);
    }

    @Override
    protected String getKey(ChannelGoodsBean t) {
        if (null == t || null == t.getRsResourceGoods()){
            return "";
        }
        return t.getRsResourceGoods().getGoodsCode() + "-" + t.getRsResourceGoods().getTenantCode();
    }

    @Override
    protected boolean checkErrorEx(ChannelGoodsBean t) {
        return true;
    }
}
