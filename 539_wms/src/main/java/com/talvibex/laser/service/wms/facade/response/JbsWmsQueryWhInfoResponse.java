package com.talvibex.laser.service.wms.facade.response;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.wms.common.response.SupperResponse;

import java.math.BigDecimal;
import java.util.Map;

/**
 * 库存查询
 */

public class JbsWmsQueryWhInfoResponse extends SupperResponse {
    private static final SupperLogUtil logger = new SupperLogUtil(JbsWmsQueryWhInfoResponse.class);

    private String skuBarcode;

    private String skuNo;

    /**
     * 商品数量
     */
    private BigDecimal goodsNum;

    /**
     * 商品毛重
     */
    private BigDecimal goodsWeight;

    /**
     * 仓库编码
     */
    private String warehouseCode;

    /**
     * 仓库名称
     */
    private String warehouseName;

    @Override
    public void makeDomain(String body) {
        logger.error("==http==", body);
        // An empty body sets failure with a message but no code, and returns before JSON parsing.
        if(StringUtils.isEmpty(body)){
            setSuccess(false);
            setMsg("返回数据为空");
            return;
        }
        Map<String, Object> jsonToMap = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(body, String.class, Object.class);
        // Success only when code is the string "200" and flag is "success". A code parsed as the
        // number 200 is not equal to "200" and counts as failure.
        if(jsonToMap.get("code")!=null&&"200".equals(jsonToMap.get("code"))&&jsonToMap.get("flag")!=null&&"success".equals(jsonToMap.get("flag"))){
            setSuccess(true);
        }else{
            setSuccess(false);
        }
        // A missing code leaves the code unset; a non-numeric code makes Integer.valueOf throw. The skuBarcode, skuNo,
        // goodsNum and other fields are never filled here; callers get the raw body through
        // setReturnData.
        if(jsonToMap.get("code")!=null){
            setCode(Integer.valueOf(jsonToMap.get("code")+""));
        }
        setMsg(jsonToMap.get("flag")+":"+jsonToMap.get("message")+"");
        setReturnData(body);
    }
}
