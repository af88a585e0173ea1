/*
 * Shows one store row whose tap opens a page chosen by the server. create inflates the row and
 * tags it with the holder, and init caches the circular logo, the name and the tap area. bind
 * fills them from an MStore. A tap sends a request with the store id, and MStroeIsNew reads the
 * reply: code 0 opens FrgStoreDetail and code 1 opens FrgFangchanDetail, passing the reply's msg
 * as mid.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.taoxin.frg.FrgFangchanDetail;
import com.app.taoxin.frg.FrgStoreDetail;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MRet;
import com.daltetia.fx.proto.MStore;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.psocial.R;

public class StoreHolder extends BaseHolder {
	public MImageView logo;
	public TextView nameText;
	public RelativeLayout storeLayout;
	public StoreHolder(View root) {
		super();
		this.rootView = root;
		this.context = this.rootView.getContext();
		init();
	}

	@SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup parent) {
		View v = LayoutInflater.from(context).inflate(R.layout.item_store, null);
		StoreHolder viewHolder = new StoreHolder(v);
		v.setTag(viewHolder);
		return v;
	}
	
	private void init(){
		this.rootView.setTag(this);
		logo = (MImageView) this.rootView.findViewById(R.id.iv_logo);
		nameText = (TextView) this.rootView.findViewById(R.id.tv_store_name);
		storeLayout = (RelativeLayout) this.rootView.findViewById(R.id.rela_shop);
		logo.setCircle(true);
	}

	public void MStroeIsNew(ApiResult api) {
		if (api.getCode() == 0 && api.getData() != null) {
			MRet entity = (MRet) api.getData();
			// The page's id comes from msg in the reply, not from store.id, and any code other
			// than 0 or 1 opens nothing.
			if (entity.code == 0) {
				ActivityLauncher.startActivity(context, FrgStoreDetail.class, TitleAct.class, "mid", entity.msg);
			}else if(entity.code ==1){
				ActivityLauncher.startActivity(context, FrgFangchanDetail.class, TitleAct.class, "mid", entity.msg);
			}
		}
	}

	public void bind(final MStore store){
		this.logo.setObj(store.logo);
		
		nameText.setText(store.title);
		storeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The string names the handler MStroeIsNew as spelled above; change both together.
				ProtoFactory.createStoreIsNewApi().load(context, StoreHolder.this, "MStroeIsNew",store.id);
			}
		});
	}
}
