/*
 * Holds one member account's data as a mutable, serializable bean extending HtmlInBean. Each
 * private field is read and written only through its own getter and setter. The setters store the
 * argument as given, with no validation, defaults or derived values, so any field may hold null.
 */
package com.talvibex.laser.html.yqbsecurity.bean;

import com.talvibex.laser.html.core.bean.HtmlInBean;

import java.io.Serializable;
import java.util.Date;

/**
 * 账号信息
 */
public class MmMbuserDomain extends HtmlInBean implements Serializable{
  
  /**
   * A fixed serialVersionUID stops Java serialization from computing one from the class shape, so
   * adding a compatible field does not by itself make earlier serialized instances unreadable.
   */
  private static final long serialVersionUID = -5490523757525532522L;

  /**
   * Boxed Integer, so an account with no id yet can carry null; mbuserType and demoFlag are boxed
   * the same way, and their allowed values are not checked here.
   */
  private Integer mbuserId;//账户ID
  
  private String mbuserCode;//账户编码
  
  /**
   * Links the account to a member record kept apart from mbuserCode; nothing here checks that the
   * two codes, or merberExcode, agree with each other.
   */
  private String merberCode;//会员编码
  
  private String merberExcode;//会员外部编码
  
  private String mbuserName;//登陆账户
  
  private String mbuserExcode;//外部账号
  
  private String mbuserNickname;//昵称
  
  private String mbuserRelname;//真实姓名
  
  private String mbuseremial;//邮箱
  
  private String mbuserPhone;//手机
  
  private String mbuserQq;//QQ
  
  private String mbuserTel;//电话
  
  /**
   * Kept as whatever string the setter receives; the bean applies no encoding, length or blank
   * check, and mbuserPypw is handled the same way.
   */
  private String mbuserPwsswd;//密码
  
  private String mbuserPypw;//支付密码
  
  private Integer mbuserType;//账户来源
  
  private String mbuserMsg;//账户说明
  
  /**
   * The physical path and the external URL are separate fields, so setting one leaves the other
   * unchanged.
   */
  private String mbuserImgpath;//账户图片物理路径
  
  private String mbuserImgurl;//账户图片外部访问路径
  
  /**
   * A java.util.Date carries no time zone; getGmtValid returns this same mutable instance, so a
   * caller that changes it changes the bean.
   */
  private Date gmtValid;//权限到期时间
  
  private String roleCode;//角色编码
  
  private Integer demoFlag;//数据是否为模板
  
  private String tenantCode;//租户编码

  /**
   * Every accessor follows this pattern: the getter returns the field, the setter assigns the
   * argument, and null is accepted everywhere.
   */
  public Integer getMbuserId() {
    return mbuserId;
  }

  public void setMbuserId(Integer mbuserId) {
    this.mbuserId = mbuserId;
  }

  public String getMbuserCode() {
    return mbuserCode;
  }

  public void setMbuserCode(String mbuserCode) {
    this.mbuserCode = mbuserCode;
  }

  public String getMerberCode() {
    return merberCode;
  }

  public void setMerberCode(String merberCode) {
    this.merberCode = merberCode;
  }

  public String getMbuserName() {
    return mbuserName;
  }

  public void setMbuserName(String mbuserName) {
    this.mbuserName = mbuserName;
  }
  
  public String getMbuserExcode() {
    return mbuserExcode;
  }

  public void setMbuserExcode(String mbuserExcode) {
    this.mbuserExcode = mbuserExcode;
  }

  public String getMbuserNickname() {
    return mbuserNickname;
  }

  public void setMbuserNickname(String mbuserNickname) {
    this.mbuserNickname = mbuserNickname;
  }

  public String getMbuserRelname() {
    return mbuserRelname;
  }

  public void setMbuserRelname(String mbuserRelname) {
    this.mbuserRelname = mbuserRelname;
  }

  public String getMbuseremial() {
    return mbuseremial;
  }

  public void setMbuseremial(String mbuseremial) {
    this.mbuseremial = mbuseremial;
  }

  public String getMbuserPhone() {
    return mbuserPhone;
  }

  public void setMbuserPhone(String mbuserPhone) {
    this.mbuserPhone = mbuserPhone;
  }

  public String getMbuserQq() {
    return mbuserQq;
  }

  public void setMbuserQq(String mbuserQq) {
    this.mbuserQq = mbuserQq;
  }

  public String getMbuserTel() {
    return mbuserTel;
  }

  public void setMbuserTel(String mbuserTel) {
    this.mbuserTel = mbuserTel;
  }
  
  public String getMbuserPwsswd() {
    return mbuserPwsswd;
  }

  public void setMbuserPwsswd(String mbuserPwsswd) {
    this.mbuserPwsswd = mbuserPwsswd;
  }

  public String getMbuserPypw() {
    return mbuserPypw;
  }

  public void setMbuserPypw(String mbuserPypw) {
    this.mbuserPypw = mbuserPypw;
  }

  public Integer getMbuserType() {
    return mbuserType;
  }

  public void setMbuserType(Integer mbuserType) {
    this.mbuserType = mbuserType;
  }

  public String getMbuserMsg() {
    return mbuserMsg;
  }

  public void setMbuserMsg(String mbuserMsg) {
    this.mbuserMsg = mbuserMsg;
  }

  public String getMbuserImgpath() {
    return mbuserImgpath;
  }

  public void setMbuserImgpath(String mbuserImgpath) {
    this.mbuserImgpath = mbuserImgpath;
  }

  public String getMbuserImgurl() {
    return mbuserImgurl;
  }

  public void setMbuserImgurl(String mbuserImgurl) {
    this.mbuserImgurl = mbuserImgurl;
  }

  public Date getGmtValid() {
    return gmtValid;
  }

  public void setGmtValid(Date gmtValid) {
    this.gmtValid = gmtValid;
  }

  public String getRoleCode() {
    return roleCode;
  }

  public void setRoleCode(String roleCode) {
    this.roleCode = roleCode;
  }

  public Integer getDemoFlag() {
    return demoFlag;
  }

  public void setDemoFlag(Integer demoFlag) {
    this.demoFlag = demoFlag;
  }

  public String getTenantCode() {
    return tenantCode;
  }

  public void setTenantCode(String tenantCode) {
    this.tenantCode = tenantCode;
  }

  public String getMerberExcode() {
    return merberExcode;
  }

  public void setMerberExcode(String merberExcode) {
    this.merberExcode = merberExcode;
  }


}
