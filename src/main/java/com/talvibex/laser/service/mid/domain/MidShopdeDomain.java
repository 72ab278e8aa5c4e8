/*
 * Holds one shop record as a mutable bean: an Integer key and String fields for code, name, owning
 * member, logo, business scope, description, tenant and contact, each with a @ColumnName label.
 * Access is through plain getters and setters that store and return values as they are. The
 * explicit constructor only calls BaseDomain's no-argument constructor, so a new instance has
 * every field null.
 */
package com.talvibex.laser.service.mid.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/*
 ** 商铺实体类
 */
public class MidShopdeDomain extends BaseDomain implements Serializable {

    /**
     * Primary key as a boxed Integer, null until set, so unboxing needs a null check.
     */
    @ColumnName("主键")

    private Integer shopdeId;

    @ColumnName("代码")

    private String shopdeCode;

    @ColumnName("名称")

    private String shopdeName;

    /**
     * Member code and name are separate fields; setting one never fills the other.
     */
    @ColumnName("用户代码")

    private String memberCode;//用户代码

    @ColumnName("用户名称")

    private String memberName;

    /**
     * Logo held as a plain String with no format check.
     */
    @ColumnName("LOGO")
    private String shopdeLogo;

    @ColumnName("经营范围")
    private String shopdeScope;

    @ColumnName("网站描述")
    private String shopdeDecription;

    /**
     * Labelled as a tenant ID, but typed String and named tenantCode like the tenant fields of the
     * promotion classes.
     */
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * Contact details are kept as free text, and nothing here checks their format.
     */
    @ColumnName("联系方式")
    private String shopdeLink;

    /*
    获取 主键
     */
    public Integer getShopdeId() {

        return this.shopdeId;

    }

    /*
	   设置 主键
	*/
    public void setShopdeId(Integer shopdeId) {

        this.shopdeId = shopdeId;

    }

    /*
  获取 代码
   */
    public String getShopdeCode() {

        return this.shopdeCode;

    }

    /*
      设置 代码
   */
    public void setShopdeCode(String shopdeCode) {

        this.shopdeCode = shopdeCode;

    }

    /*
  获取 名称
   */
    public String getShopdeName() {

        return this.shopdeName;

    }

    /*
      设置 名称
   */
    public void setShopdeName(String shopdeName) {

        this.shopdeName = shopdeName;

    }

    /*
  获取 用户代码
   */
    public String getMemberCode() {

        return this.memberCode;

    }

    /*
      设置 用户代码
   */
    public void setMemberCode(String memberCode) {

        this.memberCode = memberCode;

    }

    /*
  获取 用户名称
   */
    public String getMemberName() {

        return this.memberName;

    }

    /*
      设置 用户名称
   */
    public void setMemberName(String memberName) {

        this.memberName = memberName;

    }

    public String getShopdeLogo() {
        return shopdeLogo;
    }

    public void setShopdeLogo(String shopdeLogo) {
        this.shopdeLogo = shopdeLogo;
    }

    /**
     * The explicit public no-argument constructor lets an empty shop be created and then filled
     * through the setters.
     */
    public MidShopdeDomain(){
        super();
    }

    public String getShopdeScope() {
        return shopdeScope;
    }

    public void setShopdeScope(String shopdeScope) {
        this.shopdeScope = shopdeScope;
    }

    public String getShopdeDecription() {
        return shopdeDecription;
    }

    public void setShopdeDecription(String shopdeDecription) {
        this.shopdeDecription = shopdeDecription;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getShopdeLink() {
        return shopdeLink;
    }

    public void setShopdeLink(String shopdeLink) {
        this.shopdeLink = shopdeLink;
    }
}
