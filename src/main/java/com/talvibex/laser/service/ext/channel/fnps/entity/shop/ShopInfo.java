/*
 * Carries one shop's data for JSON exchange. Each private String field is bound by fastjson's
 * @JSONField to a snake_case key, and plain getters and setters read and write the fields without
 * any checks. Because every field is a String, status codes, coordinates, ids and settlement
 * values travel as text exactly as given. The length, range and format limits written in the field
 * comments are not enforced here, so they hold only if callers or the receiving side check them.
 * There is no shared state and no required call order beyond filling fields before serialization.
 */
package com.talvibex.laser.service.ext.channel.fnps.entity.shop;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * fastjson matches JSON keys through the annotation names, not the Java field names. Renaming a
 * Java field keeps its wire key, but editing an annotation's name changes what is read and
 * written. Unset fields stay null.
 */
public class ShopInfo {

    /**
     * 门店编码，当chain_store_id无法提供时，必填原门店id，用于门店创建后的唯一辨别码。如原门店id不填，创建后的分店id将作为修改的唯一编码。
     */
    @JSONField(name = "chain_store_id")
    private String chainStoreId;

    /**
     * 分店名称
     */
    @JSONField(name = "name")
    private String name;

    /**
     * 门店名称，长度需要小于等于20，品牌+分店 组合需要小于等于32个字
     */
    @JSONField(name = "branch_name")
    private String branchName;

    /**
     * 1: 待初审 3:待复审 4:已拒绝 6:已确认
     * 1: Waiting for Preliminary Review
     * 3: Awaiting Re review 4: Rejected 6: Confirmed
     */
    @JSONField(name = "status")
    private String status;

    /**
     * 该字段无需填写
     */
    @JSONField(name = "status_desc")
    private String statusDesc;

    /**
     * 0:空闲，可被编辑  1:门店下有未结束的任务，不允许变更门店信息
     */
    @JSONField(name = "modify_status")
    private String modifyStatus;

    /**
     * 该字段无需填写
     */
    @JSONField(name = "modify_status_desc")
    private String modifyStatusDesc;

    /**
     * 如果有多个商户号 可以使用这个参数来选择具体的 mid
     */
    @JSONField(name = "merchant_id")
    private String merchantId;

    /**
     * (座机或手机) 座机格式：区号-电话号码-分机
     * 其中区号+电话号码不能超过12位数，中间必须带“-”若无分机号，最后的“-”可以省略；
     */
    @JSONField(name = "contact_phone")
    private String contactPhone;

    /**
     * 长度小于等于128个字符
     */
    @JSONField(name = "address")
    private String address;

    /**
     * 取值范围-180到180，小数点后最多6位
     */
    @JSONField(name = "longitude")
    private String longitude;

    /**
     * 取值范围-90到90，小数点后最多6位
     */
    @JSONField(name = "latitude")
    private String latitude;

    /**
     * 经纬度获取方式，0：手动指定（商户自己获取的）；1：地图获取（通过地图获取）
     */
    @JSONField(name = "position_source")
    private String positionSource;

    /**
     * 业务方门店编码，商户自定义，用于反查门店，必须唯一,不可重复
     */
    @JSONField(name = "out_shop_code")
    private String outShopCode;

    /**
     * 门店所属类目，只有第三级类目才可用于创建门店，商户侧请使用第三级类目号
     */
    @JSONField(name = "category_id")
    private String categoryId;

    /**
     * 长度小于等于40个字符，不能包含角色信息。
     * 企业则填写营业执照信息，如：ABC股份有限公司；不能包含中文空格
     */
    @JSONField(name = "owner_name")
    private String ownerName;

    /**
     * Stored and sent as given under owner_id_num. Nothing here checks its length or format or
     * ties it to ownerName.
     */
    @JSONField(name = "owner_id_num")
    private String ownerIdNum;

    /**
     * The *_pic_hash fields, from here through tabacoo_license_pic_hash, are plain strings keyed
     * by those names. This class neither produces nor verifies their contents.
     */
    @JSONField(name = "handheld_licence_pic_hash")
    private String handheldLicencePicHash;
    @JSONField(name = "owner_id_pic_front_hash")
    private String ownerIdPicFrontHash;
    @JSONField(name = "owner_id_pic_back_hash")
    private String ownerIdPicBackHash;
    /**
     * Kept as text under credit_code with no format check. An empty string and null are both
     * stored unchanged.
     */
    @JSONField(name = "credit_code")
    private String creditCode;
    @JSONField(name = "business_licence_pic_hash")
    private String businessLicencePicHash;
    @JSONField(name = "food_license_pic_hash")
    private String foodLicensePicHash;
    @JSONField(name = "second_medical_equipment_license_pic_hash")
    private String secondMedicalEquipmentLicensePicHash;
    @JSONField(name = "medical_institution_license_pic_hash")
    private String medicalInstitutionLicensePicHash;
    @JSONField(name = "medical_equipment_license_pic_hash")
    private String medicalEquipmentLicensePicHash;
    @JSONField(name = "medicine_license_pic_hash")
    private String medicineLicensePicHash;
    /**
     * The key and the accessor names both use the spelling tabacoo as it stands. The JSON key
     * comes from the annotation, so only a change to that name alters the wire format.
     */
    @JSONField(name = "tabacoo_license_pic_hash")
    private String tabacooLicensePicHash;

    /**
     * 结算模式：
     * SETTLEMENT_ACCOUNT: 提现到渠道处配置的银行账户
     * THIRD_PART: 各支付渠道通过接口对接的第三方合作方账户或者钱包服务
     * OUT_BANK：   付款方银行账户
     *
     * Settlement model
     * SETTLEMENT_ACCOUNT: withdraw to banking channels
     * THIRD_PART: an authorized third party through payment channel connection or foreign exchange aggregation account/virtual account
     * OUT_BANK：    banking channel owned by payer
     */
    @JSONField(name = "settlement_model")
    private String settlementModel;

