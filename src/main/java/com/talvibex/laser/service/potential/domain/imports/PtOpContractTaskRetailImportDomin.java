/*
 * Holds one row of monthly task figures for a retail import: sixty BigDecimal fields, one for each
 * month 1 to 12 in each of five product categories, each tagged with a @ColumnName label. Each
 * label joins a category name to a month number in full-width parentheses, and the numeric suffix
 * of the field name is that month. Values go in and out only through plain getters and setters,
 * which never check, round or default anything, so a month that was never set stays null. Fields
 * inherited from PtOpContractTaskImportBaseDomin sit alongside these, and nothing here reads or
 * overrides them.
 */
package com.talvibex.laser.service.potential.domain.imports;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Implements Serializable without declaring a serialVersionUID, so Java computes one from the
 * class structure. Adding, removing, renaming or retyping any of these fields changes that value,
 * and copies serialized before the change then fail to deserialize with InvalidClassException. No
 * constructor is declared, so the implicit no-argument one is used and every month field below
 * starts as null, not zero.
 */
public class PtOpContractTaskRetailImportDomin extends PtOpContractTaskImportBaseDomin implements Serializable {

    /**
     * Standard-product group, months 1 to 12. standardProductTask1 carries 标品任务（1月） and
     * standardProductTask12 carries 标品任务（12月）. The brackets are the full-width characters （ and ）,
     * not ASCII ( and ). A label retyped with ASCII brackets becomes a different string and no
     * longer equals the existing text.
     */
    @ColumnName(value = "标品任务（1月）")
    private BigDecimal standardProductTask1;
    @ColumnName(value = "标品任务（2月）")
    private BigDecimal standardProductTask2;
    @ColumnName(value = "标品任务（3月）")
    private BigDecimal standardProductTask3;
    @ColumnName(value = "标品任务（4月）")
    private BigDecimal standardProductTask4;
    @ColumnName(value = "标品任务（5月）")
    private BigDecimal standardProductTask5;
    @ColumnName(value = "标品任务（6月）")
    private BigDecimal standardProductTask6;
    @ColumnName(value = "标品任务（7月）")
    private BigDecimal standardProductTask7;
    @ColumnName(value = "标品任务（8月）")
    private BigDecimal standardProductTask8;
    @ColumnName(value = "标品任务（9月）")
    private BigDecimal standardProductTask9;
    @ColumnName(value = "标品任务（10月）")
    private BigDecimal standardProductTask10;
    @ColumnName(value = "标品任务（11月）")
    private BigDecimal standardProductTask11;
    /**
     * Each category stops at month 12, and the class holds no yearly total. A caller that wants
     * one must add the twelve values, for example 100 in every month gives 1200. Any month may
     * still be null, and BigDecimal.add throws NullPointerException on a null argument, so nulls
     * have to be skipped or replaced first.
     */
    @ColumnName(value = "标品任务（12月）")
    private BigDecimal standardProductTask12;
    /**
     * Custom shower cabinet group, built on the same label pattern: customShowerCabinetTask5
     * carries 定制淋浴柜任务（5月）. Each of the twelve months is a separate field, so any subset can be
     * null while the rest hold values.
     */
    @ColumnName(value = "定制淋浴柜任务（1月）")
    private BigDecimal customShowerCabinetTask1;
    @ColumnName(value = "定制淋浴柜任务（2月）")
    private BigDecimal customShowerCabinetTask2;
    @ColumnName(value = "定制淋浴柜任务（3月）")
    private BigDecimal customShowerCabinetTask3;
    @ColumnName(value = "定制淋浴柜任务（4月）")
    private BigDecimal customShowerCabinetTask4;
    @ColumnName(value = "定制淋浴柜任务（5月）")
    private BigDecimal customShowerCabinetTask5;
    @ColumnName(value = "定制淋浴柜任务（6月）")
    private BigDecimal customShowerCabinetTask6;
    @ColumnName(value = "定制淋浴柜任务（7月）")
    private BigDecimal customShowerCabinetTask7;
    @ColumnName(value = "定制淋浴柜任务（8月）")
    private BigDecimal customShowerCabinetTask8;
    @ColumnName(value = "定制淋浴柜任务（9月）")
    private BigDecimal customShowerCabinetTask9;
    @ColumnName(value = "定制淋浴柜任务（10月）")
    private BigDecimal customShowerCabinetTask10;
    @ColumnName(value = "定制淋浴柜任务（11月）")
    private BigDecimal customShowerCabinetTask11;
    @ColumnName(value = "定制淋浴柜任务（12月）")
    private BigDecimal customShowerCabinetTask12;
    /**
     * Custom shower room group. Its labels differ from the shower cabinet labels by a single
     * character, 房 against 柜, and the field names differ only by Room against Cabinet. If
     * annotations were swapped between the two groups, each figure would carry the other group's
     * label with no error raised here.
     */
    @ColumnName(value = "定制淋浴房任务（1月）")
    private BigDecimal customShowerRoomTask1;
    @ColumnName(value = "定制淋浴房任务（2月）")
    private BigDecimal customShowerRoomTask2;
    @ColumnName(value = "定制淋浴房任务（3月）")
    private BigDecimal customShowerRoomTask3;
    @ColumnName(value = "定制淋浴房任务（4月）")
    private BigDecimal customShowerRoomTask4;
    @ColumnName(value = "定制淋浴房任务（5月）")
    private BigDecimal customShowerRoomTask5;
    @ColumnName(value = "定制淋浴房任务（6月）")
    private BigDecimal customShowerRoomTask6;
    @ColumnName(value = "定制淋浴房任务（7月）")
    private BigDecimal customShowerRoomTask7;
    @ColumnName(value = "定制淋浴房任务（8月）")
    private BigDecimal customShowerRoomTask8;
    @ColumnName(value = "定制淋浴房任务（9月）")
    private BigDecimal customShowerRoomTask9;
    @ColumnName(value = "定制淋浴房任务（10月）")
    private BigDecimal customShowerRoomTask10;
    @ColumnName(value = "定制淋浴房任务（11月）")
    private BigDecimal customShowerRoomTask11;
    @ColumnName(value = "定制淋浴房任务（12月）")
    private BigDecimal customShowerRoomTask12;
    /**
     * Custom balcony cabinet group, months 1 to 12. Like the two shower groups, its labels begin
     * with 定制 and its field names with custom. The month is still the last number in both the
     * label and the name, so customBalconyCabinetTask10 carries 定制阳台柜任务（10月）.
     */
    @ColumnName(value = "定制阳台柜任务（1月）")
    private BigDecimal customBalconyCabinetTask1;
    @ColumnName(value = "定制阳台柜任务（2月）")
    private BigDecimal customBalconyCabinetTask2;
    @ColumnName(value = "定制阳台柜任务（3月）")
    private BigDecimal customBalconyCabinetTask3;
    @ColumnName(value = "定制阳台柜任务（4月）")
    private BigDecimal customBalconyCabinetTask4;
    @ColumnName(value = "定制阳台柜任务（5月）")
    private BigDecimal customBalconyCabinetTask5;
    @ColumnName(value = "定制阳台柜任务（6月）")
    private BigDecimal customBalconyCabinetTask6;
    @ColumnName(value = "定制阳台柜任务（7月）")
    private BigDecimal customBalconyCabinetTask7;
    @ColumnName(value = "定制阳台柜任务（8月）")
    private BigDecimal customBalconyCabinetTask8;
    @ColumnName(value = "定制阳台柜任务（9月）")
    private BigDecimal customBalconyCabinetTask9;
    @ColumnName(value = "定制阳台柜任务（10月）")
    private BigDecimal customBalconyCabinetTask10;
    @ColumnName(value = "定制阳台柜任务（11月）")
    private BigDecimal customBalconyCabinetTask11;
    @ColumnName(value = "定制阳台柜任务（12月）")
    private BigDecimal customBalconyCabinetTask12;
    /**
     * Clothes hanger group. It is one of only two groups whose labels lack the 定制 prefix, the
     * other being standard product, and its field names likewise lack custom. Month numbering
     * follows the same rule, so clothesHangerTask3 carries 晾衣架任务（3月）.
     */
    @ColumnName(value = "晾衣架任务（1月）")
    private BigDecimal clothesHangerTask1;
    @ColumnName(value = "晾衣架任务（2月）")
    private BigDecimal clothesHangerTask2;
    @ColumnName(value = "晾衣架任务（3月）")
    private BigDecimal clothesHangerTask3;
    @ColumnName(value = "晾衣架任务（4月）")
    private BigDecimal clothesHangerTask4;
    @ColumnName(value = "晾衣架任务（5月）")
    private BigDecimal clothesHangerTask5;
    @ColumnName(value = "晾衣架任务（6月）")
    private BigDecimal clothesHangerTask6;
    @ColumnName(value = "晾衣架任务（7月）")
    private BigDecimal clothesHangerTask7;
    @ColumnName(value = "晾衣架任务（8月）")
    private BigDecimal clothesHangerTask8;
    @ColumnName(value = "晾衣架任务（9月）")
    private BigDecimal clothesHangerTask9;
    @ColumnName(value = "晾衣架任务（10月）")
    private BigDecimal clothesHangerTask10;
    @ColumnName(value = "晾衣架任务（11月）")
    private BigDecimal clothesHangerTask11;
    /**
     * Last of the sixty fields, five categories times twelve months. A further category in the
     * same style would need twelve fields, twelve labels in the category-plus-（N月） form, and
     * twenty-four accessors in the pattern used below.
     */
    @ColumnName(value = "晾衣架任务（12月）")
    private BigDecimal clothesHangerTask12;

