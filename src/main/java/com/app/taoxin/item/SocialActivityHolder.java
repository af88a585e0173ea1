/*
 * Shows one social activity with a follow toggle. bind stores the model and its adapter. The focus
 * button then calls the follow API with this holder as callback. The reply method named in that
 * call flips isFocus locally and asks the adapter to refresh.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.taoxin.adapter.ActivityAdapter;
import com.mdx.framework.activity.MActivityActionbar;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.lcwh.proto.MSocialActivity;
import com.daltetia.udowsmap.R;

// 社交活动条目
public class SocialActivityHolder extends BaseHolder
{
    public MImageView cover;
    public TextView title;
    public TextView address;
    public TextView time;
    public TextView applyCount;
    public ImageView focusButton;
    public MSocialActivity activity;
    public ActivityAdapter adapter;

    public SocialActivityHolder(View itemView)
    {
        this.rootView = itemView;
        // As in CityTagHolder, the context is next cast to MActivityActionbar to set LoadingShow,
        // so this holder must be created inside that activity type.
        context = this.rootView.getContext();
        ((MActivityActionbar) context).LoadingShow = true;
        bindViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent)
    {
        View view = LayoutInflater.from(context).inflate(2130969244, null);
        view.setTag(new SocialActivityHolder(view));
        return view;
    }

    private void bindViews()
    {
        rootView.setTag(this);
        cover = (MImageView) rootView.findViewById(R.id.mMImageView);
        title = (TextView) rootView.findViewById(2131756590);
        address = (TextView) rootView.findViewById(2131757630);
        time = (TextView) rootView.findViewById(2131757631);
        applyCount = (TextView) rootView.findViewById(2131757632);
        focusButton = (ImageView) rootView.findViewById(2131757633);
        focusButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Already followed (isFocus 1) sends action 2.0 and routes the reply to
                // MSocialActivityFocus2; otherwise action 1.0 is sent and the reply goes to
                // MSocialActivityFocus1. Nothing changes on the tap itself: the state and icon
                // only change after the reply and a refresh.
                if(activity.isFocus == 1)
                {
                    ProtoFactory.createSocialActivityFocusApi().load(context,SocialActivityHolder.this, "MSocialActivityFocus2", activity.id, 2.0);
                }
                else
                {
                    ProtoFactory.createSocialActivityFocusApi().load(context,SocialActivityHolder.this, "MSocialActivityFocus1", activity.id, 1.0);
                }
            }
        });
    }

    /**
     * Marks the activity as followed and asks the adapter to refresh. The flag is set whenever
     * this callback runs, without reading api; MSocialActivityFocus2 does the reverse.
     */
    public void MSocialActivityFocus1(ApiResult api)
    {
        activity.isFocus = 1;
        adapter.notifyDataChanged();
    }
    public void MSocialActivityFocus2(ApiResult api)
    {
        activity.isFocus = 0;
        adapter.notifyDataChanged();
    }


    public void bind(MSocialActivity model, ActivityAdapter adapter)
    {
        this.activity = model;
        this.adapter = adapter;
        cover.setObj(model.poster);
        title.setText(model.title);
        address.setText(model.address);
        time.setText(model.time);
        applyCount.setText("" + model.applyCnt);

        // The icon follows isFocus: exactly 1 shows the followed image, and any other value shows
        // the other one.
        if(model.isFocus == 1)
        {
            focusButton.setImageResource(2130839674);
        }
        else
        {
            focusButton.setImageResource(2130838211);
        }


    }
}
