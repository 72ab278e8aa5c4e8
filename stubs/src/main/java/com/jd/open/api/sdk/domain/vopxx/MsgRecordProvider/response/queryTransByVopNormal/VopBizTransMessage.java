// Stand-in for the JD VOP open api SDK (com.jd.open.api.sdk, not on Maven Central): a bean of its answers and requests, with the members the JD VOP channel (268-270) uses.
package com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class VopBizTransMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	private Integer type;

	private String content;

	private Date created;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Date getCreated() {
		return created;
	}

	public void setCreated(Date created) {
		this.created = created;
	}
}
