/*
 * Expandable-list adapter that reads the owning dialog's groups list on every call, so counts and
 * rows follow that list as it is at each call. Group headers are inflated from a layout and reused
 * through convertView. Child rows are built in code each time, carry their level label as a tag,
 * and use the dialog as their click listener, so the dialog decides what a tap does.
 */
package com.lorveza.app038.Hunt;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class LevelListAdapter extends BaseExpandableListAdapter
{

	final LevelSelectDialog owner;
	
	private Context context;

	public LevelListAdapter(LevelSelectDialog owner,Context context)
	{
		this.owner = owner;
		this.context = context;
	}
	
	@Override
	public final Object getChild(int groupPosition, int childPosition)
	{
		return owner.groups.get(groupPosition).levels.get(childPosition);
	}

	@Override
	public final long getChildId(int groupPosition, int childPosition)
	{
		// IDs are plain positions and hasStableIds returns false, so an ID is not tied to a level
		// once the groups change.
		return childPosition;
	}

	@Override
	public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
	{
		// RelativeLayout row holding a single TextView
		AbsListView.LayoutParams lParams = new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, 64);

		RelativeLayout layout = new RelativeLayout(context);
		// The same params object, full width and a fixed height of 64 pixels, sizes both the row
		// and its text view.
		layout.setLayoutParams(lParams);

		// TextView
		TextView levelText = new TextView(context);
		levelText.setTextSize(20);
		levelText.setLayoutParams(lParams);
		levelText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		levelText.setPadding(36, 0, 0, 0);
		// The child's label replaces {Level} in the format resource.
		levelText.setText(context.getResources().getString(R.string.selectlevelinfoformat).replace("{Level}", ""+owner.groups.get(groupPosition).levels.get(childPosition)));

		layout.setTag(owner.groups.get(groupPosition).levels.get(childPosition));
		// The row's own listener passes taps to the dialog, which can read the level label from
		// the tag.
		layout.setOnClickListener(owner);
		
		layout.addView(levelText);

		return layout;
	}

	@Override
	public final int getChildrenCount(int groupPosition) 
	{
		return owner.groups.get(groupPosition).levels.size();
	}

	@Override
	public final Object getGroup(int groupPosition) 
	{
		return owner.groups.get(groupPosition);
	}

	@Override
	public final int getGroupCount() 
	{
		return owner.groups.size();
	}

	@Override
	public final long getGroupId(int groupPosition)
	{
		return groupPosition;
	}

	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) 
	{ 
		if (convertView == null)
		{
			convertView = owner.getLayoutInflater().inflate(R.layout.group_bar, null);
		}
		
		RelativeLayout layout = (RelativeLayout) convertView.findViewById(R.id.layout_013);
		
		TextView titleText = (TextView) convertView.findViewById(R.id.content_text);
		
		titleText.setText(owner.groups.get(groupPosition).title);
		
		// Both branches set a colour because a reused convertView otherwise keeps the background
		// of the group it showed before.
		if (isExpanded)
		{
			layout.setBackgroundColor(Color.WHITE);
		}
		else
		{
			layout.setBackgroundColor(Color.GRAY);
		}
		return convertView;
	}

	@Override
	public final boolean hasStableIds() 
	{
		return false;
	}

	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition)
	{
		return false;
	}
}
