/*
 * Describes one warehouse record for the endpoint named "sendWhWarehouse": its codes, type
 * choices, area, contact details, owning member and tenant. Callers fill the fields through
 * setters, and getTextParams then passes this whole instance to BeanUtils.copyAllPropertys to
 * build a new body map. Mapping errors are logged at info level, and the map is returned as it
 * stands instead of raising an exception. check performs no validation, and getResponseClass
 * returns null, so no reply type comes from this class.
 */
package com.talvibex.laser.service.ext.maihe.facade.request.wh;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.yz.common.SupperRequest;
import com.talvibex.laser.service.ext.maihe.facade.response.wh.WhWarehouseResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class WhWarehouseRequest extends SupperRequest<WhWarehouseResponse> {
    /**
     * Log key prefix. A mapping failure is logged as "WhWarehouseRequest.e".
     */
    private static String SYS_CODE = "WhWarehouseRequest";
    
    /**
     * Used only to log a failure in getTextParams.
     */
    private static final SupperLogUtil logger = new SupperLogUtil(WhWarehouseResponse.class);
    
    
    /**
     * This is the only field without a ColumnName label. As an Integer, it is null until set.
     */
    private Integer warehouseId;
	
	@ColumnName("仓库代码")
    private String warehouseCode;
	
	@ColumnName("外系统代码  ")
    private String warehouseOcode;
	
	@ColumnName("仓库名称")
    private String warehouseName;
	
	/**
	 * Stored as a String. Its label reads "0" as off and "1" as on, but nothing here limits it to
	 * those two values.
	 */
	@ColumnName("接口：0：不启用---1：启用")
    private String warehouseInterface;

    /**
     * This field and warehouseBtype are free strings. Their labels describe editable dropdown
     * choices (indoor or outdoor, designated or not), so other values can arrive.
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
     * The label says this code must not contain Chinese characters, but this class does not
     * enforce that.
     */
    @ColumnName("代码(禁止输入汉字)")
    private String memberCode;

    @ColumnName("全称")
    private String memberName;

    @ColumnName("会员主页URL")
    private String memberUrl;

    /**
     * The label says an empty value means the second-level domain. This class only stores the
     * value and does not apply that rule.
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
     * gmtCreate and gmtModified are mutable Date objects, and the setters keep the caller's
     * reference.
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
	 * A fixed operation name is used, so every instance targets the same endpoint regardless of
	 * its fields.
	 */
	@Override
	public void intOutsideApiUrl() {
		setOutsideApiUrl("sendWhWarehouse");
	}
	
	@Override
	public Map<String, Object> getTextParams() {
		// A new map is created per call, so it reflects the fields at the time of the call.
		Map<String, Object> bodyParams = new HashMap<String, Object>();
		try {
			// The instance itself is the copy source, so the fields it exposes decide the keys and
			// values of the body.
			BeanUtils.copyAllPropertys(bodyParams, this);
		} catch (Exception e) {
			// The exception is logged and swallowed, so the caller gets a possibly empty map and
			// no error.
			logger.info(SYS_CODE + ".e", e);
		}
		return bodyParams;
		}

	@Override
	public Class<WhWarehouseResponse> getResponseClass() {
		// No response class is given here for parsing a reply.
		return null;
	}
	
	/**
	 * Accepts any state, so required-looking fields such as warehouseCode may still be null when
	 * sent.
	 */
	@Override
	public void check() throws ApiException {
		
	}

  

	/**
	 * Accessors follow in no fixed order. Each getter returns its field directly, and each setter
	 * stores its argument without copying, trimming or checks.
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

    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * Keeps the Date passed in, so changing that object later also changes this request.
     */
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
