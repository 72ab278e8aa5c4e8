/*
 * Holds one channel API configuration record as a serializable bean. It carries identity, request,
 * reply and check types, a concurrency limit, file format and path, channel and dictionary codes,
 * tenant, audit timestamps, memo and data state. Every String setter trims its argument and keeps
 * null as null. Integer and Date setters store the value unchanged, so reads return exactly what
 * was last set.
 */
package com.talvibex.laser.service.channelmanage.model;

import java.io.Serializable;
import java.util.Date;

public class CmChannelApi implements Serializable {
	/**
	 * A fixed value keeps serialized instances readable after compatible edits to this class;
	 * changing it makes data serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 3559221912685463921L;

	private Integer channelApiId;

    private String channelApiCode;

    private String channelApiName;
    //请求类型
    private String channelApiType;
    //应答类型
    private String channelApiCtype;
    //校验类型
    private String channelApiAuth;

    // 控制并行程序的最大数量
    private Integer channelApiMaxnum;
    //文件格式
    private String channelApiFiletype;
    //文件存储路径
    private String channelApiFilepath;

    private String fchannelCode;

    private String dicActorCode;

    private String dicClearCode;

    private String dicClearreqCode;
    // 支付账户编码
    private String dicPayType;
    // 付款账户编码
    private String dicPaypdCode;

    private String tenantCode;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    /**
     * Integer state flag with no default value, so it reads null until set.
     */
    private Integer dataState;
    //ReturnCode ReturnMsg字段规则
    private String channelApiReparse;
    // 接口请求方式
    private String channelApiCallext;

    public Integer getChannelApiId() {
        return channelApiId;
    }

    public void setChannelApiId(Integer channelApiId) {
        this.channelApiId = channelApiId;
    }

	public String getChannelApiCode() {
		return channelApiCode;
	}

	public void setChannelApiCode(String channelApiCode) {
		// Trimming stores "  A1 " as "A1", and an all-space string becomes empty, not null;
		// lookups by this code should compare trimmed values.
		this.channelApiCode = channelApiCode == null ? null : channelApiCode.trim();
	}

	public String getChannelApiName() {
		return channelApiName;
	}

	public void setChannelApiName(String channelApiName) {
		this.channelApiName = channelApiName == null ? null : channelApiName.trim();
	}

	public String getChannelApiType() {
        return channelApiType;
    }

    public void setChannelApiType(String channelApiType) {
        // Stored as free text after trimming; nothing here checks it against a fixed set of type
        // codes.
        this.channelApiType = channelApiType == null ? null : channelApiType.trim();
    }

	public String getChannelApiCtype() {
		return channelApiCtype;
	}

	public void setChannelApiCtype(String channelApiCtype) {
		this.channelApiCtype = channelApiCtype == null ? null : channelApiCtype.trim();
	}

	public String getChannelApiAuth() {
		return channelApiAuth;
	}

	public void setChannelApiAuth(String channelApiAuth) {
		this.channelApiAuth = channelApiAuth == null ? null : channelApiAuth.trim();
	}

	public Integer getChannelApiMaxnum() {
		return channelApiMaxnum;
	}

	/**
	 * Stored as given: no trim applies to an Integer, and nothing rejects null, zero or negative
	 * limits.
	 */
	public void setChannelApiMaxnum(Integer channelApiMaxnum) {
		this.channelApiMaxnum = channelApiMaxnum;
	}

	public String getChannelApiFiletype() {
		return channelApiFiletype;
	}

	public void setChannelApiFiletype(String channelApiFiletype) {
		this.channelApiFiletype = channelApiFiletype == null ? null : channelApiFiletype.trim();
	}

	public String getChannelApiFilepath() {
		return channelApiFilepath;
	}

	public void setChannelApiFilepath(String channelApiFilepath) {
		this.channelApiFilepath = channelApiFilepath == null ? null : channelApiFilepath.trim();
	}

	public String getFchannelCode() {
        return fchannelCode;
    }

    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode == null ? null : fchannelCode.trim();
    }

    public String getDicActorCode() {
        return dicActorCode;
    }

    public void setDicActorCode(String dicActorCode) {
        this.dicActorCode = dicActorCode == null ? null : dicActorCode.trim();
    }

    public String getDicClearCode() {
        return dicClearCode;
    }

    public void setDicClearCode(String dicClearCode) {
        this.dicClearCode = dicClearCode == null ? null : dicClearCode.trim();
    }

    public String getDicClearreqCode() {
        return dicClearreqCode;
    }

    public void setDicClearreqCode(String dicClearreqCode) {
        this.dicClearreqCode = dicClearreqCode == null ? null : dicClearreqCode.trim();
    }

    public String getDicPayType() {
        return dicPayType;
    }

    public void setDicPayType(String dicPayType) {
        this.dicPayType = dicPayType == null ? null : dicPayType.trim();
    }

    public String getDicPaypdCode() {
        return dicPaypdCode;
    }

    public void setDicPaypdCode(String dicPaypdCode) {
        this.dicPaypdCode = dicPaypdCode == null ? null : dicPaypdCode.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // The tenant code is trimmed too, so tenant matches against this field compare trimmed
        // text.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        // Keeps the caller's Date reference rather than a copy, so mutating that Date afterwards
        // also changes this record.
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        // No setter here updates this automatically; callers must set it themselves when they
        // change a record.
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        // String.trim removes leading and trailing characters up to U+0020, including tabs and
        // newlines, but keeps the ones inside the memo.
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

	public String getChannelApiReparse() {
		return channelApiReparse;
	}

	public void setChannelApiReparse(String channelApiReparse) {
		this.channelApiReparse = channelApiReparse ==null ? null : channelApiReparse.trim();
	}

	public String getChannelApiCallext() {
		return channelApiCallext;
	}

	/**
	 * The request method text is trimmed, and null is kept, so callers must handle an unset value.
	 */
	public void setChannelApiCallext(String channelApiCallext) {
		this.channelApiCallext = channelApiCallext ==null ? null : channelApiCallext.trim();
	}
    
    
}
