/*
 * Holds one store-decoration application as a plain mutable bean: private fields exposed through
 * matching getters and setters, with no logic, validation or derived values of its own. Most
 * fields carry a @ColumnName label that names their meaning, and for the Integer fields it also
 * lists the codes they are expected to hold. The fields cover approval, the store and applicant,
 * subsidy and deposit amounts, the site survey, acceptance inspection, goods subsidy, a parallel
 * 67-suffixed survey set, operator data and attachment URLs. Callers fill it with setters and read
 * it back, and nothing ties one field to another.
 */
package com.talvibex.laser.service.potential.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 门店装修
 */
public class PtStoreDecorationDomain extends BaseDomain implements Serializable {

    /**
     * Boxed Integer, so it stays null until a setter runs. The label calls it an auto-increment
     * column, but nothing in this class assigns it, so the value is only what a caller sets.
     */
    @ColumnName("自增列")
    private Integer storeDecorationId;
    /**
     * The business code is kept apart from the numeric id. Because it is a String, leading zeros
     * and letters survive, and no format is checked.
     */
    @ColumnName("装修编号")
    private String storeDecorationCode;
    private String acceptanceCode;
    private String depositReturnCode;
    /**
     * The code list starts at 0 (0 not reviewed, 1 approved, 2 rejected), unlike the yes/no flags
     * further down, which use 1 and 2. Null is distinct from 0, and no range check stops other
     * values.
     */
    @ColumnName("审核状态0.未审核1.已通过2.已拒绝")
    private Integer approvalStatus;
    /**
     * The approver and the approval time have separate setters with no link to approvalStatus.
     * Setting the status stamps neither of them, so keeping the three in step is left to the
     * caller.
     */
    @ColumnName("审批人")
    private String approver;
    @ColumnName("审批时间")
    private Date approveTime;
    /**
     * The store is identified three ways here: numeric id, code and name. Each is set on its own,
     * and nothing checks that they describe the same store.
     */
    @ColumnName("门店id")
    private Integer storeId;
    @ColumnName("门店编号")
    private String storeCode;
    @ColumnName("门店名称")
    private String storeName;
    /**
     * The label gives no code list for the store status, and any Integer, including null, is
     * accepted.
     */
    @ColumnName("门店状态")
    private Integer storeStatus;
    /**
     * Codes are 1 retail, 2 home decoration, 3 project. The same three-way list reappears in
     * subsidyChannel, but the two fields are stored independently.
     */
    @ColumnName("店面渠道：1.零售2.家装3.工程")
    private Integer storeChannelType;
    /**
     * Codes are 1 first-level direct, 2 second-level distribution, 3 sinking channel. storeNature
     * further down keeps only the first two meanings, so the two fields overlap without being
     * linked.
     */
    @ColumnName("代理性质:1.一级直营2.二级分销3.下沉渠道")
    private Integer agentType;
    /**
     * Codes are 1 new store, 2 old store, 3 converting a non-exclusive shop to exclusive.
     * decorationCategory has its own two-code list (1 new-store decoration, 2 redecoration), and
     * nothing keeps the two aligned.
     */
    @ColumnName("装修类型：1.新店2.老店3.非专卖改专卖")
    private Integer decorationType;
    /**
     * Codes 1 to 4 are first- and second-level prospects, then first- and second-level customers.
     * The matching code and name below are set separately and are not derived from the type.
     */
    @ColumnName("用户类型1.一级潜客2.二级潜客3.一级客户4.二级客户")
    private Integer userinfoType;
    @ColumnName("用户编码")
    private String userinfoCode;
    @ColumnName("用户名称")
    private String userinfoName;
    /**
     * The designer's code and name are plain strings. acceptDesigner in the acceptance group is a
     * separate single string, and nothing links it to these two.
     */
    @ColumnName("设计师编码")
    private String designerCode;
    @ColumnName("设计师名称")
    private String designerName;

    // ===== 设计师相关 =====
    @ColumnName("设计师设计图URL")
    private String designerDrawingUrl;   // 设计师设计图

    // ===== 补贴相关 =====
    @ColumnName("一层补贴标准（元/m³）")
    private String floor1SubsidyStandard;
    /**
     * Each floor's subsidy is held as a standard and an area, both Strings, plus an amount as a
     * BigDecimal. The class never multiplies them: a standard of 300 and an area of 100 yield an
     * amount of 30000 only if the caller computes and sets it. Parsing the strings is also up to
     * the caller, and empty or non-numeric text is stored as given.
     */
    @ColumnName("一层补贴面积（m³）")
    private String floor1SubsidyArea;
    /**
     * BigDecimal keeps amounts exact. Its equals also compares scale, so 100.0 and 100.00 are not
     * equal even though compareTo returns 0 for them; compare amounts with compareTo.
     */
    @ColumnName("一层补贴金额")
    private BigDecimal floor1SubsidyAmount;

    /**
     * The second floor uses the same standard, area and amount shape as the first. A null amount
     * stays null here, because nothing defaults it to zero.
     */
    @ColumnName("二层补贴标准（元/m³）")
    private String floor2SubsidyStandard;
    @ColumnName("二层补贴面积（m³）")
    private String floor2SubsidyArea;
    @ColumnName("二层补贴金额")
    private BigDecimal floor2SubsidyAmount;

    /**
     * The door subsidy has a standard, a standard area and an amount. subsidyDoorArea in the
     * acceptance group is another field with a near-identical label, and nothing links it to
     * subsidyDoorStandardArea.
     */
    @ColumnName("应补贴门头标准")
    private String subsidyDoorStandard;
    @ColumnName("应补贴门头标准面积")
    private String subsidyDoorStandardArea;
    @ColumnName("应补贴门头金额")
    private BigDecimal subsidyDoorAmount;
    /**
     * The total is not summed from the floor and door amounts in this class. Floors of 30000 and
     * 10000 plus a door of 5000 give 45000 here only if the caller sets that figure.
     */
    @ColumnName("合计补贴金额")
    private BigDecimal totalSubsidyAmount;

    /**
     * This holds only the deduction total. The itemised breakdown is kept as one string in
     * deductItemsDetail, and the total is never checked against it.
     */
    @ColumnName("扣除费用合计")
    private BigDecimal deductTotal;
    /**
     * The label calls this the subsidy total for the current round. The class does not subtract
     * deductTotal from totalSubsidyAmount, so any such arithmetic belongs to the caller.
     */
    @ColumnName("本次合计补贴金额")
    private BigDecimal currentSubsidyAmount;

    /**
     * Integer, so only whole numbers fit. The label gives no unit, and no first or second amount
     * is derived from this ratio here.
     */
    @ColumnName("第一次补贴比例")
    private Integer subsidyFirstRatio;
    @ColumnName("第一次补贴金额")
    private BigDecimal subsidyFirstAmount;
    @ColumnName("第二次补贴金额")
    private BigDecimal subsidySecondAmount;
    /**
     * Months until the second subsidy payment, as an Integer with no range check; zero and
     * negative values are accepted.
     */
    @ColumnName("第二次补贴时间（月）")
    private Integer subsidySecondMonths;

    /**
     * The deposit total and the first and second application amounts are separate BigDecimals.
     * Nothing here checks that the first plus the second equals depositAmount.
     */
    @ColumnName("专营保证金")
    private BigDecimal depositAmount;
    @ColumnName("第一次专营保证金申请金额")
    private BigDecimal depositFirstAmount;
    @ColumnName("第二次专营保证金申请金额")
    private BigDecimal depositSecondAmount;

