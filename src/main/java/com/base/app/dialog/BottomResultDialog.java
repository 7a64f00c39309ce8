/*
 * A dialog pinned to the bottom of the screen that shows one line of result text and closes from
 * its button. The caller sets the text with setResult before showing the dialog. onCreateView puts
 * the text into the view, and onStart styles the window.
 */
package com.base.app.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.base.app.R;

public class BottomResultDialog extends DialogFragment {

    private View frView;
    /**
     * Stays null if setResult is never called, and a TextView shows null text as empty.
     */
    private String m_strResult;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.dialog_result_bottom, null);
        TextView result = frView.findViewById(R.id.result_dailog_text);
        // The text is read only here, so setResult must come before the view is created. Calls
        // made after that do not change what is shown.
        result.setText(m_strResult);
        ImageButton button = frView.findViewById(R.id.result_dailog_btn);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomResultDialog.this.dismiss();
            }
        });
        return frView;
    }

    public void setResult(String str){
        m_strResult = str;
    }

    private Window window;

    @Override
    public void onStart() {
        super.onStart();
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent); // 背景色透明的
        window.setWindowAnimations(R.style.bottomDialog); // 设置 Window 的进出动画
        WindowManager.LayoutParams params = window.getAttributes();//获取 Window 的 LayoutParams
        params.gravity = Gravity.BOTTOM;
        params.width = getResources().getDisplayMetrics().widthPixels; // 设置窗口宽度为充满全屏
        // The edited params take effect only after they are passed back through setAttributes.
        window.setAttributes(params);
    }
}
