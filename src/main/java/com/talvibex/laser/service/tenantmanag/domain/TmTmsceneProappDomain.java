/*
 * A plain serializable data bean for one application entry. Its @ColumnName labels cover the
 * entry's codes, category, application name, role, order, remark, three download-address fields
 * with a download note, tenant ID and a configuration string. Each instance field has a plain
 * getter and setter that store or return the reference with no validation or copying.
 * TmTmsceneDomain holds instances of it in its TmTmsceneProappDomainList. It extends the
 * BaseDomain from the esb transformer package.
 */
package com.talvibex.laser.service.tenantmanag.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class TmTmsceneProappDomain extends BaseDomain implements Serializable {

    /**
     * Fixed serialization version. Changing it breaks deserialization of instances written with
     * the old value.
     */
    private static final long serialVersionUID = -5412920016730746221L;
    private Integer tmsceneProappId;
    /**
     * Labelled code. proappCode carries the same label, so the label alone does not tell these two
     * fields apart.
     */
    @ColumnName("代码")
    private String tmsceneProappCode;
    /**
     * Label reads scene code. Apart from the shared field name, the only link to TmTmsceneDomain
     * is the list that holds this entry.
     */
    @ColumnName("场景代码")
    private String tmsceneCode;
    @ColumnName("场景产品代码")
    private String sceneProappCode;
    @ColumnName("代码")
    private String proappCode;
    /**
     * The label defines the codes: 0 operations, 1 middle platform, 2 front end. It is a free
     * String and is not validated here.
     */
    @ColumnName("分类0运营1中台2前台")
    private String proappSort;
    @ColumnName("应用名称")
    private String proappName;
    @ColumnName("主角色代码")
    private String sceneroleCode;
    @ColumnName("角色名称")
    private String sceneroleName;
    /**
     * Boxed Integer, so a missing order is null and any sort on it must handle null.
     */
    @ColumnName("顺序")
    private Integer tmsceneProappOrder;
    @ColumnName("场景描述")
    private String tmsceneProappRemark;
    /**
     * Labelled download address. tmsceneProappUpload1 and tmsceneProappUpload2 share the same
     * label, so only the field name distinguishes the three.
     */
    @ColumnName("下载地址")
    private String tmsceneProappUpload;
    @ColumnName("下载地址")
    private String tmsceneProappUpload1;
    /**
     * Label reads download instructions, stored as free text beside the three address fields.
     */
    @ColumnName("下载说明")
    private String tmsceneProappUpconf;
    @ColumnName("下载地址")
    private String tmsceneProappUpload2;
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * The label says configuration information in JSON format, such as domain names. It is kept as
     * a raw string and is neither parsed nor checked here.
     */
    @ColumnName("配置信息JSON格式域名等信息")
    private String tmsceneProappConf;

    public Integer getTmsceneProappId() {
        return this.tmsceneProappId;
    }

    public void setTmsceneProappId(Integer tmsceneProappId) {
        this.tmsceneProappId = tmsceneProappId;
    }

    public String getTmsceneProappCode() {
        return this.tmsceneProappCode;
    }

    public void setTmsceneProappCode(String tmsceneProappCode) {
        this.tmsceneProappCode = tmsceneProappCode;
    }

    public String getTmsceneCode() {
        return this.tmsceneCode;
    }

    public void setTmsceneCode(String tmsceneCode) {
        this.tmsceneCode = tmsceneCode;
    }

    public String getSceneProappCode() {
        return this.sceneProappCode;
    }

    public void setSceneProappCode(String sceneProappCode) {
        this.sceneProappCode = sceneProappCode;
    }

    public String getProappCode() {
        return this.proappCode;
    }

    public void setProappCode(String proappCode) {
        this.proappCode = proappCode;
    }

    public String getProappSort() {
        return this.proappSort;
    }

    public void setProappSort(String proappSort) {
        this.proappSort = proappSort;
    }

    public String getProappName() {
        return this.proappName;
    }

    public void setProappName(String proappName) {
        this.proappName = proappName;
    }

    public String getSceneroleCode() {
        return this.sceneroleCode;
    }

    public void setSceneroleCode(String sceneroleCode) {
        this.sceneroleCode = sceneroleCode;
    }

    public String getSceneroleName() {
        return this.sceneroleName;
    }

    public void setSceneroleName(String sceneroleName) {
        this.sceneroleName = sceneroleName;
    }

    public Integer getTmsceneProappOrder() {
        return this.tmsceneProappOrder;
    }

    public void setTmsceneProappOrder(Integer tmsceneProappOrder) {
        this.tmsceneProappOrder = tmsceneProappOrder;
    }

    public String getTmsceneProappRemark() {
        return this.tmsceneProappRemark;
    }

    public void setTmsceneProappRemark(String tmsceneProappRemark) {
        this.tmsceneProappRemark = tmsceneProappRemark;
    }

    public String getTmsceneProappUpload() {
        return this.tmsceneProappUpload;
    }

    public void setTmsceneProappUpload(String tmsceneProappUpload) {
        this.tmsceneProappUpload = tmsceneProappUpload;
    }

    public String getTmsceneProappUpload1() {
        return this.tmsceneProappUpload1;
    }

    public void setTmsceneProappUpload1(String tmsceneProappUpload1) {
        this.tmsceneProappUpload1 = tmsceneProappUpload1;
    }

    public String getTmsceneProappUpconf() {
        return this.tmsceneProappUpconf;
    }

    public void setTmsceneProappUpconf(String tmsceneProappUpconf) {
        this.tmsceneProappUpconf = tmsceneProappUpconf;
    }

    public String getTmsceneProappUpload2() {
        return this.tmsceneProappUpload2;
    }

    public void setTmsceneProappUpload2(String tmsceneProappUpload2) {
        this.tmsceneProappUpload2 = tmsceneProappUpload2;
    }

    public String getTenantCode() {
        return this.tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getTmsceneProappConf() {
        return this.tmsceneProappConf;
    }

    public void setTmsceneProappConf(String tmsceneProappConf) {
        this.tmsceneProappConf = tmsceneProappConf;
    }

}