    /**
     * The brands operating to the left, to the right and opposite the store are free-text strings
     * with no code list.
     */
    @ColumnName("左边经营品牌")
    private String leftBrand;
    @ColumnName("右边经营品牌")
    private String rightBrand;
    @ColumnName("对面经营品牌")
    private String oppositeBrand;
    /**
     * The count of existing exclusive stores in the region is held as a String. Any arithmetic
     * needs parsing first, and a blank or non-numeric value fails only at that caller.
     */
    @ColumnName("区域现有专卖店数量")
    private String regionStoreCount;
    /**
     * Codes are 1, 2 and 3 for market level. This field is independent of cityLevel and
     * materialMarketLevel, which each have their own lists.
     */
    @ColumnName("市场级别:1.一级2.二级3.三级")
    private Integer marketLevel;
    @ColumnName("店面性质:1.一级直营2.分销店面")
    private Integer storeNature;
    /**
     * The label gives the first-floor display area in m³. It is stored as text and is not compared
     * with storeArea.
     */
    @ColumnName("一层展示面积（m³）")
    private String displayArea;
    /**
     * Codes are 1 comprehensive bathroom and 2 custom shower room.
     */
    @ColumnName("销售类型:1.综合卫浴2.浴房定制")
    private Integer salesType;

    /**
     * Codes are 1 A-level and 2 B-level standard. networkDevelopment next uses 1 for a blank
     * outlet and 2 for a non-blank outlet.
     */
    @ColumnName("装修规范:1.A级规范2.B级规范")
    private Integer decorationStandard;
    @ColumnName("网点开发:1.空白网点2.非空白网点")
    private Integer networkDevelopment;
    @ColumnName("装修类别:1.新店装修2.店面重装")
    private Integer decorationCategory;
    /**
     * java.util.Date is mutable, and the getter returns the stored object itself. A caller that
     * changes the returned Date therefore changes this bean, and the same holds for every Date
     * field in the class.
     */
    @ColumnName("上次装修时间")
    private Date lastDecorationTime;
    /**
     * The area (design area, m³ per its label) and the length and width (metres) are separate
     * strings. Nothing checks that the area matches length times width, so 10 by 12 need not give
     * 120.
     */
    @ColumnName("店面面积（设计面积m³）")
    private String storeArea;
    @ColumnName("店面尺寸-长度（米）")
    private String storeLength;
    @ColumnName("店面尺寸-宽度（米）")
    private String storeWidth;
    @ColumnName("门头尺寸-宽度（米）")
    private String doorWidth;
    @ColumnName("门头尺寸-高度（米）")
    private String doorHeight;
    /**
     * Yearly rent, yearly cost and expected yearly sales are all stored as text, so numeric work
     * on them needs parsing by the caller.
     */
    @ColumnName("店面租金（元/年）")
    private String storeRent;
    @ColumnName("店面年度费用")
    private String storeAnnualCost;
    @ColumnName("店面预计年度销售额")
    private String storeAnnualSales;
    @ColumnName("店面管理人员数量")
    private String storeManagerCount;
    /**
     * The label prices mall rent per day per square metre, shared area included. It is a String,
     * and no yearly figure is derived from it.
     */
    @ColumnName("卖场租金（元/天/平米-含公摊）")
    private String mallRent;
    @ColumnName("导购数量")
    private String salesAssistantCount;
    /**
     * The label defines efficiency as store sales divided by store area. For example, 600000 of
     * sales over 120 of area gives 5000, but the class stores whatever string is set and never
     * computes it from storeAnnualSales and storeArea.
     */
    @ColumnName("店面坪效（店面销售/店面面积）")
    private String storeEfficiency;
    /**
     * The planned decoration and opening dates are separate Dates. totalDuration (days, as a
     * String) is not derived from them, so dates 30 days apart do not fill it.
     */
    @ColumnName("预装修日期")
    private Date preDecorationDate;
    @ColumnName("预开业日期")
    private Date preOpeningDate;
    @ColumnName("总工期（天）")
    private String totalDuration;
    /**
     * Codes are 1 main entrance, 2 central hall, 3 middle, 4 other.
     */
    @ColumnName("店面位置:1.主入口2.中厅3.中间4.其他")
    private Integer storeLocation;
    /**
     * The yes/no flags here use 1 for yes and 2 for no rather than Boolean, so 0 and null fall
     * outside both answers. Because the type is Integer, the getter keeps the full name as
     * getIsPureblankPrefecture.
     */
    @ColumnName("纯空白地级市:1.是2.否")
    private Integer isPureblankPrefecture;
    @ColumnName("纯空白县级市:1.是2.否")
    private Integer isPureblankCounty;
    /**
     * Per the label, code 1 is the 8.0 version and code 2 is 6.0/7.0. acceptStandard numbers
     * versions the other way (1 is 6.0, 2 is 7.0, 3 is 8.0), so a code cannot be copied between
     * the two fields without mapping it.
     */
    @ColumnName("装修执行规范:1、8.0版2、6.0/7.0版")
    private Integer decorationExecutionStandard;
    @ColumnName("建材市场名称")
    private String materialMarketName;
    /**
     * Codes are 1 traditional market, 2 street-front market, 3 high-end mall.
     */
    @ColumnName("建材市场类型:1.传统市场2.沿街市场3.高端商超")
    private Integer materialMarketType;
    /**
     * Codes 1 to 5 run from first-tier to fifth-tier city.
     */
    @ColumnName("城市级别:1.一线2.二线3.三线4.四线5.五线")
    private Integer cityLevel;
    /**
     * Codes 1 to 4 are A- to D-class markets and 5 is the sinking channel. upgradedMarketLevel
     * uses the same list.
     */
    @ColumnName("建材市场级别:1.A类市场2.B类市场3.C类市场4.D类市场5.下沉渠道")
    private Integer materialMarketLevel;
    /**
     * Codes 1 to 5 run from zone/display board through basic, standard and high-end to luxury.
     * upgradedDecorationLevel shares this list.
     */
    @ColumnName("装修等级:1.专区/展板2.基础版3.标准版4.高端版5.豪华版")
    private Integer decorationLevel;
    /**
     * Codes are 1 yes and 2 no. The two upgraded-level fields sit beside this flag, but nothing
     * clears them when it is 2 or requires them when it is 1.
     */
    @ColumnName("是否升级装修等级:1.是2.否")
    private Integer isUpgradeDecoration;
    @ColumnName("升级后建材市场级别:1.A类市场2.B类市场3.C类市场4.D类市场5.下沉渠道")
    private Integer upgradedMarketLevel;
    @ColumnName("升级后装修等级:1.专区/展板2.基础版3.标准版4.高端版5.豪华版")
    private Integer upgradedDecorationLevel;
    @ColumnName("地址")
    private String address;
    /**
     * Codes are 1 simple store and 2 simple area.
     */
    @ColumnName("终端形式:1.简装店2.简装区")
    private Integer storeFormat;
    /**
     * The door area is text and is not derived from doorWidth times doorHeight.
     */
    @ColumnName("门头面积")
    private String doorArea;
    /**
     * Each code carries a price per square metre in its label: 1 inkjet at 50, 2 aluminium-plastic
     * at 150, 3 aluminium-plastic at 500. A 20 m² door at code 2 would cost 3000, but the class
     * holds only the code and computes no cost.
     */
    @ColumnName("门头材质:1.喷绘-50元/平米2.铝塑板-150元/平米3.铝塑板-500元/平米")
    private Integer doorMaterial;
    /**
     * Only code 1, core city store, is listed. Any other value, or null, has no labelled meaning.
     */
    @ColumnName("核心属性:1.核心城市店")
    private Integer coreAttribute;
    /**
     * The acceptance-inspection group starts here. Its door width and height are separate from the
     * survey's doorWidth and doorHeight, so both the planned and the inspected sizes are kept.
     */
    @ColumnName("验收设计师")
    private String acceptDesigner;
    @ColumnName("图纸交接日期")
    private Date designHandoverDate;
    @ColumnName("验收门头宽度(米)")
    private String acceptDoorWidth;
    @ColumnName("验收门头高度(米)")
    private String acceptDoorHeight;
    @ColumnName("应补贴门头面积")
    private String subsidyDoorArea;
    /**
     * Codes are 1 aluminium plate and 2 plastic board. This list differs from doorMaterial's, so
     * code 2 names a different material in each field.
     */
    @ColumnName("验收门头材质:1.铝板2.塑料板")
    private Integer acceptDoorMaterial;
    @ColumnName("验收店面规模")
    private String acceptStoreScale;
    /**
     * Per the label, codes 1, 2 and 3 stand for the 6.0, 7.0 and 8.0 versions, run together in the
     * text. See decorationExecutionStandard for the different numbering there.
     */
    @ColumnName("验收执行规范:1、6.02、7.03、8.0")
    private Integer acceptStandard;
    /**
     * The inspected first-floor, second-floor and total areas are strings. The total is not summed
     * from the two floors here.
     */
    @ColumnName("验收一层面积")
    private String acceptFloor1Area;
    @ColumnName("验收二层面积")
    private String acceptFloor2Area;
    @ColumnName("验收设计总面积")
    private String acceptTotalArea;
    /**
     * acceptDate and acceptTime are separate Dates with no link between them, and either may be
     * null while the other is set.
     */
    @ColumnName("验收日期")
    private Date acceptDate;
    /**
     * This is a multi-select stored in one String. The label lists 1 lamps, 2 display boards, 3
     * signage, 4 tiles with commas between them, and the class neither joins nor splits codes, so
     * writers and readers must use the same format.
     */
    @ColumnName("是否集采物料(多选):1.灯具,2.展板,3.标识,4.瓷砖")
    private String materialPurchase;
    /**
     * This is a multi-select kept in one String like materialPurchase, with options 1 graphics and
     * artwork, 2 soft furnishing, 3 prop display.
     */
    @ColumnName("细节深化(多选):1.画面及美工,2.软装,3.道具展示")
    private String detailImprove;
    /**
     * Codes are 1 excellent, 2 pass, 3 fail.
     */
    @ColumnName("市场部设计科验收:1.优秀2.合格3.不合格")
    private Integer designAcceptResult;
    @ColumnName("验收人编码")
    private String acceptUserCode;
    @ColumnName("验收人名称")
    private String acceptUserName;
    @ColumnName("验收时间")
    private Date acceptTime;
    /**
     * Codes are 1 correction needed and 2 not needed. The deadline that follows is free text, not
     * a Date, so it cannot be compared or sorted as a date without parsing.
     */
    @ColumnName("是否需要整改:1.需要2.不需要")
    private Integer needCorrect;
    @ColumnName("整改期限要求")
    private String correctDeadline;
    /**
     * Only code 1 is listed, labelled 5%. No rate is applied anywhere in this class.
     */
    @ColumnName("补贴方式:1、5%")
    private Integer subsidyMethod;
    /**
     * The goods-subsidy amount is a BigDecimal and is not derived from subsidyMethod or any other
     * field here.
     */
    @ColumnName("货补金额")
    private BigDecimal goodsSubsidyAmount;
    /**
     * Uses the same 1 retail, 2 home decoration, 3 project list as storeChannelType, but it is
     * stored independently.
     */
    @ColumnName("货补渠道:1.零售2.家装3.工程")
    private Integer subsidyChannel;
    /**
     * Only code 1, goods subsidy, is listed.
     */
    @ColumnName("补贴形式:1.货补")
    private Integer subsidyType;
    /**
     * Months of validity as an Integer, with no range check.
     */
    @ColumnName("使用期限(月)")
    private Integer subsidyDuration;
    /**
     * This flag and the three after it use 1 for yes and 2 for no, in the same style as the other
     * Integer flags.
     */
    @ColumnName("正价可用:1.是2.否")
    private Integer fullPriceUse;
    @ColumnName("特价可用:1.是2.否")
    private Integer specialPriceUse;
    @ColumnName("是否叠加:1.是2.否")
    private Integer isOverlap;
    @ColumnName("是否低于成本价:1.是2.否")
    private Integer isBelowCost;
    /**
     * A parallel set of fields with a 67 suffix begins here. It mirrors the survey fields from
     * marketLevel through storeLocation and uses the same code lists, but it is stored separately,
     * so setting one twin never sets the other.
     */
    @ColumnName("67市场级别:1.一级2.二级3.三级")
    private Integer marketLevel67;
    @ColumnName("67装修规范:1.A级规范2.B级规范")
    private Integer decorationStandard67;
    /**
     * This field has no unsuffixed twin. Codes are 1 general mall, 2 KA chain, 3 home-decoration
     * store, 4 a named small-store type.
     */
    @ColumnName("67店面类型:1.一般卖场2.KA连锁3.家装店4.星河小店")
    private Integer storeType67;
    /**
     * Its label gives the unit as m², while storeArea's label says m³. Both are plain strings that
     * are never converted.
     */
    @ColumnName("67店面面积（设计面积m²）")
    private String storeArea67;
    @ColumnName("67店面尺寸-长度（米）")
    private String storeLength67;
    @ColumnName("67店面尺寸-宽度（米）")
    private String storeWidth67;
    @ColumnName("67门口尺寸-宽度（米）")
    private String doorWidth67;
    @ColumnName("67门口尺寸-高度（米）")
    private String doorHeight67;
    @ColumnName("67店面租金（元/年）")
    private String storeRent67;
    @ColumnName("67店面年度费用")
    private String storeAnnualCost67;
    @ColumnName("67店面预计年度销售额")
    private String storeAnnualSales67;
    @ColumnName("67店面管理人员数量")
    private String storeManagerCount67;
    @ColumnName("67卖场租金（元/天、平方-含公摊）")
    private String mallRent67;
    @ColumnName("67导购数量")
    private String salesAssistantCount67;
    /**
     * Same rule as storeEfficiency: the label defines it as sales over area, and the class stores
     * the text without computing it.
     */
    @ColumnName("67店面坪效（店面销售/店面面积）")
    private String storeEfficiency67;
    @ColumnName("67预装修日期")
    private Date preDecorationDate67;
    @ColumnName("67预开业日期")
    private Date preOpeningDate67;
    @ColumnName("67总工期（天）")
    private String totalDuration67;
    @ColumnName("67店面位置:1.主入口2.中厅3.中间4.其他")
    private Integer storeLocation67;

