package com.daltetia.shoppingcar.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtil {
    /**
     * 显示带图标的Toast
     *
     * @param context   上下文对象，用于创建Toast
     * @param message   要显示的消息内容
     * @param iconResId 图标资源ID
     */
    public static void showToast(Context context, String message, int iconResId) {
        // Defaults to Toast.LENGTH_LONG.
        showToastWithIcon(context, message, iconResId, Toast.LENGTH_LONG);
    }

    /**
     * 显示带图标的Toast，可自定义显示时长
     *
     * @param context   上下文对象，用于创建Toast
     * @param message   要显示的消息内容
     * @param iconResId 图标资源ID
     * @param duration  Toast显示的时长，Toast.LENGTH_SHORT或Toast.LENGTH_LONG
     */
    public static void showToastWithIcon(Context context, String message, int iconResId, int duration) {
        // 创建Toast对象并设置显示内容和时长
        Toast toast = Toast.makeText(context, message, duration);
        // 设置Toast的显示位置为屏幕中央
        toast.setGravity(Gravity.CENTER, 0, 0);

        // 获取Toast的默认布局: a text toast has no view (getView() is null) when the app targets SDK 30+,
        // so the text toast's layout, a vertical LinearLayout holding the message, is made here
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView textView = new TextView(context);
        textView.setText(message);
        layout.addView(textView);
        toast.setView(layout);
        // 创建ImageView用于显示图标
        ImageView imageView = new ImageView(context);
        // 设置ImageView的图标资源
        imageView.setImageResource(iconResId);

        // 将图标添加到Toast布局的第一个位置
        layout.addView(imageView, 0);

        // 显示Toast
        toast.show();
    }
}
