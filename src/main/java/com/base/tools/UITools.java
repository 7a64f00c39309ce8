package com.base.tools;

import android.content.Context;
import android.content.res.Resources;

public class UITools {

    public static int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The drawable id for a name, or 0 when there is none.
     */
    public static int getRes(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
