/*
 * Handles a tap on a news attachment row by reading the item at the stored position from the
 * adapter's list each time it fires. An empty path, or the text "null" in any letter case, gives a
 * "File not Found" toast. A path containing any of the listed document, archive, audio or video
 * extensions goes to the adapter's openAttachment. Every other path opens PhotopreviewActivity
 * with the attachment name and path as extras. The extension list is the same one NewsAdapter uses
 * to pick its generic icon, so both make the same choice for the same path.
 */
package app.school.adapters;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.jaldarix.greenappsolution.admin.ui.gallery.PhotopreviewActivity;

public class AttachmentClickListener implements View.OnClickListener {

    public final NewsAdapter adapter;
    /**
     * The index is fixed when the row is bound, and every click looks the item up again in
     * adapter.attachments by this index.
     */
    public final int position;

    public AttachmentClickListener(NewsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if(!TextUtils.isEmpty(adapter.attachments.get(position).attachmentPath)&&!adapter.attachments.get(position).attachmentPath.equalsIgnoreCase("null")){
            // documents and media open externally, anything else is previewed as an image
            if (adapter.attachments.get(position).attachmentPath.contains(".doc") ||adapter. attachments.get(position).attachmentPath.contains(".docx") || adapter.attachments.get(position).attachmentPath.contains(".pdf") ||adapter. attachments.get(position).attachmentPath.contains(".ppt")
                    || adapter.attachments.get(position).attachmentPath.contains(".pptx") || adapter.attachments.get(position).attachmentPath.contains(".xls") ||adapter.attachments.get(position).attachmentPath.contains(".xlsx") ||adapter. attachments.get(position).attachmentPath.contains(".rar")
                    || adapter.attachments.get(position).attachmentPath.contains(".zip") || adapter.attachments.get(position).attachmentPath.contains(".rtf") ||adapter.attachments.get(position).attachmentPath.contains(".wav") ||adapter.attachments.get(position).attachmentPath.contains(".mp3")
                    || adapter.attachments.get(position).attachmentPath.contains(".gif") || adapter.attachments.get(position).attachmentPath.contains(".txt") ||adapter.attachments.get(position).attachmentPath.contains(".3gp") ||adapter.attachments.get(position).attachmentPath.contains(".mpg")
                    || adapter.attachments.get(position).attachmentPath.contains(".mpeg") || adapter.attachments.get(position).attachmentPath.contains(".mpe") ||adapter.attachments.get(position).attachmentPath.contains(".mp4") ||adapter.attachments.get(position).attachmentPath.contains(".avi")) {

                // Matching is by substring anywhere in the path, so "a.pdf.png" counts as a
                // document. Because ".doc" is also a prefix of ".docx" (and ".ppt", ".xls" and
                // ".mpe" of their longer forms), those longer entries never change the result.
                adapter.openAttachment(position);

            } else {
                // Any exception from building or starting the preview is swallowed, so a failed
                // tap shows nothing at all.
                try {
                    Intent intent = new Intent(adapter.context, PhotopreviewActivity.class);
                    // The attachment name travels under the key "category", so
                    // PhotopreviewActivity has to read it by that key.
                    intent.putExtra("category", adapter.attachments.get(position).attachmentName);
                    intent.putExtra("path", adapter.attachments.get(position).attachmentPath);
                    adapter.context.startActivity(intent);
                }
                catch (Exception ignored){

                }


            }
        }
        else {
            Toast.makeText(adapter.context, "File not Found", Toast.LENGTH_SHORT).show();

        }
    }
}
