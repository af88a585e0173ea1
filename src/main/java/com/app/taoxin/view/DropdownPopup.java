/*
 * A PopupWindow subclass that shows a list of strings inflated from a caller-supplied layout,
 * which must contain the listView and floatLayout ids. Tapping a row records its position as the
 * adapter's selected index, reports the string and position to the registered listener, and closes
 * the popup. The adapter reads the outer items field on every call, so setItems only swaps the
 * list and notifies. The selected row is drawn in colour A until clearSelection resets the index
 * to -1.
 */
package com.app.taoxin.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.daltetia.ouyu.R;

import java.util.List;

public class DropdownPopup extends PopupWindow {

  private View contentView;
  private Context context;

  /**
   * ItemAdapter reads this field directly; null counts as zero rows.
   */
  private List<String> items;
  private LayoutInflater inflater;
  private ListView listView;
  private int layoutResId;
  private LinearLayout containerLayout;

  private ItemAdapter adapter;
  private OnItemSelectedListener itemSelectedListener;


  public DropdownPopup(Context context, List<String> items, int layoutResId) {
    super(context);
    this.context = context;
    this.items = items;
    this.layoutResId = layoutResId;
    inflater = LayoutInflater.from(context);
    initViews();
  }

  private void initViews() {
    contentView = inflater.inflate(layoutResId, null);
    listView = (ListView) contentView.findViewById(R.id.listView);
    containerLayout = (LinearLayout) contentView.findViewById(R.id.floatLayout);

    // The adapter and item click listener are set even when items is null; setItems may supply
    // the list later.
    adapter = new ItemAdapter();
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The index is stored before dismissing, so the row is still highlighted the next time the
        // popup is shown.
        adapter.setSelectedIndex(position);
        if (itemSelectedListener != null) {
          itemSelectedListener.onItemSelected(items.get(position), position);
        }

        dismiss();
      }
    });



    setContentView(contentView);
    setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    // Not focusable and not outside-touchable, so the popup takes no key focus and taps outside do
    // not close it; it closes on a row tap or an explicit dismiss.
    setFocusable(false);
    setOutsideTouchable(false);
    setAnimationStyle(R.style.Animation_AppCompat_DropDownUp);

   setBackgroundDrawable( context.getResources().getDrawable( R.drawable.bg_dropdown_menu ) );
  }

  public void clearSelection(){
    // -1 matches no position, so no row gets the highlight colour.
    adapter.setSelectedIndex( -1 );
    adapter.notifyDataSetChanged();
  }

  public void setOnItemSelectedListener(DropdownPopup.OnItemSelectedListener listener) {
    this.itemSelectedListener = listener;
  }

  /**
   * Replaces the list the adapter reads and redraws it; passing null empties the list.
   */
  public void setItems(List items) {
    this.items = items;
    adapter.notifyDataSetChanged();
  }

  // 定义接口
  public interface OnItemSelectedListener {
    void onItemSelected(String selectedItem, int position);
  }

  class ItemAdapter extends BaseAdapter {

    /**
     * -1 means no row is selected.
     */
    int selectedIndex = -1;
    public void setSelectedIndex(int i){
    selectedIndex = i;
    notifyDataSetChanged();
    }

    public int getCount() {
      return items == null ? 0 : items.size();
    }

    public Object getItem(int position) {
      return items.get(position);
    }

    public long getItemId(int position) {
      return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
      // A fresh row is inflated on every call and convertView is ignored, so only the row at
      // selectedIndex gets the colour and the others keep the layout default.
      View itemView = inflater.inflate(R.layout.item_dropdown, parent, false);
      TextView textView = (TextView) itemView.findViewById(com.daltetia.psocial.R.id.tv_info);
      textView.setText(items.get(position));
      if(selectedIndex == position){
        textView.setTextColor( context.getResources().getColor( R.color.A ) );
      }

      return itemView;
    }
  }
}
