/*
 * Turns the JSON body of a stock-state reply into this response object. The body is first parsed
 * into a second instance of this class. On success, that instance's dataObj text is parsed a
 * second time, as a JSON array of goods beans. On failure, the reply's message and error code are
 * copied instead.
 */
package com.talvibex.laser.service.ext.maihe.facade.response.wh;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.ext.channel.discom.domain.WhGoodsBean;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.List;

public class WhStockStateResponse extends SupperResponse {
    private static String SYS_CODE = "WhStockStateResponse";
    private static final SupperLogUtil logger = new SupperLogUtil(WhStockStateResponse.class);

    /**
     * Stays null until a successful reply with a non-blank dataObj has been handled.
     */
    List<WhGoodsBean> whGoodsBeanList;
    @Override
    public void makeDomain(String body) {
        if (StringUtils.isEmpty(body)) {
            logger.info(SYS_CODE + ".body", body);
            this.setSuccess(false);
            setMsg("返回信息为空");
            return;
        }
        WhStockStateResponse whFreightFeeResponse = JsonUtil.buildNonDefaultBinder().getJsonToObject(body, WhStockStateResponse.class);
        // Even a failure reply needs a non-blank dataObj to get past this check. Otherwise its
        // message and error code are never copied, and success keeps its earlier value.
        if (null == whFreightFeeResponse || StringUtils.isBlank(whFreightFeeResponse.getDataObj())) {
            logger.error(SYS_CODE + ".whWarehouseResponse", body);
            return;
        }
        try {
            // A throw from the copy is only logged; the success branch below runs either way.
            BeanUtils.copyAllPropertys(this, whFreightFeeResponse);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".e", body, e);
        }
        if(whFreightFeeResponse.getSuccess()){
            this.setSuccess(true);
            // fastjson's parseArray turns the JSON array text into a list, so "[{},{}]" yields two
            // WhGoodsBean objects.
            this.setWhGoodsBeanList(JSON.parseArray(whFreightFeeResponse.getDataObj(),WhGoodsBean.class));
        }else {
            this.setSuccess(false);
            this.setMsg(whFreightFeeResponse.getMsg());
            setErrorCode(whFreightFeeResponse.getErrorCode());
        }
    }

    public List<WhGoodsBean> getWhGoodsBeanList() {
        return whGoodsBeanList;
    }

    public void setWhGoodsBeanList(List<WhGoodsBean> whGoodsBeanList) {
        this.whGoodsBeanList = whGoodsBeanList;
    }
}
