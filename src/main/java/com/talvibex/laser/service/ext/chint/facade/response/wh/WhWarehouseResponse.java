/*
 * Carries one warehouse record, with its member, tenant, area and contact details, parsed from a
 * JSON reply body. makeDomain parses the body into a throwaway WhWarehouseResponse to reach its
 * dataObj string, parses that string into a key/value map, and copies the map onto this instance;
 * callers then read the fields through the getters. Only an empty body marks the response
 * unsuccessful. A null parse, a blank dataObj, an empty map or a failed copy is logged and leaves
 * the success flag as it was.
 */
package com.talvibex.laser.service.ext.chint.facade.response.wh;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.Map;

public class WhWarehouseResponse extends SupperResponse {
	
	/**
	 * Prefix for every log key written by makeDomain, giving keys such as
	 * WhWarehouseResponse.body, .dataObjMap, .e and .whWarehouseResponse.
	 */
	private static String SYS_CODE = "WhWarehouseResponse";
	
	private static final SupperLogUtil logger = new SupperLogUtil(WhWarehouseResponse.class);
    
    /**
     * The only field without a ColumnName label.
     */
    private Integer warehouseId;
    
    @ColumnName("仓库代码")
    private String warehouseCode;

    @ColumnName("外系统代码  ")
    private String warehouseOcode;
    
    @ColumnName("仓库名称")
    private String warehouseName;
    
    /**
     * Its label gives 0 as not enabled and 1 as enabled, but the value is kept as a String, so
     * compare it with "0" and "1" rather than with numbers.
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
    
    /**
     * gmtCreate and gmtModified are Date and dataState is Integer, so the values placed in them
     * depend on whatever conversion copyAllPropertys applies to the map's parsed JSON values.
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
	 * Example: a body whose dataObj holds the text {"warehouseCode":"W1","dataState":1} parses to
	 * a two-entry map, which copyAllPropertys then applies to this object. Only the envelope's
	 * dataObj is read; none of its other parsed fields are transferred here.
	 */
	@Override
	public void makeDomain(String body) {
		// An empty body is the one case that sets success to false, with a message saying the
		// returned information is empty.
		if (StringUtils.isEmpty(body)) {
			logger.info(SYS_CODE + ".body", body);
			setSuccess(false);
			setMsg("返回信息为空");
			return;
		}
		// The parsed object is checked for null; the data comes from its dataObj.
		WhWarehouseResponse whWarehouseResponse = (WhWarehouseResponse) JsonUtil.buildNonDefaultBinder().getJsonToObject(body, WhWarehouseResponse.class);

		// A null envelope or a blank dataObj skips the second parse and is logged under
		// SYS_CODE.whWarehouseResponse.
		if (null != whWarehouseResponse && !StringUtils.isBlank(whWarehouseResponse.getDataObj())) {
			// The envelope is bound with the non-default binder, while the dataObj text is bound
			// with the normal binder into a String-keyed map of Object values.
			Map<String, Object> dataObjMap =  JsonUtil.buildNormalBinder().getJsonToMap(whWarehouseResponse.getDataObj(), String.class, Object.class);
			// An empty map returns here before any property is copied.
			if (MapUtil.isEmpty(dataObjMap)) {
				logger.error(SYS_CODE + ".dataObjMap", body);
				return;
			}
			try {
				// Copies the map entries onto this object's properties; any exception is logged
				// with the body and not rethrown.
				BeanUtils.copyAllPropertys(this, dataObjMap);
				
			} catch (Exception e) {
				logger.error(SYS_CODE + ".e", body,e);

			}
		} else {
			logger.error(SYS_CODE + ".whWarehouseResponse",body);
		}

		
	}

	public WhWarehouseResponse(){
		super();
	}
	
	
	 
    /**
     * Accessor pairs for the fields above; makeDomain fills them from the dataObj map, and callers
     * read the result through the getters.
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
     * getGmtCreate and getGmtModified return the stored Date objects themselves, so a caller that
     * changes one changes this response.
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
     * dataState is a boxed Integer, so it stays null when nothing sets it, and unboxing it
     * directly would then throw.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
