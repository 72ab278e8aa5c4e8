/*
 * Parses an ESB invoice reply body as a JSON object and marks success only when its "code" entry
 * equals "E0000". Any non-empty body is kept as the data object, and only an empty body gets a
 * message.
 */
package com.talvibex.laser.service.ext.bus.data.facade.response.inv;

import com.talvibex.laser.service.ext.bus.app.common.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

/**
 * esb发票返回数据
 */
public class EsbInvoiceResponse extends SupperResponse {

    private static String SYS_CODE = "EsbInvoiceResponse";
    private static final SupperLogUtil logger = new SupperLogUtil(EsbInvoiceResponse.class);

    private Map<String, Object> dataObjMap;

    @Override
    public void makeDomain(String body) {
        if (StringUtils.isEmpty(body)) {
            // 返回信息为空
            logger.info(SYS_CODE+".body", body);
            setSuccess(false);
            setMsg("返回信息为空");
            return;
        }

        // The parsed map is kept in the field, so getDataObjMap returns it after parsing.
        dataObjMap = JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);
        // An empty parsed map fails the same way a wrong code does; for example, {} and
        // {"code":"E0001"} both set success to false.
        if (MapUtil.isNotEmpty(dataObjMap)) {
            //返回信息正确
            if("E0000".equals(dataObjMap.get("code"))) {
                setDataObj(body);
                setSuccess(true);
            } else {
                setDataObj(body);
                setSuccess(false);
            }
            return;
        }else {
            setDataObj(body);
            setSuccess(false);
            return;
        }
    }

    public Map<String, Object> getDataObjMap() {
        return dataObjMap;
    }

    public void setDataObjMap(Map<String, Object> dataObjMap) {
        this.dataObjMap = dataObjMap;
    }
}
