/*
 * Shows the details of one lottery goods item passed in through the activity intent and lets the
 * user spend credit on a draw. A click first checks the login and the cached credit balance, then
 * sends the lottery request and opens a dialog that plays a chain of frame animations, each timed
 * by the total duration of its frames. The reply lands in MLottery, which stores the result in
 * sucess; the animation chain polls that field after the spin stage to choose the win or lose
 * ending. A successful reply also refreshes the user profile, so later credit checks use the new
 * balance.
 */
package com.app.taoxin.frg;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.config.ServerConfig;
import com.mdx.framework.dialog.PhotoShow;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MUser;
import com.daltetia.fx.proto.MCreditGoods;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.udowsmap.R;

/**
 * 抽奖详情
 */
public class FrgFxChoujiangDetail extends BaseFrg {
    public LinearLayout clik_mLinearLayout_chakan;
    public ImageView iv_choujiang;

    public MImageView mMImageView;
    public TextView mTextView_title;
    public TextView mTextView_price;
    public TextView mTextView_time_start;
    public TextView mTextView_time_end;
    public TextView clk_mTextView_chou;
    public TextView tv_content;
    public TextView tv_lingqu;
    public TextView tv_shouru;
    public RelativeLayout rel_state;
    public ImageView iv_close;
    public ImageView iv_state;
    /**
     * Shared by every animation stage and reassigned to the drawable of each new background; the
     * polling branch relies on it still holding the spin drawable.
     */
    private AnimationDrawable animationDrawable;
    /**
     * Goods shown by this screen. It is read from the intent in create and used by loaddata and by
     * every draw request.
     */
    public MCreditGoods mMCreditGoods;
    /**
     * Draw result shared between MLottery and the animation runnables: -1 means no reply yet, 1
     * means a win and 0 means a loss.
     */
    public int sucess = -1;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_fx_choujiang_detail);
        // The launching intent must carry an MCreditGoods under "model"; loaddata dereferences it
        // with no null check.
        mMCreditGoods = (MCreditGoods) getActivity().getIntent().getSerializableExtra("model");
        // Views must be bound before loaddata writes the goods fields into them.
        initView();
        loaddata();
    }

    private void initView() {
        mMImageView = (MImageView) findViewById(R.id.mMImageView);
        mTextView_title = (TextView) findViewById(R.id.mTextView_title);
        mTextView_price = (TextView) findViewById(com.daltetia.psocial.R.id.mTextView_price);
        mTextView_time_start = (TextView) findViewById(R.id.mTextView_time_start);
        mTextView_time_end = (TextView) findViewById(R.id.mTextView_time_end);
        clik_mLinearLayout_chakan = (LinearLayout) findViewById(R.id.clik_mLinearLayout_chakan);
        clk_mTextView_chou = (TextView) findViewById(R.id.clk_mTextView_chou);
        // Both click targets are routed to this fragment's onClick, which tells them apart by view
        // id.
        clk_mTextView_chou.setOnClickListener(this);
        clik_mLinearLayout_chakan.setOnClickListener(this);

    }

    public void loaddata() {
        mMImageView.setObj(mMCreditGoods.img);
        mTextView_title.setText(mMCreditGoods.title);
        // Concatenating with "" hands setText a CharSequence; a bare int passed to setText would
        // be taken as a string resource id.
        mTextView_price.setText("" + mMCreditGoods.price);
        mTextView_time_start.setText("" + mMCreditGoods.total);
        mTextView_time_end.setText("" + mMCreditGoods.endTime);
        clk_mTextView_chou.setText("" + mMCreditGoods.credit + "");
        mMImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the cover image opens it full size with the same image object that was
                // loaded into mMImageView.
                new PhotoShow(getContext(), mMCreditGoods.img).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clk_mTextView_chou) {
            // An empty userId counts as logged out, so the user is sent to log in and no request
            // is made.
            if (AppConfig.userId.equals("")) {
                AppConfig.toLogin(getContext());
            } else if (mMCreditGoods.credit > AppConfig.UserConfig.credit) {//积分不足
                ActivityLauncher.showToast("", getActivity());
            } else {
                sucess = -1;//-1可重置
                // The request goes out before the dialog and animation start; its reply arrives
                // later in MLottery, whose name is passed here as a string.
                ProtoFactory.createLotteryApi().load(getContext(), this, "MLottery", mMCreditGoods.id);
                // A new dialog is inflated for each draw, and the view fields below are
                // reassigned, so choujiang and its runnables always act on the newest dialog.
                final View viewd = View.inflate(getContext(), R.layout.dialog_chou, null);
                final Dialog dialog = new Dialog(getContext(), com.daltetia.psocial.R.style.MyDialog);
                dialog.setContentView(viewd, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                Display display = getActivity().getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                // Makes the dialog as wide as the default display.
                lp.width = display.getWidth(); // 设置宽度
                dialog.getWindow().setAttributes(lp);
                // Taps outside the dialog do not close it during the animation; closing is left to
                // the iv_close and tv_shouru handlers.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                iv_choujiang = (ImageView) viewd.findViewById(R.id.iv_choujiang);
                iv_close = (ImageView) viewd.findViewById(R.id.iv_close);
                iv_state = (ImageView) viewd.findViewById(R.id.iv_state);
                tv_content = (TextView) viewd.findViewById(com.daltetia.psocial.R.id.tv_content);
                tv_lingqu = (TextView) viewd.findViewById(R.id.tv_lingqu);
                tv_shouru = (TextView) viewd.findViewById(R.id.tv_shouru);
                rel_state = (RelativeLayout) viewd.findViewById(R.id.rel_state);
                LinearLayout ll_zhankai = (LinearLayout) viewd.findViewById(R.id.ll_zhankai);
                //关闭
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                tv_shouru.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                // Must run after the view fields above are assigned, because every stage sets
                // backgrounds on iv_choujiang.
                choujiang();
            }
        } else if (v.getId() == R.id.clik_mLinearLayout_chakan) {
            ActivityLauncher.startActivity(getContext(), FrgPtDetail.class, TitleAct.class, "url",
                    ServerConfig.getBaseUrl() + mMCreditGoods.url, "title", "");
        }
    }

    /**
     * Plays the draw as timed stages: a one-shot intro, then a looping spin, then a win or lose
     * animation and its result panel. Each delay is the sum of the current drawable's frame
     * durations, so each stage starts as the previous one ends.
     */
    private void choujiang() {
        iv_choujiang.setBackgroundResource(R.anim.choujiang1);//onclick 1 选择抽奖动画
        animationDrawable = (AnimationDrawable) iv_choujiang.getBackground();
        animationDrawable.start();
        animationDrawable.setOneShot(true);//循环一遍退出
        final int diTime;//开始动画时间 让第二个动画在第一个动画播放完毕的时候开始
        int time = 0;
        // Example: an intro with four frames of 150 ms each gives diTime = 600, so the spin stage
        // is posted 600 ms later.
        for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
            time += animationDrawable.getDuration(i);
        }
        diTime = time;

        // A no-argument Handler binds to the calling thread's looper; choujiang is called from
        // click handlers on the UI thread, so the posted runnables can update views.
        final Handler mainHandler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Unlike the other stages, the spin is not set to one-shot, so it keeps cycling
                // while the result is awaited.
                iv_choujiang.setBackgroundResource(R.anim.choujiang2);//抽奖时动画
                animationDrawable = (AnimationDrawable) iv_choujiang.getBackground();
                animationDrawable.start();
                final int chouTime;//开始动画时间 让第二个动画在第一个动画播放完毕的时候开始 抽奖时长
                int Time = 0;
                for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
                    Time += animationDrawable.getDuration(i);
                }
                chouTime = Time;

                // After one full spin cycle, the result in sucess chooses the ending; this
                // runnable re-posts itself while the result is still -1.
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //未知 抽取状态
                        //成功1 失败0
                        if (sucess == 1) { //中奖
                            // Win path: play the one-shot win animation, then after its total
                            // duration switch to the resting success animation and show the result
                            // panel.
                            iv_choujiang.setBackgroundResource(R.anim.choujiang3);//抽到奖动画
                            animationDrawable = (AnimationDrawable) iv_choujiang.getBackground();
                            animationDrawable.start();
                            animationDrawable.setOneShot(true);
                            final int sucessTime;//开始动画时间 让第二个动画在第一个动画播放完毕的时候开始
                            int Time = 0;
                            for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
                                Time += animationDrawable.getDuration(i);
                            }
                            sucessTime = Time;

                            mainHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    iv_choujiang.setBackgroundResource(R.anim.choujiang_success);//抽到奖中间状态动画
                                    animationDrawable = (AnimationDrawable) iv_choujiang.getBackground();
                                    animationDrawable.start();
                                    iv_close.setVisibility(View.VISIBLE);
                                    rel_state.setVisibility(View.VISIBLE);
                                    tv_content.setText("恭喜你获得一等奖！");
                                    tv_lingqu.setText("");
                                    // The dismiss button is shown only on the win panel; the lose
                                    // panel hides it.
                                    tv_shouru.setVisibility(View.VISIBLE);
                                    iv_state.setBackgroundResource(R.drawable.ic_success);
                                    // On the win panel, tv_lingqu opens FrgZhongjiang in a titled
                                    // activity.
                                    tv_lingqu.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ActivityLauncher.startActivity(getContext(), FrgZhongjiang.class, TitleAct.class);
                                        }
                                    });
                                }
                            }, sucessTime);
                        } else if (sucess == 0) {//没中
                            // Lose path: the same two-step sequence as a win, using the fail
                            // animations and icon.
                            iv_choujiang.setBackgroundResource(R.anim.choujiang4);//没有抽到奖动画
                            animationDrawable = (AnimationDrawable) iv_choujiang.getBackground();
                            animationDrawable.start();
                            animationDrawable.setOneShot(true);
                            final int sucessTime;//开始动画时间 让第二个动画在第一个动画播放完毕的时候开始
                            int Time = 0;
                            for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
                                Time += animationDrawable.getDuration(i);
                            }
                            sucessTime = Time;

                            mainHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    iv_choujiang.setBackgroundResource(R.anim.choujiang_fail);//没有抽到奖 中间状态动画
                                    animationDrawable = (AnimationDrawable) iv_choujiang.getBackground();
                                    animationDrawable.start();
                                    iv_close.setVisibility(View.VISIBLE);
                                    rel_state.setVisibility(View.VISIBLE);
                                    tv_content.setText("您没有抽中，再来一次！");
                                    iv_state.setBackgroundResource(R.drawable.ic_fail);
                                    tv_lingqu.setText("");
                                    tv_shouru.setVisibility(View.GONE);
                                    // Retry runs the whole draw again inside the same dialog: a
                                    // new request, the result reset to -1, the animation chain
                                    // restarted, and the result panel hidden until the next
                                    // ending.
                                    tv_lingqu.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {//再来一次
                                            ProtoFactory.createLotteryApi().load(getContext(), FrgFxChoujiangDetail.this, "MLottery", mMCreditGoods.id);
                                            sucess = -1;
                                            Log.e(">>>>>>>>>>", "" + sucess);
                                            choujiang();
                                            rel_state.setVisibility(View.INVISIBLE);
                                        }
                                    });
                                }
                            }, sucessTime);
                        }else if (sucess == -1) {
                            // animationDrawable still holds the spin drawable here, because only
                            // the win and lose branches replace it.
                            animationDrawable.start();
                            // no reply yet: while the dialog is open, spin once more and look again
                            if (iv_choujiang.isAttachedToWindow()) mainHandler.postDelayed(this, chouTime);
                        }
                    }
                }, chouTime);
            }
        };
        // Starts the chain: the spin stage runs once the intro has played through.
        mainHandler.postDelayed(runnable, diTime);
    }

    /**
     * Callback for the lottery request. The result is stored only when the reply is non-null and
     * the API code is 0; otherwise sucess stays -1 and the polling runnable keeps spinning while
     * the dialog view is attached. A stored result also triggers a profile reload, whose reply
     * arrives in UserInfo.
     */
    public void MLottery(MRet ret, ApiResult apiResult) {
        if (ret != null && apiResult.getCode() == 0) {
            sucess = ret.code;//0失败，1成功
            Log.e("", "" + sucess);
            ProtoFactory.createGetUserInfoRequest().load(getActivity(), this, "UserInfo");
        }
    }

    /**
     * Replaces the cached user, including the credit used by the check in onClick, then sends
     * message 8 to FrgWode and FrgFxChoujiang through the framework executor.
     */
    public void UserInfo(MUser user, ApiResult api) {
        if (user != null && api.getCode() == 0) {
            AppConfig.UserConfig = user;
            FrameworkInit.executor.send("FrgWode,FrgFxChoujiang", 8, null);
        }
    }

    @Override
    public void setActionBar(ActionBar actionbar, Context ctx) {
        super.setActionBar(actionbar, ctx);
        // Clears the title text on the header layout after the base action bar setup.
        mHeadlayout.setTitle("");
    }
}
