/*
 * Carries one channel record linked to a user-info entry as a serializable data object:
 * identifiers (record id and code, user-info code, user code), the channel code and name, one key
 * with three values, five URLs, a level and a level name, a nickname, and app and tenant codes.
 * Every field is reached only through a plain getter and setter that store whatever is passed,
 * null included, with no checks or conversion. The @ColumnName labels give display names, and
 * several labels are reused across fields.
 */
package com.talvibex.laser.service.ext.channel.nanwang.login.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class UmUserinfoChannelDomain extends BaseDomain implements Serializable
{
  /**
   * Kept fixed so serialized instances stay readable across builds of this class; changing it
   * makes previously serialized objects fail to deserialize.
   */
  private static final long serialVersionUID = 8462057470939361576L;

  private Integer userinfoChannelId;

  /**
   * Same "代码" label as userinfoCode and userCode, so the label alone does not tell these three
   * identifiers apart.
   */
  @ColumnName("代码")
  private String userinfoChannelCode;

  @ColumnName("代码")
  private String userinfoCode;

  @ColumnName("会员名称")
  private String userinfoCompname;

  @ColumnName("资质代码英文编码")
  private String qualityCode;

  @ColumnName("属性")
  private String userinfoChannelKey;

  @ColumnName("渠道代码")
  private String channelCode;

  @ColumnName("渠道名称")
  private String channelName;

  /**
   * The three value fields share one label and differ only by their numeric suffix; nothing in
   * this class ties them to userinfoChannelKey.
   */
  @ColumnName("值")
  private String userinfoChannelVaule;

  @ColumnName("值")
  private String userinfoChannelVaule1;

  @ColumnName("值")
  private String userinfoChannelVaule2;

  /**
   * Five URL slots, all labelled "url", stored as plain strings without format checks.
   */
  @ColumnName("url")
  private String userinfoChannelUrl;

  @ColumnName("url")
  private String userinfoChannelUrl1;

  @ColumnName("url")
  private String userinfoChannelUrl2;

  @ColumnName("url")
  private String userinfoChannelUrl3;

  @ColumnName("url")
  private String userinfoChannelUrl4;

  /**
   * Shares the "会员等级" label with userinfoChannelName, but holds a number while that field holds
   * text.
   */
  @ColumnName("会员等级")
  private Integer userinfoChannelLevel;

  @ColumnName("会员等级")
  private String userinfoChannelName;

  @ColumnName("appcode")
  private String appmanageIcode;

  @ColumnName("租户ID")
  private String tenantCode;

  /**
   * userCode is a separate field from userinfoCode, so setting one leaves the other unchanged.
   */
  @ColumnName("代码")
  private String userCode;

  @ColumnName("昵称")
  private String userNickname;

  public Integer getUserinfoChannelId()
  {
    return this.userinfoChannelId;
  }

  /**
   * Accepts null, which clears the id; the same goes for every setter in this class.
   */
  public void setUserinfoChannelId(Integer userinfoChannelId)
  {
    this.userinfoChannelId = userinfoChannelId;
  }

  public String getUserinfoChannelCode()
  {
    return this.userinfoChannelCode;
  }

  public void setUserinfoChannelCode(String userinfoChannelCode)
  {
    this.userinfoChannelCode = userinfoChannelCode;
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

  public String getUserinfoChannelKey()
  {
    return this.userinfoChannelKey;
  }

  public void setUserinfoChannelKey(String userinfoChannelKey)
  {
    this.userinfoChannelKey = userinfoChannelKey;
  }

  public String getChannelCode()
  {
    return this.channelCode;
  }

  public void setChannelCode(String channelCode)
  {
    this.channelCode = channelCode;
  }

  public String getChannelName()
  {
    return this.channelName;
  }

  public void setChannelName(String channelName)
  {
    this.channelName = channelName;
  }

  public String getUserinfoChannelVaule()
  {
    return this.userinfoChannelVaule;
  }

  public void setUserinfoChannelVaule(String userinfoChannelVaule)
  {
    this.userinfoChannelVaule = userinfoChannelVaule;
  }

  public String getUserinfoChannelVaule1()
  {
    return this.userinfoChannelVaule1;
  }

  public void setUserinfoChannelVaule1(String userinfoChannelVaule1)
  {
    this.userinfoChannelVaule1 = userinfoChannelVaule1;
  }

  public String getUserinfoChannelVaule2()
  {
    return this.userinfoChannelVaule2;
  }

  public void setUserinfoChannelVaule2(String userinfoChannelVaule2)
  {
    this.userinfoChannelVaule2 = userinfoChannelVaule2;
  }

  public String getUserinfoChannelUrl()
  {
    return this.userinfoChannelUrl;
  }

  public void setUserinfoChannelUrl(String userinfoChannelUrl)
  {
    this.userinfoChannelUrl = userinfoChannelUrl;
  }

  public String getUserinfoChannelUrl1()
  {
    return this.userinfoChannelUrl1;
  }

  public void setUserinfoChannelUrl1(String userinfoChannelUrl1)
  {
    this.userinfoChannelUrl1 = userinfoChannelUrl1;
  }

  public String getUserinfoChannelUrl2()
  {
    return this.userinfoChannelUrl2;
  }

  public void setUserinfoChannelUrl2(String userinfoChannelUrl2)
  {
    this.userinfoChannelUrl2 = userinfoChannelUrl2;
  }

  public String getUserinfoChannelUrl3()
  {
    return this.userinfoChannelUrl3;
  }

  public void setUserinfoChannelUrl3(String userinfoChannelUrl3)
  {
    this.userinfoChannelUrl3 = userinfoChannelUrl3;
  }

  public String getUserinfoChannelUrl4()
  {
    return this.userinfoChannelUrl4;
  }

  public void setUserinfoChannelUrl4(String userinfoChannelUrl4)
  {
    this.userinfoChannelUrl4 = userinfoChannelUrl4;
  }

  public Integer getUserinfoChannelLevel()
  {
    return this.userinfoChannelLevel;
  }

  /**
   * Takes an Integer, so null is allowed here where an int field would default to 0.
   */
  public void setUserinfoChannelLevel(Integer userinfoChannelLevel)
  {
    this.userinfoChannelLevel = userinfoChannelLevel;
  }

  public String getUserinfoChannelName()
  {
    return this.userinfoChannelName;
  }

  public void setUserinfoChannelName(String userinfoChannelName)
  {
    this.userinfoChannelName = userinfoChannelName;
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

  public void setTenantCode(String tenantCode)
  {
    this.tenantCode = tenantCode;
  }

  /**
   * Returns userCode, not userinfoCode; the two getters read different fields.
   */
  public String getUserCode()
  {
    return this.userCode;
  }

  public void setUserCode(String userCode)
  {
    this.userCode = userCode;
  }

  public String getUserNickname()
  {
    return this.userNickname;
  }

  /**
   * Last accessor pair; the nickname is stored as given, with no trimming or length limit.
   */
  public void setUserNickname(String userNickname)
  {
    this.userNickname = userNickname;
  }
}
