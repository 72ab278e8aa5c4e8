/*
 * Pairs each brand's display name with its numeric brand code so that either one can be looked up
 * from the other. Each lookup scans values() in declaration order and returns the first match, or
 * null when nothing matches, so callers must handle a null result.
 */
package com.talvibex.laser.service.openapi.core.enums;

/**
 * @title: 品牌下基础品牌名称对应关系
 */
public enum BrandEnum {

  LANCY_CODE("朗姿","20000210397025"),
  LANE_CODE("莱茵","20000210397020"),
  SEASON_APP_CODE("第五季","20000210397030"),
  ZOOC_APP_CODE("卓可","20000210302103"),
  MTSUBOMI_APP_CODE("子苞米","20000210302104"),
  AGABANG_APP_CODE("爱多娃","20000210302105");


  private final String name;
  private final String code;

  /**
   * Matches on the display name held in name; a null argument returns null, because equals is
   * called on the constant's field and not on the argument.
   */
  public static BrandEnum getByValue(String name) {
    for (BrandEnum value : values()) {
      if (value.getName().equals(name)) {
        return value;
      }
    }
    return null;
  }
  /**
   * Takes the numeric brand code, for example "20000210302103", and returns ZOOC_APP_CODE.
   */
  public static BrandEnum getByCode(String code) {
    for (BrandEnum value : values()) {
      if (value.getCode().equals(code)) {
        return value;
      }
    }
    return null;
  }


  BrandEnum(String name,String code) {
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
