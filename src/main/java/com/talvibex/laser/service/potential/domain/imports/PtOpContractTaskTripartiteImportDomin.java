/*
 * Holds one imported row of monthly tasks for a third-party customer as a plain serializable bean,
 * adding its own fields to those of PtOpContractTaskImportBaseDomin. Each private field carries a
 * @ColumnName label in Chinese, such as a month label on each of task1 to task12 and shop name,
 * size, place and address labels on the shop fields. The setters store values and the getters
 * return them. No method checks, converts or links fields, so a field stays null until its setter
 * runs.
 */
package com.talvibex.laser.service.potential.domain.imports;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.math.BigDecimal;

/*****
 三方客户 任务导入实体 Domin
 */

public class PtOpContractTaskTripartiteImportDomin extends PtOpContractTaskImportBaseDomin implements Serializable {

    /**
     * 三方客户名称
     **/
    @ColumnName("三方客户名称")
    private String thirdUserinfoName;

    /**
     * 任务（1月）
     **/
    @ColumnName("任务（1月）")
    private BigDecimal task1;

    /**
     * 任务（2月）
     **/
    @ColumnName("任务（2月）")
    private BigDecimal task2;

    /**
     * 任务（3月）
     **/
    @ColumnName("任务（3月）")
    private BigDecimal task3;

    /**
     * 任务（4月）
     **/
    @ColumnName("任务（4月）")
    private BigDecimal task4;

    /**
     * 任务（5月）
     **/
    @ColumnName("任务（5月）")
    private BigDecimal task5;

    /**
     * 任务（6月）
     **/
    @ColumnName("任务（6月）")
    private BigDecimal task6;

    /**
     * 任务（7月）
     **/
    @ColumnName("任务（7月）")
    private BigDecimal task7;

    /**
     * 任务（8月）
     **/
    @ColumnName("任务（8月）")
    private BigDecimal task8;

    /**
     * 任务（9月）
     **/
    @ColumnName("任务（9月）")
    private BigDecimal task9;

    /**
     * 任务（10月）
     **/
    @ColumnName("任务（10月）")
    private BigDecimal task10;

    /**
     * 任务（11月）
     **/
    @ColumnName("任务（11月）")
    private BigDecimal task11;

    /**
     * 任务（12月）
     **/
    @ColumnName("任务（12月）")
    private BigDecimal task12;

    /**
     *  店铺名称
     **/
    @ColumnName("店铺名称")
    private String opcontractTkShopname;

    /**
     *  店铺面积
     **/
    @ColumnName("店铺面积")
    private String opcontractTkShopspace;

    /**
     *  店铺所在省
     **/
    @ColumnName("店铺所在省")
    private String opcontractTkShopprovince;

    /**
     *  店铺所在省code
     **/
    @ColumnName("店铺所在省code")
    private String opcontractTkShopprovincecode;

    /**
     *  店铺所在市
     **/
    @ColumnName("店铺所在市")
    private String opcontractTkShopcity;

    /**
     *  店铺所在市code
     **/
    @ColumnName("店铺所在市code")
    private String opcontractTkShopcitycode;

    /**
     *  店铺所在区/县
     **/
    @ColumnName("店铺所在区/县")
    private String opcontractTkShoparea;

    /**
     *  店铺所在区/县code
     **/
    @ColumnName("店铺所在区/县code")
    private String opcontractTkShopareacode;

    /**
     *  店铺所在乡/镇
     **/
    @ColumnName("店铺所在乡/镇")
    private String opcontractTkShopvillage;

    /**
     *  店铺所在乡/镇code
     **/
    @ColumnName("店铺所在乡/镇code")
    private String opcontractTkShopvillagecode;

    /**
     *  店铺地址
     **/
    @ColumnName("店铺地址")
    private String opcontractTkShopaddress;

    /**
     * Returns exactly what setThirdUserinfoName stored, or null if it never ran; no trimming or
     * lookup happens here.
     */
    public String getThirdUserinfoName() {
        return thirdUserinfoName;
    }

    public void setThirdUserinfoName(String thirdUserinfoName) {
        this.thirdUserinfoName = thirdUserinfoName;
    }

    public BigDecimal getTask1() {
        return task1;
    }

    /**
     * BigDecimal is immutable, so keeping the caller's reference means later code cannot change
     * this month's value through that object; scale and sign are kept as given, with no range
     * check.
     */
    public void setTask1(BigDecimal task1) {
        this.task1 = task1;
    }

    public BigDecimal getTask2() {
        return task2;
    }

    public void setTask2(BigDecimal task2) {
        this.task2 = task2;
    }

    public BigDecimal getTask3() {
        return task3;
    }

    public void setTask3(BigDecimal task3) {
        this.task3 = task3;
    }

    public BigDecimal getTask4() {
        return task4;
    }

    public void setTask4(BigDecimal task4) {
        this.task4 = task4;
    }

