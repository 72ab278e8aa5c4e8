/*
 * Carries a supplier after-sales order and its goods lines as a request whose reply is read into
 * SupplierAfterSalesResponse. getTextParams passes one body map through the inherited helpers in a
 * fixed order: assBaseInfo first, then assTableInfo with a header map built from the fields, then
 * assDetailInfo with the goods list as given. Compared with the app after-sales request, the title
 * key is supplierAfterSalesTitle, the header adds supplierAfterSalesType, and each goods line adds
 * a remark and its own scheme.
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
public class SupplierAfterSalesRequest extends SupperRequest<SupplierAfterSalesResponse> {

    //售后标题
    private String supplierAfterSalesTitle;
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
    //售后方案
    private String supplierAfterSalesType;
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
        private String SupplierAfterSalesGoodsCode;
        //补充说明
        private String supplierAfterSalesRemark;
        //售后方案
        private String supplierAfterSalesType;
    }

    @Override
    public Map<String, Object> getTextParams() throws Exception {
        Map<String, Object> bodyParam = new HashMap<>();
        assBaseInfo(bodyParam);
        // The anonymous HashMap subclass reads the enclosing request's getters inside its
        // initializer, so the header reflects field values at call time; unset fields become null
        // values under their keys rather than missing keys.
        HashMap<String, Object> mainMap = new HashMap<String, Object>(){
            {
                put("supplierAfterSalesTitle", getSupplierAfterSalesTitle());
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
                // The scheme is sent in the header here, while each GoodsInfo also has its own
                // supplierAfterSalesType, which reaches the request only through the list passed
                // to assDetailInfo.
                put("supplierAfterSalesType",getSupplierAfterSalesType());
                put("warehouseName", getWarehouseName());
            }
        };
        // The header map and the goods list are handed on only after assBaseInfo has been given
        // bodyParam, and all three calls share that one map, which is what getTextParams returns.
        assTableInfo(bodyParam, mainMap);
        assDetailInfo(bodyParam, getGoodsInfoList());
        return bodyParam;
    }

    @Override
    public Class<SupplierAfterSalesResponse> getResponseClass() {
        return SupplierAfterSalesResponse.class;
    }

    @Override
    public void check() throws ApiException {

    }
}
