// Stand-in for OnPhotoTapListener of chrisbanes' PhotoView library (not served by any registry
// reachable here), written for this project.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
  /** x and y are the tap's position as fractions (0..1) of the shown drawable. */
  void onPhotoTap(ImageView view, float x, float y);
}
