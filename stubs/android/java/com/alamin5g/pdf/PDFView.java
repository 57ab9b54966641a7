// Stand-in for PDFView of the com.alamin5g.pdf PDF viewer library (not served by any registry
// reachable here), written for this project: pdfView.fromFile(file).load() shows every page of a
// local PDF file, rendered by android.graphics.pdf.PdfRenderer into ImageViews one under the
// other, in a scrolling column as wide as the view.
package com.alamin5g.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public class PDFView extends RelativeLayout {
  private final LinearLayout pages;
  private int pageCount;

  public PDFView(@NonNull Context context) {
    this(context, null);
  }

  public PDFView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    ScrollView scrollView = new ScrollView(context);
    pages = new LinearLayout(context);
    pages.setOrientation(LinearLayout.VERTICAL);
    scrollView.addView(pages, new ScrollView.LayoutParams(
        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  public Configurator fromFile(File file) {
    return new Configurator(file);
  }

  /** The number of pages shown; 0 before a load or when the file could not be read. */
  public int getPageCount() {
    return pageCount;
  }

  public class Configurator {
    private final File file;

    private Configurator(File file) {
      this.file = file;
    }

    /** Renders the file's pages in place of what was shown. */
    public void load() {
      pages.removeAllViews();
      pageCount = 0;
      int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
      try (ParcelFileDescriptor fd =
               ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
           PdfRenderer renderer = new PdfRenderer(fd)) {
        for (int i = 0; i < renderer.getPageCount(); i++) {
          try (PdfRenderer.Page page = renderer.openPage(i)) {
            int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            ImageView image = new ImageView(getContext());
            image.setAdjustViewBounds(true);
            image.setImageBitmap(bitmap);
            pages.addView(image, new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
          }
        }
        pageCount = renderer.getPageCount();
      } catch (Exception | LinkageError e) {
        android.util.Log.e("PDFView", "cannot show " + file, e);
      }
    }
  }
}
