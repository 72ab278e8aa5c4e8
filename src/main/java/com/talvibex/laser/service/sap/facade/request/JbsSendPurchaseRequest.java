/*
 * Builds the payload for a purchase-requisition request sent to SAP, with JbsSendPurchaseResponse
 * as its reply type. Callers fill the header fields through setters and attach goods lines with
 * setWhOpstoreGoodsReDomainList. getTextParams then turns opstoreCode, warehouseCode and that list
 * into a header map, with an "item" list holding one map per goods line. The two static helpers
 * map a business type code to a string. When the code is blank or not recognised, they return a
 * message string instead of throwing.
 */
package com.talvibex.laser.service.sap.facade.request;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.sap.common.request.SupperRequest;
import com.talvibex.laser.service.sap.domian.WhOpstoreGoodsDomain;
import com.talvibex.laser.service.sap.domian.WhOpstoreGoodsReDomain;
import com.talvibex.laser.service.sap.facade.response.JbsSendPurchaseResponse;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 采购申请发送sap
 */
public class JbsSendPurchaseRequest extends SupperRequest<JbsSendPurchaseResponse> {
    /**
     * Sent by getTextParams as the DOCUMENT header value.
     */
    private String opstoreCode;
    private String sendType;

    private String memberBcode;   //会员大编号
    private String memberBname;   //会员大名称
    private String memberCode;    //会员编号
    private String memberName;    //会员名称
    private String memberCcode;   //小B会员编号
    private String memberCname;   //小B会员名称
    private String opstoreRemark; //备注

    private String storeGoodsType;  //配车类型
    private String storeGoodsBtype; //业务类型 D0:现货配车  D2:期货配车

    private String operatorCode; //分控公司id
    private String channelCode; //仓库id
    private String channelName; //仓库名称
    private String areaCode; //配车区域id
    private String areaName; //配车区域名称

    /**
     * Copied into PLANT on every item line that getTextParams builds.
     */
    private String warehouseCode; //工厂编码
    private String warehouseName; //工厂名称
    private String goodsContract;
    private String dataPic;       //签署合同图片路径
    private String dataPicpath; //签署合同图片存放系统

    private String tenantCode;
    private String storeType;

    private String opstoreOcode;
    private String opstoreNcode;
    private BigDecimal goodsNum;      //建议数量
    private BigDecimal goodsWeight;      //建议重量
    private BigDecimal goodsAmt;
    private BigDecimal opstoreFee;
    private Date     opstoreDate;

    /**
     * These are the goods lines turned into SAP items. A null or empty list gives an empty item
     * list. This field is package-private, unlike the other fields.
     */
    List<WhOpstoreGoodsReDomain> whOpstoreGoodsReDomainList;


