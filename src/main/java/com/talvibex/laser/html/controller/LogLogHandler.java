/*
 * Builds, without saving it, an operation log record for a permission-bound action at either its
 * start or its end. logControl hands off to makeLog, which names the message after the permission
 * and appends request values picked by the permission's configured property list. It then copies
 * user, client and permission details into a LogLogDomainBean.
 */
package com.talvibex.laser.html.controller;

import com.talvibex.laser.html.core.auth.PermissonList;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.facade.bm.domian.log.LogLogDomainBean;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * HTML日志记录器
 *
 */
public class LogLogHandler {
    /**
     * start chooses both the start or end marker and which property list is read. The empty
     * message passed on is replaced inside makeLog.
     */
    public static  LogLogDomainBean logControl(PermissonList permissonList, Map<String, Object> requestParamtersMap, UserSession userSession, Long logType,boolean start) {
        String msg = "";
        return makeLog(permissonList, requestParamtersMap, userSession, msg, logType,start);
    }


    private static  LogLogDomainBean makeLog(PermissonList permissonList, Map<String, Object> requestParamtersMap, UserSession userSession, String msg, Long logType,boolean start) {
        // A null logType is recorded as "0".
        if (logType == null) logType = 0L;


        Object logBillno = null;

            // msg is overwritten with the permission name plus a start or end marker, so the value
            // passed in is never used.
            msg = permissonList.getPermissionListName();
            if(start){
                msg+="："+"操作开始";
            }else{
                msg+="："+"操作结束";
            }

        // A start log reads its property list from getPermissionLogSno and an end log from
        // getPermissionLogNno. The list is a dot-separated set of names looked up in the request
        // map.
        String no ="";
        if(start){
            no = permissonList.getPermissionLogSno();
        }else{
            no = permissonList.getPermissionLogNno();
        }
        if (StringUtils.isNotBlank(no)) {
            // Each name is read with newForceGetProperty, and only non-null values are kept. The
            // first non-blank name supplies the bill number. For example, "orderCode.amount" with
            // orderCode=A1 and amount=5 gives bill number A1, and the JSON of both values is
            // appended to the message.
            String[] s = no.split("\\.");
            Map<String, Object> objMap = new HashMap<String, Object>();
            String firstPropertyName = "";
            for (String propertyName : s) {
                if (StringUtils.isBlank(firstPropertyName)) firstPropertyName = propertyName;
                Object obj = BeanUtils.newForceGetProperty(requestParamtersMap, propertyName);
                if (obj != null) objMap.put(propertyName, obj);

            }
            if (MapUtil.isNotEmpty(objMap)) {
                // If the first property had no value, the bill number stays null and becomes an
                // empty string, even when other values were found.
                logBillno = objMap.get(firstPropertyName);
                msg += JsonUtil.buildNormalBinder().toJson(objMap);
            }


        }
        String logBillnoStr = logBillno == null ? "" : logBillno.toString();

        LogLogDomainBean oplog = new LogLogDomainBean();
        // Without a session the user, client and tenant fields stay unset. The app name, bill
        // number, message, permission fields and type are set in every case.
        if (userSession != null) {
            oplog.setUserCode(userSession.getUserCode());
            oplog.setUserName(userSession.getUserRelname());

            oplog.setLogIp(userSession.getIp());
            oplog.setLogUseragent(userSession.getUseragent());
            oplog.setLogHostname(userSession.getHostname());

            oplog.setTenantCode(userSession.getTenantCode());

        }

        oplog.setAppmanageIcode(ServletMain.getAppName());
        oplog.setLogBillno(logBillnoStr);
        oplog.setLogMessage(msg);
        oplog.setLogPermislistCode(permissonList.getPermissionListCode());
        oplog.setLogPermislistName(permissonList.getPermissionListName());
        oplog.setLogPermisCode(permissonList.getPermissionCode());
        oplog.setLogType(String.valueOf(logType));

        return oplog;


    }
}
