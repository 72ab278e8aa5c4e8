/*
 * Node record for a classification tree, built on BaseDomain and made serializable. Most fields
 * carry a ColumnName label with a Chinese description. It holds the node's own code, name, type,
 * platform and leaf flags, its parent codes, the seller's member fields, channel and
 * external-system codes, and the app and tenant keys. The accessors read or assign the fields
 * directly, so no rule stated in the labels, such as the code format or the 0/1 flag values, is
 * checked by this class.
 */
package com.talvibex.laser.service.ims.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class RsClasstreeDomain extends BaseDomain implements Serializable {

    /**
     * Fixed serial id; RsClasstreeReDomain extends this class and declares its own id, so each
     * class's serialized form is versioned separately.
     */
    private static final long serialVersionUID = 7532073382168191593L;

    /**
     * The only field here without a ColumnName label. It is an Integer, so it stays null until
     * set.
     */
    private Integer classtreeId;
    

   /** 代码(每一级由2位数字组成,前面是父代码) */
    @ColumnName("代码(每一级由2位数字组成,前面是父代码)")
    private String classtreeCode;
    

   /** 名称 */
    @ColumnName("名称")
    private String classtreeName;
    

   /** 类型（主分类其它分类）0：普通1积分 */
    @ColumnName("类型（主分类其它分类）0：普通1积分")
    private String classtreeType;
    

   /** 平台0是1商铺 */
    @ColumnName("平台0是1商铺")
    private String classtreePlat;
    

   /** 分类LOGO */
    @ColumnName("分类LOGO")
    private String classtreeLogo;
    

   /** 未级0不是1是 */
    @ColumnName("未级0不是1是")
    private String classtreeLast;
    

   /** 代码(每一级由2位数字组成,前面是父代码) */
    @ColumnName("代码(每一级由2位数字组成,前面是父代码)")
    private String pntreeCode;
    

   /** 卖家代码 */
    @ColumnName("卖家代码")
    private String memberCode;
    

   /** 卖家名称 */
    @ColumnName("卖家名称")
    private String memberName;
    

   /** 父代码 */
    @ColumnName("父代码")
    private String classtreeParentcode;
    

   /** appcode */
    @ColumnName("appcode")
    private String appmanageIcode;
    

   /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** 备注 */
    @ColumnName("备注")
    private String memo;

    /**
     * The channel and external-code fields carry labels but, unlike most earlier fields, no
     * Javadoc.
     */
    @ColumnName("渠道代码")
    private String channelCode;
    @ColumnName("渠道名称")
    private String channelName;
    @ColumnName("外系统代码")
    private String classtreeEocode;

    public String getClasstreeEocode() {
        return classtreeEocode;
    }

    public void setClasstreeEocode(String classtreeEocode) {
        this.classtreeEocode = classtreeEocode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getClasstreeLogo() {
        return classtreeLogo;
    }

    public void setClasstreeLogo(String classtreeLogo) {
        this.classtreeLogo = classtreeLogo;
    }

    public Integer getClasstreeId() {
        return classtreeId;
    }
    
	public void setClasstreeId(Integer classtreeId) {
            this.classtreeId = classtreeId;
        }

	public String getClasstreeCode() {
            return classtreeCode;
        }

	public void setClasstreeCode(String classtreeCode) {
            this.classtreeCode = classtreeCode;
        }

	public String getClasstreeName() {
            return classtreeName;
        }

	public void setClasstreeName(String classtreeName) {
            this.classtreeName = classtreeName;
        }

	public String getClasstreeType() {
            return classtreeType;
        }

	public void setClasstreeType(String classtreeType) {
            this.classtreeType = classtreeType;
        }

	public String getClasstreePlat() {
            return classtreePlat;
        }

	public void setClasstreePlat(String classtreePlat) {
            this.classtreePlat = classtreePlat;
        }

	public String getClasstreeLast() {
            return classtreeLast;
        }

	public void setClasstreeLast(String classtreeLast) {
            this.classtreeLast = classtreeLast;
        }

	public String getPntreeCode() {
            return pntreeCode;
        }

	public void setPntreeCode(String pntreeCode) {
            this.pntreeCode = pntreeCode;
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

	public String getClasstreeParentcode() {
            return classtreeParentcode;
        }

	public void setClasstreeParentcode(String classtreeParentcode) {
            this.classtreeParentcode = classtreeParentcode;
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

    /**
     * Declared after the methods but is an ordinary instance field. Its label "code" is distinct
     * from the one on classtreeCode.
     */
    @ColumnName("code")
    private String classtreeNo;

    public String getClasstreeNo() {
        return classtreeNo;
    }

    public void setClasstreeNo(String classtreeNo) {
        this.classtreeNo = classtreeNo;
    }

    /**
     * Labelled as the old code. It is a separate field from classtreeNo, so setting one leaves the
     * other unchanged.
     */
    @ColumnName("老code")
    private String classtreeOldno;

    public String getClasstreeOldno() {
        return classtreeOldno;
    }

    public void setClasstreeOldno(String classtreeOldno) {
        this.classtreeOldno = classtreeOldno;
    }
}
