package com.talvibex.laser.service.ext.channel.yz.facade.request.wh;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.yz.common.SupperRequest;
import com.talvibex.laser.service.ext.channel.yz.facade.response.wh.WhWarehouseResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Warehouse record pushed to the outside "sendWhWarehouse" call; the request body is built from
 * this object's own properties, not from a separate map.
 */
public class WhWarehouseRequest extends SupperRequest<WhWarehouseResponse> {
    private static String SYS_CODE = "WhWarehouseRequest";
    /**
     * The logger is created for WhWarehouseResponse.class, so its entries carry the response class
     * name instead of this request's name.
     */
    private static final SupperLogUtil logger = new SupperLogUtil(WhWarehouseResponse.class);
    

	/**
	 * Unlike the other fields it has no ColumnName label; it is still copied into the body
	 * together with every other property.
	 */
	private Integer warehouseId;
	@ColumnName(value = "仓库代码")
    private String warehouseCode;
	@ColumnName(value = "外系统代码  ")
    private String warehouseOcode;
	@ColumnName(value = "仓库名称")
    private String warehouseName;
	/**
	 * The label says "0" means disabled and "1" means enabled; the value is held as a String, not
	 * a number.
	 */
	@ColumnName(value = "接口：0：不启用---1：启用")
    private String warehouseInterface;
	@ColumnName(value = "仓库类型（下拉选择可编辑：室内、室外）")
    private String warehouseCtype;
	@ColumnName(value = "仓库类型（下拉选择可编辑：指定、非指定）")
    private String warehouseBtype;
	@ColumnName(value = "地区代码")
    private String areaCode;
	/**
	 * Carries the same "地区代码" label as areaCode, although it holds the area name.
	 */
	@ColumnName(value = "地区代码")
    private String areaName;
	@ColumnName(value = "电话")
    private String warehousePhone;
	@ColumnName(value = "地址")
    private String warehouseAddr;
	@ColumnName(value = "手机")
    private String warehouseMobile;
	@ColumnName(value = "照片URL")
    private String warehouseUrl;
	@ColumnName(value = "备注")
    private String warehouseRemark;
	@ColumnName(value = "代码(禁止输入汉字)")
    private String memberCode;
	@ColumnName(value = "全称")
    private String memberName;
	@ColumnName(value = "会员主页URL")
    private String memberUrl;
	/**
	 * Per its label, an empty value means the second-level domain is used.
	 */
	@ColumnName(value = "公司域名（为空==二级域名）")
    private String tginfoCompanyurl;
	@ColumnName(value = "appcode")
    private String appmanageIcode;
	@ColumnName(value = "租户ID")
    private String tenantCode;
	@ColumnName(value = "提货方式")
    private String takeType;
	/**
	 * Date fields go into the body as Date objects; how they are serialized depends on the
	 * transport layer.
	 */
	@ColumnName(value = "创建时间")
    private Date gmtCreate;
	@ColumnName(value = "修改时间")
    private Date gmtModified;
	@ColumnName(value = "备注")
    private String memo;
	@ColumnName(value = "状态")
    private Integer dataState;
	
	
	
	
    @Override
    public void intOutsideApiUrl() {

        // The endpoint is given as a plain name without the "app.exOrder." prefix that the other
        // wh requests use.
        setOutsideApiUrl("sendWhWarehouse");
    }

    @Override
    public Map<String, Object> getTextParams() {
        Map<String, Object> bodyParams= new HashMap<>();
        try {
            // Copies every readable property of this object, including null ones, into the
            // parameter map; exceptions are logged at info level only, so a partial map may be
            // sent.
            BeanUtils.copyAllPropertys(bodyParams, this);
        } catch (Exception e) {
            logger.info(SYS_CODE + ".e",e);
        }
        return bodyParams;
    }

    @Override
    public Class<WhWarehouseResponse> getResponseClass() {
        // Returns null instead of WhWarehouseResponse.class, so callers that depend on the
        // response class get no type to build a response from.
        return null;
    }

    @Override
    public void check() throws ApiException {

    }

	/**
	 * @return the warehouseOcode
	 */
	public String getWarehouseOcode() {
		return warehouseOcode;
	}

	/**
	 * @param warehouseOcode the warehouseOcode to set
	 */
	public void setWarehouseOcode(String warehouseOcode) {
		this.warehouseOcode = warehouseOcode;
	}

	/**
	 * @return the warehouseId
	 */
	public Integer getWarehouseId() {
		return warehouseId;
	}

	/**
	 * @param warehouseId the warehouseId to set
	 */
	public void setWarehouseId(Integer warehouseId) {
		this.warehouseId = warehouseId;
	}

	/**
	 * @return the warehouseCode
	 */
	public String getWarehouseCode() {
		return warehouseCode;
	}

	/**
	 * @param warehouseCode the warehouseCode to set
	 */
	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	/**
	 * @return the warehouseName
	 */
	public String getWarehouseName() {
		return warehouseName;
	}

