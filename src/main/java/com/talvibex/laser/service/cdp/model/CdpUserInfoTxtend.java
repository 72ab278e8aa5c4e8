/*
 * Holds one customer record as a flat, mutable set of fields, nearly all typed as String, plus one
 * Integer identifier and one BigDecimal value. Each field is private and has a single get/set pair
 * that reads or writes it directly, with no validation, conversion or side effect, so no field
 * depends on another. Callers may fill the object by calling setters in any order and read it back
 * through getters, and a field that was never set reads as null. Amounts, counts, dates and flags
 * are all kept as text, so parsing, range checks and keeping related fields in agreement are left
 * to the code that uses the object.
 */
package com.talvibex.laser.service.cdp.model;

import java.math.BigDecimal;

/**
 * No constructor is declared, so the compiler supplies a public no-argument one and every field
 * starts as null. The class overrides neither equals, hashCode nor toString, so two instances
 * holding identical values are still unequal under equals and behave as different keys in a
 * hash-based collection.
 */
public class CdpUserInfoTxtend {

	/**
	 * Like every String field here, czr keeps exactly what its setter was given, including null,
	 * empty text or surrounding spaces, because no trimming or checking happens anywhere in the
	 * class.
	 */
	private String czr;
	
	
	private String state;

	private String rzqd;// 认证渠道
	
	
	/**
	 * The accessors for rzczr are split around those of czr in the method list; this ordering has
	 * no effect, since Java resolves members by name and not by position.
	 */
	private String rzczr;// 认证经办人
	private String nld;//年龄段
	/**
	 * Because the accessors are named getHy_type and setHy_type, a JavaBeans introspector derives
	 * the property name "hy_type" with its underscore, which is a separate property from "hy"
	 * (from getHy and setHy). A tool that binds values by property name must use each spelling
	 * exactly as written.
	 */
	private String hy_type;//婚姻状况
	private String jh_rz;
	private String zs_gw;
	/**
	 * The setter stores the whole value as one string, so any structure inside it, such as
	 * separate parts of an address, is up to the caller to build and to split again.
	 */
	private String dz;//地址
	private String czzz;
    private String gtfs;
    private String zy;//职业
    private String zw;//职位
    /**
     * Held as text, so no unit or numeric range is enforced; a caller that needs to compare or
     * compute with this value must parse it first and decide what to do when it is null or not a
     * number.
     */
    private String sg;//身高
    private String tz;//体重
    private String sscm;//上衣尺码
    private String gwxg;
    private String xscm;//尺码
    /**
     * Dates in this class are plain strings, so they sort in time order only if every value uses
     * the same fixed-width layout. For example, "2024-03-05" sorts before "2024-11-01", but if the
     * first were written "2024-3-5" it would sort after the second, because '3' is greater than
     * '1'.
     */
    private String zjlxsj;//最近联系时间
    private String tjr_name;//推荐人姓名
    /**
     * No format check is made on phone-like text here or in userPhone and userinfoPhone, which are
     * separate fields; setting one never changes the others.
     */
    private String tjr_phone;//推荐人电话
    private String hqppqd;//获取品牌渠道
    private String grjj;
    private String txsc;
    private String czch;
    private String gwlx;//购物类型
    private String xhys;//喜好颜色
    private String fs;
    private String zycj;
    private String xhpl;
    private String xhfg;
    private String tx;
    private String gwxgm;
    private String xhysm;
    private String cstd;
    private String zzyx;
    private String xhml;//喜好面料
    /**
     * Yes/no-style values such as this one are Strings and not booleans, so any text is accepted
     * and null is a distinct fourth state. Comparing with a constant first, as in
     * "x".equals(getSfzdkh()), is null-safe, whereas calling getSfzdkh().equals(...) throws
     * NullPointerException when the field was never set.
     */
    private String sfzdkh;//是否重点客户
    private String khql;
    private String sfdjkh;
    private String sfdqvip;
    private String snvip;
    private String slnvip;
    private String dycdlgrzx;
    private String gtls;
    private String jjht;
    private String sxzfx;
    private String xhht;
    private String gmly;
    private String jtxx;//家庭信息
    private String fwwt;//服务问题
    private String rcgz;
    private String rhjj;//如何解决
    private String jtcyxx;//家庭成员信息
    private String ndjh;//年度计划
    private String xfg;//消费观
    
    private String wxh;
    
