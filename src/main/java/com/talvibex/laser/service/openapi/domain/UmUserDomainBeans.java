/*
 * Holds one customer record as a flat, mutable set of values: profile text, coded preference
 * strings, purchase counters and amounts, quarter-by-quarter figures and a few timestamps. Values
 * go in through the public setters and come out through the getters, and the accessors only assign
 * or return a field, so no field is derived from another and calls may come in any order. An
 * instance made with the implicit no-argument constructor starts with every String and Date null,
 * every int and double at zero and every boolean false. Keeping related fields consistent, such as
 * quarter figures against yearly totals, is left to whatever fills the bean.
 */
package com.talvibex.laser.service.openapi.domain;

import java.util.Date;

/**
 * 用户域
 *
 */
public class UmUserDomainBeans {

	/**
	 * Like most fields here this uses a snake_case name, and bean introspection on getPlat_code
	 * gives the property name plat_code with the underscore kept, so name-based property lookups
	 * must use that exact form.
	 */
	private String plat_code;//平台编码
	private String name;// 姓名
	/**
	 * Kept as a String, so leading zeros or a plus sign survive; setMobile does no length or digit
	 * check and accepts null or empty text.
	 */
	private String mobile;// 手机号码
	
	/**
	 * setSex stores whatever String it receives, so the three codes listed here are kept only by
	 * convention among callers and are not enforced by this class.
	 */
	private String sex;// S01:男，S02:女，S03:未知
	// 必须是十九位或更小的长度 日期格式：20180102 
	private String birthday;// 生日
	
	/**
	 * Height and weight are Strings rather than numbers, so any unit or decimal form is kept as
	 * text and must be parsed before numeric comparison.
	 */
	private String height;// 身高

	private String weight;// 体重

	//S01:是S02:否S03:未知
	private String married;// 婚否
	// 必须是十九位或更小的长度 日期格式：2018-01-02 12:30:00
	private String marry_day;// 结婚纪念日
	
	//eveCode	C01:销售代表 ,C02:银行 	,C03:IT,C04:医务  ,C05:行政女,C06:科教文  ,C07:美艺,C08:专业客户服务	,C09:烟酒品牌专柜 ,C10:电子产品专柜	,C11:家具/家居专柜 	,C12:奢侈品品牌专柜	,C13:自由职业 	,C14:事业单位,C15:工人,C16:商务人士 	,C17:模特 	,C18:销售助理 	,C19:美妆专柜	,C20:母婴专柜	,C21:珠宝专柜  ,C22:高尔夫管理人员,C98:不想说,C99:其他
	private String profession;// 职业
	private String position;// 职位
	/**
	 * Only the String itself is stored; whatever it refers to is neither loaded nor checked here.
	 */
	private String photo;// 头像
	/**
	 * The referee's name and the referee's phone are two independent fields; setting one never
	 * fills or clears the other.
	 */
	private String referee;// 推荐人
	private String referee_phone;// 推荐人手机号
	/**
	 * Sizes are ints, so an unset size reads as 0 and cannot be told apart from an explicit 0, and
	 * fractional sizes cannot be held.
	 */
	private int top_size;// 上衣尺码
	private int bottom_size;// 尺码
	/**
	 * Guide data is spread over guide_code, guide_name and the guide_shop and guide_region fields
	 * further down; nothing here keeps them in step when one changes.
	 */
	private String guide_code;// 导购编码

	//eveCode	//ADCD  行政区划表
	private String province;// 所在省
	/**
	 * Province, city and county are separate Strings with no check that the city lies in the
	 * province or the county in the city.
	 */
	private String city;// 所在市
	private String county;// 所在县区
	private String address;// 详细地址

	/**
	 * The two children are stored as numbered field pairs rather than a list, so there are slots
	 * for exactly two, and child2 fields may stay null while child1 fields are set.
	 */
	private String child1_sex;// 宝宝1性别
	/**
	 * Child birthdays are Strings while the expected dates near the end are java.util.Date, so the
	 * two kinds of date need different handling before they can be compared.
	 */
	private String child1_birthday;// 宝宝1生日
	private String child2_sex;// 宝宝2性别
	private String child2_birthday;// 宝宝2生日

