/*
 * Declares two inserts, one for an order detail and one for an order head, each returning an int.
 */
package com.talvibex.laser.service.adapter.fuji.dao;

import com.talvibex.laser.service.adapter.fuji.model.ZtOrderdetail;
import com.talvibex.laser.service.adapter.fuji.model.ZtOrderhead;

import java.io.Serializable;

public interface ZtOrderdetailMapper extends Serializable {

    int insert(ZtOrderdetail record);
    int insertHead(ZtOrderhead record);

}
