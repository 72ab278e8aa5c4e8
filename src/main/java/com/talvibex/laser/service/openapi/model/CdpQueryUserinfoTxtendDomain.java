/*
 * A mutable bean of member profile, preference, purchase-statistic and membership fields, each
 * private with a plain getter and setter and no logic tying any two fields together. Strings hold
 * codes, free text, dates and some figures; Integer holds counts, Double holds amounts, rates and
 * discounts, Boolean holds flags, and one Date holds the card validity. Reading a figure needs a
 * null check before unboxing or parsing, since no setter supplies a default. No Object method is
 * overridden, so equals and hashCode go by identity, and two objects for the same member compare
 * unequal.
 */
package com.talvibex.laser.service.openapi.model;

import java.util.Date;

/**
 * 会员查询的结果: the answer's fields as in CdpUserinfoTxtendDomain, but numbers and flags boxed (null when the
 * member's record has no value), and the record's raw figures the service turns into them (yes/no texts into
 * flags, percentages into discounts) and its own keys (txtendId, store, guide flag, state).
 */
public class CdpQueryUserinfoTxtendDomain {

	private String operator;
	/**
	 * plat_code uses the same snake_case name as in the coupon request classes, but nothing links
	 * them; here it is just another nullable String.
	 */
	private String plat_code;
	private String name;
	private String mobile;
	private String sex;
	/**
	 * birthday and the other date-like texts (marry_day, register_date, order_date_lastest, the
	 * child birthdays and expected dates, time_max_order) are Strings with no format check.
	 * Sorting or comparing them uses String.compareTo, which is lexical: "9" sorts after "10"
	 * because '9' is greater than '1'. They only order correctly when every value uses one
	 * zero-padded, fixed-width layout; otherwise parse them to a date type first.
	 */
	private String birthday;
	private String shop_code;
	/**
	 * height and weight hold figures as text, so they must be parsed before any arithmetic.
	 * Double.parseDouble throws NumberFormatException on text such as "170cm" and
	 * NullPointerException on null.
	 */
	private String height;
	private String weight;
	/**
	 * married is a String, unlike the Boolean flags further down, so whoever fills it decides
	 * which values it accepts. Compare it with equals, because == on Strings compares references.
	 */
	private String married;
	private String marry_day;
	private String profession;
	private String position;
	private String photo;
	private String referee;
	private String referee_phone;
	private String top_size;
	private String bottom_size;
	/**
	 * guide_code and guide_name are set independently, so a code with a null name, or a name with
	 * no code, is stored as given.
	 */
	private String guide_code;
	/**
	 * The address is split across four independent Strings; nothing here joins them or checks that
	 * city belongs to province.
	 */
	private String province;
	private String city;
	private String county;
	private String address;
	/**
	 * Child data has two fixed slots, child1_* and child2_*, with age ranges and expected dates
	 * declared further down. A third child has no field, and nothing here orders the two slots.
	 */
	private String child1_sex;
	private String child1_birthday;
	private String child2_sex;
	private String child2_birthday;
	private String best_contact_time;
	private String accept_contact_way;
	private String shopping_character;
	private String access_channel;
	private String favors_color;
	private String favors_brand;
	private String favors_buytime;
	private String introduction;
	private String member_code;
	private String register_date;
	private String wechat;
	private String year_range;
	private String constellation;
	private String bunit;
	/**
	 * shop_name and shop_code, guide_shop_name and guide_shop_code, the *_before_frozen pair,
	 * mdCode and opstore are all separate Strings. Setting one never updates another, so a code
	 * and its name must be set together to stay paired.
	 */
	private String shop_name;
	private String region;
	private String guide_name;
	private String child1_age_range;
	private String child2_age_range;
	/**
	 * The preference and profile texts from size_shape through freq_reason_lastyear are free-form
	 * Strings with no length limit here, so any column or message size limit must be checked
	 * before they are set.
	 */
	private String size_shape;
	private String skin_colour;
	private String leg_shape;
	private String body_painspot;
	private String dress_occasion;
	private String career_scene;
	private String shopping_habits;
	private String dress_impression;
	private String shopping_type;
	private String favors_material;
	private String favors_style;
	private String favors_elements;
	private String favors_perfume;
	private String favors_books;
	private String often_female_shoes_brand;
	private String often_cloth_brand;
	private String often_jewels_brand;
	private String often_female_bag_brand;
	private String favors_sports;
	private String favors_medical_cosmetology;
	private String hobbies_activities;
	private String favors_drinks;
	private String often_places;
	private String often_restaurants;
	private String favors_tour_destinations_type;
	private String person_profile;
	private String taboo_topics;
	private String favors_topics;
	/**
	 * family_info and family_members are separate Strings; nothing here keeps them consistent with
	 * each other.
	 */
	private String family_info;
	private String social_contacts;
	private String color_image_material;
	private String service_issues;
	private String solve_ways;
	private String consumption_values;
	private String family_members;
	private String annual_plan;
	private String dimension_plan;
	private String maintenance_records;
	private String freq_reason_lastyear;
	/**
	 * is_key and the other Boolean fields have three states: true, false, and null when unset. if
	 * (getIs_key()) unboxes the value and throws NullPointerException on null, while
	 * Boolean.TRUE.equals(getIs_key()) treats null as false.
	 */
	private Boolean is_key;
	private Boolean is_vip_last1year;
	private Boolean is_vip_last2yaer;
	/**
	 * Amounts are binary doubles, so decimal values are not exact: 0.1 + 0.2 gives
	 * 0.30000000000000004. Sums over many orders can drift by such fractions, so round them, or
	 * convert them with BigDecimal.valueOf, before showing or comparing money.
	 */
	private Double amount_total;
	/**
	 * Counts are boxed Integers. == between two Integer objects compares references and is
	 * reliable only inside the cached range -128 to 127, so two counts of 200 may test unequal.
	 * Use equals, or intValue after a null check.
	 */
	private Integer purchase_times_total;
	private Double amount_per_members;
	/**
	 * Stored separately from amout_lastest_order and amount_total; nothing here requires the
	 * single-order maximum to be at most the total.
	 */
	private Double maxamout_single_order;
	private Double amout_last_year;
	private Double discount_average_last_year;
	private Integer purchase_times_year;
	private Double amount_year;
	private String order_date_lastest;
	/**
	 * The four quarterly amounts are separate fields with no stored total. Adding them with +
	 * unboxes each one, so 100.0 + 50.0 + null throws NullPointerException instead of giving
	 * 150.0; a caller summing quarters must treat null as 0 explicitly. The same holds for the
	 * times_, orders_, discount_ and lastyear_ quarter groups.
	 */
	private Double amout_q1;
	private Double amout_q2;
	private Double amout_q3;
	private Double amout_q4;
	private Integer times_q1;
	private Integer times_q2;
	private Integer times_q3;
	private Integer times_q4;
	/**
	 * recently_*, frequency_*, monetary_* and number_* come as a year set and a half-year set of
	 * the same types. Nothing here relates the two sets; each value is stored exactly as given.
	 */
	private Integer recently_year;
	private Integer frequency_year;
	private Double monetary_year;
	private Integer number_year;
	private Integer recently_half_year;
	private Integer frequency_half_year;
	private Double monetary_half_year;
	private Integer number_half_year;
	/**
	 * amout_of_group and amout_of_buint each sit beside a percent field that is not computed from
	 * them, so updating an amount leaves its percent unchanged until that field is set too.
	 */
	private Double amout_of_group;
	/**
	 * percent_of_group and percent_of_buint accept any double, including negatives, NaN and values
	 * above 100, because the setters check nothing; the scale of the figure depends only on
	 * whoever sets it.
	 */
	private Double percent_of_group;
	private Double amout_of_buint;
	private Double percent_of_buint;
	/**
	 * member_level, member_type and member_activity are free text with no fixed set of values
	 * here; compare them with equals and expect null when they were never set.
	 */
	private String member_level;
	/**
	 * member_points is an Integer, while UpmUpointsOpDomain holds upointsOpNum as a BigDecimal.
	 * Copying that value here with intValue() drops any fraction, so 12.7 becomes 12, and a value
	 * too large for an int keeps only its low 32 bits; intValueExact throws instead.
	 */
	private Integer member_points;
	private String member_type;
	private String member_activity;
	/**
	 * Last year's quarter fields mirror this year's amout_, orders_, times_ and discount_ groups
	 * field for field, sixteen in each set; no method here copies one set into the other.
	 */
	private Double lastyear_amout_q1;
	private Double lastyear_amout_q2;
	private Double lastyear_amout_q3;
	private Double lastyear_amout_q4;
	/**
	 * has_special_discount and special_discount are independent. A true flag with a null
	 * special_discount, or text with a false flag, can both be stored, so readers cannot assume
	 * one implies the other.
	 */
	private Boolean has_special_discount;
	private String register_source;
	private String register_channel;
	/**
	 * birth_month is its own String and is not derived from birthday; updating birthday leaves
	 * birth_month as it was, so the two can disagree.
	 */
	private String birth_month;
	private String guide_shop_name;
	private String guide_shop_code;
	private String guide_region_code;
	private String guide_region_name;
	/**
	 * purchase_order_count_total is kept apart from purchase_times_total, and nothing here
	 * reconciles the two counts.
	 */
	private Integer purchase_order_count_total;
	private Integer purchase_goods_count_total;
	private Integer goods_count_first;
	/**
	 * days_inshop accepts any int, including negative values, because the setter checks nothing.
	 */
	private Integer days_inshop;
	/**
	 * amount_per_orders and amount_per_goods are stored, not computed from the totals here. If a
	 * caller derives one, Double division never throws: 300.0 / 0 gives Infinity and 0.0 / 0 gives
	 * NaN, so a zero purchase_order_count_total must be checked before dividing.
	 */
	private Double amount_per_orders;
	private Double amount_per_goods;
	private Double discount_first;
	/**
	 * The Double discount fields (discount_first, discount_average, and the half-year, year and
	 * quarterly ones) sit beside String fields such as averageDiscount and firstOrderDiscount
	 * declared further down. No code here converts between the two forms or keeps them equal, so
	 * changing one leaves the other as it was.
	 */
	private Double discount_average;
	private Double amout_lastest_order;
	private Integer count_from_wechat;
	private Double discount_average_halft_year;
	private Double discount_average_year;
	private Integer orders_q1;
	private Integer orders_q2;
	private Integer orders_q3;
	private Integer orders_q4;
	private Double discount_q1;
	private Double discount_q2;
	private Double discount_q3;
	private Double discount_q4;
	private String special_discount;
	private String income_year;
	private String sales_memory;
	private String expected_gifts;
	/**
	 * is_nonlocal is a String even though its name follows the Boolean is_key. Its getter returns
	 * text, so if (getIs_nonlocal()) does not compile, and its contents must be compared with
	 * equals.
	 */
	private String is_nonlocal;
	private String wechat_unicode;
	private String time_max_order;
	private Integer lastyear_orders_q1;
	private Integer lastyear_orders_q2;
	private Integer lastyear_orders_q3;
	private Integer lastyear_orders_q4;
	private Integer lastyear_times_q1;
	private Integer lastyear_times_q2;
	private Integer lastyear_times_q3;
	private Integer lastyear_times_q4;
	private Double lastyear_discount_q1;
	private Double lastyear_discount_q2;
	private Double lastyear_discount_q3;
	private Double lastyear_discount_q4;
	private String expected_date_child1;
	private String expected_date_child2;
	/**
	 * card_valid_datetime is the only java.util.Date field. Date is mutable, and the getter and
	 * setter pass the same object in and out without copying, so calling setTime on either shared
	 * reference also changes the value held here.
	 */
	private Date card_valid_datetime;
	private String shop_name_before_frozen;
	private String shop_code_before_frozen;
	private String favors_category;
	/**
	 * amount_net_total is stored separately from amount_total; nothing here derives one from the
	 * other, so each must be set on its own.
	 */
	private Double amount_net_total;
	/**
	 * keyPoint, snvip and slnvip are Strings with no link to is_key, is_vip_last1year or
	 * is_vip_last2yaer; setting one kind leaves the other unchanged.
	 */
	private String keyPoint;
	private String snvip;
	private String slnvip;
	/**
	 * These String discount fields need parsing before arithmetic. new BigDecimal("0.85") keeps
	 * the decimal exactly, while non-numeric text such as "85%" throws NumberFormatException.
	 */
	private String averageDiscount;
	private String lastAverageDiscount;
	private String halftAverageDiscount;
	private String oneAverageDiscount;
	private String firstOrderDiscount;
	/**
	 * The a to d fields start with a lowercase single letter, and their accessors keep it
	 * lowercase right after get or set (getaConsumptionDiscount, setdPreviousConsumptionDiscount),
	 * so code calling them by name must match that case exactly.
	 */
	private String aConsumptionDiscount;
	private String bConsumptionDiscount;
	private String cConsumptionDiscount;
	private String dConsumptionDiscount;
	private String aPreviousConsumptionDiscount;
	private String bPreviousConsumptionDiscount;
	private String cPreviousConsumptionDiscount;
	private String dPreviousConsumptionDiscount;
	/**
	 * isDg is a String whose getter is getIsDg, not a boolean isDg(). It holds whatever text was
	 * set, so a yes/no check has to compare strings.
	 */
	private String isDg;
	private String mdCode;
	private String memberState;
	private String opstore;
	/**
	 * txtendId reads null until it is set. Comparing two ids needs equals, because == on Integer
	 * objects above 127 compares references.
	 */
	private Integer txtendId;
	/**
	 * userinfoChannelCode, plat_code, register_channel and access_channel are four independent
	 * Strings, and none is derived from another here.
	 */
	private String userinfoChannelCode;

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getPlat_code() {
		return plat_code;
	}