    private String channelCode;
    private String channelName;
    private String goodsClass;
    private String memberMcode;
    private String memberMname;
    /**
     * Per the labels, userCode and userName hold the operator, and userEcode and userEname hold
     * the operator who modified the record. The class stamps neither pair.
     */
    @ColumnName("操作员CODE")
    private String userCode;
    @ColumnName("操作员名称")
    private String userName;
    @ColumnName("修改操作员代码")
    private String userEcode;
    @ColumnName("修改操作员名称")
    private String userEname;
    /**
     * The label calls this a tenant ID, but it is held as a String, so non-numeric tenant values
     * fit.
     */
    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("审批意见")
    private String approveComment;

    /**
     * The itemised deductions are one free-text string. deductTotal is not checked against it.
     */
    @ColumnName("扣除项目费用明细")
    private String deductItemsDetail;

    // ===== 媒体附件 URL 字段 =====
    @ColumnName("卖场品牌位置布局图url")
    private String mallLayoutUrl;
    /**
     * Each attachment field holds a single String. The class never fetches, checks or normalises
     * the URL, so whether one field carries one link or several is not fixed here.
     */
    @ColumnName("店面外立面图url")
    private String storeFacadeUrl;
    @ColumnName("店面平面尺寸图url")
    private String storePlanUrl;
    @ColumnName("店面装修前内外部照片url")
    private String storeBeforePhotosUrl;
    @ColumnName("店面租赁合同url")
    private String storeLeaseContractUrl;
    @ColumnName("营业执照url")
    private String businessLicenseUrl;
    /**
     * The before-decoration door and store photos are distinct from the after-decoration fields
     * further down and from doorFarUrl and doorNearUrl.
     */
    @ColumnName("装修前门头远景照片url")
    private String doorBeforeFarUrl;
    @ColumnName("装修前门头近景照片url")
    private String doorBeforeNearUrl;
    @ColumnName("装修前店内整体照片url")
    private String storeBeforeOverallUrl;
    @ColumnName("装修前店内各局部照片url")
    private String storeBeforeDetailUrl;
    @ColumnName("门头远景URL")
    private String doorFarUrl;
    @ColumnName("门头近景URL")
    private String doorNearUrl;
    @ColumnName("入口右侧URL")
    private String entranceRightUrl;
    @ColumnName("入口左侧URL")
    private String entranceLeftUrl;
    @ColumnName("形象收银区URL")
    private String cashierAreaUrl;
    /**
     * This field holds a video link rather than a photo, but it is stored the same way.
     */
    @ColumnName("店面装修验收视频URL")
    private String decorationAcceptVideoUrl;
    /**
     * Each product display area has its own URL field, and none of them is required by this class.
     */
    @ColumnName("智能座便器展示区URL")
    private String smartToiletDisplayUrl;
    @ColumnName("浴房展示区URL")
    private String bathroomDisplayUrl;
    @ColumnName("浴缸展示区URL")
    private String bathtubDisplayUrl;
    @ColumnName("座便器展示区URL")
    private String toiletDisplayUrl;
    @ColumnName("工程产品展示区URL")
    private String engineeringDisplayUrl;
    @ColumnName("体验间URL")
    private String experienceRoomUrl;
    @ColumnName("储物间及卫生间URL")
    private String storageToiletUrl;
    @ColumnName("花洒URL")
    private String showerUrl;
    @ColumnName("龙头URL")
    private String faucetUrl;
    @ColumnName("水槽、台盆、艺术碗URL")
    private String basinArtUrl;
    @ColumnName("标品浴室柜URL")
    private String standardCabinetUrl;
    @ColumnName("定制浴室柜URL")
    private String customCabinetUrl;
    @ColumnName("定制淋浴房URL")
    private String customShowerRoomUrl;
    @ColumnName("定制阳台柜URL")
    private String customBalconyUrl;
    @ColumnName("智能晾衣架展示区URL")
    private String smartRackUrl;
    /**
     * The after-decoration door photos sit beside doorFarUrl and doorNearUrl, so there are three
     * separate far-view door fields in all.
     */
    @ColumnName("装修后门头远景照片URL")
    private String doorAfterFarUrl;
    @ColumnName("装修后门头近景照片URL")
    private String doorAfterNearUrl;
    /**
     * This field is distinct from designerDrawingUrl near the top, despite the near-identical
     * name, and setting one does not touch the other.
     */
    @ColumnName("图纸URL")
    private String designDrawingUrl;
    @ColumnName("装修后店内整体照片URL")
    private String storeAfterOverallUrl;
    @ColumnName("装修后店内局部照片URL")
    private String storeAfterDetailUrl;
    @ColumnName("展板金额明细URL")
    private String boardAmountUrl;
    @ColumnName("出样清单URL")
    private String sampleListUrl;
    @ColumnName("图纸交接表URL")
    private String handoverTableUrl;
    @ColumnName("店面布局图URL")
    private String storeLayoutUrl;
    @ColumnName("整改意见附件URL")
    private String correctOpinionUrl;
    @ColumnName("补贴附件URL")
    private String subsidyAttachmentUrl;

