/*
 * Turns a material movement posting reply into the shared response state. A blank body marks
 * failure and leaves everything else unset. Any other body is parsed into a map, re-serialized and
 * stored as return data, with success set.
 */
package com.talvibex.laser.service.sap.facade.response;

import com.talvibex.laser.service.sap.common.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.List;
import java.util.Map;

public class JbsSapMaterialMovePostingResponse extends SupperResponse {
    private static final SupperLogUtil logger = new SupperLogUtil(JbsSapMaterialMovePostingResponse.class);
    /**
     * 物料凭证
     */
    private String MATERIALDOCUMENT;
    /**
     * 物料凭证年
     */
    private String MATDOCUMENTYEAR;

    private List<JbsSapMaterialMovePostingMsgResponse> message;

    @Override
    public void makeDomain(String body) {
        if (StringUtils.isBlank(body)) {
            this.setSuccess(Boolean.FALSE);
            return;
        }
        Map<String, Object> responseMap =
                JsonUtil.buildNormalBinder().getJsonToMap(body,String.class,Object.class);
        // Success depends only on the body not being blank; the parsed contents are never
        // inspected.
        this.setSuccess(Boolean.TRUE);
        this.setReturnData(JsonUtil.buildNormalBinder().toJson(responseMap));

    }
}
