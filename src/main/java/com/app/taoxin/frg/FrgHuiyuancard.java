package com.app.taoxin.frg;

import android.os.Bundle;

import com.app.taoxin.provider.StoreCardProvider;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.psocial.R;

/**
 * 会员卡: the user's store member cards (MGetStoreCardList); a card opens FrgVipcard. Message 103
 * (a card was recharged) reloads the list.
 */
public class FrgHuiyuancard extends BaseFrg {
	public MPageListView mPageListView;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_all_photo);
		mPageListView = (MPageListView) findViewById(R.id.mPageListView);
		mPageListView.setDataFormat(new StoreCardProvider());
		mPageListView.setApiUpdate(ProtoFactory.createStoreCardListRequest().loadAll());
		mPageListView.reload();
	}

	@Override
	public void disposeMsg(int type, Object obj) {
		super.disposeMsg(type, obj);
		if (type == 103) {
			mPageListView.reload();
		}
	}
}