    /**
     * Each getter returns the stored reference as it is, or null if the month was never set or was
     * set to null. BigDecimal is immutable, so a caller that receives the reference cannot change
     * the value held here.
     */
    public BigDecimal getStandardProductTask1() {
        return standardProductTask1;
    }

    /**
     * Each setter stores its argument unchanged, with no null check, range check or setScale.
     * Negative, zero and fractional figures are all kept. Scale is preserved too: a value set as 5
     * and one set as 5.00 are unequal under equals, but compareTo returns 0 for them.
     */
    public void setStandardProductTask1(BigDecimal standardProductTask1) {
        this.standardProductTask1 = standardProductTask1;
    }

    public BigDecimal getStandardProductTask2() {
        return standardProductTask2;
    }

    public void setStandardProductTask2(BigDecimal standardProductTask2) {
        this.standardProductTask2 = standardProductTask2;
    }

    public BigDecimal getStandardProductTask3() {
        return standardProductTask3;
    }

    public void setStandardProductTask3(BigDecimal standardProductTask3) {
        this.standardProductTask3 = standardProductTask3;
    }

    public BigDecimal getStandardProductTask4() {
        return standardProductTask4;
    }

    public void setStandardProductTask4(BigDecimal standardProductTask4) {
        this.standardProductTask4 = standardProductTask4;
    }

