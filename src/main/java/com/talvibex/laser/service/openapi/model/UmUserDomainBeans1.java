/*
 * Holds one user record as a mutable bean that extends UmUserDomainBean and adds dozens of text
 * properties plus one boxed integer. Each field has one getter and setter pair that stores or
 * returns the value with no logic, so no order of calls is needed. Data enters only through the
 * setters or a bean-based mapper and leaves only through the getters. The userImgurl and brandCode
 * accessors override the superclass and keep their values in fields of this class. An extra pair,
 * getHqppqd and setHqppqd, reads and writes the access_channel field, so two property names share
 * one value.
 */
package com.talvibex.laser.service.openapi.model;

import com.talvibex.laser.service.openapi.domain.UmUserDomainBean;

/**
 * 用户信息
 */
public class UmUserDomainBeans1 extends UmUserDomainBean{
    /**
     * Every field here is a plain nullable String, except txtendId, and no setter checks or trims
     * its input. Null, empty and duplicate values are stored exactly as given, so callers must
     * handle missing data themselves.
     */
    private String operator;// 渠道推广用户

    /**
     * The phone number is kept as text, so leading zeros, spaces or a prefix stay exactly as
     * supplied. Comparing it with another number needs both sides brought to one format first.
     */
    private String userinfoPhon;// 手机号码

    /**
     * userinvitation is separate from tjr_name and tjr_phone further down. None of these three
     * setters writes the others.
     */
    private String userinvitation;// 推荐人，渠道推广用户

    /**
     * Bean property names come from the accessor names. This snake_case field therefore appears as
     * "income_year", while camelCase fields such as userinfoPhon appear as "userinfoPhon".
     * External keys follow whichever style each accessor uses.
     */
    private String income_year;// 年收入
    private String sales_memory;// 销售备忘录
    private String expected_gifts;// 期望送礼类型
    /**
     * The is_ prefix does not make this a boolean property. The field is a String read through
     * getIs_nonlocal, so the bean property is "is_nonlocal", not "nonlocal". It accepts any text,
     * and callers compare it as a string.
     */
    private String is_nonlocal;// 是否外地客户
    /**
     * expected_date_child1 and expected_date_child2 are not linked to child1_birthday or
     * child2_birthday. Setting one pair leaves the other unchanged.
     */
    private String expected_date_child1;
    /**
     * Dates are kept as unparsed text. String.compareTo puts two values in date order only when
     * both use one fixed-width, year-first layout. With a one-digit month, "3" sorts after "11"
     * because '3' is greater than '1' at the first differing character, so text order reverses
     * date order.
     */
    private String expected_date_child2;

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

    public String getIs_nonlocal() {
        return is_nonlocal;
    }

    public void setIs_nonlocal(String is_nonlocal) {
        this.is_nonlocal = is_nonlocal;
    }

    public String getExpected_gifts() {
        return expected_gifts;
    }

    public void setExpected_gifts(String expected_gifts) {
        this.expected_gifts = expected_gifts;
    }

    public String getSales_memory() {
        return sales_memory;
    }

    public void setSales_memory(String sales_memory) {
        this.sales_memory = sales_memory;
    }

    public String getIncome_year() {
        return income_year;
    }

    public void setIncome_year(String income_year) {
        this.income_year = income_year;
    }

    public String getUserinvitation() {
        return userinvitation;
    }

    public void setUserinvitation(String userinvitation) {
        this.userinvitation = userinvitation;
    }

    /**
     * The property key is "userinfoPhon" exactly as spelled. A bean-based mapper fills this field
     * only when the input uses that key.
     */
    public String getUserinfoPhon() {
        return userinfoPhon;
    }

    public void setUserinfoPhon(String userinfoPhon) {
        this.userinfoPhon = userinfoPhon;
    }

    public String getOperator() {
        return operator;
    }

    /**
     * setOperator and setUserinvitation write separate fields even though their comments describe
     * the same kind of user. Neither setter copies into the other.
     */
    public void setOperator(String operator) {
        this.operator = operator;
    }

    /**
     * userInfoCode and USERINFO_OCODE carry the same description but are independent fields.
     * Writing one never updates the other.
     */
    private String userInfoCode; // 用户编号
    /**
     * channel_code is a separate field from access_channel and operator. Setting any one of them
     * leaves the other two as they were.
     */
    private String channel_code; // 渠道编码
    private String USERINFO_OCODE; // 用户编号
    // 客户偏好

    private String favors_perfume;
    private String favors_books;
    private String often_female_shoes_brand;
    private String often_cloth_brand;
    private String often_jewels_brand;
    private String often_female_bag_brand;

