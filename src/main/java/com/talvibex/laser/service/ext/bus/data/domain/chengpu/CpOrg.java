/*
 * Carries one organization record as plain String fields, each with a getter and setter, and no
 * logic or validation. The snake_case field names are kept in the accessor names, so
 * JavaBeans-based tools see properties such as ehr_status and parent_code rather than camelCase
 * names. Every value, including status, grade and the sync time, stays raw text that the class
 * never parses.
 */
package com.talvibex.laser.service.ext.bus.data.domain.chengpu;

public class CpOrg {
    private String code;//组织ID
    private String name;//组织中文名
    /**
     * Any String is accepted here; the class does not limit it to the two values named in the
     * trailing comment.
     */
    private String ehr_status;// 状态（ACTIVE有效，DELETED无效）
    /**
     * Holds another organization's code as text; nothing in this class resolves it to a CpOrg
     * object.
     */
    private String parent_code;// 父组织ID
    private String org_type;//组织类型(SET","NORMAL)
    private String org_category;//组织分类
    private String org_grade;//级别
    private String org_wechat_id;//企业微信ID
    /**
     * The five manager and assistant fields hold identifiers as Strings, not references to
     * employee objects, so finding the person needs a separate lookup.
     */
    private String area_manager_id;//大区经理
    private String region_manager_id;// 区域经理
    private String region_ass_id;// 区域助理
    private String manager_id;// 经理
    private String big_manager_id;// 大经理
    /**
     * The mixed-case name carries into getEhr_last_syncTime and setEhr_last_syncTime, giving bean
     * property ehr_last_syncTime; it is stored as a String, so no date format is checked.
     */
    private String ehr_last_syncTime;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEhr_status() {
        return ehr_status;
    }

    public void setEhr_status(String ehr_status) {
        this.ehr_status = ehr_status;
    }

    public String getParent_code() {
        return parent_code;
    }

    public void setParent_code(String parent_code) {
        this.parent_code = parent_code;
    }

    public String getOrg_type() {
        return org_type;
    }

    public void setOrg_type(String org_type) {
        this.org_type = org_type;
    }

    public String getOrg_category() {
        return org_category;
    }

    public void setOrg_category(String org_category) {
        this.org_category = org_category;
    }

    public String getOrg_grade() {
        return org_grade;
    }

    public void setOrg_grade(String org_grade) {
        this.org_grade = org_grade;
    }

    public String getOrg_wechat_id() {
        return org_wechat_id;
    }

    public void setOrg_wechat_id(String org_wechat_id) {
        this.org_wechat_id = org_wechat_id;
    }

    public String getArea_manager_id() {
        return area_manager_id;
    }

    public void setArea_manager_id(String area_manager_id) {
        this.area_manager_id = area_manager_id;
    }

    public String getRegion_manager_id() {
        return region_manager_id;
    }

    public void setRegion_manager_id(String region_manager_id) {
        this.region_manager_id = region_manager_id;
    }

    public String getRegion_ass_id() {
        return region_ass_id;
    }

    public void setRegion_ass_id(String region_ass_id) {
        this.region_ass_id = region_ass_id;
    }

    public String getManager_id() {
        return manager_id;
    }

    public void setManager_id(String manager_id) {
        this.manager_id = manager_id;
    }

    public String getBig_manager_id() {
        return big_manager_id;
    }

    public void setBig_manager_id(String big_manager_id) {
        this.big_manager_id = big_manager_id;
    }

    public String getEhr_last_syncTime() {
        return ehr_last_syncTime;
    }

    public void setEhr_last_syncTime(String ehr_last_syncTime) {
        this.ehr_last_syncTime = ehr_last_syncTime;
    }
}
