/*
 * Item-click listener bound to one Section model rather than a fragment. Each tap calls the static
 * FilterHelper.onFilterItemClick with that model, followed by parent, view, position and id.
 */
package com.app.taoxin.frg;

import com.app.taoxin.model.Section;

final class ModelItemClick implements android.widget.AdapterView.OnItemClickListener {
    private final Section model;
    private ModelItemClick(Section model) { this.model = model; }
    public static android.widget.AdapterView.OnItemClickListener create(Section model) { return new ModelItemClick(model); }
    @Override public void onItemClick(android.widget.AdapterView parent, android.view.View view, int position, long id) { FilterHelper.onFilterItemClick(model, parent, view, position, id); }
}