    /**
     * Free-text supplementary content for the decoration, with no format imposed.
     */
    @ColumnName("装修附属内容")
    private String affiliatedTxt;

    // ===== Getter/Setter =====
    public Integer getStoreDecorationId() { return storeDecorationId; }
    /**
     * The accessors are plain pass-throughs: a setter stores its argument as given, null included,
     * and a getter returns the same reference. Each pair follows JavaBean naming, so renaming one
     * side without the other splits the property.
     */
    public void setStoreDecorationId(Integer storeDecorationId) { this.storeDecorationId = storeDecorationId; }

    public String getStoreDecorationCode() { return storeDecorationCode; }
    public void setStoreDecorationCode(String storeDecorationCode) { this.storeDecorationCode = storeDecorationCode; }

    /**
     * Any Integer is accepted, so setApprovalStatus(5) is stored even though the label lists only
     * 0 to 2.
     */
    public Integer getApprovalStatus() { return approvalStatus; }
    public void setApprovalStatus(Integer approvalStatus) { this.approvalStatus = approvalStatus; }

    public String getApprover() { return approver; }
    public void setApprover(String approver) { this.approver = approver; }

    /**
     * The same Date object goes in and comes out. Changing it afterwards changes the approval time
     * held here.
     */
    public Date getApproveTime() { return approveTime; }
    public void setApproveTime(Date approveTime) { this.approveTime = approveTime; }

    public Integer getStoreId() { return storeId; }
    public void setStoreId(Integer storeId) { this.storeId = storeId; }

    public String getStoreCode() { return storeCode; }
    public void setStoreCode(String storeCode) { this.storeCode = storeCode; }

    public String getStoreName() { return storeName; }
    public void setStoreName(String storeName) { this.storeName = storeName; }

    public Integer getStoreStatus() { return storeStatus; }
    public void setStoreStatus(Integer storeStatus) { this.storeStatus = storeStatus; }

    public Integer getStoreChannelType() { return storeChannelType; }
    public void setStoreChannelType(Integer storeChannelType) { this.storeChannelType = storeChannelType; }

    public Integer getAgentType() { return agentType; }
    public void setAgentType(Integer agentType) { this.agentType = agentType; }

    public Integer getDecorationType() { return decorationType; }
    public void setDecorationType(Integer decorationType) { this.decorationType = decorationType; }

    public Integer getUserinfoType() { return userinfoType; }
    public void setUserinfoType(Integer userinfoType) { this.userinfoType = userinfoType; }

    public String getUserinfoCode() { return userinfoCode; }
    public void setUserinfoCode(String userinfoCode) { this.userinfoCode = userinfoCode; }

    public String getUserinfoName() { return userinfoName; }
    public void setUserinfoName(String userinfoName) { this.userinfoName = userinfoName; }

    public String getDesignerCode() { return designerCode; }
    public void setDesignerCode(String designerCode) { this.designerCode = designerCode; }

    public String getDesignerName() { return designerName; }
    public void setDesignerName(String designerName) { this.designerName = designerName; }

    public String getFloor1SubsidyStandard() { return floor1SubsidyStandard; }
    public void setFloor1SubsidyStandard(String floor1SubsidyStandard) { this.floor1SubsidyStandard = floor1SubsidyStandard; }

    public String getFloor1SubsidyArea() { return floor1SubsidyArea; }
    public void setFloor1SubsidyArea(String floor1SubsidyArea) { this.floor1SubsidyArea = floor1SubsidyArea; }

