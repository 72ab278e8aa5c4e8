/*
 * Collects one store decoration case in a single mutable serializable bean. It holds identity and
 * approval fields, store and applicant data, per-floor and door subsidy figures, deposit amounts,
 * site survey measurements, a second set of survey fields ending in 67, acceptance results,
 * subsidy terms and a long run of attachment address strings. Each field has a plain getter and
 * setter that store and return the value as given, with no validation, defaults or computed
 * totals, and every field starts null. Any link between amounts, such as a total and its parts,
 * must be kept consistent by the code that fills the bean.
 */
package com.talvibex.laser.service.potential.model;

import java.math.BigDecimal;
import java.util.Date;
import java.io.Serializable;

/** Model of a PtStoreDecoration row (table pt_store_decoration). */
public class PtStoreDecoration implements Serializable {

	/**
	 * Fixed at 1L. While it stays unchanged, streams written with a different field list still
	 * deserialize, with absent fields left null. Altering it makes all older streams fail with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Integer wrapper, null until a caller sets it. Unboxing into an int before that throws
	 * NullPointerException.
	 */
	private Integer storeDecorationId;
	private String storeDecorationCode;
	private String acceptanceCode;
	private String depositReturnCode;
	/**
	 * approvalStatus, approver and approveTime are three separate fields. Setting the status
	 * neither stamps the time nor records the approver, so a caller that changes one must set the
	 * others itself.
	 */
	private Integer approvalStatus;
	private String approver;
	private Date approveTime;
	/**
	 * The store is identified by storeId, storeCode and storeName side by side. No code here keeps
	 * them consistent, so updating one leaves the others as they were.
	 */
	private Integer storeId;
	private String storeCode;
	private String storeName;
	private Integer storeStatus;
	/**
	 * Integer here, while PtStoreClose declares storeChannelType as String, so values need
	 * conversion when copied between the two. Compare two Integer values with equals, not ==: ==
	 * compares references and is reliable only for the cached range -128 to 127, so two separate
	 * Integer objects holding 1000 are not ==.
	 */
	private Integer storeChannelType;
	private Integer agentType;
	private Integer decorationType;
	private Integer userinfoType;
	private String userinfoCode;
	private String userinfoName;
	private String designerCode;
	private String designerName;
	private String designerDrawingUrl;
	/**
	 * Standards and areas for each floor are text, while the matching amounts are BigDecimal. To
	 * compute with an area, parse it first. As strings, "9" sorts after "10", so ordering by these
	 * fields is lexical, not numeric.
	 */
	private String floor1SubsidyStandard;
	private String floor1SubsidyArea;
	/**
	 * Setting a floor or door amount touches no other field. After setFloor1SubsidyAmount(new
	 * BigDecimal("3000")) on a fresh bean, getTotalSubsidyAmount() still returns null.
	 */
	private BigDecimal floor1SubsidyAmount;
	private String floor2SubsidyStandard;
	private String floor2SubsidyArea;
	private BigDecimal floor2SubsidyAmount;
	private String subsidyDoorStandard;
	private String subsidyDoorStandardArea;
	private BigDecimal subsidyDoorAmount;
	/**
	 * totalSubsidyAmount, deductTotal and currentSubsidyAmount are stored independently. The bean
	 * never derives one from the others, so reading currentSubsidyAmount gives only what was last
	 * set.
	 */
	private BigDecimal totalSubsidyAmount;
	private BigDecimal deductTotal;
	private BigDecimal currentSubsidyAmount;
	/**
	 * Held as an Integer, so only whole numbers fit, and a fractional value must be rounded before
	 * it is set. Nothing here applies it to subsidyFirstAmount or subsidySecondAmount.
	 */
	private Integer subsidyFirstRatio;
	private BigDecimal subsidyFirstAmount;
	private BigDecimal subsidySecondAmount;
	/**
	 * A count held as Integer, so null and zero are distinct: null means the setter was never
	 * called or was given null.
	 */
	private Integer subsidySecondMonths;
	/**
	 * depositAmount, depositFirstAmount and depositSecondAmount are independent BigDecimal fields.
	 * Compare them with compareTo, since equals also compares scale and treats 500.00 and 500 as
	 * different.
	 */
	private BigDecimal depositAmount;
	private BigDecimal depositFirstAmount;
	private BigDecimal depositSecondAmount;
	private String leftBrand;
	private String rightBrand;
	private String oppositeBrand;
	/**
	 * A String, not a number. Counting or summing needs parsing, and a blank or non-numeric value
	 * has to be handled by the caller.
	 */
	private String regionStoreCount;
	/**
	 * These Integer fields hold codes that this class does not define. The bean accepts any
	 * Integer, including null or negative values, and checks none against a list.
	 */
	private Integer marketLevel;
	private Integer storeNature;
	/**
	 * Text like the other survey measurements. The bean neither parses it nor checks its format.
	 */
	private String displayArea;
	private Integer salesType;
	private Integer decorationStandard;
	private Integer networkDevelopment;
	private Integer decorationCategory;
	/**
	 * Mutable Date stored by reference. The setter keeps the caller's object, and the getter
	 * returns that same object.
	 */
	private Date lastDecorationTime;
	/**
	 * Every measurement, rent, cost, sales figure and headcount from storeArea through
	 * storeEfficiency is text. Arithmetic on them needs parsing, and a value such as "12.50" is
	 * returned exactly as entered, trailing zero included.
	 */
	private String storeArea;
	private String storeLength;
	private String storeWidth;
	private String doorWidth;
	private String doorHeight;
	private String storeRent;
	private String storeAnnualCost;
	private String storeAnnualSales;
	private String storeManagerCount;
	private String mallRent;
	private String salesAssistantCount;
	private String storeEfficiency;
	/**
	 * preDecorationDate and preOpeningDate are independent. Nothing checks that opening comes
	 * after decoration, so any ordering rule belongs to the caller.
	 */
	private Date preDecorationDate;
	private Date preOpeningDate;
	/**
	 * Kept as a String, not a number or duration type, so no unit or format is enforced here.
	 */
	private String totalDuration;
	private Integer storeLocation;
	/**
	 * Fields with an is prefix are Integer, not boolean, so they can be null or any number. Check
	 * for null before unboxing, or compare with equals against a boxed value.
	 */
	private Integer isPureblankPrefecture;
	private Integer isPureblankCounty;
	private Integer decorationExecutionStandard;
	private String materialMarketName;
	private Integer materialMarketType;
	/**
	 * cityLevel, materialMarketLevel and decorationLevel are separate Integer codes. No ordering
	 * or dependency between them is enforced here.
	 */
	private Integer cityLevel;
	private Integer materialMarketLevel;
	private Integer decorationLevel;
	/**
	 * Setting isUpgradeDecoration neither clears nor requires upgradedMarketLevel and
	 * upgradedDecorationLevel; the three are kept independently.
	 */
	private Integer isUpgradeDecoration;
	private Integer upgradedMarketLevel;
	private Integer upgradedDecorationLevel;
	private String address;
	private Integer storeFormat;
	private String doorArea;
	/**
	 * doorMaterial and acceptDoorMaterial are separate Integer fields. Setting one never copies
	 * into the other.
	 */
	private Integer doorMaterial;
	private Integer coreAttribute;
	/**
	 * The accept-prefixed door sizes and areas sit beside the earlier doorWidth, doorHeight and
	 * storeArea as separate values. Writing one set never updates the other.
	 */
	private String acceptDesigner;
	private Date designHandoverDate;
	private String acceptDoorWidth;
	private String acceptDoorHeight;
	/**
	 * subsidyDoorArea, subsidyDoorStandardArea and doorArea are three distinct String fields. Each
	 * holds only what its own setter received.
	 */
	private String subsidyDoorArea;
	private Integer acceptDoorMaterial;
	private String acceptStoreScale;
	private Integer acceptStandard;
	private String acceptFloor1Area;
	private String acceptFloor2Area;
	private String acceptTotalArea;
	/**
	 * acceptDate and acceptTime are separate Date fields with no link between them. Each holds
	 * whatever instant the caller supplies.
	 */
	private Date acceptDate;
	private String materialPurchase;
	private String detailImprove;
	/**
	 * An Integer code that this class does not interpret. Nothing here ties it to needCorrect.
	 */
	private Integer designAcceptResult;
	private String acceptUserCode;
	private String acceptUserName;
	private Date acceptTime;
	/**
	 * needCorrect is an Integer and correctDeadline is a String, not a Date. The deadline is
	 * therefore never parsed or compared with any date here.
	 */
	private Integer needCorrect;
	private String correctDeadline;
	private Integer subsidyMethod;
	/**
	 * goodsSubsidyAmount is BigDecimal, while subsidyMethod, subsidyChannel, subsidyType and
	 * subsidyDuration are Integer codes. None of them is derived from another.
	 */
	private BigDecimal goodsSubsidyAmount;
	private Integer subsidyChannel;
	private Integer subsidyType;
	private Integer subsidyDuration;
	/**
	 * fullPriceUse and specialPriceUse are independent Integer fields. Both can be set, both null,
	 * or any mix.
	 */
	private Integer fullPriceUse;
	private Integer specialPriceUse;
	private Integer isOverlap;
	private Integer isBelowCost;
	/**
	 * Fields ending in 67 mirror names of the survey fields above but are separate storage.
	 * Writing storeArea leaves storeArea67 untouched, and the reverse. Their types match the
	 * unsuffixed fields, except storeType67, which has no unsuffixed counterpart.
	 */
	private Integer marketLevel67;
	private Integer decorationStandard67;
	private Integer storeType67;
	private String storeArea67;
	private String storeLength67;
	private String storeWidth67;
	private String doorWidth67;
	private String doorHeight67;
	private String storeRent67;
	private String storeAnnualCost67;
	private String storeAnnualSales67;
	private String storeManagerCount67;
	private String mallRent67;
	private String salesAssistantCount67;
	private String storeEfficiency67;
	private Date preDecorationDate67;
	private Date preOpeningDate67;
	private String totalDuration67;
	private Integer storeLocation67;
	/**
	 * These channel, goods, member, user and tenant fields are Strings with the same names and
	 * types as in PtRecruitmentPolicy and PtRecruitmentPolicyRealization.
	 */
	private String channelCode;
	private String channelName;
	private String goodsClass;
	private String memberMcode;
	private String memberMname;
	private String userCode;
	private String userName;
	private String userEcode;
	private String userEname;
	private String tenantCode;
	private String approveComment;
	/**
	 * Stored as one String. Any structure inside it is not parsed here, and nothing relates it to
	 * deductTotal.
	 */
	private String deductItemsDetail;
	/**
	 * Each attachment field from mallLayoutUrl through subsidyAttachmentUrl holds one String. The
	 * bean neither checks that it is a well-formed address nor splits it, so a field holding
	 * several entries is returned exactly as stored.
	 */
	private String mallLayoutUrl;
	private String storeFacadeUrl;
	private String storePlanUrl;
	private String storeBeforePhotosUrl;
	private String storeLeaseContractUrl;
	private String businessLicenseUrl;
	private String doorBeforeFarUrl;
	private String doorBeforeNearUrl;
	private String storeBeforeOverallUrl;
	private String storeBeforeDetailUrl;
	private String doorFarUrl;
	private String doorNearUrl;
	private String entranceRightUrl;
	private String entranceLeftUrl;
	private String cashierAreaUrl;
	private String decorationAcceptVideoUrl;
	private String smartToiletDisplayUrl;
	private String bathroomDisplayUrl;
	private String bathtubDisplayUrl;
	private String toiletDisplayUrl;
	private String engineeringDisplayUrl;
	private String experienceRoomUrl;
	private String storageToiletUrl;
	private String showerUrl;
	private String faucetUrl;
	private String basinArtUrl;
	private String standardCabinetUrl;
	private String customCabinetUrl;
	private String customShowerRoomUrl;
	private String customBalconyUrl;
	private String smartRackUrl;
	private String doorAfterFarUrl;
	private String doorAfterNearUrl;
	private String designDrawingUrl;
	private String storeAfterOverallUrl;
	private String storeAfterDetailUrl;
	private String boardAmountUrl;
	private String sampleListUrl;
	private String handoverTableUrl;
	private String storeLayoutUrl;
	private String correctOpinionUrl;
	private String subsidyAttachmentUrl;
	private String affiliatedTxt;
	/**
	 * Null until set. This class attaches no meaning to any value.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	/**
	 * The class does not override equals or hashCode, so it uses Object identity. Two beans
	 * holding the same storeDecorationId are different keys in a HashMap or HashSet, so look
	 * records up by this id, not by the bean.
	 */
	public Integer getStoreDecorationId() {
		return storeDecorationId;
	}

