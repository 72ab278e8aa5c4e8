/*
 * Carries one qualification record linked to a user-info entry as a serializable data object:
 * record id and code, the user-info code and name, a quality code, a qualification key, three
 * value fields, five URL fields, a level, and app and tenant codes. Each field has a plain getter
 * and setter that store the argument unchanged, null included. The @ColumnName labels name the
 * contents, which differ from what the field names suggest for the value and URL fields.
 */
package com.talvibex.laser.service.ext.channel.nanwang.login.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class UmUserinfoQuaDomain extends BaseDomain implements Serializable
{
  /**
   * Fixed version id for Java serialization; changing it stops earlier serialized instances from
   * deserializing.
   */
  private static final long serialVersionUID = -1172589328029925956L;

  private Integer userinfoQuaId;

  @ColumnName("代码")
  private String userinfoQuaCode;

  @ColumnName("代码")
  private String userinfoCode;

  @ColumnName("会员名称")
  private String userinfoCompname;

  @ColumnName("资质代码英文编码")
  private String qualityCode;

  /**
   * Labelled as a comma-separated list of qualifications, yet kept as one String; this class
   * neither splits nor joins it, so callers handle the separator.
   */
  @ColumnName("资质,多个用,分割")
  private String userinfoQuaKey;

  /**
   * The three value fields are labelled as a contact name, that contact's mobile number and
   * another contact identifier, in that order.
   */
  @ColumnName("联系人")
  private String userinfoQuaVaule;

  @ColumnName("联系人手机号")
  private String userinfoQuaVaule1;

  @ColumnName("联系人QQ")
  private String userinfoQuaVaule2;

  /**
   * The URL fields are labelled as certificate numbers; Url2, Url3 and Url4 all carry the label
   * "证件号2".
   */
  @ColumnName("证件号")
  private String userinfoQuaUrl;

  @ColumnName("证件号1")
  private String userinfoQuaUrl1;

  @ColumnName("证件号2")
  private String userinfoQuaUrl2;

  @ColumnName("证件号2")
  private String userinfoQuaUrl3;

  @ColumnName("证件号2")
  private String userinfoQuaUrl4;

  /**
   * An Integer, so the level is null when never set.
   */
  @ColumnName("会员等级")
  private Integer userinfoQuaLevel;

  @ColumnName("appcode")
  private String appmanageIcode;

  @ColumnName("租户ID")
  private String tenantCode;

  /**
   * Accessors for Url3 and Url4 sit ahead of the others; their position has no effect on
   * behaviour.
   */
  public String getUserinfoQuaUrl3()
  {
    return this.userinfoQuaUrl3;
  }

  public void setUserinfoQuaUrl3(String userinfoQuaUrl3)
  {
    this.userinfoQuaUrl3 = userinfoQuaUrl3;
  }

  public String getUserinfoQuaUrl4()
  {
    return this.userinfoQuaUrl4;
  }

  public void setUserinfoQuaUrl4(String userinfoQuaUrl4)
  {
    this.userinfoQuaUrl4 = userinfoQuaUrl4;
  }

  public Integer getUserinfoQuaId()
  {
    return this.userinfoQuaId;
  }

  public void setUserinfoQuaId(Integer userinfoQuaId)
  {
    this.userinfoQuaId = userinfoQuaId;
  }

  public String getUserinfoQuaCode()
  {
    return this.userinfoQuaCode;
  }

  public void setUserinfoQuaCode(String userinfoQuaCode)
  {
    this.userinfoQuaCode = userinfoQuaCode;
  }

  public String getUserinfoCode()
  {
    return this.userinfoCode;
  }

  public void setUserinfoCode(String userinfoCode)
  {
    this.userinfoCode = userinfoCode;
  }

  public String getUserinfoCompname()
  {
    return this.userinfoCompname;
  }

  public void setUserinfoCompname(String userinfoCompname)
  {
    this.userinfoCompname = userinfoCompname;
  }

  public String getQualityCode()
  {
    return this.qualityCode;
  }

  public void setQualityCode(String qualityCode)
  {
    this.qualityCode = qualityCode;
  }

  public String getUserinfoQuaKey()
  {
    return this.userinfoQuaKey;
  }

  public void setUserinfoQuaKey(String userinfoQuaKey)
  {
    this.userinfoQuaKey = userinfoQuaKey;
  }

  public String getUserinfoQuaVaule()
  {
    return this.userinfoQuaVaule;
  }

  public void setUserinfoQuaVaule(String userinfoQuaVaule)
  {
    this.userinfoQuaVaule = userinfoQuaVaule;
  }

  public String getUserinfoQuaVaule1()
  {
    return this.userinfoQuaVaule1;
  }

  public void setUserinfoQuaVaule1(String userinfoQuaVaule1)
  {
    this.userinfoQuaVaule1 = userinfoQuaVaule1;
  }

  public String getUserinfoQuaVaule2()
  {
    return this.userinfoQuaVaule2;
  }

  public void setUserinfoQuaVaule2(String userinfoQuaVaule2)
  {
    this.userinfoQuaVaule2 = userinfoQuaVaule2;
  }

  public String getUserinfoQuaUrl()
  {
    return this.userinfoQuaUrl;
  }

  public void setUserinfoQuaUrl(String userinfoQuaUrl)
  {
    this.userinfoQuaUrl = userinfoQuaUrl;
  }

  public String getUserinfoQuaUrl1()
  {
    return this.userinfoQuaUrl1;
  }

  public void setUserinfoQuaUrl1(String userinfoQuaUrl1)
  {
    this.userinfoQuaUrl1 = userinfoQuaUrl1;
  }

  public String getUserinfoQuaUrl2()
  {
    return this.userinfoQuaUrl2;
  }

  public void setUserinfoQuaUrl2(String userinfoQuaUrl2)
  {
    this.userinfoQuaUrl2 = userinfoQuaUrl2;
  }

  public Integer getUserinfoQuaLevel()
  {
    return this.userinfoQuaLevel;
  }

  /**
   * Accepts null like every setter here; no range check is made on the level.
   */
  public void setUserinfoQuaLevel(Integer userinfoQuaLevel)
  {
    this.userinfoQuaLevel = userinfoQuaLevel;
  }

  public String getAppmanageIcode()
  {
    return this.appmanageIcode;
  }

  public void setAppmanageIcode(String appmanageIcode)
  {
    this.appmanageIcode = appmanageIcode;
  }

  public String getTenantCode()
  {
    return this.tenantCode;
  }

  /**
   * Last setter; tenantCode and appmanageIcode are plain strings with the same labels as in
   * UmUserinfoChannelDomain.
   */
  public void setTenantCode(String tenantCode)
  {
    this.tenantCode = tenantCode;
  }
}
