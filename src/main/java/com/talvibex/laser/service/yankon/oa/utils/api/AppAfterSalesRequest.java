/*
 * Carries an after-sales order and its goods lines as a request whose reply is read into
 * AppAfterSalesResponse. getTextParams builds a single body map: the inherited assBaseInfo runs on
 * it first, then the header fields are gathered into a second map handed to assTableInfo, and the
 * goods list goes unchanged to assDetailInfo. Callers fill the fields through the Lombok-generated
 * setters before the body is built.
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

@Getter
@Setter
public class AppAfterSalesRequest extends SupperRequest<AppAfterSalesResponse> {

    //售后标题
    private String afsaTitle;
    //部门/公司编码
    private String orgCode;
    //渠道编码
    private String channelCode;
    //客户名称
    private String custName;
    //客户编码
    private String custCode;
    //联系人
    private String conPerson;
    //联系电话
    private String conPhone;
    //仓库编码
    private String warehouseCode;
    //仓库名称
    private String warehouseName;
    //售后单号
    private String afsaCode;
    //原始售后单号
    private String afsaOCode;
    //合同编码
    private String contractCode;
    //售后类型
    private Integer afsaType;
    //货物信息集合
    private List<GoodsInfo> goodsInfoList;

    //货物信息实体
    @Getter
    @Setter
    public static class GoodsInfo{
        //货物编码
        private String goodsCode;
        //货物名称
        private String goodsName;
        //售后件数
        private BigDecimal goodsNumber;
        //售后单价
        private BigDecimal afsaPrice;
        //售后金额
        private BigDecimal afsaAmount;
        //售后单号
        private String afsaCode;
        //购市类型
        private String purchaseType;
        //售后原因
        private String afsaReason;
        //售后审核状态
        private String afsaAudit;
        //货物售后编号
        private String afsaGoodsCode;
    }

    @Override
    public Map<String, Object> getTextParams() throws Exception {
        Map<String, Object> bodyParam = new HashMap<>();
        assBaseInfo(bodyParam);
        // The double-brace form makes an anonymous HashMap subclass whose initializer calls the
        // enclosing request's getters, so values are read when getTextParams runs; a field never
        // set is stored under its key as a null value, which HashMap allows, rather than being
        // left out.
        HashMap<String, Object> mainMap = new HashMap<String, Object>(){
            {
                put("afsaTitle", getAfsaTitle());
                put("orgCode", getOrgCode());
                put("channelCode", getChannelCode());
                put("custName", getCustName());
                put("custCode", getCustCode());
                put("conPerson", getConPerson());
                put("conPhone", getConPhone());
                put("warehouseCode", getWarehouseCode());
                put("contractCode", getContractCode());
                put("afsaCode", getAfsaCode());
                put("afsaOCode", getAfsaOCode());
                put("afsaType", getAfsaType());
                put("warehouseName", getWarehouseName());

            }
        };
        // The header map and the goods list reach the inherited helpers only after assBaseInfo has
        // been given bodyParam, and all three calls receive that same bodyParam, which is the map
        // returned.
        assTableInfo(bodyParam, mainMap);
        assDetailInfo(bodyParam, getGoodsInfoList());
        return bodyParam;
    }

    @Override
    public Class<AppAfterSalesResponse> getResponseClass() {
        return AppAfterSalesResponse.class;
    }

    @Override
    public void check() throws ApiException {

    }
}
