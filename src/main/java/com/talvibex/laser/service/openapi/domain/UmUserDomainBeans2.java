/*
 * A mutable data holder that adds a wide set of customer profile, store, guide, preference and
 * purchase-statistics fields to UmUserDomainBean. Each field is read and written through a
 * getter/setter pair, and no method does more than return or assign one field. Setters accept any
 * value, null included, without checks, and every field starts as null. Apart from txtendId
 * (Integer) and userintegral (BigDecimal), every field declared here is a String, so counts,
 * amounts and dates travel as text that callers must parse. The hqppqd accessors read and write
 * access_channel, so those two property names share one value.
 */
package com.talvibex.laser.service.openapi.domain;

import java.math.BigDecimal;

/**
 * No constructor is declared, so Java supplies a no-argument one that leaves every field null.
 * Instances are filled field by field through setters, which can be called in any order. Nothing
 * synchronizes, so an instance shared between threads needs outside coordination.
 */
public class UmUserDomainBeans2 extends UmUserDomainBean {

	 /**
	  * This is boxed and null until set, so unboxing it into an int, for example int id =
	  * getTxtendId(), throws NullPointerException on a fresh instance.
	  */
	 private Integer txtendId;//扩展序列
	 private String wxh;//微信号
	 private String sheng;//省
	 private String shi;//市
	 private String qu;//区
	 private String xz;//详细地址
	 /**
	  * Dates here are plain text with no format check, so sorting compares characters, not dates.
	  * For example, "1990-5-1" sorts after "1990-10-01" because '5' is greater than '1' at the
	  * sixth character. Values only order correctly if every writer uses the same zero-padded
	  * pattern.
	  */
	 private String csrq;//出生日期
	 private String qy;//所属区域
	 private String md;//门店
	 /**
	  * md and mdCode are separate fields. Setting one never updates the other, so keeping a name
	  * and its code consistent is up to the caller.
	  */
	 private String mdCode;//门店编码
	 /**
	  * This flag is a String, not a boolean, and any text is accepted. Compare with the constant
	  * first, for example CONSTANT.equals(getIsDg()), so an unset field gives false instead of a
	  * NullPointerException.
	  */
	 private String isDg;//是否导购
	 private String dgName;//导购名字
	 private String dgCode;//导购编号
	 private String dj;//等级
	 /**
	  * jf is text and has no link to userintegral further down. Writing one leaves the other
	  * unchanged.
	  */
	 private String jf;//积分
	 /**
	  * The getter getBrand_dj keeps the underscore, so JavaBeans introspection exposes this as
	  * property "brand_dj". Renaming the field without the accessors, or the reverse, splits the
	  * property name from the field name.
	  */
	 private String brand_dj;//品牌等级
	 private String khType;//客户类型
	 private String nld;
	 private String hy_type;//婚姻类型
	 private String jh_rz;
	 private String zs_gw;
	 private String dz;
	 private String czzz;
	 private String gtfs;//联系方式
	 private String zy;
	 
	 private String zw;//职务
	 private String sg;//尺码-身高
	 private String tz;//体重
	 private String sscm;//上衣尺码 
	 private String gwxg;
	 private String xscm;
	 private String zjlxsj;
	 private String tjr_name;
	 private String tjr_phone;
	 private String access_channel;//品牌渠道
	 private String grjj;//个人简介
	 private String txsc;



	 private String czch;
	 private String gwlx;
	 private String xhys;//喜好颜色
	 private String fs;//风格
	 private String zycj;
	 private String xhpl;//喜欢品类
	 private String xhfg;//喜欢风格
	 /**
	  * Multi-valued entries are held as one String. Nothing in this class splits, orders or checks
	  * them, so the separator is whatever the writer used, and readers must agree on it.
	  */
	 private String tx;//时尚爱好 多选：美食文化艺术旅游健身 
	 private String gwxgm;
	 private String xhysm;//喜好颜色1
	 private String cstd;//常住地点 城市，国家
	 private String zzyx;//最终意向 衣服，鞋子，包，表
	 private String xhml;//喜好 香水，书籍，社交化妆品
	 private String sfzdkh;//是否重点客户
	 private String khql;//客户渠道 展会，商圈经营，老客户介绍，自己开发
	 private String sfdjkh;
	 private String sfdqvip;//VIP会员
	 private String snvip;
	 private String slnvip;//VVIP 
	 private String dycdlgrzx;//经典衣柜偏爱颜色 黑色，蓝色，白色，灰色，红色
	 private String gtls;
	 private String jjht;
	 private String sxzfx;
	 private String xhht;
	 /**
	  * Coded values such as these are stored as text, so "1" and "01" are different values.
	  * Nothing here normalises them.
	  */
	 private String gmly;//购买来源 1专柜，2 电商,3代购,4除品牌外
	 private String jtxx;//家庭信息 多选 1.已婚 2.丧偶 3.单身 4.离婚 5.有孩子 6.未婚 7.儿子 8.女儿
	 private String fwwt;//服务问题 多选 1.商品 2.服务 3.体验
	 private String rcgz;//社交联系日常工作（频次） 多选 每周，每月，每季度，每半年，每年
	 private String rhjj;//社区联系如何接收信息 多选 微信，电子邮件，短信
	 private String jtcyxx;//家庭成员信息 多选 母亲，妻子，祖母，女友，孩子
	 private String ndjh;//全年维护计划 多选 品牌线上活动，社交媒体发信息，电邮发信息，短信发信息，节日祝福，新品邀约推荐，专柜新品秀
	 private String xfg;//维护跟进后客户的情况
	 private String guide_code;//属于导购
	 private String dress_occasion;//着装场合
	 private String favors_buytime;//喜好的购物方式
	 private String registeredSource;//注册来源
	 private String hy;//婚育情况
	 private String userImgurl;//用户头像
	 /**
	  * Two fields are declared on this line and share the String type. child1_birthday is text,
	  * like csrq, and carries no format check.
	  */
	 private String child1_sex;private String child1_birthday;
	 private String child2_sex;private String child2_birthday;//子女二
	 /**
	  * Three fields are declared on this one line. The trailing comment on this line describes
	  * only favors_perfume; brandCode and userinfoParentCode are separate fields with their own
	  * accessors further down.
	  */
	 private String brandCode;private String userinfoParentCode;private String favors_perfume;//香水
	 private String favors_books;//书籍
	 private String often_female_shoes_brand;//女鞋品牌
	 private String often_cloth_brand;//服装品牌
	 private String often_jewels_brand;//珠宝品牌
	 private String often_female_bag_brand;//包袋品牌
	 private String favors_sports;//运动爱好
	 private String favors_medical_cosmetology;//医美
	 private String hobbies_activities;//兴趣爱好
	 private String favors_drinks;//饮品喜好
	 
