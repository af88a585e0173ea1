/*
 * Shows a pair of prize goods side by side and runs a lottery draw for either one. bind fills both
 * halves from a CreditGoodsPair and hides the second half when it is absent. A tap on a draw
 * button checks login and credit, calls the lottery API with this holder as callback, and at once
 * opens a full-width dialog. The API answer lands in MLottery, which stores the result code and
 * requests fresh user info; UserInfo then replaces the global user and notifies other screens.
 * Taps on an item body open its detail screen.
 */
package com.app.taoxin.item;


import com.mdx.framework.FrameworkInit;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.app.taoxin.frg.FrgFxChoujiangDetail;
import com.app.taoxin.view.CreditGoodsPair;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MUser;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.udowsmap.R;

public class LotteryGoodsHolder extends BaseHolder
{
    public MImageView poster;
    public TextView title;
    public TextView price;
    public TextView endTime;
    public TextView stock;
    public TextView lotteryButton;
    public MImageView secondPoster;
    public TextView secondTitle;
    public TextView secondPrice;
    public TextView secondStock;
    public TextView secondEndTime;
    public TextView secondLotteryButton;
    public LinearLayout secondItemLayout;
    public LinearLayout firstItemLayout;
    /**
     * These dialog views are looked up anew on every draw and kept in fields, so they always point
     * at the most recently opened dialog.
     */
    public ImageView dialogCloseButton;

    public TextView dialogTitle;
    public RelativeLayout dialogLayout;
    public TextView dialogContent;
    public ImageView dialogIcon;
    public ImageView dialogImage;
    public TextView dialogConfirm;
    /**
     * Set by bind and read by every click path, so bind must run before any tap.
     */
    public CreditGoodsPair Prize;


    public LotteryGoodsHolder(View itemView)
    {
        this.rootView = itemView;
        context = this.rootView.getContext();
        bindViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent)
    {
        View view = LayoutInflater.from(context).inflate(2130969234, null);
        view.setTag(new LotteryGoodsHolder(view));
        return view;
    }

    private void bindViews()
    {
        rootView.setTag(this);
        poster = (MImageView) rootView.findViewById(R.id.mMImageView);
        title = (TextView) rootView.findViewById(2131756590);
        secondItemLayout = (LinearLayout) rootView.findViewById(2131756598);
        firstItemLayout = (LinearLayout) rootView.findViewById(2131756597);
        price = (TextView) rootView.findViewById(com.daltetia.psocial.R.id.mTextView_price);
        endTime = (TextView) rootView.findViewById(2131757624);
        lotteryButton = (TextView) rootView.findViewById(2131756588);
        secondPoster = (MImageView) rootView.findViewById(2131757616);
        secondTitle = (TextView) rootView.findViewById(2131757617);
        secondPrice = (TextView) rootView.findViewById(2131757618);
        stock = (TextView) rootView.findViewById(2131757623);
        secondStock = (TextView) rootView.findViewById(2131757625);
        secondEndTime = (TextView) rootView.findViewById(2131757626);
        secondLotteryButton = (TextView) rootView.findViewById(2131757627);

        // All four clickable views share this holder as their listener, and onClick tells them
        // apart by view id.
        lotteryButton.setOnClickListener(this);
        secondLotteryButton.setOnClickListener(this);
        secondItemLayout.setOnClickListener(this);
        firstItemLayout.setOnClickListener(this);

    }

    @Override
    public void onClick(final View v)
    {
        // 第一件商品的抽奖按钮
        if(v.getId() == 2131756588)
        {
            // Two guards come first. An empty userId sends the user to login. An item cost above
            // the stored credit shows "积分不足" (not enough points). For example, cost 50 against
            // credit 49 stops here, while 50 against 50 goes on.
            if(AppConfig.userId.equals(""))
            {
                AppConfig.toLogin(context);
                return;
            }
            else if(Prize.getFirst().credit > AppConfig.UserConfig.credit)
            {
                ActivityLauncher.showToast("积分不足", context);
                return;
            }

            // goodsId is recorded before the request. The reply is routed to this holder by the
            // method name "MLottery".
            goodsId = Prize.getFirst().id;
            ProtoFactory.createLotteryApi().load(context, this, "MLottery", goodsId);

            // The dialog is shown right away, without waiting for the draw reply, and its content
            // views are only looked up here; MLottery does not touch them.
            View dialogView = View.inflate(context, 2130968813, null);
            final Dialog dialog = new Dialog(context, com.daltetia.psocial.R.style.MyDialog);
            dialog.setContentView(dialogView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            Display display = ((Activity) context).getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
            android.view.WindowManager.LayoutParams params = dialog.getWindow().getAttributes(); //获取对话框当前的参数值
            // The window width is set to the display width so the dialog spans the screen. The
            // cast to Activity above requires the holder's context to be one.
            params.width = display.getWidth(); //宽度为屏幕宽度
            dialog.getWindow().setAttributes(params); //将属性设置给窗体
            dialog.setCanceledOnTouchOutside(false); //（当弹出对话框时）点击屏幕，对话框不消失
            dialog.show(); //显示对话框

            dialogImage = (ImageView) dialogView.findViewById(2131756131);
            dialogCloseButton = (ImageView) dialogView.findViewById(2131756103);
            dialogIcon = (ImageView) dialogView.findViewById(2131756133);
            dialogContent = (TextView) dialogView.findViewById(com.daltetia.psocial.R.id.tv_content);
            dialogTitle = (TextView) dialogView.findViewById(2131756136);
            dialogConfirm = (TextView) dialogView.findViewById(2131756135);
            dialogLayout = (RelativeLayout) dialogView.findViewById(2131756132);

            // Close and confirm both only dismiss the dialog; neither reads the draw result.
            dialogCloseButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    dialog.dismiss();
                }
            });

