/*
 * Holds one member's profile and purchase statistics as a flat, mutable record that other code
 * fills in and reads back. Each accessor pair reads or writes exactly one field, and no method
 * computes, checks or syncs anything. Totals, averages, quarter figures and their yearly sums are
 * therefore independent of each other, and the caller must keep them consistent. A new instance
 * starts with null strings, zero numbers, false flags and a null date. No call order is required
 * between any of the methods.
 */
package com.talvibex.laser.service.openapi.model;

import java.util.Date;

/**
 * No constructor is declared, so the implicit no-argument one is used and each field keeps its
 * Java default until a setter runs. No equals, hashCode or toString is declared either, so two
 * instances holding identical values are still unequal under equals(). The accessors also do not
 * follow the order of the numbered field comments.
 */
public class CdpUserinfoTxtendDomain {
	
	//13.运营人员ID
	private String  operator ;
	
	/**
	 * Reads the flag through a get-prefixed boolean accessor. The field it returns is declared
	 * further down the class, which Java permits inside a method body. It returns false on a new
	 * instance, so an unset flag cannot be told apart from an explicit false.
	 */
	public boolean getHas_special_discount() {
		return has_special_discount;
	}

	/**
	 * Writes only the boolean flag and leaves the special_discount text alone. For example,
	 * setHas_special_discount(true) on a new instance leaves getSpecial_discount() returning null,
	 * so code that needs both must set both.
	 */
	public void setHas_special_discount(boolean has_special_discount) {
		this.has_special_discount = has_special_discount;
	}

	//1.平台编号
	private String plat_code ;
	
	//2.姓名
	private String name ;
	
	//3.手机号
	private String mobile ;
	
	//4.性别
	private String sex ;
	
	//5.出生日期
	private String birthday ;
	
	//6.导购归属门店
	private String shop_code ;
	
	//7.身高
	private String height ;
	
	//8.体重
	private String weight ;
	
	//9.婚姻状况
	private String married ;
	
	//10.纪念日(结婚纪念日)
	private String marry_day ;
	
	//11.职业
	private String profession ;
	
	//12.职位
	private String position ;
	
	//14.用户头像
	private String photo ;
	
	//15.推荐人
	private String referee ;
	
	//16.推荐人电话
	private String referee_phone ;
	
	//17.上装尺寸
	private String top_size ;
	
	//18.下装尺寸
	private String bottom_size ;
	
	//19.所属导购员
	private String guide_code ;
	
	//20.省
	private String province ;
	
	//21.城市
	private String city ;
	
	//22.区县
	private String county ;
	
	//23.地址
	private String address ;
	
	//24.孩子1性别
	private String child1_sex ;
	
	//25.孩子1出生日期
	private String child1_birthday ;
	
	//26.孩子2性别
	private String child2_sex ;
	
	//27.孩子2出生日期
	private String child2_birthday ;
	
	//28.最佳联系时间
	private String best_contact_time ;
	
	//29.接受的联系方式（电话，短信，微信等）
	private String accept_contact_way ;
	
	//30.购物性格（timi）
	private String shopping_character ;
	
	//31.客户获取渠道(timi)
	private String access_channel ;
	
	//32.喜爱颜色
	private String favors_color ;
	
	//33.喜爱品牌
	private String favors_brand ;
	
	//34.喜爱导购时间段
	private String favors_buytime ;
	
	//35.简介
	private String introduction ;
	
	//36.用户标识id(openId+ shopId)
	private String member_code ;
	
	//37.用户注册日期
	private String register_date ;
	
	//38.微信id
	private String wechat ;
	
	//39.年龄段
	private String year_range ;
	
	//40.星座
	private String constellation ;
	
	//41.事业部
	private String bunit ;
	
	//42.门店名
	private String shop_name ;
	
	//43.大区
	private String region ;
	
	//44.导购员姓名
	private String guide_name ;
	
	//45.孩子1年龄段
	private String child1_age_range ;
	
	//46.孩子2年龄段
	private String child2_age_range ;
	
	//47.体型特征
	private String size_shape ;
	
	//48.肤色
	private String skin_colour ;
	
	//49.腿型
	private String leg_shape ;
	
	//50.身体要害
	private String body_painspot ;
	
	//51.着装场合
	private String dress_occasion ;
	
	//52.职业场景
	private String career_scene ;
	
	//53.购物习惯
	private String shopping_habits ;
	
	//54.着装印象
	private String dress_impression ;
	
	//55.购物类型
	private String shopping_type ;
	
	//56.喜爱面料
	private String favors_material ;
	
	//57.喜爱风格
	private String favors_style ;
	
	//58.喜爱元素
	private String favors_elements ;
	
	//59.喜爱品牌香水
	private String favors_perfume ;
	
	//60.喜爱书籍
	private String favors_books ;
	
	//61.常用女鞋品牌
	private String often_female_shoes_brand ;
	
	//62.常用衣服品牌
	private String often_cloth_brand ;
	
	//63.常用珠宝品牌
	private String often_jewels_brand ;
	
	//64.常用女包品牌
	private String often_female_bag_brand ;
	
	//65.喜爱运动项目
	private String favors_sports ;
	
	//66.喜爱医用化妆项目
	private String favors_medical_cosmetology ;
	
	//67.爱好活动
	private String hobbies_activities ;
	
	//68.最喜欢的饮料
	private String favors_drinks ;
	
	//69.经常去的地方
	private String often_places ;
	
	//70.常去餐厅
	private String often_restaurants ;
	
	//71.喜爱旅游目的地类型
	private String favors_tour_destinations_type ;
	
	//72.人物侧写
	private String person_profile ;
	
	//73.禁忌话题
	private String taboo_topics ;
	
	//74.喜爱话题
	private String favors_topics ;
	
	//75.家庭情况
	private String family_info ;
	
	//76.社交圈
	private String social_contacts ;
	
	//77.色彩、造型、面料
	private String color_image_material ;
	
