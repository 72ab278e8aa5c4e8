/*
 * Contract for running the rules named in a context against an api tree.
 */
package com.talvibex.laser.service.monitor.engine;

import com.talvibex.laser.service.monitor.support.ApiTree;

public interface RuleEngine {

    void execute(RuleContext ctx, ApiTree tree);
}
