/*
 * Turns a raw response body from the warehouse interface into a populated warehouse record.
 * makeDomain parses the body once to reach its dataObj string, parses that string again into a
 * key/value map, and copies the map onto this instance's own fields, which the getters then
 * expose. The intermediate parsed object is thrown away, so only this instance ends up holding
 * warehouse data. Success and message are set only when the body itself is empty. Later failures
 * are logged under keys prefixed by SYS_CODE and leave the fields as they were.
 */
package com.talvibex.laser.service.ext.bus.data.facade.response.wh;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.ext.bus.app.common.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.Map;

/**
 * 仓库接口返回参数，数据从dataObj复制到本对象
 */
public class WhWarehouseResponse extends SupperResponse {

    /**
     * Prefix for every log key in makeDomain. For example, an empty body logs under
     * "WhWarehouseResponse.body" and a failed copy logs under "WhWarehouseResponse.e".
     */
    private static String SYS_CODE = "WhWarehouseResponse";

    /**
     * One logger is shared by all instances, and every message from makeDomain carries the whole
     * raw body as its value, so the input behind a failure can be inspected.
     */
    private static final SupperLogUtil logger = new SupperLogUtil(WhWarehouseResponse.class);
    /**
     * 仓库ID
     */
    private Integer warehouseId;
    @ColumnName("仓库代码")
    private String warehouseCode;
    @ColumnName("外系统代码  ")
    private String warehouseOcode;
    @ColumnName("仓库名称")
    private String warehouseName;
    /**
     * The label describes the values 0 and 1, but the field is a String, so any check of the flag
     * must compare text rather than a number or a boolean.
     */
    @ColumnName("接口：0：不启用---1：启用")
    private String warehouseInterface;
    @ColumnName("仓库类型（下拉选择可编辑：室内、室外）")
    private String warehouseCtype;
    @ColumnName("仓库类型（下拉选择可编辑：指定、非指定）")
    private String warehouseBtype;
    @ColumnName("地区代码")
    private String areaCode;
    @ColumnName("地区代码")
    private String areaName;
    @ColumnName("电话")
    private String warehousePhone;
    @ColumnName("地址")
    private String warehouseAddr;
    @ColumnName("手机")
    private String warehouseMobile;
    @ColumnName("照片URL")
    private String warehouseUrl;
    @ColumnName("备注")
    private String warehouseRemark;
    @ColumnName("代码(禁止输入汉字)")
    private String memberCode;
    @ColumnName("全称")
    private String memberName;
    @ColumnName("会员主页URL")
    private String memberUrl;
    @ColumnName("公司域名（为空==二级域名）")
    private String tginfoCompanyurl;
    @ColumnName("appcode")
    private String appmanageIcode;
    /**
     * The label calls this a tenant ID, yet it is held as a String code, and nothing in this class
     * checks that it is present.
     */
    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("提货方式")
    private String takeType;

    /**
     * The two Date fields and the Integer fields warehouseId and dataState are filled from the
     * same untyped map as the strings. How JSON values become these types is left to
     * BeanUtils.copyAllPropertys, and any exception it throws is caught and logged in makeDomain.
     */
    @ColumnName("创建时间")
    private Date gmtCreate;
    @ColumnName("修改时间")
    private Date gmtModified;
    @ColumnName("备注")
    private String memo;
    @ColumnName("状态")
    private Integer dataState;

