/*
 * Request body for creating a head or branch chain store on the fnps channel: fastjson writes each
 * field under the snake_case key given in its @JSONField. Lombok @Data supplies the accessors that
 * fastjson uses. Callers fill the fields and pass the object to serialization, and no validation
 * happens here.
 */
package com.talvibex.laser.service.ext.channel.fnps.entity.shop;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString. fastjson serializes through
 * the getters, so the key names come from the field annotations, not from the accessor names.
 */
@Data
public class ChainstoreCreateReq {

    @JSONField(name = "head_shop_name")
    private String headShopName;   //总店名称，子店为空
    @JSONField(name = "branch_shop_name")
    private String branchShopName;   //子店名称，总店为空
    /**
     * This is a primitive int, so fastjson always writes it, as 0 when unset, while unset String
     * fields stay null and are left out by default.
     */
    @JSONField(name = "chainstore_type")
    private int chainStoreType;     //门店类型，1普通连锁2直营连锁
    @JSONField(name = "contact_phone")
    private String contactPhone;   //联系电话
    @JSONField(name = "address")
    private String address;      //门店地址
    @JSONField(name = "longitude")
    private String longitude;   //经度
    @JSONField(name = "latitude")
    private String latitude;   //纬度
    @JSONField(name = "position_source")
    private int positionSource;  //坐标获取类型，1高德，2百度
    @JSONField(name = "out_shop_code")
    private String outShopCode;    //第三方门店代码
    @JSONField(name = "category_id")
    private String categoryId;    //组织架构节点（区域或品牌）的ID
    @JSONField(name = "owner_name")
    private String ownerName;    //法人代表(持证人)姓名
    @JSONField(name = "owner_id_num")
    private String ownerIdNum;    //法人代表(持证人)身份证号码
    /**
     * This field takes already-encoded JSON array text, which fastjson writes as a quoted string
     * rather than a nested array, as it does for the other picture hash fields.
     */
    @JSONField(name = "handheld_licence_pic_hash")
    private String handheldLicencePicHash;     //手持证件照，json array格式
    @JSONField(name = "owner_id_pic_front_hash")
    private String ownerIdPicFrontHash;    //身份证照片（正面）,json array格式
    @JSONField(name = "owner_id_pic_back_hash")
    private String ownerIdPicBackHash;    //法人身份证照片（反面）,json array格式
    @JSONField(name = "credit_code")
    private String creditCode;      //统一社会信用代码
    @JSONField(name = "business_licence_pic_hash")
    private String businessLicencePicHash;  //营业执照照片,json array格式
    @JSONField(name = "food_license_pic_hash")
    private String foodLicensePicHash;   //食品经营许可证照片，json array格式
    @JSONField(name = "second_medical_equipment_license_pic_hash")
    private String secondMedicalEquipmentLicensePicHash;    //第二类医疗器械经营备案凭证照片,json array格式
    @JSONField(name = "medical_institution_license_pic_hash")
    private String medicalInstitutionLicensePicHash;    // 医疗机构执业许可证或诊所备案凭证照片,json array格式
    @JSONField(name = "medical_equipment_license_pic_hash")
    private String medicalEquipmentLicensePicHash;   //医疗器械经营许可证/医疗器械备案凭证照片,json array格式
    @JSONField(name = "medicine_license_pic_hash")
    private String medicineLicensePicHash;   //药品经营许可证照片，json array格式
    /**
     * The key is spelled tabacoo on the wire, and renaming it changes the key sent.
     */
    @JSONField(name = "tabacoo_license_pic_hash")
    private String tabacooLicensePicHash;    //烟草专卖零售许可证照片,json array格式
    @JSONField(name = "settlement_model")
    private String settlementModel;  //结算方式
    @JSONField(name = "settlement_account_id")
    private String settlementAccountId; //结算账户id
}
