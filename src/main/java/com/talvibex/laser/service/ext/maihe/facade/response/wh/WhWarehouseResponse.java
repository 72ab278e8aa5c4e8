/*
 * Fills a single warehouse record from the JSON body of a warehouse reply. makeDomain works in
 * three stages, and each one returns early after logging when its input is missing. First the body
 * is parsed into a reply object. Next, that object's dataObj text is parsed into a key-to-value
 * map. Last, the map is handed to copyAllPropertys along with this object. Everything else is
 * plain field storage, read back through the accessors.
 */
package com.talvibex.laser.service.ext.maihe.facade.response.wh;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.Map;

/**
 * Only the warehouse record lives here. The reply-level values (success, msg, dataObj) are reached
 * through the inherited getters and setters.
 */
public class WhWarehouseResponse extends SupperResponse {
    /**
     * Prefixes every log key, so "WhWarehouseResponse.dataObjMap" names the stage that stopped.
     */
    private static String SYS_CODE = "WhWarehouseResponse";
    private static final SupperLogUtil logger = new SupperLogUtil(WhWarehouseResponse.class);

    /**
     * 仓库id
     */
    private Integer warehouseId;
    /**
     * 仓库代码
     */
    @ColumnName("仓库代码")
    private String warehouseCode;
    /**
     * 外系统代码
     */
    @ColumnName("外系统代码  ")
    private String warehouseOcode;

    /**
     * 仓库名称
     */
    @ColumnName("仓库名称")
    private String warehouseName;
    /**
     * 接口
     * 0：不启用---1：启用
     */
    @ColumnName("接口：0：不启用---1：启用")
    private String warehouseInterface;
    /**
     * 仓库类型（下拉选择可编辑：室内、室外）
     */
    @ColumnName("仓库类型（下拉选择可编辑：室内、室外）")
    private String warehouseCtype;
    /**
     * 仓库类型（下拉选择可编辑：指定、非指定）
     */
    @ColumnName("仓库类型（下拉选择可编辑：指定、非指定）")
    private String warehouseBtype;
    /**
     * 地区代码
     */
    @ColumnName("地区代码")
    private String areaCode;
    /**
     * 地区名称
     */
    @ColumnName("地区代码")
    private String areaName;
    /**
     * 电话
     */
    @ColumnName("电话")
    private String warehousePhone;
    /**
     * 地址
     */
    @ColumnName("地址")
    private String warehouseAddr;
    /**
     * 手机
     */
    @ColumnName("手机")
    private String warehouseMobile;
    /**
     * 照片URL
     */
    @ColumnName("照片URL")
    private String warehouseUrl;
    /**
     * 备注
     */
    @ColumnName("备注")
    private String warehouseRemark;
    /**
     * 代码(禁止输入汉字)
     */
    @ColumnName("代码(禁止输入汉字)")
    private String memberCode;
    /**
     * 全称
     */
    @ColumnName("全称")
    private String memberName;
    /**
     * 会员主页URL
     */
    @ColumnName("会员主页URL")
    private String memberUrl;
    /**
     * 公司域名（为空==二级域名）
     */
    @ColumnName("公司域名（为空==二级域名）")
    private String tginfoCompanyurl;
    /**
     * appcode
     */
    @ColumnName("appcode")
    private String appmanageIcode;
    /**
     * 租户ID
     */
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * 提货方式
     */
    @ColumnName("提货方式")
    private String takeType;
    /**
     * 创建时间
     */
    @ColumnName("创建时间")
    private Date gmtCreate;
    /**
     * 修改时间
     */
    @ColumnName("修改时间")
    private Date gmtModified;
    /**
     * 备注
     */
    @ColumnName("备注")
    private String memo;
    /**
     * 状态
     */
    @ColumnName("状态")
    private Integer dataState;

    /**
     * Only the empty-body branch sets success and msg. The later exits and the normal path leave
     * both as they were, so the success flag does not tell whether the warehouse fields were
     * filled.
     */
    @Override
    public void makeDomain(String body){
        // An empty body fails fast with a fixed message, before any parsing is tried.
        if (StringUtils.isEmpty(body)) {
            logger.info(SYS_CODE + ".body", body);
            setSuccess(false);
            setMsg("返回信息为空");
            return;
        }
        // This parse result is checked for null below. The fields that are read afterwards
        // come from its dataObj.
        WhWarehouseResponse whWarehouseResponse = JsonUtil.buildNonDefaultBinder().getJsonToObject(body, WhWarehouseResponse.class);
        // Requires the parsed reply's dataObj to be non-blank before it is parsed. When it is blank
        // the method returns after logging, and every warehouse field keeps its previous value.
        if (null == whWarehouseResponse || StringUtils.isBlank(whWarehouseResponse.getDataObj())) {
            logger.error(SYS_CODE + ".whWarehouseResponse", body);
            return;
        }
        // dataObj is JSON text nested inside the reply, so it is parsed a second time, this time
        // with the normal binder. For example, dataObj
        // {"warehouseCode":"W1","warehouseName":"North"} gives a map with two entries.
        Map<String, Object> dataObjMap = JsonUtil.buildNormalBinder().getJsonToMap(whWarehouseResponse.getDataObj(), String.class, Object.class);
        // A dataObj of "{}" gives an empty map. The method then stops here, and no field changes.
        if (MapUtil.isEmpty(dataObjMap)) {
            logger.error(SYS_CODE + ".dataObjMap", body);
            return;
        }
        // The copy reads from the map rather than from the parsed reply. So only the keys inside
        // dataObj can feed the warehouse fields.
        try {
            BeanUtils.copyAllPropertys(this, dataObjMap);
        } catch (Exception e) {
            // The exception is logged together with the raw body and then swallowed, so makeDomain
            // returns normally. The caller gets no signal of the failure beyond this log.
            logger.error(SYS_CODE + ".e", body, e);
        }
    }

    /**
     * These accessors store and return values with no checks, so null and blank strings pass
     * through unchanged.
     */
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
     * Returns the stored Date object itself, so a caller that changes it also changes this
     * response.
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
     * Stays null unless the copy supplied a state, so check for null before unboxing it to an int.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
