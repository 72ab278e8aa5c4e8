/*
 * Turns a raw goods-sync reply into a result: the whole body is kept as dataObj, and success is
 * true only when its top-level "code" entry is "E0000".
 */
package com.talvibex.laser.service.ext.skshu.facade.response.rs;

import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

/**
 * @Description: <商品同步接口通用返回类>
 */
public class RsEsbGoodsResponse extends SupperResponse {

    private static String SYS_CODE="RsEsbGoodsResponse";
    private static final SupperLogUtil logger = new SupperLogUtil(RsEsbGoodsResponse.class);

    /**
     *  <返回信息>
     * @param body
     */
    @Override
    public void makeDomain(String body) {

        // A null or empty body fails with a fixed message and sets no dataObj.
        if(StringUtils.isEmpty(body)) {
            logger.info(SYS_CODE+".body",body);
            setSuccess(false);
            setMsg("返回信息为空");
            return;
        }

        Map<String, Object> dataObjMap = JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);
        // Calling equals on the literal means a missing code just gives false; an empty map, or a
        // code such as "E0001", also lands in the failure branch.
        if(MapUtil.isNotEmpty(dataObjMap)&&"E0000".equals(dataObjMap.get("code"))){
            setDataObj(body);
            setSuccess(true);
        }else{
            setDataObj(body);
            setSuccess(false);
        }
        return;

    }
}
