/*
 * Reads the raw JSON reply of a SKU call. makeDomain fails fast with success false on an empty
 * body or an empty parsed map; otherwise it stores the unchanged body as dataObj and sets success
 * from the reply's success field.
 */
package com.talvibex.laser.service.ext.bus.app.facade.response.rs;

import com.talvibex.laser.service.ext.bus.app.common.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

/**
 * 商品SKU接口响应
 *
 */
public class RsSkuResponse extends SupperResponse {
    /**
     * Prefix for this class's log keys, e.g. RsSkuResponse.body.
     */
    private static String SYS_CODE = "RsSkuResponse";
    private static final SupperLogUtil logger = new SupperLogUtil(RsSkuResponse.class);

    @Override
    public void makeDomain(String body) {
        if (StringUtils.isEmpty(body)){
            logger.info(SYS_CODE + ".body", body);
            setSuccess(false);
            setMsg("返回信息为空");
            return;
        }
        Map<String, Object> dataObjMap = JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);
        if (MapUtil.isEmpty(dataObjMap)) {
            logger.info(SYS_CODE + ".body", body);
            setSuccess(false);
            setMsg("返回信息为空");
            return;
        }
        // 返回示例：{msg: "登录信息错误", success: false, code: 0}
        boolean flag = Boolean.TRUE.equals(dataObjMap.get("success"));
        // Both branches keep the body, so callers can read the error reply too. success is true
        // only for a boolean true value; for example "success":1 or "success":"true" both yield
        // false.
        if (flag) {
            this.setDataObj(body);
            setSuccess(true);
        }else {
            this.setDataObj(body);
            setSuccess(false);
        }
    }
}
