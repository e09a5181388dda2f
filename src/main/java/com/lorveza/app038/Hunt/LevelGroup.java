/*
 * One titled group of level labels with its first and last level IDs, tied to the dialog that owns
 * it.
 */
package com.lorveza.app038.Hunt;

import java.util.List;
import java.util.Vector;

public final class LevelGroup
{
	public String	title;
	public int		firstLevelId;
	public int		lastLevelId;
	public List<String> levels;

	final LevelSelectDialog owner;

	public LevelGroup(LevelSelectDialog owner)
	{
		this.owner = owner;
		levels = new Vector<String>();
	}
}