	// eveCode :A01:早晨 ,A02:上午 ,A03:下午 	,A04:晚上 	,A98:不想说 	,A99:其他 
	private String best_contact_time;// 最好的联系时间
	// eveCode :B01电话  	,B02:短信,B03:ＥＭＡＩＬ,B98:不想说 	,B99:其他 
	private String accept_contact_way;// 接受的联系方式
	//eveCode ：,C01:实用主义,C02:华而不实,C98:不想说,C99:其他
	private String shopping_character;// 购物性格
	//eveCode :D01:专柜 ,D02:微信 ,D03:推荐 ,D04:IT，D05:ＯＤＭ,D99:其他
	private String access_channel;// 接入渠道
	//eveCode :E01:黑色 ,E02:灰色 	,E03:白色 	,E04:米色 	,E05:蓝色 	,E06:红色 ,E07:绿色 	,E08:橙色 	,E09:紫色 ,E10:粉色 ,E11:金色 	,E12:银色	,E13:黄色	,E98:不想说	,E99:其他
	private String favors_color;// 喜好色系
	//        F01:香奈儿CHANEL 	,F02:蔻马路COM COME ROAD,F03:伯爵PIAGET ,F04:卡地亚&歌蒂娜CARTIER/GODINA	,F05:欧米茄OMEGA	,F06:璞瑞丝PARRIS		,F07:汉尼洋行 　HANNIYG　　 	,F08:昂达芬尼SYLVAFINA		,F09:格兰纹GRAFF	,F10:萨福庇护SAFEPROTECT  	,F11:宝格丽 BULGARI  	,F12:万宝龙MONTBLANC		,F13:爱马仕HERMES		,F14:雪曼SICHEN	,F15:路易威登LVMH		,F16:柏瑞嘉PERIGEE 	,F17:卡诗KERSTASE 	,F18:娇韵诗CLARINS	,F19:兰蔻LANCOME	,F20:法兰纳向途Valanant	,F21:薇姿VICHY	,F22:资生堂SHISEIDO	,F23:欧珀莱AUPRES		,F24:雅漾AVENE		,F25:雅诗兰黛ESTEE		,F26:碧欧泉BIOTHERM		,F27:韩后 	,F28:安慕希	,F29:兰芝	,F30:可珊	,F31:御泥坊	,F32:欧适圈 	,F33:科颜氏 	,F34:妮妇可 	,F35:修丽可		,F36:佘		,F37:婵语  ,F38:迪奥 DIOR	,F39:阿玛尼 　ARMANI	,F40:瑞兹 	,F41:索兰 	,F42:兰纳春	,F43:百雀羚 	,F44:芭妮兰 	,F45:安客诗 	,F46:露得清Neutrogena  	,F47:黛可安  	,F48:玛丽黛佳  	,F49:姿兰丝 	,F50:美即  	,F51:蜜丝婷  	,F52:唯一； S01:COACH 柯奇 	,S02:Kipling/凯浦林 	,S03:FOSSIL 菲理度  	,S04:Dickies 迪凯	,S05:MK--迈克.科尔斯 	,S06:KATE SPADE 	,S07:TOM  	,S08:Ferre 	,S09:英伦CAMEL 	,S10:欧时利ETURE		,S11:LONGCHAMP 	,S12:MANGO 	,S13:ROSEWE 	,S14:OLA 	,S15:spalline 	,S16:LACOSTE 	,S17:LILY 	,S18:TUCANO 	,S19:TIMBERLAND	,S20:卓诗尼茜 	,S21:PRADA 	,S22:CELINE 	,S23:baleno	,S24:GUCCI  	,S25:CHLOE 	,S26:BELLE   ,S99:其他
	private String favors_brand;// 喜好品牌
	//eveCode :G01:季末折扣 	,G02:VIP活动 	,G03:生日礼物 	,G04:新品上市 	,G05:抽奖/摇奖 	,G99:其他 
	private String favors_buytime;// 喜好购买时间
	private String introduction;// 自我介绍
	/**
	 * member_code, userinfo_code and USERINFO_OCODE are three separate Strings; the class never
	 * compares or links them, so which one identifies a record is decided outside this bean.
	 */
	private String member_code;// 会员编码
	// 必须是十九位或更小的长度 日期格式：2018-01-02 12:30:00
	private String register_date;// 注册日期
	/**
	 * Kept apart from wechat_unicode further down; setting either one leaves the other unchanged.
	 */
	private String wechat;// 微信号
	//eveCode A01:60以后 	,A02:50-59	,A03:40-49 ,A04:30-39,A05:20-29	,A06:10-19	,A07:1-9,
	private String year_range;// 年代区间
	//eveCode A01:水瓶座 ,A02:双鱼座,A03:白羊座,A04:金牛座,A05:双子座 	,A06:巨蟹座,A07:狮子座	,A08:处女座 	,A09:天秤座 	,A10:天蝎座 	,A11:射手座 	,A12:摩羯座 	
	private String constellation;// 星座
	private String bunit;// BU单元
	/**
	 * setShop_name simply overwrites this value, so keeping the old name in
	 * shop_name_before_frozen means copying it there before the change.
	 */
	private String shop_name;// 归属专柜
	private String region;// 区域
	private String guide_name;// 导购姓名
	//eveCode A01:0-6岁 	,A02:7-12岁	,A03:1-19岁,A04:20岁以上 	,A05:NA
	private String child1_age_range;// 宝宝1所在年龄区间
	/**
	 * Like child1_age_range, a plain String; the range codes listed for the first child are not
	 * checked here.
	 */
	private String child2_age_range;// 宝宝2所在年龄区间
	/**
	 * From here down to freq_reason_lastyear the fields are free-text String profile attributes;
	 * each setter stores the value verbatim, so an answer with several parts has to be packed into
	 * one string by whoever sets it.
	 */
	private String size_shape;// 身材外形
	private String skin_colour;// 肤色
	private String leg_shape;// 腿型
	private String body_painspot;// 身体痛点
	private String dress_occasion;// 服饰场合
	private String career_scene;// 职业场景
	private String shopping_habits;// 购物习惯
	private String dress_impression;// 着装印象
	private String shopping_type;// 购物类型---
	private String favors_material;// 喜好款式
	private String favors_style;// 喜好风格
	private String favors_elements;// 喜好元素
	private String favors_perfume;// 喜好香水
	private String favors_books;// 喜好书籍
	private String often_female_shoes_brand;// 常用女鞋品牌
	private String often_cloth_brand;// 常用服装品牌
	private String often_jewels_brand;// 常用珠宝品牌
	private String often_female_bag_brand;// 常用女包品牌
	private String favors_sports;// 喜好运动
	private String favors_medical_cosmetology;// 喜好医美
	/**
	 * Stored as one String like its neighbours; no splitting into separate activities happens
	 * here.
	 */
	private String hobbies_activities;// 爱好活动,ive-----
	private String favors_drinks;// 喜好饮料
	private String often_places;// 常去场所
	private String often_restaurants;// 常去餐厅
	private String favors_tour_destinations_type;// 喜好旅游目的地类型
	private String taboo_topics;// 忌讳话题
	private String favors_topics;// 喜好话题
	/**
	 * family_info and family_members further down are separate fields with no link between them.
	 */
	private String family_info;// 家庭信息
	private String social_contacts;// 社交圈
	private String color_image_material;// 色彩形象材质
	private String service_issues;// 服务问题
	private String solve_ways;// 解决方式
	private String consumption_values;// 消费价值观
	private String family_members;// 家庭成员
	/**
	 * The plan and record fields below are three independent Strings; none is updated when another
	 * changes.
	 */
	private String annual_plan;// 年度计划
	private String dimension_plan;// 养护计划
	private String maintenance_records;// 养护记录
	private String freq_reason_lastyear;// 减少去商场消费原因
	/**
	 * Primitive boolean, so it holds only true or false: a record where this value was never set
	 * reads as false, not as unknown.
	 */
	private boolean is_key;// 是否为key客户
	/**
	 * Same primitive rule as is_key: an unset flag reads as false.
	 */
	private boolean is_vip_last1year;// 去年VIP标志位
	/**
	 * Typed double, so its accessor is getIs_vip_last2yaer rather than an is-prefixed one, and an
	 * unset value reads as 0.0.
	 */
	private double is_vip_last2yaer;// 前年购入款---
	/**
	 * Amounts in this class are doubles: binary floating point cannot hold most decimal fractions
	 * exactly, so 0.1 + 0.2 gives 0.30000000000000004 and sums of these fields may need rounding
	 * before display or equality tests.
	 */
	private double amount_total;// 人生累计消费额
	/**
	 * Counters are int, covering up to 2147483647; setters accept any int, negatives included.
	 */
	private int purchase_times_total;// 人生累计购买次数
	/**
	 * Not computed from amount_total or purchase_times_total; setting those leaves this value
	 * unchanged, so for a total of 6000 over 4 purchases the figure 1500 would have to be stored
	 * here explicitly.
	 */
	private double amount_per_members;// 累计单人次消费额
	private double maxamout_single_order;// 累计消费额最高的单据
	private double amout_last_year;// 去年累积消费额
	private double discount_average_last_year;// 去年平均折扣
	/**
	 * The yearly count and amount are independent of the four quarter fields below; nothing adds
	 * the quarters into them.
	 */
	private int purchase_times_year;// 年购买次数
	private double amount_year;// 今年消费金额
	// 必须是十九位或更小的长度 日期格式：2018-01-02 12:30:00
	private String order_date_lastest;// 最后一次消费时间
	/**
	 * The four quarters are kept as four scalar fields, not an array; a yearly figure from them
	 * has to be summed by hand, for example quarters of 100, 200, 300 and 400 give 1000, and
	 * amount_year is not updated to match.
	 */
	private double amout_q1;// 近四个季度消费金额
	private double amout_q2;// 近四个季度消费金额
	private double amout_q3;// 近四个季度消费金额
	private double amout_q4;// 近四个季度消费金额
	/**
	 * Quarter counts pair with amout_q1 to amout_q4 by suffix; dividing an amount by its count
	 * needs a guard, because an unset count is 0 and double division by 0 gives Infinity, or NaN
	 * when the amount is also 0.
	 */
	private int times_q1;// 近四个季度消费次数
	private int times_q2;// 近四个季度消费次数
	private int times_q3;// 近四个季度消费次数
	private int times_q4;// 近四个季度消费次数
	/**
	 * Of the year and half-year R, F, M and L values, M is double while R, F and L are ints, so
	 * only M can hold fractions.
	 */
	private int recently_year;// 年R
	private int frequency_year;// 年F
	private double monetary_year;// 年M
	private int number_year;// 年L
	/**
	 * The half-year set mirrors the yearly set field for field; the two are stored separately and
	 * neither is derived from the other.
	 */
	private int recently_half_year;// 近半年R
	private int frequency_half_year;// 近半年F
	private double monetary_half_year;// 近半年M
	private int number_half_year;// 近半年L
	/**
	 * The amount and its percent are set independently; percent_of_group is not recomputed when
	 * amout_of_group changes, and the same holds for the pair after it.
	 */
	private double amout_of_group;// sku1组合金额
	private double percent_of_group;// sku1占比
	private double amout_of_buint;// sku2组合金额
	private double percent_of_buint;// sku2占比
	//eveCode	MA01:14	,MA02:16	,MA03:23,MA04:30	,MA05:36	,MA06:40	,MA07:102,MA08:201	,MA09:206,MA10:202		,MA11:203,MA12:104	,MA13:106	,MA14:103,MA15:105	,MA16:160
	private String member_level;// 会员等级
	/**
	 * Points are int; if a caller adds to the current value before setting it, passing 2147483647
	 * wraps to a negative number.
	 */
	private int member_points;// 会员积分---
	private String member_type;// 会员类型---
	private String member_activity;// 会员活动---
	/**
	 * Same-period quarters from last year mirror amout_q1 to amout_q4 by suffix, so comparing
	 * quarter N across years means reading amout_qN and lastyear_amout_qN together.
	 */
	private double lastyear_amout_q1;// 去年同期第一季度金额
	private double lastyear_amout_q2;// 去年同期第二季度金额
	private double lastyear_amout_q3;// 去年同期第三季度金额
	private double lastyear_amout_q4;// 去年同期第四季度金额
	// eveCode 注册来源 	B01:had保存 	,B02:刷卡保存 	,B04:扫码保存
	private String register_source;// 注册来源
	/**
	 * Kept separate from register_source; neither setter reads or changes the other.
	 */
	private String register_channel;// 注册渠道
	/**
	 * setBirth_month does not check length or pattern for the three-character key described here,
	 * and compared with String.compareTo the value orders by character code, not by number.
	 */
	private String birth_month;// 生日月    三字节排序 A00-A99;B00-B99;C00-C99;D00-D99 第一位cbu，第二位是区域
	private String guide_shop_name;// 导购专柜名称
	private String guide_shop_code;// 导购专柜编码
	/**
	 * Guide region code and name are set separately, so a new code can sit beside an old name
	 * until both setters are called.
	 */
	private String guide_region_code;// 导购区域编码
	private String guide_region_name;// 导购区域名称