    /**
     * Overrides the SupperResponse hook and fills this instance in place without returning
     * anything, so callers read the outcome from the getters and from the success and message
     * state.
     */
    @Override
    public void makeDomain(String body) {
        // An empty body is the only case that marks this response unsuccessful and sets a message.
        // It is logged at info level, while every other early exit logs at error level.
        if (StringUtils.isEmpty(body)) {
            logger.info(WhWarehouseResponse.SYS_CODE + ".body", body);
            setSuccess(false);
            setMsg("返回信息为空");
            return;
        }
        // Parses the body into a separate WhWarehouseResponse only to read its dataObj. Here the
        // non-default binder is used, while the nested dataObj below is read with the normal
        // binder.
        WhWarehouseResponse whWarehouseResponse = (WhWarehouseResponse) JsonUtil.buildNonDefaultBinder().getJsonToObject(body, WhWarehouseResponse.class);
        // The source of the field values is the parsed object's dataObj string, so a blank dataObj
        // ends processing here, after logging the full body.
        if (null == whWarehouseResponse || StringUtils.isBlank(whWarehouseResponse.getDataObj())) {
            logger.error(WhWarehouseResponse.SYS_CODE + ".whWarehouseResponse", body);
            return;
        }
        // dataObj is itself a JSON string, so it is parsed a second time into String-keyed values.
        // For example, a dataObj of {"warehouseCode":"W01"} gives a one-entry map whose key is
        // warehouseCode.
        Map<String, Object> dataObjMap = JsonUtil.buildNormalBinder().getJsonToMap(whWarehouseResponse.getDataObj(), String.class, Object.class);
        // An empty map, for instance from a dataObj of "{}", has nothing to copy, so it is logged
        // and the fields keep their current values.
        if (MapUtil.isEmpty(dataObjMap)) {
            logger.error(WhWarehouseResponse.SYS_CODE + ".dataObjMap", body);
            return;
        }
        try {
            // Copies the map entries onto this object's properties. Any exception is logged
            // together with the body and then swallowed, so this step never makes makeDomain throw
            // and never changes the success state.
            BeanUtils.copyAllPropertys(this, dataObjMap);
        } catch (Exception e) {
            logger.error(WhWarehouseResponse.SYS_CODE + ".e", body, e);
        }

    }

    public String getWarehouseOcode() {
        return warehouseOcode;
    }

    public void setWarehouseOcode(String warehouseOcode) {
        this.warehouseOcode = warehouseOcode;
    }

    public Integer getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Integer warehouseId) {
        this.warehouseId = warehouseId;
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

    public String getWarehouseInterface() {
        return warehouseInterface;
    }

    public void setWarehouseInterface(String warehouseInterface) {
        this.warehouseInterface = warehouseInterface;
    }

    public String getWarehouseCtype() {
        return warehouseCtype;
    }

    public void setWarehouseCtype(String warehouseCtype) {
        this.warehouseCtype = warehouseCtype;
    }

    public String getWarehouseBtype() {
        return warehouseBtype;
    }

    public void setWarehouseBtype(String warehouseBtype) {
        this.warehouseBtype = warehouseBtype;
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

    public String getWarehousePhone() {
        return warehousePhone;
    }

    public void setWarehousePhone(String warehousePhone) {
        this.warehousePhone = warehousePhone;
    }

    public String getWarehouseAddr() {
        return warehouseAddr;
    }

    public void setWarehouseAddr(String warehouseAddr) {
        this.warehouseAddr = warehouseAddr;
    }

    public String getWarehouseMobile() {
        return warehouseMobile;
    }

    public void setWarehouseMobile(String warehouseMobile) {
        this.warehouseMobile = warehouseMobile;
    }

    public String getWarehouseUrl() {
        return warehouseUrl;
    }

    public void setWarehouseUrl(String warehouseUrl) {
        this.warehouseUrl = warehouseUrl;
    }

    public String getWarehouseRemark() {
        return warehouseRemark;
    }

    public void setWarehouseRemark(String warehouseRemark) {
        this.warehouseRemark = warehouseRemark;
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

    public String getMemberUrl() {
        return memberUrl;
    }

    public void setMemberUrl(String memberUrl) {
        this.memberUrl = memberUrl;
    }

    public String getTginfoCompanyurl() {
        return tginfoCompanyurl;
    }

    public void setTginfoCompanyurl(String tginfoCompanyurl) {
        this.tginfoCompanyurl = tginfoCompanyurl;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getTakeType() {
        return takeType;
    }

    public void setTakeType(String takeType) {
        this.takeType = takeType;
    }

    /**
     * Returns the stored Date object itself, so a caller that mutates it also changes this
     * response's gmtCreate. The same holds for getGmtModified.
     */
    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * On a new instance dataState starts out null and stays null when makeDomain returns before
     * copying, so unboxing it to an int needs a null check first.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

}
