/*
 * Declares a single insert for a ZtOrderhead record that returns an int.
 */
package com.talvibex.laser.service.adapter.fuji.dao;

import com.talvibex.laser.service.adapter.fuji.model.ZtOrderhead;

import java.io.Serializable;

public interface ZtOrderheadMapper extends Serializable {
    int insert(ZtOrderhead record);
}