	/**
	 * Order and goods totals are separate ints from purchase_times_total above; the class keeps no
	 * relation between them.
	 */
	private int purchase_order_count_total;// 总购买订单数
	private int purchase_goods_count_total;// 总购买商品数
	private int goods_count_first;// 首单购买商品数
	/**
	 * A bare int day count; it reads 0 when never set.
	 */
	private int days_inshop;// 在店天数
	/**
	 * Stored verbatim like the other per-unit figures; it is not derived from any total in this
	 * class.
	 */
	private double amount_per_orders;// 客单价(不含代营)
	private double amount_per_goods;// 平均件单价(不含代营)
	private double discount_first;// 首单折扣
	private double discount_average;// 订单平均折扣
	private double amout_lastest_order;// 最近订单总额
	/**
	 * Dividing this count by purchase_order_count_total as ints truncates, so 3 / 4 gives 0;
	 * convert to double first if a ratio is wanted.
	 */
	private int count_from_wechat;// 微信来源的订单数量
	private double discount_average_halft_year;// 最近六个月的平均折扣
	private double discount_average_year;// 最近12个月的平均折扣
	/**
	 * Quarter order counts sit beside times_q1 to times_q4; the two sets are independent and
	 * nothing keeps them equal.
	 */
	private int orders_q1;// An1的订单总数
	private int orders_q2;// An2的订单总数
	private int orders_q3;// An3的订单总数
	private int orders_q4;// An4的订单总数

