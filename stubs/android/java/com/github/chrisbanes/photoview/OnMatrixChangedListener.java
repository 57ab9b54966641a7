// Stand-in for OnMatrixChangedListener of chrisbanes' PhotoView library (not served by any
// registry reachable here), written for this project.
package com.github.chrisbanes.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {
  /** rect is where the drawable now shows, in view coordinates. */
  void onMatrixChanged(RectF rect);
}
