/*
 * Extends the category node with a list of child nodes of the same type, which makes it a tree,
 * plus creation and modification times and a state.
 */
package com.talvibex.laser.service.exdate.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class RsClasstreeReDomain extends RsClasstreeDomain implements Serializable {
    private static final long serialVersionUID = 7089737442880144893L;
    private List<RsClasstreeReDomain> childList;
    @ColumnName("创建时间")
    private Date gmtCreate;
    @ColumnName("修改时间")
    private Date gmtModified;
    /**
     * This memo hides the parent's memo; the inherited getMemo and setMemo use the parent's field,
     * not this one.
     */
    @ColumnName("备注")
    private String memo;
    @ColumnName("状态")
    private Integer dataState;

    public List<RsClasstreeReDomain> getChildList() {
        return childList;
    }

    public void setChildList(List<RsClasstreeReDomain> childList) {
        this.childList = childList;
    }
}
