// Stand-in for the remote-PDF view pager library's PDFPagerAdapter under the name the decompiled code uses: pages of
// the PDF at the given path (a bare name is looked up in the cache dir, where the pager downloads to).
package j.a.a.a.e;

import android.content.Context;

public class d_2 extends a_2 {

    public d_2(Context context, String pdfPath) {
        super(context, pdfPath);
    }
}