    public BigDecimal getStandardProductTask5() {
        return standardProductTask5;
    }

    public void setStandardProductTask5(BigDecimal standardProductTask5) {
        this.standardProductTask5 = standardProductTask5;
    }

    public BigDecimal getStandardProductTask6() {
        return standardProductTask6;
    }

    public void setStandardProductTask6(BigDecimal standardProductTask6) {
        this.standardProductTask6 = standardProductTask6;
    }

    public BigDecimal getStandardProductTask7() {
        return standardProductTask7;
    }

    public void setStandardProductTask7(BigDecimal standardProductTask7) {
        this.standardProductTask7 = standardProductTask7;
    }

    public BigDecimal getStandardProductTask8() {
        return standardProductTask8;
    }

    public void setStandardProductTask8(BigDecimal standardProductTask8) {
        this.standardProductTask8 = standardProductTask8;
    }

    public BigDecimal getStandardProductTask9() {
        return standardProductTask9;
    }

    public void setStandardProductTask9(BigDecimal standardProductTask9) {
        this.standardProductTask9 = standardProductTask9;
    }

    public BigDecimal getStandardProductTask10() {
        return standardProductTask10;
    }

    public void setStandardProductTask10(BigDecimal standardProductTask10) {
        this.standardProductTask10 = standardProductTask10;
    }