	 private String often_places;//经常光顾场所
	 private String often_restaurants;//经常消费餐厅
	 private String favors_tour_destinations_type;//旅游喜好类型
	 private String taboo_topics;//忌讳话题
	 private String favors_topics;//喜好话题
	 private String family_info;//婚姻状况变动情况
	 private String social_contacts;//日常社交联络
	 private String color_image_material;//经典衣柜的颜色偏好，形象体征，或者常用的材质
	 private String service_issues;//服务期间常下投诉的问题
	 private String solve_ways;//解决的办法
	 private String family_members;//家庭成员
	 private String annual_plan;//全年维护计划
	 private String dimension_plan;//全年关爱计划
	 private String maintenance_records;//全年维护记录
	 
	 /**
	  * The getter for this field is getUSERINFO_OCODE. JavaBeans introspection keeps a name whose
	  * first two letters are uppercase as it is, so the property is "USERINFO_OCODE", not a
	  * lower-cased form.
	  */
	 private String USERINFO_OCODE;//操作权限
	 /**
	  * These accessors sit above the field they use. That is legal, because Java resolves fields
	  * by name regardless of declaration order. channel_code is independent of channelCode and
	  * userinfoChannelCode, declared later; each has its own storage.
	  */
	 public String getChannel_code() {
		return channel_code;
	}
	public void setChannel_code(String channel_code) {
		this.channel_code = channel_code;
	}
	/**
	 * One of three channel-like fields, together with channelCode and userinfoChannelCode. None of
	 * them is copied from another here.
	 */
	private String channel_code;//渠道  
	private String favors_brand;
	private String qd;
	private String member_activity;
	private String hqppqd;
	/**
	 * Amounts and counts such as zyJe and zyCs are text. They must be parsed before any
	 * arithmetic, and the setters will take a value like "1,200" that new BigDecimal rejects later
	 * with NumberFormatException.
	 */
	private String zyJe;
	private String zyCs;
	private String kjd;
	private String sanJe;
	private String sanCs;
	private String sanJs;
	private String gmDate;
	private String zdJe;
	private String zdDate;
	/**
	 * The lowercase fields r, f, m and n are separate from _R, _F, _M and _N below. Setting one
	 * set leaves the other untouched.
	 */
	private String r;
	private String f;
	private String m;
	private String n;
	/**
	 * The getters get_R, get_F, get_M and get_N give JavaBeans property names "_R", "_F", "_M" and
	 * "_N". This is because '_' is not uppercase, and lower-casing it leaves it unchanged. getR
	 * gives "r", so the two sets never collide by name.
	 */
	private String _R;
	private String _F;
	private String _M;
	private String _N;
	/**
	 * Each quarter value is stored in its own field, and no code here links them to a yearly
	 * total. Summing "1000", "2000", "0" and "500" gives 3500 only after parsing. Joining the
	 * strings with + gives "100020000500".
	 */
	private String yjdJe;
	private String ejdJe;
	private String sjdJe;
	private String siJdJe;
	private String yjdCs;
	private String ejdCs;
	private String sjdCs;
	private String sijsCs;
	/**
	 * Yearly values here are kept alongside the four quarter fields, but nothing checks that they
	 * agree with those quarters.
	 */
	private String sndJe;
	private String sndCs;
	private String snYjdJe;
	private String snEjdJe;
	private String snSjdJe;
	private String snSijdJe;
	/**
	 * The Zk series follows the same four-quarter layout as the Je series above it, and is also
	 * text that callers must parse.
	 */
	private String snYjdZk;
	private String snEjdZk;
	private String snSjdZk;
	private String snSijdZk;
	private String brandPro;
	private String userInfoCode;
	/**
	 * The area codes are separate from the sheng, shi and qu names. Setting a code does not update
	 * its name, and setting a name does not update its code.
	 */
	private String shengCode;
	private String shiCode;
	private String quCode;
	/**
	 * zje and zcs are text. Any ratio built from them must parse both values and handle a null,
	 * empty or zero zcs before dividing.
	 */
	private String zje;
	private String zcs;
	private String purchase_goods_count_total;
	private String amount_per_orders;
	private String amount_per_goods;
	private String goods_count_first;
	private String discount_first;
	private String discount_average;
	private String days_inshop;
	/**
	 * The accessor names mirror this spelling exactly, so the property seen through introspection
	 * is "amout_lastest_order". Renaming the field alone keeps the old property name, while
	 * renaming the accessors changes the property name that callers use.
	 */
	private String amout_lastest_order;
	private String count_from_wechat;
	private String amout_last_year;
	private String discount_average_last_year;
	private String userAverage;
	private String income_year;
	private String is_nonlocal;
	private String sales_memory;
	private String expected_gifts;
	private String channelCode;
	private String userinfoChannelCode;
	/**
	 * userPhone and userinfoPhone, declared below, are two independent fields. A value written
	 * through one setter is not visible through the other getter.
	 */
	private String userSex;
	private String userinfoCompname;
	private String userPhone;
	/**
	 * The accessor names keep this spelling, so the property is "discount_average_halft_year". Any
	 * code that refers to it by name must use the same letters.
	 */
	private String discount_average_halft_year;
	private String discount_average_year;
	private String discount_1_quarter;
	private String discount_2_quarter;
	private String discount_3_quarter;
	private String discount_4_quarter;
	/**
	 * Current-quarter order fields and the lastyear_ fields below are parallel sets of four.
	 * Nothing ties the numbered suffixes between the sets.
	 */
	private String orders_1_quarter;
	private String orders_2_quarter;
	private String orders_3_quarter;
	private String orders_4_quarter;
	private String lastyear_orders_q1;
	private String lastyear_orders_q2;
	private String lastyear_orders_q3;
	private String lastyear_orders_q4;
	private String lastyear_times_q1;
	private String lastyear_times_q2;
	private String lastyear_times_q3;
	private String lastyear_times_q4;
	private String operator;
	private String usercard;
	private String userlevel;
	private String levelListOk;
	private String memberState;
	/**
	 * This is the only BigDecimal field. BigDecimal.equals compares scale, so new
	 * BigDecimal("10.5").equals(new BigDecimal("10.50")) is false, while compareTo returns 0. Use
	 * compareTo when checking values.
	 */
	private BigDecimal userintegral;
	private String userinfoPhone;
	private String userstoreCode;
	private String opstore;
	private String opstoreName;
	 /**
	  * The property name "USERINFO_OCODE" comes from this getter's name. Both accessors must keep
	  * the same spelling to form one property.
	  */
	 public String getUSERINFO_OCODE() {
		return USERINFO_OCODE;
	}
	public void setUSERINFO_OCODE(String USERINFO_OCODE) {
		this.USERINFO_OCODE = USERINFO_OCODE;
	}
	public String getFavors_perfume() {
		return favors_perfume;
	}
	public void setFavors_perfume(String favors_perfume) {
		this.favors_perfume = favors_perfume;
	}
	public String getFavors_books() {
		return favors_books;
	}
	public void setFavors_books(String favors_books) {
		this.favors_books = favors_books;
	}
	public String getOften_female_shoes_brand() {
		return often_female_shoes_brand;
	}
	public void setOften_female_shoes_brand(String often_female_shoes_brand) {
		this.often_female_shoes_brand = often_female_shoes_brand;
	}
	public String getOften_cloth_brand() {
		return often_cloth_brand;
	}
	public void setOften_cloth_brand(String often_cloth_brand) {
		this.often_cloth_brand = often_cloth_brand;
	}
	public String getOften_jewels_brand() {
		return often_jewels_brand;
	}
	public void setOften_jewels_brand(String often_jewels_brand) {
		this.often_jewels_brand = often_jewels_brand;
	}
	public String getOften_female_bag_brand() {
		return often_female_bag_brand;
	}
	public void setOften_female_bag_brand(String often_female_bag_brand) {
		this.often_female_bag_brand = often_female_bag_brand;
	}
	public String getFavors_sports() {
		return favors_sports;
	}
	public void setFavors_sports(String favors_sports) {
		this.favors_sports = favors_sports;
	}
	public String getFavors_medical_cosmetology() {
		return favors_medical_cosmetology;
	}
	public void setFavors_medical_cosmetology(String favors_medical_cosmetology) {
		this.favors_medical_cosmetology = favors_medical_cosmetology;
	}
	public String getHobbies_activities() {
		return hobbies_activities;
	}
	public void setHobbies_activities(String hobbies_activities) {
		this.hobbies_activities = hobbies_activities;
	}
	public String getFavors_drinks() {
		return favors_drinks;
	}
	public void setFavors_drinks(String favors_drinks) {
		this.favors_drinks = favors_drinks;
	}
	public String getOften_places() {
		return often_places;
	}
	public void setOften_places(String often_places) {
		this.often_places = often_places;
	}
	public String getOften_restaurants() {
		return often_restaurants;
	}
	public void setOften_restaurants(String often_restaurants) {
		this.often_restaurants = often_restaurants;
	}
	public String getFavors_tour_destinations_type() {
		return favors_tour_destinations_type;
	}
	public void setFavors_tour_destinations_type(String favors_tour_destinations_type) {
		this.favors_tour_destinations_type = favors_tour_destinations_type;
	}
	public String getTaboo_topics() {
		return taboo_topics;
	}
	public void setTaboo_topics(String taboo_topics) {
		this.taboo_topics = taboo_topics;
	}
	public String getFavors_topics() {
		return favors_topics;
	}
	public void setFavors_topics(String favors_topics) {
		this.favors_topics = favors_topics;
	}
	public String getFamily_info() {
		return family_info;
	}
	public void setFamily_info(String family_info) {
		this.family_info = family_info;
	}
	public String getSocial_contacts() {
		return social_contacts;
	}
	public void setSocial_contacts(String social_contacts) {
		this.social_contacts = social_contacts;
	}
	public String getColor_image_material() {
		return color_image_material;
	}
	public void setColor_image_material(String color_image_material) {
		this.color_image_material = color_image_material;
	}
	public String getService_issues() {
		return service_issues;
	}
	public void setService_issues(String service_issues) {
		this.service_issues = service_issues;
	}
	public String getSolve_ways() {
		return solve_ways;
	}
	public void setSolve_ways(String solve_ways) {
		this.solve_ways = solve_ways;
	}
	public String getFamily_members() {
		return family_members;
	}
	public void setFamily_members(String family_members) {
		this.family_members = family_members;
	}
	public String getAnnual_plan() {
		return annual_plan;
	}
	public void setAnnual_plan(String annual_plan) {
		this.annual_plan = annual_plan;
	}
	public String getDimension_plan() {
		return dimension_plan;
	}
	public void setDimension_plan(String dimension_plan) {
		this.dimension_plan = dimension_plan;
	}
	public String getMaintenance_records() {
		return maintenance_records;
	}
	public void setMaintenance_records(String maintenance_records) {
		this.maintenance_records = maintenance_records;
	}
	public String getUserinfoParentCode() {
		return userinfoParentCode;
	}
	public void setUserinfoParentCode(String userinfoParentCode) {
		this.userinfoParentCode = userinfoParentCode;
	}
	public String getBrandCode() {
		return brandCode;
	}
	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}
	public String getChild1_sex() {
		return child1_sex;
	}
	public void setChild1_sex(String child1_sex) {
		this.child1_sex = child1_sex;
	}
	public String getChild1_birthday() {
		return child1_birthday;
	}
	public void setChild1_birthday(String child1_birthday) {
		this.child1_birthday = child1_birthday;
	}
	public String getChild2_sex() {
		return child2_sex;
	}
	public void setChild2_sex(String child2_sex) {
		this.child2_sex = child2_sex;
	}
	public String getChild2_birthday() {
		return child2_birthday;
	}
	public void setChild2_birthday(String child2_birthday) {
		this.child2_birthday = child2_birthday;
	}
	/**
	 * The hqppqd accessors further down use this same field. Whichever setter runs last decides
	 * the value both getters return.
	 */
	public String getAccess_channel() {
		return access_channel;
	}
	public void setAccess_channel(String access_channel) {
		this.access_channel = access_channel;
	}

	public String getUserImgurl() {
		return userImgurl;
	}

	public void setUserImgurl(String userImgurl) {
		this.userImgurl = userImgurl;
	}
	public String getHy() {
		return hy;
	}

	public void setHy(String hy) {
		this.hy = hy;
	}

	public String getRegisteredSource() {
		return registeredSource;
	}

	public void setRegisteredSource(String registeredSource) {
		this.registeredSource = registeredSource;
	}

	
	/**
	 * Returns the boxed value as stored. It is null until setTxtendId is called with a non-null
	 * value.
	 */
	public Integer getTxtendId() {
		return txtendId;
	}
	public void setTxtendId(Integer txtendId) {
		this.txtendId = txtendId;
	}
	
	public String getWxh() {
		return wxh;
	}
	public void setWxh(String wxh) {
		this.wxh = wxh;
	}
	
	public String getSheng() {
		return sheng;
	}
	public void setSheng(String sheng) {
		this.sheng = sheng;
	}
	
	public String getShi() {
		return shi;
	}
	public void setShi(String shi) {
		this.shi = shi;
	}
	
	public String getQu() {
		return qu;
	}
	public void setQu(String qu) {
		this.qu = qu;
	}
	
	public String getXz() {
		return xz;
	}
	public void setXz(String xz) {
		this.xz = xz;
	}
	
	public String getCsrq() {
		return csrq;
	}
	public void setCsrq(String csrq) {
		this.csrq = csrq;
	}
	
	public String getQy() {
		return qy;
	}
	public void setQy(String qy) {
		this.qy = qy;
	}
	
	public String getMd() {
		return md;
	}
	public void setMd(String md) {
		this.md = md;
	}
	
	public String getMdCode() {
		return mdCode;
	}
	public void setMdCode(String mdCode) {
		this.mdCode = mdCode;
	}
	
	public String getIsDg() {
		return isDg;
	}
	public void setIsDg(String isDg) {
		this.isDg = isDg;
	}
	
	public String getDgName() {
		return dgName;
	}
	public void setDgName(String dgName) {
		this.dgName = dgName;
	}
	
	public String getDgCode() {
		return dgCode;
	}
	public void setDgCode(String dgCode) {
		this.dgCode = dgCode;
	}
	
	public String getDj() {
		return dj;
	}
	public void setDj(String dj) {
		this.dj = dj;
	}
	
	public String getJf() {
		return jf;
	}
	public void setJf(String jf) {
		this.jf = jf;
	}
	
	public String getBrand_dj() {
		return brand_dj;
	}
	public void setBrand_dj(String brand_dj) {
		this.brand_dj = brand_dj;
	}
	
	public String getKhType() {
		return khType;
	}
	public void setKhType(String khType) {
		this.khType = khType;
	}
	
	public String getNld() {
		return nld;
	}
	public void setNld(String nld) {
		this.nld = nld;
	}
	
	public String getHy_type() {
		return hy_type;
	}
	public void setHy_type(String hy_type) {
		this.hy_type = hy_type;
	}
	
	public String getJh_rz() {
		return jh_rz;
	}
	public void setJh_rz(String jh_rz) {
		this.jh_rz = jh_rz;
	}
	
	public String getZs_gw() {
		return zs_gw;
	}
	public void setZs_gw(String zs_gw) {
		this.zs_gw = zs_gw;
	}
	
	public String getDz() {
		return dz;
	}
	public void setDz(String dz) {
		this.dz = dz;
	}
	
	public String getCzzz() {
		return czzz;
	}
	public void setCzzz(String czzz) {
		this.czzz = czzz;
	}
	
	public String getGtfs() {
		return gtfs;
	}
	public void setGtfs(String gtfs) {
		this.gtfs = gtfs;
	}
	
	public String getZy() {
		return zy;
	}
	public void setZy(String zy) {
		this.zy = zy;
	}
	
	public String getZw() {
		return zw;
	}
	public void setZw(String zw) {
		this.zw = zw;
	}
	
	public String getSg() {
		return sg;
	}
	public void setSg(String sg) {
		this.sg = sg;
	}
	
	public String getTz() {
		return tz;
	}
	public void setTz(String tz) {
		this.tz = tz;
	}
	
	public String getSscm() {
		return sscm;
	}
	public void setSscm(String sscm) {
		this.sscm = sscm;
	}
	
	public String getGwxg() {
		return gwxg;
	}
	public void setGwxg(String gwxg) {
		this.gwxg = gwxg;
	}
	
	public String getXscm() {
		return xscm;
	}
	public void setXscm(String xscm) {
		this.xscm = xscm;
	}
	
	public String getZjlxsj() {
		return zjlxsj;
	}
	public void setZjlxsj(String zjlxsj) {
		this.zjlxsj = zjlxsj;
	}
	
	
	public String getTjr_name() {
		return tjr_name;
	}
	public void setTjr_name(String tjr_name) {
		this.tjr_name = tjr_name;
	}

	public String getTjr_phone() {
		return tjr_phone;
	}
	public void setTjr_phone(String tjr_phone) {
		this.tjr_phone = tjr_phone;
	}
	/**
	 * Reads access_channel, not a field of its own. After setAccess_channel("A"), getHqppqd()
	 * returns "A".
	 */
	public String getHqppqd() {
		return access_channel;
	}
	/**
	 * Writes access_channel. After setAccess_channel("A") followed by setHqppqd("B"), both
	 * getAccess_channel() and getHqppqd() return "B".
	 */
	public void setHqppqd(String hqppqd) {
		this.access_channel = hqppqd;
	}

	public String getGrjj() {
		return grjj;
	}
	public void setGrjj(String grjj) {
		this.grjj = grjj;
	}
	
	public String getTxsc() {
		return txsc;
	}
	public void setTxsc(String txsc) {
		this.txsc = txsc;
	}


	
	public String getCzch() {
		return czch;
	}
	public void setCzch(String czch) {
		this.czch = czch;
	}
	
	public String getGwlx() {
		return gwlx;
	}
	public void setGwlx(String gwlx) {
		this.gwlx = gwlx;
	}
	
	public String getXhys() {
		return xhys;
	}
	public void setXhys(String xhys) {
		this.xhys = xhys;
	}
	
	public String getFs() {
		return fs;
	}
	public void setFs(String fs) {
		this.fs = fs;
	}
	
	public String getZycj() {
		return zycj;
	}
	public void setZycj(String zycj) {
		this.zycj = zycj;
	}
	
	public String getXhpl() {
		return xhpl;
	}
	public void setXhpl(String xhpl) {
		this.xhpl = xhpl;
	}
	
	public String getXhfg() {
		return xhfg;
	}
	public void setXhfg(String xhfg) {
		this.xhfg = xhfg;
	}
	
	public String getTx() {
		return tx;
	}
	public void setTx(String tx) {
		this.tx = tx;
	}
	
	public String getGwxgm() {
		return gwxgm;
	}
	public void setGwxgm(String gwxgm) {
		this.gwxgm = gwxgm;
	}
	
	public String getXhysm() {
		return xhysm;
	}
	public void setXhysm(String xhysm) {
		this.xhysm = xhysm;
	}
	
	public String getCstd() {
		return cstd;
	}
	public void setCstd(String cstd) {
		this.cstd = cstd;
	}
	
	public String getZzyx() {
		return zzyx;
	}
	public void setZzyx(String zzyx) {
		this.zzyx = zzyx;
	}
	
	public String getXhml() {
		return xhml;
	}
	public void setXhml(String xhml) {
		this.xhml = xhml;
	}
	
	public String getSfzdkh() {
		return sfzdkh;
	}
	public void setSfzdkh(String sfzdkh) {
		this.sfzdkh = sfzdkh;
	}
	
	public String getKhql() {
		return khql;
	}
	public void setKhql(String khql) {
		this.khql = khql;
	}
	
	public String getSfdjkh() {
		return sfdjkh;
	}
	public void setSfdjkh(String sfdjkh) {
		this.sfdjkh = sfdjkh;
	}
	
	public String getSfdqvip() {
		return sfdqvip;
	}
	public void setSfdqvip(String sfdqvip) {
		this.sfdqvip = sfdqvip;
	}
	
	public String getSnvip() {
		return snvip;
	}
	public void setSnvip(String snvip) {
		this.snvip = snvip;
	}
	
	public String getSlnvip() {
		return slnvip;
	}
	public void setSlnvip(String slnvip) {
		this.slnvip = slnvip;
	}
	
	public String getDycdlgrzx() {
		return dycdlgrzx;
	}
	public void setDycdlgrzx(String dycdlgrzx) {
		this.dycdlgrzx = dycdlgrzx;
	}
	
	public String getGtls() {
		return gtls;
	}
	public void setGtls(String gtls) {
		this.gtls = gtls;
	}
	
	public String getJjht() {
		return jjht;
	}
	public void setJjht(String jjht) {
		this.jjht = jjht;
	}
	
	public String getSxzfx() {
		return sxzfx;
	}
	public void setSxzfx(String sxzfx) {
		this.sxzfx = sxzfx;
	}
	
	public String getXhht() {
		return xhht;
	}
	public void setXhht(String xhht) {
		this.xhht = xhht;
	}
	
	public String getGmly() {
		return gmly;
	}
	public void setGmly(String gmly) {
		this.gmly = gmly;
	}
	
	public String getJtxx() {
		return jtxx;
	}
	public void setJtxx(String jtxx) {
		this.jtxx = jtxx;
	}
	
	public String getFwwt() {
		return fwwt;
	}
	public void setFwwt(String fwwt) {
		this.fwwt = fwwt;
	}
	
	public String getRcgz() {
		return rcgz;
	}
	public void setRcgz(String rcgz) {
		this.rcgz = rcgz;
	}
	
	public String getRhjj() {
		return rhjj;
	}
	public void setRhjj(String rhjj) {
		this.rhjj = rhjj;
	}
	
	public String getJtcyxx() {
		return jtcyxx;
	}
	public void setJtcyxx(String jtcyxx) {
		this.jtcyxx = jtcyxx;
	}
	
	public String getNdjh() {
		return ndjh;
	}
	public void setNdjh(String ndjh) {
		this.ndjh = ndjh;
	}
	
	public String getXfg() {
		return xfg;
	}
	public void setXfg(String xfg) {
		this.xfg = xfg;
	}
	public String getGuide_code() {
		return guide_code;
	}
	public void setGuide_code(String guide_code) {
		this.guide_code = guide_code;
	}
	public String getDress_occasion() {
		return dress_occasion;
	}
	public void setDress_occasion(String dress_occasion) {
		this.dress_occasion = dress_occasion;
	}
	public String getFavors_buytime() {
		return favors_buytime;
	}
	public void setFavors_buytime(String favors_buytime) {
		this.favors_buytime = favors_buytime;
	}
	public String getFavors_brand() {
		return favors_brand;
	}
	public void setFavors_brand(String favors_brand) {
		this.favors_brand = favors_brand;
	}
	public String getQd() {
		return qd;
	}
	public void setQd(String qd) {
		this.qd = qd;
	}
	public String getMember_activity() {
		return member_activity;
	}
	public void setMember_activity(String member_activity) {
		this.member_activity = member_activity;
	}
	public String getZyJe() {
		return zyJe;
	}
	public void setZyJe(String zyJe) {
		this.zyJe = zyJe;
	}
	public String getZyCs() {
		return zyCs;
	}
	public void setZyCs(String zyCs) {
		this.zyCs = zyCs;
	}
	public String getKjd() {
		return kjd;
	}
	public void setKjd(String kjd) {
		this.kjd = kjd;
	}
	public String getSanJe() {
		return sanJe;
	}
	public void setSanJe(String sanJe) {
		this.sanJe = sanJe;
	}
	public String getSanCs() {
		return sanCs;
	}
	public void setSanCs(String sanCs) {
		this.sanCs = sanCs;
	}
	public String getSanJs() {
		return sanJs;
	}
	public void setSanJs(String sanJs) {
		this.sanJs = sanJs;
	}
	public String getGmDate() {
		return gmDate;
	}
	public void setGmDate(String gmDate) {
		this.gmDate = gmDate;
	}
	public String getZdJe() {
		return zdJe;
	}
	public void setZdJe(String zdJe) {
		this.zdJe = zdJe;
	}
	public String getZdDate() {
		return zdDate;
	}
	public void setZdDate(String zdDate) {
		this.zdDate = zdDate;
	}
	/**
	 * Property "r" comes from the single letter after "get", which introspection lower-cases.
	 * get_R further down maps to the separate property "_R".
	 */
	public String getR() {
		return r;
	}
	public void setR(String r) {
		this.r = r;
	}
	public String getF() {
		return f;
	}
	public void setF(String f) {
		this.f = f;
	}
	public String getM() {
		return m;
	}
	public void setM(String m) {
		this.m = m;
	}
	public String getN() {
		return n;
	}
	public void setN(String n) {
		this.n = n;
	}
	/**
	 * Returns _R only. r, read by getR above, is unaffected by set_R.
	 */
	public String get_R() {
		return _R;
	}
	public void set_R(String _R) {
		this._R = _R;
	}
	public String get_F() {
		return _F;
	}
	public void set_F(String _F) {
		this._F = _F;
	}
	public String get_M() {
		return _M;
	}
	public void set_M(String _M) {
		this._M = _M;
	}
	public String get_N() {
		return _N;
	}
	public void set_N(String _N) {
		this._N = _N;
	}
	public String getYjdJe() {
		return yjdJe;
	}
	public void setYjdJe(String yjdJe) {
		this.yjdJe = yjdJe;
	}
	public String getEjdJe() {
		return ejdJe;
	}
	public void setEjdJe(String ejdJe) {
		this.ejdJe = ejdJe;
	}
	public String getSjdJe() {
		return sjdJe;
	}
	public void setSjdJe(String sjdJe) {
		this.sjdJe = sjdJe;
	}
	/**
	 * The fourth accessor in the amount series is named getSiJdJe, and the fourth in the count
	 * series below is getSijsCs. Code that looks these up by name must list each name, because one
	 * pattern does not cover all eight.
	 */
	public String getSiJdJe() {
		return siJdJe;
	}
	public void setSiJdJe(String siJdJe) {
		this.siJdJe = siJdJe;
	}
	public String getYjdCs() {
		return yjdCs;
	}
	public void setYjdCs(String yjdCs) {
		this.yjdCs = yjdCs;
	}
	public String getEjdCs() {
		return ejdCs;
	}
	public void setEjdCs(String ejdCs) {
		this.ejdCs = ejdCs;
	}
	public String getSjdCs() {
		return sjdCs;
	}
	public void setSjdCs(String sjdCs) {
		this.sjdCs = sjdCs;
	}
	public String getSijsCs() {
		return sijsCs;
	}
	public void setSijsCs(String sijsCs) {
		this.sijsCs = sijsCs;
	}
	public String getSndJe() {
		return sndJe;
	}
	public void setSndJe(String sndJe) {
		this.sndJe = sndJe;
	}
	public String getSndCs() {
		return sndCs;
	}
	public void setSndCs(String sndCs) {
		this.sndCs = sndCs;
	}
	/**
	 * Another four-quarter series of text amounts. Like the others, it is never derived from or
	 * checked against the yearly sndJe.
	 */
	public String getSnYjdJe() {
		return snYjdJe;
	}
	public void setSnYjdJe(String snYjdJe) {
		this.snYjdJe = snYjdJe;
	}
	public String getSnEjdJe() {
		return snEjdJe;
	}
	public void setSnEjdJe(String snEjdJe) {
		this.snEjdJe = snEjdJe;
	}
	public String getSnSjdJe() {
		return snSjdJe;
	}
	public void setSnSjdJe(String snSjdJe) {
		this.snSjdJe = snSjdJe;
	}
	public String getSnSijdJe() {
		return snSijdJe;
	}
	public void setSnSijdJe(String snSijdJe) {
		this.snSijdJe = snSijdJe;
	}
	/**
	 * Same layout as the amount series above, with one text field per quarter.
	 */
	public String getSnYjdZk() {
		return snYjdZk;
	}
	public void setSnYjdZk(String snYjdZk) {
		this.snYjdZk = snYjdZk;
	}
	public String getSnEjdZk() {
		return snEjdZk;
	}
	public void setSnEjdZk(String snEjdZk) {
		this.snEjdZk = snEjdZk;
	}
	public String getSnSjdZk() {
		return snSjdZk;
	}
	public void setSnSjdZk(String snSjdZk) {
		this.snSjdZk = snSjdZk;
	}
	public String getSnSijdZk() {
		return snSijdZk;
	}
	public void setSnSijdZk(String snSijdZk) {
		this.snSijdZk = snSijdZk;
	}
	public String getBrandPro() {
		return brandPro;
	}
	public void setBrandPro(String brandPro) {
		this.brandPro = brandPro;
	}
	public String getUserInfoCode() {
		return userInfoCode;
	}
	public void setUserInfoCode(String userInfoCode) {
		this.userInfoCode = userInfoCode;
	}
	/**
	 * Returns only the code. The matching name is held separately in sheng.
	 */
	public String getShengCode() {
		return shengCode;
	}
	public void setShengCode(String shengCode) {
		this.shengCode = shengCode;
	}
	public String getShiCode() {
		return shiCode;
	}
	public void setShiCode(String shiCode) {
		this.shiCode = shiCode;
	}
	public String getQuCode() {
		return quCode;
	}
	public void setQuCode(String quCode) {
		this.quCode = quCode;
	}
	/**
	 * Returns the stored text as is. Parse it, for example with new BigDecimal(getZje()), after
	 * checking for null, since new BigDecimal(null) throws NullPointerException.
	 */
	public String getZje() {
		return zje;
	}
	public void setZje(String zje) {
		this.zje = zje;
	}
	public String getZcs() {
		return zcs;
	}
	public void setZcs(String zcs) {
		this.zcs = zcs;
	}
	public String getPurchase_goods_count_total() {
		return purchase_goods_count_total;
	}
	public void setPurchase_goods_count_total(String purchase_goods_count_total) {
		this.purchase_goods_count_total = purchase_goods_count_total;
	}
	public String getAmount_per_orders() {
		return amount_per_orders;
	}
	public void setAmount_per_orders(String amount_per_orders) {
		this.amount_per_orders = amount_per_orders;
	}
	public String getAmount_per_goods() {
		return amount_per_goods;
	}
	public void setAmount_per_goods(String amount_per_goods) {
		this.amount_per_goods = amount_per_goods;
	}
	public String getGoods_count_first() {
		return goods_count_first;
	}
	public void setGoods_count_first(String goods_count_first) {
		this.goods_count_first = goods_count_first;
	}
	public String getDiscount_first() {
		return discount_first;
	}
	public void setDiscount_first(String discount_first) {
		this.discount_first = discount_first;
	}
	public String getDiscount_average() {
		return discount_average;
	}
	public void setDiscount_average(String discount_average) {
		this.discount_average = discount_average;
	}
	public String getDays_inshop() {
		return days_inshop;
	}
	public void setDays_inshop(String days_inshop) {
		this.days_inshop = days_inshop;
	}
	public String getAmout_lastest_order() {
		return amout_lastest_order;
	}
	public void setAmout_lastest_order(String amout_lastest_order) {
		this.amout_lastest_order = amout_lastest_order;
	}
	/**
	 * A count carried as text. Integer.parseInt on a null value throws NumberFormatException, so
	 * check it before converting.
	 */
	public String getCount_from_wechat() {
		return count_from_wechat;
	}
	public void setCount_from_wechat(String count_from_wechat) {
		this.count_from_wechat = count_from_wechat;
	}
	public String getAmout_last_year() {
		return amout_last_year;
	}
	public void setAmout_last_year(String amout_last_year) {
		this.amout_last_year = amout_last_year;
	}
	public String getDiscount_average_last_year() {
		return discount_average_last_year;
	}
	public void setDiscount_average_last_year(String discount_average_last_year) {
		this.discount_average_last_year = discount_average_last_year;
	}
	public String getUserAverage() {
		return userAverage;
	}
	public void setUserAverage(String userAverage) {
		this.userAverage = userAverage;
	}
	public String getIncome_year() {
		return income_year;
	}
	public void setIncome_year(String income_year) {
		this.income_year = income_year;
	}
	public String getIs_nonlocal() {
		return is_nonlocal;
	}
	public void setIs_nonlocal(String is_nonlocal) {
		this.is_nonlocal = is_nonlocal;
	}
	public String getSales_memory() {
		return sales_memory;
	}
	public void setSales_memory(String sales_memory) {
		this.sales_memory = sales_memory;
	}
	public String getExpected_gifts() {
		return expected_gifts;
	}
	public void setExpected_gifts(String expected_gifts) {
		this.expected_gifts = expected_gifts;
	}
	/**
	 * Reads channelCode, which is separate from channel_code, returned by getChannel_code. The two
	 * can hold different values at the same time.
	 */
	public String getChannelCode() {
		return channelCode;
	}
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
	public String getUserinfoChannelCode() {
		return userinfoChannelCode;
	}
	public void setUserinfoChannelCode(String userinfoChannelCode) {
		this.userinfoChannelCode = userinfoChannelCode;
	}
	public String getUserSex() {
		return userSex;
	}
	public void setUserSex(String userSex) {
		this.userSex = userSex;
	}
	public String getUserinfoCompname() {
		return userinfoCompname;
	}
	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}
	public String getUserPhone() {
		return userPhone;
	}
	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}
	public String getDiscount_average_halft_year() {
		return discount_average_halft_year;
	}
	public void setDiscount_average_halft_year(String discount_average_halft_year) {
		this.discount_average_halft_year = discount_average_halft_year;
	}
	public String getDiscount_average_year() {
		return discount_average_year;
	}
	public void setDiscount_average_year(String discount_average_year) {
		this.discount_average_year = discount_average_year;
	}
	/**
	 * Each quarter discount has its own accessor pair. None is computed from discount_average or
	 * discount_average_year.
	 */
	public String getDiscount_1_quarter() {
		return discount_1_quarter;
	}
	public void setDiscount_1_quarter(String discount_1_quarter) {
		this.discount_1_quarter = discount_1_quarter;
	}
	public String getDiscount_2_quarter() {
		return discount_2_quarter;
	}
	public void setDiscount_2_quarter(String discount_2_quarter) {
		this.discount_2_quarter = discount_2_quarter;
	}
	public String getDiscount_3_quarter() {
		return discount_3_quarter;
	}
	public void setDiscount_3_quarter(String discount_3_quarter) {
		this.discount_3_quarter = discount_3_quarter;
	}
	public String getDiscount_4_quarter() {
		return discount_4_quarter;
	}
	public void setDiscount_4_quarter(String discount_4_quarter) {
		this.discount_4_quarter = discount_4_quarter;
	}
	public String getOrders_1_quarter() {
		return orders_1_quarter;
	}
	public void setOrders_1_quarter(String orders_1_quarter) {
		this.orders_1_quarter = orders_1_quarter;
	}
	public String getOrders_2_quarter() {
		return orders_2_quarter;
	}
	public void setOrders_2_quarter(String orders_2_quarter) {
		this.orders_2_quarter = orders_2_quarter;
	}
	public String getOrders_3_quarter() {
		return orders_3_quarter;
	}
	public void setOrders_3_quarter(String orders_3_quarter) {
		this.orders_3_quarter = orders_3_quarter;
	}
	public String getOrders_4_quarter() {
		return orders_4_quarter;
	}
	public void setOrders_4_quarter(String orders_4_quarter) {
		this.orders_4_quarter = orders_4_quarter;
	}
	/**
	 * The lastyear_ order and times fields form two sets of four text values. Each is filled
	 * independently by its own setter.
	 */
	public String getLastyear_orders_q1() {
		return lastyear_orders_q1;
	}
	public void setLastyear_orders_q1(String lastyear_orders_q1) {
		this.lastyear_orders_q1 = lastyear_orders_q1;
	}
	public String getLastyear_orders_q2() {
		return lastyear_orders_q2;
	}
	public void setLastyear_orders_q2(String lastyear_orders_q2) {
		this.lastyear_orders_q2 = lastyear_orders_q2;
	}
	public String getLastyear_orders_q3() {
		return lastyear_orders_q3;
	}
	public void setLastyear_orders_q3(String lastyear_orders_q3) {
		this.lastyear_orders_q3 = lastyear_orders_q3;
	}
	public String getLastyear_orders_q4() {
		return lastyear_orders_q4;
	}
	public void setLastyear_orders_q4(String lastyear_orders_q4) {
		this.lastyear_orders_q4 = lastyear_orders_q4;
	}
	public String getLastyear_times_q1() {
		return lastyear_times_q1;
	}
	public void setLastyear_times_q1(String lastyear_times_q1) {
		this.lastyear_times_q1 = lastyear_times_q1;
	}
	public String getLastyear_times_q2() {
		return lastyear_times_q2;
	}
	public void setLastyear_times_q2(String lastyear_times_q2) {
		this.lastyear_times_q2 = lastyear_times_q2;
	}
	public String getLastyear_times_q3() {
		return lastyear_times_q3;
	}
	public void setLastyear_times_q3(String lastyear_times_q3) {
		this.lastyear_times_q3 = lastyear_times_q3;
	}
	public String getLastyear_times_q4() {
		return lastyear_times_q4;
	}
	public void setLastyear_times_q4(String lastyear_times_q4) {
		this.lastyear_times_q4 = lastyear_times_q4;
	}
	public String getOperator() {
		return operator;
	}
	public void setOperator(String operator) {
		this.operator = operator;
	}
	public String getUsercard() {
		return usercard;
	}
	public void setUsercard(String usercard) {
		this.usercard = usercard;
	}
	public String getUserlevel() {
		return userlevel;
	}
	public void setUserlevel(String userlevel) {
		this.userlevel = userlevel;
	}
	public String getLevelListOk() {
		return levelListOk;
	}
	public void setLevelListOk(String levelListOk) {
		this.levelListOk = levelListOk;
	}
	public String getMemberState() {
		return memberState;
	}
	public void setMemberState(String memberState) {
		this.memberState = memberState;
	}
	/**
	 * Returns the stored reference. BigDecimal is immutable, so a caller cannot change this bean's
	 * value through the result; only setUserintegral replaces it.
	 */
	public BigDecimal getUserintegral() {
		return userintegral;
	}
	public void setUserintegral(BigDecimal userintegral) {
		this.userintegral = userintegral;
	}
	public String getUserinfoPhone() {
		return userinfoPhone;
	}
	public void setUserinfoPhone(String userinfoPhone) {
		this.userinfoPhone = userinfoPhone;
	}
	public String getUserstoreCode() {
		return userstoreCode;
	}
	public void setUserstoreCode(String userstoreCode) {
		this.userstoreCode = userstoreCode;
	}
	/**
	 * opstore and opstoreName are independent fields, so a store code and its name can diverge
	 * unless the caller sets both.
	 */
	public String getOpstore() {
		return opstore;
	}
	public void setOpstore(String opstore) {
		this.opstore = opstore;
	}
	public String getOpstoreName() {
		return opstoreName;
	}
	/**
	 * Like every other setter here, this stores the argument as given, including null or an empty
	 * string, with no checks.
	 */
	public void setOpstoreName(String opstoreName) {
		this.opstoreName = opstoreName;
	}

}
