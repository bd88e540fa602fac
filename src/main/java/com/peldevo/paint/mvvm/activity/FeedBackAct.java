/*
 * Checks the trimmed text, then posts it as the content body parameter to the feedback endpoint
 * through NetWorkHelper. The reply's code decides which toast is shown and whether the screen
 * closes.
 */
package com.peldevo.paint.mvvm.activity;

import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.peldevo.paint.R;
import com.peldevo.paint.bean.APICommon;
import com.peldevo.paint.mvvm.base.BaseActivity;
import com.peldevo.paint.utils.NetWorkHelper;

import org.xutils.http.RequestParams;

/**
 * Sends the text typed to the server's feedback list. Its layout has no binding class, so binding
 * stays null and the views are looked up.
 */
public class FeedBackAct extends BaseActivity<ViewDataBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        EditText feedbackEdit = findViewById(R.id.feedbackEdit);
        findViewById(R.id.sendButton).setOnClickListener(v -> {
            // The text is trimmed so that input of only whitespace counts as empty. Such input is
            // refused with a prompt, and no request is made.
            String content = feedbackEdit.getText().toString().trim();
            if (content.isEmpty()) {
                ToastUtils.showShort("请输入反馈内容");
                return;
            }
            // The params are built for APICommon.FEED_BACK first, then the text is added, so the
            // endpoint's own parameters come from getXParams.
            RequestParams params = NetWorkHelper.getInstance().getXParams(APICommon.FEED_BACK);
            params.addBodyParameter("content", content);
            NetWorkHelper.getInstance().requestByXutilsNotCheckResultVip(this, params, true, result -> {
                // Only code 200 closes the screen. Any other code leaves it open with the typed
                // text still in the field, so the user can send again.
                if (result.getCode() == 200) {
                    ToastUtils.showShort("反馈成功，感谢您的意见");
                    finish();
                } else {
                    ToastUtils.showShort("反馈失败");
                }
            });
        });
    }
}
