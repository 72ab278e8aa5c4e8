package com.talvibex.laser.html.facade.est.repository;

import com.talvibex.laser.html.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

/**
 * The estate's payment details as the elevator pages hold them: 012's CmsManageCon and ElevatorManageCon inject it
 * and call none of it, so it has no method.
 */
@Repository
public class PaymentDetailsRepository extends SupperFacade {
}
