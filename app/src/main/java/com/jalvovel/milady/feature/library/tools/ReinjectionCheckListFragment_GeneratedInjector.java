/*
 * Declares the single method through which a component fills ReinjectionCheckListFragment's
 * injected members.
 */
package com.jalvovel.milady.feature.library.tools;

public interface ReinjectionCheckListFragment_GeneratedInjector {
  void injectReinjectionCheckListFragment(ReinjectionCheckListFragment reinjectionCheckListFragment);
}
