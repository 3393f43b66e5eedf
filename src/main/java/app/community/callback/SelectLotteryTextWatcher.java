/*
 * Keeps the lottery search field's clear button in step with its text. It also forwards the
 * before-change and during-change callbacks to TextWatcherHelper, with itself as the listener.
 */
package app.community.callback;

import android.text.Editable;
import android.view.View;

import com.albelio.cloudmp.ui.community.SelectLotteryFragment;

import com.blankj.utilcode.util.StringUtils;
import app.contract.TextWatcherHelper;
import app.contract.TextChangeListener;

public class SelectLotteryTextWatcher implements TextChangeListener {

	public final SelectLotteryFragment lotteryFragment;

	public SelectLotteryTextWatcher(SelectLotteryFragment lotteryFragment) {
		this.lotteryFragment = lotteryFragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		TextWatcherHelper.notifyBeforeTextChanged(this, s, start, count, after);
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		TextWatcherHelper.notifyTextChanged(this, s, start, before, count);
	}

	@Override
	public void afterTextChanged(Editable editable) {
		// hide the clear button while the input is empty
		if (StringUtils.isEmpty(editable.toString())) {
			// StringUtils.isEmpty counts only a null or zero-length string as empty, so a single
			// space keeps the button shown. INVISIBLE hides the button but keeps its layout space.
			SelectLotteryFragment.getClearButton(this.lotteryFragment).setVisibility(View.INVISIBLE);
		} else {
			SelectLotteryFragment.getClearButton(this.lotteryFragment).setVisibility(View.VISIBLE);
		}
	}
}
