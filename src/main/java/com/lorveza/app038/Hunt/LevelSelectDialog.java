/*
 * Shows level numbers in an expandable list grouped in tens and reports the tapped level to an
 * IndexSelectedListener. The constructor builds the groups, each with first and last ids, a title
 * such as "11-20" and its level names, and gives LevelListAdapter this dialog, which owns the
 * groups and handles the clicks.
 */
package com.lorveza.app038.Hunt;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.List;
import java.util.Vector;

public final class LevelSelectDialog extends Dialog implements View.OnClickListener {

	private ExpandableListView listView;
	
	List<LevelGroup> groups = new Vector<LevelGroup>();
	private IndexSelectedListener callback;
	private Context context;
	
	public LevelSelectDialog(Context context, int items, IndexSelectedListener listener) {
		super(context);

		this.context = context;
		LayoutInflater inflater = getLayoutInflater();
		View main = inflater.inflate(R.layout.levelselect, null);
		setContentView(main);
		
		callback = listener;

		// Levels are grouped in blocks of ten
		int groupCount = items / 10;
		// The group count rounds up. For example, 25 items give 2 full groups plus 1 for the
		// remaining 5, so the groups are 1-10, 11-20 and 21-25; 0 items give no groups.
		if (items % 10 != 0)
			groupCount += 1;
		
		for (int i = 0; i < groupCount; i ++) {
			LevelGroup group = new LevelGroup(this);
			int titleStart = 1 + (i * 10);
			int titleEnd = (1 + i) * 10;

			// The last group is clipped to the item count, so with 25 items it ends at 25, not 30.
			if (titleEnd > items)
				titleEnd = items;
				
			List<String> levelNames = new Vector<String>();
			for (int j = titleStart; j <= titleEnd; j ++) {
				levelNames.add("" + j);
			}

			group.firstLevelId = titleStart;
			group.lastLevelId = titleEnd;
			group.title = "" + titleStart + "-" + titleEnd;
			group.levels = levelNames;
			groups.add(group);
		}
		
		listView = (ExpandableListView) main.findViewById(R.id.expandable_list_view);
		LevelListAdapter adapter = new LevelListAdapter(this, this.context);
		listView.setAdapter(adapter);
		
	}

	@Override
	public final void onClick(View v) {
		// Views without a tag are ignored. A tag is parsed as a decimal level id, and one that
		// isn't a number makes parseInt throw; the dialog closes only after the callback returns.
		if (v.getTag() != null) {
			callback.onIndexSelected(Integer.parseInt(v.getTag().toString()));
			dismiss();
		}
	}

}
