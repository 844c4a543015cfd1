/*
 * Builds a bottom report dialog: the Builder picks a target id and a type code, the dialog hands
 * both to the ReportListLayout in its content view, hides the entries that
 * ReportListLayout.removeAuthor filters out, and closes itself when the list reports either
 * outcome.
 */
package com.evratro.garlarel.ui.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evratro.garlarel.R;
import com.evratro.mvpbase.dialog.BaseDialogFragment;

/**
 * Bottom dialog that wraps a ReportListLayout. The report id and type are taken from the Builder
 * into arguments, so a dialog the system re-creates reports the same target, and read when
 * initData runs.
 */
public class ReportDialogFm extends BaseDialogFragment {

    private static final String TAG = "ReportDialogFm";

    private ReportListLayout mReportListLayout;

    /**
     * Needed so the framework can re-create the fragment; such a dialog still needs arguments,
     * because initData reads them with requireArguments, which throws when none are set.
     */
    public ReportDialogFm() {
    }

    public ReportDialogFm(Builder builder) {
        Bundle args = new Bundle();
        args.putInt("reportId", builder.reportId);
        args.putInt("reportType", builder.reportType);
        setArguments(args);
    }

    @Override
    public void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), TAG);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_chat_report;
    }

    @Override
    public String getLocation() {
        return "BOTTM";
    }

    @Override
    public int getCloseBtnId() {
        return R.id.close_tv;
    }

    @Override
    public View initData(View contentVew) {
        mReportListLayout = (ReportListLayout) contentVew.findViewById(R.id.reportLayout);
        // ReportListLayout overrides getRootView to return its popup_root_view, so this clears
        // that view's background, not the window's.
        mReportListLayout.getRootView().setBackground(null);
        // A Builder that never set a value passes 0 here, since its int fields default to 0.
        mReportListLayout.setReportId(requireArguments().getInt("reportId"));
        mReportListLayout.setReportType(requireArguments().getInt("reportType"));
        mReportListLayout.removeAuthor();
        mReportListLayout.setReportListOnClickListener(new ReportListLayout.ReportListOnClickListener() {
            // The isSubscribe value is ignored; a start or a dismiss callback just closes the
            // dialog.
            @Override
            public void requestReportStart(int isSubscribe) {
                dismiss();
            }

            @Override
            public void reportdismiss() {
                dismiss();
            }
        });
        return contentVew;
    }


    public static class Builder {

        private int reportType;
        private int reportId;

        public Builder setReportType(int reportType) {
            this.reportType = reportType;
            return this;
        }

        public Builder setReportId(int reportId) {
            this.reportId = reportId;
            return this;
        }

        /**
         * Presets for the type code: articleType through topicCommentType set 1 to 6 in order, and
         * a later call overrides an earlier preset or setReportType.
         */
        public Builder articleType() {
            this.reportType = 1;
            return this;
        }

        public Builder articleCommentType() {
            this.reportType = 2;
            return this;
        }

        public Builder postsType() {
            this.reportType = 3;
            return this;
        }

        public Builder postsCommentType() {
            this.reportType = 4;
            return this;
        }

        public Builder topicType() {
            this.reportType = 5;
            return this;
        }

        public Builder topicCommentType() {
            this.reportType = 6;
            return this;
        }

        public ReportDialogFm build() {
            return new ReportDialogFm(this);
        }
    }
}
