/*
 * Defines a data-access contract with one operation that stores a member record.
 */
package com.talvibex.laser.service.ext.channel.pinganbank.dao;

import com.talvibex.laser.service.ext.channel.pinganbank.domain.MemberDomain;

public interface MemberDepostorDao {
    int insert(MemberDomain member);
}
