/*
 * Carries one tenant's registration, contact, certificate, merchant-fee, license and account data
 * as a serializable bean extending BaseDomain, with one getter and setter per field and no other
 * logic. Values pass through unchanged: nothing here validates, defaults or links fields. The
 * documented codes for tenantType, the sync flags and dataState are therefore enforced only by the
 * code that fills and reads this object. The public key, signature, check-code and end date are
 * stored as given, and nothing here verifies them.
 */
package com.talvibex.laser.service.suppercore.router;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Implements Serializable directly, so default Java serialization writes every field declared
 * here, password and the signing values included, because none is transient.
 */
public class TmTenantDomain extends BaseDomain implements Serializable {

	/**
	 * Pins the serialized form's version; change it only when old serialized copies should be
	 * rejected after a field change.
	 */
	private static final long serialVersionUID = 4612059346858386974L;

    
    /**
     * 租户id
     */
    private Integer tenantId;

    /**
     * 租户编码
     */
    private String tenantCode;

    
    /**
     * 公司名称
     */
    private String tenantCompname;

    
    /**
     * 租户类型 0正式，1测试
     */
    private Integer tenantType;

    
    /**
     * 租户电话
     */
    private String tenantTel;

    
    /**
     * 操作类型
     */
    private String tenantOptype;

    
    /**
     * 操作标识
     */
    private String tenantOpuser;

    
    /**
     * 会员码
     */
    private String tenantMember;

    /**
     * 联系电话
     */
    private String tenantPhone;

    /**
     * 法定厂名
     */
    private String tenantCorp;

    /**
     * 统一社会信用代码
     */
    private String tenantCoid;

    /**
     * 邮箱
     */
    private String tenantEmail;

    /**
     * 省市县
     */
    private String tenantTaun;

    /**
     * 联系人
     */
    private String tenantCon;

    /**
     * 联系电话
     */
    private String tenantConPhone;

    /**
     * 域名
     */
    private String tenantDomain;

    /**
     * 商户号
     */
    private String tenantMdomain;
    /**
     * 子商户号
     */
    private String tenantMdomain1;
    /**
     * 子商户号
     */
    private String tenantMdomain2;
    /**
     * 证件号码
     */
    private String tenantCertNo;
    /**
     * 证件1号码
     */
    private String tenantCert1No;
    /**
     * 证件2号码
     */
    private String tenantCert2No;
    
    /**
     * 证件地址
     */
    private String tenantCertUrl;
    /**
     * 证件1地址
     */
    private String tenantCert1Url;
    /**
     * 证件2地址
     */
    private String tenantCert2Url;
    /**
     * 备注
     */
    private String tenantRemark;
    /**
     * 租户到期时间
     */
    private Date tenantEdate;
    /**
     * 测试同步商品 0 禁止，1允许
     */
    private Integer tenantTestsync;
    /**
     * 正式同步商品 0 禁止，1允许
     */
    private Integer tenantProdsync;
    /**
     * 手续费状态
     */
    private Integer tenantFeestatus;
    /**
     * 手续费有效期
     */
    private Date tenantFeeedate;
    
    
    /**
     * 商户类型
     */
    private String merchantType;
    
    /**
     * 手续费
     */
    private BigDecimal merchantFee;
    
    /**
     * 公钥
     */
    private String tenantPublic;
    /**
     * 签名
     */
    private String tenantSign;
    /**
     * 校验码
     */
    private String tenantPubliccode;
    /**
     * 登录密码
     */
    private String password;
    /**
     * 状态
     * 16营业中   4冻结    7注销   8开通中   9草稿/待认证  
     */
    private Integer dataState;

	/**
     * 备注
     */
    private String memo;

