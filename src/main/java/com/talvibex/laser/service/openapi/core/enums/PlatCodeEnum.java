/*
 * Pairs a short platform key, held in name, with a descriptive label held in code. Both lookups
 * scan the constants and return null when nothing matches.
 */
package com.talvibex.laser.service.openapi.core.enums;

/**
 * @title: 平台编码
 */
public enum PlatCodeEnum {
  POS("pos","POS系统"),
  SCRM("scrm","企业微信scrm"),
  PM("pm","积分商城"),
  MP("mp","会员小程序"),
  MALL("mall","微商城");


  private final String name;
  private final String code;

  PlatCodeEnum(String name, String code){
    this.name = name;
    this.code = code;
  }

  public String getCode() {
    return code;
  }

  public String getName() {
    return name;
  }

  public static PlatCodeEnum getByName(String name){
    for(PlatCodeEnum value : values()){
      if(value.getName().equals(name)){
        return value;
      }
    }
    return null;
  }


  /**
   * Compares against the descriptive label, so it needs the full text such as "微商城"; the short key
   * "mall" returns null.
   */
  public static PlatCodeEnum getByCode(String code){
    for(PlatCodeEnum value : values()){
      if(value.getCode().equals(code)){
        return value;
      }
    }
    return null;
  }
}
