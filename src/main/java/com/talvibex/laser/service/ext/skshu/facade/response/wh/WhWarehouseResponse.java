/*
 * Holds the warehouse record returned by a remote call and fills it from the raw response body.
 * makeDomain parses the body once with a non-default JSON binder only to get at its data payload
 * string. It then parses that payload into a string-keyed map and copies the map onto this
 * object's own properties. An empty body marks the response failed with a message. Other bad input
 * is logged under keys built from SYS_CODE and leaves the object unfilled. The many getter and
 * setter pairs are the properties that copy can reach.
 */
package com.talvibex.laser.service.ext.skshu.facade.response.wh;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.Map;

public class WhWarehouseResponse extends  SupperResponse {
    /**
     * Prefix for every log key written by makeDomain, for example
     * "WhWarehouseResponse.dataObjMap", so log lines show which step rejected the body.
     */
    private static String SYS_CODE = "WhWarehouseResponse";
	private static final SupperLogUtil logger = new SupperLogUtil(WhWarehouseResponse.class);
	
	/**
	 * The only property with no ColumnName label; it is still filled by makeDomain if the payload
	 * has a matching key.
	 */
	private Integer warehouseId;
 
	
    @ColumnName("仓库代码")
	private String warehouseCode;
	
    @ColumnName("外系统代码  ")
	private String warehouseOcode;
 
    @ColumnName("仓库名称")
	private String warehouseName;
 
    /**
     * Kept as a string, so the enabled flag the label describes arrives as text, not as a number
     * or boolean.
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
 
    @ColumnName("租户ID")
	private String tenantCode;
 
    @ColumnName("提货方式")
	private String takeType;
 
    @ColumnName("创建时间")
	private Date gmtCreate;
 
    @ColumnName("修改时间")
	private Date gmtModified;
 
    @ColumnName("备注")
	private String memo;
 
    @ColumnName("状态")
	private Integer dataState;

	/**
	 * Overrides the base response hook; the raw body goes in, and the result is seen through this
	 * object's fields and success flag.
	 */
	@Override
	public void makeDomain(String body) {
		// isEmpty rather than isBlank, so a body of only spaces passes this check and is handed to
		// the JSON parser.
		if (StringUtils.isEmpty(body)) {
			logger.info(SYS_CODE+".body", body);
			setSuccess(false);
			setMsg("返回信息为空");
			return;
		}
		// This parse checks that the body is valid JSON for this type. Only its data payload is
		// read, and the fields are filled from it.
		WhWarehouseResponse  whWarehouseResponse= JsonUtil.buildNonDefaultBinder().getJsonToObject(body, WhWarehouseResponse.class);
		// The data payload is taken from the parsed copy.
		if (null == whWarehouseResponse || StringUtils.isBlank(whWarehouseResponse.getDataObj())) {
			// Unlike the empty-body case, this path and the empty-map path below set neither the
			// success flag nor a message; the caller sees whatever state the object already had,
			// with all properties unfilled.
			logger.error(SYS_CODE+".whWarehouseResponse", body);
			return;
		}
	
		// The payload is itself a JSON string nested in the body, so it needs a second parse; the
		// normal binder yields plain values keyed by property name.
		Map<String,Object> dataObjMap = JsonUtil.buildNormalBinder().getJsonToMap(whWarehouseResponse.getDataObj(), String.class, Object.class);

		// A payload such as "{}" gives an empty map; returning here avoids a copy that would
		// change nothing.
		if (MapUtil.isEmpty(dataObjMap)) {
			logger.error(SYS_CODE+".dataObjMap", body);
			return;
		}
		try {
			// Keys in the map must match the property names of this class to land in a field.
			// Exceptions are logged with the raw body and the response is marked unsuccessful,
			// since a bad value can leave the object partly filled.
			BeanUtils.copyAllPropertys(this, dataObjMap);
		} catch (Exception e) {
			logger.error(SYS_CODE+".e", body, e);
			setSuccess(false);
		}
		// Reached both after a full copy and after a failed one, so callers must check the success
		// flag rather than assume the fields are complete.
		return;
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
