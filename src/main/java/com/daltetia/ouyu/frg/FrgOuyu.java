/*
 * Shows a stack of user cards that can be liked or disliked. create inflates the layout, wires the
 * title bar and both buttons, then sends one users request whose reply arrives by name in
 * SShareMeetUser. That method turns each returned user into a CardModel and appends it to the
 * static CardFrameLayout.cardQueue. The like and dislike buttons pass the action on to the card
 * view.
 */
package com.daltetia.ouyu.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.mdx.framework.server.api.ApiResult;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.SShareMeetUser;
import com.daltetia.common.proto.SShareMeetUsers;
import com.daltetia.common.proto.api.UsersApi;
import com.daltetia.ouyu.AppUtil;
import com.daltetia.ouyu.R;
import com.daltetia.ouyu.item.CardFrameLayout;
import com.daltetia.ouyu.item.Headlayout;
import com.garrotec.letscdf.model.CardModel;

public class FrgOuyu extends BaseFrg {

    private UsersApi apiusers;

    public Headlayout head;
    public Button ouyu_btndislike, ouyu_btnlike;
    public CardFrameLayout ouyu_cards;

    private void initView() {
        head = (Headlayout) findViewById(R.id.head);
        ouyu_btndislike = (Button) findViewById(R.id.ouyu_btndislike);
        ouyu_btnlike = (Button) findViewById(R.id.ouyu_btnlike);
        ouyu_cards = (CardFrameLayout) findViewById(R.id.ouyu_cards);


        head.setLeftListener(getActivity());
        // The app adds its own buttons (my encounter profile) to this title bar.
        if (AppUtil.objectCallback != null)
            AppUtil.objectCallback.onResult(head);
        ouyu_btndislike.setOnClickListener(this);
        ouyu_btnlike.setOnClickListener(this);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_ouyu);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object obj) {

    }

    public void loaddata() {
        LoadingShow = true;
        apiusers = ProtoFactory.createUsersApi();
        // The string names this fragment's reply method, SShareMeetUser, which receives the
        // ApiResult; the numeric and "-1" arguments are passed exactly as written.
        apiusers.load(getActivity(), this, "SShareMeetUser", -1.0, "-1", "-1", "-1");
    }

    public void SShareMeetUser(ApiResult res) {
        // A non-zero code or missing data leaves the card queue unchanged.
        if (res.getCode() == 0 && res.getData() != null) {
            SShareMeetUsers data = (SShareMeetUsers) res.getData();
            for (SShareMeetUser user : data.user) {
                // Only the first entry of the comma-separated imgs value becomes the card image,
                // so "a.jpg,b.jpg" gives "a.jpg"; a null imgs gives an empty string.
                String img = user.imgs == null ? "" : user.imgs.split(",")[0];
                // The queue is static and shared, and this method only adds to it without clearing
                // it; the card title joins name and age, so nickName "Lee" and age 20 give "Lee ,
                // 20".
                CardFrameLayout.cardQueue.add(new CardModel(user.id, user.nickName + " ,  " + user.age, user.distance, img));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dislike returns early, so a single click triggers at most one card action.
        if (R.id.ouyu_btndislike == v.getId()) {
            ouyu_cards.dislikeCard(true);
            return;
        }

        if (R.id.ouyu_btnlike == v.getId()) {
            ouyu_cards.swipeCard(true);
        }
    }
}
