package com.daltetia.ouyu.act;

import android.os.Bundle;

import com.daltetia.ouyu.frg.FrgOuyu;
import com.mdx.framework.activity.MActivityActionbar;
import com.mdx.framework.activity.NoTitleAct;

/**
 * The encounter entry: shows the card stack (FrgOuyu). A like or dislike chosen on a user's profile
 * (ActOuyuinfovp: 1001 like, 1002 dislike) swipes the top card the same way.
 */
public class ActOuyusplash extends NoTitleAct {

    @Override
    protected void create(Bundle savedInstanceState) {
        if (getIntent().getStringExtra(MActivityActionbar.EXTRA_CLASS_NAME) == null) {
            getIntent().putExtra(MActivityActionbar.EXTRA_CLASS_NAME, FrgOuyu.class.getName());
        }
        super.create(savedInstanceState);
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        if (fragment instanceof FrgOuyu && ((FrgOuyu) fragment).ouyu_cards != null) {
            if (what == 1001) {
                ((FrgOuyu) fragment).ouyu_cards.swipeCard(true);
            } else if (what == 1002) {
                ((FrgOuyu) fragment).ouyu_cards.dislikeCard(true);
            }
        }
    }
}