	/**
	 * @param warehouseName the warehouseName to set
	 */
	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	/**
	 * @return the warehouseInterface
	 */
	public String getWarehouseInterface() {
		return warehouseInterface;
	}

	/**
	 * @param warehouseInterface the warehouseInterface to set
	 */
	public void setWarehouseInterface(String warehouseInterface) {
		this.warehouseInterface = warehouseInterface;
	}

	/**
	 * @return the warehouseCtype
	 */
	public String getWarehouseCtype() {
		return warehouseCtype;
	}

	/**
	 * @param warehouseCtype the warehouseCtype to set
	 */
	public void setWarehouseCtype(String warehouseCtype) {
		this.warehouseCtype = warehouseCtype;
	}

	/**
	 * @return the warehouseBtype
	 */
	public String getWarehouseBtype() {
		return warehouseBtype;
	}

	/**
	 * @param warehouseBtype the warehouseBtype to set
	 */
	public void setWarehouseBtype(String warehouseBtype) {
		this.warehouseBtype = warehouseBtype;
	}

	/**
	 * @return the areaCode
	 */
	public String getAreaCode() {
		return areaCode;
	}

	/**
	 * @param areaCode the areaCode to set
	 */
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	/**
	 * @return the areaName
	 */
	public String getAreaName() {
		return areaName;
	}

	/**
	 * @param areaName the areaName to set
	 */
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	/**
	 * @return the warehousePhone
	 */
	public String getWarehousePhone() {
		return warehousePhone;
	}

	/**
	 * @param warehousePhone the warehousePhone to set
	 */
	public void setWarehousePhone(String warehousePhone) {
		this.warehousePhone = warehousePhone;
	}

	/**
	 * @return the warehouseAddr
	 */
	public String getWarehouseAddr() {
		return warehouseAddr;
	}

	/**
	 * @param warehouseAddr the warehouseAddr to set
	 */
	public void setWarehouseAddr(String warehouseAddr) {
		this.warehouseAddr = warehouseAddr;
	}

	/**
	 * @return the warehouseMobile
	 */
	public String getWarehouseMobile() {
		return warehouseMobile;
	}

	/**
	 * @param warehouseMobile the warehouseMobile to set
	 */
	public void setWarehouseMobile(String warehouseMobile) {
		this.warehouseMobile = warehouseMobile;
	}

	/**
	 * @return the warehouseUrl
	 */
	public String getWarehouseUrl() {
		return warehouseUrl;
	}

	/**
	 * @param warehouseUrl the warehouseUrl to set
	 */
	public void setWarehouseUrl(String warehouseUrl) {
		this.warehouseUrl = warehouseUrl;
	}

	/**
	 * @return the warehouseRemark
	 */
	public String getWarehouseRemark() {
		return warehouseRemark;
	}

	/**
	 * @param warehouseRemark the warehouseRemark to set
	 */
	public void setWarehouseRemark(String warehouseRemark) {
		this.warehouseRemark = warehouseRemark;
	}

	/**
	 * @return the memberCode
	 */
	public String getMemberCode() {
		return memberCode;
	}

	/**
	 * @param memberCode the memberCode to set
	 */
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	/**
	 * @return the memberName
	 */
	public String getMemberName() {
		return memberName;
	}

	/**
	 * @param memberName the memberName to set
	 */
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	/**
	 * @return the memberUrl
	 */
	public String getMemberUrl() {
		return memberUrl;
	}

	/**
	 * @param memberUrl the memberUrl to set
	 */
	public void setMemberUrl(String memberUrl) {
		this.memberUrl = memberUrl;
	}

	/**
	 * @return the tginfoCompanyurl
	 */
	public String getTginfoCompanyurl() {
		return tginfoCompanyurl;
	}

	/**
	 * @param tginfoCompanyurl the tginfoCompanyurl to set
	 */
	public void setTginfoCompanyurl(String tginfoCompanyurl) {
		this.tginfoCompanyurl = tginfoCompanyurl;
	}

	/**
	 * @return the appmanageIcode
	 */
	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	/**
	 * @param appmanageIcode the appmanageIcode to set
	 */
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	/**
	 * @return the tenantCode
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	/**
	 * @param tenantCode the tenantCode to set
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * @return the takeType
	 */
	public String getTakeType() {
		return takeType;
	}

	/**
	 * @param takeType the takeType to set
	 */
	public void setTakeType(String takeType) {
		this.takeType = takeType;
	}

	/**
	 * @return the gmtCreate
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * @param gmtCreate the gmtCreate to set
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	/**
	 * @return the gmtModified
	 */
	public Date getGmtModified() {
		return gmtModified;
	}

	/**
	 * @param gmtModified the gmtModified to set
	 */
	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	/**
	 * @return the memo
	 */
	public String getMemo() {
		return memo;
	}

	/**
	 * @param memo the memo to set
	 */
	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * @return the dataState
	 */
	public Integer getDataState() {
		return dataState;
	}

	/**
	 * @param dataState the dataState to set
	 */
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
	

}
