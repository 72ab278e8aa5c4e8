/*
 * Holds one warehouse stock-sync configuration record as a serializable bean that extends
 * BaseDomain, where each private field carries a @ColumnName label and is reached only through a
 * plain getter and setter. No method computes, checks or converts anything. Fields can therefore
 * be set in any order, may stay null, and are read back exactly as stored.
 */
package com.talvibex.laser.service.warehouse.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 *
 * 仓库同步库存
 *
 */
public class WhUserwhConfDomain extends BaseDomain implements Serializable {



    /**
     * Fixed serialization version; changing it makes previously serialized instances fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -8583341832798326212L;
	/**
	 * Boxed Integer, so it stays null until a value is set rather than defaulting to 0.
	 */
	@ColumnName("id")
    private Integer userwhConfId;
	/**
	 * Labelled with the same text as the class Javadoc; WhUserwhMemDomain declares a field with
	 * this same name and label.
	 */
	@ColumnName("仓库同步库存")
    private String userwhCode;
	@ColumnName("仓库同步库存商品设置代码")
    private String userwhConfCode;
	@ColumnName("版本号")
    private Integer userwhConfVer;
	/**
	 * Kept as a String whose label describes 0 as not synced and 1 as synced; compare with equals,
	 * not ==, since nothing here interns or restricts the value.
	 */
	@ColumnName("同步0没1同步")
    private String userwhConfSync;
	/**
	 * The label lists brand, category tree, goods and SPU/SKU as kinds; any string is accepted.
	 */
	@ColumnName("库存设置类型：PRAND品牌、PNTTREE分类GOODS商品SPUSKU等")
    private String userwhConfType;
	/**
	 * The label lists =, <, >, != and in as conditions, and the operator text is stored raw with
	 * no parsing.
	 */
	@ColumnName("条件默认=<>!=in")
    private String userwhConfTerm;
	@ColumnName("对应数值")
    private String userwhConfValue;
	/**
	 * Carries the same label as userwhConfValue, so the label alone does not tell the two apart.
	 */
	@ColumnName("对应数值")
    private String userwhConfValue1;
	@ColumnName("对应数值显示名称")
    private String userwhConfValuen;
	@ColumnName("对应数值描述")
    private String userwhConfDes;
	@ColumnName("对应数值其它名称")
    private String userwhConfValuename;
	@ColumnName("对应数值其它编码")
    private String userwhConfValueno;
	@ColumnName("对应数值图片")
    private String userwhConfPicurl;
	/**
	 * The label gives 0 for range, 1 for discount and 2 for warehouse; as a String, "0" and 0 are
	 * different things to callers.
	 */
	@ColumnName("仓库设置方式：0幅度1折扣2仓库")
    private String userwhConfPro;
	/**
	 * BigDecimal keeps exact decimal amounts; equals also compares scale, so 1.0 and 1.00 differ,
	 * while compareTo treats them as equal.
	 */
	@ColumnName("仓库（销售价）")
    private BigDecimal userwhConfPrice;
	@ColumnName("仓库(市场价)")
    private BigDecimal userwhConfUserwh;
	/**
	 * The label marks this and the next default as used when a record is newly added; nothing in
	 * this class applies them.
	 */
	@ColumnName("仓库（销售价）默认新增时候用到")
    private BigDecimal userwhConfPricedef;
	@ColumnName("仓库(市场价)默认新增时候用到")
    private BigDecimal userwhConfUserwhdef;
	/**
	 * Together with the maximum below, this forms a bound pair; this class does not require min to
	 * be at most max, and either may be null.
	 */
	@ColumnName("最低仓库仓库方式")
    private BigDecimal userwhConfMin;
	@ColumnName("最高仓库仓库方式")
    private BigDecimal userwhConfMax;
	/**
	 * Tenant identifier, typed as String although the label calls it an ID.
	 */
	@ColumnName("租户ID")
    private String tenantCode;

