package com.talvibex.laser.service.monitor.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

public class AmmMStatOutDomain extends BaseDomain implements Serializable{

	
	/**
	 * Fixed serial version so serialized instances stay compatible while the field set is
	 * unchanged.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 主键
	 */
	@ColumnName("ID")
	private Integer statOutId;

	/**
	 * API代码
	 */
	@ColumnName("API代码(含版本号)")
	private String apiKey;

	/**
	 * 监控因子
	 */
	@ColumnName("监控因子")
	private String factorNo;

	/**
	 * 监控因子类型
	 */
	@ColumnName("监控因子类型")
	private String factorType;

	/**
	 * 统计时间
	 */
	@ColumnName("统计时间")
	private Date statTime;

	/**
	 * 统计周期类型
	 */
	@ColumnName("统计周期类型")
	private String periodType;

	/**
	 * 监控输出值，以JSON方式存放
	 */
	@ColumnName("监控输出值，以JSON方式存放")
	private String outValues;


	private String tenantCode;
	/**
	 *主键
	 * @return stat_out_id 主键
	 */
    public Integer getStatOutId() {
        return statOutId;
    }

	/**
	 *主键
	 * @param statOutId 主键
	 */
    public void setStatOutId(Integer statOutId) {
        this.statOutId = statOutId;
    }

	/**
	 *API代码
	 * @return api_key API代码
	 */
    public String getApiKey() {
        return apiKey;
    }

	/**
	 *API代码
	 * @param apiKey API代码
	 */
    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

	/**
	 *监控因子
	 * @return factor_no 监控因子
	 */
    public String getFactorNo() {
        return factorNo;
    }

	/**
	 *监控因子
	 * @param factorNo 监控因子
	 */
    public void setFactorNo(String factorNo) {
        this.factorNo = factorNo;
    }

	/**
	 *监控因子类型
	 * @return factor_type 监控因子类型
	 */
    public String getFactorType() {
        return factorType;
    }

	/**
	 *监控因子类型
	 * @param factorType 监控因子类型
	 */
    public void setFactorType(String factorType) {
        this.factorType = factorType;
    }

	/**
	 *统计时间
	 * @return stat_time 统计时间
	 */
    public Date getStatTime() {
        return statTime;
    }

	/**
	 *统计时间
	 * @param statTime 统计时间
	 */
    public void setStatTime(Date statTime) {
        this.statTime = statTime;
    }

	/**
	 *统计周期类型
	 * @return period_type 统计周期类型
	 */
    public String getPeriodType() {
        return periodType;
    }

	/**
	 *统计周期类型
	 * @param periodType 统计周期类型
	 */
    public void setPeriodType(String periodType) {
        this.periodType = periodType;
    }

	/**
	 *监控输出值，以JSON方式存放
	 * @return out_values 监控输出值，以JSON方式存放
	 */
    public String getOutValues() {
        return outValues;
    }

	/**
	 *监控输出值，以JSON方式存放
	 * @param outValues 监控输出值，以JSON方式存放
	 */
    public void setOutValues(String outValues) {
        this.outValues = outValues;
    }

    /**
     * @return the tenantCode
     */
    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * @param tenantCode the tenantCode to set
     */
    public void setTenantCode(String tenantCode) {
        // Only this setter trims, so a tenant code read back never has surrounding whitespace;
        // null is kept as null.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

}