            dialogConfirm.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    dialog.dismiss();
                }
            });

            onAfterClick();
        }

        // 第二件商品的抽奖按钮
        else if(v.getId() == 2131757627)
        {
            // Mirrors the first button's path but reads the second item of the pair. The login and
            // credit guards behave the same way.
            if(AppConfig.userId.equals(""))
            {
                AppConfig.toLogin(context);
                return;
            }
            else if(Prize.getSecond().credit > AppConfig.UserConfig.credit)
            {
                ActivityLauncher.showToast("积分不足", context);
                return;
            }

            // goodsId now holds the second item's id, replacing any id from an earlier draw.
            goodsId = Prize.getSecond().id;
            ProtoFactory.createLotteryApi().load(context, this, "MLottery", goodsId);
            View dialogView = View.inflate(context, 2130968813, null);
            final Dialog dialog = new Dialog(context, com.daltetia.psocial.R.style.MyDialog);
            dialog.setContentView(dialogView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            Display display = ((Activity) context).getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
            android.view.WindowManager.LayoutParams params = dialog.getWindow().getAttributes(); //获取对话框当前的参数值
            params.width = display.getWidth(); //宽度为屏幕宽度
            dialog.getWindow().setAttributes(params); //将属性设置给窗体
            dialog.setCanceledOnTouchOutside(false); //（当弹出对话框时）点击屏幕，对话框不消失
            dialog.show(); //显示对话框

            dialogImage = (ImageView) dialogView.findViewById(2131756131);
            dialogCloseButton = (ImageView) dialogView.findViewById(2131756103);
            dialogIcon = (ImageView) dialogView.findViewById(2131756133);
            dialogContent = (TextView) dialogView.findViewById(com.daltetia.psocial.R.id.tv_content);
            dialogTitle = (TextView) dialogView.findViewById(2131756136);
            dialogConfirm = (TextView) dialogView.findViewById(2131756135);
            dialogLayout = (RelativeLayout) dialogView.findViewById(2131756132);

            dialogCloseButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    dialog.dismiss();
                }
            });

            dialogConfirm.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    dialog.dismiss();
                }
            });

            onAfterClick();
        }

        else if(v.getId() == 2131756597)
        {
            // A tap on the first item's body opens FrgFxChoujiangDetail in a TitleAct and passes
            // that goods model under the key "model".
            ActivityLauncher.startActivity(context, FrgFxChoujiangDetail.class, TitleAct.class, "model", Prize.getFirst());

        }

        else if(v.getId() == 2131756598)
        {
            // Same as the first body tap, but for the second item.
            ActivityLauncher.startActivity(context, FrgFxChoujiangDetail.class, TitleAct.class, "model", Prize.getSecond());

        }

    }

    private void onAfterClick()
    {

    }

    /**
     * Id of the goods most recently sent for a draw. Both buttons write it, so each new draw
     * overwrites it.
     */
    private String goodsId;
    /**
     * Result code of the last draw reply; it stays -1 until the first MLottery callback arrives.
     */
    public int code = -1;

    /**
     * Callback for the lottery request. It stores ret.code and then requests user info in every
     * case, so the user's credit is reloaded after each reply whatever the code is.
     */
    public void MLottery(MRet ret, ApiResult api)
    {
        code = ret.code;
        ProtoFactory.createGetUserInfoRequest().load(context, this, "UserInfo");
    }

    /**
     * Only a non-null user with API code 0 replaces the global UserConfig. After that, code 8 with
     * no payload goes through the executor to the names listed.
     */
    public void UserInfo(MUser muser, ApiResult api)
    {
        if(muser != null && api.getCode() == 0)
        {
            AppConfig.UserConfig = muser;
            FrameworkInit.executor.send("FrgWode,FrgFxChoujiang", 8, null);
        }

    }

    /**
     * The first item is always filled, so getFirst() must be non-null; the second half is shown
     * only when getSecond() is non-null. The labels read "库存：" (stock) and "截止日期：" (deadline), and
     * the button text embeds the cost, e.g. credit 50 gives "抽奖(50积分)".
     */
    public void bind(CreditGoodsPair prize)
    {
        this.Prize = prize;
        poster.setObj(Prize.getFirst().img);
        title.setText(Prize.getFirst().title);
        stock.setText("库存：" + Prize.getFirst().total);
        price.setText("￥" + Prize.getFirst().price);
        endTime.setText("截止日期：" + Prize.getFirst().endTime);
        lotteryButton.setText("抽奖(" + Prize.getFirst().credit + "积分)");

        if (Prize.getSecond() != null)
        {
            secondItemLayout.setVisibility(View.VISIBLE);
            secondPoster.setObj(Prize.getSecond().img);
            secondTitle.setText(Prize.getSecond().title);
            secondPrice.setText("￥" + Prize.getSecond().price);
            secondEndTime.setText("截止日期：" + Prize.getSecond().endTime);
            secondStock.setText("库存：" + Prize.getSecond().total);
            secondLotteryButton.setText("抽奖(" + Prize.getSecond().credit + "积分)");
        }
        else
        {
            // INVISIBLE rather than GONE keeps the empty half's space in the layout. Its views
            // keep whatever text an earlier bind put there, but they stay hidden.
            secondItemLayout.setVisibility(View.INVISIBLE);
        }

    }
}
