/*
 * Serializable record for one goods media file, linking it to goods and SKU codes with its
 * category, type, display flag, name and URL. It also holds seller, app, tenant, operator,
 * company, department and employee codes and names. Every field except goodsFileId and
 * serialVersionUID carries a @ColumnName label. Access is through plain getters and setters that
 * store and return values unchanged.
 */
package com.talvibex.laser.service.da.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class RsGoodsFileDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed serialization version. Changing it, or changing fields incompatibly, stops instances
	 * serialized under the old form from deserializing.
	 */
	private static final long serialVersionUID = -3355029808189586003L;
	private Integer goodsFileId;

    @ColumnName("代码")
    private String goodsFileCode;

    @ColumnName("SKU代码")
    private String skuCode;

    @ColumnName("商品代码")                                      
    private String goodsCode;

    @ColumnName("分类")
    private String goodsFileSort;

    @ColumnName("分类名称")
    private String goodsFilesortName;

    /**
     * The type is held as a String although its label gives 0 for image and 1 for video. A match
     * must therefore use the text "0" or "1"; an Integer 0 will never equal it.
     */
    @ColumnName("类型0图片1视频")
    private String goodsFileType;

    /**
     * Unlike the file type, this state is an Integer (0 hidden, 1 shown per its label). It may be
     * null when unset, and unboxing it to an int then throws NullPointerException.
     */
    @ColumnName("默认状态0不显示1显示")
    private Integer defaultState;

    @ColumnName("名称")
    private String goodsFileName;

    @ColumnName("url")
    private String goodsFileUrl;

    /**
     * From here on the fields record context: seller, app code, tenant, operator, company,
     * department and employee. Each code is paired with a name or short name, and nothing keeps a
     * code and its name consistent with each other.
     */
    @ColumnName("卖家代码")
    private String memberCode;

    @ColumnName("卖家名称")
    private String memberName;

    @ColumnName("appcode")
    private String appmanageIcode;

    @ColumnName("租户ID")
    private String tenantCode;

    @ColumnName("操作员代码")
    private String userCode;

    @ColumnName("操作员名称")
    private String userName;

    @ColumnName("公司代码")
    private String companyCode;

    @ColumnName("公司简称")
    private String companyShortname;

    @ColumnName("部门代码")
    private String departCode;

    @ColumnName("部门简称")
    private String departShortname;

    @ColumnName("员工代码")
    private String employeeCode;

    @ColumnName("员工名称")
    private String employeeName;

    /**
     * Getters return the stored value directly and setters assign it without validation. An unset
     * field therefore reads back as null.
     */
    public Integer getGoodsFileId() {
        return goodsFileId;
    }

    public void setGoodsFileId(Integer goodsFileId) {
        this.goodsFileId = goodsFileId;
    }

    public String getGoodsFileCode() {
        return goodsFileCode;
    }

    public void setGoodsFileCode(String goodsFileCode) {
        this.goodsFileCode = goodsFileCode;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsFileSort() {
        return goodsFileSort;
    }

    public void setGoodsFileSort(String goodsFileSort) {
        this.goodsFileSort = goodsFileSort;
    }

    public String getGoodsFilesortName() {
        return goodsFilesortName;
    }

    public void setGoodsFilesortName(String goodsFilesortName) {
        this.goodsFilesortName = goodsFilesortName;
    }

    public String getGoodsFileType() {
        return goodsFileType;
    }

    /**
     * Accepts any string, not only "0" or "1", and stores it as given.
     */
    public void setGoodsFileType(String goodsFileType) {
        this.goodsFileType = goodsFileType;
    }

    public Integer getDefaultState() {
        return defaultState;
    }

    /**
     * Accepts any Integer, including null and values other than 0 or 1.
     */
    public void setDefaultState(Integer defaultState) {
        this.defaultState = defaultState;
    }

    public String getGoodsFileName() {
        return goodsFileName;
    }

    public void setGoodsFileName(String goodsFileName) {
        this.goodsFileName = goodsFileName;
    }

    public String getGoodsFileUrl() {
        return goodsFileUrl;
    }

    /**
     * The URL is kept as plain text; nothing here checks its format or resolves it.
     */
    public void setGoodsFileUrl(String goodsFileUrl) {
        this.goodsFileUrl = goodsFileUrl;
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

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * The tenant code is stored like any other field. This class itself never uses it to filter or
     * scope anything.
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyShortname() {
        return companyShortname;
    }

    public void setCompanyShortname(String companyShortname) {
        this.companyShortname = companyShortname;
    }

    public String getDepartCode() {
        return departCode;
    }

    public void setDepartCode(String departCode) {
        this.departCode = departCode;
    }

    public String getDepartShortname() {
        return departShortname;
    }

    public void setDepartShortname(String departShortname) {
        this.departShortname = departShortname;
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
    
}
