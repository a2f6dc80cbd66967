/*
 * Shows a correction form for one business: onCreate reads the business id extra, inflates the
 * layout and gives the submit button a CorrectSubmitClickListener built with this activity, which
 * can read the id and the entered text through the two static accessors.
 */
package com.welnelio.carmanager.search.busin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.welnelio.carmanager.CorrectSubmitClickListener;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.base.BaseActivity;

public class BusinCorrectActivity extends BaseActivity
{
    private String businId;
    private EditText correctEdit;
    private View submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Null when the extra is missing; it is stored as is and only read through getBusinId.
        businId = intent.getStringExtra("com.welnelio.carmanager.EXTRA.BUSIN_ID");

        setContentView(R.layout.activity_busin_correct);

        correctEdit = (EditText) findViewById(R.id.edtxt_correct);
        submitButton = findViewById(R.id.btn_submit_correct);
        submitButton.setOnClickListener(new CorrectSubmitClickListener(this));
    }

    public static String getBusinId(BusinCorrectActivity activity)
    {
        return activity.businId;
    }

    public static EditText getCorrectEdit(BusinCorrectActivity activity)
    {
        return activity.correctEdit;
    }
}