	public void setStoreDecorationId(Integer storeDecorationId) {
		this.storeDecorationId = storeDecorationId;
	}

	public String getStoreDecorationCode() {
		return storeDecorationCode;
	}

	public void setStoreDecorationCode(String storeDecorationCode) {
		this.storeDecorationCode = storeDecorationCode;
	}

	public String getAcceptanceCode() {
		return acceptanceCode;
	}

	public void setAcceptanceCode(String acceptanceCode) {
		this.acceptanceCode = acceptanceCode;
	}

	public String getDepositReturnCode() {
		return depositReturnCode;
	}

	public void setDepositReturnCode(String depositReturnCode) {
		this.depositReturnCode = depositReturnCode;
	}

	public Integer getApprovalStatus() {
		return approvalStatus;
	}

	public void setApprovalStatus(Integer approvalStatus) {
		this.approvalStatus = approvalStatus;
	}

	public String getApprover() {
		return approver;
	}

	public void setApprover(String approver) {
		this.approver = approver;
	}

	/**
	 * Returns the stored Date itself. Calling setTime on it changes this record's approval time.
	 */
	public Date getApproveTime() {
		return approveTime;
	}

	public void setApproveTime(Date approveTime) {
		this.approveTime = approveTime;
	}

	public Integer getStoreId() {
		return storeId;
	}