	//78.服务问题
	private String service_issues ;
	
	//79.解决方式
	private String solve_ways ;
	
	//80.消费观
	private String consumption_values ;
	
	//81.家庭成员
	private String family_members ;
	
	//82.年度计划
	private String annual_plan ;
	
	//83.维度计划
	private String dimension_plan ;
	
	//84.保养记录
	private String maintenance_records ;
	
	//85.上年度顾客到店频次原因
	private String freq_reason_lastyear ;
	
	//86.客户是否重点客户（true：是，false：否）
	private boolean is_key ;
	
	//87.是否近一年VIP客户（true：是，false：否）
	private boolean is_vip_last1year ;
	
	//88.是否近两年VIP客户（true：是，false：否）
	private boolean is_vip_last2yaer ;
	
	//89.消费总金额
	private double amount_total ;
	
	//90.消费总次数
	private int purchase_times_total ;
	
	//91.人均消费
	private double amount_per_members ;
	
	//92.最大单笔消费
	private double maxamout_single_order ;
	
	//93.去年1-12月的消费总额
	private double amout_last_year ;
	
	//94.去年1-12月的平均折扣率
	private double discount_average_last_year ;
	
	//95.去年1-12月的消费总次数
	private int purchase_times_year ;
	
	//96.近一年消费金额
	private double amount_year ;
	
	//97.最近一次购买日期(create_time)
	private String order_date_lastest ;
	
	//98.去年度第一季度销售额
	private double amout_q1 ;
	
	//99.去年度第二季度销售额
	private double amout_q2 ;
	
	//100.去年度第三季度销售额
	private double amout_q3 ;
	
	//101.去年度第四季度销售额
	private double amout_q4 ;
	
	//102.去年度第一季度消费次数
	private int times_q1 ;
	
	//103.去年度第二季度消费次数
	private int times_q2 ;
	
	//104.去年度第三季度消费次数
	private int times_q3 ;
	
	//105.去年度第四季度消费次数
	private int times_q4 ;
	
	//106.最近一次消费间隔天数(month)
	private int  recently_year;
	
	//107.消费频率(month)
	private int  frequency_year;
	
	//108.消费总金额
	private double monetary_year;
	
	//109.历史购买次数(month)
	private int  number_year;
	
	//110.最近一次消费间隔天数(half)
	private int  recently_half_year;
	
	//111.消费频率(half)
	private int  frequency_half_year;
	
	//112.历史每月平均购买总金额(half)
	private double monetary_half_year;
	
	//113.历史购买次数(half)
	private int  number_half_year;
	
	//114.同集团其他事业部去年消费额
	private double amout_of_group ;
	
	//115.同集团其他事业部去年消费占比
	private double percent_of_group ;
	
	//116.同事业不同品牌去年消费额
	private double amout_of_buint ;
	
	//117.同事业不同品牌去年消费占比
	private double percent_of_buint ;
	
	//118.会员等级
	private String member_level ;
	
	//119.会员积分
	private int member_points ;
	
	//120.会员类型
	private String member_type ;
	
	//121.会员活性
	private String member_activity ;
	
	//122.去年度第一季度销售额
	private double lastyear_amout_q1 ;
	
	//123.去年度第二季度销售额
	private double lastyear_amout_q2 ;
	
	//124.去年度第三季度销售额
	private double lastyear_amout_q3 ;
	
	//125.去年度第四季度销售额
	private double lastyear_amout_q4 ;
	
	//126.是否有特殊折扣
	private boolean has_special_discount ;
	
	//136.注册来源：weChat / Office / Offline / Beauty
	private String register_source ;
	
	//137.注册渠道：
	//	administrator 总部后台
	//	g7   终端导购APP
	//	phone  电话_潜客导购APP
	//	register_offline 线下活动
	//	weChat  微信
	private String register_channel ;
	
	//138.生日月份
	private String  birth_month;
	
	//139.导购员所属门店名称
	private String guide_shop_name ;
	
	//140.导购员所属门店code
	private String guide_shop_code ;
	
	//141.导购员所属大区code
	private String guide_region_code ;
	
	//142.导购员所属大区name
	private String guide_region_name ;
	
	//143.购买订单总数
	private int  purchase_order_count_total;
	
	//144.购买商品总数
	private int  purchase_goods_count_total;
	
	//145.首单购买商品数量
	private int  goods_count_first;
	
	//146.从入会到目前为止天数
	private int  days_inshop;
	
	//147.每次消费订单平均消费金额
	private double amount_per_orders;
	
	//148.平均每次购买商品件数
	private double amount_per_goods;
	
	//149.首单折扣率（折数）
	private double discount_first;
	
	//150.平均折扣率（折扣）
	private double discount_average;
	
	//151.最近一次消费金额
	private double amout_lastest_order;
	
	//152.来自微信的订单数
	private int  count_from_wechat;
	
	//153.平均折扣率半年
	private double discount_average_halft_year;
	
	//154.平均折扣率年
	private double discount_average_year;
	
	//155.去年度第一季度消费订单数
	private int  orders_q1;
	
	//156.去年度第二季度消费订单数
	private int  orders_q2;
	
	//157.去年度第三季度消费订单数
	private int  orders_q3;
	
	//158.去年度第四季度消费订单数
	private int  orders_q4;
	
	//159.去年度第一季度平均折扣率
	private double discount_q1;
	
	//160.去年度第二季度平均折扣率
	private double discount_q2;
	
	//161.去年度第三季度平均折扣率
	private double discount_q3;
	
	//162.去年度第四季度平均折扣率
	private double discount_q4;
	
	//163.特殊折扣
	private String special_discount;
	
	//164.预估年收入
	private String income_year;
	
	//165.备忘录的相关信息
	private String sales_memory;
	
	//166.想得到的赠品
	private String expected_gifts;
	
	//167.是否外地用户（01.是 02.否）
	private String is_nonlocal;
	
