/*
 * Forwards RadioGroup selection changes on FrgFxGonggao to host._lambda$initView$0, passing the
 * group and the newly checked id. Under RadioGroup rules that id is -1 when the selection is
 * cleared.
 */
package com.app.taoxin.frg;

final class FxGonggaoCheckedChange implements android.widget.RadioGroup.OnCheckedChangeListener {
    private final FrgFxGonggao host;
    private FxGonggaoCheckedChange(FrgFxGonggao host) { this.host = host; }
    public static android.widget.RadioGroup.OnCheckedChangeListener create(FrgFxGonggao host) { return new FxGonggaoCheckedChange(host); }
    @Override public void onCheckedChanged(android.widget.RadioGroup group, int checkedId) { host._lambda$initView$0(group, checkedId); }
}
