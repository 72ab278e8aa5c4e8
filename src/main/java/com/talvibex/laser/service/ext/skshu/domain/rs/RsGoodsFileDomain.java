/*
 * Describes one media file of a goods item. It links to the goods and SKU codes and holds a sort
 * code and name, a picture-or-video type, a display state, and the file's name and URL. It also
 * carries seller, app, tenant, operator, company, department and employee codes with names. Every
 * accessor only reads or assigns its field, so values come back exactly as set and each starts
 * null. The @return notes name columns in snake case with mixed capitals, some with a user_
 * prefix.
 */
package com.talvibex.laser.service.ext.skshu.domain.rs;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class RsGoodsFileDomain extends BaseDomain implements Serializable {
	/**商品图片表*/
    private static final long serialVersionUID = -3355029808189586003L;

    /**
     * Boxed Integer id with no label; null until assigned.
     */
    private Integer goodsFileId;
    
    @ColumnName(value="代码")
    private String goodsFileCode;
    
    /**
     * A file can name a single SKU here as well as the goods in goodsCode; both are free Strings,
     * and nothing checks that the SKU belongs to that goods item.
     */
    @ColumnName(value="SKU代码")
    private String skuCode;
    
    @ColumnName(value="商品代码")
    private String goodsCode;
    
    /**
     * The sort code and goodsFilesortName are stored separately, so setting one does not update
     * the other.
     */
    @ColumnName(value="分类")
    private String goodsFileSort;
    
    @ColumnName(value="分类名称")
    private String goodsFilesortName;
    
    /**
     * The type is a digit string: per the label, 0 is a picture and 1 is a video.
     */
    @ColumnName(value="类型0图片1视频")
    private String goodsFileType;
    
    /**
     * Unlike the String flags, this is a boxed Integer, with 0 for not shown and 1 for shown per
     * the label; compare it as a number.
     */
    @ColumnName(value="默认状态0不显示1显示")
    private Integer defaultState;
    
    @ColumnName(value="名称")
    private String goodsFileName;
    
    /**
     * The URL is stored exactly as given, with no format, scheme or length check.
     */
    @ColumnName(value="url")
    private String goodsFileUrl;
    
    @ColumnName(value="卖家代码")
    private String memberCode;
    
    @ColumnName(value="卖家名称")
    private String memberName;
    
    @ColumnName(value="appcode")
    private String appmanageIcode;
    
    @ColumnName(value="租户ID")
    private String tenantCode;
    
    /**
     * Operator, company, department and employee each have their own code and name pair; no
     * accessor fills one from another.
     */
    @ColumnName(value="操作员代码")
    private String userCode;
    
    @ColumnName(value="操作员名称")
    private String userName;
    
    @ColumnName(value="公司代码")
    private String companyCode;
    
    /**
     * The short names are held beside their codes rather than looked up, so they keep whatever
     * text was set even if the code changes.
     */
    @ColumnName(value="公司简称")
    private String companyShortname;
    
    @ColumnName(value="部门代码")
    private String departCode;
    
    @ColumnName(value="部门简称")
    private String departShortname;
    
    @ColumnName(value="员工代码")
    private String employeeCode;
    
    @ColumnName(value="员工名称")
    private String employeeName;


    /**
     *
     * @return goods_file_id
     */
    public Integer getGoodsFileId() {
        return goodsFileId;
    }

    /**
     *
     * @param goodsFileId
     */
    public void setGoodsFileId(Integer goodsFileId) {
        this.goodsFileId = goodsFileId;
    }


    /**
     *
     * @return goods_file_code
     */
    public String getGoodsFileCode() {
        return goodsFileCode;
    }

    /**
     *
     * @param goodsFileCode
     */
    public void setGoodsFileCode(String goodsFileCode) {
        this.goodsFileCode = goodsFileCode;
    }


    /**
     *
     * @return sku_code
     */
    public String getSkuCode() {
        return skuCode;
    }

    /**
     *
     * @param skuCode
     */
    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }


    /**
     *
     * @return goods_code
     */
    public String getGoodsCode() {
        return goodsCode;
    }

    /**
     *
     * @param goodsCode
     */
    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }


    /**
     *
     * @return goods_file_sort
     */
    public String getGoodsFileSort() {
        return goodsFileSort;
    }

    /**
     *
     * @param goodsFileSort
     */
    public void setGoodsFileSort(String goodsFileSort) {
        this.goodsFileSort = goodsFileSort;
    }


    /**
     *
     * @return goods_filesort_name
     */
    public String getGoodsFilesortName() {
        return goodsFilesortName;
    }

    /**
     *
     * @param goodsFilesortName
     */
    public void setGoodsFilesortName(String goodsFilesortName) {
        this.goodsFilesortName = goodsFilesortName;
    }


    /**
     *
     * @return goods_file_type
     */
    public String getGoodsFileType() {
        return goodsFileType;
    }

    /**
     *
     * @param goodsFileType
     */
    public void setGoodsFileType(String goodsFileType) {
        this.goodsFileType = goodsFileType;
    }


    /**
     *
     * @return default_state
     */
    public Integer getDefaultState() {
        // Returns the boxed value; a caller that unboxes it, for example defaultState == 1 on an
        // int, throws NullPointerException when it is unset.
        return defaultState;
    }

    /**
     *
     * @param defaultState
     */
    public void setDefaultState(Integer defaultState) {
        this.defaultState = defaultState;
    }


    /**
     *
     * @return Goods_file_name
     */
    public String getGoodsFileName() {
        return goodsFileName;
    }

    /**
     *
     * @param goodsFileName
     */
    public void setGoodsFileName(String goodsFileName) {
        this.goodsFileName = goodsFileName;
    }


    /**
     *
     * @return Goods_file_url
     */
    public String getGoodsFileUrl() {
        return goodsFileUrl;
    }

    /**
     *
     * @param goodsFileUrl
     */
    public void setGoodsFileUrl(String goodsFileUrl) {
        this.goodsFileUrl = goodsFileUrl;
    }


    /**
     *
     * @return Member_code
     */
    public String getMemberCode() {
        return memberCode;
    }

    /**
     *
     * @param memberCode
     */
    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }


    /**
     *
     * @return Member_name
     */
    public String getMemberName() {
        return memberName;
    }

    /**
     *
     * @param memberName
     */
    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }


    /**
     *
     * @return appmanage_icode
     */
    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    /**
     *
     * @param appmanageIcode
     */
    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }


    /**
     *
     * @return tenant_code
     */
    public String getTenantCode() {
        return tenantCode;
    }

    /**
     *
     * @param tenantCode
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }


    /**
     *
     * @return User_code
     */
    public String getUserCode() {
        return userCode;
    }

    /**
     *
     * @param userCode
     */
    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }


    /**
     *
     * @return User_name
     */
    public String getUserName() {
        return userName;
    }

    /**
     *
     * @param userName
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }


    /**
     *
     * @return user_Company_code
     */
    public String getCompanyCode() {
        // Despite the user_Company_code note, this reads the plain companyCode field; no
        // user-specific lookup happens.
        return companyCode;
    }

    /**
     *
     * @param companyCode
     */
    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }


    /**
     *
     * @return company_Shortname
     */
    public String getCompanyShortname() {
        return companyShortname;
    }

    /**
     *
     * @param companyShortname
     */
    public void setCompanyShortname(String companyShortname) {
        this.companyShortname = companyShortname;
    }


    /**
     *
     * @return user_Depart_code
     */
    public String getDepartCode() {
        // Like getCompanyCode, this returns the stored departCode directly, whatever the user_
        // prefix in its note suggests.
        return departCode;
    }

    /**
     *
     * @param departCode
     */
    public void setDepartCode(String departCode) {
        this.departCode = departCode;
    }


    /**
     *
     * @return Depart_Shortname
     */
    public String getDepartShortname() {
        return departShortname;
    }

    /**
     *
     * @param departShortname
     */
    public void setDepartShortname(String departShortname) {
        this.departShortname = departShortname;
    }


    /**
     *
     * @return user_Employee_code
     */
    public String getEmployeeCode() {
        return employeeCode;
    }

    /**
     *
     * @param employeeCode
     */
    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }


    /**
     *
     * @return Employee_name
     */
    public String getEmployeeName() {
        return employeeName;
    }

    /**
     *
     * @param employeeName
     */
    public void setEmployeeName(String employeeName) {
        // Assigns the name as given; it is not derived from employeeCode, so the pair can disagree
        // if only one is set.
        this.employeeName = employeeName;
    }
}
