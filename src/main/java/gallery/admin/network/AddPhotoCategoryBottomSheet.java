/*
 * Bottom sheet where an admin types a category title and submits it. Tapping submit checks the
 * field, shows the shared progress dialog and queues an AddCategoryRequest. That request's
 * response and error listeners receive this same sheet, the request reads titleField back when the
 * body is built, and the response listener dismisses the sheet on reply.
 */
package gallery.admin.network;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import app.rating.AppConfig;
import com.android.volley.Request;

import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class AddPhotoCategoryBottomSheet extends BottomSheetDialogFragment {
    /**
     * Public so AddCategoryRequest can read the title when building its body; both views are null
     * until onCreateView binds them.
     */
    public Button submitButton;
    public EditText titleField;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_bottom_sheet_addphotocategadmin, container, false);
        submitButton=v.findViewById(R.id.submitdetails);
        titleField=v.findViewById(R.id.title_et);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first rejects blank input, so "   " fails the check just as "" does and
                // no request is sent.
                if (titleField.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(),"Field is mandatory",Toast.LENGTH_SHORT).show();
                } else {
                    AppConfig.showProgress(getActivity());
                    // method 1 = POST
                    AddCategoryRequest request = new AddCategoryRequest(AddPhotoCategoryBottomSheet.this, Request.Method.POST,
                            AppConfig.ADD_CATEGORY_URL, new AddCategoryResponseListener(AddPhotoCategoryBottomSheet.this), new AddCategoryErrorListener(
                            AddPhotoCategoryBottomSheet.this
                    ));
                    AppController.getInstance().addToRequestQueue(request);
                }

            }
        });



        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
