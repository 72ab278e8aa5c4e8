/*
 * Pairs a display name with a channel code, and the lookups scan the constants and return null
 * when nothing matches. getByCode and getByValue both compare against code and give the same
 * result.
 */
package com.talvibex.laser.service.openapi.core.enums;

/**
 * @title: 品牌下渠道枚举对应关系
 */
public enum ChannelEnum {
  LANCY("朗姿","B2Cchannel"),
  LIME("莱茵","B2C01channel"),
  SEASON("第五季","B2C02channel"),
  ZOOC("卓可","B2C03channel"),
  MTSUBOMI("子苞米","B2C04channel"),
  AGABANG("爱多娃","B2C05channel"),
  /**
   * Its code "jt" has no entry in BrandToEnum or ChannelSwEnum, so a brand-code lookup can never
   * produce this constant.
   */
  JITUAN("集团","jt");

  private final String name;
  private final String code;

  ChannelEnum(String name, String code){
    this.name = name;
    this.code = code;
  }

  public String getCode() {
    return code;
  }

  public String getName() {
    return name;
  }

  public static ChannelEnum getByName(String name){
    for(ChannelEnum value : values()){
      if(value.getName().equals(name)){
        return value;
      }
    }
    return null;
  }


  /**
   * Takes a channel code such as "B2C02channel" and returns SEASON.
   */
  public static ChannelEnum getByCode(String code){
    for(ChannelEnum value : values()){
      if(value.getCode().equals(code)){
        return value;
      }
    }
    return null;
  }

  public static ChannelEnum getByValue(String value){
    for(ChannelEnum channelEnum : values()){
      if(channelEnum.getCode().equals(value)){
        return channelEnum;
      }
    }
    return null;
  }
}
