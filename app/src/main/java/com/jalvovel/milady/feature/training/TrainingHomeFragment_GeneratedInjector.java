/*
 * Declares one method that takes a TrainingHomeFragment so its fields can be injected.
 */
package com.jalvovel.milady.feature.training;

public interface TrainingHomeFragment_GeneratedInjector {
  void injectTrainingHomeFragment(TrainingHomeFragment trainingHomeFragment);
}