    /**
     * sheng, shi and qu have companion fields shengCode, shiCode and quCode further down. Each has
     * its own independent setter, so nothing keeps a pair in agreement; a caller that changes one
     * must set its companion itself, or the two will disagree.
     */
    private String  sheng;
    private String	shi;
    private String	qu;
    private String xz;
    private String csrq;
    private String qy;
    private String md;
    /**
     * md and mdCode are likewise set independently, and so are dgName and dgCode; nothing in this
     * class enforces that they belong together.
     */
    private String mdCode;
    /**
     * Because getIsDg returns String and not boolean, the JavaBeans "is" prefix rule does not
     * apply to it. The getter still starts with "get", so introspection derives the property name
     * "isDg", not "dg".
     */
    private String isDg;
    private String dgName;
    private String dgCode;
    private String dj;
    private String jf;
    private String brand_dj;
    private String khType;
    private String	hy;
    /**
     * Money-like and count-like values kept as text compare as strings, not as numbers. For
     * example, "9".compareTo("10") is positive, so "9" sorts after "10"; sums, averages and
     * ordering all require parsing into a number first.
     */
    private String	zyJe;
    private String	zyCs;
    private String	kjd;
    private String	sanJe;
    private String	sanCs;
    private String	sanJs;
    private String	gmDate;
    private String	zdJe;
    private String	zdDate;
    /**
     * The single lower-case letters r, f, m and n are distinct fields from _R, _F, _M and _N,
     * because Java names are case-sensitive and the underscore is part of the name. Their getters
     * getR and get_R yield the separate bean properties "r" and "_R".
     */
    private String	r;
    private String	f;
    private String	m;
    private String	n;
    private String	_R;
    private String	_F;
    private String	_M;
    private String	_N;
    /**
     * Each of the following fields has its own getter and setter whose name repeats the field
     * spelling letter for letter, including case, so any mapping by name must match that spelling
     * exactly.
     */
    private String	yjdJe;
    private String	ejdJe;
    private String	sjdJe;
    private String	siJdJe;
    private String	yjdCs;
    private String	ejdCs;
    private String	sjdCs;
    private String	sijsCs;
    private String	sndJe;
    private String	sndCs;
    private String	snYjdJe;
    private String	snEjdJe;
    private String	snSjdJe;
    private String	snSijdJe;
    private String	snYjdZk;
    private String	snEjdZk;
    private String	snSjdZk;
    private String	snSijdZk;
    private String	brandPro;
    /**
     * userInfoCode is set independently of txtendId; the class never derives one from the other.
     */
    private String	userInfoCode;
    private String	shengCode;
    private String	shiCode;
    private String quCode;

    /**
     * Boxed Integer, so it can be null until set. Unboxing a null value, for example assigning
     * getTxtendId() to an int, throws NullPointerException. Two Integer objects holding 1000 may
     * also compare false under == because only values from -128 to 127 are guaranteed to be
     * cached, so equals should be used for comparison.
     */
    private Integer txtendId;
	/**
	 * The record has two fixed sets of child fields rather than a list. Each set is independent,
	 * so clearing the child1 fields does not move the child2 values into their place.
	 */
	private String child1_birthday;
	private String child1_sex;
	private String child1_age_range;
	
	private String expected_date_child1;
	
	private String child2_birthday;
	private String child2_sex;
	private String child2_age_range;
	
	private String expected_date_child2;
	
	/**
	 * The snake_case fields from here on produce getters such as getFavors_perfume, and
	 * introspection keeps the underscore in the property name, giving "favors_perfume".
	 */
	private String favors_perfume;
	private String favors_books;
	private String  often_female_shoes_brand;
	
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
	 
	 private String family_info;
	 
	 private String social_contacts;
	 
	 private String color_image_material;
	 
	 
	 private String favors_buytime;
	 
	 private String dress_occasion;
	 
	 private String guide_code;
	 private String service_issues;
	private String solve_ways;
	 private String family_members;
	/**
	 * userImgurl is camelCase among snake_case neighbours, which gives the bean property
	 * "userImgurl"; the naming style has no effect on storage.
	 */
	private String userImgurl;
	 private String annual_plan;
	 private String dimension_plan;
	 private String maintenance_records;
	 
	 /**
	  * Totals and averages are stored exactly as supplied and are never recomputed from other
	  * fields. For example, amount_per_orders is not checked against zje and zcs, so the three can
	  * disagree if a caller updates only some of them.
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
	 
	 private String amout_lastest_order;
	 
	 
	 private String count_from_wechat;
	 private String amout_last_year;
	 
	 private String discount_average_last_year;
	 
	 /**
	  * channel_code, channelCode and userinfoChannelCode are three separate fields with separate
	  * accessors. Writing one leaves the others unchanged, and a tool that binds by property name
	  * treats "channel_code" and "channelCode" as different properties.
	  */
	 private String channel_code;
	 