	/**
	 * Each getter returns the stored reference unchanged, so it may return null.
	 */
	public Integer getUserwhConfId(){
		return this.userwhConfId;
	}
    /**
     * Each setter assigns its argument directly, with no copy and no validation.
     */
    public void setUserwhConfId(Integer userwhConfId){
        this.userwhConfId = userwhConfId;
    }
	public String getUserwhCode(){
		return this.userwhCode;
	}
    public void setUserwhCode(String userwhCode){
        this.userwhCode = userwhCode;
    }
	public String getUserwhConfCode(){
		return this.userwhConfCode;
	}
    public void setUserwhConfCode(String userwhConfCode){
        this.userwhConfCode = userwhConfCode;
    }
	public Integer getUserwhConfVer(){
		return this.userwhConfVer;
	}
    public void setUserwhConfVer(Integer userwhConfVer){
        this.userwhConfVer = userwhConfVer;
    }
	public String getUserwhConfSync(){
		return this.userwhConfSync;
	}
    public void setUserwhConfSync(String userwhConfSync){
        this.userwhConfSync = userwhConfSync;
    }
	public String getUserwhConfType(){
		return this.userwhConfType;
	}
    public void setUserwhConfType(String userwhConfType){
        this.userwhConfType = userwhConfType;
    }
	public String getUserwhConfTerm(){
		return this.userwhConfTerm;
	}
    public void setUserwhConfTerm(String userwhConfTerm){
        this.userwhConfTerm = userwhConfTerm;
    }
	public String getUserwhConfValue(){
		return this.userwhConfValue;
	}
    public void setUserwhConfValue(String userwhConfValue){
        this.userwhConfValue = userwhConfValue;
    }
	public String getUserwhConfValue1(){
		return this.userwhConfValue1;
	}
    public void setUserwhConfValue1(String userwhConfValue1){
        this.userwhConfValue1 = userwhConfValue1;
    }
	public String getUserwhConfValuen(){
		return this.userwhConfValuen;
	}
    public void setUserwhConfValuen(String userwhConfValuen){
        this.userwhConfValuen = userwhConfValuen;
    }
	public String getUserwhConfDes(){
		return this.userwhConfDes;
	}
    public void setUserwhConfDes(String userwhConfDes){
        this.userwhConfDes = userwhConfDes;
    }
	public String getUserwhConfValuename(){
		return this.userwhConfValuename;
	}
    public void setUserwhConfValuename(String userwhConfValuename){
        this.userwhConfValuename = userwhConfValuename;
    }
	public String getUserwhConfValueno(){
		return this.userwhConfValueno;
	}
    public void setUserwhConfValueno(String userwhConfValueno){
        this.userwhConfValueno = userwhConfValueno;
    }
	public String getUserwhConfPicurl(){
		return this.userwhConfPicurl;
	}
    public void setUserwhConfPicurl(String userwhConfPicurl){
        this.userwhConfPicurl = userwhConfPicurl;
    }
	public String getUserwhConfPro(){
		return this.userwhConfPro;
	}
    public void setUserwhConfPro(String userwhConfPro){
        this.userwhConfPro = userwhConfPro;
    }
	public BigDecimal getUserwhConfPrice(){
		return this.userwhConfPrice;
	}
    public void setUserwhConfPrice(BigDecimal userwhConfPrice){
        this.userwhConfPrice = userwhConfPrice;
    }
	public BigDecimal getUserwhConfUserwh(){
		return this.userwhConfUserwh;
	}
    public void setUserwhConfUserwh(BigDecimal userwhConfUserwh){
        this.userwhConfUserwh = userwhConfUserwh;
    }
	public BigDecimal getUserwhConfPricedef(){
		return this.userwhConfPricedef;
	}
    public void setUserwhConfPricedef(BigDecimal userwhConfPricedef){
        this.userwhConfPricedef = userwhConfPricedef;
    }
	public BigDecimal getUserwhConfUserwhdef(){
		return this.userwhConfUserwhdef;
	}
    public void setUserwhConfUserwhdef(BigDecimal userwhConfUserwhdef){
        this.userwhConfUserwhdef = userwhConfUserwhdef;
    }
	public BigDecimal getUserwhConfMin(){
		return this.userwhConfMin;
	}
    public void setUserwhConfMin(BigDecimal userwhConfMin){
        this.userwhConfMin = userwhConfMin;
    }
	public BigDecimal getUserwhConfMax(){
		return this.userwhConfMax;
	}
    public void setUserwhConfMax(BigDecimal userwhConfMax){
        this.userwhConfMax = userwhConfMax;
    }
	/**
	 * Returns whatever tenant code was last set, or null if none was.
	 */
	public String getTenantCode(){
		return this.tenantCode;
	}
    public void setTenantCode(String tenantCode){
        this.tenantCode = tenantCode;
    }
}
