/*
 * A BaseProcessService worker for EsBean items that forwards each bean, serialized to JSON, to the
 * internal route "es.searchengine.updateStore". It identifies items by their rsData id and
 * tenantCode, and it reports every item as passing the error check.
 */
package com.talvibex.laser.service.searchengine.es;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.searchengine.domain.EsBean;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 功能：es存储处理器服务类
 * <p>
 */
public class EsEngineService extends BaseProcessService<EsBean> {
    private InternalRouter internalRouter;

    public EsEngineService(InternalRouter internalRouter) {
        // The values passed are 100, 100 and 30 seconds; the base class decides how the thread
        // counts and the wait are used.
        pollExecutor(100, 100, 30, TimeUnit.SECONDS);//设置拉取和处理线程数，休眠时间，及时间单位
        this.internalRouter = internalRouter;
    }

    protected void updateEnd() {
    }

    /**
     * A null bean is ignored; otherwise the whole bean goes as one JSON string under the key
     * "esBean".
     */
    public void doStart(EsBean esBean) {
        if (null == esBean) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("esBean", JsonUtil.buildNormalBinder().toJson(esBean));
        internalRouter.inInvoke("es.searchengine.updateStore", paramMap);
    }

    @Override
    protected String getKey(EsBean esBean) {
        // Example: rsData id "9" and tenantCode "T01" give key "9-T01"; a null bean or null rsData
        // gives "".
        if (null != esBean && null != esBean.getRsData()) {
            return esBean.getRsData().get("id") + "-" + esBean.getRsData().get("tenantCode");
        }
        return "";
    }

    @Override
    protected boolean checkErrorEx(EsBean esBean) {
        return true;
    }
}