    @ColumnName("员工代码")
    private String employeeCode;
    @ColumnName("员工名称")
    private String employeeName;

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getSendType() {
        return sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public String getOpstoreCode() {
        return opstoreCode;
    }

    public void setOpstoreCode(String opstoreCode) {
        this.opstoreCode = opstoreCode;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    public String getOpstoreRemark() {
        return opstoreRemark;
    }

    public void setOpstoreRemark(String opstoreRemark) {
        this.opstoreRemark = opstoreRemark;
    }

    public String getStoreGoodsType() {
        return storeGoodsType;
    }

    public void setStoreGoodsType(String storeGoodsType) {
        this.storeGoodsType = storeGoodsType;
    }

    public String getStoreGoodsBtype() {
        return storeGoodsBtype;
    }

    public void setStoreGoodsBtype(String storeGoodsBtype) {
        this.storeGoodsBtype = storeGoodsBtype;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = operatorCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getGoodsContract() {
        return goodsContract;
    }

    public void setGoodsContract(String goodsContract) {
        this.goodsContract = goodsContract;
    }

    public String getDataPic() {
        return dataPic;
    }

    public void setDataPic(String dataPic) {
        this.dataPic = dataPic;
    }

    public String getDataPicpath() {
        return dataPicpath;
    }

    public void setDataPicpath(String dataPicpath) {
        this.dataPicpath = dataPicpath;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getOpstoreOcode() {
        return opstoreOcode;
    }

    public void setOpstoreOcode(String opstoreOcode) {
        this.opstoreOcode = opstoreOcode;
    }

    public String getOpstoreNcode() {
        return opstoreNcode;
    }

    public void setOpstoreNcode(String opstoreNcode) {
        this.opstoreNcode = opstoreNcode;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public BigDecimal getGoodsAmt() {
        return goodsAmt;
    }

    public void setGoodsAmt(BigDecimal goodsAmt) {
        this.goodsAmt = goodsAmt;
    }

    public BigDecimal getOpstoreFee() {
        return opstoreFee;
    }

    public void setOpstoreFee(BigDecimal opstoreFee) {
        this.opstoreFee = opstoreFee;
    }

    public Date getOpstoreDate() {
        return opstoreDate;
    }

    public void setOpstoreDate(Date opstoreDate) {
        this.opstoreDate = opstoreDate;
    }

    public List<WhOpstoreGoodsReDomain> getWhOpstoreGoodsReDomainList() {
        return whOpstoreGoodsReDomainList;
    }

    public void setWhOpstoreGoodsReDomainList(List<WhOpstoreGoodsReDomain> whOpstoreGoodsReDomainList) {
        this.whOpstoreGoodsReDomainList = whOpstoreGoodsReDomainList;
    }

    @Override
    public Map<String, Object> getTextParams() {
        Map<String, Object> bodyParam = new HashMap<>();
        // PR_TYPE and CREATED_BY are fixed literals, the same on every request.
        bodyParam.put("PR_TYPE", "ZNB2");
        bodyParam.put("CREATED_BY", "MP");
        bodyParam.put("DOCUMENT", getOpstoreCode());

        List<WhOpstoreGoodsReDomain> whOpstoreGoodsDomainList = getWhOpstoreGoodsReDomainList();
        List<Map<String, Object>> itemList = new ArrayList<>();
        // A null or empty list skips the loop, so "item" is still put as an empty list rather than
        // left out.
        if (ListUtil.isNotEmpty(whOpstoreGoodsDomainList)){
            int index=1;
            // The elements are declared as WhOpstoreGoodsReDomain but read through a
            // WhOpstoreGoodsDomain variable. This compiles only because the first type can be
            // assigned to the second.
            for (WhOpstoreGoodsDomain whOpstoreGoodsDomain:whOpstoreGoodsDomainList){
                Map<String, Object> dataMap = new HashMap<>();
                // Item numbers rise in steps of ten in list order: the first line is 10, the
                // second 20, the third 30.
                dataMap.put("PREQ_ITEM",index*10);
                index++;
                // These are sent as empty strings rather than left out, so every item carries
                // these keys.
                dataMap.put("ACCTASSCAT","");//行项目类型
                dataMap.put("ITEM_CAT","");//项目类别
                dataMap.put("PLANT",getWarehouseCode());
                dataMap.put("PUR_GROUP","S01");//采购组

                dataMap.put("MATERIAL",whOpstoreGoodsDomain.getGoodsEocode());//物料编号
                // The delivery date is the current date at build time, formatted as yyyyMMdd, not
                // a date stored on the request. It is computed again for each item.
                dataMap.put("DELIV_DATE", DateUtil.getDateString(new Date(),"yyyyMMdd"));//交货日期

                // goodsSpec5 picks the quantity basis. "10" sends the count with the count unit,
                // and "20" sends the weight with the weight unit. Any other value, or a blank or
                // null one, adds no QUANTITY or UNIT key to that item.
                if (StringUtils.isNotBlank(whOpstoreGoodsDomain.getGoodsSpec5())&&"10".equals(whOpstoreGoodsDomain.getGoodsSpec5())){
                    // intValue drops the fraction, so a count of 3.7 is sent as 3. goodsNum must
                    // be non-null on this path.
                    dataMap.put("QUANTITY",whOpstoreGoodsDomain.getGoodsNum().intValue());//数量
                    dataMap.put("UNIT",whOpstoreGoodsDomain.getPartsnameNumunit());//单位
                }else if (StringUtils.isNotBlank(whOpstoreGoodsDomain.getGoodsSpec5())&&"20".equals(whOpstoreGoodsDomain.getGoodsSpec5())){
                    // The weight keeps its fraction, so 1250.75 is sent as 1250.75. A null
                    // goodsWeight is sent as a null QUANTITY.
                    dataMap.put("QUANTITY",whOpstoreGoodsDomain.getGoodsWeight());//数量
                    dataMap.put("UNIT",whOpstoreGoodsDomain.getPartsnameWeightunit());//单位
                }
                // GR_IND and IR_IND are set to "X" on every item, whatever goodsSpec5 holds.
                dataMap.put("GR_IND","X");
                dataMap.put("IR_IND","X");
                itemList.add(dataMap);
            }
        }
        // Items are nested under the lowercase key "item", next to the uppercase header keys.
        bodyParam.put("item", itemList);

        return bodyParam;
    }

    @Override
    public Class<JbsSendPurchaseResponse> getResponseClass() {
        return JbsSendPurchaseResponse.class;
    }

    @Override
    public void check() throws ApiException {

    }
    /**
     * Maps a business type to a location code: "D0" gives "1001" and "D2" gives "J002". A null or
     * blank type returns the message "goodsBtype不能为空", and any other value returns "未知类型". Both
     * messages are ordinary return values, not exceptions.
     */
    public static String getStoreLoc(String type) {
        if (StringUtils.isBlank(type)) {
            return "goodsBtype不能为空";
        }

        if ("D0".equals(type)) {
            return "1001";
        } else if ("D2".equals(type)) {
            return "J002";
        } else {
            return  "未知类型";
        }
    }
    /**
     * Follows the same pattern as getStoreLoc: "D0" gives "ZST1" and "D2" gives "ZST2". Blank
     * input returns the same message as getStoreLoc, and other values return "未知类型".
     */
    public static String getSapPurType(String type) {
        if (StringUtils.isBlank(type)) {
            return "goodsBtype不能为空";
        }

        if ("D0".equals(type)) {
            return "ZST1";
        } else if ("D2".equals(type)) {
            return "ZST2";
        } else if ("".equals(type)) {
            return "ZST3";
        } else {
            return  "未知类型";
        }
    }
}