    public BigDecimal getStandardProductTask11() {
        return standardProductTask11;
    }

    public void setStandardProductTask11(BigDecimal standardProductTask11) {
        this.standardProductTask11 = standardProductTask11;
    }

    public BigDecimal getStandardProductTask12() {
        return standardProductTask12;
    }

    public void setStandardProductTask12(BigDecimal standardProductTask12) {
        this.standardProductTask12 = standardProductTask12;
    }

    /**
     * Custom shower cabinet accessors follow the same get/set pattern. Each pair touches only its
     * own field and no state is shared between months, so calling setCustomShowerCabinetTask3
     * leaves months 1, 2 and 4 to 12 as they were.
     */
    public BigDecimal getCustomShowerCabinetTask1() {
        return customShowerCabinetTask1;
    }

    public void setCustomShowerCabinetTask1(BigDecimal customShowerCabinetTask1) {
        this.customShowerCabinetTask1 = customShowerCabinetTask1;
    }

    public BigDecimal getCustomShowerCabinetTask2() {
        return customShowerCabinetTask2;
    }

    public void setCustomShowerCabinetTask2(BigDecimal customShowerCabinetTask2) {
        this.customShowerCabinetTask2 = customShowerCabinetTask2;
    }

    public BigDecimal getCustomShowerCabinetTask3() {
        return customShowerCabinetTask3;
    }

    public void setCustomShowerCabinetTask3(BigDecimal customShowerCabinetTask3) {
        this.customShowerCabinetTask3 = customShowerCabinetTask3;
    }

    public BigDecimal getCustomShowerCabinetTask4() {
        return customShowerCabinetTask4;
    }

    public void setCustomShowerCabinetTask4(BigDecimal customShowerCabinetTask4) {
        this.customShowerCabinetTask4 = customShowerCabinetTask4;
    }

    public BigDecimal getCustomShowerCabinetTask5() {
        return customShowerCabinetTask5;
    }

    public void setCustomShowerCabinetTask5(BigDecimal customShowerCabinetTask5) {
        this.customShowerCabinetTask5 = customShowerCabinetTask5;
    }

    public BigDecimal getCustomShowerCabinetTask6() {
        return customShowerCabinetTask6;
    }

    public void setCustomShowerCabinetTask6(BigDecimal customShowerCabinetTask6) {
        this.customShowerCabinetTask6 = customShowerCabinetTask6;
    }

    public BigDecimal getCustomShowerCabinetTask7() {
        return customShowerCabinetTask7;
    }

    public void setCustomShowerCabinetTask7(BigDecimal customShowerCabinetTask7) {
        this.customShowerCabinetTask7 = customShowerCabinetTask7;
    }

    public BigDecimal getCustomShowerCabinetTask8() {
        return customShowerCabinetTask8;
    }

    public void setCustomShowerCabinetTask8(BigDecimal customShowerCabinetTask8) {
        this.customShowerCabinetTask8 = customShowerCabinetTask8;
    }

    public BigDecimal getCustomShowerCabinetTask9() {
        return customShowerCabinetTask9;
    }

