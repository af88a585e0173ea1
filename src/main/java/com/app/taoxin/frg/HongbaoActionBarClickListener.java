/*
 * Delegates clicks to FrgHongbao.onActionBarClick; the fragment is held in a final field, so each
 * listener stays tied to one fragment.
 */
package com.app.taoxin.frg;

import android.view.View;

final class HongbaoActionBarClickListener
        implements View.OnClickListener {
    private final FrgHongbao hongbao;

    private HongbaoActionBarClickListener(FrgHongbao frgHongbao) {
        hongbao = frgHongbao;
    }

    public static View.OnClickListener create(FrgHongbao hongbao) {
        return new HongbaoActionBarClickListener(hongbao);
    }

    @Override
    public void onClick(View view) {
        hongbao.onActionBarClick(view);
    }
}
