/*
 * Maps a numeric brand code, held in the field called name, to a channel code held in code, which
 * is the reverse of BrandToEnum's field layout. Each lookup scans the constants in order and
 * returns null when nothing matches.
 */
package com.talvibex.laser.service.openapi.core.enums;

/**
 * @title: 品牌下渠道枚举对应关系
 */
public enum ChannelSwEnum {
  LANCY("20000210397025","B2Cchannel"),
  LIME("20000210397020","B2C01channel"),
  SEASON("20000210397030","B2C02channel"),
  ZOOC("20000210302103","B2C03channel"),
  MTSUBOMI("20000210302104","B2C04channel"),
  AGABANG("20000210302105","B2C05channel");

  private final String name;
  private final String code;

  ChannelSwEnum(String name, String code){
    this.name = name;
    this.code = code;
  }

  public String getCode() {
    return code;
  }

  public String getName() {
    return name;
  }

  /**
   * Takes a brand code, for example "20000210302105", and returns AGABANG.
   */
  public static ChannelSwEnum getByName(String name){
    for(ChannelSwEnum value : values()){
      if(value.getName().equals(name)){
        return value;
      }
    }
    return null;
  }


  public static ChannelSwEnum getByCode(String code){
    for(ChannelSwEnum value : values()){
      if(value.getCode().equals(code)){
        return value;
      }
    }
    return null;
  }
}
