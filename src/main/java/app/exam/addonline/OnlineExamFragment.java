/*
 * Shows a faculty user's online exams as a one-column list and handles the actions on each row.
 * loadExams posts the chosen class, section, term, assessment and subject filters to the exam list
 * URL, rebuilds the shared exams list from the JSON reply and refreshes ExamAdapter. ExamAdapter
 * binds the rows and attaches listeners for opening, editing and deleting an exam and for
 * downloading its attachment. It also holds the download and notification state that those
 * listeners and DownloadTask share. The two broadcast receivers are registered by the download
 * listener and unregistered in onDestroy; one of them opens a finished system download.
 */
package app.exam.addonline;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.Parent.ui.onlineexam.ShowPdfActivity;
import com.jaldarix.greenappsolution.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.model2.ExamModel;
import app.rating.AppConfig;
import b.h.e.h_2;
import com.android.volley.Request;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class OnlineExamFragment extends Fragment {

	/**
	 * Set in onCreateView, so getInstance returns null until a view has been created and
	 * afterwards returns the most recent instance.
	 */
	public static OnlineExamFragment _instance;
	public FloatingActionButton addButton;
	public RecyclerView examList;
	public Context context;
	public ArrayList<ExamModel> exams;
	public ExamAdapter adapter;
	public String userId;

	/**
	 * The list is created here and handed to ExamAdapter in onCreateView, so the fragment and the
	 * adapter work on one list object.
	 */
	public OnlineExamFragment(){
		exams = new ArrayList<>();
	}

	/**
	 * Acts only on ACTION_DOWNLOAD_COMPLETE; a broadcast without an id extra yields id 0. The file
	 * is opened with the fragment's context rather than the context passed in.
	 */
	public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
				long downloadId = intent.getLongExtra(
						DownloadManager.EXTRA_DOWNLOAD_ID, 0);
				openDownloadedFile(OnlineExamFragment.this.context, downloadId);

			}
		}
	};

	/**
	 * Answers a tap on a download notification with a fixed toast.
	 */
	public BroadcastReceiver greetingReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			Toast.makeText(context, "Ummmm...hi!", Toast.LENGTH_SHORT).show();
		}
	};

	/**
	 * Each unregister is wrapped because the receivers are registered only after an attachment
	 * click, and unregistering a receiver that is not registered throws IllegalArgumentException.
	 * A null context, when no view was ever created, is caught as well.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			context.unregisterReceiver(downloadReceiver);
		} catch (Exception e) {
		}
		try {
			context.unregisterReceiver(greetingReceiver);
		} catch (Exception e) {
		}
	}
	/**
	 * Opens a completed system download in whatever app handles its media type. Nothing happens
	 * unless the query returns a row whose status is successful and whose local URI is present;
	 * the cursor is closed in each of these cases.
	 */
	public final void openDownloadedFile(Context context, long downloadId) {
		DownloadManager downloadManager = (DownloadManager) context
				.getSystemService(Context.DOWNLOAD_SERVICE);

		DownloadManager.Query query = new DownloadManager.Query();
		query.setFilterById(downloadId);
		Cursor cursor = downloadManager.query(query);

		if (cursor.moveToFirst()) {
			int columnIndex = cursor
					.getColumnIndex(DownloadManager.COLUMN_STATUS);
			int status = cursor.getInt(columnIndex);

			int fileNameIndex = cursor
					.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
			String savedFilePath = cursor.getString(fileNameIndex);

			String columnMimeType = DownloadManager.COLUMN_MEDIA_TYPE;
			String fileMediaType = cursor.getString(cursor
					.getColumnIndex(columnMimeType));

			if (status == DownloadManager.STATUS_SUCCESSFUL) {
				if (savedFilePath != null) {
					Uri uri = Uri.parse(savedFilePath);

					if (uri != null) {
						Uri fileUri = uri;

						// Uri differs based on FileProvider usage.
						if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
							File file = new File(uri.getPath());
							fileUri = FileProvider.getUriForFile(context,
									"com.jaldarix.greenappsolution.provider", file);
						}

						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setDataAndType(fileUri, fileMediaType);
						// Lets the chosen viewer read the content URI; setFlags replaces any flags
						// already on the intent.
						intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						// With no app for the media type, startActivity throws and a toast is
						// shown instead.
						try {
							context.startActivity(intent);
						} catch (Exception e) {
							Toast.makeText(context,
									context.getString(R.string.unable_to_open_file),
									Toast.LENGTH_LONG).show();
						}
					}
				}
			}
		}
		cursor.close();
	}

	public static  OnlineExamFragment getInstance() {
		return _instance;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.viewonlineexam, container, false);
		// The activity becomes the context used by the adapter, the dialogs, the toasts and the
		// broadcast receivers.
		context = getActivity();
		_instance = this;
		SharedPreferences sharedPref = getActivity().getSharedPreferences("Regiter_id", Context.MODE_PRIVATE);

		// An absent user id is stored as "N/A".
		userId = sharedPref.getString("user_id", "N/A");

		sharedPref.getString("subdomain", "N/A");
		sharedPref.getString("academic_session", "N/A");
		sharedPref.getString("faculty_id_words", "N/A");
		sharedPref.getString("ses_id", "N/A");

		addButton = view.findViewById(R.id.addfloating);
		examList = view.findViewById(R.id.brivibex_rv);
		final TextView noRecordText = view.findViewById(R.id.norecordfound);

		try {

			examList.setHasFixedSize(true);
			RecyclerView.LayoutManager mLayoutManager;
			// A grid with a span of 1 lays the rows out as a single column.
			mLayoutManager = new GridLayoutManager(context, 1);
			examList.setLayoutManager(mLayoutManager);
			// Receives the same exams list that loadExams fills.
			adapter = new ExamAdapter(context,exams);
			examList.setAdapter(adapter);

		} catch (Exception hv) {
		}


		// The add button opens ExamTeachBottomSheet over the activity.
		addButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				ExamTeachBottomSheet examTeachBottomSheet = new ExamTeachBottomSheet();
				examTeachBottomSheet.show(getActivity().getSupportFragmentManager(), examTeachBottomSheet.getTag());
			}
		});

		return view;
	}
	/**
	 * Sends the seven filters as POST form fields. The shared progress dialog is shown first and
	 * dismissed in both the success callback and the error callback.
	 */
	public void loadExams(final String userId, final String subdomain, final String classId, final String sectionId,
						   final String term, final String assessment, final String subject) {

		AppConfig.showProgress(context);

		String urls = AppConfig.examListUrl;

		StringRequest strReq = new StringRequest(Request.Method.POST,
				urls, new Response.Listener() {

			@Override
			public void onResponse(Object o) {
				String response = (String) o;

				// Dismissed before parsing, so a malformed reply cannot leave the dialog open.
				AppConfig.progressDialog.dismiss();
				Log.i("dashboard_imagee",response);
				try {
					JSONObject jsonObject = new JSONObject(response);
					// A missing "error" key reads as false and is treated as success.
					boolean errorStatus = jsonObject.optBoolean("error");
					// Old rows are removed and the view is refreshed before parsing. So an error
					// reply, an empty array or a missing "exam" array all leave the list empty
					// rather than showing earlier rows.
					exams.clear();
					adapter.notifyDataSetChanged();
					if(!errorStatus){
						JSONArray jsonArray  = jsonObject.getJSONArray("exam");
						for( int i = 0 ; i < jsonArray.length(); i++){

							// optString yields a string even for absent keys, so each value passed
							// to ExamModel is non-null. The arguments below must follow the order
							// of the ExamModel constructor's parameters.
							JSONObject examObject = jsonArray.optJSONObject(i);
							String id = examObject.optString("id");
							String string_term_id = examObject.optString("term_id");
							String string_assessment_id = examObject.optString("assessment_id");
							String string_class_id = examObject.optString("class_id");
							String string_section_id = examObject.optString("section_id");
							String string_subject_id = examObject.optString("subject_id");
							String string_session_id = examObject.optString("session_id");
							String string_exam_date = examObject.optString("exam_date");
							String string_start_time = examObject.optString("start_time");
							String string_end_time = examObject.optString("end_time");
							String string_duration = examObject.optString("duration");
							String string_no_of_question = examObject.optString("no_of_question");
							String string_max_marks = examObject.optString("max_marks");
							String string_details = examObject.optString("details");
							String string_pdf = examObject.optString("pdf");
							String string_pdf_path = examObject.optString("pdf_path");
							String string_user_id = examObject.optString("user_id");
							String string_faculty_id = examObject.optString("faculty_id");
							String string_created = examObject.optString("created");
							String subject_name  = examObject.optString("subject");

							exams.add(new ExamModel(id,string_term_id,string_assessment_id,string_class_id,string_section_id,
									string_subject_id,string_session_id,string_exam_date,string_start_time,string_end_time,string_duration,
									string_no_of_question,string_max_marks,string_details,string_pdf,string_pdf_path,string_user_id,
									string_faculty_id,string_created,subject_name));

						}
						// Reassigns the same list and redraws the new rows. With zero exams, the
						// earlier notify has already shown the empty list.
						if(exams.size() > 0){
							adapter.exams = exams;
							adapter.notifyDataSetChanged();
						}
					}else{
						// An error reply shows "Not Found"; the list was already cleared above.
						Toast.makeText(context,"Not Found",Toast.LENGTH_SHORT).show();
					}

				} catch (Exception em){}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				Toast.makeText(context,"Something went wrong",Toast.LENGTH_SHORT).show();
				AppConfig.progressDialog.dismiss();
			}
		}) {

			// Uses the captured final arguments; the userId parameter shadows the field of the
			// same name.
			@Override
			public Map<String, String> getParams() {

				Map<String, String> params = new HashMap<String, String>();


				params.put("user_id", userId);
				params.put("subdomain", subdomain);
				params.put("class_id", classId);
				params.put("section_id", sectionId);
				params.put("term_id", term);
				params.put("assessment_id", assessment);
				params.put("subject_id", subject);

				return params;
			}

		};
		AppController.getInstance().addToRequestQueue(strReq);
	}

	/**
	 * Inner class, so each adapter is tied to the fragment that created it and reads that
	 * fragment's context. Besides the rows, it holds the notification and DownloadManager state
	 * that AttachmentDownloadClickListener writes and DownloadTask reads.
	 */
	public class ExamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

		// Owning fragment, reachable from the item listeners
		public final OnlineExamFragment fragment = OnlineExamFragment.this;
		public Context context;
		/**
		 * The initial empty list is replaced by the constructor argument, and loadExams later
		 * assigns the fragment's list again.
		 */
		public ArrayList<ExamModel> exams = new ArrayList<>();
		public ExamAdapter(Context context,ArrayList<ExamModel> exams){
			this.exams= exams;
			this.context = context;
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
			// viewType is ignored; every row gets an ExamViewHolder built on the onlineexam_ui
			// layout.
			return new ExamAdapter.ExamViewHolder(f.a.a.a.a_2.a(viewGroup, R.layout.onlineexam_ui, viewGroup,false));
		}
		/**
		 * Null until an attachment download click sets it; DownloadTask reads it through
		 * getNotificationManager.
		 */
		public NotificationManager notificationManager;
		public h_2 notificationBuilder;
		/**
		 * A fixed id, so each progress and completion notice replaces the same notification rather
		 * than stacking.
		 */
		public int notificationId = 1;
		public long downloadId;
		public DownloadManager downloadManager = null;

		/**
		 * Each bind creates new listeners that hold the bind-time position, so they act on
		 * whatever exam is at that index when tapped.
		 */
		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
			// set the data in items

			final String pdfPathURL = exams.get(position).getPdfUrl();
			((ExamViewHolder)viewHolder).examDateText.setText(exams.get(position).examDate);
			((ExamViewHolder)viewHolder).youtubeLinkText.setText(exams.get(position).getYoutubeLink());
			((ExamViewHolder)viewHolder).startTimeText.setText(exams.get(position).getStartTimeText());
			((ExamViewHolder)viewHolder).endTimeText.setText(exams.get(position).endTime);
			((ExamViewHolder)viewHolder).attachmentNameText.setText(exams.get(position).attachmentName);
			((ExamViewHolder)viewHolder).subjectText.setText(exams.get(position).subject);

			((ExamViewHolder)viewHolder).cardLayout.setOnClickListener(new OpenPdfClickListener(ExamAdapter.this,position));

			((ExamViewHolder)viewHolder).cardLayout.setOnLongClickListener(new ItemOptionsLongClickListener(ExamAdapter.this,position));

			((ExamViewHolder)viewHolder).attachmentButton.setOnClickListener(new AttachmentDownloadClickListener(ExamAdapter.this,position,
					pdfPathURL));
		}

		/**
		 * Starts ShowPdfActivity with the attachment path and title as extras, plus the exam's id,
		 * date and end time. The fragment's context is cast to Activity for the slide transition;
		 * this holds because onCreateView sets the context from getActivity().
		 */
		public final void openPdf(int position, String path, String Title) {


			Intent intent = new Intent(OnlineExamFragment.this.context, ShowPdfActivity.class);
			intent.putExtra("path", path);
			intent.putExtra("imagename", Title);
			intent.putExtra("exam_id", exams.get(position).examId);
			intent.putExtra("examdate", exams.get(position).examDate);
			intent.putExtra("endtime", exams.get(position).endTime);
			OnlineExamFragment.this.context.startActivity(intent);
			((Activity) OnlineExamFragment.this.context).overridePendingTransition(R.anim.slide_in,
					R.anim.side_out);

		}

		@Override
		public int getItemCount() {
			return exams.size();
		}


		public class ExamViewHolder extends RecyclerView.ViewHolder{
			public LinearLayout cardLayout;
			public Button attachmentButton;
			public TextView attachmentNameText,startTimeText,endTimeText,youtubeLinkText,examDateText,subjectText;
			public ExamViewHolder(View itemView) {
				super(itemView);
				TextView title = (TextView) itemView.findViewById(R.id.title_homework);
				attachmentButton = (Button) itemView.findViewById(R.id.attachment_homework);
				cardLayout = (LinearLayout) itemView.findViewById(R.id.linear_card);
				TextView assignDate = (TextView) itemView.findViewById(R.id.assigndate_t);
				examDateText = (TextView) itemView.findViewById(R.id.submissiondate_t);
				subjectText = (TextView) itemView.findViewById(R.id.subject_t);
				TextView classSection = (TextView) itemView.findViewById(R.id.class_andsection);
				attachmentNameText = (TextView) itemView.findViewById(R.id.attachmentname);
				startTimeText = (TextView) itemView.findViewById(R.id.starttimetv);
				endTimeText = (TextView) itemView.findViewById(R.id.endtimetv);
				youtubeLinkText = (TextView) itemView.findViewById(R.id.youtubelink);

			}
		}


		/**
		 * Streams a URL to a timestamped file under external storage on a worker thread. While it
		 * runs, it shows a non-cancelable horizontal progress dialog and updates the notification;
		 * at the end its result text is shown in a toast.
		 */
		public class DownloadTask extends AsyncTask<String, String, String> {

			public ProgressDialog progressDialog;
			public String fileName;
			public String path;

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				progressDialog = new ProgressDialog(context);
				progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				progressDialog.setCancelable(false);
				progressDialog.show();
			}

			@Override
			protected String doInBackground(String... f_url) {
				int count;
				InputStream input = null;
				OutputStream output = null;
				try {
					URL url = new URL(f_url[0]);
					URLConnection connection = url.openConnection();
					connection.connect();
					// The content length is -1 when the server sends none. In that case no
					// progress is published and the dialog stays at 0.
					int lenghtOfFile = connection.getContentLength();
					// download the file
					input = new BufferedInputStream(url.openStream(),
							8192);
					// A timestamp prefix with one-second resolution keeps repeated downloads of
					// one URL from overwriting each other, unless two start within the same
					// second: ".../paper.pdf" becomes "<timestamp>_paper.pdf". A URL without '/'
					// gives lastIndexOf -1, so the whole string is used.
					String timeStamp = new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss").format(new Date());
					fileName = timeStamp + "_" + f_url[0].substring(f_url[0].lastIndexOf('/') + 1, f_url[0].length());
					path = Environment.getExternalStorageDirectory() + File.separator + "aattachmentschool/";
					File file = new File(path);
					if (!file.exists()) {
						file.mkdirs();
					}
					output = new FileOutputStream(path + fileName);
					byte data[] = new byte[1024];
					long total = 0;
					while ((count = input.read(data)) != -1) {
						total += count;
						if (lenghtOfFile > 0) {
							// total is a long, so total * 100 cannot overflow for large files. For
							// example, 3000 of 12000 bytes publishes "25", which onProgressUpdate
							// parses back to an int.
							publishProgress("" + (int) ((total * 100) / lenghtOfFile));
						}
						output.write(data, 0, count);
					}
					output.flush();

					output.close();
					input.close();
					// Success returns the full saved path. Any exception falls through to the
					// failure text after finally has closed the streams.
					return "Downloaded at: " + path + fileName;

				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					try {
						if (output != null) output.close();
					} catch (Exception e) {
					}
					try {
						if (input != null) input.close();
					} catch (Exception e) {
					}
				}
				return "Something went wrong";
			}

			/**
			 * Runs on the main thread and re-posts notification notificationId from
			 * notificationBuilder, so the fields that AttachmentDownloadClickListener.onClick sets
			 * after execute must already be in place. They are, because this callback cannot run
			 * until that onClick has returned.
			 */
			@Override
			protected void onProgressUpdate(String... progress) {
				progressDialog.setProgress(Integer.parseInt(progress[0]));
				notificationBuilder.a(100, Integer.parseInt(progress[0]), false);
				getNotificationManager().notify(notificationId, notificationBuilder.a());
			}

			@Override
			protected void onPostExecute(String message) {
				// Runs on the main thread on both success and failure; the toast shows either the
				// saved path or the failure text.
				progressDialog.dismiss();
				notificationBuilder.a("Download completed");
				notificationBuilder.a(0, 0, false);
				getNotificationManager().notify(notificationId, notificationBuilder.a());
				Toast.makeText(context, message, Toast.LENGTH_LONG).show();
			}
		}
		public NotificationManager getNotificationManager(){
			return notificationManager;

		}

		/**
		 * Asks for confirmation. Yes passes the position and the row view to
		 * DeleteConfirmListener; No only cancels the dialog.
		 */
		public final void confirmDelete(final int adapterPosition,final View view) {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(OnlineExamFragment.this.context);
			alertDialogBuilder.setTitle("Delete");
			alertDialogBuilder.setMessage("Are you sure want to Delete?");
			alertDialogBuilder.setPositiveButton("Yes",new DeleteConfirmListener(ExamAdapter.this,adapterPosition,view));
			alertDialogBuilder.setNegativeButton("No",new CancelDialogListener(ExamAdapter.this));
			alertDialogBuilder.show();
		}
	}
}
