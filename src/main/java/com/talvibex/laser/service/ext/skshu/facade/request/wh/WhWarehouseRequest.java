/*
 * Describes a warehouse record to be sent to an outside system. The caller fills the fields
 * through the setters, and intOutsideApiUrl names the remote endpoint "sendWhWarehouse".
 * getTextParams turns the bean into a parameter map for the request body, and getResponseClass
 * tells the superclass which response type to build from the reply. check accepts any field
 * values, including null. The fields otherwise only hold values, and no method here reads one
 * field to compute another.
 */
package com.talvibex.laser.service.ext.skshu.facade.request.wh;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.skshu.common.SupperRequest;
import com.talvibex.laser.service.ext.skshu.facade.response.wh.WhWarehouseResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * wms库
 * @className com.talvibex.laser.service.ext.skshu.facade.request.wh.WhWarehouseRequest
 *
 */
public class WhWarehouseRequest extends SupperRequest<WhWarehouseResponse> {
	/**
	 * Prefix for log keys, as in SYS_CODE + ".e" when copying the properties into the parameter
	 * map fails.
	 */
	private static String SYS_CODE = "WhWarehouseRequest";

    private static final SupperLogUtil logger = new SupperLogUtil(WhWarehouseResponse.class);
    //序号
    private Integer warehouseId;
    @ColumnName("仓库代码")
    private String warehouseCode;
    @ColumnName("外系统代码  ")
    private String warehouseOcode;
    @ColumnName("仓库名称")
    private String warehouseName;
    /**
     * Kept as a String, so the flag is carried as the text "0" or "1" rather than as a number or
     * boolean.
     */
    @ColumnName("接口：0：不启用---1：启用")
    private String warehouseInterface;
    /**
     * Comes from an editable dropdown, so this is free text rather than an enum, and nothing here
     * restricts it to the listed choices.
     */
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
    /**
     * The label forbids Chinese characters, but check is empty, so that rule is not enforced on
     * this side.
     */
    @ColumnName("代码(禁止输入汉字)")
    private String memberCode;
    @ColumnName("全称")
    private String memberName;
    @ColumnName("会员主页URL")
    private String memberUrl;
    /**
     * Passed through as given; an empty value has a meaning of its own in the label, so don't turn
     * empty into null or a default here.
     */
    @ColumnName("公司域名（为空==二级域名）")
    private String tginfoCompanyurl;
    @ColumnName("appcode")
    private String appmanageIcode;
    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("提货方式")
    private String takeType;
    /**
     * Both timestamps are only set by the caller; nothing in this class fills them in.
     */
    @ColumnName("创建时间")
    private Date gmtCreate;
    @ColumnName("修改时间")
    private Date gmtModified;
    @ColumnName("备注")
    private String memo;
    /**
     * Any Integer is accepted, since no range is checked before sending.
     */
    @ColumnName("状态")
    private Integer dataState;
	@Override
	public void intOutsideApiUrl() {
		setOutsideApiUrl("sendWhWarehouse");		
	}

	@Override
	public Map<String, Object> getTextParams() {
		// A new map is built on each call, so setters called later do not change a map that was
		// already returned.
		Map<String,Object> bodyParams = new HashMap<String,Object>();
		try {
			BeanUtils.copyAllPropertys(bodyParams, this);
		} catch (Exception e) {
			// The failure is logged and swallowed, so the caller still gets the map, possibly with
			// fewer entries, and never sees an exception.
			logger.info(SYS_CODE + ".e", e);
		}
		return bodyParams;
	}

	/**
	 * Must agree with the generic parameter given to SupperRequest, so the reply to this request
	 * is read into a WhWarehouseResponse.
	 */
	@Override
	public Class<WhWarehouseResponse> getResponseClass() {
		// mended: was null, which the facade's getResponseClass().newInstance() cannot take
		return WhWarehouseResponse.class;
	}

	@Override
	public void check() throws ApiException {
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

	/**
	 * Overrides the superclass accessors, so tenant code reads and writes use this class's own
	 * field.
	 */
	@Override
	public String getTenantCode() {
		return tenantCode;
	}

	@Override
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getTakeType() {
		return takeType;
	}

	public void setTakeType(String takeType) {
		this.takeType = takeType;
	}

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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}	

}
