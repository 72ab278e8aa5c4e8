/*
 * Holds one warehouse setting record as a serializable bean that extends BaseDomain. Its fields
 * mirror WhUserwhConfDomain with a Mem prefix but omit the version and sync-flag fields. Each
 * private field has a @ColumnName label and a plain getter and setter, and no method validates or
 * derives values, so unset fields stay null and the setters may be called in any order.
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
public class WhUserwhMemDomain extends BaseDomain implements Serializable {



    /**
     * Fixed serialization version distinct from WhUserwhConfDomain's; changing it makes earlier
     * serialized instances fail to load.
     */
    private static final long serialVersionUID = -7906887018777745533L;
	/**
	 * Boxed Integer key that remains null until set.
	 */
	@ColumnName("id")
    private Integer userwhMemId;
	/**
	 * Same name and label as the matching field in WhUserwhConfDomain.
	 */
	@ColumnName("仓库同步库存")
    private String userwhCode;
	/**
	 * The label calls this a channel goods warehouse setting code, unlike the goods setting code
	 * labelled on the Conf record.
	 */
	@ColumnName("渠道商品仓库设置代码")
    private String userwhMemCode;
	/**
	 * The label names brand, category tree, goods and SPU/SKU kinds; the value is free text here.
	 */
	@ColumnName("仓库设置类型：PRAND品牌、PNTTREE分类GOODS商品SPUSKU等")
    private String userwhMemType;
	/**
	 * The label lists =, <, >, != and in; the operator is stored unparsed.
	 */
	@ColumnName("条件默认=<>!=in")
    private String userwhMemTerm;
	@ColumnName("对应数值")
    private String userwhMemValue;
	/**
	 * Shares the label of userwhMemValue, so only the field name separates them.
	 */
	@ColumnName("对应数值")
    private String userwhMemValue1;
	@ColumnName("对应数值显示名称")
    private String userwhMemValuen;
	@ColumnName("对应数值描述")
    private String userwhMemDes;
	@ColumnName("对应数值其它名称")
    private String userwhMemValuename;
	@ColumnName("对应数值其它编码")
    private String userwhMemValueno;
	@ColumnName("对应数值图片")
    private String userwhMemPicurl;
	/**
	 * The label gives 0 for range, 1 for discount and 2 for warehouse, held as a String.
	 */
	@ColumnName("仓库设置方式：0幅度1折扣2仓库")
    private String userwhMemPro;
	/**
	 * BigDecimal equals is scale-sensitive, so 2.5 and 2.50 are unequal unless compared with
	 * compareTo.
	 */
	@ColumnName("仓库（销售价）")
    private BigDecimal userwhMemPrice;
	@ColumnName("仓库(市场价)")
    private BigDecimal userwhMemUserwh;
	/**
	 * The label marks this default, and the next one, as used on adding; nothing here applies them
	 * automatically.
	 */
	@ColumnName("仓库（销售价）默认新增时候用到")
    private BigDecimal userwhMemPricedef;
	@ColumnName("仓库(市场价)默认新增时候用到")
    private BigDecimal userwhMemUserwhdef;
	/**
	 * This class does not order it against userwhMemMax, and either bound may be null.
	 */
	@ColumnName("最低仓库仓库方式")
    private BigDecimal userwhMemMin;
	@ColumnName("最高仓库仓库方式")
    private BigDecimal userwhMemMax;
	/**
	 * String tenant identifier, matching the Conf record's tenantCode.
	 */
	@ColumnName("租户ID")
    private String tenantCode;

	/**
	 * Getters hand back the stored reference as is, including null.
	 */
	public Integer getUserwhMemId(){
		return this.userwhMemId;
	}
    /**
     * Setters store the argument directly, without copying or checks.
     */
    public void setUserwhMemId(Integer userwhMemId){
        this.userwhMemId = userwhMemId;
    }
	public String getUserwhCode(){
		return this.userwhCode;
	}
    public void setUserwhCode(String userwhCode){
        this.userwhCode = userwhCode;
    }
	public String getUserwhMemCode(){
		return this.userwhMemCode;
	}
    public void setUserwhMemCode(String userwhMemCode){
        this.userwhMemCode = userwhMemCode;
    }
	public String getUserwhMemType(){
		return this.userwhMemType;
	}
    public void setUserwhMemType(String userwhMemType){
        this.userwhMemType = userwhMemType;
    }
	public String getUserwhMemTerm(){
		return this.userwhMemTerm;
	}
    public void setUserwhMemTerm(String userwhMemTerm){
        this.userwhMemTerm = userwhMemTerm;
    }
	public String getUserwhMemValue(){
		return this.userwhMemValue;
	}
    public void setUserwhMemValue(String userwhMemValue){
        this.userwhMemValue = userwhMemValue;
    }
	public String getUserwhMemValue1(){
		return this.userwhMemValue1;
	}
    public void setUserwhMemValue1(String userwhMemValue1){
        this.userwhMemValue1 = userwhMemValue1;
    }
	public String getUserwhMemValuen(){
		return this.userwhMemValuen;
	}
    public void setUserwhMemValuen(String userwhMemValuen){
        this.userwhMemValuen = userwhMemValuen;
    }
	public String getUserwhMemDes(){
		return this.userwhMemDes;
	}
    public void setUserwhMemDes(String userwhMemDes){
        this.userwhMemDes = userwhMemDes;
    }
	public String getUserwhMemValuename(){
		return this.userwhMemValuename;
	}
    public void setUserwhMemValuename(String userwhMemValuename){
        this.userwhMemValuename = userwhMemValuename;
    }
	public String getUserwhMemValueno(){
		return this.userwhMemValueno;
	}
    public void setUserwhMemValueno(String userwhMemValueno){
        this.userwhMemValueno = userwhMemValueno;
    }
	public String getUserwhMemPicurl(){
		return this.userwhMemPicurl;
	}
    public void setUserwhMemPicurl(String userwhMemPicurl){
        this.userwhMemPicurl = userwhMemPicurl;
    }
	public String getUserwhMemPro(){
		return this.userwhMemPro;
	}
    public void setUserwhMemPro(String userwhMemPro){
        this.userwhMemPro = userwhMemPro;
    }
	public BigDecimal getUserwhMemPrice(){
		return this.userwhMemPrice;
	}
    public void setUserwhMemPrice(BigDecimal userwhMemPrice){
        this.userwhMemPrice = userwhMemPrice;
    }
	public BigDecimal getUserwhMemUserwh(){
		return this.userwhMemUserwh;
	}
    public void setUserwhMemUserwh(BigDecimal userwhMemUserwh){
        this.userwhMemUserwh = userwhMemUserwh;
    }
	public BigDecimal getUserwhMemPricedef(){
		return this.userwhMemPricedef;
	}
    public void setUserwhMemPricedef(BigDecimal userwhMemPricedef){
        this.userwhMemPricedef = userwhMemPricedef;
    }
	public BigDecimal getUserwhMemUserwhdef(){
		return this.userwhMemUserwhdef;
	}
    public void setUserwhMemUserwhdef(BigDecimal userwhMemUserwhdef){
        this.userwhMemUserwhdef = userwhMemUserwhdef;
    }
	public BigDecimal getUserwhMemMin(){
		return this.userwhMemMin;
	}
    public void setUserwhMemMin(BigDecimal userwhMemMin){
        this.userwhMemMin = userwhMemMin;
    }
	public BigDecimal getUserwhMemMax(){
		return this.userwhMemMax;
	}
    public void setUserwhMemMax(BigDecimal userwhMemMax){
        this.userwhMemMax = userwhMemMax;
    }
	public String getTenantCode(){
		return this.tenantCode;
	}
    /**
     * Overwrites any earlier tenant code; passing null clears it.
     */
    public void setTenantCode(String tenantCode){
        this.tenantCode = tenantCode;
    }
}
