// Stand-in for PhotoView of chrisbanes' PhotoView library (not served by any registry reachable
// here), written for this project: an ImageView that zooms by pinch or double tap through its own
// PhotoViewAttacher.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
  public PhotoView(@NonNull Context context) {
    this(context, null);
  }

  public PhotoView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    new PhotoViewAttacher(this);
  }
}
