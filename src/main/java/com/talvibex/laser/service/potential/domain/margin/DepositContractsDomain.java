/*
 * Holds one margin-deposit agreement record as plain fields, with Lombok @Data generating the
 * accessors, equals, hashCode and toString, and it is Serializable so instances can be written as
 * Java serialized objects.
 */
package com.talvibex.laser.service.potential.domain.margin;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 类DepositContractsDomain的功能描述:  保证金协议
 *
 */
@Data
public class DepositContractsDomain extends BaseDomain implements Serializable{
	/**
	 * Fixed serialization version; changing it makes previously serialized instances fail to
	 * deserialize with InvalidClassException, so keep it unless the stored form should be
	 * rejected.
	 */
	private static final long serialVersionUID = 198639631371422140L;
	/**
     * 收款方单位
     */
    private String payeeNo;
    /**
     * 交款方单位
     */
    private String payerNo;
    /**
     * 保证金类型
     */
    private String marginType;
    /**
     * 保证金额
     */
    private BigDecimal marginAmount;
    /**
     * 渠道编码
     */
    private String channelCode;
    /**
     * 项目编码
     */
    private String projectCode;
    /**
     * 用户编码
     */
    private String userCode;
    /**
     * 用户名称
     */
    private String userName;
    /**
     * 创建时间
     */
    private Date gmtCreate;
    /**
     * 省或自治区行政编码
     */
    private String provincialRegionCode;
    /**
     * 流水号
     */
    private String flowNo;
    /**
     * 银行账户号码
     */
    private String bankNumber;

}