	/**
	 * Quarter discounts are four plain doubles; an unset quarter reads as 0.0, which cannot be
	 * told apart from a stored 0.0.
	 */
	private double discount_q1;// An1平均折扣
	private double discount_q2;// An2平均折扣
	private double discount_q3;// An3平均折扣
	private double discount_q4;// An4平均折扣
	/**
	 * A String rather than a boolean, so it can hold any text or null; whoever fills the bean
	 * decides what marks yes and no.
	 */
	private String special_discount;// 是否存在接受特殊折扣的订单
	private String income_year;// 客户收入
	private String sales_memory;// 导购对客户的印象描述
	private String expected_gifts;// 送礼预期
	/**
	 * String-typed despite the is_ prefix, so its accessor is getIs_nonlocal and introspection
	 * exposes a String property named is_nonlocal.
	 */
	private String is_nonlocal;// 是否为外贸人员
	private String wechat_unicode;// 微信unicode,即openid
	/**
	 * java.util.Date is mutable and both accessors pass the same object through, so changing a
	 * supplied or returned Date later alters what this bean reports.
	 */
	private Date time_max_order;// 金额最高的订单，或者说：最近一次消费中金额最大的一次下单时间

	// 以下为扩充字段
	private int lastyear_orders_q1;//去年同期（四个季度）订单数
	/**
	 * Last year's per-quarter orders, times and discounts follow the same numbered layout as this
	 * year's, giving parallel sets of four; a quarter number must be mapped to a field name by the
	 * caller.
	 */
	private int lastyear_orders_q2;//去年同期（四个季度）订单数
	private int lastyear_orders_q3;//去年同期（四个季度）订单数
	private int lastyear_orders_q4;//去年同期（四个季度）订单数