	public void setStoreId(Integer storeId) {
		this.storeId = storeId;
	}

	public String getStoreCode() {
		return storeCode;
	}

	public void setStoreCode(String storeCode) {
		this.storeCode = storeCode;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public Integer getStoreStatus() {
		return storeStatus;
	}

	public void setStoreStatus(Integer storeStatus) {
		this.storeStatus = storeStatus;
	}

	public Integer getStoreChannelType() {
		return storeChannelType;
	}

	public void setStoreChannelType(Integer storeChannelType) {
		this.storeChannelType = storeChannelType;
	}

	public Integer getAgentType() {
		return agentType;
	}

	public void setAgentType(Integer agentType) {
		this.agentType = agentType;
	}

	public Integer getDecorationType() {
		return decorationType;
	}

	public void setDecorationType(Integer decorationType) {
		this.decorationType = decorationType;
	}

	public Integer getUserinfoType() {
		return userinfoType;
	}

	public void setUserinfoType(Integer userinfoType) {
		this.userinfoType = userinfoType;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoName() {
		return userinfoName;
	}

	public void setUserinfoName(String userinfoName) {
		this.userinfoName = userinfoName;
	}

	public String getDesignerCode() {
		return designerCode;
	}

	public void setDesignerCode(String designerCode) {
		this.designerCode = designerCode;
	}

	public String getDesignerName() {
		return designerName;
	}

	public void setDesignerName(String designerName) {
		this.designerName = designerName;
	}

	public String getDesignerDrawingUrl() {
		return designerDrawingUrl;
	}

	public void setDesignerDrawingUrl(String designerDrawingUrl) {
		this.designerDrawingUrl = designerDrawingUrl;
	}

	public String getFloor1SubsidyStandard() {
		return floor1SubsidyStandard;
	}

	public void setFloor1SubsidyStandard(String floor1SubsidyStandard) {
		this.floor1SubsidyStandard = floor1SubsidyStandard;
	}

	public String getFloor1SubsidyArea() {
		return floor1SubsidyArea;
	}

	public void setFloor1SubsidyArea(String floor1SubsidyArea) {
		this.floor1SubsidyArea = floor1SubsidyArea;
	}

	public BigDecimal getFloor1SubsidyAmount() {
		return floor1SubsidyAmount;
	}

	public void setFloor1SubsidyAmount(BigDecimal floor1SubsidyAmount) {
		this.floor1SubsidyAmount = floor1SubsidyAmount;
	}

	public String getFloor2SubsidyStandard() {
		return floor2SubsidyStandard;
	}

	public void setFloor2SubsidyStandard(String floor2SubsidyStandard) {
		this.floor2SubsidyStandard = floor2SubsidyStandard;
	}

	public String getFloor2SubsidyArea() {
		return floor2SubsidyArea;
	}

	public void setFloor2SubsidyArea(String floor2SubsidyArea) {
		this.floor2SubsidyArea = floor2SubsidyArea;
	}

	public BigDecimal getFloor2SubsidyAmount() {
		return floor2SubsidyAmount;
	}

	public void setFloor2SubsidyAmount(BigDecimal floor2SubsidyAmount) {
		this.floor2SubsidyAmount = floor2SubsidyAmount;
	}

	public String getSubsidyDoorStandard() {
		return subsidyDoorStandard;
	}

	public void setSubsidyDoorStandard(String subsidyDoorStandard) {
		this.subsidyDoorStandard = subsidyDoorStandard;
	}

	public String getSubsidyDoorStandardArea() {
		return subsidyDoorStandardArea;
	}

	public void setSubsidyDoorStandardArea(String subsidyDoorStandardArea) {
		this.subsidyDoorStandardArea = subsidyDoorStandardArea;
	}

	public BigDecimal getSubsidyDoorAmount() {
		return subsidyDoorAmount;
	}

	public void setSubsidyDoorAmount(BigDecimal subsidyDoorAmount) {
		this.subsidyDoorAmount = subsidyDoorAmount;
	}

	public BigDecimal getTotalSubsidyAmount() {
		return totalSubsidyAmount;
	}

	public void setTotalSubsidyAmount(BigDecimal totalSubsidyAmount) {
		this.totalSubsidyAmount = totalSubsidyAmount;
	}

	/**
	 * Returns null, not zero, when no deduction was set. A caller subtracting it from
	 * totalSubsidyAmount must handle null first, since BigDecimal.subtract(null) throws
	 * NullPointerException.
	 */
	public BigDecimal getDeductTotal() {
		return deductTotal;
	}

	public void setDeductTotal(BigDecimal deductTotal) {
		this.deductTotal = deductTotal;
	}

	public BigDecimal getCurrentSubsidyAmount() {
		return currentSubsidyAmount;
	}

	public void setCurrentSubsidyAmount(BigDecimal currentSubsidyAmount) {
		this.currentSubsidyAmount = currentSubsidyAmount;
	}

	public Integer getSubsidyFirstRatio() {
		return subsidyFirstRatio;
	}

	/**
	 * Accepts any Integer, including negative values and null; no range is enforced.
	 */
	public void setSubsidyFirstRatio(Integer subsidyFirstRatio) {
		this.subsidyFirstRatio = subsidyFirstRatio;
	}

	public BigDecimal getSubsidyFirstAmount() {
		return subsidyFirstAmount;
	}

	public void setSubsidyFirstAmount(BigDecimal subsidyFirstAmount) {
		this.subsidyFirstAmount = subsidyFirstAmount;
	}

	public BigDecimal getSubsidySecondAmount() {
		return subsidySecondAmount;
	}

	public void setSubsidySecondAmount(BigDecimal subsidySecondAmount) {
		this.subsidySecondAmount = subsidySecondAmount;
	}

	/**
	 * Returns null rather than zero when unset. Loops or date arithmetic that unbox it need a null
	 * check first.
	 */
	public Integer getSubsidySecondMonths() {
		return subsidySecondMonths;
	}

	public void setSubsidySecondMonths(Integer subsidySecondMonths) {
		this.subsidySecondMonths = subsidySecondMonths;
	}

	public BigDecimal getDepositAmount() {
		return depositAmount;
	}

	public void setDepositAmount(BigDecimal depositAmount) {
		this.depositAmount = depositAmount;
	}

	public BigDecimal getDepositFirstAmount() {
		return depositFirstAmount;
	}

	public void setDepositFirstAmount(BigDecimal depositFirstAmount) {
		this.depositFirstAmount = depositFirstAmount;
	}

	public BigDecimal getDepositSecondAmount() {
		return depositSecondAmount;
	}

	public void setDepositSecondAmount(BigDecimal depositSecondAmount) {
		this.depositSecondAmount = depositSecondAmount;
	}

	public String getLeftBrand() {
		return leftBrand;
	}

	public void setLeftBrand(String leftBrand) {
		this.leftBrand = leftBrand;
	}

	public String getRightBrand() {
		return rightBrand;
	}

	public void setRightBrand(String rightBrand) {
		this.rightBrand = rightBrand;
	}

	public String getOppositeBrand() {
		return oppositeBrand;
	}

	public void setOppositeBrand(String oppositeBrand) {
		this.oppositeBrand = oppositeBrand;
	}

	public String getRegionStoreCount() {
		return regionStoreCount;
	}

	public void setRegionStoreCount(String regionStoreCount) {
		this.regionStoreCount = regionStoreCount;
	}

	/**
	 * Returns the raw Integer code. Compare it with equals, because == on two Integer objects
	 * above 127 compares references and can be false for equal values.
	 */
	public Integer getMarketLevel() {
		return marketLevel;
	}

	public void setMarketLevel(Integer marketLevel) {
		this.marketLevel = marketLevel;
	}

	public Integer getStoreNature() {
		return storeNature;
	}

	public void setStoreNature(Integer storeNature) {
		this.storeNature = storeNature;
	}

	public String getDisplayArea() {
		return displayArea;
	}

	public void setDisplayArea(String displayArea) {
		this.displayArea = displayArea;
	}

	public Integer getSalesType() {
		return salesType;
	}

	public void setSalesType(Integer salesType) {
		this.salesType = salesType;
	}

	public Integer getDecorationStandard() {
		return decorationStandard;
	}

	public void setDecorationStandard(Integer decorationStandard) {
		this.decorationStandard = decorationStandard;
	}

	public Integer getNetworkDevelopment() {
		return networkDevelopment;
	}

	public void setNetworkDevelopment(Integer networkDevelopment) {
		this.networkDevelopment = networkDevelopment;
	}

	public Integer getDecorationCategory() {
		return decorationCategory;
	}

	public void setDecorationCategory(Integer decorationCategory) {
		this.decorationCategory = decorationCategory;
	}

	public Date getLastDecorationTime() {
		return lastDecorationTime;
	}

	public void setLastDecorationTime(Date lastDecorationTime) {
		this.lastDecorationTime = lastDecorationTime;
	}

	public String getStoreArea() {
		return storeArea;
	}

	public void setStoreArea(String storeArea) {
		this.storeArea = storeArea;
	}

	public String getStoreLength() {
		return storeLength;
	}

	public void setStoreLength(String storeLength) {
		this.storeLength = storeLength;
	}

	public String getStoreWidth() {
		return storeWidth;
	}

	public void setStoreWidth(String storeWidth) {
		this.storeWidth = storeWidth;
	}

	public String getDoorWidth() {
		return doorWidth;
	}

	public void setDoorWidth(String doorWidth) {
		this.doorWidth = doorWidth;
	}

	public String getDoorHeight() {
		return doorHeight;
	}

	public void setDoorHeight(String doorHeight) {
		this.doorHeight = doorHeight;
	}

	public String getStoreRent() {
		return storeRent;
	}

	public void setStoreRent(String storeRent) {
		this.storeRent = storeRent;
	}

	public String getStoreAnnualCost() {
		return storeAnnualCost;
	}

	public void setStoreAnnualCost(String storeAnnualCost) {
		this.storeAnnualCost = storeAnnualCost;
	}

	public String getStoreAnnualSales() {
		return storeAnnualSales;
	}

	public void setStoreAnnualSales(String storeAnnualSales) {
		this.storeAnnualSales = storeAnnualSales;
	}

	public String getStoreManagerCount() {
		return storeManagerCount;
	}

	public void setStoreManagerCount(String storeManagerCount) {
		this.storeManagerCount = storeManagerCount;
	}

	public String getMallRent() {
		return mallRent;
	}

	public void setMallRent(String mallRent) {
		this.mallRent = mallRent;
	}

	public String getSalesAssistantCount() {
		return salesAssistantCount;
	}

	public void setSalesAssistantCount(String salesAssistantCount) {
		this.salesAssistantCount = salesAssistantCount;
	}

	public String getStoreEfficiency() {
		return storeEfficiency;
	}

	public void setStoreEfficiency(String storeEfficiency) {
		this.storeEfficiency = storeEfficiency;
	}

	public Date getPreDecorationDate() {
		return preDecorationDate;
	}

	/**
	 * Keeps the caller's Date object rather than a copy. Mutating that object after the call
	 * changes this field too.
	 */
	public void setPreDecorationDate(Date preDecorationDate) {
		this.preDecorationDate = preDecorationDate;
	}

	public Date getPreOpeningDate() {
		return preOpeningDate;
	}

	public void setPreOpeningDate(Date preOpeningDate) {
		this.preOpeningDate = preOpeningDate;
	}

	public String getTotalDuration() {
		return totalDuration;
	}

	public void setTotalDuration(String totalDuration) {
		this.totalDuration = totalDuration;
	}

	public Integer getStoreLocation() {
		return storeLocation;
	}

	public void setStoreLocation(Integer storeLocation) {
		this.storeLocation = storeLocation;
	}

	public Integer getIsPureblankPrefecture() {
		return isPureblankPrefecture;
	}

	public void setIsPureblankPrefecture(Integer isPureblankPrefecture) {
		this.isPureblankPrefecture = isPureblankPrefecture;
	}

	public Integer getIsPureblankCounty() {
		return isPureblankCounty;
	}

	public void setIsPureblankCounty(Integer isPureblankCounty) {
		this.isPureblankCounty = isPureblankCounty;
	}

	public Integer getDecorationExecutionStandard() {
		return decorationExecutionStandard;
	}

	public void setDecorationExecutionStandard(Integer decorationExecutionStandard) {
		this.decorationExecutionStandard = decorationExecutionStandard;
	}

	public String getMaterialMarketName() {
		return materialMarketName;
	}

	public void setMaterialMarketName(String materialMarketName) {
		this.materialMarketName = materialMarketName;
	}

	public Integer getMaterialMarketType() {
		return materialMarketType;
	}

	public void setMaterialMarketType(Integer materialMarketType) {
		this.materialMarketType = materialMarketType;
	}

	public Integer getCityLevel() {
		return cityLevel;
	}

	public void setCityLevel(Integer cityLevel) {
		this.cityLevel = cityLevel;
	}

	public Integer getMaterialMarketLevel() {
		return materialMarketLevel;
	}

	public void setMaterialMarketLevel(Integer materialMarketLevel) {
		this.materialMarketLevel = materialMarketLevel;
	}

	public Integer getDecorationLevel() {
		return decorationLevel;
	}

	public void setDecorationLevel(Integer decorationLevel) {
		this.decorationLevel = decorationLevel;
	}

	public Integer getIsUpgradeDecoration() {
		return isUpgradeDecoration;
	}

	public void setIsUpgradeDecoration(Integer isUpgradeDecoration) {
		this.isUpgradeDecoration = isUpgradeDecoration;
	}

	public Integer getUpgradedMarketLevel() {
		return upgradedMarketLevel;
	}

	public void setUpgradedMarketLevel(Integer upgradedMarketLevel) {
		this.upgradedMarketLevel = upgradedMarketLevel;
	}

	public Integer getUpgradedDecorationLevel() {
		return upgradedDecorationLevel;
	}

	public void setUpgradedDecorationLevel(Integer upgradedDecorationLevel) {
		this.upgradedDecorationLevel = upgradedDecorationLevel;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public Integer getStoreFormat() {
		return storeFormat;
	}

	public void setStoreFormat(Integer storeFormat) {
		this.storeFormat = storeFormat;
	}

	public String getDoorArea() {
		return doorArea;
	}

	public void setDoorArea(String doorArea) {
		this.doorArea = doorArea;
	}

	public Integer getDoorMaterial() {
		return doorMaterial;
	}

	public void setDoorMaterial(Integer doorMaterial) {
		this.doorMaterial = doorMaterial;
	}

	public Integer getCoreAttribute() {
		return coreAttribute;
	}

	public void setCoreAttribute(Integer coreAttribute) {
		this.coreAttribute = coreAttribute;
	}

	public String getAcceptDesigner() {
		return acceptDesigner;
	}

	public void setAcceptDesigner(String acceptDesigner) {
		this.acceptDesigner = acceptDesigner;
	}

	public Date getDesignHandoverDate() {
		return designHandoverDate;
	}

	public void setDesignHandoverDate(Date designHandoverDate) {
		this.designHandoverDate = designHandoverDate;
	}

	public String getAcceptDoorWidth() {
		return acceptDoorWidth;
	}

	public void setAcceptDoorWidth(String acceptDoorWidth) {
		this.acceptDoorWidth = acceptDoorWidth;
	}

	public String getAcceptDoorHeight() {
		return acceptDoorHeight;
	}

	public void setAcceptDoorHeight(String acceptDoorHeight) {
		this.acceptDoorHeight = acceptDoorHeight;
	}

	public String getSubsidyDoorArea() {
		return subsidyDoorArea;
	}

	public void setSubsidyDoorArea(String subsidyDoorArea) {
		this.subsidyDoorArea = subsidyDoorArea;
	}

	public Integer getAcceptDoorMaterial() {
		return acceptDoorMaterial;
	}

	public void setAcceptDoorMaterial(Integer acceptDoorMaterial) {
		this.acceptDoorMaterial = acceptDoorMaterial;
	}

	public String getAcceptStoreScale() {
		return acceptStoreScale;
	}

	public void setAcceptStoreScale(String acceptStoreScale) {
		this.acceptStoreScale = acceptStoreScale;
	}

	public Integer getAcceptStandard() {
		return acceptStandard;
	}

	public void setAcceptStandard(Integer acceptStandard) {
		this.acceptStandard = acceptStandard;
	}

	public String getAcceptFloor1Area() {
		return acceptFloor1Area;
	}

	public void setAcceptFloor1Area(String acceptFloor1Area) {
		this.acceptFloor1Area = acceptFloor1Area;
	}

	public String getAcceptFloor2Area() {
		return acceptFloor2Area;
	}

	public void setAcceptFloor2Area(String acceptFloor2Area) {
		this.acceptFloor2Area = acceptFloor2Area;
	}

	public String getAcceptTotalArea() {
		return acceptTotalArea;
	}

	public void setAcceptTotalArea(String acceptTotalArea) {
		this.acceptTotalArea = acceptTotalArea;
	}

	public Date getAcceptDate() {
		return acceptDate;
	}

	public void setAcceptDate(Date acceptDate) {
		this.acceptDate = acceptDate;
	}

	public String getMaterialPurchase() {
		return materialPurchase;
	}

	public void setMaterialPurchase(String materialPurchase) {
		this.materialPurchase = materialPurchase;
	}

	public String getDetailImprove() {
		return detailImprove;
	}

	public void setDetailImprove(String detailImprove) {
		this.detailImprove = detailImprove;
	}

	public Integer getDesignAcceptResult() {
		return designAcceptResult;
	}

	public void setDesignAcceptResult(Integer designAcceptResult) {
		this.designAcceptResult = designAcceptResult;
	}

	public String getAcceptUserCode() {
		return acceptUserCode;
	}

	public void setAcceptUserCode(String acceptUserCode) {
		this.acceptUserCode = acceptUserCode;
	}

	public String getAcceptUserName() {
		return acceptUserName;
	}

	public void setAcceptUserName(String acceptUserName) {
		this.acceptUserName = acceptUserName;
	}

	public Date getAcceptTime() {
		return acceptTime;
	}

	public void setAcceptTime(Date acceptTime) {
		this.acceptTime = acceptTime;
	}

	public Integer getNeedCorrect() {
		return needCorrect;
	}

	public void setNeedCorrect(Integer needCorrect) {
		this.needCorrect = needCorrect;
	}

	public String getCorrectDeadline() {
		return correctDeadline;
	}

	public void setCorrectDeadline(String correctDeadline) {
		this.correctDeadline = correctDeadline;
	}

	public Integer getSubsidyMethod() {
		return subsidyMethod;
	}

	public void setSubsidyMethod(Integer subsidyMethod) {
		this.subsidyMethod = subsidyMethod;
	}

	public BigDecimal getGoodsSubsidyAmount() {
		return goodsSubsidyAmount;
	}

	public void setGoodsSubsidyAmount(BigDecimal goodsSubsidyAmount) {
		this.goodsSubsidyAmount = goodsSubsidyAmount;
	}

	public Integer getSubsidyChannel() {
		return subsidyChannel;
	}

	public void setSubsidyChannel(Integer subsidyChannel) {
		this.subsidyChannel = subsidyChannel;
	}

	public Integer getSubsidyType() {
		return subsidyType;
	}

	public void setSubsidyType(Integer subsidyType) {
		this.subsidyType = subsidyType;
	}

	public Integer getSubsidyDuration() {
		return subsidyDuration;
	}

	public void setSubsidyDuration(Integer subsidyDuration) {
		this.subsidyDuration = subsidyDuration;
	}

	public Integer getFullPriceUse() {
		return fullPriceUse;
	}

	public void setFullPriceUse(Integer fullPriceUse) {
		this.fullPriceUse = fullPriceUse;
	}

	public Integer getSpecialPriceUse() {
		return specialPriceUse;
	}

	public void setSpecialPriceUse(Integer specialPriceUse) {
		this.specialPriceUse = specialPriceUse;
	}

	public Integer getIsOverlap() {
		return isOverlap;
	}

	public void setIsOverlap(Integer isOverlap) {
		this.isOverlap = isOverlap;
	}

	public Integer getIsBelowCost() {
		return isBelowCost;
	}

	public void setIsBelowCost(Integer isBelowCost) {
		this.isBelowCost = isBelowCost;
	}

	public Integer getMarketLevel67() {
		return marketLevel67;
	}

	public void setMarketLevel67(Integer marketLevel67) {
		this.marketLevel67 = marketLevel67;
	}

	public Integer getDecorationStandard67() {
		return decorationStandard67;
	}

	public void setDecorationStandard67(Integer decorationStandard67) {
		this.decorationStandard67 = decorationStandard67;
	}

	public Integer getStoreType67() {
		return storeType67;
	}

	public void setStoreType67(Integer storeType67) {
		this.storeType67 = storeType67;
	}

	/**
	 * Returns the text stored by setStoreArea67, independent of getStoreArea.
	 */
	public String getStoreArea67() {
		return storeArea67;
	}

	public void setStoreArea67(String storeArea67) {
		this.storeArea67 = storeArea67;
	}

	public String getStoreLength67() {
		return storeLength67;
	}

	public void setStoreLength67(String storeLength67) {
		this.storeLength67 = storeLength67;
	}

	public String getStoreWidth67() {
		return storeWidth67;
	}

	public void setStoreWidth67(String storeWidth67) {
		this.storeWidth67 = storeWidth67;
	}

	public String getDoorWidth67() {
		return doorWidth67;
	}

	public void setDoorWidth67(String doorWidth67) {
		this.doorWidth67 = doorWidth67;
	}

	public String getDoorHeight67() {
		return doorHeight67;
	}

	public void setDoorHeight67(String doorHeight67) {
		this.doorHeight67 = doorHeight67;
	}

	public String getStoreRent67() {
		return storeRent67;
	}

	public void setStoreRent67(String storeRent67) {
		this.storeRent67 = storeRent67;
	}

	public String getStoreAnnualCost67() {
		return storeAnnualCost67;
	}

	public void setStoreAnnualCost67(String storeAnnualCost67) {
		this.storeAnnualCost67 = storeAnnualCost67;
	}

	public String getStoreAnnualSales67() {
		return storeAnnualSales67;
	}

	public void setStoreAnnualSales67(String storeAnnualSales67) {
		this.storeAnnualSales67 = storeAnnualSales67;
	}

	public String getStoreManagerCount67() {
		return storeManagerCount67;
	}

	public void setStoreManagerCount67(String storeManagerCount67) {
		this.storeManagerCount67 = storeManagerCount67;
	}

	public String getMallRent67() {
		return mallRent67;
	}

	public void setMallRent67(String mallRent67) {
		this.mallRent67 = mallRent67;
	}

	public String getSalesAssistantCount67() {
		return salesAssistantCount67;
	}

	public void setSalesAssistantCount67(String salesAssistantCount67) {
		this.salesAssistantCount67 = salesAssistantCount67;
	}

	public String getStoreEfficiency67() {
		return storeEfficiency67;
	}

	public void setStoreEfficiency67(String storeEfficiency67) {
		this.storeEfficiency67 = storeEfficiency67;
	}

	public Date getPreDecorationDate67() {
		return preDecorationDate67;
	}

	public void setPreDecorationDate67(Date preDecorationDate67) {
		this.preDecorationDate67 = preDecorationDate67;
	}

	public Date getPreOpeningDate67() {
		return preOpeningDate67;
	}

	public void setPreOpeningDate67(Date preOpeningDate67) {
		this.preOpeningDate67 = preOpeningDate67;
	}

	public String getTotalDuration67() {
		return totalDuration67;
	}

	public void setTotalDuration67(String totalDuration67) {
		this.totalDuration67 = totalDuration67;
	}

	public Integer getStoreLocation67() {
		return storeLocation67;
	}

	public void setStoreLocation67(Integer storeLocation67) {
		this.storeLocation67 = storeLocation67;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserEcode() {
		return userEcode;
	}

	public void setUserEcode(String userEcode) {
		this.userEcode = userEcode;
	}

	public String getUserEname() {
		return userEname;
	}

	public void setUserEname(String userEname) {
		this.userEname = userEname;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getApproveComment() {
		return approveComment;
	}

	public void setApproveComment(String approveComment) {
		this.approveComment = approveComment;
	}

	/**
	 * Returns the text exactly as set, with no parsing or trimming.
	 */
	public String getDeductItemsDetail() {
		return deductItemsDetail;
	}

	public void setDeductItemsDetail(String deductItemsDetail) {
		this.deductItemsDetail = deductItemsDetail;
	}

	public String getMallLayoutUrl() {
		return mallLayoutUrl;
	}

	public void setMallLayoutUrl(String mallLayoutUrl) {
		this.mallLayoutUrl = mallLayoutUrl;
	}

	public String getStoreFacadeUrl() {
		return storeFacadeUrl;
	}

	public void setStoreFacadeUrl(String storeFacadeUrl) {
		this.storeFacadeUrl = storeFacadeUrl;
	}

	public String getStorePlanUrl() {
		return storePlanUrl;
	}

	public void setStorePlanUrl(String storePlanUrl) {
		this.storePlanUrl = storePlanUrl;
	}

	public String getStoreBeforePhotosUrl() {
		return storeBeforePhotosUrl;
	}

	public void setStoreBeforePhotosUrl(String storeBeforePhotosUrl) {
		this.storeBeforePhotosUrl = storeBeforePhotosUrl;
	}

	public String getStoreLeaseContractUrl() {
		return storeLeaseContractUrl;
	}

	public void setStoreLeaseContractUrl(String storeLeaseContractUrl) {
		this.storeLeaseContractUrl = storeLeaseContractUrl;
	}

	public String getBusinessLicenseUrl() {
		return businessLicenseUrl;
	}

	public void setBusinessLicenseUrl(String businessLicenseUrl) {
		this.businessLicenseUrl = businessLicenseUrl;
	}

	/**
	 * doorBeforeFarUrl, doorFarUrl and doorAfterFarUrl are separate fields, and the near views
	 * work the same way. They share no storage, so filling one leaves the others null.
	 */
	public String getDoorBeforeFarUrl() {
		return doorBeforeFarUrl;
	}

	public void setDoorBeforeFarUrl(String doorBeforeFarUrl) {
		this.doorBeforeFarUrl = doorBeforeFarUrl;
	}

	public String getDoorBeforeNearUrl() {
		return doorBeforeNearUrl;
	}

	public void setDoorBeforeNearUrl(String doorBeforeNearUrl) {
		this.doorBeforeNearUrl = doorBeforeNearUrl;
	}

	public String getStoreBeforeOverallUrl() {
		return storeBeforeOverallUrl;
	}

	public void setStoreBeforeOverallUrl(String storeBeforeOverallUrl) {
		this.storeBeforeOverallUrl = storeBeforeOverallUrl;
	}

	public String getStoreBeforeDetailUrl() {
		return storeBeforeDetailUrl;
	}

	public void setStoreBeforeDetailUrl(String storeBeforeDetailUrl) {
		this.storeBeforeDetailUrl = storeBeforeDetailUrl;
	}

	public String getDoorFarUrl() {
		return doorFarUrl;
	}

	public void setDoorFarUrl(String doorFarUrl) {
		this.doorFarUrl = doorFarUrl;
	}

	public String getDoorNearUrl() {
		return doorNearUrl;
	}

	public void setDoorNearUrl(String doorNearUrl) {
		this.doorNearUrl = doorNearUrl;
	}

	public String getEntranceRightUrl() {
		return entranceRightUrl;
	}

	public void setEntranceRightUrl(String entranceRightUrl) {
		this.entranceRightUrl = entranceRightUrl;
	}

	public String getEntranceLeftUrl() {
		return entranceLeftUrl;
	}

	public void setEntranceLeftUrl(String entranceLeftUrl) {
		this.entranceLeftUrl = entranceLeftUrl;
	}

	public String getCashierAreaUrl() {
		return cashierAreaUrl;
	}

	public void setCashierAreaUrl(String cashierAreaUrl) {
		this.cashierAreaUrl = cashierAreaUrl;
	}

	public String getDecorationAcceptVideoUrl() {
		return decorationAcceptVideoUrl;
	}

	public void setDecorationAcceptVideoUrl(String decorationAcceptVideoUrl) {
		this.decorationAcceptVideoUrl = decorationAcceptVideoUrl;
	}

	public String getSmartToiletDisplayUrl() {
		return smartToiletDisplayUrl;
	}

	public void setSmartToiletDisplayUrl(String smartToiletDisplayUrl) {
		this.smartToiletDisplayUrl = smartToiletDisplayUrl;
	}

	public String getBathroomDisplayUrl() {
		return bathroomDisplayUrl;
	}

	public void setBathroomDisplayUrl(String bathroomDisplayUrl) {
		this.bathroomDisplayUrl = bathroomDisplayUrl;
	}

	public String getBathtubDisplayUrl() {
		return bathtubDisplayUrl;
	}

	public void setBathtubDisplayUrl(String bathtubDisplayUrl) {
		this.bathtubDisplayUrl = bathtubDisplayUrl;
	}

	public String getToiletDisplayUrl() {
		return toiletDisplayUrl;
	}

	public void setToiletDisplayUrl(String toiletDisplayUrl) {
		this.toiletDisplayUrl = toiletDisplayUrl;
	}

	public String getEngineeringDisplayUrl() {
		return engineeringDisplayUrl;
	}

	public void setEngineeringDisplayUrl(String engineeringDisplayUrl) {
		this.engineeringDisplayUrl = engineeringDisplayUrl;
	}

	public String getExperienceRoomUrl() {
		return experienceRoomUrl;
	}

	public void setExperienceRoomUrl(String experienceRoomUrl) {
		this.experienceRoomUrl = experienceRoomUrl;
	}

	public String getStorageToiletUrl() {
		return storageToiletUrl;
	}

	public void setStorageToiletUrl(String storageToiletUrl) {
		this.storageToiletUrl = storageToiletUrl;
	}

	public String getShowerUrl() {
		return showerUrl;
	}

	public void setShowerUrl(String showerUrl) {
		this.showerUrl = showerUrl;
	}

	public String getFaucetUrl() {
		return faucetUrl;
	}

	public void setFaucetUrl(String faucetUrl) {
		this.faucetUrl = faucetUrl;
	}

	public String getBasinArtUrl() {
		return basinArtUrl;
	}

	public void setBasinArtUrl(String basinArtUrl) {
		this.basinArtUrl = basinArtUrl;
	}

	public String getStandardCabinetUrl() {
		return standardCabinetUrl;
	}

	public void setStandardCabinetUrl(String standardCabinetUrl) {
		this.standardCabinetUrl = standardCabinetUrl;
	}

	public String getCustomCabinetUrl() {
		return customCabinetUrl;
	}

	public void setCustomCabinetUrl(String customCabinetUrl) {
		this.customCabinetUrl = customCabinetUrl;
	}

	public String getCustomShowerRoomUrl() {
		return customShowerRoomUrl;
	}

	public void setCustomShowerRoomUrl(String customShowerRoomUrl) {
		this.customShowerRoomUrl = customShowerRoomUrl;
	}

	public String getCustomBalconyUrl() {
		return customBalconyUrl;
	}

	public void setCustomBalconyUrl(String customBalconyUrl) {
		this.customBalconyUrl = customBalconyUrl;
	}

	public String getSmartRackUrl() {
		return smartRackUrl;
	}

	public void setSmartRackUrl(String smartRackUrl) {
		this.smartRackUrl = smartRackUrl;
	}

	public String getDoorAfterFarUrl() {
		return doorAfterFarUrl;
	}

	public void setDoorAfterFarUrl(String doorAfterFarUrl) {
		this.doorAfterFarUrl = doorAfterFarUrl;
	}

	public String getDoorAfterNearUrl() {
		return doorAfterNearUrl;
	}

	public void setDoorAfterNearUrl(String doorAfterNearUrl) {
		this.doorAfterNearUrl = doorAfterNearUrl;
	}

	public String getDesignDrawingUrl() {
		return designDrawingUrl;
	}

	public void setDesignDrawingUrl(String designDrawingUrl) {
		this.designDrawingUrl = designDrawingUrl;
	}

	public String getStoreAfterOverallUrl() {
		return storeAfterOverallUrl;
	}

	public void setStoreAfterOverallUrl(String storeAfterOverallUrl) {
		this.storeAfterOverallUrl = storeAfterOverallUrl;
	}

	public String getStoreAfterDetailUrl() {
		return storeAfterDetailUrl;
	}

	public void setStoreAfterDetailUrl(String storeAfterDetailUrl) {
		this.storeAfterDetailUrl = storeAfterDetailUrl;
	}

	public String getBoardAmountUrl() {
		return boardAmountUrl;
	}

	public void setBoardAmountUrl(String boardAmountUrl) {
		this.boardAmountUrl = boardAmountUrl;
	}

	public String getSampleListUrl() {
		return sampleListUrl;
	}

	public void setSampleListUrl(String sampleListUrl) {
		this.sampleListUrl = sampleListUrl;
	}

	public String getHandoverTableUrl() {
		return handoverTableUrl;
	}

	public void setHandoverTableUrl(String handoverTableUrl) {
		this.handoverTableUrl = handoverTableUrl;
	}

	public String getStoreLayoutUrl() {
		return storeLayoutUrl;
	}

	public void setStoreLayoutUrl(String storeLayoutUrl) {
		this.storeLayoutUrl = storeLayoutUrl;
	}

	public String getCorrectOpinionUrl() {
		return correctOpinionUrl;
	}

	public void setCorrectOpinionUrl(String correctOpinionUrl) {
		this.correctOpinionUrl = correctOpinionUrl;
	}

	public String getSubsidyAttachmentUrl() {
		return subsidyAttachmentUrl;
	}

	public void setSubsidyAttachmentUrl(String subsidyAttachmentUrl) {
		this.subsidyAttachmentUrl = subsidyAttachmentUrl;
	}

	public String getAffiliatedTxt() {
		return affiliatedTxt;
	}

	public void setAffiliatedTxt(String affiliatedTxt) {
		this.affiliatedTxt = affiliatedTxt;
	}

	/**
	 * Returns null when unset. Filtering records by this value is left to callers.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Neither gmtCreate nor gmtModified is stamped by this class; both stay null until a caller
	 * sets them. The returned Date is the stored instance, so mutating it alters the record.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	/**
	 * Stores the memo as given. Null and empty text stay distinct.
	 */
	public void setMemo(String memo) {
		this.memo = memo;
	}
}
