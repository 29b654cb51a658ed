/*
 * Acts on a customer row's swipe menu item: index 0 dials the customer's cellphone, and index 1
 * starts an SMS to that number with 尊敬的 placed before the customer's name. Any other index does
 * nothing, and the method always returns false.
 */
package com.talvevo.carsaleassistant.ui.holded;

import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.OnMenuItemClickListener;
import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.SwipeMenu;

class SwipeMenuItemClickListener implements
		OnMenuItemClickListener {
	
	final HoldedCustomerListActivity activity;
	SwipeMenuItemClickListener(HoldedCustomerListActivity activity){
		this.activity = activity;
	}

	@Override
	public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {

		switch (index) {
		case 0:// 拨打电话
			activity.dialPhone(activity.customers.get(position).getCustomer()
					.getCellphone());
			break;
		case 1:// 发送短信
			String customerName = activity.customers.get(position).getCustomer()
			.getName();
			activity.sendSms("尊敬的"+customerName, activity.customers.get(position).getCustomer()
					.getCellphone());
			break;
		}

		return false;
	}
}