	//168.微信unicode
	private String wechat_unicode;
	
	//169.最大消费日期
	private String  time_max_order;
	
	//170.去年第一季度订单数
	private int lastyear_orders_q1;

	//171.去年第二季度订单数
	private int lastyear_orders_q2;

	//172.去年第三季度订单数
	private int lastyear_orders_q3;

	//173.去年第四季度订单数
	private int lastyear_orders_q4;

	//174.去年第一季度消费次数
	private int lastyear_times_q1;

	//175.去年第二季度消费次数
	private int lastyear_times_q2;

	//176.去年第三季度消费次数
	private int lastyear_times_q3;

	//177.去年第四季度消费次数
	private int lastyear_times_q4;

	//178.去年第一季度平均折扣率
	private double lastyear_discount_q1;

	//179.去年第二季度平均折扣率
	private double lastyear_discount_q2;

	//180.去年第三季度平均折扣率
	private double lastyear_discount_q3;

	//181.去年第四季度平均折扣率
	private double lastyear_discount_q4;

	//182.孩子1待孕预产期
	private String expected_date_child1;
	
	//183.孩子2待孕预产期
	private String expected_date_child2;
	
	//184.卡有效期
	private Date card_valid_datetime;

	
	//185.冻结前门店名称
	private String shop_name_before_frozen;

	//186.冻结前门店code
	private String  shop_code_before_frozen;
	
	//会员喜好品类
	private String favors_category ;
	
	//net_amount_total
	private double amount_net_total ;
	
	/**
	 * Returns the operator string exactly as last set, or null if setOperator was never called.
	 * Its field is declared first in the class even though its numbered comment places it
	 * thirteenth.
	 */
	public String getOperator() {
		return operator;
	}

	/**
	 * Stores the reference as given, with no trimming, format check or null check. A later call
	 * overwrites the previous value.
	 */
	public void setOperator(String operator) {
		this.operator = operator;
	}
	
	/**
	 * Reads the same field as getIs_vip_last2yaer further down, so the two accessors can never
	 * disagree. Only setIs_vip_last2yaer writes that field.
	 */
	public boolean isIs_vip_last2yaer() {
		return is_vip_last2yaer;
	}

	/**
	 * Returns a single string. If a member likes several categories, how they are packed into that
	 * string is left to whoever calls the setter.
	 */
	public String getFavors_category() {
		return favors_category;
	}

	/**
	 * Stores the category text as given. Nothing here splits, deduplicates or validates it.
	 */
	public void setFavors_category(String favors_category) {
		this.favors_category = favors_category;
	}

	/**
	 * Returns the profile text unchanged. Its accessors sit apart from the other free-text profile
	 * fields but behave identically.
	 */
	public String getPerson_profile() {
		return person_profile;
	}

	/**
	 * Stores the profile text as given, including null or an empty string.
	 */
	public void setPerson_profile(String person_profile) {
		this.person_profile = person_profile;
	}
	
	/**
	 * Returns the platform code, or null when it was never set. No default platform is filled in.
	 */
	public String getPlat_code() {
		return plat_code;
	}

	public void setPlat_code(String plat_code) {
		this.plat_code = plat_code;
	}

	/**
	 * Returns the name exactly as stored, with no trimming or case change.
	 */
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The mobile number is held as a String rather than a number, so leading zeros and a plus sign
	 * survive a round trip. For example, "0086..." reads back unchanged.
	 */
	public String getMobile() {
		return mobile;
	}

	/**
	 * Accepts any string without checking its format or length, so an invalid number is stored
	 * just like a valid one.
	 */
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	/**
	 * The birthday is a String and is never parsed here, so its date format is whatever the caller
	 * chose.
	 */
	public String getBirthday() {
		return birthday;
	}

	/**
	 * Setting the birthday does not update birth_month, year_range or constellation. Each of those
	 * has its own setter and stays at its old value, null on a new instance, until that setter is
	 * called.
	 */
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	/**
	 * This is one of three independent shop codes, alongside guide_shop_code and
	 * shop_code_before_frozen. Changing one never changes the others.
	 */
	public String getShop_code() {
		return shop_code;
	}

	public void setShop_code(String shop_code) {
		this.shop_code = shop_code;
	}

	/**
	 * Height is stored as text with no unit enforced, so both "165" and "165cm" would be kept
	 * verbatim.
	 */
	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	/**
	 * Weight follows the same rule as height: any text is accepted and nothing converts it to a
	 * number.
	 */
	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getMarried() {
		return married;
	}

	public void setMarried(String married) {
		this.married = married;
	}

	/**
	 * The anniversary date is plain text and is not compared with the married status field.
	 */
	public String getMarry_day() {
		return marry_day;
	}

	public void setMarry_day(String marry_day) {
		this.marry_day = marry_day;
	}

	public String getProfession() {
		return profession;
	}