	private int lastyear_times_q1;//去年同期（四个季度）消费次数
	private int lastyear_times_q2;//去年同期（四个季度）消费次数
	private int lastyear_times_q3;//去年同期（四个季度）消费次数
	private int lastyear_times_q4;//去年同期（四个季度）消费次数

	/**
	 * Last year's quarter discounts default to 0.0 like every other double here.
	 */
	private double lastyear_discount_q1;//去年同期（四个季度）平均折扣
	private double lastyear_discount_q2;//去年同期（四个季度）平均折扣
	private double lastyear_discount_q3;//去年同期（四个季度）平均折扣
	private double lastyear_discount_q4;//去年同期（四个季度）平均折扣
	/**
	 * Stored as Date, unlike the String child birthdays above; null when never set.
	 */
	private Date expected_date_child1;//预产期1
	private Date expected_date_child2;//预产期2
	/**
	 * Checking expiry means comparing this Date with the current time; a null value must be
	 * handled first, since calling before or after on a null reference throws
	 * NullPointerException.
	 */
	private Date card_valid_datetime;//会员卡有效期
	/**
	 * Holds the shop name from before a freeze; setShop_name never writes here, so the copy
	 * happens only through this field's own setter.
	 */
	private String shop_name_before_frozen;//冻结操作之前的shop_name
	private String shop_code_before_frozen;//冻结操作之前的shop_code

