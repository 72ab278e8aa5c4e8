/*
 * Holds one product category row, extends BaseDomain and tags each persisted field with
 * @ColumnName. Categories form a tree through codes, not object references: classtreeCode
 * identifies a node, classtreeParentcode and pntreeCode carry codes pointing upward, and
 * classtreeEocode keeps the code an external system uses. Every flag is a String, and no setter
 * validates or normalises its input, so the format rules in the labels are kept only by callers.
 */
package com.talvibex.laser.service.ext.channel.jdjos.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 *
 *商品分类Domain
 */
public class RsClasstreeDomain extends BaseDomain implements Serializable {
    /**
     * Serialization version; keep it stable so stored or transmitted instances stay readable.
     */
    private static final long serialVersionUID = 7532073382168191593L;

    private Integer classtreeId;
    /**
     * Per the label, a code grows by two digits per level with the parent code as prefix, so a
     * third-level node 010203 has parent 0102. This class checks neither length nor digits, so a
     * malformed value is stored as given.
     */
    @ColumnName("代码(每一级由2位数字组成,前面是父代码)")
    private String classtreeCode;
    @ColumnName("名称")
    private String classtreeName;
    /**
     * This type and the flags below are Strings, so comparisons must be against the text "0" or
     * "1"; any other value, or null, passes the setter unchecked.
     */
    @ColumnName("类型（主分类其它分类）0：普通1积分")
    private String classtreeType;
    @ColumnName("平台0是1商铺")
    private String classtreePlat;
    @ColumnName("分类LOGO")
    private String classtreeLogo;
    @ColumnName("未级0不是1是")
    private String classtreeLast;
    /**
     * Shares its label with classtreeCode but is a separate field; nothing here keeps the two
     * equal or related.
     */
    @ColumnName("代码(每一级由2位数字组成,前面是父代码)")
    private String pntreeCode;
    @ColumnName("卖家代码")
    private String memberCode;
    @ColumnName("卖家名称")
    private String memberName;
    @ColumnName("父代码")
    private String classtreeParentcode;
    @ColumnName("appcode")
    private String appmanageIcode;
    @ColumnName("租户ID")
    private String tenantCode;
    
    @ColumnName("备注")
    private String memo;
    
    /**
     * Channel code and name are stored independently, and nothing here keeps them consistent with
     * each other.
     */
    @ColumnName("渠道代码")
    private String channelCode;
    @ColumnName("渠道名称")
    private String channelName;
    @ColumnName("外系统代码")
    private String classtreeEocode;
    
    /**
     * classtreeNo and classtreeOldno are separate Strings. When a number changes, the caller must
     * set both, because no setter moves the current value into the old one.
     */
    @ColumnName("code")
    private String classtreeNo;
    @ColumnName("老code")
    private String classtreeOldno;
    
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


    /**
	 * @return the classtreeLogo
	 */
	public String getClasstreeLogo() {
		return classtreeLogo;
	}

	/**
	 * @param classtreeLogo the classtreeLogo to set
	 */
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

	public String getClasstreeNo() {
		return classtreeNo;
	}

	public void setClasstreeNo(String classtreeNo) {
		this.classtreeNo = classtreeNo;
	}

	public String getClasstreeOldno() {
		return classtreeOldno;
	}

	public void setClasstreeOldno(String classtreeOldno) {
		this.classtreeOldno = classtreeOldno;
	}
   
    
}