    public void setCustomShowerCabinetTask9(BigDecimal customShowerCabinetTask9) {
        this.customShowerCabinetTask9 = customShowerCabinetTask9;
    }

    public BigDecimal getCustomShowerCabinetTask10() {
        return customShowerCabinetTask10;
    }

    public void setCustomShowerCabinetTask10(BigDecimal customShowerCabinetTask10) {
        this.customShowerCabinetTask10 = customShowerCabinetTask10;
    }

    public BigDecimal getCustomShowerCabinetTask11() {
        return customShowerCabinetTask11;
    }

    public void setCustomShowerCabinetTask11(BigDecimal customShowerCabinetTask11) {
        this.customShowerCabinetTask11 = customShowerCabinetTask11;
    }

    public BigDecimal getCustomShowerCabinetTask12() {
        return customShowerCabinetTask12;
    }

    public void setCustomShowerCabinetTask12(BigDecimal customShowerCabinetTask12) {
        this.customShowerCabinetTask12 = customShowerCabinetTask12;
    }

    /**
     * Custom shower room accessors. getCustomShowerRoomTaskN and getCustomShowerCabinetTaskN
     * differ only in Room against Cabinet, and both return BigDecimal, so calling the wrong one
     * still compiles and simply reads the other group's figure.
     */
    public BigDecimal getCustomShowerRoomTask1() {
        return customShowerRoomTask1;
    }

    public void setCustomShowerRoomTask1(BigDecimal customShowerRoomTask1) {
        this.customShowerRoomTask1 = customShowerRoomTask1;
    }

    public BigDecimal getCustomShowerRoomTask2() {
        return customShowerRoomTask2;
    }

    public void setCustomShowerRoomTask2(BigDecimal customShowerRoomTask2) {
        this.customShowerRoomTask2 = customShowerRoomTask2;
    }

    public BigDecimal getCustomShowerRoomTask3() {
        return customShowerRoomTask3;
    }

    public void setCustomShowerRoomTask3(BigDecimal customShowerRoomTask3) {
        this.customShowerRoomTask3 = customShowerRoomTask3;
    }

    public BigDecimal getCustomShowerRoomTask4() {
        return customShowerRoomTask4;
    }

    public void setCustomShowerRoomTask4(BigDecimal customShowerRoomTask4) {
        this.customShowerRoomTask4 = customShowerRoomTask4;
    }

    public BigDecimal getCustomShowerRoomTask5() {
        return customShowerRoomTask5;
    }

    public void setCustomShowerRoomTask5(BigDecimal customShowerRoomTask5) {
        this.customShowerRoomTask5 = customShowerRoomTask5;
    }

    public BigDecimal getCustomShowerRoomTask6() {
        return customShowerRoomTask6;
    }

    public void setCustomShowerRoomTask6(BigDecimal customShowerRoomTask6) {
        this.customShowerRoomTask6 = customShowerRoomTask6;
    }

    public BigDecimal getCustomShowerRoomTask7() {
        return customShowerRoomTask7;
    }

    public void setCustomShowerRoomTask7(BigDecimal customShowerRoomTask7) {
        this.customShowerRoomTask7 = customShowerRoomTask7;
    }

    public BigDecimal getCustomShowerRoomTask8() {
        return customShowerRoomTask8;
    }

    public void setCustomShowerRoomTask8(BigDecimal customShowerRoomTask8) {
        this.customShowerRoomTask8 = customShowerRoomTask8;
    }

    public BigDecimal getCustomShowerRoomTask9() {
        return customShowerRoomTask9;
    }

    public void setCustomShowerRoomTask9(BigDecimal customShowerRoomTask9) {
        this.customShowerRoomTask9 = customShowerRoomTask9;
    }

    public BigDecimal getCustomShowerRoomTask10() {
        return customShowerRoomTask10;
    }

    public void setCustomShowerRoomTask10(BigDecimal customShowerRoomTask10) {
        this.customShowerRoomTask10 = customShowerRoomTask10;
    }

