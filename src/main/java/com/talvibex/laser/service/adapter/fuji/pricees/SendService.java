/*
 * Dispatches user-info records the same way EsSendEngineService dispatches price records. doStart
 * serializes a UmUserinfo to JSON under the key umUserinfo and invokes the internal route
 * fuji.viewElabalSend.sendUpdateUserinfo. Queueing is inherited from BaseProcessService, and this
 * constructor only stores the router, without the pollExecutor setup the other service performs.
 */
package com.talvibex.laser.service.adapter.fuji.pricees;

import com.talvibex.laser.service.adapter.fuji.model.UmUserinfo;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户信息更新下发
 */
public class SendService extends BaseProcessService<UmUserinfo> {
    //内部路由接口，调用服务使用
    private InternalRouter internalRouter;

    public SendService(InternalRouter internalRouter) {
        this.internalRouter = internalRouter;

    }

    protected void updateEnd() {

    }

    /**
     * Unlike EsSendEngineService.doStart, this declares no checked exception.
     */
    public void doStart(UmUserinfo userinfo) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("umUserinfo", JsonUtil.buildNormalBinder().toJson(userinfo));
        //调用线程消息中心
        this.internalRouter.inInvoke("fuji.viewElabalSend.sendUpdateUserinfo", paramMap);
    }

    /**
     * 防止重复线程为一组
     *
     * @param t
     * @return
     */
    @Override
    protected String getKey(UmUserinfo t) {
        if (null == t) {
            return "";
        }
        // The key is the user info code, then the tenant code: U01 and T9 give "U01-T9".
        return t.getUserinfoCode() + "-" + t.getTenantCode();
    }

    /**
     * 执行逻辑返回，如果为true 即处理成功移出线程组
     *
     * @param t
     * @return
     */
    @Override
    protected boolean checkErrorEx(UmUserinfo t) {

        // Every item is treated as handled.
        return true;
    }

}