	public void setPlat_code(String plat_code) {
		this.plat_code = plat_code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the mobile text unchanged; no format or length check happens on get or set.
	 */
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

	public String getBirthday() {
		return birthday;
	}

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

	public String getPerson_profile() {
		return person_profile;
	}

	public void setPerson_profile(String person_profile) {
		this.person_profile = person_profile;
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
	 * Returns the boxed value as stored, null included; no default of false is applied here.
	 */
	public Boolean getIs_key() {
		return is_key;
	}

	public void setIs_key(Boolean is_key) {
		this.is_key = is_key;
	}

	public Boolean getIs_vip_last1year() {
		return is_vip_last1year;
	}

	public void setIs_vip_last1year(Boolean is_vip_last1year) {
		this.is_vip_last1year = is_vip_last1year;
	}

	/**
	 * Accessor names repeat the field spelling exactly (last2yaer), so reflective or name-based
	 * lookups must use that spelling.
	 */
	public Boolean getIs_vip_last2yaer() {
		return is_vip_last2yaer;
	}

	public void setIs_vip_last2yaer(Boolean is_vip_last2yaer) {
		this.is_vip_last2yaer = is_vip_last2yaer;
	}

	/**
	 * Returns null, not 0.0, for a member whose total was never set; double d = getAmount_total()
	 * unboxes and throws NullPointerException in that case.
	 */
	public Double getAmount_total() {
		return amount_total;
	}

	public void setAmount_total(Double amount_total) {
		this.amount_total = amount_total;
	}

	public Integer getPurchase_times_total() {
		return purchase_times_total;
	}

	public void setPurchase_times_total(Integer purchase_times_total) {
		this.purchase_times_total = purchase_times_total;
	}

	public Double getAmount_per_members() {
		return amount_per_members;
	}

	public void setAmount_per_members(Double amount_per_members) {
		this.amount_per_members = amount_per_members;
	}

	public Double getMaxamout_single_order() {
		return maxamout_single_order;
	}

	public void setMaxamout_single_order(Double maxamout_single_order) {
		this.maxamout_single_order = maxamout_single_order;
	}

	public Double getAmout_last_year() {
		return amout_last_year;
	}

	public void setAmout_last_year(Double amout_last_year) {
		this.amout_last_year = amout_last_year;
	}

	public Double getDiscount_average_last_year() {
		return discount_average_last_year;
	}

	public void setDiscount_average_last_year(Double discount_average_last_year) {
		this.discount_average_last_year = discount_average_last_year;
	}

	public Integer getPurchase_times_year() {
		return purchase_times_year;
	}

	public void setPurchase_times_year(Integer purchase_times_year) {
		this.purchase_times_year = purchase_times_year;
	}

	public Double getAmount_year() {
		return amount_year;
	}

	public void setAmount_year(Double amount_year) {
		this.amount_year = amount_year;
	}

	/**
	 * Returns the raw text; parsing it with a DateTimeFormatter throws DateTimeParseException when
	 * the stored layout differs from the pattern.
	 */
	public String getOrder_date_lastest() {
		return order_date_lastest;
	}

	public void setOrder_date_lastest(String order_date_lastest) {
		this.order_date_lastest = order_date_lastest;
	}

	public Double getAmout_q1() {
		return amout_q1;
	}

	public void setAmout_q1(Double amout_q1) {
		this.amout_q1 = amout_q1;
	}

	public Double getAmout_q2() {
		return amout_q2;
	}

	public void setAmout_q2(Double amout_q2) {
		this.amout_q2 = amout_q2;
	}

	public Double getAmout_q3() {
		return amout_q3;
	}

	public void setAmout_q3(Double amout_q3) {
		this.amout_q3 = amout_q3;
	}

	public Double getAmout_q4() {
		return amout_q4;
	}

	public void setAmout_q4(Double amout_q4) {
		this.amout_q4 = amout_q4;
	}

	public Integer getTimes_q1() {
		return times_q1;
	}

	public void setTimes_q1(Integer times_q1) {
		this.times_q1 = times_q1;
	}

	public Integer getTimes_q2() {
		return times_q2;
	}

	public void setTimes_q2(Integer times_q2) {
		this.times_q2 = times_q2;
	}

	public Integer getTimes_q3() {
		return times_q3;
	}

	public void setTimes_q3(Integer times_q3) {
		this.times_q3 = times_q3;
	}

	public Integer getTimes_q4() {
		return times_q4;
	}

	public void setTimes_q4(Integer times_q4) {
		this.times_q4 = times_q4;
	}

	public Integer getRecently_year() {
		return recently_year;
	}

	public void setRecently_year(Integer recently_year) {
		this.recently_year = recently_year;
	}

	public Integer getFrequency_year() {
		return frequency_year;
	}

	public void setFrequency_year(Integer frequency_year) {
		this.frequency_year = frequency_year;
	}

	public Double getMonetary_year() {
		return monetary_year;
	}

	public void setMonetary_year(Double monetary_year) {
		this.monetary_year = monetary_year;
	}

	public Integer getNumber_year() {
		return number_year;
	}

	public void setNumber_year(Integer number_year) {
		this.number_year = number_year;
	}

	public Integer getRecently_half_year() {
		return recently_half_year;
	}

	public void setRecently_half_year(Integer recently_half_year) {
		this.recently_half_year = recently_half_year;
	}

	public Integer getFrequency_half_year() {
		return frequency_half_year;
	}

	public void setFrequency_half_year(Integer frequency_half_year) {
		this.frequency_half_year = frequency_half_year;
	}

	public Double getMonetary_half_year() {
		return monetary_half_year;
	}

	public void setMonetary_half_year(Double monetary_half_year) {
		this.monetary_half_year = monetary_half_year;
	}

	public Integer getNumber_half_year() {
		return number_half_year;
	}

	public void setNumber_half_year(Integer number_half_year) {
		this.number_half_year = number_half_year;
	}

	public Double getAmout_of_group() {
		return amout_of_group;
	}

	public void setAmout_of_group(Double amout_of_group) {
		this.amout_of_group = amout_of_group;
	}

	public Double getPercent_of_group() {
		return percent_of_group;
	}

	public void setPercent_of_group(Double percent_of_group) {
		this.percent_of_group = percent_of_group;
	}

	public Double getAmout_of_buint() {
		return amout_of_buint;
	}

	public void setAmout_of_buint(Double amout_of_buint) {
		this.amout_of_buint = amout_of_buint;
	}

	public Double getPercent_of_buint() {
		return percent_of_buint;
	}

	public void setPercent_of_buint(Double percent_of_buint) {
		this.percent_of_buint = percent_of_buint;
	}

	public String getMember_level() {
		return member_level;
	}

	public void setMember_level(String member_level) {
		this.member_level = member_level;
	}

	/**
	 * Returns the stored Integer as is, so getMember_points() + 10 throws NullPointerException
	 * when no points were set.
	 */
	public Integer getMember_points() {
		return member_points;
	}

	public void setMember_points(Integer member_points) {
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

	public Double getLastyear_amout_q1() {
		return lastyear_amout_q1;
	}

	public void setLastyear_amout_q1(Double lastyear_amout_q1) {
		this.lastyear_amout_q1 = lastyear_amout_q1;
	}

	public Double getLastyear_amout_q2() {
		return lastyear_amout_q2;
	}

	public void setLastyear_amout_q2(Double lastyear_amout_q2) {
		this.lastyear_amout_q2 = lastyear_amout_q2;
	}

	public Double getLastyear_amout_q3() {
		return lastyear_amout_q3;
	}

	public void setLastyear_amout_q3(Double lastyear_amout_q3) {
		this.lastyear_amout_q3 = lastyear_amout_q3;
	}

	public Double getLastyear_amout_q4() {
		return lastyear_amout_q4;
	}

	public void setLastyear_amout_q4(Double lastyear_amout_q4) {
		this.lastyear_amout_q4 = lastyear_amout_q4;
	}

	/**
	 * The getter uses get rather than is, and the field is a boxed Boolean, so the JavaBeans
	 * Introspector finds the property as has_special_discount through this getter.
	 */
	public Boolean getHas_special_discount() {
		return has_special_discount;
	}

	public void setHas_special_discount(Boolean has_special_discount) {
		this.has_special_discount = has_special_discount;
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

	public Integer getPurchase_order_count_total() {
		return purchase_order_count_total;
	}

	public void setPurchase_order_count_total(Integer purchase_order_count_total) {
		this.purchase_order_count_total = purchase_order_count_total;
	}

	public Integer getPurchase_goods_count_total() {
		return purchase_goods_count_total;
	}

	public void setPurchase_goods_count_total(Integer purchase_goods_count_total) {
		this.purchase_goods_count_total = purchase_goods_count_total;
	}

	public Integer getGoods_count_first() {
		return goods_count_first;
	}

	public void setGoods_count_first(Integer goods_count_first) {
		this.goods_count_first = goods_count_first;
	}

	public Integer getDays_inshop() {
		return days_inshop;
	}

	public void setDays_inshop(Integer days_inshop) {
		this.days_inshop = days_inshop;
	}

	public Double getAmount_per_orders() {
		return amount_per_orders;
	}

	public void setAmount_per_orders(Double amount_per_orders) {
		this.amount_per_orders = amount_per_orders;
	}

	public Double getAmount_per_goods() {
		return amount_per_goods;
	}

	public void setAmount_per_goods(Double amount_per_goods) {
		this.amount_per_goods = amount_per_goods;
	}

	public Double getDiscount_first() {
		return discount_first;
	}

	public void setDiscount_first(Double discount_first) {
		this.discount_first = discount_first;
	}

	public Double getDiscount_average() {
		return discount_average;
	}

	public void setDiscount_average(Double discount_average) {
		this.discount_average = discount_average;
	}

	public Double getAmout_lastest_order() {
		return amout_lastest_order;
	}

	public void setAmout_lastest_order(Double amout_lastest_order) {
		this.amout_lastest_order = amout_lastest_order;
	}

	public Integer getCount_from_wechat() {
		return count_from_wechat;
	}

	public void setCount_from_wechat(Integer count_from_wechat) {
		this.count_from_wechat = count_from_wechat;
	}

	public Double getDiscount_average_halft_year() {
		return discount_average_halft_year;
	}

	public void setDiscount_average_halft_year(Double discount_average_halft_year) {
		this.discount_average_halft_year = discount_average_halft_year;
	}

	public Double getDiscount_average_year() {
		return discount_average_year;
	}

	public void setDiscount_average_year(Double discount_average_year) {
		this.discount_average_year = discount_average_year;
	}

	public Integer getOrders_q1() {
		return orders_q1;
	}

	public void setOrders_q1(Integer orders_q1) {
		this.orders_q1 = orders_q1;
	}

	public Integer getOrders_q2() {
		return orders_q2;
	}

	public void setOrders_q2(Integer orders_q2) {
		this.orders_q2 = orders_q2;
	}

	public Integer getOrders_q3() {
		return orders_q3;
	}

	public void setOrders_q3(Integer orders_q3) {
		this.orders_q3 = orders_q3;
	}

	public Integer getOrders_q4() {
		return orders_q4;
	}

	public void setOrders_q4(Integer orders_q4) {
		this.orders_q4 = orders_q4;
	}

	public Double getDiscount_q1() {
		return discount_q1;
	}

	public void setDiscount_q1(Double discount_q1) {
		this.discount_q1 = discount_q1;
	}

	public Double getDiscount_q2() {
		return discount_q2;
	}

	public void setDiscount_q2(Double discount_q2) {
		this.discount_q2 = discount_q2;
	}

	public Double getDiscount_q3() {
		return discount_q3;
	}

	public void setDiscount_q3(Double discount_q3) {
		this.discount_q3 = discount_q3;
	}

	public Double getDiscount_q4() {
		return discount_q4;
	}

	public void setDiscount_q4(Double discount_q4) {
		this.discount_q4 = discount_q4;
	}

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
	 * Returns text, not a Boolean. Boolean.parseBoolean on it yields true only for "true",
	 * ignoring case, so any other yes/no text reads as false.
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

	public String getTime_max_order() {
		return time_max_order;
	}

	public void setTime_max_order(String time_max_order) {
		this.time_max_order = time_max_order;
	}

	public Integer getLastyear_orders_q1() {
		return lastyear_orders_q1;
	}

	public void setLastyear_orders_q1(Integer lastyear_orders_q1) {
		this.lastyear_orders_q1 = lastyear_orders_q1;
	}

	public Integer getLastyear_orders_q2() {
		return lastyear_orders_q2;
	}

	public void setLastyear_orders_q2(Integer lastyear_orders_q2) {
		this.lastyear_orders_q2 = lastyear_orders_q2;
	}

	public Integer getLastyear_orders_q3() {
		return lastyear_orders_q3;
	}

	public void setLastyear_orders_q3(Integer lastyear_orders_q3) {
		this.lastyear_orders_q3 = lastyear_orders_q3;
	}

	public Integer getLastyear_orders_q4() {
		return lastyear_orders_q4;
	}

	public void setLastyear_orders_q4(Integer lastyear_orders_q4) {
		this.lastyear_orders_q4 = lastyear_orders_q4;
	}

	public Integer getLastyear_times_q1() {
		return lastyear_times_q1;
	}

	public void setLastyear_times_q1(Integer lastyear_times_q1) {
		this.lastyear_times_q1 = lastyear_times_q1;
	}

	public Integer getLastyear_times_q2() {
		return lastyear_times_q2;
	}

	public void setLastyear_times_q2(Integer lastyear_times_q2) {
		this.lastyear_times_q2 = lastyear_times_q2;
	}

	public Integer getLastyear_times_q3() {
		return lastyear_times_q3;
	}

	public void setLastyear_times_q3(Integer lastyear_times_q3) {
		this.lastyear_times_q3 = lastyear_times_q3;
	}

	public Integer getLastyear_times_q4() {
		return lastyear_times_q4;
	}

	public void setLastyear_times_q4(Integer lastyear_times_q4) {
		this.lastyear_times_q4 = lastyear_times_q4;
	}

	public Double getLastyear_discount_q1() {
		return lastyear_discount_q1;
	}

	public void setLastyear_discount_q1(Double lastyear_discount_q1) {
		this.lastyear_discount_q1 = lastyear_discount_q1;
	}

	public Double getLastyear_discount_q2() {
		return lastyear_discount_q2;
	}

	public void setLastyear_discount_q2(Double lastyear_discount_q2) {
		this.lastyear_discount_q2 = lastyear_discount_q2;
	}

	public Double getLastyear_discount_q3() {
		return lastyear_discount_q3;
	}

	public void setLastyear_discount_q3(Double lastyear_discount_q3) {
		this.lastyear_discount_q3 = lastyear_discount_q3;
	}

	public Double getLastyear_discount_q4() {
		return lastyear_discount_q4;
	}

	public void setLastyear_discount_q4(Double lastyear_discount_q4) {
		this.lastyear_discount_q4 = lastyear_discount_q4;
	}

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
	 * Returns the stored Date itself, so any change the caller makes through it also changes this
	 * object; new Date(d.getTime()) gives an independent copy.
	 */
	public Date getCard_valid_datetime() {
		return card_valid_datetime;
	}

	/**
	 * Keeps the caller's Date reference rather than a copy, so later changes to the caller's
	 * object change this field too; null is accepted.
	 */
	public void setCard_valid_datetime(Date card_valid_datetime) {
		this.card_valid_datetime = card_valid_datetime;
	}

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

	public String getFavors_category() {
		return favors_category;
	}

	public void setFavors_category(String favors_category) {
		this.favors_category = favors_category;
	}

	public Double getAmount_net_total() {
		return amount_net_total;
	}

	public void setAmount_net_total(Double amount_net_total) {
		this.amount_net_total = amount_net_total;
	}

	public String getKeyPoint() {
		return keyPoint;
	}

	public void setKeyPoint(String keyPoint) {
		this.keyPoint = keyPoint;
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

	public String getAverageDiscount() {
		return averageDiscount;
	}

	public void setAverageDiscount(String averageDiscount) {
		this.averageDiscount = averageDiscount;
	}

	public String getLastAverageDiscount() {
		return lastAverageDiscount;
	}

	public void setLastAverageDiscount(String lastAverageDiscount) {
		this.lastAverageDiscount = lastAverageDiscount;
	}

	public String getHalftAverageDiscount() {
		return halftAverageDiscount;
	}

	public void setHalftAverageDiscount(String halftAverageDiscount) {
		this.halftAverageDiscount = halftAverageDiscount;
	}

	public String getOneAverageDiscount() {
		return oneAverageDiscount;
	}

	public void setOneAverageDiscount(String oneAverageDiscount) {
		this.oneAverageDiscount = oneAverageDiscount;
	}

	public String getFirstOrderDiscount() {
		return firstOrderDiscount;
	}

	public void setFirstOrderDiscount(String firstOrderDiscount) {
		this.firstOrderDiscount = firstOrderDiscount;
	}

	/**
	 * The JavaBeans Introspector reads the property name after get as aConsumptionDiscount, which
	 * matches the field.
	 */
	public String getaConsumptionDiscount() {
		return aConsumptionDiscount;
	}

	public void setaConsumptionDiscount(String aConsumptionDiscount) {
		this.aConsumptionDiscount = aConsumptionDiscount;
	}

	public String getbConsumptionDiscount() {
		return bConsumptionDiscount;
	}

	public void setbConsumptionDiscount(String bConsumptionDiscount) {
		this.bConsumptionDiscount = bConsumptionDiscount;
	}

	public String getcConsumptionDiscount() {
		return cConsumptionDiscount;
	}

	public void setcConsumptionDiscount(String cConsumptionDiscount) {
		this.cConsumptionDiscount = cConsumptionDiscount;
	}

	public String getdConsumptionDiscount() {
		return dConsumptionDiscount;
	}

	public void setdConsumptionDiscount(String dConsumptionDiscount) {
		this.dConsumptionDiscount = dConsumptionDiscount;
	}

	public String getaPreviousConsumptionDiscount() {
		return aPreviousConsumptionDiscount;
	}

	public void setaPreviousConsumptionDiscount(String aPreviousConsumptionDiscount) {
		this.aPreviousConsumptionDiscount = aPreviousConsumptionDiscount;
	}

	public String getbPreviousConsumptionDiscount() {
		return bPreviousConsumptionDiscount;
	}

	public void setbPreviousConsumptionDiscount(String bPreviousConsumptionDiscount) {
		this.bPreviousConsumptionDiscount = bPreviousConsumptionDiscount;
	}

	public String getcPreviousConsumptionDiscount() {
		return cPreviousConsumptionDiscount;
	}

	public void setcPreviousConsumptionDiscount(String cPreviousConsumptionDiscount) {
		this.cPreviousConsumptionDiscount = cPreviousConsumptionDiscount;
	}

	public String getdPreviousConsumptionDiscount() {
		return dPreviousConsumptionDiscount;
	}

	public void setdPreviousConsumptionDiscount(String dPreviousConsumptionDiscount) {
		this.dPreviousConsumptionDiscount = dPreviousConsumptionDiscount;
	}

	/**
	 * A getter for a String, so bean tools see a property named isDg, not a boolean property.
	 */
	public String getIsDg() {
		return isDg;
	}

	public void setIsDg(String isDg) {
		this.isDg = isDg;
	}

	public String getMdCode() {
		return mdCode;
	}

	public void setMdCode(String mdCode) {
		this.mdCode = mdCode;
	}

	/**
	 * Returns free text; no set of allowed states is checked on set or get.
	 */
	public String getMemberState() {
		return memberState;
	}

	public void setMemberState(String memberState) {
		this.memberState = memberState;
	}

	public String getOpstore() {
		return opstore;
	}

	public void setOpstore(String opstore) {
		this.opstore = opstore;
	}

	/**
	 * Returns null until setTxtendId is called with a value.
	 */
	public Integer getTxtendId() {
		return txtendId;
	}

	public void setTxtendId(Integer txtendId) {
		this.txtendId = txtendId;
	}

	public String getUserinfoChannelCode() {
		return userinfoChannelCode;
	}

	/**
	 * Stores the code as given, with no trimming, case change or null check; like every setter
	 * here it can be called any number of times, and the last value wins.
	 */
	public void setUserinfoChannelCode(String userinfoChannelCode) {
		this.userinfoChannelCode = userinfoChannelCode;
	}

}
