/*
 * Holds the reply to an external account query as a list of VdFaccountInfo tagged with
 * ApiListField. getList returns the stored reference itself, so changes a caller makes to that
 * list show in this response.
 */
package com.talvibex.laser.api.response;

import com.talvibex.laser.api.LaserResponse;
import com.talvibex.laser.api.domain.VdFaccountInfo;
import com.talvibex.laser.api.internal.mapping.ApiListField;

import java.util.List;

/**  
 * 查询外接账户信息
 * <br/>
 *
 */
public class QueryOuterFaccountformResponse extends LaserResponse {

	private static final long serialVersionUID = 2654188735406469335L;

	@ApiListField("")
    private List<VdFaccountInfo> list;

	public List<VdFaccountInfo> getList() {
		return list;
	}

	public void setList(List<VdFaccountInfo> list) {
		this.list = list;
	}
	
}
