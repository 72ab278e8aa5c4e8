/*
 * Holds one material record as a plain mutable bean with eighteen String fields, each with a
 * getter that returns the field and a setter that stores the argument as given. Nothing is
 * validated, trimmed or converted, so null, empty and numeric-looking values such as the
 * conversion factor all stay exactly as supplied. Callers fill an instance through the setters in
 * any order and read it back through the getters; no field depends on or updates another.
 */
package com.talvibex.laser.service.adapter.ucc.model.materialreturn;

/**
 * 物料信息
 */

public class Material {

    /** 物料编码 */
    private String ItemCode;

    /** 物料名称 */
    private String ItemName;

    /** 物料分组标识 */
    private String ItmsGrpCod;

    /** 物料分组名称 */
    private String ItmsGrpNam;

    /** 销售单位计量单位 */
    private String SalUnitMsr;

    /** 销售单位转换系数 */
    private String NumInSale;

    /** 规格 */
    private String U_Specification;

    /** 规格名称 */
    private String U_SpecificationName;

    /** 产品系列 */
    private String U_Class2;

    /** 产品子系列 */
    private String U_Class3;

    /** KGS */
    private String U_Kgs;

    /** 电压 */
    private String U_Voltage;

    /** 颜色 */
    private String U_Color;

    /** 气缸类型 */
    private String U_Cylinder_type;

    /** 加热方式 */
    private String U_Heating_mode;

    /** 容量 */
    private String U_Size;

    /** 标准机型 */
    private String U_Customized;

    /** 品牌 */
    private String U_Brand;

    /**
     * Under JavaBeans naming this getter and its setter form the property itemCode, with a
     * lower-case first letter, while the field itself is ItemCode; code that maps by getters and
     * code that maps by fields therefore see different names.
     */
    public String getItemCode() {
        return ItemCode;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the bare name
     * on the left is the field; renaming the parameter to ItemCode would turn this into a
     * self-assignment that leaves the field unchanged.
     */
    public void setItemCode(String itemCode) {
        ItemCode = itemCode;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public String getItmsGrpCod() {
        return ItmsGrpCod;
    }

    public void setItmsGrpCod(String itmsGrpCod) {
        ItmsGrpCod = itmsGrpCod;
    }

    public String getItmsGrpNam() {
        return ItmsGrpNam;
    }

    public void setItmsGrpNam(String itmsGrpNam) {
        ItmsGrpNam = itmsGrpNam;
    }

    public String getSalUnitMsr() {
        return SalUnitMsr;
    }

    public void setSalUnitMsr(String salUnitMsr) {
        SalUnitMsr = salUnitMsr;
    }

    /**
     * The factor is returned as text, so a caller that multiplies with it must parse it first,
     * e.g. new BigDecimal("12") for a factor of 12, and must deal with null or non-numeric text
     * itself.
     */
    public String getNumInSale() {
        return NumInSale;
    }

    public void setNumInSale(String numInSale) {
        NumInSale = numInSale;
    }

    /**
     * JavaBeans naming turns getU_Specification into the property u_Specification, lower-casing
     * only the first letter, so the same split between property and field names applies to every
     * U_ field.
     */
    public String getU_Specification() {
        return U_Specification;
    }

    public void setU_Specification(String u_Specification) {
        U_Specification = u_Specification;
    }

    public String getU_SpecificationName() {
        return U_SpecificationName;
    }

    /**
     * Stored independently of U_Specification; setting one never changes the other, so callers
     * keep the pair consistent themselves.
     */
    public void setU_SpecificationName(String u_SpecificationName) {
        U_SpecificationName = u_SpecificationName;
    }

    public String getU_Class2() {
        return U_Class2;
    }

    public void setU_Class2(String u_Class2) {
        U_Class2 = u_Class2;
    }

    public String getU_Class3() {
        return U_Class3;
    }

    public void setU_Class3(String u_Class3) {
        U_Class3 = u_Class3;
    }

    public String getU_Kgs() {
        return U_Kgs;
    }

    public void setU_Kgs(String u_Kgs) {
        U_Kgs = u_Kgs;
    }

    public String getU_Voltage() {
        return U_Voltage;
    }

    public void setU_Voltage(String u_Voltage) {
        U_Voltage = u_Voltage;
    }

    public String getU_Color() {
        return U_Color;
    }

    public void setU_Color(String u_Color) {
        U_Color = u_Color;
    }

    public String getU_Cylinder_type() {
        return U_Cylinder_type;
    }

    public void setU_Cylinder_type(String u_Cylinder_type) {
        U_Cylinder_type = u_Cylinder_type;
    }

    public String getU_Heating_mode() {
        return U_Heating_mode;
    }

    public void setU_Heating_mode(String u_Heating_mode) {
        U_Heating_mode = u_Heating_mode;
    }

    public String getU_Size() {
        return U_Size;
    }

    public void setU_Size(String u_Size) {
        U_Size = u_Size;
    }

    public String getU_Customized() {
        return U_Customized;
    }

    public void setU_Customized(String u_Customized) {
        U_Customized = u_Customized;
    }

    /**
     * Like every field here, this is null until its setter runs, since no constructor or
     * initializer sets a default.
     */
    public String getU_Brand() {
        return U_Brand;
    }

    public void setU_Brand(String u_Brand) {
        U_Brand = u_Brand;
    }


}
