/*
 * Carries a serial-number record's fields between callers and PosNoService: the sequence type, a
 * display name, the current maximum, the numbering rule, the target table and column, and the
 * cache flag and size. saveNo and updateNo copy it onto the PosNo model with
 * BeanUtils.copyAllPropertys, and updateNo then writes the copied values over the stored record,
 * including the maximum that later numbers continue from. @ColumnName attaches a display label to
 * each field except noId, and the class holds no logic beyond plain accessors.
 */
package com.talvibex.laser.service.pos.no.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class PosNoDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = -2329132370988692443L;

	/** 번호Id */
	private Integer noId;

	/** 类型 */
	@ColumnName("类型")
	private String noType;

	/** 流水号名称 */
	@ColumnName("流水号名称")
	private String noName;

	/** 当前最大号码值 */
	@ColumnName("当前最大号码值")
	private String noMaxnum;

	/** 编码规则 */
	@ColumnName("编码规则")
	private String noRule;

	/** 表名 */
	@ColumnName("表名")
	private String noTable;

	/** 字段名 */
	@ColumnName("字段名")
	private String noColumn;

	/** 缓存 */
	@ColumnName("缓存")
	private String noCache;

	/** 缓存数量 */
	@ColumnName("缓存数量")
	private Integer noCacheNum;

	public Integer getNoId() {
		return noId;
	}

	public void setNoId(Integer noId) {
		this.noId = noId;
	}

	public String getNoType() {
		return noType;
	}

	public void setNoType(String noType) {
		this.noType = noType;
	}

	public String getNoName() {
		return noName;
	}

	public void setNoName(String noName) {
		this.noName = noName;
	}

	public String getNoMaxnum() {
		return noMaxnum;
	}

	public void setNoMaxnum(String noMaxnum) {
		this.noMaxnum = noMaxnum;
	}

	/**
	 * Rules take the form getMaxNo parses: digits alone give a counter width; otherwise the last
	 * character is the width and the rest is a prefix.
	 */
	public String getNoRule() {
		return noRule;
	}

	public void setNoRule(String noRule) {
		this.noRule = noRule;
	}

	public String getNoTable() {
		return noTable;
	}

	public void setNoTable(String noTable) {
		this.noTable = noTable;
	}

	public String getNoColumn() {
		return noColumn;
	}

	public void setNoColumn(String noColumn) {
		this.noColumn = noColumn;
	}

	public String getNoCache() {
		return noCache;
	}

	public void setNoCache(String noCache) {
		this.noCache = noCache;
	}

	public Integer getNoCacheNum() {
		return noCacheNum;
	}

	public void setNoCacheNum(Integer noCacheNum) {
		this.noCacheNum = noCacheNum;
	}

}