	 private String userAverage;
	 
	 
	 private String income_year;
	 /**
	  * getIs_nonlocal returns String, so the boolean "is" naming rule does not apply here either;
	  * the derived property name is "is_nonlocal".
	  */
	 private String is_nonlocal;
	 private String access_channel;
	 private String sales_memory;
	 private String expected_gifts;
	 private String channelCode;
	 private String userinfoChannelCode;
	 private String userSex;
	 private String userinfoCompname;
	 private String userPhone;
	 
	 private String discount_average_halft_year;

	 private String discount_average_year;
	 private String member_activity;
	 private String qd;
	 
	 
	 /**
	  * The quarterly values are held in four numbered fields, not an array. Code that walks the
	  * quarters must call each numbered accessor by name, and each quarter can be null
	  * independently of the others.
	  */
	 private String discount_1_quarter;
	 
	 private String discount_2_quarter;
	 
	 private String discount_3_quarter;
	 
	 private String discount_4_quarter;

	 private String orders_1_quarter;
	 
	 private String orders_2_quarter;
	 
	 private String orders_3_quarter;
	 
	 private String orders_4_quarter;
	 /**
	  * Last-year quarterly values follow the same four-slot pattern and are unrelated to the
	  * current-quarter fields above; no accessor copies values between the two groups.
	  */
	 private String lastyear_orders_q1;
	 
	 private String lastyear_orders_q2;
	 
	 private String lastyear_orders_q3;
	 
	 private String lastyear_orders_q4;

	 private String lastyear_times_q1;
	 
	 private String lastyear_times_q2;
	 
	 private String lastyear_times_q3;
	 
	 private String lastyear_times_q4;
	 private String purchase_order_count_total;
	 
	 private String amount_net_total;
	 
	 private String operator;
	 private String usercard;
	 private String userlevel;
	 private String levelListOk;
	 
	 private String memberState;
	 
	 /**
	  * The only BigDecimal field. BigDecimal.equals also compares scale, so new BigDecimal("1.0")
	  * and new BigDecimal("1.00") are not equal under equals, while compareTo returns 0 for them.
	  * compareTo is the right test for numeric equality.
	  */
	 private BigDecimal userintegral;
	 
	 private String userinfoPhone;
	 
	 
	 private String userstoreCode;
	 
	 private String opstore;
	 private String opstoreName;

	/**
	 * Getters return the stored reference as is. Because String is immutable, a caller holding the
	 * returned value cannot change this record through it; only a setter can.
	 */
	public String getRzczr() {
		return rzczr;
	}

	public String getCzr() {
		return czr;
	}

	/**
	 * Setters assign without any check, so passing null clears the field and a later getter
	 * returns null.
	 */
	public void setCzr(String czr) {
		this.czr = czr;
	}

