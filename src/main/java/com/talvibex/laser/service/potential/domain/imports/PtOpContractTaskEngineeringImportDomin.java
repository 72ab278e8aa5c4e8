/*
 * Holds the engineering-task part of an imported contract-target row: a sales progress and a sales
 * amount for each of the four quarters. All eight are BigDecimal and each is tagged with
 * @ColumnName, on top of what PtOpContractTaskImportBaseDomin supplies. The values are stored and
 * returned as given, and no method relates progress to amount or sums the quarters.
 */
package com.talvibex.laser.service.potential.domain.imports;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 目标 工程任务导入
 */
public class PtOpContractTaskEngineeringImportDomin extends PtOpContractTaskImportBaseDomin implements Serializable {
    /*
     * 销售进度（一季度）
     */
    @ColumnName("销售进度（一季度）")
    private BigDecimal salesProgressQ1;

    /*
     * 销售金额（一季度）
     */
    @ColumnName("销售金额（一季度）")
    private BigDecimal salesAmountQ1;

    /*
     * 销售进度（二季度）
     */
    @ColumnName("销售进度（二季度）")
    private BigDecimal salesProgressQ2;

    /*
     * 销售金额（二季度）
     */
    @ColumnName("销售金额（二季度）")
    private BigDecimal salesAmountQ2;

    /*
     * 销售进度（三季度）
     */
    @ColumnName("销售进度（三季度）")
    private BigDecimal salesProgressQ3;

    /*
     * 销售金额（三季度）
     */
    @ColumnName("销售金额（三季度）")
    private BigDecimal salesAmountQ3;

    /*
     * 销售进度（四季度）
     */
    @ColumnName("销售进度（四季度）")
    private BigDecimal salesProgressQ4;

    /*
     * 销售金额（四季度）
     */
    @ColumnName("销售金额（四季度）")
    private BigDecimal salesAmountQ4;

    /**
     * Progress is kept as given; nothing here fixes whether it is a fraction or a percentage, or
     * bounds its range.
     */
    public BigDecimal getSalesProgressQ1() {
        return salesProgressQ1;
    }

    public void setSalesProgressQ1(BigDecimal salesProgressQ1) {
        this.salesProgressQ1 = salesProgressQ1;
    }

    public BigDecimal getSalesAmountQ1() {
        return salesAmountQ1;
    }

    /**
     * The first-quarter amount is independent of salesProgressQ1, and setting one never changes
     * the other.
     */
    public void setSalesAmountQ1(BigDecimal salesAmountQ1) {
        this.salesAmountQ1 = salesAmountQ1;
    }

    public BigDecimal getSalesProgressQ2() {
        return salesProgressQ2;
    }

    public void setSalesProgressQ2(BigDecimal salesProgressQ2) {
        this.salesProgressQ2 = salesProgressQ2;
    }

    public BigDecimal getSalesAmountQ2() {
        return salesAmountQ2;
    }

    public void setSalesAmountQ2(BigDecimal salesAmountQ2) {
        this.salesAmountQ2 = salesAmountQ2;
    }

    public BigDecimal getSalesProgressQ3() {
        return salesProgressQ3;
    }

    public void setSalesProgressQ3(BigDecimal salesProgressQ3) {
        this.salesProgressQ3 = salesProgressQ3;
    }

    public BigDecimal getSalesAmountQ3() {
        return salesAmountQ3;
    }

    public void setSalesAmountQ3(BigDecimal salesAmountQ3) {
        this.salesAmountQ3 = salesAmountQ3;
    }

    public BigDecimal getSalesProgressQ4() {
        return salesProgressQ4;
    }

    public void setSalesProgressQ4(BigDecimal salesProgressQ4) {
        this.salesProgressQ4 = salesProgressQ4;
    }

    /**
     * No annual total is stored, so callers add Q1 to Q4 themselves. For example, 100 + 200 + 300
     * + 400 = 1000, and a null quarter makes BigDecimal.add throw.
     */
    public BigDecimal getSalesAmountQ4() {
        return salesAmountQ4;
    }

    public void setSalesAmountQ4(BigDecimal salesAmountQ4) {
        this.salesAmountQ4 = salesAmountQ4;
    }
}