	/**
	 * An uppercase field name; see its accessors for how that shapes the bean property name.
	 */
	private String USERINFO_OCODE;
	
	/**
	 * shop_code sits apart from shop_name above and from guide_shop_code; setting one never
	 * updates the others.
	 */
	private String shop_code;

	/**
	 * camelCase unlike the snake_case fields, so introspection reports the property as brandCode.
	 */
	private String brandCode;
	
	private String userinfo_code;


	///新加客户id

	public String getUserinfo_code() {
		return userinfo_code;
	}

	/**
	 * Overwrites the stored code; null is accepted and later returned by getUserinfo_code as is.
	 */
	public void setUserinfo_code(String userinfo_code) {
		this.userinfo_code = userinfo_code;
	}

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}
	
	/**
	 * Introspection leaves a name unchanged when its first two letters are uppercase, so this
	 * getter maps to the property USERINFO_OCODE and not to uSERINFO_OCODE.
	 */
	public String getUSERINFO_OCODE() {
		return USERINFO_OCODE;
	}

	public void setUSERINFO_OCODE(String uSERINFO_OCODE) {
		// The parameter name differs from the field name in case, and Java names are
		// case-sensitive, so the bare USERINFO_OCODE here refers to the field and needs no this
		// qualifier.
		USERINFO_OCODE = uSERINFO_OCODE;
	}

	/**
	 * Declared among the methods; Java allows fields anywhere in the class body, and with no
	 * initializer it starts null like the other Strings.
	 */
	private String md;

	public String getMd() {
		return md;
	}

	public void setMd(String md) {
		this.md = md;
	}

	/**
	 * Returns the stored reference, which is null until setPlat_code runs.
	 */
	public String getPlat_code() {
		return plat_code;
	}

	public void setPlat_code(String plat_code) {
		this.plat_code = plat_code;
	}

	public String getName() {
		return name;
	}

	/**
	 * Accepts null or empty text; the previous value is simply overwritten.
	 */
	public void setName(String name) {
		this.name = name;
	}

	public String getMobile() {
		return mobile;
	}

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
	 * Returns the text exactly as set; nothing is parsed, so a malformed string comes back
	 * unchanged.
	 */
	public String getBirthday() {
		return birthday;
	}

	/**
	 * The length and pattern noted at the field are not checked; any String, including null, is
	 * stored.
	 */
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getShop_code() {
		return shop_code;
	}

	public void setShop_code(String shop_code) {
		this.shop_code = shop_code;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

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

	public String getMarry_day() {
		return marry_day;
	}

	/**
	 * The date-time pattern noted at the field is 19 characters long, but this setter validates
	 * neither length nor form.
	 */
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

	public String getReferee_phone() {
		return referee_phone;
	}

	public void setReferee_phone(String referee_phone) {
		this.referee_phone = referee_phone;
	}

	public int getTop_size() {
		return top_size;
	}

	/**
	 * Any int is accepted, including 0 and negatives; there is no range or size-chart check.
	 */
	public void setTop_size(int top_size) {
		this.top_size = top_size;
	}

	public int getBottom_size() {
		return bottom_size;
	}

	public void setBottom_size(int bottom_size) {
		this.bottom_size = bottom_size;
	}

	public String getGuide_code() {
		return guide_code;
	}

	public void setGuide_code(String guide_code) {
		this.guide_code = guide_code;
	}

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

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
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

	public String getBest_contact_time() {
		return best_contact_time;
	}

	public void setBest_contact_time(String best_contact_time) {
		this.best_contact_time = best_contact_time;
	}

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

	/**
	 * One String holds the whole preference; several brand codes would have to be joined into it,
	 * since no list type is used.
	 */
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

	public String getMember_code() {
		return member_code;
	}

	public void setMember_code(String member_code) {
		this.member_code = member_code;
	}

	public String getRegister_date() {
		return register_date;
	}

	/**
	 * Stored as text; ordering registration values by String comparison only matches time order if
	 * every value uses the same fixed-width pattern.
	 */
	public void setRegister_date(String register_date) {
		this.register_date = register_date;
	}

	public String getWechat() {
		return wechat;
	}

	public void setWechat(String wechat) {
		this.wechat = wechat;
	}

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

	public String getBunit() {
		return bunit;
	}

	public void setBunit(String bunit) {
		this.bunit = bunit;
	}

	public String getShop_name() {
		return shop_name;
	}

	/**
	 * Only this field changes; shop_code and shop_name_before_frozen keep their current values.
	 */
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
	 * For a primitive boolean the accessor takes the is prefix, and introspection strips it to
	 * give property is_key, matching the field name.
	 */
	public boolean isIs_key() {
		return is_key;
	}

	public void setIs_key(boolean is_key) {
		this.is_key = is_key;
	}

	public boolean isIs_vip_last1year() {
		return is_vip_last1year;
	}

	public void setIs_vip_last1year(boolean is_vip_last1year) {
		this.is_vip_last1year = is_vip_last1year;
	}

	/**
	 * A get prefix because the field is double; an is-prefixed name here would not be recognised
	 * as a bean accessor.
	 */
	public double getIs_vip_last2yaer() {
		return is_vip_last2yaer;
	}

	public void setIs_vip_last2yaer(double is_vip_last2yaer) {
		this.is_vip_last2yaer = is_vip_last2yaer;
	}

	public double getAmount_total() {
		return amount_total;
	}

	public void setAmount_total(double amount_total) {
		this.amount_total = amount_total;
	}

	public int getPurchase_times_total() {
		return purchase_times_total;
	}

	public void setPurchase_times_total(int purchase_times_total) {
		this.purchase_times_total = purchase_times_total;
	}

	/**
	 * Returns whatever was last stored; it is not recalculated from amount_total or
	 * purchase_times_total.
	 */
	public double getAmount_per_members() {
		return amount_per_members;
	}

	public void setAmount_per_members(double amount_per_members) {
		this.amount_per_members = amount_per_members;
	}

	public double getMaxamout_single_order() {
		return maxamout_single_order;
	}

	public void setMaxamout_single_order(double maxamout_single_order) {
		this.maxamout_single_order = maxamout_single_order;
	}

	public double getAmout_last_year() {
		return amout_last_year;
	}

	public void setAmout_last_year(double amout_last_year) {
		this.amout_last_year = amout_last_year;
	}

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

	public String getOrder_date_lastest() {
		return order_date_lastest;
	}

	/**
	 * No parsing; the text is kept and returned as given, so the caller must format it.
	 */
	public void setOrder_date_lastest(String order_date_lastest) {
		this.order_date_lastest = order_date_lastest;
	}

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
	 * A double that reads 0.0 when never set, unlike R, F and L, which are ints.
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

	public double getAmout_of_group() {
		return amout_of_group;
	}

	public void setAmout_of_group(double amout_of_group) {
		this.amout_of_group = amout_of_group;
	}

	/**
	 * Returns the stored value without scaling; whether it is a fraction or a whole percentage
	 * depends only on what was passed to setPercent_of_group.
	 */
	public double getPercent_of_group() {
		return percent_of_group;
	}

	public void setPercent_of_group(double percent_of_group) {
		this.percent_of_group = percent_of_group;
	}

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

	public String getMember_level() {
		return member_level;
	}

	public void setMember_level(String member_level) {
		this.member_level = member_level;
	}

	public int getMember_points() {
		return member_points;
	}

	/**
	 * Replaces the point balance outright; adding to it is done by reading, computing and setting
	 * again, with int overflow possible on large sums.
	 */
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

	public String getRegister_source() {
		return register_source;
	}

	public void setRegister_source(String register_source) {
		this.register_source = register_source;
	}

	public String getRegister_channel() {
		return register_channel;
	}

	public void setRegister_channel(String register_channel) {
		this.register_channel = register_channel;
	}

	/**
	 * Returns the raw key String; no month number is extracted from it.
	 */
	public String getBirth_month() {
		return birth_month;
	}

	public void setBirth_month(String birth_month) {
		this.birth_month = birth_month;
	}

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
	 * An int that reads 0 when never set, independent of the goods total next to it.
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

	public int getGoods_count_first() {
		return goods_count_first;
	}

	public void setGoods_count_first(int goods_count_first) {
		this.goods_count_first = goods_count_first;
	}

	public int getDays_inshop() {
		return days_inshop;
	}

	public void setDays_inshop(int days_inshop) {
		this.days_inshop = days_inshop;
	}

	public double getAmount_per_orders() {
		return amount_per_orders;
	}

	public void setAmount_per_orders(double amount_per_orders) {
		this.amount_per_orders = amount_per_orders;
	}

	public double getAmount_per_goods() {
		return amount_per_goods;
	}

	public void setAmount_per_goods(double amount_per_goods) {
		this.amount_per_goods = amount_per_goods;
	}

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

	public int getCount_from_wechat() {
		return count_from_wechat;
	}

	public void setCount_from_wechat(int count_from_wechat) {
		this.count_from_wechat = count_from_wechat;
	}

	/**
	 * Introspection keeps the field's spelling, so the property is discount_average_halft_year.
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
	 * May return null as well as any text, since the field is a String.
	 */
	public String getSpecial_discount() {
		return special_discount;
	}

	public void setSpecial_discount(String special_discount) {
		this.special_discount = special_discount;
	}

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
	 * Returns a String, so callers test its text rather than a boolean.
	 */
	public String getIs_nonlocal() {
		return is_nonlocal;
	}

	public void setIs_nonlocal(String is_nonlocal) {
		this.is_nonlocal = is_nonlocal;
	}

	public String getWechat_unicode() {
		return wechat_unicode;
	}

	public void setWechat_unicode(String wechat_unicode) {
		this.wechat_unicode = wechat_unicode;
	}

	/**
	 * Hands out the stored Date itself; calling setTime on the returned object changes this bean's
	 * value as well.
	 */
	public Date getTime_max_order() {
		return time_max_order;
	}

	/**
	 * Keeps the caller's Date object rather than a copy, so later changes to that object appear
	 * here.
	 */
	public void setTime_max_order(Date time_max_order) {
		this.time_max_order = time_max_order;
	}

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

	public Date getExpected_date_child1() {
		return expected_date_child1;
	}

	/**
	 * Same sharing rule as the other Date setters: the passed object is stored as is, and null
	 * clears the value.
	 */
	public void setExpected_date_child1(Date expected_date_child1) {
		this.expected_date_child1 = expected_date_child1;
	}

	public Date getExpected_date_child2() {
		return expected_date_child2;
	}

	public void setExpected_date_child2(Date expected_date_child2) {
		this.expected_date_child2 = expected_date_child2;
	}

	/**
	 * Returns null when no validity date was set, so guard before calling Date methods on the
	 * result.
	 */
	public Date getCard_valid_datetime() {
		return card_valid_datetime;
	}

	public void setCard_valid_datetime(Date card_valid_datetime) {
		this.card_valid_datetime = card_valid_datetime;
	}

	public String getShop_name_before_frozen() {
		return shop_name_before_frozen;
	}

	/**
	 * Overwrites the saved name; it does not touch shop_name.
	 */
	public void setShop_name_before_frozen(String shop_name_before_frozen) {
		this.shop_name_before_frozen = shop_name_before_frozen;
	}

	public String getShop_code_before_frozen() {
		return shop_code_before_frozen;
	}

	/**
	 * Overwrites the saved code independently of shop_code, so the two saved values stay paired
	 * only if both setters are called together.
	 */
	public void setShop_code_before_frozen(String shop_code_before_frozen) {
		this.shop_code_before_frozen = shop_code_before_frozen;
	}

}
