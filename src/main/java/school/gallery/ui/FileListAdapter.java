package school.gallery.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldarix.greenappsolution.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the files picked for an upload, one row per path, showing each file's name. The list is
 * kept by reference, so picks added later show after a notify.
 */
public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.FileViewHolder> {

    public Context context;
    public ArrayList<String> paths;

    public FileListAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    /**
     * The layout argument is not used; rows always use selectedfilestudent_ui.
     */
    public FileListAdapter(Context context, int resource, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.selectedfilestudent_ui, parent, false);
        return new FileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        // Only the last path segment is shown, e.g. "/storage/docs/hw.pdf" shows "hw.pdf".
        holder.fileName.setText(new File(paths.get(position)).getName());
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public class FileViewHolder extends RecyclerView.ViewHolder {
        public TextView fileName;

        public FileViewHolder(View itemView) {
            super(itemView);
            fileName = (TextView) itemView.findViewById(R.id.filename);
        }
    }
}
