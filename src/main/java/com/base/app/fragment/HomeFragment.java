/*
 * Input screen for the calculation. initData parses the asset named data as a JSON array of
 * ValueData, and initView builds one row per entry through ItemCreateManager. The entry with id 6
 * becomes a safety-factor field that is filled only from BottomDialogFr; all other fields are kept
 * in order in m_listEdit. On calculate, onClickCalculation validates the fields, turns six inputs
 * and the safety factor into one result, shows it in BottomResultDialog and saves a
 * CalculationHistroyBean for HistoryFragment. onCreateView must call initData, bindView and
 * initView in that order, since each one uses what the one before it sets.
 */
package com.base.app.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.base.app.Manager.ItemCreateManager;
import com.base.app.R;
import com.base.app.bean.CalculationHistroyBean;
import com.base.app.data.ValueData;
import com.base.app.dialog.BottomDialogFr;
import com.base.app.dialog.BottomResultDialog;
import com.base.tools.CalculatorTools;
import com.base.tools.Tools;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class HomeFragment extends Fragment{

    View view;

    /**
     * Holds the entries in asset file order, which fixes both the order of the rows and the
     * indices the formula uses.
     */
    List<ValueData> m_listValueData;


    LinearLayout m_scrollView;

    List<EditText> m_listEdit;

    /**
     * Set only when an entry has id 6; clearEdit and onClickCalculation both read it.
     */
    EditText m_safeEdit;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view =inflater.inflate(R.layout.fragment_home,container,false);

        initData();

        bindView();

        initView();

        return view;
    }


    private void bindView(){
        m_scrollView = view.findViewById(R.id.home_scroll_layout);

        LinearLayout clear = view.findViewById(R.id.home_clear);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearEdit();
            }
        });

        LinearLayout calculation = view.findViewById(R.id.home_calculation);
        calculation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickCalculation();
            }
        });

    }

    /**
     *   初始化数据
     */
    private void initData(){
        String dataString = Tools.getAssetsTxt(getContext(),"data");
        m_listValueData =  new ArrayList<>();
        m_listEdit = new ArrayList<>();
        // Empty or missing asset text leaves both lists empty, so no rows are built.
        if (!TextUtils.isEmpty(dataString)) {
            Gson gson = new Gson();

            try {
                JSONArray jsonArray = new JSONArray(dataString);
                for (int i = 0 ;i <jsonArray.length(); i++) {

                    ValueData valueData = gson.fromJson(jsonArray.getJSONObject(i).toString(),ValueData.class);
                    m_listValueData.add(valueData);
                }

            } catch (JSONException e) {
                // A malformed array or element ends parsing here. Entries parsed before it are
                // kept, so the screen shows a partial list.
                e.printStackTrace();
            }

        }
    }

    /**
     *  设置view
     */
    private void initView(){
        for (int i =0 ;i<m_listValueData.size();i++){

            ValueData valueData  = m_listValueData.get(i);
            View view = ItemCreateManager.CreateEdit(getActivity(),valueData);
            EditText editText  = view.findViewById(R.id.item_value_edit);
            // 安全系数输入框通过底部弹窗选择数值
            if (valueData.getId()==6) {
                editText.setText("1.2-1.5");
                editText.setHintTextColor(Color.rgb(0, 0, 0));
                // Turning off touch focus sends a tap to the click listener, which opens the
                // picker instead of the keyboard.
                editText.setFocusableInTouchMode(false);
                editText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BottomDialogFr fr = new BottomDialogFr();
                        fr.setClickCollectCallback(new BottomDialogFr.CallBack() {
                            @Override
                            public void onClickCollect(float num) {
                                // The picked float becomes the field text; for example, 1.3f
                                // becomes 1.3, which passes the length check in
                                // onClickCalculation.
                                m_safeEdit.setText(""+ num);
                            }
                        });
                        fr.show(getChildFragmentManager(),"DF");

                    }
                });
                m_safeEdit = editText;
            }else {
                // Indices into values follow the order of these entries in the asset, with id 6
                // left out. The formula below expects exactly six of them.
                m_listEdit.add(editText);
            }

            m_scrollView.addView(view);

        }
    }

    /**
     *  清除输入
     */
    private void clearEdit(){
        for (int i =0 ;i<m_listEdit.size();i++){
                EditText editText = m_listEdit.get(i);
                editText.setText("");

        }
        // Puts the range text back, and onClickCalculation rejects it until a value is picked
        // again.
        m_safeEdit.setText("1.2-1.5");
    }

    /**
     *  开始计算
     */
    private void onClickCalculation(){

        List<Float> values = new ArrayList<>();

        // 判断输入参数 并转换为float
        for (int i =0 ;i<m_listEdit.size();i++) {

            EditText editText = m_listEdit.get(i);
            // One empty field stops the whole calculation with a toast, and nothing is saved.
            if (TextUtils.isEmpty(editText.getText().toString())){
                Toast.makeText(getContext() ,"非法输入",Toast.LENGTH_SHORT).show();
                return;
            }
            float parseFloat;
            try {
                parseFloat = Float.parseFloat(editText.getText().toString());
            } catch (NumberFormatException e) {
                // Turning a parse failure into NaN lets the single check below reject both
                // unparsable text and the literal text NaN.
                parseFloat = Float.NaN;
            }
            if (Float.isNaN(parseFloat)){
                Toast.makeText(getContext() ,"非法输入",Toast.LENGTH_SHORT).show();
                return;
            }
            values.add(parseFloat);
        }
        // 安全系数
        int length = m_safeEdit.getText().toString().length();
        // Only texts up to three characters long get through, such as 1.3. The default 1.2-1.5 has
        // seven characters and is rejected, so a value has to be picked first.
        if (length <=3){
            float parseFloat = Float.parseFloat(m_safeEdit.getText().toString());
            if (Float.isNaN(parseFloat)){
                Toast.makeText(getContext() ,"非法输入",Toast.LENGTH_SHORT).show();
                return;
            }
        }else {
            Toast.makeText(getContext() ,"非法输入",Toast.LENGTH_SHORT).show();
            return;
        }
        //开始计算
        double numerator_1 = CalculatorTools.mul(CalculatorTools.mul(CalculatorTools.mul(values.get(0),values.get(2)),values.get(3)),values.get(4));
        double numerator_2 = CalculatorTools.mul(CalculatorTools.mul(CalculatorTools.mul(values.get(4) - CalculatorTools.mul(2,values.get(5)),values.get(5)) , values.get(1)) , Math.pow(10, 5));

        double denominator_1 = CalculatorTools.mul(CalculatorTools.mul(values.get(1),Math.pow(10 , 5)) , (values.get(4)-values.get(5)));
        double denominator_2 = CalculatorTools.mul(CalculatorTools.mul(values.get(0),values.get(2)),values.get(4));

        // Parsed again because the check above kept its value only in a local inside that block.
        float safe = Float.parseFloat(m_safeEdit.getText().toString());
        double result = CalculatorTools.mul(safe ,CalculatorTools.div(CalculatorTools.add(numerator_1,numerator_2),CalculatorTools.sub(denominator_1,denominator_2)));
        String showText = CalculatorTools.doubleToString(result);
        // A result of 0.01 or less, negative ones included, counts as bad input. It gets only a
        // toast, with no dialog and no saved record.
        if (result > 0.01){
            BottomResultDialog dialog = new BottomResultDialog();
            dialog.setResult(showText + "m");
            // After the dialog is shown, the record is saved with the inputs in index order, the
            // safety factor sixth and the result without its unit last, which matches the labels
            // in HistoryFragment.
            dialog.show(getChildFragmentManager(),"DF");

            //必须设置固定顺序
            new CalculationHistroyBean(values.get(0).toString(), values.get(1).toString(),
                    values.get(2).toString(), values.get(3).toString(),
                    values.get(4).toString(), values.get(5).toString(), safe + "", showText).save();
            Log.v("计算结果" , result +"");
        }else{
            Toast.makeText(getContext() ,"参数输入错误, 计算异常",Toast.LENGTH_SHORT).show();
        }

    }
}