    private String favors_sports; // 喜好运动

    private String favors_medical_cosmetology;
    private String hobbies_activities;
    private String favors_drinks;
    private String often_places;
    private String often_restaurants;
    private String favors_tour_destinations_type;
    private String taboo_topics;
    private String favors_topics;
    /**
     * family_info and family_members are distinct fields, as are jtxx and jtcyxx further down. No
     * accessor copies a value between any of them.
     */
    private String family_info;
    private String social_contacts;
    private String color_image_material;
    private String service_issues;
    private String solve_ways;
    private String family_members;

    // 客户维护
    private String annual_plan;
    private String dimension_plan;

    private String maintenance_records;

    /**
     * Each getter returns the stored String directly. Because String is immutable, a caller cannot
     * change the stored text through the returned reference, only by calling the setter.
     */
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

    /**
     * This pair is written on single lines but behaves like the others: it stores and returns
     * userInfoCode directly under the property name "userInfoCode".
     */
    public String getUserInfoCode() { return userInfoCode; }

    public void setUserInfoCode(String userInfoCode) { this.userInfoCode = userInfoCode; }

    public String getChannel_code() {
        return channel_code;
    }

    public void setChannel_code(String channel_code) {
        this.channel_code = channel_code;
    }

    /**
     * JavaBeans naming keeps a name whose first two letters are capitals as it is. So this pair
     * exposes the property "USERINFO_OCODE", while getChannel_code exposes "channel_code".
     * Renaming either accessor changes the key that bean-based mappers read and write.
     */
    public String getUSERINFO_OCODE() {
        return USERINFO_OCODE;
    }

    public void setUSERINFO_OCODE(String USERINFO_OCODE) {
        this.USERINFO_OCODE = USERINFO_OCODE;
    }

    // 渠道注册孩子信息
    private String userinfoParentCode; // 家长编号
    /**
     * This field backs the overridden getBrandCode and setBrandCode below. Superclass code that
     * calls those methods, rather than reading its own state, reaches this field through dynamic
     * dispatch.
     */
    private String brandCode; // 品牌
    /**
     * There are only two child slots, each a sex and birthday pair. A third child has no field,
     * and clearing child1 does not move child2 into its place.
     */
    private String child1_sex;// 孩子性别
    private String child1_birthday; // 孩子生日
    private String child2_sex;// 孩子性别
    private String child2_birthday; // 孩子生日
    /**
     * access_channel is also read and written through getHqppqd and setHqppqd, so this one value
     * appears under two bean property names.
     */
    private String access_channel;// 接入渠道

    public String getAccess_channel() {
        return access_channel;
    }

    public void setAccess_channel(String access_channel) {
        this.access_channel = access_channel;
    }

    /**
     * The value is kept in this class's own userImgurl field and is not passed to super. Code in
     * the superclass that reads its own state directly will not see what is set here.
     */
    @Override
    public String getUserImgurl() {
        return userImgurl;
    }

    @Override
    public void setUserImgurl(String userImgurl) {
        // Because this override replaces the superclass setter, a call made through a
        // UmUserDomainBean reference also lands here and writes the local field.
        this.userImgurl = userImgurl;
    }

    /**
     * This field shares its name with the overridden accessors above. The getter and setter must
     * keep using this field, or a set followed by a get stops round-tripping.
     */
    private String userImgurl; // 用户头像
    // 渠道注册孩子信息 ------ end

    public String getUserinfoParentCode() {
        return userinfoParentCode;
    }

    public void setUserinfoParentCode(String userinfoParentCode) {
        this.userinfoParentCode = userinfoParentCode;
    }

    /**
     * As with userImgurl, the brand code is stored in this class's brandCode field, not in
     * superclass state. Both the getter and the setter must stay overridden together, or a value
     * written through one side is not read back through the other.
     */
    @Override
    public String getBrandCode() {
        return brandCode;
    }

    @Override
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
     * From here to favors_buytime, each field is stored as given and read back unchanged. The
     * accessors use the short names as they stand, so each bean property key equals the field
     * name: getSheng gives "sheng", getMdCode gives "mdCode", getIsDg gives "isDg".
     */
    private String hy;// 行业

    private String registeredSource;// 注册来源

    /**
     * txtendId is the only boxed number here and is null until set. Unboxing it into an int before
     * that throws a NullPointerException.
     */
    private Integer txtendId;

    private String wxh;// 微信号

    /**
     * sheng, shi, qu and xz are four independent fields. Nothing checks that they agree with one
     * another or with dz and czzz.
     */
    private String sheng;// 省

    private String shi;// 市

    private String qu;// 区

    private String xz;// 县/镇

