/*
 * Holds the home-decoration task part of an imported contract-target row: twelve monthly task
 * values, task1 to task12, each a BigDecimal tagged with @ColumnName, on top of what
 * PtOpContractTaskImportBaseDomin supplies. The numeric suffix is the month, so task1 is January
 * and task12 is December. Values are stored and returned as given, without bounds, rounding or
 * totals.
 */
package com.talvibex.laser.service.potential.domain.imports;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 目标 家装任务导入
 */
public class PtOpContractTaskHomeImportDomin extends PtOpContractTaskImportBaseDomin implements Serializable {
    /*
     * 任务（1月）
     */
    @ColumnName("任务（1月）")
    private BigDecimal task1;

    /*
     * 任务（2月）
     */
    @ColumnName("任务（2月）")
    private BigDecimal task2;

    /*
     * 任务（3月）
     */
    @ColumnName("任务（3月）")
    private BigDecimal task3;

    /*
     * 任务（4月）
     */
    @ColumnName("任务（4月）")
    private BigDecimal task4;

    /*
     * 任务（5月）
     */
    @ColumnName("任务（5月）")
    private BigDecimal task5;

    /*
     * 任务（6月）
     */
    @ColumnName("任务（6月）")
    private BigDecimal task6;

    /*
     * 任务（7月）
     */
    @ColumnName("任务（7月）")
    private BigDecimal task7;

    /*
     * 任务（8月）
     */
    @ColumnName("任务（8月）")
    private BigDecimal task8;

    /*
     * 任务（9月）
     */
    @ColumnName("任务（9月）")
    private BigDecimal task9;

    /*
     * 任务（10月）
     */
    @ColumnName("任务（10月）")
    private BigDecimal task10;

    /*
     * 任务（11月）
     */
    @ColumnName("任务（11月）")
    private BigDecimal task11;

    /*
     * 任务（12月）
     */
    @ColumnName("任务（12月）")
    private BigDecimal task12;

    /**
     * Month numbers start at 1, so a loop from 0 to 11 must add one to pick the getter; index 0
     * gives getTask1.
     */
    public BigDecimal getTask1() {
        return task1;
    }

    /**
     * Stores the January value as given, null or negative included; nothing here ties the months
     * to a yearly figure.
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
     * No yearly total is kept, so summing task1 to task12 is left to callers, and any null month
     * makes BigDecimal.add throw. For example, 10 for each month gives 120 only when all twelve
     * are set.
     */
    public void setTask12(BigDecimal task12) {
        this.task12 = task12;
    }
}
