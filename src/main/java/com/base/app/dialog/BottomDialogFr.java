package com.base.app.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.base.app.R;

/**
 * Bottom sheet that offers the safety factors. The picked one goes to the callback and the sheet
 * closes. Its window is placed as the result sheet's is.
 */
public class BottomDialogFr extends BottomResultDialog {

    public interface CallBack {
        void onClickCollect(float num);
    }

    private CallBack m_callBack;

    public void setClickCollectCallback(CallBack callBack) {
        m_callBack = callBack;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        ViewGroup frView = (ViewGroup) inflater.inflate(R.layout.dialog_bottom_fr, null);
        // Every child is one factor, its text the value.
        for (int i = 0; i < frView.getChildCount(); i++) {
            final TextView item = (TextView) frView.getChildAt(i);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    m_callBack.onClickCollect(Float.parseFloat(item.getText().toString()));
                    dismiss();
                }
            });
        }
        return frView;
    }
}
