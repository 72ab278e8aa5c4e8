/*
 * Holds the after-processing that the message risk handlers share: it turns off a tenant's message
 * sending configuration and notifies warning phones. handlerWarning walks the tenants that a check
 * put into the context's parameter map and calls closeMnsconfig for each. Only when that call
 * actually changed a configuration does sendWarningPhoneMsg build a JSON payload through
 * getMnslistExp and save a warning message. The warning phone list and the subclasses' thresholds
 * are read from the same cached settings hash, under keys prefixed with DEF_TENANT.
 */
package com.talvibex.laser.service.mns.risk.handler;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mns.domain.MnsMnslistDomainBean;
import com.talvibex.laser.service.mns.model.MnsMnsconfig;
import com.talvibex.laser.service.mns.risk.MnsRiskContext;
import com.talvibex.laser.service.mns.service.MnsconfigService;
import com.talvibex.laser.service.mns.service.MnslistService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 消息风控公用service
 */
public abstract class BaseMnsRiskHandler extends BaseServiceImpl {

    // 默认租户代码
    protected static final String DEF_TENANT = "00000000";
    @Autowired
    protected MnslistService mnslistService;
    @Autowired
    protected MnsconfigService mnsconfigService;

    /**
     * 发送短信预警
     */
    public void sendWarningPhoneMsg(String tenantCode) {
        MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();
        mnsMnslistDomainBean.setMnslistSource(0);
        mnsMnslistDomainBean.setMnslistSubject("");
        mnsMnslistDomainBean.setMnslistBustype("risk");
        mnsMnslistDomainBean.setMnslistBusname("短信风控");
        // The warning itself is filed under DEF_TENANT with bustype risk; the tenant that tripped
        // the check appears only inside the payload's paramMap.
        mnsMnslistDomainBean.setTenantCode(DEF_TENANT);
        mnsMnslistDomainBean.setMnslistExp(getMnslistExp(tenantCode));
        // 预警短信保存
        mnslistService.saveSendMnslist(mnsMnslistDomainBean);
    }

    private String getMnslistExp(String tenantCode) {
        Map<String, String> map = new HashMap<>();
        Map<String, String> mapSender = new HashMap<>();
        mapSender.put("code", "sys");
        mapSender.put("name", "sys");
        map.put("sender", JsonUtil.buildNonDefaultBinder().toJson(mapSender));
        List<Map<String, String>> listReceiver = new ArrayList<>();
        Map<String, String> mapReceiver = new HashMap<String, String>();
        // Warning numbers come from the cached settings as one comma-separated string, so a value
        // of "x,y" yields two receivers.
        String phone = SupDisUtil.getMap("DdFalgSetting-key", DEF_TENANT + "-risk-warningPhone");
        if (StringUtils.isEmpty(phone)) {
            logger.info("预警手机号为空");
            // With no number configured, the payload is null rather than a message with no
            // receivers.
            return null;
        }
        String[] phones = phone.split(",");
        for (String p : phones) {
            mapReceiver = new HashMap<String, String>();
            mapReceiver.put("code", "");
            mapReceiver.put("name", "");
            mapReceiver.put("telphone", p);
            // Each receiver gets the same entry in both telphone and email.
            mapReceiver.put("email", p);
            listReceiver.add(mapReceiver);
        }
        map.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(listReceiver));
        map.put("theme", "");
        map.put("businessType", "0");
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("tenantCode", tenantCode);
        map.put("paramMap", JsonUtil.buildNormalBinder().toJson(paramMap));
        // sender, receiverList and paramMap are stored as JSON strings, so the result is JSON
        // whose values are themselves encoded JSON.
        return JsonUtil.buildNonDefaultBinder().toJson(map);
    }

    /**
     * 关闭对应租户的mns是否发送配置，有配置被关闭时返回true
     */
    protected boolean closeMnsconfig(String tenantCode, String mnsconfigBustype) {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("mnsconfigBusType", mnsconfigBustype);
        map.put("mnschannelType", "0");
        // The filter is the tenant, the business type and channel type 0.
        QueryResult<MnsMnsconfig> result = mnsconfigService.queryMnsconfigPage(map);
        boolean needSendMsg = false;
        if (result != null && !ListUtil.isEmpty(result.getList())) {
            for (MnsMnsconfig mnsconfig : result.getList()) {
                // Only configurations whose dataState is not already 0 are switched to 0, and
                // their current state is passed along with the change.
                if (mnsconfig.getDataState() != 0) {
                    mnsconfigService.updateMnsconfigState(mnsconfig.getMnsconfigId(), 0, mnsconfig.getDataState());
                    needSendMsg = true;
                }
            }
        }
        // Returns true only when at least one configuration changed, so a tenant that stays risky
        // on later checks is not warned again while its configuration stays closed.
        return needSendMsg;
    }

    /**
     * 风控后处理：关闭风控租户的发送配置并发送预警短信
     */
    protected void handlerWarning(String mnsconfigBustype, MnsRiskContext context) {
        // 关闭对应租户的mns是否发送配置
        Map<String, Object> riskParam = context.getRiskAfterParam();
        // A risky context whose map is null or empty has no tenants to act on.
        if (MapUtil.isEmpty(riskParam)) {
            logger.error("MnsFullRiskHandler.riskAfterPolicy", "RiskAfterParam is null");
            return;
        }
        // Every risky tenant is closed, and one warning goes out for each tenant whose config was
        // actually changed.
        for (String tenantCode : riskParam.keySet()) {
            boolean flag = closeMnsconfig(tenantCode, mnsconfigBustype);
            if (flag) {
                sendWarningPhoneMsg(tenantCode);
            }
        }
    }
}
