/*
 * Handles taps on a task row's swipe menu: index 0 dials the customer's cellphone, and index 1
 * opens an SMS to it prefilled with a respectful greeting and the customer's name.
 */
package com.talvevo.carsaleassistant.ui.main;

import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.OnMenuItemClickListener;
import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.SwipeMenu;

class TaskMenuItemClickListener implements OnMenuItemClickListener {
	final TodayTaskActivity activity;

	TaskMenuItemClickListener(TodayTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
		switch (index) {
		// Indexes follow the order TaskSwipeMenuCreator adds its items: call first, then SMS.
		case 0:
			// 拨打电话
			activity.dialPhone(activity.tasks.get(position).getCustomer()
					.getCellphone());
			break;
		case 1:
			// 调用系统短信模块
			activity.sendSms("尊敬的"
					+ activity.tasks.get(position).getCustomer().getName(),
					activity.tasks.get(position).getCustomer().getCellphone());
			break;
		default:
			break;
		}
		return false;
	}
}