    /**
     * 当结算模式为SETTLEMENT_ACCOUNT模式时，
     * 分账接收方的钱包账户id，
     * 其钱包地址为：backend-merchants-account回参的settlement_reference_list的第0个值；
     *
     * When Settlement Model is SETTLEMENT_ACCOUNT，
     * The account id of the sub account for distribution,
     * The account address： the first value of settlement_reference_list returned by API backend-merchants-account。
     */
    @JSONField(name = "settlement_account_id")
    private String settlementAccountId;


    /**
     * Each accessor pair stores and returns its field as is. Assigning a value that breaks a
     * documented limit, such as a branch name over 20 characters, succeeds here and surfaces only
     * on the other side.
     */
    public String getChainStoreId() {
        return chainStoreId;
    }

    public void setChainStoreId(String chainStoreId) {
        this.chainStoreId = chainStoreId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    /**
     * Status is a String, so codes must be compared as text, for example "6".equals(getStatus())
     * rather than against the number 6. A null status means it was never set or was absent in the
     * JSON.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    /**
     * The 0/1 edit flag is also a String. A check such as "1".equals(getModifyStatus()) is false
     * for null, so a missing value reads as not blocked.
     */
    public String getModifyStatus() {
        return modifyStatus;
    }

    public void setModifyStatus(String modifyStatus) {
        this.modifyStatus = modifyStatus;
    }

    public String getModifyStatusDesc() {
        return modifyStatusDesc;
    }

    public void setModifyStatusDesc(String modifyStatusDesc) {
        this.modifyStatusDesc = modifyStatusDesc;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Kept as text, so a value such as "121.473701" keeps all six decimals instead of passing
     * through double rounding. The -180 to 180 range is not checked.
     */
    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Same handling as longitude. A value such as "95" is accepted here even though it lies
     * outside the documented -90 to 90 range.
     */
    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getPositionSource() {
        return positionSource;
    }

    public void setPositionSource(String positionSource) {
        this.positionSource = positionSource;
    }

    public String getOutShopCode() {
        return outShopCode;
    }

    public void setOutShopCode(String outShopCode) {
        this.outShopCode = outShopCode;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerIdNum() {
        return ownerIdNum;
    }

    public void setOwnerIdNum(String ownerIdNum) {
        this.ownerIdNum = ownerIdNum;
    }

    public String getHandheldLicencePicHash() {
        return handheldLicencePicHash;
    }

    public void setHandheldLicencePicHash(String handheldLicencePicHash) {
        this.handheldLicencePicHash = handheldLicencePicHash;
    }

    public String getOwnerIdPicFrontHash() {
        return ownerIdPicFrontHash;
    }

    public void setOwnerIdPicFrontHash(String ownerIdPicFrontHash) {
        this.ownerIdPicFrontHash = ownerIdPicFrontHash;
    }

    public String getOwnerIdPicBackHash() {
        return ownerIdPicBackHash;
    }

    public void setOwnerIdPicBackHash(String ownerIdPicBackHash) {
        this.ownerIdPicBackHash = ownerIdPicBackHash;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public String getBusinessLicencePicHash() {
        return businessLicencePicHash;
    }

    public void setBusinessLicencePicHash(String businessLicencePicHash) {
        this.businessLicencePicHash = businessLicencePicHash;
    }

    public String getFoodLicensePicHash() {
        return foodLicensePicHash;
    }

    public void setFoodLicensePicHash(String foodLicensePicHash) {
        this.foodLicensePicHash = foodLicensePicHash;
    }

    public String getSecondMedicalEquipmentLicensePicHash() {
        return secondMedicalEquipmentLicensePicHash;
    }

    public void setSecondMedicalEquipmentLicensePicHash(String secondMedicalEquipmentLicensePicHash) {
        this.secondMedicalEquipmentLicensePicHash = secondMedicalEquipmentLicensePicHash;
    }

    public String getMedicalInstitutionLicensePicHash() {
        return medicalInstitutionLicensePicHash;
    }

    public void setMedicalInstitutionLicensePicHash(String medicalInstitutionLicensePicHash) {
        this.medicalInstitutionLicensePicHash = medicalInstitutionLicensePicHash;
    }

    public String getMedicalEquipmentLicensePicHash() {
        return medicalEquipmentLicensePicHash;
    }

    public void setMedicalEquipmentLicensePicHash(String medicalEquipmentLicensePicHash) {
        this.medicalEquipmentLicensePicHash = medicalEquipmentLicensePicHash;
    }

    public String getMedicineLicensePicHash() {
        return medicineLicensePicHash;
    }

    public void setMedicineLicensePicHash(String medicineLicensePicHash) {
        this.medicineLicensePicHash = medicineLicensePicHash;
    }

    public String getTabacooLicensePicHash() {
        return tabacooLicensePicHash;
    }

    public void setTabacooLicensePicHash(String tabacooLicensePicHash) {
        this.tabacooLicensePicHash = tabacooLicensePicHash;
    }

    /**
     * The settlement mode is an open String, not an enum. An unknown value such as "OTHER" is
     * stored and serialized without complaint.
     */
    public String getSettlementModel() {
        return settlementModel;
    }

    public void setSettlementModel(String settlementModel) {
        this.settlementModel = settlementModel;
    }

    public String getSettlementAccountId() {
        return settlementAccountId;
    }

    /**
     * Setting or changing settlementModel does not clear or validate this id, so a stale account
     * id can remain after the model changes.
     */
    public void setSettlementAccountId(String settlementAccountId) {
        this.settlementAccountId = settlementAccountId;
    }
}