    /**
     * BigDecimal is immutable, so returning the stored reference does not let a caller change the
     * amount through it.
     */
    public BigDecimal getFloor1SubsidyAmount() { return floor1SubsidyAmount; }
    public void setFloor1SubsidyAmount(BigDecimal floor1SubsidyAmount) { this.floor1SubsidyAmount = floor1SubsidyAmount; }

    public String getFloor2SubsidyStandard() { return floor2SubsidyStandard; }
    public void setFloor2SubsidyStandard(String floor2SubsidyStandard) { this.floor2SubsidyStandard = floor2SubsidyStandard; }

    public String getFloor2SubsidyArea() { return floor2SubsidyArea; }
    public void setFloor2SubsidyArea(String floor2SubsidyArea) { this.floor2SubsidyArea = floor2SubsidyArea; }

    public BigDecimal getFloor2SubsidyAmount() { return floor2SubsidyAmount; }
    public void setFloor2SubsidyAmount(BigDecimal floor2SubsidyAmount) { this.floor2SubsidyAmount = floor2SubsidyAmount; }

    public String getSubsidyDoorStandard() { return subsidyDoorStandard; }
    public void setSubsidyDoorStandard(String subsidyDoorStandard) { this.subsidyDoorStandard = subsidyDoorStandard; }

    public String getSubsidyDoorStandardArea() { return subsidyDoorStandardArea; }
    public void setSubsidyDoorStandardArea(String subsidyDoorStandardArea) { this.subsidyDoorStandardArea = subsidyDoorStandardArea; }

    public BigDecimal getSubsidyDoorAmount() { return subsidyDoorAmount; }
    public void setSubsidyDoorAmount(BigDecimal subsidyDoorAmount) { this.subsidyDoorAmount = subsidyDoorAmount; }

    public BigDecimal getTotalSubsidyAmount() { return totalSubsidyAmount; }
    public void setTotalSubsidyAmount(BigDecimal totalSubsidyAmount) { this.totalSubsidyAmount = totalSubsidyAmount; }

    public BigDecimal getDeductTotal() { return deductTotal; }
    public void setDeductTotal(BigDecimal deductTotal) { this.deductTotal = deductTotal; }

    public BigDecimal getCurrentSubsidyAmount() { return currentSubsidyAmount; }
    public void setCurrentSubsidyAmount(BigDecimal currentSubsidyAmount) { this.currentSubsidyAmount = currentSubsidyAmount; }

    public Integer getSubsidyFirstRatio() { return subsidyFirstRatio; }
    public void setSubsidyFirstRatio(Integer subsidyFirstRatio) { this.subsidyFirstRatio = subsidyFirstRatio; }

    public BigDecimal getSubsidyFirstAmount() { return subsidyFirstAmount; }
    public void setSubsidyFirstAmount(BigDecimal subsidyFirstAmount) { this.subsidyFirstAmount = subsidyFirstAmount; }

    public BigDecimal getSubsidySecondAmount() { return subsidySecondAmount; }
    public void setSubsidySecondAmount(BigDecimal subsidySecondAmount) { this.subsidySecondAmount = subsidySecondAmount; }

    public Integer getSubsidySecondMonths() { return subsidySecondMonths; }
    public void setSubsidySecondMonths(Integer subsidySecondMonths) { this.subsidySecondMonths = subsidySecondMonths; }

    public BigDecimal getDepositAmount() { return depositAmount; }
    public void setDepositAmount(BigDecimal depositAmount) { this.depositAmount = depositAmount; }

    public BigDecimal getDepositFirstAmount() { return depositFirstAmount; }
    public void setDepositFirstAmount(BigDecimal depositFirstAmount) { this.depositFirstAmount = depositFirstAmount; }

    public BigDecimal getDepositSecondAmount() { return depositSecondAmount; }
    public void setDepositSecondAmount(BigDecimal depositSecondAmount) { this.depositSecondAmount = depositSecondAmount; }

    public String getLeftBrand() { return leftBrand; }
    public void setLeftBrand(String leftBrand) { this.leftBrand = leftBrand; }

    public String getRightBrand() { return rightBrand; }
    public void setRightBrand(String rightBrand) { this.rightBrand = rightBrand; }

    public String getOppositeBrand() { return oppositeBrand; }
    public void setOppositeBrand(String oppositeBrand) { this.oppositeBrand = oppositeBrand; }

    public String getRegionStoreCount() { return regionStoreCount; }
    public void setRegionStoreCount(String regionStoreCount) { this.regionStoreCount = regionStoreCount; }

    public Integer getMarketLevel() { return marketLevel; }
    public void setMarketLevel(Integer marketLevel) { this.marketLevel = marketLevel; }

    public Integer getStoreNature() { return storeNature; }
    public void setStoreNature(Integer storeNature) { this.storeNature = storeNature; }

    public String getDisplayArea() { return displayArea; }
    public void setDisplayArea(String displayArea) { this.displayArea = displayArea; }

    public Integer getSalesType() { return salesType; }
    public void setSalesType(Integer salesType) { this.salesType = salesType; }

    public Integer getDecorationStandard() { return decorationStandard; }
    public void setDecorationStandard(Integer decorationStandard) { this.decorationStandard = decorationStandard; }

    public Integer getNetworkDevelopment() { return networkDevelopment; }
    public void setNetworkDevelopment(Integer networkDevelopment) { this.networkDevelopment = networkDevelopment; }

    public Integer getDecorationCategory() { return decorationCategory; }
    public void setDecorationCategory(Integer decorationCategory) { this.decorationCategory = decorationCategory; }

    public Date getLastDecorationTime() { return lastDecorationTime; }
    public void setLastDecorationTime(Date lastDecorationTime) { this.lastDecorationTime = lastDecorationTime; }

    public String getStoreArea() { return storeArea; }
    public void setStoreArea(String storeArea) { this.storeArea = storeArea; }

    public String getStoreLength() { return storeLength; }
    public void setStoreLength(String storeLength) { this.storeLength = storeLength; }

    public String getStoreWidth() { return storeWidth; }
    public void setStoreWidth(String storeWidth) { this.storeWidth = storeWidth; }

    public String getDoorWidth() { return doorWidth; }
    public void setDoorWidth(String doorWidth) { this.doorWidth = doorWidth; }

    public String getDoorHeight() { return doorHeight; }
    public void setDoorHeight(String doorHeight) { this.doorHeight = doorHeight; }

    public String getStoreRent() { return storeRent; }
    public void setStoreRent(String storeRent) { this.storeRent = storeRent; }

    public String getStoreAnnualCost() { return storeAnnualCost; }
    public void setStoreAnnualCost(String storeAnnualCost) { this.storeAnnualCost = storeAnnualCost; }

    public String getStoreAnnualSales() { return storeAnnualSales; }
    public void setStoreAnnualSales(String storeAnnualSales) { this.storeAnnualSales = storeAnnualSales; }

    public String getStoreManagerCount() { return storeManagerCount; }
    public void setStoreManagerCount(String storeManagerCount) { this.storeManagerCount = storeManagerCount; }

    public String getMallRent() { return mallRent; }
    public void setMallRent(String mallRent) { this.mallRent = mallRent; }

    public String getSalesAssistantCount() { return salesAssistantCount; }
    public void setSalesAssistantCount(String salesAssistantCount) { this.salesAssistantCount = salesAssistantCount; }

    public String getStoreEfficiency() { return storeEfficiency; }
    public void setStoreEfficiency(String storeEfficiency) { this.storeEfficiency = storeEfficiency; }

    public Date getPreDecorationDate() { return preDecorationDate; }
    public void setPreDecorationDate(Date preDecorationDate) { this.preDecorationDate = preDecorationDate; }

    public Date getPreOpeningDate() { return preOpeningDate; }
    public void setPreOpeningDate(Date preOpeningDate) { this.preOpeningDate = preOpeningDate; }

