/*
 * Settings tab with four rows, all using this fragment as their click listener. onClick dispatches
 * on the clicked view's id. The about, help and feedback rows open their activities through
 * jumpActivity, while the cache row only shows a short toast.
 */
package com.base.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.base.app.R;
import com.base.app.activity.HelpActivity;
import com.base.app.baseActivity.AboutActivity;
import com.base.app.baseActivity.FeedbackActivity;

public class SettingFragment extends Fragment implements View.OnClickListener {

    View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_setting,container,false);

        LinearLayout feedback = view.findViewById(R.id.set_feedback);
        feedback.setOnClickListener(this);

        LinearLayout about = view.findViewById(R.id.set_about);
        about.setOnClickListener(this);

        LinearLayout des = view.findViewById(R.id.set_des);
        des.setOnClickListener(this);

        LinearLayout cache = view.findViewById(R.id.set_cache);
        cache.setOnClickListener(this);
        return view;
    }

    /**
     * Builds an explicit intent from the fragment's context, so it relies on the fragment being
     * attached to an activity when the click arrives.
     */
    private void jumpActivity(Class<?> cls){
        Intent intent = new Intent(getContext(),cls);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.set_about:
                jumpActivity(AboutActivity.class);
                break;
            case R.id.set_des:
                jumpActivity(HelpActivity.class);
                break;
            case R.id.set_cache:
                Toast.makeText(getContext() ,"清除成功",Toast.LENGTH_SHORT).show();
                break;
            case R.id.set_feedback:
                //跳转到反馈界面
                jumpActivity(FeedbackActivity.class);
                break;
            // Clicks from any other view that uses this listener are ignored.
            default:
                break;
        }
    }
}
