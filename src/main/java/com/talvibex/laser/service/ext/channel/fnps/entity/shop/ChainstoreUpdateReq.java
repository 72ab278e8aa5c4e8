/*
 * Holds the fields of a chain store update as a Lombok data object whose properties fastjson maps
 * to snake_case JSON keys by each @JSONField name; Lombok generates the accessors, equals,
 * hashCode and toString, so the class carries no logic of its own.
 */
package com.talvibex.laser.service.ext.channel.fnps.entity.shop;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

/**
 * ClassName: ChainstoreUpdateReq
 * Description: 待修改字段
 */
@Data
public class ChainstoreUpdateReq {
    @JSONField(name = "chain_store_id")
    private String chainStoreId ;
    @JSONField(name = "head_shop_name")
    private String headShopName ;
    @JSONField(name = "branch_shop_name")
    private String branchShopName ;
    /**
     * As a primitive int this defaults to 0 and is never null, so fastjson writes it even when
     * unset, unlike the String fields, which fastjson omits when null by default.
     */
    @JSONField(name = "chainstore_type")
    private int chainStoreType ;
    @JSONField(name = "contact_phone")
    private String contactPhone ;
    @JSONField(name = "address")
    private String address ;
    @JSONField(name = "longitude")
    private String longitude ;
    @JSONField(name = "latitude")
    private String latitude ;
    /**
     * Like chainStoreType, an unset value still goes out as 0.
     */
    @JSONField(name = "position_source")
    private int positionSource ;
    @JSONField(name = "out_shop_code")
    private String outShopCode ;
    @JSONField(name = "category_id")
    private String categoryId ;
    @JSONField(name = "owner_name")
    private String ownerName ;
    @JSONField(name = "owner_id_num")
    private String ownerIdNum ;
    @JSONField(name = "handheld_licence_pic_hash")
    private String handheldLicencePicHash ;
    @JSONField(name = "owner_id_pic_front_hash")
    private String ownerIdPicFrontHash ;
    @JSONField(name = "owner_id_pic_back_hash")
    private String ownerIdPicBackHash ;
    @JSONField(name = "credit_code")
    private String creditCode ;
    @JSONField(name = "business_licence_pic_hash")
    private String businessLicencePicHash ;
    @JSONField(name = "food_license_pic_hash")
    private String foodLicensePicHash ;
    @JSONField(name = "second_medical_equipment_license_pic_hash")
    private String secondMedicalEquipmentLicensePicHash ;
    @JSONField(name = "medical_institution_license_pic_hash")
    private String medicalInstitutionLicensePicHash ;
    @JSONField(name = "medical_equipment_license_pic_hash")
    private String medicalEquipmentLicensePicHash ;
    @JSONField(name = "medicine_license_pic_hash")
    private String medicineLicensePicHash ;
    @JSONField(name = "tabacoo_license_pic_hash")
    private String tabacooLicensePicHash ;
}