    public BigDecimal getCustomShowerRoomTask11() {
        return customShowerRoomTask11;
    }

    public void setCustomShowerRoomTask11(BigDecimal customShowerRoomTask11) {
        this.customShowerRoomTask11 = customShowerRoomTask11;
    }

    public BigDecimal getCustomShowerRoomTask12() {
        return customShowerRoomTask12;
    }

    public void setCustomShowerRoomTask12(BigDecimal customShowerRoomTask12) {
        this.customShowerRoomTask12 = customShowerRoomTask12;
    }

    /**
     * Custom balcony cabinet accessors for months 1 to 12, with the same pass-through behaviour as
     * the others. The month is fixed by the method name rather than passed as an argument, so code
     * that loops over months has to call each of the twelve methods explicitly.
     */
    public BigDecimal getCustomBalconyCabinetTask1() {
        return customBalconyCabinetTask1;
    }

    public void setCustomBalconyCabinetTask1(BigDecimal customBalconyCabinetTask1) {
        this.customBalconyCabinetTask1 = customBalconyCabinetTask1;
    }

    public BigDecimal getCustomBalconyCabinetTask2() {
        return customBalconyCabinetTask2;
    }

    public void setCustomBalconyCabinetTask2(BigDecimal customBalconyCabinetTask2) {
        this.customBalconyCabinetTask2 = customBalconyCabinetTask2;
    }

    public BigDecimal getCustomBalconyCabinetTask3() {
        return customBalconyCabinetTask3;
    }

    public void setCustomBalconyCabinetTask3(BigDecimal customBalconyCabinetTask3) {
        this.customBalconyCabinetTask3 = customBalconyCabinetTask3;
    }

    public BigDecimal getCustomBalconyCabinetTask4() {
        return customBalconyCabinetTask4;
    }

    public void setCustomBalconyCabinetTask4(BigDecimal customBalconyCabinetTask4) {
        this.customBalconyCabinetTask4 = customBalconyCabinetTask4;
    }

    public BigDecimal getCustomBalconyCabinetTask5() {
        return customBalconyCabinetTask5;
    }

    public void setCustomBalconyCabinetTask5(BigDecimal customBalconyCabinetTask5) {
        this.customBalconyCabinetTask5 = customBalconyCabinetTask5;
    }

    public BigDecimal getCustomBalconyCabinetTask6() {
        return customBalconyCabinetTask6;
    }

    public void setCustomBalconyCabinetTask6(BigDecimal customBalconyCabinetTask6) {
        this.customBalconyCabinetTask6 = customBalconyCabinetTask6;
    }

    public BigDecimal getCustomBalconyCabinetTask7() {
        return customBalconyCabinetTask7;
    }

    public void setCustomBalconyCabinetTask7(BigDecimal customBalconyCabinetTask7) {
        this.customBalconyCabinetTask7 = customBalconyCabinetTask7;
    }

    public BigDecimal getCustomBalconyCabinetTask8() {
        return customBalconyCabinetTask8;
    }

    public void setCustomBalconyCabinetTask8(BigDecimal customBalconyCabinetTask8) {
        this.customBalconyCabinetTask8 = customBalconyCabinetTask8;
    }

    public BigDecimal getCustomBalconyCabinetTask9() {
        return customBalconyCabinetTask9;
    }

    public void setCustomBalconyCabinetTask9(BigDecimal customBalconyCabinetTask9) {
        this.customBalconyCabinetTask9 = customBalconyCabinetTask9;
    }

    public BigDecimal getCustomBalconyCabinetTask10() {
        return customBalconyCabinetTask10;
    }

    public void setCustomBalconyCabinetTask10(BigDecimal customBalconyCabinetTask10) {
        this.customBalconyCabinetTask10 = customBalconyCabinetTask10;
    }

    public BigDecimal getCustomBalconyCabinetTask11() {
        return customBalconyCabinetTask11;
    }

