/*
 * Dispatches price-update records. doStart serializes a ViewElabalSend to JSON and invokes the
 * internal route fuji.viewElabalSend.sendUpdatePrice with it. The queue methods used by the put
 * and poll threads come from BaseProcessService, as do the getKey and checkErrorEx hooks
 * overridden here.
 */
package com.talvibex.laser.service.adapter.fuji.pricees;

import com.talvibex.laser.service.adapter.fuji.model.ViewElabalSend;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 价格更新下发
 */
public class EsSendEngineService extends BaseProcessService<ViewElabalSend> {
    //内部路由接口，调用服务使用
    private InternalRouter internalRouter;

    public EsSendEngineService(InternalRouter internalRouter) {
        // Sets up the inherited poll executor before the router is stored; SendService's
        // constructor makes no such call.
        pollExecutor(300, 300, 30L, TimeUnit.SECONDS);
        this.internalRouter = internalRouter;

    }

    protected void updateEnd() {

    }

    public void doStart(ViewElabalSend viewElabalSend) throws Exception {

        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The whole record travels as one JSON string under the single map key viewElabalSend.
        paramMap.put("viewElabalSend", JsonUtil.buildNormalBinder().toJson(viewElabalSend));
        //调用线程消息中心
        this.internalRouter.inInvoke("fuji.viewElabalSend.sendUpdatePrice", paramMap);
    }

    /**
     * 防止重复线程为一组
     *
     * @param t
     * @return
     */
    @Override
    protected String getKey(ViewElabalSend t) {
        if (null == t) {
            return "";
        }
        // Builds the key from the goods id, then the shop id: goodsid 1001 and shopid 7 give
        // "1001-7".
        return t.getGoodsid() + "-" + t.getShopid();
    }

    /**
     * 执行逻辑返回，如果为true 即处理成功移出线程组
     *
     * @param t
     * @return
     */
    @Override
    protected boolean checkErrorEx(ViewElabalSend t) {
        // Reports success for every item without inspecting it.
        return true;
    }

}
