/*
 * Opens Categorylibteacher_Subjectdetails for the tapped subject, passing the subject's name under
 * the subjectname extra.
 */
package school.gallery.ui;

import android.content.Intent;
import android.view.View;

import com.jaldarix.greenappsolution.Teacher.ui.library.Categorylibteacher_Subjectdetails;

public class SubjectClickListener implements View.OnClickListener {
    public final CategoryLibraryAdapter adapter;
    public final int position;

    public SubjectClickListener(CategoryLibraryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Uses the adapter's context, which is set as soon as a row has been created, so it is
        // always available once a row can be tapped.
        Intent intent = new Intent(this.adapter.context, Categorylibteacher_Subjectdetails.class);
        intent.putExtra("subjectname", this.adapter.subjects.get(this.position).name);
        this.adapter.context.startActivity(intent);
    }
}
