/*
 * Holds one balance record from the HD82 response, with each field bound to its snake_case JSON
 * key through @JsonProperty. Lombok @Data generates the accessors that Jackson and the parser use.
 */
package com.talvibex.laser.service.potential.parser;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;

import lombok.Data;

/**
 * HD82 余额明细
 */
@Data
public class Hd82BalanceDTO {

    @JsonProperty("hd82_project_name")
    private String hd82ProjectName;

    @JsonProperty("hd82_channel1_number")
    private String hd82Channel1Number;

    /**
     * Wrapper type, so a missing key stays null; the parser counts such records as invalid.
     */
    @JsonProperty("period")
    private Integer period;

    @JsonProperty("hd82_channel1_name")
    private String hd82Channel1Name;

    @JsonProperty("hd82_customer_name")
    private String hd82CustomerName;

    @JsonProperty("hd82_orgfield_name")
    private String hd82OrgfieldName;

    @JsonProperty("hd82_customer_number")
    private String hd82CustomerNumber;

    @JsonProperty("hd82_orgfield_number")
    private String hd82OrgfieldNumber;

    /**
     * BigDecimal keeps the amount's decimal digits exactly, without the rounding a double would
     * introduce.
     */
    @JsonProperty("hd82_amount_bal")
    private BigDecimal hd82AmountBal;

    @JsonProperty("hd82_deposit1_number")
    private String hd82Deposit1Number;

    @JsonProperty("hd82_project_number")
    private String hd82ProjectNumber;

    @JsonProperty("hd82_deposit1_name")
    private String hd82Deposit1Name;

}