    public BigDecimal getTask5() {
        return task5;
    }

    public void setTask5(BigDecimal task5) {
        this.task5 = task5;
    }

    public BigDecimal getTask6() {
        return task6;
    }

    public void setTask6(BigDecimal task6) {
        this.task6 = task6;
    }

    /**
     * The months are separate fields rather than an array, so adding per-month logic means
     * changing each of the twelve getter and setter pairs.
     */
    public BigDecimal getTask7() {
        return task7;
    }

    public void setTask7(BigDecimal task7) {
        this.task7 = task7;
    }

    public BigDecimal getTask8() {
        return task8;
    }

    public void setTask8(BigDecimal task8) {
        this.task8 = task8;
    }

    public BigDecimal getTask9() {
        return task9;
    }

    public void setTask9(BigDecimal task9) {
        this.task9 = task9;
    }

    public BigDecimal getTask10() {
        return task10;
    }

    public void setTask10(BigDecimal task10) {
        this.task10 = task10;
    }

    public BigDecimal getTask11() {
        return task11;
    }

    public void setTask11(BigDecimal task11) {
        this.task11 = task11;
    }

    public BigDecimal getTask12() {
        return task12;
    }

    /**
     * setTask12 ends the month series; there is no yearly total field, so any total must be
     * computed from the twelve getters.
     */
    public void setTask12(BigDecimal task12) {
        this.task12 = task12;
    }

    public String getOpcontractTkShopname() {
        return opcontractTkShopname;
    }

    public void setOpcontractTkShopname(String opcontractTkShopname) {
        this.opcontractTkShopname = opcontractTkShopname;
    }

    /**
     * Shop size is held as a String, not a number, so text such as a value with units passes
     * through unchanged and any parsing falls to the caller.
     */
    public String getOpcontractTkShopspace() {
        return opcontractTkShopspace;
    }

    public void setOpcontractTkShopspace(String opcontractTkShopspace) {
        this.opcontractTkShopspace = opcontractTkShopspace;
    }

    public String getOpcontractTkShopprovince() {
        return opcontractTkShopprovince;
    }

    /**
     * Each place level keeps its name and its code in separate fields, here the province name
     * versus opcontractTkShopprovincecode; setting one never updates the other, so they can
     * disagree if only one is set.
     */
    public void setOpcontractTkShopprovince(String opcontractTkShopprovince) {
        this.opcontractTkShopprovince = opcontractTkShopprovince;
    }

    public String getOpcontractTkShopprovincecode() {
        return opcontractTkShopprovincecode;
    }

    public void setOpcontractTkShopprovincecode(String opcontractTkShopprovincecode) {
        this.opcontractTkShopprovincecode = opcontractTkShopprovincecode;
    }

    public String getOpcontractTkShopcity() {
        return opcontractTkShopcity;
    }

    public void setOpcontractTkShopcity(String opcontractTkShopcity) {
        this.opcontractTkShopcity = opcontractTkShopcity;
    }

    public String getOpcontractTkShopcitycode() {
        return opcontractTkShopcitycode;
    }

    public void setOpcontractTkShopcitycode(String opcontractTkShopcitycode) {
        this.opcontractTkShopcitycode = opcontractTkShopcitycode;
    }

    public String getOpcontractTkShoparea() {
        return opcontractTkShoparea;
    }

    /**
     * District or county sits between city and township in the labels, and the same name and code
     * split applies with setOpcontractTkShopareacode.
     */
    public void setOpcontractTkShoparea(String opcontractTkShoparea) {
        this.opcontractTkShoparea = opcontractTkShoparea;
    }

    public String getOpcontractTkShopareacode() {
        return opcontractTkShopareacode;
    }

    public void setOpcontractTkShopareacode(String opcontractTkShopareacode) {
        this.opcontractTkShopareacode = opcontractTkShopareacode;
    }

    public String getOpcontractTkShopvillage() {
        return opcontractTkShopvillage;
    }

    /**
     * Township is the finest place level in this entity; its name and code are likewise stored
     * with no check against the higher levels.
     */
    public void setOpcontractTkShopvillage(String opcontractTkShopvillage) {
        this.opcontractTkShopvillage = opcontractTkShopvillage;
    }

    public String getOpcontractTkShopvillagecode() {
        return opcontractTkShopvillagecode;
    }

    public void setOpcontractTkShopvillagecode(String opcontractTkShopvillagecode) {
        this.opcontractTkShopvillagecode = opcontractTkShopvillagecode;
    }

    public String getOpcontractTkShopaddress() {
        return opcontractTkShopaddress;
    }

    /**
     * The free-text address is stored apart from the province, city, district and township fields
     * and is never compared with them.
     */
    public void setOpcontractTkShopaddress(String opcontractTkShopaddress) {
        this.opcontractTkShopaddress = opcontractTkShopaddress;
    }
}
