/*
 * Declares the one call that injects a DecisionMakingFragment's dependencies.
 */
package com.jalvovel.milady.feature.content;

public interface DecisionMakingFragment_GeneratedInjector {
  void injectDecisionMakingFragment(DecisionMakingFragment decisionMakingFragment);
}
