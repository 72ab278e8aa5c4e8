/*
 * Turns the JSON body of a freight-fee reply into this response object. The body is parsed into a
 * second instance of this class, whose success flag, message, error code and dataObj then drive
 * the result. On success the dataObj text becomes the freightFee decimal. On failure the reply's
 * message and error code are copied over.
 */
package com.talvibex.laser.service.ext.maihe.facade.response.wh;

import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;

public class WhFreightFeeResponse extends SupperResponse {
    private static String SYS_CODE = "WhFreightFeeResponse";
    private static final SupperLogUtil logger = new SupperLogUtil(WhFreightFeeResponse.class);

    private BigDecimal freightFee;
    @Override
    public void makeDomain(String body) {
        if (StringUtils.isEmpty(body)) {
            logger.info(SYS_CODE + ".body", body);
            this.setSuccess(false);
            setMsg("返回信息为空");
            return;
        }
        WhFreightFeeResponse whFreightFeeResponse = JsonUtil.buildNonDefaultBinder().getJsonToObject(body, WhFreightFeeResponse.class);
        // A reply with a null parse or a blank dataObj returns here, even when it reports failure.
        // In that case success, msg and freightFee keep whatever values they had before.
        if (null == whFreightFeeResponse || StringUtils.isBlank(whFreightFeeResponse.getDataObj())) {
            logger.error(SYS_CODE + ".whWarehouseResponse", body);
            return;
        }
        try {
            // If the copy throws, the error is logged and swallowed, and the success check below
            // still runs.
            BeanUtils.copyAllPropertys(this, whFreightFeeResponse);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".e", body, e);
        }
        if(whFreightFeeResponse.getSuccess()){
            this.setSuccess(true);
            // dataObj must be plain decimal text: "12.50" becomes 12.50. Any other text makes the
            // BigDecimal constructor throw NumberFormatException out of makeDomain.
            this.setFreightFee(new BigDecimal(whFreightFeeResponse.getDataObj()));
        }else {
            this.setSuccess(false);
            this.setMsg(whFreightFeeResponse.getMsg());
            setErrorCode(whFreightFeeResponse.getErrorCode());
        }
    }

    public BigDecimal getFreightFee() {
        return freightFee;
    }

    public void setFreightFee(BigDecimal freightFee) {
        this.freightFee = freightFee;
    }
}