    /**
     * tenantId is an Integer rather than an int, so an id that was never set reads back as null.
     */
    public Integer getTenantId() {
        return tenantId;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * Stored with no format check. LicenseUtil reads a same-named value from TmTenantReDomain and
     * takes that code's last character as a digit, so a code used there should end in 0 to 9.
     */
    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getTenantCompname() {
        return tenantCompname;
    }

    public void setTenantCompname(String tenantCompname) {
        this.tenantCompname = tenantCompname;
    }

    /**
     * The two documented values are not enforced: any Integer, including null, is accepted and
     * returned.
     */
    public Integer getTenantType() {
        return tenantType;
    }

    public void setTenantType(Integer tenantType) {
        this.tenantType = tenantType;
    }

    /**
     * tenantTel, tenantPhone and tenantConPhone are three independent fields; setting one copies
     * nothing to the others.
     */
    public String getTenantTel() {
        return tenantTel;
    }

    public void setTenantTel(String tenantTel) {
        this.tenantTel = tenantTel;
    }

    public String getTenantOptype() {
        return tenantOptype;
    }

    public void setTenantOptype(String tenantOptype) {
        this.tenantOptype = tenantOptype;
    }

    public String getTenantOpuser() {
        return tenantOpuser;
    }

    public void setTenantOpuser(String tenantOpuser) {
        this.tenantOpuser = tenantOpuser;
    }

    public String getTenantMember() {
        return tenantMember;
    }

    public void setTenantMember(String tenantMember) {
        this.tenantMember = tenantMember;
    }

    public String getTenantPhone() {
        return tenantPhone;
    }

    public void setTenantPhone(String tenantPhone) {
        this.tenantPhone = tenantPhone;
    }

    public String getTenantCorp() {
        return tenantCorp;
    }

    public void setTenantCorp(String tenantCorp) {
        this.tenantCorp = tenantCorp;
    }

    public String getTenantCoid() {
        return tenantCoid;
    }

    public void setTenantCoid(String tenantCoid) {
        this.tenantCoid = tenantCoid;
    }

    public String getTenantEmail() {
        return tenantEmail;
    }

    public void setTenantEmail(String tenantEmail) {
        this.tenantEmail = tenantEmail;
    }

    public String getTenantTaun() {
        return tenantTaun;
    }

    public void setTenantTaun(String tenantTaun) {
        this.tenantTaun = tenantTaun;
    }

    public String getTenantCon() {
        return tenantCon;
    }

    public void setTenantCon(String tenantCon) {
        this.tenantCon = tenantCon;
    }

    public String getTenantConPhone() {
        return tenantConPhone;
    }

    public void setTenantConPhone(String tenantConPhone) {
        this.tenantConPhone = tenantConPhone;
    }

    public String getTenantDomain() {
        return tenantDomain;
    }

    public void setTenantDomain(String tenantDomain) {
        this.tenantDomain = tenantDomain;
    }

    /**
     * The merchant number and the two sub-merchant numbers have separate accessors and no link to
     * each other, so callers decide which one applies.
     */
    public String getTenantMdomain() {
        return tenantMdomain;
    }

    public void setTenantMdomain(String tenantMdomain) {
        this.tenantMdomain = tenantMdomain;
    }
    public String getTenantMdomain1() {
		return tenantMdomain1;
	}

	public void setTenantMdomain1(String tenantMdomain1) {
		this.tenantMdomain1 = tenantMdomain1;
	}

	public String getTenantMdomain2() {
		return tenantMdomain2;
	}

	public void setTenantMdomain2(String tenantMdomain2) {
		this.tenantMdomain2 = tenantMdomain2;
	}

    /**
     * Each certificate number pairs with the certificate URL of the same suffix (Cert, Cert1,
     * Cert2), but only callers keep each pair in step.
     */
    public String getTenantCertNo() {
		return tenantCertNo;
	}

	public void setTenantCertNo(String tenantCertNo) {
		this.tenantCertNo = tenantCertNo;
	}

	public String getTenantCert1No() {
		return tenantCert1No;
	}

	public void setTenantCert1No(String tenantCert1No) {
		this.tenantCert1No = tenantCert1No;
	}

	public String getTenantCert2No() {
		return tenantCert2No;
	}

	public void setTenantCert2No(String tenantCert2No) {
		this.tenantCert2No = tenantCert2No;
	}

	public String getTenantCertUrl() {
        return tenantCertUrl;
    }

    public void setTenantCertUrl(String tenantCertUrl) {
        this.tenantCertUrl = tenantCertUrl;
    }

    public String getTenantCert1Url() {
        return tenantCert1Url;
    }

    public void setTenantCert1Url(String tenantCert1Url) {
        this.tenantCert1Url = tenantCert1Url;
    }

    public String getTenantCert2Url() {
        return tenantCert2Url;
    }

    public void setTenantCert2Url(String tenantCert2Url) {
        this.tenantCert2Url = tenantCert2Url;
    }

    public String getTenantRemark() {
        return tenantRemark;
    }

    public void setTenantRemark(String tenantRemark) {
        this.tenantRemark = tenantRemark;
    }

    /**
     * Returns the stored Date object itself, and the setter keeps the caller's instance. Because
     * Date is mutable, changing either object also changes this tenant's end date.
     */
    public Date getTenantEdate() {
        return tenantEdate;
    }

    public void setTenantEdate(Date tenantEdate) {
        this.tenantEdate = tenantEdate;
    }

    /**
     * The sync flags are Integers, so null is distinct from the documented 0 and callers must
     * decide how to treat an unset flag.
     */
    public Integer getTenantTestsync() {
		return tenantTestsync;
	}

	public void setTenantTestsync(Integer tenantTestsync) {
		this.tenantTestsync = tenantTestsync;
	}

	public Integer getTenantProdsync() {
		return tenantProdsync;
	}

	public void setTenantProdsync(Integer tenantProdsync) {
		this.tenantProdsync = tenantProdsync;
	}

	/**
	 * The fee status and the fee expiry date are set independently; nothing here clears the date
	 * when the status changes.
	 */
	public Integer getTenantFeestatus() {
		return tenantFeestatus;
	}

	public void setTenantFeestatus(Integer tenantFeestatus) {
		this.tenantFeestatus = tenantFeestatus;
	}

	/**
	 * Shares the same Date reference on get and set as the end date, so later changes to either
	 * object show through.
	 */
	public Date getTenantFeeedate() {
		return tenantFeeedate;
	}

	public void setTenantFeeedate(Date tenantFeeedate) {
		this.tenantFeeedate = tenantFeeedate;
	}

	public String getMerchantType() {
		return merchantType;
	}

	public void setMerchantType(String merchantType) {
		this.merchantType = merchantType;
	}

	/**
	 * BigDecimal keeps the exact value and its scale, so 0.5 and 0.50 differ under equals; use
	 * compareTo to compare amounts.
	 */
	public BigDecimal getMerchantFee() {
		return merchantFee;
	}

	public void setMerchantFee(BigDecimal merchantFee) {
		this.merchantFee = merchantFee;
	}

	/**
	 * The public key text is kept as given; nothing here decodes or parses it into a key.
	 */
	public String getTenantPublic() {
		return tenantPublic;
	}

	public void setTenantPublic(String tenantPublic) {
		this.tenantPublic = tenantPublic;
	}

	public String getTenantSign() {
		return tenantSign;
	}

	public void setTenantSign(String tenantSign) {
		this.tenantSign = tenantSign;
	}

	/**
	 * No length check is done here, but LicenseUtil rejects a same-named check-code on
	 * TmTenantReDomain unless it has exactly 10 characters.
	 */
	public String getTenantPubliccode() {
		return tenantPubliccode;
	}

	public void setTenantPubliccode(String tenantPubliccode) {
		this.tenantPubliccode = tenantPubliccode;
	}

	/**
	 * Any Integer, including null, is stored; the documented state values are not enforced here.
	 */
	public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * Returned exactly as stored; this class applies no hashing or masking.
	 */
	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
    
}