    public String getTotalDuration() { return totalDuration; }
    public void setTotalDuration(String totalDuration) { this.totalDuration = totalDuration; }

    public Integer getStoreLocation() { return storeLocation; }
    public void setStoreLocation(Integer storeLocation) { this.storeLocation = storeLocation; }

    /**
     * The property is named isPureblankPrefecture, because the Integer type takes the get prefix
     * rather than is.
     */
    public Integer getIsPureblankPrefecture() { return isPureblankPrefecture; }
    public void setIsPureblankPrefecture(Integer isPureblankPrefecture) { this.isPureblankPrefecture = isPureblankPrefecture; }

    public Integer getIsPureblankCounty() { return isPureblankCounty; }
    public void setIsPureblankCounty(Integer isPureblankCounty) { this.isPureblankCounty = isPureblankCounty; }

    public Integer getDecorationExecutionStandard() { return decorationExecutionStandard; }
    public void setDecorationExecutionStandard(Integer decorationExecutionStandard) { this.decorationExecutionStandard = decorationExecutionStandard; }

    public String getMaterialMarketName() { return materialMarketName; }
    public void setMaterialMarketName(String materialMarketName) { this.materialMarketName = materialMarketName; }

    public Integer getMaterialMarketType() { return materialMarketType; }
    public void setMaterialMarketType(Integer materialMarketType) { this.materialMarketType = materialMarketType; }

    public Integer getCityLevel() { return cityLevel; }
    public void setCityLevel(Integer cityLevel) { this.cityLevel = cityLevel; }

    public Integer getMaterialMarketLevel() { return materialMarketLevel; }
    public void setMaterialMarketLevel(Integer materialMarketLevel) { this.materialMarketLevel = materialMarketLevel; }

    public Integer getDecorationLevel() { return decorationLevel; }
    public void setDecorationLevel(Integer decorationLevel) { this.decorationLevel = decorationLevel; }

    public Integer getIsUpgradeDecoration() { return isUpgradeDecoration; }
    public void setIsUpgradeDecoration(Integer isUpgradeDecoration) { this.isUpgradeDecoration = isUpgradeDecoration; }

    public Integer getUpgradedMarketLevel() { return upgradedMarketLevel; }
    public void setUpgradedMarketLevel(Integer upgradedMarketLevel) { this.upgradedMarketLevel = upgradedMarketLevel; }

