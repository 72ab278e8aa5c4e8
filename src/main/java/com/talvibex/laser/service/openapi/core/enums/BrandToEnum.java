/*
 * Maps a numeric brand code to its channel code, which is held in the field called name. The brand
 * codes are the same as in BrandEnum, so getByCode can carry a brand from one enum to the other.
 * Every lookup does a linear scan and returns null when nothing matches.
 */
package com.talvibex.laser.service.openapi.core.enums;

/**
 * @title: 品牌下渠道枚举对应关系
 */
public enum BrandToEnum {
  LANCY_CODE("B2Cchannel","20000210397025"),
  LANE_CODE("B2C01channel","20000210397020"),
  SEASON_APP_CODE("B2C02channel","20000210397030"),
  ZOOC_APP_CODE("B2C03channel","20000210302103"),
  MTSUBOMI_APP_CODE("B2C04channel","20000210302104"),
  AGABANG_APP_CODE("B2C05channel","20000210302105");


  private final String name;
  private final String code;

  /**
   * Behaves the same as getByName: both compare the argument against the channel code stored in
   * name.
   */
  public static BrandToEnum getByValue(String name) {
    for (BrandToEnum value : values()) {
      if (value.getName().equals(name)) {
        return value;
      }
    }
    return null;
  }

  public static BrandToEnum getByName(String value) {
    for (BrandToEnum brandEnum : values()) {
      if (brandEnum.getName().equals(value)) {
        return brandEnum;
      }
    }
    return null;
  }


  /**
   * Takes a brand code such as "20000210397020" and returns LANE_CODE, whose name gives
   * "B2C01channel".
   */
  public static BrandToEnum getByCode(String code) {
    for (BrandToEnum value : values()) {
      if (value.getCode().equals(code)) {
        return value;
      }
    }
    return null;
  }


  BrandToEnum(String name,String code) {
    this.name = name;
    this.code = code;
  }

  public String getName() {
    return name;
  }

  public String getCode() {
    return code;
  }
}
