/*
 * Declares query and count over a parameter map for ViewElabalSend rows; unlike the Inf mappers it
 * extends Serializable, not BaseSupportDao.
 */
package com.talvibex.laser.service.adapter.fuji.dao;

import com.talvibex.laser.service.adapter.fuji.model.ViewElabalSend;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public interface ViewElabalSendMapper  extends Serializable {

    List<ViewElabalSend> query(Map<String,Object> map);
    int count(Map<String,Object> map);
}
