/*
 * Carries one company's details between layers: identity and hierarchy codes, names, contact,
 * legal-person and certificate data, owner, app and tenant codes, channel and member pairs, and an
 * attached list of employee domains. It holds state only. Every accessor reads or writes one field
 * with no validation, conversion or copying, so nulls pass through, and a caller that mutates the
 * returned list changes this object's list. Most fields carry a ColumnName caption in Chinese; the
 * goods, channel and member fields and the employee list have none.
 */
package com.talvibex.laser.service.organize.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class OrgCompanyDomain extends BaseDomain implements Serializable {

    /**
     * Fixes the serialized class identity; changing it makes previously serialized instances fail
     * to deserialize into this class.
     */
    private static final long serialVersionUID = -1066888693279021343L;

    /**
     * Boxed Integer, so unlike an int it can hold null, which a caller must allow for when
     * unboxing.
     */
    @ColumnName("ID")
    private Integer companyId;

    @ColumnName("公司代码")
    private String companyCode;

    @ColumnName("公司简码")
    private String companyShortcode;

    @ColumnName("公司类型")
    private String companyType;

    /**
     * The caption reads data source, 0 for user and 1 for added directly. The field is a String,
     * so those flags arrive as the text "0" or "1", and nothing here rejects other values.
     */
    @ColumnName("数据来源0用户1直接增加")
    private String companyOrgin;

    /**
     * Holds the parent company's code. The parent's name sits in companyPname as an independent
     * value, and nothing here keeps the two consistent.
     */
    @ColumnName("父公司代码")
    private String companyPcode;

    /**
     * Code in an external system, per its caption. It is kept apart from companyCode, with no link
     * enforced between them.
     */
    @ColumnName("外系统代码")
    private String companyOcode;

    @ColumnName("父公司名称")
    private String companyPname;

    @ColumnName("公司名称")
    private String companyName;

    @ColumnName("公司简称")
    private String companyShortname;

    @ColumnName("企业三证")
    private String companyCards;

    @ColumnName("营业执照")
    private String companyLicense;

    @ColumnName("公司联系人")
    private String companyContacts;

    @ColumnName("联系人手机号")
    private String companyContactsPhone;

    @ColumnName("公司法人")
    private String companyLegal;

    @ColumnName("联系电话")
    private String companyTel;

    @ColumnName("公司地址")
    private String companyAddress;

    @ColumnName("公司邮箱")
    private String companyEmail;

    /**
     * Caption: code of the matching user. It is stored as a plain String with no link to any user
     * object.
     */
    @ColumnName("对应用户代码")
    private String userinfoCode;

    /**
     * Its caption is appcode while the property name is appmanageIcode, so code working from the
     * caption and code working from the getter refer to the same value under different names.
     */
    @ColumnName("appcode")
    private String appmanageIcode;

    /**
     * The caption says tenant ID, but the value is a String code, not a numeric id.
     */
    @ColumnName("租户ID")
    private String tenantCode;

    @ColumnName("分类(自定义)")
    private String userinfoSort;
    
    /**
     * This field and the channel and member fields below carry no ColumnName caption, unlike the
     * fields above them.
     */
    private String goodsClass;
    
    private String channelName;
    
    /**
     * Channel code and channelName form a pair, as do memberMcode and memberMname. Each is set
     * separately and nothing checks that they match.
     */
    private String channelCode;
    
    private String memberMname;
    
    private String memberMcode;

    /**
     * The identity-document fields come in type/number pairs for the company, the contact and the
     * legal person. Each half is set on its own, so a number can be present with no type.
     */
    @ColumnName("公司证件类型")
    private String companyIdentType;
    
    @ColumnName("公司证件号")
    private String companyIdentNo;

    @ColumnName("联系人证件类型")
    private String companyTelIdentType;
    
    @ColumnName("联系人证件号")
    private String companyTelIdentNo;
    
    @ColumnName("法人证件类型")
    private String companyLegalIdentType;
    
    @ColumnName("法人证件号")
    private String companyLegalIdentNo;
    
    
    public String getCompanyOcode() {
		return companyOcode;
	}

	public void setCompanyOcode(String companyOcode) {
		this.companyOcode = companyOcode;
	}

	public String getCompanyIdentType() {
		return companyIdentType;
	}

	public void setCompanyIdentType(String companyIdentType) {
		this.companyIdentType = companyIdentType;
	}

	public String getCompanyIdentNo() {
		return companyIdentNo;
	}

	public void setCompanyIdentNo(String companyIdentNo) {
		this.companyIdentNo = companyIdentNo;
	}

	public String getCompanyTelIdentType() {
		return companyTelIdentType;
	}

	public void setCompanyTelIdentType(String companyTelIdentType) {
		this.companyTelIdentType = companyTelIdentType;
	}

	public String getCompanyTelIdentNo() {
		return companyTelIdentNo;
	}

	public void setCompanyTelIdentNo(String companyTelIdentNo) {
		this.companyTelIdentNo = companyTelIdentNo;
	}

	public String getCompanyLegalIdentType() {
		return companyLegalIdentType;
	}

	public void setCompanyLegalIdentType(String companyLegalIdentType) {
		this.companyLegalIdentType = companyLegalIdentType;
	}

	public String getCompanyLegalIdentNo() {
		return companyLegalIdentNo;
	}

	public void setCompanyLegalIdentNo(String companyLegalIdentNo) {
		this.companyLegalIdentNo = companyLegalIdentNo;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

    /**
     * Package-private rather than private, so classes in this package can reach the list without
     * the accessors. It starts as null until set.
     */
    List<OrgEmployeeDomain> orgEmployeeDomainList;

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyShortcode() {
        return companyShortcode;
    }

    public void setCompanyShortcode(String companyShortcode) {
        this.companyShortcode = companyShortcode;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getCompanyOrgin() {
        return companyOrgin;
    }

    public void setCompanyOrgin(String companyOrgin) {
        this.companyOrgin = companyOrgin;
    }

    public String getCompanyPcode() {
        return companyPcode;
    }

    public void setCompanyPcode(String companyPcode) {
        this.companyPcode = companyPcode;
    }

    public String getCompanyPname() {
        return companyPname;
    }

    public void setCompanyPname(String companyPname) {
        this.companyPname = companyPname;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyShortname() {
        return companyShortname;
    }

    public void setCompanyShortname(String companyShortname) {
        this.companyShortname = companyShortname;
    }

    public String getCompanyCards() {
        return companyCards;
    }

    public void setCompanyCards(String companyCards) {
        this.companyCards = companyCards;
    }

    public String getCompanyLicense() {
        return companyLicense;
    }

    public void setCompanyLicense(String companyLicense) {
        this.companyLicense = companyLicense;
    }

    public String getCompanyContacts() {
        return companyContacts;
    }

    public void setCompanyContacts(String companyContacts) {
        this.companyContacts = companyContacts;
    }

    public String getCompanyContactsPhone() {
        return companyContactsPhone;
    }

    public void setCompanyContactsPhone(String companyContactsPhone) {
        this.companyContactsPhone = companyContactsPhone;
    }

    public String getCompanyLegal() {
        return companyLegal;
    }

    public void setCompanyLegal(String companyLegal) {
        this.companyLegal = companyLegal;
    }

    public String getCompanyTel() {
        return companyTel;
    }

    public void setCompanyTel(String companyTel) {
        this.companyTel = companyTel;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getCompanyEmail() {
        return companyEmail;
    }

    public void setCompanyEmail(String companyEmail) {
        this.companyEmail = companyEmail;
    }

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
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

    public String getUserinfoSort() {
        return userinfoSort;
    }

    public void setUserinfoSort(String userinfoSort) {
        this.userinfoSort = userinfoSort;
    }

    public List<OrgEmployeeDomain> getOrgEmployeeDomainList() {
        return orgEmployeeDomainList;
    }

    /**
     * Stores the given reference as is. Because the class is Serializable, this list and its
     * OrgEmployeeDomain elements must themselves be serializable when the object is serialized.
     */
    public void setOrgEmployeeDomainList(List<OrgEmployeeDomain> orgEmployeeDomainList) {
        this.orgEmployeeDomainList = orgEmployeeDomainList;
    }
}