	public void setRzczr(String rzczr) {
		this.rzczr = rzczr;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getRzqd() {
		return rzqd;
	}

	public void setRzqd(String rzqd) {
		this.rzqd = rzqd;
	}

	public String getNld() {
		return nld;
	}

	public void setNld(String nld) {
		this.nld = nld;
	}

	/**
	 * Paired with setHy_type; both keep the underscore, so the bean property is "hy_type".
	 */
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

	public String getHqppqd() {
		return hqppqd;
	}

	public void setHqppqd(String hqppqd) {
		this.hqppqd = hqppqd;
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

	/**
	 * This getter's String return type is why introspection names the property "isDg" rather than
	 * treating it as a boolean flag.
	 */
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

	public String getHy() {
		return hy;
	}

	public void setHy(String hy) {
		this.hy = hy;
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
	 * getR and get_R, further down, read different fields; mixing them up returns the other
	 * field's value without any error.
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
	 * The property derived from this getter is "_R"; introspection keeps an underscore-led name as
	 * it is.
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

	public String getUserInfoCode() {
		return userInfoCode;
	}

	public void setUserInfoCode(String userInfoCode) {
		this.userInfoCode = userInfoCode;
	}

	/**
	 * Returns null when setTxtendId was never called, and callers that unbox the result must
	 * handle that case.
	 */
	public Integer getTxtendId() {
		return txtendId;
	}

	/**
	 * Stores the given Integer reference unchanged; because Integer is immutable, sharing the
	 * reference between records is harmless.
	 */
	public void setTxtendId(Integer txtendId) {
		this.txtendId = txtendId;
	}

	public String getBrandPro() {
		return brandPro;
	}

	public void setBrandPro(String brandPro) {
		this.brandPro = brandPro;
	}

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
	 * expected_date_child1 is separate from child1_birthday; setting one does not fill or clear
	 * the other.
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

	public String getDress_occasion() {
		return dress_occasion;
	}

	public void setDress_occasion(String dress_occasion) {
		this.dress_occasion = dress_occasion;
	}

	public String getGuide_code() {
		return guide_code;
	}

	public void setGuide_code(String guide_code) {
		this.guide_code = guide_code;
	}

	
	public String getFavors_buytime() {
		return favors_buytime;
	}

	public void setFavors_buytime(String favors_buytime) {
		this.favors_buytime = favors_buytime;
	}

	public String getChild1_birthday() {
		return child1_birthday;
	}

	public void setChild1_birthday(String child1_birthday) {
		this.child1_birthday = child1_birthday;
	}

	public String getChild1_sex() {
		return child1_sex;
	}

	public void setChild1_sex(String child1_sex) {
		this.child1_sex = child1_sex;
	}

	public String getChild1_age_range() {
		return child1_age_range;
	}

	public void setChild1_age_range(String child1_age_range) {
		this.child1_age_range = child1_age_range;
	}

	public String getChild2_birthday() {
		return child2_birthday;
	}

	public void setChild2_birthday(String child2_birthday) {
		this.child2_birthday = child2_birthday;
	}

	public String getChild2_sex() {
		return child2_sex;
	}

	public void setChild2_sex(String child2_sex) {
		this.child2_sex = child2_sex;
	}

	public String getChild2_age_range() {
		return child2_age_range;
	}

	public void setChild2_age_range(String child2_age_range) {
		this.child2_age_range = child2_age_range;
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

	
	public String getUserImgurl() {
		return userImgurl;
	}

	public void setUserImgurl(String userImgurl) {
		this.userImgurl = userImgurl;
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

	public String getZcs() {
		return zcs;
	}

	public void setZcs(String zcs) {
		this.zcs = zcs;
	}

	public String getZje() {
		return zje;
	}

	public void setZje(String zje) {
		this.zje = zje;
	}

	/**
	 * Reads only channel_code. getChannelCode and getUserinfoChannelCode read their own separate
	 * fields, so callers must choose which one they mean.
	 */
	public String getChannel_code() {
		return channel_code;
	}

	public void setChannel_code(String channel_code) {
		this.channel_code = channel_code;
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

	

	public String getExpected_gifts() {
		return expected_gifts;
	}

	public void setExpected_gifts(String expected_gifts) {
		this.expected_gifts = expected_gifts;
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

	public String getAccess_channel() {
		return access_channel;
	}

	public void setAccess_channel(String access_channel) {
		this.access_channel = access_channel;
	}

	public String getSales_memory() {
		return sales_memory;
	}

	public void setSales_memory(String sales_memory) {
		this.sales_memory = sales_memory;
	}

	/**
	 * Writing through setChannelCode leaves channel_code and userinfoChannelCode untouched.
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

	/**
	 * Reads userPhone only; getUserinfoPhone returns a different field that is set independently.
	 */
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

	public String getMember_activity() {
		return member_activity;
	}

	public void setMember_activity(String member_activity) {
		this.member_activity = member_activity;
	}

	public String getQd() {
		return qd;
	}

	public void setQd(String qd) {
		this.qd = qd;
	}

	/**
	 * As with all the numbered quarter accessors, this returns only its own slot; no combined
	 * total over the four quarters is computed anywhere in the class.
	 */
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

	public String getPurchase_order_count_total() {
		return purchase_order_count_total;
	}

	public void setPurchase_order_count_total(String purchase_order_count_total) {
		this.purchase_order_count_total = purchase_order_count_total;
	}

	public String getAmount_net_total() {
		return amount_net_total;
	}

	public void setAmount_net_total(String amount_net_total) {
		this.amount_net_total = amount_net_total;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	/**
	 * Returns the stored BigDecimal, which is null until set; arithmetic on the result throws
	 * NullPointerException in that case.
	 */
	public BigDecimal getUserintegral() {
		return userintegral;
	}

	/**
	 * Stores the reference passed in. BigDecimal is immutable, so later arithmetic by the caller
	 * yields new objects and cannot alter the stored value.
	 */
	public void setUserintegral(BigDecimal userintegral) {
		this.userintegral = userintegral;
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
	 * Reads userinfoPhone, which is independent of userPhone; the two may hold different text or
	 * one may be null.
	 */
	public String getUserinfoPhone() {
		return userinfoPhone;
	}

	public void setUserinfoPhone(String userinfoPhone) {
		this.userinfoPhone = userinfoPhone;
	}

	public String getUserstoreCode() {
		return userstoreCode;
	}

	/**
	 * userstoreCode and opstore are separate fields, and writing one never fills the other.
	 */
	public void setUserstoreCode(String userstoreCode) {
		this.userstoreCode = userstoreCode;
	}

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
	 * Like every setter in the class, it only assigns the value; opstoreName and opstore are never
	 * cross-checked.
	 */
	public void setOpstoreName(String opstoreName) {
		this.opstoreName = opstoreName;
	}

}