    private String csrq;// 出生日期

    private String qy;// 区域

    /**
     * md and mdCode are set separately. A record can carry md without mdCode, or a pair whose
     * values do not match.
     */
    private String md;// 门店

    private String mdCode;// 门店编码

    /**
     * isDg is plain text. dgName and dgCode are filled independently of it, and nothing clears
     * them when isDg changes.
     */
    private String isDg;// 是否导购

    private String dgName;// 导购名称

    private String dgCode;// 导购编码

    private String dj;// 等级

    private String jf;// 积分

    /**
     * brand_dj is a separate field from dj. Setting one never updates the other.
     */
    private String brand_dj;// 品牌等级

    private String khType;// 客户类型

    private String nld;// 年龄段

    private String hy_type;// 行业类型

    private String jh_rz;

    private String zs_gw;

    private String dz;// 地址

    private String czzz;// 常住住址

    private String gtfs;

    private String zy;

    private String zw;// 职位

    private String sg;// 身高

    private String tz;// 体重

    private String sscm;

    /**
     * gwxg and gwxgm are stored separately, like xhys and xhysm below. Updating one leaves the
     * other unchanged unless the caller sets both.
     */
    private String gwxg;// 购物喜好

    private String xscm;// 鞋子尺码

    private String zjlxsj;

    private String tjr_name;// 推荐人姓名

    private String tjr_phone;// 推荐人电话

    private String grjj;// 个人简介

    /**
     * txsc is independent of userImgurl. A value set through setTxsc is not returned by
     * getUserImgurl, and the reverse holds too.
     */
    private String txsc;// 头像上传

    private String czch;

    private String gwlx;// 购物类型

    private String xhys;// 喜好颜色

    private String fs;

    private String zycj;

    private String xhpl;// 喜好品类

    private String xhfg;// 喜好风格

    private String tx;

    private String gwxgm;// 购物喜好码

    private String xhysm;// 喜好颜色码

    private String cstd;

    private String zzyx;

    private String xhml;

    private String sfzdkh;// 是否重点客户

    private String khql;

    private String sfdjkh;

    /**
     * sfdqvip, snvip and slnvip are three independent Strings that accept any text, including
     * empty. Nothing carries a value from one to the next.
     */
    private String sfdqvip;// 是否当前VIP

    private String snvip;// 上年VIP

    private String slnvip;// 上两年VIP

    private String dycdlgrzx;

    private String gtls;

    private String jjht;

    private String sxzfx;

    private String xhht;

    private String gmly;// 购买理由

    private String jtxx;// 家庭信息

    private String fwwt;

    private String rcgz;

    private String rhjj;

    private String jtcyxx;// 家庭成员信息

    /**
     * ndjh is kept apart from annual_plan. Writing one does not change the other.
     */
    private String ndjh;// 年度计划

    private String xfg;

    /**
     * guide_code is independent of dgCode above, so a record may hold different values in the two.
     */
    private String guide_code; // 导购编号

    private String dress_occasion; // 客户穿搭场合

    private String favors_buytime; // 客户购买时间/频率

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
     * Returns the boxed value, which may be null. Compare two ids with equals, not ==.
     * Integer.valueOf caches -128 to 127, so two boxes of 100 are the same object and == is true.
     * Two boxes of 1000 are by default separate objects, and == gives false even though the
     * numbers are equal.
     */
    public Integer getTxtendId() {
        return txtendId;
    }

    /**
     * Accepts null. An int argument is autoboxed through Integer.valueOf at the call site, so
     * passing a primitive never leaves the field null.
     */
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

    // 与 access_channel 共用同一字段
    public String getHqppqd() {
        // Returns whatever setAccess_channel or setHqppqd stored last. A bean-based mapper sees
        // "hqppqd" as a separate property and serializes the same value under both keys.
        return access_channel;
    }

    /**
     * Writing here overwrites access_channel, including a value set earlier through
     * setAccess_channel.
     */
    public void setHqppqd(String hqppqd) {
        // When one input carries both hqppqd and access_channel, the setter the mapper calls last
        // decides the kept value. The two keys can never hold different values on this object.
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

    /**
     * sfzdkh, khql and sfdjkh are separate free-text fields with no check on their values. Setting
     * one leaves the others untouched.
     */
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

    /**
     * The property key is "guide_code", which differs in style from "dgCode". A mapper needs the
     * exact spelling of each to fill the right field.
     */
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

    /**
     * Like every setter here, it returns void. Calls cannot be chained, so each assignment has to
     * be its own statement.
     */
    public void setFavors_buytime(String favors_buytime) {
        this.favors_buytime = favors_buytime;
    }
}
