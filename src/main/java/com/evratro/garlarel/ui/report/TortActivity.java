/*
 * Receives the report type, reason id, reason name and plan id as intent extras through
 * startActivity, shows the reason name and lets the user type the reason text. The submit button
 * is enabled only while the trimmed text is non-empty. submit reads the extras back into the
 * request map. On success the screen closes with a toast; on failure the button comes back and the
 * server message is shown.
 */
package com.evratro.garlarel.ui.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.R;
import com.evratro.garlarel.model.ReportRetrofit;
import com.evratro.mvpbase.presenter.BaseNullKtPresenter;
import com.evratro.mvpbase.view.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Expert plan report with a written reason (report reasons of type 1 in ReportListLayout): shows
 * the chosen reason and sends expert/report with type, tipoff_id, plan_id and the text.
 */
public class TortActivity extends BaseActivity<BaseNullKtPresenter> {

    private static final String KEY_TYPE = "type";
    private static final String KEY_TIPOFF_ID = "tipoff_id";
    private static final String KEY_TIPOFF_NAME = "tipoff_name";
    private static final String KEY_PLAN_ID = "plan_id";

    /**
     * type travels as a String and submit parses it to an int, so it must hold a decimal integer
     * such as "1".
     */
    public static void startActivity(Context context, String type, int tipoffId, String tipoffName, int planId) {
        Intent intent = new Intent(context, TortActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_TIPOFF_ID, tipoffId);
        intent.putExtra(KEY_TIPOFF_NAME, tipoffName);
        intent.putExtra(KEY_PLAN_ID, planId);
        context.startActivity(intent);
    }

    private EditText mTortEdit;
    private Button mSubmitBt;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_tort;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.textTitle)).setText("举报");
        ((TextView) findViewById(R.id.tortNameTv)).setText(getIntent().getStringExtra(KEY_TIPOFF_NAME));
        mTortEdit = findViewById(R.id.tortEdit);
        mSubmitBt = findViewById(R.id.tortSubmitBt);
        TextView countTv = findViewById(R.id.tortCountTv);
        // Starts disabled because the field starts empty; the watcher below is what enables it.
        mSubmitBt.setEnabled(false);
        mTortEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the raw length while enabling uses the trimmed text. For
                // example, "  ab " shows 5 and enables the button, while text of only spaces shows
                // its count but keeps the button disabled.
                countTv.setText(String.valueOf(s.length()));
                mSubmitBt.setEnabled(s.toString().trim().length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mSubmitBt.setOnClickListener(v -> submit());
    }

    private void submit() {
        Map<String, Object> map = new HashMap<>();
        String type = getIntent().getStringExtra(KEY_TYPE);
        // A missing type extra sends 1, and missing ids send 0 through getIntExtra's default.
        map.put("type", type == null ? 1 : Integer.parseInt(type));
        map.put("tipoff_id", getIntent().getIntExtra(KEY_TIPOFF_ID, 0));
        map.put("plan_id", getIntent().getIntExtra(KEY_PLAN_ID, 0));
        map.put("content", mTortEdit.getText().toString().trim());
        // Disabled during the request so a second tap cannot send the report twice. Only the error
        // path enables it again, since success finishes the screen.
        mSubmitBt.setEnabled(false);
        ReportRetrofit.expertReport(map, new DefaultObserver<Objects>() {
            @Override
            public void onSuccess(ResponseResult<Objects> result) {
                showToast("举报成功");
                finish();
            }

            @Override
            public void onException(int code, String msg) {
                mSubmitBt.setEnabled(true);
                showToast(msg);
            }
        });
    }
}
