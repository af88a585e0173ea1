/*
 * Builds a banner row and fills its carousel with option items through an image adapter.
 * createView inflates the layout and tags it with a new holder, and setBanners supplies the data
 * later. A tap on a banner reports an action code. Code 77 opens a screen at once. Codes 7, 8 and
 * 9 first send a lookup request whose reply comes back to weikan, wenda or toupiao. Any other code
 * goes to the shared detail navigator. Each reply method opens its screen only when the call
 * succeeded and the returned code is 1; otherwise it shows the returned message.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.app.taoxin.R;
import com.app.taoxin.adapter.ImageAdapter2;
import com.app.taoxin.frg.FrgClBuyvip;
import com.app.taoxin.frg.FrgToupiao;
import com.app.taoxin.frg.FrgWeikan;
import com.app.taoxin.frg.FrgWenda;
import com.app.taoxin.utils.Navigator;
import com.app.taoxin.view.OptionItem;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.banner.CirleCurr;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;

import java.util.Arrays;

public class CategoryBannerHolder extends BaseHolder {
	@SuppressLint("InflateParams")
	public static View createView(Context context, ViewGroup view) {
        View root = LayoutInflater.from(context).inflate(
                R.layout.item_category_banner, null);
        root.setTag(new CategoryBannerHolder(root));
        return root;
    }
    public CirleCurr banner;
    public CategoryBannerHolder(View view) {
        rootView = view;
        context = view.getContext();
        initViews();
    }
    private void initViews() {
        rootView.setTag(this);
        banner = (CirleCurr) rootView.findViewById(com.daltetia.psocial.R.id.mCirleCurr);
    }

    /**
     * A null array leaves the banner as it was, including any earlier adapter. Each non-null call
     * replaces the adapter with a new one.
     */
    public void setBanners(OptionItem[] banners) {
        if (banners == null) return;
        ImageAdapter2 adapter = new ImageAdapter2(context, Arrays.asList(banners));
        adapter.setListener(new ImageAdapter2.OnSelectListener() {
            @Override
            public void onSelect(int action, String data) {
            	// the result of each request is delivered to the method of this holder named by the third argument
            	switch (action) {
				case 77:
					ActivityLauncher.startActivity(context, FrgClBuyvip.class, TitleAct.class);
					break;
				case 7:
					ProtoFactory.createUserLookupRequest().load(context, CategoryBannerHolder.this, "weikan", 9999d, 9999d, "");
					break;
				case 8:
					ProtoFactory.createUserLookupRequest().load(context, CategoryBannerHolder.this, "wenda", 801d, 15d, "");
					break;
				case 9:
					ProtoFactory.createUserLookupRequest().load(context, CategoryBannerHolder.this, "toupiao", 801d, 14d, "");
					break;
				// Every code other than 77, 7, 8 and 9 is passed on to the navigator along with
				// its data string, unchanged.
				default: Navigator.openDetailPage(context, action, data); break;
				
				}
            }
        });
        banner.setAdapter(adapter);
    }

public void toupiao(ApiResult api){
	// A failed call or empty data does nothing at all: no screen opens and no message is shown.
	if(api.getCode() == 0 && api.getData() != null){
			MRet ret = (MRet) api.getData();
			if(ret.code == 1){
				ActivityLauncher.startActivity(context, FrgToupiao.class,NoTitleAct.class);
			}else{
				Toast.makeText(context, ret.msg, Toast.LENGTH_SHORT).show();
			}
		}
}

public void weikan(ApiResult api){
	if(api.getCode() == 0 && api.getData() != null){
			MRet ret = (MRet) api.getData();
			if(ret.code == 1){
				ActivityLauncher.startActivity(context, FrgWeikan.class, TitleAct.class);
			}else{
				Toast.makeText(context, ret.msg, Toast.LENGTH_SHORT).show();
			}
		}
}

public void wenda(ApiResult api){
	if(api.getCode() == 0 && api.getData() != null){
			MRet ret = (MRet) api.getData();
			if(ret.code == 1){
				ActivityLauncher.startActivity(context, FrgWenda.class, NoTitleAct.class);
			}else{
				Toast.makeText(context, ret.msg, Toast.LENGTH_SHORT).show();
			}
		}
}
}
