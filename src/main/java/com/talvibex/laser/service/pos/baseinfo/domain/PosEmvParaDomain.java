/*
 * Carries one parameter record as a serializable bean extending BaseDomain, with one private field
 * per @ColumnName label and plain getters and setters. Apart from the Integer id, every field,
 * including the length and both timestamps, is a String, so the class enforces no numeric range or
 * date format. Setters store what they get, null included.
 */
package com.talvibex.laser.service.pos.baseinfo.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class PosEmvParaDomain extends BaseDomain implements Serializable {
    /**
     * Fixed at 1L; altering it breaks deserialization of instances serialized under the current
     * value.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Boxed Integer, null until set.
     */
    @ColumnName("自增列")
    private Integer emvParaId;
    @ColumnName("作用类别")
    private String usageKey;
    /**
     * paraIdx and paraId below are distinct fields; the mapper's selectByKeyAndParaId lookup is
     * named after the latter.
     */
    @ColumnName("内部参数索引")
    private String paraIdx;
    @ColumnName("参数组织")
    private String paraOrg;
    @ColumnName("参数标识")
    private String paraId;
    @ColumnName("参数状态")
    private String paraSta;
    /**
     * Length is held as text and never compared to paraVal, so a stored length of 4 beside a
     * 6-character value is not caught here.
     */
    @ColumnName("参数长度")
    private String paraLen;
    @ColumnName("参数内容2")
    private String paraVal;
    /**
     * Flag kept as a String, so no fixed set of values is enforced by this class.
     */
    @ColumnName("EMV生成标志")
    private String genFlag;
    @ColumnName("操作标识2")
    private String recOprId;
    @ColumnName("最后更新操作员2")
    private String recUpdOpr;
    /**
     * Creation and update times are plain Strings; any format, or none, is accepted by the
     * setters.
     */
    @ColumnName("记录创建时间2")
    private String recCrtTs;
    @ColumnName("记录更新时间2")
    private String recUpdTs;

    public Integer getEmvParaId() {
        return emvParaId;
    }

    public void setEmvParaId(Integer emvParaId) {
        this.emvParaId = emvParaId;
    }

    public String getUsageKey() {
        return usageKey;
    }

    public void setUsageKey(String usageKey) {
        this.usageKey = usageKey;
    }

    public String getParaIdx() {
        return paraIdx;
    }

    public void setParaIdx(String paraIdx) {
        this.paraIdx = paraIdx;
    }

    public String getParaOrg() {
        return paraOrg;
    }

    public void setParaOrg(String paraOrg) {
        this.paraOrg = paraOrg;
    }

    public String getParaId() {
        return paraId;
    }

    public void setParaId(String paraId) {
        this.paraId = paraId;
    }

    public String getParaSta() {
        return paraSta;
    }

    public void setParaSta(String paraSta) {
        this.paraSta = paraSta;
    }

    public String getParaLen() {
        return paraLen;
    }

    public void setParaLen(String paraLen) {
        this.paraLen = paraLen;
    }

    public String getParaVal() {
        return paraVal;
    }

    public void setParaVal(String paraVal) {
        this.paraVal = paraVal;
    }

    public String getGenFlag() {
        return genFlag;
    }

    public void setGenFlag(String genFlag) {
        this.genFlag = genFlag;
    }

    public String getRecOprId() {
        return recOprId;
    }

    public void setRecOprId(String recOprId) {
        this.recOprId = recOprId;
    }

    public String getRecUpdOpr() {
        return recUpdOpr;
    }

    public void setRecUpdOpr(String recUpdOpr) {
        this.recUpdOpr = recUpdOpr;
    }

    public String getRecCrtTs() {
        return recCrtTs;
    }

    public void setRecCrtTs(String recCrtTs) {
        this.recCrtTs = recCrtTs;
    }

    public String getRecUpdTs() {
        return recUpdTs;
    }

    public void setRecUpdTs(String recUpdTs) {
        this.recUpdTs = recUpdTs;
    }
}