    public void setCustomBalconyCabinetTask11(BigDecimal customBalconyCabinetTask11) {
        this.customBalconyCabinetTask11 = customBalconyCabinetTask11;
    }

    public BigDecimal getCustomBalconyCabinetTask12() {
        return customBalconyCabinetTask12;
    }

    public void setCustomBalconyCabinetTask12(BigDecimal customBalconyCabinetTask12) {
        this.customBalconyCabinetTask12 = customBalconyCabinetTask12;
    }

    /**
     * Clothes hanger accessors, the last group. They behave like every other pair here: a setter
     * with null stores null, and the matching getter then returns null.
     */
    public BigDecimal getClothesHangerTask1() {
        return clothesHangerTask1;
    }

    public void setClothesHangerTask1(BigDecimal clothesHangerTask1) {
        this.clothesHangerTask1 = clothesHangerTask1;
    }

    public BigDecimal getClothesHangerTask2() {
        return clothesHangerTask2;
    }

    public void setClothesHangerTask2(BigDecimal clothesHangerTask2) {
        this.clothesHangerTask2 = clothesHangerTask2;
    }

    public BigDecimal getClothesHangerTask3() {
        return clothesHangerTask3;
    }

    public void setClothesHangerTask3(BigDecimal clothesHangerTask3) {
        this.clothesHangerTask3 = clothesHangerTask3;
    }

    public BigDecimal getClothesHangerTask4() {
        return clothesHangerTask4;
    }

    public void setClothesHangerTask4(BigDecimal clothesHangerTask4) {
        this.clothesHangerTask4 = clothesHangerTask4;
    }

    public BigDecimal getClothesHangerTask5() {
        return clothesHangerTask5;
    }

    public void setClothesHangerTask5(BigDecimal clothesHangerTask5) {
        this.clothesHangerTask5 = clothesHangerTask5;
    }

    public BigDecimal getClothesHangerTask6() {
        return clothesHangerTask6;
    }

    public void setClothesHangerTask6(BigDecimal clothesHangerTask6) {
        this.clothesHangerTask6 = clothesHangerTask6;
    }

    public BigDecimal getClothesHangerTask7() {
        return clothesHangerTask7;
    }

    public void setClothesHangerTask7(BigDecimal clothesHangerTask7) {
        this.clothesHangerTask7 = clothesHangerTask7;
    }

    public BigDecimal getClothesHangerTask8() {
        return clothesHangerTask8;
    }

    public void setClothesHangerTask8(BigDecimal clothesHangerTask8) {
        this.clothesHangerTask8 = clothesHangerTask8;
    }

    public BigDecimal getClothesHangerTask9() {
        return clothesHangerTask9;
    }

    public void setClothesHangerTask9(BigDecimal clothesHangerTask9) {
        this.clothesHangerTask9 = clothesHangerTask9;
    }

    public BigDecimal getClothesHangerTask10() {
        return clothesHangerTask10;
    }

    public void setClothesHangerTask10(BigDecimal clothesHangerTask10) {
        this.clothesHangerTask10 = clothesHangerTask10;
    }

    public BigDecimal getClothesHangerTask11() {
        return clothesHangerTask11;
    }

    public void setClothesHangerTask11(BigDecimal clothesHangerTask11) {
        this.clothesHangerTask11 = clothesHangerTask11;
    }

    /**
     * Last getter in the class. Like the rest, it returns whatever setClothesHangerTask12 last
     * stored, or null before any call.
     */
    public BigDecimal getClothesHangerTask12() {
        return clothesHangerTask12;
    }

    /**
     * Last setter in the class. A later call replaces the earlier value outright; there is no
     * merge or sum, so setting 40 and then 60 leaves 60, not 100.
     */
    public void setClothesHangerTask12(BigDecimal clothesHangerTask12) {
        this.clothesHangerTask12 = clothesHangerTask12;
    }
}
