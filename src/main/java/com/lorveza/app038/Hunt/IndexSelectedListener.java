/*
 * Callback that reports a selected position as an int.
 */
package com.lorveza.app038.Hunt;

public  interface IndexSelectedListener {
	public  void onIndexSelected(int index);
}