    public Integer getUpgradedDecorationLevel() { return upgradedDecorationLevel; }
    public void setUpgradedDecorationLevel(Integer upgradedDecorationLevel) { this.upgradedDecorationLevel = upgradedDecorationLevel; }

    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }

    public Integer getStoreFormat() { return storeFormat; }
    public void setStoreFormat(Integer storeFormat) { this.storeFormat = storeFormat; }

    /**
     * Setting doorArea leaves doorWidth and doorHeight unchanged, and the reverse also holds.
     */
    public String getDoorArea() { return doorArea; }
    public void setDoorArea(String doorArea) { this.doorArea = doorArea; }

    public Integer getDoorMaterial() { return doorMaterial; }
    public void setDoorMaterial(Integer doorMaterial) { this.doorMaterial = doorMaterial; }

    public Integer getCoreAttribute() { return coreAttribute; }
    public void setCoreAttribute(Integer coreAttribute) { this.coreAttribute = coreAttribute; }

    public String getAcceptDesigner() { return acceptDesigner; }
    public void setAcceptDesigner(String acceptDesigner) { this.acceptDesigner = acceptDesigner; }

    public Date getDesignHandoverDate() { return designHandoverDate; }
    public void setDesignHandoverDate(Date designHandoverDate) { this.designHandoverDate = designHandoverDate; }

    public String getAcceptDoorWidth() { return acceptDoorWidth; }
    public void setAcceptDoorWidth(String acceptDoorWidth) { this.acceptDoorWidth = acceptDoorWidth; }

    public String getAcceptDoorHeight() { return acceptDoorHeight; }
    public void setAcceptDoorHeight(String acceptDoorHeight) { this.acceptDoorHeight = acceptDoorHeight; }

    public String getSubsidyDoorArea() { return subsidyDoorArea; }
    public void setSubsidyDoorArea(String subsidyDoorArea) { this.subsidyDoorArea = subsidyDoorArea; }

    public Integer getAcceptDoorMaterial() { return acceptDoorMaterial; }
    public void setAcceptDoorMaterial(Integer acceptDoorMaterial) { this.acceptDoorMaterial = acceptDoorMaterial; }

    public String getAcceptStoreScale() { return acceptStoreScale; }
    public void setAcceptStoreScale(String acceptStoreScale) { this.acceptStoreScale = acceptStoreScale; }

    public Integer getAcceptStandard() { return acceptStandard; }
    public void setAcceptStandard(Integer acceptStandard) { this.acceptStandard = acceptStandard; }

    public String getAcceptFloor1Area() { return acceptFloor1Area; }
    public void setAcceptFloor1Area(String acceptFloor1Area) { this.acceptFloor1Area = acceptFloor1Area; }

    public String getAcceptFloor2Area() { return acceptFloor2Area; }
    public void setAcceptFloor2Area(String acceptFloor2Area) { this.acceptFloor2Area = acceptFloor2Area; }

    public String getAcceptTotalArea() { return acceptTotalArea; }
    public void setAcceptTotalArea(String acceptTotalArea) { this.acceptTotalArea = acceptTotalArea; }

    public Date getAcceptDate() { return acceptDate; }
    public void setAcceptDate(Date acceptDate) { this.acceptDate = acceptDate; }

    public String getMaterialPurchase() { return materialPurchase; }
    public void setMaterialPurchase(String materialPurchase) { this.materialPurchase = materialPurchase; }

    public String getDetailImprove() { return detailImprove; }
    public void setDetailImprove(String detailImprove) { this.detailImprove = detailImprove; }

    public Integer getDesignAcceptResult() { return designAcceptResult; }
    public void setDesignAcceptResult(Integer designAcceptResult) { this.designAcceptResult = designAcceptResult; }

    public String getAcceptUserCode() { return acceptUserCode; }
    public void setAcceptUserCode(String acceptUserCode) { this.acceptUserCode = acceptUserCode; }

    public String getAcceptUserName() { return acceptUserName; }
    public void setAcceptUserName(String acceptUserName) { this.acceptUserName = acceptUserName; }

    public Date getAcceptTime() { return acceptTime; }
    public void setAcceptTime(Date acceptTime) { this.acceptTime = acceptTime; }

    public Integer getNeedCorrect() { return needCorrect; }
    public void setNeedCorrect(Integer needCorrect) { this.needCorrect = needCorrect; }

    public String getCorrectDeadline() { return correctDeadline; }
    public void setCorrectDeadline(String correctDeadline) { this.correctDeadline = correctDeadline; }

    public Integer getSubsidyMethod() { return subsidyMethod; }
    public void setSubsidyMethod(Integer subsidyMethod) { this.subsidyMethod = subsidyMethod; }

    public BigDecimal getGoodsSubsidyAmount() { return goodsSubsidyAmount; }
    public void setGoodsSubsidyAmount(BigDecimal goodsSubsidyAmount) { this.goodsSubsidyAmount = goodsSubsidyAmount; }

    public Integer getSubsidyChannel() { return subsidyChannel; }
    public void setSubsidyChannel(Integer subsidyChannel) { this.subsidyChannel = subsidyChannel; }

    public Integer getSubsidyType() { return subsidyType; }
    public void setSubsidyType(Integer subsidyType) { this.subsidyType = subsidyType; }

    public Integer getSubsidyDuration() { return subsidyDuration; }
    public void setSubsidyDuration(Integer subsidyDuration) { this.subsidyDuration = subsidyDuration; }

    public Integer getFullPriceUse() { return fullPriceUse; }
    public void setFullPriceUse(Integer fullPriceUse) { this.fullPriceUse = fullPriceUse; }

    public Integer getSpecialPriceUse() { return specialPriceUse; }
    public void setSpecialPriceUse(Integer specialPriceUse) { this.specialPriceUse = specialPriceUse; }

    public Integer getIsOverlap() { return isOverlap; }
    public void setIsOverlap(Integer isOverlap) { this.isOverlap = isOverlap; }

    public Integer getIsBelowCost() { return isBelowCost; }
    public void setIsBelowCost(Integer isBelowCost) { this.isBelowCost = isBelowCost; }

    /**
     * The 67 accessors mirror the unsuffixed ones. Copying between the two sets means calling both
     * setters.
     */
    public Integer getMarketLevel67() { return marketLevel67; }
    public void setMarketLevel67(Integer marketLevel67) { this.marketLevel67 = marketLevel67; }

    public Integer getDecorationStandard67() { return decorationStandard67; }
    public void setDecorationStandard67(Integer decorationStandard67) { this.decorationStandard67 = decorationStandard67; }

    public Integer getStoreType67() { return storeType67; }
    public void setStoreType67(Integer storeType67) { this.storeType67 = storeType67; }

    public String getStoreArea67() { return storeArea67; }
    public void setStoreArea67(String storeArea67) { this.storeArea67 = storeArea67; }

    public String getStoreLength67() { return storeLength67; }
    public void setStoreLength67(String storeLength67) { this.storeLength67 = storeLength67; }

    public String getStoreWidth67() { return storeWidth67; }
    public void setStoreWidth67(String storeWidth67) { this.storeWidth67 = storeWidth67; }

    public String getDoorWidth67() { return doorWidth67; }
    public void setDoorWidth67(String doorWidth67) { this.doorWidth67 = doorWidth67; }

    public String getDoorHeight67() { return doorHeight67; }
    public void setDoorHeight67(String doorHeight67) { this.doorHeight67 = doorHeight67; }

    public String getStoreRent67() { return storeRent67; }
    public void setStoreRent67(String storeRent67) { this.storeRent67 = storeRent67; }

    public String getStoreAnnualCost67() { return storeAnnualCost67; }
    public void setStoreAnnualCost67(String storeAnnualCost67) { this.storeAnnualCost67 = storeAnnualCost67; }

    public String getStoreAnnualSales67() { return storeAnnualSales67; }
    public void setStoreAnnualSales67(String storeAnnualSales67) { this.storeAnnualSales67 = storeAnnualSales67; }

    public String getStoreManagerCount67() { return storeManagerCount67; }
    public void setStoreManagerCount67(String storeManagerCount67) { this.storeManagerCount67 = storeManagerCount67; }

    public String getMallRent67() { return mallRent67; }
    public void setMallRent67(String mallRent67) { this.mallRent67 = mallRent67; }

    public String getSalesAssistantCount67() { return salesAssistantCount67; }
    public void setSalesAssistantCount67(String salesAssistantCount67) { this.salesAssistantCount67 = salesAssistantCount67; }

    public String getStoreEfficiency67() { return storeEfficiency67; }
    public void setStoreEfficiency67(String storeEfficiency67) { this.storeEfficiency67 = storeEfficiency67; }

    public Date getPreDecorationDate67() { return preDecorationDate67; }
    public void setPreDecorationDate67(Date preDecorationDate67) { this.preDecorationDate67 = preDecorationDate67; }

    public Date getPreOpeningDate67() { return preOpeningDate67; }
    public void setPreOpeningDate67(Date preOpeningDate67) { this.preOpeningDate67 = preOpeningDate67; }

    public String getTotalDuration67() { return totalDuration67; }
    public void setTotalDuration67(String totalDuration67) { this.totalDuration67 = totalDuration67; }

    public Integer getStoreLocation67() { return storeLocation67; }
    public void setStoreLocation67(Integer storeLocation67) { this.storeLocation67 = storeLocation67; }

    public String getChannelCode() { return channelCode; }
    public void setChannelCode(String channelCode) { this.channelCode = channelCode; }

    public String getChannelName() { return channelName; }
    public void setChannelName(String channelName) { this.channelName = channelName; }

    public String getGoodsClass() { return goodsClass; }
    public void setGoodsClass(String goodsClass) { this.goodsClass = goodsClass; }

    public String getMemberMcode() { return memberMcode; }
    public void setMemberMcode(String memberMcode) { this.memberMcode = memberMcode; }

    public String getMemberMname() { return memberMname; }
    public void setMemberMname(String memberMname) { this.memberMname = memberMname; }

    public String getUserCode() { return userCode; }
    public void setUserCode(String userCode) { this.userCode = userCode; }

    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }

    public String getUserEcode() { return userEcode; }
    public void setUserEcode(String userEcode) { this.userEcode = userEcode; }

    public String getUserEname() { return userEname; }
    public void setUserEname(String userEname) { this.userEname = userEname; }

    public String getTenantCode() { return tenantCode; }
    public void setTenantCode(String tenantCode) { this.tenantCode = tenantCode; }

    public String getApproveComment() { return approveComment; }
    public void setApproveComment(String approveComment) { this.approveComment = approveComment; }

    /**
     * These accessors sit after approveComment, away from the field, and their position in the
     * class has no effect.
     */
    public String getDesignerDrawingUrl() { return designerDrawingUrl; }
    public void setDesignerDrawingUrl(String designerDrawingUrl) { this.designerDrawingUrl = designerDrawingUrl; }

    public String getDeductItemsDetail() { return deductItemsDetail; }
    public void setDeductItemsDetail(String deductItemsDetail) { this.deductItemsDetail = deductItemsDetail; }

    // 媒体 URL 字段 Getter/Setter
    public String getMallLayoutUrl() { return mallLayoutUrl; }
    /**
     * The attachment accessors accept any String, including blank ones, with no URL check.
     */
    public void setMallLayoutUrl(String mallLayoutUrl) { this.mallLayoutUrl = mallLayoutUrl; }

    public String getStoreFacadeUrl() { return storeFacadeUrl; }
    public void setStoreFacadeUrl(String storeFacadeUrl) { this.storeFacadeUrl = storeFacadeUrl; }

    public String getStorePlanUrl() { return storePlanUrl; }
    public void setStorePlanUrl(String storePlanUrl) { this.storePlanUrl = storePlanUrl; }

    public String getStoreBeforePhotosUrl() { return storeBeforePhotosUrl; }
    public void setStoreBeforePhotosUrl(String storeBeforePhotosUrl) { this.storeBeforePhotosUrl = storeBeforePhotosUrl; }

    public String getStoreLeaseContractUrl() { return storeLeaseContractUrl; }
    public void setStoreLeaseContractUrl(String storeLeaseContractUrl) { this.storeLeaseContractUrl = storeLeaseContractUrl; }

    public String getBusinessLicenseUrl() { return businessLicenseUrl; }
    public void setBusinessLicenseUrl(String businessLicenseUrl) { this.businessLicenseUrl = businessLicenseUrl; }

    public String getDoorBeforeFarUrl() { return doorBeforeFarUrl; }
    public void setDoorBeforeFarUrl(String doorBeforeFarUrl) { this.doorBeforeFarUrl = doorBeforeFarUrl; }

    public String getDoorBeforeNearUrl() { return doorBeforeNearUrl; }
    public void setDoorBeforeNearUrl(String doorBeforeNearUrl) { this.doorBeforeNearUrl = doorBeforeNearUrl; }

    public String getStoreBeforeOverallUrl() { return storeBeforeOverallUrl; }
    public void setStoreBeforeOverallUrl(String storeBeforeOverallUrl) { this.storeBeforeOverallUrl = storeBeforeOverallUrl; }

    public String getStoreBeforeDetailUrl() { return storeBeforeDetailUrl; }
    public void setStoreBeforeDetailUrl(String storeBeforeDetailUrl) { this.storeBeforeDetailUrl = storeBeforeDetailUrl; }

    public String getDoorFarUrl() { return doorFarUrl; }
    public void setDoorFarUrl(String doorFarUrl) { this.doorFarUrl = doorFarUrl; }

    public String getDoorNearUrl() { return doorNearUrl; }
    public void setDoorNearUrl(String doorNearUrl) { this.doorNearUrl = doorNearUrl; }

    public String getEntranceRightUrl() { return entranceRightUrl; }
    public void setEntranceRightUrl(String entranceRightUrl) { this.entranceRightUrl = entranceRightUrl; }

    public String getEntranceLeftUrl() { return entranceLeftUrl; }
    public void setEntranceLeftUrl(String entranceLeftUrl) { this.entranceLeftUrl = entranceLeftUrl; }

    public String getCashierAreaUrl() { return cashierAreaUrl; }
    public void setCashierAreaUrl(String cashierAreaUrl) { this.cashierAreaUrl = cashierAreaUrl; }

    public String getDecorationAcceptVideoUrl() { return decorationAcceptVideoUrl; }
    public void setDecorationAcceptVideoUrl(String decorationAcceptVideoUrl) { this.decorationAcceptVideoUrl = decorationAcceptVideoUrl; }

    public String getSmartToiletDisplayUrl() { return smartToiletDisplayUrl; }
    public void setSmartToiletDisplayUrl(String smartToiletDisplayUrl) { this.smartToiletDisplayUrl = smartToiletDisplayUrl; }

    public String getBathroomDisplayUrl() { return bathroomDisplayUrl; }
    public void setBathroomDisplayUrl(String bathroomDisplayUrl) { this.bathroomDisplayUrl = bathroomDisplayUrl; }

    public String getBathtubDisplayUrl() { return bathtubDisplayUrl; }
    public void setBathtubDisplayUrl(String bathtubDisplayUrl) { this.bathtubDisplayUrl = bathtubDisplayUrl; }

    public String getToiletDisplayUrl() { return toiletDisplayUrl; }
    public void setToiletDisplayUrl(String toiletDisplayUrl) { this.toiletDisplayUrl = toiletDisplayUrl; }

    public String getEngineeringDisplayUrl() { return engineeringDisplayUrl; }
    public void setEngineeringDisplayUrl(String engineeringDisplayUrl) { this.engineeringDisplayUrl = engineeringDisplayUrl; }

    public String getExperienceRoomUrl() { return experienceRoomUrl; }
    public void setExperienceRoomUrl(String experienceRoomUrl) { this.experienceRoomUrl = experienceRoomUrl; }

    public String getStorageToiletUrl() { return storageToiletUrl; }
    public void setStorageToiletUrl(String storageToiletUrl) { this.storageToiletUrl = storageToiletUrl; }

    public String getShowerUrl() { return showerUrl; }
    public void setShowerUrl(String showerUrl) { this.showerUrl = showerUrl; }

    public String getFaucetUrl() { return faucetUrl; }
    public void setFaucetUrl(String faucetUrl) { this.faucetUrl = faucetUrl; }

    public String getBasinArtUrl() { return basinArtUrl; }
    public void setBasinArtUrl(String basinArtUrl) { this.basinArtUrl = basinArtUrl; }

    public String getStandardCabinetUrl() { return standardCabinetUrl; }
    public void setStandardCabinetUrl(String standardCabinetUrl) { this.standardCabinetUrl = standardCabinetUrl; }

    public String getCustomCabinetUrl() { return customCabinetUrl; }
    public void setCustomCabinetUrl(String customCabinetUrl) { this.customCabinetUrl = customCabinetUrl; }

    public String getCustomShowerRoomUrl() { return customShowerRoomUrl; }
    public void setCustomShowerRoomUrl(String customShowerRoomUrl) { this.customShowerRoomUrl = customShowerRoomUrl; }

    public String getCustomBalconyUrl() { return customBalconyUrl; }
    public void setCustomBalconyUrl(String customBalconyUrl) { this.customBalconyUrl = customBalconyUrl; }

    public String getSmartRackUrl() { return smartRackUrl; }
    public void setSmartRackUrl(String smartRackUrl) { this.smartRackUrl = smartRackUrl; }

    public String getDoorAfterFarUrl() { return doorAfterFarUrl; }
    public void setDoorAfterFarUrl(String doorAfterFarUrl) { this.doorAfterFarUrl = doorAfterFarUrl; }

    public String getDoorAfterNearUrl() { return doorAfterNearUrl; }
    public void setDoorAfterNearUrl(String doorAfterNearUrl) { this.doorAfterNearUrl = doorAfterNearUrl; }

    public String getDesignDrawingUrl() { return designDrawingUrl; }
    public void setDesignDrawingUrl(String designDrawingUrl) { this.designDrawingUrl = designDrawingUrl; }

    public String getStoreAfterOverallUrl() { return storeAfterOverallUrl; }
    public void setStoreAfterOverallUrl(String storeAfterOverallUrl) { this.storeAfterOverallUrl = storeAfterOverallUrl; }

    public String getStoreAfterDetailUrl() { return storeAfterDetailUrl; }
    public void setStoreAfterDetailUrl(String storeAfterDetailUrl) { this.storeAfterDetailUrl = storeAfterDetailUrl; }

    public String getBoardAmountUrl() { return boardAmountUrl; }
    public void setBoardAmountUrl(String boardAmountUrl) { this.boardAmountUrl = boardAmountUrl; }

    public String getSampleListUrl() { return sampleListUrl; }
    public void setSampleListUrl(String sampleListUrl) { this.sampleListUrl = sampleListUrl; }

    public String getHandoverTableUrl() { return handoverTableUrl; }
    public void setHandoverTableUrl(String handoverTableUrl) { this.handoverTableUrl = handoverTableUrl; }

    public String getStoreLayoutUrl() { return storeLayoutUrl; }
    public void setStoreLayoutUrl(String storeLayoutUrl) { this.storeLayoutUrl = storeLayoutUrl; }

    public String getCorrectOpinionUrl() { return correctOpinionUrl; }
    public void setCorrectOpinionUrl(String correctOpinionUrl) { this.correctOpinionUrl = correctOpinionUrl; }

    public String getSubsidyAttachmentUrl() { return subsidyAttachmentUrl; }
    public void setSubsidyAttachmentUrl(String subsidyAttachmentUrl) { this.subsidyAttachmentUrl = subsidyAttachmentUrl; }

    public String getAffiliatedTxt() { return affiliatedTxt; }
    public void setAffiliatedTxt(String affiliatedTxt) { this.affiliatedTxt = affiliatedTxt; }

    /**
     * These multi-line accessors behave like the one-line ones above.
     */
    public String getAcceptanceCode() {
        return acceptanceCode;
    }

    public void setAcceptanceCode(String acceptanceCode) {
        this.acceptanceCode = acceptanceCode;
    }

    /**
     * Returns the stored code unchanged, or null if the setter has not been called.
     */
    public String getDepositReturnCode() {
        return depositReturnCode;
    }

    public void setDepositReturnCode(String depositReturnCode) {
        this.depositReturnCode = depositReturnCode;
    }
}
