/*
 * Builds one input row view for a ValueData entry. It inflates the row layout and gives the
 * background image rounded corners through Glide. It fills in the title and the dw text, and picks
 * the icon through a resource name built from the entry id. HomeFragment calls it once per entry
 * and then looks up the row's EditText itself.
 */
package com.base.app.Manager;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.app.R;
import com.base.app.data.ValueData;
import com.base.tools.UITools;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class ItemCreateManager {
    public static View CreateEdit(Activity activity, ValueData valueData){

        View view = View.inflate(activity, R.layout.item_value_input,null);
        ImageView imageView = view.findViewById(R.id.item_value_bg);
        // The 40 is in dp and is converted to pixels by UITools.dp2px before Glide gets it.
        int cornerRadius = UITools.dp2px(40);
        Glide.with(activity).load(R.drawable.icon_value_input_bg)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(cornerRadius)))
                .into(imageView);
        TextView value_title = view.findViewById(R.id.item_value_title);
        value_title.setText(valueData.getTitle());
        TextView value_dw = view.findViewById(R.id.item_value_dw);
        value_dw.setText(valueData.getDw());
        ImageView imageViewIcon = view.findViewById(R.id.item_value_icon);
        // The name is the prefix plus the id, so id 3 looks up icon_value_log3. Each id therefore
        // needs a drawable with that name.
        int resId = UITools.getRes(activity,("icon_value_log"+valueData.getId()));
        imageViewIcon.setImageResource(resId);

        return view;
    }
}