	public void setProfession(String profession) {
		this.profession = profession;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getReferee() {
		return referee;
	}

	public void setReferee(String referee) {
		this.referee = referee;
	}

	/**
	 * The referee phone is kept separately from referee. Setting one leaves the other as it was.
	 */
	public String getReferee_phone() {
		return referee_phone;
	}

	public void setReferee_phone(String referee_phone) {
		this.referee_phone = referee_phone;
	}

	public String getTop_size() {
		return top_size;
	}

	public void setTop_size(String top_size) {
		this.top_size = top_size;
	}

	public String getBottom_size() {
		return bottom_size;
	}

	public void setBottom_size(String bottom_size) {
		this.bottom_size = bottom_size;
	}

	/**
	 * The guide code and the guide_name field are independent strings. Nothing here looks up the
	 * name from the code.
	 */
	public String getGuide_code() {
		return guide_code;
	}

	public void setGuide_code(String guide_code) {
		this.guide_code = guide_code;
	}

	/**
	 * Province, city, county and address are four separate strings. No check ties a city to its
	 * province.
	 */
	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCounty() {
		return county;
	}

	public void setCounty(String county) {
		this.county = county;
	}

	/**
	 * Returns the free-form address line, which does not include the province, city or county
	 * fields.
	 */
	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * There are exactly two fixed child slots, each with its own sex, birthday, age range and
	 * expected-date fields. Nothing here holds a third child.
	 */
	public String getChild1_sex() {
		return child1_sex;
	}

	public void setChild1_sex(String child1_sex) {
		this.child1_sex = child1_sex;
	}

	/**
	 * The first child's birthday is text and does not feed child1_age_range.
	 */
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

	/**
	 * The second child's fields are only written by their own setters. Leaving them unset keeps
	 * them null.
	 */
	public String getChild2_birthday() {
		return child2_birthday;
	}

	public void setChild2_birthday(String child2_birthday) {
		this.child2_birthday = child2_birthday;
	}

	public String getBest_contact_time() {
		return best_contact_time;
	}

	public void setBest_contact_time(String best_contact_time) {
		this.best_contact_time = best_contact_time;
	}

	/**
	 * A single string holds all accepted contact ways. Combining several is up to the caller,
	 * since no list type is used.
	 */
	public String getAccept_contact_way() {
		return accept_contact_way;
	}

	public void setAccept_contact_way(String accept_contact_way) {
		this.accept_contact_way = accept_contact_way;
	}

	public String getShopping_character() {
		return shopping_character;
	}

	public void setShopping_character(String shopping_character) {
		this.shopping_character = shopping_character;
	}

	public String getAccess_channel() {
		return access_channel;
	}

	public void setAccess_channel(String access_channel) {
		this.access_channel = access_channel;
	}

	public String getFavors_color() {
		return favors_color;
	}

	public void setFavors_color(String favors_color) {
		this.favors_color = favors_color;
	}

	public String getFavors_brand() {
		return favors_brand;
	}

	public void setFavors_brand(String favors_brand) {
		this.favors_brand = favors_brand;
	}

	public String getFavors_buytime() {
		return favors_buytime;
	}

	public void setFavors_buytime(String favors_buytime) {
		this.favors_buytime = favors_buytime;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	/**
	 * Returns the member identifier as stored. This class does not assemble it from any other
	 * field, so the value is exactly what setMember_code received.
	 */
	public String getMember_code() {
		return member_code;
	}

	/**
	 * Stores the identifier with no uniqueness or format check. Two instances can carry the same
	 * code.
	 */
	public void setMember_code(String member_code) {
		this.member_code = member_code;
	}

	/**
	 * The registration date is text, and days_inshop is not computed from it.
	 */
	public String getRegister_date() {
		return register_date;
	}

	public void setRegister_date(String register_date) {
		this.register_date = register_date;
	}

	/**
	 * The wechat and wechat_unicode fields are independent strings. Setting one leaves the other
	 * untouched.
	 */
	public String getWechat() {
		return wechat;
	}

	public void setWechat(String wechat) {
		this.wechat = wechat;
	}

	/**
	 * The age band is stored, not derived from birthday. It stays null until set, even if birthday
	 * is known.
	 */
	public String getYear_range() {
		return year_range;
	}

	public void setYear_range(String year_range) {
		this.year_range = year_range;
	}

	public String getConstellation() {
		return constellation;
	}

	public void setConstellation(String constellation) {
		this.constellation = constellation;
	}

	/**
	 * Returns the business-unit string. Nothing here relates it to shop_name or region.
	 */
	public String getBunit() {
		return bunit;
	}

	public void setBunit(String bunit) {
		this.bunit = bunit;
	}

	/**
	 * The shop name and shop_code are stored separately, and no lookup keeps them matched.
	 */
	public String getShop_name() {
		return shop_name;
	}

	public void setShop_name(String shop_name) {
		this.shop_name = shop_name;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getGuide_name() {
		return guide_name;
	}

	public void setGuide_name(String guide_name) {
		this.guide_name = guide_name;
	}

	public String getChild1_age_range() {
		return child1_age_range;
	}

	public void setChild1_age_range(String child1_age_range) {
		this.child1_age_range = child1_age_range;
	}

	public String getChild2_age_range() {
		return child2_age_range;
	}

	public void setChild2_age_range(String child2_age_range) {
		this.child2_age_range = child2_age_range;
	}

	/**
	 * The body and style attributes from here on are free-text strings, each returned exactly as
	 * last set.
	 */
	public String getSize_shape() {
		return size_shape;
	}

	public void setSize_shape(String size_shape) {
		this.size_shape = size_shape;
	}

	public String getSkin_colour() {
		return skin_colour;
	}

	public void setSkin_colour(String skin_colour) {
		this.skin_colour = skin_colour;
	}

	public String getLeg_shape() {
		return leg_shape;
	}

	public void setLeg_shape(String leg_shape) {
		this.leg_shape = leg_shape;
	}

	public String getBody_painspot() {
		return body_painspot;
	}

	public void setBody_painspot(String body_painspot) {
		this.body_painspot = body_painspot;
	}

	public String getDress_occasion() {
		return dress_occasion;
	}

	public void setDress_occasion(String dress_occasion) {
		this.dress_occasion = dress_occasion;
	}

	public String getCareer_scene() {
		return career_scene;
	}

	public void setCareer_scene(String career_scene) {
		this.career_scene = career_scene;
	}

	public String getShopping_habits() {
		return shopping_habits;
	}

	public void setShopping_habits(String shopping_habits) {
		this.shopping_habits = shopping_habits;
	}

	public String getDress_impression() {
		return dress_impression;
	}

	public void setDress_impression(String dress_impression) {
		this.dress_impression = dress_impression;
	}

	public String getShopping_type() {
		return shopping_type;
	}

	public void setShopping_type(String shopping_type) {
		this.shopping_type = shopping_type;
	}

	public String getFavors_material() {
		return favors_material;
	}

	public void setFavors_material(String favors_material) {
		this.favors_material = favors_material;
	}

	public String getFavors_style() {
		return favors_style;
	}

	public void setFavors_style(String favors_style) {
		this.favors_style = favors_style;
	}

	public String getFavors_elements() {
		return favors_elements;
	}

	public void setFavors_elements(String favors_elements) {
		this.favors_elements = favors_elements;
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

	/**
	 * The often-used brand fields are four separate strings, one each for shoes, clothes, jewels
	 * and bags.
	 */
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


	/**
	 * The taboo and favourite topic fields are independent texts. The same topic could appear in
	 * both, since nothing checks for overlap.
	 */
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

	public String getConsumption_values() {
		return consumption_values;
	}

	public void setConsumption_values(String consumption_values) {
		this.consumption_values = consumption_values;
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

	/**
	 * Returns the maintenance records as a single string, with no list or date structure.
	 */
	public String getMaintenance_records() {
		return maintenance_records;
	}

	public void setMaintenance_records(String maintenance_records) {
		this.maintenance_records = maintenance_records;
	}

	public String getFreq_reason_lastyear() {
		return freq_reason_lastyear;
	}

	public void setFreq_reason_lastyear(String freq_reason_lastyear) {
		this.freq_reason_lastyear = freq_reason_lastyear;
	}

	/**
	 * Uses the is-prefix for this boolean. A new instance reports false, the same as a member
	 * explicitly marked as not key.
	 */
	public boolean isIs_key() {
		return is_key;
	}

	public void setIs_key(boolean is_key) {
		this.is_key = is_key;
	}

	/**
	 * This flag and is_vip_last2yaer are set independently, so both, either or neither may be
	 * true.
	 */
	public boolean isIs_vip_last1year() {
		return is_vip_last1year;
	}

	public void setIs_vip_last1year(boolean is_vip_last1year) {
		this.is_vip_last1year = is_vip_last1year;
	}

	public boolean getIs_vip_last2yaer() {
		return is_vip_last2yaer;
	}

	/**
	 * This is the only writer of the two-year VIP flag. Both isIs_vip_last2yaer and
	 * getIs_vip_last2yaer see the change immediately.
	 */
	public void setIs_vip_last2yaer(boolean is_vip_last2yaer) {
		this.is_vip_last2yaer = is_vip_last2yaer;
	}

	/**
	 * Money is held in a double, so binary rounding applies. For example, adding 0.1 and 0.2 in
	 * double gives 0.30000000000000004, and exact sums need rounding by the caller.
	 */
	public double getAmount_total() {
		return amount_total;
	}

	/**
	 * Setting the total does not touch amount_net_total, amount_per_orders or amount_per_members.
	 * Each keeps its previous value until its own setter is called.
	 */
	public void setAmount_total(double amount_total) {
		this.amount_total = amount_total;
	}

	/**
	 * The purchase count and purchase_order_count_total are separate ints, and neither is derived
	 * from the other.
	 */
	public int getPurchase_times_total() {
		return purchase_times_total;
	}

	public void setPurchase_times_total(int purchase_times_total) {
		this.purchase_times_total = purchase_times_total;
	}

	/**
	 * The per-member average is a stored value, not computed from amount_total. It reads 0.0 until
	 * set.
	 */
	public double getAmount_per_members() {
		return amount_per_members;
	}

	public void setAmount_per_members(double amount_per_members) {
		this.amount_per_members = amount_per_members;
	}

	/**
	 * The largest single order amount is not linked to time_max_order, which has its own setter.
	 */
	public double getMaxamout_single_order() {
		return maxamout_single_order;
	}

	public void setMaxamout_single_order(double maxamout_single_order) {
		this.maxamout_single_order = maxamout_single_order;
	}

	/**
	 * The last-year total is not the sum of the quarter fields. For example, setting amout_q1 to
	 * 100 and the others to 0 leaves amout_last_year at whatever it held before.
	 */
	public double getAmout_last_year() {
		return amout_last_year;
	}

	public void setAmout_last_year(double amout_last_year) {
		this.amout_last_year = amout_last_year;
	}

	/**
	 * The average discount is stored as given, and this class fixes no scale for it.
	 */
	public double getDiscount_average_last_year() {
		return discount_average_last_year;
	}

	public void setDiscount_average_last_year(double discount_average_last_year) {
		this.discount_average_last_year = discount_average_last_year;
	}

	public int getPurchase_times_year() {
		return purchase_times_year;
	}

	public void setPurchase_times_year(int purchase_times_year) {
		this.purchase_times_year = purchase_times_year;
	}

	public double getAmount_year() {
		return amount_year;
	}

	public void setAmount_year(double amount_year) {
		this.amount_year = amount_year;
	}

	/**
	 * The latest order date is text. Ordering two instances by it would compare strings unless the
	 * caller parses them.
	 */
	public String getOrder_date_lastest() {
		return order_date_lastest;
	}

	public void setOrder_date_lastest(String order_date_lastest) {
		this.order_date_lastest = order_date_lastest;
	}

	/**
	 * These four quarter amounts are independent of lastyear_amout_q1 through lastyear_amout_q4,
	 * despite the same described meaning.
	 */
	public double getAmout_q1() {
		return amout_q1;
	}

	public void setAmout_q1(double amout_q1) {
		this.amout_q1 = amout_q1;
	}

	public double getAmout_q2() {
		return amout_q2;
	}

	public void setAmout_q2(double amout_q2) {
		this.amout_q2 = amout_q2;
	}

	public double getAmout_q3() {
		return amout_q3;
	}

	public void setAmout_q3(double amout_q3) {
		this.amout_q3 = amout_q3;
	}

	public double getAmout_q4() {
		return amout_q4;
	}

	public void setAmout_q4(double amout_q4) {
		this.amout_q4 = amout_q4;
	}

	/**
	 * The quarter visit counts are separate from orders_q1..q4 and lastyear_times_q1..q4. Each
	 * trio is set on its own.
	 */
	public int getTimes_q1() {
		return times_q1;
	}

	public void setTimes_q1(int times_q1) {
		this.times_q1 = times_q1;
	}

	public int getTimes_q2() {
		return times_q2;
	}

	public void setTimes_q2(int times_q2) {
		this.times_q2 = times_q2;
	}

	public int getTimes_q3() {
		return times_q3;
	}

	public void setTimes_q3(int times_q3) {
		this.times_q3 = times_q3;
	}

	public int getTimes_q4() {
		return times_q4;
	}

	public void setTimes_q4(int times_q4) {
		this.times_q4 = times_q4;
	}

	/**
	 * The year group here and the half-year group below are separate fields. Setting recently_year
	 * does not change recently_half_year.
	 */
	public int getRecently_year() {
		return recently_year;
	}

	public void setRecently_year(int recently_year) {
		this.recently_year = recently_year;
	}

	public int getFrequency_year() {
		return frequency_year;
	}

	public void setFrequency_year(int frequency_year) {
		this.frequency_year = frequency_year;
	}

	/**
	 * The yearly monetary figure is a double stored as given and is not computed from the quarter
	 * amounts.
	 */
	public double getMonetary_year() {
		return monetary_year;
	}

	public void setMonetary_year(double monetary_year) {
		this.monetary_year = monetary_year;
	}

	public int getNumber_year() {
		return number_year;
	}

	public void setNumber_year(int number_year) {
		this.number_year = number_year;
	}

	/**
	 * The half-year recency is an int, defaulting to 0, which reads the same as a real zero-day
	 * gap.
	 */
	public int getRecently_half_year() {
		return recently_half_year;
	}

	public void setRecently_half_year(int recently_half_year) {
		this.recently_half_year = recently_half_year;
	}

	public int getFrequency_half_year() {
		return frequency_half_year;
	}

	public void setFrequency_half_year(int frequency_half_year) {
		this.frequency_half_year = frequency_half_year;
	}

	public double getMonetary_half_year() {
		return monetary_half_year;
	}

	public void setMonetary_half_year(double monetary_half_year) {
		this.monetary_half_year = monetary_half_year;
	}

	public int getNumber_half_year() {
		return number_half_year;
	}

	public void setNumber_half_year(int number_half_year) {
		this.number_half_year = number_half_year;
	}

	/**
	 * The group amount and percent_of_group are set independently. The percent is not computed
	 * from any amount, and this class fixes no 0–1 versus 0–100 scale.
	 */
	public double getAmout_of_group() {
		return amout_of_group;
	}

	public void setAmout_of_group(double amout_of_group) {
		this.amout_of_group = amout_of_group;
	}

	public double getPercent_of_group() {
		return percent_of_group;
	}

	public void setPercent_of_group(double percent_of_group) {
		this.percent_of_group = percent_of_group;
	}

	/**
	 * Mirrors the group fields for the business unit. The amount and the percent are again
	 * separate setters.
	 */
	public double getAmout_of_buint() {
		return amout_of_buint;
	}

	public void setAmout_of_buint(double amout_of_buint) {
		this.amout_of_buint = amout_of_buint;
	}

	public double getPercent_of_buint() {
		return percent_of_buint;
	}

	public void setPercent_of_buint(double percent_of_buint) {
		this.percent_of_buint = percent_of_buint;
	}

	/**
	 * The member level is free text. No fixed set of levels is checked.
	 */
	public String getMember_level() {
		return member_level;
	}

	public void setMember_level(String member_level) {
		this.member_level = member_level;
	}

	/**
	 * Points are an int, so values outside −2147483648 to 2147483647 cannot be held. The setter
	 * also accepts negatives.
	 */
	public int getMember_points() {
		return member_points;
	}

	public void setMember_points(int member_points) {
		this.member_points = member_points;
	}

	public String getMember_type() {
		return member_type;
	}

	public void setMember_type(String member_type) {
		this.member_type = member_type;
	}

	public String getMember_activity() {
		return member_activity;
	}

	public void setMember_activity(String member_activity) {
		this.member_activity = member_activity;
	}

	/**
	 * These last-year quarter amounts are distinct from amout_q1..q4. Code reading one group gets
	 * no data from the other.
	 */
	public double getLastyear_amout_q1() {
		return lastyear_amout_q1;
	}

	public void setLastyear_amout_q1(double lastyear_amout_q1) {
		this.lastyear_amout_q1 = lastyear_amout_q1;
	}

	public double getLastyear_amout_q2() {
		return lastyear_amout_q2;
	}

	public void setLastyear_amout_q2(double lastyear_amout_q2) {
		this.lastyear_amout_q2 = lastyear_amout_q2;
	}

	public double getLastyear_amout_q3() {
		return lastyear_amout_q3;
	}

	public void setLastyear_amout_q3(double lastyear_amout_q3) {
		this.lastyear_amout_q3 = lastyear_amout_q3;
	}

	public double getLastyear_amout_q4() {
		return lastyear_amout_q4;
	}

	public void setLastyear_amout_q4(double lastyear_amout_q4) {
		this.lastyear_amout_q4 = lastyear_amout_q4;
	}

	/**
	 * The registration source accepts any string. The values listed beside its field are not
	 * enforced.
	 */
	public String getRegister_source() {
		return register_source;
	}

	public void setRegister_source(String register_source) {
		this.register_source = register_source;
	}

	/**
	 * The registration channel is likewise unchecked text, and it is independent of
	 * register_source.
	 */
	public String getRegister_channel() {
		return register_channel;
	}

	public void setRegister_channel(String register_channel) {
		this.register_channel = register_channel;
	}

	/**
	 * The birth month is its own string, not extracted from birthday.
	 */
	public String getBirth_month() {
		return birth_month;
	}

	public void setBirth_month(String birth_month) {
		this.birth_month = birth_month;
	}

	/**
	 * The guide's shop name and code, and the guide's region name and code, are four independent
	 * strings. None is looked up from guide_code.
	 */
	public String getGuide_shop_name() {
		return guide_shop_name;
	}

	public void setGuide_shop_name(String guide_shop_name) {
		this.guide_shop_name = guide_shop_name;
	}

	public String getGuide_shop_code() {
		return guide_shop_code;
	}

	public void setGuide_shop_code(String guide_shop_code) {
		this.guide_shop_code = guide_shop_code;
	}

	public String getGuide_region_code() {
		return guide_region_code;
	}

	public void setGuide_region_code(String guide_region_code) {
		this.guide_region_code = guide_region_code;
	}

	public String getGuide_region_name() {
		return guide_region_name;
	}

	public void setGuide_region_name(String guide_region_name) {
		this.guide_region_name = guide_region_name;
	}

	/**
	 * The order count is not derived from the per-quarter order fields. For example, orders_q1..q4
	 * summing to 5 does not make this 5.
	 */
	public int getPurchase_order_count_total() {
		return purchase_order_count_total;
	}

	public void setPurchase_order_count_total(int purchase_order_count_total) {
		this.purchase_order_count_total = purchase_order_count_total;
	}

	public int getPurchase_goods_count_total() {
		return purchase_goods_count_total;
	}

	public void setPurchase_goods_count_total(int purchase_goods_count_total) {
		this.purchase_goods_count_total = purchase_goods_count_total;
	}

	/**
	 * The first-order goods count is an int that defaults to 0 when never set.
	 */
	public int getGoods_count_first() {
		return goods_count_first;
	}

	public void setGoods_count_first(int goods_count_first) {
		this.goods_count_first = goods_count_first;
	}

	/**
	 * The days-since-joining value is stored, not computed from register_date, so it does not
	 * advance over time by itself.
	 */
	public int getDays_inshop() {
		return days_inshop;
	}

	public void setDays_inshop(int days_inshop) {
		this.days_inshop = days_inshop;
	}

	/**
	 * The average order amount is stored as given. Setting amount_total to 1200 leaves this value
	 * unchanged.
	 */
	public double getAmount_per_orders() {
		return amount_per_orders;
	}

	public void setAmount_per_orders(double amount_per_orders) {
		this.amount_per_orders = amount_per_orders;
	}

	/**
	 * The per-purchase goods figure is a double, so fractional averages such as 2.5 can be held.
	 */
	public double getAmount_per_goods() {
		return amount_per_goods;
	}

	public void setAmount_per_goods(double amount_per_goods) {
		this.amount_per_goods = amount_per_goods;
	}

	/**
	 * The first-order discount and discount_average are set separately, and neither updates the
	 * other.
	 */
	public double getDiscount_first() {
		return discount_first;
	}

	public void setDiscount_first(double discount_first) {
		this.discount_first = discount_first;
	}

	public double getDiscount_average() {
		return discount_average;
	}

	public void setDiscount_average(double discount_average) {
		this.discount_average = discount_average;
	}

	public double getAmout_lastest_order() {
		return amout_lastest_order;
	}

	public void setAmout_lastest_order(double amout_lastest_order) {
		this.amout_lastest_order = amout_lastest_order;
	}

	/**
	 * The WeChat order count is an int, independent of purchase_order_count_total.
	 */
	public int getCount_from_wechat() {
		return count_from_wechat;
	}

	public void setCount_from_wechat(int count_from_wechat) {
		this.count_from_wechat = count_from_wechat;
	}

	/**
	 * The half-year, year and last-year average discounts are three separate doubles, each set on
	 * its own.
	 */
	public double getDiscount_average_halft_year() {
		return discount_average_halft_year;
	}

	public void setDiscount_average_halft_year(double discount_average_halft_year) {
		this.discount_average_halft_year = discount_average_halft_year;
	}

	public double getDiscount_average_year() {
		return discount_average_year;
	}

	public void setDiscount_average_year(double discount_average_year) {
		this.discount_average_year = discount_average_year;
	}

	/**
	 * The quarter order counts here are independent of lastyear_orders_q1..q4.
	 */
	public int getOrders_q1() {
		return orders_q1;
	}

	public void setOrders_q1(int orders_q1) {
		this.orders_q1 = orders_q1;
	}

	public int getOrders_q2() {
		return orders_q2;
	}

	public void setOrders_q2(int orders_q2) {
		this.orders_q2 = orders_q2;
	}

	public int getOrders_q3() {
		return orders_q3;
	}

	public void setOrders_q3(int orders_q3) {
		this.orders_q3 = orders_q3;
	}

	public int getOrders_q4() {
		return orders_q4;
	}

	public void setOrders_q4(int orders_q4) {
		this.orders_q4 = orders_q4;
	}

	/**
	 * The quarter discount rates here are independent of lastyear_discount_q1..q4.
	 */
	public double getDiscount_q1() {
		return discount_q1;
	}

	public void setDiscount_q1(double discount_q1) {
		this.discount_q1 = discount_q1;
	}

	public double getDiscount_q2() {
		return discount_q2;
	}

	public void setDiscount_q2(double discount_q2) {
		this.discount_q2 = discount_q2;
	}

	public double getDiscount_q3() {
		return discount_q3;
	}

	public void setDiscount_q3(double discount_q3) {
		this.discount_q3 = discount_q3;
	}

	public double getDiscount_q4() {
		return discount_q4;
	}

	public void setDiscount_q4(double discount_q4) {
		this.discount_q4 = discount_q4;
	}

	/**
	 * This is the discount text. It is not linked to the has_special_discount flag, so the two can
	 * disagree unless the caller sets both.
	 */
	public String getSpecial_discount() {
		return special_discount;
	}

	public void setSpecial_discount(String special_discount) {
		this.special_discount = special_discount;
	}

	/**
	 * Estimated income is kept as text, so ranges or units can be stored as written.
	 */
	public String getIncome_year() {
		return income_year;
	}

	public void setIncome_year(String income_year) {
		this.income_year = income_year;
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
	 * The non-local marker is a String, not a boolean. Any text is accepted, and it reads null
	 * until set.
	 */
	public String getIs_nonlocal() {
		return is_nonlocal;
	}

	public void setIs_nonlocal(String is_nonlocal) {
		this.is_nonlocal = is_nonlocal;
	}

	/**
	 * The WeChat unicode value is returned as stored and is not derived from the wechat field.
	 */
	public String getWechat_unicode() {
		return wechat_unicode;
	}

	public void setWechat_unicode(String wechat_unicode) {
		this.wechat_unicode = wechat_unicode;
	}

	/**
	 * The date of the largest order is text and is set apart from maxamout_single_order.
	 */
	public String getTime_max_order() {
		return time_max_order;
	}

	public void setTime_max_order(String time_max_order) {
		this.time_max_order = time_max_order;
	}

	/**
	 * These last-year quarter order counts are separate ints, each defaulting to 0.
	 */
	public int getLastyear_orders_q1() {
		return lastyear_orders_q1;
	}

	public void setLastyear_orders_q1(int lastyear_orders_q1) {
		this.lastyear_orders_q1 = lastyear_orders_q1;
	}

	public int getLastyear_orders_q2() {
		return lastyear_orders_q2;
	}

	public void setLastyear_orders_q2(int lastyear_orders_q2) {
		this.lastyear_orders_q2 = lastyear_orders_q2;
	}

	public int getLastyear_orders_q3() {
		return lastyear_orders_q3;
	}

	public void setLastyear_orders_q3(int lastyear_orders_q3) {
		this.lastyear_orders_q3 = lastyear_orders_q3;
	}

	public int getLastyear_orders_q4() {
		return lastyear_orders_q4;
	}

	public void setLastyear_orders_q4(int lastyear_orders_q4) {
		this.lastyear_orders_q4 = lastyear_orders_q4;
	}

	/**
	 * These last-year quarter visit counts are independent of times_q1..q4.
	 */
	public int getLastyear_times_q1() {
		return lastyear_times_q1;
	}

	public void setLastyear_times_q1(int lastyear_times_q1) {
		this.lastyear_times_q1 = lastyear_times_q1;
	}

	public int getLastyear_times_q2() {
		return lastyear_times_q2;
	}

	public void setLastyear_times_q2(int lastyear_times_q2) {
		this.lastyear_times_q2 = lastyear_times_q2;
	}

	public int getLastyear_times_q3() {
		return lastyear_times_q3;
	}

	public void setLastyear_times_q3(int lastyear_times_q3) {
		this.lastyear_times_q3 = lastyear_times_q3;
	}

	public int getLastyear_times_q4() {
		return lastyear_times_q4;
	}

	public void setLastyear_times_q4(int lastyear_times_q4) {
		this.lastyear_times_q4 = lastyear_times_q4;
	}

	/**
	 * These last-year quarter discounts are independent of discount_q1..q4 and of
	 * discount_average_last_year.
	 */
	public double getLastyear_discount_q1() {
		return lastyear_discount_q1;
	}

	public void setLastyear_discount_q1(double lastyear_discount_q1) {
		this.lastyear_discount_q1 = lastyear_discount_q1;
	}

	public double getLastyear_discount_q2() {
		return lastyear_discount_q2;
	}

	public void setLastyear_discount_q2(double lastyear_discount_q2) {
		this.lastyear_discount_q2 = lastyear_discount_q2;
	}

	public double getLastyear_discount_q3() {
		return lastyear_discount_q3;
	}

	public void setLastyear_discount_q3(double lastyear_discount_q3) {
		this.lastyear_discount_q3 = lastyear_discount_q3;
	}

	public double getLastyear_discount_q4() {
		return lastyear_discount_q4;
	}

	public void setLastyear_discount_q4(double lastyear_discount_q4) {
		this.lastyear_discount_q4 = lastyear_discount_q4;
	}

	/**
	 * The expected-date fields for the two child slots are text, and are not checked against the
	 * child birthdays.
	 */
	public String getExpected_date_child1() {
		return expected_date_child1;
	}

	public void setExpected_date_child1(String expected_date_child1) {
		this.expected_date_child1 = expected_date_child1;
	}

	public String getExpected_date_child2() {
		return expected_date_child2;
	}

	public void setExpected_date_child2(String expected_date_child2) {
		this.expected_date_child2 = expected_date_child2;
	}

	/**
	 * Returns the stored Date reference itself. Calling setTime on the returned object changes the
	 * value this instance holds.
	 */
	public Date getCard_valid_datetime() {
		return card_valid_datetime;
	}

	/**
	 * Stores the caller's Date reference directly. Later changes to that object show through this
	 * getter, and passing null clears the value.
	 */
	public void setCard_valid_datetime(Date card_valid_datetime) {
		this.card_valid_datetime = card_valid_datetime;
	}

	/**
	 * The pre-freeze shop name and code are kept apart from shop_name and shop_code. Setting one
	 * group leaves the other as it was.
	 */
	public String getShop_name_before_frozen() {
		return shop_name_before_frozen;
	}

	public void setShop_name_before_frozen(String shop_name_before_frozen) {
		this.shop_name_before_frozen = shop_name_before_frozen;
	}

	public String getShop_code_before_frozen() {
		return shop_code_before_frozen;
	}

	public void setShop_code_before_frozen(String shop_code_before_frozen) {
		this.shop_code_before_frozen = shop_code_before_frozen;
	}

	/**
	 * The net total is a double, separate from amount_total. Setting one does not change the
	 * other.
	 */
	public double getAmount_net_total() {
		return amount_net_total;
	}

	public void setAmount_net_total(double amount_net_total) {
		this.amount_net_total = amount_net_total;
	}

	
	
}
