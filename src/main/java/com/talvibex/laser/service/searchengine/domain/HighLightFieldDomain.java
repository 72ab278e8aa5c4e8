/*
 * Wraps one field name for highlighting. SearchDomain keeps a list of these, one per field.
 */
package com.talvibex.laser.service.searchengine.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class HighLightFieldDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = -3382398136001783438L;
	/**高亮字段**/
	private String highLightField;

	public String getHighLightField() {
		return highLightField;
	}

	public void setHighLightField(String highLightField) {
		this.highLightField = highLightField;
	}
	
	

}
