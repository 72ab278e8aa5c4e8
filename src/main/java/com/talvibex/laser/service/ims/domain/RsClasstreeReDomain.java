/*
 * Extends the classification node with childList, a list of nodes of this same type, so a tree of
 * any depth can be held, with each child carrying its own childList. It also declares labelled
 * fields for creation and modification time, memo and a state value.
 */
package com.talvibex.laser.service.ims.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class RsClasstreeReDomain extends RsClasstreeDomain implements Serializable {

    private static final long serialVersionUID = 7089737442880144893L;

    /**
     * Returns the stored reference, not a copy. It is null until set, so a caller walking the tree
     * must check for null before iterating.
     */
    public List<RsClasstreeReDomain> getChildList() {
        return childList;
    }

    public void setChildList(List<RsClasstreeReDomain> childList) {
        this.childList = childList;
    }

    /**
     * Holds the same element type as the class itself, so the nesting is recursive.
     */
    private List<RsClasstreeReDomain> childList;


    /**
	 * 创建时间
	 */

	@ColumnName("创建时间")
	private Date gmtCreate;


	/**
	 * 修改时间
	 */

	@ColumnName("修改时间")
	private Date gmtModified;


	/**
	 * 备注
	 */

	@ColumnName("备注")
	private String memo;


	/**
	 * 状态
	 */

	@ColumnName("状态")
	private Integer dataState;

}
