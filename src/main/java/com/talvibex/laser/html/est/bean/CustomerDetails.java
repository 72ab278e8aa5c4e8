/*
 * Holds one customer's combined details for a page: the customer record, its report and intention
 * beans, a list of intention entries, a visit count and a free-form map. It only stores values;
 * nothing here loads, checks or links them. Several String fields start with placeholder text
 * ("暂无", "无", "no", ""), so a getter called before its setter returns that text rather than null.
 */
package com.talvibex.laser.html.est.bean;

import com.talvibex.laser.html.core.bean.HtmlInBean;
import com.talvibex.laser.html.est.merber.bean.MmMerberBean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 客户相关信息
 */
public class CustomerDetails extends HtmlInBean implements Serializable {
    /**
     * Fixed serialization id, so serialized copies stay compatible across builds as long as the
     * field layout still matches.
     */
    private static final long serialVersionUID = 1429903963526083602L;
    // 客户信息
    private MmMerberBean mmMerber;
    // 报备信息
    private ReportReBean report;
    // 意向客户信息
    private List<SfDdReBean> intentionTList;
    // 客户意向信息
    private IntentionBean intention;
    // 带看次数
    private int countVisiting;
    // 所有信息
    private Map<String, Object> info;
    /**
     * Defaults to the placeholder "暂无", so a view shows text instead of null until a caller sets
     * it; passing null to the setter replaces the placeholder with null.
     */
    private String propConsultantName = "暂无";
    /**
     * Starts as an empty string, not null, so string checks on an unset value see length 0.
     */
    private String propConsultantEdate = "";
    /**
     * Boxed Integer with no default, so it stays null until set; unboxing it into an int before it
     * is set throws.
     */
    private Integer customerState;
    // 来源
    private String customerSource = "无";
    // 认知渠道
    private String cognitiveChannelTag = "无";

    // 最后接待时间
    private String lastReceptionTime;

    /**
     * Reads reportRemark, which is declared further down and starts as "无".
     */
    public String getReportRemark() {
        return reportRemark;
    }

    public void setReportRemark(String reportRemark) {
        this.reportRemark = reportRemark;
    }

    // 分配状态
    private String assigning = "no";

    // 备注
    private String reportRemark = "无";

    public MmMerberBean getMmMerber() {
        return mmMerber;
    }

    public void setMmMerber(MmMerberBean mmMerber) {
        this.mmMerber = mmMerber;
    }

    public ReportReBean getReport() {
        return report;
    }

    public void setReport(ReportReBean report) {
        this.report = report;
    }

    public List<SfDdReBean> getIntentionTList() {
        return intentionTList;
    }

    public void setIntentionTList(List<SfDdReBean> intentionTList) {
        this.intentionTList = intentionTList;
    }

    public IntentionBean getIntention() {
        return intention;
    }

    public void setIntention(IntentionBean intention) {
        this.intention = intention;
    }

    public Map<String, Object> getInfo() {
        return info;
    }

    public void setInfo(Map<String, Object> info) {
        this.info = info;
    }

    public String getPropConsultantName() {
        return propConsultantName;
    }

    public void setPropConsultantName(String propConsultantName) {
        this.propConsultantName = propConsultantName;
    }

    public String getPropConsultantEdate() {
        return propConsultantEdate;
    }

    public void setPropConsultantEdate(String propConsultantEdate) {
        this.propConsultantEdate = propConsultantEdate;
    }

    public String getLastReceptionTime() {
        return lastReceptionTime;
    }

    public void setLastReceptionTime(String lastReceptionTime) {
        this.lastReceptionTime = lastReceptionTime;
    }

    public String getCustomerSource() {
        return customerSource;
    }

    public void setCustomerSource(String customerSource) {
        this.customerSource = customerSource;
    }

    /**
     * A primitive int, so an unset count reads as 0, not null.
     */
    public int getCountVisiting() {
        return countVisiting;
    }

    public void setCountVisiting(int countVisiting) {
        this.countVisiting = countVisiting;
    }

    /**
     * Starts as the string "no" and is stored as given; the setter does not check it.
     */
    public String getAssigning() {
        return assigning;
    }

    public void setAssigning(String assigning) {
        this.assigning = assigning;
    }

    public String getCognitiveChannelTag() {
        return cognitiveChannelTag;
    }

    public void setCognitiveChannelTag(String cognitiveChannelTag) {
        this.cognitiveChannelTag = cognitiveChannelTag;
    }

    /**
     * Returns null until setCustomerState is called, because the field has no initial value.
     */
    public Integer getCustomerState() {
        return customerState;
    }

    public void setCustomerState(Integer customerState) {
        this.customerState = customerState;
    }
}
