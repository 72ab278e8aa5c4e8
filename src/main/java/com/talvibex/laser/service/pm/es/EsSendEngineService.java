/*
 * Processes channel send-list records through the BaseProcessService worker framework. doStart
 * saves each record via PmChannelsendlistService; on failure it writes the returned message back
 * to the record as a memo and then throws. getKey labels a record by list code and tenant.
 */
package com.talvibex.laser.service.pm.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.pm.model.PmChannelsendlist;
import com.talvibex.laser.service.pm.service.PmChannelsendlistService;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 渠道发送清单处理服务
 *
 */
public class EsSendEngineService  extends BaseProcessService<PmChannelsendlist> {
    public PmChannelsendlistService getPmChannelsendlistService() {
        return pmChannelsendlistService;
    }

    public void setPmChannelsendlistService(PmChannelsendlistService pmChannelsendlistService) {
        this.pmChannelsendlistService = pmChannelsendlistService;
    }

    private PmChannelsendlistService pmChannelsendlistService;
    public EsSendEngineService(PmChannelsendlistService pmChannelsendlistService) {
        this.pmChannelsendlistService = pmChannelsendlistService;
        // Arguments follow ThreadPoolExecutor's constructor order: 50 core and 100 maximum
        // threads, a 30-second keep-alive, an unbounded queue, the default thread factory and
        // caller-runs rejection.
        pollExecutor(50,100,30L, TimeUnit.SECONDS,new LinkedBlockingQueue<Runnable>(),Executors.defaultThreadFactory(),new ThreadPoolExecutor.CallerRunsPolicy());
    }
    @Override
    protected void updateEnd() {
    }
    /**
     * A non-blank string from saveApiSendChannelsendlist means failure. The message is stored
     * under "memo", the record's current data state is passed in both state positions, and the
     * thrown exception carries the same text to the caller. A null or blank result means success,
     * and nothing more runs.
     */
    public void doStart(PmChannelsendlist pmChannelsendlist) throws Exception{
        String msg=pmChannelsendlistService.saveApiSendChannelsendlist(pmChannelsendlist);
        if(StringUtils.isNotBlank(msg)){
            Map<String,Object>map =new HashMap<String,Object>();
            map.put("memo",msg);
            pmChannelsendlistService.updateChannelsendlistStateByCode(pmChannelsendlist.getTenantCode(),pmChannelsendlist.getChannelsendlistCode(),pmChannelsendlist.getDataState(),pmChannelsendlist.getDataState(),map);
            throw new Exception(msg);
        }
    }

    @Override
    protected String getKey(PmChannelsendlist t) {
        // A null record gives an empty key. Otherwise, for example, list code CS01 and tenant T1
        // give "CS01-T1".
        if(null==t){
            return "";
        }
        return t.getChannelsendlistCode() + "-" + t.getTenantCode();
    }

    @Override
    protected boolean checkErrorEx(PmChannelsendlist t) {
        return true;
    }
}
