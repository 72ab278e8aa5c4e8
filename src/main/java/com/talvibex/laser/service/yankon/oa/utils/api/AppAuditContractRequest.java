/*
 * Builds the text parameters of an order approval. assBaseInfo fills the body map first. The order
 * header fields then go into a separate map, which is passed with the body map to assTableInfo.
 * Last, the goods lines are passed to assDetailInfo.
 */
package com.talvibex.laser.service.yankon.oa.utils.api;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.yankon.oa.utils.http.SupperRequest;
import lombok.Getter;
import lombok.Setter;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Request for the OA's approval of an order (operation appAuditContract); its answer is an
 * AppAuditContractResponse.
 */
@Getter
@Setter
public class AppAuditContractRequest extends SupperRequest<AppAuditContractResponse> {

    //订单编码
    private String contractCode;
    //订单类型
    private Integer contractType;
    //客户名称
    private String custName;
    //客户编码
    private String custCode;
    //预付金额
    private BigDecimal preAmount;
    //部门/公司编码
    private String orgCode;
    //渠道编码
    private String channelCode;
    //货物信息集合
    private List<GoodsInfo> goodsInfoList;

    //货物信息实体
    @Getter
    @Setter
    public static class GoodsInfo {
        /**
         * Quantities and amounts are BigDecimal, so a fractional count such as 2.5 passes through
         * unchanged, while demandDate stays text with no format check here.
         */
        private String goodsCode;
        private String goodsName;
        private String goodsType;
        private BigDecimal goodsPrice;
        private String goodsUnit;
        private BigDecimal goodsNumber;
        private BigDecimal endAmount;
        private String demandDate;
        private String proCategory;
    }

    @Override
    public Map<String, Object> getTextParams() throws Exception {
        // A new map is built on each call, and HttpFormfacade.execute calls getTextParams more
        // than once per attempt (for the envelope and for the log message), so repeated calls must
        // give the same content.
        Map<String, Object> bodyParam = new HashMap<>();
        assBaseInfo(bodyParam);
        HashMap<String, Object> mainMap = new HashMap<String, Object>();
        // Unset fields are still put, with null values, since HashMap accepts null values.
        mainMap.put("contractCode", getContractCode());
        mainMap.put("contractType", getContractType());
        mainMap.put("custName", getCustName());
        mainMap.put("custCode", getCustCode());
        mainMap.put("preAmount", getPreAmount());
        mainMap.put("orgCode", getOrgCode());
        mainMap.put("channelCode", getChannelCode());
        assTableInfo(bodyParam, mainMap);
        assDetailInfo(bodyParam, getGoodsInfoList());
        return bodyParam;
    }

    @Override
    public Class<AppAuditContractResponse> getResponseClass() {
        // HttpFormfacade creates this class by reflection, so it needs a public no-argument
        // constructor.
        return AppAuditContractResponse.class;
    }

    @Override
    public void check() throws ApiException {

    }
}
