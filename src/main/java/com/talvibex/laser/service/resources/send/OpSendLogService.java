/*
 * Processes RsSenddataLog items on a BaseProcessService configured with pollExecutor(50, 50, 30,
 * SECONDS). doStart reloads each log by tenant and log code, pushes it through
 * RsSenddataLogService and records a new state with a memo of the result message. Main logs, whose
 * parent code is -1, are pushed by parent code and set to 1 on success; child logs are pushed as
 * goods and set to 2 on success; either kind is set to -1 on any other result.
 */
package com.talvibex.laser.service.resources.send;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.resources.model.RsSenddataLog;
import com.talvibex.laser.service.resources.service.RsSenddataLogService;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class OpSendLogService extends BaseProcessService<RsSenddataLog> {
    private RsSenddataLogService rsSenddataLogService;

    public OpSendLogService(RsSenddataLogService rsSenddataLogService){
        this.pollExecutor(50, 50, 30l, TimeUnit.SECONDS);
        this.rsSenddataLogService = rsSenddataLogService;
    }

    @Override
    protected void updateEnd() {

    }

    public void doStart(RsSenddataLog rsSenddataLog) {
        if(null==rsSenddataLog){
            return ;
        }
        // The queued item is replaced by a fresh record, so only its tenant and log code are used;
        // if the lookup returns null the next line throws NullPointerException, which
        // OpSendLogPollThread catches and logs.
        rsSenddataLog = rsSenddataLogService.getsenddataLogByCode(rsSenddataLog.getTenantCode(), rsSenddataLog.getSenddataLogCode());
        String senddataLogCode = rsSenddataLog.getSenddataLogCode();
        String msg = null;
        // Comparing through the literal means a null parent code takes the child branch instead of
        // throwing.
        if ("-1".equals(rsSenddataLog.getSenddataParentcode())) {
            // 主日志：仅处理状态为0的记录
            if ( 0 == rsSenddataLog.getDataState()){
                msg = rsSenddataLogService.sendsavedataLogByPcode(rsSenddataLog);
                // Only the exact message success counts; null, blank or any other text leads to
                // state -1.
                if (StringUtils.isNotBlank(msg) && "success".equals(msg)){
                    Map<String, Object> map = new HashMap<>();
                    // The memo keeps at most the first 200 characters: a 250-character message is
                    // cut to 200, while success or null is stored unchanged.
                    map.put("memo", (StringUtils.isNotBlank(msg) && msg.length() > 200)?msg.substring(0,200):msg);
                    // Passes the new state 1 together with the state read from the reloaded
                    // record.
                    rsSenddataLogService.updatesenddataLogStateByCode(rsSenddataLog.getTenantCode(),
                            senddataLogCode, 1,rsSenddataLog.getDataState(), map);
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("memo", (StringUtils.isNotBlank(msg) && msg.length() > 200)?msg.substring(0,200):msg);
                    rsSenddataLogService.updatesenddataLogStateByCode(rsSenddataLog.getTenantCode(),
                            senddataLogCode, -1,rsSenddataLog.getDataState(), map);
                }
            }
        } else {
            // 推送子表的推送方法
            msg = rsSenddataLogService.sendGoodsByLog(rsSenddataLog);
            if (StringUtils.isNotBlank(msg) && "success".equals(msg)){
                Map<String, Object> map = new HashMap<>();
                map.put("memo", (StringUtils.isNotBlank(msg) && msg.length() > 200)?msg.substring(0,200):msg);
                // Child logs use 2 for success, unlike the 1 used for main logs.
                rsSenddataLogService.updatesenddataLogStateByCode(rsSenddataLog.getTenantCode(),
                        senddataLogCode, 2,rsSenddataLog.getDataState(), map);
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("memo", (StringUtils.isNotBlank(msg) && msg.length() > 200)?msg.substring(0,200):msg);
                rsSenddataLogService.updatesenddataLogStateByCode(rsSenddataLog.getTenantCode(),
                        senddataLogCode, -1,rsSenddataLog.getDataState(), map);
            }
        }
    }

    @Override
    protected String getKey(RsSenddataLog rsSenddataLog) {
        if(null==rsSenddataLog){
            return "";
        }
        // Example: log code L1 and tenant T1 give L1-T1.
        return rsSenddataLog.getSenddataLogCode() + "-" +rsSenddataLog.getTenantCode();
    }

    @Override
    protected boolean checkErrorEx(RsSenddataLog rsSenddataLog) {
        // Returns true for every item.
        return true;
    }

}
