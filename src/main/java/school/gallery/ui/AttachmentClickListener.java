/*
 * Handles a tap on a notification's attachment. A URL naming a document or media type goes to the
 * adapter's openUrl, any other URL opens in the in-app photo preview, and a missing URL shows a
 * toast. It works from the items list and context of the NotificationAdapter that bound the row.
 */
package school.gallery.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.jaldarix.greenappsolution.admin.ui.gallery.PhotopreviewActivity;

public class AttachmentClickListener implements View.OnClickListener
{
    public final int position;
    public final NotificationAdapter adapter;

    public AttachmentClickListener(NotificationAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        // An empty URL, or the literal text "null" in any case, counts as no attachment and falls
        // through to the toast.
        if(!TextUtils.isEmpty(adapter.items.get(position).url)&& !adapter.items.get(position).url.equalsIgnoreCase("null"))
        {
            // Documents and media open in an external viewer, anything else is previewed as an image
            if (adapter.items.get(position).url.contains(".doc") || adapter.items.get(position).url.contains(".docx")
                    || adapter.items.get(position).url.contains(".pdf") || adapter.items.get(position).url.contains(".ppt")
                    || adapter.items.get(position).url.contains(".pptx") || adapter.items.get(position).url.contains(".xls")
                    || adapter.items.get(position).url.contains(".xlsx") || adapter.items.get(position).url.contains(".rar")
                    || adapter.items.get(position).url.contains(".zip") || adapter.items.get(position).url.contains(".rtf")
                    || adapter.items.get(position).url.contains(".wav") || adapter.items.get(position).url.contains(".mp3")
                    || adapter.items.get(position).url.contains(".gif") || adapter.items.get(position).url.contains(".txt")
                    || adapter.items.get(position).url.contains(".3gp") || adapter.items.get(position).url.contains(".mpg")
                    || adapter.items.get(position).url.contains(".mpeg") || adapter.items.get(position).url.contains(".mpe")
                    || adapter.items.get(position).url.contains(".mp4") || adapter.items.get(position).url.contains(".avi")) {

                // Matching is by substring anywhere in the URL, so "a/notes.pdf" and "x.mp4?t=1"
                // both go to openUrl's ACTION_VIEW intent, which leaves the choice of app to the
                // system.
                adapter.openUrl(position);

            }
            else
            {
                // Exceptions from starting the preview are swallowed, so a failed launch shows
                // nothing to the user.
                try
                {
                    Intent intent = new Intent(adapter.context, PhotopreviewActivity.class);
                    // The preview receives the attachment name under "category" and the raw URL,
                    // unchanged, under "path".
                    intent.putExtra("category", adapter.items.get(position).attachmentName);
                    intent.putExtra("path", adapter.items.get(position).url);
                    adapter.context.startActivity(intent);
                }
                catch(Exception e){}
            }
        }
        else
        {
            Toast.makeText(adapter.context,"File not Found",Toast.LENGTH_SHORT).show();

        }
    }
}
