// Stand-in for the remote-PDF view pager library's base PDF pager adapter under the name the decompiled code uses:
// e is the opened PDF, f the page bitmap pool; each page is shown as an ImageView. The pages are rendered by PDFBox,
// since the framework's PdfRenderer can't run off a phone.
package j.a.a.a.e;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

public class a_2 extends PagerAdapter {
    public final Context context;
    public PDDocument e;
    public f_2 f;
    private PDFRenderer renderer;

    public a_2(Context context, String pdfPath) {
        this.context = context;
        File file = new File(pdfPath);
        if (!file.isAbsolute()) {
            file = new File(context.getCacheDir(), pdfPath);
        }
        try {
            e = Loader.loadPDF(file);
            renderer = new PDFRenderer(e);
            f = new f_2(3);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return e == null ? 0 : e.getNumberOfPages();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = new ImageView(context);
        view.setAdjustViewBounds(true);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int width = context.getResources().getDisplayMetrics().widthPixels;
        try {
            BufferedImage page = renderer.renderImage(position, width / e.getPage(position).getMediaBox().getWidth());
            Bitmap bitmap = f.a(position, page.getWidth(), page.getHeight());
            bitmap.setPixels(page.getRGB(0, 0, page.getWidth(), page.getHeight(), null, 0, page.getWidth()),
                    0, page.getWidth(), 0, 0, page.getWidth(), page.getHeight());
            view.setImageBitmap(bitmap);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
