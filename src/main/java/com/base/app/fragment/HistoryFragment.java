/*
 * Lists every saved CalculationHistroyBean as a row in a vertical layout. refreshView clears the
 * layout and rebuilds every row from the database. It runs from onResume and whenever
 * setUserVisibleHint reports the fragment visible; the second path is how MBaseMainActivity's tab
 * switch shows records saved since the last visit. bindView runs in onCreateView, before either
 * path, because refreshView needs m_scrollView.
 */
package com.base.app.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.app.R;
import com.base.app.bean.CalculationHistroyBean;
import com.base.tools.UITools;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class HistoryFragment extends Fragment {

    View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_history,container,false);

        bindView();

        return view;
    }

    LinearLayout m_scrollView;

    /**
     * 初始化控件
     */
    private void bindView() {

        m_scrollView = view.findViewById(R.id.history_scrollView);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            refreshView();
        }
    }

    private void refreshView(){
        // Rows are rebuilt from scratch each time, so the old ones are removed first to keep
        // records from appearing twice.
        if (m_scrollView.getChildCount() > 0) {
            m_scrollView.removeAllViews();
        }
        // With no saved records the loop never runs and the layout stays empty.
        List<CalculationHistroyBean> listAll = CalculationHistroyBean.listAll(CalculationHistroyBean.class);
        for (int i = 0; i < listAll.size(); i++) {
            CalculationHistroyBean bean = listAll.get(i);

            // The row is inflated without a parent, so addView below attaches it with the layout's
            // default parameters.
            View item = View.inflate(getContext(), R.layout.list_item_history,null);

            TextView param0 = item.findViewById(R.id.list_item_param_0);
            TextView param1 = item.findViewById(R.id.list_item_param_1);
            TextView param2 = item.findViewById(R.id.list_item_param_2);
            TextView param3 = item.findViewById(R.id.list_item_param_3);
            TextView param4 = item.findViewById(R.id.list_item_param_4);
            TextView param5 = item.findViewById(R.id.list_item_param_5);
            TextView param6 = item.findViewById(R.id.list_item_param_6);
            ImageView imageView = item.findViewById(R.id.item_history_image);
            int cornerRadius = UITools.dp2px(40);
            Glide.with(getActivity()).load(R.drawable.icon_value_input_bg)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(cornerRadius)))
                    .into(imageView);

            // Each label wraps the stored text together with its unit. A null field would print as
            // null, because String.format renders null that way for %s.
            param0.setText(String.format("覆岩平均容重：%skg/m³" , bean.getVaule0()));
            param1.setText(String.format("煤柱极限强度：%sMPa" , bean.getVaule1()));
            param2.setText(String.format("平均采深：%sm" , bean.getVaule2()));
            param3.setText(String.format("条带采宽：%sm" , bean.getVaule3()));
            param4.setText(String.format("煤柱长：%sm" , bean.getVaule4()));
            param5.setText(String.format("煤柱屈服区跨度：%sm" , bean.getVaule5()));
            // Vaule6 is the safety factor as saved, for example 1.3.
            param6.setText(String.format("安全系数：%s" , bean.getVaule6()));

            TextView result = item.findViewById(R.id.list_item_result);
            // The stored result has no unit (the result dialog adds m), so this row shows the bare
            // number.
            result.setText("" + bean.getResult());

            m_scrollView.addView(item);
        }
    }
}
