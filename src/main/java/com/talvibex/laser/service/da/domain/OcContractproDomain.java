/*
 * Holds one extension row of a sales contract as a mutable bean that inherits from BaseDomain and
 * can be serialized. It links the row to an order bill and batch and to a related bill and batch,
 * and names the extension by type, key and name. It holds paired text, numeric and further numeric
 * values, plus app and tenant codes. Each instance field has a getter and a setter that store or
 * return the value exactly as given, with no checks or conversion, so any field may be null.
 */
package com.talvibex.laser.service.da.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 销售合同扩展表
 */
public class OcContractproDomain extends BaseDomain implements Serializable {
    /**
     * A fixed serialVersionUID lets instances written by one build be read by another while the
     * fields stay compatible; changing it makes stored streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = -6969562407566493447L;

	/**
	 * The id is a boxed Integer, so it stays null until set, and unboxing that null into an int
	 * throws NullPointerException.
	 */
	@ColumnName("自增列")
    private Integer contractproId;
	
	/**
	 * This field and contractBillcode carry the same label, so the label alone cannot tell which
	 * of the two a value came from.
	 */
	@ColumnName("订单单据号")
	private String contractproBillcode;
	
	@ColumnName("订单单据号")
	private String contractBillcode;
	
	@ColumnName("订单批次")
	private String contractBbillcode;
	
	@ColumnName("关联单据号")
    private String contractNbillcode;
	
	@ColumnName("关联订单批次")
    private String contractNbbillcode;
	
	@ColumnName("扩展类型")
    private String contractproType;

    @ColumnName("扩展key")
    private String contractproKey;

    @ColumnName("扩展名称")
    private String contractproName;

    @ColumnName("扩展值（文本）")
    private String contractproValue;
    
    /**
     * Each field with suffix 1 carries the same label as its unsuffixed partner, so only the field
     * name tells the pair apart.
     */
    @ColumnName("扩展值（文本）")
    private String contractproValue1;

    /**
     * BigDecimal keeps the exact decimal scale, so 1.0 and 1.00 are unequal under equals but equal
     * under compareTo; compare these values with compareTo.
     */
    @ColumnName("扩展值（数字）")
    private BigDecimal contractproNum;
    
    @ColumnName("扩展值（数字）")
    private BigDecimal contractproNum1;

    @ColumnName("扩展值")
    private BigDecimal contractproRefrice;

    @ColumnName("扩展值")
    private BigDecimal contractproRefrice1;
    
    @ColumnName("appcode")
    private String appmanageIcode;
    
    /**
     * The app and tenant codes are plain strings that are not checked here; anything filtering
     * rows by tenant has to compare them itself.
     */
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getContractproId() {
		return contractproId;
	}

	public void setContractproId(Integer contractproId) {
		this.contractproId = contractproId;
	}

	public String getContractproBillcode() {
        return contractproBillcode;
    }

    public void setContractproBillcode(String contractproBillcode) {
        this.contractproBillcode = contractproBillcode;
    }
 
    public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractBbillcode() {
		return contractBbillcode;
	}

	public void setContractBbillcode(String contractBbillcode) {
		this.contractBbillcode = contractBbillcode;
	}

	public String getContractNbillcode() {
        return contractNbillcode;
    }

    public void setContractNbillcode(String contractNbillcode) {
        this.contractNbillcode = contractNbillcode;
    }

    public String getContractNbbillcode() {
        return contractNbbillcode;
    }

    public void setContractNbbillcode(String contractNbbillcode) {
        this.contractNbbillcode = contractNbbillcode;
    }

    public String getContractproType() {
        return contractproType;
    }

    public void setContractproType(String contractproType) {
        this.contractproType = contractproType;
    }

    public String getContractproKey() {
        return contractproKey;
    }

    public void setContractproKey(String contractproKey) {
        this.contractproKey = contractproKey;
    }

    public String getContractproName() {
        return contractproName;
    }

    public void setContractproName(String contractproName) {
        this.contractproName = contractproName;
    }

    public String getContractproValue() {
        return contractproValue;
    }

    public void setContractproValue(String contractproValue) {
        this.contractproValue = contractproValue;
    }
    
    public String getContractproValue1() {
		return contractproValue1;
	}

	public void setContractproValue1(String contractproValue1) {
		this.contractproValue1 = contractproValue1;
	}

	public BigDecimal getContractproNum() {
        return contractproNum;
    }

    /**
     * The reference is stored as is; because BigDecimal is immutable, the caller cannot later
     * change the stored number through it.
     */
    public void setContractproNum(BigDecimal contractproNum) {
        this.contractproNum = contractproNum;
    }
    
    public BigDecimal getContractproNum1() {
		return contractproNum1;
	}

	public void setContractproNum1(BigDecimal contractproNum1) {
		this.contractproNum1 = contractproNum1;
	}

	public BigDecimal getContractproRefrice() {
        return contractproRefrice;
    }

    public void setContractproRefrice(BigDecimal contractproRefrice) {
        this.contractproRefrice = contractproRefrice;
    }
    
    public BigDecimal getContractproRefrice1() {
		return contractproRefrice1;
	}

	public void setContractproRefrice1(BigDecimal contractproRefrice1) {
		this.contractproRefrice1 = contractproRefrice1;
	}
	
	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	/**
	 * Returns null when the code was never set.
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
