package com.cm.wechatgroup.utils;

import com.cm.wechatgroup.ui.mine.adapter.MineAdapter;

/**
 * A click on a row: MineAdapter's row click, for the adapters outside ui.mine.
 */
public interface OnItemClickListener extends MineAdapter.OnItemClickListener {
}
