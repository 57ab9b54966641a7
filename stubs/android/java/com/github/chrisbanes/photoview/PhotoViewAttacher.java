// Stand-in for PhotoViewAttacher of chrisbanes' PhotoView library (not served by any registry
// reachable here), written for this project: only the members the app calls. It shows the
// drawable fitted and centred, zooms it by pinch (1x to 3x) or double tap, moves it by drag while
// zoomed, and reports taps on the drawable and every change of where it shows.
package com.github.chrisbanes.photoview;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Keeps a pan-and-zoom matrix (suppMatrix) that is applied after fitting the drawable to the view.
 * It holds zoom between 1x and 3x and, after every change, centres or edges the image. Unlike
 * PhotoView, this stub has no fling, no medium scale, and no outside-tap or view-tap callbacks. A
 * tap off the drawable is simply ignored.
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {
  private static final float MAX_SCALE = 3f;

  private final ImageView imageView;
  private final Matrix suppMatrix = new Matrix();
  private final Matrix drawMatrix = new Matrix();
  private final GestureDetector gestureDetector;
  private final ScaleGestureDetector scaleDetector;
  private OnPhotoTapListener photoTapListener;
  private OnMatrixChangedListener matrixChangeListener;

  @SuppressLint("ClickableViewAccessibility")
  public PhotoViewAttacher(ImageView imageView) {
    this.imageView = imageView;
    imageView.setOnTouchListener(this);
    imageView.addOnLayoutChangeListener(this);
    imageView.setScaleType(ImageView.ScaleType.MATRIX);
    scaleDetector = new ScaleGestureDetector(imageView.getContext(),
        new ScaleGestureDetector.SimpleOnScaleGestureListener() {
          @Override
          public boolean onScale(ScaleGestureDetector detector) {
            float target = Math.max(1f, Math.min(MAX_SCALE, getScale() * detector.getScaleFactor()));
            float factor = target / getScale();
            suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
            apply();
            return true;
          }
        });
    gestureDetector = new GestureDetector(imageView.getContext(),
        new GestureDetector.SimpleOnGestureListener() {
          @Override
          public boolean onDown(MotionEvent e) {
            return true;
          }

          @Override
          public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
            if (getScale() > 1f) {
              suppMatrix.postTranslate(-dx, -dy);
              apply();
            }
            return true;
          }

          @Override
          public boolean onDoubleTap(MotionEvent e) {
            // A double tap toggles between 1x and 2x around the tap point. PhotoView instead steps
            // from 1x to its medium scale (1.75x), then to its maximum (3x), and then back to 1x.
            float factor = getScale() > 1f ? 1f / getScale() : 2f;
            suppMatrix.postScale(factor, factor, e.getX(), e.getY());
            apply();
            return true;
          }

          @Override
          public boolean onSingleTapConfirmed(MotionEvent e) {
            RectF rect = getDisplayRect();
            if (photoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
              photoTapListener.onPhotoTap(PhotoViewAttacher.this.imageView,
                  (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
            }
            return true;
          }
        });
    apply();
  }

  public void setOnPhotoTapListener(OnPhotoTapListener listener) {
    photoTapListener = listener;
  }

  public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
    matrixChangeListener = listener;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (event.getPointerCount() > 1 || getScale() > 1f) {
      v.getParent().requestDisallowInterceptTouchEvent(true);
    }
    scaleDetector.onTouchEvent(event);
    gestureDetector.onTouchEvent(event);
    return true;
  }

  @Override
  public void onLayoutChange(View v, int left, int top, int right, int bottom,
      int oldLeft, int oldTop, int oldRight, int oldBottom) {
    apply();
  }

  private float getScale() {
    float[] values = new float[9];
    suppMatrix.getValues(values);
    return values[Matrix.MSCALE_X];
  }

  /** Where the drawable shows, in view coordinates; null without a drawable. */
  private RectF getDisplayRect() {
    Drawable drawable = imageView.getDrawable();
    if (drawable == null) {
      return null;
    }
    RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    drawMatrix.mapRect(rect);
    return rect;
  }

  /** Fits the drawable in the view, applies the zoom, keeps a zoomed image over the view. */
  private void apply() {
    Drawable drawable = imageView.getDrawable();
    float viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
    float viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
    drawMatrix.reset();
    if (drawable != null && viewWidth > 0 && viewHeight > 0
        && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
      drawMatrix.setRectToRect(
          new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
          new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
      drawMatrix.postConcat(suppMatrix);
      RectF rect = getDisplayRect();
      float dx = 0;
      float dy = 0;
      if (rect.width() <= viewWidth) {
        dx = (viewWidth - rect.width()) / 2 - rect.left;
      } else if (rect.left > 0) {
        dx = -rect.left;
      } else if (rect.right < viewWidth) {
        dx = viewWidth - rect.right;
      }
      if (rect.height() <= viewHeight) {
        dy = (viewHeight - rect.height()) / 2 - rect.top;
      } else if (rect.top > 0) {
        dy = -rect.top;
      } else if (rect.bottom < viewHeight) {
        dy = viewHeight - rect.bottom;
      }
      suppMatrix.postTranslate(dx, dy);
      drawMatrix.postTranslate(dx, dy);
    }
    imageView.setImageMatrix(drawMatrix);
    RectF rect = getDisplayRect();
    if (matrixChangeListener != null && rect != null) {
      matrixChangeListener.onMatrixChanged(rect);
    }
  }
}
