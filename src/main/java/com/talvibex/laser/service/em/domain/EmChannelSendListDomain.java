/*
 * Carries the input fields of one channel send list API call as a plain bean, where each private
 * field has a ColumnName label and a public getter and setter pair with no checks, defaults or
 * logic between them. It extends BaseDomain and implements Serializable, so instances can be
 * passed where those types are expected and can be serialized. The id and the state are Integer,
 * and every other field is a String.
 */
package com.talvibex.laser.service.em.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 渠道发送列表 API输入参数    
 *
 */
public class EmChannelSendListDomain extends BaseDomain   implements  Serializable{

	/**
	 * Fixed serialization version. Change it only when the serialized form must stop matching
	 * earlier instances, because a mismatch makes deserialization fail.
	 */
	private static final long serialVersionUID = 625616961769316012L;

	/**
	 * 主键Id
	 */
    @ColumnName( "主键Id"  )
    private Integer channelsendlistId;

    /**
	 * 代码
	 */
    @ColumnName( "代码"  )
    private String channelsendCode;

    /**
	 * 代码
	 */
    @ColumnName( "代码"  )
    private String channelsendlistCode;

    /**
	 * API代码
	 */
    @ColumnName( "API代码"  )
    private String channelsendApiApicode;

    /**
	 * 业务代码
	 */
    @ColumnName( "业务代码"  )
    private String channelsendOpcode;

    /**
	 * 业务状态
	 */
    @ColumnName( "业务状态"  )
    private Integer channelsendState;

    /**
	 * 类型
	 */
    @ColumnName( "类型"  )
    private String channelsendType;

    /**
	 * 租户ID
	 */
    @ColumnName( "租户ID"  )
    private String tenantCode;

    /**
	 * 门店用户代码
	 */
    @ColumnName( "门店用户代码"  )
    private String memberCode;
    
    /**
	 * 操作add,edit,del
	 */
    @ColumnName( "操作addeditdel"  )
    private String channelsendDir;

    /**
	 * 数据
	 */
    @ColumnName( "数据"  )
    private String channelsendTxt;

	
	/**
	 * The field is an Integer rather than an int, so this returns null when no id has been set.
	 */
	public Integer getChannelsendlistId() {
		return channelsendlistId;
	}

	public void setChannelsendlistId(Integer channelsendlistId) {
		this.channelsendlistId = channelsendlistId;
	}

	public String getChannelsendCode() {
		return channelsendCode;
	}

	public void setChannelsendCode(String channelsendCode) {
		this.channelsendCode = channelsendCode;
	}

	public String getChannelsendlistCode() {
		return channelsendlistCode;
	}

	public void setChannelsendlistCode(String channelsendlistCode) {
		this.channelsendlistCode = channelsendlistCode;
	}

	public String getChannelsendApiApicode() {
		return channelsendApiApicode;
	}

	public void setChannelsendApiApicode(String channelsendApiApicode) {
		this.channelsendApiApicode = channelsendApiApicode;
	}

	public String getChannelsendOpcode() {
		return channelsendOpcode;
	}

	public void setChannelsendOpcode(String channelsendOpcode) {
		this.channelsendOpcode = channelsendOpcode;
	}

	/**
	 * Also an Integer, so it is null when no state was given, and unboxing it to an int would then
	 * throw a NullPointerException.
	 */
	public Integer getChannelsendState() {
		return channelsendState;
	}

	public void setChannelsendState(Integer channelsendState) {
		this.channelsendState = channelsendState;
	}

	public String getChannelsendType() {
		return channelsendType;
	}

	public void setChannelsendType(String channelsendType) {
		this.channelsendType = channelsendType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getChannelsendDir() {
		return channelsendDir;
	}

	/**
	 * Stores the value unchecked, and nothing in this class limits it to a particular set of
	 * operations.
	 */
	public void setChannelsendDir(String channelsendDir) {
		this.channelsendDir = channelsendDir;
	}

	public String getChannelsendTxt() {
		return channelsendTxt;
	}

	/**
	 * Takes the data text as given, with no parsing or length limit applied in this class.
	 */
	public void setChannelsendTxt(String channelsendTxt) {
		this.channelsendTxt = channelsendTxt;
	}

   	
}
