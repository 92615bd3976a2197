/*
 * Fills the fragment's section list from a JSON reply holding an "error" flag and a "section"
 * array of objects with "id" and "section" fields, then binds that list to the section spinner.
 */
package app.exam.addonline;

import android.util.Log;
import android.widget.ArrayAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import app.model2.SectionItem;

import com.android.volley.Response;

public class SectionResponseListener implements Response.Listener {

	public final AddOnlineExamFragment fragment;
	public SectionResponseListener(AddOnlineExamFragment addOnlineExamFragment) {
		fragment = addOnlineExamFragment;
	}
	@Override
	public void onResponse(Object o) {

		String response = (String)o;

		Log.i("dashboard_imagee",response);
		try {
			JSONObject jsonObject = new JSONObject(response);
			// A missing "error" key reads as false and is treated as success. When error is true,
			// nothing is added and no message is shown.
			boolean errorStatus = jsonObject.optBoolean("error");
			{if(!errorStatus){
				// Throws if "section" is absent, which lands in the catch. Sections are appended
				// without clearing fragment.sectionItems first, so earlier entries stay.
				JSONArray jsonArray  = jsonObject.getJSONArray("section");
				for( int i = 0 ; i < jsonArray.length(); i++){

					JSONObject sectionObject = jsonArray.optJSONObject(i);
					String sectionId = sectionObject.optString("id");
					String sectionName = sectionObject.optString("section");
					fragment.sectionItems
							.add(new SectionItem(sectionId,sectionName));
				}
				// The spinner is left unchanged when there are no sections. Parse failures fall to
				// the catch, which logs them.
				if(fragment.sectionItems.size() > 0){

					ArrayAdapter adapter = new ArrayAdapter<SectionItem>(fragment.context,
							android.R.layout.simple_spinner_dropdown_item,fragment.sectionItems);
					adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					fragment. sectionSpinner.setAdapter(adapter);
				}
			}}

		} catch (Exception em){
			Log.e("SectionResponseListener", "Failed to parse section response", em);
		}

	}
}
