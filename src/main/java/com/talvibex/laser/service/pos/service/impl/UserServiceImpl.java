/*
 * Bridges POS requests to internal user APIs. Each public method takes a raw JSON string and
 * checks it. It then calls an internal API through getInternalRouter().inInvoke using one of the
 * api code fields, and returns a JSON envelope built by JbsUtils. sendUserInfoFrom turns a
 * umUserDomainBean object plus an optype into an insert, a state change or an update.
 * queryUserInfoPageFrom forwards the query text unchanged and maps the paged result into
 * UmUserinfoReDomainBean items. Failed input checks come back as error JSON rather than as
 * exceptions.
 */
package com.talvibex.laser.service.pos.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.domain.UmUserDomainBean;
import com.talvibex.laser.service.pos.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.pos.service.UserService;
import com.talvibex.laser.service.pos.utils.JbsUtils;
import com.talvibex.laser.service.pos.utils.ParamsUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserServiceImpl extends BaseServiceImpl implements UserService {


    /**
     * Internal API codes; insert, the two state changes, update and the page query each pass one
     * of these to the router.
     */
    String saveOpenUserinfoApiCode = "um.userbase.saveOpenUserinfo";
    String updateOpenUserinfoModelByCodeApiCode ="um.userbase.updateOpenUserinfoModelByCode";
    String sendUpdateUserinfoApiCode = "um.user.sendUpdateUserinfo";
    String queryUserinfoPageApiCode = "um.user.queryUserinfoPage";
    /**
     * Tag passed with each log call in this class.
     */
    private String SYS_CODE = "jbsPos.SendGoodsServiceImpl";

    @Override
    public String sendUserInfoFrom(String data) {
        if (StringUtils.isEmpty(data)) {
            logger.error(SYS_CODE, "param is null");
            return JbsUtils.getErrorMap("param is null", "data");
        }
        //处理业务
        Map<String, Object> paramsMap = new HashMap<>();
        //转化
        Map<String, Object> map = JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
        if (MapUtil.isEmpty(map)) {
            logger.error(SYS_CODE, "转化后为空" + map);
            return JbsUtils.getErrorMap("map is null", "--" + map);
        }
        //获取父数据
        Map<String, Object> umUserDomainMap = (Map<String, Object>) map.get("umUserDomainBean");
        String optypeStr = ParamsUtils.getString(map.get("optype"));
        //判空
        if (MapUtil.isEmpty(umUserDomainMap)
                || StringUtils.isBlank(optypeStr)
                ) {
            logger.error(SYS_CODE, "转换后参数 umUserDomainMap + optypeStr 为空" + map);
            return JbsUtils.getErrorMap("umUserDomainMap AND optypeStr is null", "--" + map);
        }
        //创建实体对象
        UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
        // Only phone, quality and type are copied from the input, together with a fixed tenant
        // code; other fields of umUserDomainBean are not read at this point.
        umUserDomainBean.setTenantCode("2019071800001392");
        umUserDomainBean.setUserinfoPhone(ParamsUtils.getString(umUserDomainMap.get("userinfoPhone")));
        umUserDomainBean.setUserinfoQuality(ParamsUtils.getString(umUserDomainMap.get("userinfoQuality")));
        umUserDomainBean.setUserinfoType(ParamsUtils.getInteget(umUserDomainMap.get("userinfoType")));
        // The bean is sent as a JSON string under umUserDomainBean; insert and update use this map
        // as built, while down and start clear it first.
        paramsMap.put("umUserDomainBean", JsonUtil.buildNormalBinder().toJson(umUserDomainBean));

        if (StringUtils.isNotBlank(optypeStr)) {
            switch (optypeStr) {
                //单条记录插入
                case "insert":
                    // insert wraps the code returned by the remote call in a POS envelope, e.g. a
                    // returned code ABC gives returnData "userInfoCode--ABC".
                    String userInfoCode = (String) getInternalRouter().inInvoke(saveOpenUserinfoApiCode, paramsMap);
                    return JbsUtils.getPosSuccessMap("userInfoCode--" + userInfoCode);
                //删除的使用userbase中的修改接口进行状态修改
                case "down":
                    //组装参数
                    paramsMap.clear();
                    paramsMap.put("userinfoCode", ParamsUtils.getString(umUserDomainMap.get("userinfoCode")));
                    paramsMap.put("tenantCode", "2019071800001392");
                    // down asks for state -1 and start for 0; oldUserinfoState is passed on from
                    // the input dataState exactly as parsed, not converted to a string.
                    paramsMap.put("userinfoState", "-1");
                    paramsMap.put("oldUserinfoState", umUserDomainMap.get("dataState"));
                    getInternalRouter().inInvoke(updateOpenUserinfoModelByCodeApiCode, paramsMap);
                    break;
                //启用的使用userbase中的修改接口进行状态修改
                case "start":
                    //组装参数
                    paramsMap.clear();
                    paramsMap.put("userinfoCode", ParamsUtils.getString(umUserDomainMap.get("userinfoCode")));
                    paramsMap.put("tenantCode", "2019071800001392");
                    paramsMap.put("userinfoState", "0");
                    paramsMap.put("oldUserinfoState", umUserDomainMap.get("dataState"));
                    getInternalRouter().inInvoke(updateOpenUserinfoModelByCodeApiCode, paramsMap);
                    break;
                //更新操作的统一修改
                case "update":
                    // update forwards the same serialized bean built above, including the fixed
                    // tenant code.
                    getInternalRouter().inInvoke(sendUpdateUserinfoApiCode, paramsMap);
                    break;
                // Any other optype returns an error, including a case variant such as INSERT,
                // since a switch on a String compares case-sensitively.
                default:
                    return JbsUtils.getErrorMap("optype:", "类型不符");
            }
        }

        // down, start and update end here with dataObj "null", because getSuccessMap appends "" to
        // its null argument; their remote results are not read.
        return JbsUtils.getSuccessMap(null);
    }

    @Override
    public String queryUserInfoPageFrom(String data) throws IOException {
        Map<String, Object> paramsMap = new HashMap<>();


        //先获取查询条件
        if (StringUtils.isEmpty(data)) {
            logger.error(SYS_CODE, "param is null");
            return JbsUtils.getErrorMap("param is null", "data");
        }

        logger.error(SYS_CODE + "queryUserInfoPageFrom数据>>>>>>> " + JsonUtil.buildNonDefaultBinder().toJson(data));

        //处理业务
        paramsMap.put("map", data);

        //获取到用户分页信息
        String userStr = (String) getInternalRouter().inInvoke(queryUserinfoPageApiCode, paramsMap);
        //首先判空
        if (StringUtils.isBlank(userStr)) {
            return JbsUtils.getErrorMap("userStr is null", userStr);
        }
        //转化list到实体类
        QueryResult queryResult = JsonUtil.buildNormalBinder().getJsonToObject(userStr, QueryResult.class);
        // An empty page is reported as an error, with the raw response text as dataObj.
        if (ListUtil.isEmpty(queryResult.getList())) {
            return JbsUtils.getErrorMap("queryResult is null", userStr);
        }

        // Round-trips the untyped list through JSON to turn its entries into
        // UmUserinfoReDomainBean objects.
        List<UmUserinfoReDomainBean> userList = JsonUtil.buildNonEmptyBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(queryResult.getList()), UmUserinfoReDomainBean.class);
        if (ListUtil.isNotEmpty(userList)) {
            return JbsUtils.getPosSuccessMap(userList);
        }

        // Reached only when that conversion yields an empty list; uses the POS error shape with
        // both data fields set to "".
        return JbsUtils.getPosErrorMap("查询为空", "", "");
    }
}
