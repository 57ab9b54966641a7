package com.jalvovel.milady;

/**
 * A component implementing this fills the injected fields of MiLadyApp.
 */
public interface MiLadyApp_GeneratedInjector {
  void injectMiLadyApp(MiLadyApp miLadyApp);
}
